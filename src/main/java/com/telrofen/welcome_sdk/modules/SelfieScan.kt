package com.telrofen.welcome_sdk.modules

import androidx.annotation.DrawableRes
import com.telrofen.welcome_sdk.CameraFacing

/**
 * The selfie capture module: which camera to use, which face checks to run and how the selfie is
 * processed. Build it with [Builder].
 */
class SelfieScan private constructor(
    /** Shows the selfie tutorial before the camera opens. */
    val showTutorials: Boolean,
    /** Waits for the tutorial to finish before the capture may start. */
    val waitForTutorials: Boolean,
    /** Logo shown on the capture screen; null keeps the default one. */
    @DrawableRes val logo: Int?,
    /** The camera to capture with. */
    val cameraFacing: CameraFacing,
    /** Enrolls the face in the session or logs in with it. */
    val mode: Mode,
    /** Where the liveness of the face is judged. */
    val livenessDetectionMode: LivenessDetectionMode,
    /** Minimum brightness a frame needs. */
    val brightnessThreshold: Float,
    val isLensesCheckEnabled: Boolean,
    val isMaskCheckEnabled: Boolean,
    val isEyesClosedCheckEnabled: Boolean,
    val isBrightnessCheckEnabled: Boolean,
    /** Streams the camera frames to the server while capturing. */
    val isStreamFramesEnabled: Boolean,
    /** Seconds of automatic capture before manual capture is offered. */
    val autoCaptureTimeout: Int,
    /** Capture attempts allowed before the module gives up. */
    val captureAttempts: Int
) : BaseModule(Modules.SELFIE) {

    /** What the selfie is used for. */
    enum class Mode {
        /** Adds the face to the session. */
        ENROLL,

        /** Identifies an enrolled customer by the face. */
        LOGIN,

        /** Recognizes the face against the faces trained on the device. */
        FACE_RECOGNITION,

        /** Checks whether the face wears a mask. */
        MASK_RECOGNITION,

        /** Checks that the face is live. */
        LIVE,

        /** Captures the face without checks. */
        NONE,

        /** Checks the liveness of the face only. */
        LIVENESS,

        /** Logs a customer in by the face. */
        FACE_LOGIN,

        /** Captures the face and ends the step. */
        CAPTURE_AND_STEP_FINISHED;

        companion object {
            /**
             * The Builder starts from this value, so changing it changes the mode of every Builder
             * that never calls setMode.
             */
            @JvmStatic
            fun getDefault(): Mode = ENROLL
        }
    }

    /** Where a login selfie is authenticated. */
    enum class FaceAuthMode {
        SERVER,
        LOCAL,

        /** Locally first, then confirmed on the server. */
        HYBRID,

        /** Locally, with the lighter checks only. */
        LITE,

        /** On the client device. */
        CLIENT,

        /** On the server, in real time, from the frames sent as images. */
        REALTIME_IMAGES,

        /** On the server, in real time, from a stream of the camera. */
        REALTIME_STREAM
    }

    /** Where the face is recognized. */
    enum class FaceRecognitionMode {
        LOCAL,
        SERVER;

        companion object {
            /**
             * FaceRecognitionMode is not a field of SelfieScan, so this default is not applied by
             * the Builder.
             */
            @JvmStatic
            fun getDefault(): FaceRecognitionMode = SERVER
        }
    }

    /** Where the liveness of the face is judged. */
    enum class LivenessDetectionMode {
        LOCAL,
        SERVER;

        companion object {
            @JvmStatic
            fun getDefault(): LivenessDetectionMode = SERVER
        }
    }

    class Builder {
        private var showTutorials = true
        private var waitForTutorials = false
        /**
         * Null keeps the default logo. setLogo takes a non-null Int, so once a logo is set, the
         * same Builder cannot clear it back to null.
         */
        private var logo: Int? = null
        private var cameraFacing = CameraFacing.FRONT
        private var mode = Mode.getDefault()
        private var livenessDetectionMode = LivenessDetectionMode.getDefault()
        /**
         * The threshold of 50 is kept even while the brightness check is off. build passes both
         * values without relating them.
         */
        private var brightnessThreshold = DEFAULT_BRIGHTNESS_THRESHOLD
        /**
         * All four face checks start off and must each be enabled.
         */
        private var lensesCheckEnabled = false
        private var maskCheckEnabled = false
        private var eyesClosedCheckEnabled = false
        private var brightnessCheckEnabled = false
        private var streamFramesEnabled = false
        private var autoCaptureTimeout = DEFAULT_AUTO_CAPTURE_TIMEOUT
        private var captureAttempts = DEFAULT_CAPTURE_ATTEMPTS

        fun setShowTutorials(showTutorials: Boolean) = apply { this.showTutorials = showTutorials }

        fun setWaitForTutorials(waitForTutorials: Boolean) = apply { this.waitForTutorials = waitForTutorials }

        fun setLogo(@DrawableRes logo: Int) = apply { this.logo = logo }

        fun setCameraFacing(cameraFacing: CameraFacing) = apply { this.cameraFacing = cameraFacing }

        fun setMode(mode: Mode) = apply { this.mode = mode }

        fun setLivenessDetectionMode(mode: LivenessDetectionMode) = apply { this.livenessDetectionMode = mode }

        fun setBrightnessThreshold(threshold: Float) = apply { this.brightnessThreshold = threshold }

        fun setLensesCheckEnabled(enabled: Boolean) = apply { this.lensesCheckEnabled = enabled }

        fun setMaskCheckEnabled(enabled: Boolean) = apply { this.maskCheckEnabled = enabled }

        fun setEyesClosedCheckEnabled(enabled: Boolean) = apply { this.eyesClosedCheckEnabled = enabled }

        fun setBrightnessCheckEnabled(enabled: Boolean) = apply { this.brightnessCheckEnabled = enabled }

        fun setStreamFramesEnabled(enabled: Boolean) = apply { this.streamFramesEnabled = enabled }

        fun setAutoCaptureTimeout(seconds: Int) = apply { this.autoCaptureTimeout = seconds }

        fun setCaptureAttempts(attempts: Int) = apply { this.captureAttempts = attempts }

        /**
         * Arguments are positional and many neighbouring ones are Booleans, so their order must
         * match the constructor's exactly.
         */
        fun build() = SelfieScan(
            showTutorials, waitForTutorials, logo, cameraFacing, mode, livenessDetectionMode,
            brightnessThreshold, lensesCheckEnabled, maskCheckEnabled, eyesClosedCheckEnabled,
            brightnessCheckEnabled, streamFramesEnabled, autoCaptureTimeout, captureAttempts
        )
    }

    private companion object {
        const val DEFAULT_BRIGHTNESS_THRESHOLD = 50f
        /**
         * The selfie gets 16 seconds of automatic capture instead of IdScan's 60, with the same 3
         * attempts.
         */
        const val DEFAULT_AUTO_CAPTURE_TIMEOUT = 16
        const val DEFAULT_CAPTURE_ATTEMPTS = 3
    }
}
