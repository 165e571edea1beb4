/*
 * Analytics event for opening the remind-people screen. It carries two counts fixed at
 * construction and sends them as a two-entry map; the title comes from
 * AnalyticsEvent.REMIND_PEOPLE_SCREEN_OPENED.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class RemindPeopleScreenOpenedEvent extends BaseEvent {
    private final String title;
    private final int alreadyRemindedCount;
    private final int userCount;

    /**
     * The total user count comes first and the already reminded count second; both are ints, so
     * swapping them still compiles.
     */
    public RemindPeopleScreenOpenedEvent(int userCount, int alreadyRemindedCount) {
        this.userCount = userCount;
        this.alreadyRemindedCount = alreadyRemindedCount;
        this.title = AnalyticsEvent.REMIND_PEOPLE_SCREEN_OPENED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a new map on each call, e.g. {user_count=10, already_reminded_count=4}.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("user_count", userCount), kotlin.TuplesKt.to("already_reminded_count", alreadyRemindedCount));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
