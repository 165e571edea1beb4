/*
 * Analytics event whose name depends on the integer visibility passed in. Its parameter map is
 * always empty.
 */
package app.analytics.events4;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;

import java.util.HashMap;

public final class SwitchProfileVisibilityClickedEvent extends BaseEvent {

    private final String eventName;
    private final int visibility;

    public SwitchProfileVisibilityClickedEvent(int visibility ) {
        this.visibility = visibility;

        // Visibility 1 picks the SWITCH_TO_PRIVATE_CLICKED title and 2 picks
        // SWITCH_TO_PUBLIC_CLICKED. Any other value gives an empty name.
        eventName = visibility == 1 ? AnalyticsEvent.SWITCH_TO_PRIVATE_CLICKED.getTitle() :
                visibility == 2 ? AnalyticsEvent.SWITCH_TO_PUBLIC_CLICKED.getTitle() :
                        "";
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
