/*
 * Loads the category clubs shown in a bottom sheet, passing the ids string by position and
 * returning the CategoryClubModel unchanged.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.CategoryClubModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.getCategoryClubsBottomSheet(ids: String): CategoryClubModel {
    return withContext(Dispatchers.IO) {
        NewNetworkManager.retrofit.getCategoryClubsBottomSheet(ids)
    }
}
