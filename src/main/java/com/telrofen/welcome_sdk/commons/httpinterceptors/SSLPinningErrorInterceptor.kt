/*
 * Notifies the SDK's SSL pinning failure listener and records that in shared NetworkUtils state,
 * depending on flags NetworkUtils reports, then either answers with a synthetic 495 response or
 * lets the request proceed.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@Singleton
class SSLPinningErrorInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val sslPinningFailedListener = IncodeWelcome.getInstance().sslPinningFailedListener
        // When this check holds, the network is never reached, and the caller gets a 495 with an
        // empty body and message, bound to the original request.
        return if (NetworkUtils.hasToTriggerCallbackAndProceedWithError()) {
            sslPinningFailedListener?.onSSLPinningFailed()
            // Set even when the listener is null.
            NetworkUtils.isSSLPinningFailedCallbackTriggered = true
            // Answer with a synthetic 495 response instead of performing the request
            Response.Builder()
                    .code(495)
                    .protocol(Protocol.HTTP_2)
                    .body("".toResponseBody())
                    .message("")
                    .request(chain.request())
                    .build()
        } else {
            if (NetworkUtils.hasToTriggerCallback()) {
                sslPinningFailedListener?.onSSLPinningFailed()
                NetworkUtils.isSSLPinningFailedCallbackTriggered = true
            }
            // Reached whether or not the listener fired; the real response is returned unchanged.
            chain.proceed(chain.request())
        }
    }
}
