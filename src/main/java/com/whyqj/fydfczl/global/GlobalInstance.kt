/*
 * Reads the stored user id and matches the device manufacturer against fixed names.
 */
package com.whyqj.fydfczl.global

import android.os.Build

import com.dreamlin.data_core.share.CoreMMKV

object GlobalInstance {
    fun getUserId(): String = CoreMMKV.mmkv.decodeString("userId", "")

    fun isHuawei() = isMaker("HUAWEI")

    fun isXiaomi() = isMaker("Xiaomi")

    fun isVivo() = isMaker("vivo")

    fun isOppo() = isMaker("OPPO")

    fun isHonor() = isMaker("HONOR")

    /**
     * Ignores case, so an upper-case manufacturer name still matches.
     */
    private fun isMaker(name: String) = Build.MANUFACTURER.equals(name, true)
}
