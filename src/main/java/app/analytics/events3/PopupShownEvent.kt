/*
 * Records that a popup was shown. Only type is required and every other field has a default, and
 * all thirteen values go into the parameter map under their own keys. The event name is the title
 * of AnalyticsEvent.POPUP_SHOWN.
 */
package app.analytics.events3

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.analytics5.NavigatedFromKey

class PopupShownEvent(
    private val id: String = "",
    private val type: String,
    private val deeplink: String = "",
    private val cta: String = "",
    private val navigatedFromKey: String? = null,
    private val source: String? = null,
    private val count: Int? = null,
    private val journalShared: Boolean? = null,
    private val theme: String? = "",
    private val externalSource: String? = null,
    private val domain: String? = null,
    private val element: String? = null,
    private val content: String? = null
) : BaseEvent() {
    private val title = AnalyticsEvent.POPUP_SHOWN.title

    override fun eventName(): String {
        return title
    }

    override fun eventParams(): HashMap<String, Any?>? {
        // id is sent under "prompt_id". The defaults differ by field: id, deeplink, cta and theme
        // default to empty strings and the rest to null, so an omitted theme is sent as "" while
        // an omitted source is sent as a null value. The navigated-from key comes from
        // NavigatedFromKey.key().
        return hashMapOf(
            "prompt_id" to id,
            "type" to type,
            "deeplink" to deeplink,
            "cta" to cta,
            NavigatedFromKey.key() to navigatedFromKey,
            "source" to source,
            "count" to count,
            "journal_shared" to journalShared,
            "theme" to theme,
            "external_source" to externalSource,
            "domain" to domain,
            "element" to element,
            "content" to content
        )
    }
}
