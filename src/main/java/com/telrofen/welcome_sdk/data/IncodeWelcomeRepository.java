package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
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

/**
 * Entry point for the SDK's remote and local data.
 * Application is bound to one repo.
 */

@ApplicationScope
public class IncodeWelcomeRepository {

    private static int flowCounter;
    private static int flowCounterMirror;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    private int nfcScanAttemptCount;
    private int editOcrViewsCount;
    private final boolean sessionActive;


    public Observable<ResponseOnboardingStart> startOnboarding(String interviewId,
                                                               String externalId, Map<String, String> metadata, String internalId,
                                                               String externalCustomerId
    ) {
        Object[] args = new Object[]{remoteDataSource, interviewId, externalId, metadata, internalId,
                externalCustomerId};
        // start request is resolved through the remote source's call table
        return ((Observable<ResponseOnboardingStart>) RemoteDataSource.dispatch(args, -1235261815, 1235261819,
                System.identityHashCode(remoteDataSource)))
                .doOnNext(responseOnboardingStart -> {
                    // Runs on each emitted start response and wipes all prior session state before
                    // the new token and ids are stored; reversing the order would erase the values
                    // just set.
                    clearCachedImages();
                    setToken(responseOnboardingStart.getToken());
                    setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                            -1473093850, 1473093850, System.identityHashCode(responseOnboardingStart)));
                    setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{responseOnboardingStart},
                            1421056182, -1421056180, System.identityHashCode(responseOnboardingStart)));
                    setOptInEnabled(responseOnboardingStart.isOptInEnabled());
                    setOptInCompanyName(responseOnboardingStart.getOptInCompanyName());
                });
    }

    public Observable<ResponseAttachFlow> attachFlow(List<String> flowTypes,
                                                     boolean force) {
        // Uses whatever token is stored now; if it is null the request is sent without resuming.
        return remoteDataSource.attachFlow(getToken(), flowTypes, force);
    }

    public Observable<ResponseOnboardingStart> resumeOnboarding() {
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
        // The stored interview, external and customer ids identify the session to resume; they
        // must still be set, so call this before any session reset.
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
        return nfcScanAttemptCount;
    }

    public void incNfcScanAttemptCount() {
        nfcScanAttemptCount++;
    }

    public boolean canRetryNfcScan() {
        // Attempts 0 through 5 are allowed, so with the counter starting at 1 after a clear, a
        // scan may run while the count is 1, 2, 3, 4 or 5 and is refused from 6 on.
        if ( nfcScanAttemptCount <= 5 ) {
            return true;
        }
        return false;
    }

    public void clearNfcScanAttemptCount() {
        // Reset goes to 1 rather than 0, which leaves one fewer retry than a fresh counter
        // starting at 0.
        nfcScanAttemptCount = 1;
    }

    public int getEditOcrViewsCount() {
        return editOcrViewsCount;
    }

    public void incEditOcrViewsCount() {
        editOcrViewsCount++;
    }

    public void clearEditOcrViewsCount() {
        // Unlike the NFC counter, this one resets to zero.
        editOcrViewsCount = 0;
    }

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

    public void clearLocalData() {
        clearCachedImages();
        setCustomerToken(null);
    }

    public void clearUUID() {
        setCustomerUUID(null);
    }

    /**
     * Resets the whole session, not only images: token, interview id and code, OCR fields, video
     * status, edit state and customer UUID are all cleared along with the files.
     */
    private void clearCachedImages() {
        File[] files;
        int count;
        int index = 0;
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        // further session fields are reset through the class's call table
        dispatch(new Object[]{this}, 208689414, -208689401, System.identityHashCode(this));
        clearOcrFields();
        VideoRecordingStatus.reset();
        // Every file directly in the images directory is deleted; delete results are ignored, so a
        // file that cannot be removed stays without any error.
        files = getImagesDirectory().listFiles();
        count = files.length;
        while ( index < count ) {
            File file = files[index];
            file.delete();
            index++;
        }
        dispatch(new Object[]{this}, -430440268, 430440279, System.identityHashCode(this));
        clearEditState();
        clearUUID();
    }

    /**
     * An interview is known but no token is held yet, so onboarding has to be resumed first.
     */
    private boolean isSessionPending() {
        // True only when an interview id is stored and the token is null; the session methods then
        // resume onboarding before calling the remote source, so the token is set by the resume
        // callback first.
        if ( getInterviewId() == null
                || getToken() != null ) {
            return false;
        }
        return true;
    }

    public Single<ResponseCreateSession> createOpenTokSession(String sessionType) {
        if ( !isSessionPending() ) {
            return remoteDataSource.createOpenTokSession(getToken(), sessionType);
        }
        // After the resume callback has stored a token, the retry re-enters this method, which
        // then takes the direct remote branch.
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
        // The resume response is unpacked but unused; the retry relies on state already stored by
        // the resume callback.
        return repository.createOpenTokSession(sessionType);
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String sessionId, String streamId,
                                                               String recordingName) {
        if ( isSessionPending() ) {
            // Resumes once, then calls this method again; since the resume callback sets the
            // token, the second call normally goes straight to the remote source. If resume emits
            // no item, singleOrError fails the Single.
            return resumeOnboarding()
                    .singleOrError()
                    .flatMap(responseOnboardingStart -> startOpenTokStreamRecording(sessionId, streamId,
                            recordingName));
        }
        return remoteDataSource.startOpenTokStreamRecording(getToken(), sessionId, streamId, recordingName);
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String recordingId, Function0<Unit> onStop) {
        if ( isSessionPending() ) {
            // On this path the callback runs when the stop request is subscribed, after resume
            // completes, not when this method returns.
            return resumeOnboarding()
                    .singleOrError()
                    .flatMap(responseOnboardingStart -> remoteDataSource
                            .stopOpenTokStreamRecording(getToken(), recordingId)
                            .doOnSubscribe(disposable -> onStop.invoke()));
        }
        return remoteDataSource.stopOpenTokStreamRecording(getToken(), recordingId)
                .doOnSubscribe(disposable -> dispatch(new Object[]{onStop, disposable}, -2087948434, 2087948434,
                        (int) System.currentTimeMillis()));
    }

    private static Object runCallback(Object[] args) {
        Function0 callback = (Function0) args[0];
        Disposable disposable = (Disposable) args[1];
        callback.invoke();
        return null;
    }


}
