/*
 * Holds one entry of a conversation list: a type string and its PastConversationModel payload,
 * both mutable and null until their setters run.
 */
package com.miretra.android.flow.conversations.model;

public final class ConversationList {
    private PastConversationModel data;
    private String type;

    public final PastConversationModel getData() {
        return this.data;
    }

    public final String getType() {
        return this.type;
    }

    public final void setData(PastConversationModel pastConversationModel) {
        this.data = pastConversationModel;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
