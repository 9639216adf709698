package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Row of the document scan table: a document captured during a delayed onboarding.
 *
 * @param id primary key, 0 to let the database assign one
 * @param folderId folder the captured files are kept in
 * @param documentType kind of document
 * @param documentPath path of the captured image, null once the file was deleted
 * @param token session token the document is uploaded with; not stored in the table
 * @param isDataSaved whether the upload result was saved; not stored in the table
 */
data class DocumentScanEntity @JvmOverloads constructor(
    val id: Long,
    val folderId: String?,
    val documentType: DocumentType?,
    val documentPath: String?,
    val isFrontScanSuccessful: Boolean,
    val isBackScanSuccessful: Boolean,
    val token: String? = null,
    val isDataSaved: Boolean = false
) {
    /** Path of the captured image. */
    val filePath: String?
        get() = documentPath

    /** Path of the captured image. */
    val imagePath: String?
        get() = documentPath

    /** A copy pointing at another image [path]; null clears it. */
    fun withDocumentPath(path: String?): DocumentScanEntity = copy(documentPath = path)

    /**
     * Example for copyWithDefaults: a mask of 9 sets bits 0 and 3, so the copy keeps the entity's
     * id and document path and takes the other four values from the arguments. token and
     * isDataSaved always stay the entity's own, whatever the mask.
     */
    companion object {
        /**
         * Copy of [entity] with the given values, except that each value whose bit is set in
         * [defaultsMask] (bit 0 for the id through bit 5 for the back side flag) keeps the
         * entity's own.
         */
        @JvmStatic
        fun copyWithDefaults(
            entity: DocumentScanEntity,
            id: Long,
            folderId: String?,
            documentType: DocumentType?,
            documentPath: String?,
            isFrontScanSuccessful: Boolean,
            isBackScanSuccessful: Boolean,
            defaultsMask: Int
        ): DocumentScanEntity = entity.copy(
            id = if (defaultsMask and 1 != 0) entity.id else id,
            folderId = if (defaultsMask and 2 != 0) entity.folderId else folderId,
            documentType = if (defaultsMask and 4 != 0) entity.documentType else documentType,
            documentPath = if (defaultsMask and 8 != 0) entity.documentPath else documentPath,
            isFrontScanSuccessful = if (defaultsMask and 16 != 0) entity.isFrontScanSuccessful else isFrontScanSuccessful,
            isBackScanSuccessful = if (defaultsMask and 32 != 0) entity.isBackScanSuccessful else isBackScanSuccessful
        )

        /**
         * Reads a column value of the entity in `args[0]`: the document type when [first] and
         * [second] add up to 1, else the document path. [third] is not used.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            // args must hold a DocumentScanEntity at index 0. Anything else throws
            // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
            val entity = args[0] as DocumentScanEntity
            // Only the sum is checked: (1, 0), (0, 1) and (3, -2) all give the document type,
            // while (0, 0) or (2, 5) give the path.
            return if (first + second == 1) entity.documentType else entity.documentPath
        }
    }
}
