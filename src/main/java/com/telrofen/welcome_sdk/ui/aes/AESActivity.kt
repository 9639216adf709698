package com.telrofen.welcome_sdk.ui.aes

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAesBinding
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import kotlinx.coroutines.launch

/**
 * The advanced electronic signature screen: lists the documents, lets the user accept the terms
 * and sign, and shows how the signature went. The result goes to the AES bus.
 */
class AESActivity : BaseActivity() {

    /**
     * ScreenName.UNUSED is what this screen's opened and closed events carry.
     */
    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.AES

    internal lateinit var binding: OnboardSdkActivityAesBinding
    internal lateinit var rvAdapter: AESDocumentsAdapter

    /**
     * Falls back to a default-built AES when the intent carries none, so the screen still opens.
     */
    private val aes: AES by lazy { intent.getSerializableExtra(Modules.AES.name) as AES? ?: AES.Builder().build() }

    internal val viewModel: AESViewModel by lazy {
        // A factory is needed because the view model takes its two document flags from aes.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                AESViewModel(aes.isDownloadDocument, aes.isUploadDocument) as T
        })[AESViewModel::class.java]
    }

    /**
     * Registered while the activity is constructed, as the activity result API requires before the
     * screen starts.
     */
    private val pickDocument = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let { chosen ->
            contentResolver.openInputStream(chosen)?.use { viewModel.onDocumentChosen(it.readBytes()) }
            binding.uploadLayout.contractNameTv.text = chosen.lastPathSegment
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityAesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter reads the list through a lambda, so it always sees the current state's
        // documents.
        rvAdapter = AESDocumentsAdapter({ viewModel.uiState.value.pdfDocuments }) { document ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(document.url)))
        }
        binding.rvDocuments.layoutManager = LinearLayoutManager(this)
        binding.rvDocuments.adapter = rvAdapter

        binding.checkBoxTermsAndConditions.setOnCheckedChangeListener { _, checked -> viewModel.onTermsChecked(checked) }
        binding.checkBoxSignLegalBinding.setOnCheckedChangeListener { _, checked -> viewModel.onLegalBindingChecked(checked) }
        binding.checkBoxSignGenerateCert.setOnCheckedChangeListener { _, checked -> viewModel.onGenerateCertificateChecked(checked) }
        binding.btnContinue.setOnClickListener { viewModel.signDocuments() }
        // Both continue buttons start the same signing.
        binding.btnContinueAndFinish.setOnClickListener { viewModel.signDocuments() }
        binding.uploadLayout.addDocTv.setOnClickListener { pickDocument.launch(PDF_MIME_TYPE) }
        binding.uploadLayout.continueBtn.setOnClickListener { viewModel.uploadDocument() }

        // Set before start runs below, so a result reached during start already has a handler.
        viewModel.onResult = { result -> viewModel.publishResult(IncodeWelcome.getInstance().aesBus, result) }
        lifecycleScope.launch { viewModel.moduleResultProcessedState.collect(SafeOnCreateCollector(this@AESActivity)) }
        lifecycleScope.launch { observeUiState() }
        // Skipped on recreation: the view model outlives the old activity and has already started.
        if (savedInstanceState == null) {
            viewModel.start()
        }
    }

    /** Shows the part of the screen that belongs to [state]. */
    internal fun updateViewState(state: AESScreenState) {
        // Every LastAPICallState shows the loader, so one type check covers all calls in flight.
        val loading = state is LastAPICallState
        val failed = state == AESScreenState.FetchingUnsignedDocumentsFailed ||
            state == AESScreenState.FetchingSignedDocumentsFailed ||
            state == AESScreenState.SigningFailed ||
            state == AESScreenState.UploadingFailed ||
            state == AESScreenState.GeneratingUploadLinkFailed
        val success = state == AESScreenState.SigningSuccess || state == AESScreenState.SignedDocumentsFetched
        binding.loadingLayout.visibility = if (loading) View.VISIBLE else View.GONE
        binding.txtSigning.visibility = if (state == AESScreenState.SigningDocument) View.VISIBLE else View.GONE
        binding.failLayout.visibility = if (failed) View.VISIBLE else View.GONE
        binding.successLayout.visibility = if (success) View.VISIBLE else View.GONE
        // The sign controls also show in EmptyState, when no documents were listed.
        binding.signatureLayout.visibility =
            if (state == AESScreenState.UnsignedDocumentsFetched || state == AESScreenState.EmptyState) View.VISIBLE else View.GONE
        binding.uploadLayout.root.visibility = if (state == AESScreenState.UploadDocument) View.VISIBLE else View.GONE
        // The state keeps the call that failed, so retry repeats exactly that call.
        if (state is AESScreenState.NoInternetConnection) {
            showNoNetworkMessage { viewModel.retry(state.lastAPICall) }
        }
    }

    /**
     * Does not call super, so back never closes the screen by itself. Only confirming the dialog
     * ends the module, with USER_CANCELLED.
     */
    override fun onBackPressed() {
        handleExit { _, _ -> viewModel.publishResult(IncodeWelcome.getInstance().aesBus, AESResult(ResultCode.USER_CANCELLED, false)) }
    }

    private companion object {
        const val PDF_MIME_TYPE = "application/pdf"
    }
}
