/*
 * Loads clubs for the categories in the ids string, handing that string to the service's
 * categoryIds parameter on the IO dispatcher.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.CategoryClubNewDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClubsRepo.getCategoryClubs(ids: String): CategoryClubNewDto{
    return withContext(Dispatchers.IO) {
        NewNetworkManager.retrofit.getCategoryClubs(categoryIds = ids)
    }
}
