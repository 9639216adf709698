package com.telrofen.welcome_sdk.results

/**
 * The back side of the ID as the ID capture module emits it.
 */
data class BackIdScanResult(override val resultData: IdScanResult) : BaseResult(), ActualIdScanResult
