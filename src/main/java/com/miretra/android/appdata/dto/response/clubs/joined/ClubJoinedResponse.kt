/*
 * Extends BaseResponse with a mutable, nullable join result and locked-club info.
 */
package com.miretra.android.appdata.dto.response.clubs.joined

import com.miretra.android.flow.clubs.model.LockedClubInfo
import com.miretra.android.longwalksnetwork.model.BaseResponse

class ClubJoinedResponse(
    var result: BaseResponseResult? = null,
    var lockedClubInfo: LockedClubInfo?
): BaseResponse()
