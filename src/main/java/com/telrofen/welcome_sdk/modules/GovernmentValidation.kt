/*
 * Configures the government ID validation module, whose one option skips its animation state, and
 * checks its place in the module list against the selfie, ID and QR scan modules.
 */
package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

class GovernmentValidation(
    /**
     * Set [Builder.setSkipAnimation] value to true to skip the GovernmentID animation state.
     */
    val skipAnimation: Boolean = false
): BaseModule(Modules.INE_VALIDATION) {

    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
        verifyAddAndProcessDataNotAfterApprove(modules)
        verifyIfAfter(modules, Modules.SELFIE)
        verifyIfAfterEither(modules, Modules.ID, Modules.QR_SCAN)
    }

    class Builder {
        private var skipAnimation = false
        fun setSkipAnimation(skipAnimation: Boolean) = apply { this.skipAnimation = skipAnimation }
        /**
         * Without a call to setSkipAnimation this builds with skipAnimation false, the same as the
         * constructor default.
         */
        fun build() = GovernmentValidation(skipAnimation)
    }
}
