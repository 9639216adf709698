/*
 * Shows the proof-of-residence hint screen and hands the chosen document on to a preview screen.
 * The page, group and omit flag are packed into a bundle by `destination` and read back lazily
 * from the arguments. The primary button opens the camera. The secondary button opens a picker for
 * images or PDFs, unless gallery uploads are denied. A picked file is copied to the cache and
 * handled on the IO dispatcher: PDFs become page images, and every image is scaled down and
 * recompressed. Analytics and navigation then run on the main dispatcher, leading to a single-page
 * preview or a multi-page PDF preview.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope

import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPorHintBinding
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.PorType
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.GetContentForMimeTypes
import com.bravirex.sdk_components.core.utils.ImagePicker
import com.bravirex.sdk_components.core.utils.PdfToImageTransformation
import com.bravirex.sdk_components.core.utils.compressWithExifData
import com.bravirex.sdk_components.core.utils.copyContentToCache
import com.bravirex.sdk_components.core.utils.getImagePath
import com.bravirex.sdk_components.core.utils.getMinDimensionFor
import com.bravirex.sdk_components.core.utils.isPdf
import com.bravirex.sdk_components.core.utils.loadImageResource
import com.bravirex.sdk_components.core.utils.pickImage
import com.bravirex.sdk_components.core.utils.rotateAndScaleDown
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.tryConvertPdfToImage
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.document.analyticsMapper.toDocPageAnalyticsData
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.feature_data.document.domain.model.PdfPreviewPageStep

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hint screen for a proof-of-residency page; the `ImagePicker` contract is met by supplying
 * `itemPickResultLauncher`, which `pickImage()` uses.
 */
internal class ProofOfResidenceHintFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_por_hint),
    ImagePicker {

    private val binding by viewBinding(MetamapFragmentPorHintBinding::bind)

    override val screenName: String = "proofOfResidencyHint"

    /**
     * The non-null assertion throws if the fragment was built without `destination`; being lazy,
     * the bundle is read on first use, not at construction.
     */
    private val docPage: DocPage<ProofOfResidency> by lazy {
        requireArguments().getParcelable(ARG_DOC_PAGE)!!
    }

    /**
     * `getInt` yields 0 when the key is absent.
     */
    private val group by lazy {
        requireArguments().getInt(ARG_DOCUMENT_GROUP)
    }

    /**
     * Passed on to the camera and preview screens, so they know whether this step may be skipped.
     */
    private val canOmit: Boolean by lazy {
        requireArguments().getBoolean(ARG_CAN_OMIT)
    }

    private val appearanceData: AppearanceData by lazy { appearanceManager.appearanceData }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * before it starts. A cancelled pick delivers a null uri, which is ignored.
     */
    override val itemPickResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            GetContentForMimeTypes().apply { mimeTypes = arrayOf("image/*", "application/pdf") }
        ) { uri ->
            uri?.let {
                // Runs in the view's lifecycle scope, so the work is cancelled if the view is
                // destroyed mid-processing.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // If copying to the cache fails, the pick is dropped with no message.
                    val docFile = copyContentToCache(uri) ?: return@launch
                    // The minimum dimension depends on the file kind, so PDF pages and photos can
                    // be rendered at different target sizes.
                    val transformation = tryConvertPdfToImage(
                        requireContext(),
                        docFile,
                        docPage.document.id.getMinDimensionFor(docFile.isPdf())
                    )
                    // When `showErrorIfFailure` reports a handled failure, nothing further
                    // happens.
                    if (transformation.showErrorIfFailure()) return@launch
                    // Any result other than failure or PDF success is treated as a plain image,
                    // which is previewed from its cached path.
                    if (transformation !is PdfToImageTransformation.Success) {
                        openDocumentPreviewFragment(docFile.path)
                        return@launch
                    }
                    val pathToPdfImages = transformation.pathToPdfImages
                    // A one-page PDF takes the same route as a single image.
                    if (pathToPdfImages.size == 1) {
                        openDocumentPreviewFragment(path = pathToPdfImages.first())
                        return@launch
                    }
                    // Several pages: scale down every page image and preview them together
                    val pdfImagesResized = pathToPdfImages.map {
                        // Each pair keeps the page's original path beside its scaling result,
                        // because the preview step needs both.
                        it to rotateAndScaleDown(it, docPage.document.id.getMinDimensionFor(docFile.isPdf()))
                    }
                    // `any` stops at the first failing page, so only that page's error is shown
                    // and the whole batch is abandoned.
                    if (pdfImagesResized.any { it.second.showErrorIfFailure() }) return@launch
                    // The cast depends on the check above having returned on any failure. Each
                    // page gets a fresh path from `getImagePath`, and the bitmap is compressed
                    // into it along with the source page's EXIF data.
                    val scaledDownPdfImages = pdfImagesResized.map { pdfImageResized ->
                        requireContext().getImagePath().apply { compressWithExifData((pdfImageResized.second as BitmapTransformation.Success).bitmap, pdfImageResized.first, this) }
                    }
                    // The original and scaled path lists keep the same page order, so index i
                    // refers to the same page in both.
                    val step = PdfPreviewPageStep(
                        docPage,
                        group,
                        pdfImagesResized.map { it.first },
                        scaledDownPdfImages
                    )
                    // Tracking and navigation touch the UI, so they switch to the main thread.
                    withContext(Dispatchers.Main) {
                        track(
                            DocumentUploadEvent(
                                MediaObtained(MediaSource.GALLERY.id),
                                docPageAnalyticsData = docPage.toDocPageAnalyticsData()

                            )
                        )

                        navigation.navigateTo(
                            PdfPreviewFragment.destination(
                                step,
                                canOmit = canOmit
                            )
                        )
                    }
                }
            }
        }

    /**
     * Called from the IO coroutine. It always uses the non-PDF minimum dimension, even for a
     * single rendered PDF page, and ends early if scaling fails.
     */
    private suspend fun openDocumentPreviewFragment(path: String) {
        val imageTransformation = rotateAndScaleDown(
            path,
            docPage.document.id.getMinDimensionFor(isPdf = false)
        )
        if (imageTransformation.showErrorIfFailure()) return
        val newImagePath = requireContext().getImagePath().apply { compressWithExifData((imageTransformation as BitmapTransformation.Success).bitmap, path, this) }
        // The step carries both the source path and the newly written compressed image path.
        val step = DocPageStep(docPage, group, path, newImagePath)
        withContext(Dispatchers.Main) {
            track(
                DocumentUploadEvent(
                    MediaObtained(MediaSource.GALLERY.id),
                    docPageAnalyticsData = docPage.toDocPageAnalyticsData()

                )
            )
            navigation.navigateTo(
                DocumentPreviewFragment.destination(step, canOmitFlow = canOmit)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the texts from the document. The non-null assertions on `porType` and `country`
        // throw if either is missing.
        docPage.document.let { document ->
            binding.tvTitle.text = requireContext().getString(document.porType!!.titleRes)
            // A null or blank region gives just the country name; country "A" with region "B"
            // gives "A, B".
            binding.tvSubtitle.text = if (!document.region.isNullOrBlank()) "${document.country!!.name}, ${document.region}" else "${document.country!!.name}"
            binding.ivMain.apply {
                loadImageResource(R.drawable.metamap_ic_proof_noborder)
                setColorFilter(appearanceData.lineColor)
            }
            // Only utility bills and bank statements have a second hint; a null or any other type
            // throws.
            binding.tvSecondHint.text = when (document.porType) {
                PorType.UTILITY_BILL -> getString(R.string.metamap_select_por_second_hint_utility_bill)
                PorType.BANK_STATEMENT -> getString(R.string.metamap_select_por_second_hint_bank_statement)
                else -> throw NoWhenBranchMatchedException()
            }
            setUpValidityHint()
        }
        binding.btnActionPrimary.text =
            requireContext().getString(R.string.metamap_label_take_photo)
        binding.btnActionPrimary.setSingleClickListener {
            track(UserActionEvent(Clicked(), screenName, "primaryButton"))
            // The camera screen receives the same page, group and omit flag this screen got.
            navigation.navigateTo(DocumentCameraFragment.destination(docPage, group, canOmit))
        }
        // Visibility and the listener are set here; the label below is set whether or not the
        // button is shown.
        setUpSecondaryAction()
        binding.btnActionSecondary.text =
            requireContext().getString(R.string.metamap_label_attach_file)

        // All four hint texts share the alternate background color from the appearance settings.
        binding.tvFirstHint.backgroundTintList = ColorStateList.valueOf(appearanceData.backgroundAltColor)
        binding.tvSecondHint.backgroundTintList = ColorStateList.valueOf(appearanceData.backgroundAltColor)
        binding.tvThirdHint.backgroundTintList = ColorStateList.valueOf(appearanceData.backgroundAltColor)
        binding.tvFourthHint.backgroundTintList = ColorStateList.valueOf(appearanceData.backgroundAltColor)
    }

    private fun setUpSecondaryAction() {
        binding.btnActionSecondary.run {
            // When gallery uploads are denied the button is hidden, and no click listener is
            // attached.
            if (verificationFlow.denyUploadsFromMobileGallery) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setSingleClickListener {
                    track(UserActionEvent(Clicked(), screenName, "pickFromGalleryButton"))
                    pickImage()
                }
            }
        }
    }

    private fun setUpValidityHint() {
        val validString = getString(R.string.metamap_label_por_document_validity)
        // The bold span runs from the label's length to the end of the text, so it covers the
        // separating space and the date. With an 8-character label, it starts at index 8.
        SpannableString("$validString ${getValidityDate()}").apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                validString.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvValidityHint.text = this
        }
    }

    /**
     * Takes the current date, shifts it by `MONTHS_TO_BE_VALID` months and formats it in the
     * default locale. `Calendar` clamps the day when the target month is shorter.
     */
    private fun getValidityDate(): String =
        SimpleDateFormat(VALIDITY_DATE_FORMAT, Locale.getDefault()).run {
            val c = Calendar.getInstance().apply {
                add(Calendar.MONTH, MONTHS_TO_BE_VALID)
            }
            format(c.time)
        }

    companion object {
        private const val VALIDITY_DATE_FORMAT = "d MMM, yyyy"
        /**
         * Negative, so the shown date lies three months in the past.
         */
        private const val MONTHS_TO_BE_VALID = -3

        /**
         * These keys are shared by `destination` when writing and by the lazy properties when
         * reading; a mismatch would make `docPage` throw.
         */
        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"

        /**
         * Builds the navigation target for the proof-of-residency hint route, with its argument
         * bundle.
         */
        @JvmStatic
        fun destination(docPage: DocPage<ProofOfResidency>, group: Int, canOmit: Boolean) = MetamapDestination(
            R.id.toProofOfResidencyHint,
            Bundle().apply {
                putParcelable(ARG_DOC_PAGE, docPage)
                putInt(ARG_DOCUMENT_GROUP, group)
                putBoolean(ARG_CAN_OMIT, canOmit)
            }
        )
    }
}
