package standin.verification;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One verification the stand-in created: its ids, its flow, and the state of each of its inputs
 * (one per input id, and one per document group for the document inputs), with what it received.
 */
public final class Verification {

    public final String id;
    public final String identityId;
    public final String clientId;
    final StandinConfig.Flow flow;
    final JSONObject metadata;
    /**
     * The digits the user reads aloud in voice liveness (null in flows without it).
     */
    final String voiceText;

    final Map<String, InputState> inputs = new LinkedHashMap<>();
    final List<JSONObject> received = new ArrayList<>();
    final List<JSONObject> signals = new ArrayList<>();
    JSONObject userConsent;

    // phone: the number a code was last sent to (dialing code + digits), the code, sends and wrong tries
    String phoneSentTo;
    String phoneCode;
    int phoneSends;
    int phoneAttempts;

    // e-mail: the same
    String emailSentTo;
    String emailCode;
    int emailSends;
    int emailAttempts;
    long emailSentAt;

    // e-signature: the typed signature and the drawn one
    JSONObject eSignature;
    String signatureMediaId;

    Verification(String id, String identityId, String clientId, StandinConfig.Flow flow, JSONObject metadata, String voiceText) {
        this.id = id;
        this.identityId = identityId;
        this.clientId = clientId;
        this.flow = flow;
        this.metadata = metadata;
        this.voiceText = voiceText;
    }

    public String flowId() {
        return flow.id;
    }

    /**
     * The state of [inputId] (and document [group]), made on first use.
     */
    synchronized InputState input(String inputId, Integer group) {
        return inputs.computeIfAbsent(key(inputId, group), k -> new InputState(inputId, group));
    }

    synchronized InputState existingInput(String inputId, Integer group) {
        return inputs.get(key(inputId, group));
    }

    private static String key(String inputId, Integer group) {
        return group == null ? inputId : inputId + "#" + group;
    }

    /**
     * What this verification has received and how each input stands, for tests to read.
     */
    public synchronized JSONObject snapshot() {
        return Unchecked.json(() -> {
            JSONArray inputList = new JSONArray();
            for (InputState input : inputs.values()) inputList.put(input.snapshot());
            JSONObject snapshot = new JSONObject()
                .put("id", id)
                .put("identityId", identityId)
                .put("clientId", clientId)
                .put("flowId", flow.id)
                .put("inputs", inputList)
                .put("received", new JSONArray(received))
                .put("signals", new JSONArray(signals));
            if (metadata != null) snapshot.put("metadata", metadata);
            if (userConsent != null) snapshot.put("userConsent", userConsent);
            if (voiceText != null) snapshot.put("voiceText", voiceText);
            return snapshot;
        });
    }

    /**
     * One input (a document input per group): its last outcome and, for documents, the pages
     * received.
     */
    static final class InputState {
        final String id;
        final Integer group;
        /**
         * 0 before anything was received, 100 while processing, 200 once processed.
         */
        int status;
        boolean completed;
        boolean skipped;
        JSONObject data;
        JSONObject error;

        // documents
        String documentType;
        String country;
        final Map<String, String> pageDigests = new LinkedHashMap<>();
        final Map<String, String> pageMedia = new LinkedHashMap<>();
        boolean dynamicInputPending;
        JSONObject dynamicInput;

        InputState(String id, Integer group) {
            this.id = id;
            this.group = group;
        }

        /**
         * Done for good: completed or skipped.
         */
        boolean isFinal() {
            return (completed && !dynamicInputPending) || skipped;
        }

        /**
         * The input as "verification.input.processed" and "joinRoom.completed" report it.
         */
        JSONObject toPayload(Boolean optional) throws JSONException {
            JSONObject payload = new JSONObject().put("id", id).put("status", status);
            if (group != null) payload.put("group", group.intValue());
            if (optional != null) payload.put("optional", optional.booleanValue());
            if (data != null) payload.put("data", data);
            if (error != null) payload.put("error", error);
            return payload;
        }

        JSONObject snapshot() throws JSONException {
            JSONObject snapshot = toPayload(null).put("completed", completed).put("skipped", skipped);
            if (documentType != null) snapshot.put("documentType", documentType);
            if (country != null) snapshot.put("country", country);
            if (!pageMedia.isEmpty()) snapshot.put("pages", new JSONObject(pageMedia));
            if (dynamicInput != null) snapshot.put("dynamicInput", dynamicInput);
            return snapshot;
        }
    }
}
