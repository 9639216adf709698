package com.telrofen.welcome_sdk.results

/**
 * The ID data the user confirmed on the ID information screen.
 */
class IdInfoResult @JvmOverloads constructor(
    @JvmField val name: String? = null,
    @JvmField val dateOfBirth: String? = null,
    @JvmField val sex: String? = null,
    @JvmField val address: String? = null,
    @JvmField val documentNumber: String? = null,
    @JvmField val expiryDate: String? = null,
    resultCode: ResultCode = ResultCode.SUCCESS
) : BaseResult(resultCode) {
    override fun toString(): String {
        return ("IdInfoResult{name=" + name + ", dateOfBirth=" + dateOfBirth + ", sex=" + sex +
                ", address=" + address + ", documentNumber=" + documentNumber +
                ", expiryDate=" + expiryDate + ", resultCode=" + resultCode + '}')
    }
}
