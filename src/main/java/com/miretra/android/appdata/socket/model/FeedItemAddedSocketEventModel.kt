/*
 * Pairs a group id with a feed id in a BaseSocketModel subclass.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class FeedItemAddedSocketEventModel (
    val groupId: String,
    val feedId: String
  ): BaseSocketModel()
