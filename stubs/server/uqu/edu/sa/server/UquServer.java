package uqu.edu.sa.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the university's web services (the servers behind ApiClient, which can't be had here).
 * One HTTP server on 127.0.0.1 answers the five client prefixes /api/ /oracle/ /notif/ /councils/ /ejada/
 * from the data files under data/ (one per area, loaded from the class path) and from the request.
 * Each area registers its routes in its own class (AccountRoutes, GeneralRoutes, ...).
 */
public class UquServer {

    /** The data files, data/&lt;area&gt;.json, each owned by one area's route class. */
    static final String[] AREAS = {"people", "account", "general", "student", "instructor", "employee", "councils", "messages"};

    /** One route: answers a JsonElement (sent as JSON), a String (sent as text, XML when it starts with '<') or null. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    private static class Entry {
        String method;
        Pattern pattern;
        List<String> names = new ArrayList<>();
        int literals;
        Route route;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final List<Entry> routes = new ArrayList<>();
    private final Map<String, JsonObject> data = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private HttpServer http;

    public UquServer() {
        AccountRoutes.register(this);
        GeneralRoutes.register(this);
        StudentRoutes.register(this);
        InstructorRoutes.register(this);
        EmployeeRoutes.register(this);
        CouncilRoutes.register(this);
        MessageRoutes.register(this);
        reload();
    }

    /** Starts a server on 127.0.0.1 at the given port (0: a free one). */
    public static UquServer start(int port) throws IOException {
        UquServer server = new UquServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        UquServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("University web services stand-in at " + server.url() + " (-Duqu.server=" + server.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Loads every area's data file afresh and ends every session, so each test starts from the same data. */
    public synchronized void reload() {
        data.clear();
        sessions.clear();
        for (String area : AREAS) {
            try (InputStream in = UquServer.class.getResourceAsStream("/data/" + area + ".json")) {
                data.put(area, new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("data/" + area + ".json", e);
            }
        }
    }

    /** The live data of one area (changes stay until the next reload). */
    public JsonObject data(String area) {
        return data.get(area);
    }

    /** The first person in data/people.json whose field has that value, or null. */
    public JsonObject person(String field, Object value) {
        JsonArray found = where(data("people").getAsJsonArray("people"), field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Rows whose field has that value (compared as text). */
    public static JsonArray where(JsonArray rows, String field, Object value) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** A fresh token for this person, kept until reload. */
    public String issueToken(JsonObject person) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, person);
        return token;
    }

    /** The person a token was issued to, or null. */
    public JsonObject sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    public void get(String template, Route route) {
        add("GET", template, route);
    }

    public void post(String template, Route route) {
        add("POST", template, route);
    }

    /** A template is a full path with {name} parameters, which may stand inside a segment ("/oracle/{type}s/{id}"). */
    private void add(String method, String template, Route route) {
        Entry entry = new Entry();
        entry.method = method;
        entry.route = route;
        StringBuilder regex = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+?)");
            entry.names.add(m.group(1));
            entry.literals += m.start() - last;
            last = m.end();
        }
        regex.append(Pattern.quote(template.substring(last)));
        entry.literals += template.length() - last;
        entry.pattern = Pattern.compile(regex.toString());
        routes.add(entry);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Entry best = null;
        Map<String, String> values = new HashMap<>();
        for (Entry entry : routes) {
            Matcher m = entry.pattern.matcher(path);
            // where two templates match, the one with more fixed text wins
            if (entry.method.equals(exchange.getRequestMethod()) && m.matches()
                    && (best == null || entry.literals > best.literals)) {
                best = entry;
                values.clear();
                for (int i = 0; i < entry.names.size(); i++) {
                    values.put(entry.names.get(i), m.group(i + 1));
                }
            }
        }
        Req req = new Req(this, exchange, values);
        Object body;
        try {
            if (best == null) {
                throw new Req.Refused(404, "No route " + exchange.getRequestMethod() + " " + path);
            }
            body = best.route.handle(req);
        } catch (Req.Refused refused) {
            req.status(refused.code);
            body = Envelope.fail(refused.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            req.status(500);
            body = Envelope.fail(e.toString());
        }
        String text = body instanceof String ? (String) body : GSON.toJson(body == null ? Envelope.ok(null) : body);
        String type = !(body instanceof String) ? "application/json" : text.startsWith("<") ? "text/xml" : "text/plain";
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(req.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
