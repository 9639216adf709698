package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

/**
 * Every field has a default, so a result can be built from only the values known; id exposes _id
 * read-only.
 */
class FaceMatchResultEntity (
    private val _id : Long = 0,
    val faceMatchId : Long = 0,
    val confidence : Double = 0.0,
    val isFaceMatched : Boolean = false,
    val isExistingUser : Boolean = false,
    val existingInterviewId : String = "",
    val isNameMatched : Boolean = false,
    val resultCode : String = "",
    val error: String = "",
) {
    val id: Long get() = _id

    companion object {
        /** Reads the error of the entity in `args[0]`, the one column its DAO reads this way; the ints are not used. */
        @JvmStatic
        fun invokeAccessor(args: Array<Any?>, first: Int, second: Int, third: Int): Any? = (args[0] as FaceMatchResultEntity).error
    }
}
