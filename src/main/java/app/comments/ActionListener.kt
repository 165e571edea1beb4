package app.comments

/**
 * Taps on a group profile card: the avatar (with its URL) and the bio.
 */
interface ActionListener {
    fun onAction(avatarUrl: String?) {}
    fun onBioClick(bio: String?) {}
}
