package standin.verification;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import org.eclipse.jetty.http.HttpField;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.util.thread.ScheduledExecutorScheduler;
import org.eclipse.jetty.websocket.server.ServerUpgradeRequest;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands for the verification backend the SDK talks to (which can't be had here): a small working
 * server on 127.0.0.1 that speaks what the SDK's network layer speaks.
 * <ul>
 * <li>REST over HTTP: {@code POST oauth/token}, {@code POST verifications},
 * {@code POST verifications/{id}/signals}, {@code POST files} (multipart uploads),
 * {@code POST verifications/{id}/inputs/{inputId}} (JSON inputs, user-consent among them),
 * {@code POST verifications/{id}/inputs/{inputId}/skip}, {@code GET i18n/dynamic-input/{lang}.json},
 * and the files the flows name (e-sign PDFs, translations, web pages, uploaded media).</li>
 * <li>socket.io (engine.io 4, websocket transport) under {@code /ws/socket.io}, with the access
 * token as {@code ?token=}: namespace {@code /verification-flow} answers {@code joinRoom} with
 * {@code countries.list} and {@code joinRoom.completed} (or {@code joinRoom.failed}) and reports
 * each input as {@code verification.input.processed}; namespace {@code /sdk-stats} records the
 * {@code trackActivity} analytics events.</li>
 * </ul>
 * The clients, flows, countries and limits come from a JSON file ({@link StandinConfig}). The SDK
 * reaches the server through the {@code MetaMapServer} metadata value {@link #url()} (or
 * {@code local} with the system property {@code metamap.server.url}).
 * <p>
 * Tests: {@link #start()} (a free port), {@link #stop()}, and what it recorded
 * ({@link #analyticsEvents()}, {@link #outbox()}, {@link #verification(String)},
 * {@link #emittedEvents()}, {@link #requests()}). Standalone: {@link #main(String[])}.
 */
public final class VerificationServer implements AutoCloseable {

    public static final String SOCKET_PATH = "/ws/socket.io";
    public static final String FLOW_NAMESPACE = "/verification-flow";
    public static final String STATS_NAMESPACE = "/sdk-stats";

    public static final String EVENT_JOIN_ROOM = "joinRoom";
    public static final String EVENT_JOIN_ROOM_COMPLETED = "joinRoom.completed";
    public static final String EVENT_JOIN_ROOM_FAILED = "joinRoom.failed";
    public static final String EVENT_COUNTRIES = "countries.list";
    public static final String EVENT_INPUT_PROCESSED = "verification.input.processed";
    public static final String EVENT_TRACK = "trackActivity";
    public static final String EVENT_TRACK_INVALID = "trackActivity.validationError";

    final StandinConfig config;
    final Tokens tokens;
    private final Server jetty;
    private final ServerConnector connector;
    private final EngineIoServer engineIo;
    private final SocketIoNamespace flowNamespace;
    private final ExecutorService socketThread;
    private final ScheduledExecutorService timer;
    private final Inputs inputs;

    final Map<String, Verification> verifications = new ConcurrentHashMap<>();
    final Map<String, Media> media = new ConcurrentHashMap<>();
    private final List<JSONObject> analytics = Collections.synchronizedList(new ArrayList<>());
    private final List<JSONObject> rejectedAnalytics = Collections.synchronizedList(new ArrayList<>());
    private final List<JSONObject> emitted = Collections.synchronizedList(new ArrayList<>());
    private final List<JSONObject> sentCodes = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());

    /**
     * An uploaded or generated file, served at {@code media/{id}}.
     */
    static final class Media {
        final byte[] bytes;
        final String contentType;

        Media(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private VerificationServer(int port, StandinConfig config) throws Exception {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        this.config = config;
        this.tokens = new Tokens(config.tokenLifetimeSeconds());
        this.socketThread = Executors.newSingleThreadExecutor(daemon("standin-verification-socket"));
        this.timer = Executors.newSingleThreadScheduledExecutor(daemon("standin-verification-timer"));
        this.inputs = new Inputs(this);

        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        options.setScheduledExecutorService(timer);
        // a socket without a token this server issued is refused at the handshake
        options.setHandshakeInterceptor((query, headers) -> tokens.verify(query.get("token")) != null);
        engineIo = new EngineIoServer(options);
        SocketIoServer socketIo = new SocketIoServer(engineIo);
        flowNamespace = socketIo.namespace(FLOW_NAMESPACE);
        flowNamespace.on("connection", args -> Unchecked.run(() -> onFlowSocket((SocketIoSocket) args[0])));
        SocketIoNamespace statsNamespace = socketIo.namespace(STATS_NAMESPACE);
        statsNamespace.on("connection", args -> Unchecked.run(() -> onStatsSocket((SocketIoSocket) args[0])));

        QueuedThreadPool threads = new QueuedThreadPool();
        threads.setName("standin-verification-http");
        threads.setDaemon(true);
        jetty = new Server(threads, new ScheduledExecutorScheduler("standin-verification-scheduler", true), null);
        connector = new ServerConnector(jetty);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        jetty.addConnector(connector);
        WebSocketUpgradeHandler webSockets = WebSocketUpgradeHandler.from(jetty, container -> {
            container.setIdleTimeout(Duration.ofMinutes(10));
            container.addMapping(SOCKET_PATH + "/*", (request, response, callback) ->
                new EngineIoWebSocketBridge(engineIo, socketThread, query(request), headers(request)));
        });
        webSockets.setHandler(new Rest());
        jetty.setHandler(webSockets);
        jetty.start();
    }

    /**
     * Starts the server on a free port with the configuration file ({@link StandinConfig#load()}).
     */
    public static VerificationServer start() throws Exception {
        return start(0, StandinConfig.load());
    }

    /**
     * Starts the server on [port] (0: a free one) with the configuration file.
     */
    public static VerificationServer start(int port) throws Exception {
        return start(port, StandinConfig.load());
    }

    public static VerificationServer start(int port, StandinConfig config) throws Exception {
        return new VerificationServer(port, config);
    }

    public int port() {
        return connector.getLocalPort();
    }

    /**
     * The server's address, {@code http://127.0.0.1:<port>}: the value of the SDK's
     * {@code MetaMapServer} metadata (or of the {@code metamap.server.url} property).
     */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        try {
            jetty.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            engineIo.shutdown();
            socketThread.shutdownNow();
            timer.shutdownNow();
        }
    }

    @Override
    public void close() {
        stop();
    }

    // ---------------------------------------------------------------- what the server recorded

    /**
     * The analytics events received on /sdk-stats ({@code trackActivity}), in order.
     */
    public List<JSONObject> analyticsEvents() {
        synchronized (analytics) {
            return new ArrayList<>(analytics);
        }
    }

    /**
     * The analytics events refused (no event name, or a verification of another client).
     */
    public List<JSONObject> rejectedAnalyticsEvents() {
        synchronized (rejectedAnalytics) {
            return new ArrayList<>(rejectedAnalytics);
        }
    }

    /**
     * The confirmation codes the server "sent": {channel ("sms" or "email"), to, code,
     * verificationId}, in order.
     */
    public List<JSONObject> outbox() {
        synchronized (sentCodes) {
            return new ArrayList<>(sentCodes);
        }
    }

    /**
     * The last code sent to [address] (an e-mail address, or a phone number as dialing code and
     * digits, e.g. "525512345678"), or null.
     */
    public String lastCodeSentTo(String address) {
        synchronized (sentCodes) {
            for (int i = sentCodes.size() - 1; i >= 0; i--) {
                JSONObject sent = sentCodes.get(i);
                if (sent.optString("to").equals(address)) return sent.optString("code");
            }
        }
        return null;
    }

    /**
     * The socket events the server sent: {namespace, room or socket, event, payload}, in order.
     */
    public List<JSONObject> emittedEvents() {
        synchronized (emitted) {
            return new ArrayList<>(emitted);
        }
    }

    /**
     * The HTTP requests it answered, as "METHOD /path STATUS".
     */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    public Verification verification(String id) {
        return verifications.get(id);
    }

    public List<Verification> verifications() {
        return new ArrayList<>(verifications.values());
    }

    // ---------------------------------------------------------------- socket.io

    private void onFlowSocket(SocketIoSocket socket) throws JSONException {
        JSONObject claims = tokens.verify(socket.getInitialQuery().get("token"));
        if (claims == null) {
            socket.disconnect(true);
            return;
        }
        socket.on(EVENT_JOIN_ROOM, args -> Unchecked.run(() -> joinRoom(socket, claims, args.length > 0 ? args[0] : null)));
    }

    private void joinRoom(SocketIoSocket socket, JSONObject claims, Object argument) throws JSONException {
        String room = argument instanceof JSONObject ? ((JSONObject) argument).optString("room", null) : null;
        Verification verification = room == null ? null : verifications.get(room);
        if (verification == null || !verification.clientId.equals(claims.optString("sub"))) {
            JSONObject error = new JSONObject().put("code", verification == null ? "verification.not.found" : "forbidden");
            send(socket, EVENT_JOIN_ROOM_FAILED, new JSONObject().put("error", error));
            return;
        }
        socket.joinRoom(verification.id);
        send(socket, EVENT_COUNTRIES, new JSONObject().put("data", config.countries()));
        send(socket, EVENT_JOIN_ROOM_COMPLETED, new JSONObject().put("data", joinRoomData(verification)));
    }

    /**
     * The data of joinRoom.completed: the flow (with the verification id as its id and the flow id
     * as its name), the inputs the verification has done for good, the user consent it awaits (and the pending inputs of the
     * flow's web steps), the web step configs, sdkConfig, consentDetails, and a new session id.
     */
    private JSONObject joinRoomData(Verification verification) throws JSONException {
        StandinConfig.Flow flow = verification.flow;
        JSONObject flowJson = new JSONObject(flow.flow.toString())
            .put("id", verification.id)
            .put("name", flow.id);
        JSONArray inputList = new JSONArray();
        JSONArray webContainers = flow.array("webContainerConfig");
        synchronized (verification) {
            for (Verification.InputState input : verification.inputs.values()) {
                if (input.isFinal() || input.id.equals(Inputs.CONNECTION_DATA)) {
                    inputList.put(input.toPayload(inputs.isOptional(verification, input.id)));
                }
            }
            if (verification.flow.inputs().containsKey(Inputs.USER_CONSENT) && verification.userConsent == null) {
                inputList.put(new JSONObject().put("id", Inputs.USER_CONSENT).put("status", 100));
            }
            for (int i = 0; i < webContainers.length(); i++) {
                String inputId = webContainers.getJSONObject(i).optString("inputID");
                Verification.InputState state = verification.existingInput(inputId, null);
                if (state == null || !state.isFinal()) {
                    inputList.put(new JSONObject().put("id", inputId).put("status", 100));
                }
            }
        }
        JSONObject data = new JSONObject()
            .put("sessionId", Ids.next("session"))
            .put("flow", flowJson)
            .put("inputs", inputList)
            .put("webContainerConfig", webContainers);
        for (String key : new String[]{"sdkConfig", "consentDetails", "products"}) {
            if (flow.entry.has(key)) data.put(key, flow.entry.get(key));
        }
        return data;
    }

    private void onStatsSocket(SocketIoSocket socket) throws JSONException {
        JSONObject claims = tokens.verify(socket.getInitialQuery().get("token"));
        if (claims == null) {
            socket.disconnect(true);
            return;
        }
        socket.on(EVENT_TRACK, args -> Unchecked.run(() -> {
            Object argument = args.length > 0 ? args[0] : null;
            JSONObject event = argument instanceof JSONObject ? (JSONObject) argument : null;
            String problem = analyticsProblem(event, claims);
            if (problem != null) {
                rejectedAnalytics.add(new JSONObject().put("event", String.valueOf(argument)).put("problem", problem));
                send(socket, EVENT_TRACK_INVALID, new JSONObject().put("error", problem));
                return;
            }
            analytics.add(new JSONObject(event.toString()).put("receivedAt", System.currentTimeMillis()));
        }));
    }

    /**
     * Why [event] is refused, or null: it needs an event name, and a verification id, when it has
     * one, must be one of the token's client.
     */
    private String analyticsProblem(JSONObject event, JSONObject claims) {
        if (event == null) return "the event is not an object";
        if (event.optString("eventName", "").trim().isEmpty()) return "eventName is missing";
        String verificationId = event.isNull("verificationId") ? null : event.optString("verificationId", null);
        if (verificationId != null) {
            Verification verification = verifications.get(verificationId);
            if (verification == null || !verification.clientId.equals(claims.optString("sub"))) {
                return "unknown verification " + verificationId;
            }
        }
        return null;
    }

    private void send(SocketIoSocket socket, String event, JSONObject payload) throws JSONException {
        emitted.add(new JSONObject().put("namespace", socket.getNamespace().getName())
            .put("to", socket.getId()).put("event", event).put("payload", payload));
        socket.send(event, payload);
    }

    /**
     * Reports an input of [verificationId] as processed: status 100 at once, then [payload] after
     * the configured processing time.
     */
    void reportProcessed(String verificationId, JSONObject payload) throws JSONException {
        JSONObject working = new JSONObject().put("id", payload.getString("id")).put("status", 100);
        if (payload.has("group")) working.put("group", payload.get("group"));
        socketThread.execute(() -> Unchecked.run(() -> broadcast(verificationId, working)));
        timer.schedule(
            () -> socketThread.execute(() -> Unchecked.run(() -> broadcast(verificationId, payload))),
            config.processingDelayMillis(),
            TimeUnit.MILLISECONDS
        );
    }

    private void broadcast(String room, JSONObject payload) throws JSONException {
        emitted.add(new JSONObject().put("namespace", FLOW_NAMESPACE).put("to", room)
            .put("event", EVENT_INPUT_PROCESSED).put("payload", payload));
        flowNamespace.broadcast(room, EVENT_INPUT_PROCESSED, payload);
    }

    /**
     * No SMS or e-mail leaves this server: the code is only kept for outbox() and lastCodeSentTo()
     * and printed to standard output, while the backend it stands for delivers the code to the
     * address.
     */
    void recordSentCode(String channel, String to, String code, String verificationId) throws JSONException {
        sentCodes.add(new JSONObject().put("channel", channel).put("to", to).put("code", code)
            .put("verificationId", verificationId));
        System.out.println("[verification stand-in] " + channel + " code " + code + " sent to " + to);
    }

    private static Map<String, String> query(ServerUpgradeRequest request) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = request.getHttpURI().getQuery();
        if (raw != null) query.putAll(Http.parseForm(raw));
        return query;
    }

    private static Map<String, List<String>> headers(ServerUpgradeRequest request) {
        Map<String, List<String>> headers = new LinkedHashMap<>();
        for (HttpField field : request.getHeaders()) {
            headers.computeIfAbsent(field.getName(), k -> new ArrayList<>()).add(field.getValue());
        }
        return headers;
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    // ---------------------------------------------------------------- HTTP

    /**
     * The REST side: every request that is not a socket upgrade.
     */
    private final class Rest extends Handler.Abstract {

        @Override
        public boolean handle(Request request, Response response, Callback callback) throws JSONException {
            String method = request.getMethod();
            String path = request.getHttpURI().getPath();
            Http.Reply reply;
            try {
                byte[] body = Content.Source.asInputStream(request).readAllBytes();
                reply = route(new Http.Call(method, path, request.getHeaders(), body));
            } catch (Http.Failure failure) {
                reply = Http.Reply.json(failure.status, failure.body());
            } catch (JSONException | IllegalArgumentException e) {
                reply = Http.Reply.json(400, new JSONObject().put("code", "validation.error").put("message", String.valueOf(e.getMessage())));
            } catch (IOException | RuntimeException e) {
                reply = Http.Reply.json(500, new JSONObject().put("code", "system.internalError").put("message", String.valueOf(e)));
            }
            requestLog.add(method + " " + path + " " + reply.status);
            response.setStatus(reply.status);
            response.getHeaders().put(HttpHeader.CONTENT_TYPE, reply.contentType);
            response.write(true, ByteBuffer.wrap(reply.body), callback);
            return true;
        }
    }

    private Http.Reply route(Http.Call call) throws Http.Failure, JSONException {
        String[] segments = call.segments();
        if (call.method.equals("POST")) {
            if (call.is("oauth", "token")) return inputs.token(call);
            if (call.is("verifications")) return inputs.createVerification(call);
            if (call.is("files")) return inputs.upload(call);
            if (segments.length == 3 && segments[0].equals("verifications") && segments[2].equals("signals")) {
                return inputs.signals(call, segments[1]);
            }
            if (segments.length == 4 && segments[0].equals("verifications") && segments[2].equals("inputs")) {
                return inputs.jsonInput(call, segments[1], segments[3]);
            }
            if (segments.length == 5 && segments[0].equals("verifications") && segments[2].equals("inputs")
                && segments[4].equals("skip")) {
                return inputs.skip(call, segments[1], segments[3]);
            }
            throw new Http.Failure(404, "not.found", "no such endpoint: POST " + call.path);
        }
        if (call.method.equals("GET")) {
            if (segments.length == 3 && segments[0].equals("i18n") && segments[1].equals("dynamic-input")) {
                return inputs.dynamicInputLabels(segments[2]);
            }
            if (segments.length == 2 && segments[0].equals("media")) {
                Media file = media.get(segments[1]);
                if (file == null) throw new Http.Failure(404, "media.not.found", "no media " + segments[1]);
                return new Http.Reply(200, file.contentType, file.bytes);
            }
            Http.Reply file = inputs.flowFile(call.relativePath());
            if (file != null) return file;
            throw new Http.Failure(404, "not.found", "no such file: " + call.path);
        }
        throw new Http.Failure(405, "method.not.allowed", call.method + " " + call.path);
    }

    // ---------------------------------------------------------------- standalone

    /**
     * System property with the port {@link #main} listens on (default 0: a free port).
     */
    public static final String PORT_PROPERTY = "standin.verification.port";

    /**
     * Runs the server until the process is stopped. Arguments: {@code --port N} (default: the
     * {@link #PORT_PROPERTY} property, else 0, a free port), {@code --config FILE} (default: the
     * {@link StandinConfig#CONFIG_PROPERTY} property, else {@link StandinConfig#DEFAULT_FILE}).
     * Properties serve where arguments can't be given (exec:java under this build, whose exec
     * plugin also runs aapt and would take {@code exec.args} too).
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger(PORT_PROPERTY, 0);
        String configFile = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--config") && i + 1 < args.length) configFile = args[++i];
            else throw new IllegalArgumentException("usage: VerificationServer [--port N] [--config FILE]");
        }
        StandinConfig config = configFile != null ? StandinConfig.load(Paths.get(configFile)) : StandinConfig.load();
        VerificationServer server = start(port, config);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            stopped.countDown();
        }));
        System.out.println("Verification backend stand-in on " + server.url()
            + " (metadata MetaMapServer=" + server.url() + "); clients and flows: " + configFile(configFile));
        stopped.await();
    }

    private static String configFile(String configFile) {
        if (configFile != null) return configFile;
        String property = System.getProperty(StandinConfig.CONFIG_PROPERTY);
        return property != null ? property : StandinConfig.DEFAULT_FILE;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
