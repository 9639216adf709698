package com.telrofen.welcome_sdk.results

/**
 * A scanned side of the ID, wrapping the scan data.
 */
interface ActualIdScanResult : IdScanResultType {
    /**
     * This is non-null, so every implementation must supply the scan data of the side it wraps.
     */
    val resultData: IdScanResult
}
