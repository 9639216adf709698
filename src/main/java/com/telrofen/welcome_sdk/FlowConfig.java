package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.modules.AES;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.DocumentScan;
import com.telrofen.welcome_sdk.modules.EKYB;
import com.telrofen.welcome_sdk.modules.EKYC;
import com.telrofen.welcome_sdk.modules.Email;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.GlobalWatchlist;
import com.telrofen.welcome_sdk.modules.GovernmentValidation;
import com.telrofen.welcome_sdk.modules.IdInfo;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.MachineLearningConsent;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.NfcScan;
import com.telrofen.welcome_sdk.modules.Phone;
import com.telrofen.welcome_sdk.modules.ProcessId;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.modules.Signature;
import com.telrofen.welcome_sdk.modules.UserConsent;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The modules of an onboarding section, in the order they run. Build it with {@link Builder};
 * {@link IncodeWelcome#startOnboardingSection} runs it.
 */
public class FlowConfig {

    /**
     * One module of the flow: its type and, for modules that take a configuration, that
     * configuration.
     */
    static final class Entry {
        final Modules type;
        final BaseModule module;

        Entry(Modules type, BaseModule module) {
            this.type = type;
            this.module = module;
        }
    }

    private final List<Entry> entries;
    private final boolean onboardingAbandonedRecordingEnabled;
    private final boolean videoRecordingEnabled;

    private FlowConfig(Builder builder) {
        // Copied and then wrapped, so later Builder calls never change a built flow and callers
        // cannot edit its module list.
        this.entries = Collections.unmodifiableList(new ArrayList<>(builder.entries));
        this.onboardingAbandonedRecordingEnabled = builder.onboardingAbandonedRecordingEnabled;
        this.videoRecordingEnabled = builder.videoRecordingEnabled;
    }

    /**
     * Tells the flow apart from others: the names of its modules, in order.
     */
    public String getFlowTag() {
        StringBuilder tag = new StringBuilder();
        for (Entry entry : entries) {
            // A comma only between names: modules ID then SELFIE give "ID,SELFIE".
            if (tag.length() > 0) {
                tag.append(',');
            }
            // Two flows with the same modules in the same order get the same tag, whatever the
            // modules' configurations.
            tag.append(entry.type.name());
        }
        return tag.toString();
    }

    /** The modules in the order they run. */
    List<Entry> getEntries() {
        return entries;
    }

    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();
        private boolean onboardingAbandonedRecordingEnabled;
        private boolean videoRecordingEnabled;

        private Builder add(Modules type, BaseModule module) {
            // Duplicates are kept: adding a module twice runs it twice, and it appears twice in
            // the flow tag.
            entries.add(new Entry(type, module));
            return this;
        }

        public Builder addID(IdScan idScan) {
            return add(Modules.ID, idScan);
        }

        public Builder addProcessId(ProcessId processId) {
            return add(Modules.PROCESS_ID, processId);
        }

        public Builder addIdInfo(IdInfo idInfo) {
            return add(Modules.ID_INFO, idInfo);
        }

        public Builder addNfcScan(NfcScan nfcScan) {
            return add(Modules.NFC_SCAN, nfcScan);
        }

        public Builder addSelfieScan(SelfieScan selfieScan) {
            return add(Modules.SELFIE, selfieScan);
        }

        public Builder addFaceMatch(FaceMatch faceMatch) {
            return add(Modules.FACE_MATCH, faceMatch);
        }

        public Builder addDocumentScan(DocumentScan documentScan) {
            return add(Modules.DOCUMENT_CAPTURE, documentScan);
        }

        public Builder addVideoSelfie(VideoSelfie videoSelfie) {
            return add(Modules.VIDEO_ONBOARDING, videoSelfie);
        }

        public Builder addGovernmentValidation(GovernmentValidation governmentValidation) {
            return add(Modules.INE_VALIDATION, governmentValidation);
        }

        public Builder addMachineLearningConsent(MachineLearningConsent machineLearningConsent) {
            return add(Modules.ML_CONSENT, machineLearningConsent);
        }

        public Builder addUserConsent(UserConsent userConsent) {
            return add(Modules.USER_CONSENT, userConsent);
        }

        public Builder addPhone(Phone phone) {
            return add(Modules.PHONE, phone);
        }

        public Builder addEmail(Email email) {
            return add(Modules.EMAIL, email);
        }

        public Builder addEKYB(EKYB ekyb) {
            return add(Modules.EKYB, ekyb);
        }

        public Builder addEKYC(EKYC ekyc) {
            return add(Modules.EXTERNAL_VERIFICATION, ekyc);
        }

        public Builder addSignature(Signature signature) {
            return add(Modules.SIGNATURE, signature);
        }

        public Builder addAES(AES aes) {
            return add(Modules.AES, aes);
        }

        /**
         * Modules without a configuration carry null; build() skips them when checking order, and
         * their screens get no configuration extra.
         */
        public Builder addName() {
            return add(Modules.NAME_CAPTURE, null);
        }

        public Builder addQRScan() {
            return add(Modules.QR_SCAN, null);
        }

        public Builder addCurpValidation() {
            return add(Modules.CURP_VALIDATION, null);
        }

        public Builder addGeolocation() {
            return add(Modules.GEOLOCATION, null);
        }

        public Builder addCaptcha() {
            return add(Modules.CAPTCHA, null);
        }

        public Builder addConference() {
            return add(Modules.CONFERENCE, null);
        }

        public Builder addAntifraud() {
            return add(Modules.ANTIFRAUD, null);
        }

        public Builder addCustomWatchlist() {
            return add(Modules.INCODE_WATCHLIST, null);
        }

        /**
         * The only module added without arguments that still carries a configuration, so build()
         * checks its order too.
         */
        public Builder addGlobalWatchlist() {
            return add(Modules.WATCHLIST, new GlobalWatchlist());
        }

        public Builder addResults() {
            return add(Modules.SHOW_RESULTS, null);
        }

        /**
         * Records the screen when the user abandons the onboarding, and during the video
         * recording modules.
         */
        public Builder configureScreenRecording(boolean onboardingAbandonedEnabled, boolean videoRecordEnabled) {
            this.onboardingAbandonedRecordingEnabled = onboardingAbandonedEnabled;
            this.videoRecordingEnabled = videoRecordEnabled;
            return this;
        }

        /** True when a module of this type was added. */
        public boolean contains(Modules module) {
            // Compares by type only; true on the first match, false for an empty builder.
            for (Entry entry : entries) {
                if (entry.type == module) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Builds the flow after each module has checked that the modules it needs run before it.
         *
         * @throws ModuleConfigurationException when a module is out of order
         */
        public FlowConfig build() throws ModuleConfigurationException {
            // The type list is made first so each module is checked against the whole flow,
            // including modules added after it.
            List<Modules> types = new ArrayList<>();
            for (Entry entry : entries) {
                types.add(entry.type);
            }
            for (Entry entry : entries) {
                if (entry.module != null) {
                    // A module that throws stops the build, and no FlowConfig is made.
                    entry.module.verifyConfiguration(types);
                }
            }
            return new FlowConfig(this);
        }
    }
}
