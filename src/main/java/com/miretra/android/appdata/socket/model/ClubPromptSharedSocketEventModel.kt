/*
 * Holds a club id and a feed id as a data class extending BaseSocketModel.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class ClubPromptSharedSocketEventModel (
    val clubId: String,
    val feedId: String
  ): BaseSocketModel()
