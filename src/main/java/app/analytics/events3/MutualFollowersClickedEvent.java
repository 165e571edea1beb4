/*
 * Analytics event for a mutual followers click, carrying the mutual follower count fixed at
 * construction; the title comes from AnalyticsEvent.MUTUAL_FOLLOWERS_CLICKED.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class MutualFollowersClickedEvent extends BaseEvent {
    private final String title;
    private final int mutualFollowerCount;

    public MutualFollowersClickedEvent(int mutualFollowerCount) {
        this.mutualFollowerCount = mutualFollowerCount;
        this.title = AnalyticsEvent.MUTUAL_FOLLOWERS_CLICKED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a new one-entry map on each call, with the boxed count under
        // mutual_follower_count, e.g. {mutual_follower_count=2}.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("mutual_follower_count", mutualFollowerCount));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
