package com.miretra.android.dialog

/**
 * The row picked in the share-option sheet; Done turns it into the sharing state.
 */
enum class SharingMode {
    ALL_FRIENDS,
    PUBLIC,
    HIDE_FROM_SELECTED,
    GROUPS_SELECTED
}
