/*
 * Builds VideoSelfiePresenter objects for injection. get calls createPresenter, which pulls a view
 * from the view provider and hands it to the static newInstance, where the presenter is
 * constructed with that view. Each get therefore makes a new presenter and asks the provider for a
 * view once. create only wraps the constructor.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoSelfiePresenter_Factory implements Factory<VideoSelfiePresenter> {
    // Counters stepped on every call.
    private static int parity = 1;
    private static int counter;
    /**
     * Queried on every createPresenter call, not at construction, so a provider failure shows up
     * only when a presenter is requested.
     */
    private final Provider<VideoSelfieContract.View> viewProvider;

    @Override
    public final VideoSelfiePresenter get() {
        int i = parity + 27;
        counter = i % 128;
        int length = i % 2;
        VideoSelfiePresenter createPresenter = createPresenter();
        int i2 = parity + 117;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return createPresenter;
    }

    public VideoSelfiePresenter_Factory(Provider<VideoSelfieContract.View> provider) {
        this.viewProvider = provider;
    }

    public final VideoSelfiePresenter createPresenter() {
        int i = parity + 61;
        counter = i % 128;
        int length = i % 2;
        VideoSelfiePresenter newInstance = newInstance(this.viewProvider.get());
        int i2 = counter + 121;
        parity = i2 % 128;
        int i3 = i2 % 2;
        return newInstance;
    }

    public static VideoSelfiePresenter_Factory create(Provider<VideoSelfieContract.View> provider) {
        VideoSelfiePresenter_Factory videoSelfiePresenter_Factory = new VideoSelfiePresenter_Factory(provider);
        int i = parity + 23;
        counter = i % 128;
        int i2 = i % 2;
        return videoSelfiePresenter_Factory;
    }

    /**
     * Static so a presenter can be built from a view directly, without going through the provider.
     */
    public static VideoSelfiePresenter newInstance(VideoSelfieContract.View view) {
        VideoSelfiePresenter videoSelfiePresenter = new VideoSelfiePresenter(view);
        int i = counter + 115;
        parity = i % 128;
        int i2 = i % 2;
        return videoSelfiePresenter;
    }
}
