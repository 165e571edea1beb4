package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.UpdateJalnoRaRequest

/**
 * Calls editJalnoRa with the request; thrown errors reach the caller uncaught.
 */
suspend fun ClubsRepo.updateJalnoRa(updateJalnoRaRequest: UpdateJalnoRaRequest): PostJournalResponse =
    NewNetworkManager.retrofit.editJalnoRa(updateJalnoRaRequest)
