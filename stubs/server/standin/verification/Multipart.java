package standin.verification;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A multipart/form-data body split into its parts. A part may carry several Content-Disposition
 * headers (the SDK's client sends "form-data; name=..." and, for a file, another with the file
 * name); their parameters are read together.
 */
final class Multipart {

    /**
     * One part: its name, file name (null for a plain field), content type and bytes.
     */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private Multipart() {
    }

    /**
     * The boundary of a multipart content type, or null when it is not multipart/form-data.
     */
    static String boundary(String contentType) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) return null;
        Map<String, String> params = params(contentType);
        return params.get("boundary");
    }

    static List<Part> parse(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int lineEnd = start + delimiter.length;
            // "--" after the delimiter closes the body
            if (lineEnd + 1 < body.length && body[lineEnd] == '-' && body[lineEnd + 1] == '-') break;
            int headersStart = skipLineBreak(body, lineEnd);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) break;
            int contentStart = headersEnd + 4;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), contentStart);
            if (next < 0) break;
            String headerText = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : headerText.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String header = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (header.equals("content-disposition")) {
                    Map<String, String> params = params(value);
                    if (params.containsKey("name")) name = params.get("name");
                    if (params.containsKey("filename")) fileName = params.get("filename");
                } else if (header.equals("content-type")) {
                    contentType = value;
                }
            }
            byte[] content = new byte[next - contentStart];
            System.arraycopy(body, contentStart, content, 0, content.length);
            if (name != null) parts.add(new Part(name, fileName, contentType, content));
            start = next + 2;
        }
        return parts;
    }

    /**
     * The parameters of a header value ("a; name=x; filename=\"y\""), names in lower case; a
     * leading "filename=..." without a disposition type counts too.
     */
    private static Map<String, String> params(String value) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String piece : value.split(";")) {
            int eq = piece.indexOf('=');
            if (eq < 0) continue;
            String key = piece.substring(0, eq).trim().toLowerCase(Locale.ROOT);
            String v = piece.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            params.put(key, v);
        }
        return params;
    }

    private static int skipLineBreak(byte[] body, int at) {
        if (at < body.length && body[at] == '\r') at++;
        if (at < body.length && body[at] == '\n') at++;
        return at;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
