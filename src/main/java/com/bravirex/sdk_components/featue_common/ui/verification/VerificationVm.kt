/*
 * Sets up a verification session on creation: it restores prefetched data from saved state, starts
 * analytics, installs a crash handler in PROD builds and connects the socket. It then collects
 * three socket flows. Analytics errors become events, completed verification results are appended
 * to the held inputs, and join-room data sets the analytics session id. The initialization state
 * starts at Initial and moves to IncodeSdkInitReady or IncodeSdkNotNeeded after the one-time step
 * check, and later to IncodeSdkInitialized through the setter.
 */
package com.bravirex.sdk_components.featue_common.ui.verification

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravirex.sdk_components.analytics.AnalyticsRegistry
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataSaveStateHandler
import com.bravirex.sdk_components.common.managers.socket.SocketManager
import com.bravirex.sdk_components.common.models.clean.input.Input
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.BiometryUpload
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationResult
import com.bravirex.sdk_components.core.utils.FlavorConfig
import com.bravirex.sdk_components.core.utils.FlavorType
import com.bravirex.sdk_components.crash_reporter.reporter.CrashReporter

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class VerificationVm internal constructor(
    private val analyticsRegistry: AnalyticsRegistry,
    private val savedStateHandle: SavedStateHandle,
    private val prefetchDataSaveStateHandler: PrefetchDataSaveStateHandler,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val socketManager: SocketManager
) : ViewModel() {

    sealed class IncodeSdkInitializationState {
        object Initial : IncodeSdkInitializationState()
        object IncodeSdkInitReady : IncodeSdkInitializationState()
        object IncodeSdkInitialized : IncodeSdkInitializationState()
        object IncodeSdkNotNeeded : IncodeSdkInitializationState()
    }

    /**
     * Lazy, so the reporter is created only when a PROD branch first touches it.
     */
    private val reporter: CrashReporter by lazy { CrashReporter.create() }

    private val _incodeSdkInitializationState =
        MutableStateFlow<IncodeSdkInitializationState>(IncodeSdkInitializationState.Initial)

    val incodeSdkInitializationState: StateFlow<IncodeSdkInitializationState>
        get() = _incodeSdkInitializationState

    /**
     * Initial inputs held by the prefetch data holder.
     */
    val initialInputs: List<Input> by lazy { prefetchDataHolder.initialInputs }

    /**
     * Prefetched data held by the prefetch data holder.
     */
    val prefetchedData: PrefetchedData by lazy { prefetchDataHolder.prefetchedData }

    /**
     * Current verification flow.
     */
    val verificationFlow get() = prefetchDataHolder.verificationFlow

    /**
     * save inputs during the verification process
     */
    private val mutableInputsFlow: MutableStateFlow<List<Input>> by lazy {
        // Seeded with the holder's initial inputs; completed verification results are appended to
        // it for the rest of the ViewModel's life.
        MutableStateFlow(
            prefetchDataHolder.initialInputs
        )
    }
    val inputsFlow: StateFlow<List<Input>>
        get() = mutableInputsFlow

    private val mutableAnalyticsValidationErrorFlow: MutableSharedFlow<Boolean> by lazy {
        // With no replay and no extra buffer, emit waits for current collectors, and an event
        // emitted while nothing is collecting is dropped.
        MutableSharedFlow<Boolean>()
    }

    val analyticsValidationErrorFlow: SharedFlow<Boolean>
        get() = mutableAnalyticsValidationErrorFlow

    init {
        registerComponents()

        viewModelScope.launch {
            socketManager.analyticsErrorFlow.collect {
                // Null values are ignored; every non-null error emits true again, so repeated
                // errors are delivered as repeated events.
                if (it != null) {
                    mutableAnalyticsValidationErrorFlow.emit(true)
                }
            }
        }

        // Completed verification results update the held inputs
        viewModelScope.launch {
            // A new list is assigned rather than mutating in place, so the StateFlow sees a
            // changed value. Only STATUS_COMPLETED results pass the filter. Nothing is
            // deduplicated: inputs [a, b] plus result c become [a, b, c], and a repeated c is
            // appended again.
            socketManager
                .verificationResult
                .filterNotNull()
                .map { it.toVerificationResult() }
                .filter { it.status == VerificationResult.STATUS_COMPLETED }
                .map { it.toInput() }
                .collect {
                    mutableInputsFlow.value = mutableInputsFlow.value + it
                }
        }

        viewModelScope.launch {
            socketManager.joinRoomData.filterNotNull().collect {
                // Each join-room value overwrites the previous session id.
                analyticsRegistry.sessionId = it.sessionId
            }
        }
    }

    /**
     * Runs the same restore step that registerComponents runs at construction, so callers can
     * repeat it later.
     */
    fun restoreIfNeeded() {
        prefetchDataSaveStateHandler.handle(prefetchDataHolder, savedStateHandle)
    }

    fun holdCurrentScreenName(screenName: String) {
        prefetchDataHolder.holdScreenName(screenName)
    }

    private fun registerComponents() {
        prefetchDataSaveStateHandler.handle(prefetchDataHolder, savedStateHandle)
        analyticsRegistry.initAnalytics()
        // The handler is registered only in PROD, and onCleared unregisters it under the same
        // check, keeping the two calls paired.
        if (FlavorConfig.getFlavor() == FlavorType.PROD) {
            reporter.registerUncaughtExceptionHandler()
        }

        socketManager.connect()
    }

    override fun onCleared() {
        if (FlavorConfig.getFlavor() == FlavorType.PROD) {
            reporter.unregisterUncaughtExceptionHandler()
        }

        // Resets the one-time guard used by isDocumentOrSelfieVerificationStepIncludedInFlow.
        documentAndSelfieCheckExecuted = false

        super.onCleared()
    }

    private var documentAndSelfieCheckExecuted = false

    /**
     * Sets IncodeSdkInitReady if any document step or selfie biometry upload exists, for example
     * steps [document], and IncodeSdkNotNeeded if neither exists. The guard is set only after a
     * decision, so an early return on a null flow or null steps lets a later call retry.
     */
    fun isDocumentOrSelfieVerificationStepIncludedInFlow() {
        if (documentAndSelfieCheckExecuted) return
        val verificationFlow = prefetchDataHolder.verificationFlowOrNull ?: return
        val verificationSteps = verificationFlow.verificationSteps ?: return

        val documentStep = verificationSteps.firstOrNull { it is DocumentVerificationStep }
        val selfieStep =
            verificationSteps.firstOrNull { it is BiometryUpload && it.biometryType == BiometryType.SELFIE }

        if (documentStep == null && selfieStep == null) {
            _incodeSdkInitializationState.value =
                IncodeSdkInitializationState.IncodeSdkNotNeeded
        } else {
            _incodeSdkInitializationState.value =
                IncodeSdkInitializationState.IncodeSdkInitReady
        }

        documentAndSelfieCheckExecuted = true
    }

    /**
     * The parameter type only admits the IncodeSdkInitialized object, so this method cannot set
     * any other state.
     */
    fun setIncodeSdkInitialized(
        incodeSdkInitialized: IncodeSdkInitializationState.IncodeSdkInitialized,
    ) {
        _incodeSdkInitializationState.value = incodeSdkInitialized
    }

}
