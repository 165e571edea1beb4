package com.miretra.android.lwbase

import com.miretra.android.appdata.dto.comments.PostCommentModel

/**
 * Adds an index to a comment. The passed model is also kept as postComment.
 */
open class IndexedPostComment(val index: Int, val postComment: PostCommentModel) : PostCommentModel(postComment)
