/*
 * Delivers one bitmap from the view model's frame analyzer into a producer channel, then detaches
 * the analyzer callback once the channel is done.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ManualCaptureProducer(private val model: IdCaptureViewModel) {

    // Emits the next analyzed frame once, then closes the channel.
    suspend fun produce(scope: ProducerScope<Bitmap>) {
        model.frameAnalyzerWrapper.setOnBitmapCallback { bitmap ->
            scope.channel.trySend(bitmap)
            scope.channel.close()
        }
        scope.awaitClose {
            // Runs when the channel closes or the collector cancels, so the analyzer stops calling
            // into a closed channel.
            model.frameAnalyzerWrapper.setOnBitmapCallback(null)
        }
    }
}
