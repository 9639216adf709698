package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.Map;

import kotlin.Triple;

import timber.log.Timber;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static int sStateA;
    private static int sStateB;
    private Intent intent;
    private boolean forceRefresh;
    private String faceId;
    private int maskThresholdValue;
    private int spoofThresholdValue;
    private int recognitionCounter = 0;
    private SelfieScan.Mode scanMode = SelfieScan.Mode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final CompositeDisposable disposables;
    private final float distanceThreshold;
    private final float livenessThreshold;
    private final float confidenceThreshold;

    // A liveness score above the threshold counts as a spoof attempt.
    private boolean isSpoof(double d) {
        // The comparison is strict, so a score equal to the threshold does not count as a spoof.
        // With a threshold of 0.5, a score of 0.5 returns false and 0.51 returns true.
        int i = sStateB + 115;
        int i1 = i % 128;
        sStateA = i1;
        int i2 = i % 2;
        if (d > livenessThreshold) {
            return true;
        }
        i1 += 17;
        sStateB = i1 % 128;
        int i3 = i1 % 2;
        return false;
    }

    private boolean isRecognized(float f) {
        int i = sStateB + 125;
        int i1 = i % 128;
        sStateA = i1;
        if (i % 2 != 0) {
            throw null;
        }
        // Unlike isSpoof, this comparison is inclusive, so a confidence equal to the threshold
        // counts as recognized.
        if (f >= confidenceThreshold) {
            i1 += 25;
            sStateB = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        return false;
    }

    // Fetches the face template for the logged-in customer and stores it locally.
    private void saveFaceTemplate(ResponseFaceLogin login) {
        int i = sStateB + 93;
        sStateA = i % 128;
        int i1 = i % 2;
        disposables.add(getRepository()
                .getFaceTemplate(login.token, TemplateType.Kind.face(),
                TemplateOrigin.Kind.faceLogin(), null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(template -> {
            // The local record gets id 0 and is keyed by the customer id from the login response,
            // not by any id from the template response.
            FaceInfo info = new FaceInfo(0L, template.getTemplateData(), template.getTemplateVersion(), login.customerId);
            getRepository().addFace(info);
            int i4 = sStateB + 87;
            sStateA = i4 % 128;
            int i5 = i4 % 2;
        }, e -> {
            int i4 = sStateB + 13;
            sStateA = i4 % 128;
            int i5 = i4 % 2;
            int i6 = View.MeasureSpec.getSize(0) + 47;
            char c = (char) (14233 - Color.green(0));
            int i7 = 726 - TextUtils.lastIndexOf("", '0');
            Object[] os = new Object[1];
            decodeString(i6, c, i7, os);
            Timber.e(e, ((String) os[0]).intern());
            int i8 = sStateA + 13;
            sStateB = i8 % 128;
            int i9 = i8 % 2;
        }));
        int i2 = sStateB + 99;
        sStateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 75 / 0;
        }
    }

    private void reportScanFailure(String s) {
        // The message is wrapped in an IllegalStateException, so the view always receives an
        // exception, never a bare string.
        view.onFaceScanFailed(new IllegalStateException(s));
        int i = sStateA + 11;
        sStateB = i % 128;
        if (i % 2 == 0) {
            int i1 = 93 / 0;
        }
    }

    /**
     * The argument array must hold, in this order, the presenter, face match, spoof attempt, mask
     * flag (which may be null) and the FaceLoginResult. runFaceCheck packs it in exactly this
     * order.
     */
    private static Object notifyLoginComplete(Object[] os) {
        Object[] os1 = new Object[1];
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        boolean faceMatch = (Boolean) os[1];
        boolean spoofAttempt = (Boolean) os[2];
        Boolean hasFaceMask = (Boolean) os[3];
        FaceLoginResult result = (FaceLoginResult) os[4];
        int i = sStateA + 47;
        sStateB = i % 128;
        int i1 = i % 2;
        SelfieContract.View view = presenter.view;
        os1[0] = presenter;
        view.onLoginComplete(faceMatch, spoofAttempt, hasFaceMask, presenter.getLoginInfo(),
                (String) dispatch(os1, -118220709, 118220717, System.identityHashCode(presenter)), result);
        int i2 = sStateA + 21;
        sStateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return null;
    }

    private Single<?> runFaceCheck(FaceProcessingUtils.DetectionData data) {
        int i = sStateB + 73;
        sStateA = i % 128;
        int i1 = i % 2;
        // Each mode resolves to a triple of login response, local confidence and liveness
        // response. A value of -1 in the second or third slot means that step did not run.
        Single single = Single.just(data).observeOn(mDetectionScheduler)
                .<Triple<ResponseFaceLogin, Float, ResponseLiveness>>flatMap(data2 -> {
            boolean z = true;
            switch (faceAuthMode) {
                case LOCAL:
                    {
                        TemplateModel templateFromDetectionData;
                        Pair pair;
                        if (recogManager.getRecogKitAndroid() != null
                                && (templateFromDetectionData = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                                data)) != null) {
                            pair = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(),
                                    templateFromDetectionData.getTemplate());
                        } else {
                            pair = null;
                        }
                        if (pair != null) {
                            // In local mode the face match is decided only by prediction
                            // confidence against confidenceThreshold. With a threshold of 0.8, a
                            // confidence of 0.85 gives a match and 0.79 does not.
                            return Single.zip(Single.just(new ResponseFaceLogin(!(((Float) pair.second).floatValue()
                                    >= confidenceThreshold) ? false : z)), Single.just((Float) pair.second),
                                    checkLiveness(data), (o, o1, o2) -> new Triple<>(o, o1, o2));
                        }
                        // If no recognition kit, template or prediction is available, the login is
                        // an empty response with confidence 0. Liveness is still checked, so the
                        // spoof decision can still be made.
                        return Single.zip(Single.just(new ResponseFaceLogin()), Single.just(Float.valueOf(0.0F)),
                                checkLiveness(data), (o, o1, o2) -> new Triple<>(o, o1, o2));
                    }
                case HYBRID:
                    return checkLiveness(data).<Triple<ResponseFaceLogin, Float, ResponseLiveness>>flatMap(liveness -> {
                        // A score of -1.0 means liveness produced no score. The server login runs
                        // only when a real score exists and it is not a spoof.
                        if (liveness.getLivenessScore() != -1.0) {
                            int i4 = sStateA + 69;
                            sStateB = i4 % 128;
                            int i5 = i4 % 2;
                            if (!isSpoof(liveness.getLivenessScore())) {
                                // Liveness is checked a second time here, and the triple carries
                                // this second result, not the one tested above.
                                return Single.zip(loginFaceHybrid(data), Single.just(Float.valueOf(-1.0F)),
                                        checkLiveness(data), (o, o1, o2) -> new Triple<>(o, o1, o2));
                            }
                        }
                        // If the score is missing or is a spoof, no server login is attempted. The
                        // first liveness result is passed on so the success handler can report the
                        // failure or the spoof.
                        Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single1 = Single.zip(Single.just(new ResponseFaceLogin()),
                                Single.just(Float.valueOf(-1.0F)), Single.just(liveness),
                                (o, o1, o2) -> new Triple<>(o, o1, o2));
                        int i4 = sStateA + 107;
                        sStateB = i4 % 128;
                        if (i4 % 2 == 0) {
                            int i5 = 96 / 0;
                        }
                        return single1;
                    });
                case SERVER:
                    // Server mode skips local recognition and liveness, so both slots carry -1
                    // placeholders. Spoof and mask flags come only from the server response.
                    return Single.zip(loginFaceServer(data), Single.just(Float.valueOf(-1.0F)),
                            Single.just(new ResponseLiveness(-1.0)), (o, o1, o2) -> new Triple<>(o, o1, o2));
                default:
                    // Any other mode yields an empty login with placeholder values, without any
                    // network or recognition call.
                    return Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
            }
        }).doOnSuccess(triple -> {
            int i4 = sStateB + 105;
            sStateA = i4 % 128;
            int i5 = i4 % 2;
            ResponseFaceLogin first = triple.getFirst();
            boolean spoofAttempt = first.spoofAttempt;
            float floatValue = ((Float) triple.getSecond()).floatValue();
            float f = (float) ((ResponseLiveness) triple.getThird()).getLivenessScore();
            String transactionId = first.transactionId;
            SelfieScan.FaceAuthMode authMode = this.faceAuthMode;
            SelfieScan.FaceAuthMode hybridMode = SelfieScan.FaceAuthMode.HYBRID;
            String s = "";
            // Hybrid mode without a liveness score cannot be completed.
            if (authMode == hybridMode && f == -1.0F) {
                int i6 = 49 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                char c = (char) TextUtils.getTrimmedLength("");
                int i7 = 649 - Gravity.getAbsoluteGravity(0, 0);
                Object[] os = new Object[1];
                decodeString(i6, c, i7, os);
                reportScanFailure(((String) os[0]).intern());
                return;
            }
            // In local and hybrid modes the spoof flag is replaced by the local liveness decision.
            // The transaction id reaches the authentication log only when the attempt is not a
            // spoof, so spoof attempts log an empty id.
            if ((this.faceAuthMode == SelfieScan.FaceAuthMode.LOCAL
                    || this.faceAuthMode == SelfieScan.FaceAuthMode.HYBRID) && (spoofAttempt = isSpoof(f))) {
                int i6 = sStateB + 53;
                sStateA = i6 % 128;
                int i7 = i6 % 2;
            } else {
                s = transactionId;
            }
            // Authentication logging is gated on the internal config and does not affect the
            // result passed to the view.
            if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
                int i6 = 21 - View.combineMeasuredStates(0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char c = (char) (32278 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int i7 = 699 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] os = new Object[1];
                decodeString(i6, c, i7, os);
                Timber.d(((String) os[0]).intern(), first.customerId);
                int i8 = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                char c1 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int i9 = 719 - (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] os1 = new Object[1];
                decodeString(i8, c1, i9, os1);
                logAuthentication(s, data, floatValue, f, ((String) os1[0]).intern(), first.customerId, authLogThreshold,
                        authLogSecondaryThreshold);
            }
            boolean faceMatch = first.faceMatch;
            Boolean hasFaceMask;
            // Only the server reports mask detection. In other modes the mask flag stays null,
            // which means unknown rather than no mask.
            if (this.faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
                int i6 = sStateA + 33;
                sStateB = i6 % 128;
                int i7 = i6 % 2;
                hasFaceMask = first.hasFaceMask;
                int i8 = sStateB + 13;
                sStateA = i8 % 128;
                int i9 = i8 % 2;
            } else {
                hasFaceMask = null;
            }
            // The slot order must match what notifyLoginComplete reads back.
            Object[] os = new Object[5];
            os[0] = this;
            FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
            os[1] = faceMatch;
            os[2] = spoofAttempt;
            os[3] = hasFaceMask;
            os[4] = result;
            dispatch(os, -1322514930, 1322514930, System.identityHashCode(this));
        });
        int i2 = sStateA + 115;
        sStateB = i2 % 128;
        int i3 = i2 % 2;
        return single;
    }

    /**
     * Returns -1 when the kit finds no prediction. It throws instead of returning an error Single
     * when no recognition kit is loaded, so callers see a synchronous exception.
     */
    private static Object predictLocalConfidence(Object[] os) {
        SelfiePresenter presenter = (SelfiePresenter) os[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) os[1];
        if (presenter.recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(presenter.recogManager.getRecogKitAndroid(),
                    data);
            RecognitionFaceInfo info = RecogKitUtils.predictFace(presenter.recogManager.getRecogKitAndroid(),
                    faceInfoFromDetectionData);
            if (info != null) {
                int i = sStateA + 95;
                sStateB = i % 128;
                int i1 = i % 2;
                Single single = Single.just(info.getPredictionConfidence());
                int i2 = sStateA + 49;
                sStateB = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return single;
            }
            return Single.just(-1.0F);
        }
        int i = 39 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char c = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        int i1 = 168 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] os1 = new Object[1];
        decodeString(i, c, i1, os1);
        String s = ((String) os1[0]).intern();
        throw new IllegalStateException(s);
    }

    // Sends the signed selfie image for a one-to-one face login.
    private Single<ResponseFaceLogin> loginWithSelfieImage(FaceProcessingUtils.DetectionData data) {
        // The same timestamp goes into the signature and into the request. Reading the clock twice
        // would let the two differ and break the signature.
        long currentTimeMillis = System.currentTimeMillis();
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
        String s;
        try {
            // The signature covers the base64 image followed by the millisecond timestamp. For
            // example, "abc" and 1700 give the signed text "abc1700".
            s = SecurityUtils.signPayload(base64FromBitmap,
                    SecurityUtils.computeSignature(new StringBuilder().append(base64FromBitmap).append(currentTimeMillis)
                    .toString(), SecurityUtils.getSignatureKey()));
        } catch (Exception e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i = 21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            char c = (char) (KeyEvent.normalizeMetaState(0) + 58664);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i1 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 206;
            Object[] os = new Object[1];
            decodeString(i, c, i1, os);
            Timber.e(e, ((String) os[0]).intern());
            // A signing failure ends the Single with that error instead of sending an unsigned
            // image.
            return Single.error(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        String faceId = this.faceId;
        Map<String, Float> map = FaceProcessingUtils.getFaceMetrics(data);
        boolean forceRefresh = this.forceRefresh;
        Intent intent = this.intent;
        int i = 20 - KeyEvent.keyCodeFromString("");
        char c = (char) (3096 - TextUtils.indexOf("", '0'));
        int i1 = TextUtils.indexOf("", '0', 0, 0) + 230;
        Object[] os = new Object[1];
        decodeString(i, c, i1, os);
        // The image path sends the signed image and no template, which is the reverse of
        // loginWithTemplate.
        Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(faceId,
                s, map, null, forceRefresh,
                intent.getStringExtra(((String) os[0]).intern()), currentTimeMillis)
                .onErrorReturnItem(new ResponseFaceLogin());
        int i2 = sStateB + 39;
        sStateA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return single;
    }

    // Sends an already extracted face template for a one-to-one face login.
    private Single<ResponseFaceLogin> loginWithTemplate(FaceProcessingUtils.DetectionData data, TemplateModel model) {
        int i = sStateB + 5;
        sStateA = i % 128;
        int i1 = i % 2;
        // A null template is a programming error here and throws at once instead of sending a
        // request without face data.
        if (model != null) {
            IncodeWelcomeRepository repository = getRepository();
            String faceId = this.faceId;
            Map<String, Float> map = FaceProcessingUtils.getFaceMetrics(data);
            String template = model.getTemplate();
            boolean forceRefresh = this.forceRefresh;
            Intent intent = this.intent;
            int i2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 20;
            char c = (char) (3096 - TextUtils.indexOf("", '0', 0));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i3 = 230 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            // The template path sends the template and no signed image, with a fresh timestamp
            // because nothing is signed.
            Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(faceId,
                    null, map, template, forceRefresh,
                    intent.getStringExtra(((String) os[0]).intern()), System.currentTimeMillis())
                    .onErrorReturnItem(new ResponseFaceLogin());
            int i4 = sStateA + 57;
            sStateB = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return single;
        }
        int i2 = 29 - Drawable.resolveOpacity(0, 0);
        char c = (char) (15410 - Gravity.getAbsoluteGravity(0, 0));
        int i3 = 249 - View.MeasureSpec.getSize(0);
        Object[] os = new Object[1];
        decodeString(i2, c, i3, os);
        String s = ((String) os[0]).intern();
        throw new IllegalStateException(s);
    }
}
