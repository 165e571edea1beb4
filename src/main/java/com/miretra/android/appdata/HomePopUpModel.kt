/*
 * Pairs an optional pending friend request with an optional summary pop-up response, both of which
 * may be null.
 */
package com.miretra.android.appdata

import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.user.SummaryPopUpResponse

data class HomePopUpModel(
    val pendingFriendRequest: RelationShipModel?,
    val summaryPopUpResponse: SummaryPopUpResponse?
)
