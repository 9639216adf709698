package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.bravirex.metamap_sdk.R

private fun generateInfoModel(type: DocumentType): InfoModel = InfoModel(
    InfoModel.InfoModelType.INFO,
    when (type) {
        DocumentType.FRONT_ID       -> R.string.onboard_sdk_id_capture_fill_the_frame_id
        DocumentType.BACK_ID        -> R.string.onboard_sdk_id_capture_fill_the_frame_back_id
        else                        -> R.string.onboard_sdk_id_capture_fill_the_frame_passport
    },
    R.string.onboard_sdk_id_capture_hint_photo_will_be_taken
)

/**
 * What the ID capture screen shows for one side of the document: the frame the document must fill
 * ([captureFrameSpec]), the message above it ([info]), the hint below it ([suggestion]), the
 * button at the bottom, the help overlay, an upload error, the countdown and the flash of the
 * photo being taken.
 *
 * The states are built from the current one by the factories of the companion, so that what the
 * user already sees (the frame, the document type) carries over.
 */
data class CaptureUiState(
    val documentType: DocumentType,
    val captureFrameSpec: CaptureFrameSpec,
    val info: InfoModel? = null,
    val suggestion: SuggestionBoxModel? = null,
    val bottomButton: BottomButton? = null,
    val isHelpShown: Boolean = false,
    val error: IdCapturePresentableError? = null,
    val takingPhotoCountdown: Int? = null,
    val isFlashShown: Boolean = false,
    val isTakingPicture: Boolean = false
) {

    /** The button at the bottom of the screen. */
    enum class BottomButton {
        /** Try the capture of this side again. */
        values,

        /** Try again once the device is connected. */
        getCameraFacing,

        /** Take the photo by hand. */
        MANUAL_CAPTURE
    }

    /**
     * The frame the document must fill: its width as a share of the screen's ([multiplier]), the
     * document's shape ([aspectRatio], width over height) and whether it stands upright.
     */
    data class CaptureFrameSpec(
        val multiplier: Float,
        val aspectRatio: Float,
        val vertical: Boolean
    ) {
        companion object {
            private const val ID_CARD_RATIO = 85.6f / 54f
            private const val PASSPORT_RATIO = 125f / 88f

            fun from(documentType: DocumentType, vertical: Boolean): CaptureFrameSpec =
                if (documentType == DocumentType.PASSPORT) {
                    CaptureFrameSpec(multiplier = 0.9f, aspectRatio = PASSPORT_RATIO, vertical = vertical)
                } else {
                    CaptureFrameSpec(multiplier = 0.85f, aspectRatio = ID_CARD_RATIO, vertical = vertical)
                }
        }
    }

    /** Changes that keep everything else of the state. */
    object Transitions {
        fun withCaptureFrameSpec(state: CaptureUiState, captureFrameSpec: CaptureFrameSpec): CaptureUiState =
            state.copy(captureFrameSpec = captureFrameSpec)
    }

    companion object {

        /** The first state of the capture of [documentType]. */
        fun initial(documentType: DocumentType): CaptureUiState = CaptureUiState(
            documentType = documentType,
            captureFrameSpec = CaptureFrameSpec.from(documentType, vertical = false),
            info = generateInfoModel(documentType)
        )

        /** Starts the capture of the side over, keeping the frame. */
        fun Init(state: CaptureUiState): CaptureUiState =
            initial(state.documentType).copy(captureFrameSpec = state.captureFrameSpec)

        fun HelpScreen(sourceData: CaptureUiState): CaptureUiState = sourceData.copy(isHelpShown = true)

        fun CloseHelpScreen(state: CaptureUiState, bottomButton: BottomButton?): CaptureUiState =
            state.copy(isHelpShown = false, bottomButton = bottomButton)

        fun ErrorBlurryId(captureSideState: CaptureUiState): CaptureUiState =
            captureSideState.copy(suggestion = SuggestionBoxModel(R.string.onboard_sdk_id_capture_error_blur))

        fun ErrorGlareId(captureSideState: CaptureUiState): CaptureUiState =
            captureSideState.copy(suggestion = SuggestionBoxModel(R.string.onboard_sdk_id_capture_error_glare))

        fun ErrorMisalignedId(state: CaptureUiState): CaptureUiState =
            state.copy(suggestion = SuggestionBoxModel(R.string.onboard_sdk_id_capture_suggestion_align))

        fun ErrorTooDark(state: CaptureUiState): CaptureUiState =
            state.copy(suggestion = SuggestionBoxModel(R.string.onboard_sdk_id_capture_suggestion_too_dark))

        /** No document in the frame; [showInfo] shows the fill-the-frame message again. */
        fun ErrorFillTheFrame(state: CaptureUiState, showInfo: Boolean): CaptureUiState = state.copy(
            info = if (showInfo) generateInfoModel(state.documentType) else state.info,
            suggestion = SuggestionBoxModel(R.string.onboard_sdk_id_capture_error_missing_document)
        )

        fun ErrorThereWasAProblem(
            previousState: CaptureUiState,
            error: IdCapturePresentableError,
            captureFrameSpec: CaptureFrameSpec
        ): CaptureUiState = previousState.copy(
            error = error,
            bottomButton = error.actionButton,
            captureFrameSpec = captureFrameSpec,
            takingPhotoCountdown = null,
            isFlashShown = false,
            isTakingPicture = false
        )

        /** The photo is taken when the countdown [count] reaches zero. */
        fun TakingPhoto(previous: CaptureUiState, count: Int): CaptureUiState =
            previous.copy(takingPhotoCountdown = count, suggestion = null, isTakingPicture = true)

        fun TakingPhotoFlash(previous: CaptureUiState): CaptureUiState =
            previous.copy(takingPhotoCountdown = null, isFlashShown = true, isTakingPicture = true)

        /** The automatic capture gave up: the user takes the photo with the bottom button. */
        fun manualCaptureState(
            state: CaptureUiState,
            captureFrameSpec: CaptureFrameSpec,
            isTakingPicture: Boolean
        ): CaptureUiState = state.copy(
            bottomButton = BottomButton.MANUAL_CAPTURE,
            captureFrameSpec = captureFrameSpec,
            isTakingPicture = isTakingPicture
        )
    }
}
