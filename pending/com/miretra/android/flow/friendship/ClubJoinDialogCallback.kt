/*
 * Handles the answer from a club-join bottom dialog opened on another user's profile. On a join it
 * records a joined analytics event, shows the fragment's loader, and asks the profile view model
 * to join the club. The join result is observed by a JoinClubObserver that is given this callback.
 * On a decline it records only a dismiss event. The dialog is dismissed in both cases.
 */
package com.miretra.android.flow.friendship

import com.miretra.android.analytics.core.events.clubs.AnalyticsCategory
import com.miretra.android.analytics.core.events.clubs.AnalyticsSource
import com.miretra.android.analytics.core.events.clubs.actions.ClubJoinDismissEvent
import com.miretra.android.analytics.core.events.clubs.actions.ClubJoinedEvent
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog

internal class ClubJoinDialogCallback(
    private val fragment: ShowOtherUserProfileFragment,
    private val clubInfoModel: ClubInfoModel,
) : (Boolean, ClubJoinBottomDialog) -> Unit {

    override fun invoke(joined: Boolean, dialog: ClubJoinBottomDialog) {
        if (joined) {
            ClubJoinedEvent(
                clubInfoModel.clubId,
                clubInfoModel.title,
                "",
                clubInfoModel.membersCount,
                AnalyticsSource.PROFILE,
                AnalyticsCategory.CLUBS,
                0,
                0
            ).track()
            fragment.setLoader()
            (fragment.viewModel as OtherUserProfileViewModel).joinClub(JoinLeftClubRequest(clubId = clubInfoModel.clubId))
                .observe(fragment, JoinClubObserver(this))
        } else {
            ClubJoinDismissEvent(
                clubInfoModel.clubId, "", clubInfoModel.membersCount, AnalyticsSource.PROFILE, 0
            ).track()
        }
        dialog.dismiss()
    }

}
