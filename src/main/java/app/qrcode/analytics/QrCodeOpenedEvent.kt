/*
 * Analytics event for a QR code being opened, sent under the QR_CODE_OPENED title with the
 * navigatedFrom value and self flag as parameters.
 */
package app.qrcode.analytics

import analytics.AnalyticsEvent
import analytics.BaseEvent

class QrCodeOpenedEvent(
    private val navigatedFrom: String,
    private val self: Boolean
) : BaseEvent() {

    private val title = AnalyticsEvent.QR_CODE_OPENED.title

    override fun eventParams(): HashMap<String, Any>? = hashMapOf(
        "navigated_from" to navigatedFrom,
        "self" to self,
    )

    override fun eventName(): String = title
}
