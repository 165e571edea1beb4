/*
 * Analytics event for opening the blocked-accounts screen, named by the
 * BLOCKED_ACCOUNTS_SCREEN_OPENED title. It carries one integer parameter, the account count passed
 * to the constructor.
 */
package app.analytics.events4;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;



import java.util.HashMap;

public final class BlockedAccountsScreenOpenedEvent extends BaseEvent {

    private final String eventName;
    private final int accountCount;

    public BlockedAccountsScreenOpenedEvent(int accountCount ) {
        this.accountCount = accountCount;

        eventName = AnalyticsEvent.BLOCKED_ACCOUNTS_SCREEN_OPENED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Boxes the count under the key account_count, so a count of 3 yields {account_count=3}.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("account_count", accountCount) );
    }

    @Override
    protected String eventName() {
        return eventName;
    }
}
