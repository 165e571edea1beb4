/*
 * Fetches listeners by type and posts actions on relationships through NewNetworkManager.retrofit,
 * turning each HTTP response into a typed result. All three suspend functions follow the same
 * path. They send the request, and on success with a status in 200..210 they serialize the body
 * back to JSON with Gson and parse it into the target model wrapped in NetworkResult.Success.
 * Otherwise they pass the whole response to ErrorUtils.parseError. Any exception is logged under
 * the tag "api error" and yields null. The class keeps no state between calls.
 */
package com.miretra.android.repository

import android.util.Log

import com.google.gson.Gson
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.requestDto.FriendRequestResponseDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.base.ErrorUtils
import com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel
import com.miretra.android.appdata.dto.response.listen.ListenListResponse
import com.miretra.android.longwalksnetwork.model.NetworkResult

class ListenRepo {
    suspend fun fetchListenersByType(
        type: String
    ) = try {
        val apiRequest = NewNetworkManager.retrofit.fetchListenersByType(type)
        // isSuccessful alone admits 200..299, so a status such as 226 skips parsing and goes to
        // ErrorUtils.parseError.
        if (apiRequest.isSuccessful && apiRequest.code() in 200..210) {
            val itemsDto = Gson().fromJson<ListenListResponse>(
                Gson().toJson(apiRequest.body()),
                ListenListResponse::class.java
            )
            NetworkResult.Success(itemsDto)
        } else {
            ErrorUtils.parseError(apiRequest)
        }
    } catch (e: Exception) {
        Log.d("api error", e.message ?: "")
        // Null marks a thrown exception, unlike a non-success status, which returns whatever
        // parseError produces.
        null
    }

    suspend fun actOnRelation(actionRelationRequestDto: FriendRequestResponseDto) = try {
        val apiRequest =
            NewNetworkManager.retrofit.actOnRelationShips(request = actionRelationRequestDto)
        if (apiRequest.isSuccessful && apiRequest.code() in 200..210) {
            val itemsDto = Gson().fromJson<ActionOnRelationshipModel>(
                Gson().toJson(apiRequest.body()),
                ActionOnRelationshipModel::class.java
            )
            NetworkResult.Success(itemsDto)
        } else {
            ErrorUtils.parseError(apiRequest)
        }
    } catch (e: Exception) {
        Log.d("api error", e.message ?: "")
        null
    }

    /**
     * This uses the same endpoint and request as actOnRelation; only the parsed model differs,
     * here SaveRelationshipsModel.
     */
    suspend fun actOnRelationForUserProfile(actionRelationRequestDto: FriendRequestResponseDto) =
        try {
            val apiRequest =
                NewNetworkManager.retrofit.actOnRelationShips(request = actionRelationRequestDto)
            if (apiRequest.isSuccessful && apiRequest.code() in 200..210) {
                val itemsDto = Gson().fromJson<SaveRelationshipsModel>(
                    Gson().toJson(apiRequest.body()),
                    SaveRelationshipsModel::class.java
                )
                NetworkResult.Success(itemsDto)
            } else {
                ErrorUtils.parseError(apiRequest)
            }
        } catch (e: Exception) {
            Log.d("api error", e.message ?: "")
            null
        }
}
