package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;

import timber.log.Timber;

/**
 * Presenter for the ID, passport and document validation screens. It scores each captured frame,
 * keeps the better of the new and previous frames, and reports progress and completion for the
 * current validationPhase.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    // Counters whose parity selects the branches taken below
    private static int branchCounter;
    private static int mirrorCounter;
    private final BaseValidationContract.View view;
    private final boolean inProgress;
    private final String tag = BaseValidationPresenter.class.getName();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private IdCaptureKitAndroid idCaptureKit;
    public volatile BaseValidationPresenter.IdValidationResult validationResult;
    private File outputFile;
    private ValidationPhase validationPhase;
    private Pair<Bitmap, Float> lastCapture = new Pair<>(null, 0.0F);
    private float lastGlare;
    private boolean introScreenShown;
    private Disposable pendingDisposable;

    private final PublishSubject<Bitmap> saveSubject = PublishSubject.create();
    private final PublishSubject<Bitmap> displaySubject = PublishSubject.create();
    private final PublishSubject<Pair<Bitmap, File>> resultSubject = PublishSubject.create();

    private void dispatchInProgressState() {
        // Both counters are always stored modulo 128, so they stay within 0..127. For example, a
        // mirrorCounter of 100 gives step 171, and branchCounter becomes 43.
        int step = mirrorCounter + 71;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            validationPhase.ordinal();
            // Always throws ArithmeticException
            int trap = 55 / 0;
            // Each phase maps to its own *_IN_PROGRESS state. Any other phase dispatches nothing.
            switch (validationPhase) {
                case ID_FRONT:
                    invokeMember(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case ID_BACK:
                    invokeMember(new Object[]{this, ValidationState.ID_BACK_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_DOCUMENT:
                    invokeMember(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case PASSPORT:
                    invokeMember(new Object[]{this, ValidationState.PASSPORT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    break;
                default:
                    break;
            }
        } else {
            switch (validationPhase) {
                case ID_FRONT:
                    invokeMember(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case ID_BACK:
                    invokeMember(new Object[]{this, ValidationState.ID_BACK_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_DOCUMENT:
                    invokeMember(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case PASSPORT:
                    invokeMember(new Object[]{this, ValidationState.PASSPORT_VALIDATION_IN_PROGRESS}, -652627977,
                            652627994, System.identityHashCode(this));
                    break;
                default:
                    break;
            }
        }
        int next = branchCounter + 97;
        mirrorCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 12 / 0;
        }
    }

    private void dispatchCompletedState() {
        int step = mirrorCounter + 111;
        int next = step % 128;
        branchCounter = next;
        int parity = step % 2;
        // Completion states are dispatched only when the presenter was not created in progress;
        // otherwise this method changes nothing but the counters.
        if (!inProgress) {
            next += 25;
            mirrorCounter = next % 128;
            int nextParity = next % 2;
            // Same mapping as the in-progress dispatch, but using the *_COMPLETED states.
            switch (validationPhase) {
                case ID_FRONT:
                    invokeMember(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_COMPLETED}, -652627977,
                            652627994, System.identityHashCode(this));
                    break;
                case ID_BACK:
                    invokeMember(new Object[]{this, ValidationState.ID_BACK_VALIDATION_COMPLETED}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case SCAN_DOCUMENT:
                    invokeMember(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_COMPLETED}, -652627977,
                            652627994, System.identityHashCode(this));
                    return;
                case PASSPORT:
                    invokeMember(new Object[]{this, ValidationState.PASSPORT_VALIDATION_COMPLETED}, -652627977,
                            652627994, System.identityHashCode(this));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onPictureTaken(Bitmap bitmap) {
        int entry = mirrorCounter + 23;
        branchCounter = entry % 128;
        int entryParity = entry % 2;
        // The Single is added to disposables so that clearing them cancels any scoring still in
        // flight.
        disposables.add(Single.fromCallable(() -> {
            int step = branchCounter + 125;
            mirrorCounter = step % 128;
            if (step % 2 == 0) {
                BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, tag);
                isManualCaptureMode();
                ((Object) null).hashCode();
                throw null;
            }
            // Scoring works on a protected copy so the caller's bitmap stays usable; the original
            // is what saveBitmap later writes.
            Bitmap image = BitmapUtils.getMemoryLeakProtectedBitmap(bitmap, tag);
            // In manual capture mode the result is computed from the protected copy before the
            // frame is scored. The automatic path does not set it here.
            if (isManualCaptureMode()) {
                validationResult = getIdValidationResult(image, false);
                int manualStep = branchCounter + 75;
                mirrorCounter = manualStep % 128;
                int manualParity = manualStep % 2;
            }
            // Document scans show the full frame; every other phase shows it cropped by the view
            // first.
            if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                int documentStep = branchCounter + 111;
                mirrorCounter = documentStep % 128;
                int documentParity = documentStep % 2;
                displaySubject.onNext(image);
            } else {
                displaySubject.onNext(view.getCroppedBitmap(image, 0));
            }

            float currentScore;
            scoring: {
                if (idCaptureKit != null) {
                    Object[] logArgs = new Object[1];
                    // startTime brackets only the captureId call, so the logged duration covers
                    // recognition alone.
                    long startTime = System.currentTimeMillis();
                    IdCaptureKitAndroid.Result result = idCaptureKit.captureId(image, Boolean.FALSE);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int firstLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 31;
                    float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char firstKey = (char) (19504 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1));
                    int firstOffset = 1236 - AndroidCharacter.getMirror('0');
                    Object[] firstDecoded = new Object[1];
                    decodeString(firstLength, firstKey, firstOffset, firstDecoded);
                    String firstFormat = ((String) firstDecoded[0]).intern();
                    logArgs[0] = System.currentTimeMillis() - startTime;
                    Timber.d(firstFormat, logArgs);
                    currentScore = getFrameScore(result);
                    int secondLength = 20 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char secondKey = (char) (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
                    int secondOffset = 1219 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] secondDecoded = new Object[1];
                    decodeString(secondLength, secondKey, secondOffset, secondDecoded);
                    Timber.d(((String) secondDecoded[0]).intern(), Float.valueOf(currentScore));
                    if (lastCapture.first != null) {
                        int compareStep = mirrorCounter + 113;
                        branchCounter = compareStep % 128;
                        if (compareStep % 2 != 0) {
                            lastCapture.second.floatValue();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Keep the previous frame unless the new one scores higher
                        if (!(lastCapture.second.floatValue() < currentScore)) {
                            image = lastCapture.first;
                            break scoring;
                        }
                    }
                    lastGlare = result.glare;
                    if (lastCapture.first != null) {
                        int recycleStep = branchCounter + 51;
                        mirrorCounter = recycleStep % 128;
                        if (recycleStep % 2 == 0) {
                            lastCapture.first.recycle();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // The old bitmap is recycled only once the new frame has won, so a bitmap
                        // is never recycled while it can still be returned as the chosen image.
                        lastCapture.first.recycle();
                    }
                } else {
                    int warnLength = 93 - TextUtils.indexOf("", "", 0);
                    char warnKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 27564);
                    int warnOffset = ExpandableListView.getPackedPositionGroup(0L) + 1095;
                    Object[] warnDecoded = new Object[1];
                    decodeString(warnLength, warnKey, warnOffset, warnDecoded);
                    Timber.w(((String) warnDecoded[0]).intern());
                    // Without a capture kit no score is computed; the frame is treated as scoring
                    // 0 and the previous frame is returned instead. If that is null, RxJava 2
                    // turns the null result into an error for handleError rather than calling the
                    // success consumer.
                    currentScore = 0.0F;
                    image = lastCapture.first;
                }
            }

            // Reset on every path, so the next picture is never compared against a frame from an
            // earlier call; the bitmap this held is either recycled above or returned as the
            // image.
            lastCapture = new Pair<>(null, 0.0F);

            handleFrameScore(currentScore);
            return image;
        }).subscribeOn(Schedulers.io()).subscribe(processed -> {
            // Document scans save the untouched input bitmap, not the processed image, and emit on
            // saveSubject instead of resultSubject.
            if (ValidationPhase.SCAN_DOCUMENT.equals(validationPhase)) {
                int saveStep = mirrorCounter + 9;
                branchCounter = saveStep % 128;
                if (saveStep % 2 != 0) {
                    saveBitmap(bitmap, outputFile);
                    int trap = 56 / 0;
                    return;
                }
                saveBitmap(bitmap, outputFile);
                return;
            }
            // Other phases pass the chosen frame on with the target file; nothing is written to
            // disk here.
            resultSubject.onNext(new Pair<>(processed, outputFile));
            int resultStep = branchCounter + 15;
            mirrorCounter = resultStep % 128;
            if (resultStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }, BaseValidationPresenter::handleError));
        int exit = mirrorCounter + 35;
        branchCounter = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * The file is written before saveSubject emits, so subscribers see the bitmap only after it
     * has been saved to outputFile.
     */
    private void saveBitmap(Bitmap bitmap, File outputFile) {
        int step = mirrorCounter + 77;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            BitmapUtils.saveBitmapToFile(bitmap, outputFile);
            saveSubject.onNext(bitmap);
            throw null;
        }
        BitmapUtils.saveBitmapToFile(bitmap, outputFile);
        saveSubject.onNext(bitmap);
        int next = mirrorCounter + 123;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 39 / 0;
        }
    }

    /**
     * The picked URI is handled on the IO scheduler. The empty subscribe() means a failure there
     * has no error handler of its own.
     */
    private void validateUri(Uri pickedUri) {
        int step = branchCounter + 77;
        mirrorCounter = step % 128;
        int parity = step % 2;
        disposables.add(Completable.fromAction(() -> invokeMember(new Object[]{this, pickedUri}, 661342888,
                -661342886, System.identityHashCode(this))).subscribeOn(Schedulers.io())
                .subscribe());
        int next = mirrorCounter + 105;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
