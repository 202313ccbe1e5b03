package uqu.edu.sa.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the university's web services: one request as a route reads it (path
 * parameters, query, form fields, JSON body, headers) and the helpers every route needs: the token
 * check, the current user, paging and the language pick.
 */
public class Req {

    /** Thrown to answer with an HTTP error code and a failure envelope. */
    public static class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final UquServer server;
    private final HttpExchange exchange;
    private final Map<String, String> path;
    private final Map<String, String> query;
    private final String body;
    int status = 200;

    Req(UquServer server, HttpExchange exchange, Map<String, String> path) throws IOException {
        this.server = server;
        this.exchange = exchange;
        this.path = path;
        this.query = decode(exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(bytes);
        }
        this.body = bytes.toString(StandardCharsets.UTF_8);
    }

    private static Map<String, String> decode(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                values.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /** A path parameter of the route's template. */
    public String path(String name) {
        return path.get(name);
    }

    public int pathInt(String name) {
        return Integer.parseInt(path(name));
    }

    public String query(String name) {
        return query.get(name);
    }

    /** The form fields of a form-encoded body, in order (the first of a repeated name). */
    public Map<String, String> fields() {
        String type = header("Content-Type");
        return type != null && type.startsWith("application/x-www-form-urlencoded") ? decode(body) : new LinkedHashMap<>();
    }

    public String form(String name) {
        return fields().get(name);
    }

    /** A query parameter, else a form field of that name. */
    public String param(String name) {
        String value = query(name);
        return value != null ? value : form(name);
    }

    public int intParam(String name, int fallback) {
        String value = param(name);
        return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    /** The JSON body (an object or a list). */
    public JsonElement json() {
        return new JsonParser().parse(body);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The session token the app sends in the x-uqu-user-token header. */
    public String token() {
        return header("x-uqu-user-token");
    }

    /** The logged-in person (a row of data/people.json); a missing or unknown token answers 406. */
    public JsonObject user() {
        JsonObject user = server.sessionUser(token());
        if (user == null) {
            throw new Refused(406, "Session ended");
        }
        return user;
    }

    public int userId() {
        return user().get("user_id").getAsInt();
    }

    /** "en" or "ar": the lang parameter, else the logged-in user's default_lang, else "ar". */
    public String lang() {
        String lang = param("lang");
        JsonObject user = server.sessionUser(token());
        if (lang == null && user != null && user.has("default_lang")) {
            lang = user.get("default_lang").getAsString();
        }
        return "en".equalsIgnoreCase(lang) ? "en" : "ar";
    }

    /** A copy where every {"ar": .., "en": ..} object is replaced by the text in lang(). */
    public JsonElement local(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement e : element.getAsJsonArray()) {
                copy.add(local(e));
            }
            return copy;
        }
        if (!element.isJsonObject()) {
            return element;
        }
        JsonObject object = element.getAsJsonObject();
        if (object.size() == 2 && object.has("ar") && object.has("en")) {
            return object.get(lang());
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            copy.add(e.getKey(), local(e.getValue()));
        }
        return copy;
    }

    /** Rows per page: limit (or p_limit), else the fallback. */
    public int limit(int fallback) {
        return intParam(query("p_limit") != null ? "p_limit" : "limit", fallback);
    }

    /** Rows to skip: offset (or p_offset), else 0. */
    public int offset() {
        return intParam(query("p_offset") != null ? "p_offset" : "offset", 0);
    }

    /** The page number of page-numbered routes, from 1. */
    public int page() {
        return Math.max(1, intParam("page", 1));
    }

    /** Sets the HTTP status of the answer (200 unless set). */
    public void status(int code) {
        status = code;
    }

    public String url() {
        return server.url() + exchange.getRequestURI();
    }
}
