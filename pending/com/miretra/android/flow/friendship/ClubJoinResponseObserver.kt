/*
 * Reacts to a club-join response. A result with a non-empty message reloads the screen, posts a
 * bus event for the club, shows a joined snackbar and returns. Otherwise, if the response carries
 * locked-club info, a warning dialog is shown instead.
 */
package com.miretra.android.flow.friendship

import androidx.lifecycle.Observer

import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.utils.showWarningDialog

import org.greenrobot.eventbus.EventBus

import app.events.bus.BusEvent

internal class ClubJoinResponseObserver(
private val owner : ClubJoinDialogCallback
) : Observer<ClubJoinedResponse> {
    override fun onChanged(response: ClubJoinedResponse) {
        response.result?.let { success ->
            if (success.message.isNullOrEmpty().not()){
                owner.fragment.loadScreen()
                // Only the message half of this pair is used below.
                val joinMsg = Pair(success.clubId?:"",success.message?:"")
                EventBus.getDefault().post(BusEvent(success.clubId, 333, owner.fragment.FID))
                owner.fragment.showClubJoinedSnackbar(owner.clubInfoModel,joinMsg.second)
                // Returning here means a successful join never also shows the locked-club warning.
                return
            }
        }
        response.lockedClubInfo?.let { clubData ->
            showWarningDialog(clubData, owner.fragment.activity, owner.fragment.childFragmentManager)
        }
    }
}
