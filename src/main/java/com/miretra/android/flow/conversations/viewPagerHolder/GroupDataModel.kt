/*
 * Carries group badge and list counts from event 312; both default to 0.
 */
package com.miretra.android.flow.conversations.viewPagerHolder

data class GroupDataModel(
    val badgeCount: Int = 0,
    val listcount: Int = 0
)
