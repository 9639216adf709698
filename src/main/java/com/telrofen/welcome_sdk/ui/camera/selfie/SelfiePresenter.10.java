package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    // Lookup table and key used to decode the embedded strings
    private static byte[] decoderTable = null;
    private static int decoderKey = 0;
    // Control-flow state shared by all methods of this class
    private static int flowIndex;
    private static int flowSeed;
    private boolean glareEnabled;
    private boolean glareCheck;
    private float glareThreshold;
    private int maskThreshold;
    private long startTime;
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private int spoofThreshold;
    private boolean themeEnabled;
    private boolean showExitConfirmation;
    private FacePositionConstraint facePositionConstraint;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private LinkedList<SelfieScanFrameLogs.FramesData> frameLogs = new LinkedList<>();
    private Boolean truncated = Boolean.FALSE;
    private final RecogManager recogManager;
    private final CompositeDisposable disposables;
    private final CompositeDisposable lifecycleDisposables;
    private final float minDistance;
    private final float minFaceSize;
    private final float maxDistance;

    private void appendFrameLog(FaceProcessingUtils.DetectionData data) {
        ArrayList<SelfieScanFrameLogs.FramesData.Face> faces = new ArrayList<>();
        for (int i = 0; i < data.detectedFaces.size(); i++) {
            Face f = data.detectedFaces.get(i);
            SelfieScanFrameLogs.FramesData.Face.Landmarks landmarks = new SelfieScanFrameLogs.FramesData.Face.Landmarks(f.rightEye, f.leftEye, f.noseTip,
                    f.rightMouthCorner, f.leftMouthCorner);
            FaceAttributes fa = null;
            if (data.bitmap != null) {
                int step = flowSeed + 83;
                flowIndex = step % 128;
                int branch = step % 2;
                if (data.faceLandmarksState != null) {
                    fa = detectFaceAttributes(recogManager, data.bitmap, data.faceLandmarksState);
                }
            }
            SelfieScanFrameLogs.FramesData.Face face = new SelfieScanFrameLogs.FramesData.Face(f.yaw, f.roll, f.pitch,
                    f.rect, landmarks, fa, isGlareAcceptable());
            faces.add(face);
        }

        Boolean passedQualityChecks = null;
        switch (data.detectionResultState) {
            case BAD_LIGHT:
            case BLURRED:
                passedQualityChecks = false;
                break;
            case SUCCESS:
                passedQualityChecks = true;
                break;
        }

        final SelfieScanFrameLogs.FramesData frameData = new SelfieScanFrameLogs.FramesData(new Date().getTime(), sessionId, appVersion, passedQualityChecks, data.detectionResultState.name(), faces);

        if (frameLogs.toString().getBytes().length >= 51200) {
            frameLogs.removeFirst();
            truncated = true;
            int step = flowSeed + 57;
            flowIndex = step % 128;
            int branch = step % 2;
        }
        frameLogs.add(frameData);
        int offset = TextUtils.indexOf("", "", 0) + 28;
        char key = (char) (59485 - ImageFormat.getBitsPerPixel(0));
        int length = 444 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(offset, key, length, decoded);
        Timber.d(((String) decoded[0]).intern(), Integer.valueOf(frameLogs.toString().getBytes().length / 1024));
        int next = flowIndex + 71;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private void sendFrameLogs(Bitmap bitmap) {
        SelfieScanFrameLogs.Thresholds thresholds = new SelfieScanFrameLogs.Thresholds(
                facePositionConstraint,
                15.0F,
                minDistance,
                50.0F,
                themeEnabled,
                glareEnabled,
                glareCheck,
                glareThreshold
        );
        SelfieScanFrameLogs selfieFrameLogs = new SelfieScanFrameLogs(
                startTime,
                new Date().getTime(),
                mode.name(),
                faceRecognitionMode.name(),
                livenessMode.name(),
                faceAuthMode.name(),
                bitmap.getWidth(), bitmap.getHeight(),
                truncated,
                thresholds,
                frameLogs
        );
        EventUtils.sendFrameLogsEvent(getRepository(), Modules.SELFIE, selfieFrameLogs.toJson());
        int step = flowSeed + 61;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            int trap = 58 / 0;
        }
    }

    private String loadCroppedSelfiePath() {
        int step = flowSeed + 115;
        flowIndex = step % 128;
        int branch = step % 2;
        String croppedSelfiePath = getRepository().getCroppedSelfiePath();
        int next = flowIndex + 31;
        flowSeed = next % 128;
        int nextBranch = next % 2;
        return croppedSelfiePath;
    }

    private static Object fetchFullFrameSelfiePath(Object[] args) {
        CameraPresenter presenter = (SelfiePresenter) args[0];
        int step = flowSeed + 45;
        flowIndex = step % 128;
        int branch = step % 2;
        IncodeWelcomeRepository repository = presenter.getRepository();
        if (branch != 0) {
            repository.getFullFrameSelfiePath();
            ((Object) null).hashCode();
            throw null;
        }
        String fullFrameSelfiePath = repository.getFullFrameSelfiePath();
        int next = flowSeed + 43;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return fullFrameSelfiePath;
    }

    @Override
    public void onDestroy() {
        int step = flowSeed + 103;
        flowIndex = step % 128;
        int branch = step % 2;
        lifecycleDisposables.clear();
        disposables.clear();
        releaseResources();
        super.onDestroy();
        int next = flowIndex + 21;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }


    private static Object scheduleEmulatorCheck(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int step = flowSeed + 17;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isTestMode();
            ((Object) null).hashCode();
            throw null;
        }
        if (IncodeWelcome.getInstance().isTestMode()) {
            int next = flowIndex + 61;
            flowSeed = next % 128;
            int nextBranch = next % 2;
            final Runnable runnable = presenter::emitEmulatorResult;
            presenter.disposables.add(
                    Observable.timer(2000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(l -> {
                                        int tick = flowSeed + 23;
                                        flowIndex = tick % 128;
                                        int tickBranch = tick % 2;
                                        runnable.run();
                                        if (tickBranch != 0) {
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        int after = flowIndex + 87;
                                        flowSeed = after % 128;
                                        if (after % 2 == 0) {
                                            int trap = 42 / 0;
                                        }
                                    },
                                    throwable -> dispatch(new Object[]{runnable, throwable}, 108964548, -108964541,
                                            (int) System.currentTimeMillis()))
            );
            int last = flowIndex + 67;
            flowSeed = last % 128;
            int lastBranch = last % 2;
        }
        return null;
    }

    private void emitEmulatorResult() {
        publishResult(new SelfieScanResult(
                ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null, null, 9));
        int step = flowIndex + 1;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private static Object runOnTimerError(Object[] args) {
        Runnable runnable = (Runnable) args[0];
        Throwable throwable = (Throwable) args[1];
        int step = flowIndex + 121;
        flowSeed = step % 128;
        int branch = step % 2;
        runnable.run();
        if (branch == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int next = flowIndex + 1;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 97 / 0;
        }
        return null;
    }

    @Override
    public void publishResult(SelfieScanResult result) {
        int step = flowSeed + 109;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            result.idealCaptureEnvironmentTestResult = unsafeResult;
            publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), result);
            int trap = 24 / 0;
        } else {
            result.idealCaptureEnvironmentTestResult = unsafeResult;
            publishResult(IncodeWelcome.getInstance().getSelfieScanBus(), result);
        }
        int next = flowIndex + 17;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 94 / 0;
        }
    }

    @Override
    public void setMinFaceWidth(float sizeThreshold) {
        int step = flowIndex + 55;
        int nextSeed = flowSeed = step % 128;
        int branch = step % 2;
        glareThreshold = sizeThreshold;
        int next = nextSeed + 95;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 28 / 0;
        }
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
        int step = flowIndex + 113;
        flowSeed = step % 128;
        int branch = step % 2;
        disposables.add(Observable.merge(
                checkCameraFacing(),
                buildLivenessObservable(mode, livenessMode, detectionData)
        ).subscribeOn(Schedulers.io())
                .subscribe(o -> {
                    int tick = flowSeed + 107;
                    flowIndex = tick % 128;
                    if (tick % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                }, throwable -> {
                    int tick = flowIndex + 11;
                    flowSeed = tick % 128;
                    int tickBranch = tick % 2;
                    Timber.d(throwable);
                    int after = flowIndex + 47;
                    flowSeed = after % 128;
                    int afterBranch = after % 2;
                }));
        int next = flowIndex + 91;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 94 / 0;
        }
    }

    private Integer unsafeResult;

    @Override
    public void saveUnsafeEnvironmentResult(int resultCode) {
        int step = flowIndex + 85;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            unsafeResult = resultCode;
            ((Object) null).hashCode();
            throw null;
        }
        unsafeResult = resultCode;
        int next = flowIndex + 49;
        flowSeed = next % 128;
        int nextBranch = next % 2;
    }

    @Override
    public FaceProcessingUtils.DetectionData getDetectionData() {
        int step = flowIndex + 109;
        flowSeed = step % 128;
        int branch = step % 2;
        FaceProcessingUtils.DetectionData currentData = this.detectionData;
        int next = flowSeed + 27;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 17 / 0;
        }
        return currentData;
    }

    private void onActionComplete() throws Exception {
        dispatch(new Object[]{this}, -896461276, 896461286, System.identityHashCode(this));
    }

    private void resetLiveness() {
        dispatch(new Object[]{this}, -1569809772, 1569809774, System.identityHashCode(this));
    }

    private String loadImagePath() {
        return (String) dispatch(new Object[]{this}, -118220709, 118220717, System.identityHashCode(this));
    }

    private Observable<?> buildFaceObservable(FaceProcessingUtils.DetectionData aData) {
        return (Observable) dispatch(new Object[]{this, aData}, 1878052599, -1878052593,
                System.identityHashCode(this));
    }

    private Single<Float> loadMinFace(FaceProcessingUtils.DetectionData aData) {
        return (Single) dispatch(new Object[]{this, aData}, -2053898362, 2053898365, System.identityHashCode(this));
    }

    private void finishFaceLogin(boolean isClientAndServer, boolean saveEnrollment, Boolean livenessCheckResult, FaceLoginResult authResult) {
        dispatch(new Object[]{this, Boolean.valueOf(isClientAndServer), Boolean.valueOf(saveEnrollment), livenessCheckResult, authResult},
                -1322514930, 1322514930, System.identityHashCode(this));
    }

    private Observable<ResponseAddFace> addFace(FaceProcessingUtils.DetectionData aData) {
        return (Observable) dispatch(new Object[]{this, aData}, 194037899, -194037894, System.identityHashCode(this));
    }

    private void handleProcessingState(FaceProcessingUtils.FaceProcessingState state) {
        dispatch(new Object[]{this, state}, -2085757074, 2085757087, System.identityHashCode(this));
    }

    public static void logError(Throwable t) {
        Timber.e(t);
    }

    private static void decodeByteString(int offset, byte seed, short count, Object[] result) {
        int length = count * 4;
        int value = seed * 2 + 97;
        byte[] table = decoderTable;
        int index = offset * 2 + 4;
        byte[] out = new byte[length + 1];
        int pos;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            pos = 0;
            value = index + value;
            index = nextIndex;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == length) {
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            byte delta = table[index];
            index++;
            value = delta + value;
        }
    }

    static void initDecoderTable() {
        decoderTable = new byte[]{};
        decoderKey = 225;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
