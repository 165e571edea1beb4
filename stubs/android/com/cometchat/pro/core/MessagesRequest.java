// Replacement for the CometChat Pro SDK (not available here): pages through the logged-in user's messages with
// one user, against the in-memory service. fetchPrevious goes back from the newest message (or from the given
// message id), fetchNext forward from the oldest (or from that id); each page is oldest first.
package com.cometchat.pro.core;

import com.cometchat.pro.models.BaseMessage;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessagesRequest {

    private final MessagesRequestBuilder builder;
    private int previousBefore;
    private int nextAfter;

    private MessagesRequest(MessagesRequestBuilder builder) {
        this.builder = builder;
        previousBefore = builder.messageId > 0 ? builder.messageId : Integer.MAX_VALUE;
        nextAfter = builder.messageId;
    }

    public void fetchPrevious(CometChat.CallbackListener<List<BaseMessage>> listener) {
        String me = CometChat.session(listener);
        if (me == null) return;
        List<JSONObject> matching = new ArrayList<>();
        for (JSONObject record : Store.INSTANCE.history(me, builder.uid)) {
            if (record.optInt("id") < previousBefore && matches(me, record)) matching.add(record);
        }
        List<JSONObject> page = new ArrayList<>(matching.subList(Math.max(0, matching.size() - builder.limit), matching.size()));
        if (!page.isEmpty()) previousBefore = page.get(0).optInt("id");
        CometChat.success(listener, CometChat.handOut(me, page));
    }

    public void fetchNext(CometChat.CallbackListener<List<BaseMessage>> listener) {
        String me = CometChat.session(listener);
        if (me == null) return;
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject record : Store.INSTANCE.history(me, builder.uid)) {
            if (page.size() < builder.limit && record.optInt("id") > nextAfter && matches(me, record)) page.add(record);
        }
        if (!page.isEmpty()) nextAfter = page.get(page.size() - 1).optInt("id");
        CometChat.success(listener, CometChat.handOut(me, page));
    }

    private boolean matches(String me, JSONObject record) {
        return (builder.types == null || builder.types.contains(record.optString("type")))
                && (builder.categories == null || builder.categories.contains(record.optString("category")))
                && !(builder.hideReplies && record.optInt("parentId") > 0)
                && !(builder.hideDeletedMessages && record.optLong("deletedAt") > 0)
                && !(builder.unread && !(me.equals(record.optString("receiver")) && record.optLong("readAt") == 0));
    }

    public static class MessagesRequestBuilder {
        private int limit = 30;
        private String uid;
        private int messageId;
        private boolean hideReplies;
        private boolean hideDeletedMessages;
        private boolean unread;
        private List<String> types;
        private List<String> categories;

        public MessagesRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public MessagesRequestBuilder setUID(String uid) {
            this.uid = uid;
            return this;
        }

        public MessagesRequestBuilder setMessageId(int messageId) {
            this.messageId = messageId;
            return this;
        }

        public MessagesRequestBuilder hideReplies(boolean hideReplies) {
            this.hideReplies = hideReplies;
            return this;
        }

        public MessagesRequestBuilder hideDeletedMessages(boolean hideDeletedMessages) {
            this.hideDeletedMessages = hideDeletedMessages;
            return this;
        }

        public MessagesRequestBuilder setUnread(boolean unread) {
            this.unread = unread;
            return this;
        }

        public MessagesRequestBuilder setTypes(List<String> types) {
            this.types = types;
            return this;
        }

        public MessagesRequestBuilder setCategories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public MessagesRequest build() {
            return new MessagesRequest(this);
        }
    }
}
