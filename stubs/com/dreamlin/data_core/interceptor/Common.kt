// Stand-in for the dreamlin data_core Common: the common request headers, empty until the app sets them.
package com.dreamlin.data_core.interceptor

object Common {
    val headers = LinkedHashMap<String, String>()
}
