/*
 * Plain class, not a data class, so equality is by reference. Only canComment can change after
 * construction.
 */
package com.miretra.android.appdata.dto.comments

import com.miretra.android.lwbase.StringTriple

class GroupReplyDto  (val fTag : String,
    val reactionId :String?,
    var canComment : Boolean,
    val type : String,
    val scrollRequest : StringTriple?,
    val isConversation: Boolean,
    val isOrganiser: Boolean,
    val userColorHashMap: Map<String, String>? = null,
    val promptCategory: String? = null
)
