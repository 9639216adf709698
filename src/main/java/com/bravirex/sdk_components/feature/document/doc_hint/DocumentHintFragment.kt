/*
 * Shows the hint screen for one page of a document and gets an image of that page, either by
 * camera capture through the IncodeWelcome ID scan or by picking an image or PDF from the device.
 * The arguments come from destination() and are read lazily, and DocSkipVm's state decides whether
 * the hint, a progress bar, an error toast or the next step is shown. A picked file is copied to
 * the cache on the IO dispatcher, converted from PDF if needed, then scaled and compressed. The
 * result goes to a single-page preview or a multi-page PDF preview. Captured images are scaled and
 * compressed the same way and then sent straight to upload. Navigation after a capture waits on
 * the view lifecycle.
 */
package com.bravirex.sdk_components.feature.document.doc_hint

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDocumentHintBinding
import com.bravirex.sdk_components.analytics.events.document.DocumentUploadEvent
import com.bravirex.sdk_components.analytics.events.track
import com.bravirex.sdk_components.analytics.events.uploadState.MediaObtained
import com.bravirex.sdk_components.analytics.events.uploadState.Started
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.isBrazilianDrivingLicence
import com.bravirex.sdk_components.common.mappers.toErrorScreenData
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.DrivingLicense
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.BitmapTransformation
import com.bravirex.sdk_components.core.utils.GetContentForMimeTypes
import com.bravirex.sdk_components.core.utils.PdfToImageTransformation
import com.bravirex.sdk_components.core.utils.ImagePicker
import com.bravirex.sdk_components.core.utils.compressWithExifData
import com.bravirex.sdk_components.core.utils.copyContentToCache
import com.bravirex.sdk_components.core.utils.getImagePath
import com.bravirex.sdk_components.core.utils.getMinDimensionFor
import com.bravirex.sdk_components.core.utils.isPdf
import com.bravirex.sdk_components.core.utils.loadImageResource
import com.bravirex.sdk_components.core.utils.loadRemoteImage
import com.bravirex.sdk_components.core.utils.pickImage
import com.bravirex.sdk_components.core.utils.rotateAndScaleDown
import com.bravirex.sdk_components.core.utils.setSingleClickListener
import com.bravirex.sdk_components.core.utils.tryConvertPdfToImage
import com.bravirex.sdk_components.core.utils.view_binding.viewBinding
import com.bravirex.sdk_components.feature.document.analyticsMapper.toDocPageAnalyticsData
import com.bravirex.sdk_components.feature.document.fragment.DocumentPreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature.document.fragment.PdfPreviewFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectPorTypeFragment
import com.bravirex.sdk_components.feature.document.fragment.getDocTitle
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import com.bravirex.sdk_components.feature_data.document.domain.model.PdfPreviewPageStep
import com.bravirex.sdk_components.feature.document.dynamicinput.Convertors.toDynamicImageResponseDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.Convertors.toDynamicInputResponseDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.DynamicInputFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.custom.CommonExtensionAndUtils.getDocNameFromDocId
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.featue_common.navigation.IncodeNavigationObserver
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The content contract and its launcher are created as property initializers, so both are
 * registered before the fragment starts. The gallery button calls pickImage(), and the picked Uri
 * comes back through itemPickResultLauncher.
 */
internal class DocumentHintFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_document_hint),
    ImagePicker {

    /**
     * The `!!` throws if the fragment was created without ARG_DOC_PAGE, so it must be built
     * through destination(). Being lazy, it is only read once the arguments are in place.
     */
    private val docPage: DocPage<*> by lazy {
        requireArguments().getParcelable(ARG_DOC_PAGE)!!
    }

    /**
     * getInt falls back to 0 when the key is absent.
     */
    private val group: Int by lazy { requireArguments().getInt(ARG_DOCUMENT_GROUP) }

    /**
     * Like canOmitFlow below, this reads false when the key is absent.
     */
    private val skippable: Boolean by lazy { requireArguments().getBoolean(ARG_SKIPPABLE) }

    private val canOmitFlow: Boolean by lazy { requireArguments().getBoolean(ARG_CAN_OMIT) }

    private val binding by viewBinding(MetamapFragmentDocumentHintBinding::bind)

    /**
     * The factory builds DocSkipVm from the shared DependencyProvider modules. viewModels scopes
     * it to this fragment, so its state outlives view recreation.
     */
    private val docSkipVm by viewModels<DocSkipVm>(factoryProducer = {
        viewModelFactory {
            initializer {
                DocSkipVm(
                    DependencyProvider.repoModule.docHintRepository,
                    DependencyProvider.toolsModule.prefetchDataHolder
                )
            }
        }
    })

    /**
     * Used as the screen name of every UserActionEvent sent from this screen.
     */
    override val screenName = "documentHint"

    /**
     * Its mimeTypes are set in onCreate, before any pick can start, and decide which files the
     * picker offers.
     */
    private val getContentContract: GetContentForMimeTypes = GetContentForMimeTypes()

    /**
     * Runs when the picker returns. It ends with a navigation, an error from showErrorIfFailure,
     * or nothing at all.
     */
    override val itemPickResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(getContentContract) { uri: Uri? ->
            val context = this.context ?: return@registerForActivityResult
            // The Uri is null when the user leaves the picker without choosing, and then nothing
            // happens.
            uri?.let {
                // Copying, PDF rendering and bitmap work run on IO. The view lifecycle scope
                // cancels them if the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // If the copy into the cache fails, the pick ends silently.
                    val pathToFileImage = copyContentToCache(uri) ?: return@launch
                    val originalImagePath = pathToFileImage.path
                    val fileIsPdf = pathToFileImage.isPdf()
                    // Starts as the cached copy and is replaced by the first rendered page when a
                    // PDF is used as a single image.
                    var pathToLoadImage = originalImagePath

                    // The minimum dimension depends on the document id and on whether the file is
                    // a PDF, so a PDF and a photo of the same document may be scaled to different
                    // sizes.
                    val transformationPdfToImage = context.tryConvertPdfToImage(
                        pathToFileImage,
                        getMinDimensionFor(docPage.document.id, fileIsPdf)
                    )

                    // When showErrorIfFailure returns true for a failed conversion, the pick stops
                    // here.
                    if (transformationPdfToImage.showErrorIfFailure()) return@launch
                    // A single-page PDF, or any PDF for a single-file custom document, falls
                    // through to the plain image path using its first rendered page. A non-PDF also
                    // lands here if the conversion returns anything other than Success or failure,
                    // and then the original file is loaded.
                    if (transformationPdfToImage is PdfToImageTransformation.Success && (transformationPdfToImage.pathToPdfImages.size == 1 || docPage.document.let { it is CustomDoc && it.singleFile })) {
                        pathToLoadImage = transformationPdfToImage.pathToPdfImages.first()
                    } else if (transformationPdfToImage is PdfToImageTransformation.Success) {
                        // Multi-page PDF: store a scaled copy of every page and open the preview
                        val listPathForThumb = transformationPdfToImage.pathToPdfImages
                        // Every page is scaled with the PDF minimum dimension. Each page is checked
                        // for a scaling failure before the cast below.
                        val scaledBitmaps = transformationPdfToImage.pathToPdfImages
                            .map { it to (it.rotateAndScaleDown(getMinDimensionFor(docPage.document.id, pathToFileImage.isPdf()))) }

                        // For a three-page PDF this yields three new paths in page order. The
                        // return@launch inside the inline map ends the whole coroutine on the
                        // first failed page, so no preview opens.
                        val listPathToSaveThumb = scaledBitmaps.map { (imagePath, transformation) ->
                            if (transformation.showErrorIfFailure()) return@launch
                            val imagePathToSave = requireContext().getImagePath()
                            (transformation as BitmapTransformation.Success).bitmap.compressWithExifData(
                                imagePath,
                                imagePathToSave
                            )
                            imagePathToSave
                        }
                        // Tracking and navigation switch to the main thread.
                        withContext(Dispatchers.Main) {
                            track(
                                DocumentUploadEvent(
                                    uploadState = MediaObtained(source = MediaSource.GALLERY.id),
                                    docPageAnalyticsData = docPage.toDocPageAnalyticsData(),
                                )
                            )

                            // Both lists go to the preview, one with the rendered pages and one
                            // with the compressed copies.
                            navigation.navigateTo(
                                PdfPreviewFragment.destination(
                                    PdfPreviewPageStep(
                                        docPage,
                                        group,
                                        listPathForThumb,
                                        listPathToSaveThumb
                                    ), canOmit = canOmitFlow
                                )
                            )
                        }
                        // Stops here so the single-image path below does not also run for a
                        // multi-page PDF.
                        return@launch
                    }
                    // A single image, or the one page chosen above, is rotated and scaled down.
                    val rotateAndScaleDownTransformation =
                        pathToLoadImage.rotateAndScaleDown(getMinDimensionFor(docPage.document.id, fileIsPdf))
                    rotateAndScaleDownTransformation.let {
                        if (rotateAndScaleDownTransformation.showErrorIfFailure()) return@launch
                    }
                    // Takes a fresh path for the compressed copy. The file at pathToLoadImage is
                    // kept for the preview.
                    val imagePathToSave = context.getImagePath()
                    (rotateAndScaleDownTransformation as BitmapTransformation.Success).bitmap.compressWithExifData(
                        pathToLoadImage,
                        imagePathToSave
                    )
                    // processPickedImage shows a toast and navigates, so it runs on the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        processPickedImage(
                            pathToLoadImage,
                            imagePathToSave,
                            pathToFileImage,
                            originalImagePath,
                            context
                        )
                    }
                }
            }
        }

    /**
     * The toolbar's back image is hidden, and back presses are handled by the callback in
     * setListeners.
     */
    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started is tracked only on first creation, so recreating the fragment after a
        // configuration change does not count the upload twice.
        if (savedInstanceState == null) {
            track(
                DocumentUploadEvent(
                    uploadState = Started(),
                    group = group
                )
            )
        }

        val document = docPage.document
        // A single-file custom document accepts only a PDF. Every other document accepts images
        // and PDFs.
        if (document is CustomDoc && document.singleFile) {
            getContentContract.mimeTypes = arrayOf("application/pdf")
        } else {
            getContentContract.mimeTypes = arrayOf("image/*", "application/pdf",)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setValues, run from the Initial state, sets the gallery listener, and these two calls
        // attach the remaining listeners and start collecting the state.
        setListeners()
        setObserver()
    }

    private fun setObserver() {
        // Collecting in the view lifecycle scope ties the collection to this view, and a new view
        // starts a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            docSkipVm.state.collect {
                when (it) {
                    is DocSkipVm.State.Initial -> setValues()
                    is DocSkipVm.State.InProgress -> showProgressBar()
                    is DocSkipVm.State.SkipSuccess -> {
                        // The response may be null, and then the flow simply moves to the next
                        // step.
                        val uploadResponse = it.docUploadResponse

                        // Extra input is asked for only when fields came back and
                        // isDynamicInputRequired is true. With images present, the image DTOs
                        // built from the front and back URLs come first and the field DTOs follow.
                        if (uploadResponse?.documentFields != null && uploadResponse.isDynamicInputRequired == true) {
                            // Extracted image entries come before the field entries
                            val dynamicInputResponseDto: List<BaseDynamicInputDto> =
                                uploadResponse.documentFields?.toDynamicInputResponseDTO()!!
                                    .let { fieldDtos ->
                                        uploadResponse.imagesDynamicInputExtract?.let { images ->
                                            toDynamicImageResponseDTO(
                                                images.frontUrl,
                                                images.backUrl
                                            ).plus(fieldDtos)
                                        } ?: fieldDtos
                                    }
                            // A document without a country passes an empty country string.
                            val countryId = docPage.document.country?.name ?: ""
                            val docName =
                                docPage.document.id.getDocNameFromDocId(requireContext())
                            // The dynamic input screen gets the DTOs as an array, with the group,
                            // country, display name and document id.
                            navigation.navigateTo(
                                DynamicInputFragment.destination(
                                    dynamicInputs = dynamicInputResponseDto.toTypedArray(),
                                    documentGroupId = group,
                                    documentCountry = countryId,
                                    documentName = docName,
                                    documentType = docPage.document.id
                                )
                            )
                        } else navigation.openNextStep()
                    }
                    is DocSkipVm.State.Error -> {
                        // Any skip or omit error shows a generic long toast.
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.metamap_label_something_went_wrong),
                            Toast.LENGTH_LONG
                        )
                            .show()
                        // The view model is asked to drop the error state after the toast.
                        docSkipVm.dropState()
                    }
                }
            }
        }
    }


    /**
     * A single picked picture goes to its preview. For a single-file custom document the picked
     * PDF itself is the file to upload, and a file of any other kind is refused.
     */
    private fun processPickedImage(
        path: String,
        imagePathToSave: String,
        file: File,
        originalPath: String,
        context: Context
    ) {
        // For a single-file custom document the picked file must have the extension pdf, with any
        // letter case, so report.PDF passes and photo.jpg shows a toast and returns without
        // tracking.
        val document = docPage.document
        val isSingleFile = document is CustomDoc && document.singleFile
        if (isSingleFile && !file.extension.equals(SINGLE_FILE_VALID_EXTENSION, ignoreCase = true)) {
            Toast.makeText(context, R.string.metamap_label_something_went_wrong, Toast.LENGTH_LONG).show()
            return
        }
        track(
            DocumentUploadEvent(
                uploadState = MediaObtained(source = MediaSource.GALLERY.id),
                docPageAnalyticsData = docPage.toDocPageAnalyticsData(),
            )
        )
        // previewPath is the image to show. filePath is the upload: the original cached PDF for a
        // single-file document, otherwise the compressed copy.
        navigation.navigateTo(
            DocumentPreviewFragment.destination(
                DocPageStep(
                    docPage,
                    group,
                    previewPath = path,
                    filePath = if (isSingleFile) originalPath else imagePathToSave
                ),
                canOmitFlow = canOmitFlow
            )
        )
    }

    /**
     * Controls that setValues would show become INVISIBLE so they keep their space while the
     * progress bar shows. Controls it would hide become GONE.
     */
    private fun showProgressBar() {
        val document = docPage.document
        binding.btnActionPrimary.visibility =
            if (document is CustomDoc && document.singleFile) View.GONE else View.INVISIBLE
        binding.btnActionSecondary.visibility =
            if (verificationFlow.denyUploadsFromMobileGallery) View.GONE else View.INVISIBLE
        binding.utvSkip.visibility = if (skippable) View.INVISIBLE else View.GONE
        binding.utvOmit.visibility =
            if (canOmitFlow && docPage.isFrontSide()) View.INVISIBLE else View.GONE
        binding.pbProgressUpload.isVisible = true
    }

    /**
     * Runs for the Initial state and sets up the screen for the current document type and side.
     */
    private fun setValues() = with(binding) {
        btnActionPrimary.isVisible = true
        pbProgressUpload.isGone = true
        btnActionPrimary.text = requireContext().getString(R.string.metamap_label_take_photo)

        // The flow may deny gallery uploads, and then the gallery button is removed entirely.
        if (verificationFlow.denyUploadsFromMobileGallery) {
            btnActionSecondary.isGone = true
        } else {
            btnActionSecondary.isVisible = true
            // The click is tracked before the picker opens.
            btnActionSecondary.setSingleClickListener {
                track(
                    UserActionEvent(
                        action = Clicked(),
                        screenName = screenName,
                        componentId = "pickFromGalleryButton"
                    )
                )
                pickImage()
            }
        }

        val document = docPage.document
        // For a country named A with region B the title is "A, B". A blank or null region gives
        // just "A", and no country gives an empty title.
        tvTitleCountryDocumentHint.text = document.country?.let {
            val region = document.region
            if (region.isNullOrBlank()) {
                "%s".format(it.name)
            } else {
                "%s, %s".format(it.name, document.region)
            }
        }.orEmpty()
        tvTitleDocumentHint.text = requireContext().getDocTitle(document)

        val isCustomDoc = document is CustomDoc

        // Only custom documents with a non-empty description show the description view. Other
        // documents leave it as the layout sets it.
        if (document is CustomDoc && document.description.isNotEmpty()) {
            tvDescDocumentHint.isVisible = true
            tvDescDocumentHint.text = document.description
        }

        // Brazilian driving licences are shown with one image and no side label, even when both
        // sides are needed.
        val shouldUploadBothSided = document.bothSidesNeeded && !document.isBrazilianDrivingLicence()

        if (shouldUploadBothSided) {
            tvDocSide.text = requireContext().getString(
                if (docPage.isFrontSide()) {
                    R.string.metamap_label_front_side
                } else R.string.metamap_label_back_side
            )
        }

        // Built-in hint drawables are tinted with the line color. Custom documents load remote
        // images, which handle their own tint below.
        if (isCustomDoc.not()) {
            ivDocumentImage.setColorFilter(appearanceManager.appearanceData.lineColor)
        }

        // ProofOfResidency never reaches this screen because destination() sends it elsewhere. Any
        // type not listed here throws.
        when (document) {
            is Passport -> {
                // Passports say attach file. The other documents say gallery.
                btnActionSecondary.text =
                    requireContext().getString(R.string.metamap_label_attach_file)
                btnActionSecondary.setIconResource(R.drawable.metamap_ic_attachfileicon)
                ivDocumentImage.loadImageResource(R.drawable.metamap_ic_passport)
            }
            is NationalId -> {
                btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)
                btnActionSecondary.text = requireContext().getString(
                    R.string.metamap_label_gallery,
                )
                setDocumentImages(
                    shouldUploadBothSided = shouldUploadBothSided,
                    backSideImage = R.drawable.metamap_ic_national_id_back
                )
            }

            is DrivingLicense -> {
                btnActionSecondary.text = requireContext().getString(
                    R.string.metamap_label_gallery,
                )
                btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)
                if (docPage.document.isBrazilianDrivingLicence()) {
                    ivDocumentImage.setImageResource(R.drawable.metamap_ic_br_driving_licence)
                } else {
                    setDocumentImages(
                        shouldUploadBothSided = shouldUploadBothSided,
                        backSideImage = R.drawable.metamap_ic_driving_license_back
                    )
                }
            }

            is CustomDoc -> {
                // A single-file custom document can only be supplied as a picked PDF, so the
                // camera button is hidden.
                if (document.singleFile) {
                    binding.btnActionPrimary.isVisible = false
                }
                btnActionSecondary.text = requireContext().getString(
                    R.string.metamap_label_gallery,
                )
                btnActionSecondary.setIconResource(R.drawable.metamap_ic_gallery)
                binding.pbProgressPhoto.isVisible = true
                // Index 0 is the front hint and index 1 is the back hint, so a back page needs at
                // least two URLs.
                val hintImageUrl =
                    document.hintImageUrls[if (docPage.isFrontSide()) 0 else 1]
                // A loaded image has its tint removed. A failed load keeps the placeholder tinted
                // with the accent color.
                ivDocumentImage.loadRemoteImage(
                    url = hintImageUrl,
                    onSuccess = { it.setColorFilter(null) },
                    onError = { ivDocumentImage.setColorFilter(appearanceManager.appearanceData.accentColor) }
                )
            }
            else -> throw IllegalArgumentException("Document type not found")
        }
        utvSkip.isVisible = skippable
        // Omitting is offered only on the front page.
        utvOmit.isVisible = canOmitFlow && docPage.isFrontSide()
    }

    /**
     * Shows the hint drawables for documents that share the same front image.
     */
    private fun setDocumentImages(
        shouldUploadBothSided: Boolean,
        @DrawableRes backSideImage: Int
    ) = with(binding) {
        // Two-sided layout: on the front page the middle view shows the front and the end view
        // shows the back beside it. On the back page the middle view shows the back and the start
        // view shows the front.
        if (shouldUploadBothSided) {
            ivDocumentImage.isVisible = false
            ivTwoSidedDocumentMiddleImage.isVisible = true
            ivTwoSidedDocumentStartImage.isVisible = !docPage.isFrontSide()
            ivTwoSidedDocumentEndImage.isVisible = docPage.isFrontSide()
            if (docPage.isFrontSide()) {
                ivTwoSidedDocumentMiddleImage.loadImageResource(R.drawable.metamap_ic_national_id_front)
                ivTwoSidedDocumentEndImage.loadImageResource(backSideImage)
            } else {
                ivTwoSidedDocumentMiddleImage.loadImageResource(backSideImage)
                ivTwoSidedDocumentStartImage.loadImageResource(R.drawable.metamap_ic_national_id_front)
            }
        } else {
            // With one side needed, the single view shows the front drawable on the front page and
            // the given back drawable otherwise.
            ivDocumentImage.loadImageResource(
                if (docPage.isFrontSide()) {
                    R.drawable.metamap_ic_national_id_front
                } else backSideImage
            )
        }
    }

    private fun setListeners() {
        // The camera button is tracked and then starts the ID scan.
        binding.btnActionPrimary.setSingleClickListener {
            track(
                UserActionEvent(
                    action = Clicked(),
                    screenName = screenName,
                    componentId = "capturePhotoButton"
                )
            )
            startIncodeIdScan()
        }

        binding.utvSkip.setSingleClickListener {
            // Custom documents skip at once. Every other document first asks for confirmation in a
            // dialog.
            if (docPage.document is CustomDoc) docSkipVm.skip(docPage.document.id, group)
            else showAlertDialog()
        }

        // Omitting needs no confirmation.
        binding.utvOmit.setSingleClickListener { docSkipVm.omit(docPage.document.id, group) }

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. On a back
        // page, back opens the exit screen, and on the front page the inherited
        // blockBackToPreviousStep handles it.
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (docPage.isFrontSide().not()) {
                        navigation.navigateTo(ExitFragment.destination())
                    } else {
                        blockBackToPreviousStep.handleOnBackPressed()
                    }
                }
            })
    }

    private fun startIncodeIdScan() {
        // Passports are scanned as PASSPORT. Every other document is scanned as an ID.
        val idType = if (docPage.document is Passport) {
            IdScan.IdType.PASSPORT
        } else {
            IdScan.IdType.ID
        }

        val idScanStep = if (docPage.isFrontSide()) {
            IdScan.ScanStep.FRONT
        } else {
            IdScan.ScanStep.BACK
        }

        // Tutorials are off, and both the front-shown-as-back and back-shown-as-front checks are
        // on, so the wrong side is caught during the scan.
        val idScan = IdScan.Builder()
            .setShowIdTutorials(false)
            .setIdType(idType)
            .setScanStep(idScanStep)
            .setEnableFrontShownAsBackCheck(true)
            .setEnableBackShownAsFrontCheck(true)
            .build()

        // The flow holds just this one ID module.
        val flowConfig = FlowConfig.Builder()
            .addID(idScan)
            .build()

        // Each callback ignores a result without an image path. Otherwise it scales and compresses
        // the image and goes to upload with uploadImmediately set, so the scan result is uploaded
        // without a preview.
        val listener = object : IncodeWelcome.OnboardingListener() {
            override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) {
                frontIdScanResult.idImagePath?.let { imagePath ->
                    val transformation = scaleImage(imagePath)
                    if (transformation is BitmapTransformation.Success) {
                        // If the fragment is detached by the time the scan returns, the result is
                        // dropped.
                        val imagePathToSave = context?.getImagePath() ?: return
                        transformation.bitmap.compressWithExifData(
                            oldImgPath = imagePath,
                            newImgPath = imagePathToSave
                        )
                        // The raw scan path serves as the preview and the compressed copy as the
                        // file.
                        val pageStep = DocPageStep(docPage, group, imagePath, imagePathToSave)
                        navigateFromIncodeSdk(
                            DocumentUploadFragment.destination(
                                docPageStep = pageStep,
                                uploadImmediately = true,
                                canOmitFlow = canOmitFlow
                            )
                        )
                    } else {
                        // A failed scaling leads to the generic error screen.
                        onScaleImageError()
                    }
                }
            }

            override fun onIdBackCompleted(backIdScanResult: IdScanResult) {
                backIdScanResult.idImagePath?.let { imagePath ->
                    val transformation = scaleImage(imagePath)
                    if (transformation is BitmapTransformation.Success) {
                        // Same as the front callback: a detached fragment drops the result.
                        val imagePathToSave = context?.getImagePath() ?: return
                        transformation.bitmap.compressWithExifData(
                            oldImgPath = imagePath,
                            newImgPath = imagePathToSave
                        )
                        val pageStep = DocPageStep(docPage, group, imagePath, imagePathToSave)
                        navigateFromIncodeSdk(
                            DocumentUploadFragment.destination(
                                pageStep,
                                uploadImmediately = true,
                                canOmitFlow = canOmitFlow
                            )
                        )
                    } else {
                        onScaleImageError()
                    }
                }
            }
        }

        IncodeWelcome.getInstance()
            .startOnboardingSection(requireContext(), flowConfig, listener)
    }

    // Navigation is deferred until the view lifecycle allows it after returning from the Incode SDK
    private fun navigateFromIncodeSdk(destination: MetamapDestination) {
        // The observer is attached to the view lifecycle and performs the navigation when
        // IncodeNavigationObserver fires its lambda.
        val incodeNavigationObserver = IncodeNavigationObserver { navigation.navigateTo(destination) }
        viewLifecycleOwner.lifecycle.addObserver(incodeNavigationObserver)
    }

    /**
     * Uses the overload of getMinDimensionFor without the PDF flag, since scan results are camera
     * images.
     */
    private fun scaleImage(idPath: String): BitmapTransformation {
        val minDimens = getMinDimensionFor(docPage.document.id)
        return idPath.rotateAndScaleDown(minDimens)
    }

    private fun onScaleImageError() {
        // Every scaling failure maps to MediaVerificationError.OTHER, and its error screen is
        // reached through the same deferred navigation.
        val error = MediaVerificationError.OTHER
        val destination =
            BaseErrorFragment.destination(fragmentArgument = error.toErrorScreenData(requireContext()))
        navigateFromIncodeSdk(destination)
    }

    private fun showAlertDialog() {
        val builder = AlertDialog.Builder(requireContext())
        // Inflated with a null parent because the dialog supplies its own container through
        // setView.
        val dialogView = layoutInflater.inflate(R.layout.metamap_alert_dialog, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        // The title is hidden, so the dialog shows only the description, the skip button and the
        // close icon.
        dialogView.findViewById<View>(R.id.tvTextTitle).isGone = true
        dialogView.findViewById<TextView>(R.id.tvTextDescription)
            .text = getString(R.string.metamap_skip_back_alert_description)
        val skipButton = dialogView.findViewById<MetamapIconButton>(R.id.btnSkipSubmit)
        skipButton.text = getString(R.string.metamap_skip_back_alert_button_text)
        skipButton.isEnabled = true
        // Skipping closes the dialog first and then asks the view model to skip this document in
        // its group.
        skipButton.setOnClickListener {
            alertDialog.cancel()
            docSkipVm.skip(docPage.document.id, group)
        }
        dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener { alertDialog.cancel() }
        // A transparent window background leaves only the inflated layout visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
    }

    companion object {

        private const val ARG_DOC_PAGE = "ARG_DOC_PAGE"
        private const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        private const val ARG_SKIPPABLE = "ARG_SKIPPABLE"
        private const val ARG_CAN_OMIT = "ARG_CAN_OMIT"
        /**
         * Compared without regard to case in processPickedImage.
         */
        private const val SINGLE_FILE_VALID_EXTENSION = "pdf"

        /**
         * Builds the navigation target for a document page. The bundle keys match the lazy reads
         * at the top of the class.
         */
        @JvmStatic
        fun <T : Document> destination(
            docPage: DocPage<T>,
            documentGroup: Int,
            skippable: Boolean = false,
            canOmitFlow: Boolean
        ): MetamapDestination {
            // A proof of residency opens its type selection screen instead of this one, and
            // skippable is not passed on for that route.
            return if (docPage.document is ProofOfResidency) {
                // The cast matches the is-check on the document above it.
                @Suppress("UNCHECKED_CAST")
                SelectPorTypeFragment.destination(
                    docPage = docPage as DocPage<ProofOfResidency>,
                    documentGroup = documentGroup,
                    isOmitable = canOmitFlow
                )
            } else {
                MetamapDestination(
                    R.id.toDocumentHint,
                        bundleOf(
                        ARG_DOC_PAGE to docPage,
                        ARG_DOCUMENT_GROUP to documentGroup,
                        ARG_SKIPPABLE to skippable,
                        ARG_CAN_OMIT to canOmitFlow
                    )
                )
            }
        }
    }
}
