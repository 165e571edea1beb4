package app.analytics.events

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class PopUpEventTracker {

    fun trackPopUp(
        popUpsType: DmSetting
    ) {
        PopupShownEvent(
            popupName = popUpsType.value,
            drawerType = "bottom drawer",
            originFeatureType = "DM"
        ).track()
    }


    /**
     * Bypasses BaseEvent, so no "time" parameter is added. The action is "On" or "Off".
     */
    fun trackToggle(isOn: Boolean) {
        val map = hashMapOf<String, Any?>()
        map["toggle_action"] = if (isOn) "On" else "Off"
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.DIRECT_MESSAGING_TOGGLE_BUTTON_CLICKED.title,
            map
        )

    }

    fun trackPopUpAction(
        popUpsType: DmSetting,
        ctaLabel: String
    ) {
        // ctaType reuses ctaLabel, so both parameters always carry the same text.
        PopupActionClickedEvent(
            ctaLabel = ctaLabel,
            ctaType = ctaLabel,
            popupName = popUpsType.value,
            drawerType = "bottom drawer",
            originFeatureType = "DM"
        ).track()
    }

    companion object
}
