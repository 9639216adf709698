/*
 * Builds VideoRecordingPresenter instances from five providers: the repository, an Observable of
 * IdCaptureKitAndroid, the selfie face detector, the contract view and the RecogManager. get()
 * delegates to createPresenter, which asks each provider for a value and passes the results to the
 * static newInstance. newInstance then calls the presenter constructor. Nothing is cached, so each
 * get() yields a new presenter and calls get() once on each of the five providers.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoRecordingPresenter_Factory implements Factory {
    // Branch-state counters; their parity selects the guard branches below.
    private static int counter = 0;
    private static int toggle = 1;
    private final Provider<RecogManager> recogManagerProvider;
    private final Provider<IncodeWelcomeRepository> repositoryProvider;
    /**
     * The Observable is passed to the presenter as an object; this factory never subscribes to it.
     */
    private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;
    private final Provider<IncodeSelfieFaceDetector> selfieFaceDetectorProvider;
    private final Provider<VideoRecordingContract.View> viewProvider;

    /**
     * Parameters follow the presenter constructor's order (repository, observable, detector, view,
     * manager), while the fields are declared in a different order, so match them by name when
     * editing.
     */
    public VideoRecordingPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<Observable<IdCaptureKitAndroid>> provider2, Provider<IncodeSelfieFaceDetector> provider3, Provider<VideoRecordingContract.View> provider4, Provider<RecogManager> provider5) {
        this.repositoryProvider = provider;
        this.idCaptureKitAndroidObservableProvider = provider2;
        this.selfieFaceDetectorProvider = provider3;
        this.viewProvider = provider4;
        this.recogManagerProvider = provider5;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = counter + 95;
        toggle = i % 128;
        if (i % 2 == 0) {
            createPresenter();
            ((Object) null).hashCode();
            throw null;
        }
        VideoRecordingPresenter createPresenter2 = createPresenter();
        int i2 = counter + 17;
        toggle = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return createPresenter2;
    }

    public final VideoRecordingPresenter createPresenter() {
        int i = toggle + 51;
        counter = i % 128;
        int i2 = i % 2;
        // Arguments are evaluated left to right, so the providers are called in constructor order
        // and all five run before the presenter is built. If any provider throws, no presenter is
        // created, and providers later in the list are not called.
        VideoRecordingPresenter videoRecordingPresenter = newInstance(this.repositoryProvider.get(), this.idCaptureKitAndroidObservableProvider.get(), this.selfieFaceDetectorProvider.get(), this.viewProvider.get(), this.recogManagerProvider.get());
        int i3 = counter + 101;
        toggle = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return videoRecordingPresenter;
    }

    /**
     * Takes the providers in the same order as the constructor and returns a new factory each
     * time.
     */
    public static VideoRecordingPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<Observable<IdCaptureKitAndroid>> provider2, Provider<IncodeSelfieFaceDetector> provider3, Provider<VideoRecordingContract.View> provider4, Provider<RecogManager> provider5) {
        VideoRecordingPresenter_Factory videoRecordingPresenter_Factory = new VideoRecordingPresenter_Factory(provider, provider2, provider3, provider4, provider5);
        int i = counter + 3;
        toggle = i % 128;
        int i2 = i % 2;
        return videoRecordingPresenter_Factory;
    }

    /**
     * Static, so a presenter can be built from ready values without a factory; the arguments go to
     * the constructor unchanged and in the same order.
     */
    public static VideoRecordingPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable, IncodeSelfieFaceDetector incodeSelfieFaceDetector, VideoRecordingContract.View view, RecogManager recogManager) {
        VideoRecordingPresenter videoRecordingPresenter = new VideoRecordingPresenter(incodeWelcomeRepository, idCaptureKitAndroidObservable, incodeSelfieFaceDetector, view, recogManager);
        int i = toggle + 87;
        counter = i % 128;
        int i2 = i % 2;
        return videoRecordingPresenter;
    }
}
