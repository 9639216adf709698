/*
 * Writes a presenter into a VideoSelfieActivity. The injectMembers(Object) overload casts its
 * argument and hands it to the typed overload. That overload fetches one presenter from the
 * provider and passes both to the static injectPresenter, which does the field write. create
 * builds an injector around a provider. counter and parity are static, so every injector instance
 * steps the same pair.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on a VideoSelfieActivity by writing its presenter field.
 */
public final class VideoSelfieActivity_MembersInjector implements MembersInjector {
    // Counters stepped on every call.
    private static int counter;
    private static int parity = 1;
    /**
     * Asked once per injectMembers call; the injector holds no presenter of its own.
     */
    private final Provider<VideoSelfiePresenter> presenterProvider;

    @Override
    public final void injectMembers(Object videoSelfieActivity) {
        int i = counter + 77;
        parity = i % 128;
        int i2 = i % 2;
        // Passing anything other than a VideoSelfieActivity fails here with ClassCastException.
        injectMembers((VideoSelfieActivity) videoSelfieActivity);
        int i3 = parity + 121;
        counter = i3 % 128;
        int i4 = i3 % 2;
    }

    public VideoSelfieActivity_MembersInjector(Provider<VideoSelfiePresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector<VideoSelfieActivity> create(Provider<VideoSelfiePresenter> provider) {
        VideoSelfieActivity_MembersInjector videoSelfieActivity_MembersInjector = new VideoSelfieActivity_MembersInjector(provider);
        // parity starts at 1, so the first call gives i = 12 and leaves counter at 12.
        int i = parity + 11;
        counter = i % 128;
        if (i % 2 != 0) {
            int length = 90 / 0;
        }
        return videoSelfieActivity_MembersInjector;
    }

    public final void injectMembers(VideoSelfieActivity videoSelfieActivity) {
        int i = counter + 99;
        parity = i % 128;
        if (i % 2 == 0) {
            injectPresenter(videoSelfieActivity, this.presenterProvider.get());
            int length = 9 / 0;
        } else {
            injectPresenter(videoSelfieActivity, this.presenterProvider.get());
        }
    }

    /**
     * Static, so the field can be set without an injector or a provider.
     */
    public static void injectPresenter(VideoSelfieActivity videoSelfieActivity, VideoSelfiePresenter videoSelfiePresenter) {
        int i = parity + 29;
        counter = i % 128;
        if (i % 2 != 0) {
            videoSelfieActivity.presenter = videoSelfiePresenter;
            int length = 43 / 0;
        } else {
            videoSelfieActivity.presenter = videoSelfiePresenter;
        }
        int i2 = counter + 53;
        parity = i2 % 128;
        int i3 = i2 % 2;
    }
}
