package com.telrofen.welcome_sdk.modules

/**
 * The advanced electronic signature module: signs the session's documents. Build it with
 * [Builder].
 */
class AES private constructor(
    /** Lets the user upload the document to sign. */
    val isUploadDocument: Boolean,
    /** Lets the user download the signed document. */
    val isDownloadDocument: Boolean
) : BaseModule(Modules.AES) {

    /**
     * Both options default to false, so build() without setters allows neither upload nor
     * download.
     */
    class Builder {
        private var uploadDocument = false
        private var downloadDocument = false

        fun setUploadDocument(uploadDocument: Boolean) = apply { this.uploadDocument = uploadDocument }

        fun setDownloadDocument(downloadDocument: Boolean) = apply { this.downloadDocument = downloadDocument }

        /**
         * AES keeps the default check, so any module order is accepted.
         */
        fun build() = AES(uploadDocument, downloadDocument)
    }
}
