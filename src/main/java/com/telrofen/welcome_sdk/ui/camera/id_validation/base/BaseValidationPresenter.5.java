package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.graphics.Bitmap;
import android.net.Uri;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;

/**
 * Presenter for the ID, passport and document capture screens. It tracks the current phase, the
 * document type and the image file, and turns preview frames into validation states for the view.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Counters that drive the parity checks spread through the methods.
    private static int primaryCounter;
    private static int secondaryCounter;
    private float glareValue;
    private ValidationPhase validationPhase;
    private DocumentType documentType;
    private ValidationState validationState;
    public volatile IdValidationResult idValidationResult;
    private IdScan.AutocaptureUXMode autocaptureUXMode;
    private ArrayList<String> shownEvents;
    private IdScanResult idScanResult;
    private File currentImageFile;
    private ValidationState lastReportedState;
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();
    private Uri pendingUri = null;
    private boolean pictureProvidedExternally = false;
    private boolean idAutoCaptureEnabled = true;
    private final IncodeWelcomeRepository welcomeRepository;
    private final DelayedOnboardingRepository delayedOnboardingRepository;
    private final BaseValidationContract.View view;
    private final boolean useDelayedRepository;

    @Override
    public IdScan.AutocaptureUXMode getAutocaptureUXMode() {
        int step = secondaryCounter + 13;
        int next = primaryCounter = step % 128;
        int parity = step % 2;
        IdScan.AutocaptureUXMode mode = this.autocaptureUXMode;
        int nextStep = next + 45;
        secondaryCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return mode;
    }

    @Override
    public DocumentType getDocumentType() {
        int step = primaryCounter + 87;
        int next = secondaryCounter = step % 128;
        int parity = step % 2;
        DocumentType type = this.documentType;
        int nextStep = next + 47;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return type;
    }

    protected boolean isPictureProvidedExternally() {
        int step = secondaryCounter + 9;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return pictureProvidedExternally;
    }

    @Override
    public boolean isIdAutoCaptureEnabled() {
        int step = secondaryCounter + 45;
        primaryCounter = step % 128;
        boolean enabled;
        if (step % 2 != 0) {
            enabled = this.idAutoCaptureEnabled;
            int trap = 66 / 0;
        } else {
            enabled = this.idAutoCaptureEnabled;
        }
        return enabled;
    }

    @Override
    public void setIdAutoCaptureEnabled(boolean idAutoCaptureEnabled) {
        int base = secondaryCounter;
        int step = base + 51;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            this.idAutoCaptureEnabled = idAutoCaptureEnabled;
            ((Object) null).hashCode();
            throw null;
        }
        this.idAutoCaptureEnabled = idAutoCaptureEnabled;
        base += 55;
        primaryCounter = base % 128;
        int parity = base % 2;
    }

    public void initIdValidationPhase(ValidationPhase validationPhase) {
        int base = secondaryCounter;
        int step = base + 79;
        primaryCounter = step % 128;
        int parity = step % 2;
        this.validationPhase = validationPhase;
        int nextStep = base + 27;
        primaryCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Switching phase starts a fresh event list and clears the last reported state, so the first
     * state seen in the new phase is always reported again.
     */
    public void setIdValidationPhase(ValidationPhase validationPhase) {
        this.validationPhase = validationPhase;
        shownEvents = new ArrayList<>();
        lastReportedState = null;
        // Phases not listed keep the documentType left by the previous phase, and that value is
        // used below for the image filename.
        switch (this.validationPhase) {
            case SCAN_ID_FRONT:
                documentType = DocumentType.FRONT_ID;
                break;
            case SCAN_ID_BACK:
                documentType = DocumentType.BACK_ID;
                break;
            case SCAN_DOCUMENT:
                {
                    // For a generic document, the type comes from the intent that launched the
                    // activity, not from the phase.
                    documentType = IntentUtils.getDocumentTypeExtra(view.getActivity().getIntent());
                    int step = secondaryCounter + 83;
                    primaryCounter = step % 128;
                    int parity = step % 2;
                    break;
                }
            case SCAN_PASSPORT:
                documentType = DocumentType.PASSPORT;
                break;
            default:
                break;
        }
        File imageFile;
        // The image goes to the delayed-onboarding store when that repository is in use, and to
        // the regular images directory otherwise. The filename always comes from the document
        // type.
        if (!useDelayedRepository) {
            imageFile = (File) FileUtils.dispatch(new Object[]{welcomeRepository.getImagesDirectory(),
                    documentType.getImageFilename()}, -1553261797, 1553261798,
                    (int) System.currentTimeMillis());
        } else {
            int step = secondaryCounter + 21;
            primaryCounter = step % 128;
            int parity = step % 2;
            imageFile = delayedOnboardingRepository.getImageFile(documentType.getImageFilename());
        }
        // The file and its path are stored before any state is dispatched, so later capture steps
        // write to the file for this phase.
        currentImageFile = imageFile;
        idScanResult.idImagePath = imageFile.getAbsolutePath();
        switch (this.validationPhase) {
            case SCAN_ID_FRONT:
                {
                    dispatch(new Object[]{this, ValidationState.SCAN_ID_FRONT}, -652627977, 652627994,
                            System.identityHashCode(this));
                    return;
                }
            case SCAN_ID_BACK:
                {
                    dispatch(new Object[]{this, ValidationState.SCAN_ID_BACK}, -652627977, 652627994,
                            System.identityHashCode(this));
                    return;
                }
            case SCAN_DOCUMENT:
                {
                    // A picture supplied before this phase started is validated directly, and the
                    // scanning state is never dispatched for it.
                    Uri uri = this.pendingUri;
                    if (uri != null) {
                        validateUri(uri);
                        return;
                    }
                    dispatch(new Object[]{this, ValidationState.SCAN_DOCUMENT}, -652627977, 652627994,
                            System.identityHashCode(this));
                    return;
                }
            case SCAN_PASSPORT:
                {
                    dispatch(new Object[]{this, ValidationState.SCAN_PASSPORT}, -652627977, 652627994,
                            System.identityHashCode(this));
                    break;
                }
            default:
                break;
        }
    }

    // Applies the given state; PREVIOUS moves a detected state back to its scanning state.
    // The view is notified of the resulting state.
    private static Object updateValidationState(Object[] arguments) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) arguments[0];
        ValidationState state = (ValidationState) arguments[1];
        int step = primaryCounter + 15;
        secondaryCounter = step % 128;
        int parity = step % 2;
        // PREVIOUS only undoes a "detected" state. From any other current state it leaves the
        // state unchanged but still notifies the view.
        if (state == ValidationState.PREVIOUS) {
            int previousStep = primaryCounter + 67;
            secondaryCounter = previousStep % 128;
            int previousParity = previousStep % 2;
            if (presenter.validationState == ValidationState.ID_FRONT_DETECTED) {
                int branchStep = secondaryCounter + 123;
                primaryCounter = branchStep % 128;
                int branchParity = branchStep % 2;
                presenter.validationState = ValidationState.SCAN_ID_FRONT;
            } else if (presenter.validationState == ValidationState.ID_BACK_DETECTED) {
                int branchStep = secondaryCounter + 61;
                primaryCounter = branchStep % 128;
                if (branchStep % 2 != 0) {
                    presenter.validationState = ValidationState.SCAN_ID_BACK;
                    int trap = 14 / 0;
                } else {
                    presenter.validationState = ValidationState.SCAN_ID_BACK;
                }
            } else if (presenter.validationState == ValidationState.PASSPORT_DETECTED) {
                int branchStep = primaryCounter + 33;
                secondaryCounter = branchStep % 128;
                int branchParity = branchStep % 2;
                presenter.validationState = ValidationState.SCAN_PASSPORT;
            }
        } else {
            presenter.validationState = state;
        }
        // The view is notified on every call, even when the state did not change.
        presenter.view.onValidationStateChanged(presenter.validationState);
        return null;
    }

    @Override
    public boolean skipProcessingFrame() {
        int step = secondaryCounter + 21;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            super.skipProcessingFrame();
            throw null;
        }
        // Frames are skipped whenever the camera base class skips them. In the document phase they
        // are always skipped, so no frame-based validation runs there.
        if (!super.skipProcessingFrame()) {
            int innerStep = secondaryCounter + 19;
            primaryCounter = innerStep % 128;
            if (innerStep % 2 != 0) {
                ValidationPhase phase = this.validationPhase;
                ValidationPhase documentPhase = ValidationPhase.SCAN_DOCUMENT;
                int trap = 59 / 0;
                if (phase == documentPhase) {
                    return true;
                }
            } else if (this.validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                return true;
            }
            int exitStep = primaryCounter + 87;
            secondaryCounter = exitStep % 128;
            if (exitStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return false;
        }
        return true;
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> observable, Runnable runnable) {
        // The pipeline validates each bitmap off the main thread, then handles results on the main
        // thread, because it updates fields and the view.
        int step = secondaryCounter + 113;
        primaryCounter = step % 128;
        if (step % 2 != 0) {
            observable.map(bitmap -> {
                int mapStep = primaryCounter + 81;
                secondaryCounter = mapStep % 128;
                int mapParity = mapStep % 2;
                IdValidationResult validationResult = getIdValidationResult(bitmap, true);
                int doneStep = secondaryCounter + 13;
                primaryCounter = doneStep % 128;
                int doneParity = doneStep % 2;
                return validationResult;
            }).observeOn(AndroidSchedulers.mainThread()).filter(result -> {
                dispatch(new Object[]{this, result}, 444796414, -444796399, System.identityHashCode(this));
                // The glare value is updated only when quality data is present. Otherwise it keeps
                // the reading from the last frame that had quality data.
                if (result.quality != null) {
                    glareValue = result.quality.glare;
                }
                // In the document phase every frame is dropped after the result has been
                // dispatched and glare recorded, so onValidFrame never fires there.
                if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                    return false;
                }
                if (result.state != null) {
                    // An event is logged only when the state differs from the last reported one,
                    // so a run of identical states adds one entry. States that have no matching
                    // event string are not logged and do not update lastReportedState.
                    if (result.state != lastReportedState) {
                        String event = EventUtils.validationStateToEvent(result.state);
                        if (event != null) {
                            int eventStep = primaryCounter + 121;
                            secondaryCounter = eventStep % 128;
                            if (eventStep % 2 == 0) {
                                lastReportedState = result.state;
                                shownEvents.add(event);
                                int trap = 44 / 0;
                            } else {
                                lastReportedState = result.state;
                                shownEvents.add(event);
                            }
                        }
                    }
                    // A frame that has a state is forwarded to the state handler and the callback,
                    // and is then filtered out. Only frames with a null state reach the mapping
                    // step below.
                    dispatch(new Object[]{this, result.state}, -652627977, 652627994,
                            System.identityHashCode(this));
                    runnable.run();
                    int doneStep = secondaryCounter + 97;
                    primaryCounter = doneStep % 128;
                    if (doneStep % 2 != 0) {
                        int trap = 41 / 0;
                    }
                    return false;
                }
                // A null state is treated as a usable frame.
                return true;
            }).map(result -> {
                int mapStep = primaryCounter + 125;
                secondaryCounter = mapStep % 128;
                int mapParity = mapStep % 2;
                // This step is reached only for frames whose state is null and only outside the
                // document phase. The callback runs here too, so every frame that gets past
                // mapping triggers it exactly once.
                onValidFrame();
                runnable.run();
                int doneStep = secondaryCounter + 77;
                primaryCounter = doneStep % 128;
                int doneParity = doneStep % 2;
                return result;
            });
            throw null;
        }
        Observable resultObservable = observable.map(bitmap -> {
            int mapStep = primaryCounter + 81;
            secondaryCounter = mapStep % 128;
            int mapParity = mapStep % 2;
            IdValidationResult validationResult = getIdValidationResult(bitmap, true);
            int doneStep = secondaryCounter + 13;
            primaryCounter = doneStep % 128;
            int doneParity = doneStep % 2;
            return validationResult;
        }).observeOn(AndroidSchedulers.mainThread()).filter(result -> {
            // The full result is dispatched before any filtering, so it is seen even for frames
            // that are dropped afterwards.
            dispatch(new Object[]{this, result}, 444796414, -444796399, System.identityHashCode(this));
            if (result.quality != null) {
                glareValue = result.quality.glare;
            }
            if (validationPhase == ValidationPhase.SCAN_DOCUMENT) {
                return false;
            }
            // The same split as above applies: a frame that has a state is reported and dropped,
            // and a frame with no state continues to onValidFrame.
            if (result.state != null) {
                if (result.state != lastReportedState) {
                    String event = EventUtils.validationStateToEvent(result.state);
                    if (event != null) {
                        int eventStep = primaryCounter + 121;
                        secondaryCounter = eventStep % 128;
                        if (eventStep % 2 == 0) {
                            lastReportedState = result.state;
                            shownEvents.add(event);
                            int trap = 44 / 0;
                        } else {
                            lastReportedState = result.state;
                            shownEvents.add(event);
                        }
                    }
                }
                dispatch(new Object[]{this, result.state}, -652627977, 652627994, System.identityHashCode(this));
                runnable.run();
                int doneStep = secondaryCounter + 97;
                primaryCounter = doneStep % 128;
                if (doneStep % 2 != 0) {
                    int trap = 41 / 0;
                }
                return false;
            }
            return true;
        }).map(result -> {
            int mapStep = primaryCounter + 125;
            secondaryCounter = mapStep % 128;
            int mapParity = mapStep % 2;
            onValidFrame();
            runnable.run();
            int doneStep = secondaryCounter + 77;
            primaryCounter = doneStep % 128;
            int doneParity = doneStep % 2;
            return result;
        });
        int exitStep = primaryCounter + 77;
        secondaryCounter = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
        return resultObservable;
    }
}
