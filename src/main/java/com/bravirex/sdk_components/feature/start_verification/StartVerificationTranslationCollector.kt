/*
 * Waits for the web-step translations: on Received it builds the step list through the fragment's
 * initAdapter, and any other state is only logged.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

internal class StartVerificationTranslationCollector(
    private val fragment: StartVerificationFragment
) : FlowCollector<StartVerificationViewModel.TranslationState> {
    override suspend fun emit(value: StartVerificationViewModel.TranslationState) = when (value) {
        is StartVerificationViewModel.TranslationState.Received -> {
            fragment.initAdapter()
            Unit
        }
        else -> {
            Log.d("DefaultLogger", "StartVerification TranslationState: $value")
            Unit
        }
    }
}
