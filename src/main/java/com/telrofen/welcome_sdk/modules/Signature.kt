package com.telrofen.welcome_sdk.modules

/**
 * The signature module: the user signs on the screen. Build it with [Builder].
 */
class Signature private constructor() : BaseModule(Modules.SIGNATURE) {

    /**
     * This module has no options, and build always returns a new Signature.
     */
    class Builder {
        fun build() = Signature()
    }
}
