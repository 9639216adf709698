package com.bravirex.sdk_components.feature.document.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.Uploaded
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.feature.document.analyticsMapper.toDocPageAnalyticsData
import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Uploads one document page and waits until the backend has processed it. [upload] runs once per
 * view model, so a configuration change does not send the page again.
 */
internal class DocumentUploadVm(
    private val docPageStep: DocPageStep<*>,
    private val docUploadRepository: DocUploadRepository,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state

    fun upload() {
        // Any state but Initial returns here, and this class never sets Initial again, so one view
        // model sends the page at most once.
        if (_state.value != State.Initial) return
        // Set before the coroutine starts, so a second call made right after is already rejected.
        _state.value = State.Loading
        viewModelScope.launch {
            val result = docUploadRepository.uploadDocumentPage(
                prefetchDataHolder.verificationId,
                docPageStep
            )
            val error = result.error
            _state.value = if (error == null) {
                // Tracked only on success, and before the state changes, so the event is recorded
                // before collectors react to Success.
                track(
                    DocumentUploadEvent(
                        Uploaded(),
                        group = docPageStep.group,
                        docPageAnalyticsData = docPageStep.docPage.toDocPageAnalyticsData()
                    )
                )
                // Data of any other type still counts as success, with null data. The fragment
                // then asks for no field check.
                State.Success(result.data as? InputProcessedData)
            } else {
                State.Error(error)
            }
        }
    }

    sealed class State {
        object Initial : State()
        object Loading : State()

        /**
         * [data] is what the backend read from the page, if anything.
         */
        data class Success(val data: InputProcessedData?) : State()
        /**
         * The error is passed on unchanged for the error screen.
         */
        data class Error(val error: VerificationError) : State()
    }
}
