package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.IdCategory

/**
 * The ID processing module: has the server read and validate a captured ID. Build it with
 * [Builder].
 */
class ProcessId private constructor(val idCategory: IdCategory) : BaseModule(Modules.PROCESS_ID) {

    class Builder {
        /**
         * The first ID is processed unless setIdCategory picks another category.
         */
        private var idCategory = IdCategory.FIRST

        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        fun build() = ProcessId(idCategory)
    }
}
