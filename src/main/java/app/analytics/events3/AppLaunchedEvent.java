/*
 * Analytics event for the app launch with no parameters; the title comes from
 * AnalyticsEvent.APP_LAUNCHED when the instance is built.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class AppLaunchedEvent extends BaseEvent {
    private final String title = AnalyticsEvent.APP_LAUNCHED.getTitle();

    @Override
    protected String eventName() {
        return title;
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // A new map on each call, so a caller that changes it never affects a later call.
        return new HashMap<>();
    }
}
