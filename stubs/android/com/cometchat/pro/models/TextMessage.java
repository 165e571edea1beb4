// Replacement for the CometChat Pro SDK (not available here): a text message.
package com.cometchat.pro.models;

public class TextMessage extends BaseMessage {

    private final String text;

    public TextMessage(String receiverUid, String text, String receiverType) {
        super(receiverUid, receiverType, "text", "message");
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
