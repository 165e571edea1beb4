/*
 * Socket payload carrying a single required club id.
 */
package com.miretra.android.appdata.socket.model

import com.miretra.android.longwalksnetwork.model.BaseSocketModel

data class ClubBadgeResetSocketEventModel (
    val clubId: String,
): BaseSocketModel()
