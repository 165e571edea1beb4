/*
 * Holds a list of member contacts and an optional cursor string that defaults to null.
 */
package com.miretra.android.club.data.model

import androidx.annotation.Keep

import com.miretra.android.club.domain.model.WellaVelContactModel

@Keep
data class ClubMembersModel(
        val members: List<WellaVelContactModel>,
        val cursor: String? = null
)
