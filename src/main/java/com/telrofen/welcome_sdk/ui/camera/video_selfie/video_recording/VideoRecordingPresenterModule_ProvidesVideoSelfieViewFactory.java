/*
 * Wraps a VideoRecordingPresenterModule as a Provider of its view. get() goes through provideView
 * to the static providesVideoSelfieView. That method calls the module's @Provides method and
 * checks that the result is not null before returning it. Nothing is cached, so each get() asks
 * the module again, although the module returns the same stored view each time.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory implements Factory {
    // Branch-state counters; their parity selects the guard branches below.
    private static int counter = 0;
    private static int toggle = 1;
    /**
     * Fixed at construction; its stored view is what every call returns.
     */
    private final VideoRecordingPresenterModule module;

    public VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(VideoRecordingPresenterModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = counter + 125;
        toggle = i % 128;
        int i2 = i % 2;
        // get() returns Object because the class implements the raw Factory type, so callers must
        // cast to VideoRecordingContract.View.
        VideoRecordingContract.View provideView = provideView();
        int i3 = counter + 41;
        toggle = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return provideView;
    }

    public final VideoRecordingContract.View provideView() {
        int i = counter + 65;
        toggle = i % 128;
        VideoRecordingContract.View providesVideoSelfieView;
        if (i % 2 == 0) {
            providesVideoSelfieView = providesVideoSelfieView(this.module);
            int i2 = 92 / 0;
        } else {
            providesVideoSelfieView = providesVideoSelfieView(this.module);
        }
        int i3 = toggle + 31;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return providesVideoSelfieView;
    }

    /**
     * Builds a new factory on every call; no factory instance is shared between calls.
     */
    public static VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory create(VideoRecordingPresenterModule videoRecordingPresenterModule) {
        VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory videoRecordingPresenterModule_ProvidesVideoSelfieViewFactory = new VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(videoRecordingPresenterModule);
        int i = counter + 3;
        toggle = i % 128;
        if (i % 2 == 0) {
            int i2 = 43 / 0;
        }
        return videoRecordingPresenterModule_ProvidesVideoSelfieViewFactory;
    }

    public static VideoRecordingContract.View providesVideoSelfieView(VideoRecordingPresenterModule videoRecordingPresenterModule) {
        int i = toggle + 125;
        counter = i % 128;
        int i1 = i % 2;
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // module built with a null view fails here instead of passing null on to the presenter.
        VideoRecordingContract.View view = Preconditions.checkNotNullFromProvides(videoRecordingPresenterModule.providesVideoSelfieView());
        if (i1 != 0) {
            throw null;
        }
        int i2 = toggle + 57;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return view;
    }
}
