/*
 * Decides whether a thrown error can be ignored: true when isBadRequestError holds or it is a
 * MissingFileException, so the object works as a predicate.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError

internal object SyncModuleErrorFilter : (Throwable) -> Boolean {
    override fun invoke(e: Throwable): Boolean = isIgnorableError(e)

    private fun isIgnorableError(e: Throwable): Boolean =
        e.isBadRequestError() || e is MissingFileException
}
