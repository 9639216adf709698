package com.telrofen.welcome_sdk.modules

/**
 * The video selfie module: records the user while it captures the face, the ID and the document
 * and asks the voice consent questions. Build it with [Builder].
 */
class VideoSelfie private constructor(
    val showTutorials: Boolean,
    /** What the face in the video is compared with. */
    val selfieMode: SelfieMode,
    val isLivenessEnabled: Boolean,
    /** Captures the ID during the video. */
    val isIdScanEnabled: Boolean,
    /** Captures a document during the video. */
    val isDocumentScanEnabled: Boolean,
    /** Asks random questions the user answers aloud. */
    val isRandomQuestionsEnabled: Boolean,
    val randomQuestionsCount: Int,
    /** Asks the user to give the consent aloud. */
    val isVoiceConsentEnabled: Boolean,
    /** Longest video, in seconds. */
    val maxVideoLength: Int,
    val isEyesClosedCheckEnabled: Boolean,
    val isLensesCheckEnabled: Boolean,
    val isMaskCheckEnabled: Boolean,
    val isBrightnessCheckEnabled: Boolean,
    /** Someone else holds the phone and films the user with the back camera. */
    val isAssistedOnboardingEnabled: Boolean
) : BaseModule(Modules.VIDEO_ONBOARDING) {

    /** What the face in the video is compared with. */
    enum class SelfieMode {
        /** The photo on the ID. */
        FACE_MATCH,

        /** The selfie taken earlier in the flow. */
        SELFIE_MATCH
    }

    class Builder {
        private var showTutorials = true
        /**
         * By default the face is compared with the earlier selfie. FACE_MATCH compares it with the
         * ID photo instead.
         */
        private var selfieMode = SelfieMode.SELFIE_MATCH
        /**
         * By default liveness and ID capture are on, and document capture, random questions and
         * voice consent are off.
         */
        private var livenessEnabled = true
        private var idScanEnabled = true
        private var documentScanEnabled = false
        private var randomQuestionsEnabled = false
        /**
         * Zero by default. The count is kept even while random questions are off, since build
         * passes both values unrelated.
         */
        private var randomQuestionsCount = 0
        private var voiceConsentEnabled = false
        /**
         * The default maximum video length is 60 seconds.
         */
        private var maxVideoLength = DEFAULT_MAX_VIDEO_LENGTH
        private var eyesClosedCheckEnabled = false
        private var lensesCheckEnabled = false
        private var maskCheckEnabled = false
        private var brightnessCheckEnabled = false
        private var assistedOnboardingEnabled = false

        fun setShowTutorials(showTutorials: Boolean) = apply { this.showTutorials = showTutorials }

        fun setSelfieMode(selfieMode: SelfieMode) = apply { this.selfieMode = selfieMode }

        fun setLivenessEnabled(enabled: Boolean) = apply { this.livenessEnabled = enabled }

        fun setIdScanEnabled(enabled: Boolean) = apply { this.idScanEnabled = enabled }

        fun setDocumentScanEnabled(enabled: Boolean) = apply { this.documentScanEnabled = enabled }

        fun setRandomQuestionsEnabled(enabled: Boolean) = apply { this.randomQuestionsEnabled = enabled }

        fun setRandomQuestionsCount(count: Int) = apply { this.randomQuestionsCount = count }

        fun setVoiceConsentEnabled(enabled: Boolean) = apply { this.voiceConsentEnabled = enabled }

        fun setMaxVideoLength(seconds: Int) = apply { this.maxVideoLength = seconds }

        fun setEyesClosedCheckEnabled(enabled: Boolean) = apply { this.eyesClosedCheckEnabled = enabled }

        fun setLensesCheckEnabled(enabled: Boolean) = apply { this.lensesCheckEnabled = enabled }

        fun setMaskCheckEnabled(enabled: Boolean) = apply { this.maskCheckEnabled = enabled }

        fun setBrightnessCheckEnabled(enabled: Boolean) = apply { this.brightnessCheckEnabled = enabled }

        /**
         * This setter takes no argument, so assisted onboarding can be turned on but the same
         * Builder cannot turn it back off.
         */
        fun setAssistedOnboardingEnabled() = apply { this.assistedOnboardingEnabled = true }

        /**
         * Arguments are positional and many neighbouring ones are Booleans, so their order must
         * match the constructor's exactly.
         */
        fun build() = VideoSelfie(
            showTutorials, selfieMode, livenessEnabled, idScanEnabled, documentScanEnabled,
            randomQuestionsEnabled, randomQuestionsCount, voiceConsentEnabled, maxVideoLength,
            eyesClosedCheckEnabled, lensesCheckEnabled, maskCheckEnabled, brightnessCheckEnabled,
            assistedOnboardingEnabled
        )
    }

    private companion object {
        const val DEFAULT_MAX_VIDEO_LENGTH = 60
    }
}
