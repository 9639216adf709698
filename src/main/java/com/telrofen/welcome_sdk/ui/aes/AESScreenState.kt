/*
 * Lists every state of the AES screen as one sealed hierarchy, so a when over them can be
 * exhaustive. The states describing a call in progress, such as FetchingSignedDocuments or
 * UploadingDocument, also implement LastAPICallState, which lets NoInternetConnection hold one of
 * them.
 */
package com.telrofen.welcome_sdk.ui.aes

internal sealed class AESScreenState {
    object FetchingUnsignedDocuments : AESScreenState(), LastAPICallState

    object FetchingUnsignedDocumentsFailed : AESScreenState()

    object FetchingSignedDocuments : AESScreenState(), LastAPICallState

    object FetchingSignedDocumentsFailed : AESScreenState()

    object EmptyState : AESScreenState()

    object UnsignedDocumentsFetched : AESScreenState()

    object SigningDocument : AESScreenState(), LastAPICallState

    object SigningFailed : AESScreenState()

    object SigningSuccess : AESScreenState()

    object SignedDocumentsFetched : AESScreenState()

    object UploadDocument : AESScreenState()

    object UploadingDocument : AESScreenState(), LastAPICallState

    object UploadingSuccess : AESScreenState()

    object UploadingFailed : AESScreenState()

    object GeneratingUploadLink : AESScreenState(), LastAPICallState

    object GeneratingUploadLinkSuccess : AESScreenState()

    object GeneratingUploadLinkFailed : AESScreenState()

    /**
     * Unlike the other states this is a class rather than an object, so each instance carries its
     * own lastAPICall value.
     */
    class NoInternetConnection(val lastAPICall: LastAPICallState) : AESScreenState()
}
