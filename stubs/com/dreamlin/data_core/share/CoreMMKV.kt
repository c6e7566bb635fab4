// Stand-in for the dreamlin data_core CoreMMKV: a key-value store kept in memory, as MMKV's native
// libraries don't load on the JVM.
package com.dreamlin.data_core.share

object CoreMMKV {
    val mmkv = Store()

    class Store : HashMap<String, Any>() {
        fun decodeBool(key: String, default: Boolean) = get(key) as? Boolean ?: default

        fun decodeString(key: String, default: String) = get(key) as? String ?: default

        fun encode(key: String, value: Any) = put(key, value)
    }
}
