/*
 * Wraps an ID scan result in the front-side result type, so callers can handle it as a BaseResult.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult

internal object ToFrontIdScanResult : (IdScanResult) -> BaseResult {
    override fun invoke(idScanResult: IdScanResult): BaseResult {
        return FrontIdScanResult(resultData = idScanResult)
    }
}
