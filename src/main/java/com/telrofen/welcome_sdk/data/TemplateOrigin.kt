package com.telrofen.welcome_sdk.data

/**
 * Where a biometric template request comes from.
 */
enum class TemplateOrigin(private val origin: String) {
    APPROVE("approve"),
    FACE_LOGIN("faceLogin");

    /** The value sent to the backend. */
    fun value(): String = origin

    /** Java-friendly shortcuts for the origin values. */
    object Kind {
        @JvmStatic
        fun faceLogin(): String = FACE_LOGIN.value()
    }
}
