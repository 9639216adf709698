package com.telrofen.welcome_sdk.modules

/**
 * The business verification module: the user enters the business data the server checks. Build it
 * with [Builder].
 */
class EKYB private constructor(
    val showBusinessName: Boolean,
    val showAddress: Boolean,
    val showTaxId: Boolean
) : BaseModule(Modules.EKYB) {

    /**
     * Every field is shown unless its setter turns it off. build uses the values as they stand
     * when it is called.
     */
    class Builder {
        private var showBusinessName = true
        private var showAddress = true
        private var showTaxId = true

        fun setShowBusinessName(show: Boolean) = apply { this.showBusinessName = show }

        fun setShowAddress(show: Boolean) = apply { this.showAddress = show }

        fun setShowTaxId(show: Boolean) = apply { this.showTaxId = show }

        fun build() = EKYB(showBusinessName, showAddress, showTaxId)
    }
}
