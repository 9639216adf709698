/*
 * Maps a failure from an ID side's upload to what the capture screen shows: a title and subtitle
 * as string resources and a bottom button, with the failure kept as the cause. Callers go through
 * from(), which picks the subtitle by the error's kind, and every case shares the default title.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.bravirex.metamap_sdk.R

// TODO: extract & reuse logic for error presentation.
//   Server errors from the uploadId response are mapped here for presentation to the user.
class IdCapturePresentableError(
    override val cause: Throwable?,

    @StringRes
    val title: Int = R.string.onboard_sdk_id_capture_error_title,

    @StringRes
    val subtitle: Int,

    val actionButton: CaptureUiState.BottomButton = CaptureUiState.BottomButton.values
) : Throwable() {

    companion object {
        fun from(e: Throwable) = when {
            // This branch is checked first, so an upload error keeps its own text even if it would
            // also count as a no-connectivity exception; for example, Blur yields the blur
            // subtitle with the default title and button.
            e is IdCaptureUploadError -> IdCapturePresentableError(cause = e, subtitle = e.subtitleRes)
            e.isNoConnectivityException -> {
                IdCapturePresentableError(
                    cause = e,
                    subtitle = R.string.onboard_sdk_no_internet_connection,
                    actionButton = CaptureUiState.BottomButton.getCameraFacing
                )
            }
            else -> IdCapturePresentableError(cause = e, subtitle = R.string.onboard_sdk_unknown_server_error)
        }

        /**
         * This when is an expression with no else branch, so it must name every
         * IdCaptureUploadError subtype, and a new subtype fails to compile until it is mapped
         * here; RetryCountLimit reuses the generic server-error text.
         */
        private val IdCaptureUploadError.subtitleRes: Int
            get() =
                when (this) {
                    is IdCaptureUploadError.Glare -> R.string.onboard_sdk_id_capture_error_glare
                    is IdCaptureUploadError.Blur -> R.string.onboard_sdk_id_capture_error_blur
                    is IdCaptureUploadError.NoDocumentDetected -> R.string.onboard_sdk_id_capture_error_missing_document
                    is IdCaptureUploadError.WrongSide -> R.string.onboard_sdk_id_capture_error_side
                    is IdCaptureUploadError.UnacceptableId -> R.string.onboard_sdk_id_capture_error_unacceptable
                    is IdCaptureUploadError.Shadow -> R.string.onboard_sdk_id_capture_error_shadow
                    is IdCaptureUploadError.Readability -> R.string.onboard_sdk_id_capture_error_readability
                    is IdCaptureUploadError.RetryCountLimit -> R.string.onboard_sdk_unknown_server_error
                }
    }
}
