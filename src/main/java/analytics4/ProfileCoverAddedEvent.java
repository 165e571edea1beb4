/*
 * Describes one profile-cover-added analytics event for BaseEvent: the constructor keeps the three
 * values the caller passes and reads the event name from the AnalyticsEvent enum, and the two
 * overrides return that name and the parameters.
 */
package analytics4;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ProfileCoverAddedEvent extends BaseEvent {

    private final Boolean profileCoverPresent;
    private final Integer profileCoverCount;
    private final String navigatedFrom;

    private final String title;

    public ProfileCoverAddedEvent(Boolean profileCoverPresent, Integer profileCoverCount, String navigatedFrom) {
        this.profileCoverPresent = profileCoverPresent;
        this.profileCoverCount = profileCoverCount;
        this.navigatedFrom = navigatedFrom;

        // Read once at construction, so eventName returns this same string on every call.
        this.title = AnalyticsEvent.PROFILE_COVER_ADDED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a new HashMap on each call; the boxed fields go in unchecked, so a null argument
        // becomes a null value under its key.
        return MapsKt.hashMapOf(
                TuplesKt.to("navigated_from", navigatedFrom),
                TuplesKt.to("profile_cover_present", profileCoverPresent),
                TuplesKt.to("profile_cover_count", profileCoverCount));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
