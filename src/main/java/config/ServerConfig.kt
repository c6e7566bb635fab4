/*
 * Reads the stored test-environment flag, which is false when never set.
 */
package config

import com.dreamlin.data_core.share.CoreMMKV

object ServerConfig {
    fun isTestEnv(): Boolean = CoreMMKV.mmkv.decodeBool("keyTestEnv", false)
}
