/*
 * Dagger module that hands out the VideoRecordingContract.View passed to its constructor, so the
 * view can be injected into objects such as the presenter built by
 * VideoRecordingPresenter_Factory.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.Provides;

@dagger.Module
public class VideoRecordingPresenterModule {
    // Branch-state counters; their parity selects the guard branch below.
    private static int counter = 0;
    private static int toggle = 1;
    /**
     * Stored as given; a null here is not rejected until the generated factory checks the returned
     * value.
     */
    private final VideoRecordingContract.View mView;

    public VideoRecordingPresenterModule(VideoRecordingContract.View view) {
        this.mView = view;
    }

    @Provides
    VideoRecordingContract.View providesVideoSelfieView() {
        int i = counter + 93;
        int i1 = toggle = i % 128;
        int i2 = i % 2;
        VideoRecordingContract.View view = this.mView;
        int i3 = i1 + 99;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return view;
    }
}
