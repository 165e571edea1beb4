/*
 * Socket payload naming a club, a feed item and an author, all as required strings.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class ClubPromptReactionSocketEventModel (
    val clubId: String,
    val feedId: String,
    val authorId: String,
): BaseSocketModel()
