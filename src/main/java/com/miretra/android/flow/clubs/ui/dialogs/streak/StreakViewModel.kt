/*
 * Asks the use case for an invite link and reports its progress through the base loader status.
 * The status is set to LOADING before the request, then to SUCCESS or FAILURE by the shared
 * callback, while the link itself arrives through the returned LiveData.
 */
package com.miretra.android.flow.clubs.ui.dialogs.streak

import androidx.lifecycle.LiveData
import app.analytics.invite.NavigationSource
import callback.ResultCallback
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost

class StreakViewModel : LWBaseViewModel() {
    /**
     * One listener instance serves every call, so overlapping requests all report into the same
     * loader status.
     */
    private val inviteLinkListener = object : ResultCallback {
        override fun onFailure() {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
        }

        override fun onSuccess() {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        }
    }

    fun shareAppFirebaseLinkNewInviteFlow(
        navigatedFrom: NavigationSource,
        screenName: String?,
        inviteReferralType: String?,
        conversationId: String?,
    ): LiveData<String> {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        // The callback and the fixed "user" value are passed along with the caller's arguments.
        return deepLinkHandlingUsecase.getInviteLink(
            navigatedFrom, screenName, inviteReferralType, conversationId,
            inviteLinkListener, "user"
        )
    }
}
