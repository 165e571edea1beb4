package com.miretra.android.utils

/**
 * Who a post is shared with. The title is the value the sharing state holds and keeps.
 */
enum class SharingOption(val title: String) {
    FRIENDS("friends"),
    PUBLIC("public"),
    HIDE_FROM("hide_from"),
    GROUPS("groups")
}
