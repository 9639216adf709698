package com.bravirex.sdk_components.feature.webcontainer

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.logger.LoggerFactory
import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.core.DependencyProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * A step done in a web page: the page at the step's retrieving URL is loaded, tells through
 * [AndroidBridge] that it is ready, gets the verification's data in the hand-shake, and then
 * reports how the step ended (done, skipped, left, failed). A page that is not ready within
 * [LOAD_TIMEOUT_MS] of the load is a time-out.
 */
internal class WebVerificationVm(
    private val step: WebVerificationStep,
    private val prefetchDataHolder: PrefetchDataHolder = DependencyProvider.toolsModule.prefetchDataHolder
) : ViewModel() {

    sealed class State {
        object Initial : State()
        object Loading : State()

        /**
         * The page is ready for the verification's data.
         */
        object HandShake : State()
        object Success : State()
        object Skip : State()
        object Interrupt : State()
        data class Error(val message: String?) : State()
        object ErrorTimeOut : State()
    }

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state

    private var timeoutJob: Job? = null

    /**
     * The page is being loaded; the time-out starts.
     */
    fun setLoading() {
        _state.value = State.Loading
        // A new load restarts the time-out.
        timeoutJob?.cancel()
        timeoutJob = viewModelScope.launch {
            delay(LOAD_TIMEOUT_MS)
            // Only a page still loading times out, so a ready or finished page is left as it is.
            if (_state.value == State.Loading) _state.value = State.ErrorTimeOut
        }
    }

    fun dropState() {
        _state.value = State.Initial
    }

    /**
     * The step's page, told the language the SDK shows.
     */
    fun createWebUrl(): String =
        Uri.parse(step.retrievingUrl)
            .buildUpon()
            .appendQueryParameter(QUERY_LANGUAGE, LocaleManager.languageId)
            .build()
            .toString()

    /**
     * What the page gets in the hand-shake, as a JSON object: the verification and identity ids,
     * the access token, the client and flow ids, the step's input id, the language and the step's
     * translation.
     */
    fun handShakeData(): String {
        // Read at hand-shake time, so the holder must already have the prefetched data.
        val prefetched = prefetchDataHolder.prefetchedData
        return buildJsonObject {
            put("verificationId", prefetched.verificationId)
            put("identityId", prefetched.identityId)
            put("accessToken", prefetched.accessToken)
            put("clientId", prefetched.clientId)
            put("flowId", prefetched.flowId)
            put("inputId", step.inputId)
            put("language", LocaleManager.languageId)
            put("translation", step.translation)
        }.toString()
    }

    /**
     * The page took the hand-shake; the step goes on in the page.
     */
    fun onHandShakeDone() {
        // Changes only HandShake, so a result the page reported meanwhile is not overwritten.
        if (_state.value == State.HandShake) _state.value = State.Initial
    }

    /**
     * What the page reports through [AndroidBridge]; the calls come on the WebView's own thread.
     */
    inner class WebCallback {
        fun onReady() {
            // A ready page must not time out later.
            timeoutJob?.cancel()
            // Set from the WebView's thread. A StateFlow's value can be set from any thread.
            _state.value = State.HandShake
        }

        fun onSuccess() {
            _state.value = State.Success
        }

        fun onSkip() {
            _state.value = State.Skip
        }

        fun onInterrupt() {
            _state.value = State.Interrupt
        }

        fun onError(message: String?) {
            LoggerFactory.logError("Web verification ${step.inputId} failed: $message")
            _state.value = State.Error(message)
        }
    }

    private companion object {
        /**
         * 30 seconds from setLoading to onReady.
         */
        const val LOAD_TIMEOUT_MS = 30_000L
        const val QUERY_LANGUAGE = "language"
    }
}
