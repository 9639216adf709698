package com.bravirex.sdk_components.feature.document.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.mappers.toMediaVerificationError
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.prefetch.ConsentData
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.common.repo.DocumentConsentRuntimeRepo
import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository
import com.bravirex.sdk_components.feature_data.document.domain.model.DocConsents
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The consent for the checks the document steps run (e.g. a credit check). The consents to give
 * are those the created verification lists as not yet signed; once they are sent the runtime
 * repository remembers it, so the screen is not shown again in this session.
 */
internal class DocumentConsentViewModel(
    private val docUploadRepository: DocUploadRepository,
    private val documentConsentRuntimeRepo: DocumentConsentRuntimeRepo,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state

    /**
     * Recomputed on every read. Null prefetched data gives an empty list, and consents already
     * marked signed are left out.
     */
    private val pendingConsents: List<ConsentData>
        get() = prefetchDataHolder.prefetchedDataOrNull?.consentData.orEmpty()
            .filterNot { it.isConsentSigned }

    /**
     * False once the consent was sent in this session, or when nothing is left to sign.
     */
    fun shouldShowConsent(): Boolean =
        !documentConsentRuntimeRepo.isConsentUploaded && pendingConsents.isNotEmpty()

    /**
     * Sends every pending consent as signed at [timeGmt]; the first failure stops and is reported.
     */
    fun uploadConsent(timeGmt: String) {
        // Only a send in progress blocks a new call. After Success or Error, a call sends again.
        if (_state.value is State.Loading) return
        _state.value = State.Loading
        viewModelScope.launch {
            // Read once, so every consent in this run goes to the same verification.
            val verificationId = prefetchDataHolder.verificationId
            // Sent one at a time in list order. An error stops the loop and leaves the later
            // consents unsent.
            for (consent in pendingConsents) {
                val response = docUploadRepository.uploadDocumentConsent(
                    verificationId,
                    DocConsents(
                        stepId = consent.stepId,
                        isConsentSigned = true,
                        signedAt = timeGmt,
                        selectedCountry = consent.country,
                        documents = consent.documents
                    )
                )
                // Only ApiResponse.Error counts as a failure. Any other response moves on to the
                // next consent.
                if (response is ApiResponse.Error) {
                    _state.value = State.Error(
                        VerificationError(response.requestErrorType.toMediaVerificationError())
                    )
                    // Leaves isConsentUploaded unchanged, so the screen can be shown again.
                    return@launch
                }
            }
            // Set only after every consent was sent. An empty list sends nothing and still ends in
            // Success.
            documentConsentRuntimeRepo.isConsentUploaded = true
            _state.value = State.Success
        }
    }

    sealed class State {
        object Initial : State()
        object Loading : State()
        object Success : State()
        data class Error(val error: VerificationError) : State()
    }
}
