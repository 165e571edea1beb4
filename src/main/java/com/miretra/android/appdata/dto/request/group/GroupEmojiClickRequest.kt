/*
 * Bundles an entity id with an emoji list, and type defaults to "feed".
 */
package com.miretra.android.appdata.dto.request.group

import com.miretra.android.appdata.dto.response.daily.EmojiData

data class GroupEmojiClickRequest(
    val entityId: String,
    val type: String = "feed",
    val emojis : List<EmojiData>
){
    /**
     * Being a body property, it is left out of equals, hashCode and copy, and it starts as an
     * empty string, not null.
     */
    var groupId: String? = ""
}
