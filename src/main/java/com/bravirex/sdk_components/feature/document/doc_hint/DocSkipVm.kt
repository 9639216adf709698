package com.bravirex.sdk_components.feature.document.doc_hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.StepVerificationResult
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.feature_data.document.data.repo.DocHintRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Leaves a document out of the verification, by skipping it or, where the flow allows, omitting
 * it. One request runs at a time: a skip or omit asked for while one is in progress is ignored.
 */
internal class DocSkipVm(
    private val docHintRepository: DocHintRepository,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state

    fun skip(docId: String, group: Int) = leaveOut {
        // The verification id is read when the request runs, not when the skip is asked for.
        docHintRepository.skip(prefetchDataHolder.verificationId, docId, group)
    }

    fun omit(docId: String, group: Int) = leaveOut {
        docHintRepository.omit(prefetchDataHolder.verificationId, docId, group)
    }

    /**
     * Back to [State.Initial], e.g. once an error was shown.
     */
    fun dropState() {
        _state.value = State.Initial
    }

    private fun leaveOut(request: suspend () -> StepVerificationResult<*>) {
        // A request asked for while one runs is dropped, not queued; after Error or SkipSuccess a
        // new request may start.
        if (_state.value is State.InProgress) return
        _state.value = State.InProgress
        viewModelScope.launch {
            val result = request()
            // Success only needs a null error; data of another type, or none, gives SkipSuccess
            // with null.
            _state.value = if (result.error == null) {
                State.SkipSuccess(result.data as? InputProcessedData)
            } else {
                State.Error
            }
        }
    }

    sealed class State {
        object Initial : State()
        object InProgress : State()

        /**
         * The backend took the document as left out; [docUploadResponse] is what it reports for
         * the document input, if anything.
         */
        data class SkipSuccess(val docUploadResponse: InputProcessedData?) : State()
        object Error : State()
    }
}
