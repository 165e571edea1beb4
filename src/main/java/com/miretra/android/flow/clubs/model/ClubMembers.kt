/*
 * Holds member contacts plus a cursor that defaults to null when not given.
 */
package com.miretra.android.flow.clubs.model

import com.miretra.android.appdata.dto.ProfileContactModel

data class ClubMembers(
    val members: List<ProfileContactModel>,
    val cursor: String? = null
)
