/*
 * Builds the analytics event for a promo card click, sending the screen, the card's deep link and
 * its image URL.
 */
package app.analytics5

import analytics.AnalyticsEvent
import analytics.BaseEvent
import analytics.Screen

class PromoCardClickedEvent(private val screen: Screen, private val deepLink: String, private val imgUrl: String) : BaseEvent() {
    private val deeplinkKey : String = "deeplink"
    private val imageUrlKey : String = "imageURL"
    override val eventName: String = AnalyticsEvent.PROMO_CARD_CLICKED.title
    /**
     * The screen contributes its own key and value through pair(), so its key name is set by
     * Screen.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        screen.pair(),
        deeplinkKey to deepLink,
        imageUrlKey to imgUrl)
    override fun eventName(): String = eventName
}
