package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentUploadBinding
import com.bravirex.sdk_components.common.isBrazilianDrivingLicence
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.socket.response.join_room.InputProcessedData
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.loadImageFromFileUrl
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.Convertors.toDynamicImageResponseDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.Convertors.toDynamicInputResponseDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.custom.CommonExtensionAndUtils.getDocNameFromDocId
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment

/**
 * Uploads one document page, at once when [destination] says so, else when the user taps upload.
 * A processed page leads to the document's next page, to the check of the fields read from the
 * document, or to the next step.
 */
internal class DocumentUploadFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_document_upload) {

    override val screenName: String = "documentUpload"

    private val binding by viewBinding(MetamapFragmentDocumentUploadBinding::bind)

    private val docPageStep: DocPageStep<*> by lazy {
        // Required: `!!` fails on first use if the fragment was opened without [destination]'s
        // bundle.
        requireArguments().getParcelable<DocPageStep<*>>(ARG_DOC_PAGE_STEP)!!
    }

    private val uploadImmediately: Boolean by lazy {
        requireArguments().getBoolean(ARG_UPLOAD_IMMEDIATELY)
    }

    private val canOmitFlow: Boolean by lazy { requireArguments().getBoolean(ARG_CAN_OMIT_FLOW) }

    /**
     * Scoped to this fragment and built from its arguments, so it outlives configuration changes
     * and keeps the upload state.
     */
    private val viewModel by viewModels<DocumentUploadVm> {
        viewModelFactory {
            initializer {
                DocumentUploadVm(
                    docPageStep,
                    DependencyProvider.repoModule.docUploadRepository,
                    DependencyProvider.toolsModule.prefetchDataHolder
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvTitle.text = documentPageTitle(requireContext(), docPageStep.docPage)
            ivPreview.loadImageFromFileUrl(docPageStep.previewPath)
            // Taps go through upload(), which returns at once unless the state is still Initial.
            btnActionPrimary.setSingleClickListener { viewModel.upload() }
        }
        // This runs on every view creation, including after a configuration change. The view
        // model's Initial guard keeps the page from being sent twice.
        if (uploadImmediately) viewModel.upload()
        // Collecting only while resumed keeps navigation out of stopped states. A new collection
        // gets the StateFlow's latest value, so a result reached while away is handled on return.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.state.collect { state ->
                showProgress(state is DocumentUploadVm.State.Loading)
                when (state) {
                    is DocumentUploadVm.State.Initial,
                    is DocumentUploadVm.State.Loading -> Unit
                    is DocumentUploadVm.State.Success -> onPageProcessed(state.data)
                    is DocumentUploadVm.State.Error -> navigation.navigateTo(
                        BaseErrorFragment.destination(state.error.type.toErrorScreenData(requireContext()))
                    )
                }
            }
        }
    }

    private fun showProgress(inProgress: Boolean) {
        binding.pbProgress.isVisible = inProgress
        // Before the upload and after a failure the button starts it; once started it is hidden.
        binding.btnActionPrimary.isInvisible = inProgress || uploadImmediately
    }

    private fun onPageProcessed(data: InputProcessedData?) {
        val docPage = docPageStep.docPage
        val document = docPage.document
        // Pages are numbered from 1. A custom document declares its own count, a two-sided
        // document other than a Brazilian driving licence has 2, and every other document has 1.
        val pageCount = when {
            document is CustomDoc -> document.pages
            document.bothSidesNeeded && !document.isBrazilianDrivingLicence() -> 2
            else -> 1
        }
        // Page 1 of a two-sided ID gives 1 < 2, so the back page comes next unless the backend
        // marked it optional. Null data counts as not optional.
        val nextPageNeeded = docPage.page < pageCount && data?.isBackPageOptional != true
        when {
            nextPageNeeded -> navigation.navigateTo(
                DocumentHintFragment.destination(
                    DocPage(document, docPage.page + 1),
                    docPageStep.group,
                    canOmitFlow = canOmitFlow
                )
            )

            // The field check needs both returned fields and an explicit true flag. A null flag
            // counts as not required.
            data?.documentFields != null && data.isDynamicInputRequired == true -> {
                // Image rows come before the field rows, as on the hint screen.
                val fields = data.documentFields.toDynamicInputResponseDTO()
                val inputs = data.imagesDynamicInputExtract?.let { images ->
                    toDynamicImageResponseDTO(images.frontUrl, images.backUrl) + fields
                } ?: fields
                navigation.navigateTo(
                    DynamicInputFragment.destination(
                        dynamicInputs = inputs.toTypedArray(),
                        documentCountry = document.country?.name.orEmpty(),
                        documentName = document.id.getDocNameFromDocId(requireContext()),
                        documentGroupId = docPageStep.group,
                        documentType = document.id
                    )
                )
            }

            else -> navigation.openNextStep()
        }
    }

    companion object {
        private const val ARG_DOC_PAGE_STEP = "ARG_DOC_PAGE_STEP"
        private const val ARG_UPLOAD_IMMEDIATELY = "ARG_UPLOAD_IMMEDIATELY"
        private const val ARG_CAN_OMIT_FLOW = "ARG_CAN_OMIT_FLOW"

        /**
         * The keys must match the ones read above. A missing flag reads as false.
         */
        fun destination(
            docPageStep: DocPageStep<*>,
            uploadImmediately: Boolean,
            canOmitFlow: Boolean
        ) = MetamapDestination(
            R.id.toDocumentUpload,
            bundleOf(
                ARG_DOC_PAGE_STEP to docPageStep,
                ARG_UPLOAD_IMMEDIATELY to uploadImmediately,
                ARG_CAN_OMIT_FLOW to canOmitFlow
            )
        )
    }
}
