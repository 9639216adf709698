/*
 * Uploads the video at the given path once, when the view model is created, using the verification
 * id from the prefetch holder. It publishes Uploading, Success or Error through a state flow. No
 * message lookup is done here: on failure the raw error is passed on as it is. For voice-liveness
 * errors, the returned text is first stored in the biometric runtime repo.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.repo.BiometricRuntimeRepo
import com.bravirex.sdk_components.common.repo.VideoRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VideoUploadVm internal constructor(
    private val videoRepo: VideoRepo,
    private val path: String,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val biometricRuntimeRepo: BiometricRuntimeRepo
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Uploading)
    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val verificationId = prefetchDataHolder.verificationId
            val resource = videoRepo.upload(verificationId, path)
            when {
                resource.error == null -> _state.value = State.Success
                // INPUT_LOCKED counts as success, so no Error state is emitted for it.
                resource.error?.type == MediaVerificationError.INPUT_LOCKED -> _state.value = State.Success
                else -> {
                    val error = resource.error ?: return@launch
                    val details = error.details
                    // Only voice-liveness details carry text, and only non-null text overwrites
                    // voiceDataText. The write happens before the Error state is set, so a
                    // collector reacting to Error already finds the new text in the repo.
                    if (details is ErrorDetails.VoiceLivenessErrorDetails) {
                        details.text?.let { biometricRuntimeRepo.voiceDataText = it }
                    }
                    _state.value = State.Error(error)
                }
            }
        }
    }

    sealed class State {
        object Uploading : State()
        object Success : State()
        /**
         * Holds only the raw VerificationError; any user-facing wording is left to whoever renders
         * this state.
         */
        data class Error(val error: VerificationError) : State()
    }
}
