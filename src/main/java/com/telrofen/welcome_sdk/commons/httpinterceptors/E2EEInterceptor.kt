package com.telrofen.welcome_sdk.commons.httpinterceptors

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Slot of the end-to-end encryption step in the HTTP clients. No session key is negotiated for
 * the requests these clients make, so each request goes out as built.
 */
class E2EEInterceptor @Inject constructor() : Interceptor {

    /**
     * Passes the request on unchanged and returns the response as received.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
