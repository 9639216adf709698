package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.verification.VideoKYCStep
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import com.bravirex.sdk_components.common.models.socket.response.join_room.VideoAgreementResponse

/**
 * The video agreement step with the text to read; a missing text becomes empty.
 */
internal fun VideoAgreementResponse.toVideoKYCStep(): VideoKYCStep =
    VideoKYCStep(VideoKycFlowData(consentText = consentText.orEmpty()))
