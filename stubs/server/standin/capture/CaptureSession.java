package standin.capture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onboarding session of the capture stand-in: everything the SDK sent under the tokens the
 * server issued for it, and what the server worked out from that. The server changes it only
 * while holding its lock; the getters are for tests and for the server.
 */
public final class CaptureSession {

    /** A one-time code sent over a channel, with the attempts left to enter it. */
    static final class Otp {
        final String code;
        final String to;
        final long expiresAt;
        int attemptsLeft;

        Otp(String code, String to, long expiresAt, int attemptsLeft) {
            this.code = code;
            this.to = to;
            this.expiresAt = expiresAt;
            this.attemptsLeft = attemptsLeft;
        }
    }

    /** A file the SDK uploaded: an added document, or a PUT to an upload address the server gave. */
    public static final class StoredFile {
        public final String id;
        public final String kind;
        public final String type;
        public final String format;
        public final byte[] bytes;
        boolean signed;

        StoredFile(String id, String kind, String type, String format, byte[] bytes) {
            this.id = id;
            this.kind = kind;
            this.type = type;
            this.format = format;
            this.bytes = bytes;
        }

        public boolean isSigned() {
            return signed;
        }
    }

    final String interviewId;
    final String interviewCode;
    final long createdAt;
    final List<String> tokens = new ArrayList<>();

    String externalId;
    String externalCustomerId;
    String internalId;
    JSONObject metadata;

    String name;
    String email;
    String phone;
    boolean phoneVerified;
    boolean emailVerified;
    final Map<String, Otp> otps = new LinkedHashMap<>();

    JSONObject geolocation;

    byte[] selfie;
    ImageCheck selfieCheck;
    byte[] idFront;
    ImageCheck idFrontCheck;
    byte[] idBack;
    ImageCheck idBackCheck;
    boolean idProcessed;
    JSONObject ocrData;
    JSONObject nfcData;
    String qrCodeText;
    String curp;
    JSONObject curpData;

    Double faceMatchScore;
    String faceMatchError;
    String existingInterviewId;

    Integer governmentValidationCode;

    final Map<String, JSONObject> offeredConsents = new LinkedHashMap<>();
    final Map<String, Boolean> consents = new LinkedHashMap<>();
    JSONObject userConsent;

    byte[] signature;
    final List<StoredFile> files = new ArrayList<>();
    final Map<String, String> pendingUploads = new LinkedHashMap<>();

    String generatedInterviewCode;
    boolean interviewCodeVerified;

    List<String> flowTypes;
    String flowId;

    boolean approved;
    String customerUuid;
    String customerToken;
    boolean finished;

    final List<JSONObject> events = new ArrayList<>();
    final Map<String, JSONObject> livenessStats = new LinkedHashMap<>();

    CaptureSession(String interviewId, String interviewCode, long createdAt) {
        this.interviewId = interviewId;
        this.interviewCode = interviewCode;
        this.createdAt = createdAt;
    }

    public synchronized String getInterviewId() {
        return interviewId;
    }

    public synchronized List<String> getTokens() {
        return Collections.unmodifiableList(new ArrayList<>(tokens));
    }

    public synchronized String getExternalId() {
        return externalId;
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized String getEmail() {
        return email;
    }

    public synchronized String getPhone() {
        return phone;
    }

    public synchronized boolean isPhoneVerified() {
        return phoneVerified;
    }

    public synchronized boolean isEmailVerified() {
        return emailVerified;
    }

    /** Face-match score (0..1) the server computed, or null. */
    public synchronized Double getFaceMatchScore() {
        return faceMatchScore;
    }

    /** Why the last face match could not be computed, or null. */
    public synchronized String getFaceMatchError() {
        return faceMatchError;
    }

    public synchronized boolean isApproved() {
        return approved;
    }

    public synchronized List<StoredFile> getFiles() {
        return Collections.unmodifiableList(new ArrayList<>(files));
    }

    public synchronized Map<String, Boolean> getConsents() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(consents));
    }

    /** Everything the session holds, as JSON (images and files by size only). */
    public synchronized JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("interviewId", interviewId);
            json.put("interviewCode", interviewCode);
            json.put("createdAt", createdAt);
            json.put("tokens", new JSONArray(tokens));
            json.putOpt("externalId", externalId);
            json.putOpt("externalCustomerId", externalCustomerId);
            json.putOpt("internalId", internalId);
            json.putOpt("metadata", metadata);
            json.putOpt("name", name);
            json.putOpt("email", email);
            json.put("emailVerified", emailVerified);
            json.putOpt("phone", phone);
            json.put("phoneVerified", phoneVerified);
            json.putOpt("geolocation", geolocation);
            json.putOpt("selfieBytes", selfie != null ? selfie.length : null);
            json.putOpt("idFrontBytes", idFront != null ? idFront.length : null);
            json.putOpt("idBackBytes", idBack != null ? idBack.length : null);
            json.put("idProcessed", idProcessed);
            json.putOpt("ocrData", ocrData);
            json.putOpt("nfcData", nfcData);
            json.putOpt("qrCodeText", qrCodeText);
            json.putOpt("curp", curp);
            json.putOpt("faceMatchScore", faceMatchScore);
            json.putOpt("faceMatchError", faceMatchError);
            json.putOpt("existingInterviewId", existingInterviewId);
            json.putOpt("governmentValidationCode", governmentValidationCode);
            json.put("consents", new JSONObject(consents));
            json.putOpt("userConsent", userConsent);
            json.putOpt("signatureBytes", signature != null ? signature.length : null);
            JSONArray fileList = new JSONArray();
            for (StoredFile file : files) {
                fileList.put(new JSONObject().put("id", file.id).put("kind", file.kind).putOpt("type", file.type)
                        .putOpt("format", file.format).put("bytes", file.bytes.length).put("signed", file.signed));
            }
            json.put("files", fileList);
            json.putOpt("flowTypes", flowTypes != null ? new JSONArray(flowTypes) : null);
            json.putOpt("flowId", flowId);
            json.put("approved", approved);
            json.putOpt("customerUuid", customerUuid);
            json.put("finished", finished);
            json.put("events", events.size());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
