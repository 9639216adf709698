package com.telrofen.welcome_sdk.ui.camera.selfie;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.net.UnknownHostException;
import java.util.Map;

import kotlin.Triple;

import timber.log.Timber;

/**
 * Presenter for the selfie camera step. It sends each detected face either to face login or to
 * add-face, based on whether a transaction id is set. The static branchCounter and branchSeed are
 * shared by all instances and are rewritten on almost every call.
 */
public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static int branchCounter;
    private static int branchSeed;
    private boolean checkRetryable;
    private String transactionId;
    private boolean checkMask;
    private int maxAttempts;
    private boolean requireLiveness;
    private boolean showExitConfirmation;
    private int attemptCount = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final float minScore;
    private final float maxScore;

    // Uploads the captured face, or stores it locally when onboarding runs in delayed mode.
    private static Object addFaceStep(Object[] args) {
        // args[0] is the presenter and args[1] is the DetectionData. Both casts fail with
        // ClassCastException if the array is built in any other order.
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
        Map map = FaceProcessingUtils.buildMetadata(data);
        // In delayed mode the face is handed to DelayedOnboardingHandler and never sent to the
        // repository. The returned Observable emits nothing and only completes after the handler's
        // Completable finishes.
        if (IncodeWelcome.getInstance().isDelayedMode()) {
            int i = branchSeed + 49;
            branchCounter = i % 128;
            // Only the even-parity path returns the chain. The other path builds the same chain,
            // never subscribes to it, and throws.
            if (i % 2 == 0) {
                Object[] handlerArgs = new Object[3];
                DelayedOnboardingHandler handler = (DelayedOnboardingHandler) (handlerArgs[0] = DelayedOnboardingHandler.getInstance());
                handlerArgs[1] = data.bitmap;
                handlerArgs[2] = map;
                return ((Completable) DelayedOnboardingHandler.dispatch(handlerArgs, 1630161114, -1630161111,
                        System.identityHashCode(handler))).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> presenter.onDelayedAddFaceComplete())
                        .andThen(Observable.empty());
            }
            Object[] handlerArgs = new Object[3];
            DelayedOnboardingHandler handler = (DelayedOnboardingHandler) (handlerArgs[0] = DelayedOnboardingHandler.getInstance());
            handlerArgs[1] = data.bitmap;
            handlerArgs[2] = map;
            ((Completable) DelayedOnboardingHandler.dispatch(handlerArgs, 1630161114, -1630161111,
                    System.identityHashCode(handler))).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> presenter.onDelayedAddFaceComplete())
                    .andThen(Observable.empty());
            throw null;
        }
        // An addFace error becomes a ResponseAddFace carrying an error, so the stream keeps going
        // into checkAddFaceResult and does not terminate with onError.
        Observable observable = presenter.getRepository()
                .addFace(base64FromBitmap, map,
                presenter.isAutoCaptureEnabled() ? CaptureType.AUTO : CaptureType.MANUAL)
                .onErrorReturn(error -> presenter.onAddFaceError((Throwable) error))
                .flatMap(response -> presenter.checkAddFaceResult((ResponseAddFace) response));
        int i = branchSeed + 39;
        branchCounter = i % 128;
        int parity = i % 2;
        return observable;
    }

    private static Object completeSelfieCapture(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int i = branchCounter + 79;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            // The second argument is the String returned by the dispatch call for this presenter.
            // It is cast directly, so a non-String result throws ClassCastException.
            presenter.view.onSelfieCaptureComplete(presenter.getSelfieCaptureResult(),
                    (String) dispatch(new Object[]{presenter}, -118220709, 118220717,
                    System.identityHashCode(presenter)));
            ((Object) null).hashCode();
            throw null;
        }
        presenter.view.onSelfieCaptureComplete(presenter.getSelfieCaptureResult(),
                (String) dispatch(new Object[]{presenter}, -118220709, 118220717,
                System.identityHashCode(presenter)));
        return null;
    }

    private ResponseAddFace onAddFaceError(Throwable e) throws Exception {
        int i = branchCounter + 43;
        int next = i % 128;
        branchSeed = next;
        if (i % 2 == 0) {
            boolean offline = e instanceof NoConnectivityException;
            ((Object) null).hashCode();
            throw null;
        }
        // Errors that are not connectivity errors only trigger the no-network UI after a live
        // connectivity check of the view's context. NoConnectivityException and
        // UnknownHostException always trigger it.
        if (!(e instanceof NoConnectivityException) && !(e instanceof UnknownHostException)) {
            next += 43;
            branchCounter = next % 128;
            int parity = next % 2;
            if (!ConnectivityInterceptor.isConnected(view.getContext())) {
                view.showNoNetworkMessage();
                view.onInternetUnavailable();
            }
        } else {
            view.showNoNetworkMessage();
            view.onInternetUnavailable();
        }
        // The error message is turned into a ResponseAddFace so that downstream code sees a failed
        // attempt and not a stream error.
        ResponseAddFace face = new ResponseAddFace();
        face.setError(ErrorUtils.getErrorMessage(e));
        int j = branchSeed + 21;
        branchCounter = j % 128;
        if (j % 2 != 0) {
            int unreachable = 46 / 0;
        }
        return face;
    }

    private ObservableSource<ResponseAddFace> checkAddFaceResult(ResponseAddFace face) throws Exception {
        // The checks run in order and only the first match sets the error. The score-validity
        // check applies only when minScore is positive, and the mask check runs only when none of
        // the earlier conditions matched.
        if (minScore > 0.0F && !face.isValid()) {
            int i = branchCounter + 85;
            branchSeed = i % 128;
            int parity = i % 2;
            face.setError(ErrorUtils.getDefaultError());
        } else if (requireLiveness && (Boolean) ResponseAddFace.dispatch(new Object[]{face}, -1255762574,
                1255762574, System.identityHashCode(face))) {
            int i = branchSeed + 1;
            branchCounter = i % 128;
            int parity = i % 2;
            face.setError(ErrorUtils.getDefaultErrorCode());
        } else if (!checkRetryable || !face.isRetryable()) {
            if (checkMask) {
                int i = branchSeed + 113;
                branchCounter = i % 128;
                if (i % 2 != 0) {
                    face.hasMask();
                    throw null;
                }
                if (face.hasMask()) {
                    face.setError(ErrorUtils.getFallbackMessage());
                }
            }
        } else {
            face.setError(((Integer) ErrorUtils.dispatch(new Object[0], -645859103, 645859103,
                    (int) System.currentTimeMillis())).intValue());
        }
        // A response counts toward attempts when it has an error, a score of -1, or a score of at
        // least 0.5. For example, a clean response scoring 0.3 is not counted.
        if (face.hasError() || face.getScore() == -1.0 || face.getScore() >= 0.5) {
            // -2 marks a response that does not count as an attempt
            if (((Integer) ResponseAddFace.dispatch(new Object[]{face}, -1508877740, 1508877741,
                    System.identityHashCode(face))).intValue() != -2) {
                attemptCount++;
            }
            // The check is exact equality, so the manual-check flag is set once, on the attempt
            // that reaches maxAttempts. Later attempts pass above it. If maxAttempts is 0 or
            // below, the flag is never set here.
            if (attemptCount == maxAttempts) {
                // The face is emitted only after the repository accepts the manual-check flag. An
                // error from setManualSelfieCheckNeeded therefore ends the stream without the
                // face.
                return getRepository().setManualSelfieCheckNeeded(true).flatMap(success -> {
                    int i = branchSeed + 63;
                    branchCounter = i % 128;
                    int parity = i % 2;
                    Observable<ResponseAddFace> result = Observable.just(face);
                    int j = branchCounter + 41;
                    branchSeed = j % 128;
                    if (j % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return result;
                });
            }
        }
        Observable<ResponseAddFace> observable = Observable.just(face);
        int i = branchSeed + 5;
        branchCounter = i % 128;
        int parity = i % 2;
        return observable;
    }

    private Single<?> loginOrAddFace(FaceProcessingUtils.DetectionData data) {
        // With no transaction id, the face goes through fetchRecognition. Otherwise face login is
        // attempted.
        if (isTransactionIdMissing()) {
            int i = branchSeed + 87;
            branchCounter = i % 128;
            int parity = i % 2;
            return fetchRecognition(data);
        }
        Single<?> single = fetchLogin(data);
        int i = branchSeed + 5;
        branchCounter = i % 128;
        int parity = i % 2;
        return single;
    }

    private boolean isTransactionIdMissing() {
        String transactionId = this.transactionId;
        boolean missing = false;
        // This returns true only when transactionId is null and the shared counter plus 11 is odd.
        // A null id can still report false, depending on the static counter state.
        if (transactionId == null) {
            int branchCounter = SelfiePresenter.branchCounter;
            int i = branchCounter + 11;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                missing = true;
            }
            branchCounter += 113;
            branchSeed = branchCounter % 128;
            int parity = branchCounter % 2;
        }
        return missing;
    }

    private Single<?> fetchLogin(FaceProcessingUtils.DetectionData data) {
        int i = branchSeed + 25;
        branchCounter = i % 128;
        int parity = i % 2;
        // The login triple is built on mDetectionScheduler. The doOnSuccess handler below runs on
        // whatever thread the inner Single completes on.
        Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single = Single.just(data).observeOn(mDetectionScheduler)
                .flatMap(detectionData -> (SingleSource<Triple<ResponseFaceLogin, Float, ResponseLiveness>>) dispatch(
                new Object[]{this, detectionData}, 798412737, -798412733,
                System.identityHashCode(this))).doOnSuccess(triple -> {
            int j = branchCounter + 77;
            branchSeed = j % 128;
            int jParity = j % 2;
            ResponseFaceLogin first = triple.getFirst();
            String transactionId = first.transactionId;
            float blurLevel = triple.getSecond();
            // A liveness score of -1 is the placeholder for "not computed" and is checked by the
            // LITE and SERVER branches.
            float livenessScore = (float) triple.getThird().getScore();
            switch (faceAuthMode) {
                case LITE:
                    {
                        // LITE reports a result only when both blur and liveness values exist.
                        // Either value being -1 produces a decoded error message.
                        if (blurLevel != -1.0F && livenessScore != -1.0F) {
                            // reports the authentication result
                            Object[] resultArgs = new Object[5];
                            resultArgs[0] = this;
                            boolean blurOk = isBlurOk(blurLevel);
                            boolean glareOk = isGlareOk(livenessScore);
                            FaceLoginResult result = new FaceLoginResult(blurOk);
                            resultArgs[1] = blurOk;
                            resultArgs[2] = glareOk;
                            resultArgs[3] = null;
                            resultArgs[4] = result;
                            dispatch(resultArgs, -1322514930, 1322514930, System.identityHashCode(this));
                            break;
                        }
                        int decodeLength = -16777155 - Color.rgb(0, 0, 0);
                        char decodeKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        int decodeOffset = TextUtils.lastIndexOf("", '0', 0) + 897;
                        Object[] decoded = new Object[1];
                        decodeString(decodeLength, decodeKey, decodeOffset, decoded);
                        showError(((String) decoded[0]).intern());
                        break;
                    }
                case SERVER:
                    {
                        // SERVER needs both a customerId and a liveness score. When glare is
                        // acceptable, the transactionId logged below is blanked to an empty
                        // string.
                        if (first.customerId != null && livenessScore != -1.0F) {
                            boolean glareOk = isGlareOk(livenessScore);
                            if (glareOk) {
                                int k = branchSeed + 63;
                                branchCounter = k % 128;
                                int kParity = k % 2;
                                transactionId = "";
                            }
                            Object[] resultArgs = new Object[5];
                            resultArgs[0] = this;
                            boolean faceMatch = first.faceMatch;
                            FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
                            resultArgs[1] = faceMatch;
                            resultArgs[2] = glareOk;
                            resultArgs[3] = null;
                            resultArgs[4] = result;
                            dispatch(resultArgs, -1322514930, 1322514930, System.identityHashCode(this));
                            break;
                        }
                        int decodeLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 122;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        char decodeKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                        int decodeOffset = 774 - View.resolveSize(0, 0);
                        Object[] decoded = new Object[1];
                        decodeString(decodeLength, decodeKey, decodeOffset, decoded);
                        showError(((String) decoded[0]).intern());
                        break;
                    }
                case CLIENT:
                    {
                        // The handleFaceMatch call depends only on the exit-confirmation flag and
                        // faceMatch. It runs even when customerId is null and the branch then
                        // shows an error.
                        if (showExitConfirmation && first.faceMatch) {
                            int k = branchSeed + 31;
                            branchCounter = k % 128;
                            if (k % 2 != 0) {
                                handleFaceMatch(first);
                                int unreachable = 89 / 0;
                            } else {
                                handleFaceMatch(first);
                            }
                        }
                        // Without a customerId, CLIENT shows an error and reports no login result.
                        if (first.customerId == null) {
                            int decodeLength = (KeyEvent.getMaxKeyCode() >> 16) + 122;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            char decodeKey = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                            int decodeOffset = 774 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] decoded = new Object[1];
                            decodeString(decodeLength, decodeKey, decodeOffset, decoded);
                            showError(((String) decoded[0]).intern());
                            break;
                        }
                        Object[] resultArgs = new Object[5];
                        resultArgs[0] = this;
                        boolean faceMatch = first.faceMatch;
                        boolean spoofAttempt = first.spoofAttempt;
                        Boolean hasFaceMask = first.hasFaceMask;
                        FaceLoginResult result = ResponseFaceLoginKt.toFaceLoginResult(first);
                        resultArgs[1] = faceMatch;
                        resultArgs[2] = spoofAttempt;
                        resultArgs[3] = hasFaceMask;
                        resultArgs[4] = result;
                        // CLIENT passes faceMatch, spoofAttempt and the nullable hasFaceMask. The
                        // other modes pass null in slot 3.
                        dispatch(resultArgs, -1322514930, 1322514930, System.identityHashCode(this));
                        int k = branchSeed + 65;
                        branchCounter = k % 128;
                        int kParity = k % 2;
                        break;
                    }
                default:
                    break;
            }
            // Authentication logging happens after any mode branch, including the error paths. The
            // customerId passed to it may therefore be null.
            if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
                int k = branchSeed + 85;
                branchCounter = k % 128;
                int kParity = k % 2;
                int decodeLength = 30 - TextUtils.getCapsMode("", 0, 0);
                char decodeKey = (char) (View.MeasureSpec.getMode(0) + 35006);
                int decodeOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 957;
                Object[] decoded = new Object[1];
                decodeString(decodeLength, decodeKey, decodeOffset, decoded);
                Timber.d(((String) decoded[0]).intern(), first.customerId);
                int statusLength = 10 - TextUtils.getTrimmedLength("");
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char statusKey = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                int statusOffset = 987 - (android.os.Process.myPid() >> 22);
                Object[] status = new Object[1];
                decodeString(statusLength, statusKey, statusOffset, status);
                // transactionId here is the local copy, which the SERVER branch may have replaced
                // with an empty string.
                logSelfieRecognitionToServer(transactionId, data, blurLevel, livenessScore, ((String) status[0]).intern(), first.customerId,
                        livenessMin, livenessMax);
            }
        });
        int k = branchCounter + 47;
        branchSeed = k % 128;
        int kParity = k % 2;
        return single;
    }

    // Builds the (face login, score, liveness) triple that matches the configured face auth mode.
    private static Object buildLoginSource(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int i = branchSeed + 87;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int unreachable = 46 / 0;
        }
        // LITE pairs a login built from the stored transaction id with a locally computed score
        // and liveness. SERVER runs liveness first and decides in onLivenessResult. CLIENT does
        // only face login and fills the other two slots with -1 placeholders.
        switch (presenter.faceAuthMode) {
            case LITE:
                return Single.zip(Single.just(new ResponseFaceLogin(presenter.transactionId)),
                        (Single<Float>) dispatch(new Object[]{presenter, data}, -2053898362, 2053898365,
                        System.identityHashCode(presenter)), presenter.fetchLiveness(data),
                        (login, score, liveness) -> new Triple<>(login, score, liveness));
            case SERVER:
                return presenter.fetchLiveness(data).flatMap(liveness -> presenter.onLivenessResult(data, liveness));
            case CLIENT:
                return Single.zip(presenter.fetchFaceLogin(data), Single.just(Float.valueOf(-1.0F)),
                        Single.just(new ResponseLiveness(-1.0)), (login, score, liveness) -> new Triple<>(login, score, liveness));
            default:
                break;
        }
        // An unexpected mode gives an empty login with both placeholders at -1. fetchLogin treats
        // those -1 values as missing data.
        Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single =
                Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
        int j = branchSeed + 69;
        branchCounter = j % 128;
        int parity = j % 2;
        return single;
    }

    private SingleSource<Triple<ResponseFaceLogin, Float, ResponseLiveness>> onLivenessResult(
            FaceProcessingUtils.DetectionData data, ResponseLiveness liveness) throws Exception {
        int i = branchCounter + 59;
        branchSeed = i % 128;
        int parity = i % 2;
        // A template-based face login is made only when liveness was computed and glare is not OK.
        // Otherwise the result uses the stored transaction id with no server login.
        if (liveness.getScore() != -1.0) {
            int j = branchSeed + 73;
            branchCounter = j % 128;
            int jParity = j % 2;
            if (!isGlareOk(liveness.getScore())) {
                Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> single = Single.zip(fetchFaceLoginWithTemplate(data,
                        RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(),
                        data)), Single.just(Float.valueOf(-1.0F)), Single.just(liveness),
                        (login, score, livenessResult) -> new Triple<>(login, score, livenessResult));
                int k = branchCounter + 9;
                branchSeed = k % 128;
                int kParity = k % 2;
                return single;
            }
        }
        return Single.zip(Single.just(new ResponseFaceLogin(transactionId)),
                Single.just(Float.valueOf(-1.0F)), Single.just(liveness),
                (login, score, livenessResult) -> new Triple<>(login, score, livenessResult));
    }
}
