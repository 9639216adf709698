package com.bravirex.sdk_components.core.utils.device_info

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The mobile network the device is registered on; every value is null on a device without
 * telephony or not registered.
 */
class CarrierInfo(private val context: Context) {

    private val telephonyManager: TelephonyManager?
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    val carrierName: String?
        get() = telephonyManager?.networkOperatorName?.takeIf { it.isNotEmpty() }

    /**
     * The operator code: mobile country code (3 digits) followed by the network code.
     */
    private val operator: String?
        get() = telephonyManager?.networkOperator?.takeIf { it.length > 3 }

    val mobileCountryCode: String?
        get() = operator?.substring(0, 3)

    val mobileNetworkCode: String?
        get() = operator?.substring(3)

    val isoCountryCode: String?
        get() = telephonyManager?.networkCountryIso?.takeIf { it.isNotEmpty() }
}
