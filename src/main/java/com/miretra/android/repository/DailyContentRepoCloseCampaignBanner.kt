/*
 * Asks the backend, through the shared Retrofit service, to close the campaign banner.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager

suspend fun DailyContentRepo.closeCampaignBanner() {
    NewNetworkManager.retrofit.closeCampaignBanner()
}
