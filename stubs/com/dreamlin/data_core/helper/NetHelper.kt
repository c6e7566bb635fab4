// Stand-in for the dreamlin data_core NetHelper, building the service with the real Retrofit.
package com.dreamlin.data_core.helper

import retrofit2.Retrofit

object NetHelper {
    inline fun <reified T> newRetrofit(baseUrl: String): T = Retrofit.Builder().baseUrl(baseUrl).build().create(T::class.java)
}
