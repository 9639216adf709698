/*
 * Uploads a selfie as soon as the view model is created and exposes the outcome as a state flow
 * that starts at Loading. The constructor passes the path to uploadSelfie. That method sends the
 * path with the verification id taken from the prefetch holder. The repository result then becomes
 * either Error, or Success after an upload event is tracked.
 */
package com.bravirex.sdk_components.feature.selfie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.analytics.events.biometric.BiometryUploadEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Uploaded
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.BiometryType
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.selfie.data.repo.SelfieRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class SelfieUploadVm(
    selfiePath: String,
    private val selfieRepo: SelfieRepo,
    private val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; observers get the read-only view through state.
     */
    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state

    init {
        uploadSelfie(selfiePath)
    }

    private fun uploadSelfie(path: String) {
        _state.value = State.Loading
        // Because the work runs in viewModelScope, it is cancelled when the view model is cleared,
        // and state writes happen on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main) {
            selfieRepo
                .upload(prefetchDataHolder.verificationId, path)
                .run {
                    // A locked input is still treated as a successful upload
                    error?.takeIf { it.type != MediaVerificationError.INPUT_LOCKED }?.run {
                        _state.value = State.Error(this)
                    } ?: run {
                        track(BiometryUploadEvent(Uploaded(), BiometryType.SELFIE.id))
                        _state.value = State.Success
                    }
                }
        }
    }

    sealed class State {
        object Loading : State()
        object Success : State()
        data class Error(val error: VerificationError) : State()
    }
}
