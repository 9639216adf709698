package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.reusage.ReusageData
import com.bravirex.sdk_components.common.models.socket.response.reusage.ReusageDataResponse

/**
 * A missing "found" counts as not found and missing inputs as none; the inputs are mapped like
 * those of "joinRoom.completed".
 */
internal fun ReusageDataResponse.toReusageData(): ReusageData = ReusageData(
    found = found ?: false,
    inputs = inputs.orEmpty().toInputList(),
    phoneNumber = phoneNumber,
    profileId = profileId
)
