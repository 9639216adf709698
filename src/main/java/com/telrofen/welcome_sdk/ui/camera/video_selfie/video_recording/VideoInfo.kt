package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

/**
 * How the video selfie is recorded: [secondsForVideoStep] is the length of a step's video, and
 * each step is to be watched through [timesToView] times.
 */
data class VideoInfo(val secondsForVideoStep: Int, val timesToView: Int = 1)
