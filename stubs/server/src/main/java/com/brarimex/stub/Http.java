// Stands in for the app's backend: the small router, request reader and reply writer of the replacement server.
package com.brarimex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {}

    /** A business error: answered as HTTP 200 with {code,msg} (or as a Dify error on /v1). */
    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** A reply that is not wrapped in the envelope. */
    record Raw(int status, String type, byte[] body) {
        static Raw json(Gson gson, int status, Object o) {
            return new Raw(status, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
        static Raw html(String s) { return new Raw(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    enum Auth { PUBLIC, USER }

    interface Handler { Object handle(Req q); }

    record Route(String method, String[] parts, Auth auth, Handler handler) {}

    /** One uploaded multipart file. */
    record Part(String name, String filename, String type, byte[] bytes) {}

    static ApiError bad(String msg) { return new ApiError(400, msg); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> page(List<?> all, Req q) {
        int size = Math.max(1, q.integer(10, "pageSize", "size"));
        int no = Math.max(1, q.integer(1, "pageNo", "pageNum", "page"));
        int from = Math.min(all.size(), (no - 1) * size);
        return map("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "total", all.size());
    }

    /** Parsed request: path variables, query, form, JSON body, multipart parts, the resolved user. */
    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> vars = new HashMap<>(), query = new HashMap<>(), form = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JsonElement json;
        Store.User user;
        String token;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = path;
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = header("Content-Type");
            type = type == null ? "" : type.toLowerCase();
            if (body.length == 0) return;
            if (type.startsWith("multipart/")) parseMultipart(body, type);
            else if (type.contains("x-www-form-urlencoded")) parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            else {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{") || s.startsWith("[")) {
                    try { json = JsonParser.parseString(s); } catch (JsonParseException e) { throw bad("请求体不是合法的 JSON"); }
                } else parseUrlEncoded(s, form);
            }
        }

        String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        /** Scheme and authority the client used, so that returned URLs point back at this server. */
        String base() {
            String host = header("Host");
            if (host == null || host.isBlank()) host = "127.0.0.1:" + ex.getLocalAddress().getPort();
            return "http://" + host;
        }

        JsonObject body() { return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject(); }

        Store.User me() {
            if (user == null) throw new ApiError(401, "账号未登录");
            return user;
        }

        /** First non-blank value among the names, looked up in the JSON body, the form, then the query. */
        String str(String... names) {
            JsonObject b = body();
            for (String n : names) {
                JsonElement e = b.get(n);
                if (e != null && !e.isJsonNull()) {
                    String v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                    if (!v.isBlank()) return v.trim();
                }
                String v = form.containsKey(n) ? form.get(n) : query.get(n);
                if (v != null && !v.isBlank()) return v.trim();
                v = vars.get(n);
                if (v != null && !v.isBlank()) return v.trim();
            }
            return null;
        }

        String or(String def, String... names) { String v = str(names); return v == null ? def : v; }

        Double dbl(String... names) {
            String v = str(names);
            if (v == null || v.equals("null")) return null;
            try { return Double.parseDouble(v); } catch (NumberFormatException e) { throw bad(names[0] + " 不是数字: " + v); }
        }

        Integer integer(String... names) { Double d = dbl(names); return d == null ? null : d.intValue(); }

        int integer(int def, String... names) { Integer v = integer(names); return v == null ? def : v; }

        int need(String... names) {
            Integer v = integer(names);
            if (v == null) throw bad(names[0] + " 不能为空");
            return v;
        }

        String needStr(String... names) {
            String v = str(names);
            if (v == null) throw bad(names[0] + " 不能为空");
            return v;
        }

        JsonArray arr(String name) {
            if (name == null) return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
            JsonElement e = body().get(name);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        JsonObject obj(String name) {
            JsonElement e = body().get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        private void parseMultipart(byte[] body, String type) {
            int bi = type.indexOf("boundary=");
            if (bi < 0) throw bad("multipart 缺少 boundary");
            String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the boundary line
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name"), filename = attr(head, "filename"), ctype = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                if (filename != null) files.put(name, new Part(name, filename, ctype, data));
                else if (name != null) form.put(name, new String(data, StandardCharsets.UTF_8));
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static void parseUrlEncoded(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Matches method + path (with {var} segments), resolves the Bearer user, wraps answers in the envelope. */
    static final class Router {
        private final List<Route> routes = new ArrayList<>();
        private final Store store;

        Router(Store store) { this.store = store; }

        void get(String p, Auth a, Handler h) { add("GET", p, a, h); }
        void post(String p, Auth a, Handler h) { add("POST", p, a, h); }
        void put(String p, Auth a, Handler h) { add("PUT", p, a, h); }
        void delete(String p, Auth a, Handler h) { add("DELETE", p, a, h); }

        void add(String method, String path, Auth auth, Handler h) {
            routes.add(new Route(method, path.substring(1).split("/"), auth, h));
        }

        List<String> describe() {
            List<String> out = new ArrayList<>();
            for (Route r : routes) out.add(r.method + " /" + String.join("/", r.parts));
            return out;
        }

        void handle(HttpExchange ex) throws IOException {
            try (ex) {
                String path = ("/" + ex.getRequestURI().getPath()).replaceAll("/+", "/");
                if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
                boolean aiHost = path.startsWith("/v1/");
                Raw reply;
                try {
                    Req q = new Req(ex, path);
                    Route route = match(q);
                    if (route == null) throw new ApiError(404, "接口不存在: " + q.method + " " + path);
                    synchronized (store) {
                        q.token = bearer(q.header("Authorization"));
                        q.user = store.userByAccessToken(q.token);
                        if (route.auth == Auth.USER) q.me();
                        Object out = route.handler.handle(q);
                        reply = out instanceof Raw r ? r : Raw.json(store.gson, 200, map("code", 0, "data", out, "msg", ""));
                    }
                } catch (ApiError e) {
                    reply = aiHost ? Dify.error(store.gson, e.code, e.getMessage())
                            : Raw.json(store.gson, 200, map("code", e.code, "data", null, "msg", e.getMessage()));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    String msg = "替代服务器内部错误: " + e;
                    reply = aiHost ? Dify.error(store.gson, 500, msg) : Raw.json(store.gson, 200, map("code", 900, "data", null, "msg", msg));
                }
                ex.getResponseHeaders().set("Content-Type", reply.type());
                ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
                try (OutputStream os = ex.getResponseBody()) { os.write(reply.body()); }
            }
        }

        private Route match(Req q) {
            String[] segs = q.path.substring(1).split("/");
            for (Route r : routes) {
                if (!r.method.equals(q.method) || r.parts.length != segs.length) continue;
                Map<String, String> vars = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < segs.length && ok; i++) {
                    String p = r.parts[i];
                    if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), URLDecoder.decode(segs[i], StandardCharsets.UTF_8));
                    else ok = p.equals(segs[i]);
                }
                if (ok) { q.vars.putAll(vars); return r; }
            }
            return null;
        }

        static String bearer(String h) {
            if (h == null || h.isBlank()) return null;
            h = h.trim();
            return h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : h;
        }
    }

    /** Error bodies of the Dify-compatible AI host. */
    static final class Dify {
        private Dify() {}
        static Raw error(Gson gson, int status, String msg) {
            String code = switch (status) { case 401 -> "unauthorized"; case 404 -> "not_found"; case 400 -> "invalid_param"; default -> "internal_server_error"; };
            int http = status >= 400 && status < 600 ? status : 400;
            return Raw.json(gson, http, map("code", code, "message", msg, "status", http));
        }
    }
}
