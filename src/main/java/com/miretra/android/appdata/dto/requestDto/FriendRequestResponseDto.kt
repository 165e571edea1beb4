/*
 * Gson request body for acting on one target, also Serializable; the intervention fields stay null
 * until checkFollowActionAndSetIntervention copies them from remote config.
 */
package com.miretra.android.appdata.dto.requestDto

import app.binding.FollowAction
import app.remoteconfig2.RemoteConfigManager
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FriendRequestResponseDto(
    @SerializedName("to") val to: String,
    @SerializedName("action") val action: String,
    @SerializedName("flow") val flow: String? = "",
    val dorbeDorPosition: Int? = null,
    @SerializedName("intervention_follow_click_count") var interventionCount: Int? = null,
    @SerializedName("intervention_type") var interventionType: String? = null,
    @SerializedName("screen") var screen: String? =null,
    @SerializedName("userSubType") val userSubType: Int? = null,
    @SerializedName("entityType") val entityType: String? = null) : Serializable {

    /**
     * Only a follow action gets values, and both fields become null when remote config holds no
     * followInvitationIntervention; other actions leave them unchanged.
     */
    fun checkFollowActionAndSetIntervention() {
        if (action == FollowAction.FOLLOW.action) {
            interventionCount = RemoteConfigManager.followInvitationIntervention?.followClick
                interventionType =
                    RemoteConfigManager.followInvitationIntervention
                        ?.interventionType

        }
    }
}
