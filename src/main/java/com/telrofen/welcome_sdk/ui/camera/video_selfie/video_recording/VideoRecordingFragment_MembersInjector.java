/*
 * Sets the presenter field of a VideoRecordingFragment from a Provider held by the injector. The
 * untyped injectMembers casts its argument and passes it to the typed overload. That overload asks
 * the provider for a presenter on every call and hands it to the static injectPresenter, which
 * does the field assignment. The static counter and toggle fields are shared by all instances and
 * rewritten on each call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecordingFragment_MembersInjector implements MembersInjector {
    // Branch-state counters; their parity selects the guard branches below.
    private static int counter = 0;
    private static int toggle = 1;
    /**
     * Source of presenters; get() is called once per injection, so whether fragments share one
     * presenter depends on this provider.
     */
    private final Provider<VideoRecordingPresenter> presenterProvider;

    @Override // dagger.MembersInjector
    public final void injectMembers(Object o) {
        int i = counter + 9;
        toggle = i % 128;
        int i2 = i % 2;
        // An argument that is not a VideoRecordingFragment fails here with ClassCastException
        // before any field is touched.
        injectMembers((VideoRecordingFragment) o);
        int i3 = counter + 27;
        toggle = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public VideoRecordingFragment_MembersInjector(Provider<VideoRecordingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VideoRecordingFragment> create(Provider<VideoRecordingPresenter> presenterProvider) {
        VideoRecordingFragment_MembersInjector videoRecordingFragment_MembersInjector = new VideoRecordingFragment_MembersInjector(presenterProvider);
        int i = toggle + 93;
        counter = i % 128;
        int i2 = i % 2;
        return videoRecordingFragment_MembersInjector;
    }

    public final void injectMembers(VideoRecordingFragment videoRecordingFragment) {
        int i = counter + 89;
        toggle = i % 128;
        int i2 = i % 2;
        // The provider runs before injectPresenter, so if get() throws, the fragment's presenter
        // field is left unchanged.
        injectPresenter(videoRecordingFragment, this.presenterProvider.get());
        int i3 = toggle + 61;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 3 / 0;
        }
    }

    /**
     * Static, so the assignment can be done with ready values and no injector instance.
     */
    public static void injectPresenter(VideoRecordingFragment videoRecordingFragment, VideoRecordingPresenter videoRecordingPresenter) {
        int i = counter + 41;
        toggle = i % 128;
        if (i % 2 == 0) {
            videoRecordingFragment.presenter = videoRecordingPresenter;
            throw null;
        }
        videoRecordingFragment.presenter = videoRecordingPresenter;
        int i2 = toggle + 31;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
}
