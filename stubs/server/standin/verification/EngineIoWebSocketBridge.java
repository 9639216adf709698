package standin.verification;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoWebSocket;
import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * One WebSocket connection (Jetty) handed to the engine.io server as its websocket transport.
 * What arrives is passed on on [socketThread], the one thread the socket.io side runs on.
 */
public final class EngineIoWebSocketBridge extends EngineIoWebSocket implements Session.Listener.AutoDemanding {

    private final EngineIoServer engineIoServer;
    private final Executor socketThread;
    private final Map<String, String> query;
    private final Map<String, List<String>> headers;
    private volatile Session session;

    EngineIoWebSocketBridge(
        EngineIoServer engineIoServer,
        Executor socketThread,
        Map<String, String> query,
        Map<String, List<String>> headers
    ) {
        this.engineIoServer = engineIoServer;
        this.socketThread = socketThread;
        this.query = query;
        this.headers = headers;
    }

    @Override
    public void onWebSocketOpen(Session session) {
        this.session = session;
        socketThread.execute(() -> engineIoServer.handleWebSocket(this));
    }

    @Override
    public void onWebSocketText(String message) {
        socketThread.execute(() -> emit("message", message));
    }

    @Override
    public void onWebSocketBinary(ByteBuffer payload, Callback callback) {
        byte[] bytes = new byte[payload.remaining()];
        payload.get(bytes);
        callback.succeed();
        socketThread.execute(() -> emit("message", (Object) bytes));
    }

    @Override
    public void onWebSocketClose(int statusCode, String reason, Callback callback) {
        callback.succeed();
        socketThread.execute(() -> emit("close"));
    }

    @Override
    public void onWebSocketError(Throwable cause) {
        socketThread.execute(() -> emit("error", "write error", String.valueOf(cause.getMessage())));
    }

    @Override
    public Map<String, String> getQuery() {
        return query;
    }

    @Override
    public Map<String, List<String>> getConnectionHeaders() {
        return headers;
    }

    @Override
    public void write(String message) {
        Session current = session;
        if (current != null && current.isOpen()) current.sendText(message, Callback.NOOP);
    }

    @Override
    public void write(byte[] message) {
        Session current = session;
        if (current != null && current.isOpen()) current.sendBinary(ByteBuffer.wrap(message), Callback.NOOP);
    }

    @Override
    public void close() {
        Session current = session;
        if (current != null) current.close();
    }
}
