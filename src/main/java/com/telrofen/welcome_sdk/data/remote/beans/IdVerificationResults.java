package com.telrofen.welcome_sdk.data.remote.beans;

import androidx.core.util.Pair;

import org.json.JSONObject;

import java.util.Map;

/**
 * ID verification section of the onboarding results.
 */
public class IdVerificationResults extends BaseResults {
    private final Map<String, Pair<String, ResultsStatus>> photoSecurityAndQuality;
    private final Map<String, Pair<String, ResultsStatus>> idSpecific;

    /**
     * Both maps are read from the same section object the base constructor reads.
     */
    private IdVerificationResults(JSONObject json) {
        super(json);
        this.photoSecurityAndQuality = statusMap(json, "photoSecurityAndQuality");
        this.idSpecific = statusMap(json, "idSpecific");
    }

    public static IdVerificationResults parse(JSONObject json) {
        return new IdVerificationResults(json);
    }

    public Map<String, Pair<String, ResultsStatus>> getPhotoSecurityAndQualityMap() {
        return photoSecurityAndQuality;
    }

    public Map<String, Pair<String, ResultsStatus>> getIdSpecificMap() {
        return idSpecific;
    }

    /** Whether the ID needs a manual review. */
    public boolean isManualCheckNeeded() {
        // Only MANUAL gives true; any other overall status, null included, gives false.
        return getOverallStatus() == ResultsStatus.MANUAL;
    }
}
