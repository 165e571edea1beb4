/*
 * Holds group, feed and answer ids as non-null strings in a BaseSocketModel subclass.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class GroupAnswerAddedSocketEventModel (
    val groupId: String,
    val feedId: String,
    val answerId: String
  ): BaseSocketModel()
