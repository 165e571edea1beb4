package app.analytics.invite

/**
 * The key of the pending invites count in FriendInviteScreenOpened.
 */
fun pendingCountKey(): String = "pending_count"
