package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import java.io.File

/**
 * The modules whose screen can be recorded, each with the file its recording is written to, the
 * type the recording is uploaded as, and the events reported while it is recorded and uploaded.
 */
enum class ScreenRecordModule(
    /** Name of the recording file in the repository's recordings directory. */
    val fileName: String,
    private val uploadType: String,
    private val startedEvent: Event,
    private val urlReceivedEvent: Event,
    private val uploadFinishedEvent: Event
) {
    /**
     * Recordings of all constants share one directory, so each fileName must be unique or two
     * modules would write and delete the same file.
     */
    FACE_MATCH(
        "face_match_recording.mp4",
        "faceMatch",
        Event.FACE_MATCH_RECORDING_STARTED,
        Event.FACE_MATCH_RECORDING_URL_RECEIVED,
        Event.FACE_MATCH_RECORDING_UPLOADED
    );

    /** The type the recording is uploaded as. */
    fun uploadType(): String = uploadType

    /** The recording's file. */
    fun recordingFile(repository: IncodeWelcomeRepository): File =
        File(repository.screenRecordingsDirectory, fileName)

    /** Deletes the recording, if there is one. */
    fun deleteRecording(repository: IncodeWelcomeRepository) {
        // A missing file is skipped, so calling this when nothing was recorded does nothing.
        val file = recordingFile(repository)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * This returns the same directory that recordingFile resolves file names against.
     */
    companion object {
        /** The directory recordings are written to. */
        @JvmStatic
        fun getOutputPath(repository: IncodeWelcomeRepository): String =
            repository.screenRecordingsDirectory.absolutePath

        /** The event reported when the module's recording starts. */
        @JvmStatic
        fun getEvent(module: ScreenRecordModule): Event = module.startedEvent

        /** The event reported when the upload address of the recording arrives. */
        @JvmStatic
        fun urlReceivedEvent(module: ScreenRecordModule): Event = module.urlReceivedEvent

        /** The event reported when the recording is uploaded. */
        @JvmStatic
        fun uploadFinishedEvent(module: ScreenRecordModule): Event = module.uploadFinishedEvent

        /** Deletes the recordings of every module. */
        @JvmStatic
        fun deleteAllRecordings(repository: IncodeWelcomeRepository) {
            // This loops over every constant, so a recording of any newly added constant is
            // removed here too.
            values().forEach { it.deleteRecording(repository) }
        }
    }
}
