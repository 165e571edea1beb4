// Replacement for the CometChat Pro SDK (not available here): what every message carries. Times are in seconds;
// 0 means not yet (read, deleted).
package com.cometchat.pro.models;

import com.google.gson.annotations.JsonAdapter;

import org.json.JSONObject;

@JsonAdapter(JsonForm.class)
public abstract class BaseMessage {

    private int id;
    private String muid;
    private User sender;
    private AppEntity receiver;
    private final String receiverUid;
    private final String receiverType;
    private final String type;
    private String category;
    private long sentAt;
    private long readAt;
    private long deletedAt;
    private int parentMessageId;
    private String conversationId;
    @JsonAdapter(JsonForm.class)
    private JSONObject metadata;
    @JsonAdapter(JsonForm.class)
    private JSONObject rawMessage;

    protected BaseMessage(String receiverUid, String receiverType, String type, String category) {
        this.receiverUid = receiverUid;
        this.receiverType = receiverType;
        this.type = type;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMuid() {
        return muid;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public User getSender() {
        return sender;
    }

    public void setSender(User sender) {
        this.sender = sender;
    }

    public AppEntity getReceiver() {
        return receiver;
    }

    public void setReceiver(AppEntity receiver) {
        this.receiver = receiver;
    }

    public String getReceiverUid() {
        return receiverUid;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getSentAt() {
        return sentAt;
    }

    public void setSentAt(long sentAt) {
        this.sentAt = sentAt;
    }

    public long getReadAt() {
        return readAt;
    }

    public void setReadAt(long readAt) {
        this.readAt = readAt;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public int getParentMessageId() {
        return parentMessageId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public JSONObject getMetadata() {
        return metadata;
    }

    public void setMetadata(JSONObject metadata) {
        this.metadata = metadata;
    }

    /** The message as the service sent it out: id, type, category, sender, receiver, sentAt, data{text|customData, metadata, entities}. */
    public JSONObject getRawMessage() {
        return rawMessage;
    }

    public void setRawMessage(JSONObject rawMessage) {
        this.rawMessage = rawMessage;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", muid='" + muid + "', type='" + type + "', receiver='"
                + receiverUid + "', sentAt=" + sentAt + ", readAt=" + readAt + "}";
    }
}
