package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Row of the document scan result table: what the backend returned for an uploaded document.
 *
 * @param id primary key, 0 to let the database assign one
 * @param timestamp id of the document scan the result belongs to
 * @param isSuccess whether the upload succeeded
 * @param metadata fields read from the document
 * @param addressMetadata address fields read from an address statement
 * @param label error message, empty when the upload succeeded
 */
class DocumentScanResultEntity(
    val id: Long,
    val timestamp: Long,
    private val isSuccess: Boolean,
    val documentType: DocumentType?,
    val metadata: Map<String, String>?,
    private val addressMetadata: Map<String, String>?,
    val label: String?
) {
    /** A failed upload of the document scan [documentScanId], with its error [message]. */
    constructor(documentScanId: Long, documentType: DocumentType?, message: String?) :
        this(0L, documentScanId, false, documentType, emptyMap(), emptyMap(), message)

    /**
     * Outside the class, decodeField is the only way to read the private isSuccess and
     * addressMetadata. The secondary constructor stores empty maps rather than null.
     */
    companion object {
        /**
         * Reads a column value of the entity in `args[0]`: the success flag when [first] and
         * [second] add up to 0, else the address fields. [third] is not used.
         */
        @JvmStatic
        fun decodeField(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            val entity = args[0] as DocumentScanResultEntity
            // Only the sum is checked: (0, 0) and (1, -1) give the success flag, and any other sum
            // gives the address fields.
            return if (first + second == 0) entity.isSuccess else entity.addressMetadata
        }
    }
}
