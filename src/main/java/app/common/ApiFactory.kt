/*
 * Exposes ApiHolder's backend service as a no-argument function value.
 */
package app.common

import network.ApiService

object ApiFactory : () -> ApiService {
    override fun invoke() = ApiHolder.getRetrofit()
}
