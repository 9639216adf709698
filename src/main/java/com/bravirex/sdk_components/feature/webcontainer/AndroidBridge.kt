package com.bravirex.sdk_components.feature.webcontainer

import android.webkit.JavascriptInterface
import com.bravirex.sdk_components.common.logger.LoggerFactory

/**
 * The object the step's page reaches as `AndroidBridge`: it says when it is ready for the
 * hand-shake and how the step ended. [retrievingUrl] is the page's address, named in the log.
 */
internal class AndroidBridge(
    private val callback: WebVerificationVm.WebCallback,
    private val retrievingUrl: String
) {

    /**
     * Only methods marked this way are reachable from the page. The WebView calls them on its own
     * thread, not the main thread.
     */
    @JavascriptInterface
    fun onReady() {
        LoggerFactory.logInfo("Web verification page ready: $retrievingUrl")
        callback.onReady()
    }

    @JavascriptInterface
    fun onSuccess() = callback.onSuccess()

    @JavascriptInterface
    fun onSkip() = callback.onSkip()

    @JavascriptInterface
    fun onInterrupt() = callback.onInterrupt()

    /**
     * The page's message is passed on as is, possibly null.
     */
    @JavascriptInterface
    fun onError(message: String?) = callback.onError(message)
}
