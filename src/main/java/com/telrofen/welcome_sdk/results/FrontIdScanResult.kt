/*
 * Wraps a front-side IdScanResult as a BaseResult that is also an ActualIdScanResult.
 */
package com.telrofen.welcome_sdk.results

data class FrontIdScanResult(override val resultData: IdScanResult) : BaseResult(), ActualIdScanResult
