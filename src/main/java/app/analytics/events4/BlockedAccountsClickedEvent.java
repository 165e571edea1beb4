/*
 * Parameterless analytics event named by the BLOCKED_ACCOUNTS_CLICKED title. The name is fixed at
 * construction, and eventParams builds a new empty map on each call.
 */
package app.analytics.events4;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;

import java.util.HashMap;

public final class BlockedAccountsClickedEvent extends BaseEvent {

    private final String eventName;

    public BlockedAccountsClickedEvent(){
        this.eventName = AnalyticsEvent.BLOCKED_ACCOUNTS_CLICKED.getTitle();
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
