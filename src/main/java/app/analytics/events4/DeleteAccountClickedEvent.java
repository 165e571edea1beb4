/*
 * Parameterless analytics event named by the DELETE_ACCOUNT_CLICKED title. The constructor
 * resolves the title once, and eventParams returns a new empty map on each call.
 */
package app.analytics.events4;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;

import java.util.HashMap;

public final class DeleteAccountClickedEvent extends BaseEvent {

    private final String eventName;

    public DeleteAccountClickedEvent(){
        this.eventName = AnalyticsEvent.DELETE_ACCOUNT_CLICKED.getTitle();
    }
    @Override
    protected String eventName() {
        return eventName;
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        return new HashMap();
    }
}
