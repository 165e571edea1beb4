/*
 * Sends direct-messaging analytics: popup-shown and popup-action events go through event classes
 * with fixed bottom-drawer and DM values, and toggle clicks go straight to AnalyticsTracker.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class PopUpEventTracker {

    fun trackPopUp(
        popUpsType: DmSetting
    ) {
        CTPopupShownEvent(
            type = popUpsType.value,
            interventionType = "bottom drawer",
            source = "DM"
        ).track()
    }


    fun trackToggle(isOn: Boolean) {
        val map = hashMapOf<String, Any?>()
        // isOn true sends "On" and false sends "Off".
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
        // The label is passed as both ctaLabel and ctaType, so the two parameters match on every
        // call.
        CTPopupActionClickedEvent(
            ctaLabel = ctaLabel,
            ctaType = ctaLabel,
            type = popUpsType.value,
            interventionType = "bottom drawer",
            source = "DM"
        ).track()
    }

    companion object
}
