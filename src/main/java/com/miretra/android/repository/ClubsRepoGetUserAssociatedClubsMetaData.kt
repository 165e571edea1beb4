/*
 * Suspends on the Retrofit getClubMetaData call for userId and returns its ClubsModel; thrown
 * errors reach the caller uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.ClubsModel

suspend fun ClubsRepo.getUserAssociatedClubsMetaData(userId: String): ClubsModel =
    NewNetworkManager.retrofit.getClubMetaData(userId)
