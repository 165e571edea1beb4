/*
 * Loads discovery clubs, forwarding the isClubOverHaul integer as is to the shared
 * NewNetworkManager.retrofit object.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.flow.clubs.model.ClubsModel

internal suspend fun fetchDiscoveryClubs(isClubOverHaul: Int): ClubsModel {
    return NewNetworkManager.retrofit.getDiscoveryClubs(isClubOverHaul)
}
