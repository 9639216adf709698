package com.telrofen.welcome_sdk.ui.signature_form.base

import com.telrofen.welcome_sdk.results.SignatureResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the signature screen and its presenter offer each other.
 */
interface BaseSignatureFormContract {

    interface View : BaseView {
        /** Shows the progress and stops the drawing while the signature is sent. */
        fun showLoading(loading: Boolean)
    }

    interface Presenter : BasePresenter {
        /** Sends the drawn signature, stored as [signatureImage], and publishes the result. */
        fun submitSignature(signatureImage: java.io.File)

        /**
         * Publishes on the signature bus. The screen also uses this to report cancellation.
         */
        fun publishResult(result: SignatureResult)
    }
}
