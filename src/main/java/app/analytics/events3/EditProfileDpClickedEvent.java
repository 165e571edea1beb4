/*
 * Analytics event for a profile picture edit click, with no parameters; the title is read from
 * AnalyticsEvent.EDIT_PROFILE_DP_CLICKED when the instance is built.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class EditProfileDpClickedEvent extends BaseEvent {
    private final String title = AnalyticsEvent.EDIT_PROFILE_DP_CLICKED.getTitle();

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
