package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.data.remote.beans.Document

/**
 * What the electronic signature screen shows.
 *
 * @param aesScreenState the step the signature is at
 * @param pdfDocuments the documents to sign, or once signed, the signed documents
 * @param isContinueButtonEnabled whether the user accepted everything the signature needs
 * @param isAesUploadContinueBtnEnabled whether a document to upload was chosen
 * @param downloadDocument whether the signed documents are fetched after signing
 * @param uploadDocument whether the user uploads the document to sign first
 */
internal data class AESUiState(
    val aesScreenState: AESScreenState = AESScreenState.EmptyState,
    val pdfDocuments: List<Document> = emptyList(),
    val isContinueButtonEnabled: Boolean = false,
    val isAesUploadContinueBtnEnabled: Boolean = false,
    val downloadDocument: Boolean = false,
    val uploadDocument: Boolean = false
)
