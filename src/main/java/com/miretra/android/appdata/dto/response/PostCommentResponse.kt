/*
 * Pairs a success flag with the comment model it concerns.
 */
package com.miretra.android.appdata.dto.response

import com.miretra.android.appdata.dto.comments.PostCommentModel

data class PostCommentResponse(
    val isSuccessful : Boolean,
    val commentModel : PostCommentModel
)
