/*
 * Analytics event whose name is chosen from the integer interaction type given to the constructor.
 * Its parameter map is always empty.
 */
package app.analytics.events4;

import analytics.AnalyticsEvent;

import analytics.BaseEvent;

import java.util.HashMap;

public final class InteractionClickedEvent extends BaseEvent {

    private final String eventName;
    private final int interactionType;

    public InteractionClickedEvent(int interaction_type ) {
        this.interactionType = interaction_type;

        // Type 1 selects the comments title and type 2 the mentions title. Any other value, such
        // as 0 or 3, leaves the event name as an empty string.
        eventName = interactionType == 1 ? AnalyticsEvent.COMMENTS_INTERACTION_CLICKED.getTitle() :
                interactionType == 2 ? AnalyticsEvent.MENTIONS_INTERACTION_CLICKED.getTitle() :
                        "";
    }

    @Override
    protected String eventName() {
        return eventName;
    }

    @Override
    protected HashMap<String, Object> eventParams() {
        return new HashMap();
    }
}
