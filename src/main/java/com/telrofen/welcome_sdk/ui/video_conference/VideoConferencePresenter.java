package com.telrofen.welcome_sdk.ui.video_conference;

import android.content.Context;

import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Subscriber;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the video call with the interviewer: opens an OpenTok session for the onboarding, publishes
 * the user's camera into it and subscribes to the interviewer's stream once it arrives.
 */
public class VideoConferencePresenter {

    /** The kind of OpenTok session a video conference asks the server for. */
    static final String SESSION_TYPE = "conference";

    final VideoConferenceContract.View view;
    /** The repository of the session; events are sent through it. */
    final IncodeWelcomeRepository repository;
    Session session;
    Publisher publisher;
    Subscriber subscriber;
    boolean connected;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public VideoConferencePresenter(IncodeWelcomeRepository repository, VideoConferenceContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    /**
     * Asks the server for a session and connects to it with the OpenTok key [apiKey].
     */
    public void start(Context context, String apiKey) {
        // The session request runs on the IO scheduler; the Session is built and connected on the
        // main thread. A failed request ends the screen with ERROR and the cause.
        disposables.add(repository.createOpenTokSession(SESSION_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    session = new Session.Builder(context, apiKey, response.getSessionId()).build();
                    session.setSessionListener(new VideoConferencePresenter$1(this, context));
                    session.connect(response.getToken());
                }, error -> view.onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, error))));
    }

    /** Mutes or unmutes the user's microphone. */
    public void setMuted(boolean muted) {
        // Before the publisher exists this does nothing.
        if (publisher != null) {
            publisher.setPublishAudio(!muted);
        }
    }

    /** Sends a chat message to the interviewer. */
    public void sendChatMessage(VideoConferenceChatMessage message) {
        // Without a connected session the message is dropped, though it stays in the activity's
        // list.
        if (session != null && connected) {
            session.sendSignal("chat", message.toMessage());
        }
    }

    /** Leaves the call. */
    public void hangUp() {
        if (session != null) {
            session.disconnect();
        }
        // SUCCESS only if the session was connected; the view is told even when there is no
        // session.
        view.onVideoConferenceEnded(new VideoConferenceResult(connected ? ResultCode.SUCCESS : ResultCode.USER_CANCELLED));
    }

    public void onDestroy() {
        // Clearing first stops a late server response from building a session after the screen is
        // gone.
        disposables.clear();
        if (session != null) {
            session.disconnect();
        }
    }
}
