/*
 * Analytics event for a cancelled account deletion, with no parameters; the title is read from
 * AnalyticsEvent.DELETE_ACCOUNT_CANCELED when the instance is built.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class DeleteAccountCanceledEvent extends BaseEvent {
    private final String title = AnalyticsEvent.DELETE_ACCOUNT_CANCELED.getTitle();

    @Override
    protected String eventName() {
        return title;
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // A new map on each call, so changes by a caller stay local.
        return new HashMap<>();
    }
}
