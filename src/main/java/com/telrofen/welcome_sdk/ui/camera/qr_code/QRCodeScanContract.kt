package com.telrofen.welcome_sdk.ui.camera.qr_code

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/**
 * What the QR code scan screen and its presenter do for each other.
 */
class QRCodeScanContract {

    interface View : BaseView {
        /** Shows the user where the scan stands. */
        fun updateScanState(state: QRScanState)
    }

    /**
     * The presenter also receives the detector's frames, set up in its constructor.
     */
    interface Presenter : BasePresenter {
        /** Sends the text of a QR code found in the camera feed to the server. */
        fun onQrCodeDetected(qrCodeText: String)

        /** Lets the scan look for a QR code again after a failed validation. */
        fun retry()
    }
}
