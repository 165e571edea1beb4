/*
 * Analytics event for a followers click that carries the follower count given to the constructor;
 * the title comes from AnalyticsEvent.FOLLOWERS_CLICKED.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class FollowersClickedEvent extends BaseEvent {
    private final String title;
    private final int followerCount;

    public FollowersClickedEvent(int followerCount) {
        this.followerCount = followerCount;
        this.title = AnalyticsEvent.FOLLOWERS_CLICKED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a new one-entry map on each call; the int is boxed to Integer under the key
        // follower_count, e.g. {follower_count=12}.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("follower_count", followerCount));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
