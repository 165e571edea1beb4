/*
 * Reacts to the user's choice on a club invitation bottom dialog. Accepting does three things: it
 * tracks a join event, sets the activity's loader to LOADING and starts a joinClub request whose
 * result goes to InvitationJoinObserver. Declining tracks a dismissal event instead. The dialog is
 * dismissed in both cases.
 */
package com.miretra.android.flow.home.ui

import tracking.ClubJoinEvent
import tracking.ClubJoinDismissedEvent as ClubViewEvent
import app.screen2.ScreenName
import app.screen2.SectionName
import com.miretra.android.appdata.dto.response.clubs.ClubInvitationDetailsResponse
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubInvitationBottomDialog
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost

/** Handles the accept or decline choice of the club invitation dialog. */
internal class InvitationDialogHandler(
    private val response: ClubInvitationDetailsResponse,
    private val activity: HomeNewActivity
) : (Boolean, ClubInvitationBottomDialog) -> Unit {
    override fun invoke(isPositive: Boolean, dialog: ClubInvitationBottomDialog) {
        // The screen id read from AppPrefs under this key is attached to both the join and the
        // dismissal event.
        val screenId = AppPrefs.getString("fbqsid")
        if (isPositive) {
            // A null isLocked on the club info is reported as false.
            ClubJoinEvent(
                response.clubInfo.clubId,
                response.clubInfo.title,
                screenId,
                response.clubInfo.membersCount,
                ScreenName.HOME_BOTTOM_DRAWER,
                SectionName.INVITED,
                0,
                position = 0,
                isLocked = response.clubInfo.isLocked ?: false
            ).track()
            // The loader stays in LOADING until InvitationJoinObserver resets it to SUCCESS.
            activity.setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
            // The result is observed with the activity as lifecycle owner.
            activity.homeViewModel.joinClub(response.clubInfo.clubId)
                .observe(activity, InvitationJoinObserver<ClubJoinedResponse>(activity, response))
        } else {
            // ClubViewEvent is the local alias for tracking.ClubJoinDismissedEvent. It is tagged
            // with ScreenName.HOME, not the bottom-drawer screen used for joins.
            ClubViewEvent(
                response.clubInfo.clubId,
                screenId,
                response.clubInfo.membersCount,
                ScreenName.HOME,
                0
            ).track()
        }
        // The dialog closes as soon as the request starts, without waiting for its result.
        dialog.dismiss()
    }
}
