/*
 * Holds an answer id and a type string as one request object.
 */
package com.miretra.android.appdata.dto.request

data class EmojiResetRequest(
        val answerId: String,
        val type: String
)
