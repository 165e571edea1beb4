package feedevents

import analytics.BaseEvent

/**
 * Sent when the home feed's daily question is opened for sharing (the question drawer): the
 * question, where it was opened from, and whether it is shared publicly.
 */
class DailyQuestionEvent(
    private val questionId: String,
    private val type: String,
    private val clubId: String,
    private val clubName: String,
    private val source: String,
    private val title: String,
    private val position: Int,
    private val isPublic: Boolean,
    private val theme: String
) : BaseEvent() {
    override val eventName: String = "Daily Question Clicked"

    override fun eventParams(): HashMap<String, Any?> = hashMapOf(
        "question_id" to questionId,
        "type" to type,
        "club_id" to clubId,
        "club_name" to clubName,
        "source" to source,
        "title" to title,
        "position" to position,
        "public" to isPublic,
        "theme" to theme
    )
}
