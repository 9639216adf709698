package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static final byte[] stringKeyBytes = null;
    private static final int stringKeyOffset = 0;
    private static int controlFlowIndex;
    private static int controlFlowStep;
    private static int decodeFlowIndex;
    private static int decodeFlowStep;
    private static char[] encodedChars;
    private static long encodedCharsKey;

    private final SelfieContract.View view;
    private final boolean closeButtonEnabled;
    private final float cameraFacing;
    private final float apiScale;
    private final float commonScale;
    private final CompositeDisposable themeDisposables;
    private final CompositeDisposable exitDisposables;

    private Boolean cameraActive = false;
    private Disposable cameraDisposable;
    private PublishSubject<Bitmap> frameSubject;
    private boolean isShowExitConfirmation;
    private boolean themeFlag;
    private Integer themeId;
    private boolean pendingFlag;
    private Disposable recognitionDisposable;
    private ArrayList<String> spoofReasons;
    private int spoofCount;
    private int maskCount;
    private final IncodeSelfieFaceDetector faceDetector;
    private long closeButtonDelay;
    private Boolean closeButtonShown = false;
    private int recognitionCount = 0;
    private float glareLevel;
    private boolean glareFlag;
    private Intent launchIntent;

    private LinkedList<SelfieScanFrameLogs.FramesData> framesData = new LinkedList<>();

    private FaceProcessingUtils.FaceProcessingState spoofState;
    private FaceProcessingUtils.FaceProcessingState processingState = FaceProcessingUtils.FaceProcessingState.EMPTY;
    private volatile FaceProcessingUtils.DetectionData latestDetection;
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.Mode scanMode = SelfieScan.Mode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean firstRun = true;
    private FacePositionConstraint facePositionConstraint;

    private final RecogManager recogManager;

    private String idBlurText;
    private boolean glareDetected;
    private AtomicInteger frameCounter;

    // Loads the encoded character table used to decode strings at runtime.
    static {
        try {
            initStaticKeys();
            controlFlowIndex = 0;
            controlFlowStep = 1;
            decodeFlowIndex = 0;
            decodeFlowStep = 1;
            char[] cs = new char[1133];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1133);
            encodedChars = cs;
            encodedCharsKey = -3882381195487545761L;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }
}
