/*
 * Holds group, feed and comment ids; data class equality and copy cover all three.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class GroupCommentAddedSocketEventModel (
    val groupId: String,
    val feedId: String,
    val commentId: String
  ): BaseSocketModel()
