/*
 * Describes the deletion-confirmation analytics event: group name, category and the user's choice,
 * sent under the DELETION_CONFIRMATION title.
 */
package analytics.event

import analytics.AnalyticsEvent
import analytics.BaseEvent

class DeletionConfirmationEvent(
    private val groupName: String,
    private val categoryName: String,
    private val confirmed: Boolean
) : BaseEvent() {

    private val title: String = AnalyticsEvent.DELETION_CONFIRMATION.title
    /**
     * The flag is sent as the text "Yes" or "No", not as a Boolean.
     */
    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "name" to groupName,
        "category" to categoryName,
        "confirmed" to if (confirmed) "Yes" else "No"
    )

    override fun eventName(): String = title

}
