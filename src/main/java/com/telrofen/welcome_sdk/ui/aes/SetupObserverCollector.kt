/*
 * Applies each emitted AESUiState to the AESActivity's views: screen state, the adapter's document
 * count from pdfDocuments.size, and both continue buttons' enabled flags, keeping no state between
 * emissions.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class SetupObserverCollector(private val activity: AESActivity): FlowCollector<AESUiState> {

    override suspend fun emit(value: AESUiState) {
        activity.updateViewState(value.aesScreenState)
        activity.rvAdapter.updatedNumberOfDocs(value.pdfDocuments.size)
        activity.binding.btnContinue.isEnabled = value.isContinueButtonEnabled
        activity.binding.uploadLayout.continueBtn.isEnabled =
            value.isAesUploadContinueBtnEnabled
    }
}
