package standin.verification;

import org.eclipse.jetty.http.HttpHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The REST routes of the stand-in and the checks it makes on what it receives. Each input a
 * verification receives is answered over the socket: "verification.input.processed" with status
 * 100, then status 200 with the input's data or the error the check found.
 */
final class Inputs {

    static final String DOCUMENT = "document-photo";
    static final String CUSTOM_DOCUMENT = "custom-document-photo";
    static final String SELFIE = "selfie-photo";
    static final String SELFIE_VIDEO = "selfie-video";
    static final String VOICE_VIDEO = "voice-video";
    static final String VIDEO_AGREEMENT = "video-agreement";
    static final String PHONE = "phone-number-with-confirmation-code";
    static final String EMAIL = "email-address-with-confirmation-code";
    static final String SIGNATURE = "electronic-signature-with-full-name";
    static final String DOCUMENT_CONSENTS = "additional-consents";
    static final String LOCATION = "geolocation-data";
    static final String CONNECTION_DATA = "connection-data";
    static final String USER_CONSENT = "user-consent";

    /**
     * The form part that carries the file of each uploaded input.
     */
    private static final Map<String, String> FILE_PART = new HashMap<>();

    static {
        FILE_PART.put(DOCUMENT, "document");
        FILE_PART.put(CUSTOM_DOCUMENT, "document");
        FILE_PART.put(SELFIE, "selfie");
        FILE_PART.put(SELFIE_VIDEO, "video");
        FILE_PART.put(VOICE_VIDEO, "video");
        FILE_PART.put(VIDEO_AGREEMENT, "video");
        FILE_PART.put(SIGNATURE, "signature");
    }

    private static final Pattern EMAIL_ADDRESS = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final VerificationServer server;
    private final StandinConfig config;

    Inputs(VerificationServer server) {
        this.server = server;
        this.config = server.config;
    }

    // ---------------------------------------------------------------- session

    /**
     * {@code POST oauth/token}, form {grant_type=client_credentials, client_id, flowId?}: an access
     * token for the client (and flow) and an id token naming the client's merchant.
     */
    Http.Reply token(Http.Call call) throws Http.Failure, JSONException {
        Map<String, String> form = Http.parseForm(call.text());
        if (!"client_credentials".equals(form.get("grant_type"))) {
            throw new Http.Failure(400, "unsupported_grant_type", "grant_type must be client_credentials");
        }
        JSONObject client = config.client(form.get("client_id"));
        if (client == null) throw new Http.Failure(401, "invalid_client", "unknown client " + form.get("client_id"));
        String flowId = form.get("flowId");
        if (flowId != null && !clientHasFlow(client, flowId)) {
            throw new Http.Failure(404, "flow.not.found", "the client has no flow " + flowId);
        }
        JSONObject merchant = client.optJSONObject("merchant") != null ? client.getJSONObject("merchant") : new JSONObject();
        return Http.Reply.json(200, new JSONObject()
            .put("access_token", server.tokens.accessToken(client.getString("clientId"), flowId))
            .put("id_token", server.tokens.idToken(merchant))
            .put("token_type", "Bearer")
            .put("expires_in", config.tokenLifetimeSeconds()));
    }

    /**
     * {@code POST verifications} (bearer token), JSON {flowId?, identityId?, metadata?, ...}: a new
     * verification of the flow, for the identity given or a new one.
     */
    Http.Reply createVerification(Http.Call call) throws Http.Failure, JSONException {
        JSONObject claims = claims(call);
        JSONObject body = call.json();
        String tokenFlow = str(claims, "flowId");
        String flowId = str(body, "flowId") != null ? str(body, "flowId") : tokenFlow;
        if (flowId == null) throw new Http.Failure(400, "validation.error", "flowId is missing");
        if (tokenFlow != null && !tokenFlow.equals(flowId)) {
            throw new Http.Failure(403, "forbidden", "the token is for flow " + tokenFlow);
        }
        JSONObject client = config.client(claims.optString("sub"));
        if (client == null || !clientHasFlow(client, flowId)) {
            throw new Http.Failure(404, "flow.not.found", "the client has no flow " + flowId);
        }
        StandinConfig.Flow flow = config.flow(flowId);
        String identityId = str(body, "identityId") != null ? str(body, "identityId") : Ids.next("identity");
        String voiceText = "voice+liveness".equals(flow.patterns().optString("biometrics")) ? Ids.digits(6) : null;
        Verification verification = new Verification(
            Ids.next("verification"), identityId, client.getString("clientId"), flow,
            body.optJSONObject("metadata"), voiceText
        );
        server.verifications.put(verification.id, verification);
        JSONObject inputData = new JSONObject().put("consents", flow.array("documentConsents"));
        if (voiceText != null) inputData.put("text", voiceText);
        return Http.Reply.json(201, new JSONObject()
            .put("_id", verification.id)
            .put("identityId", identityId)
            .put("flowId", flowId)
            .put("inputData", inputData));
    }

    /**
     * {@code POST verifications/{id}/signals}: the device signals, kept with the verification.
     */
    Http.Reply signals(Http.Call call, String verificationId) throws Http.Failure, JSONException {
        Verification verification = owned(call, verificationId);
        JSONObject body = call.json();
        if (body.optJSONObject("mobileSignal") == null) {
            throw new Http.Failure(400, "validation.error", "mobileSignal is missing");
        }
        synchronized (verification) {
            verification.signals.add(body);
        }
        return Http.Reply.json(200, new JSONObject());
    }

    // ---------------------------------------------------------------- uploads

    /**
     * {@code POST files}, multipart {verificationId, inputId, documentType?, country?, region?,
     * documentSubtype?, overriddenFields?, pageId?, and the file under the input's part name}.
     */
    Http.Reply upload(Http.Call call) throws Http.Failure, JSONException {
        JSONObject claims = claims(call);
        String boundary = Multipart.boundary(call.header(HttpHeader.CONTENT_TYPE));
        if (boundary == null) throw new Http.Failure(400, "validation.error", "the body is not multipart/form-data");
        Map<String, String> fields = new LinkedHashMap<>();
        Map<String, Multipart.Part> files = new LinkedHashMap<>();
        for (Multipart.Part part : Multipart.parse(call.body, boundary)) {
            if (part.fileName != null || part.contentType != null && !part.contentType.startsWith("text/plain")) {
                files.putIfAbsent(part.name, part);
            } else {
                fields.putIfAbsent(part.name, part.text());
            }
        }
        String verificationId = fields.get("verificationId");
        if (verificationId == null) throw new Http.Failure(400, "validation.error", "verificationId is missing");
        Verification verification = owned(claims, verificationId);
        String inputId = fields.get("inputId");
        if (inputId == null || !FILE_PART.containsKey(inputId) || !verification.flow.inputs().containsKey(inputId)) {
            throw new Http.Failure(400, "input.not.found", "the flow takes no file for input " + inputId);
        }
        Multipart.Part file = files.get(FILE_PART.get(inputId));
        if (file == null) {
            // a field of that name without a file name, e.g. an empty value, is no file either
            String value = fields.get(FILE_PART.get(inputId));
            if (value != null && !value.isEmpty()) file = new Multipart.Part(FILE_PART.get(inputId), null, null, value.getBytes(StandardCharsets.UTF_8));
        }
        byte[] bytes = file == null ? null : file.bytes;
        if (bytes != null && bytes.length == 0) bytes = null;
        long maxBytes = config.section("documents").optLong("maxFileBytes", 15_000_000L);
        if (bytes != null && bytes.length > maxBytes) {
            throw new Http.Failure(413, "413", "the file is larger than " + maxBytes + " bytes");
        }
        String mediaId = bytes == null ? null : store(bytes, file.contentType);
        synchronized (verification) {
            verification.received.add(new JSONObject().put("inputId", inputId).put("fields", new JSONObject(fields))
                .put("file", bytes == null ? JSONObject.NULL : new JSONObject().put("media", mediaId)
                    .put("name", file.fileName).put("contentType", file.contentType).put("bytes", bytes.length)));
            switch (inputId) {
                case DOCUMENT:
                case CUSTOM_DOCUMENT:
                    document(verification, inputId, fields, bytes, mediaId);
                    break;
                case SELFIE:
                    media(verification, SELFIE, bytes, imageSize(bytes) != null, "selfiePhoto.validationError");
                    break;
                case SELFIE_VIDEO:
                    media(verification, SELFIE_VIDEO, bytes, isVideo(bytes), "selfieVideo.conversionFailed");
                    break;
                case VOICE_VIDEO:
                case VIDEO_AGREEMENT:
                    media(verification, inputId, bytes, isVideo(bytes), "validation.error");
                    break;
                case SIGNATURE:
                    signatureImage(verification, bytes, mediaId);
                    break;
                default:
                    throw new Http.Failure(400, "input.not.found", "no upload for " + inputId);
            }
        }
        JSONObject reply = new JSONObject().put("verificationId", verification.id).put("inputId", inputId);
        if (mediaId != null) reply.put("_id", mediaId);
        return Http.Reply.json(202, reply);
    }

    /**
     * A document page: the type picks the first open group that accepts it; the page must be a
     * readable image (or PDF) of a country the flow supports, a back page comes after a front page
     * of a two-sided document and differs from it. The last page completes the group, and asks for
     * the dynamic input review where the flow wants it for the type.
     */
    private void document(Verification v, String inputId, Map<String, String> fields, byte[] bytes, String mediaId)
        throws Http.Failure, JSONException {
        StandinConfig.Flow flow = v.flow;
        String documentType = fields.get("documentType");
        if (documentType == null) throw new Http.Failure(400, "validation.error", "documentType is missing");
        boolean custom = documentType.startsWith("custom-");
        if (custom != inputId.equals(CUSTOM_DOCUMENT)) {
            throw new Http.Failure(400, "documentPhoto.typeMismatch", documentType + " is not a document of input " + inputId);
        }
        Integer group = documentGroup(v, inputId, documentType);
        if (group == null) {
            throw new Http.Failure(400, "documentPhoto.typeMismatch", "the flow takes no " + documentType);
        }
        Verification.InputState state = v.input(inputId, group);
        if (state.isFinal()) {
            reportWithError(v, state, "input.locked", "the document of this group is already done", null);
            return;
        }
        if (bytes == null) {
            fail(v, state, "media.not.found", "the upload has no file", null);
            return;
        }
        int[] size = imageSize(bytes);
        if (size == null && !isPdf(bytes)) {
            fail(v, state, "documentPhoto.noDocument", "the file is not a readable image", null);
            return;
        }
        int minSide = config.section("documents").optInt("minImageSide", 0);
        if (size != null && Math.min(size[0], size[1]) < minSide) {
            fail(v, state, "documentPhoto.smallImageSize", "the image is smaller than " + minSide + " pixels", null);
            return;
        }
        String country = fields.get("country");
        if (!custom && country != null && !countrySupported(flow, country)) {
            fail(v, state, "documentPhoto.countryMismatch", "documents of " + country + " are not taken", null);
            return;
        }
        String page = fields.getOrDefault("pageId", "front");
        int pages = config.pagesOf(flow, documentType);
        if (page.equals("front") || !documentType.equals(state.documentType)) {
            // a front page (or another document) starts the group's document again
            state.pageDigests.clear();
            state.pageMedia.clear();
            state.documentType = documentType;
        }
        if (page.equals("back") && (pages < 2 || !state.pageDigests.containsKey("front"))) {
            fail(v, state, "documentPhoto.sideMismatch", "a back page needs the front page of a two-sided document", null);
            return;
        }
        String digest = sha256(bytes);
        if (page.equals("back") && digest.equals(state.pageDigests.get("front"))) {
            fail(v, state, "documentPhoto.identicalImages", "the back page is the front page again", null);
            return;
        }
        state.country = country;
        state.pageDigests.put(page, digest);
        state.pageMedia.put(page, mediaId);
        boolean complete = state.pageDigests.size() >= pages;
        JSONObject data = documentData(state, fields, complete);
        if (complete) {
            JSONObject dynamic = flow.section("dynamicInput");
            if (contains(dynamic.optJSONArray("documentTypes"), documentType)) {
                state.dynamicInputPending = true;
                data.put("isDynamicInputRequired", true)
                    .put("documentFields", documentFields(dynamic, fields.get("overriddenFields")))
                    .put("images", images(state));
            }
        }
        succeed(v, state, data, complete);
    }

    /**
     * The group of [documentType]: the first group that accepts it and is not done yet, else the
     * first that accepts it; null when none does.
     */
    private Integer documentGroup(Verification v, String inputId, String documentType) throws JSONException {
        List<List<String>> groups = v.flow.documentGroups();
        Integer first = null;
        for (int i = 0; i < groups.size(); i++) {
            if (!groups.get(i).contains(documentType)) continue;
            if (first == null) first = i;
            Verification.InputState state = v.existingInput(inputId, i);
            if (state == null || !state.isFinal()) return i;
        }
        return first;
    }

    private boolean countrySupported(StandinConfig.Flow flow, String code) throws JSONException {
        JSONObject country = config.country(code);
        if (country == null || country.optBoolean("unSupported", false)) return false;
        List<String> supported = flow.supportedCountries();
        return supported.isEmpty() || supported.contains(code);
    }

    private JSONObject documentData(Verification.InputState state, Map<String, String> fields, boolean complete) throws JSONException {
        JSONObject data = new JSONObject()
            .put("inputId", state.id)
            .put("documentType", state.documentType)
            .put("pages", new JSONObject().put("front", state.pageDigests.containsKey("front")))
            .put("isBackPageOptional", false)
            .put("isCompleted", complete)
            .put("isDynamicInputRequired", false);
        if (state.country != null) data.put("countryCode", state.country);
        if (fields != null && fields.get("documentSubtype") != null) data.put("documentSubtype", fields.get("documentSubtype"));
        return data;
    }

    /**
     * The fields to review: those the flow names, with the values the upload's overriddenFields
     * (a JSON object, by field id) gives, else empty.
     */
    private static JSONArray documentFields(JSONObject dynamic, String overriddenFields) throws JSONException {
        JSONObject given = null;
        if (overriddenFields != null) {
            try {
                given = new JSONObject(overriddenFields);
            } catch (org.json.JSONException ignored) {
                given = null;
            }
        }
        JSONArray fields = new JSONArray();
        JSONArray configured = dynamic.optJSONArray("fields");
        if (configured == null) return fields;
        for (int i = 0; i < configured.length(); i++) {
            JSONObject field = new JSONObject(configured.getJSONObject(i).toString());
            Object value = given == null ? null : given.opt(field.getString("id"));
            if (value instanceof JSONObject) value = ((JSONObject) value).opt("value");
            if (value != null && value != JSONObject.NULL) field.put("value", String.valueOf(value));
            fields.put(field);
        }
        return fields;
    }

    private JSONObject images(Verification.InputState state) throws JSONException {
        JSONObject images = new JSONObject();
        String front = state.pageMedia.get("front");
        String back = state.pageMedia.get("back");
        if (front != null) images.put("frontUrl", server.url() + "/media/" + front);
        if (back != null) images.put("backUrl", server.url() + "/media/" + back);
        return images;
    }

    /**
     * A selfie or a video: it must be there and [readable].
     */
    private void media(Verification v, String inputId, byte[] bytes, boolean readable, String unreadableCode) throws JSONException {
        Verification.InputState state = v.input(inputId, null);
        if (state.isFinal()) {
            reportWithError(v, state, "input.locked", "the input is already done", null);
        } else if (bytes == null) {
            fail(v, state, "media.not.found", "the upload has no file", null);
        } else if (!readable) {
            fail(v, state, unreadableCode, "the file can't be read", null);
        } else {
            succeed(v, state, new JSONObject().put("isCompleted", true), true);
        }
    }

    /**
     * The drawn signature: a readable image; it completes the e-signature once the typed one is in.
     */
    private void signatureImage(Verification v, byte[] bytes, String mediaId) throws JSONException {
        Verification.InputState state = v.input(SIGNATURE, null);
        if (state.isFinal()) {
            reportWithError(v, state, "input.locked", "the documents are already signed", null);
        } else if (bytes == null) {
            fail(v, state, "media.not.found", "the upload has no file", null);
        } else if (imageSize(bytes) == null) {
            fail(v, state, "validation.error", "the signature is not a readable image", null);
        } else {
            v.signatureMediaId = mediaId;
            boolean complete = v.eSignature != null;
            succeed(v, state, new JSONObject().put("signature", mediaId).put("isCompleted", complete), complete);
        }
    }

    // ---------------------------------------------------------------- JSON inputs

    /**
     * {@code POST verifications/{id}/inputs/{inputId}}, JSON {inputType?, data}.
     */
    Http.Reply jsonInput(Http.Call call, String verificationId, String inputId) throws Http.Failure, JSONException {
        Verification v = owned(call, verificationId);
        JSONObject body = call.json();
        synchronized (v) {
            v.received.add(new JSONObject().put("inputId", inputId).put("body", body));
            if (inputId.equals(USER_CONSENT)) return userConsent(v, body);
            if (!v.flow.inputs().containsKey(inputId)) {
                throw new Http.Failure(404, "input.not.found", "the flow has no input " + inputId);
            }
            switch (inputId) {
                case DOCUMENT:
                case CUSTOM_DOCUMENT:
                    dynamicInput(v, inputId, body);
                    break;
                case PHONE:
                    phone(v, body.optJSONObject("data"));
                    break;
                case EMAIL:
                    email(v, body.optJSONObject("data"));
                    break;
                case SIGNATURE:
                    eSignature(v, body.optJSONObject("data"));
                    break;
                case DOCUMENT_CONSENTS:
                    documentConsent(v, body.optJSONObject("data"));
                    break;
                case LOCATION:
                    location(v, body);
                    break;
                case CONNECTION_DATA:
                    connection(v);
                    break;
                default:
                    if (FILE_PART.containsKey(inputId)) {
                        throw new Http.Failure(400, "validation.error", inputId + " is uploaded to files");
                    }
                    other(v, inputId, body);
            }
        }
        return Http.Reply.json(202, new JSONObject());
    }

    /**
     * The privacy policy and consent text the user accepted: their ids must be the flow's.
     */
    private Http.Reply userConsent(Verification v, JSONObject body) throws Http.Failure, JSONException {
        JSONObject data = body.optJSONObject("data");
        JSONObject details = v.flow.section("consentDetails");
        if (data == null
            || !details.optString("consentPrivacyPolicyId").equals(str(data, "consentPrivacyPolicyId"))
            || !details.optString("consentTextId").equals(str(data, "consentTextId"))) {
            throw new Http.Failure(400, "validation.error", "the consent is not for the flow's privacy policy and text");
        }
        v.userConsent = new JSONObject(data.toString()).put("acceptedAt", System.currentTimeMillis());
        return Http.Reply.json(200, new JSONObject());
    }

    /**
     * The reviewed fields of a document (or that the user skipped the review): each required field
     * filled, a date in the field's format, a choice among the field's options.
     */
    private void dynamicInput(Verification v, String inputId, JSONObject body) throws Http.Failure, JSONException {
        int group = body.optInt("group", -1);
        Verification.InputState state = v.existingInput(inputId, group);
        if (state == null || !state.completed) {
            throw new Http.Failure(400, "validation.error", "group " + group + " has no processed document to review");
        }
        if (!state.dynamicInputPending) {
            reportWithError(v, state, "input.locked", "the document's fields are already reviewed", null);
            return;
        }
        JSONObject data = body.optJSONObject("data") != null ? body.getJSONObject("data") : new JSONObject();
        if (!data.optBoolean("skipped", false)) {
            JSONObject given = data.optJSONObject("fields") != null ? data.getJSONObject("fields") : new JSONObject();
            JSONArray configured = v.flow.section("dynamicInput").optJSONArray("fields");
            for (int i = 0; configured != null && i < configured.length(); i++) {
                String problem = fieldProblem(configured.getJSONObject(i), given);
                if (problem != null) {
                    fail(v, state, "validation.error", problem, null);
                    return;
                }
            }
        }
        state.dynamicInputPending = false;
        state.dynamicInput = data;
        JSONObject result = documentData(state, null, true);
        succeed(v, state, result, true);
    }

    private static String fieldProblem(JSONObject field, JSONObject given) throws JSONException {
        String id = field.getString("id");
        JSONObject entry = given.optJSONObject(id);
        String value = entry == null ? null : str(entry, "value");
        if (value == null || value.trim().isEmpty()) {
            return field.optBoolean("required", false) ? id + " is required" : null;
        }
        if ("date".equals(field.optString("type")) && field.has("format")) {
            SimpleDateFormat format = new SimpleDateFormat(field.getString("format"));
            format.setLenient(false);
            try {
                format.parse(value);
            } catch (ParseException e) {
                return id + " is not a date of the form " + field.getString("format");
            }
        }
        JSONArray options = field.optJSONArray("options");
        if ("select".equals(field.optString("type")) && options != null) {
            for (int i = 0; i < options.length(); i++) {
                if (value.equals(options.getJSONObject(i).optString("value"))) return null;
            }
            return id + " is not one of its options";
        }
        return null;
    }

    /**
     * The phone: without a code, a number of a listed country (its dialing code, a plausible count
     * of digits) gets a code by "SMS"; with a code, the number must be the one the code went to and
     * the code must match, within the attempts.
     */
    private void phone(Verification v, JSONObject data) throws JSONException {
        Verification.InputState state = v.input(PHONE, null);
        if (state.isFinal()) {
            reportWithError(v, state, "input.locked", "the phone is already verified", null);
            return;
        }
        JSONObject limits = config.section("phone");
        String digits = data == null ? "" : digitsOf(str(data, "phoneNumber"));
        String countryCode = data == null ? null : str(data, "countryCode");
        int dialingCode = data == null ? -1 : data.optInt("dialingCode", -1);
        if (digits.isEmpty() || countryCode == null || dialingCode < 0) {
            fail(v, state, "phoneNumberWithConfirmationCode.notEnoughParams", "phoneNumber, countryCode and dialingCode are needed", null);
            return;
        }
        String number = dialingCode + digits;
        String code = str(data, "confirmationCode");
        if (code == null) {
            JSONObject country = config.country(countryCode);
            if (country == null || country.optInt("dialingCode", -2) != dialingCode
                || digits.length() < limits.optInt("minDigits", 7) || digits.length() > limits.optInt("maxDigits", 12)) {
                fail(v, state, "phoneNumberWithConfirmationCode.invalidPhoneNumber", "+" + number + " is not a phone number of " + countryCode, null);
                return;
            }
            if (v.phoneSends >= limits.optInt("maxSends", 3)) {
                fail(v, state, "phoneNumberWithConfirmationCode.tooManyResends", "no more codes can be sent", null);
                return;
            }
            v.phoneSends++;
            if (!number.equals(v.phoneSentTo)) v.phoneAttempts = 0;
            v.phoneSentTo = number;
            v.phoneCode = Ids.digits(limits.optInt("codeLength", 4));
            server.recordSentCode("sms", number, v.phoneCode, v.id);
            succeed(v, state, new JSONObject().put("phoneNumber", number).put("isCompleted", false), false);
            return;
        }
        int maxAttempts = limits.optInt("maxAttempts", 5);
        if (v.phoneCode == null || !number.equals(v.phoneSentTo)) {
            fail(v, state, "phoneNumberWithConfirmationCode.invalidPhoneNumber", "no code was sent to +" + number, null);
        } else if (v.phoneAttempts >= maxAttempts) {
            fail(v, state, "phoneNumberWithConfirmationCode.tooManyAttempts", "too many wrong codes", 0);
        } else if (!code.equals(v.phoneCode)) {
            v.phoneAttempts++;
            int left = maxAttempts - v.phoneAttempts;
            if (left <= 0) fail(v, state, "phoneNumberWithConfirmationCode.tooManyAttempts", "too many wrong codes", 0);
            else fail(v, state, "phoneNumberWithConfirmationCode.wrongConfirmationCode", "the code does not match", left);
        } else {
            succeed(v, state, new JSONObject().put("phoneNumber", number).put("isCompleted", true), true);
        }
    }

    /**
     * The e-mail: without a code, a well-formed address gets a code by "mail" (within the sends
     * and the wait between them); with a code, it must be the one sent to that address.
     */
    private void email(Verification v, JSONObject data) throws JSONException {
        Verification.InputState state = v.input(EMAIL, null);
        if (state.isFinal()) {
            reportWithError(v, state, "input.locked", "the e-mail address is already verified", null);
            return;
        }
        JSONObject limits = config.section("email");
        String address = data == null ? null : str(data, "emailAddress");
        if (address == null || !EMAIL_ADDRESS.matcher(address.trim()).matches()) {
            fail(v, state, "emailAddressWithConfirmationCode.invalidEmail", "not an e-mail address: " + address, null);
            return;
        }
        address = address.trim().toLowerCase(java.util.Locale.ROOT);
        String code = str(data, "confirmationCode");
        if (code == null) {
            long cooldown = limits.optLong("resendCooldownSeconds", 0) * 1000;
            if (v.emailSends >= limits.optInt("maxSends", 3)) {
                fail(v, state, "emailAddressWithConfirmationCode.tooManyResends", "no more codes can be sent", null);
                return;
            }
            if (v.emailSentTo != null && System.currentTimeMillis() - v.emailSentAt < cooldown) {
                fail(v, state, "emailAddressWithConfirmationCode.resendLocked", "wait before asking for another code", null);
                return;
            }
            v.emailSends++;
            if (!address.equals(v.emailSentTo)) v.emailAttempts = 0;
            v.emailSentTo = address;
            v.emailSentAt = System.currentTimeMillis();
            v.emailCode = Ids.digits(limits.optInt("codeLength", 6));
            server.recordSentCode("email", address, v.emailCode, v.id);
            succeed(v, state, new JSONObject().put("emailAddress", address).put("isCompleted", false), false);
            return;
        }
        int maxAttempts = limits.optInt("maxAttempts", 5);
        if (v.emailAttempts >= maxAttempts) {
            fail(v, state, "emailAddressWithConfirmationCode.tooManyAttempts", "too many wrong codes", 0);
        } else if (v.emailCode == null || !address.equals(v.emailSentTo) || !code.trim().equals(v.emailCode)) {
            v.emailAttempts++;
            int left = maxAttempts - v.emailAttempts;
            if (left <= 0) fail(v, state, "emailAddressWithConfirmationCode.tooManyAttempts", "too many wrong codes", 0);
            else fail(v, state, "emailAddressWithConfirmationCode.wrongConfirmationCode", "the code does not match", left);
        } else {
            succeed(v, state, new JSONObject().put("emailAddress", address).put("isCompleted", true), true);
        }
    }

    /**
     * The typed signature: a full name, and a read time for every document the flow has signed;
     * it completes the e-signature unless a drawn signature is still due.
     */
    private void eSignature(Verification v, JSONObject data) throws JSONException {
        Verification.InputState state = v.input(SIGNATURE, null);
        if (state.isFinal()) {
            reportWithError(v, state, "input.locked", "the documents are already signed", null);
            return;
        }
        JSONObject eSign = v.flow.flow.optJSONObject("electronicSignature");
        String fullName = data == null ? null : str(data, "fullName");
        if (fullName == null || fullName.trim().isEmpty()) {
            fail(v, state, "validation.error", "fullName is missing", null);
            return;
        }
        List<String> read = new ArrayList<>();
        JSONArray details = data.optJSONArray("readDetails");
        for (int i = 0; details != null && i < details.length(); i++) {
            JSONObject detail = details.getJSONObject(i);
            if (str(detail, "readAt") != null) read.add(str(detail, "documentId"));
        }
        JSONArray order = eSign == null ? null : eSign.getJSONObject("templates").optJSONArray("order");
        for (int i = 0; order != null && i < order.length(); i++) {
            if (!read.contains(order.getString(i))) {
                fail(v, state, "validation.error", "document " + order.getString(i) + " was not read", null);
                return;
            }
        }
        v.eSignature = new JSONObject(data.toString());
        boolean drawnNeeded = eSign != null && eSign.optBoolean("isTouchSignRequired", false);
        boolean complete = !drawnNeeded || v.signatureMediaId != null;
        succeed(v, state, new JSONObject().put("fullName", fullName).put("isCompleted", complete), complete);
    }

    /**
     * The consent to a document step's checks: a step the verification was given, signed.
     */
    private void documentConsent(Verification v, JSONObject data) throws Http.Failure, JSONException {
        JSONArray consents = v.flow.array("documentConsents");
        String stepId = data == null ? null : str(data, "stepId");
        boolean known = false;
        for (int i = 0; i < consents.length(); i++) {
            if (consents.getJSONObject(i).optString("stepId").equals(stepId)) known = true;
        }
        if (!known) throw new Http.Failure(400, "validation.error", "no document consent " + stepId);
        if (!data.optBoolean("isConsentSigned", false)) {
            throw new Http.Failure(400, "validation.error", "the consent is not signed");
        }
        Verification.InputState state = v.input(DOCUMENT_CONSENTS, null);
        succeed(v, state, new JSONObject(data.toString()).put("isCompleted", true), true);
    }

    /**
     * The location: coordinates in range, or none (a skipped step) where the flow does not demand
     * the location.
     */
    private void location(Verification v, JSONObject body) throws JSONException {
        Verification.InputState state = v.input(LOCATION, null);
        if (state.isFinal()) {
            reportWithError(v, state, "input.locked", "the location is already in", null);
            return;
        }
        JSONObject metadata = v.flow.flow.optJSONObject("locationIntelligenceFlowMetadata");
        boolean mandatory = metadata != null && metadata.optBoolean("mandatory", false);
        boolean hasLat = body.has("lat") && !body.isNull("lat");
        boolean hasLong = body.has("long") && !body.isNull("long");
        if (!hasLat || !hasLong) {
            if (mandatory) {
                fail(v, state, "validation.error", "the flow needs the location", null);
            } else {
                state.skipped = true;
                succeed(v, state, new JSONObject().put("skipped", true), false);
            }
            return;
        }
        double lat = body.getDouble("lat");
        double lon = body.getDouble("long");
        if (lat < -90 || lat > 90 || lon < -180 || lon > 180) {
            fail(v, state, "validation.error", "the coordinates are out of range", null);
            return;
        }
        succeed(v, state, new JSONObject().put("lat", lat).put("long", lon)
            .put("accuracy", body.optDouble("accuracy", 0)).put("isCompleted", true), true);
    }

    /**
     * The connection: the country this machine stands in (connectionCountry) must be one the
     * flow's IP restrictions allow.
     */
    private void connection(Verification v) throws JSONException {
        Verification.InputState state = v.input(CONNECTION_DATA, null);
        String country = config.connectionCountry();
        JSONObject ipValidation = v.flow.flow.optJSONObject("ipValidation");
        JSONArray allowed = ipValidation == null ? null : ipValidation.optJSONArray("allowedRegions");
        boolean permitted = allowed == null || allowed.length() == 0;
        for (int i = 0; allowed != null && i < allowed.length(); i++) {
            if (allowed.getJSONObject(i).optString("country").equals(country)) permitted = true;
        }
        if (!permitted) {
            fail(v, state, "connectionData.restricted", "connections from " + country + " are not allowed", null);
        } else {
            succeed(v, state, new JSONObject().put("countryCode", country).put("isCompleted", true), true);
        }
    }

    /**
     * Any other input of the flow (e.g. a web step's): its data is kept and it is done.
     */
    private void other(Verification v, String inputId, JSONObject body) throws JSONException {
        Verification.InputState state = v.input(inputId, null);
        if (state.isFinal()) {
            reportWithError(v, state, "input.locked", "the input is already done", null);
            return;
        }
        JSONObject data = body.optJSONObject("data") != null ? new JSONObject(body.getJSONObject("data").toString()) : new JSONObject();
        succeed(v, state, data.put("isCompleted", true), true);
    }

    // ---------------------------------------------------------------- skip

    /**
     * {@code POST verifications/{id}/inputs/{inputId}/skip}, JSON {group?, omit?}: an optional
     * input (a document group by its index) is left out.
     */
    Http.Reply skip(Http.Call call, String verificationId, String inputId) throws Http.Failure, JSONException {
        Verification v = owned(call, verificationId);
        JSONObject body = call.json();
        if (!v.flow.inputs().containsKey(inputId)) {
            throw new Http.Failure(404, "input.not.found", "the flow has no input " + inputId);
        }
        boolean document = inputId.equals(DOCUMENT) || inputId.equals(CUSTOM_DOCUMENT);
        Integer group = body.has("group") && !body.isNull("group") ? Integer.valueOf(body.getInt("group")) : document ? Integer.valueOf(0) : null;
        if (document && (group < 0 || group >= v.flow.documentGroups().size())) {
            throw new Http.Failure(400, "validation.error", "the flow has no document group " + group);
        }
        synchronized (v) {
            v.received.add(new JSONObject().put("inputId", inputId).put("skip", body));
            Verification.InputState state = v.input(inputId, group);
            if (state.skipped) {
                reportWithError(v, state, "input.skipped", "the input is already skipped", null);
            } else if (state.isFinal()) {
                reportWithError(v, state, "input.locked", "the input is already done", null);
            } else if (!isOptional(v, inputId)) {
                fail(v, state, "validation.error", inputId + " can't be skipped", null);
            } else {
                state.skipped = true;
                succeed(v, state, new JSONObject().put("skipped", true).put("omitted", body.optBoolean("omit", false)), false);
            }
        }
        return Http.Reply.json(202, new JSONObject());
    }

    // ---------------------------------------------------------------- files

    /**
     * {@code GET i18n/dynamic-input/{lang}.json}: the labels of the review fields in a language.
     */
    Http.Reply dynamicInputLabels(String file) throws Http.Failure, JSONException {
        String lang = file.endsWith(".json") ? file.substring(0, file.length() - 5) : file;
        for (String flowId : config.flowIds()) {
            JSONObject labels = config.flow(flowId).section("dynamicInput").optJSONObject("labels");
            if (labels != null && labels.optJSONObject(lang) != null) return Http.Reply.json(200, labels.getJSONObject(lang));
        }
        throw new Http.Failure(404, "not.found", "no labels in " + lang);
    }

    /**
     * A file a flow names at [path]: one of its "files" (JSON, HTML, SVG, ...), or the PDF of a
     * document to sign (made here, one page with the document's id).
     */
    Http.Reply flowFile(String path) throws JSONException {
        for (String flowId : config.flowIds()) {
            StandinConfig.Flow flow = config.flow(flowId);
            Object file = flow.file(path);
            if (file instanceof JSONObject || file instanceof JSONArray) return Http.Reply.json(200, file);
            if (file instanceof String) {
                return new Http.Reply(200, contentType(path), ((String) file).getBytes(StandardCharsets.UTF_8));
            }
            JSONObject eSign = flow.flow.optJSONObject("electronicSignature");
            JSONArray list = eSign == null ? null : eSign.getJSONObject("templates").optJSONArray("list");
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject document = list.getJSONObject(i);
                if (path.equals(document.getJSONObject("originalDocument").optString("publicUrl"))) {
                    return new Http.Reply(200, "application/pdf", Pdf.onePage(document.getString("id")));
                }
            }
        }
        return null;
    }

    private static String contentType(String path) {
        if (path.endsWith(".json")) return "application/json; charset=utf-8";
        if (path.endsWith(".svg")) return "image/svg+xml";
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "text/html; charset=utf-8";
    }

    // ---------------------------------------------------------------- outcomes

    Boolean isOptional(Verification v, String inputId) throws JSONException {
        JSONObject input = v.flow.inputs().get(inputId);
        return input != null && input.optBoolean("optional", false);
    }

    private void succeed(Verification v, Verification.InputState state, JSONObject data, boolean completed) throws JSONException {
        state.status = 200;
        state.error = null;
        state.data = data;
        state.completed = completed;
        server.reportProcessed(v.id, state.toPayload(isOptional(v, state.id)));
    }

    private void fail(Verification v, Verification.InputState state, String code, String text, Integer attemptsLeft) throws JSONException {
        state.status = 200;
        state.error = error(v, state, code, text, attemptsLeft);
        server.reportProcessed(v.id, state.toPayload(isOptional(v, state.id)));
    }

    /**
     * Reports [state] with an error, leaving the input as it stands (locked, already skipped).
     */
    private void reportWithError(Verification v, Verification.InputState state, String code, String text, Integer attemptsLeft) throws JSONException {
        JSONObject payload = state.toPayload(isOptional(v, state.id));
        payload.put("status", 200).put("error", error(v, state, code, text, attemptsLeft));
        server.reportProcessed(v.id, payload);
    }

    private JSONObject error(Verification v, Verification.InputState state, String code, String text, Integer attemptsLeft) throws JSONException {
        JSONObject details = new JSONObject().put("text", text);
        if (attemptsLeft != null) details.put("attemptsLeft", attemptsLeft.intValue());
        return new JSONObject().put("code", code).put("optional", isOptional(v, state.id)).put("details", details);
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject claims(Http.Call call) throws Http.Failure, JSONException {
        JSONObject claims = server.tokens.verify(call.bearer());
        if (claims == null) throw new Http.Failure(401, "unauthorized", "no valid access token");
        return claims;
    }

    private Verification owned(Http.Call call, String verificationId) throws Http.Failure, JSONException {
        return owned(claims(call), verificationId);
    }

    /**
     * The verification [verificationId] of the token's client.
     */
    private Verification owned(JSONObject claims, String verificationId) throws Http.Failure {
        Verification verification = server.verifications.get(verificationId);
        if (verification == null) throw new Http.Failure(404, "verification.not.found", "no verification " + verificationId);
        if (!verification.clientId.equals(claims.optString("sub"))) {
            throw new Http.Failure(403, "forbidden", "the verification is not the client's");
        }
        return verification;
    }

    private static boolean clientHasFlow(JSONObject client, String flowId) {
        return contains(client.optJSONArray("flows"), flowId);
    }

    private String store(byte[] bytes, String contentType) {
        String id = Ids.next("media");
        server.media.put(id, new VerificationServer.Media(bytes, contentType != null ? contentType : "application/octet-stream"));
        return id;
    }

    /**
     * The value of [key] when it is there and not null.
     */
    static String str(JSONObject json, String key) throws JSONException {
        if (json == null || !json.has(key) || json.isNull(key)) return null;
        return String.valueOf(json.get(key));
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optString(i).equals(value)) return true;
        }
        return false;
    }

    private static String digitsOf(String text) {
        return text == null ? "" : text.replaceAll("[^0-9]", "");
    }

    /**
     * Width and height of an image ImageIO reads (JPEG, PNG, BMP, GIF), or null.
     */
    static int[] imageSize(byte[] bytes) {
        if (bytes == null) return null;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            return image == null ? null : new int[]{image.getWidth(), image.getHeight()};
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    static boolean isPdf(byte[] bytes) {
        return bytes != null && bytes.length > 5 && new String(bytes, 0, 5, StandardCharsets.ISO_8859_1).equals("%PDF-");
    }

    /**
     * An MP4/3GP/QuickTime ("ftyp" box first) or WebM/Matroska (EBML header) file.
     */
    static boolean isVideo(byte[] bytes) {
        if (bytes == null || bytes.length < 12) return false;
        boolean isoMedia = new String(bytes, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp");
        boolean ebml = (bytes[0] & 0xff) == 0x1a && (bytes[1] & 0xff) == 0x45 && (bytes[2] & 0xff) == 0xdf && (bytes[3] & 0xff) == 0xa3;
        return isoMedia || ebml;
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
