package standin.verification;

import org.eclipse.jetty.http.HttpFields;
import org.eclipse.jetty.http.HttpHeader;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The HTTP pieces of the stand-in: a request as the routes read it, a reply, and a failure that
 * ends a request with an error status and body.
 */
final class Http {

    private Http() {
    }

    /**
     * One request: method, path, headers and the whole body.
     */
    static final class Call {
        final String method;
        final String path;
        final HttpFields headers;
        final byte[] body;

        Call(String method, String path, HttpFields headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        /**
         * The path without its leading "/" (the SDK's paths are relative to the base URL).
         */
        String relativePath() {
            return path.startsWith("/") ? path.substring(1) : path;
        }

        String[] segments() {
            List<String> segments = new ArrayList<>();
            for (String segment : relativePath().split("/")) {
                if (!segment.isEmpty()) segments.add(VerificationServer.decode(segment));
            }
            return segments.toArray(new String[0]);
        }

        boolean is(String... expected) {
            return java.util.Arrays.equals(segments(), expected);
        }

        String header(HttpHeader header) {
            return headers.get(header);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /**
         * The body as a JSON object (an empty body is an empty object).
         */
        JSONObject json() throws Failure {
            String text = text().trim();
            if (text.isEmpty()) return new JSONObject();
            try {
                return new JSONObject(text);
            } catch (org.json.JSONException e) {
                throw new Failure(400, "validation.error", "the body is not a JSON object");
            }
        }

        /**
         * The bearer token of the Authorization header, or null.
         */
        String bearer() {
            String authorization = header(HttpHeader.AUTHORIZATION);
            if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            return authorization.substring(7).trim();
        }
    }

    /**
     * What the server answers: status, content type and body.
     */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Ends a request with [status] and a body {code, message}.
     */
    static final class Failure extends Exception {
        final int status;
        final String code;

        Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        JSONObject body() throws JSONException {
            return new JSONObject().put("code", code).put("message", getMessage());
        }
    }

    /**
     * The fields of an application/x-www-form-urlencoded body or a query string.
     */
    static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = VerificationServer.decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : VerificationServer.decode(pair.substring(eq + 1));
            fields.put(name, value);
        }
        return fields;
    }
}
