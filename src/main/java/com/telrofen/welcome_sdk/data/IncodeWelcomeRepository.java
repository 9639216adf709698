/*
 * Holds the onboarding session's state and sends each request either to a remote source for
 * network calls or to a local source for stored values, images and face data. Many token-using
 * requests first ask isSessionPending, which is true when an interview id is stored but no token
 * is. In that case they resume onboarding, which stores a fresh token, interview id, code and
 * opt-in settings, and then run again. A static call table, dispatch, maps the sum of two selector
 * ints to helpers that retry a request after a resume, copy OCR names, save downloaded images or
 * clear session fields. startOnboarding wipes the cached session, the OCR fields and the image
 * files before it stores the new token, so it has to run before the calls that use that token. OCR
 * results are copied field by field into local storage, and media file paths are built under the
 * images directory.
 */
package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.IdCategory;
import kotlin.io.FilesKt;
import javax.inject.Inject;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import org.json.JSONObject;
import retrofit2.HttpException;
import timber.log.Timber;
import android.view.Gravity;
import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import kotlin.jvm.functions.Function2;
import okhttp3.ResponseBody;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.EventResult;
import java.util.HashMap;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import io.reactivex.Maybe;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import java.util.Iterator;

/**
 * Entry point for the SDK's remote and local data.
 * Application is bound to one repo.
 *
 * One instance per application scope, so the flags and retry counter below are shared by every
 * caller of that scope.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    private static int flowCounter;
    private static int flowCounterMirror;

    /**
     * Every network call goes through this source, either directly or through
     * RemoteDataSource.dispatch with the source as args[0].
     */
    private final RemoteDataSource remoteDataSource;
    /**
     * Local store behind the session ids, tokens, OCR and proof-of-address fields, directories,
     * NFC settings, templates and face data. The opt-in, glare, screen, module, streaming and RAM
     * flags are kept in fields of this instance instead, so they are lost when the instance goes.
     */
    private final LocalDataSource localDataSource;

    /**
     * Starts at 0 in a new instance, but clearNfcScanAttemptCount sets it to 1. So canRetryNfcScan
     * allows six checks (0 to 5) before the first clear and five (1 to 5) after it.
     */
    private int nfcScanAttemptCount;
    /**
     * Plain per-instance counter with no upper bound. clearCachedImages sets it back to 0, so it
     * counts only within one onboarding started by startOnboarding.
     */
    private int editOcrViewsCount;

    /**
     * Both sources come from injection and are only referenced here. The repository never creates
     * or replaces them, so every caller in the same application scope shares one remote and one
     * local source.
     */
    @Inject
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * The class's call table: args go to the handler picked by the sum of the first two
     * selectors, the third takes no part in the choice. Sum 0, and any sum without a handler,
     * runs a callback.
     */
    private static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        // The int sum of the first two selectors picks the handler. The pairs in this class are a
        // value and nearly its negation, so the sum stays small. Example: 208689414 + (-208689401)
        // = 13 runs clearNfcScanAttempts. A pair whose sum has no case, such as -2087948434 +
        // 2087948434 = 0, falls to runCallback.
        switch (selectorA + selectorB) {
            case 1:
                return retryCreateOpenTokSession(args);
            case 2:
                return CameraFacing(args);
            case 3:
                return buildIdSummaryPair(args);
            case 4:
                return retryVideoSelfieCompareFrontId(args);
            case 5:
                return resumedAddName(args);
            case 6:
                return resumePaymentProofInfo(args);
            case 7:
                return retryGetAndSaveImages(args);
            case 8:
                return resumedAddDocumentId(args);
            case 9:
                return retryVideoSelfieCompareBackId(args);
            case 10:
                return applyWithToken(args);
            case 11:
                return clearStreamingSession(args);
            case 12:
                return resumedCompareOtp(args);
            case 13:
                return clearNfcScanAttempts(args);
            case 14:
                return requestEKYCChecks(args);
            case 15:
                return saveImages(args);
            case 16:
                return retryVideoSelfieCompareBackIdOcr(args);
            default:
                return runCallback(args);
        }
    }

    // Args: repository, first name, resume response.
    private static Object retryVideoSelfieCompareFrontId(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        // Only the first name is forwarded. Calling the public method again makes it re-check
        // isSessionPending, now against the token the resume just stored.
        return repository.videoSelfieCompareFrontId((String) args[1]);
    }

    // Args: repository, first name, resume response.
    private static Object retryVideoSelfieCompareBackId(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        // Same re-entry rule as the front-id retry: the resume response in args[2] is carried
        // along, but only the first name reaches videoSelfieCompareBackId.
        return repository.videoSelfieCompareBackId((String) args[1]);
    }

    // Args: repository, team, resume response.
    private static Object retryVideoSelfieCompareBackIdOcr(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        // The team string is the only argument passed on. videoSelfieCompareBackIdOcr then decides
        // again whether a resume is still needed before it sends anything.
        return repository.videoSelfieCompareBackIdOcr((String) args[1]);
    }

    // Args: repository, image types, resume response.
    private static Object retryGetAndSaveImages(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        // Re-enters getAndSaveImages with the same type array. After a successful resume it takes
        // the non-pending branch and so the one-argument getImages, which saves files.
        return repository.getAndSaveImages((ImageType[]) args[1]);
    }

    /**
     * Args: repository, image types, response. Each requested image the response holds is written
     * to the images directory under the name of its type; the response is passed on.
     */
    private static Object saveImages(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ImageType[] imageTypes = (ImageType[]) args[1];
        ResponseGetImages response = (ResponseGetImages) args[2];
        // Types the response holds no image for are skipped, so no file is written or removed for
        // them. An empty type array writes nothing and still passes the response on.
        for (ImageType type : imageTypes) {
            String image = response.getImage(type);
            if (image != null) {
                // Each file is named String.valueOf(type) inside the images directory.
                // FilesKt.writeBytes replaces any earlier file of that name with the
                // Base64-decoded bytes, and invalid Base64 makes Base64.decode throw an
                // IllegalArgumentException inside the map.
                FilesKt.writeBytes(new File(repository.getImagesDirectory(), String.valueOf(type)),
                        Base64.decode(image, Base64.DEFAULT));
            }
        }
        // The same response object goes to subscribers, so they still get the Base64 strings after
        // the files are on disk.
        return response;
    }

    // Args: repository. Forgets the video conference session of the interview.
    private static Object clearStreamingSession(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        // Reached for sum 11, from clearCachedImages and prepareStreaming. Both the interview
        // token and the session id become null, so the next video session starts without either.
        repository.setInterviewToken(null);
        repository.setInterviewSessionId(null);
        return null;
    }

    // Args: repository.
    private static Object clearNfcScanAttempts(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        // Reached for sum 13, from clearCachedImages and resetSession. The count becomes 1, not
        // the field's initial 0.
        repository.clearNfcScanAttemptCount();
        return null;
    }

    /**
     * Starts a new onboarding on the server. When the response arrives, every earlier session
     * trace is wiped and the new token, interview id, code and opt-in settings are stored. Each
     * subscription sends a new start request, because the work happens in the returned Observable.
     */
    public Observable<ResponseOnboardingStart> startOnboarding(String interviewId,
                                                               String externalId, Map<String, String> metadata, String internalId,
                                                               String externalCustomerId
    ) {
        // args[0] is the remote source, and its identity hash is also passed as the third
        // selector. The other values follow the parameter order: interview id, external id,
        // metadata, internal id, external customer id.
        Object[] args = new Object[]{remoteDataSource, interviewId, externalId, metadata, internalId,
                externalCustomerId};
        // start request is resolved through the remote source's call table
        return ((Observable<ResponseOnboardingStart>) RemoteDataSource.dispatch(args, -1235261815, 1235261819,
                System.identityHashCode(remoteDataSource)))
                .doOnNext(responseOnboardingStart -> {
                    // clearCachedImages nulls the token, interview id and code, so it must run
                    // before the new values below are stored. In the other order, the token just
                    // received would be wiped straight away.
                    clearCachedImages();
                    setToken(responseOnboardingStart.getToken());
                    // The interview id and the code are read from the response through that
                    // class's own call table, not through getters. The two selector pairs differ
                    // only in which field they return.
                    setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                            -1473093850, 1473093850, System.identityHashCode(responseOnboardingStart)));
                    setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                            1421056182, -1421056180, System.identityHashCode(responseOnboardingStart)));
                    // The opt-in flag and company name go into fields of this instance, not into
                    // the local source. Only start and resume responses set them here.
                    setOptInEnabled(responseOnboardingStart.isOptInEnabled());
                    setOptInCompanyName(responseOnboardingStart.getOptInCompanyName());
                });
    }

    public Observable<ResponseAttachFlow> attachFlow(List<String> flowTypes,
                                                     boolean force) {
        // No pending check here: the stored token is sent as it is with the flow types and the
        // force flag, and no resume is attempted.
        return remoteDataSource.attachFlow(getToken(), flowTypes, force);
    }

    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        // Resumes with the stored interview id, external id and external customer id, then stores
        // the same fields startOnboarding stores. Unlike startOnboarding it leaves OCR fields,
        // image files, counters and the UUID in place. toObservable turns the remote Single into
        // an Observable that emits at most once, and the flatMap-based retries chain on that.
        return remoteDataSource
                .resumeOnboarding(getInterviewId(), getExternalId(),
                        getExternalCustomerId())
                .toObservable()
                .doOnNext(responseOnboardingStart -> {
                    setToken(responseOnboardingStart.getToken());
                    setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                            -1473093850, 1473093850, System.identityHashCode(responseOnboardingStart)));
                    setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                            1421056182, -1421056180, System.identityHashCode(responseOnboardingStart)));
                    setOptInEnabled(responseOnboardingStart.isOptInEnabled());
                    setOptInCompanyName(responseOnboardingStart.getOptInCompanyName());
                });
    }

    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        // Same storing steps as resumeOnboarding, but kept as a Single so processFace(MatchType,
        // boolean) can chain a Single retry without converting.
        return remoteDataSource
                .resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId())
                .doOnSuccess(responseOnboardingStart -> {
                    setToken(responseOnboardingStart.getToken());
                    setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                            -1473093850, 1473093850, System.identityHashCode(responseOnboardingStart)));
                    setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                            1421056182, -1421056180, System.identityHashCode(responseOnboardingStart)));
                    setOptInEnabled(responseOnboardingStart.isOptInEnabled());
                    setOptInCompanyName(responseOnboardingStart.getOptInCompanyName());
                });
    }

    public int getNfcScanAttemptCount() {
        // Plain read of the per-instance counter, with no reset on read.
        return nfcScanAttemptCount;
    }

    public void incNfcScanAttemptCount() {
        nfcScanAttemptCount++;
    }

    /**
     * Returns true while the count is at most 5. Example: after clearNfcScanAttemptCount (1) and
     * five incNfcScanAttemptCount calls the count is 6, so this returns false.
     */
    public boolean canRetryNfcScan() {
        if ( nfcScanAttemptCount <= 5 ) {
            return true;
        }
        return false;
    }

    public void clearNfcScanAttemptCount() {
        // Unlike clearEditOcrViewsCount, the reset value is 1. Callers comparing against the limit
        // in canRetryNfcScan should count from there.
        nfcScanAttemptCount = 1;
    }

    public int getEditOcrViewsCount() {
        return editOcrViewsCount;
    }

    public void incEditOcrViewsCount() {
        // Increments without an upper bound. Only clearEditOcrViewsCount or clearCachedImages
        // brings it back to 0.
        editOcrViewsCount++;
    }

    public void clearEditOcrViewsCount() {
        editOcrViewsCount = 0;
    }

    /**
     * Nulls the first-id OCR fields and the four proof-of-address fields. The second-id full name,
     * birth date, document number and expiry, and the house number, are left as they were.
     */
    private void clearOcrFields() {
        setFullName(null);
        setFirstName(null);
        setMiddleName(null);
        setLastName(null);
        setGivenNameMrz(null);
        setLastNameMrz(null);
        setGender(null);
        setAddress(null);
        setState(null);
        setCity(null);
        setPostalCode(null);
        setStreet(null);
        setBirthDate(null);
        setIssuingCountry(null);
        setCurp(null);
        setDocumentNumber(null);
        setExpireAt(null);
        setIdCic(null);
        setPoaState(null);
        setPoaCity(null);
        setPoaPostalCode(null);
        setPoaStreet(null);
    }

    /**
     * Full session wipe through clearCachedImages, plus the customer token, which
     * clearCachedImages leaves alone. The customer UUID is already cleared inside
     * clearCachedImages.
     */
    public void clearLocalData() {
        clearCachedImages();
        setCustomerToken(null);
    }

    public void clearUUID() {
        // Same as setCustomerUUID(null). clearCachedImages calls it last, so a new onboarding
        // never keeps the previous customer's UUID.
        setCustomerUUID(null);
    }

    public String getCustomerUUID() {
        return localDataSource.getCustomerUUID();
    }

    public void setCustomerUUID(String customerUUID) {
        localDataSource.setCustomerUUID(customerUUID);
    }

    /**
     * Wipes all per-session state: token, interview id and code, the NFC count, OCR fields, the
     * shared recording status, the image files, the video session ids, the edit counter and the
     * UUID. startOnboarding calls it before it stores the new session.
     */
    private void clearCachedImages() {
        File[] files;
        int count;
        int index = 0;
        // These three go first, so from here on isSessionPending is false until a new interview id
        // is stored: a null interview id means nothing to resume.
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        // further session fields are reset through the class's call table
        dispatch(new Object[]{this}, 208689414, -208689401, System.identityHashCode(this));
        clearOcrFields();
        // This is a static reset, so it affects every user of VideoRecordingStatus, not just this
        // repository.
        VideoRecordingStatus.reset();
        // listFiles returns only direct children, and each one is deleted with its boolean result
        // ignored. A subdirectory that still holds files stays, because File.delete removes only
        // empty directories.
        files = getImagesDirectory().listFiles();
        count = files.length;
        while ( index < count ) {
            File file = files[index];
            file.delete();
            index++;
        }
        // Sum -430440268 + 430440279 = 11 runs clearStreamingSession, which nulls the interview
        // token and the session id.
        dispatch(new Object[]{this}, -430440268, 430440279, System.identityHashCode(this));
        clearEditOcrViewsCount();
        // The customer UUID is dropped too, while the customer token survives; only clearLocalData
        // clears that one.
        clearUUID();
    }

    /**
     * An interview is known but no token is held yet, so onboarding has to be resumed first.
     */
    private boolean isSessionPending() {
        // Three cases. No interview id gives false, since there is nothing to resume. An id plus a
        // token gives false, so the request can go direct. An id without a token gives true.
        if ( getInterviewId() == null
                || getToken() != null ) {
            return false;
        }
        return true;
    }

    public Single<ResponseCreateSession> createOpenTokSession(String sessionType) {
        // Not pending covers both a held token and no stored interview at all. In the second case
        // the request goes out with whatever token is stored.
        if ( !isSessionPending() ) {
            return remoteDataSource.createOpenTokSession(getToken(), sessionType);
        }
        // singleOrError makes the resume a Single, which fails with NoSuchElementException if the
        // resume emits nothing. Sum 700488543 + (-700488542) = 1 then runs
        // retryCreateOpenTokSession, which calls this method again.
        return resumeOnboarding()
                .singleOrError()
                .flatMap(responseOnboardingStart -> (SingleSource<ResponseCreateSession>) dispatch(
                        new Object[]{this, sessionType, responseOnboardingStart}, 700488543, -700488542,
                        System.identityHashCode(this)));
    }

    private static Object retryCreateOpenTokSession(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String sessionType = (String) args[1];
        ResponseOnboardingStart responseOnboardingStart = (ResponseOnboardingStart) args[2];
        // Only the session type is forwarded. The re-entry goes direct once the resume has stored
        // a non-null token; if the stored token is still null, it resumes again.
        return repository.createOpenTokSession(sessionType);
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String sessionId, String streamId,
                                                               String recordingName) {
        // Re-entering after the resume, instead of calling the remote source inside the lambda,
        // makes the pending check run again against the newly stored token.
        if ( isSessionPending() ) {
            return resumeOnboarding()
                    .singleOrError()
                    .flatMap(responseOnboardingStart -> startOpenTokStreamRecording(sessionId, streamId,
                            recordingName));
        }
        return remoteDataSource.startOpenTokStreamRecording(getToken(), sessionId, streamId, recordingName);
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String recordingId, Function0<Unit> onStop) {
        // On both paths onStop runs when the stop request is subscribed, before any response
        // arrives, not when it completes. On this path that happens only after the resume finished
        // and the stop request was built with the new token.
        if ( isSessionPending() ) {
            return resumeOnboarding()
                    .singleOrError()
                    .flatMap(responseOnboardingStart -> remoteDataSource
                            .stopOpenTokStreamRecording(getToken(), recordingId)
                            .doOnSubscribe(disposable -> onStop.invoke()));
        }
        // Sum -2087948434 + 2087948434 = 0 has no case, so dispatch's default runs runCallback,
        // which invokes onStop. The third selector, a truncated clock value, plays no part in the
        // choice.
        return remoteDataSource.stopOpenTokStreamRecording(getToken(), recordingId)
                .doOnSubscribe(disposable -> dispatch(new Object[]{onStop, disposable}, -2087948434, 2087948434,
                        (int) System.currentTimeMillis()));
    }

    /**
     * Handler for sum 0 and for any sum without a case. args[0] must be a Function0 and args[1] a
     * Disposable, otherwise the casts throw ClassCastException. The disposable is only cast, never
     * disposed.
     */
    private static Object runCallback(Object[] args) {
        Function0 callback = (Function0) args[0];
        Disposable disposable = (Disposable) args[1];
        callback.invoke();
        return null;
    }

    private boolean commonConfigEnabled;
    private boolean spoofThresholdEnabled;
    private int retryCount = 0;

    // Counters stepped on every call; their parity picks the branches below.
    private static int stateCounter;
    /**
     * Holds the last step modulo 128, so it stays in 0 to 127. It is static, so every instance and
     * thread shares it.
     */
    private static int stateMarker;

    public Observable<ResponseSuccess> addPhone(String phoneNumber, boolean sendOtp, boolean isEditPhoneFlow) {
        int next = stateCounter + 23;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            isSessionPending();
            throw null;
        }
        // Pending session: wait for the resume, then re-enter addPhone with the same phone number
        // and flags, so the remote call is built with the resumed token.
        if (isSessionPending()) {
            return resumeOnboarding().flatMap(start -> {
                int innerStep = stateMarker + 67;
                stateCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> retried = addPhone(phoneNumber, sendOtp, isEditPhoneFlow);
                int innerAfter = stateCounter + 13;
                stateMarker = innerAfter % 128;
                if (innerAfter % 2 == 0) {
                    int trap = 98 / 0;
                }
                return retried;
            });
        }
        // Direct path: the stored token goes out with the phone number, the send-OTP flag and the
        // edit flag, in that order.
        Observable<ResponseSuccess> v10_2 = remoteDataSource.addPhone(getToken(), phoneNumber, sendOtp, isEditPhoneFlow);
        int after = stateMarker + 79;
        stateCounter = after % 128;
        int parity = after % 2;
        return v10_2;
    }

    public Observable<ResponseSuccess> sendOtp(OtpCommunicationChannel channel) {
        int next = stateCounter + 119;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            boolean authenticated = isSessionPending();
            int trap = 53 / 0;
            if (!authenticated) {
                return remoteDataSource.sendOtp(getToken(), channel);
            }
        } else if (!isSessionPending()) {
            return remoteDataSource.sendOtp(getToken(), channel);
        }
        int step = stateCounter + 85;
        stateMarker = step % 128;
        if (step % 2 == 0) {
            resumeOnboarding().flatMap(start -> {
                int innerStep = stateCounter + 45;
                stateMarker = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> retried = sendOtp(channel);
                if (innerParity == 0) {
                    int trap = 92 / 0;
                }
                int innerAfter = stateCounter + 37;
                stateMarker = innerAfter % 128;
                int afterParity = innerAfter % 2;
                return retried;
            });
            ((Object) null).hashCode();
            throw null;
        }
        // Pending session: resume, then repeat sendOtp with the same channel, so the pending check
        // runs against the new token before the OTP request is built.
        return resumeOnboarding().flatMap(start -> {
            int innerStep = stateCounter + 45;
            stateMarker = innerStep % 128;
            int innerParity = innerStep % 2;
            Observable<ResponseSuccess> retried = sendOtp(channel);
            if (innerParity == 0) {
                int trap = 92 / 0;
            }
            int innerAfter = stateCounter + 37;
            stateMarker = innerAfter % 128;
            int afterParity = innerAfter % 2;
            return retried;
        });
    }

    public Observable<ResponseSuccess> compareOtp(String code, OtpCommunicationChannel channel) {
        int next = stateCounter + 109;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            boolean authenticated = isSessionPending();
            int trap = 75 / 0;
            if (!authenticated) {
                return remoteDataSource.compareOtp(getToken(), code, channel);
            }
        } else if (!isSessionPending()) {
            return remoteDataSource.compareOtp(getToken(), code, channel);
        }

        int step = stateCounter + 47;
        stateMarker = step % 128;
        if (step % 2 == 0) {
            resumeOnboarding()
                    .flatMap(start -> (ObservableSource) dispatch(new Object[]{this, code, channel, start}, -2004684351,
                    2004684363, System.identityHashCode(this)));
            throw null;
        }
        // After the resume, sum -2004684351 + 2004684363 = 12 routes the code, the channel and the
        // resume response to resumedCompareOtp, which calls compareOtp again.
        return resumeOnboarding()
                .flatMap(start -> (ObservableSource) dispatch(new Object[]{this, code, channel, start}, -2004684351,
                2004684363, System.identityHashCode(this)));
    }

    // Repeats compareOtp for the repository passed in args once onboarding has resumed.
    private static Object resumedCompareOtp(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String code = (String) args[1];
        OtpCommunicationChannel channel = (OtpCommunicationChannel) args[2];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
        int next = stateCounter + 7;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            repository.compareOtp(code, channel);
            ((Object) null).hashCode();
            throw null;
        }
        // The resume response in args[3] is carried along, but only the code and the channel reach
        // compareOtp, which decides again whether a resume is needed.
        Observable<ResponseSuccess> responseSuccessObservable = repository.compareOtp(code, channel);
        int after = stateCounter + 115;
        stateMarker = after % 128;
        int parity = after % 2;
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> addEmail(String email, boolean isEditEmailFlow) {
        int next = stateMarker + 95;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            boolean authenticated = isSessionPending();
            int trap = 66 / 0;
            if (!authenticated) {
                return remoteDataSource.addEmail(getToken(), email, isEditEmailFlow);
            }
        } else if (!isSessionPending()) {
            return remoteDataSource.addEmail(getToken(), email, isEditEmailFlow);
        }

        // The resume path chains addEmail again inside flatMap. The counter update below runs when
        // this Observable is built, not when it emits, so it says nothing about whether the
        // request went out.
        Observable<ResponseSuccess> responseSuccessObservable1 = resumeOnboarding()
                .flatMap(start -> {
                    int innerStep = stateMarker + 77;
                    stateCounter = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        addEmail(email, isEditEmailFlow);
                        throw null;
                    }
                    return addEmail(email, isEditEmailFlow);
                });
        int after = stateMarker + 3;
        stateCounter = after % 128;
        int parity = after % 2;
        return responseSuccessObservable1;
    }

    public Observable<ResponseSuccess> addName(String name) {
        int next = stateMarker + 71;
        stateCounter = next % 128;
        int parity = next % 2;
        if (isSessionPending()) {
            int step = stateCounter + 85;
            stateMarker = step % 128;
            int stepParity = step % 2;
            // Sum 686603050 + (-686603045) = 5 routes this repository, the name and the resume
            // response to resumedAddName for the retry.
            return resumeOnboarding()
                    .flatMap(currentState -> (ObservableSource) dispatch(new Object[]{this, name, currentState},
                    686603050, -686603045, System.identityHashCode(this)));
        }
        // Direct path with the stored token; the name is sent as given.
        return remoteDataSource.addName(getToken(), name);
    }

    // Repeats addName for the repository passed in args once onboarding has resumed.
    private static Object resumedAddName(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String name = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int next = stateMarker + 73;
        stateCounter = next % 128;
        int parity = next % 2;
        // Rebuilds the request through addName on the repository from args[0], which re-checks
        // whether a resume is still needed. The resume response in args[2] is not forwarded.
        Observable<ResponseSuccess> responseSuccessObservable = repository.addName(name);
        int after = stateCounter + 75;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return responseSuccessObservable;
    }

    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String deviceName, String operatingSystem,
                                                                String resolution, String collectedInformation) {
        // No pending check here: the stored token is read as it is, even when a resume would be
        // due.
        int next = stateMarker + 93;
        stateCounter = next % 128;
        Observable observable;
        if (next % 2 != 0) {
            // args[0] is the remote source, whose identity hash goes as the third selector.
            // args[1] to args[5] are the token and then the device name, operating system,
            // resolution and collected information in parameter order.
            Object[] args = new Object[6];
            RemoteDataSource source = remoteDataSource;
            String token = getToken();
            args[0] = source;
            args[1] = token;
            args[2] = deviceName;
            args[3] = operatingSystem;
            args[4] = resolution;
            args[5] = collectedInformation;
            observable = (Observable) RemoteDataSource.dispatch(args, 1568471852, -1568471834,
                    System.identityHashCode(source));
            int trap = 22 / 0;
        } else {
            Object[] args = new Object[6];
            RemoteDataSource source = remoteDataSource;
            String token = getToken();
            args[0] = source;
            args[1] = token;
            args[2] = deviceName;
            args[3] = operatingSystem;
            args[4] = resolution;
            args[5] = collectedInformation;
            observable = (Observable) RemoteDataSource.dispatch(args, 1568471852, -1568471834,
                    System.identityHashCode(source));
        }
        return observable;
    }

    /**
     * The stored token authorizes deleting the user with the given id. No resume is attempted.
     */
    public Observable<ResponseSuccess> deleteUser(String userId) {
        int next = stateCounter + 93;
        stateMarker = next % 128;
        int i = next % 2;
        Observable<ResponseSuccess> responseSuccessObservable = remoteDataSource.deleteUser(getToken(), userId);
        int after = stateMarker + 53;
        stateCounter = after % 128;
        int i2 = after % 2;
        return responseSuccessObservable;
    }

    /**
     * Sends the customer's own token next to the stored session token. There is no pending check,
     * as in deleteUser.
     */
    public Observable<ResponseSuccess> deleteCustomer(String userToken) {
        int next = stateMarker + 93;
        stateCounter = next % 128;
        int i = next % 2;
        Observable<ResponseSuccess> responseSuccessObservable = remoteDataSource.deleteCustomer(getToken(), userToken);
        int after = stateMarker + 121;
        stateCounter = after % 128;
        int i2 = after % 2;
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> bankAccountLogin(String bankId, String userId, String userPassword) {
        int next = stateCounter + 35;
        stateMarker = next % 128;
        int parity = next % 2;
        Object[] args = new Object[5];
        // The assignment inside the cast fills args[0] and also keeps a typed reference, whose
        // identity hash becomes the third selector. args[1] to args[4] are the token, bank id,
        // user id and password.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = bankId;
        args[3] = userId;
        args[4] = userPassword;
        Observable responseSuccessObservable = (Observable) RemoteDataSource.dispatch(args, -244944207, 244944219,
                System.identityHashCode(source));
        int after = stateCounter + 115;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        int next = stateCounter + 75;
        stateMarker = next % 128;
        int parity = next % 2;
        if (!isSessionPending()) {
            return remoteDataSource.addDocumentId(getToken(), documentId);
        }

        // Sum -1644739458 + 1644739466 = 8 routes the retry to resumedAddDocumentId once the
        // resume has stored a token.
        Observable<ResponseSuccess> responseSuccessObservable = resumeOnboarding()
                .flatMap(start -> (ObservableSource) dispatch(new Object[]{this, documentId, start}, -1644739458,
                1644739466, System.identityHashCode(this)));
        int after = stateMarker + 117;
        stateCounter = after % 128;
        int i = after % 2;
        return responseSuccessObservable;
    }

    // Repeats addDocumentId for the repository passed in args once onboarding has resumed.
    private static Object resumedAddDocumentId(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String documentId = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int next = stateCounter + 121;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            repository.addDocumentId(documentId);
            ((Object) null).hashCode();
            throw null;
        }
        // Calls addDocumentId on the repository in args[0] with the id from args[1]. The resume
        // response in args[2] is not passed on.
        return repository.addDocumentId(documentId);
    }

    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        int next = stateCounter + 101;
        stateMarker = next % 128;
        // The labelled block lets a session that needs no resume break out past the resume return
        // and reach the direct request below.
        direct: {
            if (next % 2 == 0) {
                boolean authenticated = isSessionPending();
                int trap = 57 / 0;
                if (!authenticated) {
                    break direct;
                }
            } else if (!isSessionPending()) {
                break direct;
            }
            // Pending: resume and then re-enter with the same text, so the direct branch sends it
            // with the new token.
            return resumeOnboarding().flatMap(start -> {
                int innerStep = stateMarker + 33;
                stateCounter = innerStep % 128;
                if (innerStep % 2 != 0) {
                    addQrCodeText(qrCodeText);
                    throw null;
                }
                Observable<ResponseSuccess> retried = addQrCodeText(qrCodeText);
                int innerAfter = stateCounter + 113;
                stateMarker = innerAfter % 128;
                if (innerAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return retried;
            });
        }
        Observable<ResponseSuccess> responseSuccessObservable1 = remoteDataSource.addQrCodeText(getToken(), qrCodeText);
        int after = stateCounter + 33;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return responseSuccessObservable1;
    }

    public Observable<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest request) {
        int next = stateCounter + 51;
        stateMarker = next % 128;
        int parity = next % 2;
        // withToken resumes first when needed and hands the token to this lambda, which builds the
        // upload with the remote source, the token and the request.
        Observable responseIdScanObservable = withToken(token -> {
            int innerStep = stateCounter + 63;
            stateMarker = innerStep % 128;
            int innerParity = innerStep % 2;
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = token;
            args[2] = request;
            // Errors are rewritten before they reach the caller. A 400 response whose JSON body
            // holds 4019 under the decoded key becomes ScanFacesNotFoundServerError. Any other
            // error that has a cause is replaced by that cause, and the rest pass unchanged.
            Observable scanned = ((Observable) RemoteDataSource.dispatch(args, 1514278142, -1514278135,
                    System.identityHashCode(source))).onErrorResumeNext((Function<Throwable, ObservableSource>) error -> {
                checkBody: {
                    if (error instanceof HttpException) {
                        int errorStep = stateMarker + 77;
                        stateCounter = errorStep % 128;
                        HttpException httpException;
                        if (errorStep % 2 != 0) {
                            httpException = (HttpException) error;
                            if (httpException.code() != 29079) {
                                break checkBody;
                            }
                        } else {
                            httpException = (HttpException) error;
                            if (httpException.code() != 400) {
                                break checkBody;
                            }
                        }
                        try {
                            // This reads and consumes the error body. An OkHttp response body can
                            // be read only once, so later handlers of the same error cannot read
                            // it again.
                            JSONObject jsonObject = new JSONObject(httpException.response().errorBody().string());
                            float volume = AudioTrack.getMaxVolume();
                            int keyCode = volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1;
                            Object[] keyArgs = new Object[1];
                            decryptString("", keyCode, keyArgs);
                            // optInt returns 0 for a missing or non-numeric field, so such bodies
                            // never match. Observable.error with a constructor reference builds a
                            // new ScanFacesNotFoundServerError for each subscriber.
                            if (jsonObject.optInt(((String) keyArgs[0]).intern()) == 4019) {
                                return Observable.error(ScanFacesNotFoundServerError::new);
                            }
                        } catch (Exception parseError) {
                            // A body that is not JSON, or a missing body, is only logged with a
                            // decoded tag. The original error then goes on to the cause check
                            // below.
                            int tagCode = ExpandableListView.getPackedPositionGroup(0L) + 56681;
                            Object[] tagArgs = new Object[1];
                            decryptStringAlt("",
                                    tagCode, tagArgs);
                            Timber.e(parseError, ((String) tagArgs[0]).intern());
                        }
                    }
                }
                // Only one level is unwrapped: the cause replaces the error, whatever its own
                // cause is. Example: a wrapper around an IOException is delivered as the
                // IOException itself.
                if (error.getCause() != null) {
                    int causeStep = stateMarker + 65;
                    stateCounter = causeStep % 128;
                    int causeParity = causeStep % 2;
                    return Observable.error(error.getCause());
                }
                return Observable.error(error);
            });
            int innerAfter = stateCounter + 121;
            stateMarker = innerAfter % 128;
            int afterParity = innerAfter % 2;
            return scanned;
        });

        int after = stateCounter + 33;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return responseIdScanObservable;
    }

    public String saveFaceCrop(String faceCropBase64, boolean isSwitched) {
        // Null or empty input returns null without touching the disk, so callers have to handle a
        // null path.
        if (faceCropBase64 == null || faceCropBase64.isEmpty()) {
            int next = stateCounter + 107;
            stateMarker = next % 128;
            int parity = next % 2;
            return null;
        }

        // The Base64 text is decoded to bytes, then to a bitmap through BitmapUtils with 600 and
        // 600 as its size arguments. Invalid Base64 makes Base64.decode throw.
        Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(faceCropBase64, Base64.DEFAULT),
                600, 600);
        File imagesDirectory = getImagesDirectory();

        String name;
        int next;
        // isSwitched picks the file name, one decoded name per branch. The later bitmap save
        // writes under that name in the images directory.
        if (isSwitched) {
            int nameCode = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] nameArgs = new Object[1];
            decryptString("",
                    nameCode, nameArgs);
            name = ((String) nameArgs[0]).intern();
            next = stateCounter + 123;
        } else {
            int nameCode = 1 - View.MeasureSpec.getSize(0);
            Object[] nameArgs = new Object[1];
            decryptString("",
                    nameCode, nameArgs);
            name = ((String) nameArgs[0]).intern();
            next = stateCounter + 21;
        }
        stateMarker = next % 128;
        int parity = next % 2;

        // Saved inside the images directory, so clearCachedImages deletes it along with the other
        // files. The absolute path goes back to the caller.
        File faceCrop = BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, name);
        return faceCrop.getAbsolutePath();
    }

    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest request) {
        int next = stateCounter + 9;
        stateMarker = next % 128;
        int parity = next % 2;
        // No resume needed: the back side goes straight to the remote source with the stored token
        // and the same request object.
        if (!isSessionPending()) {
            return remoteDataSource.sendBackIdScan(getToken(), request);
        }
        int step = stateCounter + 13;
        stateMarker = step % 128;
        if (step % 2 == 0) {
            Observable<ResponseIdScan> responseIdScanObservable = resumeOnboarding().flatMap(startState -> {
                int innerStep = stateCounter + 85;
                stateMarker = innerStep % 128;
                if (innerStep % 2 == 0) {
                    sendBackIdScan(request);
                    ((Object) null).hashCode();
                    throw null;
                }
                Observable<ResponseIdScan> retried = sendBackIdScan(request);
                int innerAfter = stateMarker + 61;
                stateCounter = innerAfter % 128;
                int innerParity = innerAfter % 2;
                return retried;
            });
            int trap = 24 / 0;
            return responseIdScanObservable;
        }
        // Pending: resume, then re-enter sendBackIdScan, so the upload is built with the resumed
        // token.
        return resumeOnboarding().flatMap(startState -> {
            int innerStep = stateCounter + 85;
            stateMarker = innerStep % 128;
            if (innerStep % 2 == 0) {
                sendBackIdScan(request);
                ((Object) null).hashCode();
                throw null;
            }
            Observable<ResponseIdScan> retried = sendBackIdScan(request);
            int innerAfter = stateMarker + 61;
            stateCounter = innerAfter % 128;
            int innerParity = innerAfter % 2;
            return retried;
        });
    }

    private static int stateToggle;
    private int stepIndex;
    private boolean checked;
    private int attemptCount;
    private int flowMode;

    /**
     * Asks the server to process the id. On submit-only mode a SUCCESS result with empty OCR data
     * and no summary stands in for the OCR fetch; otherwise fetchIdResult loads OCR data and maybe
     * the summary. Each pair finally passes through sum -501325886 + 501325889 = 3,
     * buildIdSummaryPair, which may store scan results. The value processId emits only triggers
     * the next step and is not passed on.
     */
    public Observable<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean alternateMode) {
        // The queue name comes from the SDK singleton's internal config and is sent with the
        // stored token and the alternate-mode flag, without a pending check.
        return remoteDataSource.processId(getToken(),
                        IncodeWelcome.getInstance().getInternalConfig().getQueueName(), alternateMode)
                .flatMap(idProcessResult -> (!checkSubmitOnlyMode() ? fetchIdResult(alternateMode)
                        : Observable.just(new Pair<IdProcessResult, ResponseIdSummary>(
                        new IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty()), null))))
                .map(pair -> (Pair<IdProcessResult, ResponseIdSummary>) dispatch(new Object[]{this, pair},
                        -501325886, 501325889, System.identityHashCode(this)));
    }

    // Persists the front and back scan results taken from the id summary when none was stored yet.
    private static Object buildIdSummaryPair(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        Pair<IdProcessResult, ResponseIdSummary> pair = (Pair<IdProcessResult, ResponseIdSummary>) args[1];
        IdScanResult idFrontResult = repository.getIdFrontResult();
        ResponseIdSummary idSummary = pair.second;

        // Storage is filled only when no front result exists yet. A stored one leaves storage
        // alone, and the pair passes through with the same contents.
        if (idFrontResult == null) {
            if (idSummary != null) {
                AddResult front = idSummary.getFrontResult();
                AddResult back = idSummary.getBackResult();

                if (front != null) {
                    idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(front,
                            idSummary.isSingleSided());
                }

                IdScanResult idBackResult = null;
                // A back result is built only for a two-sided id that has a back result, so
                // single-sided summaries store the front alone.
                if (!idSummary.isSingleSided() && back != null) {
                    idBackResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(back,
                            idSummary.isSingleSided());
                }
                if (idFrontResult != null) {
                    repository.persistIdFrontResult(idFrontResult);
                }
                if (idBackResult != null) {
                    repository.persistIdBackResult(idBackResult);
                }

            } else {
                // Without a summary, an empty result with scanStatus -1 is stored.
                // getIdFrontResult is then non-null, so the next fetchIdResult skips the summary
                // request.
                IdScanResult emptyResult = new IdScanResult();
                emptyResult.scanStatus = -1;
                repository.persistIdFrontResult(emptyResult);
            }
        }

        // Returns a new Pair holding the same first value and summary. The input pair is not
        // changed.
        return new Pair<>(pair.first, idSummary);
    }

    public IdScanResult getIdFrontResult() {
        return localDataSource.getIdFrontResult();
    }

    public void persistIdFrontResult(IdScanResult idFrontResult) {
        localDataSource.persistIdFrontResult(idFrontResult);
    }

    public void persistIdBackResult(IdScanResult idBackResult) {
        localDataSource.persistIdBackResult(idBackResult);
    }

    /**
     * Stores the id type per category; getIdType reads it back for the same category.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        localDataSource.persistIdType(idType, idCategory);
    }

    /**
     * The id type chosen for the category, or null when none was chosen yet.
     */
    public IdScan.IdType getIdType(IdCategory idCategory) {
        // Reads the type stored by persistIdType for this category.
        return localDataSource.getIdType(idCategory);
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        return localDataSource.isShowRetakeScreenForAutoCapture();
    }

    public boolean isShowRetakeScreenForManualCapture() {
        return localDataSource.isShowRetakeScreenForManualCapture();
    }

    private Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdResult(boolean alternateMode) {
        return remoteDataSource.fetchOcrData(getToken(), alternateMode)
                .flatMap(responseOCRData -> {
                    // Alternate mode writes only the second id's full name, birth date and
                    // document number. Normal mode overwrites the first-id OCR fields through
                    // setOcrData.
                    if (alternateMode) {
                        applyAlternateOcrData(responseOCRData);
                    } else {
                        setOcrData(responseOCRData);
                    }
                    return Observable.just(
                            new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(responseOCRData)));
                })
                .flatMap(idProcessResult -> {
                    // The summary is fetched only when no front result is stored and delayed mode
                    // is off. Otherwise the pair carries a null summary, which buildIdSummaryPair
                    // handles: it passes it through, or stores the empty -1 result when no front
                    // result exists.
                    if (getIdFrontResult() == null && !IncodeWelcome.getInstance()
                            .isDelayedMode()) {
                        return fetchIdSummary(idProcessResult);
                    } else {
                        return Observable.just(new Pair<IdProcessResult, ResponseIdSummary>(idProcessResult, null));
                    }
                });
    }

    private void loadOcrData() {
        // Submit-only mode publishes empty OCR data on the bus without sending any request.
        if (checkSubmitOnlyMode()) {
            IncodeWelcome.getInstance()
                    .getOcrDataBus()
                    .onNext(IncodeWelcome.OCRData.createEmpty());
        } else {
            // The subscription is not kept, so nothing here can cancel it. The result goes out on
            // the OCR data bus, not as a return value.
            remoteDataSource.fetchOcrData(getToken(), false)
                    .subscribe(responseOCRData -> {
                        // Only the proof-of-address fields are stored here. The other OCR fields
                        // reach bus listeners but not local storage.
                        if (responseOCRData.getAddressFieldsFromStatement() != null) {
                            setPoaState(
                                    responseOCRData.getAddressFieldsFromStatement().getState());
                            setPoaCity(
                                    responseOCRData.getAddressFieldsFromStatement().getCity());
                            setPoaPostalCode(
                                    responseOCRData.getAddressFieldsFromStatement().getPostalCode());
                            setPoaStreet(responseOCRData.getAddressFieldsFromStatement().getStreet());
                        }
                        IncodeWelcome.getInstance()
                                .getOcrDataBus()
                                .onNext(new IncodeWelcome.OCRData(responseOCRData));
                    }, e -> {
                        // On failure listeners still get empty OCR data, so a subscriber waiting
                        // on the bus gets an item, and the error is logged.
                        IncodeWelcome.getInstance()
                                .getOcrDataBus()
                                .onNext(IncodeWelcome.OCRData.createEmpty());
                        Timber.e(e);
                    });
        }
    }

    public Observable<ResponseOCRData> fetchOCRData(String token) {
        // In submit-only mode no request is made, and subscribers get an IllegalStateException
        // instead of OCR data.
        if (checkSubmitOnlyMode()) {
            // decodes the error message
            Object[] decoded = new Object[1];
            decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0), decoded);
            return Observable.error(new IllegalStateException(((String) decoded[0]).intern()));
        }
        // Uses the caller's token, not the stored one: approve passes the customer token it has
        // just received.
        return remoteDataSource.fetchOcrData(token, false);
    }

    public Observable<ResponseSuccess> processLaborHistory(String identifier) {
        // Pending: resume, then re-enter with the same identifier so the request is built with the
        // new token.
        if (isSessionPending()) {
            return resumeOnboarding().flatMap(responseOnboardingStart -> processLaborHistory(identifier));
        } else {
            return remoteDataSource.processLaborHistory(getToken(), identifier);
        }
    }

    public Observable<ResponseSuccess> processPaymentProof() {
        if (isSessionPending()) {
            return resumeOnboarding().flatMap(responseOnboardingStart -> processPaymentProof());
        } else {
            return remoteDataSource.processPaymentProof(getToken());
        }
    }

    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        if (isSessionPending()) {
            // Sum -787123172 + 787123178 = 6 runs resumePaymentProofInfo, which calls this method
            // again after the resume.
            return resumeOnboarding().flatMap(responseOnboardingStart ->
                    (ObservableSource<ResponsePaymentProofInfo>) dispatch(
                            new Object[]{this, responseOnboardingStart}, -787123172, 787123178,
                            System.identityHashCode(this)));
        } else {
            // Direct path through the remote call table: args[0] is the remote source, args[1] the
            // stored token.
            Object[] args = new Object[2];
            args[0] = remoteDataSource;
            args[1] = getToken();
            return (Observable<ResponsePaymentProofInfo>) RemoteDataSource.dispatch(args, -1932409833, 1932409852,
                    System.identityHashCode(remoteDataSource));
        }
    }

    // Retries the payment proof info request once onboarding has been resumed.
    private static Object resumePaymentProofInfo(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ResponseOnboardingStart responseOnboardingStart = (ResponseOnboardingStart) args[1];
        return repository.getPaymentProofInfo();
    }

    public Observable<ResponseAddCurp> addCurp(String curp) {
        // No resume here: the stored token is used as it is, even while a resume would be due.
        return remoteDataSource.addCurp(getToken(), curp);
    }

    public Single<ResponseValidateRfc> validateRfc(String rfc) {

        // Returns a Single and, like addCurp, sends the stored token without a pending check.
        return remoteDataSource.validateRfc(getToken(), rfc);
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String name,String curp,String rfc,String birthDate,String gender,
    String issuingDate) {
        // All six values go in parameter order next to the stored token.
        return remoteDataSource.addCurpV2(getToken(), name, curp, rfc, birthDate, gender, issuingDate);
    }

    public Observable<ResponseSuccess> addNfcData(boolean b, NfcScanResult data) {
        // The boolean goes first, next to the token and the scan result, as given.
        return remoteDataSource.addNfcData(getToken(),b, data);
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        // Pending: resume and re-enter; otherwise the archive request goes out with the stored
        // token.
        if (isSessionPending()) {
            return resumeOnboarding().flatMap(responseOnboardingStart -> addNOM151Archive());
        } else {
            return remoteDataSource.addNOM151Archive(getToken());
        }
    }

    private static int flowState;
    private static int flowKey;

    private boolean manualMode;

    private boolean debugEnabled;
    private int counter;

    public Observable<ResponseSuccess> processAddressStatement() {
        return remoteDataSource.processAddressStatement(getToken())
                .flatMap(responseSuccess -> {
                    // loadOcrData starts its own request and returns at once, so this success
                    // passes on before the OCR data reaches the bus.
                    loadOcrData();
                    return Observable.just(responseSuccess);
                });
    }

    /**
     * Keeps the address found for the device's location.
     */
    public void setCurrentLocation(String currentLocation) {
        localDataSource.setCurrentLocation(currentLocation);
    }

    public Observable<ResponseGeolocation> sendGeolocation(
            double latitude,
            double longitude,
            String city,
            String country,
            String streetPrefix,
            String streetName,
            String streetSuffix,
            String location,
            String blockName,
            String postCode,
            String state) {
        // Not pending: all eleven location values go to the remote source in parameter order with
        // the stored token.
        if (!isSessionPending()) {
            return remoteDataSource.sendGeolocation(getToken(), latitude, longitude, city, country, streetPrefix, streetName, streetSuffix, location, blockName, postCode, state);
        }
        // After the resume, geolocationSource just re-enters sendGeolocation with the same values;
        // the resume response it gets is not read.
        return resumeOnboarding().flatMap(onboardingStartResponse -> geolocationSource(latitude, longitude, city, country, streetPrefix, streetName, streetSuffix, location, blockName, postCode, state, onboardingStartResponse));
    }

    /**
     * Declared to throw Exception so it fits inside an Rx Function lambda and the static
     * onStartResponse bridge.
     */
    private ObservableSource<ResponseGeolocation> geolocationSource(double latitude, double longitude, String city, String country, String streetPrefix, String streetName, String streetSuffix, String location, String blockName, String postCode, String state, ResponseOnboardingStart onboardingStartResponse) throws Exception {
            return sendGeolocation(latitude, longitude, city, country, streetPrefix, streetName, streetSuffix, location, blockName, postCode, state);
    }

    public Observable<ResponseSuccess> sendDocumentScan(DocumentType documentType,
                                                        File image,
                                                        String confidenceScore,
                                                        UploadProgressRequestBody.UploadProgressListener uploadProgressListener,
                                                        int rotation) {
        // Pending: resume and re-enter with the same file, score, listener and rotation.
        if (isSessionPending()) {
            return resumeOnboarding().flatMap(onboardingStartResponse ->
                    sendDocumentScan(documentType, image, confidenceScore, uploadProgressListener, rotation));
        }
        // The rotation goes both as a boxed Integer in args[6] and as the third selector, where
        // the other calls pass an identity hash.
        return (Observable<ResponseSuccess>) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), documentType,
                image, confidenceScore, uploadProgressListener, Integer.valueOf(rotation)}, -1228419189, 1228419209, rotation);
    }

    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistModel) {
        return remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
    }

    public Observable<ResponseSuccess> addOcrData(IdInfoModel idInfoModel, boolean skipIdValidation) {
        // withToken supplies the token, resuming first when pending; processEKYBChecks and
        // processEKYCChecks follow the same rule.
        return withToken(token -> remoteDataSource.addOcrData(token, idInfoModel, skipIdValidation));
    }

    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm ekybForm) {
        // Same token handling as addOcrData; only the form is passed on.
        return withToken(token -> remoteDataSource.processEKYBChecks(token, ekybForm));
    }

    // Arguments: repository, EKYC form, token
    private static Object requestEKYCChecks(Object[] args) {
        // Reached for sum 14. The token in args[2] is the one withToken handed over, so it is the
        // fresh one after a resume.
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        EKYCForm ekycForm = (EKYCForm) args[1];
        String token = (String) args[2];
        return repository.remoteDataSource.processEKYCChecks(token, ekycForm);
    }

    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm ekycForm) {
        // Sum -1952246813 + 1952246827 = 14 picks requestEKYCChecks, which calls the remote source
        // with this form and token.
        return withToken(token -> (Observable<ResponseEKYC>) dispatch(new Object[]{this, ekycForm, token}, -1952246813,
                1952246827, System.identityHashCode(this)));
    }

    public Observable<ResponseSuccess> processCustomWatchlist() {
        // Stored token, no pending check.
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        // Submit-only mode answers at once with an empty ResponseMedicalDoc. Otherwise the request
        // goes through the remote call table with the stored token and no pending check.
        return checkSubmitOnlyMode()
                ? Observable.just(new ResponseMedicalDoc())
                : (Observable<ResponseMedicalDoc>) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken()},
                        -125196606, 125196611, System.identityHashCode(remoteDataSource));
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean isReh) {
        // The flag is passed as given with the stored token; the selfie variant below works the
        // same way.
        return remoteDataSource.setManualIdCheckNeeded(getToken(), isReh);
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean isReh) {
        return remoteDataSource.setManualSelfieCheckNeeded(getToken(), isReh);
    }

    /**
     * Sends a face under a transformed first name (see addFaceRequest). Request errors are logged
     * with a decoded message and re-emitted unchanged, so callers still see the original error.
     */
    public Observable<ResponseAddFace> addFace(String firstName,
                                               Map<String, Float> confidenceScores, CaptureType captureType) {
        return addFaceRequest(
                firstName,
                (token, hashedName) -> remoteDataSource.addFace(
                        token,
                        hashedName,
                        confidenceScores,
                        captureType
                ).onErrorResumeNext(error -> {
                    Object[] decoded = new Object[1];
                    decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1, decoded);
                    Timber.e(error, ((String) decoded[0]).intern());
                    return Observable.error(error);
                })
        );
    }

    public Observable<ResponseAddFace> addFaceVideoSelfie(String firstName,
                                                          Map<String, Float> confidenceScores, boolean backId) {
        return addFaceRequest(firstName, (token, hashedName) ->
                (Observable<ResponseAddFace>) RemoteDataSource.dispatch(new Object[]{remoteDataSource, token, hashedName, confidenceScores, backId},
                        -1207441406, 1207441409, System.identityHashCode(remoteDataSource)));
    }

    private Observable<ResponseAddFace> addFaceRequest(String firstName, Function2<String, String,
            Observable<ResponseAddFace>> request) {
        return withToken(token -> {
            try {
                // SecurityUtils derives a key from the first name and the default seed, then
                // transforms the name with it. The result replaces the plain name in the request.
                return request.invoke(token, SecurityUtils.transformChars(firstName, SecurityUtils.deriveKey(firstName, SecurityUtils.defaultSeed())));
            } catch (Exception ex) {
                // Exceptions from the transform or from building the request are logged and turned
                // into an error emission instead of being thrown to the caller.
                Object[] decoded = new Object[1];
                decodeStringVariant("", ExpandableListView.getPackedPositionGroup(0L) + 9311, decoded);
                Timber.e(ex, ((String) decoded[0]).intern());
                return Observable.error(ex);
            }
        });
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String firstName) {
        if (isSessionPending()) {
            // Sum -811090195 + 811090199 = 4 runs retryVideoSelfieCompareFrontId, which calls this
            // method again with the first name.
            return resumeOnboarding()
                    .flatMap(onboardingStartResponse -> (ObservableSource<ResponseCompareId>) dispatch(
                            new Object[]{this, firstName, onboardingStartResponse}, -811090195, 811090199,
                            System.identityHashCode(this)));
        }
        return remoteDataSource.videoSelfieCompareFrontId(getToken(), firstName);
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String firstName) {
        if (isSessionPending()) {
            // Sum 1231105482 + (-1231105473) = 9 runs retryVideoSelfieCompareBackId for the retry
            // after the resume.
            return resumeOnboarding()
                    .flatMap(onboardingStartResponse -> (ObservableSource<ResponseCompareId>) dispatch(
                            new Object[]{this, firstName, onboardingStartResponse}, 1231105482, -1231105473,
                            System.identityHashCode(this)));
        }
        return remoteDataSource.videoSelfieCompareBackId(getToken(), firstName);
    }

    // Control-flow counters; some branches on their parity throw on purpose
    private static int branchCounter;
    private static int branchState;

    private boolean commonConfigured = false;

    public Observable<ResponseSuccess> sendZoomedFrame(String image, String camera) {
        if (isSessionPending()) {
            Observable observable = resumeOnboarding().flatMap(responseOnboardingStart -> {
                int stepInner = branchCounter + 33;
                branchState = stepInner % 128;
                int parityInner = stepInner % 2;
                // Re-entering the method rather than calling the remote source directly checks
                // isSessionPending again, so the frame is sent only once no further resume
                // is needed.
                Observable<ResponseSuccess> resumed = sendZoomedFrame(image, camera);
                int stepAfter = branchState + 123;
                branchCounter = stepAfter % 128;
                int parityAfter = stepAfter % 2;
                return resumed;
            });
            int step = branchState + 93;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                int trap = 68 / 0;
            }
            return observable;
        }
        // args[0] must hold the remote source. dispatch receives it both in the array and
        // through its identity hash, so the two must refer to the same object.
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = image;
        args[3] = camera;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, 159504957, -159504955,
                System.identityHashCode(source));
        int step = branchCounter + 19;
        branchState = step % 128;
        if (step % 2 == 0) {
            int trap = 60 / 0;
        }
        return observable;
    }

    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int step = branchCounter + 57;
        branchState = step % 128;
        if (step % 2 == 0) {
            isSessionPending();
            throw null;
        }
        // Pending: resume and re-enter, so the report goes out with the new token.
        if (isSessionPending()) {
            return resumeOnboarding().flatMap(responseOnboardingStart -> {
                int stepInner = branchCounter + 75;
                branchState = stepInner % 128;
                int parityInner = stepInner % 2;
                Observable<ResponseSuccess> resumed = sendUnsafeEnvironment();
                int stepAfter = branchState + 55;
                branchCounter = stepAfter % 128;
                int parityAfter = stepAfter % 2;
                return resumed;
            });
        }
        // Direct path: only the stored token is sent.
        Observable<ResponseSuccess> observable = remoteDataSource.sendUnsafeEnvironment(getToken());
        int stepEnd = branchCounter + 97;
        branchState = stepEnd % 128;
        if (stepEnd % 2 == 0) {
            int trap = 9 / 0;
        }
        return observable;
    }

    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        int step = branchCounter + 47;
        branchState = step % 128;
        if (step % 2 == 0) {
            isSessionPending();
            throw null;
        }
        // Pending: resume, then re-enter processGovernmentValidation.
        if (isSessionPending()) {
            Observable observable = resumeOnboarding().flatMap(responseOnboardingStart -> {
                int stepInner = branchCounter + 79;
                branchState = stepInner % 128;
                int parityInner = stepInner % 2;
                Observable<ResponseGovernmentValidation> resumed = processGovernmentValidation();
                int stepAfter = branchCounter + 7;
                branchState = stepAfter % 128;
                int parityAfter = stepAfter % 2;
                return resumed;
            });
            int stepEnd = branchCounter + 115;
            branchState = stepEnd % 128;
            int parityEnd = stepEnd % 2;
            return observable;
        }
        // No resume needed: direct request with the stored token.
        return remoteDataSource.processGovernmentValidation(getToken());
    }

    /**
     * Both branches use the id-to-selfie match type and convert the Single to an Observable.
     */
    public Observable<ResponseProcessFace> processFace(boolean isBackCamera){
        int step = branchCounter + 87;
        branchState = step % 128;
        if (step % 2 == 0) {
            processFace(FaceMatch.MatchType.ID_SELFIE, isBackCamera).toObservable();
            ((Object) null).hashCode();
            throw null;
        }
        Observable<ResponseProcessFace> observable = processFace(FaceMatch.MatchType.ID_SELFIE, isBackCamera).toObservable();
        int stepEnd = branchCounter + 95;
        branchState = stepEnd % 128;
        int parityEnd = stepEnd % 2;
        return observable;
    }

    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType matchType, boolean isBackCamera) {
        int step = branchState + 89;
        branchCounter = step % 128;
        int parity = step % 2;
        // Unlike sendZoomedFrame and similar methods, the retry after resumeOnboardingSingle calls
        // the remote source directly instead of re-entering, so it does not check for a pending
        // session again.
        if (isSessionPending()) {
            Single single = resumeOnboardingSingle().flatMap(responseOnboardingStart -> {
                int stepInner = branchState + 15;
                branchCounter = stepInner % 128;
                int parityInner = stepInner % 2;
                // getToken is read inside the lambda, after the resume stored its token. Reading
                // it before the resume would send the token that was missing.
                Single<ResponseProcessFace> resumed = remoteDataSource.processFace(getToken(), matchType, isBackCamera);
                int stepAfter = branchCounter + 19;
                branchState = stepAfter % 128;
                if (stepAfter % 2 == 0) {
                    throw null;
                }
                return resumed;
            });
            int stepEnd = branchCounter + 59;
            branchState = stepEnd % 128;
            int parityEnd = stepEnd % 2;
            return single;
        }
        return remoteDataSource.processFace(getToken(), matchType, isBackCamera);
    }

    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean isBackCamera) {
        int step = branchCounter + 95;
        branchState = step % 128;
        int parity = step % 2;
        // Pending: resume and re-enter with the same camera flag; otherwise the remote source gets
        // the stored token at once.
        if (isSessionPending()) {
            Observable observable = resumeOnboarding().flatMap(responseOnboardingStart -> {
                int stepInner = branchState + 75;
                branchCounter = stepInner % 128;
                if (stepInner % 2 != 0) {
                    processFaceVideoSelfie(isBackCamera);
                    ((Object) null).hashCode();
                    throw null;
                }
                return processFaceVideoSelfie(isBackCamera);
            });
            int stepEnd = branchState + 49;
            branchCounter = stepEnd % 128;
            if (stepEnd % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        return remoteDataSource.processFaceVideoSelfie(getToken(), isBackCamera);
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String team) {
        int step = branchState + 21;
        branchCounter = step % 128;
        // Labelled block: a session that needs no resume breaks out to the direct request at the
        // end.
        resumeCheck: {
            if (step % 2 != 0) {
                boolean mustResume = isSessionPending();
                int trap = 33 / 0;
                if (!mustResume) {
                    break resumeCheck;
                }
            } else if (!isSessionPending()) {
                break resumeCheck;
            }
            int stepResume = branchState + 87;
            branchCounter = stepResume % 128;
            int parityResume = stepResume % 2;
            // Pending: resume, then re-enter with the same team, so the direct branch sends it
            // with the new token.
            Observable observable = resumeOnboarding().flatMap(responseOnboardingStart -> {
                int stepInner = branchCounter + 119;
                branchState = stepInner % 128;
                int parityInner = stepInner % 2;
                Observable<ResponseSuccess> resumed = videoSelfieCompareFrontIdOcr(team);
                int stepAfter = branchState + 119;
                branchCounter = stepAfter % 128;
                if (stepAfter % 2 != 0) {
                    throw null;
                }
                return resumed;
            });
            int stepEnd = branchState + 49;
            branchCounter = stepEnd % 128;
            if (stepEnd % 2 != 0) {
                int trap = 82 / 0;
            }
            return observable;
        }
        // args[0] holds the remote source, args[1] the token and args[2] the team. dispatch
        // depends on this order.
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = team;
        return (Observable) RemoteDataSource.dispatch(args, 1010508235, -1010508222, System.identityHashCode(source));
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String team) {
        int step = branchCounter + 69;
        branchState = step % 128;
        if (step % 2 == 0) {
            isSessionPending();
            throw null;
        }
        if (isSessionPending()) {
            // The retry after resume goes through dispatch with this repository, the team and
            // the resume response, in that order, rather than calling this method again directly.
            return resumeOnboarding()
                    .flatMap(responseOnboardingStart -> (ObservableSource) dispatch(new Object[]{this, team, responseOnboardingStart},
                    1824050436, -1824050420, System.identityHashCode(this)));
        }
        // args[0] is the remote source, args[1] the stored token and args[2] the team, as in
        // videoSelfieCompareFrontIdOcr but with another selector pair.
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = team;
        Observable observable = (Observable) RemoteDataSource.dispatch(args, -2004555107, 2004555113,
                System.identityHashCode(source));
        int stepEnd = branchState + 93;
        branchCounter = stepEnd % 128;
        if (stepEnd % 2 != 0) {
            int trap = 25 / 0;
        }
        return observable;
    }

    public Observable<ResponseDecryptedData> decrypt(String encryptedData) {
        int step = branchState + 5;
        branchCounter = step % 128;
        int parity = step % 2;
        // The stored token and the encrypted text go to the server; nothing is decrypted locally
        // here.
        Observable<ResponseDecryptedData> decrypted = remoteDataSource.decrypt(getToken(), encryptedData);
        int stepEnd = branchCounter + 17;
        branchState = stepEnd % 128;
        if (stepEnd % 2 == 0) {
            throw null;
        }
        return decrypted;
    }

    public Observable<ResponseFaceTemplate> getFaceTemplate(String apiKey, String version, String clientId, String organizationId) {
        int step = branchCounter + 105;
        branchState = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.getFaceTemplate(apiKey, version, clientId, organizationId);
            ((Object) null).hashCode();
            throw null;
        }
        // Authenticated by the api key, version, client id and organization id, not by the session
        // token.
        Observable<ResponseFaceTemplate> faceTemplate = remoteDataSource.getFaceTemplate(apiKey, version, clientId, organizationId);
        int stepEnd = branchState + 57;
        branchCounter = stepEnd % 128;
        if (stepEnd % 2 != 0) {
            throw null;
        }
        return faceTemplate;
    }

    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes, boolean isVideoSelfie) {
        // Submit-only mode returns an empty ResponseGetImages without sending a request.
        if (checkSubmitOnlyMode()) {
            Observable observable = Observable.just(new ResponseGetImages());
            int step = branchCounter + 1;
            branchState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        // Pending: resume, then re-enter with the same types and flag.
        if (isSessionPending()) {
            int step = branchCounter + 113;
            branchState = step % 128;
            int parity = step % 2;
            return resumeOnboarding().flatMap(responseOnboardingStart -> {
                int stepInner = branchCounter + 81;
                branchState = stepInner % 128;
                int parityInner = stepInner % 2;
                Observable<ResponseGetImages> images = getImages(imageTypes, isVideoSelfie);
                if (parityInner == 0) {
                    int trap = 75 / 0;
                }
                int stepAfter = branchCounter + 115;
                branchState = stepAfter % 128;
                if (stepAfter % 2 == 0) {
                    int trap = 52 / 0;
                }
                return images;
            });
        }
        // Direct request with the stored token. Unlike the one-argument overload, nothing is
        // written to disk.
        return remoteDataSource.getImages(getToken(), imageTypes, isVideoSelfie);
    }

    /**
     * Unlike getImages(imageTypes, isVideoSelfie), the no-resume path delegates to the saving
     * overload. The resume path hands the resume response to dispatch together with the image
     * types.
     */
    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] imageTypes) {
        int step = branchCounter + 103;
        branchState = step % 128;
        int parity = step % 2;
        if (!isSessionPending()) {
            return getImages(imageTypes);
        }
        int stepResume = branchState + 47;
        branchCounter = stepResume % 128;
        int parityResume = stepResume % 2;
        // Sum -1880993071 + 1880993078 = 7 runs retryGetAndSaveImages, which calls this method
        // again.
        return resumeOnboarding()
                .flatMap(responseOnboardingStart -> (ObservableSource) dispatch(new Object[]{this, imageTypes, responseOnboardingStart},
                -1880993071, 1880993078, System.identityHashCode(this)));
    }

    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes) {
        int step = branchState + 49;
        branchCounter = step % 128;
        int parity = step % 2;
        // Submit-only mode returns an empty response, so nothing is saved either. This overload
        // does not check for a pending session; getAndSaveImages does that before calling it.
        // Otherwise each response goes through sum -1833949260 + 1833949275 = 15, saveImages.
        if (checkSubmitOnlyMode()) {
            return Observable.just(new ResponseGetImages());
        }

        // Every response passes through dispatch together with this repository and the
        // requested types before callers see it. The video-selfie flag is always false here.
        Observable observable = remoteDataSource.getImages(getToken(), imageTypes, false)
                .map(responseGetImages -> (ResponseGetImages) dispatch(new Object[]{this, imageTypes, responseGetImages},
                -1833949260, 1833949275, System.identityHashCode(this)));
        int stepEnd = branchState + 37;
        branchCounter = stepEnd % 128;
        if (stepEnd % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    private static boolean isCaptureOnly() {
        int step = branchCounter + 109;
        branchState = step % 128;
        int parity = step % 2;
        // Read from the SDK singleton on each call, so a mode change applies to the next request.
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int stepEnd = branchState + 117;
            branchCounter = stepEnd % 128;
            int parityEnd = stepEnd % 2;
            return true;
        }
        return false;
    }

    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent event) {
        int step = branchState + 103;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            isCaptureOnly();
            throw null;
        }
        // Capture-only mode answers with a locally built response and sends nothing.
        if (isCaptureOnly()) {
            ResponseInterviewEventsSingle r = new ResponseInterviewEventsSingle("");
            Observable observable = Observable.just(r);
            int stepEnd = branchCounter + 125;
            branchState = stepEnd % 128;
            int parityEnd = stepEnd % 2;
            return observable;
        }
        // Sent with the stored token, without a pending check.
        return remoteDataSource.sendEvent(getToken(), event);
    }

    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> events) {
        int step = branchState + 47;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            isCaptureOnly();
            ((Object) null).hashCode();
            throw null;
        }
        // Capture-only mode reports ResponseSuccess(false) without sending anything.
        if (isCaptureOnly()) {
            Observable observable = Observable.just(new ResponseSuccess(false));
            int stepEnd = branchState + 35;
            branchCounter = stepEnd % 128;
            if (stepEnd % 2 != 0) {
                throw null;
            }
            return observable;
        }

        // The whole list goes in one request with the stored token.
        return remoteDataSource.sendEvents(getToken(), events);
    }

    public Observable<ResponseSuccess> sendEvents(String interviewId, List<InterviewEvent> events) {
        int step = branchCounter + 33;
        branchState = step % 128;
        if (step % 2 == 0) {
            isCaptureOnly();
            ((Object) null).hashCode();
            throw null;
        }
        if (isCaptureOnly()) {
            Observable observable = Observable.just(new ResponseSuccess(false));
            int stepEnd = branchCounter + 99;
            branchState = stepEnd % 128;
            if (stepEnd % 2 == 0) {
                int trap = 81 / 0;
            }
            return observable;
        }

        // Addressed by interview id instead of the session token, so it does not depend on a
        // stored token.
        return remoteDataSource.sendEvents(interviewId, events);
    }

    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String workflowSubsegment) {
        int step = branchCounter + 49;
        branchState = step % 128;
        if (step % 2 == 0) {
            isCaptureOnly();
            ((Object) null).hashCode();
            throw null;
        }
        // Capture-only mode returns a locally built response instead of asking for an upload url.
        if (isCaptureOnly()) {
            return Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
        }
        Observable<ResponseExternalScreenGenerateUploadUrl> observable = remoteDataSource.getExternalScreenshotUploadUrl(getToken(), workflowSubsegment);
        int stepEnd = branchState + 33;
        branchCounter = stepEnd % 128;
        if (stepEnd % 2 != 0) {
            int trap = 8 / 0;
        }
        return observable;
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String fullUrlPath, File image) {
        // Outside capture-only mode the file goes to the full url as given, with no session token
        // added.
        if (!isCaptureOnly()) {
            Observable<ResponseBody> observable = remoteDataSource.uploadExternalScreenshot(fullUrlPath, image);
            int step = branchCounter + 1;
            branchState = step % 128;
            int parity = step % 2;
            return observable;
        }
        int step = branchState + 63;
        branchCounter = step % 128;
        int parity = step % 2;
        // Capture-only mode returns an empty body made from zero bytes with no media type.
        return Observable.just(ResponseBody.create(new byte[0],null));
    }

    public Observable<ResponseEventReport> getEventReport(String userToken, File video) {
        int step = branchCounter + 67;
        branchState = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.getEventReport(getToken(), userToken, video);
            throw null;
        }
        // Sends the session token, the customer's token and the video file together.
        return remoteDataSource.getEventReport(getToken(), userToken, video);
    }

    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> params) {
        // Publishes an EventResult on the SDK event bus; nothing is sent to the server.
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, params));
        int step = branchCounter + 67;
        branchState = step % 128;
        int parity = step % 2;
    }

    public void onInterviewEvent(InterviewEvent event) {
        int step = branchState + 103;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
            throw null;
        }
        // The event is converted with toInterviewEventResult and published on the interview event
        // bus.
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
    }

    public Observable<ResponseSuccess> verifyInterviewCode(String code) {
        int step = branchCounter + 69;
        branchState = step % 128;
        int parity = step % 2;
        // The code is checked with the stored token; there is no pending check.
        Observable<ResponseSuccess> verified = remoteDataSource.verifyInterviewCode(getToken(), code);
        int stepEnd = branchState + 119;
        branchCounter = stepEnd % 128;
        int parityEnd = stepEnd % 2;
        return verified;
    }

    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        int step = branchState + 9;
        branchCounter = step % 128;
        Observable<ResponseGenerateInterviewCode> observable;
        if (step % 2 != 0) {
            observable = remoteDataSource.generateInterviewCode(getToken());
            int trap = 43 / 0;
        } else {
            // No arguments beyond the stored token.
            observable = remoteDataSource.generateInterviewCode(getToken());
        }
        int stepEnd = branchCounter + 45;
        branchState = stepEnd % 128;
        if (stepEnd % 2 == 0) {
            throw null;
        }
        return observable;
    }

    // Call counters shared by the methods of this class.
    private static int stateIndex;
    private static int lastState;
    private boolean signatureRequired;

    public Observable<ResponseVerifyFace> verifyFace(String imageBase64) {
        int i = lastState + 51;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            isSessionPending();
            throw null;
        }
        // Pending: resume and re-enter with the same image.
        if (isSessionPending()) {
            Observable flatMap = resumeOnboarding().flatMap(start -> {
                int i3 = lastState + 93;
                stateIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    verifyFace(imageBase64);
                    ((Object) null).hashCode();
                    throw null;
                }
                Observable<ResponseVerifyFace> verifyFace = verifyFace(imageBase64);
                int i4 = lastState + 103;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return verifyFace;
            });
            int i2 = lastState + 1;
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return flatMap;
        }
        try {
            // The interview id goes with the image and the token. The try only covers building the
            // request: a failure there is logged and returned as an error Observable.
            Observable<ResponseVerifyFace> verifyFace2 = remoteDataSource.verifyFace(getToken(), imageBase64, getInterviewId());
            int i4 = lastState + 43;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
            return verifyFace2;
        } catch (Exception e) {
            Object[] os = new Object[1];
            decryptStringAlt("", 9311 - (ViewConfiguration.getFadingEdgeLength() >> 16), os);
            Timber.e(e, ((String) os[0]).intern());
            return Observable.error(e);
        }
    }

    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int i = stateIndex + 31;
        lastState = i % 128;
        if (i % 2 != 0) {
            // Routed through the data source's keyed dispatcher.
            Object[] os = new Object[2];
            // Routed through the remote call table with args[0] the remote source and args[1] the
            // stored token.
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            Observable fetchFlowConfiguration = (Observable) RemoteDataSource.dispatch(os, -967564087, 967564087,
                    System.identityHashCode(source));
            int i2 = lastState + 121;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            return fetchFlowConfiguration;
        }
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        Observable fetchFlowConfiguration = (Observable) RemoteDataSource.dispatch(os, -967564087, 967564087,
                System.identityHashCode(source));
        throw null;
    }

    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int i = lastState + 55;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Only the stored token is sent.
        Observable<ResponseFlowIndexes> fetchFlowIndexes = remoteDataSource.fetchFlowIndexes(getToken());
        int i3 = stateIndex + 33;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 55 / 0;
        }
        return fetchFlowIndexes;
    }

    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String flowId) {
        int i = lastState + 29;
        stateIndex = i % 128;
        int i2 = i % 2;
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        // Takes only the flow id and no session token.
        os[1] = flowId;
        Observable fetchAllFlows = (Observable) RemoteDataSource.dispatch(os, -1774192780, 1774192789,
                System.identityHashCode(source));
        int i3 = stateIndex + 109;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return fetchAllFlows;
    }

    @Deprecated
    public Observable<Flow> fetchFlow(String code, String communicationId) {
        int i = stateIndex + 13;
        lastState = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.fetchFlow(code, communicationId);
            throw null;
        }
        // Needs a code and a communication id, no token.
        Observable<Flow> fetchFlow = remoteDataSource.fetchFlow(code, communicationId);
        int i2 = stateIndex + 93;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        return fetchFlow;
    }

    public Observable<List<Workflow>> fetchWorkflows(String customerExternalId, int page, int pageSize, String workflowName) {
        int i = stateIndex + 119;
        lastState = i % 128;
        int i2 = i % 2;
        // page goes both boxed into args[2] and as the third selector. pageSize and the workflow
        // name follow in parameter order.
        Observable fetchWorkflows = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, customerExternalId,
                Integer.valueOf(page), Integer.valueOf(pageSize), workflowName}, -549787330, 549787341, page);
        int i3 = lastState + 123;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fetchWorkflows;
    }

    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        Observable<ResponseWorkflowNode> fetchWorkflowRootNode;
        int i = lastState + 57;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            // Same args layout as fetchFlowConfiguration, with its own selector pair.
            os[1] = getToken();
            fetchWorkflowRootNode = (Observable) RemoteDataSource.dispatch(os, -1311889701, 1311889722,
                    System.identityHashCode(source));
            int i2 = 18 / 0;
        } else {
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            fetchWorkflowRootNode = (Observable) RemoteDataSource.dispatch(os, -1311889701, 1311889722,
                    System.identityHashCode(source));
        }
        int i3 = stateIndex + 113;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return fetchWorkflowRootNode;
    }

    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        int i = lastState + 73;
        stateIndex = i % 128;
        Observable<ResponseWorkflowNode> fetchWorkflowNode;
        if (i % 2 != 0) {
            fetchWorkflowNode = remoteDataSource.fetchWorkflowNode(getToken());
            int i2 = 98 / 0;
        } else {
            // Only the stored token is sent.
            fetchWorkflowNode = remoteDataSource.fetchWorkflowNode(getToken());
        }
        return fetchWorkflowNode;
    }

    public Observable<ResponseRegions> fetchRegions() {
        int i = stateIndex + 31;
        lastState = i % 128;
        Observable<ResponseRegions> fetchRegions;
        if (i % 2 == 0) {
            fetchRegions = remoteDataSource.fetchRegions();
            int i2 = 42 / 0;
        } else {
            // Needs no token at all.
            fetchRegions = remoteDataSource.fetchRegions();
        }
        return fetchRegions;
    }

    public Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(IdProcessResult idProcessResult) {
        int i = lastState + 25;
        stateIndex = i % 128;
        int i2 = i % 2;
        if (!isSessionPending()) {
            // Pairs the caller's process result with the summary from the server.
            return remoteDataSource.fetchIdSummary(getToken()).map(summary -> {
                Pair pair = new Pair(idProcessResult, summary);
                int i4 = stateIndex + 121;
                lastState = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return pair;
            });
        }
        // Pending: resume and re-enter with the same process result.
        Observable flatMap = resumeOnboarding().flatMap(start -> {
            int i3 = stateIndex + 19;
            lastState = i3 % 128;
            int i4 = i3 % 2;
            Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary = fetchIdSummary(idProcessResult);
            int i5 = lastState + 111;
            stateIndex = i5 % 128;
            int i6 = i5 % 2;
            return fetchIdSummary;
        });
        int i3 = stateIndex + 59;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return flatMap;
    }

    public String getModelAndLibsPath() {
        int i = lastState + 29;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String modelAndLibsPath = (String) LocalDataSource.dispatch(os, 2044113041, -2044113038,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        // Read through the local source's call table. setModelAndLibsPath stores the path through
        // saveModelAndLibsPath.
        String modelAndLibsPath2 = (String) LocalDataSource.dispatch(os, 2044113041, -2044113038,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = lastState + 31;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 86 / 0;
        }
        return modelAndLibsPath2;
    }

    public void setModelAndLibsPath(String path) {
        int i = lastState + 29;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Overwrites the stored path.
        localDataSource.saveModelAndLibsPath(path);
        int i3 = lastState + 99;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public List<TemplateModel> getAllTemplates() {
        int i = stateIndex + 123;
        lastState = i % 128;
        if (i % 2 == 0) {
            localDataSource.getAllTemplates();
            ((Object) null).hashCode();
            throw null;
        }
        // Every template the local source holds.
        List<TemplateModel> allTemplates = localDataSource.getAllTemplates();
        int i2 = lastState + 43;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return allTemplates;
    }

    public TemplateModel getTemplate() {
        int i = lastState + 23;
        stateIndex = i % 128;
        int i2 = i % 2;
        // A single template from the local source.
        TemplateModel template = localDataSource.getTemplate();
        int i3 = stateIndex + 55;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return template;
    }

    public void addFace(FaceInfo faceInfo) {
        int i = lastState + 115;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Local overload that stores face info on the device, unlike the remote addFace above.
        localDataSource.addFace(faceInfo);
        int i3 = lastState + 73;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 22 / 0;
        }
    }

    public void removeFace(String customerExternalId) {
        int i = lastState + 41;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Removes the stored face of that external customer id.
        localDataSource.removeFace(customerExternalId);
        int i3 = lastState + 109;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setFaces(List<FaceInfo> faceInfoList) {
        int i = lastState + 51;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Replaces the stored faces with this list.
        localDataSource.setFaces(faceInfoList);
        int i3 = lastState + 3;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public Maybe<List<FaceInfo>> getFaces() {
        int i = stateIndex + 105;
        lastState = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFaces();
            throw null;
        }
        // The stored faces, as the local source's Maybe.
        return localDataSource.getFaces();
    }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerExternalId) {
        int i = stateIndex + 31;
        lastState = i % 128;
        int i2 = i % 2;
        // Only the faces stored for this external customer id.
        Maybe<List<FaceInfo>> facesByCustomerId = localDataSource.getFacesByCustomerId(customerExternalId);
        int i3 = stateIndex + 63;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return facesByCustomerId;
    }

    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int numberOfQuestions, boolean autoGenerateQuestions) {
        int i = stateIndex + 65;
        lastState = i % 128;
        int i2 = i % 2;
        // The question count and auto-generate flag go with the stored token.
        Observable<ResponseVideoSelfieQuestions> questionAndAnswer = remoteDataSource.getQuestionAndAnswer(getToken(), numberOfQuestions, autoGenerateQuestions);
        int i3 = stateIndex + 65;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return questionAndAnswer;
    }

    public Observable<ResponseSuccess> addSpeech(File fileSpeech) {
        int i = lastState + 79;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Uploads the speech file with the stored token.
        Observable<ResponseSuccess> uploadSpeech = remoteDataSource.uploadSpeech(getToken(), fileSpeech);
        int i3 = stateIndex + 61;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 72 / 0;
        }
        return uploadSpeech;
    }

    private boolean isSignatureRequired() {
        // Plain read of the instance flag.
        return signatureRequired;
    }

    public Observable<?> getEventsSignature() {
        int i = lastState + 41;
        stateIndex = i % 128;
        Observable justObservable;
        l1:
        {
            // Labelled block: with the flag clear, the code breaks out and fetches the signature
            // with the stored token.
            if (i % 2 != 0) {
                boolean signatureRequired = isSignatureRequired();
                int i2 = 3 / 0;
                if (!signatureRequired) {
                    break l1;
                }
            } else if (!isSignatureRequired()) {
                break l1;
            }
            // With the flag set, a placeholder Object is emitted and no request is made.
            justObservable = Observable.just(new Object());
            int i3 = lastState + 87;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return justObservable;
        }
        justObservable = remoteDataSource.fetchSignature(getToken());
        int i4 = stateIndex + 73;
        lastState = i4 % 128;
        int i5 = i4 % 2;
        return justObservable;
    }

    public Observable<ResponseSuccess> sendSignature(File signatureImage,
            UploadProgressRequestBody.UploadProgressListener listener) {
        int i = lastState + 125;
        stateIndex = i % 128;
        int i2 = i % 2;
        // The double negation equals isSessionPending(): pending sessions resume first and
        // re-enter.
        if (!(!isSessionPending())) {
            int i8 = stateIndex + 111;
            lastState = i8 % 128;
            int i9 = i8 % 2;
            Observable flatMap = resumeOnboarding().flatMap(start -> {
                int i4 = lastState + 55;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                Observable<ResponseSuccess> sendSignature = sendSignature(signatureImage, listener);
                int i6 = stateIndex + 69;
                lastState = i6 % 128;
                int i7 = i6 % 2;
                return sendSignature;
            });
            int i3 = stateIndex + 91;
            lastState = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return flatMap;
        }
        // Direct path: remote source, token, image and progress listener, in that order.
        Object[] os = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = signatureImage;
        os[3] = listener;
        return (Observable) RemoteDataSource.dispatch(os, 1471239614, -1471239606, System.identityHashCode(source));
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String customerId) {
        int i = stateIndex + 43;
        lastState = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            // Both branches build the same args: remote source, stored token, customer id.
            os[1] = getToken();
            os[2] = customerId;
            return (Observable) RemoteDataSource.dispatch(os, 338827009, -338826994,
                    System.identityHashCode(source));
        }
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = customerId;
        Observable addCustomerToQueue = (Observable) RemoteDataSource.dispatch(os, 338827009, -338826994,
                System.identityHashCode(source));
        ((Object) null).hashCode();
        throw null;
    }

    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String customerId) {
        int i = lastState + 99;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.fetchCustomerInterviewPosition(getToken(), customerId);
            throw null;
        }
        // Asks for the customer's queue position with the stored token.
        Observable<ResponseGetCustomerQueuePosition> fetchCustomerInterviewPosition = remoteDataSource.fetchCustomerInterviewPosition(getToken(), customerId);
        int i2 = stateIndex + 37;
        lastState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 75 / 0;
        }
        return fetchCustomerInterviewPosition;
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        int i = lastState + 35;
        stateIndex = i % 128;
        int i2 = i % 2;
        // Only the stored token is sent.
        Observable<ResponseGetInterviewerInfo> interviewerInfo = remoteDataSource.fetchInterviewerInfo(getToken());
        int i3 = stateIndex + 51;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return interviewerInfo;
    }

    // Counters stepped on every call to pick between equivalent branches.
    private static int isShowDelayedOnboardingIntroScreen;
    // Number of manual correction polls; polling stops once it reaches 7.
    private int BuildConfig;
    private int values;

    /**
     * Fetches the onboarding results. With isOperator set, the manual correction status is
     * polled every three seconds until it is finished, and the results are fetched afterwards.
     */
    public Observable<ResponseResults> getResults(boolean isOperator) {
        // Pending: resume and re-enter with the same operator flag.
        if (isSessionPending()) {
            int i = isShowDelayedOnboardingIntroScreen + 87;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(new Function<ResponseOnboardingStart, ObservableSource<ResponseResults>>() {
                    @Override
                    public ObservableSource<ResponseResults> apply(ResponseOnboardingStart response) throws Exception {
                        int i2 = isShowDelayedOnboardingIntroScreen + 115;
                        branchCounter = i2 % 128;
                        int i3 = i2 % 2;
                        Observable<ResponseResults> results = getResults(isOperator);
                        if (i3 == 0) {
                            int i4 = 73 / 0;
                        }
                        return results;
                    }
                });
                throw null;
            }
            return resumeOnboarding().flatMap(new Function<ResponseOnboardingStart, ObservableSource<ResponseResults>>() {
                @Override
                public ObservableSource<ResponseResults> apply(ResponseOnboardingStart response) throws Exception {
                    int i2 = isShowDelayedOnboardingIntroScreen + 115;
                    branchCounter = i2 % 128;
                    int i3 = i2 % 2;
                    Observable<ResponseResults> results = getResults(isOperator);
                    if (i3 == 0) {
                        int i4 = 73 / 0;
                    }
                    return results;
                }
            });
        }
        if (isOperator) {
            // Operator path: polls the manual correction status on the io scheduler until it
            // reports finished or the poll counter reaches 7. Then the results are fetched once
            // for the item that passes filter.
            return remoteDataSource.fetchManualCorrectionStatus(getToken()).subscribeOn(Schedulers.io())
                    .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                            int i2 = isShowDelayedOnboardingIntroScreen + 83;
                            branchCounter = i2 % 128;
                            if (i2 % 2 == 0) {
                                objectObservable.delay(3L, TimeUnit.SECONDS);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            // repeatWhen sends one notification per completed status request.
                            // Delaying each by 3 s resubscribes the status request 3 s after the
                            // previous one completed.
                            Observable<Object> delayed = objectObservable.delay(3L, TimeUnit.SECONDS);
                            int i3 = isShowDelayedOnboardingIntroScreen + 37;
                            branchCounter = i3 % 128;
                            int i4 = i3 % 2;
                            return delayed;
                        }
                    }).takeUntil(new Predicate<ResponseFinished>() {
                        @Override
                        public boolean test(ResponseFinished responseFinished) throws Exception {
                            int i2 = isShowDelayedOnboardingIntroScreen + 95;
                            branchCounter = i2 % 128;
                            if (i2 % 2 == 0) {
                                responseFinished.getValue();
                                throw null;
                            }
                            // takeUntil emits the item and then completes once the status is
                            // finished or the counter stands at 7. It reads the counter before
                            // filter below updates it.
                            if (!responseFinished.getValue()) {
                                int i3 = isShowDelayedOnboardingIntroScreen + 107;
                                branchCounter = i3 % 128;
                                int i4 = i3 % 2;
                                if (BuildConfig != 7) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }).filter(new Predicate<ResponseFinished>() {
                        @Override
                        public boolean test(ResponseFinished responseFinished) throws Exception {
                            int i2 = branchCounter + 51;
                            isShowDelayedOnboardingIntroScreen = i2 % 128;
                            if (i2 % 2 != 0) {
                                BuildConfig <<= 1;
                                if (responseFinished.getValue()) {
                                    return true;
                                }
                            } else {
                                // The counting branch raises the counter for each poll. An
                                // unfinished poll passes only when the count reaches 7. Trace:
                                // polls 1 to 6 take it to 6 and are dropped; poll 7 takes it to 7
                                // and passes; poll 8 meets takeUntil at 7, which ends the stream.
                                BuildConfig++;
                                if (responseFinished.getValue()) {
                                    return true;
                                }
                            }
                            int i3 = isShowDelayedOnboardingIntroScreen + 117;
                            branchCounter = i3 % 128;
                            int i4 = i3 % 2;
                            return BuildConfig == 7;
                        }
                    }).flatMap(new Function<ResponseFinished, ObservableSource<ResponseResults>>() {
                        @Override
                        public ObservableSource<ResponseResults> apply(ResponseFinished responseFinished) throws Exception {
                            // Each item that passes filter leads to one results request with the
                            // stored token.
                            return fetchResultsAfterFinish(isOperator, responseFinished);
                        }
                    }).doOnTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            int i2 = isShowDelayedOnboardingIntroScreen + 31;
                            branchCounter = i2 % 128;
                            int i3 = i2 % 2;
                            // doOnTerminate resets the counter on completion or error, so the next
                            // getResults call counts from 0; disposing without termination leaves
                            // it as it is.
                            BuildConfig = 0;
                        }
                    });
        }
        // Non-operator path: a single results request, no polling.
        Observable<ResponseResults> observable = remoteDataSource.fetchResults(getToken());
        int i = isShowDelayedOnboardingIntroScreen + 67;
        branchCounter = i % 128;
        int i1 = i % 2;
        return observable;
    }

    private ObservableSource fetchResultsAfterFinish(boolean isOperator, ResponseFinished response) throws Exception {
        int i = branchCounter + 79;
        isShowDelayedOnboardingIntroScreen = i % 128;
        int i1 = i % 2;
        // The flag and the finished response are not used; this just fetches the results with the
        // stored token.
        Observable<ResponseResults> observable = remoteDataSource.fetchResults(getToken());
        int i2 = isShowDelayedOnboardingIntroScreen + 35;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    public Observable<ResponseFinished> isManualCorrectionFinished() {
        int i = isShowDelayedOnboardingIntroScreen + 85;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            isSessionPending();
            ((Object) null).hashCode();
            throw null;
        }
        // Not pending: one status request with the stored token.
        if (!isSessionPending()) {
            Observable<ResponseFinished> observable = remoteDataSource.fetchManualCorrectionStatus(getToken());
            int i1 = branchCounter + 37;
            isShowDelayedOnboardingIntroScreen = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        int i1 = isShowDelayedOnboardingIntroScreen + 91;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        // Pending: resume, then re-enter to ask for the status with the new token.
        return resumeOnboarding().flatMap(new Function<ResponseOnboardingStart, ObservableSource<ResponseFinished>>() {
            @Override
            public ObservableSource<ResponseFinished> apply(ResponseOnboardingStart response) throws Exception {
                int i3 = isShowDelayedOnboardingIntroScreen + 21;
                branchCounter = i3 % 128;
                int i4 = i3 % 2;
                Observable<ResponseFinished> manualCorrectionFinished = isManualCorrectionFinished();
                int i5 = branchCounter + 3;
                isShowDelayedOnboardingIntroScreen = i5 % 128;
                int i6 = i5 % 2;
                return manualCorrectionFinished;
            }
        });
    }

    public Observable<ResponseApproveCustomer> approve(String signature) {
        int i = isShowDelayedOnboardingIntroScreen + 123;
        branchCounter = i % 128;
        int i1 = i % 2;
        // Pending: resume and re-enter with the same signature.
        if (isSessionPending()) {
            int i2 = branchCounter + 35;
            isShowDelayedOnboardingIntroScreen = i2 % 128;
            int i3 = i2 % 2;
            return resumeOnboarding().flatMap(new Function<ResponseOnboardingStart, ObservableSource<ResponseApproveCustomer>>() {
                @Override
                public ObservableSource<ResponseApproveCustomer> apply(ResponseOnboardingStart response) throws Exception {
                    int i4 = isShowDelayedOnboardingIntroScreen + 91;
                    branchCounter = i4 % 128;
                    int i5 = i4 % 2;
                    Observable<ResponseApproveCustomer> observable = approve(signature);
                    int i6 = isShowDelayedOnboardingIntroScreen + 105;
                    branchCounter = i6 % 128;
                    if (i6 % 2 == 0) {
                        throw null;
                    }
                    return observable;
                }
            });
        }
        // After approval the OCR data is fetched with the customer token from the response
        // (getFirst). The combiner keeps the approval response as the emitted item.
        return remoteDataSource.approveCustomer(getToken(), signature).flatMap(new Function<ResponseApproveCustomer, ObservableSource<ResponseOCRData>>() {
            @Override
            public ObservableSource<ResponseOCRData> apply(ResponseApproveCustomer customer) throws Exception {
                int i4 = isShowDelayedOnboardingIntroScreen + 125;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
                // fetchOCRData fails in submit-only mode, which fails the whole approval stream
                // before the tokens below are stored.
                Observable<ResponseOCRData> observable = fetchOCRData(customer.getFirst());
                int i6 = branchCounter + 107;
                isShowDelayedOnboardingIntroScreen = i6 % 128;
                int i7 = i6 % 2;
                return observable;
            }
        }, new BiFunction<ResponseApproveCustomer, ResponseOCRData, ResponseApproveCustomer>() {
            @Override
            public ResponseApproveCustomer apply(ResponseApproveCustomer customer, ResponseOCRData data) throws Exception {
                int i4 = isShowDelayedOnboardingIntroScreen + 65;
                branchCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    dispatch(new Object[]{IncodeWelcomeRepository.this, data}, -1272979177, 1272979179, System.identityHashCode(IncodeWelcomeRepository.this));
                    ((Object) null).hashCode();
                    throw null;
                }
                // Sum -1272979177 + 1272979179 = 2 runs CameraFacing, which copies the name fields
                // from the OCR data.
                dispatch(new Object[]{IncodeWelcomeRepository.this, data}, -1272979177, 1272979179, System.identityHashCode(IncodeWelcomeRepository.this));
                return customer;
            }
        }).doOnNext(new Consumer<ResponseApproveCustomer>() {
            @Override
            public void accept(ResponseApproveCustomer customer) throws Exception {
                int i4 = branchCounter + 29;
                isShowDelayedOnboardingIntroScreen = i4 % 128;
                int i5 = i4 % 2;
                // getFirst is stored as the customer token and getSecond as the customer UUID,
                // after the OCR names were copied.
                setCustomerToken(customer.getFirst());
                setCustomerUUID(customer.getSecond());
                int i6 = branchCounter + 45;
                isShowDelayedOnboardingIntroScreen = i6 % 128;
                if (i6 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        });
    }

    private static Object CameraFacing(Object[] objArr) {
        // Copies the full, first and last names and the two MRZ names. Middle name, address and
        // the other OCR fields keep their values.
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) objArr[0];
        ResponseOCRData response = (ResponseOCRData) objArr[1];
        int i = isShowDelayedOnboardingIntroScreen + 31;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            incodeWelcomeRepository.setFullName(response.getFullName());
            incodeWelcomeRepository.setFirstName(response.getFirstName());
            incodeWelcomeRepository.setLastName(response.getLastName());
            incodeWelcomeRepository.setGivenNameMrz(response.getGivenNameMrz());
            incodeWelcomeRepository.setLastNameMrz(response.getLastNameMrz());
            int i1 = 52 / 0;
        } else {
            incodeWelcomeRepository.setFullName(response.getFullName());
            incodeWelcomeRepository.setFirstName(response.getFirstName());
            incodeWelcomeRepository.setLastName(response.getLastName());
            incodeWelcomeRepository.setGivenNameMrz(response.getGivenNameMrz());
            incodeWelcomeRepository.setLastNameMrz(response.getLastNameMrz());
        }
        int i1 = branchCounter + 39;
        isShowDelayedOnboardingIntroScreen = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    public String getFrontIdFaceCropPath() {
        // File.toString gives the directory's path. Two decoded pieces are appended with no
        // separator added here, so any separator must come from the pieces.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        Object[] os = new Object[1];
        // decryptString copies its text argument and never reads the key computed above.
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = 1 - View.MeasureSpec.getSize(0);
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 83;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 79 / 0;
        }
        return path;
    }

    public String getFrontSecondIdFaceCropPath() {
        // Built like the other path getters: the images directory plus two pieces from
        // decryptString.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        float maxVolume = AudioTrack.getMaxVolume();
        int i = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 47;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return path;
    }

    public String getCroppedSelfiePath() {
        // Cropped-selfie path, assembled from the images directory and two decoded pieces.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - View.resolveSizeAndState(0, 0, 0);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        int i1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 13;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getFullFrameSelfiePath() {
        // Full-frame selfie path, built the same way.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = (android.os.Process.myTid() >> 22) + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 29;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getNfcSelfiePath() {
        // NFC selfie path. The second piece comes from decryptStringAlt, not decryptString.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        float complexToFloat = TypedValue.complexToFloat(0);
        int i = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = 8971 - View.resolveSizeAndState(0, 0, 0);
        Object[] os1 = new Object[1];
        decryptStringAlt("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 115;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 36 / 0;
        }
        return path;
    }

    public String getVideoSelfiePath() {
        // Video-selfie path under the images directory, so clearCachedImages deletes a file left
        // there.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - KeyEvent.getDeadChar(0, 0);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = View.resolveSize(0, 0) + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 95;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getVideoSelfieTempPath() {
        // Temporary video-selfie path. It sits in the images directory too, so a new onboarding
        // deletes it.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = 1 - (android.os.Process.myPid() >> 22);
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 105;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsSelfiePath() {
        // The second piece comes from decryptStringAlt.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = AndroidCharacter.getMirror('0') + 9055;
        Object[] os1 = new Object[1];
        decryptStringAlt("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 43;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return path;
    }

    public String getVsIdFrontPath() {
        // Built from two decryptString pieces after the directory path.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = -MotionEvent.axisFromString("");
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 87;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsIdBackPath() {
        // The second piece comes from decryptStringAlt.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = 41039 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] os1 = new Object[1];
        decryptStringAlt("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 69;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsDocumentPath() {
        // Directory path plus a decryptString piece and a decryptStringAlt piece.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = Color.green(0) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 29221;
        Object[] os1 = new Object[1];
        decryptStringAlt("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 55;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsAudioPath() {
        // Both pieces come from decryptString.
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = TextUtils.getTrimmedLength("") + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 117;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    // state for the parity checks that guard each accessor
    private static int counterPrimary;
    private static int counterSecondary;

    /**
     * Opt-in state lives only in this instance. Start and resume overwrite it from each response.
     */
    private boolean optInEnabled;
    private String companyName;
    /**
     * Set only through setSkipGlareBackId and not saved to the local source.
     */
    private boolean skipGlareBackId;

    /**
     * returns the full path of the audio file used for the voice consent recording
     * @return a String representing the absolute file path of the audio file
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int firstKey = -TextUtils.indexOf("", '0', 0, 0);
        Object[] firstResult = new Object[1];
        // the file name is assembled from two encoded parts
        decodeString("", firstKey, firstResult);
        StringBuilder withFirst = builder.append(((String) firstResult[0]).intern());
        int secondKey = 5227 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] secondResult = new Object[1];
        decodeStringVariant("",
                secondKey, secondResult);
        // The second part comes from decodeStringVariant, which like the other helpers ignores its
        // key.
        String path = withFirst.append(((String) secondResult[0]).intern()).toString();
        int step = counterPrimary + 27;
        counterSecondary = step % 128;
        int parity = step % 2;
        return path;
    }

    /**
     * returns the directory path (an instance of {@link File}) where images are saved.
     * @return a File instance
     */
    public File getImagesDirectory() {
        int step = counterSecondary + 109;
        counterPrimary = step % 128;
        int parity = step % 2;
        // Every path getter, saveImages, saveFaceCrop and clearCachedImages go through this
        // directory.
        File file = localDataSource.getImagesDirectory();
        int step2 = counterPrimary + 121;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return file;
    }

    /**
     * returns the directory path (an instance of {@link File}) where screen recordings are saved.
     * @return a File instance
     */
    public File getScreenRecordingsDirectory() {
        int step = counterSecondary + 9;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.getScreenRecordingsDirectory();
            ((Object) null).hashCode();
            throw null;
        }
        // clearCachedImages leaves this directory untouched; it only empties the images directory.
        File file = localDataSource.getScreenRecordingsDirectory();
        int step2 = counterSecondary + 11;
        counterPrimary = step2 % 128;
        int parity2 = step2 % 2;
        return file;
    }

    /**
     * returns the directory path (an instance of {@link File}) where images are saved internally.
     * @return a File instance
     */
    public File getInternalImagesDirectory() {
        int step = counterPrimary + 63;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.getInternalImagesDirectory();
            ((Object) null).hashCode();
            throw null;
        }
        // Not cleared by clearCachedImages either.
        return localDataSource.getInternalImagesDirectory();
    }

    /**
     * returns the directory path (an instance of {@link File}) where downloaded files are saved.
     * @return a File instance
     */
    public File getDownloadsDirectory() {
        int step = counterSecondary + 77;
        counterPrimary = step % 128;
        File file;
        if (step % 2 != 0) {
            file = localDataSource.getDownloadsDirectory();
            int trap = 98 / 0;
        } else {
            // Returned as the local source gives it; no files are removed here.
            file = localDataSource.getDownloadsDirectory();
        }
        return file;
    }

    /**
     * returns the current interview ID.
     * @return a String ID value
     */
    public String getInterviewId() {
        int step = counterSecondary + 117;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.getInterviewId();
            ((Object) null).hashCode();
            throw null;
        }
        // An interview id stored without a token is what isSessionPending treats as pending.
        // resumeOnboarding sends it back to the server.
        String s = localDataSource.getInterviewId();
        int step2 = counterSecondary + 17;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    public void setInterviewId(String s) {
        int step = counterPrimary + 33;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Writing null here makes isSessionPending false whatever token is stored.
        localDataSource.setInterviewId(s);
        int step2 = counterPrimary + 63;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * returns the current external ID.
     * @return a String external ID
     */
    public String getExternalId() {
        int step = counterPrimary + 117;
        counterSecondary = step % 128;
        int parity = step % 2;
        Object[] args = new Object[1];
        // Read through LocalDataSource.invoke with the local source in args[0]. resumeOnboarding
        // sends this value.
        String s = (String) LocalDataSource.invoke(args, 367300878, -367300877,
                System.identityHashCode(args[0] = localDataSource));
        int step2 = counterSecondary + 45;
        counterPrimary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * sets the external ID.
     * @param s - the external id
     */
    public void setExternalId(String s) {
        int step = counterPrimary + 13;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Stored for later resumes; startOnboarding takes its external id as a parameter instead.
        localDataSource.setExternalId(s);
        int step2 = counterPrimary + 65;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * returns the current external customer id; see setExternalCustomerId(String)
     * @return a String external customer ID
     */
    public String getExternalCustomerId() {
        int step = counterSecondary + 61;
        counterPrimary = step % 128;
        int parity = step % 2;
        // Sent with every resume.
        String s = localDataSource.getExternalCustomerId();
        int step2 = counterPrimary + 35;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * sets the external customer ID.
     * @param s - the external customer id
     */
    public void setExternalCustomerId(String s) {
        int step = counterPrimary + 83;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Overwrites the stored value.
        localDataSource.setExternalCustomerId(s);
        int step2 = counterSecondary + 23;
        counterPrimary = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * returns the text version of the token
     * @return a String token
     */
    public String getToken() {
        int step = counterPrimary + 89;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Null means no session yet or one that must be resumed, depending on whether an interview
        // id is stored.
        String string = localDataSource.getToken();
        int step2 = counterPrimary + 123;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    public void setToken(String s) {
        int step = counterPrimary + 45;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Writing null while an interview id is stored makes isSessionPending true.
        localDataSource.setToken(s);
        int step2 = counterPrimary + 45;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 36 / 0;
        }
    }

    /**
     *  Returns the customer token, which was previously set through setCustomerToken.
     */
    @Deprecated
    public String getCustomerToken() {
        int step = counterPrimary + 93;
        counterSecondary = step % 128;
        String token;
        if (step % 2 == 0) {
            token = localDataSource.getCustomerToken();
            int trap = 69 / 0;
        } else {
            // Set by approve and cleared by clearLocalData; clearCachedImages leaves it in place.
            token = localDataSource.getCustomerToken();
        }
        int step2 = counterPrimary + 75;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return token;
    }

    /**
     * Sets the customer token.
     * @param s - The token to use
     */
    @Deprecated
    public void setCustomerToken(String s) {
        int step = counterPrimary + 35;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.setCustomerToken(s);
            int trap = 27 / 0;
        } else {
            // Overwrites the stored customer token.
            localDataSource.setCustomerToken(s);
        }
    }

    /**
     * returns the current interview token
     * @return a String interview token
     */
    public String getInterviewToken() {
        int step = counterPrimary + 69;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.getInterviewToken();
            throw null;
        }
        // clearStreamingSession nulls it together with the session id.
        return localDataSource.getInterviewToken();
    }

    /**
     * sets the interview token.
     * @param s - the interview token
     */
    public void setInterviewToken(String s) {
        int step = counterPrimary + 121;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Overwrites the stored interview token.
        localDataSource.setInterviewToken(s);
        int step2 = counterPrimary + 43;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    public String getInterviewSessionId() {
        int step = counterPrimary + 65;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[1];
            String s = (String) LocalDataSource.invoke(args, 1418645643, -1418645618,
                    System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        // Read through LocalDataSource.invoke with the local source in args[0].
        String s = (String) LocalDataSource.invoke(args, 1418645643, -1418645618,
                System.identityHashCode(args[0] = localDataSource));
        int step2 = counterPrimary + 39;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    public void setInterviewSessionId(String s) {
        int step = counterPrimary + 119;
        counterSecondary = step % 128;
        int parity = step % 2;
        // clearStreamingSession writes null here.
        localDataSource.setInterviewSessionId(s);
        int step2 = counterSecondary + 69;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getInterviewCode() {
        int step = counterPrimary + 43;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[1];
            String s = (String) LocalDataSource.invoke(args, -1228139979, 1228139988,
                    System.identityHashCode(args[0] = localDataSource));
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = new Object[1];
        // Stored from start and resume responses; clearCachedImages nulls it.
        String s = (String) LocalDataSource.invoke(args, -1228139979, 1228139988,
                System.identityHashCode(args[0] = localDataSource));
        int step2 = counterPrimary + 35;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    public void setInterviewCode(String s) {
        int step = counterPrimary + 39;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Overwrites the stored code.
        localDataSource.setInterviewCode(s);
        int step2 = counterSecondary + 105;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns whether the OPT-IN feature is enabled or not.
     * @return a boolean indicating if the opt-in was enabled or not
     */
    public boolean isOptInEnabled() {
        int step = counterPrimary + 101;
        int updated = counterSecondary = step % 128;
        int parity = step % 2;
        // Reads the instance field set by start and resume.
        boolean optInEnabled = this.optInEnabled;
        int step2 = updated + 125;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return optInEnabled;
    }

    public void setOptInEnabled(boolean optInEnabled) {
        int step = counterPrimary + 119;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            this.optInEnabled = optInEnabled;
            int trap = 40 / 0;
        } else {
            // Kept in memory only.
            this.optInEnabled = optInEnabled;
        }
    }

    public boolean isSkipGlareBackId() {
        int step = counterSecondary + 55;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Reads the in-memory flag.
        return this.skipGlareBackId;
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int current = counterPrimary;
        int step = current + 21;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            this.skipGlareBackId = skipGlareBackId;
            int trap = 57 / 0;
        } else {
            this.skipGlareBackId = skipGlareBackId;
        }
        current += 79;
        counterSecondary = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
    }

    /**
     * returns the company name shown to the end-user during the opt-in process.
     * @return a String representing the company name
     */
    public String getOptInCompanyName() {
        int step = counterSecondary + 37;
        int updated = step % 128;
        counterPrimary = updated;
        String s;
        if (step % 2 != 0) {
            s = this.companyName;
            int trap = 7 / 0;
        } else {
            s = this.companyName;
        }
        updated += 123;
        counterSecondary = updated % 128;
        if (updated % 2 == 0) {
            throw null;
        }
        return s;
    }

    public void setOptInCompanyName(String optInCompanyName) {
        int current = counterPrimary;
        int step = current + 115;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Kept in memory, not in the local source.
        this.companyName = optInCompanyName;
        int step2 = current + 95;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setIdCic(String cic) {
        int step = counterSecondary + 117;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.setIdCic(cic);
            throw null;
        }
        // setOcrData stores the response's cic here, and also uses it as the document number when
        // the extended data lacks one.
        localDataSource.setIdCic(cic);
        int step2 = counterSecondary + 83;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
    }

    public String getIdCic() {
        int step = counterSecondary + 39;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[1];
            String s = (String) LocalDataSource.invoke(args, -167125066, 167125084,
                    System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        // Read through LocalDataSource.invoke with the local source in args[0].
        return (String) LocalDataSource.invoke(args, -167125066, 167125084,
                System.identityHashCode(args[0] = localDataSource));
    }

    public String getFullName() {
        int step = counterSecondary + 119;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.getFullName();
            throw null;
        }
        // First-id full name from setOcrData or CameraFacing.
        return localDataSource.getFullName();
    }

    public void setFullName(String fullName) {
        int step = counterPrimary + 47;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setFullName(fullName);
        int step2 = counterSecondary + 59;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getFullNameSecondId() {
        int step = counterPrimary + 23;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.getFullNameSecondId();
            throw null;
        }
        // Second-id full name, written by applyAlternateOcrData and not cleared by clearOcrFields.
        String s = localDataSource.getFullNameSecondId();
        int step2 = counterPrimary + 109;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    public void setFullNameSecondId(String fullNameSecondId) {
        int step = counterPrimary + 81;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Overwrites the second-id full name.
        localDataSource.setFullNameSecondId(fullNameSecondId);
        int step2 = counterPrimary + 35;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    public String getFirstName() {
        int step = counterSecondary + 107;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.getFirstName();
            throw null;
        }
        // Written by setOcrData and CameraFacing, nulled by clearOcrFields.
        return localDataSource.getFirstName();
    }

    public void setFirstName(String firstName) {
        int step = counterPrimary + 111;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.setFirstName(firstName);
            ((Object) null).hashCode();
            throw null;
        }
        // Overwrites the stored first name.
        localDataSource.setFirstName(firstName);
        int step2 = counterPrimary + 71;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    public String getMiddleName() {
        int step = counterPrimary + 95;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.getMiddleName();
            throw null;
        }
        // Only setOcrData fills the middle name; CameraFacing leaves it.
        return localDataSource.getMiddleName();
    }

    public void setMiddleName(String middleName) {
        int step = counterPrimary + 111;
        counterSecondary = step % 128;
        int parity = step % 2;
        // Overwrites the stored middle name.
        localDataSource.setMiddleName(middleName);
        int step2 = counterPrimary + 71;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getLastName() {
        int step = counterSecondary + 35;
        counterPrimary = step % 128;
        int parity = step % 2;
        // Written by setOcrData and CameraFacing.
        String s = localDataSource.getLastName();
        int step2 = counterPrimary + 119;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public void setLastName(String lastName) {
        int step = counterSecondary + 37;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.setLastName(lastName);
            int trap = 22 / 0;
        } else {
            // Overwrites the stored last name.
            localDataSource.setLastName(lastName);
        }
        int step2 = counterSecondary + 119;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setGivenNameMrz(String firstNameMrz) {
        int step = counterSecondary + 61;
        counterPrimary = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = firstNameMrz;
            LocalDataSource.invoke(args, -393378258, 393378263, System.identityHashCode(source));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = firstNameMrz;
        // Written through LocalDataSource.invoke with the local source and the name.
        LocalDataSource.invoke(args, -393378258, 393378263, System.identityHashCode(source));
        ((Object) null).hashCode();
        throw null;
    }

    public void setLastNameMrz(String lastNameMrz) {
        int step = counterPrimary + 111;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.setLastNameMrz(lastNameMrz);
            throw null;
        }
        // Overwrites the stored MRZ last name.
        localDataSource.setLastNameMrz(lastNameMrz);
        int step2 = counterSecondary + 3;
        counterPrimary = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Counters that every accessor steps; their parity picks the branch taken.
    private static int stateFlag;

    public String getGivenNameMrz() {
        int i = stateFlag + 57;
        stateIndex = i % 128;
        String givenNameMrz;
        if (i % 2 != 0) {
            givenNameMrz = this.localDataSource.getGivenNameMrz();
            int j = 42 / 0;
        } else {
            // MRZ given name, written by setOcrData and CameraFacing.
            givenNameMrz = this.localDataSource.getGivenNameMrz();
        }
        int k = stateFlag + 93;
        stateIndex = k % 128;
        int m = k % 2;
        return givenNameMrz;
    }

    public String getLastNameMrz() {
        int i = stateIndex + 101;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.getLastNameMrz();
            throw null;
        }
        // MRZ last name from the same writers.
        String lastNameMrz = this.localDataSource.getLastNameMrz();
        int j = stateFlag + 37;
        stateIndex = j % 128;
        if (j % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lastNameMrz;
    }

    public String getBirthDate()
    {
        int i = stateFlag + 77;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.getBirthDate();
            throw null;
        }
        // First-id birth date from setOcrData.
        String birthDate = this.localDataSource.getBirthDate();
        int j = stateFlag + 85;
        stateIndex = j % 128;
        if (j % 2 != 0) {
            int k = 53 / 0;
        }
        return birthDate;
    }

    public void setBirthDate(String paramString)
    {
        int i = stateIndex + 91;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setBirthDate(paramString);
            int j = 59 / 0;
        } else {
            // Overwrites the stored birth date.
            this.localDataSource.setBirthDate(paramString);
        }
        int k = stateFlag + 81;
        stateIndex = k % 128;
        int m = k % 2;
    }

    public String getBirthDateSecondId() {
        int i = stateIndex + 67;
        stateFlag = i % 128;
        String birthDateSecondId;
        if (i % 2 == 0) {
            birthDateSecondId = this.localDataSource.getBirthDateSecondId();
            int j = 98 / 0;
        } else {
            // Second-id birth date, written in alternate mode only.
            birthDateSecondId = this.localDataSource.getBirthDateSecondId();
        }
        return birthDateSecondId;
    }

    public void setBirthDateSecondId(String paramString) {
        int i = stateIndex + 43;
        stateFlag = i % 128;
        int j = i % 2;
        // Overwrites the second-id birth date.
        this.localDataSource.setBirthDateSecondId(paramString);
        int k = stateFlag + 71;
        stateIndex = k % 128;
        int m = k % 2;
    }

    public String getIssuingCountry()
    {
        int i = stateFlag + 105;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.getIssuingCountry();
            ((Object) null).hashCode();
            throw null;
        }
        // Issuing country from setOcrData.
        return this.localDataSource.getIssuingCountry();
    }

    public void setIssuingCountry(String paramString)
    {
        int i = stateIndex + 125;
        stateFlag = i % 128;
        int j = i % 2;
        // Indirect call into the local data source, selected by the two codes.
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = this.localDataSource;
        arrayOfObject[1] = paramString;
        // The local source sits in arrayOfObject[0] and the value in [1].
        LocalDataSource.dispatch(arrayOfObject, -415864259, 415864276, System.identityHashCode(this.localDataSource));
        int k = stateFlag + 109;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getCurp() {
        int i = stateFlag + 111;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.getCurp();
            ((Object) null).hashCode();
            throw null;
        }
        // CURP from setOcrData.
        return this.localDataSource.getCurp();
    }

    public void setCurp(String paramString) {
        int i = stateIndex + 31;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setCurp(paramString);
            int j = 62 / 0;
        } else {
            // Overwrites the stored CURP.
            this.localDataSource.setCurp(paramString);
        }
        int k = stateFlag + 67;
        stateIndex = k % 128;
        int m = k % 2;
    }

    public String getAddress() {
        int i = stateIndex + 25;
        stateFlag = i % 128;
        String address;
        if (i % 2 == 0) {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = this.localDataSource;
            address = (String) LocalDataSource.dispatch(arrayOfObject, -56145029, 56145048,
                    System.identityHashCode(this.localDataSource));
            int j = 5 / 0;
        } else {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = this.localDataSource;
            // Read through the local call table with the local source in arrayOfObject[0].
            address = (String) LocalDataSource.dispatch(arrayOfObject, -56145029, 56145048,
                    System.identityHashCode(this.localDataSource));
        }
        return address;
    }

    public void setAddress(String paramString) {
        int i = stateIndex + 67;
        stateFlag = i % 128;
        int j = i % 2;
        // Flat address string from setOcrData.
        this.localDataSource.setAddress(paramString);
        int k = stateFlag + 65;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getState() {
        int i = stateIndex + 99;
        stateFlag = i % 128;
        int j = i % 2;
        // First-id state from setOcrData's address fields; the proof-of-address state is kept
        // separately under getPoaState.
        String state = this.localDataSource.getState();
        int k = stateIndex + 39;
        stateFlag = k % 128;
        int m = k % 2;
        return state;
    }

    public void setState(String paramString) {
        int i = stateIndex + 61;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setState(paramString);
            ((Object) null).hashCode();
            throw null;
        }
        // Overwrites the stored state.
        this.localDataSource.setState(paramString);
    }

    public String getCity() {
        int i = stateIndex + 29;
        stateFlag = i % 128;
        String city;
        if (i % 2 == 0) {
            city = this.localDataSource.getCity();
            int j = 26 / 0;
        } else {
            // First-id city from the structured address fields.
            city = this.localDataSource.getCity();
        }
        int k = stateIndex + 77;
        stateFlag = k % 128;
        int m = k % 2;
        return city;
    }

    public void setCity(String paramString) {
        int i = stateFlag + 81;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this.localDataSource;
            arrayOfObject[1] = paramString;
            LocalDataSource.dispatch(arrayOfObject, -242016796, 242016822, System.identityHashCode(this.localDataSource));
            int j = stateFlag + 125;
            stateIndex = j % 128;
            if (j % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = this.localDataSource;
        arrayOfObject[1] = paramString;
        // Written through the local call table with the source and the value.
        LocalDataSource.dispatch(arrayOfObject, -242016796, 242016822, System.identityHashCode(this.localDataSource));
        throw null;
    }

    public String getPostalCode() {
        int i = stateIndex + 7;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.getPostalCode();
            ((Object) null).hashCode();
            throw null;
        }
        // First-id postal code.
        return this.localDataSource.getPostalCode();
    }

    public void setPostalCode(String paramString)  {
        int i = stateIndex + 33;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this.localDataSource;
            arrayOfObject[1] = paramString;
            LocalDataSource.dispatch(arrayOfObject, 625758212, -625758198, System.identityHashCode(this.localDataSource));
            int j = 85 / 0;
        } else {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this.localDataSource;
            arrayOfObject[1] = paramString;
            // Written through the local call table, as with setCity.
            LocalDataSource.dispatch(arrayOfObject, 625758212, -625758198, System.identityHashCode(this.localDataSource));
        }
    }

    public String getStreet() {
        int i = stateIndex + 73;
        stateFlag = i % 128;
        int j = i % 2;
        // First-id street.
        String street = this.localDataSource.getStreet();
        int k = stateIndex + 39;
        stateFlag = k % 128;
        int m = k % 2;
        return street;
    }

    public void setStreet(String paramString) {
        int i = stateIndex + 63;
        stateFlag = i % 128;
        int j = i % 2;
        // Overwrites the stored street.
        this.localDataSource.setStreet(paramString);
        int k = stateIndex + 109;
        stateFlag = k % 128;
        int m = k % 2;
    }

    public void setPoaState(String poaState) {
        // Proof-of-address fields are written by loadOcrData and nulled by clearOcrFields.
        localDataSource.setPoaState(poaState);
    }

    public void setPoaCity(String poaCity) {
        // Same writers as setPoaState.
        localDataSource.setPoaCity(poaCity);
    }

    public void setPoaPostalCode(String poaPostalCode) {
        // Same writers as setPoaState.
        localDataSource.setPoaPostalCode(poaPostalCode);
    }

    public void setPoaStreet(String poaStreet) {
        // Same writers as setPoaState.
        localDataSource.setPoaStreet(poaStreet);
    }

    /** The address read from the proof of address, part by part. */
    public String getPoaStreet() {
        return localDataSource.getPoaStreet();
    }

    public String getPoaPostalCode() {
        // Postal code from the proof of address.
        return localDataSource.getPoaPostalCode();
    }

    public String getPoaState() {
        return localDataSource.getPoaState();
    }

    public String getPoaCity() {
        return localDataSource.getPoaCity();
    }

    public String getHouseNumber() {
        int i = stateFlag + 65;
        stateIndex = i % 128;
        int j = i % 2;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = this.localDataSource;
        // Not set by setOcrData or cleared by clearOcrFields; only setHouseNumber writes it.
        String houseNumber = (String) LocalDataSource.dispatch(arrayOfObject, 1106241041, -1106241026,
                System.identityHashCode(this.localDataSource));
        int k = stateIndex + 9;
        stateFlag = k % 128;
        if (k % 2 == 0) {
            int m = 61 / 0;
        }
        return houseNumber;
    }

    public void setHouseNumber(String paramString)
    {
        int i = stateIndex + 121;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setHouseNumber(paramString);
            int j = 52 / 0;
        } else {
            // Overwrites the stored house number.
            this.localDataSource.setHouseNumber(paramString);
        }
        int k = stateFlag + 89;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getGender() {
        int i = stateFlag + 105;
        stateIndex = i % 128;
        int j = i % 2;
        // Gender from setOcrData.
        String gender = this.localDataSource.getGender();
        int k = stateIndex + 49;
        stateFlag = k % 128;
        if (k % 2 == 0) {
            int m = 52 / 0;
        }
        return gender;
    }

    public void setGender(String paramString) {
        int i = stateIndex + 89;
        stateFlag = i % 128;
        int j = i % 2;
        // Overwrites the stored gender.
        this.localDataSource.setGender(paramString);
        int k = stateIndex + 99;
        stateFlag = k % 128;
        int m = k % 2;
    }

    public String getDocumentNumber() {
        int i = stateIndex + 123;
        stateFlag = i % 128;
        int j = i % 2;
        // Filled by setOcrData from the extended data or, failing that, from the cic.
        String documentNumber = this.localDataSource.getDocumentNumber();
        int k = stateIndex + 89;
        stateFlag = k % 128;
        if (k % 2 == 0) {
            throw null;
        }
        return documentNumber;
    }

    public void setDocumentNumber(String paramString) {
        int i = stateFlag + 3;
        stateIndex = i % 128;
        int j = i % 2;
        // Overwrites the stored document number.
        this.localDataSource.setDocumentNumber(paramString);
        int k = stateFlag + 57;
        stateIndex = k % 128;
        int m = k % 2;
    }

    public String getDocumentNumberSecondId() {
        int i = stateIndex + 1;
        stateFlag = i % 128;
        String documentNumberSecondId;
        if (i % 2 == 0) {
            documentNumberSecondId = this.localDataSource.getDocumentNumberSecondId();
            int j = 10 / 0;
        } else {
            // Second-id document number, taken from the cic in alternate mode.
            documentNumberSecondId = this.localDataSource.getDocumentNumberSecondId();
        }
        int k = stateFlag + 35;
        stateIndex = k % 128;
        int m = k % 2;
        return documentNumberSecondId;
    }

    public void setDocumentNumberSecondId(String paramString) {
        int i = stateFlag + 19;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setDocumentNumberSecondId(paramString);
            int j = 16 / 0;
        } else {
            // Overwrites the second-id document number.
            this.localDataSource.setDocumentNumberSecondId(paramString);
        }
        int k = stateIndex + 3;
        stateFlag = k % 128;
        if (k % 2 == 0) {
            int m = 30 / 0;
        }
    }

    public String getExpireAt() {
        int i = stateIndex + 43;
        stateFlag = i % 128;
        int j = i % 2;
        // setOcrData stores an empty string instead of null when the extended data lacks the date.
        String expireAt = this.localDataSource.getExpireAt();
        int k = stateFlag + 15;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            throw null;
        }
        return expireAt;
    }

    public void setExpireAt(String paramString) {
        int i = stateFlag + 89;
        stateIndex = i % 128;
        int j = i % 2;
        // Overwrites the stored expiry.
        this.localDataSource.setExpireAt(paramString);
        int k = stateIndex + 45;
        stateFlag = k % 128;
        int m = k % 2;
    }

    public String getExpireAtSecondId() {
        int i = stateFlag + 23;
        stateIndex = i % 128;
        String expireAtSecondId;
        if (i % 2 != 0) {
            expireAtSecondId = this.localDataSource.getExpireAtSecondId();
            int j = 93 / 0;
        } else {
            // Second-id expiry; nothing shown here writes it besides its setter.
            expireAtSecondId = this.localDataSource.getExpireAtSecondId();
        }
        int k = stateIndex + 75;
        stateFlag = k % 128;
        int m = k % 2;
        return expireAtSecondId;
    }

    public void setExpireAtSecondId(String paramString) {
        int i = stateIndex + 65;
        stateFlag = i % 128;
        if (i % 2 != 0) {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this.localDataSource;
            arrayOfObject[1] = paramString;
            LocalDataSource.dispatch(arrayOfObject, 756407424, -756407422, System.identityHashCode(this.localDataSource));
            int j = stateFlag + 113;
            stateIndex = j % 128;
            int k = j % 2;
            return;
        }
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = this.localDataSource;
        arrayOfObject[1] = paramString;
        // Written through the local call table with the source and the value.
        LocalDataSource.dispatch(arrayOfObject, 756407424, -756407422, System.identityHashCode(this.localDataSource));
        throw null;
    }

    private void setOcrData(ResponseOCRData paramResponseOCRData)  {
        // Overwrites the first-id name, gender and address fields with the response's values,
        // nulls included.
        setFullName(paramResponseOCRData.getFullName());
        setFirstName(paramResponseOCRData.getFirstName());
        setMiddleName(paramResponseOCRData.getMiddleName());
        setLastName(paramResponseOCRData.getLastName());
        setGender(paramResponseOCRData.getGender());
        setAddress(paramResponseOCRData.getAddress());
        setGivenNameMrz(paramResponseOCRData.getGivenNameMrz());
        setLastNameMrz(paramResponseOCRData.getLastNameMrz());

        // The structured address fields feed state, city, street and postal code; the flat address
        // string was stored above.
        ResponseOCRData.ResponseAddressFields addressFields = paramResponseOCRData.getAddressFields();
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode(addressFields.getPostalCode());
        setBirthDate(paramResponseOCRData.getBirthDate());
        setIssuingCountry(paramResponseOCRData.getIssuingCountry());
        setCurp(paramResponseOCRData.getCurp());
        setIdCic(paramResponseOCRData.getCic());

        Map<String, Object> otherOcrJsonData = paramResponseOCRData.getExtendedOcrJsonData();

        Object[] arrayOfObject = new Object[1];
        String keys = "";
        decryptStringAlt(keys, 38543 - (ViewConfiguration.getEdgeSlop() >> 16), arrayOfObject);
        // The extended-data entry under the decoded key takes priority as the document number,
        // stored through toString.
        Object cic = otherOcrJsonData.get(((String) arrayOfObject[0]).intern());
        int i;
        if (cic != null) {
            setDocumentNumber(cic.toString());
            i = stateIndex + 57;
            stateFlag = i % 128;
        } else {
            // Fallback: the cic, or an empty string when the cic is null or empty. So on this path
            // the document number is never null.
            String cicString = paramResponseOCRData.getCic();
            cicString = TextUtils.isEmpty(cicString) ? "" : cicString;
            setDocumentNumber(cicString);

            i = stateFlag + 9;
            stateIndex = i % 128;
        }
        int j = i % 2;

        Object[] arrayOfObject1 = new Object[1];
        String keys1 = "";

        decryptString(keys1, View.getDefaultSize(0, 0) + 1, arrayOfObject1);
        // The expiry comes from the extended data under a second decoded key, stored as an empty
        // string when absent. Example: extended data with neither key and a null cic gives an
        // empty document number and an empty expiry.
        Object expireAt = otherOcrJsonData.get(((String) arrayOfObject1[0]).intern());
        if (expireAt == null) {
            setExpireAt("");
        } else {
            setExpireAt(expireAt.toString());
        }
    }

    /**
     * OCR data of a second id, read in alternate mode: it fills the second-id fields from the
     * response fields setOcrData reads for the first id.
     */
    private void applyAlternateOcrData(ResponseOCRData responseOCRData) {
        setFullNameSecondId(responseOCRData.getFullName());
        setBirthDateSecondId(responseOCRData.getBirthDate());
        // The cic becomes the second id's document number; unlike setOcrData, no extended-data
        // lookup is done.
        setDocumentNumberSecondId(responseOCRData.getCic());
    }

    private static int savedStateCounter;
    /**
     * Together with videoStreamingSupported, decides isVideoStreamingAvailable.
     */
    private boolean videoStreamingEnabled;
    private boolean videoStreamingSupported;
    /**
     * In-memory flags set by their setters and lost with this instance.
     */
    private boolean localisationAvailable;
    private boolean stylingAvailable;

    //<editor-fold desc="NFC">

    public void persistShowNfcSymbolConfirmationScreen(boolean isShow) {
        int next = stateCounter + 87;
        savedStateCounter = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = isShow;
            LocalDataSource.invokeMethod(args, 589060831, -589060820, System.identityHashCode(source));
            int after = stateCounter + 9;
            savedStateCounter = after % 128;
            if (after % 2 == 0) {
                int crash = 93 / 0;
            }
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = isShow;
        // The flag is autoboxed into args[1], and the local source in args[0] supplies the
        // identity hash.
        LocalDataSource.invokeMethod(args, 589060831, -589060820, System.identityHashCode(source));
        throw null;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        int next = stateCounter + 73;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            localDataSource.isShowNfcSymbolConfirmationScreen();
            ((Object) null).hashCode();
            throw null;
        }
        // Reads back the stored setting.
        return localDataSource.isShowNfcSymbolConfirmationScreen();
    }

    public void persistProcessNfcData(boolean isProcess) {
        int next = stateCounter + 69;
        savedStateCounter = next % 128;
        int parity = next % 2;
        // Stores whether NFC data should be processed.
        localDataSource.persistProcessNfcData(isProcess);
        int after = stateCounter + 15;
        savedStateCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public boolean isProcessNfcData() {
        int next = stateCounter + 81;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            localDataSource.isProcessNfcData();
            ((Object) null).hashCode();
            throw null;
        }
        // Reads the stored processing flag.
        return localDataSource.isProcessNfcData();
    }

    public void persistNfcIdType(IdScan.IdType nfcIdType) {
        int next = stateCounter + 85;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            localDataSource.persistNfcIdType(nfcIdType);
            ((Object) null).hashCode();
            throw null;
        }
        // Stores the id type used for NFC, separately from the per-category types.
        localDataSource.persistNfcIdType(nfcIdType);
        int after = stateCounter + 81;
        savedStateCounter = after % 128;
        int parity = after % 2;
    }

    public IdScan.IdType getNfcIdType() {
        int next = stateCounter + 119;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[1];
            IdScan.IdType type = (IdScan.IdType) LocalDataSource.invokeMethod(args, 456626807, -456626799,
                    System.identityHashCode(args[0] = localDataSource));
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = new Object[1];
        // Read through LocalDataSource.invokeMethod with the local source in args[0].
        return (IdScan.IdType) LocalDataSource.invokeMethod(args, 456626807, -456626799,
                System.identityHashCode(args[0] = localDataSource));
    }
    //</editor-fold>

    //<editor-fold desc="Token">

    public void persistExternalTokenUsage(boolean isExternalToken) {
        int next = savedStateCounter + 51;
        stateCounter = next % 128;
        int parity = next % 2;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = isExternalToken;
        // The boolean is autoboxed into args[1] for the local call table.
        LocalDataSource.invokeMethod(args, 454810525, -454810504, System.identityHashCode(source));
        int after = savedStateCounter + 61;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    public boolean isExternalTokenUsed() {
        int next = savedStateCounter + 69;
        stateCounter = next % 128;
        int parity = next % 2;
        // Reads the stored external-token flag.
        boolean externalTokenUsed = localDataSource.isExternalTokenUsed();
        int after = stateCounter + 115;
        savedStateCounter = after % 128;
        int afterParity = after % 2;
        return externalTokenUsed;
    }
    //</editor-fold>

    public Single<ResponseBody> uploadVideo(String url, File videoFile) {
        int next = stateCounter + 49;
        savedStateCounter = next % 128;
        int parity = next % 2;
        // The url is used as given and no session token is added.
        Single<ResponseBody> single = remoteDataSource.uploadVideo(url, videoFile);
        int after = savedStateCounter + 109;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return single;
    }

    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        int next = stateCounter + 55;
        savedStateCounter = next % 128;
        Observable<ResponseGenerateVideoSelfieUrl> observable;
        if (next % 2 == 0) {
            observable = remoteDataSource.generateVideoSelfieUrl(getToken());
            int crash = 28 / 0;
        } else {
            // Asks for the url with the stored token.
            observable = remoteDataSource.generateVideoSelfieUrl(getToken());
        }
        int after = savedStateCounter + 17;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
            String customerId, String sessionId) {
        int next = stateCounter + 123;
        savedStateCounter = next % 128;
        int parity = next % 2;
        // Needs the customer and session ids but no token.
        Single<ResponseGenerateSessionRecordingUrl> single =
                remoteDataSource.generateSessionRecordingUploadUrl(customerId, sessionId);
        int after = savedStateCounter + 51;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return single;
    }

    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        // Pending: resume and re-enter; otherwise finish with the stored token.
        if (isSessionPending()) {
            int next = savedStateCounter + 121;
            stateCounter = next % 128;
            int parity = next % 2;
            Observable observable = resumeOnboarding().flatMap(start -> {
                int innerStep = savedStateCounter + 45;
                stateCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseFinishOnboarding> retried = finishOnboarding();
                int innerCheck = stateCounter + 59;
                savedStateCounter = innerCheck % 128;
                if (innerCheck % 2 == 0) {
                    int crash = 74 / 0;
                }
                return retried;
            });
            int after = stateCounter + 115;
            savedStateCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteDataSource.finishOnboarding(getToken());
    }

    public Single<ResponseFaceLogin> loginFaceOneToOne(String id, String observations,
            Map<String, Float> qualityThresholds, String consent, boolean wfmFlowType,
            String verificationScenario, long timeoutInMilliseconds) {
        int next = savedStateCounter + 119;
        int current = stateCounter = next % 128;
        String customerUUID;
        RemoteDataSource source;
        // A null id is replaced by the stored customer UUID. Any other id, empty ones included, is
        // sent as given.
        resolveId: {
            if (next % 2 != 0) {
                source = remoteDataSource;
                int crash = 25 / 0;
                if (id == null) {
                    customerUUID = getCustomerUUID();
                    break resolveId;
                }
            } else {
                source = remoteDataSource;
                if (id == null) {
                    customerUUID = getCustomerUUID();
                    break resolveId;
                }
            }
            int after = current + 25;
            savedStateCounter = after % 128;
            int parity = after % 2;
            customerUUID = id;
        }
        // No session token: the login is identified by the resolved id.
        Single<ResponseFaceLogin> single = source.loginFaceOneToOne(customerUUID, observations, qualityThresholds,
                consent, wfmFlowType, verificationScenario, timeoutInMilliseconds);
        int last = stateCounter + 79;
        savedStateCounter = last % 128;
        int lastParity = last % 2;
        return single;
    }

    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String observations,
            Map<String, Float> qualityThresholds, boolean wfmFlowType, String verificationScenario,
            long timeoutInMilliseconds) {
        int next = savedStateCounter + 93;
        stateCounter = next % 128;
        int parity = next % 2;
        Object[] args = new Object[7];
        RemoteDataSource source = remoteDataSource;
        Boolean flowFlag = wfmFlowType;
        Long timeout = timeoutInMilliseconds;
        // args[1] is null where the one-to-one login puts the id. args[2] to args[6] are
        // observations, thresholds, flow flag, scenario and timeout.
        args[0] = source;
        args[1] = null;
        args[2] = observations;
        args[3] = qualityThresholds;
        args[4] = flowFlag;
        args[5] = verificationScenario;
        args[6] = timeout;
        Single single = (Single) RemoteDataSource.dispatch(args, 616655307, -616655291,
                System.identityHashCode(source));
        int after = stateCounter + 31;
        savedStateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 17 / 0;
        }
        return single;
    }

    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String observations,
            String verificationScenario) {
        int next = stateCounter + 7;
        savedStateCounter = next % 128;
        int parity = next % 2;
        Object[] args = new Object[7];
        RemoteDataSource source = remoteDataSource;
        long currentTimeMillis = System.currentTimeMillis();
        Boolean flowFlag = false;
        Long timestamp = currentTimeMillis;
        // Here observations go in args[1] and args[2], args[3] are null, the flow flag is false
        // and args[6] holds the current time in milliseconds, although this method uses the same
        // selector pair as the server-liveness call.
        args[0] = source;
        args[1] = observations;
        args[2] = null;
        args[3] = null;
        args[4] = flowFlag;
        args[5] = verificationScenario;
        args[6] = timestamp;
        Single single = (Single) RemoteDataSource.dispatch(args, 616655307, -616655291,
                System.identityHashCode(source));
        int after = stateCounter + 47;
        savedStateCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return single;
    }

    public Observable<ResponseSuccess> addUserConsent(String consent, String clientName, boolean shouldPerform) {
        int next = savedStateCounter + 65;
        stateCounter = next % 128;
        int parity = next % 2;
        // The double negation is a plain isSessionPending check.
        if (!!isSessionPending()) {
            int branch = savedStateCounter + 53;
            stateCounter = branch % 128;
            Observable observable;
            if (branch % 2 != 0) {
                observable = resumeOnboarding().flatMap(start -> {
                    int innerStep = stateCounter + 79;
                    savedStateCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    Observable<ResponseSuccess> retried = addUserConsent(consent, clientName, shouldPerform);
                    int innerCheck = savedStateCounter + 61;
                    stateCounter = innerCheck % 128;
                    if (innerCheck % 2 != 0) {
                        throw null;
                    }
                    return retried;
                });
                int crash = 86 / 0;
            } else {
                observable = resumeOnboarding().flatMap(start -> {
                    int innerStep = stateCounter + 79;
                    savedStateCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    Observable<ResponseSuccess> retried = addUserConsent(consent, clientName, shouldPerform);
                    int innerCheck = savedStateCounter + 61;
                    stateCounter = innerCheck % 128;
                    if (innerCheck % 2 != 0) {
                        throw null;
                    }
                    return retried;
                });
            }
            return observable;
        }
        // Not pending: the consent goes out with the stored token.
        return remoteDataSource.addUserConsent(getToken(), consent, clientName, shouldPerform);
    }

    public Observable<ResponseConsent> fetchConsent(String flow, String defaultLanguage, String consentText) {
        int next = stateCounter + 95;
        savedStateCounter = next % 128;
        // A pending session leaves the block early and takes the resume path below. Otherwise the
        // request goes through the remote call table with token, flow, language and text.
        checkPending: {
            if (next % 2 == 0) {
                boolean pending = isSessionPending();
                int crash = 14 / 0;
                if (pending) {
                    break checkPending;
                }
            } else if (isSessionPending()) {
                break checkPending;
            }
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = flow;
            args[3] = defaultLanguage;
            args[4] = consentText;
            return (Observable) RemoteDataSource.dispatch(args, -2124504116, 2124504126,
                    System.identityHashCode(source));
        }
        int after = savedStateCounter + 9;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            resumeOnboarding().flatMap(start -> {
                int innerStep = savedStateCounter + 23;
                stateCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseConsent> retried = fetchConsent(flow, defaultLanguage, consentText);
                int innerCheck = stateCounter + 93;
                savedStateCounter = innerCheck % 128;
                if (innerCheck % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return retried;
            });
            throw null;
        }
        // Pending: resume and re-enter with the same arguments.
        return resumeOnboarding().flatMap(start -> {
            int innerStep = savedStateCounter + 23;
            stateCounter = innerStep % 128;
            int innerParity = innerStep % 2;
            Observable<ResponseConsent> retried = fetchConsent(flow, defaultLanguage, consentText);
            int innerCheck = stateCounter + 93;
            savedStateCounter = innerCheck % 128;
            if (innerCheck % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return retried;
        });
    }

    public Observable<ResponseConsent> fetchBiometricConsent(String clientName) {
        int next = savedStateCounter + 107;
        stateCounter = next % 128;
        String defaultLanguage;
        Object consentText;
        if (next % 2 != 0) {
            int key = 0 % (ViewConfiguration.getEdgeSlop() << 61);
            Object[] out = new Object[1];
            decodeString("", key, out);
            defaultLanguage = ((String) out[0]).intern();
            int keyedValue = 23068 << TextUtils.getOffsetAfter("", 0);
            Object[] keyedOut = new Object[1];
            decodeKeyedString("", keyedValue, keyedOut);
            consentText = keyedOut[0];
        } else {
            int key = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] out = new Object[1];
            decodeString("", key, out);
            defaultLanguage = ((String) out[0]).intern();
            int keyedValue = 17863 - TextUtils.getOffsetAfter("", 0);
            Object[] keyedOut = new Object[1];
            decodeKeyedString("", keyedValue, keyedOut);
            consentText = keyedOut[0];
        }
        // clientName goes into fetchConsent's flow position, with the decoded language and text
        // after it.
        Observable<ResponseConsent> observable = fetchConsent(clientName, defaultLanguage,
                ((String) consentText).intern());
        int after = savedStateCounter + 3;
        stateCounter = after % 128;
        int parity = after % 2;
        return observable;
    }

    public Observable<ResponseSuccess> addConsent(boolean isAccepted, String clientName) {
        int next = stateCounter + 39;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            isSessionPending();
            ((Object) null).hashCode();
            throw null;
        }
        // Pending: resume and re-enter with the same answer and client name.
        if (isSessionPending()) {
            Observable observable = resumeOnboarding().flatMap(start -> {
                int innerStep = savedStateCounter + 1;
                stateCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> retried = addConsent(isAccepted, clientName);
                int innerCheck = stateCounter + 57;
                savedStateCounter = innerCheck % 128;
                if (innerCheck % 2 == 0) {
                    throw null;
                }
                return retried;
            });
            int after = savedStateCounter + 41;
            stateCounter = after % 128;
            if (after % 2 != 0) {
                int crash = 61 / 0;
            }
            return observable;
        }
        // Direct path with the stored token.
        return remoteDataSource.addConsent(getToken(), isAccepted, clientName);
    }

    public boolean isDynamicLocalisationAvailable() {
        int next = stateCounter + 103;
        int current = next % 128;
        savedStateCounter = current;
        boolean available;
        if (next % 2 == 0) {
            available = this.localisationAvailable;
            int crash = 91 / 0;
        } else {
            // Plain read of the in-memory flag.
            available = this.localisationAvailable;
        }
        current += 67;
        stateCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return available;
    }

    public void setDynamicLocalisationAvailable(boolean isAvailable) {
        int next = stateCounter + 57;
        int current = savedStateCounter = next % 128;
        int parity = next % 2;
        // Overwrites the in-memory flag.
        this.localisationAvailable = isAvailable;
        int after = current + 19;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    public boolean isDynamicStylingAvailable() {
        int saved = savedStateCounter;
        int next = saved + 45;
        stateCounter = next % 128;
        int parity = next % 2;
        // Plain read of the in-memory flag.
        boolean value = this.stylingAvailable;
        int after = saved + 9;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 19 / 0;
        }
        return value;
    }

    public void setDynamicStylingAvailable(boolean isAvailable) {
        int state = stateCounter;
        int next = state + 95;
        savedStateCounter = next % 128;
        int parity = next % 2;
        // Overwrites the in-memory flag.
        this.stylingAvailable = isAvailable;
        int after = state + 17;
        savedStateCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public boolean isVideoStreamingAvailable() {
        int next = stateCounter + 29;
        int current = next % 128;
        savedStateCounter = current;
        if (next % 2 == 0) {
            boolean supported = this.videoStreamingSupported;
            int crash = 70 / 0;
            if (!supported) {
                return false;
            }
        } else if (!this.videoStreamingSupported) {
            return false;
        }
        // Reaching here means streaming is supported, so the result is just the enabled flag.
        if (!!videoStreamingEnabled) {
            current += 39;
            stateCounter = current % 128;
            int parity = current % 2;
            return true;
        }
        return false;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        int next = stateCounter + 17;
        int current = savedStateCounter = next % 128;
        int parity = next % 2;
        // Reads videoStreamingSupported.
        boolean value = this.videoStreamingSupported;
        int after = current + 105;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Byte table read by the four-argument decodeString; initDecodeTable sets it.
     */
    private static byte[] decodeTable;
    private static int decodeSeed;
    private static int stateCounterAlt;
    private int stateValue;
    /**
     * In-memory RAM flag with its own getter and setter.
     */
    private boolean enoughRamAvailable;
    /**
     * Screen and module currently shown, held only in memory.
     */
    private ScreenName currentScreen;
    private boolean videoStreamingDependencyAvailable;
    private Modules currentModule;
    private int counterValue;

    public void setVideoStreamingDependencyAvailable(boolean available) {
        int counter = IncodeWelcomeRepository.stateCounter;
        int i = counter + 79;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            this.videoStreamingDependencyAvailable = available;
            ((Object) null).hashCode();
            throw null;
        }
        // Overwrites the in-memory flag.
        this.videoStreamingDependencyAvailable = available;
        counter += 55;
        stateCounterAlt = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int counter = IncodeWelcomeRepository.stateCounterAlt;
        int i = counter + 107;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Plain read of the in-memory flag.
        boolean enoughRam = enoughRamAvailable;
        counter += 95;
        stateCounter = counter % 128;
        int i1 = counter % 2;
        return enoughRam;
    }

    public void setEnoughRAMAvailableForStreaming(boolean enoughRam) {
        int counter = IncodeWelcomeRepository.stateCounter;
        int i = counter + 35;
        stateCounterAlt = i % 128;
        int i1 = i % 2;
        // Overwrites the in-memory flag.
        enoughRamAvailable = enoughRam;
        int i2 = counter + 119;
        stateCounterAlt = i2 % 128;
        int i3 = i2 % 2;
    }

    public Single<ResponseSuccess> updateLivenessStat(String str, float f, float f2, float f3, float f4,
            FaceProcessingUtils.DetectionData detectionData, String str2, boolean z, float f5,
            SelfieScan.FaceAuthMode faceAuthMode) {
        int i = stateCounter + 37;
        stateCounterAlt = i % 128;
        int i1 = i % 2;
        RemoteDataSource source = remoteDataSource;
        if (i1 == 0) {
            source.updateLivenessStat(SecurityUtils.currentRequestId(), str, f, f2, f3, f4, detectionData, str2, z, f5, faceAuthMode);
            ((Object) null).hashCode();
            throw null;
        }
        // The current request id from SecurityUtils goes first; no session token is sent.
        return source.updateLivenessStat(SecurityUtils.currentRequestId(), str, f, f2, f3, f4, detectionData, str2, z, f5, faceAuthMode);
    }

    public Observable<ResponseSuccess> insertLivenessStat(float f, float f2, float f3, float f4, float f5, float f6,
            FaceProcessingUtils.DetectionData detectionData, String str, String str2,
            SelfieScan.FaceAuthMode faceAuthMode) {
        int i = stateCounterAlt + 89;
        stateCounter = i % 128;
        Observable<ResponseSuccess> insertLivenessStat;
        if (i % 2 != 0) {
            insertLivenessStat = remoteDataSource.insertLivenessStat(SecurityUtils.currentRequestId(), f, f2, f3, f4, f5, f6, detectionData, str, str2, faceAuthMode);
            int i1 = 0 / 0;
        } else {
            // Also sends the current request id first, with the six floats and the rest in
            // parameter order.
            insertLivenessStat = remoteDataSource.insertLivenessStat(SecurityUtils.currentRequestId(), f, f2, f3, f4, f5, f6, detectionData, str, str2, faceAuthMode);
        }
        int i1 = stateCounterAlt + 105;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        return insertLivenessStat;
    }

    public Observable<ResponseBody> getBlocklistTemplates() {
        int i = stateCounter + 31;
        stateCounterAlt = i % 128;
        int i1 = i % 2;
        // Sends only the current request id.
        Observable<ResponseBody> blocklistTemplates = remoteDataSource.getBlocklistTemplates(SecurityUtils.currentRequestId());
        int i2 = stateCounter + 113;
        stateCounterAlt = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return blocklistTemplates;
    }

    public Observable<ResponseInitFaceAuth> initFaceAuth(String str) {
        int i = stateCounterAlt + 33;
        stateCounter = i % 128;
        Observable<ResponseInitFaceAuth> initFaceAuth;
        if (i % 2 != 0) {
            initFaceAuth = remoteDataSource.initFaceAuth(str);
            int i1 = 99 / 0;
        } else {
            // Takes a single string and no stored token.
            initFaceAuth = remoteDataSource.initFaceAuth(str);
        }
        return initFaceAuth;
    }

    public Observable<ResponseAntifraud> processAntifraud() {
        int i = stateCounter + 9;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            isSessionPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isSessionPending()) {
            // Resume the onboarding first, then retry with the fresh session
            return resumeOnboarding().flatMap(start -> {
                int i3 = stateCounter + 1;
                stateCounterAlt = i3 % 128;
                Observable<ResponseAntifraud> retried;
                if (i3 % 2 == 0) {
                    retried = processAntifraud();
                    int i4 = 25 / 0;
                } else {
                    retried = processAntifraud();
                }
                return retried;
            });
        }
        // Direct path with the stored token.
        Observable<ResponseAntifraud> processAntifraud = remoteDataSource.processAntifraud(getToken());
        int i1 = stateCounter + 43;
        stateCounterAlt = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 99 / 0;
        }
        return processAntifraud;
    }

    public ScreenName getCurrentScreenName() {
        int i = stateCounterAlt + 81;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Plain read of the in-memory screen.
        ScreenName screenName = this.currentScreen;
        i1 += 113;
        stateCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        return screenName;
    }

    public void setCurrentScreenName(ScreenName screenName) {
        int i = stateCounterAlt + 67;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        // Overwrites the in-memory screen.
        this.currentScreen = screenName;
        int i3 = i1 + 113;
        stateCounterAlt = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public Modules getCurrentModule() {
        int counter = IncodeWelcomeRepository.stateCounterAlt;
        int i = counter + 57;
        stateCounter = i % 128;
        int i1 = i % 2;
        // Plain read of the in-memory module.
        Modules modules = this.currentModule;
        int i2 = counter + 53;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return modules;
    }

    public void setCurrentModule(Modules modules) {
        int counter = IncodeWelcomeRepository.stateCounter;
        int i = counter + 7;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            this.currentModule = modules;
            throw null;
        }
        // Overwrites the in-memory module.
        this.currentModule = modules;
        counter += 17;
        stateCounterAlt = counter % 128;
        int i1 = counter % 2;
    }

    private static boolean checkSubmitOnlyMode() {
        int i = stateCounterAlt + 109;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            IncodeWelcome.getInstance().isSubmitOnlyMode();
            ((Object) null).hashCode();
            throw null;
        }
        // Read from the SDK singleton on each call, so a mode change takes effect on the next
        // request.
        boolean isSubmitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int i1 = stateCounter + 59;
        stateCounterAlt = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 79 / 0;
        }
        return isSubmitOnlyMode;
    }

    public Single<Map<String, Object>> getCustomConfig() {
        int i = stateCounterAlt + 9;
        stateCounter = i % 128;
        int i1 = i % 2;
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        // args[0] is the remote source, args[1] the stored token.
        Single customConfig = (Single) RemoteDataSource.dispatch(args, -2073732880, 2073732881,
                System.identityHashCode(source));
        int i2 = stateCounter + 45;
        stateCounterAlt = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 79 / 0;
        }
        return customConfig;
    }

    public Single<ResponseBody> getPublicKeyE2EE() {
        int i = stateCounterAlt + 13;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.getPublicKeyE2EE(getToken());
            ((Object) null).hashCode();
            throw null;
        }
        // Only the stored token is sent.
        Single<ResponseBody> publicKeyE2EE = remoteDataSource.getPublicKeyE2EE(getToken());
        int i1 = stateCounter + 81;
        stateCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        return publicKeyE2EE;
    }

    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        int i = stateCounterAlt + 63;
        stateCounter = i % 128;
        int i1 = i % 2;
        // Turns the list of feature configs into a name -> enabled map
        Observable map = withToken(remoteDataSource::fetchFeatureConfigs).map(list -> {
            Map configMap = new HashMap<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                int i3 = stateCounter + 63;
                stateCounterAlt = i3 % 128;
                int i4 = i3 % 2;
                ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
                // Duplicate feature names keep the last entry, because HashMap.put replaces the
                // earlier value; an empty list gives an empty map. Example: a:true, b:false,
                // a:false gives a=false and b=false.
                configMap.put(config.getFeatureName(), config.getEnabled());
                int i5 = stateCounterAlt + 107;
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
            }
            return configMap;
        });
        int i2 = stateCounterAlt + 13;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return map;
    }

    public Single<ResponseSuccess> submitDynamicForm(String str, String str2) {
        int i = stateCounter + 125;
        stateCounterAlt = i % 128;
        int i1 = i % 2;
        // The two strings go with the stored token and the interview id, without a pending check.
        Single<ResponseSuccess> submitDynamicForm = remoteDataSource.submitDynamicForm(getToken(), str, str2, getInterviewId());
        int i2 = stateCounterAlt + 123;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return submitDynamicForm;
    }

    /**
     * Applies the function to the session token, resuming the onboarding first when one is pending.
     */
    private <T> Observable<T> withToken(Function<String, Observable<T>> function) {
        // Pending sessions resume first so the function gets the token the resume stored.
        if (isSessionPending()) {
            int i = stateCounter + 19;
            stateCounterAlt = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding()
                        .flatMap(start -> (ObservableSource) dispatch(new Object[]{this, function, start}, -1230238814,
                        1230238824, System.identityHashCode(this)));
                throw null;
            }
            // Sum -1230238814 + 1230238824 = 10 runs applyWithToken, which applies the function to
            // the freshly stored token.
            Observable observable = resumeOnboarding()
                    .flatMap(start -> (ObservableSource) dispatch(new Object[]{this, function, start}, -1230238814,
                    1230238824, System.identityHashCode(this)));
            int i1 = stateCounterAlt + 11;
            stateCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return observable;
        }
        try {
            // On the direct path a throwing function is logged and turned into an error
            // Observable. On the resume path applyWithToken rethrows instead, and flatMap turns
            // that into an error.
            return function.apply(getToken());
        } catch (Exception e) {
            int i = 56597 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] args = new Object[1];
            decryptStringAlt("",
                    i, args);
            Timber.e(e, ((String) args[0]).intern());
            return Observable.error(e);
        }
    }

    private static Object applyWithToken(Object[] args) {
        try {
            IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
            Function function = (Function) args[1];
            ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
            int i = stateCounter + 5;
            stateCounterAlt = i % 128;
            if (i % 2 == 0) {
                ObservableSource source = (ObservableSource) function.apply(repository.getToken());
                throw null;
            }
            // The token is read from the repository only now, after the resume stored it.
            ObservableSource source = (ObservableSource) function.apply(repository.getToken());
            int i1 = stateCounterAlt + 47;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return source;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions from Function.apply leave without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    public void persistFeatureConfig(Map<String, Boolean> map) {
        int i = stateCounterAlt + 29;
        stateCounter = i % 128;
        int i1 = i % 2;
        // Stores the whole map in the local source.
        localDataSource.saveFeatureConfig(map);
        int i2 = stateCounterAlt + 37;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = stateCounterAlt + 81;
        stateCounter = i % 128;
        int i1 = i % 2;
        // Reads back what persistFeatureConfig stored.
        Single<Map<String, Boolean>> loadFeatureConfig = localDataSource.loadFeatureConfig();
        int i2 = stateCounterAlt + 125;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return loadFeatureConfig;
    }

    public void persistServerConfig(ResponseOnboardingStart responseOnboardingStart) {
        int i = stateCounterAlt + 5;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = responseOnboardingStart;
            LocalDataSource.dispatch(args, 1281216972, -1281216972, System.identityHashCode(source));
            int i1 = 71 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = responseOnboardingStart;
            // Stores the start response through the local call table; getPersistedServerConfig
            // reads it back through loadServerConfig.
            LocalDataSource.dispatch(args, 1281216972, -1281216972, System.identityHashCode(source));
        }
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = stateCounter + 69;
        stateCounterAlt = i % 128;
        ResponseOnboardingStart loadServerConfig;
        if (i % 2 == 0) {
            loadServerConfig = localDataSource.loadServerConfig();
            int i1 = 9 / 0;
        } else {
            // Reads the stored start response.
            loadServerConfig = localDataSource.loadServerConfig();
        }
        int i1 = stateCounter + 85;
        stateCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        return loadServerConfig;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String str, float f, float f2) {
        int i = stateCounter + 59;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            isSessionPending();
            ((Object) null).hashCode();
            throw null;
        }
        // Pending: turn the resume into a Single with singleOrError, then re-enter.
        if (isSessionPending()) {
            // Resume the onboarding first, then retry with the fresh session
            Single flatMap = resumeOnboarding().singleOrError().flatMap(start -> {
                int i3 = stateCounterAlt + 115;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                Single<ResponseSuccess> retried = addVoiceConsentFace(str, f, f2);
                if (i4 != 0) {
                    int i5 = 43 / 0;
                }
                int i5 = stateCounter + 15;
                stateCounterAlt = i5 % 128;
                int i6 = i5 % 2;
                return retried;
            });
            int i1 = stateCounter + 95;
            stateCounterAlt = i1 % 128;
            int i2 = i1 % 2;
            return flatMap;
        }
        // Direct path: the string and both floats go with the stored token.
        return remoteDataSource.addVoiceConsentFace(getToken(), str, f, f2);
    }

    private void prepareStreaming() {
        // Sum 11 runs clearStreamingSession, which nulls the interview token and the session id.
        dispatch(new Object[]{this}, -430440268, 430440279, System.identityHashCode(this));
    }

    private void resetSession() {
        // Sum 13 sets the NFC attempt count to 1; no other session field changes.
        dispatch(new Object[]{this}, 208689414, -208689401, System.identityHashCode(this));
    }

    private void handleOcrData(ResponseOCRData responseOCRData) {
        // Sum 2 copies the name fields through CameraFacing.
        dispatch(new Object[]{this, responseOCRData}, -1272979177, 1272979179, System.identityHashCode(this));
    }

    public static ObservableSource onStartResponse(IncodeWelcomeRepository repository, double d,
            double d2, String str, String str2, String str3, String str4, String str5, String str6, String str7,
            String str8, String str9, ResponseOnboardingStart responseOnboardingStart) {
        try {
            // Static bridge to geolocationSource; its checked exception leaves through
            // sneakyThrow.
            return repository.geolocationSource(d, d2, str, str2, str3, str4, str5, str6, str7, str8, str9,
                    responseOnboardingStart);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Hidden-string routines the pieces call. Their encoded texts are emptied in this source, so
    // each hands back the text it is given, undecoded.
    private static void decodeString(String encoded, int key, Object[] out) {
        out[0] = encoded;
    }

    private static void decryptString(String encoded, int key, Object[] out) {
        // out must have at least one slot; callers pass a one-element array and read out[0].
        out[0] = encoded;
    }

    private static void decryptStringAlt(String encoded, int key, Object[] out) {
        out[0] = encoded;
    }

    private static void decodeStringVariant(String encoded, int key, Object[] out) {
        out[0] = encoded;
    }

    private static void decodeKeyedString(String encoded, int key, Object[] out) {
        out[0] = encoded;
    }

    /**
     * Decodes an obfuscated string from the decode table into args[0].
     */
    private static void decodeString(int i, short s, short s1, Object[] args) {
        byte[] table = decodeTable;
        // The output holds s * 4 + 1 bytes. The first byte is i + 112 truncated to a byte, and
        // each later one adds the table byte after the previous index; the first read is at s1 +
        // 5.
        int length = s * 4;
        int index = s1 + 4;
        int value = i + 112;
        byte[] result = new byte[length + 1];
        int pos;
        // Without a table, the start value also adds the output length.
        if (table == null) {
            value += length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            index++;
            if (pos == length) {
                // new String(byte[], int) makes each char from one byte with high byte 0.
                args[0] = new String(result, 0);
                return;
            }
            pos++;
            // The index advanced before this read, so each step uses the next table byte.
            value += table[index];
        }
    }

    static void initDecodeTable() {
        // Both are static, so this call affects every instance.
        decodeTable = new byte[]{};
        decodeSeed = 187;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, leaves unchanged.
        // Callers write throw sneakyThrow(x) so the compiler sees a throw.
        throw (T) thrown;
    }
}
