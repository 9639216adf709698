/*
 * Uploads the video at the given path once, as soon as the view model is created, using the
 * verification id from the prefetch holder. The result is exposed as a state flow that starts at
 * Uploading. The upload runs on the IO dispatcher inside viewModelScope, so it is cancelled when
 * the view model is cleared. A failed upload becomes an Error state that carries a localized title
 * and subtitle, looked up by the error's code.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravirex.sdk_components.common.managers.LocaleManager
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.repo.ErrorMessageRepo
import com.bravirex.sdk_components.common.repo.VideoRepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LivenessVideoUploadVm internal constructor(
    private val videoRepo: VideoRepo,
    private val errorMessageRepo: ErrorMessageRepo,
    private val path: String,
    private val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Uploading)
    val state: StateFlow<State> = _state

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val verificationId = prefetchDataHolder.verificationId
            val resource = videoRepo.upload(verificationId, path)
            when {
                resource.error == null -> _state.value = State.Success
                // An error of type INPUT_LOCKED is reported as Success, just like no error, so
                // callers never see an Error state for it.
                resource.error?.type == MediaVerificationError.INPUT_LOCKED -> _state.value = State.Success
                else -> {
                    // Reads the error into a non-null local; the null case is already handled by
                    // the first branch.
                    val error = resource.error ?: return@launch
                    // Looks up the text by the error type's actualCode in the current language,
                    // with DEFAULT_ERROR_KEY as the fallback key. If the lookup returns null, both
                    // title and subtitle in the Error state are null.
                    val details = errorMessageRepo.getLocalizedError(
                        error.type.actualCode,
                        LocaleManager.getLanguageId(),
                        DEFAULT_ERROR_KEY,
                    )
                    _state.value = State.Error(error, details?.title, details?.subtitle)
                }
            }
        }
    }

    sealed class State {
        object Uploading : State()
        object Success : State()
        data class Error(
            val error: VerificationError,
            val title: String?,
            val subtitle: String?
        ) : State()
    }

    companion object {
        private const val DEFAULT_ERROR_KEY = "liveness.default"
    }
}
