/*
 * Handles the outcome of joining an invited club. A non-empty result message counts as success: it
 * is shown as a toast, a profile refresh event is posted and the user is taken to the club.
 * Otherwise, locked-club data opens the locked club dialog.
 */
package com.miretra.android.flow.home.ui

import app.binding.showToast
import androidx.lifecycle.Observer
import app.binding.HomeRefreshNotifier
import app.binding.showLockedClubDialog
import analytics.Screen
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import org.greenrobot.eventbus.EventBus

/** Observes the joinClub result of an accepted club invitation. */
class InvitationJoinObserver<T>(
    private val activity: HomeNewActivity,
    private val response: ClubInvitationDetailsResponse
) : Observer<T> {
    override fun onChanged(it: T) {
        // T is cast to ClubJoinedResponse, so any other value type throws ClassCastException.
        val joined = it as ClubJoinedResponse
        // A null result, a null message and an empty message all fall through to the locked-club
        // check.
        if ((joined.result?.message?.isNotEmpty()) == true) {
            activity.showToast(joined.result?.message ?: "")
            EventBus.getDefault().post(HomeRefreshNotifier.ProfileRefreshEvent())
            activity.redirectToJoinedClub(response.clubInfo.clubId, Screen.DAILY.screenName)
        } else if (joined.lockedClubInfo != null) {
            showLockedClubDialog(joined.lockedClubInfo, activity, activity.supportFragmentManager)
        }
        // The loader is reset to SUCCESS in every branch, even when neither a message nor locked
        // info is present.
        activity.setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
    }
}
