/*
 * Analytics event for a following click that carries the following count fixed at construction;
 * the title comes from AnalyticsEvent.FOLLOWING_CLICKED.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class FollowingClickedEvent extends BaseEvent {
    private final String title;
    private final int followingCount;
    public FollowingClickedEvent(int followingCount) {
        this.followingCount = followingCount;
        this.title = AnalyticsEvent.FOLLOWING_CLICKED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a new one-entry map on each call, with the boxed count under following_count,
        // e.g. {following_count=7}.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("following_count", followingCount));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
