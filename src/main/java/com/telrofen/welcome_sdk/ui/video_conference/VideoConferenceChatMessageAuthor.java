package com.telrofen.welcome_sdk.ui.video_conference;

/**
 * Who wrote a chat message of the video conference.
 */
public enum VideoConferenceChatMessageAuthor {
    /**
     * The person using the app.
     */
    USER,
    /**
     * The person on the other end of the call.
     */
    INTERVIEWER
}
