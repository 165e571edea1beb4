/*
 * Builds an analytics event whose name is the title of EXPLORE_START_CARD_SHOWN, read once when
 * the event is constructed, and whose only parameter is the card position, stored under the key
 * "position".
 */
package analytics.events2;

import analytics.AnalyticsEvent;
import analytics.BaseEvent;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ExploreStartCardEvent extends BaseEvent {
    private final int position;
    private final String title;

    public ExploreStartCardEvent(int position) {
        this.position = position;
        this.title = AnalyticsEvent.EXPLORE_START_CARD_SHOWN.getTitle();
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        return MapsKt.hashMapOf(TuplesKt.to("position", position));
    }

    @Override
    protected String eventName() {
        return title;
    }
}
