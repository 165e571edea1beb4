// Replacement backend (stubs/server): groups: create, edit, members and admins, invite links, the group feed with
// questions, answers, compliments and prompt answers, and reactions; members hear of changes over Socket.IO.
package miretra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import miretra.stubserver.StubServer.ApiError;
import miretra.stubserver.StubServer.Req;
import miretra.stubserver.Store.Post;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static miretra.stubserver.Store.obj;
import static miretra.stubserver.Store.str;

final class GroupRoutes {
    private final StubServer s;
    private final Store st;

    GroupRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        s.on("POST", "/api/v1/group", r -> {
            String name = r.q("name", "").trim();
            if (name.isEmpty()) throw new ApiError(400, "E0070001", "Please name your group");
            String id = st.newId();
            JsonArray members = new JsonArray();
            members.add(r.me());
            if (r.body.has("members")) {
                for (JsonElement m : r.body.getAsJsonArray("members")) {
                    if (st.users.containsKey(m.getAsString()) && !members.contains(m)) members.add(m);
                }
            }
            JsonArray admins = new JsonArray();
            admins.add(r.me());
            long now = System.currentTimeMillis();
            JsonObject g = obj("_id", id, "groupId", id, "name", name, "profileImageURL", r.q("profileImageURL", ""),
                    "members", members, "admins", admins, "creator", r.me(), "createdAt", now, "updatedAt", now,
                    "invitedNLW", r.body.has("invitedNLW") ? r.body.get("invitedNLW") : new JsonArray(),
                    "inviteLink", newLink(), "esFeedsRef", id);
            st.groups.put(id, g);
            info(g, r.user.name() + " created the group");
            for (JsonElement m : members) {
                if (!m.getAsString().equals(r.me())) {
                    st.activity(m.getAsString(), r.me(), "groupAdded", r.user.name() + " added you to " + name, id);
                }
            }
            badges(g, r.me());
            return model(g);
        });
        s.on("GET", "/api/v1/group/avatars", r -> obj("list", st.seed.get("groupAvatars")));
        s.on("GET", "/api/v1/group/defaultAvatar", r -> obj("image", st.seed.getAsJsonArray("groupAvatars").get(0)));
        s.on("GET", "/api/v1/group/list", r -> {
            JsonArray list = new JsonArray();
            st.groups.values().stream().filter(g -> isMember(g, r.me()))
                    .sorted(Comparator.comparingLong((JsonObject g) -> g.get("updatedAt").getAsLong()).reversed())
                    .forEach(g -> list.add(item(g, r.me())));
            return obj("total", list.size(), "list", list);
        });
        s.on("GET", "/api/v1/journal/customList", r -> {
            JsonArray groups = new JsonArray();
            st.groups.values().stream().filter(g -> isMember(g, r.me())).forEach(g -> groups.add(item(g, r.me())));
            JsonArray people = new JsonArray();
            st.followers(r.me()).forEach(id -> people.add(st.card(id)));
            return obj("total", "group".equals(r.q("type")) ? groups.size() : people.size(), "groups", groups, "final", people);
        });
        s.on("GET", "/api/v1/group", r -> {
            JsonObject g = member(r, r.q("id"));
            JsonArray members = new JsonArray();
            for (JsonElement m : g.getAsJsonArray("members")) {
                JsonObject u = st.card(m.getAsString());
                u.addProperty("colourCode", "#" + Integer.toHexString(0x404040 + (m.getAsString().hashCode() & 0x7F7F7F)));
                members.add(obj("type", g.getAsJsonArray("admins").contains(m) ? "admin" : "member", "user", u));
            }
            boolean admin = g.getAsJsonArray("admins").contains(Store.json(r.me()));
            return obj("name", str(g, "name"), "profileImageURL", str(g, "profileImageURL"), "admin", admin,
                    "members", members, "membersText", Store.count(members.size(), "member", "members"), "invitedNLW", new JsonArray(),
                    "tabs", List.of(tab("question", "Ask a question"), tab("conversation", "Start a conversation"),
                            tab("compliment", "Send a compliment"), tab("prompt", "Share more")),
                    "ctaList", admin ? List.of(obj("cta", "addMember", "label", "Add members"),
                            obj("cta", "copyInviteLink", "label", "Invite via link")) : List.of(),
                    "invite", obj("inviteLink", str(g, "inviteLink"), "inviteText", "Join " + str(g, "name") + " on MireTra"));
        });
        s.on("PATCH", "/api/v1/group", r -> {
            JsonObject g = admin(r, r.q("groupId"));
            if (r.body.has("name")) g.add("name", r.body.get("name"));
            if (r.body.has("profileImageURL")) g.add("profileImageURL", r.body.get("profileImageURL"));
            if (r.body.has("members")) {
                for (JsonElement m : r.body.getAsJsonArray("members")) {
                    if (st.users.containsKey(m.getAsString()) && !g.getAsJsonArray("members").contains(m)) {
                        g.getAsJsonArray("members").add(m);
                        info(g, st.user(m.getAsString()).name() + " joined");
                    }
                }
            }
            touch(g, r.me());
            return null;
        });
        s.on("PATCH", "/api/v1/group/delete", r -> {
            JsonObject g = admin(r, r.q("group_id"));
            st.groups.remove(str(g, "groupId"));
            st.posts.values().removeIf(p -> str(g, "groupId").equals(p.groupId) && p.kind.startsWith("group"));
            for (JsonElement m : g.getAsJsonArray("members")) {
                s.sockets.toUser(m.getAsString(), "remove_group_feed", obj("groupId", str(g, "groupId")));
            }
            return null;
        });
        s.on("PATCH", "/api/v1/group/removeMembers", r -> {
            JsonObject g = member(r, r.q("groupId"));
            String other = r.q("other", r.me());
            if (!other.equals(r.me()) && !g.getAsJsonArray("admins").contains(Store.json(r.me()))) {
                throw new ApiError(403, "E0070002", "Only admins can remove members");
            }
            g.getAsJsonArray("members").remove(Store.json(other));
            g.getAsJsonArray("admins").remove(Store.json(other));
            info(g, st.user(other).name() + (other.equals(r.me()) ? " left" : " was removed"));
            s.sockets.toUser(other, "remove_group_feed", obj("groupId", str(g, "groupId")));
            touch(g, r.me());
            return null;
        });
        s.on("PATCH", "/api/v1/group/admin", r -> {
            JsonObject g = admin(r, r.q("groupId"));
            String other = r.q("other");
            if (!isMember(g, other)) throw new ApiError(400, "E0070003", "Not a member of this group");
            JsonArray admins = g.getAsJsonArray("admins");
            if (r.q("action", "").toLowerCase().contains("remove")) admins.remove(Store.json(other));
            else if (!admins.contains(Store.json(other))) admins.add(other);
            touch(g, r.me());
            return null;
        });
        s.on("GET", "/api/v1/group/invite/link", r -> link(member(r, r.q("groupId"))));
        s.on("POST", "/api/v1/group/invite/link/reset", r -> {
            JsonObject g = admin(r, r.q("groupId"));
            g.addProperty("inviteLink", newLink());
            return link(g);
        });
        s.on("POST", "/api/v1/group/invite/link/details", r -> {
            JsonObject g = byLink(r.q("inviteLink"));
            // a member gets no members list: the join sheet then opens the group's feed (GroupJoinBottomSheet)
            JsonArray members = isMember(g, r.me()) ? null : new JsonArray();
            if (members != null) g.getAsJsonArray("members").forEach(m -> members.add(st.card(m.getAsString())));
            return obj("status", obj("error", 0, "message", "success"), "result", obj("name", str(g, "name"),
                    "members", members, "groupId", str(g, "groupId"), "inviteText", "Join " + str(g, "name"),
                    "message", isMember(g, r.me()) ? "You are already in this group" : "",
                    "invitedBy", obj("profile", st.card(str(g, "creator")).get("profile"))));
        });
        s.on("POST", "/api/v1/group/invite/join", r -> {
            JsonObject g = byLink(r.q("inviteLink"));
            if (!isMember(g, r.me())) {
                g.getAsJsonArray("members").add(r.me());
                info(g, r.user.name() + " joined");
                touch(g, r.me());
            }
            return null;
        });
        s.on("GET", "/api/v1/group/feeds", r -> {
            JsonObject g = member(r, r.q("group_id"));
            List<Post> items = st.posts.values().stream().filter(p -> p.kind.startsWith("group")
                    && str(g, "groupId").equals(p.groupId)).sorted(Comparator.comparingLong((Post p) -> p.at).reversed())
                    .collect(Collectors.toList());
            JsonArray feeds = new JsonArray();
            items.forEach(p -> feeds.add(feedItem(p, r.me())));
            r.user.settings.addProperty("groupSeen:" + str(g, "groupId"), System.currentTimeMillis());
            return obj("feeds", feeds, "total", feeds.size(), "downCursor", null, "upCursor", null, "bothCursor", null,
                    "emptyState", obj("imageURL", "", "title", "Start the conversation", "subTitle", "Ask your group a question"));
        });
        s.on("GET", "/api/v1/group/feed/details", r -> {
            Post p = st.post(r.q("feedId"));
            member(r, p.groupId);
            return obj("feed", feedItem(p, r.me()));
        });
        s.on("GET", "/api/v1/group/random-question", r -> {
            JsonArray qs = st.seed.getAsJsonArray("groupQuestions");
            JsonObject q = qs.get((int) (Math.random() * qs.size())).getAsJsonObject();
            return obj("_id", str(q, "id"), "questionId", str(q, "id"), "category", "general",
                    "template", obj("content", str(q, "content")));
        });
        s.on("GET", "/api/v1/group/random-compliment", r -> {
            JsonArray out = new JsonArray();
            st.seed.getAsJsonArray("compliments").forEach(c -> out.add(obj("_id", str(c.getAsJsonObject(), "id"),
                    "complimentId", str(c.getAsJsonObject(), "id"), "content", str(c.getAsJsonObject(), "content"))));
            return out;
        });
        s.on("GET", "/api/v1/group/prompts/templates", r -> {
            JsonArray list = new JsonArray();
            st.seed.getAsJsonArray("groupPrompts").forEach(t -> list.add(obj("type", str(t.getAsJsonObject(), "type"),
                    "data", obj("template", t))));
            return obj("count", list.size(), "list", list);
        });
        s.on("GET", "/api/v1/group/conversation/all-packs", r -> {
            JsonArray list = new JsonArray();
            st.seed.getAsJsonArray("packs").forEach(p -> list.add(p));
            return obj("list", list);
        });
        s.on("POST", "/api/v1/group/question", r -> {
            JsonObject q = r.body.getAsJsonObject("question");
            String content = q != null && q.has("template") && q.get("template").isJsonObject()
                    ? str(q.getAsJsonObject("template"), "content") : "";
            for (JsonElement e : st.seed.getAsJsonArray("groupQuestions")) {
                if (content.isBlank() && str(e.getAsJsonObject(), "id").equals(str(q, "questionId"))) content = str(e.getAsJsonObject(), "content");
            }
            if (content.isBlank()) throw new ApiError(400, "E0070004", "Please write a question");
            return add(r, "groupQuestion", obj("content", content), null);
        });
        s.on("POST", "/api/v1/group/compliment", r -> {
            String cid = str(r.body.getAsJsonObject("compliment"), "complimentId");
            JsonObject c = null;
            for (JsonElement e : st.seed.getAsJsonArray("compliments")) {
                if (str(e.getAsJsonObject(), "id").equals(cid)) c = e.getAsJsonObject();
            }
            if (c == null) throw new ApiError(400, "E0070005", "Unknown compliment");
            return add(r, "groupCompliment", obj("content", str(c, "content"), "bgImage", ""), null);
        });
        s.on("POST", "/api/v1/group/prompts/answer", r -> {
            JsonObject t = r.body.has("template") && r.body.get("template").isJsonObject() ? r.body.getAsJsonObject("template")
                    : st.template(r.q("id"));
            if (t == null) throw new ApiError(400, "E0050001", "Unknown prompt");
            Post p = (Post) addPost(r, "groupPrompt", t, r.body.getAsJsonObject("answers"));
            p.contentType = str(t, "type");
            return created(p.id);
        });
        s.on("POST", "/api/v1/group/answer", r -> {
            Post q = st.post(r.q("feedId"));
            member(r, q.groupId);
            String content = str(r.body.getAsJsonObject("data"), "content");
            if (content.isBlank()) throw new ApiError(400, "E0070006", "Please write an answer");
            Post a = new Post(st.newId(), "answer", r.me(), Store.today());
            a.answers = obj("content", content);
            a.groupId = q.groupId;
            q.replies.add(a);
            st.activity(q.userId, r.me(), "groupAnswer", r.user.name() + " answered your question", q.id);
            JsonObject g = st.groups.get(q.groupId);
            for (JsonElement m : g.getAsJsonArray("members")) {
                s.sockets.toUser(m.getAsString(), "add_answer", obj("groupId", q.groupId, "feedId", q.id, "answerId", a.id));
            }
            touch(g, r.me());
            return created(a.id);
        });
        s.on("GET", "/api/v1/group/answer", r -> {
            Post q = st.post(r.q("feedId"));
            member(r, q.groupId);
            JsonArray out = new JsonArray();
            for (Post a : q.replies) {
                out.add(obj("id", a.id, "feedId", q.id, "userId", a.userId, "groupId", q.groupId, "data", a.answers,
                        "createdAt", a.at, "answeredBy", st.card(a.userId), "emoji", st.emojiCounts(a),
                        "isViewAllTag", false, "commentNo", 0));
            }
            return obj("result", out, "status", obj("error", 0, "message", "success", "code", "200"));
        });
        for (String kind : new String[]{"question", "compliment", "answer", "prompts/answer"}) {
            s.on("DELETE", "/api/v1/group/" + kind, r -> {
                String id = r.q("entityId");
                Post p = st.posts.get(id);
                if (p == null) {
                    for (Post q : st.posts.values()) {
                        if (q.replies.removeIf(a -> a.id.equals(id) && a.userId.equals(r.me()))) return created(id);
                    }
                    throw new ApiError(404, "E0040402", "This post is no longer available");
                }
                if (!p.userId.equals(r.me())) throw new ApiError(403, "E0040302", "You can only delete your own post");
                st.posts.remove(id);
                JsonObject g = st.groups.get(p.groupId);
                if (g != null) {
                    for (JsonElement m : g.getAsJsonArray("members")) {
                        s.sockets.toUser(m.getAsString(), "remove_group_feed", obj("groupId", p.groupId, "feedId", id));
                    }
                }
                return created(id);
            });
        }
        s.on("POST", "/api/v1/group/feed/reaction", r -> {
            String id = r.q("entityId", r.q("answerId"));
            Post p = find(id);
            // the app sends the emojis tapped since its last request: each adds to the user's own ones
            JsonArray mine = p.emoji.computeIfAbsent(r.me(), k -> new JsonArray());
            for (JsonElement e : r.body.getAsJsonArray("emojis")) {
                JsonObject add = e.getAsJsonObject(), had = null;
                for (JsonElement m : mine) if (str(m.getAsJsonObject(), "id").equals(str(add, "id"))) had = m.getAsJsonObject();
                if (had == null) mine.add(add);
                else had.addProperty("count", Math.max(1, had.get("count").getAsInt()) + Math.max(1, add.get("count").getAsInt()));
            }
            st.activity(p.userId, r.me(), "reaction", r.user.name() + " reacted in your group", id);
            JsonObject g = st.groups.get(p.groupId);
            if (g != null) {
                for (JsonElement m : g.getAsJsonArray("members")) {
                    s.sockets.toUser(m.getAsString(), "reaction", obj("groupId", p.groupId, "entityId", id,
                            "emoji", st.emojiCounts(p), "userId", r.me()));
                }
            }
            return created(id);
        });
        s.on("DELETE", "/api/v1/group/feed/reaction", r -> {
            find(r.q("entityId")).emoji.remove(r.me());
            return null;
        });
        s.on("GET", "/api/v1/group/feed/reaction/details", r -> new FeedRoutes(s).emojiList(find(r.q("entityId"))));
    }

    private Post find(String id) {
        Post p = st.posts.get(id);
        if (p != null) return p;
        for (Post q : st.posts.values()) {
            for (Post a : q.replies) {
                if (a.id.equals(id)) return a;
            }
        }
        throw new ApiError(404, "E0040402", "This post is no longer available");
    }

    private static JsonObject tab(String type, String label) {
        return obj("type", type, "label", label, "imageURL", "", "imageURLSelected", "");
    }

    private static boolean isMember(JsonObject g, String userId) {
        return g.getAsJsonArray("members").contains(Store.json(userId));
    }

    private JsonObject member(Req r, String groupId) {
        JsonObject g = groupId == null ? null : st.groups.get(groupId);
        if (g == null) throw new ApiError(404, "E0070404", "Group not found");
        if (!isMember(g, r.me())) throw new ApiError(403, "E0070403", "You are not in this group");
        return g;
    }

    private JsonObject admin(Req r, String groupId) {
        JsonObject g = member(r, groupId);
        if (!g.getAsJsonArray("admins").contains(Store.json(r.me()))) throw new ApiError(403, "E0070002", "Only admins can do this");
        return g;
    }

    /** A group invite is an app link whose deep link carries the invite code (DeepLinkHandler2 keeps links with inviteCode). */
    private String newLink() {
        return "https://links.example/?link=" + java.net.URLEncoder.encode("https://miretra.example/?inviteCode="
                + st.newToken().substring(0, 12), java.nio.charset.StandardCharsets.UTF_8);
    }

    private JsonObject byLink(String link) {
        return st.groups.values().stream().filter(g -> str(g, "inviteLink").equals(link)).findFirst()
                .orElseThrow(() -> new ApiError(404, "E0070007", "This invite link is no longer valid"));
    }

    private static JsonObject link(JsonObject g) {
        return obj("status", obj("error", 0, "message", "success"), "result", obj("inviteLink", str(g, "inviteLink")));
    }

    private JsonObject model(JsonObject g) {
        JsonObject m = g.deepCopy();
        JsonArray userData = new JsonArray();
        g.getAsJsonArray("members").forEach(u -> userData.add(obj("userId", u, "joinedAt", g.get("createdAt"),
                "adminAt", g.getAsJsonArray("admins").contains(u) ? g.get("createdAt") : Store.json(0))));
        m.add("userData", userData);
        m.add("invite", obj("inviteLink", str(g, "inviteLink"), "inviteText", "Join " + str(g, "name") + " on MireTra"));
        return m;
    }

    private JsonObject item(JsonObject g, String me) {
        String id = str(g, "groupId");
        long seen = me == null || !st.user(me).settings.has("groupSeen:" + id) ? 0 : st.user(me).settings.get("groupSeen:" + id).getAsLong();
        long count = st.posts.values().stream().filter(p -> id.equals(p.groupId) && p.at > seen && !p.userId.equals(me)).count();
        String last = st.posts.values().stream().filter(p -> id.equals(p.groupId)).reduce((a, b) -> b)
                .map(p -> st.user(p.userId).name() + " posted").orElse("");
        return obj("groupId", id, "name", str(g, "name"), "profileImageURL", str(g, "profileImageURL"),
                "updatedAt", g.get("updatedAt"), "message", last, "isMember", true, "activityCount", count,
                "isSelected", false, "isViewItemCreateGroup", false);
    }

    private void info(JsonObject g, String message) {
        Post p = new Post(st.newId(), "groupInfo", str(g, "creator"), Store.today());
        p.groupId = str(g, "groupId");
        p.answers = obj("message", message);
        st.posts.put(p.id, p);
    }

    private void touch(JsonObject g, String by) {
        g.addProperty("updatedAt", System.currentTimeMillis());
        badges(g, by);
    }

    private void badges(JsonObject g, String by) {
        for (JsonElement m : g.getAsJsonArray("members")) {
            if (m.getAsString().equals(by)) continue;
            JsonObject it = item(g, m.getAsString());
            s.sockets.toUser(m.getAsString(), "group_badge_count", obj("groupId", str(g, "groupId"),
                    "count", it.get("activityCount")));
        }
    }

    private Object add(Req r, String kind, JsonObject template, JsonObject answers) {
        return created(((Post) addPost(r, kind, template, answers)).id);
    }

    private Object addPost(Req r, String kind, JsonObject template, JsonObject answers) {
        JsonObject g = member(r, r.q("groupId"));
        Post p = new Post(st.newId(), kind, r.me(), Store.today());
        p.groupId = str(g, "groupId");
        p.template = template;
        p.answers = answers == null ? new JsonObject() : answers;
        st.posts.put(p.id, p);
        for (JsonElement m : g.getAsJsonArray("members")) {
            if (m.getAsString().equals(r.me())) continue;
            st.activity(m.getAsString(), r.me(), kind, r.user.name() + " posted in " + str(g, "name"), p.id);
            s.sockets.toUser(m.getAsString(), kind.equals("groupQuestion") ? "add_question" : "add_prompt",
                    obj("groupId", p.groupId, "feedId", p.id, "userId", r.me()));
        }
        touch(g, r.me());
        return p;
    }

    private static JsonObject created(String id) {
        return obj("status", obj("error", 0, "message", "success"), "result", obj("id", id));
    }

    private JsonObject feedItem(Post p, String me) {
        JsonObject by = st.card(p.userId);
        String who = str(by.getAsJsonObject("profile"), "firstName");
        return switch (p.kind) {
            case "groupQuestion" -> obj("type", "question", "id", p.id, "data", obj("message", "", "activity", who + " asked a question",
                    "timestamp", p.at, "id", p.id, "groupId", p.groupId, "answeredBy", by, "template", p.template,
                    "addAnswer", p.replies.stream().noneMatch(a -> a.userId.equals(me)),
                    "answeredByUsers", p.replies.stream().map(a -> st.card(a.userId)).distinct().collect(Collectors.toList()),
                    "answeredByMessage", p.replies.size() + " answers", "emoji", st.emojiCounts(p)));
            case "groupCompliment" -> obj("type", "compliment", "id", p.id, "data", obj("message", "", "activity", who + " sent a compliment",
                    "timestamp", p.at, "id", p.id, "groupId", p.groupId, "answeredBy", by, "template", p.template,
                    "commentsCount", 0, "emoji", st.emojiCounts(p)));
            case "groupInfo" -> obj("type", "infoMessage", "id", p.id, "data", obj("message", str(p.answers, "message")));
            default -> obj("type", p.contentType == null ? "blanks_general" : p.contentType, "id", p.id, "data", st.filled(p, me));
        };
    }
}
