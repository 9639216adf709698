package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import org.json.JSONObject;

/**
 * Liveness section of the onboarding results.
 */
public class LivenessCheckResults extends BaseResults {
    private final Pair<String, ResultsStatus> livenessScore;
    private final Pair<String, ResultsStatus> photoQuality;

    /**
     * Both pairs come from the section object the base constructor reads, each as text with its
     * status.
     */
    private LivenessCheckResults(JSONObject json) {
        super(json);
        this.livenessScore = status(json, "livenessScore");
        this.photoQuality = status(json, "photoQuality");
    }

    public static LivenessCheckResults parse(JSONObject json) {
        return new LivenessCheckResults(json);
    }

    public Pair<String, ResultsStatus> getLivenessScore() {
        return livenessScore;
    }

    public Pair<String, ResultsStatus> getPhotoQuality() {
        return photoQuality;
    }
}
