package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

import kotlinx.coroutines.channels.ProducerScope

// Sends the first captured bitmap and closes the channel.
internal class ZoomedCaptureBitmapCallback(private val producerScope: ProducerScope<in Bitmap>) :
    (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        producerScope.trySend(bitmap)
        producerScope.close()
    }
}
