// Replacement for the CometChat Pro SDK (not available here): builds the logged-in user's view of the
// conversation a message belongs to (the other party, that message as the last one; no tags, no unread count).
package com.cometchat.pro.helpers;

import com.cometchat.pro.core.CometChat;
import com.cometchat.pro.models.AppEntity;
import com.cometchat.pro.models.BaseMessage;
import com.cometchat.pro.models.Conversation;
import com.cometchat.pro.models.User;

public class CometChatHelper {

    public static Conversation getConversationFromMessage(BaseMessage message) {
        User me = CometChat.getLoggedInUser();
        boolean sentByMe = me != null && message.getSender() != null && me.getUid().equals(message.getSender().getUid());
        AppEntity with = sentByMe ? message.getReceiver() : message.getSender();
        Conversation conversation = new Conversation(message.getConversationId(), message.getReceiverType(), with);
        conversation.setLastMessage(message);
        return conversation;
    }
}
