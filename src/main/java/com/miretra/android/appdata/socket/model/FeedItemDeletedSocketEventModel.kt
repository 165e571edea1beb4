/*
 * Pairs a group id with a feed id; data class equality compares both strings.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class FeedItemDeletedSocketEventModel (
    val groupId: String,
    val feedId: String
  ): BaseSocketModel()
