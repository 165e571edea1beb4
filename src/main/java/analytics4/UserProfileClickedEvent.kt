/*
 * Holds the details of a tap on a user profile as a plain value object, with equality, hashing and
 * the text form written out by hand over all twelve properties. It has no base class and no event
 * name or parameter map of its own.
 */
package analytics4

import analytics.Screen

class UserProfileClickedEvent(
    val screen: Screen?=null,
    val userIdLanded: String,
    val relation: String?=null,
    val day: String?=null,
    val sameDayFeed: Boolean?=null,
    val theme: String?=null,
    val emojiCount: Int?=0,
    val topSupporter: Boolean?=false,
    val position: Int?=0,
    val type: String?="",
    val userLocationCity: String?=null,
    val userLocationCountry: String?=null) {
    /**
     * Two events are equal only when they are the same instance, or another
     * UserProfileClickedEvent whose twelve properties all match. The checks stop at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserProfileClickedEvent) return false

        if (screen != other.screen) return false
        if (userIdLanded != other.userIdLanded) return false
        if (relation != other.relation) return false
        if (day != other.day) return false
        if (sameDayFeed != other.sameDayFeed) return false
        if (theme != other.theme) return false
        if (emojiCount != other.emojiCount) return false
        if (topSupporter != other.topSupporter) return false
        if (position != other.position) return false
        if (type != other.type) return false
        if (userLocationCity != other.userLocationCity) return false
        if (userLocationCountry != other.userLocationCountry) return false

        return true
    }

    /**
     * Combines the twelve properties in declaration order with multiplier 31, counting a null as
     * 0, so equal events hash alike. For example, with every nullable value passed as null, the
     * result is userIdLanded.hashCode() times 31 to the tenth power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = screen?.hashCode() ?: 0
        result = 31 * result + userIdLanded.hashCode()
        result = 31 * result + (relation?.hashCode() ?: 0)
        result = 31 * result + (day?.hashCode() ?: 0)
        result = 31 * result + (sameDayFeed?.hashCode() ?: 0)
        result = 31 * result + (theme?.hashCode() ?: 0)
        result = 31 * result + (emojiCount?.hashCode() ?: 0)
        result = 31 * result + (topSupporter?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (userLocationCity?.hashCode() ?: 0)
        result = 31 * result + (userLocationCountry?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property under the fixed label CTUserProfileClicked, with sameDayFeed shown
     * under the key same_day_feed.
     */
    override fun toString(): String {
        return "CTUserProfileClicked(screen=$screen, userIdLanded=$userIdLanded, relation=$relation, day=$day, same_day_feed=$sameDayFeed, theme=$theme, emojiCount=$emojiCount, topSupporter=$topSupporter, position=$position, type=$type, userLocationCity=$userLocationCity, userLocationCountry=$userLocationCountry)"
    }


}
