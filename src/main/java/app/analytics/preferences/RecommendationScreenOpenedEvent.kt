/*
 * Reports the recommendation screen opening with counts, lock state and up to five match
 * percentages, each paired with a user id. The first three percentage and id slots are required.
 * The fourth and fifth are nullable and are sent as null when absent.
 */
package app.analytics.preferences

import analytics.AnalyticsEvent
import analytics.BaseEvent

/**
 * locked is nullable, so the "locked" key can carry true, false or null. lockedStateReason is
 * required in every case.
 */
class RecommendationScreenOpenedEvent(
	private val locked: Boolean?,
	private val recommendationCount: Int,
	private val loveRecommendationCount: Int,
	private val topRecommendationPresent: Boolean,
	private val topRecommendationSubtext: String,
	private val matchPercent1: Int,
	private val matchPercent2: Int,
	private val matchPercent3: Int,
	private val matchPercent4: Int?,
	private val matchPercent5: Int?,
	private val matchPercent1UserId: String,
	private val matchPercent2UserId: String,
	private val matchPercent3UserId: String,
	private val matchPercent4UserId: String?,
	private val matchPercent5UserId: String?,
	private val lockedStateReason: String,
	private val recommendationMismatch: Boolean,
	private val navigatedFrom: String?
): BaseEvent() {

	/**
	 * Each numbered argument maps to its own key. For example, matchPercent4 goes to
	 * "match_percent_4" and matchPercent4UserId goes to "match_percent_4_user_id". Because this is
	 * a HashMap, the order written here does not set the order of its entries.
	 */
	override val eventParams: HashMap<String, Any?>
		get() = hashMapOf(
			"recommendation_count" to recommendationCount,
			"locked" to locked,
			"navigated_from" to navigatedFrom,
			"love_recommendation_count" to loveRecommendationCount,
			"top_recommendation_present" to topRecommendationPresent,
			"top_recommendation_subtext" to topRecommendationSubtext,
			"match_percent_1" to matchPercent1,
			"match_percent_2" to matchPercent2,
			"match_percent_3" to matchPercent3,
			"match_percent_4" to matchPercent4,
			"match_percent_5" to matchPercent5,
			"match_percent_1_user_id" to matchPercent1UserId,
			"match_percent_2_user_id" to matchPercent2UserId,
			"match_percent_3_user_id" to matchPercent3UserId,
			"match_percent_4_user_id" to matchPercent4UserId,
			"match_percent_5_user_id" to matchPercent5UserId,
			"recommendation_mismatch" to recommendationMismatch,
			"locked_state_reason" to lockedStateReason
		)

	/**
	 * Fixed at construction, unlike eventParams, which is rebuilt on each read.
	 */
	override val eventName: String =
		AnalyticsEvent.RECOMMENDATION_SCREEN_OPENED.title
}
