package tracking

import analytics.AnalyticsEvent
import analytics.BaseEvent
import app.screen2.ScreenName
import app.screen2.SectionName

/**
 * A club was joined from a list, a card or a dialog. The parameters come in the order the callers
 * pass them by position; index is the 1-based card position within its section.
 */
class ClubJoinEvent(
    private val clubId: String,
    private val clubName: String,
    private val source: String,
    private val memberCount: Int,
    private val screenName: ScreenName,
    private val sectionName: SectionName,
    private val index: Int = 0,
    private val sectionPosition: Int? = null,
    private val friendsCount: Int = 0,
    private val isLocked: Boolean = false,
    private val isOnboardingClub: Boolean = false,
    private val position: Int? = null,
    private val isRecommended: Boolean = false,
    private val isShteliStickerShown: Boolean = false
) : BaseEvent() {
    override val eventName: String = AnalyticsEvent.JOIN_CLUB_CLIKED.title
    override val eventParams: HashMap<String, Any?>
        get() = hashMapOf(
            "club_id" to clubId,
            "club_name" to clubName,
            "source" to source,
            "members_count" to memberCount,
            "screen" to screenName.title,
            "section" to sectionName.title,
            "index" to index,
            "section_position" to sectionPosition,
            "friends_count" to friendsCount,
            "is_locked" to isLocked,
            "is_onboarding_club" to isOnboardingClub,
            "position" to position,
            "is_recommended" to isRecommended,
            "is_sticker_shown" to isShteliStickerShown
        )
}
