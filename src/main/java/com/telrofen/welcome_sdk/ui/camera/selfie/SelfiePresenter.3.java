package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;

/**
 * Presenter for the selfie camera screen. It holds the scan options pushed in through the setters
 * and uses them in prepare() and startFaceDetection().
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    // Counters that drive the opaque parity checks throughout this class.
    private static int mutationIndex;
    private static int mutationSlot;
    private Intent intent;
    private boolean maskCheckEnabled;
    private String customerUuid;
    private boolean closedEyesCheckEnabled;
    private int autoCaptureTimeout;
    private long startTime;
    private int captureAttempts;
    private ArrayList<String> faceStates;
    private boolean lensesCheckEnabled;
    private boolean allowFaceAuthModeFallback;
    private FacePositionConstraint facePositionConstraint;
    private FaceProcessingUtils.FaceProcessingState processingState;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode =
        SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessDetectionMode =
        SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final CompositeDisposable disposables;
    private final float viewWidthRatio;
    private final float viewHeightRatio;

    @Override
    public void setIntent(Intent intent) {
        int slot;
        int slot2 = mutationIndex;
        slot = slot2 + 47;
        mutationSlot = slot % 128;
        if ((slot % 2 == 0)) {
            this.intent = intent;
            throw null;
        }
        this.intent = intent;
        int slot3 = slot2 + 23;
        mutationSlot = slot3 % 128;
        if (slot3 % 2 == 0) {
            int i = 74 / 0;
        }
    }

    @Override
    public void setMode(SelfieScan.Mode mode) {
        int slot4 = mutationSlot;
        int slot5 = slot4 + 95;
        mutationIndex = slot5 % 128;
        int i = slot5 % 2;
        // A null mode is ignored, so the field keeps its previous value, which starts as
        // SelfieScan.Mode.getDefault().
        if (!(mode != null)) {
            int slot = slot4 + 1;
            mutationIndex = slot % 128;
            int i2 = slot % 2;
            return;
        }
        this.mode = mode;
    }

    @Deprecated
    @Override
    public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode) {
        int slot2 = mutationIndex;
        int slot = slot2 + 35;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            throw null;
        }
        // A null value is ignored and the earlier face recognition mode stays in place.
        if (!(faceRecognitionMode != null)) {
            return;
        }
        this.faceRecognitionMode = faceRecognitionMode;
        int slot3 = slot2 + 47;
        mutationSlot = slot3 % 128;
        if (slot3 % 2 == 0) {
            int i = 17 / 0;
        }
    }

    public void setClosedEyesCheckEnabled(boolean closedEyesCheckEnabled) {
        int slot = mutationIndex + 87;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            this.closedEyesCheckEnabled = closedEyesCheckEnabled;
            throw null;
        }
        this.closedEyesCheckEnabled = closedEyesCheckEnabled;
    }

    public void setLensesCheckEnabled(boolean lensesCheckEnabled) {
        int slot = mutationIndex;
        int slot2 = slot + 119;
        mutationSlot = slot2 % 128;
        int i = slot2 % 2;
        this.lensesCheckEnabled = lensesCheckEnabled;
        int slot3 = slot + 113;
        mutationSlot = slot3 % 128;
        int i2 = slot3 % 2;
    }

    public void setMaskCheckEnabled(boolean maskCheckEnabled) {
        int slot = mutationSlot + 29;
        mutationIndex = slot % 128;
        int i = slot % 2;
        this.maskCheckEnabled = maskCheckEnabled;
        mutationSlot = (mutationIndex + 109) % 128;
        int i2 = mutationSlot % 2;
    }

    @Override
    public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode mode) {
        int slot2 = mutationSlot;
        int slot = slot2 + 119;
        mutationIndex = slot % 128;
        int i = slot % 2;
        // A null mode leaves the liveness detection mode unchanged, starting from its default.
        if (mode == null) {
            int slot3 = slot2 + 25;
            mutationIndex = slot3 % 128;
            if (slot3 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        this.livenessDetectionMode = mode;
    }

    @Override
    public void setFaceAuthMode(SelfieScan.FaceAuthMode faceAuthMode) {
        int slot = mutationIndex + 23;
        int slot2 = slot % 128;
        mutationSlot = slot2;
        int i = slot % 2;
        // A null value is ignored, so the auth mode stays SERVER unless a non-null mode was set.
        if (!(faceAuthMode != null)) {
            return;
        }
        this.faceAuthMode = faceAuthMode;
        int slot3 = slot2 + 117;
        mutationIndex = slot3 % 128;
        int i2 = slot3 % 2;
    }

    @Override
    public void setCustomerUUID(String customerUUID) {
        int slot = mutationIndex;
        int slot3 = slot + 85;
        mutationSlot = slot3 % 128;
        if (slot3 % 2 == 0) {
            this.customerUuid = customerUUID;
            ((Object) null).hashCode();
            throw null;
        }
        this.customerUuid = customerUUID;
        int slot4 = slot + 113;
        mutationSlot = slot4 % 128;
        if (slot4 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setAllowFaceAuthModeFallback(boolean allowFaceAuthModeFallback) {
        int slot2 = mutationIndex;
        int slot = slot2 + 23;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            this.allowFaceAuthModeFallback = allowFaceAuthModeFallback;
            ((Object) null).hashCode();
            throw null;
        }
        this.allowFaceAuthModeFallback = allowFaceAuthModeFallback;
        int slot3 = slot2 + 13;
        mutationSlot = slot3 % 128;
        int i = slot3 % 2;
    }

    @Override
    public void setAutoCaptureTimeout(int autoCaptureTimeoutInSeconds) {
        int slot = mutationSlot;
        int slot3 = slot + 49;
        mutationIndex = slot3 % 128;
        if (slot3 % 2 != 0) {
            this.autoCaptureTimeout = autoCaptureTimeoutInSeconds;
            throw null;
        }
        this.autoCaptureTimeout = autoCaptureTimeoutInSeconds;
        int slot4 = slot + 9;
        mutationIndex = slot4 % 128;
        int i = slot4 % 2;
    }

    @Override
    public void setCaptureAttempts(int captureAttempts) {
        int slot = mutationIndex + 33;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            this.captureAttempts = captureAttempts;
            throw null;
        }
        this.captureAttempts = captureAttempts;
    }

    /**
     * Sets up the screen for the current mode. It must run after the mode setters, because it
     * reads mode and faceAuthMode once. Auto-capture is switched on at the end in every branch
     * that does not throw.
     */
    @Override
    public void prepare() {
        switch (mode) {
            case FACE_RECOGNITION: {
                // Only local face authentication needs the on-device recognizer trained. Server
                // auth and the other modes skip training.
                if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
                    // Local auth cannot work without a RecogKit instance, so a missing one is a
                    // hard IllegalStateException and not a silent fallback.
                    if (recogManager.getRecogKitAndroid() != null) {
                        int slot;
                        // shouldTrainWithAllFaces() picks the training source: every stored face,
                        // or only the faces of customerUuid.
                        if (!(!shouldTrainWithAllFaces())) {
                            trainFromRepository();
                            slot = mutationIndex + 99;
                        } else {
                            trainFromCustomerFaces();
                            slot = mutationIndex + 43;
                        }
                        mutationSlot = slot % 128;
                        int i = slot % 2;
                        break;
                    }
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int length = 52 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                    Object[] os = new Object[1];
                    decodeString(length, key, offsetBefore, os);
                    String message = ((String) os[0]).intern();
                    throw new IllegalStateException(message);
                }
                break;
            }

            case MASK_RECOGNITION: {
                // Mask recognition only shows an info message here. The capture flow is otherwise
                // the same.
                view.showInfo(com.bravirex.metamap_sdk.R.string.onboard_sdk_mask_check_info);
                break;
            }

            default:
                break;
        }

        // Reached after training has only been started. Training finishes asynchronously, so
        // auto-capture can begin before the recognizer holds any faces.
        setAutoCaptureEnabled(true);
    }

    /**
     * Loads every stored face on the io scheduler and trains the recognizer on the main thread.
     * The subscription goes into disposables so it can be cleared with the presenter.
     */
    private void trainFromRepository() {
        int slot = mutationIndex + 85;
        mutationSlot = slot % 128;
        if (slot % 2 == 0) {
            disposables.add(
                getRepository().getFaces().subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(faceInfos -> {
                                   int lambdaSlot = mutationIndex + 83;
                                   mutationSlot = lambdaSlot % 128;
                                   if (lambdaSlot % 2 == 0) {
                                       RecogKitUtils.trainRecogKitWithFaceInfos(
                                           recogManager.getRecogKitAndroid(),
                                           faceInfos
                                       );
                                       int i = 44 / 0;
                                   } else {
                                       RecogKitUtils.trainRecogKitWithFaceInfos(
                                           recogManager.getRecogKitAndroid(),
                                           faceInfos
                                       );
                                   }
                                   int lambdaSlot2 = mutationSlot + 109;
                                   mutationIndex = lambdaSlot2 % 128;
                                   if (lambdaSlot2 % 2 != 0) {
                                       int i2 = 15 / 0;
                                   }
                               })
            );
            throw null;
        }
        // No error consumer is given here, unlike trainFromCustomerFaces, so a failing getFaces()
        // stream is not handled by this presenter.
        disposables.add(
            getRepository().getFaces().subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(faceInfos -> {
                               int lambdaSlot = mutationIndex + 83;
                               mutationSlot = lambdaSlot % 128;
                               if (lambdaSlot % 2 == 0) {
                                   RecogKitUtils.trainRecogKitWithFaceInfos(
                                       recogManager.getRecogKitAndroid(),
                                       faceInfos
                                   );
                                   int i = 44 / 0;
                               } else {
                                   RecogKitUtils.trainRecogKitWithFaceInfos(
                                       recogManager.getRecogKitAndroid(),
                                       faceInfos
                                   );
                               }
                               int lambdaSlot2 = mutationSlot + 109;
                               mutationIndex = lambdaSlot2 % 128;
                               if (lambdaSlot2 % 2 != 0) {
                                   int i2 = 15 / 0;
                               }
                           })
        );
        int slot2 = mutationIndex + 9;
        mutationSlot = slot2 % 128;
        if (slot2 % 2 == 0) {
            int i = 82 / 0;
        }
    }

    /**
     * Trains the recognizer only on the faces stored for customerUuid. Loading runs on io and the
     * result is handled on the main thread. Load failures go to onFacesLoadError.
     */
    private void trainFromCustomerFaces() {
        int slot = mutationSlot + 93;
        mutationIndex = slot % 128;
        if (slot % 2 != 0) {
            disposables.add(
                getRepository().getFacesByCustomerId(customerUuid)
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(customerFaceInfos -> {
                   int slot2 = mutationSlot + 31;
                   mutationIndex = slot2 % 128;
                   int i = slot2 % 2;
                   // When the customer has no stored faces, the recognition set is cleared first.
                   // This keeps faces left from an earlier training from matching this customer.
                   if (customerFaceInfos.isEmpty()) {
                       int slot3 = mutationSlot + 49;
                       mutationIndex = slot3 % 128;
                       if (slot3 % 2 != 0) {
                           RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
                           ((Object) null).hashCode();
                           throw null;
                       }
                       RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
                       // With fallback allowed, an empty face set switches the session to server
                       // authentication. This happens after prepare() has already returned, so
                       // later reads of faceAuthMode see SERVER.
                       if (allowFaceAuthModeFallback) {
                           faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
                           return;
                       }
                       // Without fallback, local auth has nothing to compare against, so the flow
                       // is ended through handleError.
                       long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                       int length = 120 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                       float scrollFriction = ViewConfiguration.getScrollFriction();
                       char key = (char) (2479 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                       int offset = 1014 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                       Object[] os = new Object[1];
                       decodeString(length, key, offset, os);
                       handleError(((String) os[0]).intern());
                       int slot4 = mutationIndex + 117;
                       mutationSlot = slot4 % 128;
                       if (slot4 % 2 == 0) {
                           int i2 = 42 / 0;
                       }
                       return;
                   }
                   // A non-empty result replaces the earlier training with this customer's faces
                   // only.
                   RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), customerFaceInfos);
                               }, SelfiePresenter::onFacesLoadError)
            );
            throw null;
        }
        disposables.add(
            getRepository().getFacesByCustomerId(customerUuid)
                           .subscribeOn(Schedulers.io())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribe(customerFaceInfos -> {
               int slot2 = mutationSlot + 31;
               mutationIndex = slot2 % 128;
               int i = slot2 % 2;
               if (customerFaceInfos.isEmpty()) {
                   int slot3 = mutationSlot + 49;
                   mutationIndex = slot3 % 128;
                   if (slot3 % 2 != 0) {
                       RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
                       ((Object) null).hashCode();
                       throw null;
                   }
                   RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
                   if (allowFaceAuthModeFallback) {
                       faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
                       return;
                   }
                   long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                   int length = 120 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                   float scrollFriction = ViewConfiguration.getScrollFriction();
                   char key = (char) (2479 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                   int offset = 1014 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                   Object[] os = new Object[1];
                   decodeString(length, key, offset, os);
                   handleError(((String) os[0]).intern());
                   int slot4 = mutationIndex + 117;
                   mutationSlot = slot4 % 128;
                   if (slot4 % 2 == 0) {
                       int i2 = 42 / 0;
                   }
                   return;
               }
               RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), customerFaceInfos);
                           }, SelfiePresenter::onFacesLoadError)
        );
    }

    /**
     * Stored constraint on where the face must sit in the frame. Null is accepted as is.
     */
    @Override
    public void setFacePositionConstraint(FacePositionConstraint constraint) {
        int slot = mutationIndex + 87;
        int slot2 = slot % 128;
        mutationSlot = slot2;
        if (slot % 2 == 0) {
            this.facePositionConstraint = constraint;
            int i = 66 / 0;
        } else {
            this.facePositionConstraint = constraint;
        }
        slot2 += 99;
        mutationIndex = slot2 % 128;
        int i2 = slot2 % 2;
    }

    /**
     * Starts a detection run when auto-capture is on. Otherwise it falls back to the manual
     * shutter button.
     */
    @Override
    public void startFaceDetection(boolean needsVideoCapture) {
        if (isAutoCaptureEnabled()) {
            // Each run resets its start time, the collected face states and the last processing
            // state. This keeps timing and the state history from carrying over between runs.
            startTime = new Date().getTime();
            faceStates = new ArrayList<>();
            processingState = null;
            // Processing is enabled before video capture starts, so frames from the start of the
            // recording are also analysed.
            enableProcessing(true);
            // Video capture is started only when asked for and only on the auto-capture path. The
            // manual path never records.
            if (needsVideoCapture) {
                int slot = mutationSlot + 91;
                mutationIndex = slot % 128;
                if (slot % 2 != 0) {
                    startVideoCapture();
                    throw null;
                }
                startVideoCapture();
                return;
            }
        } else {
            // The manual-capture event reports faceStates as it is now. That list comes from the
            // last auto-capture run, or is null if no run set it.
            view.setShutterButtonVisible(true);
            EventUtils.sendSwitchToManualCaptureEvent(
                getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE,
                faceStates
            );
        }
        int slot = mutationSlot + 73;
        mutationIndex = slot % 128;
        if (slot % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

}
