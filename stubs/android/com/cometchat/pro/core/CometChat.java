// Replacement for the CometChat Pro SDK (not available here): the SDK's entry point, working against the
// in-memory service in Store. Results reach the callbacks on the main thread, as with the SDK.
//
// Listeners belong to the user who was logged in when they were added (a tag names one of that user's listeners):
// an event for a user (a message sent to them, a receipt for a message they sent) reaches that user's listeners,
// whoever is logged in at the moment.
// So, within one process, what user A sends reaches user B's screens that are listening.
package com.cometchat.pro.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cometchat.pro.exceptions.CometChatException;
import com.cometchat.pro.models.Action;
import com.cometchat.pro.models.BaseMessage;
import com.cometchat.pro.models.Conversation;
import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.Group;
import com.cometchat.pro.models.MediaMessage;
import com.cometchat.pro.models.MessageReceipt;
import com.cometchat.pro.models.TextMessage;
import com.cometchat.pro.models.TransientMessage;
import com.cometchat.pro.models.TypingIndicator;
import com.cometchat.pro.models.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class CometChat {

    private static final Store store = Store.INSTANCE;
    private static final Map<String, Object[]> messageListeners = new LinkedHashMap<>();
    private static volatile AppSettings appSettings;
    private static volatile String loggedInUid;
    private static final Map<String, String> pushTokens = new LinkedHashMap<>();

    public abstract static class CallbackListener<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(CometChatException e);
    }

    public abstract static class MessageListener {
        public void onTextMessageReceived(TextMessage textMessage) {
        }

        public void onMediaMessageReceived(MediaMessage mediaMessage) {
        }

        public void onCustomMessageReceived(CustomMessage customMessage) {
        }

        public void onMessagesDelivered(MessageReceipt messageReceipt) {
        }

        public void onMessagesRead(MessageReceipt messageReceipt) {
        }

        public void onTypingStarted(TypingIndicator typingIndicator) {
        }

        public void onTypingEnded(TypingIndicator typingIndicator) {
        }

        public void onMessageEdited(BaseMessage message) {
        }

        public void onMessageDeleted(BaseMessage message) {
        }

        public void onTransientMessageReceived(TransientMessage transientMessage) {
        }
    }

    public abstract static class GroupListener {
        public void onGroupMemberJoined(Action action, User joinedUser, Group joinedGroup) {
        }

        public void onGroupMemberLeft(Action action, User leftUser, Group leftGroup) {
        }

        public void onGroupMemberKicked(Action action, User kickedUser, User kickedBy, Group kickedFrom) {
        }

        public void onMemberAddedToGroup(Action action, User addedBy, User userAdded, Group addedTo) {
        }

        public void onGroupMemberScopeChanged(Action action, User updatedBy, User updatedUser, String scopeChangedTo,
                                              String scopeChangedFrom, Group group) {
        }
    }

    public static void init(Context context, String appId, AppSettings settings, CallbackListener<String> listener) {
        appSettings = settings;
        success(listener, "Initialised " + appId);
    }

    public static void login(String authToken, CallbackListener<User> listener) {
        if (appSettings == null) {
            failure(listener, new CometChatException("ERR_SDK_NOT_INITIALIZED", "CometChat.init was not called"));
            return;
        }
        try {
            User user = store.logIn(authToken);
            loggedInUid = user.getUid();
            success(listener, user);
        } catch (CometChatException e) {
            failure(listener, e);
        }
    }

    /** Opens the logged-in user's socket; events reach listeners either way, so only the session is checked. */
    public static void connect(CallbackListener<String> listener) {
        if (session(listener) == null) return;
        success(listener, "Connected");
    }

    /** The push-notification extension: the FCM token that the logged-in user's messages are pushed to. */
    public static void registerTokenForPushNotification(String token, CallbackListener<String> listener) {
        String me = session(listener);
        if (me == null) return;
        synchronized (pushTokens) {
            pushTokens.put(me, token);
        }
        success(listener, "Token registered");
    }

    public static void logout(CallbackListener<String> listener) {
        loggedInUid = null;
        success(listener, "Logged out");
    }

    public static User getLoggedInUser() {
        return store.user(loggedInUid);
    }

    public static void getUser(String uid, CallbackListener<User> listener) {
        if (session(listener) == null) return;
        new Thread(() -> {
            User user = store.lookUp(uid);
            if (user == null) {
                failure(listener, new CometChatException("ERR_UID_NOT_FOUND", "No user with uid " + uid));
            } else {
                success(listener, user);
            }
        }).start();
    }

    public static void sendMessage(TextMessage message, CallbackListener<TextMessage> listener) {
        send(message, listener);
    }

    public static void sendCustomMessage(CustomMessage message, CallbackListener<CustomMessage> listener) {
        send(message, listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseMessage> void send(T message, CallbackListener<T> listener) {
        String me = session(listener);
        if (me == null) return;
        JSONObject record;
        try {
            record = store.add(me, message);
        } catch (CometChatException e) {
            failure(listener, e);
            return;
        }
        store.delivered(me, Collections.singletonList(record));
        success(listener, (T) store.toModel(record));
        toReceiver(record);
    }

    /** A message sent reaches its receiver's listeners, who send back delivery receipts. */
    private static void toReceiver(JSONObject record) {
        String receiver = record.optString("receiver");
        if (hasListeners(receiver)) {
            BaseMessage received = store.toModel(record);
            toListeners(receiver, l -> {
                if (received instanceof TextMessage) {
                    l.onTextMessageReceived((TextMessage) received);
                } else {
                    l.onCustomMessageReceived((CustomMessage) received);
                }
            });
            sendReceipts(receiver, store.delivered(receiver, Collections.singletonList(record)), "delivered");
        }
    }

    /** Marks the message and the earlier ones from its sender read, and tells the sender; only for the receiver. */
    public static void markAsRead(BaseMessage message) {
        String me = loggedInUid;
        if (me == null || message.getSender() == null || me.equals(message.getSender().getUid())) return;
        JSONObject record = store.markRead(me, message.getSender().getUid(), message.getId());
        if (record != null) sendReceipts(me, Collections.singletonList(record), "read");
    }

    public static int getLastDeliveredMessageId() {
        String me = loggedInUid;
        return me == null ? 0 : store.lastDelivered(me);
    }

    public static void getConversation(String conversationWith, String conversationType,
                                       CallbackListener<Conversation> listener) {
        String me = session(listener);
        if (me == null) return;
        Conversation conversation = store.conversation(me, conversationWith, true);
        if (conversation == null) {
            failure(listener, new CometChatException("ERR_CONVERSATION_NOT_ACCESSIBLE", "No conversation with " + conversationWith));
        } else {
            success(listener, conversation);
        }
    }

    public static void tagConversation(String conversationWith, String conversationType, List<String> tags,
                                       CallbackListener<Conversation> listener) {
        String me = session(listener);
        if (me == null) return;
        try {
            success(listener, store.tag(me, conversationWith, tags));
        } catch (CometChatException e) {
            failure(listener, e);
        }
    }

    public static void deleteConversation(String conversationWith, String conversationType,
                                          CallbackListener<String> listener) {
        String me = session(listener);
        if (me == null) return;
        try {
            store.delete(me, conversationWith);
            success(listener, "Conversation deleted");
        } catch (CometChatException e) {
            failure(listener, e);
        }
    }

    /**
     * The push-notification extension's mute and unmute. This service sends no push notifications, so there is
     * nothing for a mute to silence: it answers success; the muted state the app shows is the conversation tag
     * that it sets next.
     */
    public static void callExtension(String slug, String method, String endpoint, JSONObject body,
                                     CallbackListener<JSONObject> listener) {
        if (session(listener) == null) return;
        if (!"push-notification".equals(slug) || !"POST".equals(method)
                || !("/v1/mute-chat".equals(endpoint) || "/v1/unmute-chat".equals(endpoint))) {
            failure(listener, new CometChatException("ERR_EXTENSION_NOT_FOUND", slug + " " + method + " " + endpoint));
            return;
        }
        try {
            success(listener, new JSONObject().put("success", true));
        } catch (JSONException e) {
            failure(listener, new CometChatException("ERR_EXTENSION", e.getMessage()));
        }
    }

    public static void addMessageListener(String tag, MessageListener listener) {
        synchronized (messageListeners) {
            messageListeners.put(loggedInUid + "|" + tag, new Object[]{loggedInUid, listener});
        }
    }

    public static void removeMessageListener(String tag) {
        synchronized (messageListeners) {
            messageListeners.remove(loggedInUid + "|" + tag);
        }
    }

    /** The service holds no groups, so no group event ever reaches a group listener. */
    public static void addGroupListener(String tag, GroupListener listener) {
    }

    /**
     * The logged-in user's uid, or null after failing the callback. The service first takes in what the backend sent
     * through it meanwhile (a block's message), which reaches its receivers' listeners.
     */
    static String session(CallbackListener<?> listener) {
        String me = loggedInUid;
        if (me == null) failure(listener, new CometChatException("ERR_NOT_LOGGED_IN", "No user is logged in"));
        else for (JSONObject record : store.takeBackendMessages()) toReceiver(record);
        return me;
    }

    /** Hands these records to my client: fresh models, and delivery receipts to their senders. */
    static List<BaseMessage> handOut(String me, List<JSONObject> records) {
        sendReceipts(me, store.delivered(me, records), "delivered");
        List<BaseMessage> list = new ArrayList<>();
        for (JSONObject record : records) list.add(store.toModel(record));
        return list;
    }

    private static void sendReceipts(String reader, List<JSONObject> records, String receiptType) {
        User user = store.user(reader);
        for (JSONObject record : records) {
            MessageReceipt receipt = new MessageReceipt(record.optInt("id"), user, "user", receiptType,
                    record.optLong("deliveredAt"), record.optLong("readAt"));
            toListeners(record.optString("sender"), l -> {
                if ("read".equals(receiptType)) l.onMessagesRead(receipt);
                else l.onMessagesDelivered(receipt);
            });
        }
    }

    private static boolean hasListeners(String owner) {
        synchronized (messageListeners) {
            for (Object[] entry : messageListeners.values()) {
                if (owner.equals(entry[0])) return true;
            }
            return false;
        }
    }

    private static void toListeners(String owner, Consumer<MessageListener> event) {
        List<MessageListener> listeners = new ArrayList<>();
        synchronized (messageListeners) {
            for (Object[] entry : messageListeners.values()) {
                if (owner.equals(entry[0])) listeners.add((MessageListener) entry[1]);
            }
        }
        for (MessageListener listener : listeners) post(() -> event.accept(listener));
    }

    static <T> void success(CallbackListener<T> listener, T result) {
        post(() -> listener.onSuccess(result));
    }

    static void failure(CallbackListener<?> listener, CometChatException e) {
        post(() -> listener.onError(e));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
