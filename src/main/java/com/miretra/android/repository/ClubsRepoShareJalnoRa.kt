/*
 * Passes the share request to the Retrofit shareJalnoRa call and returns its PostJournalResponse;
 * thrown errors reach the caller uncaught.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ShareJalnoRaRequest

suspend fun ClubsRepo.shareJalnoRa(shareJalnoRaRequest: ShareJalnoRaRequest): PostJournalResponse =
    NewNetworkManager.retrofit.shareJalnoRa(shareJalnoRaRequest)
