/*
 * An analytics event whose name comes from AnalyticsEvent and is fixed once in the constructor.
 */
package app.welroto;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;

import java.util.HashMap;

public final class DoNotShowShareExternallyEvent extends BaseEvent {
    private final String eventName;

    public DoNotShowShareExternallyEvent() {
        eventName = AnalyticsEvent.DO_NOT_SHOW_SHARE_EXTERNALLY_CLICKED.getTitle();
    }

    @Override
    protected String eventName() {
        return eventName;
    }

    /**
     * This returns a new empty map on every call, so the event carries no parameters.
     */
    @Override
    protected HashMap<String, Object> eventParams() {
        HashMap<String, Object> eventParameters = new HashMap<>();
        return eventParameters;
    }
}
