package standin.capture;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands for the capture SDK's backend: the REST API that its Retrofit services
 * ({@code SmileToOnboardService}, {@code NetworkService}, {@code VideoConferenceService},
 * {@code QueueService}) call. A small working server on 127.0.0.1 only, on a free port unless
 * told one; the SDK reaches it through its API URL setting ({@code Constants.apiUrl}, or the
 * system property {@code com.telrofen.welcome_sdk.apiUrl}) set to {@link #apiUrl()}.
 *
 * <p>It keeps each onboarding session's data under the tokens it issued (header
 * {@value #TOKEN_HEADER}), sends one-time codes to an outbox and checks them, judges uploaded
 * images by what it can measure on them ({@link ImageCheck}), and computes results, face match,
 * approval and the other process steps from what the session received.
 *
 * <p>JSON keys: where the SDK's code names a key in plain text, the server uses that key. Where the
 * SDK hides a key (decrypt routines over emptied tables), the server cannot know it: responses use
 * the field names of the SDK's response classes, and requests are read under the parameter names
 * of the {@code RemoteDataSource} method that builds them. Paths the SDK hides (the ID uploads,
 * processing the ID, reading and adding OCR data) are served under names taken from the service
 * methods that call them: {@code omni/add/front-id}, {@code omni/add/back-id},
 * {@code omni/process/id}, {@code omni/get/ocr-data}, {@code omni/add/ocr-data}.
 */
public final class CaptureServer {

    /** Header that carries the session token on almost every call. */
    public static final String TOKEN_HEADER = "X-Incode-Hardware-Id";
    /** How long a one-time code stays valid. */
    public static final long OTP_LIFETIME_MS = 5 * 60 * 1000L;
    /** Wrong entries a one-time code survives. */
    public static final int OTP_ATTEMPTS = 3;
    /** Face-match score from which the face match passes. */
    public static final double FACE_MATCH_THRESHOLD = 0.5;
    /** Similarity from which two selfies count as the same person (existing customer, antifraud). */
    public static final double SAME_FACE_THRESHOLD = 0.97;

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9]{7,15}$");
    private static final Pattern CURP = Pattern.compile(
            "^[A-Z][AEIOUX][A-Z]{2}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])[HMX]"
                    + "(AS|BC|BS|CC|CL|CM|CS|CH|DF|DG|GT|GR|HG|JC|MC|MN|MS|NT|NL|OC|PL|QT|QR|SP|SL|SR|TC|TS|TL|VZ|YN|ZS|NE)"
                    + "[B-DF-HJ-NP-TV-Z]{3}[A-Z\\d]\\d$");
    private static final String CURP_ALPHABET = "0123456789ABCDEFGHIJKLMN\u00d1OPQRSTUVWXYZ";

    /** A message the server sent (a one-time code by SMS or email): its outbox. */
    public static final class Message {
        public final String interviewId;
        public final String channel;
        public final String to;
        public final String text;
        public final String code;
        public final long sentAt;

        Message(String interviewId, String channel, String to, String text, String code, long sentAt) {
            this.interviewId = interviewId;
            this.channel = channel;
            this.to = to;
            this.text = text;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    /** An answer other than 2xx: HTTP status, error code and message. */
    private static final class Failure extends RuntimeException {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A non-JSON answer (a downloaded file). */
    private static final class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** One request as the handlers see it. */
    private static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final HttpExchange exchange;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            String rawPath = exchange.getRequestURI().getRawPath();
            String decoded = URLDecoder.decode(rawPath, StandardCharsets.UTF_8);
            while (decoded.startsWith("/")) {
                decoded = decoded.substring(1);
            }
            while (decoded.endsWith("/")) {
                decoded = decoded.substring(0, decoded.length() - 1);
            }
            this.path = decoded;
            this.query = parseQuery(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.body = in.readAllBytes();
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        boolean hasBody() {
            return body.length > 0;
        }

        /** The body as a JSON object; an empty body is an empty object. */
        JSONObject json() {
            if (body.length == 0) {
                return new JSONObject();
            }
            try {
                return new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new Failure(400, "INVALID_JSON", "The body is not a JSON object");
            }
        }

        private static Map<String, String> parseQuery(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return map;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final String apiUrl;
    private final Set<String> apiKeys;
    private final Map<String, CaptureSession> sessionsById = new ConcurrentHashMap<>();
    private final Map<String, CaptureSession> sessionsByToken = new ConcurrentHashMap<>();
    private final Map<String, CaptureSession> sessionsByUpload = new ConcurrentHashMap<>();
    private final Map<String, CaptureSession> sessionsByLivenessStat = new ConcurrentHashMap<>();
    private final List<Message> outbox = new CopyOnWriteArrayList<>();
    private final List<String> conferenceQueue = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private CaptureServer(int port, Collection<String> apiKeys) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        this.http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        AtomicInteger threads = new AtomicInteger();
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "capture-standin-" + threads.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        });
        this.http.setExecutor(executor);
        this.http.createContext("/", this::handle);
        this.apiUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.apiKeys = Collections.unmodifiableSet(new HashSet<>(apiKeys));
    }

    /** Starts a server on a free port of 127.0.0.1 that accepts no API key. */
    public static CaptureServer start() throws IOException {
        return start(0, Collections.emptySet());
    }

    /**
     * Starts a server on {@code port} of 127.0.0.1 (0: a free port). {@code apiKeys} are the keys
     * its client check ({@code GET health}) accepts; the server holds none of its own.
     */
    public static CaptureServer start(int port, Collection<String> apiKeys) throws IOException {
        CaptureServer server = new CaptureServer(port, apiKeys);
        server.http.start();
        return server;
    }

    /** Stops the server at once. */
    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the SDK's API URL setting, with a trailing slash. */
    public String apiUrl() {
        return apiUrl;
    }

    /** The session a token was issued for, or null. */
    public CaptureSession session(String token) {
        return token == null ? null : sessionsByToken.get(token);
    }

    /** The session with this interview id, or null. */
    public CaptureSession sessionById(String interviewId) {
        return interviewId == null ? null : sessionsById.get(interviewId);
    }

    public List<CaptureSession> sessions() {
        return new ArrayList<>(sessionsById.values());
    }

    /** Every message sent so far, oldest first. */
    public List<Message> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The last message sent to {@code to}, or null. */
    public Message lastMessageTo(String to) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Message message = outbox.get(i);
            if (message.to.equals(to)) {
                return message;
            }
        }
        return null;
    }

    /**
     * Starts a server and keeps it running until the process ends. Arguments:
     * {@code --port N} (default: a free port) and {@code --api-key K} (repeatable); the system
     * properties {@code standin.capture.port} and {@code standin.capture.apiKeys} (comma-separated)
     * give the same when the server runs inside Maven ({@code exec:java}).
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("standin.capture.port", "0"));
        List<String> keys = new ArrayList<>();
        for (String key : System.getProperty("standin.capture.apiKeys", "").split(",")) {
            if (!key.trim().isEmpty()) {
                keys.add(key.trim());
            }
        }
        for (int i = 0; i < args.length; i++) {
            if ("--port".equals(args[i]) && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else if ("--api-key".equals(args[i]) && i + 1 < args.length) {
                keys.add(args[++i]);
            } else {
                System.err.println("usage: CaptureServer [--port N] [--api-key K]...");
                System.exit(2);
            }
        }
        CaptureServer server = start(port, keys);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            stopped.countDown();
        }));
        PrintStream out = System.out;
        out.println("Capture backend stand-in on " + server.apiUrl());
        out.println("Point the SDK at it: -Dcom.telrofen.welcome_sdk.apiUrl=" + server.apiUrl()
                + " (or Constants.apiUrl). Stop with Ctrl-C.");
        out.flush();
        stopped.await();
    }

    // ─── HTTP plumbing ───────────────────────────────────────────────────────

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Object result;
            int status = 200;
            try {
                result = route(new Request(exchange));
            } catch (Failure failure) {
                status = failure.status;
                result = new JSONObject().put("status", failure.status).put("error", failure.code)
                        .put("message", failure.getMessage());
            } catch (RuntimeException | JSONException e) {
                status = 500;
                result = new JSONObject().put("status", 500).put("error", "SERVER_ERROR")
                        .put("message", String.valueOf(e));
            }
            byte[] bytes;
            String contentType;
            if (result instanceof Raw) {
                bytes = ((Raw) result).bytes;
                contentType = ((Raw) result).contentType;
            } else {
                bytes = result.toString().getBytes(StandardCharsets.UTF_8);
                contentType = "application/json; charset=utf-8";
            }
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    private Object route(Request r) throws JSONException {
        String key = r.method + " " + r.path;
        switch (key) {
            case "GET health": return health(r);
            case "POST omni/start": return start(r);
            case "POST omni/session/attachFlow": return attachFlow(r);
            case "GET omni/onboarding/flow": return flow(r, null);
            case "GET omni/flow/get-all": return allFlows(r);
            case "GET omni/onboarding/flow-indexes": return flowIndexes(r);
            case "GET omni/feature-config": session(r); return new JSONArray();
            case "POST omni/add/name": return addName(r);
            case "POST omni/add/email": return addEmail(r);
            case "POST omni/add/phone": return addPhone(r);
            case "GET omni/send/otp": return sendOtp(r);
            case "GET omni/compare/otp": return compareOtp(r);
            case "POST omni/add/geolocation": return addGeolocation(r);
            case "POST omni/add/face": return addFace(r);
            case "POST omni/add/front-id": return addIdSide(r, true);
            case "POST omni/add/back-id": return addIdSide(r, false);
            case "POST omni/process/id": return processId(r);
            case "PUT omni/add/ocr-data": return addOcrData(r);
            case "GET omni/get/ocr-data": return ocrData(r);
            case "POST omni/nfc/add/nfc-data": return addNfcData(r);
            case "POST omni/add/qr-code-text": return addQrCodeText(r);
            case "POST omni/add/curp":
            case "POST omni/add/curp/v2": return addCurp(r);
            case "POST omni/process/face": return processFace(r);
            case "GET omni/get/score": return results(r);
            case "GET omni/get/id-summary": return idSummary(r);
            case "GET omni/get/postprocess/isfinished": return postProcessFinished(r);
            case "POST omni/process/approve": return approve(r);
            case "GET omni/finish-status": return finish(r);
            case "POST omni/process/government-validation": return governmentValidation(r);
            case "GET omni/process/antifraud": return antifraud(r);
            case "POST omni/process/address": return processAddress(r);
            case "GET omni/consents": return consents(r);
            case "POST omni/consents/submit": return submitConsents(r);
            case "POST omni/add/user-consent": return addUserConsent(r);
            case "POST omni/add/signature": return addSignature(r);
            case "POST omni/add/document": return addDocument(r, false);
            case "POST omni/add/document/encrypted": return addDocument(r, true);
            case "POST omni/add/speech": return addFile(r, "speech");
            case "GET omni/generateVideoSelfieUrl": return uploadUrl(r, "videoSelfie");
            case "GET omni/generateSessionRecordingUploadUrl": return uploadUrl(r, "sessionRecording");
            case "POST omni/external-screen/generateUploadUrl": return uploadUrl(r, "screenshot");
            case "POST omni/es/generateDocumentUploadUrl": return uploadUrl(r, "documentToSign");
            case "GET omni/es/documents/unsigned": return documentsToSign(r, false);
            case "GET omni/es/documents/signed": return documentsToSign(r, true);
            case "POST omni/es/process/sign": return signDocuments(r);
            case "GET omni/code/generate": return generateInterviewCode(r);
            case "POST omni/code/verify": return verifyInterviewCode(r);
            case "POST omni/conference/queue": return addToQueue(r);
            case "GET omni/conference/queue/position": return queuePosition(r);
            case "GET omni/conference/interviewer": return interviewer(r);
            case "DELETE omni/customer": return deleteCustomer(r);
            case "PUT omni/update": return record(r, "update");
            case "POST omni/add/device-fingerprint": return record(r, "deviceFingerprint");
            case "POST omni/device/stats": return record(r, "deviceStats");
            case "POST omni/log/frame/v2": return record(r, "frame");
            case "POST omni/interview-events": return record(r, "interviewEvents");
            case "POST omni/interview-events/single": return addInterviewEvent(r);
            case "POST liveness-stat": return addLivenessStat(r);
            default: break;
        }
        if ("GET".equals(r.method) && r.path.startsWith("omni/flow/")) {
            return flow(r, r.path.substring("omni/flow/".length()));
        }
        if ("PUT".equals(r.method) && r.path.startsWith("upload/")) {
            return upload(r, r.path.substring("upload/".length()));
        }
        if ("GET".equals(r.method) && r.path.startsWith("download/")) {
            return download(r.path.substring("download/".length()));
        }
        if ("PUT".equals(r.method) && r.path.startsWith("liveness-stat/")) {
            return updateLivenessStat(r, r.path.substring("liveness-stat/".length()));
        }
        throw new Failure(404, "NOT_FOUND", "No endpoint " + r.method + " /" + r.path);
    }

    private CaptureSession session(Request r) {
        String token = r.header(TOKEN_HEADER);
        if (token == null || token.isEmpty()) {
            throw new Failure(401, "NO_TOKEN", "The " + TOKEN_HEADER + " header is missing");
        }
        CaptureSession session = sessionsByToken.get(token);
        if (session == null) {
            throw new Failure(401, "INVALID_TOKEN", "No session was issued this token");
        }
        return session;
    }

    private static JSONObject success(boolean success) throws JSONException {
        return new JSONObject().put("success", success);
    }

    private static String text(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        String value = json.optString(key).trim();
        return value.isEmpty() ? null : value;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private String newId() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder id = new StringBuilder();
        for (byte b : bytes) {
            id.append(String.format("%02x", b & 0xff));
        }
        return id.toString();
    }

    private String newDigits(int count) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    private String newLetters(int count) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < count; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return code.toString();
    }

    // ─── Client check and session ────────────────────────────────────────────

    /** {@code GET health}: accepts the client only with an API key the server was started with. */
    private Object health(Request r) throws JSONException {
        String key = r.header("x-api-key");
        if (key == null || !apiKeys.contains(key)) {
            throw new Failure(401, "INVALID_API_KEY", "The API key is not one this server accepts");
        }
        return new JSONObject().put("status", "UP").putOpt("apiVersion", r.header("api-version"));
    }

    /**
     * {@code POST omni/start}: a new session, or a new token for the session named by
     * {@code interviewId} (or {@code onboardingId}).
     */
    private Object start(Request r) throws JSONException {
        JSONObject body = r.json();
        String resumeId = text(body, "interviewId");
        if (resumeId == null) {
            resumeId = text(body, "onboardingId");
        }
        CaptureSession session;
        if (resumeId != null) {
            session = sessionsById.get(resumeId);
            if (session == null) {
                throw new Failure(404, "SESSION_NOT_FOUND", "No session " + resumeId);
            }
        } else {
            session = new CaptureSession(newId(), newLetters(6), System.currentTimeMillis());
            synchronized (session) {
                session.externalId = text(body, "externalId");
                session.externalCustomerId = text(body, "externalCustomerId");
                session.internalId = text(body, "internalId");
                session.metadata = body.optJSONObject("metadata");
            }
            sessionsById.put(session.interviewId, session);
        }
        String token = newToken();
        synchronized (session) {
            session.tokens.add(token);
        }
        sessionsByToken.put(token, session);
        return new JSONObject()
                .put("token", token)
                .put("interviewId", session.interviewId)
                .put("interviewCode", session.interviewCode)
                .put("onboardingId", session.interviewId)
                .put("optInEnabled", false);
    }

    // ─── Flows ───────────────────────────────────────────────────────────────

    /** {@code POST omni/session/attachFlow}: attaches {@code flowTypes}; {@code force} replaces a flow already attached. */
    private Object attachFlow(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        JSONArray types = body.optJSONArray("flowTypes");
        if (types == null || types.length() == 0) {
            throw new Failure(400, "NO_FLOW_TYPES", "flowTypes is missing or empty");
        }
        synchronized (s) {
            if (s.flowId == null || body.optBoolean("force")) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < types.length(); i++) {
                    String type = types.optString(i, "").trim();
                    if (type.isEmpty()) {
                        throw new Failure(400, "INVALID_FLOW_TYPE", "Flow type " + i + " is empty");
                    }
                    list.add(type);
                }
                s.flowTypes = list;
                s.flowId = newId();
            }
            return new JSONObject().put("flowId", s.flowId);
        }
    }

    private JSONObject flowJson(CaptureSession s) throws JSONException {
        JSONArray modules = new JSONArray();
        for (String type : s.flowTypes) {
            modules.put(new JSONObject().put("key", type));
        }
        return new JSONObject().put("_id", s.flowId).put("name", String.join("+", s.flowTypes))
                .put("flowModules", modules);
    }

    /** {@code GET omni/onboarding/flow} and {@code GET omni/flow/{id}}: the attached flow. */
    private Object flow(Request r, String id) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            if (s.flowId == null || (id != null && !id.equals(s.flowId))) {
                throw new Failure(404, "FLOW_NOT_FOUND", "No such flow in this session");
            }
            return flowJson(s);
        }
    }

    private Object allFlows(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            JSONArray flows = new JSONArray();
            if (s.flowId != null) {
                flows.put(flowJson(s));
            }
            return flows;
        }
    }

    private Object flowIndexes(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            JSONArray indexes = new JSONArray();
            if (s.flowId != null) {
                indexes.put(new JSONObject().put("id", s.flowId).put("name", String.join("+", s.flowTypes)));
            }
            return indexes;
        }
    }

    // ─── Name, email, phone, one-time codes ──────────────────────────────────

    private Object addName(Request r) throws JSONException {
        CaptureSession s = session(r);
        String name = text(r.json(), "name");
        if (name == null) {
            throw new Failure(400, "INVALID_NAME", "name is missing or blank");
        }
        synchronized (s) {
            s.name = name;
        }
        return success(true);
    }

    private Object addEmail(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        String email = text(body, "email");
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new Failure(400, "INVALID_EMAIL", "email is missing or not an address");
        }
        synchronized (s) {
            if (!email.equalsIgnoreCase(s.email)) {
                s.email = email;
                s.emailVerified = false;
                s.otps.remove("email");
            }
        }
        return success(true);
    }

    /** {@code POST omni/add/phone}: stores the number; {@code sendOtp} sends it a code at once. */
    private Object addPhone(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        String raw = text(body, "phone");
        String phone = raw == null ? null : raw.replaceAll("[\\s()\\-.]", "");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Failure(400, "INVALID_PHONE", "phone is missing or not a number");
        }
        synchronized (s) {
            if (!phone.equals(s.phone)) {
                s.phone = phone;
                s.phoneVerified = false;
                s.otps.remove("sms");
            }
            if (body.optBoolean("sendOtp")) {
                sendCode(s, "sms");
            }
        }
        return success(true);
    }

    private static String channel(String value) {
        String channel = value == null ? "sms" : value.trim().toLowerCase(Locale.ROOT);
        if (!channel.equals("sms") && !channel.equals("email")) {
            throw new Failure(400, "INVALID_CHANNEL", "Unknown channel " + value);
        }
        return channel;
    }

    /** Sends a new code over {@code channel}; the caller holds the session's lock. */
    private void sendCode(CaptureSession s, String channel) {
        String to = channel.equals("sms") ? s.phone : s.email;
        if (to == null) {
            throw new Failure(400, channel.equals("sms") ? "NO_PHONE" : "NO_EMAIL",
                    "The session has no " + (channel.equals("sms") ? "phone number" : "email address"));
        }
        String code = newDigits(6);
        long now = System.currentTimeMillis();
        s.otps.put(channel, new CaptureSession.Otp(code, to, now + OTP_LIFETIME_MS, OTP_ATTEMPTS));
        outbox.add(new Message(s.interviewId, channel, to, "Your verification code is " + code, code, now));
    }

    private Object sendOtp(Request r) throws JSONException {
        CaptureSession s = session(r);
        String channel = channel(r.query("communicationchannel"));
        synchronized (s) {
            sendCode(s, channel);
        }
        return success(true);
    }

    /**
     * {@code GET omni/compare/otp}: true when {@code code} is the last code sent over
     * {@code channel}, unexpired and to the current number or address; each wrong entry uses up
     * an attempt.
     */
    private Object compareOtp(Request r) throws JSONException {
        CaptureSession s = session(r);
        String channel = channel(r.query("channel"));
        String code = r.query("code");
        if (code == null) {
            throw new Failure(400, "NO_CODE", "code is missing");
        }
        synchronized (s) {
            CaptureSession.Otp otp = s.otps.get(channel);
            if (otp == null) {
                throw new Failure(400, "OTP_NOT_SENT", "No code was sent over " + channel);
            }
            String current = channel.equals("sms") ? s.phone : s.email;
            if (System.currentTimeMillis() > otp.expiresAt || !otp.to.equals(current)) {
                s.otps.remove(channel);
                return success(false).put("error", "OTP_EXPIRED");
            }
            if (otp.code.equals(code.trim())) {
                s.otps.remove(channel);
                if (channel.equals("sms")) {
                    s.phoneVerified = true;
                } else {
                    s.emailVerified = true;
                }
                return success(true);
            }
            otp.attemptsLeft--;
            if (otp.attemptsLeft <= 0) {
                s.otps.remove(channel);
            }
            return success(false).put("error", "OTP_MISMATCH").put("attemptsLeft", Math.max(0, otp.attemptsLeft));
        }
    }

    // ─── Geolocation ─────────────────────────────────────────────────────────

    private Object addGeolocation(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        double latitude = body.optDouble("latitude", Double.NaN);
        double longitude = body.optDouble("longitude", Double.NaN);
        if (Double.isNaN(latitude) || Double.isNaN(longitude) || Math.abs(latitude) > 90 || Math.abs(longitude) > 180) {
            throw new Failure(400, "INVALID_LOCATION", "latitude and longitude must be coordinates");
        }
        synchronized (s) {
            s.geolocation = body;
        }
        return success(true).put("location", String.format(Locale.ROOT, "%.5f, %.5f", latitude, longitude));
    }

    // ─── Selfie, ID, OCR data ────────────────────────────────────────────────

    private static byte[] base64(String value) {
        if (value == null) {
            return null;
        }
        String data = value;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            data = data.substring(comma + 1);
        }
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** {@code POST omni/add/face}: the selfie, base64 in {@code jpegBase64}. */
    private Object addFace(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        byte[] image = base64(text(body, "jpegBase64"));
        ImageCheck check = ImageCheck.of(image);
        if (check == null) {
            throw new Failure(400, "NOT_AN_IMAGE", "jpegBase64 does not hold an image");
        }
        synchronized (s) {
            s.selfie = image;
            s.selfieCheck = check;
            s.faceMatchScore = null;
            s.faceMatchError = null;
            s.existingInterviewId = null;
        }
        return new JSONObject().put("hasError", false).put("errorCode", 0)
                .put("score", check.sharpness / 100.0);
    }

    /**
     * {@code POST omni/add/front-id} / {@code back-id}: one side of the ID, the image as the body.
     * The side is accepted when it is sharp enough and not covered by glare.
     */
    private Object addIdSide(Request r, boolean front) throws JSONException {
        CaptureSession s = session(r);
        ImageCheck check = ImageCheck.of(r.body);
        if (check == null) {
            throw new Failure(400, "NOT_AN_IMAGE", "The body is not an image");
        }
        boolean readable = check.readable();
        boolean glare = check.tooMuchGlare();
        boolean accepted = readable && !glare;
        synchronized (s) {
            if (accepted) {
                if (front) {
                    s.idFront = r.body;
                    s.idFrontCheck = check;
                    s.idProcessed = false;
                    s.faceMatchScore = null;
                    s.faceMatchError = null;
                } else {
                    s.idBack = r.body;
                    s.idBackCheck = check;
                }
            }
        }
        JSONObject answer = new JSONObject()
                .put("success", accepted)
                .put("glare", check.glare)
                .put("sharpness", check.sharpness)
                .put("glareChecked", true)
                .put("readability", readable)
                .put("skipBackIdCapture", false)
                .put("skipGlareBackId", false)
                .put("biometricConsentRequired", false);
        if (!accepted) {
            answer.put("classification", !readable ? "BLURRED" : "GLARE");
        }
        return answer;
    }

    private Object processId(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            if (s.idFront == null) {
                throw new Failure(400, "ID_NOT_RECEIVED", "No front side of an ID was accepted");
            }
            s.idProcessed = true;
        }
        return success(true);
    }

    /** {@code PUT omni/add/ocr-data}: data read from or confirmed on the ID, under the OCR field names. */
    private Object addOcrData(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        if (body.length() == 0) {
            throw new Failure(400, "NO_OCR_DATA", "The body holds no field");
        }
        synchronized (s) {
            if (s.ocrData == null) {
                s.ocrData = new JSONObject();
            }
            for (String key : keys(body)) {
                s.ocrData.put(key, body.get(key));
            }
        }
        return success(true);
    }

    private Object addNfcData(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        if (body.length() == 0) {
            throw new Failure(400, "NO_NFC_DATA", "The body holds no field");
        }
        synchronized (s) {
            s.nfcData = body;
        }
        return success(true);
    }

    private Object addQrCodeText(Request r) throws JSONException {
        CaptureSession s = session(r);
        String text = text(r.json(), "qrValue");
        if (text == null) {
            throw new Failure(400, "NO_QR_TEXT", "qrValue is missing");
        }
        synchronized (s) {
            s.qrCodeText = text;
        }
        return success(true);
    }

    private static List<String> keys(JSONObject json) {
        List<String> keys = new ArrayList<>();
        java.util.Iterator<String> it = json.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        return keys;
    }

    /**
     * The ID data the session holds, under the OCR field names: NFC data first, then the CURP's
     * data, then OCR data added by the SDK (the later wins); the caller holds the lock. Null
     * when the session has none.
     */
    private JSONObject ocrJson(CaptureSession s) throws JSONException {
        if (s.nfcData == null && s.curpData == null && s.ocrData == null) {
            return null;
        }
        JSONObject ocr = new JSONObject();
        for (JSONObject source : new JSONObject[]{s.nfcData, s.curpData, s.ocrData}) {
            if (source != null) {
                for (String key : keys(source)) {
                    ocr.put(key, source.get(key));
                }
            }
        }
        String name = text(ocr, "name");
        String first = text(ocr, "firstName");
        String last = text(ocr, "lastName");
        if (name == null && (first != null || last != null)) {
            ocr.put("name", ((first != null ? first : "") + " " + (last != null ? last : "")).trim());
        } else if (name != null && first == null && last == null) {
            int space = name.lastIndexOf(' ');
            if (space > 0) {
                ocr.put("firstName", name.substring(0, space).trim());
                ocr.put("lastName", name.substring(space + 1).trim());
            }
        }
        int notExtracted = 0;
        for (String field : new String[]{"name", "birthDate", "gender", "address"}) {
            if (text(ocr, field) == null) {
                notExtracted++;
            }
        }
        ocr.put("notExtracted", notExtracted);
        return ocr;
    }

    private Object ocrData(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            JSONObject ocr = ocrJson(s);
            if (ocr == null) {
                throw new Failure(404, "NO_ID_DATA", "The session holds no data read from an ID");
            }
            return ocr;
        }
    }

    /** {@code POST omni/add/curp}: checks the CURP's form and check digit and reads its data. */
    private Object addCurp(Request r) throws JSONException {
        CaptureSession s = session(r);
        String curp = text(r.json(), "curp");
        if (curp == null) {
            throw new Failure(400, "NO_CURP", "curp is missing");
        }
        curp = curp.toUpperCase(Locale.ROOT);
        String error = null;
        if (!CURP.matcher(curp).matches()) {
            error = "INVALID_FORMAT";
        } else if (curpCheckDigit(curp) != curp.charAt(17) - '0') {
            error = "INVALID_CHECK_DIGIT";
        }
        JSONObject answer = new JSONObject().put("valid", error == null).put("curp", curp);
        if (error != null) {
            return answer.put("error", error);
        }
        int year = Integer.parseInt(curp.substring(4, 6));
        // The 17th character is a digit for people born before 2000, a letter after.
        int century = Character.isDigit(curp.charAt(16)) ? 1900 : 2000;
        String birthDate = String.format(Locale.ROOT, "%04d-%s-%s", century + year, curp.substring(6, 8), curp.substring(8, 10));
        char sex = curp.charAt(10);
        JSONObject data = new JSONObject()
                .put("curp", curp)
                .put("birthDate", birthDate)
                .put("gender", sex == 'H' ? "M" : sex == 'M' ? "F" : "X")
                .put("stateCode", curp.substring(11, 13));
        synchronized (s) {
            s.curp = curp;
            s.curpData = data;
        }
        return answer.put("data", data);
    }

    private static int curpCheckDigit(String curp) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += CURP_ALPHABET.indexOf(curp.charAt(i)) * (18 - i);
        }
        return (10 - sum % 10) % 10;
    }

    // ─── Face match, results, approval ───────────────────────────────────────

    /**
     * {@code POST omni/process/face}: a score only when the session holds both an accepted ID
     * front and a selfie; otherwise the error naming what is missing.
     */
    private Object processFace(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            String error = null;
            if (s.idFront == null && s.selfie == null) {
                error = "ID_AND_SELFIE_NOT_RECEIVED";
            } else if (s.idFront == null) {
                error = "ID_NOT_RECEIVED";
            } else if (s.selfie == null) {
                error = "SELFIE_NOT_RECEIVED";
            }
            if (error != null) {
                s.faceMatchScore = null;
                s.faceMatchError = error;
                throw new Failure(400, error, "A face match needs an accepted ID front and a selfie");
            }
            double score = Math.round(s.selfieCheck.similarity(s.idFrontCheck) * 10000) / 10000.0;
            s.faceMatchScore = score;
            s.faceMatchError = null;
            s.existingInterviewId = null;
            for (CaptureSession other : sessionsById.values()) {
                if (other == s) {
                    continue;
                }
                ImageCheck otherSelfie;
                boolean otherApproved;
                synchronized (other) {
                    otherSelfie = other.selfieCheck;
                    otherApproved = other.approved;
                }
                if (otherApproved && otherSelfie != null && otherSelfie.similarity(s.selfieCheck) >= SAME_FACE_THRESHOLD) {
                    s.existingInterviewId = other.interviewId;
                    break;
                }
            }
            JSONObject ocr = ocrJson(s);
            String ocrName = text(ocr, "name");
            boolean nameMatched = s.name != null && ocrName != null
                    && s.name.replaceAll("\\s+", " ").equalsIgnoreCase(ocrName.replaceAll("\\s+", " "));
            return new JSONObject()
                    .put("confidence", score)
                    .put("existingUser", s.existingInterviewId != null)
                    .putOpt("existingInterviewId", s.existingInterviewId)
                    .put("nameMatched", nameMatched);
        }
    }

    private static JSONObject status(Object value, String status) throws JSONException {
        return new JSONObject().put("value", value == null ? JSONObject.NULL : String.valueOf(value)).put("status", status);
    }

    private static String worst(String a, String b) {
        if ("FAIL".equals(a) || "FAIL".equals(b)) {
            return "FAIL";
        }
        if ("MANUAL".equals(a) || "MANUAL".equals(b)) {
            return "MANUAL";
        }
        return "OK";
    }

    /**
     * The session's results, computed from what it holds: ID (sharpness, glare, processed), selfie
     * (photo quality; liveness is not judged, so it stays for manual review), face match,
     * government validation; the overall status is the worst of them. The caller holds the lock.
     */
    private JSONObject resultsJson(CaptureSession s) throws JSONException {
        JSONObject results = new JSONObject();
        String overall = null;
        if (s.idFrontCheck != null) {
            JSONObject quality = new JSONObject();
            String idStatus = "OK";
            for (Object[] side : new Object[][]{{"front", s.idFrontCheck}, {"back", s.idBackCheck}}) {
                ImageCheck check = (ImageCheck) side[1];
                if (check == null) {
                    continue;
                }
                String sharp = check.readable() ? "OK" : "FAIL";
                String glare = check.tooMuchGlare() ? "FAIL" : "OK";
                quality.put(side[0] + "Sharpness", status(check.sharpness, sharp));
                quality.put(side[0] + "Glare", status(check.glare, glare));
                idStatus = worst(idStatus, worst(sharp, glare));
            }
            String processed = s.idProcessed ? "OK" : "MANUAL";
            idStatus = worst(idStatus, processed);
            JSONObject specific = new JSONObject()
                    .put("processed", status(s.idProcessed, processed))
                    .put("backSideReceived", status(s.idBack != null, s.idBack != null ? "OK" : "MANUAL"));
            results.put("idVerification", new JSONObject()
                    .put("overall", status(s.idFrontCheck.sharpness, idStatus))
                    .put("photoSecurityAndQuality", quality)
                    .put("idSpecific", specific));
            overall = idStatus;
        }
        if (s.selfieCheck != null) {
            String quality = s.selfieCheck.sharpness >= ImageCheck.READABLE_SHARPNESS ? "OK" : "FAIL";
            String livenessStatus = worst(quality, "MANUAL");
            results.put("liveness", new JSONObject()
                    .put("overall", status(null, livenessStatus))
                    .put("photoQuality", status(s.selfieCheck.sharpness, quality))
                    .put("livenessScore", status(null, "MANUAL")));
            overall = overall == null ? livenessStatus : worst(overall, livenessStatus);
        }
        if (s.faceMatchScore != null) {
            String match = s.faceMatchScore >= FACE_MATCH_THRESHOLD ? "OK" : "FAIL";
            if (s.existingInterviewId != null) {
                match = worst(match, "MANUAL");
            }
            results.put("facialRecognition", new JSONObject()
                    .put("overall", status(Math.round(s.faceMatchScore * 100), match))
                    .put("existingUser", s.existingInterviewId != null));
            overall = overall == null ? match : worst(overall, match);
        }
        if (s.governmentValidationCode != null) {
            boolean valid = s.governmentValidationCode == 0;
            String gv = valid ? "OK" : "FAIL";
            results.put("governmentValidation", new JSONObject()
                    .put("overall", status(s.governmentValidationCode, gv))
                    .put("status", status(s.governmentValidationCode, gv).put("name", valid ? "VALID" : "DATA_MISSING")));
            overall = overall == null ? gv : worst(overall, gv);
        }
        results.put("status", status(results.length(), overall == null ? "MANUAL" : overall));
        return results;
    }

    private Object results(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            return resultsJson(s);
        }
    }

    private Object idSummary(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            if (s.idFrontCheck == null) {
                throw new Failure(404, "ID_NOT_RECEIVED", "No front side of an ID was accepted");
            }
            JSONObject summary = new JSONObject()
                    .put("onlyFront", s.idBackCheck == null)
                    .put("passport", false)
                    .put("addFrontResult", new JSONObject().put("classification", true).put("readability", s.idFrontCheck.readable()));
            if (s.idBackCheck != null) {
                summary.put("addBackResult", new JSONObject().put("classification", true).put("readability", s.idBackCheck.readable()));
            }
            return summary;
        }
    }

    /** {@code GET omni/get/postprocess/isfinished}: the stand-in's processing ends when the ID is processed. */
    private Object postProcessFinished(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            return new JSONObject().put("finished", s.idProcessed);
        }
    }

    /**
     * {@code POST omni/process/approve}: approves the session unless a check failed; the
     * approved customer gets an id and a token of its own.
     */
    private Object approve(Request r) throws JSONException {
        CaptureSession s = session(r);
        String interviewId = r.query("interviewId");
        synchronized (s) {
            if (interviewId != null && !interviewId.equals(s.interviewId)) {
                throw new Failure(400, "INTERVIEW_MISMATCH", "The token is not for interview " + interviewId);
            }
            JSONObject results = resultsJson(s);
            String overall = results.getJSONObject("status").getString("status");
            if ("FAIL".equals(overall) || results.length() == 1) {
                return success(false).put("reason", results.length() == 1 ? "NOTHING_TO_APPROVE" : "CHECKS_FAILED");
            }
            if (!s.approved) {
                s.approved = true;
                s.customerUuid = java.util.UUID.randomUUID().toString();
                s.customerToken = newToken();
                s.tokens.add(s.customerToken);
                sessionsByToken.put(s.customerToken, s);
            }
            return success(true).put("customerToken", s.customerToken).put("customerUUID", s.customerUuid);
        }
    }

    private Object finish(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            s.finished = true;
            return new JSONObject().put("finished", true)
                    .put("status", resultsJson(s).getJSONObject("status").getString("status"));
        }
    }

    /**
     * {@code POST omni/process/government-validation}: status 0 when the session's ID data hold
     * a name and a birth date to validate, 1 when they do not.
     */
    private Object governmentValidation(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            JSONObject ocr = ocrJson(s);
            boolean complete = text(ocr, "name") != null && text(ocr, "birthDate") != null;
            s.governmentValidationCode = complete ? 0 : 1;
            return new JSONObject().put("status", s.governmentValidationCode);
        }
    }

    /**
     * {@code GET omni/process/antifraud}: fails when another session used the same phone number,
     * email address or (by {@link #SAME_FACE_THRESHOLD}) the same selfie.
     */
    private Object antifraud(Request r) throws JSONException {
        CaptureSession s = session(r);
        String phone;
        String email;
        ImageCheck selfie;
        synchronized (s) {
            phone = s.phone;
            email = s.email;
            selfie = s.selfieCheck;
        }
        JSONArray matches = new JSONArray();
        for (CaptureSession other : sessionsById.values()) {
            if (other == s) {
                continue;
            }
            synchronized (other) {
                boolean same = (phone != null && phone.equals(other.phone))
                        || (email != null && email.equalsIgnoreCase(other.email))
                        || (selfie != null && other.selfieCheck != null
                        && selfie.similarity(other.selfieCheck) >= SAME_FACE_THRESHOLD);
                if (same) {
                    matches.put(other.interviewId);
                }
            }
        }
        return success(matches.length() == 0).put("matches", matches);
    }

    private Object processAddress(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            for (CaptureSession.StoredFile file : s.files) {
                if ("document".equals(file.kind) && file.type != null
                        && file.type.toLowerCase(Locale.ROOT).contains("address")) {
                    return success(true);
                }
            }
        }
        throw new Failure(400, "ADDRESS_STATEMENT_NOT_RECEIVED", "No address statement was added");
    }

    // ─── Consents ────────────────────────────────────────────────────────────

    /** {@code GET omni/consents}: offers a consent for the regulation and type asked for. */
    private Object consents(Request r) throws JSONException {
        CaptureSession s = session(r);
        String regulation = r.query("regulationType");
        String type = r.query("type");
        if (regulation == null || type == null) {
            throw new Failure(400, "INVALID_CONSENT_REQUEST", "regulationType and type are needed");
        }
        String language = r.query("language") != null ? r.query("language") : "en";
        JSONObject consent = new JSONObject()
                .put("id", newId())
                .put("title", "Consent (" + type + ")")
                .put("text", "I agree that my personal data are processed for identity verification, as the "
                        + regulation + " regulation provides.")
                .put("regulationType", regulation)
                .put("consentType", type)
                .put("language", language);
        synchronized (s) {
            s.offeredConsents.put(consent.getString("id"), consent);
        }
        return new JSONObject().put("consents", new JSONArray().put(consent));
    }

    /** {@code POST omni/consents/submit}: {@code consents}, each {@code accepted} and the offered id as {@code consentValue}. */
    private Object submitConsents(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONArray list = r.json().optJSONArray("consents");
        if (list == null || list.length() == 0) {
            throw new Failure(400, "NO_CONSENTS", "consents is missing or empty");
        }
        synchronized (s) {
            Map<String, Boolean> answers = new LinkedHashMap<>();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                String id = text(item, "consentValue");
                if (item == null || id == null || !item.has("accepted")) {
                    throw new Failure(400, "INVALID_CONSENT", "Consent " + i + " lacks consentValue or accepted");
                }
                if (!s.offeredConsents.containsKey(id)) {
                    throw new Failure(400, "UNKNOWN_CONSENT", "Consent " + id + " was not offered in this session");
                }
                answers.put(id, item.optBoolean("accepted"));
            }
            s.consents.putAll(answers);
        }
        return success(true);
    }

    private Object addUserConsent(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        if (body.length() == 0) {
            throw new Failure(400, "NO_CONSENT", "The body holds no field");
        }
        synchronized (s) {
            s.userConsent = body;
        }
        return success(true);
    }

    // ─── Signature, documents, uploads ───────────────────────────────────────

    /** {@code POST omni/add/signature}: the signature image; a blank image is refused. */
    private Object addSignature(Request r) throws JSONException {
        CaptureSession s = session(r);
        ImageCheck check = ImageCheck.of(r.body);
        if (check == null) {
            throw new Failure(400, "NOT_AN_IMAGE", "The body is not an image");
        }
        if (check.ink == 0) {
            throw new Failure(400, "EMPTY_SIGNATURE", "The image holds no stroke");
        }
        synchronized (s) {
            s.signature = r.body;
        }
        return success(true);
    }

    private Object addDocument(Request r, boolean encrypted) throws JSONException {
        CaptureSession s = session(r);
        String type = r.query("type");
        if (type == null) {
            throw new Failure(400, "NO_DOCUMENT_TYPE", "type is missing");
        }
        if (!r.hasBody()) {
            throw new Failure(400, "EMPTY_DOCUMENT", "The body is empty");
        }
        String format = encrypted ? "encrypted" : r.query("format");
        synchronized (s) {
            s.files.add(new CaptureSession.StoredFile(newId(), "document", type, format, r.body));
        }
        return success(true);
    }

    private Object addFile(Request r, String kind) throws JSONException {
        CaptureSession s = session(r);
        if (!r.hasBody()) {
            throw new Failure(400, "EMPTY_FILE", "The body is empty");
        }
        synchronized (s) {
            s.files.add(new CaptureSession.StoredFile(newId(), kind, r.query("type"), r.header("Content-Type"), r.body));
        }
        return success(true);
    }

    /** An address on this server that takes one PUT of a file of {@code kind} for the session. */
    private Object uploadUrl(Request r, String kind) throws JSONException {
        CaptureSession s = session(r);
        String id = newId();
        synchronized (s) {
            s.pendingUploads.put(id, kind);
        }
        sessionsByUpload.put(id, s);
        return new JSONObject().put("url", apiUrl + "upload/" + id);
    }

    private Object upload(Request r, String id) throws JSONException {
        CaptureSession s = sessionsByUpload.get(id);
        if (s == null) {
            throw new Failure(404, "UNKNOWN_UPLOAD", "No upload address " + id);
        }
        if (!r.hasBody()) {
            throw new Failure(400, "EMPTY_FILE", "The body is empty");
        }
        synchronized (s) {
            String kind = s.pendingUploads.remove(id);
            if (kind == null) {
                throw new Failure(409, "ALREADY_UPLOADED", "The address took its file already");
            }
            s.files.add(new CaptureSession.StoredFile(id, kind, null, r.header("Content-Type"), r.body));
        }
        return success(true);
    }

    private Object download(String id) {
        CaptureSession s = sessionsByUpload.get(id);
        if (s != null) {
            synchronized (s) {
                for (CaptureSession.StoredFile file : s.files) {
                    if (file.id.equals(id)) {
                        return new Raw(file.bytes, file.format != null ? file.format : "application/octet-stream");
                    }
                }
            }
        }
        throw new Failure(404, "UNKNOWN_FILE", "No file " + id);
    }

    private Object documentsToSign(Request r, boolean signed) throws JSONException {
        CaptureSession s = session(r);
        JSONArray documents = new JSONArray();
        synchronized (s) {
            int n = 0;
            for (CaptureSession.StoredFile file : s.files) {
                if ("documentToSign".equals(file.kind)) {
                    n++;
                    if (file.signed == signed) {
                        documents.put(new JSONObject().put("name", "document-" + n).put("url", apiUrl + "download/" + file.id));
                    }
                }
            }
        }
        return new JSONObject().put("documents", documents);
    }

    /** {@code POST omni/es/process/sign}: signs every uploaded document not signed yet; needs a signature. */
    private Object signDocuments(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            if (s.signature == null) {
                throw new Failure(400, "NO_SIGNATURE", "The session has no signature");
            }
            int signed = 0;
            for (CaptureSession.StoredFile file : s.files) {
                if ("documentToSign".equals(file.kind) && !file.signed) {
                    file.signed = true;
                    signed++;
                }
            }
            if (signed == 0) {
                throw new Failure(400, "NO_DOCUMENTS", "No uploaded document waits for a signature");
            }
            return success(true).put("signed", signed);
        }
    }

    // ─── Interview code, video conference queue ──────────────────────────────

    private Object generateInterviewCode(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (s) {
            s.generatedInterviewCode = newDigits(6);
            s.interviewCodeVerified = false;
            return new JSONObject().put("code", s.generatedInterviewCode);
        }
    }

    private Object verifyInterviewCode(Request r) throws JSONException {
        CaptureSession s = session(r);
        String code = text(r.json(), "interviewCode");
        if (code == null) {
            throw new Failure(400, "NO_CODE", "interviewCode is missing");
        }
        synchronized (s) {
            boolean ok = code.equals(s.generatedInterviewCode);
            s.interviewCodeVerified = ok;
            return success(ok);
        }
    }

    private Object addToQueue(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (conferenceQueue) {
            if (!conferenceQueue.contains(s.interviewId)) {
                conferenceQueue.add(s.interviewId);
            }
            return new JSONObject().put("queuePosition", conferenceQueue.indexOf(s.interviewId) + 1);
        }
    }

    private Object queuePosition(Request r) throws JSONException {
        CaptureSession s = session(r);
        synchronized (conferenceQueue) {
            int index = conferenceQueue.indexOf(s.interviewId);
            if (index < 0) {
                throw new Failure(404, "NOT_IN_QUEUE", "The session is not in the queue");
            }
            return new JSONObject().put("queuePosition", index + 1);
        }
    }

    /** {@code GET omni/conference/interviewer}: the stand-in has no interviewers. */
    private Object interviewer(Request r) {
        throw new Failure(404, "NO_INTERVIEWER", "No interviewer is assigned (this server has none)");
    }

    // ─── Customers, events ───────────────────────────────────────────────────

    /** {@code DELETE omni/customer}: removes the sessions of the customer id or phone number given. */
    private Object deleteCustomer(Request r) throws JSONException {
        session(r);
        String customerId = r.query("customerId");
        String phone = r.query("phone");
        if (customerId == null && phone == null) {
            throw new Failure(400, "NO_CUSTOMER", "customerId or phone is needed");
        }
        int removed = 0;
        for (CaptureSession other : new ArrayList<>(sessionsById.values())) {
            boolean match;
            synchronized (other) {
                match = (customerId != null && customerId.equals(other.customerUuid))
                        || (phone != null && phone.equals(other.phone));
            }
            if (match) {
                sessionsById.remove(other.interviewId);
                sessionsByToken.values().removeIf(v -> v == other);
                removed++;
            }
        }
        if (removed == 0) {
            throw new Failure(404, "CUSTOMER_NOT_FOUND", "No such customer");
        }
        return success(true).put("removed", removed);
    }

    private Object record(Request r, String kind) throws JSONException {
        CaptureSession s = session(r);
        JSONObject event = new JSONObject().put("kind", kind).put("at", System.currentTimeMillis());
        if (r.hasBody()) {
            String text = new String(r.body, StandardCharsets.UTF_8);
            try {
                event.put("body", text.trim().startsWith("[") ? new JSONArray(text) : new JSONObject(text));
            } catch (JSONException e) {
                event.put("bodyBytes", r.body.length);
            }
        }
        r.query.forEach((k, v) -> {
            try {
                event.put("query." + k, v);
            } catch (JSONException ignored) {
                // keys are strings: put cannot fail
            }
        });
        synchronized (s) {
            s.events.add(event);
        }
        return success(true);
    }

    private Object addInterviewEvent(Request r) throws JSONException {
        CaptureSession s = session(r);
        JSONObject body = r.json();
        if (body.length() == 0) {
            throw new Failure(400, "NO_EVENT", "The body holds no field");
        }
        String id = newId();
        synchronized (s) {
            s.events.add(new JSONObject().put("kind", "interviewEvent").put("eventId", id).put("body", body));
        }
        return new JSONObject().put("eventId", id);
    }

    private Object addLivenessStat(Request r) throws JSONException {
        CaptureSession s = session(r);
        String id = newId();
        synchronized (s) {
            s.livenessStats.put(id, r.json());
        }
        sessionsByLivenessStat.put(id, s);
        return success(true).put("id", id);
    }

    private Object updateLivenessStat(Request r, String id) throws JSONException {
        CaptureSession s = session(r);
        if (sessionsByLivenessStat.get(id) != s) {
            throw new Failure(404, "UNKNOWN_STAT", "No liveness stat " + id + " in this session");
        }
        JSONObject body = r.json();
        synchronized (s) {
            JSONObject stat = s.livenessStats.get(id);
            for (String key : keys(body)) {
                stat.put(key, body.get(key));
            }
        }
        return success(true);
    }

    /** The session's data, as {@link CaptureSession#toJson()} gives it, by token. */
    public JSONObject sessionData(String token) {
        CaptureSession s = session(token);
        return s == null ? null : s.toJson();
    }
}
