package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Map;

import timber.log.Timber;

/**
 * Presenter for the selfie camera screen: server or local face login, on-device spoof scoring,
 * mask checks and liveness statistics.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    // Control-flow state shared by the branch checks in this class
    private static int flowIndex;
    private static int flowState;

    private final SelfieContract.View view;

    private final float commonScale;
    private final float apiScale;
    private boolean glareFlag;
    private float glareThreshold;

    private int maskThreshold;
    private int spoofThreshold;

    private int recognitionCount = 0;

    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private Intent blurIntent;
    private final RecogManager recogManager;

    /**
     * Sends the captured frame for one-to-N face login on the server. An encryption failure is
     * logged and returned as an error Single, so nothing is sent without encryption.
     */
    private Single<ResponseFaceLogin> loginServer(FaceProcessingUtils.DetectionData detectionData) {
        String imageBase64 = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        // The same timestamp is mixed into the encryption key and also sent with the request, so
        // both must come from this one value.
        long timestamp = System.currentTimeMillis();
        String encryptedImage;
        try {
            encryptedImage = SecurityUtils.encrypt(
                    imageBase64,
                    SecurityUtils.xorWithKey(
                            imageBase64 + timestamp,
                            SecurityUtils.getKey()
                    )
            );
        } catch (Exception ex) {
            float length = PointF.length(0.0F, 0.0F);
            int size = 22 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char key = (char) (58663 - TextUtils.indexOf("", '0'));
            int offset = 207 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] decoded = new Object[1];
            decodeString(size, key, offset, decoded);
            Timber.e(ex, ((String) decoded[0]).intern());
            return Single.error(ex);
        }
        int state = flowState + 109;
        flowIndex = state % 128;
        int parity = state % 2;
        IncodeWelcomeRepository repository = getRepository();
        Map<String, Float> scores = FaceProcessingUtils.getDetectionScores(detectionData);
        int size = ImageFormat.getBitsPerPixel(0) + 21;
        char key = (char) (3097 - View.MeasureSpec.makeMeasureSpec(0, 0));
        int offset = 229 - TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeString(size, key, offset, decoded);
        // A failed request yields an empty ResponseFaceLogin instead of an error, so subscribers
        // must treat an empty response as "no match" rather than expect onError.
        return repository.loginFaceOneToNServerLiveness(
                encryptedImage,
                scores,
                glareFlag,
                blurIntent.getStringExtra(((String) decoded[0]).intern()),
                timestamp
        ).onErrorReturnItem(new ResponseFaceLogin());
    }

    /**
     * One-to-N login against local templates. If no template can be built from the detection data,
     * null is passed on as the template instead of stopping here.
     */
    private Single<ResponseFaceLogin> loginLocal(FaceProcessingUtils.DetectionData detectionData) {
        int state = flowState + 71;
        flowIndex = state % 128;
        int parity = state % 2;
        TemplateModel templateModel = RecogKitUtils.getTemplateFromDetectionData(
                recogManager.getRecogKitAndroid(),
                detectionData);
        if (parity != 0) {
            int trap = 68 / 0;
        }
        String template = null;
        if (templateModel != null) {
            int templateState = flowState + 37;
            flowIndex = templateState % 128;
            int templateParity = templateState % 2;
            template = templateModel.getTemplate();
        }
        IncodeWelcomeRepository repository = getRepository();
        int size = 20 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        char key = (char) (3097 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
        float length = PointF.length(0.0F, 0.0F);
        int offset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 229;
        Object[] decoded = new Object[1];
        decodeString(size, key, offset, decoded);
        // As with the server path, request errors become an empty ResponseFaceLogin rather than an
        // error signal.
        Single<ResponseFaceLogin> result = repository.loginFaceOneToNLocalLiveness(
                template,
                blurIntent.getStringExtra(((String) decoded[0]).intern())
        ).onErrorReturnItem(new ResponseFaceLogin());
        int exitState = flowIndex + 103;
        flowState = exitState % 128;
        int exitParity = exitState % 2;
        return result;
    }

    /**
     * Scores spoofing on the device from the full frame and a face crop. A recognition-kit input
     * or processing failure is reported as a score of -1 instead of an error, so callers must
     * handle -1 as "no score".
     */
    private Single<ResponseLiveness> detectSpoofing(FaceProcessingUtils.DetectionData data) {
        int state = flowState + 119;
        flowIndex = state % 128;
        int parity = state % 2;
        // Only the recognition kit is checked here, but the spoof call below goes through
        // getFacePadKitAndroid(). Without the recognition kit the method throws
        // IllegalStateException instead of returning a Single.
        if (recogManager.getRecogKitAndroid() != null) {
            Object[] cropArgs = new Object[1];
            // The crop uses the current glare threshold, so glareThreshold must be set before this
            // runs.
            MagicCrop crop = new MagicCrop(
                    data.faceLandmarksState,
                    data.bitmap,
                    true,
                    glareThreshold
            );
            cropArgs[0] = crop;
            float score;
            try {
                score = recogManager.getFacePadKitAndroid().detectSpoof(
                        data.bitmap,
                        (Bitmap) MagicCrop.dispatch(cropArgs, 656682974, -656682974, System.identityHashCode(crop)),
                        1
                );
            } catch (RecogKitInvalidInputException ex) {
                Timber.e(ex);
                score = -1;
            } catch (RecogKitProcessException ex) {
                Timber.e(ex);
                score = -1;
            }
            Single<ResponseLiveness> result = Single.just(new ResponseLiveness(score));
            int exitState = flowState + 101;
            flowIndex = exitState % 128;
            if (exitState % 2 != 0) {
                int trap = 22 / 0;
            }
            return result;
        } else {
            int size = 43 - Color.red(0);
            char key = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            int offset = 119 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            decodeString(size, key, offset, decoded);
            throw new IllegalStateException(((String) decoded[0]).intern());
        }

    }

    /**
     * Stores liveness and recognition results. An empty faceId inserts a new record. Any other
     * faceId updates the existing record. faceId must not be null, because isEmpty() is called on
     * it.
     */
    private void saveLivenessStat(String faceId, FaceProcessingUtils.DetectionData detectionData, float livenessScore,
                                  float recognitionScore, String recGuid, String upv, float upvVal, float locVersion) {
        // Each call gets its own container, and doFinally clears it when the save ends. Concurrent
        // saves therefore do not dispose each other.
        CompositeDisposable saveDisposable = new CompositeDisposable();
        if (faceId.isEmpty()) {
            int state = flowIndex + 47;
            flowState = state % 128;
            int parity = state % 2;
            saveDisposable.add(getRepository().insertLivenessStat(livenessScore, recognitionScore, commonScale, apiScale,
                    upvVal, locVersion, detectionData, recGuid, upv, faceAuthMode)
                    .subscribeOn(Schedulers.io())
                    .doFinally(saveDisposable::clear)
                    .subscribe(longResponse -> dispatch(new Object[]{longResponse}, 125280695, -125280686,
                            (int) System.currentTimeMillis()), throwable -> {
                        int errorState = flowIndex + 57;
                        flowState = errorState % 128;
                        if (errorState % 2 == 0) {
                            int size = 63 << (ViewConfiguration.getMaximumDrawingCacheSize() >> 82);
                            char key = (char) TextUtils.indexOf("", "");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int offset = 20408 >>> (complexToFloat > 1.0F ? 1 : complexToFloat == 1.0F ? 0 : -1);
                            Object[] decoded = new Object[1];
                            decodeString(size, key, offset, decoded);
                            Timber.e(throwable, ((String) decoded[0]).intern());
                        } else {
                            int size = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 26;
                            char key = (char) TextUtils.indexOf("", "");
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int offset = 600 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            Object[] decoded = new Object[1];
                            decodeString(size, key, offset, decoded);
                            Timber.e(throwable, ((String) decoded[0]).intern());
                        }
                        int exitState = flowIndex + 105;
                        flowState = exitState % 128;
                        if (exitState % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }));
        } else {
            IncodeWelcomeRepository repository = getRepository();
            // The hybrid flag sent with the update can be true only when faceAuthMode is HYBRID.
            // Every other mode sends false.
            boolean hybrid;
            if (faceAuthMode == SelfieScan.FaceAuthMode.HYBRID) {
                int state = flowState + 103;
                flowIndex = state % 128;
                hybrid = state % 2 == 0;
            } else {
                hybrid = false;
            }
            saveDisposable.add(repository.updateLivenessStat(faceId, commonScale, apiScale,
                    upvVal, locVersion, detectionData, recGuid, hybrid,
                    recognitionScore, faceAuthMode)
                    .subscribeOn(Schedulers.io())
                    .doFinally(saveDisposable::clear)
                    .subscribe(result -> {
                        int successState = flowIndex + 121;
                        flowState = successState % 128;
                        int successParity = successState % 2;
                        int size = TextUtils.getOffsetAfter("", 0) + 23;
                        char key = (char) (TextUtils.indexOf("", '0') + 1);
                        int offset = ExpandableListView.getPackedPositionGroup(0L) + 577;
                        Object[] decoded = new Object[1];
                        decodeString(size, key, offset, decoded);
                        // Logs whether the update succeeded. Nothing else reacts to the result.
                        Timber.d(((String) decoded[0]).intern(), result.isSuccess());
                        int exitState = flowState + 123;
                        flowIndex = exitState % 128;
                        int exitParity = exitState % 2;
                    }, throwable -> {
                        int errorState = flowIndex + 83;
                        flowState = errorState % 128;
                        int errorParity = errorState % 2;
                        int size = 25 - ExpandableListView.getPackedPositionChild(0L);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        char key = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28990);
                        int offset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 551;
                        Object[] decoded = new Object[1];
                        decodeString(size, key, offset, decoded);
                        Timber.e(throwable, ((String) decoded[0]).intern());
                        int exitState = flowState + 71;
                        flowIndex = exitState % 128;
                        if (exitState % 2 != 0) {
                            int trap = 53 / 0;
                        }
                    }));
        }
    }

    /**
     * Runs face-attribute detection and reports the mask result to the view. If no attributes are
     * found, this is reported as a scan failure, not as a "no mask" result.
     */
    private void checkFaceMask(FaceProcessingUtils.DetectionData faceDetectResult) throws Exception {
        int state = flowIndex + 57;
        flowState = state % 128;
        if (state % 2 == 0) {
            detectFaceAttributes(recogManager, faceDetectResult.bitmap, faceDetectResult.faceLandmarksState);
            throw null;
        }
        FaceAttributes attributes = detectFaceAttributes(recogManager, faceDetectResult.bitmap, faceDetectResult.faceLandmarksState);
        if (attributes != null) {
            // The view receives the mask decision, the mask-check info and the string from
            // dispatch together, in one callback.
            view.onMaskCheckComplete(faceHasMask(attributes), getMaskCheckInfo(),
                    (String) dispatch(new Object[]{this}, -118220709, 118220717, System.identityHashCode(this)));
            int exitState = flowIndex + 67;
            flowState = exitState % 128;
            int exitParity = exitState % 2;
        } else {
            int size = Color.blue(0) + 39;
            char key = (char) (-16734151 - Color.rgb(0, 0, 0));
            int offset = 511 - android.os.Process.getGidForName("");
            Object[] decoded = new Object[1];
            decodeString(size, key, offset, decoded);
            view.onFaceScanFailed(new IllegalStateException(((String) decoded[0]).intern()));
        }
    }

    /**
     * Detection errors are logged, the detection state is reset, and then the view is told about
     * the failure.
     */
    @Override
    public void onDetectionError(Throwable throwable) {
        int state = flowIndex + 79;
        flowState = state % 128;
        int parity = state % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int size = 23 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        char key = (char) KeyEvent.getDeadChar(0, 0);
        int offset = 277 - TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] decoded = new Object[1];
        decodeString(size, key, offset, decoded);
        Timber.e(throwable, ((String) decoded[0]).intern());
        // The reset comes before the view callback, so any retry the view starts begins from a
        // clean state.
        resetDetectionState();
        view.onFaceScanFailed(throwable);
        // A loss of connectivity leaves the screen open so the user can retry. Every other error
        // also closes the screen.
        if (!(throwable instanceof NoConnectivityException)) {
            int closeState = flowState + 15;
            flowIndex = closeState % 128;
            int closeParity = closeState % 2;
            view.closeTheScreen();
        }
    }
}
