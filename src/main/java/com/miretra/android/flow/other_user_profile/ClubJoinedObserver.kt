/*
 * Handles the result of joining a club from another user's profile. A non-empty result message
 * counts as success: paging is reset, posts reload, a club event and a profile refresh event go on
 * the default EventBus, a snackbar shows the message, and clubs reload. Otherwise, when locked
 * club info is present, the locked club dialog opens instead.
 */
package com.miretra.android.flow.other_user_profile

import androidx.lifecycle.Observer
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import org.greenrobot.eventbus.EventBus
import app.dispatch.EventMessage
import app.binding.HomeRefreshNotifier
import app.binding.showLockedClubDialog

internal class ClubJoinedObserver<T>(
    private val fragment: OtherUserDetailsFragment, private val model: ClubInfoModel
) : Observer<T> {
    override fun onChanged(t: T) {
        // Any value that is not a ClubJoinedResponse throws ClassCastException here.
        val response = t as ClubJoinedResponse
        // A null result, a null message or an empty message all fail this check.
        val hasValidResult = response.result?.message?.let { it.length > 0 } == true
        if (hasValidResult) {
            fragment.clearPaginationState()
            fragment.loadUserPosts()
            val result = Pair(
                response.result?.clubId ?: "",
                response.result?.message ?: ""
            )
            EventBus.getDefault().post(EventMessage(response.result?.clubId, 333, fragment.fid))
            EventBus.getDefault().post(HomeRefreshNotifier.ProfileRefreshEvent())
            fragment.showClubJoinedSnackbar(model, result.second)
            fragment.loadUserClubs()
        } else if (response.lockedClubInfo != null) {
            showLockedClubDialog(response.lockedClubInfo, fragment.activity, fragment.childFragmentManager)
        }
    }
}
