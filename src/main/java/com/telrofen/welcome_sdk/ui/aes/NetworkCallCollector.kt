/*
 * Turns each network call state from a flow into AES view model updates or a callback. Loading
 * states are ignored, a successful ResponseSignDocument goes to onSigned, and other successful
 * payloads reach the view model on the main dispatcher. Errors move the screen from its
 * in-progress state to a matching failure state, then report an error result.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkCallCollector(
    private val onSigned: (Any?) -> Unit,
    private val viewModel: AESViewModel
) : FlowCollector<NetworkCallState<*>> {
    override suspend fun emit(value: NetworkCallState<*>) {
        when (value) {
            is NetworkCallState.Loading -> return
            is NetworkCallState.Success<*> -> {
                // Signed documents go to the callback; any other payload is handled on the main thread
                (value.data as? ResponseSignDocument)?.let { onSigned(it) } ?: run {
                    withContext(Dispatchers.Main) {
                        viewModel.handleResponseData(value.data)
                    }
                }
            }
            is NetworkCallState.Error -> {
                // The screen state is read before any update, because the updates below replace
                // it.
                val currentState = viewModel.uiState.value
                if (value.throwable.isNoConnectivityException()) {
                    (currentState.aesScreenState as? LastAPICallState)?.let {
                        viewModel.updateScreenState(AESScreenState.NoInternetConnection(it))
                        return
                    }
                }

                // Signing, fetching and link generation each map to their own failed state; any
                // other state falls back to EmptyState.
                when (currentState.aesScreenState) {
                    AESScreenState.SigningDocument -> {
                        viewModel.updateScreenState(AESScreenState.SigningFailed)
                    }

                    AESScreenState.FetchingUnsignedDocuments -> {
                        viewModel.updateScreenState(AESScreenState.FetchingUnsignedDocumentsFailed)
                    }

                    AESScreenState.GeneratingUploadLink -> {
                        viewModel.updateScreenState(AESScreenState.GeneratingUploadLinkFailed)
                    }
                    else -> viewModel.updateScreenState(AESScreenState.EmptyState)
                }

                // Every error path except the no-connectivity return ends here with an ERROR
                // result whose second argument is false.
                viewModel.invokeWithDelay(
                    viewModel.onResult,
                    AESResult(ResultCode.ERROR, false)
                )
            }
        }
    }
}
