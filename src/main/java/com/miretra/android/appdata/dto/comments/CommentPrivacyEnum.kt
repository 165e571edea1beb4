package com.miretra.android.appdata.dto.comments

/**
 * Who may read a comment thread. value is the text stored with each comment and matched without
 * regard to case (isPublic/isPrivate).
 */
enum class CommentPrivacyEnum(val value: String) {
    PUBLIC("public"),
    PRIVATE("private")
}
