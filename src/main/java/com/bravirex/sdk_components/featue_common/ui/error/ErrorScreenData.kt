package com.bravirex.sdk_components.featue_common.ui.error

import androidx.annotation.DrawableRes
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError

/**
 * The error screen of a verification error: [iconResId] over [title] and [subtitle], and the
 * primary button labelled [primaryButtonLabel]. The screen acts on [baseVerificationError] (closing
 * the verification or going back, as the error's action says); the generic OTHER error by default.
 */
internal fun prepareBaseErrorScreenData(
    @DrawableRes iconResId: Int,
    title: String,
    subtitle: String?,
    primaryButtonLabel: String,
    baseVerificationError: MediaVerificationError = MediaVerificationError.OTHER,
): ErrorScreenInputData = ErrorScreenInputData(
    drawableResource = iconResId,
    heading = title,
    subHeading = subtitle,
    primaryButtonName = primaryButtonLabel,
    analytics = baseErrorScreenAnalytics,
    mediaVerificationId = baseVerificationError.id,
    verificationError = baseVerificationError,
)

/**
 * The error screen of a failure on the device (the camera, the media, a page that did not load)
 * rather than one the backend reported: the generic error image unless [iconResId] is given,
 * [errorTitle] over [errorMessage], and the primary button, labelled [buttonTitle], going back to
 * try again.
 */
internal fun prepareMediaErrorScreenData(
    @DrawableRes iconResId: Int = R.drawable.metamap_ic_error_other,
    errorTitle: String,
    errorMessage: String? = null,
    buttonTitle: String,
): ErrorScreenInputData = ErrorScreenInputData(
    drawableResource = iconResId,
    heading = errorTitle,
    subHeading = errorMessage,
    primaryButtonName = buttonTitle,
    analytics = baseErrorScreenAnalytics,
)
