/*
 * Wraps an ID scan result in the back-side result type, so callers can handle it as a BaseResult.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult

internal object ToBackIdScanResult : (IdScanResult) -> BaseResult {
    override fun invoke(idScanResult: IdScanResult): BaseResult {
        return BackIdScanResult(resultData = idScanResult)
    }
}
