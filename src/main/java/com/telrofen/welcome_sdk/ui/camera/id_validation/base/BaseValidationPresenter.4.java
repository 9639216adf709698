package com.telrofen.welcome_sdk.ui.camera.id_validation.base;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {
    // Counters that drive the parity branches throughout the class
    private static int stateIndex;
    private static int stateCounter;

    private final BaseValidationContract.View view;
    private final IncodeWelcomeRepository repository;
    private final boolean sharedFlag;
    private final String className = BaseValidationPresenter.class.getName();
    private final CompositeDisposable blurDisposables = new CompositeDisposable();
    private final CompositeDisposable glareDisposables = new CompositeDisposable();
    private Disposable hintTimerSubscription;
    private Disposable shutterTimerSubscription;
    private Disposable captureTimerSubscription;
    private ValidationState validationState;
    private ValidationPhase validationPhase;
    /**
     * Volatile so that a result written on one thread is seen by readers on another without extra
     * locking.
     */
    public volatile IdValidationResult idValidationResult;
    /**
     * pendingStartValidation is set only by onPause while validation is running, and is consumed
     * by onResume.
     */
    private boolean pendingStartValidation, validationRunning;
    private int localizationCounter = 0, exitCounter = 0;
    private boolean manualCaptureMode = false;
    private IdCaptureKitAndroid captureKit;
    private IdCategory idCategory;
    private IdScan.IdType idType;
    private ArrayList<String> delayedIntroScreenItems;

    @Override
    public void onResume() {
        int i = stateCounter + 33;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            super.onResume();
            ((Object) null).hashCode();
            throw null;
        }
        super.onResume();
        // The flag is cleared before startValidation() so a later resume does not start validation
        // a second time.
        if (pendingStartValidation) {
            int i1 = stateCounter + 83;
            stateIndex = i1 % 128;
            int i2 = i1 % 2;
            pendingStartValidation = false;
            startValidation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // stops the timers; a running validation is restarted in onResume()
        stopAuxAutoShutterTimer();
        stopAutoShutterTimer();

        // Only a running validation is remembered. One stopped by stopValidation() stays stopped
        // across pause and resume.
        if (validationRunning) {
            int i = stateIndex + 119;
            stateCounter = i % 128;
            int i1 = i % 2;
            pendingStartValidation = true;
        }
        int i = stateCounter + 81;
        stateIndex = i % 128;
        int i1 = i % 2;
    }

    @Override
    public void onDestroy() {
        int i = stateCounter + 3;
        stateIndex = i % 128;
        int i1 = i % 2;
        // Frees the bitmap registered under this class name. Both composites are then cleared
        // before the base teardown, so no frame or glare callback reaches a destroyed presenter.
        BitmapUtils.deleteMemoryLeakProtectedBitmap(className);
        blurDisposables.clear();
        glareDisposables.clear();
        super.onDestroy();
        int i2 = stateIndex + 3;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void startValidation() {
        int i = stateIndex + 119;
        stateCounter = i % 128;
        // The two branches are opposite. This one leaves processing off and marks validation as
        // not running; the other turns processing on and marks it as running.
        if (i % 2 == 0) {
            validationRunning = false;
            enableProcessing(false);

            if (!!isIdAutoCaptureEnabled()) {
                startCaptureTimer();
            }
        } else {
            validationRunning = true;
            enableProcessing(true);

            // The capture timer starts only when auto capture is enabled, so disabling auto
            // capture beforehand means no automatic fallback to manual mode.
            if (isIdAutoCaptureEnabled()) {
                startCaptureTimer();
            }
        }
        int i1 = stateIndex + 15;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    public void stopValidation() {
        int i = stateCounter + 59;
        stateIndex = i % 128;
        int i1 = i % 2;
        validationRunning = false;
        enableProcessing(false);
        int i2 = stateCounter + 79;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the raw count. The doubled form comes from getScaledLocalizationCounter().
     */
    private int getLocalizationCounter() {
        int i = stateIndex;
        int i1 = i + 53;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        int counter = this.localizationCounter;
        int i3 = i + 19;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        return counter;
    }

    private int getExitCounter() {
        int i = stateIndex + 45;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return exitCounter;
    }

    private int getScaledLocalizationCounter() {
        int i = stateCounter + 105;
        stateIndex = i % 128;
        // On the other parity the count is doubled by a left shift, for example 3 becomes 6.
        return i % 2 != 0 ? localizationCounter
                : localizationCounter << 1;
    }

    /**
     * Arms a one-shot timer whose delay, in seconds, is the exit counter. When it fires, it
     * switches to manual capture through autoShutterTimerElapsed().
     */
    private void startCaptureTimer() {
        int i = stateCounter + 75;
        stateIndex = i % 128;
        Observable<Long> observable;
        Consumer consumer;
        Consumer errorConsumer;
        if (i % 2 != 0) {
            // Any earlier capture timer is disposed first, so at most one is pending. Starting
            // again restarts the countdown instead of adding a second one.
            stopAuxAutoShutterTimer();
            manualCaptureMode = true;
            // Results are delivered on the Android main thread, because the elapsed handler calls
            // into the view.
            observable = Observable.timer(getExitCounter(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
            consumer = (Consumer<Long>) t -> {
                int i3 = stateIndex + 7;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                autoShutterTimerElapsed();
                int i5 = stateIndex + 77;
                stateCounter = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 17 / 0;
                }
            };
            errorConsumer = (Consumer<Throwable>) BaseValidationPresenter::onTimerError;
        } else {
            stopAuxAutoShutterTimer();
            manualCaptureMode = false;
            observable = Observable.timer(getExitCounter(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
            consumer = (Consumer<Long>) t -> {
                int i3 = stateIndex + 7;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                autoShutterTimerElapsed();
                int i5 = stateIndex + 77;
                stateCounter = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 17 / 0;
                }
            };
            errorConsumer = (Consumer<Throwable>) BaseValidationPresenter::onTimerError;
        }
        // The subscription is kept so that stopAuxAutoShutterTimer() can cancel it on pause or on
        // restart.
        captureTimerSubscription = observable.subscribe(consumer, errorConsumer);
        int i1 = stateIndex + 7;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private void startShutterTimer() {
        int i = stateIndex + 111;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            // stopAutoShutterTimer() also stops the hint timer, so restarting the shutter timer
            // drops any pending hint.
            stopAutoShutterTimer();
            shutterTimerSubscription = Observable.timer(((Integer) dispatch(new Object[]{this}, -1269120502,
                    1269120515, System.identityHashCode(this))).intValue(), TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
                int i3 = stateIndex + 47;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                autoShutterTimerElapsed();
                int i5 = stateCounter + 43;
                stateIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    throw null;
                }
            }, BaseValidationPresenter::onTimerError);
            throw null;
        }
        stopAutoShutterTimer();
        shutterTimerSubscription = Observable.timer(((Integer) dispatch(new Object[]{this}, -1269120502, 1269120515,
                System.identityHashCode(this))).intValue(), TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
            int i3 = stateIndex + 47;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
            autoShutterTimerElapsed();
            int i5 = stateCounter + 43;
            stateIndex = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
        }, BaseValidationPresenter::onTimerError);
        int i1 = stateCounter + 87;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
    }

    // Shows the capture hint after part of the shutter delay, only when that delay is long enough
    private void startHintTimer() {
        int i = stateIndex + 95;
        stateCounter = i % 128;
        int totalDelay;
        schedule: {
            if (i % 2 == 0) {
                stopHintTimer();
                totalDelay = ((Integer) dispatch(new Object[]{this}, -1269120502, 1269120515,
                        System.identityHashCode(this))).intValue();
                if (totalDelay >= 42) {
                    break schedule;
                }
            } else {
                stopHintTimer();
                totalDelay = ((Integer) dispatch(new Object[]{this}, -1269120502, 1269120515,
                        System.identityHashCode(this))).intValue();
                if (totalDelay >= 15) {
                    break schedule;
                }
            }
            int i1 = stateIndex + 77;
            stateCounter = i1 % 128;
            if (i1 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // The hint appears after the total delay divided by 2.5 and truncated to whole seconds.
        // For example, 15 gives 6 and 20 gives 8.
        hintTimerSubscription = Observable.timer((int) (totalDelay / 2.5), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            int i2 = stateIndex + 69;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            view.showCaptureHint();
            int i4 = stateIndex + 87;
            stateCounter = i4 % 128;
            int i5 = i4 % 2;
        }, BaseValidationPresenter::onTimerError);
    }

    public void stopAuxAutoShutterTimer() {
        int i = stateCounter + 49;
        stateIndex = i % 128;
        int i1 = i % 2;
        // The field is nulled after disposal, so repeated calls, as from onPause and
        // startCaptureTimer, do nothing further.
        Disposable timer = this.captureTimerSubscription;
        if (timer != null) {
            timer.dispose();
            this.captureTimerSubscription = null;
            int i2 = stateIndex + 33;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        int i2 = stateCounter + 93;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private void stopHintTimer() {
        // The field is not cleared here, so a later call disposes the same subscription again.
        // Disposing an already disposed RxJava Disposable has no effect.
        Disposable timer = this.hintTimerSubscription;
        if (timer != null) {
            int i = stateCounter + 79;
            stateIndex = i % 128;
            int i1 = i % 2;
            timer.dispose();
        }
        int i = stateCounter + 7;
        stateIndex = i % 128;
        int i1 = i % 2;
    }

    public void stopAutoShutterTimer() {
        int i = stateCounter + 85;
        stateIndex = i % 128;
        int i1 = i % 2;
        // The hint is cancelled together with the shutter timer, so a hint never shows after the
        // shutter timer is gone.
        this.stopHintTimer();
        Disposable timer = this.shutterTimerSubscription;
        // Nulling the field after dispose makes this method safe to call repeatedly, for example
        // from both onPause and startShutterTimer.
        if (timer != null) {
            int i2 = stateCounter + 123;
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                timer.dispose();
                this.shutterTimerSubscription = null;
                int i3 = 65 / 0;
            } else {
                timer.dispose();
                this.shutterTimerSubscription = null;
            }
            int i3 = stateIndex + 79;
            stateCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    @Override
    public void userSelectedManualCapture() {
        int i = stateIndex + 55;
        stateCounter = i % 128;
        AbstractCollection items;
        Object decoded;
        if (i % 2 == 0) {
            items = this.delayedIntroScreenItems;
            int i1 = 46 >> TextUtils.indexOf("", "");
            char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 38);
            int i2 = 25867 / View.getDefaultSize(0, 0);
            Object[] os = new Object[1];
            decodeString(i1, c, i2, os);
            decoded = os[0];
        } else {
            items = this.delayedIntroScreenItems;
            int i1 = 8 - TextUtils.indexOf("", "");
            char c = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            int i2 = 197 - View.getDefaultSize(0, 0);
            Object[] os = new Object[1];
            decodeString(i1, c, i2, os);
            decoded = os[0];
        }
        // The decoded value is interned before it is stored in the list.
        items.add(((String) decoded).intern());
        autoShutterTimerElapsed();
        int i1 = stateIndex + 119;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public void autoShutterTimerElapsed() {
        int i = stateIndex + 93;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            // Both branches enter manual capture mode and notify the view. They differ only in
            // whether auto capture is left enabled afterwards.
            manualCaptureMode = true;
            setIdAutoCaptureEnabled(true);
            view.enteredManualCaptureMode();
            dispatch(new Object[]{this}, 297900676, -297900671, System.identityHashCode(this));
        } else {
            manualCaptureMode = true;
            setIdAutoCaptureEnabled(false);
            view.enteredManualCaptureMode();
            dispatch(new Object[]{this}, 297900676, -297900671, System.identityHashCode(this));
        }
    }

    public void subscribeToPictures() {
        int i = stateIndex + 83;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            // Existing glare subscriptions are cleared before subscribing again, so calling this
            // twice does not deliver each frame or result twice.
            glareDisposables.clear();
            // Frames are subscribed before validation results, the same order used on both parity
            // branches.
            subscribeToCapturedFrames();
            subscribeToValidationResults();
            int i1 = stateIndex + 29;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        glareDisposables.clear();
        subscribeToCapturedFrames();
        subscribeToValidationResults();
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public ValidationPhase getValidationPhase() {
        int i = stateCounter;
        int i1 = i + 47;
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        ValidationPhase phase = this.validationPhase;
        int i3 = i + 43;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return phase;
    }

    @Override
    public ValidationState getCurrentValidationState() {
        int i = stateIndex + 121;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        ValidationState state = this.validationState;
        int i3 = i1 + 59;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return state;
    }

    @Override
    public IdCategory getIdCategory() {
        int i = stateIndex + 47;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 == 0) {
            throw null;
        }
        IdCategory category = this.idCategory;
        i1 += 47;
        stateIndex = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return category;
    }

    @Override
    public IdScan.IdType getIdType() {
        int i = stateIndex + 117;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        IdScan.IdType type = this.idType;
        int i3 = i1 + 67;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        return type;
    }
}
