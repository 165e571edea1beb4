// Replacement backend (stubs/server): the in-memory data of the stand-in server: users, sessions, OTPs, follows,
// posts and their reactions, clubs, groups, conversations, notes, reports. seed.json holds the catalogue the product
// team would author (prompts, packs, clubs, reaction and report options).
package miretra.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

final class Store {

    static final class User {
        final String id;
        final JsonObject phone;
        JsonObject profile = new JsonObject();
        JsonObject shortBio; // the constants' bio template until the user answers it (AuthRoutes.register)
        JsonObject privacy = obj("account", obj("type", "public"), "comments", obj("state", 1),
                "mentions", obj("state", 1), "dmToggle", obj("state", 1), "location", obj("state", 1));
        JsonObject settings = new JsonObject();
        JsonArray interest = new JsonArray();
        final long createdOn = System.currentTimeMillis();
        boolean onboarded;
        boolean ambassador;
        boolean checklistDisabled;
        int dmToggleState = 1;
        long lastActive;

        User(String id, JsonObject phone) {
            this.id = id;
            this.phone = phone;
        }

        String name() {
            return (str(profile, "firstName") + " " + str(profile, "lastName")).trim();
        }
    }

    /** A post: a journal answer, a club post, a group item or a conversation answer. */
    static final class Post {
        final String id;
        final String kind;
        final String userId;
        final long at = System.currentTimeMillis();
        final String date;
        JsonObject answers;
        JsonObject template;
        String contentType;
        String clubId;
        String groupId;
        String sectionId;
        boolean isPublic = true;
        final Set<String> hiddenFor = new LinkedHashSet<>();
        final Map<String, JsonArray> emoji = new LinkedHashMap<>();
        final Set<String> ubuntu = new LinkedHashSet<>();
        final List<Post> replies = new ArrayList<>();

        Post(String id, String kind, String userId, String date) {
            this.id = id;
            this.kind = kind;
            this.userId = userId;
            this.date = date;
        }
    }

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> phones = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> otps = new HashMap<>();
    final Set<String> verifiedPhones = new LinkedHashSet<>();
    /** Provider accounts ("google:" + the ID token's subject) -> user id, and pending provider sign-ups by session token. */
    final Map<String, String> providerAccounts = new HashMap<>();
    final Map<String, String> providerSignups = new HashMap<>();
    /** Accounts that moderation suspended: their signed-in requests are refused (403 E0000403). */
    final Set<String> suspended = new LinkedHashSet<>();
    /** follower -> (followee -> "following" or "requested"). */
    final Map<String, Map<String, String>> follows = new HashMap<>();
    final Map<String, Set<String>> blocks = new HashMap<>();
    final Map<String, Set<String>> hiddenSuggestions = new HashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Set<String>> clubMembers = new HashMap<>();
    final Map<String, JsonObject> groups = new LinkedHashMap<>();
    final Map<String, JsonObject> convoGroups = new LinkedHashMap<>();
    final Map<String, JsonObject> notes = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> activities = new HashMap<>();
    final Map<String, JsonObject> contacts = new HashMap<>();
    /** user -> the numbers (digits) they invited from their contacts. */
    final Map<String, Set<String>> invites = new HashMap<>();
    final Map<String, JsonObject> dmStates = new HashMap<>();
    /** The custom messages sent through the chat service on a user's behalf ({sender, receiver, metadata}, chat uids), oldest first. */
    final List<JsonObject> chatMessages = new ArrayList<>();
    /** The tags put on ({user, with, add}) or taken off ({user, with, remove}) users' chat conversations (chat uids), oldest first. */
    final List<JsonObject> chatTags = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    private final AtomicLong counter = new AtomicLong();
    private final SecureRandom random = new SecureRandom();

    Store() {
        try (var in = Store.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json missing", e);
        }
    }

    String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, counter.incrementAndGet());
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newOtp() {
        return String.format("%06d", random.nextInt(1000000));
    }

    User userForToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) throw new StubServer.ApiError(404, "E0040401", "User not found");
        return u;
    }

    String issueToken(User u) {
        String t = newToken();
        tokens.put(t, u.id);
        return t;
    }

    /** The Monday of d's week. */
    static LocalDate monday(LocalDate d) {
        return d.minusDays(d.getDayOfWeek().getValue() - 1L);
    }

    /** "1 member", "2 members". */
    static String count(long n, String one, String many) {
        return n + " " + (n == 1 ? one : many);
    }

    static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    // --- follows ---

    String relation(String from, String to) {
        if (from.equals(to)) return "self";
        if (blocks.getOrDefault(from, Set.of()).contains(to)) return "blocked";
        return follows.getOrDefault(from, Map.of()).getOrDefault(to, "none");
    }

    /** What viewer may see of owner's profile, as the profile and its posts answer it. */
    String profileState(String viewer, String owner) {
        return relation(viewer, owner).equals("blocked") ? "blocked_by_me"
                : relation(owner, viewer).equals("blocked") ? "blocked_by_other" : canSee(viewer, owner) ? "visible" : "private";
    }

    boolean following(String from, String to) {
        return "following".equals(relation(from, to));
    }

    List<String> followers(String id) {
        return follows.entrySet().stream().filter(e -> "following".equals(e.getValue().get(id)))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    List<String> followings(String id) {
        return follows.getOrDefault(id, Map.of()).entrySet().stream().filter(e -> "following".equals(e.getValue()))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    List<String> requestsTo(String id) {
        return follows.entrySet().stream().filter(e -> "requested".equals(e.getValue().get(id)))
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }

    /** Whether viewer may see what owner posts: their own, a public account's, or one viewer follows; never across a block either way. */
    boolean canSee(String viewer, String owner) {
        if (viewer.equals(owner)) return true;
        if (blocks.getOrDefault(owner, Set.of()).contains(viewer) || blocks.getOrDefault(viewer, Set.of()).contains(owner)) return false;
        User o = users.get(owner);
        boolean isPublic = o != null && "public".equals(str(o.privacy.getAsJsonObject("account"), "type"));
        return isPublic || following(viewer, owner);
    }

    void activity(String toUser, String fromUser, String subType, String text, String entityId) {
        if (toUser.equals(fromUser)) return;
        activities.computeIfAbsent(toUser, k -> new ArrayList<>()).add(0, obj("id", newId(), "type", "activity",
                "subType", subType, "actionBy", fromUser, "message", text, "entityId", entityId,
                "createdAt", System.currentTimeMillis(), "seen", false));
    }

    long unseen(String userId) {
        return activities.getOrDefault(userId, List.of()).stream().filter(a -> !a.get("seen").getAsBoolean()).count();
    }

    // --- JSON views ---

    JsonObject profile(User u) {
        JsonObject p = u.profile.deepCopy();
        for (String k : new String[]{"firstName", "lastName", "gender", "profileImageURL"}) {
            if (!p.has(k) || p.get(k).isJsonNull()) p.addProperty(k, "");
        }
        if (!p.has("timezone")) p.addProperty("timezone", "UTC");
        p.addProperty("userId", u.id);
        p.addProperty("isPublicProfile", "public".equals(str(u.privacy.getAsJsonObject("account"), "type")));
        if (u.ambassador) p.add("ambassador", obj("type", "ambassador", "label", "Ambassador", "imageURL", ""));
        else p.remove("ambassador");
        return p;
    }

    /** {userId, profile}: the user as lists, answers and members show them. */
    JsonObject card(String id) {
        User u = users.get(id);
        return u == null ? obj("userId", id, "profile", obj("firstName", "", "lastName", "", "gender", "",
                "profileImageURL", "", "timezone", "UTC")) : obj("userId", id, "profile", profile(u));
    }

    JsonObject phone(User u) {
        return u.phone == null ? obj("countryCode", 0, "nationalNumber", 0, "numberString", "") : u.phone;
    }

    JsonObject signIn(User u, String token) {
        return obj("userId", u.id, "token", token, "phone", phone(u), "profile", profile(u), "shortBio", u.shortBio,
                "registrationRequired", false, "isNewUser", false, "createdOn", u.createdOn,
                "dmToggleState", u.dmToggleState, "isOnboardingComplete", u.onboarded,
                "permissions", permissions(u), "badgeCount", String.valueOf(unseen(u.id)),
                "matchPreferences", obj("isAgeMatter", true, "preferredAgeRange", obj("minAge", 18, "maxAge", 99),
                        "genderPreference", 0));
    }

    JsonObject permissions(User u) {
        JsonObject p = obj("notifications", true, "contacts", false, "location", false,
                "categorisedNotifications", obj("activity", true, "release", true));
        u.settings.entrySet().forEach(e -> {
            if (p.has(e.getKey())) p.add(e.getKey(), e.getValue());
        });
        // notifications switched off turn off each kind of push (the app shows pushes only while categorisedNotifications.activity)
        if (!p.get("notifications").getAsBoolean()) p.add("categorisedNotifications", obj("activity", false, "release", false));
        return p;
    }

    JsonArray emojiCounts(Post p) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonArray list : p.emoji.values()) {
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                counts.merge(str(o, "id"), o.has("count") ? Math.max(1, o.get("count").getAsInt()) : 1, Integer::sum);
            }
        }
        JsonArray out = new JsonArray();
        counts.forEach((k, v) -> out.add(obj("id", k, "count", v)));
        return out;
    }

    /** A post as FilledContentModel, seen by viewer. */
    JsonObject filled(Post p, String viewer) {
        JsonObject answeredBy = card(p.userId);
        answeredBy.addProperty("you", p.userId.equals(viewer));
        JsonObject o = obj("id", p.id, "answeredBy", answeredBy, "answeredAt", p.at, "answers", p.answers,
                "type", p.contentType, "partial", false, "ubuntu", p.ubuntu.contains(viewer), "saved", false,
                "template", p.template, "ubuntuInflated", false, "canComment", true, "state", "filled",
                "canUbuntu", !p.userId.equals(viewer), "emoji", emojiCounts(p), "isPublic", p.isPublic,
                "stickerOnlyComments", false, "commentsCount", p.replies.size(),
                "totalCommentsCount", p.replies.size(), "dateTag", p.date, "myAnswerId", p.id);
        o.add("ubuntuBy", obj("total", p.ubuntu.size(), "message", p.ubuntu.size() + " appreciated this"));
        if (p.clubId != null) o.addProperty("clubId", p.clubId);
        if (p.groupId != null) o.addProperty("groupId", p.groupId);
        return o;
    }

    /** A feed entry {type, id, data, message}. */
    JsonObject feedItem(Post p, String viewer) {
        return obj("type", p.contentType, "id", p.id, "data", filled(p, viewer), "message", "");
    }

    Post post(String id) {
        Post p = id == null ? null : posts.get(id);
        if (p == null) throw new StubServer.ApiError(404, "E0040402", "This post is no longer available");
        return p;
    }

    Collection<Post> postsOf(String kind) {
        return posts.values().stream().filter(p -> p.kind.equals(kind)).collect(Collectors.toList());
    }

    /** The prompt template with this id from the catalogue (a day, yyyy-MM-dd: that day's prompt), or null. */
    JsonObject template(String id) {
        if (id != null && id.matches("\\d{4}-\\d{2}-\\d{2}")) return promptFor(id);
        for (String list : new String[]{"prompts", "groupPrompts"}) {
            for (JsonElement e : seed.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    /** The day's prompt: the catalogue's prompts in turn, one a day; its id is the day (the app reads a journal template's id as yyyy-MM-dd). */
    JsonObject promptFor(String date) {
        JsonArray prompts = seed.getAsJsonArray("prompts");
        long day = LocalDate.parse(date.length() >= 10 ? date.substring(0, 10) : today()).toEpochDay();
        JsonObject t = prompts.get((int) Math.floorMod(day, prompts.size())).getAsJsonObject().deepCopy();
        t.addProperty("date", date);
        t.addProperty("id", date.length() >= 10 ? date.substring(0, 10) : today());
        return t;
    }

    JsonObject club(String id) {
        for (JsonElement e : seed.getAsJsonArray("clubs")) {
            if (e.getAsJsonObject().get("clubId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.ApiError(404, "E0040403", "Club not found");
    }

    // --- JSON helpers ---

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(json(x));
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return arr(c);
        return StubServer.GSON.toJsonTree(v);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject ok() {
        return obj("status", obj("error", 0, "message", "success", "code", "200"));
    }

    static JsonObject ok(String key, Object value) {
        JsonObject o = ok();
        o.add(key, json(value));
        return o;
    }
}
