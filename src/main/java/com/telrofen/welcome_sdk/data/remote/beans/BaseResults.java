package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A section of the onboarding results, with its overall score and status.
 */
public abstract class BaseResults {
    private final Pair<String, ResultsStatus> overall;

    protected BaseResults(JSONObject json) {
        JSONObject overallJson = json.optJSONObject("overall");
        // A missing "overall" entry, or one that is not an object, leaves overall null. The status
        // getters then read FAIL.
        this.overall = overallJson != null ? JSONUtils.parseStatus(overallJson) : null;
    }

    /** The overall score with its status, null when the section has none. */
    public Pair<String, ResultsStatus> getOverallScoreAndResultStatus() {
        return overall;
    }

    public String getOverallScore() {
        return overall != null ? overall.first : null;
    }

    protected ResultsStatus getOverallStatus() {
        // FAIL also covers an unparsed status, so this never returns null to the color and icon
        // getters.
        return overall != null && overall.second != null ? overall.second : ResultsStatus.FAIL;
    }

    public int getOverallStatusColorResId() {
        return getOverallStatus().getColorResId();
    }

    public int getOverallStatusIconResId() {
        return getOverallStatus().getIconResId();
    }

    /** The entry {@code key} of {@code json} read as a score with its status, or null. */
    protected static Pair<String, ResultsStatus> status(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? JSONUtils.parseStatus(value) : null;
    }

    /** Every entry of the object {@code key} of {@code json} read as a score with its status. */
    protected static Map<String, Pair<String, ResultsStatus>> statusMap(JSONObject json, String key) {
        // LinkedHashMap keeps the JSON key order. A missing key gives an empty map, never null.
        Map<String, Pair<String, ResultsStatus>> map = new LinkedHashMap<>();
        JSONObject object = json.optJSONObject(key);
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                JSONObject value = object.optJSONObject(name);
                // Entries whose value is not an object are skipped, not stored as null.
                if (value != null) {
                    map.put(name, JSONUtils.parseStatus(value));
                }
            }
        }
        return map;
    }
}
