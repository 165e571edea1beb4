/*
 * Builds the analytics event for a click on a post's "view more" control, as named by
 * AnalyticsEvent.POST_VIEW_MORE_CLICKED. The constructor stores the click's context, and
 * eventParams turns it into a map of six keys, putting defaults in place of nulls.
 */
package analytics2;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import analytics.Screen;
import analytics.WeekDay;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class PostViewMoreClickEvent extends BaseEvent {

    private final WeekDay day;
    private final boolean sameDayFeed;
    private final Screen screen;
    private final String postUserId;
    private final int commentCount;
    private final boolean photoPresent;
    private final String title;

    public PostViewMoreClickEvent(WeekDay weekDay, boolean sameDayFeed,
                                  Screen screen,
                                  String postUserId,
                                  int commentCount,
                                  boolean photoPresent) {
        this.day = weekDay;
        this.sameDayFeed = sameDayFeed;
        this.screen = screen;
        this.postUserId = postUserId;
        this.commentCount = commentCount;
        this.photoPresent = photoPresent;
        // The title is looked up once, at construction, so eventName returns the same string on
        // every call.
        this.title = AnalyticsEvent.POST_VIEW_MORE_CLICKED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // A null screen and a null screen name both become "" in the map.
        String screenName = screen != null ? screen.getScreenName() : null;
        // If the day or its value is null, the "day" key gets WeekDay.NA instead.
        Object dayValue = day != null ? day.getValue() : null;
        // Each key always gets a value; a null postUserId becomes "", and the int and booleans are
        // boxed.
        return MapsKt.hashMapOf(
                TuplesKt.to("screen", screenName != null ? screenName : ""),
                TuplesKt.to("day", dayValue != null ? dayValue : WeekDay.NA),
                TuplesKt.to("same_day_feed",sameDayFeed),
                TuplesKt.to("post_user_id", postUserId != null ? postUserId : ""),
                TuplesKt.to("comment_count", commentCount),
                TuplesKt.to("photo_present", photoPresent)
        );
    }

    @Override
    protected String eventName() {
        return title;
    }
}
