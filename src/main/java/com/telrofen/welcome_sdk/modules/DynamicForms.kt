package com.telrofen.welcome_sdk.modules

/**
 * The dynamic forms module: screens of questions the server defines.
 */
class DynamicForms(val screens: List<Screen>) : BaseModule(Modules.DYNAMIC_FORMS) {

    /** One screen of the form. */
    data class Screen(
        val formTitle: String,
        val isMandatory: Boolean,
        val questions: List<Question>
    ) : java.io.Serializable {

        /** One question and the kind of answer it takes. */
        data class Question(
            val id: String,
            val question: String,
            val inputType: InputType
        ) : java.io.Serializable
    }

    /** The kinds of answer a question takes. */
    enum class InputType {
        /**
         * fromString matches these constant names, so renaming one changes which incoming names
         * map to it.
         */
        TEXT,
        NUMBER,
        EMAIL,
        PHONE,
        DATE,
        YESNO,
        CPF,
        COUNTRY,
        NATIONALITY;

        /**
         * Case is ignored, so "yesno" and "YESNO" both give YESNO. A null or unknown name gives
         * null instead of throwing as valueOf would.
         */
        companion object {
            /**
             * The input type named [name], ignoring case; null when there is none.
             */
            @JvmStatic
            fun fromString(name: String?): InputType? =
                InputType.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
    }
}
