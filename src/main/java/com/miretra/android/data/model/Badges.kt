/*
 * Groups a heading, message, integer reward, badge progress and call-to-action into one value,
 * with the current and next badge held in BadgesData.
 */
package com.miretra.android.data.model

import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.data.model.user.BadgeInfo

data class Badges(
        var heading: String? = null,
        var message: String? = null,
        var reward: Int = 0,
        var badges: BadgesData? = null,
        var cta: Cta? = null,
        var currentStreak: Int? = null,
        var sendEventId: Int = -100
) {
    /**
     * Nested without inner, so it is built without a Badges instance.
     */
    class BadgesData(
            var current: BadgeInfo? = null,
            var next: BadgeInfo? = null,
            var stepsToNextBadge: Int? = null,
            var nextBadgeThreshold: Int? = null,
            var reference: String? = null
    )
}
