// Replacement backend for the MireTra app (stubs/server): an in-memory HTTP server answering the app's REST
// endpoints (WebService, FollowNoteApi, DMActionApi, ClubApi, ProfileApi, CoreNetworkApi) and a Socket.IO server
// for its two sockets. Data comes from what clients write; only the catalogue in seed.json is preloaded.
package miretra.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().create();

    /** A request as the handlers see it. */
    public static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        final JsonObject body;
        final String token;
        Store.User user;

        Req(String method, String path, String rawQuery, JsonObject body, String token) {
            this.method = method;
            this.path = path;
            this.body = body == null ? new JsonObject() : body;
            this.token = token;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                    if (k.endsWith("[]")) k = k.substring(0, k.length() - 2);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        /** Path parameter, else query parameter, else body field (as text). */
        String q(String name) {
            if (params.containsKey(name)) return params.get(name);
            List<String> v = query.get(name);
            if (v != null && !v.isEmpty()) return v.get(0);
            JsonElement b = body.get(name);
            return b != null && b.isJsonPrimitive() ? b.getAsString() : null;
        }

        String q(String name, String dflt) {
            String v = q(name);
            return v == null || v.isEmpty() ? dflt : v;
        }

        String me() {
            return user.id;
        }
    }

    /** An error answered with the app's error body: {"error": {title, message, type, code, info}}. */
    public static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        JsonObject info = new JsonObject();
        String restrictionType = "";

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** A reply with extra headers (the session cookie on sign-in). */
    static final class Reply {
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(Object body) {
            this.body = body;
        }
    }

    private record Route(String method, String[] parts, boolean open, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    final Store store;
    final Sockets sockets;
    private HttpServer http;

    public StubServer() {
        store = new Store();
        sockets = new Sockets(store);
        new AuthRoutes(this).register();
        new UserRoutes(this).register();
        new FeedRoutes(this).register();
        new ClubRoutes(this).register();
        new GroupRoutes(this).register();
        new ConvoRoutes(this).register();
    }

    /** An endpoint that needs the session token. */
    void on(String method, String path, Handler h) {
        routes.add(new Route(method, split(path), false, h));
    }

    /** An endpoint that answers without a session. */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, split(path), true, h));
    }

    private static String[] split(String path) {
        String p = path.trim();
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.split("/");
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Starts HTTP on httpPort and Socket.IO on socketPort (0 picks a free port). */
    public StubServer start(int httpPort, int socketPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        sockets.start(socketPort);
        // the packs' pictures are library photos served here: their urls start at this server's base
        for (JsonElement p : store.seed.getAsJsonArray("packs")) {
            JsonObject pack = p.getAsJsonObject();
            if (Store.str(pack, "imageURL").startsWith("photos/")) pack.addProperty("imageURL", baseUrl() + Store.str(pack, "imageURL"));
        }
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        sockets.stop();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + sockets.port();
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        int status = 200;
        Object out;
        Map<String, String> headers = Map.of();
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
            Req r = new Req(method, path, ex.getRequestURI().getRawQuery(),
                    json != null && json.isJsonObject() ? json.getAsJsonObject() : null, token(ex));
            Route route = match(r);
            if (route == null) throw new ApiError(404, "E0040400", "No such endpoint: " + method + " " + path);
            r.user = store.userForToken(r.token);
            if (!route.open && r.user == null) throw new ApiError(401, "E0040100", "Please log in again");
            if (!route.open && store.suspended.contains(r.user.id)) throw suspended();
            synchronized (store) {
                out = route.handler.handle(r);
            }
            if (out instanceof Reply reply) {
                headers = reply.headers;
                out = reply.body;
            }
        } catch (ApiError e) {
            status = e.status;
            out = Store.obj("error", Store.obj("title", "Error", "message", e.getMessage(), "type", "error",
                    "code", e.code, "info", e.info, "restrictionType", e.restrictionType));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Store.obj("error", Store.obj("title", "Error", "message", String.valueOf(e.getMessage()),
                    "type", "error", "code", "E0050000", "info", new JsonObject()));
        }
        System.out.println("[stub-server] " + method + " " + ex.getRequestURI() + " -> " + status);
        byte[] bytes = out instanceof byte[] image ? image : GSON.toJson(out == null ? new JsonObject() : out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Moderation: suspends the account; from then on its signed-in requests are refused. */
    public void suspend(String userId) {
        synchronized (store) {
            store.suspended.add(userId);
        }
    }

    /** Moderation: turns the user's DMs off for a violation; the app then shows its DM guidelines sheet (updateVia "miretra"). */
    public void disableDmsForViolation(String userId) {
        synchronized (store) {
            store.user(userId).dmToggleState = 0;
            store.user(userId).privacy.add("dmToggle", Store.obj("state", 0, "updateVia", "miretra"));
        }
    }

    /** The refusal a suspended account gets: the app shows its restriction screen from info.data. */
    private static ApiError suspended() {
        ApiError e = new ApiError(403, "E0000403", "Your account is suspended");
        e.restrictionType = "suspended";
        JsonObject contact = Store.obj("info", "support@mail.example");
        e.info = Store.obj("type", "fullScreen", "data", Store.obj("title", "Your account is suspended",
                "subTitle", "It broke our community guidelines. Write to [mail] to contest this.",
                "cta", Store.obj("label", "Contact us", "type", "email", "action", contact),
                "placeHolder", Store.obj("pattern", "[mail]", "patternText", "us", "type", "email", "action", contact)));
        return e;
    }

    /** The session token: the "token" header, else the "sso" cookie that sign-in set. */
    private static String token(HttpExchange ex) {
        String t = ex.getRequestHeaders().getFirst("token");
        if (t != null && !t.isBlank()) return t;
        for (String cookie : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : cookie.split("[;,]")) {
                String p = part.trim();
                if (p.startsWith("sso=")) return p.substring(4);
            }
        }
        return null;
    }

    private Route match(Req r) {
        String[] parts = split(decode(r.path).replace("//", "/"));
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.parts.length != parts.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String want = route.parts[i];
                if (want.startsWith("{")) params.put(want.substring(1, want.length() - 1), parts[i]);
                else ok = want.equals(parts[i]);
            }
            if (ok) {
                r.params.putAll(params);
                return route;
            }
        }
        return null;
    }

    /** Starts on free ports and sets the system properties the app reads for its REST and socket URLs. */
    public static StubServer startForApp() throws IOException {
        StubServer s = new StubServer().start(0, 0);
        System.setProperty("miretra.api.url", s.baseUrl());
        System.setProperty("miretra.socket.url", s.socketUrl());
        System.setProperty("miretra.lwsocket.url", s.socketUrl());
        return s;
    }

    /** Runs the server until the process ends: java ... miretra.stubserver.StubServer [httpPort [socketPort]]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int socketPort = args.length > 1 ? Integer.parseInt(args[1]) : port + 1;
        StubServer s = new StubServer().start(port, socketPort);
        System.out.println("[stub-server] REST " + s.baseUrl() + "  Socket.IO " + s.socketUrl());
        System.out.println("[stub-server] app settings: -Dmiretra.api.url=" + s.baseUrl()
                + " -Dmiretra.socket.url=" + s.socketUrl() + " -Dmiretra.lwsocket.url=" + s.socketUrl());
    }
}
