package app.common

import network.ApiService

typealias Service = ApiService
typealias ServiceFactory = ApiFactory

object ApiFactory : () -> ApiService {
    override fun invoke() = ApiHolder.getRetrofit()
}
