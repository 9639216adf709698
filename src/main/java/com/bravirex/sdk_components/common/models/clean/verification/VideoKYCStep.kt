package com.bravirex.sdk_components.common.models.clean.verification

import android.os.Parcelable
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import kotlinx.parcelize.Parcelize

/**
 * The video agreement step: the user records a video reading the agreement text.
 */
@Parcelize
data class VideoKYCStep(
    val videoKycFlowData: VideoKycFlowData
) : VerificationStep(InputIdType.VIDEO_AGREEMENT.inputId), Parcelable
