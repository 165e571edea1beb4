/*
 * Models an emoji reaction list whose entries pair emoji data with an optional reacting user.
 */
package com.miretra.android.appdata.dto.response.emoji

import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.lwcore.model.UserProfileModel

data class EmojiListResponse(val title: String?, val total: Int?, val data: List<Data>?) {

    /**
     * Outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var cursor: String? = null

    data class Data(
        val reactionCountString: String? = "",
        val emoji: List<EmojiData>, val user: User? = null
    )

    {
        data class User(val profile: UserProfileModel, val userId: String)
    }

}
