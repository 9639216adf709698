package com.telrofen.welcome_sdk.data.remote.beans;

import com.telrofen.welcome_sdk.modules.EKYC;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.MachineLearningConsent;

import org.json.JSONObject;

/**
 * Configuration of one module of a flow, as the backend's flow configuration sets it. Each module
 * that takes settings has its own subclass; {@link #fromJson} picks it by the module's name.
 */
public abstract class ModuleConfiguration {

    /**
     * The configuration of the module named {@code moduleName} read from {@code json}, or null
     * when the module takes no settings.
     */
    public static ModuleConfiguration fromJson(String moduleName, JSONObject json) {
        // Null gives null, as an unknown name does.
        if (moduleName == null) {
            return null;
        }
        // A missing configuration is read as an empty object, so every setting takes its default.
        // A named module therefore always gets a configuration; ADDRESS ignores the JSON.
        JSONObject config = json != null ? json : new JSONObject();
        // Names are matched exactly and case-sensitively: "id" gives null, not an
        // IdCaptureConfiguration.
        switch (moduleName) {
            case "ID":
                return new IdCaptureConfiguration(config);
            case "ID_INFO":
                return new IdInfoConfiguration(config);
            case "SELFIE":
                return new SelfieConfiguration(config);
            case "FACE_MATCH":
                return new FaceMatchConfiguration(config);
            case "VIDEO_ONBOARDING":
                return new VideoOnboardingConfiguration(config);
            case "CONFERENCE":
                return new VideoConferenceConfiguration(config);
            case "NFC_SCAN":
                return new NfcConfiguration(config);
            case "DOCUMENT_CAPTURE":
                return new DocumentCaptureConfiguration(config);
            case "ADDRESS":
                return new AddressConfiguration();
            case "PHONE":
                return new PhoneConfiguration(config);
            case "EMAIL":
                return new EmailConfiguration(config);
            case "EKYB":
                return new EKYBConfiguration(config);
            case "EKYC":
                return new EKYCConfiguration(config);
            case "AES":
                return new AESConfiguration(config);
            case "INE_VALIDATION":
                return new GovtValidationConfiguration(config);
            case "ML_CONSENT":
                return new MachineLearningConsentConfiguration(config);
            case "USER_CONSENT":
                return new UserConsentConfiguration(config);
            case "FINISH_GPT":
                return new FinishGPTConfiguration(config);
            default:
                return null;
        }
    }

    /** The constant of {@code type} named by {@code json[key]}, or {@code fallback}. */
    static <E extends Enum<E>> E enumValue(JSONObject json, String key, Class<E> type, E fallback) {
        // As in Module.parse, a JSON null would otherwise come back as the text "null".
        String name = json.optString(key, null);
        if (name == null || json.isNull(key)) {
            return fallback;
        }
        try {
            // The match is case-sensitive, so a name that differs only in case from a constant
            // gives the fallback.
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public static final class IdCaptureConfiguration extends ModuleConfiguration {
        private final boolean showIdTutorials;
        private final boolean streamFramesEnabled;
        private final IdScan.IdType idType;
        private final int autoCaptureTimeout;
        private final int captureAttempts;
        private final boolean secondIdEnabled;

        IdCaptureConfiguration(JSONObject json) {
            // Only the tutorial is on by default. optInt takes numeric text too, so "20" gives 20,
            // and it truncates decimals, so 16.9 gives 16. Non-numeric text gives the fallback.
            showIdTutorials = json.optBoolean("showTutorial", true);
            streamFramesEnabled = json.optBoolean("streamFrames");
            // Null when the key is missing or names no constant; readers of getIdType must handle
            // null.
            idType = enumValue(json, "idType", IdScan.IdType.class, null);
            autoCaptureTimeout = json.optInt("autoCaptureTimeout", 16);
            captureAttempts = json.optInt("captureAttempts", 3);
            secondIdEnabled = json.optBoolean("enableSecondId");
        }

        public boolean isShowIdTutorials() { return showIdTutorials; }

        public boolean isStreamFramesEnabled() { return streamFramesEnabled; }

        public IdScan.IdType getIdType() { return idType; }

        public int getAutoCaptureTimeout() { return autoCaptureTimeout; }

        public boolean isSecondIdEnabled() { return secondIdEnabled; }

        /** The capture attempts of the configuration in {@code args[0]}; the other arguments are not used. */
        public static Object dispatch(Object[] args, int first, int second, int third) {
            // captureAttempts is reached only through this method. A different object in args[0]
            // throws ClassCastException.
            return ((IdCaptureConfiguration) args[0]).captureAttempts;
        }
    }

    public static final class IdInfoConfiguration extends ModuleConfiguration {
        private final boolean editableOcr;

        IdInfoConfiguration(JSONObject json) {
            editableOcr = json.optBoolean("editableOcr");
        }

        public boolean isEditableOcr() { return editableOcr; }
    }

    public static final class SelfieConfiguration extends ModuleConfiguration {
        private final boolean showTutorials;
        private final boolean assistedOnboardingEnabled;
        private final boolean eyesClosedCheckEnabled;
        private final boolean lensesCheckEnabled;
        private final boolean maskCheckEnabled;
        private final boolean brightnessCheckEnabled;
        private final boolean streamFramesEnabled;
        private final int autoCaptureTimeout;
        private final int captureAttempts;

        SelfieConfiguration(JSONObject json) {
            // Tutorials default on; every check and streaming default off. Timeout and attempts
            // default to 16 and 3, as for the ID capture.
            showTutorials = json.optBoolean("showTutorial", true);
            assistedOnboardingEnabled = json.optBoolean("assistedOnboarding");
            eyesClosedCheckEnabled = json.optBoolean("eyesClosedCheck");
            lensesCheckEnabled = json.optBoolean("lensesCheck");
            maskCheckEnabled = json.optBoolean("maskCheck");
            brightnessCheckEnabled = json.optBoolean("brightnessCheck");
            streamFramesEnabled = json.optBoolean("streamFrames");
            autoCaptureTimeout = json.optInt("autoCaptureTimeout", 16);
            captureAttempts = json.optInt("captureAttempts", 3);
        }

        public boolean isShowTutorials() { return showTutorials; }

        public boolean isAssistedOnboardingEnabled() { return assistedOnboardingEnabled; }

        public boolean isEyesClosedCheckEnabled() { return eyesClosedCheckEnabled; }

        public boolean isLensesCheckEnabled() { return lensesCheckEnabled; }

        public boolean isBrightnessCheckEnabled() { return brightnessCheckEnabled; }

        public boolean isStreamFramesEnabled() { return streamFramesEnabled; }

        public int getAutoCaptureTimeout() { return autoCaptureTimeout; }

        public int getCaptureAttempts() { return captureAttempts; }

        /** Whether the mask check of the configuration in {@code args[0]} is on; the other arguments are not used. */
        public static Object dispatch(Object[] args, int first, int second, int third) {
            // The mask check is reached only through this method; the result is a boxed Boolean.
            return ((SelfieConfiguration) args[0]).maskCheckEnabled;
        }
    }

    public static final class FaceMatchConfiguration extends ModuleConfiguration {
        private final FaceMatch.MatchType matchType;
        private final boolean faceMatchAnimationEnabled;

        FaceMatchConfiguration(JSONObject json) {
            // Null when the key is missing or names no constant.
            matchType = enumValue(json, "matchType", FaceMatch.MatchType.class, null);
            // Unlike most flags, the animation is on when the key is missing.
            faceMatchAnimationEnabled = json.optBoolean("showAnimation", true);
        }

        public FaceMatch.MatchType getMatchType() { return matchType; }

        public boolean isFaceMatchAnimationEnabled() { return faceMatchAnimationEnabled; }
    }

    public static final class VideoOnboardingConfiguration extends ModuleConfiguration {
        private final boolean showTutorials;
        private final boolean faceMatchEnabled;
        private final boolean livenessEnabled;
        private final boolean idScanEnabled;
        private final boolean documentScanEnabled;
        private final boolean voiceConsentEnabled;
        private final int randomQuestionsCount;
        private final int maxVideoLength;

        VideoOnboardingConfiguration(JSONObject json) {
            showTutorials = json.optBoolean("showTutorial", true);
            // The face match flag is read from the key "compareIdEnabled".
            faceMatchEnabled = json.optBoolean("compareIdEnabled");
            livenessEnabled = json.optBoolean("livenessEnabled");
            idScanEnabled = json.optBoolean("idScanEnabled");
            documentScanEnabled = json.optBoolean("documentScanEnabled");
            voiceConsentEnabled = json.optBoolean("voiceConsentEnabled");
            // No questions when the key is missing; the video length defaults to 60.
            randomQuestionsCount = json.optInt("randomQuestionsCount");
            maxVideoLength = json.optInt("maxVideoLength", 60);
        }

        public boolean isShowTutorials() { return showTutorials; }

        public boolean isFaceMatchEnabled() { return faceMatchEnabled; }

        public boolean isIdScanEnabled() { return idScanEnabled; }

        public boolean isDocumentScanEnabled() { return documentScanEnabled; }

        public boolean isVoiceConsentEnabled() { return voiceConsentEnabled; }

        public int getRandomQuestionsCount() { return randomQuestionsCount; }

        public int getMaxVideoLength() { return maxVideoLength; }

        /** Whether liveness is checked for the configuration in {@code args[0]}; the other arguments are not used. */
        public static Object dispatch(Object[] args, int first, int second, int third) {
            // Liveness is reached only through this method; the result is a boxed Boolean.
            return ((VideoOnboardingConfiguration) args[0]).livenessEnabled;
        }
    }

    public static final class VideoConferenceConfiguration extends ModuleConfiguration {
        private final boolean captchaRequired;

        VideoConferenceConfiguration(JSONObject json) {
            captchaRequired = json.optBoolean("captcha");
        }

        public boolean isCaptchaRequired() { return captchaRequired; }
    }

    public static final class NfcConfiguration extends ModuleConfiguration {
        private final boolean showNfcSymbolConfirmationScreen;
        private final boolean processNfcData;
        private final boolean showInitialDataConfirmationScreen;

        NfcConfiguration(JSONObject json) {
            // All three default to true, so a missing configuration keeps both screens and the
            // processing on.
            showNfcSymbolConfirmationScreen = json.optBoolean("showNfcSymbolConfirmationScreen", true);
            processNfcData = json.optBoolean("processNfcData", true);
            showInitialDataConfirmationScreen = json.optBoolean("showInitialDataConfirmationScreen", true);
        }

        public boolean isShowNfcSymbolConfirmationScreen() { return showNfcSymbolConfirmationScreen; }

        public boolean isProcessNfcData() { return processNfcData; }

        public boolean isShowInitialDataConfirmationScreen() { return showInitialDataConfirmationScreen; }
    }

    public static final class DocumentCaptureConfiguration extends ModuleConfiguration {
        private final String documentType;

        DocumentCaptureConfiguration(JSONObject json) {
            // An empty string, not null, when the key is missing.
            documentType = json.optString("documentType");
        }

        /** Name of the kind of document to capture. */
        public String getDocumentType() { return documentType; }
    }

    /** The proof of address step; it takes no settings. */
    public static final class AddressConfiguration extends ModuleConfiguration {
    }

    public static final class PhoneConfiguration extends ModuleConfiguration {
        private final boolean otpVerificationEnabled;

        PhoneConfiguration(JSONObject json) {
            // OTP verification is off unless the backend turns it on.
            otpVerificationEnabled = json.optBoolean("otpVerification");
        }

        public boolean isOtpVerificationEnabled() { return otpVerificationEnabled; }
    }

    public static final class EmailConfiguration extends ModuleConfiguration {
        private final boolean otpVerificationEnabled;

        EmailConfiguration(JSONObject json) {
            otpVerificationEnabled = json.optBoolean("otpVerification");
        }

        public boolean isOtpVerificationEnabled() { return otpVerificationEnabled; }
    }

    public static final class EKYBConfiguration extends ModuleConfiguration {
        private final boolean showBusinessName;
        private final boolean showAddress;
        private final boolean showTaxId;

        EKYBConfiguration(JSONObject json) {
            // All three fields are shown unless the backend sets them to false.
            showBusinessName = json.optBoolean("showBusinessName", true);
            showAddress = json.optBoolean("showAddress", true);
            showTaxId = json.optBoolean("showTaxId", true);
        }

        public boolean isShowBusinessName() { return showBusinessName; }

        public boolean isShowAddress() { return showAddress; }

        public boolean isShowTaxId() { return showTaxId; }
    }

    public static final class EKYCConfiguration extends ModuleConfiguration {
        private final boolean verifyName;
        private final EKYC.DataInputSource nameSource;
        private final boolean verifyEmail;
        private final boolean verifyAddress;
        private final EKYC.DataInputSource addressSource;
        private final boolean verifyPhone;
        private final boolean verifyTaxId;
        private final boolean verifyDateOfBirth;
        private final EKYC.DataInputSource dateOfBirthSource;
        private final boolean verifyNationality;

        EKYCConfiguration(JSONObject json) {
            verifyName = json.optBoolean("verifyName");
            // Every source defaults to USER_INPUT when it is missing or unrecognised, and every
            // verify flag defaults to false.
            nameSource = enumValue(json, "nameSource", EKYC.DataInputSource.class, EKYC.DataInputSource.USER_INPUT);
            verifyEmail = json.optBoolean("verifyEmail");
            verifyAddress = json.optBoolean("verifyAddress");
            addressSource = enumValue(json, "addressSource", EKYC.DataInputSource.class, EKYC.DataInputSource.USER_INPUT);
            verifyPhone = json.optBoolean("verifyPhone");
            verifyTaxId = json.optBoolean("verifyTaxId");
            verifyDateOfBirth = json.optBoolean("verifyDateOfBirth");
            dateOfBirthSource = enumValue(json, "dateOfBirthSource", EKYC.DataInputSource.class, EKYC.DataInputSource.USER_INPUT);
            verifyNationality = json.optBoolean("verifyNationality");
        }

        public boolean isVerifyName() { return verifyName; }

        public EKYC.DataInputSource getNameSource() { return nameSource; }

        public boolean isVerifyEmail() { return verifyEmail; }

        public boolean isVerifyAddress() { return verifyAddress; }

        public boolean isVerifyPhone() { return verifyPhone; }

        public boolean isVerifyTaxId() { return verifyTaxId; }

        public boolean isVerifyDateOfBirth() { return verifyDateOfBirth; }

        public EKYC.DataInputSource getDateOfBirthSource() { return dateOfBirthSource; }

        /**
         * Reads a setting of the configuration in {@code args[0]}: the address source when
         * {@code first} and {@code second} add up to 0, else whether the nationality is verified.
         * {@code third} is not used.
         */
        public static Object dispatch(Object[] args, int first, int second, int third) {
            EKYCConfiguration configuration = (EKYCConfiguration) args[0];
            // The int sum wraps on overflow. So (3, -3) and (Integer.MIN_VALUE, Integer.MIN_VALUE)
            // both give the address source, while (1, 0) gives the nationality flag. The caller
            // must cast the result.
            return first + second == 0 ? configuration.addressSource : configuration.verifyNationality;
        }
    }

    public static final class AESConfiguration extends ModuleConfiguration {
        private final boolean uploadDocument;
        private final boolean downloadDocument;

        AESConfiguration(JSONObject json) {
            uploadDocument = json.optBoolean("uploadDocument");
            // Both default to false.
            downloadDocument = json.optBoolean("downloadDocument");
        }

        public boolean getUploadDocument() { return uploadDocument; }

        public boolean getDownloadDocument() { return downloadDocument; }
    }

    public static final class GovtValidationConfiguration extends ModuleConfiguration {
        private final boolean skipAnimation;

        GovtValidationConfiguration(JSONObject json) {
            skipAnimation = json.optBoolean("skipAnimation");
        }

        public boolean isSkipAnimation() { return skipAnimation; }
    }

    public static final class MachineLearningConsentConfiguration extends ModuleConfiguration {
        private final MachineLearningConsent.ConsentType consentType;

        MachineLearningConsentConfiguration(JSONObject json) {
            // US is used when the key is missing or names no constant.
            consentType = enumValue(json, "consentType", MachineLearningConsent.ConsentType.class,
                    MachineLearningConsent.ConsentType.US);
        }

        public MachineLearningConsent.ConsentType getConsentType() { return consentType; }
    }

    public static final class UserConsentConfiguration extends ModuleConfiguration {
        private final String title;
        private final String content;

        UserConsentConfiguration(JSONObject json) {
            // Both are empty strings when missing.
            title = json.optString("title");
            content = json.optString("content");
        }

        public String getTitle() { return title; }

        public String getContent() { return content; }
    }

    public static final class FinishGPTConfiguration extends ModuleConfiguration {
        private final JSONObject json;

        FinishGPTConfiguration(JSONObject json) {
            // Keeps the given object itself, so later changes to it show in build(). A missing
            // configuration gives "{}".
            this.json = json;
        }

        /** The module's configuration, as a JSON string. */
        public String build() { return json.toString(); }
    }
}
