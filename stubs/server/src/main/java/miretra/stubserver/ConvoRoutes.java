// Replacement backend (stubs/server): conversation packs from the catalogue, the groups that play them, their
// prompts, answers, members, reminders, summaries and feedback.
package miretra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import miretra.stubserver.StubServer.ApiError;
import miretra.stubserver.StubServer.Req;
import miretra.stubserver.Store.Post;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static miretra.stubserver.Store.obj;
import static miretra.stubserver.Store.str;

final class ConvoRoutes {
    private final StubServer s;
    private final Store st;

    ConvoRoutes(StubServer s) {
        this.s = s;
        this.st = s.store;
    }

    void register() {
        // The library's sections; each names the url its packs load from (the app fetches it).
        s.on("GET", "/api/v2/conversation/gallery", r -> {
            JsonArray feeds = new JsonArray();
            feeds.add(obj("type", "groupsList"));
            feeds.add(obj("type", "packsSmall", "data", obj("title", "Conversation packs", "url", "api/v2/conversation/gallery/packs")));
            return obj("feeds", feeds);
        });
        s.on("GET", "/api/v2/conversation/gallery/packs", r -> obj("list", st.seed.getAsJsonArray("packs")));
        s.on("GET", "/api/v1/conversation/gallery/header", r -> {
            JsonArray data = new JsonArray();
            mine(r.me()).forEach(g -> data.add(header(g, r.me())));
            // conversations the viewer is invited to, not joined yet (the row offers join / decline)
            st.convoGroups.values().stream().filter(g -> g.getAsJsonArray("invited").contains(Store.json(r.me())))
                    .forEach(g -> { JsonObject h = header(g, r.me()); h.addProperty("joined", false); data.add(h); });
            return obj("total", data.size(), "data", data);
        });
        s.on("GET", "/api/v1/conversation/subsection/detail", r -> {
            JsonObject pack = pack(r.q("id"));
            long past = mineOrInvited(r.me()).stream().filter(g -> str(g, "subSectionId").equals(str(pack, "id"))).count();
            JsonArray previews = new JsonArray();
            int i = 1;
            for (JsonElement q : pack.getAsJsonArray("questions")) {
                previews.add(obj("title", str(q.getAsJsonObject(), "content"), "id", str(q.getAsJsonObject(), "id"), "number", i++));
            }
            return obj("detail", obj("imageURL", str(pack, "imageURL"), "section", section(pack), "subSection", pack),
                    "pastConversations", obj("title", "Your conversations", "total", past),
                    "preview", obj("title", "Prompts", "previews", previews, "isCollapsed", false),
                    "reviews", obj("rating", obj("title", "", "subTitle", ""), "total", 0, "title", "Reviews",
                            "data", new JsonArray(), "isCollapsed", true),
                    "sample", obj("title", "Samples", "data", new JsonArray()),
                    "upcoming", pack.has("upcoming") && pack.get("upcoming").getAsBoolean()
                            ? obj("done", r.user.settings.has("upcoming:" + str(pack, "id")), "details", "We'll tell you when it's out")
                            : null);
        });
        s.on("GET", "/api/v2/conversation/pack/infoById", r -> obj("data", pack(r.q("id"))));
        s.on("POST", "/api/v1/conversation/group", r -> {
            JsonObject pack = pack(r.q("subSectionId"));
            JsonObject g;
            if (r.q("groupId") != null && st.groups.containsKey(r.q("groupId"))) {
                JsonObject group = st.groups.get(r.q("groupId"));
                g = create(r, pack, group.getAsJsonArray("members"));
            } else {
                JsonArray members = new JsonArray();
                members.add(r.me());
                if (r.body.has("members") && r.body.get("members").isJsonArray()) {
                    for (JsonElement m : r.body.getAsJsonArray("members")) {
                        if (st.users.containsKey(m.getAsString()) && !members.contains(m)) members.add(m);
                    }
                }
                g = create(r, pack, members);
                if (r.body.has("name")) g.add("name", r.body.get("name"));
            }
            return obj("groupId", str(g, "groupId"), "id", str(g, "groupId"), "members", g.get("members"),
                    "onboardingKey", "", "sectionId", "CVS-1", "subSectionId", str(pack, "id"));
        });
        s.on("GET", "api/v1/conversation/group/info", r -> {
            JsonObject g = group(r, r.q("id"));
            JsonObject pack = pack(str(g, "subSectionId"));
            JsonArray members = new JsonArray();
            g.getAsJsonArray("members").forEach(m -> members.add(st.card(m.getAsString())));
            // those yet to join, as ConversationUserList.Members.Invited.Data (type "miretra": data a MiretraUserModel)
            JsonArray invited = new JsonArray();
            g.getAsJsonArray("invited").forEach(m -> invited.add(obj("type", "miretra", "remind", g.getAsJsonArray("reminded").contains(m),
                    "data", st.card(m.getAsString()), "phone", st.phone(st.user(m.getAsString())))));
            return obj("writePermission", true, "completed", completed(g), "organiserUserId", str(g, "organiser"),
                    "section", section(pack), "subSection", pack,
                    "members", obj("miretra", obj("total", members.size(), "data", members),
                            "invited", obj("total", invited.size(), "data", invited)));
        });
        s.on("GET", "api/v1/conversation/group/intro", r -> {
            JsonObject g = group(r, r.q("id"));
            JsonObject pack = pack(str(g, "subSectionId"));
            int n = g.getAsJsonArray("members").size();
            return obj("title", str(pack, "title"), "subTitle", str(pack, "description"), "quote", "", "author", "",
                    "membersString", Store.count(n, "member", "members"), "membersCount", n);
        });
        s.on("GET", "/api/v1/conversation/feeds/header", r -> {
            // without a group: the pack's prompts to preview (pack preview, in-person mode, a letter's start page)
            JsonObject g = r.q("group_id") == null ? null : group(r, r.q("group_id"));
            JsonObject pack = pack(g == null ? r.q("sub_section_id") : str(g, "subSectionId"));
            JsonArray headers = new JsonArray();
            JsonArray qs = pack.getAsJsonArray("questions");
            boolean completed = g != null && completed(g);
            for (int i = 0; i < qs.size(); i++) {
                String qid = str(qs.get(i).getAsJsonObject(), "id");
                boolean done = g != null && answers(g, qid).stream().anyMatch(p -> p.userId.equals(r.me()));
                headers.add(obj("current", i == 0, "done", done, "first", i == 0, "id", qid, "label", String.valueOf(i + 1),
                        "last", i == qs.size() - 1 && !completed, "newUpdate", false, "nextReleased", true, "released", true, "selected", i == 0));
            }
            // a completed conversation ends with the feedback card ("end")
            if (completed) headers.add(obj("current", false, "done", false, "first", false, "id", "end", "label", "End", "last", true,
                    "newUpdate", false, "nextReleased", true, "released", true, "selected", false));
            JsonArray members = new JsonArray();
            (g == null ? List.of(Store.json(r.me())) : g.getAsJsonArray("members").asList()).forEach(m -> members.add(st.card(m.getAsString())));
            String type = str(section(pack), "type");
            return obj("headers", headers, "data", obj("sectionTitle", "Conversations", "subSectionTitle", str(pack, "title"),
                    "subSectionId", str(pack, "id"), "sectionId", "CVS-1", "sectionType", type, "preview", g == null,
                    "online", !type.equals("offline"), "joined", members.size(), "invited", 0, "memberText", Store.count(members.size(), "member", "members"),
                    "isOrganiser", g == null || str(g, "organiser").equals(r.me()), "organiserUserId", g == null ? r.me() : str(g, "organiser"),
                    "imageURL", str(pack, "imageURL"), "membersLength", members.size(), "members", members,
                    "letterstatus", g == null ? null : status(g, r.me())));
        });
        s.on("GET", "api/v1/conversation/feeds/{sectionId}", r -> {
            JsonObject g = r.q("group_id") == null ? null : group(r, r.q("group_id"));
            if (g != null && "end".equals(r.q("sectionId"))) return obj("id", str(g, "groupId"), "feeds", end(g, r.me()));
            JsonArray feeds = new JsonArray();
            for (JsonElement q : pack(g == null ? r.q("sub_section_id") : str(g, "subSectionId")).getAsJsonArray("questions")) {
                String qid = str(q.getAsJsonObject(), "id");
                if (!qid.equals(r.q("sectionId"))) continue;
                List<Post> list = g == null ? List.of() : answers(g, qid);
                // the viewer's own card to answer (ConversationFeedFragment draws create_blanks_general), then the answers;
                // a letter is written by its organiser only, its recipients read it
                boolean reader = g != null && status(g, r.me()).equals("received");
                if (!reader && list.stream().noneMatch(p -> p.userId.equals(r.me()))) {
                    feeds.add(obj("type", "create_blanks_general", "id", qid, "message", "", "data", obj("template",
                            template(q.getAsJsonObject()), "title", str(q.getAsJsonObject(), "content"), "commentsCount", 0,
                            "totalShared", String.valueOf(list.size()), "profiles", new JsonArray(), "message", "")));
                }
                list.forEach(p -> feeds.add(st.feedItem(p, r.me())));
                // members who have not answered yet can be reminded (the card loads its list from remindlist)
                if (g != null && list.size() < g.getAsJsonArray("members").size()) feeds.add(obj("type", "remindFriends", "id", "remind-" + qid,
                        "data", obj("title", "Remind them to answer")));
            }
            return obj("id", g == null ? "" : str(g, "groupId"), "feeds", feeds);
        });
        s.on("GET", "/api/v1/conversation/content/detail", r -> st.feedItem(st.post(r.q("id")), r.me()));
        s.on("POST", "/api/v1/conversation/answer", r -> {
            JsonObject g = group(r, r.q("groupId"));
            String qid = r.q("contentId");
            JsonObject q = null;
            for (JsonElement e : pack(str(g, "subSectionId")).getAsJsonArray("questions")) {
                if (str(e.getAsJsonObject(), "id").equals(qid)) q = e.getAsJsonObject();
            }
            if (q == null) throw new ApiError(400, "E0080001", "Unknown prompt");
            answers(g, qid).stream().filter(p -> p.userId.equals(r.me())).forEach(p -> st.posts.remove(p.id));
            Post p = new Post(st.newId(), "conversation", r.me(), Store.today());
            p.groupId = str(g, "groupId");
            p.sectionId = qid;
            p.template = template(q);
            p.answers = r.body.has("answers") ? r.body.getAsJsonObject("answers") : new JsonObject();
            p.contentType = "blanks_general";
            p.isPublic = "true".equals(r.q("isPublic"));
            st.posts.put(p.id, p);
            for (JsonElement m : g.getAsJsonArray("members")) {
                if (m.getAsString().equals(r.me())) continue;
                st.activity(m.getAsString(), r.me(), "conversation", r.user.name() + " answered in " + str(g, "name"), p.id);
                s.sockets.toUser(m.getAsString(), "add_conversation", obj("groupId", p.groupId, "contentId", qid, "answerId", p.id));
            }
            return obj("answerId", p.id, "heading", "Saved", "message", "Your answer is shared with the group");
        });
        s.on("GET", "/api/v1/conversation/summary", r -> {
            JsonObject g = group(r, r.q("id"));
            StringBuilder html = new StringBuilder("<h1>").append(str(g, "name")).append("</h1>");
            for (JsonElement q : pack(str(g, "subSectionId")).getAsJsonArray("questions")) {
                html.append("<h2>").append(str(q.getAsJsonObject(), "content")).append("</h2>");
                for (Post p : answers(g, str(q.getAsJsonObject(), "id"))) {
                    html.append("<p><b>").append(st.user(p.userId).name()).append("</b>: ")
                            .append(p.answers.has("text") ? p.answers.getAsJsonObject("text").entrySet().stream()
                                    .map(e -> e.getValue().getAsString()).collect(Collectors.joining(" ")) : "").append("</p>");
                }
            }
            return obj("next", null, "total", 1, "html", html.toString(), "screenIds", List.of(str(g, "groupId")));
        });
        s.on("GET", "/api/v1/conversation/user/groups", r -> {
            JsonArray data = new JsonArray();
            // the viewer's conversations and those they are invited to (joined false: the row offers join / decline)
            mineOrInvited(r.me()).stream().filter(g -> r.q("subsection_id") == null || str(g, "subSectionId").equals(r.q("subsection_id")))
                    .forEach(g -> data.add(obj("type", "conversation", "data", obj("groupId", str(g, "groupId"),
                            "createdAt", g.get("createdAt"), "organiserUserId", str(g, "organiser"),
                            "joined", g.getAsJsonArray("members").contains(Store.json(r.me())), "completed", completed(g),
                            "letterStatus", status(g, r.me()), "commentsCount", 0,
                            "memberText", Store.count(g.getAsJsonArray("members").size(), "member", "members"),
                            "members", g.getAsJsonArray("members").asList().stream().map(m -> st.card(m.getAsString()))
                                    .collect(Collectors.toList()), "prompts", prompts(g, r.me())))));
            return obj("data", data, "total", data.size());
        });
        s.on("GET", "/api/v1/conversation/group/invite", r -> {
            JsonArray data = new JsonArray();
            st.convoGroups.values().stream().filter(g -> g.getAsJsonArray("invited").contains(Store.json(r.me())))
                    .forEach(g -> data.add(obj("groupId", str(g, "groupId"), "organiser", st.user(str(g, "organiser")).name(),
                            "subSectionTitle", str(pack(str(g, "subSectionId")), "title"))));
            return obj("data", data, "total", data.size());
        });
        s.on("GET", "/api/v1/conversation/group/join", r -> {
            JsonObject g = st.convoGroups.get(r.q("id"));
            // a participant who has already joined (the app may send the join twice) is answered as the join was
            if (g != null && g.getAsJsonArray("members").contains(Store.json(r.me()))) return null;
            if (g == null || !g.getAsJsonArray("invited").contains(Store.json(r.me()))) {
                throw new ApiError(404, "E0080404", "This invitation is no longer open");
            }
            g.getAsJsonArray("invited").remove(Store.json(r.me()));
            if ("join".equalsIgnoreCase(r.q("type", "join"))) g.getAsJsonArray("members").add(r.me());
            return null;
        });
        s.on("PATCH", "/api/v1/conversation/group/update", r -> {
            JsonObject g = group(r, r.q("groupId"));
            // the app's AddRemoveUserGroupRequest: action "add" or "remove" with members
            if ("remove".equals(r.q("action"))) r.body.add("remove", r.body.remove("members"));
            for (String k : new String[]{"add", "members"}) {
                if (r.body.has(k) && r.body.get(k).isJsonArray()) {
                    for (JsonElement m : r.body.getAsJsonArray(k)) {
                        if (st.users.containsKey(m.getAsString()) && !g.getAsJsonArray("invited").contains(m)
                                && !g.getAsJsonArray("members").contains(m)) {
                            g.getAsJsonArray("invited").add(m);
                            g.getAsJsonArray("reminded").remove(m);
                            st.activity(m.getAsString(), r.me(), "conversationInvite", r.user.name() + " invited you to a conversation", str(g, "groupId"));
                        }
                    }
                }
            }
            if (r.body.has("remove") && r.body.get("remove").isJsonArray()) {
                for (JsonElement m : r.body.getAsJsonArray("remove")) {
                    g.getAsJsonArray("members").remove(m);
                    g.getAsJsonArray("invited").remove(m);
                }
            }
            return null;
        });
        s.on("PATCH", "/api/v1/conversation/group", r -> {
            JsonObject g = group(r, r.q("groupId", r.q("id")));
            g.getAsJsonArray("members").remove(Store.json(r.me()));
            if (g.getAsJsonArray("members").isEmpty() || "delete".equals(r.q("type"))) st.convoGroups.remove(str(g, "groupId"));
            return null;
        });
        s.on("PATCH", "/api/v1/conversation/group/dismiss", r -> {
            JsonObject g = st.convoGroups.get(r.q("groupId", r.q("id")));
            if (g != null) g.getAsJsonArray("invited").remove(Store.json(r.me()));
            return null;
        });
        s.on("PATCH", "/api/v1/conversation/hide", r -> {
            st.post(r.q("answerId", r.q("id"))).hiddenFor.add(r.me());
            return null;
        });
        s.on("DELETE", "/api/v1/conversation/delete", r -> {
            Post p = st.post(r.q("answer_id"));
            if (!p.userId.equals(r.me())) throw new ApiError(403, "E0040302", "You can only delete your own post");
            st.posts.remove(p.id);
            return null;
        });
        s.on("GET", "/api/v1/conversation/group/remindlist", r -> {
            JsonObject g = group(r, r.q("group_id"));
            List<String> answered = answers(g, r.q("content_id")).stream().map(p -> p.userId).collect(Collectors.toList());
            JsonArray list = new JsonArray();
            g.getAsJsonArray("members").forEach(m -> {
                if (!answered.contains(m.getAsString()) && !m.getAsString().equals(r.me())) list.add(st.card(m.getAsString()));
            });
            return obj("friends", list, "data", list, "total", list.size());
        });
        s.on("PATCH", "/api/v1/conversation/remind", r -> remind(r, "Your group is waiting for your answer"));
        s.on("PATCH", "/api/v1/conversation/group/remind", r -> remind(r, "You're invited to a conversation"));
        s.on("POST", "/api/v1/conversation/feedback", r -> {
            JsonObject g = group(r, r.q("groupId"));
            g.getAsJsonObject("feedback").add(r.me(), r.body);
            return null;
        });
        s.on("PATCH", "/api/v1/conversation/feedback", r -> {
            JsonObject g = group(r, r.q("groupId"));
            g.addProperty("feedbackPublic", "true".equals(r.q("isFeedbackpublic")));
            return null;
        });
        s.on("POST", "/api/v1/conversation/subsection/upcoming", r -> {
            r.user.settings.addProperty("upcoming:" + r.q("subSectionId", r.q("id")), true);
            return null;
        });
        s.on("GET", "/api/v1/conversation/ubuntu/list", r -> {
            Post p = st.post(r.q("answerId"));
            return obj("next", "", "ubuntuBy", p.ubuntu.stream().map(st::card).collect(Collectors.toList()));
        });
        s.on("GET", "/api/v1/conversation/sample", r -> obj("samples", new JsonArray()));
        s.on("GET", "/api/v1/conversation/sample/tab", r -> obj("samples", new JsonArray()));
        s.on("GET", "api/v1/compliments/friendList", r -> {
            JsonArray data = new JsonArray();
            st.followings(r.me()).forEach(id -> data.add(st.card(id)));
            return obj("data", data);
        });
        s.on("GET", "/api/v1/compliments/received", r -> {
            JsonArray data = new JsonArray();
            st.posts.values().stream().filter(p -> p.kind.equals("groupCompliment") && st.groups.containsKey(p.groupId)
                    && st.groups.get(p.groupId).getAsJsonArray("members").contains(Store.json(r.me())) && !p.userId.equals(r.me()))
                    .forEach(p -> data.add(obj("type", "compliment", "data", obj("template", p.template, "answeredAt", p.at,
                            "id", p.id, "canComment", false, "type", "compliment", "answeredBy", st.card(p.userId)))));
            return obj("total", data.size(), "data", data);
        });
    }

    private JsonObject pack(String id) {
        for (JsonElement e : st.seed.getAsJsonArray("packs")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new ApiError(404, "E0080002", "Conversation pack not found");
    }

    // the pack's kind: "conversation" (with friends), "solo", "offline" (in person) or "letters"
    private static JsonObject section(JsonObject pack) {
        return obj("id", "CVS-1", "title", "Conversations", "type", pack.has("sectionType") ? str(pack, "sectionType") : "conversation");
    }

    private static JsonObject template(JsonObject q) {
        // the question with one blank the answer fills
        return obj("id", str(q, "id"), "type", "blanks_general", "category", "conversation", "content", str(q, "content") + " ____",
                "currentBlanks", "____", "replaceBlanks", "____", "title", str(q, "content"));
    }

    private JsonObject create(Req r, JsonObject pack, JsonArray members) {
        String id = st.newId();
        long now = System.currentTimeMillis();
        JsonArray invited = new JsonArray();
        JsonArray joined = new JsonArray();
        joined.add(r.me());
        for (JsonElement m : members) {
            if (!m.getAsString().equals(r.me()) && str(section(pack), "type").equals("letters")) {
                joined.add(m);
            } else if (!m.getAsString().equals(r.me())) {
                invited.add(m);
                st.activity(m.getAsString(), r.me(), "conversationInvite", r.user.name() + " invited you to " + str(pack, "title"), id);
            }
        }
        JsonObject g = obj("groupId", id, "name", str(pack, "title"), "subSectionId", str(pack, "id"), "organiser", r.me(),
                "members", joined, "invited", invited, "reminded", new JsonArray(), "createdAt", now, "feedback", new JsonObject());
        st.convoGroups.put(id, g);
        return g;
    }

    private List<JsonObject> mine(String me) {
        return st.convoGroups.values().stream().filter(g -> g.getAsJsonArray("members").contains(Store.json(me)))
                .collect(Collectors.toList());
    }

    private List<JsonObject> mineOrInvited(String me) {
        return st.convoGroups.values().stream().filter(g -> g.getAsJsonArray("members").contains(Store.json(me))
                || g.getAsJsonArray("invited").contains(Store.json(me))).collect(Collectors.toList());
    }

    /** The history's summary card of each finished conversation the user is in, at the time of its last answer. */
    List<Map.Entry<Long, JsonObject>> summaryCards(String me) {
        List<Map.Entry<Long, JsonObject>> out = new ArrayList<>();
        for (JsonObject g : mine(me)) {
            if (!completed(g)) continue;
            JsonObject pack = pack(str(g, "subSectionId"));
            long at = st.posts.values().stream().filter(p -> p.kind.equals("conversation") && str(g, "groupId").equals(p.groupId))
                    .mapToLong(p -> p.at).max().orElse(g.get("createdAt").getAsLong());
            out.add(Map.entry(at, obj("type", "SUMMARY_CARD_CONVO", "id", str(g, "groupId"), "data", obj("id", str(g, "groupId"),
                    "subSection", obj("id", str(pack, "id"), "title", str(pack, "title"), "imageURL", str(pack, "imageURL")),
                    "membersText", Store.count(g.getAsJsonArray("members").size(), "member", "members"), "sort", at,
                    "dateTag", Instant.ofEpochMilli(at).atZone(ZoneOffset.UTC).toLocalDate().toString()))));
        }
        return out;
    }

    private JsonObject group(Req r, String id) {
        JsonObject g = id == null ? null : st.convoGroups.get(id);
        if (g == null) throw new ApiError(404, "E0080404", "Conversation not found");
        if (!g.getAsJsonArray("members").contains(Store.json(r.me()))) throw new ApiError(403, "E0080403", "You are not in this conversation");
        return g;
    }

    private List<Post> answers(JsonObject g, String questionId) {
        return st.posts.values().stream().filter(p -> p.kind.equals("conversation") && str(g, "groupId").equals(p.groupId)
                && p.sectionId.equals(questionId)).collect(Collectors.toList());
    }

    private JsonObject prompts(JsonObject g, String me) {
        JsonArray qs = pack(str(g, "subSectionId")).getAsJsonArray("questions");
        long filled = qs.asList().stream().filter(q -> answers(g, str(q.getAsJsonObject(), "id")).stream()
                .anyMatch(p -> p.userId.equals(me))).count();
        return obj("total", qs.size(), "filled", filled);
    }

    private boolean completed(JsonObject g) {
        for (JsonElement q : pack(str(g, "subSectionId")).getAsJsonArray("questions")) {
            List<String> by = answers(g, str(q.getAsJsonObject(), "id")).stream().map(p -> p.userId).collect(Collectors.toList());
            for (JsonElement m : g.getAsJsonArray("members")) {
                if (!by.contains(m.getAsString())) return false;
            }
        }
        return true;
    }

    // a letter is the organiser's draft until written, then sent (to its writer) or received (by the others)
    private String status(JsonObject g, String me) {
        if (!str(section(pack(str(g, "subSectionId"))), "type").equals("letters")) return completed(g) ? "completed" : "active";
        boolean written = st.posts.values().stream().anyMatch(p -> p.kind.equals("conversation") && str(g, "groupId").equals(p.groupId)
                && p.userId.equals(str(g, "organiser")));
        return !written ? (me.equals(str(g, "organiser")) ? "draft" : "waiting") : me.equals(str(g, "organiser")) ? "sent" : "received";
    }

    private JsonObject header(JsonObject g, String me) {
        JsonObject pack = pack(str(g, "subSectionId"));
        return obj("groupId", str(g, "groupId"), "prompts", prompts(g, me), "groupType", "conversation",
                "completed", completed(g), "organiserId", str(g, "organiser"), "joined", true, "createdAt", g.get("createdAt"),
                "inviteText", "Join my conversation on MireTra", "members", g.getAsJsonArray("members").asList().stream()
                        .map(m -> st.card(m.getAsString())).collect(Collectors.toList()),
                "memberText", Store.count(g.getAsJsonArray("members").size(), "member", "members"), "activities", 0, "subSection", pack,
                "section", section(pack));
    }

    // the end card of a completed conversation: the viewer's feedback (asked once), a quote to share, the pack to gift,
    // its summary to open
    private JsonArray end(JsonObject g, String me) {
        JsonObject pack = pack(str(g, "subSectionId"));
        JsonArray feeds = new JsonArray();
        JsonObject mine = g.getAsJsonObject("feedback").getAsJsonObject(me);
        feeds.add(mine == null
                ? obj("type", "cpFeedbackSubmit", "id", "feedback", "data", obj("title", "How was " + str(pack, "title") + "?",
                        "editBoxText", "Tell your friends what you thought"))
                : obj("type", "cpFeedbackSubmitted", "id", "feedback", "data", obj("title", "Thank you for the feedback",
                        "description", str(mine.getAsJsonObject("feedback"), "content"))));
        feeds.add(obj("type", "cpShareQuote", "id", "quote", "data", obj("heading", "Share a quote", "author", "MireTra",
                "bgImage", str(pack, "imageURL"), "quote", str(pack, "description"), "cta", "Share")));
        feeds.add(obj("type", "cpGiftConvo", "id", "gift", "data", obj("heading", "Gift " + str(pack, "title") + " to a friend",
                "imageURL", str(pack, "imageURL"), "cta", "Gift")));
        long answers = st.posts.values().stream().filter(p -> p.kind.equals("conversation") && str(g, "groupId").equals(p.groupId)).count();
        feeds.add(obj("type", "cpConclusion", "id", "conclusion", "data", obj("title", "Your conversation's summary",
                "description", answers + " answers from " + g.getAsJsonArray("members").size() + " members to "
                        + pack.getAsJsonArray("questions").size() + " prompts",
                "locked", !completed(g), "imageURL", str(pack, "imageURL"))));
        return feeds;
    }

    private Object remind(Req r, String text) {
        JsonObject g = group(r, r.q("groupId", r.q("group_id")));
        JsonElement to = null;
        for (String k : new String[]{"userIds", "to", "userId", "recipient"}) if (to == null) to = r.body.get(k);
        List<String> ids = to == null ? List.of() : to.isJsonArray()
                ? to.getAsJsonArray().asList().stream().map(JsonElement::getAsString).collect(Collectors.toList())
                : List.of(to.getAsString());
        for (String id : ids) {
            if (st.users.containsKey(id)) {
                // an invitee reminded to join is listed as reminded (group/info)
                JsonArray reminded = g.getAsJsonArray("reminded");
                if (g.getAsJsonArray("invited").contains(Store.json(id)) && !reminded.contains(Store.json(id))) reminded.add(id);
                st.activity(id, r.me(), "conversationRemind", r.user.name() + ": " + text, str(g, "groupId"));
                s.sockets.toUser(id, "badge_count", obj("count", st.unseen(id)));
            }
        }
        return null;
    }
}
