package app.groups.analytics

/**
 * Where a group invite link was shared from, as analytics reports it (the name made readable).
 */
enum class GroupInviteEntryPoint(val title: String) {
    AFTER_CREATION("After Creation")
}
