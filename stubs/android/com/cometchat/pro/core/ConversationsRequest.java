// Replacement for the CometChat Pro SDK (not available here): pages through the logged-in user's conversations,
// newest first, against the in-memory service.
package com.cometchat.pro.core;

import com.cometchat.pro.models.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationsRequest {

    private final ConversationsRequestBuilder builder;
    private int offset;

    private ConversationsRequest(ConversationsRequestBuilder builder) {
        this.builder = builder;
    }

    public void fetchNext(CometChat.CallbackListener<List<Conversation>> listener) {
        String me = CometChat.session(listener);
        if (me == null) return;
        List<Conversation> all = new ArrayList<>();
        for (Conversation conversation : Store.INSTANCE.conversations(me, builder.withTags)) {
            if (builder.type == null || builder.type.equals(conversation.getConversationType())) all.add(conversation);
        }
        List<Conversation> page = new ArrayList<>(all.subList(Math.min(offset, all.size()), Math.min(offset + builder.limit, all.size())));
        offset += page.size();
        CometChat.success(listener, page);
    }

    public static class ConversationsRequestBuilder {
        private int limit = 30;
        private String type;
        private boolean withTags;

        public ConversationsRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public ConversationsRequestBuilder setConversationType(String type) {
            this.type = type;
            return this;
        }

        public ConversationsRequestBuilder withTags(boolean withTags) {
            this.withTags = withTags;
            return this;
        }

        public ConversationsRequest build() {
            return new ConversationsRequest(this);
        }
    }
}
