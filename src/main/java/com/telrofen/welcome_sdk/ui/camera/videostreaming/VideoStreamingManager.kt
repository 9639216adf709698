package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.app.Application
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Starts and stops the server-side recording of the live video stream a capture screen sends
 * through an OpenTok session, so the server keeps a video of the capture.
 */
class VideoStreamingManager @Inject constructor(
    private val application: Application,
    private val repository: IncodeWelcomeRepository
) {
    private val disposables = CompositeDisposable()

    /** The id of the recording running, or null when none runs. */
    var recordingId: String? = null
        private set

    /**
     * Asks the server to record the stream [streamId] of the session [sessionId] under
     * [recordingName]; the recording is known by that name until it is stopped.
     */
    fun startOpenTokStreamRecording(sessionId: String, streamId: String, recordingName: String) {
        // Set before the server answers, so a stop asked meanwhile goes out under this name even
        // if the start fails.
        recordingId = recordingName
        disposables.add(repository.startOpenTokStreamRecording(sessionId, streamId, recordingName)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { VideoStreamingManagerStartOpenTokStreamRecording3.invoke(it) }))
    }

    /** Asks the server to stop the recording running, if any. */
    fun stopOpenTokStreamRecording() {
        val id = recordingId ?: return
        // Cleared before the request, so a second stop sends nothing.
        recordingId = null
        disposables.add(repository.stopOpenTokStreamRecording(id) { }
            .doOnSubscribe { VideoStreamingManagerStopOpenTokStreamRecording1(id).invoke(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ StopOpenTokStreamRecordingCallback.instance.invoke(it) },
                { VideoStreamingManagerStopOpenTokStreamRecording3.INSTANCE.invoke(it) }))
    }

    /** Drops the pending requests. */
    fun release() {
        // clear disposes the pending requests but leaves the manager usable; recordingId is kept.
        disposables.clear()
    }
}
