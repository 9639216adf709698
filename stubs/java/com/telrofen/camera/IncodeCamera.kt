package com.telrofen.camera

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stand-in for the camera of the separate camera library (com.telrofen.camera), which can't be
 * had. There is no device behind it: frames (e.g. decoded from image files) are handed to
 * [deliverFrame]; each goes to the [analyzer], whose event is emitted on [analysisEvents], and to
 * [onFrame].
 */
class IncodeCamera(private val analyzer: DocumentAnalyzer) {

    private val mutableState = MutableStateFlow<IncodeCameraState>(IncodeCameraState.NotInitialized)

    /** [IncodeCameraState.Streaming] between [start] and [stop]. */
    val state: StateFlow<IncodeCameraState> = mutableState.asStateFlow()

    private val events = MutableSharedFlow<DocumentAnalysisEvent>(extraBufferCapacity = 16)

    /** The analysis of every delivered frame. */
    val analysisEvents: Flow<DocumentAnalysisEvent> = events.asSharedFlow()

    /** Receives every delivered frame, after its analysis. */
    var onFrame: ((Bitmap) -> Unit)? = null

    fun start() {
        mutableState.value = IncodeCameraState.Streaming
    }

    fun stop() {
        mutableState.value = IncodeCameraState.NotInitialized
    }

    /** Analyses [frame] while the camera is started. */
    fun deliverFrame(frame: Bitmap) {
        if (mutableState.value != IncodeCameraState.Streaming) {
            return
        }
        events.tryEmit(analyzer.analyze(frame))
        onFrame?.invoke(frame)
    }
}
