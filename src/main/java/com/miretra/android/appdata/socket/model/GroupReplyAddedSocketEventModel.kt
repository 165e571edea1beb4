/*
 * Holds group, feed, comment and reply ids, all required non-null strings, in a BaseSocketModel.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class GroupReplyAddedSocketEventModel (
    val groupId: String,
    val feedId: String,
    val commentId: String,
    val replyId: String
  ): BaseSocketModel()
