package com.bravirex.sdk_components.common.models.api.request.signals

import kotlinx.serialization.Serializable

/**
 * The mobile network the device is registered on.
 */
@Serializable
internal data class CarrierData(
    val carrierName: String? = null,
    val mobileCountryCode: String? = null,
    val mobileNetworkCode: String? = null,
    val isoCountryCode: String? = null,
)
