package com.telrofen.welcome_sdk.modules

import android.os.Parcelable
import com.telrofen.welcome_sdk.IdCategory
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The ID capture module: which document to scan, which sides, and how the capture behaves.
 * Build it with [Builder].
 */
class IdScan private constructor(
    /** Shows the capture tutorials before the camera opens. */
    val showIdTutorials: Boolean,
    /** The document to scan; null lets the user choose. */
    val idType: IdType?,
    /** First or second ID of the session. */
    val idCategory: IdCategory,
    /** The sides to scan. */
    val scanStep: ScanStep,
    /** Rejects a front side shown when the back is asked for. */
    val isEnabledFrontShownAsBackCheck: Boolean,
    /** Rejects a back side shown when the front is asked for. */
    val isEnabledBackShownAsFrontCheck: Boolean,
    /** Streams the camera frames to the server while capturing. */
    val isStreamFramesEnabled: Boolean,
    /** Seconds of automatic capture before manual capture is offered. */
    val autoCaptureTimeout: Int,
    /** Capture attempts allowed before the module gives up. */
    val captureAttempts: Int,
    /** How the automatic capture is shown to the user. */
    val autocaptureUXMode: AutocaptureUXMode
) : BaseModule(Modules.ID) {

    /** The document types the module can scan. */
    enum class IdType {
        ID,
        PASSPORT
    }

    /** The sides of the document to scan. */
    enum class ScanStep {
        FRONT,
        BACK,
        BOTH
    }

    /**
     * How the automatic capture is shown: the capture fires after the document has been held still
     * for [duration] seconds.
     */
    @Parcelize
    data class AutocaptureUXMode(val duration: Int) : Parcelable, Serializable

    class Builder {
        private var showIdTutorials = true
        /**
         * Null by default, so the user chooses between ID and passport. setIdType(null) restores
         * that choice after a type was set.
         */
        private var idType: IdType? = null
        private var idCategory = IdCategory.FIRST
        /**
         * Both sides are scanned by default, and the front-as-back and back-as-front checks start
         * off.
         */
        private var scanStep = ScanStep.BOTH
        private var enableFrontShownAsBackCheck = false
        private var enableBackShownAsFrontCheck = false
        private var streamFramesEnabled = false
        private var autoCaptureTimeout = DEFAULT_AUTO_CAPTURE_TIMEOUT
        private var captureAttempts = DEFAULT_CAPTURE_ATTEMPTS
        /**
         * No setter changes this, so every built IdScan has a duration of
         * DEFAULT_AUTO_CAPTURE_DURATION, which is 3 seconds.
         */
        private var autocaptureUXMode = AutocaptureUXMode(DEFAULT_AUTO_CAPTURE_DURATION)

        fun setShowIdTutorials(showIdTutorials: Boolean) = apply { this.showIdTutorials = showIdTutorials }

        fun setIdType(idType: IdType?) = apply { this.idType = idType }

        fun setIdCategory(idCategory: IdCategory) = apply { this.idCategory = idCategory }

        fun setScanStep(scanStep: ScanStep) = apply { this.scanStep = scanStep }

        fun setEnableFrontShownAsBackCheck(enabled: Boolean) = apply { this.enableFrontShownAsBackCheck = enabled }

        fun setEnableBackShownAsFrontCheck(enabled: Boolean) = apply { this.enableBackShownAsFrontCheck = enabled }

        fun setStreamFramesEnabled(enabled: Boolean) = apply { this.streamFramesEnabled = enabled }

        /**
         * Stored as given, in seconds. If it is never set, the default of 60 applies.
         */
        fun setAutoCaptureTimeout(seconds: Int) = apply { this.autoCaptureTimeout = seconds }

        fun setCaptureAttempts(attempts: Int) = apply { this.captureAttempts = attempts }

        /**
         * Arguments are positional and several adjacent ones are Booleans, so their order must
         * match the constructor's exactly.
         */
        fun build() = IdScan(
            showIdTutorials, idType, idCategory, scanStep, enableFrontShownAsBackCheck,
            enableBackShownAsFrontCheck, streamFramesEnabled, autoCaptureTimeout, captureAttempts,
            autocaptureUXMode
        )
    }

    /**
     * Defaults are 60 seconds of automatic capture, 3 attempts and a 3-second hold. Being private,
     * they reach callers only through an unconfigured Builder.
     */
    private companion object {
        const val DEFAULT_AUTO_CAPTURE_TIMEOUT = 60
        const val DEFAULT_CAPTURE_ATTEMPTS = 3
        const val DEFAULT_AUTO_CAPTURE_DURATION = 3
    }
}
