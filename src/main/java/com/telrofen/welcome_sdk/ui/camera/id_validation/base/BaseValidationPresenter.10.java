package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.media.AudioTrack;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.FeatureConfigType;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.beans.BiometricConsentInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError;
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Control-flow state shared by all members of the class.
    private static int flowCounter;
    /**
     * Both fields are static, so every presenter instance updates the same pair. Each update takes
     * a value modulo 128 from non-negative sums, which keeps them in the range 0 to 127.
     */
    private static int flowState;

    private final String TAG = BaseValidationPresenter.class.getName();

    private int backScanCount;
    private int maxAttempts;
    private DocumentType documentType;
    private IdScanResult scanResult;
    /**
     * This field is public and volatile, so a write from another thread is visible without
     * locking.
     */
    public volatile IdValidationResult validationResult;
    private IdCaptureKitAndroid idCaptureKit;

    private final IncodeWelcomeRepository repository;
    private final boolean enabled;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Both buses come from the IncodeWelcome singleton when the presenter is created, so every
     * presenter shares the same subjects.
     */
    private final PublishSubject<IdScanResult> frontIdScanBus = IncodeWelcome.getInstance().getFrontIdScanBus();
    private final PublishSubject<IdScanResult> backIdScanBus = IncodeWelcome.getInstance().getBackIdScanBus();
    private final IncodeWelcome.InternalConfig internalConfig;
    private final IncodeWelcome welcome;
    private final BaseValidationContract.View view;

    private boolean isFeatureEnabled() {
        int step = flowCounter + 23;
        flowState = step % 128;
        boolean featureEnabled = welcome.getInternalConfig().isFeatureConfigEnabledForType(FeatureConfigType.ID_VALIDATION);
        int next = flowCounter + 3;
        flowState = next % 128;
        return featureEnabled;
    }

    /**
     * The arguments arrive packed in an array in this order: presenter, upload request, ID type.
     * Casts fail with ClassCastException if that order changes.
     */
    private static Object buildFrontScanObservable(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        UploadIdScanRequest image = (UploadIdScanRequest) os[1];
        TypeOfID type = (TypeOfID) os[2];
        int step = flowState + 13;
        flowCounter = step % 128;
        // The path, base64 copy and category are written to scanResult before the upload starts.
        // They stay set even if the upload or the validation later fails.
        presenter.scanResult.idImagePath = image.getFile().getPath();
        presenter.scanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(image.getFile()));
        presenter.scanResult.idCategory = image.getCategory();

        // Order matters here. handleFrontScan throws from doOnNext, so its validation errors reach
        // onErrorResumeNext. map and flatMap then run only for a response that passed or for
        // whatever the error handler emits instead.
        Observable observable = presenter.repository
                .sendFrontIdScan(image)

                .doOnNext(data -> presenter.handleFrontScan(type, data))
                .onErrorResumeNext(presenter::onFrontScanError)
                .map(presenter::mapFrontScanResult)
                .flatMap(aBoolean -> presenter.fetchFrontImages(image, aBoolean))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        int next = flowCounter + 123;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return observable;
    }

    /**
     * A successful response must pass glare, sharpness, shadow and readability checks in that
     * order; the first failure is thrown. frontScanCount grows only when all four pass.
     */
    private void handleFrontScan(TypeOfID type, ResponseIdScan data) throws Exception {
        dispatch(new Object[]{this, data}, 1544214442, -1544214439, System.identityHashCode(this));
        // The skip-glare flag for the back side is stored from this response before any check
        // runs, so it is set even when the front scan is rejected.
        getRepository().setSkipGlareBackId((Boolean) ResponseIdScan.dispatch(new Object[]{data}, -1631796091,
                1631796093, System.identityHashCode(data)));

        if (data.isSuccess()) {

            // Glare is scored here only when the server has not already checked it. For example, a
            // glare score of 19 fails and 20 passes. Sharpness uses the same threshold of 20.
            if (!data.isGlareChecked()) {
                if (data.getGlareScore() < 20) {
                    // Exceptions.propagate wraps the error in a RuntimeException. That is why
                    // onFrontScanError looks at getCause() to find the real Scan*Error.
                    throw Exceptions.propagate(new ScanGlareError());
                }
            }

            if (data.getSharpnessScore() < 20) {
                throw Exceptions.propagate(new ScanSharpnessError());
            }

            // Shadow is rejected only when it is strictly above 1.0; a level of exactly 1.0
            // passes.
            if (data.shadowLevel > 1.0) {
                throw Exceptions.propagate(new ScanShadowError());
            }

            if (!data.isReadable()) {
                throw Exceptions.propagate(new ReadabilityError());
            }

            frontScanCount++;

            BiometricConsentInfo consentInfo = data.getConsentInfo();
            if (consentInfo.isConsentRequired()) {
                // The consent request is tracked in disposables so it is released with the
                // presenter. Its errors go to handleConsentError and do not fail the scan.
                disposables.add(repository
                        .fetchBiometricConsent((String) BiometricConsentInfo.dispatch(new Object[]{consentInfo},
                                1614374942, -1614374942, System.identityHashCode(consentInfo)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(IncodeWelcome.getInstance()::setBiometricConsentContent,
                                BaseValidationPresenter::handleConsentError));
            }
        } else {
            int step = flowState + 113;
            flowCounter = step % 128;
            // An unsuccessful response always ends in an error. A classification equal, ignoring
            // case, to the decoded string gives IdTypeUnacceptableError; anything else, including
            // null, gives ScanClassificationError.
            String classification = data.getClassification();
            if (classification != null) {
                int next = flowState + 79;
                flowCounter = next % 128;
                Object[] decoded = new Object[1];
                if (next % 2 != 0) {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 108;
                    char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 33) + 60198);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1) + 14896;
                    decodeString(count, key, offset, decoded);
                } else {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int count = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20;
                    char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 60198);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1056;
                    decodeString(count, key, offset, decoded);
                }
                if (classification.equalsIgnoreCase(((String) decoded[0]).intern())) {
                    throw Exceptions.propagate(new IdTypeUnacceptableError());
                }
            }

            throw Exceptions.propagate(new ScanClassificationError(type));
        }
    }

    /**
     * An attempt is counted against maxAttempts only while the device is connected, so failures
     * while offline do not use up attempts.
     */
    private ObservableSource onFrontScanError(Throwable throwable) throws Exception {
        int step = flowCounter + 59;
        flowState = step % 128;
        if (ConnectivityInterceptor.isConnected(view.getContext())) {
            int next = flowState + 13;
            flowCounter = next % 128;
            frontScanCount = next % 2 != 0 ? frontScanCount : frontScanCount + 1;
        }

        // Once attempts reach maxAttempts, the error is replaced by a ScanTotalFailure and the
        // flow requires a manual ID check.
        if (frontScanCount >= maxAttempts) {
            ScanTotalFailure totalFailure = new ScanTotalFailure();
            // Failure codes: 1 means classification, 3 means glare and 4 means sharpness. Other
            // wrapped causes, such as shadow or readability, leave the code unset.
            if (throwable.getCause() != null) {
                Throwable cause = throwable.getCause();
                if (cause instanceof ScanClassificationError) {
                    totalFailure.setFailureCode(1);
                } else if (cause instanceof ScanGlareError) {
                    totalFailure.setFailureCode(3);
                } else if (cause instanceof ScanSharpnessError) {
                    totalFailure.setFailureCode(4);
                }
            } else if (throwable instanceof ScanFacesNotFoundServerError) {
                int next = flowState + 63;
                flowCounter = next % 128;
                ScanFacesNotFoundServerError facesNotFoundError = (ScanFacesNotFoundServerError) throwable;
                // For a missing face, the code carries the server's face count rather than a fixed
                // value.
                totalFailure.setFailureCode(facesNotFoundError.getFaceCount());
                if (next % 2 != 0) {
                    throw null;
                }
            }

            return repository.setManualIdCheckNeeded(true)
                    .flatMap(ignore -> (ObservableSource) dispatch(new Object[]{totalFailure, ignore}, 1555428043,
                            -1555428033, (int) System.currentTimeMillis()));
        }

        // Below the limit, the wrapped cause is re-emitted unwrapped, so subscribers receive the
        // Scan*Error itself rather than the RuntimeException wrapper.
        if (throwable.getCause() != null) {
            int next = flowCounter + 115;
            flowState = next % 128;
            return Observable.error(throwable.getCause());
        } else return Observable.error(throwable);
    }

    private Boolean mapFrontScanResult(ResponseIdScan nonNull) throws Exception {
        int step = flowCounter + 3;
        flowState = step % 128;
        dispatch(new Object[]{this, nonNull}, 1544214442, -1544214439, System.identityHashCode(this));
        int next = flowCounter + 125;
        flowState = next % 128;
        if (next % 2 == 0) {
            int fault = 48 / 0;
        }
        return Boolean.TRUE;
    }

    /**
     * The upload-succeeded event is sent before the download setting is read, so it fires even
     * when no images are fetched.
     */
    private ObservableSource fetchFrontImages(UploadIdScanRequest image, Boolean aBoolean) throws Exception {
        int step = flowState + 29;
        flowCounter = step % 128;
        EventUtils.sendEvent(getRepository(), Event.FRONT_ID_UPLOAD_SUCCEEDED, Modules.ID, getScreenName());

        // When image download is disabled, the result is TRUE and croppedFacePath stays unset.
        if (!internalConfig.isDownloadImagesEnabled()) {
            return Observable.just(Boolean.TRUE);
        }

        Observable observable = repository.getImages(new ImageType[]{ImageType.croppedIDFace}, image.file)
                .map(images -> {
                    int next = flowCounter + 59;
                    flowState = next % 128;
                    // The cropped face is saved next to the uploaded file. Only croppedIDFace is
                    // requested from the server.
                    scanResult.croppedFacePath = repository.saveFaceCrop(images.getImage(ImageType.croppedIDFace), image.file);
                    if (next % 2 == 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return Boolean.TRUE;
                });
        int after = flowCounter + 113;
        flowState = after % 128;
        return observable;
    }

    private int frontScanCount;

    /**
     * The back side applies the same thresholds as the front. Here the glare flag is read from the
     * response directly, and a successful scan increments backScanCount.
     */
    private void handleBackScan(ResponseIdScan data) throws Exception {
        dispatch(new Object[]{this, data}, 1544214442, -1544214439, System.identityHashCode(this));

        if (data.isSuccess()) {

            if (!(Boolean) ResponseIdScan.dispatch(new Object[]{data}, -1631796091, 1631796093,
                    System.identityHashCode(data))) {
                if (data.getGlareScore() < 20) {
                    throw Exceptions.propagate(new ScanGlareError());
                }
            }

            if (data.getSharpnessScore() < 20) {
                throw Exceptions.propagate(new ScanSharpnessError());
            }

            if (data.shadowLevel > 1.0) {
                throw Exceptions.propagate(new ScanShadowError());
            }

            if (!data.isReadable()) {
                throw Exceptions.propagate(new ReadabilityError());
            }

            backScanCount++;
            int next = flowCounter + 125;
            flowState = next % 128;

        } else {
            int step = flowState + 35;
            flowCounter = step % 128;
            String classification = data.getClassification();
            if (classification != null) {
                int next = flowCounter + 17;
                flowState = next % 128;
                Object[] decoded = new Object[1];
                if (next % 2 == 0) {
                    int count = 53 >> Gravity.getAbsoluteGravity(0, 0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(1, 0);
                    char key = (char) (60197
                            >> (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1));
                    int offset = 21101 << ViewConfiguration.getMaximumFlingVelocity() * 97;
                    decodeString(count, key, offset, decoded);
                } else {
                    int count = 20 - Gravity.getAbsoluteGravity(0, 0);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    char key = (char) (60197
                            - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                    int offset = 1057 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    decodeString(count, key, offset, decoded);
                }
                if (classification.equalsIgnoreCase(((String) decoded[0]).intern())) {
                    throw Exceptions.propagate(new IdTypeUnacceptableError());
                }
            }

            // Back-side classification failures always report TypeOfID.ID, whatever type was
            // requested.
            throw Exceptions.propagate(new ScanClassificationError(TypeOfID.ID));
        }
    }

    /**
     * The back upload event is sent before the result is applied to scanResult.
     */
    private Boolean mapBackScanResult(ResponseIdScan data) throws Exception {
        int step = flowCounter + 75;
        flowState = step % 128;
        EventUtils.sendEvent(getRepository(), Event.BACK_ID_UPLOAD_SUCCEEDED, Modules.ID, getScreenName());
        dispatch(new Object[]{this, data}, 1544214442, -1544214439, System.identityHashCode(this));
        int next = flowState + 107;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return Boolean.TRUE;
    }

    /**
     * The arguments arrive packed as presenter, then response. The response's fields overwrite the
     * earlier values on the shared scanResult.
     */
    private static Object applyScanResult(Object[] os) {
        BaseValidationPresenter presenter = (BaseValidationPresenter) os[0];
        ResponseIdScan data = (ResponseIdScan) os[1];
        int step = flowState + 49;
        flowCounter = step % 128;
        presenter.scanResult.classifiedIdType = data.classifiedType;
        presenter.scanResult.issueName = (String) ResponseIdScan.dispatch(new Object[]{data},
                691552962, -691552962, System.identityHashCode(data));
        presenter.scanResult.issueYear = ((Integer) ResponseIdScan.dispatch(new Object[]{data},
                -829799200, 829799201, System.identityHashCode(data))).intValue();
        presenter.scanResult.countryCode = data.getCountryCode();
        // failReason takes the raw classification, which can be null for a recognised document.
        presenter.scanResult.failReason = data.getClassification();
        presenter.scanResult.skipBackIdCapture = data.getSkipBackIdCapture();
        int next = flowState + 81;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * This returns the live scanResult object, not a copy, so later scans still change what
     * callers hold.
     */
    public IdScanResult getIdScanResult() {
        int current = flowCounter;
        int step = current + 59;
        flowState = step % 128;
        IdScanResult result = this.scanResult;
        int next = current + 93;
        flowState = next % 128;
        return result;
    }
}
