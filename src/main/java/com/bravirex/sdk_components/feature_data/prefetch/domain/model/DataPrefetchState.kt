/*
 * Sealed set of states for a data prefetch: loading, plain success, failure with a
 * MediaVerificationError, or a created verification holding PrefetchedData and optional voice
 * text.
 */
package com.bravirex.sdk_components.feature_data.prefetch.domain.model

import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData

sealed class DataPrefetchState {

    object Success : DataPrefetchState()
    class ErrorState(
        val mediaVerificationError: MediaVerificationError,
    ) : DataPrefetchState()

    class VerificationCreateSuccess(
        val prefetchedData: PrefetchedData,
        val voiceDataText: String?,
    ) : DataPrefetchState()

    object Loading : DataPrefetchState()

}
