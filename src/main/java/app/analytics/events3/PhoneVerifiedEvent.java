/*
 * Analytics event for a verified phone, carrying one boolean flag fixed at construction; the title
 * comes from AnalyticsEvent.PHONE_VERIFIED.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import java.util.HashMap;

public final class PhoneVerifiedEvent extends BaseEvent {
    private final String title;
    private final boolean existing;

    public PhoneVerifiedEvent(boolean existing) {
        this.existing = existing;
        this.title = AnalyticsEvent.PHONE_VERIFIED.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a new one-entry map on each call; the flag is boxed to Boolean under the key
        // existing, e.g. {existing=true}.
        return kotlin.collections.MapsKt.hashMapOf(kotlin.TuplesKt.to("existing", existing));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
