package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.EventResult;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * One instance per application scope, so the flags and retry counter below are shared by every
 * caller of that scope.
 */
@ApplicationScope
public class IncodeWelcomeRepository {

    // Control-flow counters; some branches on their parity throw on purpose
    private static int branchCounter;
    /**
     * Both counters stay within 0..127 because every update takes the sum modulo 128; for example
     * 120 + 33 = 153 stores 25.
     */
    private static int branchState;

    /**
     * Every network call goes through this source, either directly or through
     * RemoteDataSource.invokeByKey with the source as args[0].
     */
    private final RemoteDataSource remoteDataSource;

    private boolean commonConfigured = false;
    private final boolean frontCamera;
    private int retryCount = 0;

    /**
     * When onboarding must resume, the resume call runs first and this method is re-entered inside
     * flatMap, so the frame is sent only after the resume result arrives.
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String image, String camera) {
        if (shouldResumeOnboarding()) {
            Observable observable = resumeOnboarding().flatMap(responseOnboardingStart -> {
                int stepInner = branchCounter + 33;
                branchState = stepInner % 128;
                int parityInner = stepInner % 2;
                // Re-entering the method rather than calling the remote source directly checks
                // shouldResumeOnboarding again, so the frame is sent only once no further resume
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
        // args[0] must hold the remote source. invokeByKey receives it both in the array and
        // through its identity hash, so the two must refer to the same object.
        Object[] args = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        // The token is read when the call is built, not when the Observable is subscribed.
        args[1] = getToken();
        args[2] = image;
        args[3] = camera;
        Observable observable = (Observable) RemoteDataSource.invokeByKey(args, 159504957, -159504955,
                System.identityHashCode(source));
        int step = branchCounter + 19;
        branchState = step % 128;
        if (step % 2 == 0) {
            int trap = 60 / 0;
        }
        return observable;
    }

    /**
     * Same order as sendZoomedFrame: resume onboarding first, then report the unsafe environment
     * with a token taken after the resume.
     */
    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int step = branchCounter + 57;
        branchState = step % 128;
        if (step % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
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
        Observable<ResponseSuccess> observable = remoteDataSource.sendUnsafeEnvironment(getToken());
        int stepEnd = branchCounter + 97;
        branchState = stepEnd % 128;
        if (stepEnd % 2 == 0) {
            int trap = 9 / 0;
        }
        return observable;
    }

    /**
     * The resume path re-enters this method, so the government validation request always uses the
     * token read after onboarding has resumed.
     */
    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        int step = branchCounter + 47;
        branchState = step % 128;
        if (step % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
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
        return remoteDataSource.processGovernmentValidation(getToken());
    }

    /**
     * Observable form of the ID-to-selfie face match. It converts the Single from the overload
     * below, so the two behave the same apart from the stream type.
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

    /**
     * Unlike the Observable methods, this one resumes through resumeOnboardingSingle and calls the
     * remote source directly inside flatMap instead of re-entering. It therefore checks for resume
     * only once.
     */
    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType matchType, boolean isBackCamera) {
        int step = branchState + 89;
        branchCounter = step % 128;
        int parity = step % 2;
        if (shouldResumeOnboarding()) {
            Single single = resumeOnboardingSingle().flatMap(responseOnboardingStart -> {
                int stepInner = branchState + 15;
                branchCounter = stepInner % 128;
                int parityInner = stepInner % 2;
                // getToken() runs inside the lambda, so the token comes from after the resume step
                // and not from when processFace was called.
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

    /**
     * Video-selfie face processing. It follows the resume-then-re-enter pattern, so a request is
     * sent only after onboarding has resumed.
     */
    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean isBackCamera) {
        int step = branchCounter + 95;
        branchState = step % 128;
        int parity = step % 2;
        if (shouldResumeOnboarding()) {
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

    /**
     * The labeled block lets both parity branches fall through to the direct call when no resume
     * is needed, and to the resume path otherwise.
     */
    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String team) {
        int step = branchState + 21;
        branchCounter = step % 128;
        resumeCheck: {
            if (step % 2 != 0) {
                boolean mustResume = shouldResumeOnboarding();
                int trap = 33 / 0;
                if (!mustResume) {
                    break resumeCheck;
                }
            } else if (!shouldResumeOnboarding()) {
                break resumeCheck;
            }
            int stepResume = branchState + 87;
            branchCounter = stepResume % 128;
            int parityResume = stepResume % 2;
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
        // args[0] holds the remote source, args[1] the token and args[2] the team. invokeByKey
        // depends on this order.
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = team;
        return (Observable) RemoteDataSource.invokeByKey(args, 1010508235, -1010508222, System.identityHashCode(source));
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String team) {
        int step = branchCounter + 69;
        branchState = step % 128;
        if (step % 2 == 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            // The retry after resume goes through dispatchCall with this repository, the team and
            // the resume response, in that order, rather than calling this method again directly.
            return resumeOnboarding()
                    .flatMap(responseOnboardingStart -> (ObservableSource) dispatchCall(new Object[]{this, team, responseOnboardingStart},
                    1824050436, -1824050420, System.identityHashCode(this)));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = team;
        Observable observable = (Observable) RemoteDataSource.invokeByKey(args, -2004555107, 2004555113,
                System.identityHashCode(source));
        int stepEnd = branchState + 93;
        branchCounter = stepEnd % 128;
        if (stepEnd % 2 != 0) {
            int trap = 25 / 0;
        }
        return observable;
    }

    /**
     * Does not check for onboarding resume. The request always uses the current token.
     */
    public Observable<ResponseDecryptedData> decrypt(String encryptedData) {
        int step = branchState + 5;
        branchCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseDecryptedData> decrypted = remoteDataSource.decrypt(getToken(), encryptedData);
        int stepEnd = branchCounter + 17;
        branchState = stepEnd % 128;
        if (stepEnd % 2 == 0) {
            throw null;
        }
        return decrypted;
    }

    /**
     * Needs no session token. The caller supplies every credential, so this can run before
     * onboarding has started.
     */
    public Observable<ResponseFaceTemplate> getFaceTemplate(String apiKey, String version, String clientId, String organizationId) {
        int step = branchCounter + 105;
        branchState = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.getFaceTemplate(apiKey, version, clientId, organizationId);
            ((Object) null).hashCode();
            throw null;
        }
        Observable<ResponseFaceTemplate> faceTemplate = remoteDataSource.getFaceTemplate(apiKey, version, clientId, organizationId);
        int stepEnd = branchState + 57;
        branchCounter = stepEnd % 128;
        if (stepEnd % 2 != 0) {
            throw null;
        }
        return faceTemplate;
    }

    /**
     * When image fetching is skipped, this returns an empty ResponseGetImages without touching the
     * network or resuming onboarding. Callers must accept a response with no images.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes, boolean isVideoSelfie) {
        if (shouldSkipImageFetch()) {
            Observable observable = Observable.just(new ResponseGetImages());
            int step = branchCounter + 1;
            branchState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return observable;
        }
        if (shouldResumeOnboarding()) {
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
        return remoteDataSource.getImages(getToken(), imageTypes, isVideoSelfie);
    }

    /**
     * Unlike getImages(imageTypes, isVideoSelfie), the no-resume path delegates to the saving
     * overload. The resume path hands the resume response to dispatchCall together with the image
     * types.
     */
    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] imageTypes) {
        int step = branchCounter + 103;
        branchState = step % 128;
        int parity = step % 2;
        if (!shouldResumeOnboarding()) {
            return getImages(imageTypes);
        }
        int stepResume = branchState + 47;
        branchCounter = stepResume % 128;
        int parityResume = stepResume % 2;
        return resumeOnboarding()
                .flatMap(responseOnboardingStart -> (ObservableSource) dispatchCall(new Object[]{this, imageTypes, responseOnboardingStart},
                -1880993071, 1880993078, System.identityHashCode(this)));
    }

    /**
     * The skip check comes first, so no token is read and no request is made when fetching is
     * skipped.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] imageTypes) {
        int step = branchState + 49;
        branchCounter = step % 128;
        int parity = step % 2;
        if (shouldSkipImageFetch()) {
            return Observable.just(new ResponseGetImages());
        }

        // Every response passes through dispatchCall together with this repository and the
        // requested types before callers see it. The video-selfie flag is always false here.
        Observable observable = remoteDataSource.getImages(getToken(), imageTypes, false)
                .map(responseGetImages -> (ResponseGetImages) dispatchCall(new Object[]{this, imageTypes, responseGetImages},
                -1833949260, 1833949275, System.identityHashCode(this)));
        int stepEnd = branchState + 37;
        branchCounter = stepEnd % 128;
        if (stepEnd % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    /**
     * Reads the mode from the IncodeWelcome singleton on every call, so a mode change takes effect
     * on the next request.
     */
    private static boolean isCaptureOnly() {
        int step = branchCounter + 109;
        branchState = step % 128;
        int parity = step % 2;
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            int stepEnd = branchState + 117;
            branchCounter = stepEnd % 128;
            int parityEnd = stepEnd % 2;
            return true;
        }
        return false;
    }

    /**
     * In capture-only mode no event reaches the server. Callers get a placeholder response built
     * from an empty string.
     */
    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent event) {
        int step = branchState + 103;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            isCaptureOnly();
            throw null;
        }
        if (isCaptureOnly()) {
            ResponseInterviewEventsSingle r = new ResponseInterviewEventsSingle("");
            Observable observable = Observable.just(r);
            int stepEnd = branchCounter + 125;
            branchState = stepEnd % 128;
            int parityEnd = stepEnd % 2;
            return observable;
        }
        return remoteDataSource.sendEvent(getToken(), event);
    }

    /**
     * In capture-only mode this returns ResponseSuccess(false) without sending, so false here can
     * mean "not sent" as well as a failed request.
     */
    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> events) {
        int step = branchState + 47;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            isCaptureOnly();
            ((Object) null).hashCode();
            throw null;
        }
        if (isCaptureOnly()) {
            Observable observable = Observable.just(new ResponseSuccess(false));
            int stepEnd = branchState + 35;
            branchCounter = stepEnd % 128;
            if (stepEnd % 2 != 0) {
                throw null;
            }
            return observable;
        }

        return remoteDataSource.sendEvents(getToken(), events);
    }

    /**
     * Uses the interview id instead of the session token, so it can send events for an interview
     * other than the current one. The capture-only behaviour matches the token overload.
     */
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

        return remoteDataSource.sendEvents(interviewId, events);
    }

    /**
     * In capture-only mode this returns a response built from an empty string instead of a real
     * upload URL.
     */
    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String workflowSubsegment) {
        int step = branchCounter + 49;
        branchState = step % 128;
        if (step % 2 == 0) {
            isCaptureOnly();
            ((Object) null).hashCode();
            throw null;
        }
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

    /**
     * In capture-only mode nothing is uploaded, and the result is an empty body with no media
     * type. Otherwise the file is sent to the given full URL as is.
     */
    public Observable<ResponseBody> uploadExternalScreenshot(String fullUrlPath, File image) {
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
        return Observable.just(ResponseBody.create(new byte[0],null));
    }

    /**
     * Sends both the session token and the caller's user token, and does no resume check.
     */
    public Observable<ResponseEventReport> getEventReport(String userToken, File video) {
        int step = branchCounter + 67;
        branchState = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.getEventReport(getToken(), userToken, video);
            throw null;
        }
        return remoteDataSource.getEventReport(getToken(), userToken, video);
    }

    /**
     * Publishes synchronously on the SDK's event bus. Subscribers run on the calling thread before
     * this returns.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> params) {
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, params));
        int step = branchCounter + 67;
        branchState = step % 128;
        int parity = step % 2;
    }

    /**
     * Converts the event into a result before publishing it on the interview event bus. Nothing is
     * sent to the server here.
     */
    public void onInterviewEvent(InterviewEvent event) {
        int step = branchState + 103;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
            throw null;
        }
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
    }

    /**
     * The code is checked against the current session token. No resume step or capture-only check
     * applies.
     */
    public Observable<ResponseSuccess> verifyInterviewCode(String code) {
        int step = branchCounter + 69;
        branchState = step % 128;
        int parity = step % 2;
        Observable<ResponseSuccess> verified = remoteDataSource.verifyInterviewCode(getToken(), code);
        int stepEnd = branchState + 119;
        branchCounter = stepEnd % 128;
        int parityEnd = stepEnd % 2;
        return verified;
    }

    /**
     * No capture-only check, so a request is made in every mode.
     */
    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        int step = branchState + 9;
        branchCounter = step % 128;
        Observable<ResponseGenerateInterviewCode> observable;
        if (step % 2 != 0) {
            observable = remoteDataSource.generateInterviewCode(getToken());
            int trap = 43 / 0;
        } else {
            observable = remoteDataSource.generateInterviewCode(getToken());
        }
        int stepEnd = branchCounter + 45;
        branchState = stepEnd % 128;
        if (stepEnd % 2 == 0) {
            throw null;
        }
        return observable;
    }
}
