package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Presenter for the document and ID validation camera screen. It uploads captured scans, tracks
 * the current validation phase, publishes per-side ID results and reports the final
 * DocumentValidationResult to the view.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Counters driving the branch checks spread through this class.
    private static int branchSeed;
    private static int branchState;

    private final IncodeWelcomeRepository repository;
    private final BaseValidationContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final String TAG = BaseValidationPresenter.class.getName();

    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();

    private final IncodeWelcome welcome;
    private DocumentValidationResult validationResult;
    private IdScanResult idScanResult;
    private ValidationPhase currentPhase;
    private ValidationState validationState;

    private final boolean ocrEnabled;
    private final boolean ocrFallbackEnabled;

    private int maxFailures; // Number of upload attempts before a total failure is reported.
    private int failureCount;

    private Uri pictureUri = null;
    public volatile IdValidationResult idValidationResult;

    /**
     * Upload given document scan.
     *
     * @param file document file
     * @return Observable to subscribe to for uploading status.
     */
    private Observable<Boolean> uploadDocument(DocumentType docType, File file, UploadProgressRequestBody.UploadProgressListener progressListener, int action) {
        int i1 = branchSeed + 27;
        branchState = i1 % 128;
        // The path is stored before the upload starts, so the result carries it whether or not the
        // upload succeeds.
        validationResult.documentPath = file.getPath();
        // The upload response is turned into a success flag by uploadDocumentResult. Errors pass
        // through the retry check below before they reach the subscriber.
        Observable<Boolean> observable = repository.sendDocumentScan(docType, file, resolveMimeType(), progressListener, action)
            .observeOn(Schedulers.io())
            .flatMap(result -> (ObservableSource<Boolean>) invokeMember(new Object[]{this, docType, result}, 1259972687,
                -1259972686, System.identityHashCode(this)))
            .onErrorResumeNext(throwable -> {
                int i5 = branchSeed + 109;
                branchState = i5 % 128;
                // Retry is decided against maxFailures. With maxFailures 3, failures that leave
                // failureCount at 1 or 2 re-emit the original error, and the one that brings it to
                // 3 becomes ScanTotalFailure. With maxFailures 0, every error is a total failure.
                boolean retry;
                if (i5 % 2 == 0) {
                    failureCount = 0;
                    retry = maxFailures > 0;
                } else {
                    retry = ++failureCount < maxFailures;
                }
                if (!retry) {
                    // OCR listeners are sent an empty OCRData before the total failure, so they
                    // still get a value when no document data will arrive.
                    welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                    return Observable.error(new ScanTotalFailure());
                }
                // Below the limit, the caller gets the original throwable and can offer another
                // attempt.
                Observable<Boolean> error = Observable.error(throwable);
                int i6 = branchSeed + 121;
                branchState = i6 % 128;
                if (i6 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return error;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        // The work runs on the io scheduler and results are delivered on the main thread, so
        // subscribers may touch the view directly.
        int i3 = branchSeed + 109;
        branchState = i3 % 128;
        return observable;
    }

    /**
     * Transform document upload result into observable of success/failure.
     *
     * @param os presenter, type of document being uploaded and the upload response
     * @return Observable of success/failure
     */
    private static Object uploadDocumentResult(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        DocumentType documentType = (DocumentType) os[1];
        ResponseSuccess result = (ResponseSuccess) os[2];
        int i = branchState + 105;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            result.isSuccess();
            throw null;
        }
        // A response that reports no success becomes a ScanClassificationError for
        // TypeOfID.DOCUMENT, not a plain false.
        if (!result.isSuccess()) {
            Observable observable = Observable.error(new ScanClassificationError(TypeOfID.DOCUMENT));
            int i1 = branchSeed + 77;
            branchState = i1 % 128;
            return observable;
        }
        // The success event is sent only after the response has passed the isSuccess check.
        EventUtils.sendEvent(presenter.getRepository(), Event.DOCUMENT_UPLOAD_SUCCEEDED, Modules.DOCUMENT_CAPTURE, presenter.getScreenName());
        presenter.failureCount++;
        // The follow-up step depends on the document type. Address statements and medical docs
        // need a second server call. ID sides are done once the upload succeeds. Any other type
        // emits false.
        switch (documentType) {
            case ADDRESS_STATEMENT:
                // Only a successful processing response leads to the OCR fetch. If the response is
                // filtered out, defaultIfEmpty still emits false, so the stream never completes
                // without a value.
                return presenter.repository.processAddressStatement()
                    .filter(ResponseSuccess::isSuccess)
                    .flatMap(presenter::fetchAddressOcr)
                    .defaultIfEmpty(Boolean.FALSE);
            case MEDICAL_DOC:
                // The medical doc response is saved into validationResult before true is emitted,
                // so the saved data is in place by the time a subscriber sees success.
                return presenter.repository.processMedicalDoc()
                    .doOnNext(presenter::onMedicalDocSaved)
                    .map(medicalDoc -> {
                        int i3 = branchState + 17;
                        branchSeed = i3 % 128;
                        if (i3 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        Boolean saved = Boolean.TRUE;
                        int i4 = branchState + 39;
                        branchSeed = i4 % 128;
                        if (i4 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        return saved;
                    });
            case FRONT:
            case BACK:
            case OTHER_FRONT:
            case OTHER_BACK:
                return Observable.just(Boolean.TRUE);
            default: {
                Observable observable = Observable.just(Boolean.FALSE);
                int i1 = branchSeed + 29;
                branchState = i1 % 128;
                if (i1 % 2 == 0) {
                    throw null;
                }
                return observable;
            }
        }
    }

    /**
     * Fetches OCR data for the session token and stores it as the ADDRESS_STATEMENT result. It
     * emits true once the data is saved.
     */
    private ObservableSource fetchAddressOcr(ResponseSuccess res) throws Exception {
        int i = branchSeed + 5;
        branchState = i % 128;
        Observable observable = repository.fetchOCRData(repository.getToken())
            .map(ocrData -> {
                int i3 = branchState + 123;
                branchSeed = i3 % 128;
                if (i3 % 2 != 0) {
                    validationResult.setResult(DocumentType.ADDRESS_STATEMENT, ocrData);
                    throw null;
                }
                validationResult.setResult(DocumentType.ADDRESS_STATEMENT, ocrData);
                int i4 = branchSeed + 123;
                branchState = i4 % 128;
                return Boolean.TRUE;
            });
        int i2 = branchSeed + 91;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return observable;
    }

    private void onMedicalDocSaved(ResponseMedicalDoc medicalDoc) throws Exception {
        int i = branchState + 39;
        branchSeed = i % 128;
        validationResult.setResult(DocumentType.MEDICAL_DOC, medicalDoc);
        int i2 = branchState + 39;
        branchSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 58 / 0;
        }
    }

    /**
     * Finishes the current phase after a scan. The front and back sides are persisted, then
     * published on their own bus. HOLD_ID_UP ends the whole flow.
     */
    private void updateScanResult() {
        int i = branchSeed + 91;
        branchState = i % 128;
        idScanResult.scanStatus = i % 2 == 0 ? 1 : 0;

        switch (currentPhase) {
            case SCAN_ID_FRONT:
            case SCAN_CUSTOM_FRONT:
                repository.persistIdFrontResult(idScanResult);
                // The last argument tells front-side listeners whether a back capture follows. It
                // is false when skipBackIdCapture is set.
                publishIdScanResult(frontIdScanBus, idScanResult, !idScanResult.skipBackIdCapture);
                int i1 = branchState + 103;
                branchSeed = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = 62 / 0;
                }
                break;
            case SCAN_ID_BACK:
                repository.persistIdBackResult(idScanResult);
                publishIdScanResult(backIdScanBus, idScanResult, false);
                break;
            case HOLD_ID_UP:
                validationResult.resultCode = ResultCode.SUCCESS;
                // Either OCR flag makes the flow publish empty OCR data, so OCR listeners are not
                // left without a value when no OCR step ran.
                if (ocrEnabled || ocrFallbackEnabled) {
                    IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                validationResult.mimeType = resolveMimeType();
                view.onDocumentValidationCompleted(validationResult);
                break;
            default:
                break;
        }
    }

    /**
     * Skipping a phase still persists and publishes the scan result for the ID sides. Skipping
     * HOLD_ID_UP ends validation as USER_CANCELLED.
     */
    @Override
    public void skipCurrentPhase() {
        int i = branchState + 117;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            currentPhase.ordinal();
            throw null;
        }
        switch (currentPhase) {
            case SCAN_ID_FRONT:
            case SCAN_CUSTOM_FRONT: {
                repository.persistIdFrontResult(idScanResult);
                boolean publishBack = false;
                if (!idScanResult.skipBackIdCapture) {
                    int i1 = branchState + 53;
                    branchSeed = i1 % 128;
                    publishBack = true;
                }
                publishIdScanResult(frontIdScanBus, idScanResult, publishBack);
                return;
            }
            case SCAN_ID_BACK: {
                repository.persistIdBackResult(idScanResult);
                publishIdScanResult(backIdScanBus, idScanResult, false);
                int i1 = branchSeed + 97;
                branchState = i1 % 128;
                if (i1 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            case HOLD_ID_UP:
                validationResult.resultCode = ResultCode.USER_CANCELLED;
                // Unlike the success path, only ocrEnabled, not ocrFallbackEnabled, triggers the
                // empty OCR value here.
                if (ocrEnabled) {
                    int i1 = branchState + 65;
                    branchSeed = i1 % 128;
                    welcome.getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                }
                view.onDocumentValidationCompleted(validationResult);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isBlurred(Bitmap originalBitmap) {
        int i = branchSeed + 45;
        branchState = i % 128;
        if (i % 2 == 0) {
            isBlurred(originalBitmap, 350.0F);
            ((Object) null).hashCode();
            throw null;
        }
        // 350 is the fixed threshold passed to the inherited blur check for this screen.
        boolean blurred = isBlurred(originalBitmap, 350.0F);
        int i1 = branchState + 125;
        branchSeed = i1 % 128;
        return blurred;
    }

    /**
     * Reads the requested starting phase from the intent. A missing extra starts at SCAN_ID_FRONT.
     */
    public static ValidationPhase getIdValidationPhaseFromIntent(Intent intent) {
        int i = branchState + 21;
        branchSeed = i % 128;
        int i2 = TextUtils.getOffsetAfter("", 0) + 22;
        char c = (char) Drawable.resolveOpacity(0, 0);
        int i3 = TextUtils.indexOf("", "", 0) + 904;
        Object[] os = new Object[1];
        decodeString(i2, c, i3, os);
        ValidationPhase desiredPhase = (ValidationPhase) intent.getSerializableExtra(((String) os[0]).intern());
        if (desiredPhase != null) {
            int i4 = branchSeed + 115;
            branchState = i4 % 128;
            return desiredPhase;
        }
        return ValidationPhase.SCAN_ID_FRONT;
    }

    private String resolveMimeType() {
        int i = branchState + 83;
        branchSeed = i % 128;

        // Pictures taken by this screen use a fixed type. An externally provided picture takes its
        // type from the content resolver, which can return null for an unknown type.
        if (!isPictureProvidedExternally()) {
            int i2 = ImageFormat.getBitsPerPixel(0) + 11;
            char c = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i3 = 894 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            Object[] os = new Object[1];
            decodeString(i2, c, i3, os);
            return ((String) os[0]).intern();
        }

        int i2 = branchState + 87;
        branchSeed = i2 % 128;
        return view.getActivity().getContentResolver().getType(pictureUri);
    }

    /**
     * Frames are scored only if classification confidence is at least 0.98 and blur and glare are
     * within the configured thresholds. Otherwise the score is 0, so higher means a better frame.
     */
    public static float getFrameScore(IdCaptureKitAndroid.Result res) {
        if (res.cls < 0.98f) {
            return 0f;
        }

        IncodeWelcome.InternalConfig config = IncodeWelcome.getInstance().getInternalConfig();

        if (res.blur > config.getIdBlurThreshold()) return 0;
        if (res.glare > config.getIdGlareThreshold()) {
            int i = branchSeed;
            branchState = (i + 11) % 128;
            branchState = (i + 59) % 128;
            return 0;
        }

        // Each term is 1/(x+1), so 0 gives 1 and larger values approach 0. For example, blur 1
        // gives 0.5.
        float blurScore = 1f / (res.blur + 1f);
        float glareScore = 1f / (res.glare + 1f);

        int i = 103 - TextUtils.indexOf("", "", 0, 0);
        char c = (char) ExpandableListView.getPackedPositionGroup(0L);
        int i1 = ImageFormat.getBitsPerPixel(0) + 927;
        Object[] os = new Object[1];
        decodeString(i, c, i1, os);
        String format = ((String) os[0]).intern();

        // Worked example: cls 0.99, blur 1, glare 0 gives 0.99 + 0.5 + 1 = 2.49.
        float score = res.cls + blurScore + glareScore;

        Timber.d(format,
            res.cls, res.blur, res.glare,
            res.cls, blurScore, glareScore, score);

        return score;
    }

    /**
     * Only in test mode, the flow is driven by a 2000 ms timer on the main thread instead of a
     * real capture. A tick and a timer error end up invoking the same member. The subscription
     * goes into disposables so it can be cleared together with the others.
     */
    private void startTestModeTimer() {
        if (welcome.isTestMode()) {
            int i = branchSeed + 117;
            branchState = i % 128;
            // For testing, delay to simulate a real-world environment.
            disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> invokeMember(new Object[]{this, tick}, 1194901290, -1194901276,
                    System.identityHashCode(this)), throwable -> {
                    int i4 = branchSeed + 61;
                    branchState = i4 % 128;
                    if (i4 % 2 == 0) {
                        invokeMember(new Object[]{this}, -1219171728, 1219171728, System.identityHashCode(this));
                        ((Object) null).hashCode();
                        throw null;
                    }
                    invokeMember(new Object[]{this}, -1219171728, 1219171728, System.identityHashCode(this));
                }));
            int i2 = branchState + 19;
            branchSeed = i2 % 128;
        }
    }

    /**
     * Timer callback for test mode. It ignores the tick value and forwards to the same member as
     * the error path.
     */
    private static Object onTestTimerElapsed(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        Long tick = (Long) os[1];
        int i = branchSeed + 99;
        branchState = i % 128;
        if (i % 2 == 0) {
            invokeMember(new Object[]{presenter}, -1219171728, 1219171728, System.identityHashCode(presenter));
            throw null;
        }
        invokeMember(new Object[]{presenter}, -1219171728, 1219171728, System.identityHashCode(presenter));
        return null;
    }
}
