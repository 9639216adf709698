/*
 * Dagger module that supplies the VideoConferenceContract.View passed to its constructor.
 * provideVideoConferenceView returns that same instance on every call, while advancing two static
 * counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.Provides;

/**
 * Dagger module that provides the video conference view.
 */
@dagger.Module
public class VideoConferencePresenterModule {
    private static int cursor;
    private static int nextCursor = 1;
    private final VideoConferenceContract.View mView;

    public VideoConferencePresenterModule(VideoConferenceContract.View view) {
        mView = view;
    }

    @Provides
    VideoConferenceContract.View provideVideoConferenceView() {
        int step = cursor + 111;
        int next = nextCursor = step % 128;
        int parity = step % 2;
        VideoConferenceContract.View view = mView;
        int followingStep = next + 27;
        cursor = followingStep % 128;
        int followingParity = followingStep % 2;
        return view;
    }
}
