package app.binding

/**
 * The app a share card goes to; its name travels as the "shareVia" argument. OTHER (and no target)
 * opens the system share sheet.
 */
enum class ShareTarget {
    WHATSAPP,
    INSTAGRAM_STORY,
    INSTAGRAM_FEED,
    INSTAGRAM_FEED_STORY,
    FACEBOOK,
    TWITTER_SHARE,
    MAIL,
    OTHER
}
