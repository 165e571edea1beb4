/*
 * Describes a follow click. The sourceScreen and sourceDetail arguments are handed to
 * CTLocationBaseEvent. The remaining constructor arguments become a fifteen-entry parameter map,
 * which is rebuilt each time eventParams is read.
 */
package app.analytics.events3

import analytics.AnalyticsEvent

/**
 * commonInterestsCount defaults to 0 and followNoteReceived to false, so leaving them out sends
 * those values rather than null. Any other nullable argument that is left out is still sent, with
 * null under its key.
 */
class FollowClickedEvent(
	private val user_id_followed: String,
	private val relation: String,
	private val screen: String,
	private val day: String? = null,
	private val position: Int,
	private val sameDayFeed: Boolean? = null,
	private val userTag: String,
	private val theme: String,
	private val sourceScreen: String? = null,
	private val sourceDetail: String? = null,
	private val popupType:String? = null,
	private val commonInterestsCount:Int? = 0,
	private val commonInterests:Array<Int>? = null,
	private val matchPercent:Int? = null,
	private val age:String? = null,
	private val navigatedFrom:String? = null,
	private val followNoteReceived:Boolean? = false
): CTLocationBaseEvent(sourceScreen, sourceDetail) {

	/**
	 * The screen argument is sent under the key "from". sourceScreen and sourceDetail go only to
	 * the CTLocationBaseEvent constructor, not into this map.
	 */
	override val eventParams: HashMap<String, Any?>
		get() = hashMapOf(
			"user_id_followed" to user_id_followed,
			"relation" to relation,
			"from" to screen,
			"day" to day,
			"position" to position,
			"same_day_feed" to sameDayFeed,
			"user_tag" to userTag,
			"theme" to theme,
			"popup_type" to popupType,
			"common_interests_count" to commonInterestsCount,
			"common_interests" to commonInterests,
			"match_percent" to matchPercent,
			"age" to age,
			"navigated_from" to navigatedFrom,
			"follow_note_received" to followNoteReceived
			)

	/**
	 * Set once when the object is built, unlike eventParams, which builds a new map on every read.
	 */
	override val eventName: String =
		AnalyticsEvent.FOLLOW_CLICKED.title
}
