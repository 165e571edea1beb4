// Replacement backend (stubs/server): the Socket.IO endpoint both app sockets connect to (netty-socketio). A client
// logs in with {userId, SSO_TOKEN}; REST changes then reach the users they concern as the events the app listens to.
package miretra.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;

final class Sockets {
    private static final String[] RELAYED = {"add_answer", "add_comment", "add_reply", "add_question", "add_prompt",
            "add_compliment", "add_conversation", "reaction", "clubs_prompt_comment", "clubs_prompt_reply"};
    private final Store store;
    private SocketIOServer server;
    private int port;

    Sockets(Store store) {
        this.store = store;
    }

    void start(int wanted) throws IOException {
        port = wanted;
        if (port == 0) {
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            }
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> client.sendEvent("login_required"));
        server.addEventListener("login", Map.class, (client, data, ack) -> login(client, data));
        server.addEventListener("group_badge_count", Map.class, (client, data, ack) -> {
            String userId = client.get("userId");
            if (userId == null) return;
            synchronized (store) {
                for (JsonObject g : store.groups.values()) {
                    if (g.getAsJsonArray("members").contains(Store.json(userId))) {
                        client.sendEvent("badge_count", toMap(Store.obj("groupId", Store.str(g, "groupId"),
                                "count", store.posts.values().stream().filter(p -> Store.str(g, "groupId").equals(p.groupId)
                                        && !p.userId.equals(userId)).count())));
                    }
                }
            }
        });
        for (String event : RELAYED) {
            server.addEventListener(event, Map.class, (client, data, ack) -> relay(client, event, data));
        }
        server.start();
    }

    private void login(SocketIOClient client, Map<?, ?> data) {
        Object userId = data.get("userId");
        Object token = data.get("SSO_TOKEN");
        Store.User u;
        synchronized (store) {
            u = store.userForToken(token == null ? null : token.toString());
        }
        if (u == null || !u.id.equals(String.valueOf(userId))) {
            client.sendEvent("login_required");
            return;
        }
        client.set("userId", u.id);
        client.joinRoom(u.id);
        client.sendEvent("login_successful", toMap(Store.obj("userId", u.id)));
    }

    /** Passes a client's event on to the other members of the group it names. */
    private void relay(SocketIOClient client, String event, Map<?, ?> data) {
        String from = client.get("userId");
        Object groupId = data.get("groupId");
        if (from == null || groupId == null) return;
        JsonObject g;
        synchronized (store) {
            g = store.groups.get(groupId.toString());
        }
        if (g == null || !g.getAsJsonArray("members").contains(Store.json(from))) return;
        for (JsonElement m : g.getAsJsonArray("members")) {
            if (!m.getAsString().equals(from)) server.getRoomOperations(m.getAsString()).sendEvent(event, data);
        }
    }

    void toUser(String userId, String event, JsonObject payload) {
        if (server != null && userId != null) server.getRoomOperations(userId).sendEvent(event, toMap(payload));
    }

    private static Map<?, ?> toMap(JsonObject o) {
        return StubServer.GSON.fromJson(o, Map.class);
    }

    int port() {
        return port;
    }

    void stop() {
        if (server != null) server.stop();
    }
}
