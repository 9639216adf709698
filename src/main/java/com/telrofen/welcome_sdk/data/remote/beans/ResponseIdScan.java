package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the backend found on an uploaded side of an ID.
 */
public class ResponseIdScan {
    /** Kind of document the side was classified as. */
    public final String classifiedType;
    /** Shadow found on the image; above 1.0 the image is rejected. */
    public final double shadowLevel;

    private final boolean success;
    private final String classification;
    private final int glareScore;
    private final int sharpnessScore;
    private final boolean glareChecked;
    private final boolean readable;
    private final String countryCode;
    private final String issueName;
    private final int issueYear;
    private final boolean skipBackIdCapture;
    private final boolean skipGlareBackId;
    private final BiometricConsentInfo consentInfo;

    public ResponseIdScan(String classifiedType, double shadowLevel, boolean success, String classification,
                          int glareScore, int sharpnessScore, boolean glareChecked, boolean readable,
                          String countryCode, String issueName, int issueYear, boolean skipBackIdCapture,
                          boolean skipGlareBackId, BiometricConsentInfo consentInfo) {
        this.classifiedType = classifiedType;
        this.shadowLevel = shadowLevel;
        this.success = success;
        this.classification = classification;
        this.glareScore = glareScore;
        this.sharpnessScore = sharpnessScore;
        this.glareChecked = glareChecked;
        this.readable = readable;
        this.countryCode = countryCode;
        this.issueName = issueName;
        this.issueYear = issueYear;
        this.skipBackIdCapture = skipBackIdCapture;
        this.skipGlareBackId = skipGlareBackId;
        this.consentInfo = consentInfo;
    }

    public boolean isSuccess() {
        return success;
    }

    /** Why the side was not recognised, or null when it was. */
    public String getClassification() {
        return classification;
    }

    public int getGlareScore() {
        return glareScore;
    }

    public int getSharpnessScore() {
        return sharpnessScore;
    }

    /** Whether the backend already judged the glare, so the SDK must not judge it again. */
    public boolean isGlareChecked() {
        return glareChecked;
    }

    public boolean isReadable() {
        return readable;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public boolean getSkipBackIdCapture() {
        return skipBackIdCapture;
    }

    public BiometricConsentInfo getConsentInfo() {
        return consentInfo;
    }

    /**
     * Reads a value of the response in {@code args[0]}, chosen by the sum of {@code first} and
     * {@code second}: 0 the issue name, 1 the issue year, 2 whether the glare check of the back side
     * is skipped. {@code third} is not used.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        ResponseIdScan response = (ResponseIdScan) args[0];
        // The int sum wraps on overflow. (1, 1) gives the back-side glare flag, and any sum
        // outside 0 to 2 throws IllegalArgumentException.
        switch (first + second) {
            case 0:
                return response.issueName;
            case 1:
                return response.issueYear;
            case 2:
                return response.skipGlareBackId;
            default:
                throw new IllegalArgumentException("Unknown value " + (first + second));
        }
    }

    /**
     * Throws IOException when the body cannot be read, and JSONException when it is not a JSON
     * object.
     */
    public static ResponseIdScan parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // The keys differ from the field names: typeOfId, shadowConfidence, glare, sharpness and
        // readability. Readability defaults to true, so a response without it is not judged
        // unreadable. A missing shadowConfidence gives 0.0, and a missing issueYear gives 0.
        // consentInfo is never null: clientName defaults to an empty string and
        // biometricConsentRequired to false.
        return new ResponseIdScan(
                json.isNull("typeOfId") ? null : json.optString("typeOfId"),
                json.optDouble("shadowConfidence", 0.0),
                json.optBoolean("success"),
                json.isNull("classification") ? null : json.optString("classification", null),
                json.optInt("glare"),
                json.optInt("sharpness"),
                json.optBoolean("glareChecked"),
                json.optBoolean("readability", true),
                json.isNull("countryCode") ? null : json.optString("countryCode", null),
                json.isNull("issueName") ? null : json.optString("issueName", null),
                json.optInt("issueYear"),
                json.optBoolean("skipBackIdCapture"),
                json.optBoolean("skipGlareBackId"),
                new BiometricConsentInfo(json.optString("clientName"), json.optBoolean("biometricConsentRequired")));
    }
}
