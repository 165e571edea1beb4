/*
 * Immutable review entry of content text, a date held as a string, and its AnsweredBy user.
 */
package com.miretra.android.data.model.conversations

import com.miretra.android.lwcore.model.AnsweredBy

data class PackReview (

        val content: String,
        val date: String,
        val user: AnsweredBy

)
