/*
 * Analytics event for a change in friend count, carrying the count passed to the constructor; the
 * title comes from AnalyticsEvent.FRIEND_COUNT_CHANGED.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class FriendCountChangedEvent extends BaseEvent {
    private final String title;
    private final int friendCount;

    public FriendCountChangedEvent(int friendCount) {
        this.friendCount = friendCount;
        this.title = AnalyticsEvent.FRIEND_COUNT_CHANGED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a new one-entry map on each call; the key is spelled friendCount, e.g.
        // {friendCount=5}.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("friendCount", friendCount));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
