package com.miretra.android.flow.other_user_profile

import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.ui.dialogs.club_actions.ClubJoinBottomDialog
import app.screen2.ScreenName
import app.screen2.SectionName
import tracking.ClubJoinEvent
import z9.ClubLeftEvent

/**
 * Passed as the bottom-sheet callback; the flag says whether the user chose to join.
 */
internal class JoinClubDialogAction(
    private val club: ClubInfoModel,
    private val fragment: OtherUserDetailsFragment
) : (Boolean, ClubJoinBottomDialog) -> Unit {
    override fun invoke(isJoined: Boolean, dialog: ClubJoinBottomDialog) {
        if (isJoined) {
            ClubJoinEvent(
                clubId = club.clubId,
                clubName = club.title,
                clubImage = "",
                memberCount = club.membersCount,
                entry = ScreenName.PROFILE,
                department = SectionName.PROFILE,
                position = 0,
                rank = 0,
                isPrivate = club.isLocked ?: false,
            ).send()

            fragment.setLoader()

            // The cast throws if the fragment's view model is not an OtherUserDetailsViewModel.
            val response = (fragment.viewModel as OtherUserDetailsViewModel).joinClub(JoinLeftClubRequest(club.clubId))

            // Bound to the view lifecycle, so the observer is dropped once the fragment's view is
            // destroyed.
            response.observe(fragment.viewLifecycleOwner, ClubJoinedObserver(fragment, club))
        } else {
            ClubLeftEvent(
                clubId = club.clubId,
                clubImage = "",
                memberCount = club.membersCount,
                navigation = ScreenName.HOME,
                position = 0
            ).send()
        }

        // Runs after either branch, so the sheet closes whether joining or leaving.
        dialog.dismiss()
    }
}
