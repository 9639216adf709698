package com.telrofen.welcome_sdk.commons.utils

import android.app.Activity
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Sends analytics events of the onboarding to the server, in the background; a failure is only
 * logged.
 */
object EventUtils {

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules?) {
        // The screen is the repository's current one, read when this is called.
        send(repository, event.value, module, repository.currentScreenName, null)
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, eventType: Event, module: Modules?, screenName: ScreenName?) {
        send(repository, eventType.value, module, screenName, null)
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, eventType: Event, module: Modules?, details: Map<String, Any>?) {
        // Events sent with details carry no screen name.
        send(repository, eventType.value, module, null, details)
    }

    /** Sends an event given by its name, e.g. one that a screen builds itself. */
    @JvmStatic
    fun supportSendEvent(repository: IncodeWelcomeRepository, eventName: String, module: Modules?, params: Map<String, Any>?) {
        send(repository, eventName, module, null, params)
    }

    /** Sends an event for the given interview, not the current session's. */
    @JvmStatic
    fun sendEventUsingCustomToken(
        interviewId: String,
        repository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        params: Map<String, Any>?
    ) {
        // Unlike send(), this adds no timestamp and no screen name, and params go as given.
        val interviewEvent = InterviewEvent(event.value, module?.name, null, params)
        val events = listOf(interviewEvent)
        // Sent under the given interview's id rather than the current session's.
        repository.sendEvents(interviewId, events)
            .subscribeOn(Schedulers.io())
            .subscribe(SendEventsLambda(events), SendEventsCallback(events))
    }

    @JvmStatic
    fun sendScreenOpened(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?) {
        send(repository, Event.ON_START.value, module, screenName, null)
    }

    @JvmStatic
    fun sendScreenClosed(repository: IncodeWelcomeRepository, screenName: ScreenName, module: Modules?) {
        send(repository, Event.ON_STOP.value, module, screenName, null)
    }

    /** The user went on from the current screen. */
    @JvmStatic
    fun sendContinueEvent(repository: IncodeWelcomeRepository, activity: Activity) {
        send(repository, EVENT_CONTINUE, null, repository.currentScreenName, null)
    }

    /** A tutorial screen was shown. */
    @JvmStatic
    fun sendTutorialShownEvent(repository: IncodeWelcomeRepository, activity: Activity) {
        send(repository, EVENT_TUTORIAL_SHOWN, null, repository.currentScreenName, null)
    }

    /** A tutorial screen for the given kind of ID was shown. */
    @JvmStatic
    fun sendTutorialShownEvent(repository: IncodeWelcomeRepository, activity: Activity, idCategory: Any?) {
        send(
            repository, EVENT_TUTORIAL_SHOWN, null, repository.currentScreenName,
            idCategory?.let { hashMapOf<String, Any>(PARAM_ID_CATEGORY to it.toString()) }
        )
    }

    /** The frame logs of a capture, as JSON. */
    @JvmStatic
    fun sendFrameLogsEvent(repository: IncodeWelcomeRepository, module: Modules?, logs: String) {
        // The logs text goes under the LOGS key. No screen name is attached.
        send(repository, EVENT_FRAME_LOGS, module, null, hashMapOf<String, Any>(EventValues.LOGS.value to logs))
    }

    /** An ID side was detected by the camera. */
    @JvmStatic
    fun sendIdDetectedEvent(repository: IncodeWelcomeRepository, showCloseButton: Boolean, eventName: String) {
        send(repository, eventName, Modules.ID, repository.currentScreenName, null)
    }

    /** The capture switched to manual; [states] are the checks that kept failing. */
    @JvmStatic
    fun sendSwitchToManualCaptureEvent(
        repository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        states: Collection<String>
    ) {
        send(
            repository, event.value, module, repository.currentScreenName,
            hashMapOf<String, Any>(EventValues.ERROR_STATES.value to states.toList())
        )
    }

    /** The sequence of check results of a video selfie capture. */
    @JvmStatic
    fun sendVideoSelfieProcessingEvent(
        repository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        states: Collection<String>
    ) {
        send(
            repository, event.value, module, repository.currentScreenName,
            hashMapOf<String, Any>(EventValues.ERROR_STATES.value to states.toList())
        )
    }

    /** Size of the video about to be uploaded and whether it has sound. */
    @JvmStatic
    fun sendVideoUploadMetadataEvents(
        repository: IncodeWelcomeRepository,
        videoAndResponse: androidx.core.util.Pair<File?, *>,
        hasAudio: Boolean
    ) {
        // A null file throws here, on the caller's thread, before anything is sent.
        val video = videoAndResponse.first!!
        // The size is File.length() in bytes, which is 0 for a file that does not exist.
        send(
            repository, EVENT_VIDEO_UPLOAD_METADATA, Modules.VIDEO_ONBOARDING, repository.currentScreenName,
            hashMapOf<String, Any>(PARAM_VIDEO_SIZE to video.length(), PARAM_HAS_AUDIO to hasAudio)
        )
    }

    /** Event name of a selfie check result, for the list of checks a capture went through. */
    @JvmStatic
    fun faceProcessingStateToEvent(state: FaceProcessingUtils.FaceProcessingState?): String? =
        state?.name

    /** Event name of an ID check result, for the list of checks a capture went through. */
    @JvmStatic
    fun validationStateToEvent(state: Enum<*>?): String? = state?.name

    private fun send(
        repository: IncodeWelcomeRepository,
        eventName: String,
        module: Modules?,
        screenName: ScreenName?,
        params: Map<String, Any>?
    ) {
        // A fresh map, so the caller's params are never changed. The timestamp goes in after them,
        // so it overwrites a caller's value under the same key.
        val payload = HashMap<String, Any>()
        params?.let { payload.putAll(it) }
        payload[EventValues.TIMESTAMP.value] = System.currentTimeMillis()
        val events = listOf(InterviewEvent(eventName, module?.name, screenName?.name, payload))
        // Runs on the io scheduler, so this call returns at once and never waits on the request.
        repository.sendEvents(events)
            .subscribeOn(Schedulers.io())
            .subscribe(SendEventsLambda(events), SendEventsCallback(events))
    }

    private const val EVENT_CONTINUE = "continue"
    private const val EVENT_TUTORIAL_SHOWN = "tutorialShown"
    private const val EVENT_FRAME_LOGS = "frameLogs"
    private const val EVENT_VIDEO_UPLOAD_METADATA = "videoUploadMetadata"
    private const val PARAM_ID_CATEGORY = "idCategory"
    private const val PARAM_VIDEO_SIZE = "videoSize"
    private const val PARAM_HAS_AUDIO = "hasAudio"
}
