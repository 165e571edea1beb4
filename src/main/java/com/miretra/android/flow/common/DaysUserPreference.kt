package com.miretra.android.flow.common

import com.miretra.android.data.configs.AppPrefs

/**
 * What the daily (days) screen has already shown this user, kept in AppPrefs: the top coach mark
 * and the contacts-permission prompt are each shown once.
 */
class DaysUserPreference {

    fun storeTopCoachMarkDsdPref() = AppPrefs.put("days_top_coach_mark_shown", true)

    fun storeContactDialogDsdPref(seen: Boolean) = AppPrefs.put("days_contact_dialog_shown", seen)

    fun hasSeenContactDialog(): Boolean = AppPrefs.getBoolean("days_contact_dialog_shown", false)

    /** Whether the home (days) screen is showing; the container resets it when it builds its tabs. */
    var isHomeFragmentVisible = false
        private set

    fun notifyHomeFragmentVisible(visible: Boolean) {
        isHomeFragmentVisible = visible
    }
}
