package com.telrofen.welcome_sdk.results

/**
 * Base of every module result: the outcome code and, when the module failed, the error behind it.
 * Both stay writable because the capture presenters fill a result in step by step before
 * publishing it.
 */
open class BaseResult @JvmOverloads constructor(
    @JvmField var resultCode: ResultCode = ResultCode.SUCCESS,
    @JvmField var error: Throwable? = null
)
