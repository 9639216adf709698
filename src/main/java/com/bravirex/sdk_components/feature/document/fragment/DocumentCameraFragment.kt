/*
 * Runs the camera screen for one page of a document and turns a photo from the in-app camera,
 * another camera app or the gallery into the next step of the flow. Camera setup and capture
 * callbacks come from PhotoCameraFragment. When smart capture is on, an analysis use case sends
 * detected document corners to the scan view and schedules an automatic shot. Each image is
 * rotated, scaled down and compressed with its EXIF data. The screen then navigates to the
 * document preview, the multi-page PDF preview or an error screen. The page, group and omit flag
 * are read lazily from the bundle that destination builds, and are passed on unchanged.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentCameraBinding
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.isBrazilianDrivingLicence
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.GetContentForMimeTypes
import com.bravirex.sdk_components.core.utils.ImagePicker
import com.bravirex.sdk_components.core.utils.PhotoCapture
import com.bravirex.sdk_components.core.utils.PdfToImageTransformation
import com.bravirex.sdk_components.core.utils.compressWithExifData
import com.bravirex.sdk_components.core.utils.copyContentToCache
import com.bravirex.sdk_components.core.utils.getImagePath
import com.bravirex.sdk_components.core.utils.getMinDimensionFor
import com.bravirex.sdk_components.core.utils.isPdf
import com.bravirex.sdk_components.core.utils.pickImage
import com.bravirex.sdk_components.core.utils.rotateAndScaleDown
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.takePhotoWithOtherApp
import com.bravirex.sdk_components.core.utils.tryConvertPdfToImage
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.document.analyticsMapper.toDocPageAnalyticsData
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.feature_data.document.domain.model.PdfPreviewPageStep
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.featue_common.ui.error.prepareMediaErrorScreenData
import com.bravirex.sdk_components.featue_common.ui.permission_denial.PermissionDenialInfoFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Camera screen for a single document page. It implements ImagePicker and PhotoCapture so the
 * gallery and external-camera launchers below can serve as fallbacks or alternatives to the in-app
 * CameraX capture.
 */
internal class DocumentCameraFragment :
    PhotoCameraFragment(R.layout.metamap_fragment_document_camera),
    ImagePicker,
    PhotoCapture {
    private val binding by viewBinding(MetamapFragmentDocumentCameraBinding::bind)

    /**
     * The argument must be present, as destination puts it; otherwise the non-null assertion
     * throws the first time this is read, not when the fragment is created.
     */
    internal val docPage by lazy {
        requireArguments().getParcelable<DocPage<*>>(ARG_DOC_PAGE)!!
    }
    /**
     * Every branch that picks overlays, labels and minimum image sizes goes through this, so they
     * all follow the page's document type.
     */
    internal val document by lazy { docPage.document }
    /**
     * Bundle.getInt gives 0 if the key is missing; the value is passed unchanged into each
     * DocPageStep and PdfPreviewPageStep.
     */
    internal val group by lazy { requireArguments().getInt(ARG_DOC_GROUP) }

    /**
     * Bundle.getBoolean gives false if the key is missing; forwarded to both preview destinations.
     */
    internal val canOmitFlow by lazy { requireArguments().getBoolean(ARG_CAN_OMIT_FLOW) }

    override val screenName: String = "documentCamera"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setValues()
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        toolbar.changeTheme(MetamapToolbar.Theme.NONE)
    }

    /**
     * The caller's dark-mode flag is ignored and false is always passed, so the powered-by view
     * keeps its light styling over the camera preview.
     */
    override fun initPoweredByView(
        poweredBy: View,
        isDarkMode: Boolean,
    ) {
        super.initPoweredByView(poweredBy, false)
    }

    override val viewFinder: PreviewView
        get() = binding.pvPreviewView

    /**
     * Documents are photographed with the rear camera; flipHorizontally below is false to match.
     */
    override var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    /**
     * With smart capture off this returns at once, and only the plain capture use cases stay
     * bound. Otherwise an analysis use case sized to the scan view is also bound. Each result is
     * handled in one of three ways. Null clears the drawn shape. An invalid image clears the shape
     * and cancels any pending auto-capture. A valid image draws the detected points and schedules
     * an auto-capture if none is pending. When the processor fires, takePhoto runs the same path
     * as a manual tap.
     */
    override fun onUseCaseBindingSuccess(cameraSelector: CameraSelector) {
        if (!smartCaptureManager.hasSmartCapture()) return

        val analysis =
            documentSmartProcessor.createDocumentAnalysis(
                binding.documentScanView.width,
                binding.documentScanView.height,
            )
        // If cameraProvider is null the analysis use case is not bound, and no results or
        // auto-captures arrive.
        cameraProvider?.bindToLifecycle(this, cameraSelector, analysis)

        documentSmartProcessor.onResult { result ->
            if (result != null) {
                if (!result.isValidImage) {
                    binding.documentScanView.clearShape()
                    documentSmartProcessor.cancelAutoCapture()
                } else {
                    // Consecutive valid frames are common, so scheduling happens only while
                    // nothing is already scheduled.
                    if (!documentSmartProcessor.isAutoCaptureScheduled()) {
                        documentSmartProcessor.scheduleAutoCapture()
                    }
                    binding.documentScanView.showShape(
                        result.previewWidth,
                        result.previewHeight,
                        result.points,
                    )
                }
            } else {
                // A null result only clears the outline; unlike the invalid-image branch it leaves
                // an already scheduled auto-capture in place.
                binding.documentScanView.clearShape()
            }
        }

        documentSmartProcessor.onTakePhoto {
            takePhoto()
        }
    }

    /**
     * Called once from onViewCreated; each helper reads binding, so the view must exist.
     */
    private fun setValues() {
        setUpCaptureButton()
        setUpInfoLabel()
        setUpOverlay()
        setUpGalleryIv()
    }

    private fun setUpCaptureButton() {
        with(binding.ivActionCaptureImage) {
            setOnClickListener {
                // Disabling blocks a second tap while the capture is in flight; in this file the
                // button is re-enabled only in onImageCaptureException.
                isEnabled = false
                track(UserActionEvent(Clicked(), screenName, "capturePhotoButton"))
                takePhoto()
            }
        }
    }

    /**
     * Builds the two-line hint. The first line is the document title; for two-sided driving
     * licences, national IDs and custom documents, except Brazilian driving licences, it gets a
     * side label in front. For example, the back page of a two-sided national ID shows the
     * back-side label, " : " and the title, then the country on the next line.
     */
    private fun setUpInfoLabel() {
        val doc = document
        val docTitle =
            getDocTitle(requireContext(), document).run {
                if (doc is DrivingLicense || doc is NationalId || doc is CustomDoc) {
                    if (document.bothSidesNeeded &&
                        !document.isBrazilianDrivingLicence()
                    ) {
                        getString(
                            if (docPage.isFrontSide()) {
                                R.string.metamap_label_front_side
                            } else {
                                R.string.metamap_label_back_side
                            },
                        ) + " : " + this
                    } else {
                        this
                    }
                } else {
                    this
                }
            }
        // With a null or blank region this is the country name, or empty when the country is null.
        // With a region it becomes "Country, Region", and country must then be non-null or the
        // assertion throws.
        val country =
            if (doc.region.isNullOrBlank()) {
                doc.country?.name.orEmpty()
            } else {
                "${doc.country!!.name}, ${doc.region}"
            }
        binding.tvInfoTakeDoc.text = "$docTitle\n$country"
    }

    /**
     * Chooses the outline drawn over the preview. Custom documents get none. Brazilian driving
     * licences use their own overlay, which is removed entirely when smart capture is on. The
     * generic overlay is set invisible, not gone, so it keeps its layout space. All other
     * documents use the generic overlay with a drawable per type.
     */
    private fun setUpOverlay() {
        when (document) {
            is CustomDoc -> {
                binding.dcoOverlayBrazilianDL.isVisible = false
                binding.dcoOverlay.isVisible = false
            }
            else -> {
                // With smart capture the scan view draws the detected outline, so the overlays
                // show only the preview image.
                val showOnlyPreviewImage = smartCaptureManager.hasSmartCapture()
                if (document.isBrazilianDrivingLicence()) {
                    binding.dcoOverlayBrazilianDL.isGone = showOnlyPreviewImage
                    binding.dcoOverlay.isInvisible = true

                    binding.dcoOverlayBrazilianDL.setDocumentPreviewImage(
                        AppCompatResources.getDrawable(
                            requireContext(),
                            R.drawable.metamap_ic_dl_br_camera,
                        ),
                    )
                } else {
                    binding.dcoOverlayBrazilianDL.isInvisible = true
                    binding.dcoOverlay.setShowOnlyPreviewImage(showOnlyPreviewImage)

                    // Driving licences and national IDs share drawables, chosen by side. A
                    // document type not listed here, and not custom or Brazilian, throws
                    // IllegalArgumentException when this screen opens.
                    val overlayDrawable = when (document) {
                        is DrivingLicense, is NationalId ->
                            if (docPage.isFrontSide()) {
                                R.drawable.metamap_ic_dl_camera
                            } else {
                                R.drawable.metamap_ic_dl_camera_back
                            }

                        is Passport -> R.drawable.metamap_ic_passport_camera
                        is ProofOfResidency -> R.drawable.metamap_ic_por_camera
                        else -> throw IllegalArgumentException("Unhandled document")
                    }.let { drawable ->
                        AppCompatResources.getDrawable(
                            requireContext(),
                            drawable,
                        )
                    }

                    binding.dcoOverlay.setDocumentPreviewImage(overlayDrawable)
                    // After 3000 ms the sample image is cleared and only the frame remains. The
                    // coroutine is tied to the view lifecycle, so it is cancelled if the view is
                    // destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(DOCUMENT_IMAGE_AUTO_HIDE_DELAY)
                        binding.dcoOverlay.setDocumentPreviewImage(null)
                    }
                }
            }
        }
    }

    private fun setUpGalleryIv() {
        // When the flow forbids gallery uploads the button is removed from layout and no listener
        // is attached.
        if (verificationFlow.denyUploadsFromMobileGallery) {
            binding.ivActionOpenGallery.isGone = true
        } else {
            with(binding.ivActionOpenGallery) {
                isVisible = true
                // setSingleClickListener guards against repeated taps opening several pickers.
                setSingleClickListener {
                    track(UserActionEvent(Clicked(), screenName, "pickFromGalleryButton"))
                    pickImage()
                }
            }
        }
    }

    /**
     * If CameraX cannot bind its use cases, the photo is taken with another camera app instead;
     * the result comes back through takePhotoResultLauncher.
     */
    override fun onUseCaseBindingFailed(exc: Exception) {
        takePhotoWithOtherApp()
    }

    /**
     * Handles a photo saved by the in-app camera. The shape is cleared and the processor told the
     * capture finished before any work starts. Processing runs on IO and stops silently if the
     * view or context is gone. For an auto-capture the bitmap is cropped to the detected document,
     * and the compressed file serves as both preview and upload. For a manual shot the original
     * file is the preview and the compressed copy is the upload.
     */
    override fun onImageSaved(file: File) {
        binding.documentScanView.clearShape()
        documentSmartProcessor.handleImageSaved()

        // viewLifecycleOwner throws when there is no view, so the check must come before it.
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                context?.run {
                    val rotateAndScaledDown =
                        file.absolutePath.rotateAndScaleDown(
                            min = getMinDimensionFor(document.id, file.isPdf()),
                        )
                    // Any non-success result, such as an unreadable file, leads to the generic
                    // media error screen below.
                    if (rotateAndScaledDown is BitmapTransformation.Success) {
                        val compressedPath = getImagePath()

                        val scaledDownBitmap =
                            if (documentSmartProcessor.isAutoCaptured()) {
                                documentSmartProcessor.cropBitmap(rotateAndScaledDown.bitmap)
                                    ?: rotateAndScaledDown.bitmap
                            } else {
                                rotateAndScaledDown.bitmap
                            }

                        // cropBitmap can return null; then the uncropped bitmap is used, so
                        // compressedPath is always written before the step below passes it on.
                        compressWithExifData(
                            scaledDownBitmap,
                            file.absolutePath,
                            compressedPath,
                        )
                        // Auto-captured images are cropped, so the original file would not match
                        // what is uploaded; manual shots keep the full original for preview.
                        val finalPath =
                            if (documentSmartProcessor.isAutoCaptured()) {
                                compressedPath
                            } else {
                                file.absolutePath
                            }
                        val docPageStep =
                            DocPageStep(
                                docPage = docPage,
                                group = group,
                                previewPath = finalPath,
                                filePath = compressedPath,
                            )
                        // Navigation has to run on the main thread, so the IO coroutine switches
                        // back for it.
                        withContext(Dispatchers.Main) {
                            navigation.navigateTo(
                                DocumentPreviewFragment.destination(
                                    docPageStep = docPageStep,
                                    canOmitFlow = canOmitFlow,
                                ),
                            )
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            navigation.navigateTo(
                                BaseErrorFragment.destination(
                                    MediaVerificationError.OTHER.toErrorScreenData(requireContext()),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The capture button is re-enabled on the main thread, and the photo is then retried with
     * another camera app. Nothing happens if the view is already gone.
     */
    override fun onImageCaptureException(exc: ImageCaptureException) {
        if (view != null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                binding.ivActionCaptureImage.isEnabled = true
            }
            takePhotoWithOtherApp()
        }
    }

    /**
     * Any denied permission, one or several, leads to the same rationale flow.
     */
    override fun onPermissionDenied(vararg permission: String) {
        onPermissionRationaleShown()
    }

    /**
     * A permanent denial can't be asked for again in-app, so a screen explaining the denied
     * permission is shown instead.
     */
    override fun onPermissionPermanentlyDenied(permission: String) {
        navigation.navigateTo(PermissionDenialInfoFragment.destination(permission))
    }

    /**
     * A device with neither camera gets the hardware error screen; its primary button uses the
     * retry label.
     */
    override fun onFrontBackCamerasNotFound() {
        val title = getString(R.string.metamap_hardware_error_heading)
        val description = getString(R.string.metamap_hardware_error_desc)
        val primaryButtonText = getString(R.string.metamap_label_retry)
        navigation.navigateTo(
            BaseErrorFragment.destination(
                prepareMediaErrorScreenData(
                    errorTitle = title,
                    errorMessage = description,
                    buttonTitle = primaryButtonText,
                ),
            ),
        )
    }

    /**
     * The processor is stopped before the base class tears down the view, so no analysis result or
     * scheduled capture reaches a destroyed binding.
     */
    override fun onDestroyView() {
        documentSmartProcessor.stop()
        super.onDestroyView()
    }

    /**
     * The capturing flag is set before the base capture starts, on both the manual tap path and
     * the auto-capture callback.
     */
    override fun takePhoto() {
        documentSmartProcessor.capturing = true
        super.takePhoto()
    }

    override val flipHorizontally: Boolean
        get() = false

    /**
     * Each access resolves the processor from the app module, so this screen and its callbacks
     * share that one instance rather than owning a copy.
     */
    private val documentSmartProcessor
        get() = DependencyProvider.appModule.documentSmartProcessor

    private val smartCaptureManager
        get() = DependencyProvider.appModule.smartCaptureManager

    // region images_preview_generation
    override var latestTmpUri: Uri? = null

    /**
     * Result of the external camera app. A cancelled or failed shot, or a missing temp Uri, does
     * nothing. On success the image at the "temp" path is rotated and scaled down, then compressed
     * into a new path. That one path becomes both preview and upload file. The native-camera event
     * is tracked before navigating. This callback runs on the main thread, so the image work here
     * is not moved to IO.
     */
    override val takePhotoResultLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->

            if (isSuccess && latestTmpUri != null) {
                context?.run {
                    val tmpImagePath = getImagePath("temp")
                    val rotateAndScaledDown =
                        tmpImagePath.rotateAndScaleDown(
                            min = getMinDimensionFor(documentId = document.id),
                        )
                    if (rotateAndScaledDown is BitmapTransformation.Success) {
                        val previewPath = getImagePath()
                        compressWithExifData(
                            rotateAndScaledDown.bitmap,
                            tmpImagePath,
                            previewPath,
                        )

                        track(
                            DocumentUploadEvent(
                                MediaObtained(MediaSource.NATIVE_CAMERA.id),
                                docPageAnalyticsData = docPage.toDocPageAnalyticsData(),
                            ),
                        )
                        navigation.navigateTo(
                            DocumentPreviewFragment.destination(
                                DocPageStep(
                                    docPage = docPage,
                                    group = group,
                                    previewPath = previewPath,
                                    filePath = previewPath,
                                ),
                                canOmitFlow = canOmitFlow,
                            ),
                        )
                    } else {
                        navigation.navigateTo(
                            BaseErrorFragment.destination(
                                MediaVerificationError.OTHER.toErrorScreenData(requireContext()),
                            ),
                        )
                    }
                }
            }
        }

    /**
     * Gallery picker that accepts images and PDFs. A null Uri, meaning the picker was cancelled,
     * does nothing. The picked content is copied into the cache before any processing, and the
     * rest runs on IO.
     */
    override val itemPickResultLauncher =
        registerForActivityResult(
            GetContentForMimeTypes().apply { mimeTypes = arrayOf("image/*", "application/pdf") },
        ) { uri ->
            uri?.let {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // If copying fails, or the view's context is gone, the coroutine ends without
                    // showing anything.
                    val file = copyContentToCache(uri) ?: return@launch
                    val ctx = context ?: return@launch
                    val minDimension =
                        getMinDimensionFor(documentId = document.id, isPdf = file.isPdf())
                    // The minimum size depends on whether the cached copy is a PDF, so PDF pages
                    // can be rendered at a different resolution than photos.
                    val result = tryConvertPdfToImage(ctx, file, minDimension)

                    // Continues only when showErrorIfFailure returns false. A non-success result
                    // here means the file is handled as an ordinary image, and a one-page PDF goes
                    // to the single-image preview too.
                    if (!result.showErrorIfFailure()) {
                        if (result !is PdfToImageTransformation.Success) {
                            openDocumentPreviewFragment(file.path)
                        } else {
                            if (result.pathToPdfImages.size == 1) {
                                openDocumentPreviewFragment(result.pathToPdfImages.first())
                            } else {
                                // Pairs keep each page's raw path next to its scaling result, so
                                // raw and compressed lists stay in the same order.
                                val listBitmaps = result.pathToPdfImages.map {
                                    it to it.rotateAndScaleDown(
                                        min = getMinDimensionFor(docPage.document.id, file.isPdf()),
                                    )
                                }
                                // A single failed page aborts the whole document: the error screen
                                // opens and nothing is compressed.
                                if (listBitmaps.any { (_, result) -> result !is BitmapTransformation.Success }) {
                                    withContext(Dispatchers.Main) {
                                        navigation.navigateTo(
                                            BaseErrorFragment.destination(
                                                MediaVerificationError.OTHER.toErrorScreenData(requireContext()),
                                            ),
                                        )
                                    }
                                    return@launch
                                }
                                // For example, a three-page PDF yields three compressed files,
                                // each from the same index as its raw page.
                                val compressedPaths = listBitmaps.map { (rawPath, result) ->
                                    val compressedPath = requireContext().getImagePath()

                                    // Every page has rendered by now, as checked above, so the
                                    // cast holds.
                                    result as BitmapTransformation.Success

                                    compressWithExifData(
                                        result.bitmap,
                                        rawPath,
                                        compressedPath,
                                    )
                                    compressedPath
                                }

                                // Raw page images serve as previews and the compressed ones as
                                // upload files, matched by index.
                                val pdfPreviewStep = PdfPreviewPageStep(
                                    docPage,
                                    group,
                                    listBitmaps.map { (rawPath, _) -> rawPath },
                                    compressedPaths,
                                )
                                // Unlike the single-image path, which does not track it, the
                                // gallery media event is sent here before opening the multi-page
                                // PDF preview.
                                withContext(Dispatchers.Main) {
                                    track(
                                        DocumentUploadEvent(
                                            MediaObtained(MediaSource.GALLERY.id),
                                            docPageAnalyticsData = docPage.toDocPageAnalyticsData(),
                                        ),
                                    )
                                    navigation.navigateTo(
                                        PdfPreviewFragment.destination(
                                            pdfPreviewStep,
                                            canOmit = canOmitFlow,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Used for a picked image or a one-page PDF render. The image is scaled with isPdf false
     * because it is already a bitmap file. The original path is kept for preview and a compressed
     * copy becomes the upload file. The cast assumes showErrorIfFailure returns false only for a
     * Success result.
     */
    internal suspend fun openDocumentPreviewFragment(path: String) {
        path.rotateAndScaleDown(
            min =
                getMinDimensionFor(docPage.document.id, isPdf = false),
        )
            .let { result ->
                if (!result.showErrorIfFailure()) {
                    val compressedPath = requireContext().getImagePath()
                    compressWithExifData(
                        (result as BitmapTransformation.Success).bitmap,
                        path,
                        compressedPath,
                    )

                    // Callers run this on IO, so navigation switches to the main thread.
                    withContext(Dispatchers.Main) {
                        navigation.navigateTo(
                            DocumentPreviewFragment.destination(
                                docPageStep =
                                    DocPageStep(
                                        docPage = docPage,
                                        group = group,
                                        previewPath = path,
                                        filePath = compressedPath,
                                    ),
                                canOmitFlow = canOmitFlow,
                            ),
                        )
                    }
                }
            }
    }

    // endregion

    companion object {
        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_DOC_GROUP = "ARG_DOC_GROUP"
        private const val ARG_CAN_OMIT_FLOW = "ARG_CAN_OMIT_FLOW"

        /**
         * Milliseconds the sample document image stays on the overlay before setUpOverlay clears
         * it.
         */
        private const val DOCUMENT_IMAGE_AUTO_HIDE_DELAY = 3000L

        /**
         * Builds the navigation target. The bundle holds exactly the three values that the lazy
         * properties above read back, so opening this screen any other way leaves docPage missing.
         */
        fun destination(
            docPage: DocPage<*>,
            group: Int,
            canOmitFlow: Boolean,
        ) = MetamapDestination(
            destinationId = R.id.toDocumentCamera,
            args =
                Bundle().apply {
                    putParcelable(ARG_DOC_PAGE, docPage)
                    putInt(ARG_DOC_GROUP, group)
                    putBoolean(ARG_CAN_OMIT_FLOW, canOmitFlow)
                },
        )
    }
}
