package com.telrofen.welcome_sdk.commons.utils;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Conversions of JSON values to plain Java values.
 */
public class JSONUtils {

    private JSONUtils() {
    }

    /** The object as a map; nested objects become maps, arrays lists, null values null. */
    public static Map<String, Object> toMap(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        // A null object gives an empty map, not null.
        if (json == null) {
            return map;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    private static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(toValue(array.opt(i)));
        }
        return list;
    }

    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        } else if (value instanceof JSONArray) {
            return toList((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    /**
     * The value and the status of a result entry: its "value" text and its "status" (ok, fail or
     * manual; anything else needs a manual check).
     */
    public static Pair<String, ResultsStatus> parseStatus(JSONObject json) {
        // A missing value gives null. The status is upper-cased with the US locale, so "fail"
        // becomes "FAIL" even where the default locale would turn it into "FAİL".
        String value = json.optString("value", null);
        String status = json.optString("status", "").toUpperCase(Locale.US);
        ResultsStatus resultsStatus;
        if (status.equals(ResultsStatus.OK.name())) {
            resultsStatus = ResultsStatus.OK;
        } else if (status.equals(ResultsStatus.FAIL.name())) {
            resultsStatus = ResultsStatus.FAIL;
        } else {
            // A missing or unknown status lands here.
            resultsStatus = ResultsStatus.MANUAL;
        }
        return new Pair<>(value, resultsStatus);
    }
}
