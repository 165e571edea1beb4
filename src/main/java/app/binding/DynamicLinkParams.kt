/*
 * Carries a link's UTM source, medium and campaign, and turns them into dynamic-link Google
 * Analytics parameters using the enums' value strings.
 */
package app.binding

import com.google.firebase.dynamiclinks.DynamicLink

class DynamicLinkParams(
    private val source: String,
    private val medium: UtmMedium,
    private val campaign: ReminderAction,
    private val content: String? = null
) {

    fun toGoogleAnalyticsParameters(): DynamicLink.GoogleAnalyticsParameters {
        val campaign = campaign.value.toString()
        val medium = if (medium.value.toString() == null) {
            ""
        } else {
            medium.value.toString()
        }
        // content isn't included in the built parameters.
        return DynamicLink.GoogleAnalyticsParameters.Builder().setSource(source)
            .setCampaign(campaign).setMedium(medium).build()
    }
}
