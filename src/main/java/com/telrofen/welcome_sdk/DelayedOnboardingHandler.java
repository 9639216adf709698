package com.telrofen.welcome_sdk;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Keeps a delayed onboarding on the device: in {@link SdkMode#DELAYED} the captures of a section
 * are stored with the section's flow instead of being sent, and {@link SyncDelayedOnboardingHandler}
 * sends them once the device is online.
 */
public class DelayedOnboardingHandler {

    /** Routes a captured face to {@link #saveFace}. */
    private static final int SAVE_FACE = 3;

    /** Routes a created session to {@link #updateSession}. */
    private static final int UPDATE_SESSION = 8;

    /**
     * JPEG quality on the 0 to 100 scale Bitmap.compress takes; 90 gives a smaller file than 100.
     */
    private static final int SELFIE_QUALITY = 90;

    /**
     * Made on first use by getInstance and kept for the life of the process.
     */
    private static DelayedOnboardingHandler instance;

    /** The stored onboarding being recorded, or -1 when none is. */
    private long delayedOnboardingId = -1;

    /** The stored flow of the onboarding being recorded, or -1 when none is. */
    private long flowConfigId = -1;

    /**
     * Private so getInstance is the only way to get a handler and every caller shares its recorded
     * ids.
     */
    private DelayedOnboardingHandler() {
    }

    /**
     * Synchronized so two threads asking at once still get one handler, and so one pair of
     * recorded ids.
     */
    public static synchronized DelayedOnboardingHandler getInstance() {
        if (instance == null) {
            instance = new DelayedOnboardingHandler();
        }
        return instance;
    }

    /** The same as {@link #getInstance()}. */
    public static DelayedOnboardingHandler getSpoofThreshold() {
        return getInstance();
    }

    /**
     * Runs a handler action chosen by the sum of the two selectors: args[0] is the handler, the
     * other arguments are the action's. Storing a captured face (args: bitmap, metadata) returns
     * the Completable that stores it.
     */
    public static Object dispatch(Object[] args, int first, int second, int hash) {
        // Only the sum decides the action: (1, 2) and (0, 3) both store a face. hash is not read.
        return route(args, first + second);
    }

    /**
     * Runs a handler action chosen by the sum of the two selectors; a session created on the
     * server (args: interview id, stored session) is written to the stored session.
     */
    public static Object launchSession(Object[] args, int first, int second, int hash) {
        // The same routing as dispatch: a sum of 8, such as (5, 3), updates the session.
        return route(args, first + second);
    }

    @SuppressWarnings("unchecked")
    private static Object route(Object[] args, int selector) {
        DelayedOnboardingHandler handler = (DelayedOnboardingHandler) args[0];
        // A sum other than 3 or 8 throws, so a wrong selector fails at once instead of doing
        // nothing.
        switch (selector) {
            case SAVE_FACE:
                // args[0] must be the handler and the other entries the action's types; a wrong
                // type fails with ClassCastException.
                return handler.saveFace((Bitmap) args[1], (Map<String, Object>) args[2]);
            case UPDATE_SESSION:
                handler.updateSession((String) args[1], (SessionConfigEntity) args[2]);
                return null;
            default:
                throw new IllegalArgumentException("No delayed onboarding action " + selector);
        }
    }

    private static DelayedOnboardingRepositoryComponent component() {
        return IncodeWelcome.getInstance().getDelayedOnboardingRepositoryComponent();
    }

    /**
     * Stores a new delayed onboarding for the flow and session, with an empty entry for each
     * module that is processed when the onboarding is sent; the captures that follow are stored
     * with it.
     */
    Completable startDelayedOnboarding(FlowConfig flowConfig, SessionConfig sessionConfig) {
        DelayedOnboardingRepositoryComponent component = component();
        DelayedOnboardingRepository repository = component.getDelayedOnboardingRepository();
        // Stores the onboarding, reads it back by id, then creates the module entries; each step
        // waits for the one before.
        return repository.setDelayedOnboarding(flowConfig, sessionConfig)
                .flatMapMaybe(id -> {
                    // Kept so finishDelayedOnboarding can later mark this onboarding completed.
                    delayedOnboardingId = id;
                    return IncodeWelcome.getInstance().getDelayedOnboardingDatabase()
                            .delayedOnboardingDao().getDelayedOnboardingById(id);
                })
                .flatMapCompletable(onboarding -> {
                    // Every later save is filed under this flow id, so it must be set before the
                    // first capture; the section starts only after this Completable ends.
                    flowConfigId = onboarding.getFlowConfigId();
                    List<Completable> entries = new ArrayList<>();
                    List<FlowConfig.Entry> modules = flowConfig.getEntries();
                    // The position is the module's index in the flow, so each empty entry lines up
                    // with the capture that later fills it.
                    for (int position = 0; position < modules.size(); position++) {
                        switch (modules.get(position).type) {
                            case ID:
                                entries.add(component.getIdScanModuleRepository()
                                        .createEmptyIdScanEntry(flowConfigId, position));
                                break;
                            case SELFIE:
                                entries.add(component.getSelfieScanModuleRepository()
                                        .createEmptySelfieScanEntry(flowConfigId, position));
                                break;
                            case DOCUMENT_CAPTURE:
                                entries.add(component.getDocumentScanModuleRepository()
                                        .createEmptyDocumentScanEntry(flowConfigId, position));
                                break;
                            case PROCESS_ID:
                                entries.add(component.getProcessIdModuleRepository()
                                        .createEmptyProcessIdEntry(flowConfigId, position));
                                break;
                            case FACE_MATCH:
                                entries.add(component.getFaceMatchModuleRepository()
                                        .createEmptyFaceMatchEntry(flowConfigId, position));
                                break;
                            // Other module types get no stored entry and nothing of theirs is kept
                            // for the later send.
                            default:
                                break;
                        }
                    }
                    // concat creates the entries one after another and stops at the first error;
                    // with no matching modules it completes at once.
                    return Completable.concat(entries);
                });
    }

    /**
     * Marks the delayed onboarding being recorded as complete, ready to be sent.
     */
    Completable finishDelayedOnboarding() {
        // Both ids are reset before the check, so a second call, or a call with nothing recorded,
        // completes at once without a store write.
        long id = delayedOnboardingId;
        delayedOnboardingId = -1;
        flowConfigId = -1;
        if (id < 0) {
            return Completable.complete();
        }
        return component().getDelayedOnboardingRepository().markDelayedOnboardingCompleted(id);
    }

    /**
     * Stores a captured side of an ID with the onboarding being recorded.
     */
    public void saveIdScan(String imagePath, String idTypeName, boolean secondId, ValidationPhase validationPhase) {
        // Runs on the io scheduler without waiting; a failure is only logged, and the caller is
        // not told.
        component().getIdScanModuleRepository()
                .markIdScanCompleted(flowConfigId, imagePath, idTypeName, secondId, validationPhase)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
    }

    /**
     * Stores a captured document with the onboarding being recorded.
     */
    public void saveDocumentScan(File file, DocumentType documentType, String verificationToken) {
        // Like saveIdScan: a background write whose failure only reaches the log.
        component().getDocumentScanModuleRepository()
                .markDocumentScanCompleted(flowConfigId, file, documentType, verificationToken)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
    }

    /**
     * Writes the captured face to a file and stores it, with its capture metadata, with the
     * onboarding being recorded.
     */
    private Completable saveFace(Bitmap face, Map<String, Object> metadata) {
        // defer runs the file write only on subscription, so every subscription writes its own
        // file.
        return Completable.defer(() -> {
            File file = component().getDelayedOnboardingRepository().createFile("selfie");
            try (OutputStream out = new FileOutputStream(file)) {
                // Inside the try, so the stream is closed whether or not compress succeeds.
                face.compress(Bitmap.CompressFormat.JPEG, SELFIE_QUALITY, out);
            } catch (IOException e) {
                // A failed write ends the Completable with that error and the face is not
                // recorded.
                return Completable.error(e);
            }
            return component().getSelfieScanModuleRepository()
                    .markSelfieScanCompleted(flowConfigId, file, metadata);
        });
    }

    /**
     * Writes the interview the server created for a stored session into that session.
     */
    private void updateSession(String interviewId, SessionConfigEntity sessionConfig) {
        // Background write; a failure is only logged.
        component().getDelayedOnboardingRepository()
                .updateSessionConfig(interviewId, sessionConfig)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
    }

    /**
     * Called when every stored onboarding was sent: deletes the files of the sent captures.
     */
    public Completable onSyncCompleted() {
        return component().getDelayedOnboardingRepository().cleanupSyncedFiles();
    }
}
