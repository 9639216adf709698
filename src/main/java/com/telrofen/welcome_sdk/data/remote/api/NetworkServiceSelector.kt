/*
 * Hands out the NetworkService by delegating to NetworkServiceProvider; @JvmStatic lets Java call
 * it statically.
 */
package com.telrofen.welcome_sdk.data.remote.api

object NetworkServiceSelector {
    @JvmStatic
    fun networkService(): NetworkService {
        return NetworkServiceProvider.networkService()
    }
}
