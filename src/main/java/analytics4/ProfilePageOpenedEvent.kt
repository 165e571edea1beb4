/*
 * Builds the analytics event for an opened profile page, with one flat parameter map drawn from
 * the constructor values and the fields of the supplied DTO. The event title depends only on
 * isRecommendation and is fixed at construction. referrer and referrerDetail go to the
 * CTLocationBaseEvent constructor and not into this map. Many parameters default to null, zero or
 * false, and those values are still put into the map rather than left out.
 */
package analytics4

import analytics.AnalyticsEvent
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.analytics.events3.CTLocationBaseEvent

class ProfilePageOpenedEvent(
    private val self: Boolean,
    private val followerCount: Int,
    private val followingCount: Int,
    private val bioFilled: Boolean,
    private val dpPresent: Boolean,
    private val userIdLanded: String,
    private val mutualFollowers: Int? = 0,
    private val emojiCountShown: Boolean = false,
    private val emojiCount: Int? = 0,
    private val chatIconPresent: Boolean? = null,
    private val chatEligible: Boolean? = null,
    private val profileTopPostsPresent :Boolean? = null,
    private val referrer: String? = null,
    private val referrerDetail: String? = null,
    private val ambassadorType: String? = null,
    private val chatState: String? = null,
    private val navigatedFrom: String? = null,
    private val interestsCount: Int? = 0,
    private val interests: Array<Int?>? = null,
    private val commonInterestsCount: Int? = 0,
    private val commonInterests: Array<Int?>? = null,
    private val profileCoverPresent: Boolean? = null,
    private val profileCoverCount:Int? = 0,
    private val age: String? = null,
    private val matchPercent: Int? = null,
    private val clubsJoined: Int? = null,
    private val nearMeFlag: Boolean? = null,
    private val accountType: String? = null,
    private val relationship: String? = null,
    private val notificationTag: String? = null,
    private val popupType: String? = null,

    private val recommendationPosition: Int? =null,
    private val loveRecommendation: Boolean? = false,
    private val followNoteReceived: Boolean? = false,

    private val eventDto: EventDto,
    private val tab:String? =null,
    private val isRecommendation: Boolean = false,
    private val qrCodePresent:Boolean = false
) : CTLocationBaseEvent(referrer,referrerDetail) {

    // Set once in init: when isRecommendation is true the recommendation title is used, otherwise
    // the plain profile-page title, so one class serves both events.
    private val title:String
    init {
        if(isRecommendation){
            title = AnalyticsEvent.RECOMMENDATION_PROFILE_PAGE_OPENED.getTitle()
        }else{
            title = AnalyticsEvent.PROFILE_PAGE_OPENED.getTitle()
        }
    }

    // Returns the title fixed in init, so repeated calls give the same name.
    override fun eventName(): String {
        return title
    }

    // A new map is built on each call, with snake_case keys. Nullable fields stay in the map as
    // null entries, and the two interest arrays are inserted as arrays without conversion. The six
    // eventDto values are read when this method runs, not when the event is constructed.
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "self" to self,
            "follower_count" to followerCount,
            "following_count" to followingCount,
            "bio_filled" to bioFilled,
            "dp_present" to dpPresent,
            "user_id_landed" to userIdLanded,
            "mutual_followers" to mutualFollowers,
            "emoji_count_shown" to emojiCountShown,
            "emoji_count" to emojiCount,
            "chat_icon_present" to chatIconPresent,
            "chat_eligible" to chatEligible,
            "profile_top_posts_present" to profileTopPostsPresent,
            "ambassador_type" to ambassadorType,
            "chat_state" to chatState,
            "navigated_from" to navigatedFrom,
            "profile_top_posts_present" to profileTopPostsPresent,
            "interests_count" to interestsCount,
            "interests" to interests,
            "common_interests_count" to commonInterestsCount,
            "common_interests" to commonInterests,
            "profile_cover_present" to profileCoverPresent,
            "profile_cover_count" to profileCoverCount,
            "age" to age,
            "match_percent" to matchPercent,
            "clubs_joined" to clubsJoined,
            "near_me_flag" to nearMeFlag,
            "account_type" to accountType,
            "relationship" to relationship,
            "notification_tag" to notificationTag,
            "popup_type" to popupType,
            "relation" to eventDto.relation,
            "day" to eventDto.day,
            "same_day_feed" to eventDto.sameDayFeed,
            "theme" to eventDto.theme,
            "top_supporter" to eventDto.topSupporter,
            "position" to eventDto.position,
            "tab" to tab,
            "qr_code_present" to qrCodePresent,
            "recommendation_position" to recommendationPosition,
            "love_recommendation" to loveRecommendation,
            "follow_note_received" to followNoteReceived
            )
    }
}
