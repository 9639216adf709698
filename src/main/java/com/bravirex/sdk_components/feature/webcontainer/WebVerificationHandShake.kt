package com.bravirex.sdk_components.feature.webcontainer

import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import com.bravirex.metamap_sdk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Hands the verification's data to the ready page: calls the page's
 * `window.onAndroidHandShake(data)` and waits for its answer. The step's view model is the one the
 * fragment already holds.
 */
internal suspend fun webVerificationHandShake(fragment: WebVerificationFragment) {
    // No factory is given, so this finds only the instance the fragment already created.
    val viewModel = ViewModelProvider(fragment)[WebVerificationVm::class.java]
    // With no view the hand-shake is skipped and the state stays HandShake.
    val webView = fragment.view?.findViewById<WebView>(R.id.wvWebVerification) ?: return
    // The data is inlined as a JavaScript object literal. The guard keeps a page without the
    // function from throwing.
    val script = "window.onAndroidHandShake && window.onAndroidHandShake(${viewModel.handShakeData()})"
    // Waits for the script's result. The answer itself is not used.
    suspendCancellableCoroutine<String?> { continuation ->
        webView.evaluateJavascript(script) { answer ->
            if (continuation.isActive) continuation.resume(answer)
        }
    }
    viewModel.onHandShakeDone()
}
