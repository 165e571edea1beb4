package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

/**
 * Sends following_count as its only parameter. The name comes from FOLLOWING_TAB_OPENED and is
 * read once at construction.
 */
public final class FollowingTabOpenedEvent extends BaseEvent {
    private final String title;
    private final int followingCount;

    public FollowingTabOpenedEvent(int followingCount) {
        this.followingCount = followingCount;
        this.title = AnalyticsEvent.FOLLOWING_TAB_OPENED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        return em.e0_2.g(dm.v_2.a("following_count", followingCount));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
