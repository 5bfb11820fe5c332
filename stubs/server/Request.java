// Part of the stand-in for the app's backend (main_api, standard_api, service_api, info_api,
// portal): one incoming request, its form or multipart fields and its uploaded files.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A parsed request: the path, the text fields and the file parts. */
public final class Request {

    /** One uploaded file part. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method, path;
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();

    Request(String method, String path, String query, String contentType, InputStream body) throws IOException {
        this.method = method;
        this.path = path;
        if (query != null) parseForm(query);
        byte[] data = readAll(body);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(data, boundary(contentType));
        } else if (data.length > 0) {
            // Form posts; a body with no content type is read the same way.
            parseForm(new String(data, StandardCharsets.UTF_8));
        }
    }

    /** The field's value, or "" when it was not sent. Surrounding blanks are trimmed. */
    public String get(String key) {
        String v = fields.get(key);
        return v == null ? "" : v.trim();
    }

    /** The first of the keys that holds a non-empty value, or "". */
    public String first(String... keys) {
        for (String k : keys) if (!get(k).isEmpty()) return get(k);
        return "";
    }

    /** The six PIN digit fields agent_pin1…agent_pin6 joined. */
    public String pin() {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= 6; i++) sb.append(get("agent_pin" + i));
        return sb.toString();
    }

    /** An id field: "", "0" and "null" count as not sent and give "". */
    public String id(String key) {
        String v = get(key);
        return v.equals("0") || v.equalsIgnoreCase("null") ? "" : v;
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    /**
     * Splits a multipart body on its boundary. A part with a filename is a file; any other part is
     * a text field, whatever its own Content-Type (Retrofit sends multipart/form-data there).
     */
    private void parseMultipart(byte[] data, String boundary) {
        if (boundary.isEmpty()) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(data, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            start = skipLineEnd(data, start);
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && data[end - 2] == '\r' && data[end - 1] == '\n') end -= 2;
            else if (end >= 1 && data[end - 1] == '\n') end -= 1;
            readPart(data, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] data, int start, int end) {
        int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int bodyStart = headerEnd + 4;
        if (headerEnd < 0 || headerEnd > end) {
            headerEnd = indexOf(data, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) return;
            bodyStart = headerEnd + 2;
        }
        String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null, filename = null, type = "application/octet-stream";
        for (String line : headers.split("\r?\n")) {
            String lower = line.toLowerCase();
            if (lower.startsWith("content-disposition:")) {
                name = param(line, "name");
                filename = param(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) return;
        byte[] body = java.util.Arrays.copyOfRange(data, bodyStart, Math.max(bodyStart, end));
        if (filename != null) files.put(name, new Part(name, filename, type, body));
        else fields.put(name, new String(body, StandardCharsets.UTF_8));
    }

    /** A parameter of a Content-Disposition line, e.g. name="school_class[1]". */
    private static String param(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                String v = p.substring(key.length() + 1).trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int skipLineEnd(byte[] d, int i) {
        if (i < d.length && d[i] == '\r') i++;
        if (i < d.length && d[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] d, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= d.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (d[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
