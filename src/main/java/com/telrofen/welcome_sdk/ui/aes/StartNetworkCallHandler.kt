/*
 * Provides a response handler that accepts a ResponseSignDocument and does nothing with it.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

/**
 * Ignores the sign-document response.
 */
internal object StartNetworkCallHandler : (ResponseSignDocument) -> Unit {
    override fun invoke(document: ResponseSignDocument) {
    }
}
