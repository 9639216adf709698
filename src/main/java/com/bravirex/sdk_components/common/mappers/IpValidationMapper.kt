package com.bravirex.sdk_components.common.mappers

import com.bravirex.sdk_components.common.models.clean.ip_validation.IpValidation
import com.bravirex.sdk_components.common.models.socket.response.join_room.IpValidationResponse

/**
 * Keeps the allowed country codes in the order sent; none sent gives an empty list.
 */
internal fun IpValidationResponse.toIpValidation(): IpValidation =
    IpValidation(allowedRegions = allowedRegions.orEmpty().map { it.country })
