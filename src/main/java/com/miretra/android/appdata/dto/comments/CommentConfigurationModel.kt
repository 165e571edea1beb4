/*
 * Holds comment display options. The optional fields default to off or null, and commentsCount
 * falls back to two.
 */
package com.miretra.android.appdata.dto.comments

import com.miretra.android.lwbase.StringTriple

class CommentConfigurationModel(val showComments: Boolean,
                                val showReplies: Boolean,
                                val showAllComment: Boolean,
                                val commentsCount : Int = 2,
                                val showCommentTypeHeader: Boolean = false,
                                val scrollRequest : StringTriple?  = null,
                                val fromFeedDetailScreen: Boolean = false,
                                var commentPrivacy: CommentPrivacyEnum? = null
)
