package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.ui.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

/**
 * The electronic signature: fetches the documents to sign (after the user uploaded one, when the
 * module asks for it), signs them once the user accepted the terms, and fetches the signed
 * documents when the module asks for them. [onResult] gets the module's result.
 */
internal class AESViewModel(
    downloadDocument: Boolean,
    uploadDocument: Boolean
) : BaseViewModel() {

    internal val _uiState = MutableStateFlow(
        AESUiState(downloadDocument = downloadDocument, uploadDocument = uploadDocument)
    )
    val uiState: StateFlow<AESUiState> = _uiState.asStateFlow()

    /** Told the module's result once the signature ended. */
    var onResult: (AESResult) -> Unit = {}

    private var uploadUrl: String? = null
    private var termsAccepted = false
    private var legalBindingAccepted = false
    private var certificateAccepted = false

    /** Starts the module: the upload step, or the documents to sign. */
    fun start() {
        // Only the upload flag picks the first call. When it is set, the documents to sign are
        // fetched after a successful upload instead.
        if (_uiState.value.uploadDocument) {
            generateUploadLink()
        } else {
            getUnsignedDocuments()
        }
    }

    fun updateScreenState(state: AESScreenState) {
        _uiState.update { it.copy(aesScreenState = state) }
    }

    /** Repeats the call the lost connection cut off. */
    fun retry(lastAPICall: LastAPICallState) {
        // Any value other than the four call states goes back to the upload step without a call.
        when (lastAPICall) {
            AESScreenState.FetchingUnsignedDocuments -> getUnsignedDocuments()
            AESScreenState.FetchingSignedDocuments -> getSignedDocuments()
            AESScreenState.SigningDocument -> signDocuments()
            AESScreenState.GeneratingUploadLink -> generateUploadLink()
            else -> updateScreenState(AESScreenState.UploadDocument)
        }
    }

    fun onTermsChecked(checked: Boolean) {
        termsAccepted = checked
        updateContinueButton()
    }

    fun onLegalBindingChecked(checked: Boolean) {
        legalBindingAccepted = checked
        updateContinueButton()
    }

    fun onGenerateCertificateChecked(checked: Boolean) {
        certificateAccepted = checked
        updateContinueButton()
    }

    /**
     * Continue opens only while all three boxes are ticked. Unticking any one closes it again.
     */
    private fun updateContinueButton() {
        _uiState.update {
            it.copy(isContinueButtonEnabled = termsAccepted && legalBindingAccepted && certificateAccepted)
        }
    }

    fun getUnsignedDocuments() {
        updateScreenState(AESScreenState.FetchingUnsignedDocuments)
        networkCall({ CoroutinesRemoteDataSource.getUnsignedDocuments(OnboardingLocalDataSource.getToken()) })
    }

    fun getSignedDocuments() {
        updateScreenState(AESScreenState.FetchingSignedDocuments)
        networkCall({ AESViewModelGetSignedDocuments1().getSignedDocuments() })
    }

    private fun generateUploadLink() {
        updateScreenState(AESScreenState.GeneratingUploadLink)
        networkCall({ getUploadUrlSuspend() })
    }

    /** Signs the session's documents; the server answers once all are signed. */
    @Suppress("UNCHECKED_CAST")
    fun signDocuments() {
        updateScreenState(AESScreenState.SigningDocument)
        val documentId = OnboardingLocalDataSource.getOnboardingId().orEmpty()
        val block = SignDocumentLambda(documentId, null) as suspend () -> Flow<NetworkCallState<*>>
        // Only the signing passes a callback; the other calls keep the empty default. So only the
        // signing reaches SigningSuccess and the follow-up launched here.
        networkCall(block) { signed ->
            StartNetworkCallHandler(signed as ResponseSignDocument)
            updateScreenState(AESScreenState.SigningSuccess)
            viewModelScope.launch(block = HandleResponseDataLambda(this, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** The user chose the document to sign: it is uploaded to the link the server generated. */
    fun onDocumentChosen(content: ByteArray) {
        // Continue opens as soon as any content arrives. A later choice replaces the earlier one.
        _uiState.update { it.copy(isAesUploadContinueBtnEnabled = true) }
        pendingUpload = content
    }

    private var pendingUpload: ByteArray? = null

    fun uploadDocument() {
        // Without a generated link or a chosen document the tap does nothing, and the screen state
        // is left as it was.
        val url = uploadUrl ?: return
        val content = pendingUpload ?: return
        updateScreenState(AESScreenState.UploadingDocument)
        viewModelScope.launch {
            // The call blocks, so it runs on the IO dispatcher. Any exception ends as false and
            // shows UploadingFailed, as a non-2xx answer does.
            val uploaded = withContext(Dispatchers.IO) {
                try {
                    val request = Request.Builder()
                        .url(url)
                        .put(content.toRequestBody(PDF_MEDIA_TYPE.toMediaType()))
                        .build()
                    // use closes the response, releasing its connection. Only the status is read.
                    OkHttpClient().newCall(request).execute().use { it.isSuccessful }
                } catch (e: Exception) {
                    Timber.e(e)
                    false
                }
            }
            if (uploaded) {
                updateScreenState(AESScreenState.UploadingSuccess)
                // The documents to sign are fetched only after the upload succeeded.
                getUnsignedDocuments()
            } else {
                updateScreenState(AESScreenState.UploadingFailed)
            }
        }
    }

    /** Handles what a call other than the signing returned. */
    fun handleResponseData(data: Any?) {
        when (data) {
            is ResponseDocuments -> {
                val documents = data.pages
                // Both fetches answer with ResponseDocuments. The screen state set before the call
                // tells them apart, so it must not change while a fetch runs.
                if (_uiState.value.aesScreenState == AESScreenState.FetchingSignedDocuments) {
                    _uiState.update { it.copy(pdfDocuments = documents) }
                    updateScreenState(AESScreenState.SignedDocumentsFetched)
                    // The result goes out RESULT_DELAY_MS (2 s) after the signed documents are
                    // shown.
                    viewModelScope.launch { invokeWithDelay(onResult, AESResult(ResultCode.SUCCESS, true)) }
                } else {
                    _uiState.update { it.copy(pdfDocuments = documents) }
                    updateScreenState(
                        if (documents.isEmpty()) AESScreenState.EmptyState else AESScreenState.UnsignedDocumentsFetched
                    )
                }
            }
            is ResponseDocumentUploadUrl -> {
                uploadUrl = data.url
                // Both states are set back to back. A StateFlow collector may see only the last
                // one.
                updateScreenState(AESScreenState.GeneratingUploadLinkSuccess)
                updateScreenState(AESScreenState.UploadDocument)
            }
        }
    }

    /** Tells [block] the [value] after the screen showed the outcome for a moment. */
    suspend fun <T> invokeWithDelay(block: (T) -> Unit, value: T) {
        // If viewModelScope is cancelled during the delay, block is never called.
        delay(RESULT_DELAY_MS)
        block(value)
    }

    private fun networkCall(block: suspend () -> Flow<NetworkCallState<*>>, onSigned: (Any?) -> Unit = {}) {
        viewModelScope.launch {
            try {
                startNetworkCall(block, onSigned, this@AESViewModel)
            } catch (e: Exception) {
                Timber.e(e)
                // A failure while signing shows SigningFailed and is reported as a signing error.
                // Any other failure is emitted as NetworkCallState.Error.
                if (_uiState.value.aesScreenState == AESScreenState.SigningDocument) {
                    updateScreenState(AESScreenState.SigningFailed)
                    with(SignDocumentsDecoder) { reportSignError() }
                } else {
                    NetworkCallCollector(onSigned, this@AESViewModel).emit(NetworkCallState.Error(e))
                }
            }
        }
    }

    private companion object {
        const val RESULT_DELAY_MS = 2000L
        const val PDF_MEDIA_TYPE = "application/pdf"
    }
}
