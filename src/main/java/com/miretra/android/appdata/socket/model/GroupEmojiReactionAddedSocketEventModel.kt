/*
 * Holds group, feed and emoji ids plus a feed type, all as non-null strings.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class GroupEmojiReactionAddedSocketEventModel (
    val groupId: String,
    val feedId: String,
    val feedType: String,
    val emojiId: String
  ): BaseSocketModel()
