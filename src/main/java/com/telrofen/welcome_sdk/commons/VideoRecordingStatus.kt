package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable
import io.reactivex.subjects.BehaviorSubject

/**
 * Last recording step of each module in this session, so that a step that needs a recording can
 * wait until that recording is on its way to the server.
 */
object VideoRecordingStatus {

    /**
     * The subject starts with an empty map, so verifyRecording checks the current map as soon as
     * it subscribes.
     */
    private val lastEvents =
        BehaviorSubject.createDefault<Map<ScreenRecordModule, VideoRecordingEvent>>(emptyMap())

    @JvmStatic
    @Synchronized
    fun post(event: VideoRecordingEvent) {
        // This read, copy and write is synchronized so that two posts at once cannot lose one
        // update. A later event for a module replaces its earlier one.
        lastEvents.onNext(lastEvents.value.orEmpty() + (event.module to event))
    }

    /** Forgets every module's recording, for a new session. */
    @JvmStatic
    @Synchronized
    fun reset() {
        lastEvents.onNext(emptyMap())
    }

    /**
     * Completes once each of the modules either has no recording or has its upload started.
     */
    @JvmStatic
    fun verifyRecording(modules: List<ScreenRecordModule>): Completable =
        lastEvents
            .filter { events ->
                modules.all { module ->
                    val event = events[module]
                    // A module that never posted counts as done, so an empty list completes at
                    // once. A started recording with no upload event keeps the Completable
                    // waiting.
                    event == null || event is VideoRecordingEvent.VideoRecordingUploadStarted
                }
            }
            .firstOrError()
            .ignoreElement()
}
