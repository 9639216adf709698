/*
 * Supplies the VideoSelfieContract.View for injection by asking a VideoSelfiePresenterModule for
 * it. get runs getView, which passes the held module to the static provideVideoSelfieView. That
 * method calls the module's own provideVideoSelfieView and rejects a null result. create only
 * wraps the constructor, and the static counter and parity fields are shared by every factory
 * instance.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory implements Factory<VideoSelfieContract.View> {
    // Counters stepped on every call.
    private static int counter;
    private static int parity = 1;
    /**
     * Kept for the factory's life; every get call asks it again, so whether the same view comes
     * back each time is up to the module.
     */
    private final VideoSelfiePresenterModule module;

    public VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        this.module = videoSelfiePresenterModule;
    }

    @Override
    public final VideoSelfieContract.View get() {
        int i = parity + 119;
        counter = i % 128;
        VideoSelfieContract.View view;
        if (i % 2 != 0) {
            view = getView();
            int length = 94 / 0;
        } else {
            view = getView();
        }
        return view;
    }

    public final VideoSelfieContract.View getView() {
        int i = counter + 33;
        parity = i % 128;
        int i2 = i % 2;
        // The instance method only forwards the stored module; the static method below does the
        // work.
        VideoSelfieContract.View view = provideVideoSelfieView(this.module);
        int i3 = parity + 99;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return view;
    }

    public static VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory create(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory videoSelfiePresenterModule_ProvideVideoSelfieViewFactory = new VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(videoSelfiePresenterModule);
        int i = counter + 49;
        parity = i % 128;
        int i2 = i % 2;
        return videoSelfiePresenterModule_ProvideVideoSelfieViewFactory;
    }

    public static VideoSelfieContract.View provideVideoSelfieView(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        int i = counter + 39;
        parity = i % 128;
        int i2 = i % 2;
        // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns
        // null, so a null view never reaches the caller.
        VideoSelfieContract.View provideVideoSelfieView = Preconditions.checkNotNullFromProvides(videoSelfiePresenterModule.provideVideoSelfieView());
        int i3 = parity + 85;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return provideVideoSelfieView;
    }
}
