/*
 * When invoked, detaches the bitmap callback from the model's frame analyzer wrapper.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

internal class ZoomedCaptureClearCallback(private val model: IdCaptureViewModel) : () -> Unit {
    override fun invoke() {
        model.frameAnalyzerWrapper.onBitmapCallback = null
    }

}
