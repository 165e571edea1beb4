/*
 * Holds joined-club headers, discovery items and optional locked-club info, and converts the whole
 * value to and from JSON with Gson.
 */
package com.miretra.android.flow.clubs.model

import android.util.Log
import com.google.gson.Gson

data class ClubsModel(
    val headers: List<JoinedClubsHeader>,
    val discover: List<DiscoveryItem>,
    val lockedClubInfo: LockedClubInfo?
){
    companion object{
        fun fromJSON(jsonData:String):ClubsModel?{
            return try {
                Gson().fromJson(jsonData, ClubsModel::class.java)
            }catch (e:Exception){
                Log.e(ClubsModel::class.java.simpleName, e.message?:"Error", e)
                null
            }
        }
    }

    fun toJSON():String{
        return Gson().toJson(this)
    }
}
