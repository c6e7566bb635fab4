/*
 * Holds the base addresses and the lazily created ApiService instances the app calls through;
 * getApi and getRetrofit return services that are built on first access and then reused.
 */
package app.common

import com.dreamlin.data_core.helper.NetHelper

import config.ServerConfig

import network.ApiService

object ApiHolder {
    val assetBaseUrl: String
        get() = assetWebBase

    private val assetWebBase: String = "file:////android_asset/web/"
    private val h5BaseUrl = "https://h5.example/" + "fydfczl"

    private val service: ApiService by lazy(ApiFactory)
    @get:JvmName("lazyApi")
    private val api: ApiService by lazy(ApiFactory)

    // Test environment uses the test backend, otherwise the production one
    @get:JvmName("lazyRetrofit")
    private val retrofit: ApiService by lazy {
        // The test flag is read only on the first getRetrofit call, so changing the environment
        // afterwards keeps the earlier host.
        NetHelper.newRetrofit(if (ServerConfig.isTestEnv()) "http://bp-api-test.example/shua-fydfczl/" else "https://bp-api.example/shua-fydfczl/")
    }

    fun getApi(): ApiService {
        return api
    }

    fun getRetrofit(): ApiService {
        return retrofit
    }
}
