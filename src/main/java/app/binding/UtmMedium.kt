package app.binding

/**
 * value is the UTM medium string written into shared links.
 */
enum class UtmMedium(val value: String) {
    PATH("Path"),
    BIO("Bio"),
    TEMPLATE("Template"),
    INVITE("Invite"),
    WOW("WOW"),
    SPARK("Spark"),
    GATHER("Gather"),
    SPARK_QUOTE("Spark Quote"),
    MANUAL("Manual"),
    BIRTHDAY("birthday"),
    CONTACT("Contacts"),
    QUOTE_TEMPLATE("quoteTemplate"),
    QUESTION("question"),
    PATH_REMIND("Path Remind"),
    DAILY_CHALLENGE("Daily Challenged"),
    WEEKLY_SUMMARY("Weekly Summary"),
    PACK("Pack"),
    EXTERNAL_SHARE_CARD("Daily-InviteFriendsPopup"),
    LINK("Link");

    companion object {
        /**
         * Matches by its own table, not by value: "Question" gives QUESTION (whose value is
         * "question"), "DailyInfoCard", "WeeklySummaryCard" and "ExternalShareCard" map to
         * constants with other values, and BIRTHDAY and QUOTE_TEMPLATE have no entry.
         */
        fun fromUtmMedium(utmMediumString: String): UtmMedium {
            return when (utmMediumString) {
                "Path" -> {
                    PATH
                }
                "Bio" -> {
                    BIO
                }
                "Template" -> {
                    TEMPLATE
                }
                "Invite" -> {
                    INVITE
                }
                "WOW" -> {
                    WOW
                }
                "Spark" -> {
                    SPARK
                }
                "Gather" -> {
                    GATHER
                }
                "Spark Quote" -> {
                    SPARK_QUOTE
                }
                "Manual" -> {
                    MANUAL
                }
                "Contacts" -> {
                    CONTACT
                }
                "Question" -> {
                    QUESTION
                }
                "Path Remind" -> {
                    PATH_REMIND
                }
                "DailyInfoCard" -> {
                    DAILY_CHALLENGE
                }
                "WeeklySummaryCard" -> {
                    WEEKLY_SUMMARY
                }
                "Pack" -> {
                    PACK
                }
                "ExternalShareCard" -> {
                    EXTERNAL_SHARE_CARD
                }
                "Link" -> {
                    LINK
                }
                else -> {
                    // Any unmatched string, such as "birthday", throws RuntimeException.
                    throw RuntimeException("Wrong val passed in getEnum for utm Medium")
                }
            }
        }
    }
}
