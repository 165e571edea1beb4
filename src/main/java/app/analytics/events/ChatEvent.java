/*
 * Chat analytics event constants, each holding the event name returned by getEventName.
 */
package app.analytics.events;

public enum ChatEvent {

    CHAT_OPENED("Chat Opened"),
    MESSAGE_TYPING_STARTED("Message Typing Started"),
    MESSAGE_SENT("Message Sent"),
    LONG_PRESS_SHOWN("Long Press Shown"),
    LONG_PRESS_ACTION_CLICKED("Long Press Action Clicked"),
    /**
     * The DM_ constant names carry a prefix that their event names lack, as in "Message Request
     * Declined".
     */
    DM_MESSAGE_REQUEST_DECLINED("Message Request Declined"),
    DM_MESSAGE_REQUEST_ACCEPTED("Message Request Accepted");

    private final String eventName;

    ChatEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String getEventName() {
        return eventName;
    }

}
