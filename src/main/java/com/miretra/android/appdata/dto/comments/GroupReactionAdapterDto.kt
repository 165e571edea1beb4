/*
 * Data class grouping the values passed for group reactions: ids, permission flags, scroll target,
 * an optional fetch callback, a user color map and optional group details. Equality and copy cover
 * every constructor field, including the callback.
 */
package com.miretra.android.appdata.dto.comments

import com.miretra.android.flow.group.model.GroupDetailModel
import com.miretra.android.interfaces.CommentFetchedCallback
import com.miretra.android.lwbase.StringTriple

data class GroupReactionAdapterDto(
    val tag: String,
    val answerId: String,
    val canComment: Boolean,
    val type: String,
    val all: Boolean,
    val scroll : StringTriple?,
    val isConversation: Boolean,
    val isOrganiser: Boolean,

    val commentFetchedCallback: CommentFetchedCallback?,
    val commentsCount : Int,
    val isDetailScreen: Boolean = false,
    val promptCategory: String? = null,
    val userColorHashMap: Map<String, String>?,
    val groupDetailModel: GroupDetailModel? = null
)
