package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentPreviewBinding
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.core.utils.loadImageFromFileUrl
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

/**
 * Shows the picture taken or picked for a document page: upload goes on to the upload screen,
 * retry returns to the screen the picture came from.
 */
internal class DocumentPreviewFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_document_preview) {

    override val screenName: String = "documentPreview"

    private val binding by viewBinding(MetamapFragmentDocumentPreviewBinding::bind)

    private val docPageStep: DocPageStep<*> by lazy {
        // The step is required: `!!` fails on first use if the fragment was opened without the
        // bundle from [destination].
        requireArguments().getParcelable<DocPageStep<*>>(ARG_DOC_PAGE_STEP)!!
    }

    private val canOmitFlow: Boolean by lazy { requireArguments().getBoolean(ARG_CAN_OMIT_FLOW) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvTitle.text = documentPageTitle(requireContext(), docPageStep.docPage)
            ivPreview.loadImageFromFileUrl(docPageStep.previewPath)
            btnActionPrimary.setSingleClickListener {
                track(UserActionEvent(Clicked(), screenName, "uploadButton"))
                // Sent with uploadImmediately = true, so the upload screen starts at once and
                // hides its button. canOmitFlow is passed on unchanged.
                navigation.navigateTo(
                    DocumentUploadFragment.destination(
                        docPageStep,
                        uploadImmediately = true,
                        canOmitFlow = canOmitFlow
                    )
                )
            }
            btnActionSecondary.setSingleClickListener {
                track(UserActionEvent(Clicked(), screenName, "retryButton"))
                // Retry only pops this screen. Nothing is uploaded from here.
                navigation.back()
            }
        }
    }

    companion object {
        private const val ARG_DOC_PAGE_STEP = "ARG_DOC_PAGE_STEP"
        private const val ARG_CAN_OMIT_FLOW = "ARG_CAN_OMIT_FLOW"

        /**
         * Both values go into the bundle. The step is read with `!!`, and a missing flag would
         * read as false.
         */
        fun destination(docPageStep: DocPageStep<*>, canOmitFlow: Boolean) = MetamapDestination(
            R.id.toDocumentPreview,
            bundleOf(
                ARG_DOC_PAGE_STEP to docPageStep,
                ARG_CAN_OMIT_FLOW to canOmitFlow
            )
        )
    }
}
