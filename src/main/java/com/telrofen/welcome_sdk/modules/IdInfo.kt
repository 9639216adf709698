package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

/**
 * The ID information module: shows the data read from an ID for the user to confirm. Build it with
 * [Builder].
 */
class IdInfo private constructor(
    /** Lets the user correct the data. */
    val isEditableOcr: Boolean,
    val idCategory: IdCategory
) : BaseModule(Modules.ID_INFO) {

    class Builder {
        /**
         * By default the data read from the ID is read-only and belongs to the first ID of the
         * session.
         */
        private var editableOcr = false
        private var idCategory = IdCategory.FIRST

        fun setEditableOcr(editable: Boolean) = apply { this.editableOcr = editable }

        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        fun build() = IdInfo(editableOcr, idCategory)
    }
}
