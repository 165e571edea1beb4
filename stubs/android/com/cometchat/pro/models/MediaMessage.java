// Replacement for the CometChat Pro SDK (not available here): a media message. The app sends none and only
// names the type in its listeners, so the in-memory service never creates one.
package com.cometchat.pro.models;

public class MediaMessage extends BaseMessage {

    public MediaMessage(String receiverUid, String type, String receiverType) {
        super(receiverUid, receiverType, type, "message");
    }
}
