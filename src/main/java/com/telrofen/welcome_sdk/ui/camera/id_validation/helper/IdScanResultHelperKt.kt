/*
 * Turns an AddResult into an IdScanResult: the status is 1 when the result is invalid, 8 when
 * AddResult.dispatch returns false, and 0 otherwise. The attempted type follows isPassport.
 */
@file:JvmName("IdScanResultHelperKt")

package com.telrofen.welcome_sdk.ui.camera.id_validation.helper

import com.telrofen.welcome_sdk.data.remote.beans.AddResult
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult

fun createIdScanResultFromIdSummary(
    addResult: AddResult,
    isPassport: Boolean,
): IdScanResult {
    return IdScanResult(
        status = if (!addResult.isValid()) 1
            else if (!(AddResult.dispatch(arrayOf<Any?>(addResult), -540778057, 540778057, System.identityHashCode(addResult)) as Boolean)) 8
            else 0,
        attemptedType = if (isPassport) IdScan.IdType.PASSPORT else IdScan.IdType.ID,
    )
}
