package com.bravirex.sdk_components.feature.esign

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.common.models.api.response.ApiResponse
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.Util
import com.bravirex.sdk_components.feature_data.esign.data.remote.model.ESignReadDetails
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The e-sign step, shared by its pages: each document is downloaded when its page opens and read
 * (the time the user moved past it is kept), and the last page signs them all with the full name.
 */
internal class ESignVM(
    private val step: ESignVerificationStep,
    private val eSignRepo: ESignRepo
) : ViewModel() {

    sealed class State {
        object Initial : State()
        object Loading : State()
        data class Success(val pdfPath: String) : State()
        object ErrorDownloadPdf : State()
        object SignSuccess : State()
        data class Error(val error: VerificationError) : State()
    }

    private val _screenStateFlow = MutableStateFlow<State>(State.Initial)

    /**
     * The download of the document whose page was opened last.
     */
    val screenStateFlow: StateFlow<State> = _screenStateFlow

    private val _verificationStateFlow = MutableStateFlow<State>(State.Initial)

    /**
     * The signature of all documents.
     */
    val verificationStateFlow: StateFlow<State> = _verificationStateFlow

    private val _currentPage = MutableStateFlow(0)

    /**
     * The index of the document the user is on.
     */
    val currentPage: StateFlow<Int> = _currentPage

    /**
     * Read time per document index; a document never passed through next or accept has none.
     */
    private val readAt = mutableMapOf<Int, String>()

    /**
     * Number of the latest download; a download that finishes after a newer one started is
     * dropped.
     */
    private var downloadRequest = 0

    val stepCount: Int
        get() = step.docsToSign.size

    fun isLastPage(index: Int): Boolean = index == stepCount - 1

    /**
     * Downloads the document [index]; one already downloaded is shown at once.
     */
    fun startDownload(index: Int) {
        // An index outside the documents is ignored.
        val doc = step.docsToSign.getOrNull(index) ?: return
        // Counted before the file check, so showing a downloaded file also drops any download
        // still running.
        val request = ++downloadRequest
        val file = eSignRepo.documentFile(doc)
        if (file.exists()) {
            _screenStateFlow.value = State.Success(file.absolutePath)
            return
        }
        _screenStateFlow.value = State.Loading
        viewModelScope.launch {
            val state = when (val response = eSignRepo.downloadDocument(doc)) {
                is ApiResponse.Success -> State.Success(response.data.absolutePath)
                is ApiResponse.Error -> State.ErrorDownloadPdf
            }
            if (request == downloadRequest) _screenStateFlow.value = state
        }
    }

    /**
     * The downloaded file of the document [index], or null before it is downloaded.
     */
    fun getDocumentPathByIndex(index: Int): String? =
        step.docsToSign.getOrNull(index)
            ?.let { eSignRepo.documentFile(it) }
            ?.takeIf { it.exists() }
            ?.absolutePath

    /**
     * The user has read the document [index] and moves on to the next one.
     */
    fun next(index: Int) {
        readAt[index] = Util.getTimeinGMT()
        // On the last page the page stays; the step ends through accept.
        if (index + 1 < stepCount) _currentPage.value = index + 1
    }

    /**
     * Signs every document with [fullName], once the last one, [index], is read.
     */
    fun accept(fullName: String, index: Int) {
        // Taps while a signature is running are ignored.
        if (_verificationStateFlow.value is State.Loading) return
        readAt[index] = Util.getTimeinGMT()
        _verificationStateFlow.value = State.Loading
        viewModelScope.launch {
            // One entry per document, in docsToSign order; readAt is null for a document not read.
            val readDetails = step.docsToSign.mapIndexed { i, doc ->
                ESignReadDetails(documentId = doc.id, readAt = readAt[i])
            }
            val result = eSignRepo.sign(fullName.trim(), readDetails, Util.getTimeinGMT())
            val error = result.error
            _verificationStateFlow.value = if (error == null) State.SignSuccess else State.Error(error)
        }
    }

    /**
     * Back to [State.Initial] once a signature error was shown, so a new signature can start.
     */
    fun dropVerificationState() {
        _verificationStateFlow.value = State.Initial
    }
}

/**
 * The factory of the e-sign step's view model, for the pager around the documents and the pages
 * in it: the step is the one the pager was opened with.
 */
internal fun Fragment.createESignVMFactory(): ViewModelProvider.Factory {
    // Walks from this fragment up its parents, so it works for the pager and for pages inside it;
    // throws if no ESignFragment is found.
    val pager = generateSequence(this) { it.parentFragment }.filterIsInstance<ESignFragment>().first()
    val step = pager.eSignStep
    return viewModelFactory {
        // Runs only when the activity has no ESignVM yet; later fragments get that one, with its
        // step.
        initializer { ESignVM(step, DependencyProvider.repoModule.eSignRepo) }
    }
}
