package com.telrofen.welcome_sdk.data.remote.beans;

import org.json.JSONObject;

/**
 * Face recognition section of the onboarding results.
 */
public class FacialRecognitionResults extends BaseResults {
    private final boolean existingUser;

    private FacialRecognitionResults(JSONObject json) {
        super(json);
        // optBoolean gives false when existingUser is missing.
        this.existingUser = json.optBoolean("existingUser");
    }

    public static FacialRecognitionResults parse(JSONObject json) {
        return new FacialRecognitionResults(json);
    }

    /** Whether the face belongs to a customer that was already enrolled. */
    public boolean isExistingUser() {
        return existingUser;
    }

    public boolean getOverallStatusIsPositive() {
        // A missing overall status falls back to FAIL before the check.
        return getOverallStatus().isPositive();
    }
}
