/*
 * Analytics event sent under the SAVE_PROFILE_CLICKED title. It reports two booleans fixed at
 * construction: whether the bio is filled and whether a photo is present.
 */
package app.analytics.events4;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;



import java.util.HashMap;

public final class SaveProfileClickedEvent extends BaseEvent {

    private final String eventName;
    private final boolean bioFilled;
    private final boolean photoPresent;

    public SaveProfileClickedEvent(boolean bioFilled, boolean photoPresent) {
        this.bioFilled = bioFilled;
        this.photoPresent = photoPresent;

        this.eventName = AnalyticsEvent.SAVE_PROFILE_CLICKED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Constructor arguments (true, false) produce the map {bio_filled=true,
        // photo_present=false}.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("bio_filled", bioFilled), kotlin.TuplesKt.to("photo_present", photoPresent));
    }

    @Override
    protected String eventName() {
        return eventName;
    }
}
