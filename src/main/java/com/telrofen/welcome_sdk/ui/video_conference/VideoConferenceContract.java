package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.View;

import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * What the video conference screen offers its presenter.
 */
public interface VideoConferenceContract {

    /**
     * The presenter ends the screen only through onVideoConferenceEnded; the activity publishes
     * the result and finishes.
     */
    interface View extends BaseView {
        /** The interviewer joined: the waiting spinner goes. */
        void hideLoadingSpinner();

        /** Shows the user's own camera. */
        void showMyVideo(android.view.View publisherView);

        /** Shows the interviewer's video. */
        void showInterviewerVideo(android.view.View subscriberView);

        /** Both videos are set up. */
        void onVideoConferenceSet();

        /** The call ended, normally or with an error. */
        void onVideoConferenceEnded(VideoConferenceResult result);
    }
}
