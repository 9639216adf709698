/*
 * Closes the given AESActivity whenever the collected flow emits true; false values are ignored.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class SafeOnCreateCollector(private val activity: AESActivity): FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }
}
