package standin.verification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The configuration of the verification backend stand-in, read from a JSON file (by default
 * {@code stubs/server/standin/verification/verification-flow.json}, see {@link #DEFAULT_FILE}):
 * the clients it issues tokens to, the flows it holds (what joinRoom.completed carries, the inputs
 * a verification accepts), the countries it lists, and the limits of its checks.
 */
public final class StandinConfig {

    /**
     * The configuration file, relative to the project's directory (where Maven runs).
     */
    public static final String DEFAULT_FILE = "stubs/server/standin/verification/verification-flow.json";

    /**
     * System property naming another configuration file.
     */
    public static final String CONFIG_PROPERTY = "standin.verification.config";

    final JSONObject root;

    private StandinConfig(JSONObject root) {
        this.root = root;
        for (String flowId : flowIds()) {
            Flow flow = flow(flowId);
            if (flow.flow == null) throw new IllegalArgumentException("flow " + flowId + " has no 'flow' object");
        }
    }

    /**
     * The file named by {@link #CONFIG_PROPERTY}, else {@link #DEFAULT_FILE}.
     */
    public static StandinConfig load() throws IOException {
        String file = System.getProperty(CONFIG_PROPERTY);
        return load(Paths.get(file != null ? file : DEFAULT_FILE));
    }

    public static StandinConfig load(Path file) throws IOException {
        return parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    public static StandinConfig parse(String json) {
        try {
            return new StandinConfig(new JSONObject(json));
        } catch (JSONException e) {
            throw new IllegalArgumentException("not a stand-in configuration: " + e.getMessage(), e);
        }
    }

    long tokenLifetimeSeconds() {
        return root.optLong("tokenLifetimeSeconds", 3600);
    }

    long processingDelayMillis() {
        return root.optLong("processingDelayMillis", 30);
    }

    /**
     * The country requests from this machine are taken to come from (for the IP restrictions).
     */
    String connectionCountry() {
        return root.optString("connectionCountry", "");
    }

    /**
     * The client with [clientId], or null.
     */
    JSONObject client(String clientId) throws JSONException {
        JSONArray clients = root.optJSONArray("clients");
        if (clients == null || clientId == null) return null;
        for (int i = 0; i < clients.length(); i++) {
            JSONObject client = clients.getJSONObject(i);
            if (clientId.equals(client.optString("clientId"))) return client;
        }
        return null;
    }

    List<String> flowIds() {
        JSONObject flows = root.optJSONObject("flows");
        List<String> ids = new ArrayList<>();
        if (flows != null) {
            for (java.util.Iterator<String> it = flows.keys(); it.hasNext(); ) ids.add(it.next());
        }
        return ids;
    }

    /**
     * The flow with [flowId], or null.
     */
    Flow flow(String flowId) {
        JSONObject flows = root.optJSONObject("flows");
        JSONObject flow = flows == null || flowId == null ? null : flows.optJSONObject(flowId);
        return flow == null ? null : new Flow(flowId, flow);
    }

    JSONArray countries() {
        JSONArray countries = root.optJSONArray("countries");
        return countries != null ? countries : new JSONArray();
    }

    /**
     * The listed country with [code], or null.
     */
    JSONObject country(String code) throws JSONException {
        JSONArray countries = countries();
        for (int i = 0; i < countries.length(); i++) {
            JSONObject country = countries.getJSONObject(i);
            if (country.optString("code").equals(code)) return country;
        }
        return null;
    }

    JSONObject section(String name) {
        JSONObject section = root.optJSONObject(name);
        return section != null ? section : new JSONObject();
    }

    /**
     * How many pages (1 or 2) a document of [documentType] has; a custom document's config says it.
     */
    int pagesOf(Flow flow, String documentType) throws JSONException {
        JSONObject custom = flow.customDocument(documentType);
        if (custom != null) return custom.optInt("pages", 1);
        return section("documents").optJSONObject("pages") != null
            ? section("documents").getJSONObject("pages").optInt(documentType, 1)
            : 1;
    }

    /**
     * One flow of the configuration.
     */
    static final class Flow {
        final String id;
        final JSONObject entry;
        final JSONObject flow;

        Flow(String id, JSONObject entry) {
            this.id = id;
            this.entry = entry;
            this.flow = entry.optJSONObject("flow");
        }

        /**
         * The inputs a verification of this flow accepts, by id, each with its options
         * (e.g. "optional").
         */
        Map<String, JSONObject> inputs() throws JSONException {
            Map<String, JSONObject> inputs = new LinkedHashMap<>();
            JSONArray list = entry.optJSONArray("inputs");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject input = list.getJSONObject(i);
                    inputs.put(input.getString("id"), input);
                }
            }
            return inputs;
        }

        /**
         * The document groups (one list of document types per document step).
         */
        List<List<String>> documentGroups() throws JSONException {
            List<List<String>> groups = new ArrayList<>();
            JSONArray steps = flow.optJSONArray("verificationSteps");
            if (steps == null) return groups;
            for (int i = 0; i < steps.length(); i++) {
                JSONArray step = steps.getJSONArray(i);
                List<String> group = new ArrayList<>();
                for (int j = 0; j < step.length(); j++) group.add(step.getString(j));
                groups.add(group);
            }
            return groups;
        }

        JSONObject customDocument(String documentType) {
            JSONObject custom = flow.optJSONObject("customDocumentConfig");
            return custom == null || documentType == null ? null : custom.optJSONObject(documentType);
        }

        JSONObject patterns() {
            JSONObject patterns = flow.optJSONObject("verificationPatterns");
            return patterns != null ? patterns : new JSONObject();
        }

        List<String> supportedCountries() throws JSONException {
            List<String> codes = new ArrayList<>();
            JSONArray list = flow.optJSONArray("supportedCountries");
            if (list != null) for (int i = 0; i < list.length(); i++) codes.add(list.getString(i));
            return codes;
        }

        JSONObject section(String name) {
            JSONObject section = entry.optJSONObject(name);
            return section != null ? section : new JSONObject();
        }

        JSONArray array(String name) {
            JSONArray array = entry.optJSONArray(name);
            return array != null ? array : new JSONArray();
        }

        /**
         * A file the flow serves at [path] (a JSON document or text), or null.
         */
        Object file(String path) {
            JSONObject files = entry.optJSONObject("files");
            return files == null ? null : files.opt(path);
        }
    }
}
