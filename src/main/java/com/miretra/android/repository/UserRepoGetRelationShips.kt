package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.response.RelationShipModel

/**
 * Repository function getRelationShips.
 */
suspend fun UserRepo.getRelationShips(id: String, type: String): RelationShipModel =
    NewNetworkManager.retrofit.getRelationships(id, type)
