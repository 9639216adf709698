package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    // Counters stepped on every call; their parity selects the guarded branches.
    private static int guardCounter;
    private static int guardSeed;
    private boolean processingInProgress;
    private float glareThreshold;
    private int spoofThreshold;
    private int livenessAttempts = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private FaceProcessingUtils.FaceProcessingState lastState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private AtomicInteger resetCounter;
    private final boolean showCloseButton;
    private final float lightingThreshold;
    private final float sharpnessThreshold;
    private final float exposureThreshold;

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> previewFramesObservable, Runnable livenessRandomizingTask) {
        int entryStep = guardSeed + 31;
        guardCounter = entryStep % 128;
        int entryParity = entryStep % 2;
        Observable observable = previewFramesObservable
                .observeOn(AndroidSchedulers.mainThread())
                .filter(bitmap -> (Boolean) dispatch(new Object[]{this, bitmap}, -1278468860, 1278468872,
                        System.identityHashCode(this)))
                .observeOn(mDetectionScheduler)
                .map(bitmap -> {
                    int mapStep = guardSeed + 65;
                    guardCounter = mapStep % 128;
                    int mapParity = mapStep % 2;
                    FaceProcessingUtils.DetectionData detectionData = analyzeBitmap(bitmap);
                    if (detectionData.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                        int detectedStep = guardSeed + 69;
                        guardCounter = detectedStep % 128;
                        int detectedParity = detectedStep % 2;
                        stopAutoShutterTimer();
                        Bitmap fullBitmap = detectionData.bitmap;
                        File imagesDirectory = getRepository().getImagesDirectory();
                        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                        char key = (char) (47107 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        int offset = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 997;
                        Object[] decoded = new Object[1];
                        decodeString(length, key, offset, decoded);
                        BitmapUtils.saveBitmapToFile(fullBitmap, imagesDirectory, ((String) decoded[0]).intern());
                        final Bitmap faceBitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
                        File faceImagesDirectory = getRepository().getImagesDirectory();
                        int faceLength = 6 - (ViewConfiguration.getTouchSlop() >> 8);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char faceKey = (char) (41697 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        int faceOffset = 161 - TextUtils.lastIndexOf("", '0');
                        Object[] faceDecoded = new Object[1];
                        decodeString(faceLength, faceKey, faceOffset, faceDecoded);
                        BitmapUtils.saveBitmapToFile(faceBitmap, faceImagesDirectory, ((String) faceDecoded[0]).intern());
                        faceBitmap.recycle();
                    }
                    return detectionData;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(detectionData -> {
                    int publishStep = guardSeed + 19;
                    guardCounter = publishStep % 128;
                    int publishParity = publishStep % 2;
                    publishDetectionResult(detectionData.detectionResultState);
                    int checkStep = guardSeed + 11;
                    guardCounter = checkStep % 128;
                    if (checkStep % 2 != 0) {
                        throw null;
                    }
                })
                .observeOn(mDetectionScheduler)
                .filter(detectionData -> (Boolean) dispatch(new Object[]{this, livenessRandomizingTask, detectionData},
                        -619495180, 619495195, System.identityHashCode(this)))
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(detectionData -> (ObservableSource) dispatch(new Object[]{this, detectionData}, -1852261829,
                        1852261830, System.identityHashCode(this)));
        int exitStep = guardCounter + 11;
        guardSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return observable;
    }

    private static Object checkLighting(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        Bitmap bitmap = (Bitmap) args[1];
        int step = guardCounter + 85;
        guardSeed = step % 128;
        if (step % 2 == 0) {
            presenter.isLightingAcceptable(bitmap, presenter.lightingThreshold);
            ((Object) null).hashCode();
            throw null;
        }
        boolean lightingAcceptable = presenter.isLightingAcceptable(bitmap, presenter.lightingThreshold);
        if (!lightingAcceptable) {
            presenter.updateProcessingState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
            int darkStep = guardSeed + 5;
            guardCounter = darkStep % 128;
            int darkParity = darkStep % 2;
        }
        return lightingAcceptable;
    }

    private boolean isLightingAcceptable(Bitmap bitmap, float threashold) {
        int step = guardCounter + 13;
        guardSeed = step % 128;
        int parity = step % 2;
        if (isTooDark(bitmap, threashold)) {
            int darkStep = guardCounter + 11;
            guardSeed = darkStep % 128;
            int darkParity = darkStep % 2;
            notifyTooDark();
            setProcessingInProgress(false);
            return false;
        }
        if (lastState == FaceProcessingUtils.FaceProcessingState.EMPTY) {
            int emptyStep = guardCounter + 109;
            guardSeed = emptyStep % 128;
            int emptyParity = emptyStep % 2;
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        }

        return true;
    }

    private void notifyTooDark() {
        int step = guardSeed + 45;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
            dispatch(new Object[]{this, FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK}, -2085757074,
                    2085757087, System.identityHashCode(this));
            ((Object) null).hashCode();
            throw null;
        }
        view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);
        dispatch(new Object[]{this, FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK}, -2085757074,
                2085757087, System.identityHashCode(this));
        int exitStep = guardSeed + 55;
        guardCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 43 / 0;
        }
    }

    private static Object setProcessingState(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.FaceProcessingState state = (FaceProcessingUtils.FaceProcessingState) args[1];
        int step = guardCounter + 109;
        guardSeed = step % 128;
        int parity = step % 2;
        presenter.resetCounter.set(0);
        presenter.lastState = state;
        int exitStep = guardSeed + 35;
        guardCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            int fault = 85 / 0;
        }
        return null;
    }

    private void logAndReset() {
        int step = guardSeed + 59;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            Gravity.getAbsoluteGravity(1, 1);
            char key = (char) View.getDefaultSize(0, 0);
            int offset = 69 << Gravity.getAbsoluteGravity(1, 0);
            Object[] decoded = new Object[1];
            decodeString(0, key, offset, decoded);
            Timber.d(((String) decoded[0]).intern());
            setProcessingInProgress(false);
            dispatch(new Object[]{this, FaceProcessingUtils.FaceProcessingState.NO_FACE}, -2085757074, 2085757087,
                    System.identityHashCode(this));
        } else {
            int length = 30 - Gravity.getAbsoluteGravity(0, 0);
            char key = (char) View.getDefaultSize(0, 0);
            int offset = 51 - Gravity.getAbsoluteGravity(0, 0);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            Timber.d(((String) decoded[0]).intern());
            setProcessingInProgress(false);
            dispatch(new Object[]{this, FaceProcessingUtils.FaceProcessingState.NO_FACE}, -2085757074, 2085757087,
                    System.identityHashCode(this));
        }
    }

    protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
        int counter = SelfiePresenter.guardCounter;
        int step = counter + 31;
        guardSeed = step % 128;
        int parity = step % 2;
        if (lastState != state) {
            int changedStep = counter + 1;
            guardSeed = changedStep % 128;
            int changedParity = changedStep % 2;
            int length = 37 - TextUtils.lastIndexOf("", '0', 0);
            char key = (char) View.getDefaultSize(0, 0);
            int offset = 81 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            Timber.d(((String) decoded[0]).intern(), state);
            view.onDetectionResult(state);
            lastState = state;
            int exitStep = SelfiePresenter.guardCounter + 17;
            guardSeed = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    private Observable<?> selectObservable(SelfieScan.Mode mode,
                                           SelfieScan.LivenessDetectionMode detectionMode,
                                           FaceProcessingUtils.DetectionData detectionData) {
        int step = guardSeed + 89;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            int fault = 54 / 0;
            switch (mode) {
                case FACE_LOGIN:
                    return faceLogin(detectionData).toObservable();
                case CAPTURE_AND_STEP_FINISHED:
                    return (Observable) dispatch(new Object[]{this, detectionData}, 1878052599, -1878052593,
                            System.identityHashCode(this));
                default:
                    break;
            }
        } else {
            switch (mode) {
                case FACE_LOGIN:
                    return faceLogin(detectionData).toObservable();
                case CAPTURE_AND_STEP_FINISHED:
                    return (Observable) dispatch(new Object[]{this, detectionData}, 1878052599, -1878052593,
                            System.identityHashCode(this));
                default:
                    break;
            }
        }
        Observable<?> observable = detectLiveness(detectionMode, detectionData);
        int exitStep = guardSeed + 11;
        guardCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    private Observable<?> detectLiveness(SelfieScan.LivenessDetectionMode detectionMode,
                                         FaceProcessingUtils.DetectionData detectionData) {
        int step = guardSeed + 113;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        if (showCloseButton) {
            saveCapturedBitmap(detectionData.bitmap);
            view.onSelfieCaptureComplete(getTemplateId(),
                    (String) dispatch(new Object[]{this}, -118220709, 118220717, System.identityHashCode(this)));
            Observable observable = Observable.empty();
            int completeStep = guardCounter + 53;
            guardSeed = completeStep % 128;
            if (completeStep % 2 == 0) {
                throw null;
            }
            return observable;
        }

        return Observable.just(detectionData)
                .observeOn(mDetectionScheduler)
                .flatMap(detectionData1 -> {
                    int flatMapStep = guardCounter + 89;
                    guardSeed = flatMapStep % 128;
                    int flatMapParity = flatMapStep % 2;
                    Observable deferred = Observable.defer(() -> {
                        int deferStep = guardCounter + 71;
                        guardSeed = deferStep % 128;
                        int deferParity = deferStep % 2;
                        switch (detectionMode) {
                            case SERVER: {
                                Observable serverLiveness = (Observable) dispatch(new Object[]{this, detectionData1},
                                        194037899, -194037894, System.identityHashCode(this));
                                int serverStep = guardSeed + 19;
                                guardCounter = serverStep % 128;
                                if (serverStep % 2 != 0) {
                                    int fault = 57 / 0;
                                }
                                return serverLiveness;
                            }
                            default:
                                return checkLiveness(detectionData1);
                        }
                    });
                    int deferredStep = guardCounter + 43;
                    guardSeed = deferredStep % 128;
                    int deferredParity = deferredStep % 2;
                    return deferred;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(addFace -> dispatch(new Object[]{this, detectionData, addFace}, -713533610, 713533624,
                        System.identityHashCode(this)));
    }

    private Observable<ResponseAddFace> checkLiveness(FaceProcessingUtils.DetectionData detectionData) {
        ResponseAddFace responseAddFace = new ResponseAddFace();
        if (recogManager.getRecogKitAndroid() != null) {

            if (detectionData.face != null) {
                Object[] cropArgs = new Object[1];
                final MagicCrop magicCrop = new MagicCrop(detectionData.faceLandmarksState, detectionData.bitmap, true, glareThreshold);
                cropArgs[0] = magicCrop;

                if ((Bitmap) MagicCrop.dispatch(cropArgs, 656682974, -656682974, System.identityHashCode(magicCrop)) != null) {
                    int cropStep = guardSeed + 79;
                    guardCounter = cropStep % 128;
                    int cropParity = cropStep % 2;

                    final Bitmap bitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
                    File imagesDirectory = getRepository().getImagesDirectory();
                    float zeroLength = PointF.length(0.0F, 0.0F);
                    int length = (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 6;
                    char key = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 41696);
                    int offset = 162 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] decoded = new Object[1];
                    decodeString(length, key, offset, decoded);
                    BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) decoded[0]).intern());
                    bitmap.recycle();
                    float spoofScore;
                    try {
                        spoofScore = recogManager.getFacePadKitAndroid().detectSpoof(detectionData.bitmap,
                                (Bitmap) MagicCrop.dispatch(new Object[]{magicCrop}, 656682974, -656682974,
                                        System.identityHashCode(magicCrop)), 1);
                    } catch (RecogKitInvalidInputException e) {
                        Timber.e(e);
                        spoofScore = -1.0F;
                    } catch (RecogKitProcessException e) {
                        Timber.e(e);
                        spoofScore = -1.0F;
                    } finally {
                        magicCrop.release();
                    }
                    responseAddFace.setSpoofScore(spoofScore);
                }

            }
            if (responseAddFace.isLive() || responseAddFace.getLivenessScore() == -1 || responseAddFace.getLivenessScore() >= 0.5) {
                livenessAttempts++;
                if (livenessAttempts == spoofThreshold -1) {
                    setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
                    setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put(EventValues.SCREEN_NAME.getValue(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
                EventUtils.sendEvent(getRepository(), Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, params);

                int resultStep = guardCounter + 53;
                guardSeed = resultStep % 128;
                if (resultStep % 2 == 0) {
                    Observable.just(responseAddFace);
                    throw null;
                }
                return Observable.just(responseAddFace);
            } else {
                Observable serverLiveness = (Observable) dispatch(new Object[]{this, detectionData}, 194037899,
                        -194037894, System.identityHashCode(this));
                int serverStep = guardSeed + 41;
                guardCounter = serverStep % 128;
                if (serverStep % 2 != 0) {
                    int fault = 90 / 0;
                }
                return serverLiveness;
            }
        } else {
            int length = 43 - View.combineMeasuredStates(0, 0);
            char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            double zeroDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (zeroDegrees > 0.0 ? 1 : zeroDegrees == 0.0 ? 0 : -1) + 119;
            Object[] decoded = new Object[1];
            decodeString(length, key, offset, decoded);
            String message = ((String) decoded[0]).intern();
            throw new IllegalStateException(message);
        }
    }

}
