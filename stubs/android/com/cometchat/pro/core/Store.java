// Replacement for the CometChat Pro SDK (not available here): the chat service itself, in memory, one per
// process. It holds every user's data (users, friendships, messages, receipts, conversation tags and deletions),
// so whatever one logged-in user sends, the next user who logs in in this process finds.
//
// Users come in through the auth token that the app's backend issues (GET /api/v3/cometChat/createCometUser):
// the token is the base64url form (padding optional) of a JSON object {"uid", "name", "avatar", "role",
// "metadata": {...}, "friends": [user objects of the same form]}. Logging in with it stores the user and their
// friends and makes the friendships exactly those listed. The backend registers every account with the service;
// a user it has not seen yet it reads from there (GET api/v3/cometChat/users/{uid} at the miretra.api.url setting),
// and so the logged-in user's current friends whenever their friends are listed, and a user's current role (which
// follows their DM state there) whenever they send or are asked for. Custom messages that the backend sends on a
// user's behalf (a block's) it takes in from there (GET api/v3/cometChat/messages) before it answers a call, and
// with them the tags that the backend puts on or takes off a user's conversation (a block's; a conversation so
// tagged is answered before it holds any message, and listed only once it holds one).
//
// Messages are kept as JSON records in the form the service sends them out (rawMessage): id, muid,
// conversationId, sender, receiver, receiverType, category, type, data{text | customData, metadata}, sentAt,
// deliveredAt, readAt. Times are in seconds.
package com.cometchat.pro.core;

import com.cometchat.pro.exceptions.CometChatException;
import com.cometchat.pro.models.BaseMessage;
import com.cometchat.pro.models.Conversation;
import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.TextMessage;
import com.cometchat.pro.models.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {

    static final Store INSTANCE = new Store();

    /** The role that the app gives a user whose messaging is turned off: the service refuses their sends. */
    private static final String ROLE_NO_MESSAGING = "disable_all_functionality";

    private final Map<String, JSONObject> users = new HashMap<>();
    private final Set<String> friendships = new HashSet<>();
    private final List<JSONObject> messages = new ArrayList<>();
    private final Map<String, List<String>> tags = new HashMap<>();
    private final Map<String, Integer> deletedUpTo = new HashMap<>();
    private final Map<String, Integer> lastDelivered = new HashMap<>();
    private int backendMessages;
    private int backendTags;

    private Store() {
    }

    synchronized User logIn(String authToken) throws CometChatException {
        JSONObject account;
        try {
            account = new JSONObject(new String(Base64.getUrlDecoder().decode(authToken.trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | JSONException | NullPointerException e) {
            throw new CometChatException("AUTH_ERR_AUTH_TOKEN_NOT_FOUND", "The auth token is not valid");
        }
        String uid = account.optString("uid");
        if (uid.isEmpty()) {
            throw new CometChatException("AUTH_ERR_AUTH_TOKEN_NOT_FOUND", "The auth token names no user");
        }
        putUser(account);
        befriend(uid, account.optJSONArray("friends"));
        return user(uid);
    }

    /** Makes uid's friendships exactly these users (stored too). */
    private void befriend(String uid, JSONArray friends) {
        friendships.removeIf(pair -> pair.startsWith(uid + "|") || pair.endsWith("|" + uid));
        for (int i = 0; friends != null && i < friends.length(); i++) {
            JSONObject friend = friends.optJSONObject(i);
            if (friend != null && !friend.optString("uid").isEmpty()) {
                putUser(friend);
                friendships.add(pair(uid, friend.optString("uid")));
            }
        }
    }

    private void putUser(JSONObject account) {
        User user = User.fromJson(account);
        users.put(user.getUid(), user.toJson());
    }

    synchronized User user(String uid) {
        JSONObject json = uid == null ? null : users.get(uid);
        return json == null ? null : User.fromJson(json);
    }

    /** The user as the backend's registry has them now (their role as their DM state is), else as last seen, or null. */
    User lookUp(String uid) {
        JSONObject account = uid == null ? null : registry(uid);
        if (account != null) {
            synchronized (this) {
                putUser(account);
            }
        }
        return user(uid);
    }

    /** The backend's record of the user, with their current friends, or null. */
    private static JSONObject registry(String uid) {
        try {
            return backend("users/" + URLEncoder.encode(uid, "UTF-8"));
        } catch (IOException e) {
            return null;
        }
    }

    /** The backend's answer at api/v3/cometChat/{path}, or null. */
    private static JSONObject backend(String path) {
        String api = System.getProperty("miretra.api.url");
        if (api == null) return null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(api + "api/v3/cometChat/" + path).openConnection();
            if (connection.getResponseCode() != 200) return null;
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** Makes my friendships those the backend has now (whom I follow or who follow me). */
    void refreshFriends(String me) {
        JSONObject account = registry(me);
        if (account == null) return;
        synchronized (this) {
            befriend(me, account.optJSONArray("friends"));
        }
    }

    /** Everyone but me, or my friends only, whose name or uid holds the keyword; sorted by name. */
    synchronized List<User> users(String me, boolean friendsOnly, String keyword) {
        List<User> list = new ArrayList<>();
        String key = keyword == null ? "" : keyword.toLowerCase(Locale.ROOT);
        for (JSONObject json : users.values()) {
            User user = User.fromJson(json);
            if (user.getUid().equals(me) || (friendsOnly && !friendships.contains(pair(me, user.getUid())))) continue;
            if (user.getName().toLowerCase(Locale.ROOT).contains(key) || user.getUid().toLowerCase(Locale.ROOT).contains(key)) {
                list.add(user);
            }
        }
        list.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return list;
    }

    synchronized JSONObject add(String me, BaseMessage message) throws CometChatException {
        User receiver = user(message.getReceiverUid());
        if (receiver == null || !"user".equals(message.getReceiverType())) {
            throw new CometChatException("ERR_UID_NOT_FOUND", "No user with uid " + message.getReceiverUid());
        }
        if (ROLE_NO_MESSAGING.equals(lookUp(me).getRole())) {
            throw new CometChatException("AUTH_ERR_ACCESS_DENIED", "Messaging is turned off for " + me);
        }
        try {
            JSONObject data = new JSONObject();
            if (message instanceof TextMessage) {
                data.put("text", ((TextMessage) message).getText());
            } else {
                data.put("customData", copy(((CustomMessage) message).getCustomData()));
            }
            data.put("metadata", copy(message.getMetadata()));
            return record(me, receiver.getUid(), message.getCategory(), message.getType(), data).put("muid", message.getMuid());
        } catch (JSONException e) {
            throw new CometChatException("ERR_BAD_MESSAGE", e.getMessage());
        }
    }

    /**
     * Takes in the custom messages the backend sent on a user's behalf since it last looked, and the tags it put on or
     * took off users' conversations; gives the messages' records.
     */
    synchronized List<JSONObject> takeBackendMessages() {
        JSONObject sent = backend("messages?after=" + backendMessages + "&tagsAfter=" + backendTags);
        takeTags(sent == null ? null : sent.optJSONArray("tags"));
        JSONArray list = sent == null ? null : sent.optJSONArray("messages");
        List<JSONObject> records = new ArrayList<>();
        for (int i = 0; list != null && i < list.length(); i++, backendMessages++) {
            JSONObject message = list.optJSONObject(i);
            if (lookUp(message.optString("sender")) == null || lookUp(message.optString("receiver")) == null) continue;
            try {
                records.add(record(message.optString("sender"), message.optString("receiver"), "custom", "custom",
                        new JSONObject().put("metadata", copy(message.optJSONObject("metadata")))));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return records;
    }

    private void takeTags(JSONArray list) {
        for (int i = 0; list != null && i < list.length(); i++, backendTags++) {
            JSONObject change = list.optJSONObject(i);
            String user = change.optString("user");
            List<String> mine = tags.computeIfAbsent(user + "|" + conversationId(user, change.optString("with")), k -> new ArrayList<>());
            if (!change.has("add")) mine.remove(change.optString("remove"));
            else if (!mine.contains(change.optString("add"))) mine.add(change.optString("add"));
        }
    }

    private JSONObject record(String sender, String receiver, String category, String type, JSONObject data) throws JSONException {
        JSONObject record = new JSONObject()
                .put("id", messages.size() + 1)
                .put("conversationId", conversationId(sender, receiver))
                .put("sender", sender)
                .put("receiver", receiver)
                .put("receiverType", "user")
                .put("category", category)
                .put("type", type)
                .put("data", data)
                .put("sentAt", System.currentTimeMillis() / 1000)
                .put("deliveredAt", 0)
                .put("readAt", 0);
        messages.add(record);
        return record;
    }

    /** A message as its client gets it: a fresh model, with the users' current profiles in rawMessage. */
    synchronized BaseMessage toModel(JSONObject record) {
        JSONObject raw = copy(record);
        JSONObject data = raw.optJSONObject("data");
        User sender = user(raw.optString("sender"));
        User receiver = user(raw.optString("receiver"));
        BaseMessage message = "custom".equals(raw.optString("category"))
                ? new CustomMessage(receiver.getUid(), "user", raw.optString("type"), copy(data.optJSONObject("customData")))
                : new TextMessage(receiver.getUid(), data.optString("text"), "user");
        message.setId(raw.optInt("id"));
        message.setMuid(raw.has("muid") ? raw.optString("muid") : null);
        message.setSender(sender);
        message.setReceiver(receiver);
        message.setConversationId(raw.optString("conversationId"));
        message.setSentAt(raw.optLong("sentAt"));
        message.setReadAt(raw.optLong("readAt"));
        message.setMetadata(copy(data.optJSONObject("metadata")));
        try {
            data.put("entities", new JSONObject()
                    .put("sender", new JSONObject().put("entity", sender.toJson()).put("entityType", "user"))
                    .put("receiver", new JSONObject().put("entity", receiver.toJson()).put("entityType", "user")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        message.setRawMessage(raw);
        return message;
    }

    /** The messages between me and other that I have not deleted, oldest first. */
    synchronized List<JSONObject> history(String me, String other) {
        List<JSONObject> list = new ArrayList<>();
        int deleted = deletedUpTo.getOrDefault(me + "|" + conversationId(me, other), 0);
        for (JSONObject record : messages) {
            if (record.optInt("id") > deleted && other != null && other.equals(otherParty(me, record))) {
                list.add(record);
            }
        }
        return list;
    }

    /** My conversation with other, or null when it holds no message for me and was never tagged for me (a block's tags may come before any message). */
    synchronized Conversation conversation(String me, String other, boolean withTags) {
        List<JSONObject> history = history(me, other);
        String id = conversationId(me, other);
        if (history.isEmpty() && !tags.containsKey(me + "|" + id)) return null;
        Conversation conversation = new Conversation(id, "user", user(other));
        if (!history.isEmpty()) conversation.setLastMessage(toModel(history.get(history.size() - 1)));
        int unread = 0;
        for (JSONObject record : history) {
            if (me.equals(record.optString("receiver")) && record.optLong("readAt") == 0) unread++;
        }
        conversation.setUnreadMessageCount(unread);
        if (withTags) {
            conversation.setTags(new ArrayList<>(tags.getOrDefault(me + "|" + id, Collections.emptyList())));
        }
        return conversation;
    }

    /** My conversations that hold a message for me, the one with the newest message first. */
    synchronized List<Conversation> conversations(String me, boolean withTags) {
        Set<String> others = new LinkedHashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String other = otherParty(me, messages.get(i));
            if (other != null) others.add(other);
        }
        List<Conversation> list = new ArrayList<>();
        for (String other : others) {
            Conversation conversation = conversation(me, other, withTags);
            if (conversation != null && conversation.getLastMessage() != null) list.add(conversation);
        }
        return list;
    }

    synchronized Conversation tag(String me, String other, List<String> newTags) throws CometChatException {
        if (conversation(me, other, false) == null) throw notAccessible(other);
        tags.put(me + "|" + conversationId(me, other), new ArrayList<>(newTags));
        return conversation(me, other, true);
    }

    /** Deletes the conversation for me only: its messages so far and its tags; the other user keeps theirs. */
    synchronized void delete(String me, String other) throws CometChatException {
        List<JSONObject> history = history(me, other);
        if (history.isEmpty()) throw notAccessible(other);
        String key = me + "|" + conversationId(me, other);
        deletedUpTo.put(key, history.get(history.size() - 1).optInt("id"));
        tags.remove(key);
    }

    /** Marks read every message from sender to me up to messageId; gives the marked message, or null if none. */
    synchronized JSONObject markRead(String me, String sender, int messageId) {
        long now = System.currentTimeMillis() / 1000;
        JSONObject marked = null;
        for (JSONObject record : history(me, sender)) {
            int id = record.optInt("id");
            if (id <= messageId && me.equals(record.optString("receiver")) && record.optLong("readAt") == 0) {
                put(record, "readAt", now);
                if (record.optLong("deliveredAt") == 0) put(record, "deliveredAt", now);
                if (id == messageId) marked = record;
            }
        }
        return marked;
    }

    /** Records that these messages reached my client; gives those received by me that were not delivered before. */
    synchronized List<JSONObject> delivered(String me, List<JSONObject> records) {
        List<JSONObject> newly = new ArrayList<>();
        for (JSONObject record : records) {
            lastDelivered.merge(me, record.optInt("id"), Math::max);
            if (me.equals(record.optString("receiver")) && record.optLong("deliveredAt") == 0) {
                put(record, "deliveredAt", System.currentTimeMillis() / 1000);
                newly.add(record);
            }
        }
        return newly;
    }

    synchronized int lastDelivered(String me) {
        return lastDelivered.getOrDefault(me, 0);
    }

    private static String otherParty(String me, JSONObject record) {
        if (me.equals(record.optString("sender"))) return record.optString("receiver");
        if (me.equals(record.optString("receiver"))) return record.optString("sender");
        return null;
    }

    private static String conversationId(String a, String b) {
        return a.compareTo(b) < 0 ? a + "_user_" + b : b + "_user_" + a;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    private static CometChatException notAccessible(String other) {
        return new CometChatException("ERR_CONVERSATION_NOT_ACCESSIBLE", "No conversation with " + other);
    }

    private static void put(JSONObject record, String key, long value) {
        try {
            record.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject copy(JSONObject json) {
        try {
            return json == null ? null : new JSONObject(json.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
