/*
 * Marks a finished ID scan as a BaseResult of IdScanResultType, with an optional error.
 */
package com.telrofen.welcome_sdk.results

class IdScanCompleted :BaseResult, IdScanResultType {

    constructor(resultCode: ResultCode, error: Throwable? = null) : super(resultCode, error)

}
