package com.telrofen.welcome_sdk.ui.id_capture.view

/** Supplies the default top margin ratio. */
internal object TopMarginRatioProvider : () -> Float {
    override fun invoke(): Float = 3.6f
}
