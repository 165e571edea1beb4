/*
 * Holds one group id with a list of feed ids; the list type allows it to be empty.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class ResetGroupFeedSocketEventModel (
    val groupId: String,
    val feedIds: List<String>
  ): BaseSocketModel()
