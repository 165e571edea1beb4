/*
 * Describes one profile-cover-removed analytics event: three caller values are stored at
 * construction and handed to BaseEvent as a parameter map, with the PROFILE_COVER_REMOVED title as
 * the event name.
 */
package analytics4;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ProfileCoverRemovedEvent extends BaseEvent {

    private final Boolean profileCoverPresent;
    private final Integer profileCoverCount;
    private final String navigatedFrom;

    private final String title;

    public ProfileCoverRemovedEvent(Boolean profileCoverPresent, Integer profileCoverCount, String navigatedFrom) {
        this.profileCoverPresent = profileCoverPresent;
        this.profileCoverCount = profileCoverCount;
        this.navigatedFrom = navigatedFrom;

        // The enum title is fetched once here and returned unchanged by eventName.
        this.title = AnalyticsEvent.PROFILE_COVER_REMOVED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Uses the same three keys as ProfileCoverAddedEvent; a fresh map is made on each call,
        // and null fields pass through as null values.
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
