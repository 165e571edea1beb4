// Replacement for the CometChat Pro SDK (not available here): one conversation as the logged-in user sees it.
package com.cometchat.pro.models;

import java.util.List;

public class Conversation {

    private final String conversationId;
    private final String conversationType;
    private final AppEntity conversationWith;
    private BaseMessage lastMessage;
    private int unreadMessageCount;
    private List<String> tags;

    public Conversation(String conversationId, String conversationType, AppEntity conversationWith) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
        this.conversationWith = conversationWith;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public AppEntity getConversationWith() {
        return conversationWith;
    }

    public BaseMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(BaseMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    /** Null unless the request asked for tags. */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "Conversation{id='" + conversationId + "', unread=" + unreadMessageCount + ", tags=" + tags + "}";
    }
}
