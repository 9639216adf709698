/*
 * Shows the pages rendered from a PDF as swipeable images and lets the user choose one page to
 * upload. The arguments that `destination` packs into a Bundle are read lazily: the page step, a
 * frames flag and a can-omit flag. `setUpViews` gives the pager the preview paths and keeps a page
 * counter in step with swipes. On upload, `setUpListeners` reads the pager's current index and
 * takes the matching entries from `previewPaths` and `filePaths`. It logs the click and the
 * obtained media, then navigates to `DocumentPreviewFragment`. Back presses are routed to
 * `navigation.back()`.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.viewpager2.widget.ViewPager2
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPdfPreviewBinding
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.document.analyticsMapper.toDocPageAnalyticsData
import com.bravirex.sdk_components.feature.document.dynamicinput.custom.CommonExtensionAndUtils
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.feature_data.document.domain.model.PdfPreviewPageStep
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment

internal class PdfPreviewFragment: BaseVerificationFragment(R.layout.metamap_fragment_pdf_preview) {

    override val screenName = "documentPreview"

    private val pdfPreviewPageStep by lazy {
        // The `!!` throws if the Bundle has no step under this key, so the fragment must be opened
        // with arguments built by `destination`.
        requireArguments().getParcelable<PdfPreviewPageStep<*>>(ARG_DOC_PAGE_STEP)!!
    }

    private val showFrames by lazy {
        requireArguments().getBoolean(ARG_SHOW_FRAMES)
    }

    private val canOmit by lazy {
        requireArguments().getBoolean(ARG_CAN_OMIT)
    }

    private val binding by viewBinding(MetamapFragmentPdfPreviewBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tying the callback to this fragment's lifecycle removes it when the fragment is
        // destroyed. Because it is created enabled, it takes every back press while the fragment
        // is active and sends it to the app's own navigation instead of the activity's default.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(
                true
            ) {
                override fun handleOnBackPressed() {
                    navigation.back()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpListeners()
    }

    private fun setUpViews() {
        binding.viewPager.adapter =
            PdfPreviewAdapter(this@PdfPreviewFragment, pdfPreviewPageStep.previewPaths)
        binding.countTextView.text = "1/${pdfPreviewPageStep.previewPaths.size}"
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // `position` is zero-based, so it is shifted by one. For example, the third of
                // five pages shows "3/5".
                binding.countTextView.text =
                    "${position + 1}/${pdfPreviewPageStep.previewPaths.size}"
            }
        })
        with(binding) {
            val docName = CommonExtensionAndUtils.getDocNameFromDocId(
                pdfPreviewPageStep.docPage.document.id,
                requireContext()
            )
            // A missing country becomes an empty string, so the title never contains the text
            // "null".
            val country = pdfPreviewPageStep.docPage.document.country?.name.orEmpty()
            tvTitle.text = "$country, $docName"
            // Proof-of-residency documents get a page-selection prompt that differs from the one
            // used for other document types.
            tvMessage.text =
                if (pdfPreviewPageStep.docPage.document is ProofOfResidency) getString(R.string.metamap_select_pdf_page) else getString(R.string.metamap_select_page_upload)
        }
    }

    private fun setUpListeners() {
        binding.btnUpload.setSingleClickListener {
            track(UserActionEvent(Clicked(), screenName, "primaryButton"))
            // The same pager index selects both the preview image and the file path. The two lists
            // must be aligned and at least as long as the page count, or the wrong file is sent or
            // the index goes out of range.
            val docStep = DocPageStep(
                pdfPreviewPageStep.docPage,
                pdfPreviewPageStep.group,
                pdfPreviewPageStep.previewPaths[binding.viewPager.currentItem],
                pdfPreviewPageStep.filePaths[binding.viewPager.currentItem]
            )
            // The page is recorded as media obtained from the gallery, along with analytics data
            // built from the document page.
            track(
                DocumentUploadEvent(
                    MediaObtained(MediaSource.GALLERY.id),
                    docPageAnalyticsData = pdfPreviewPageStep.docPage.toDocPageAnalyticsData()
                )
            )
            // The can-omit flag from the arguments is passed on so the next screen gets the same
            // setting.
            navigation.navigateTo(
                DocumentPreviewFragment.destination(docStep, canOmitFlow = canOmit)
            )
        }
    }

    companion object {
        private const val ARG_DOC_PAGE_STEP = "ARG_DOC_PAGE"
        private const val ARG_SHOW_FRAMES = "ARG_SHOW_FRAMES"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"

        fun destination(
            step: PdfPreviewPageStep<*>,
            showFrames: Boolean = false,
            canOmit: Boolean
        ): MetamapDestination =
            MetamapDestination(
                R.id.toPdfPreview,
                Bundle().apply {
                    putParcelable(ARG_DOC_PAGE_STEP, step)
                    putBoolean(ARG_SHOW_FRAMES, showFrames)
                    putBoolean(ARG_CAN_OMIT, canOmit)
                }
            )
    }
}
