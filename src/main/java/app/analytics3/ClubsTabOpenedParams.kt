/*
 * Packages the clubs tab state (joined clubs, featured clubs and two discover lists, each with a
 * count, plus where the user came from) into a map keyed by snake_case names. It reports the
 * CLUB_TAB_OPENED title as its name through BaseEvent's two overrides.
 */
package app.analytics3

import analytics.AnalyticsEvent
import analytics.BaseEvent

class ClubsTabOpenedParams(
    private val clubsJoinedCount: Int,
    private val clubsJoined: Array<String>?,
    private val featuredClubsCount: Int,
    private val featuredClubs: Array<String>?,
    private val discoverList1Title: String,
    private val discoverList1ClubsCount: Int,
    private val discoverList1Clubs: Array<String>?,
    private val discoverList2Title: String,
    private val discoverList2ClubsCount: Int,
    private val discoverList2Clubs: Array<String>?,
    private val navigatedFrom: String?,
): BaseEvent() {
    private val tabTitle = AnalyticsEvent.CLUB_TAB_OPENED.title
    /**
     * Counts are passed in separately and not derived from the arrays, so a count can differ from
     * its array's size. Null arrays and a null navigatedFrom stay in the map as null values rather
     * than being left out.
     */
    override fun eventParams(): HashMap<String, Any?> {
        return hashMapOf(
            "clubs_joined_count" to clubsJoinedCount,
            "clubs_joined" to clubsJoined,
            "featured_clubs_count" to featuredClubsCount,
            "featured_clubs" to featuredClubs,
            "discoverlist1_title" to discoverList1Title,
            "discoverlist1_clubs_count" to discoverList1ClubsCount,
            "discoverlist1_clubs" to discoverList1Clubs,
            "discoverlist2_title" to discoverList2Title,
            "discoverlist2_clubs_count" to discoverList2ClubsCount,
            "discoverlist2_clubs" to discoverList2Clubs,
            "navigated_from" to navigatedFrom
        )
    }

    override fun eventName(): String {
        return tabTitle
    }
}
