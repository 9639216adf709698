package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * The document capture module: captures a document of the given type, such as a proof of address.
 * Build it with [Builder].
 */
class DocumentScan private constructor(
    val showTutorials: Boolean,
    val documentType: DocumentType
) : BaseModule(Modules.DOCUMENT_CAPTURE) {

    class Builder {
        private var showTutorials = true
        /**
         * Without calls to the setters, the module captures an address statement and shows its
         * tutorials.
         */
        private var documentType = DocumentType.ADDRESS_STATEMENT

        fun setShowTutorials(showTutorials: Boolean) = apply { this.showTutorials = showTutorials }

        fun setDocumentType(documentType: DocumentType) = apply { this.documentType = documentType }

        fun build() = DocumentScan(showTutorials, documentType)
    }
}
