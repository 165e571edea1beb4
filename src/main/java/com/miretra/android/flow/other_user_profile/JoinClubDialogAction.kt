/*
 * Reacts to the user's choice in the club join sheet, passed in as a function of that choice and
 * the dialog. A join is tracked, the fragment shows its loader, and the join request goes through
 * the fragment's view model, with ClubJoinedObserver watching the reply. Declining only tracks a
 * dismissal event. The sheet is dismissed in both cases.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import app.screen2.ScreenName
import app.screen2.SectionName
import tracking.ClubJoinEvent
import tracking.ClubJoinDismissedEvent as ClubLeftEvent

internal class JoinClubDialogAction(
    private val club: ClubInfoModel,
    private val fragment: OtherUserDetailsFragment
) : (Boolean, ClubJoinBottomDialog) -> Unit {
    override fun invoke(isJoined: Boolean, dialog: ClubJoinBottomDialog) {
        if (isJoined) {
            ClubJoinEvent(
                clubId = club.clubId,
                clubName = club.title,
                source = "",
                memberCount = club.membersCount,
                screenName = ScreenName.PROFILE,
                sectionName = SectionName.PROFILE,
                position = 0,
                sectionPosition = 0,
                isLocked = club.isLocked ?: false,
            ).track()

            fragment.setLoader()

            val response = fragment.viewModel.joinClub(JoinLeftClubRequest(club.clubId))

            // Tying the observer to the view lifecycle owner stops updates after the fragment's
            // view is destroyed.
            response.observe(fragment.viewLifecycleOwner, ClubJoinedObserver(fragment, club))
        } else {
            // Tracked with the home screen name, unlike the join event's profile screen.
            ClubLeftEvent(
                clubId = club.clubId,
                clubUrl = "",
                clubMembersCount = club.membersCount,
                screen = ScreenName.HOME,
                contactCount = 0
            ).track()
        }

        dialog.dismiss()
    }
}
