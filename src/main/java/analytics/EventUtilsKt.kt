package analytics

/**
 * A null or unmatched name falls back to DAILY, as does "journal". Only the listed sources map
 * elsewhere.
 */
fun toShareTarget(name: String?): ShareSection {
    return when (name) {
        ContentSource.CLUB_POST.value -> ShareSection.CLUB
        ContentSource.CLUB_MOMENTS.value -> ShareSection.SHARE_MORE_CLUBS
        "moments" -> ShareSection.SHARE_MORE_DAILY
        "journal" -> ShareSection.DAILY
        ContentSource.CONVERSATION.value -> {
            ShareSection.CLUB
        }
        else -> ShareSection.DAILY
    }
}

/**
 * A null or unknown value gives NA and never throws.
 */
fun toShareSource(value: String?): ContentType {
    return when (value) {
        "journal" -> ContentType.DAILY
        "moments" -> ContentType.SHARE_MORE_DAILY
        "clubMoments" -> ContentType.SHARE_MORE_CLUBS
        "jalnoRa" -> ContentType.CLUBS
        else -> ContentType.NA
    }
}

@JvmName("stringToShareSource")
fun String?.toShareSource(): ContentType = toShareSource(this)

fun currentTimeMillis(): Long {
    return System.currentTimeMillis()
}
