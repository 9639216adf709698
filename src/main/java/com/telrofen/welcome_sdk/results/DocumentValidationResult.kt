package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Result of the document capture module: the captured file and, for documents the server reads,
 * the data it returned for that document type.
 */
class DocumentValidationResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null
) : BaseResult(resultCode, error) {

    /** Path of the captured document. */
    @JvmField
    var documentPath: String? = null

    /** MIME type of the captured document. */
    @JvmField
    var mimeType: String? = null

    /** Type of the document whose data is held in [documentData]. */
    var documentType: DocumentType? = null
        /**
         * Only setResult writes this, so type and data always change together.
         */
        private set

    /** What the server returned for the document, e.g. the OCR data of an address statement. */
    var documentData: Any? = null
        /**
         * Written only by setResult, together with documentType.
         */
        private set

    /** Stores the data the server returned for a document of the given type. */
    fun setResult(documentType: DocumentType, documentData: Any?) {
        // Both fields are replaced together, even when documentData is null.
        this.documentType = documentType
        this.documentData = documentData
    }

    /**
     * Leaves out documentData, which can be any object the server returned.
     */
    override fun toString(): String {
        return ("DocumentValidationResult{" +
                "resultCode=" + resultCode +
                ", documentType=" + documentType +
                ", documentPath=" + documentPath +
                ", mimeType=" + mimeType +
                '}')
    }
}
