package com.telrofen.welcome_sdk.results

/**
 * Result of the phone module: the number the user entered, confirmed by a one-time code when the
 * module asks for one.
 */
class PhoneNumberResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val phone: String? = null
) : BaseResult(resultCode, error) {
    /**
     * phone stays null unless the caller passes one, e.g. on error.
     */
    override fun toString(): String {
        return "PhoneNumberResult{resultCode=$resultCode, phone=$phone, error=$error}"
    }
}
