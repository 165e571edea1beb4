/*
 * Chat kind constants, each holding the lowercase analytics string returned by getChatType, either
 * "individual" or "group".
 */
package app.analytics.events;

public enum ChatType {

    INDIVIDUAL("individual"),
    GROUP("group");

    private final String chatType;

    ChatType(String chatType) {
        this.chatType = chatType;
    }

    public final String getChatType() {
        return chatType;
    }

}
