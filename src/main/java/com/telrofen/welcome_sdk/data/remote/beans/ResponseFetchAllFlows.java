/*
 * Turns a response body holding a JSON array into a list of Flow objects. Only elements for which
 * Flow.parseFlowOrNull returns non-null are kept. If the array is malformed, the JSONException is
 * logged and the flows parsed so far are returned instead of an error.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Deprecated
public class ResponseFetchAllFlows {

    private final List<Flow> flows;

    private ResponseFetchAllFlows(List<Flow> flows) {
        this.flows = flows;
    }

    public final List<Flow> getFlows() {
        return flows;
    }

    public static ResponseFetchAllFlows parse(ResponseBody body) throws IOException {
        String s = body.string();
        List<Flow> flows = new ArrayList<>();
        try {
            // Parsing stops at the first JSON error, and every flow added before it stays in the
            // result.
            JSONArray jArray = new JSONArray(s);
            for (int i = 0; i < jArray.length(); i++) {
                // Each element is cast straight to JSONObject before parseFlowOrNull sees it.
                Flow flow = Flow.parseFlowOrNull((JSONObject) jArray.get(i));
                if (flow != null) {
                    flows.add(flow);
                }
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
        return new ResponseFetchAllFlows(flows);
    }
}
