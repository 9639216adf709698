package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import org.json.JSONObject;

import java.util.Map;

/**
 * Government validation section of the onboarding results.
 */
public class GovernmentValidationResults extends BaseResults {
    private final Pair<String, Pair<String, ResultsStatus>> status;
    private final Pair<String, ResultsStatus> recognitionConfidence;
    private final Map<String, Pair<String, ResultsStatus>> ocrValidation;

    /**
     * Every field is read from the same section object the base class reads.
     */
    private GovernmentValidationResults(JSONObject json) {
        super(json);
        JSONObject statusJson = json.optJSONObject("status");
        // status is null when the JSON has no "status" object. Its name comes from that object,
        // but the code and status pair is read from the outer section by the base helper.
        this.status = statusJson != null
                ? new Pair<>(statusJson.optString("name"), status(json, "status"))
                : null;
        this.recognitionConfidence = status(json, "recognitionConfidence");
        this.ocrValidation = statusMap(json, "ocrValidation");
    }

    public static GovernmentValidationResults parse(JSONObject json) {
        return new GovernmentValidationResults(json);
    }

    /**
     * The validation status: its name, and its code (a number, as text) with the status. Codes 2
     * to 5 mean the validation is still being synchronised.
     */
    public Pair<String, Pair<String, ResultsStatus>> getStatus() {
        return status;
    }

    public Pair<String, ResultsStatus> getRecognitionConfidence() {
        return recognitionConfidence;
    }

    public Map<String, Pair<String, ResultsStatus>> getOcrValidationMap() {
        return ocrValidation;
    }
}
