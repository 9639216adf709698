package com.telrofen.welcome_sdk.modules

/**
 * The NFC module: reads the chip of an ID. Build it with [Builder].
 */
class NfcScan private constructor(
    /** Asks the user to confirm the ID shows the NFC symbol. */
    val showNfcSymbolConfirmationScreen: Boolean,
    /** Sends the chip data to the server. */
    val isProcessNfcData: Boolean,
    /** Shows the data the chip is read with for the user to confirm. */
    val showInitialDataConfirmationScreen: Boolean
) : BaseModule(Modules.NFC_SCAN) {

    class Builder {
        /**
         * The NFC symbol screen and sending the chip data are on by default, and the initial data
         * confirmation screen is off.
         */
        private var showNfcSymbolConfirmationScreen = true
        private var processNfcData = true
        private var showInitialDataConfirmationScreen = false

        fun setShowNfcSymbolConfirmationScreen(show: Boolean) = apply { this.showNfcSymbolConfirmationScreen = show }

        fun setProcessNfcData(process: Boolean) = apply { this.processNfcData = process }

        fun setShowInitialDataConfirmationScreen(show: Boolean) = apply { this.showInitialDataConfirmationScreen = show }

        /**
         * All three arguments are Booleans, so their order must match the constructor's.
         */
        fun build() = NfcScan(showNfcSymbolConfirmationScreen, processNfcData, showInitialDataConfirmationScreen)
    }
}
