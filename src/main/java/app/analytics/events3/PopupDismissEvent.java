/*
 * Analytics event for a dismissed popup. It holds four values given at construction and three
 * literal key names, and puts them into a four-entry parameter map; the title comes from
 * AnalyticsEvent.POPUP_DISMISS.
 */
package app.analytics.events3;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;
import app.analytics5.TypeKeys;
import java.util.HashMap;

public final class PopupDismissEvent extends BaseEvent {
    private final String type;
    private final String typeValue;
    private final String source;
    private final Integer count;
    private final String typeKey;
    private final String countKey;
    private final String sourceKey;
    private final String title;

    /**
     * All four arguments are reference types and any of them may be null; nothing here checks
     * them.
     */
    public PopupDismissEvent(String type, String typeValue, String source, Integer count) {
        this.type = type;
        this.typeValue = typeValue;
        this.source = source;
        this.count = count;
        this.typeKey = "type";
        this.countKey = "count";
        this.sourceKey = "source";
        this.title = AnalyticsEvent.POPUP_DISMISS.getTitle();
    }

    @Override
    protected String eventName() {
        return this.title;
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        // Builds a new map on each call. typeValue goes under the key that TypeKeys.getTypeKey()
        // returns, and the other three values go under literal keys. A null argument stays as a
        // null value, which HashMap permits.
        return kotlin.collections.MapsKt.hashMapOf(
                kotlin.TuplesKt.to(this.typeKey, this.type),
                kotlin.TuplesKt.to(TypeKeys.getTypeKey(), this.typeValue),
                kotlin.TuplesKt.to(countKey, this.count),
                kotlin.TuplesKt.to(sourceKey, this.source)
        );
    }

}
