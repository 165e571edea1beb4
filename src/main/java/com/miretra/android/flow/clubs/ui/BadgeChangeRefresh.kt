/*
 * Turns a badge-count event into per-club activity counts on the fragment's club headers. The
 * first argument is read as a JSONObject and parsed by Gson into a ClubBadgeCountUpdateModel. If
 * the fragment has no stored model yet, this one is stored and sets each header's count. Once a
 * model is stored, events from other users add one to each matching header. Either path then
 * recomputes the total and redraws the first list. Any exception, such as a non-JSONObject
 * argument, is logged and dropped.
 */
package com.miretra.android.flow.clubs.ui

import android.util.Log
import app.image.getUserId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.socket.model.response.ClubBadgeCountUpdateModel
import app.dispatch.DebugLog
import java.lang.reflect.Type
import org.json.JSONObject

internal class BadgeChangeRefresh(
    private val args: Array<Any?>,
    private val fragment: JoinedClubDetailsFragment
) {
    fun refresh() {
        try {
            Log.i("listrefresh", "onBadgeChangeReceived : ${args[0]}")
            val activityIdData = args[0] as JSONObject
            val badgeCountTypeToken: Type =
                object : TypeToken<ClubBadgeCountUpdateModel?>() {}.type
            val dataModel: ClubBadgeCountUpdateModel? =
                Gson().fromJson(activityIdData.toString(), badgeCountTypeToken)

            if (dataModel != null) {
                if (fragment.clubBadgeCountUpdateModel == null) {
                    fragment.clubBadgeCountUpdateModel = dataModel
                    fragment.clubBadgeCountUpdateModel?.let { countData ->
                        fragment.clubsModel?.headers?.forEach { header ->
                            val matchedItem = countData.clubs.find {
                                it.clubId == header.clubId
                            }
                            header.activityCount = matchedItem?.let {
                                // A matched club reporting 0 still shows 1 (0 gives 1, 4 gives 4),
                                // while a header with no matching club gets 0.
                                if (it.count == 0) 1 else it.count
                            } ?: 0
                        }
                    }
                } else {
                    // Updates caused by the current user are ignored
                    if (dataModel.userId == getUserId()) return
                    fragment.clubsModel?.headers?.forEach { header ->
                        val matchedItem = dataModel.clubs.find {
                            it.clubId == header.clubId
                        }
                        if (matchedItem != null) {
                            // Each event adds exactly one per matched header, whatever count the
                            // payload carries, and this payload is not stored on the fragment.
                            header.activityCount += 1
                        }
                    }
                }
                DebugLog.logCaller("inside onBadgeChangeReceived")
                // Runs after the header loops so the total uses the counts just set.
                fragment.updateClubBadgeTotalCount()
                fragment.binding.firstList.adapter?.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            android.util.Log.e("listrefresh", ": ", e)
        }
    }
}
