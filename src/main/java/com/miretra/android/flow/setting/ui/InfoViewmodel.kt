/*
 * Fetches app constants from UserRepo and requests an invite link through deepLinkHandlingUsecase,
 * reporting progress through loader status calls. The invite request sets LOADING first, and the
 * shared callback later replaces it with SUCCESS or FAILURE. The constants are fetched in
 * viewModelScope and posted to getConstantsResponse.
 */
package com.miretra.android.flow.setting.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.invite.NavigationSource
import callback.ResultCallback
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch

class InfoViewmodel : LWBaseViewModel() {

    // Resolved lazily from the root Koin scope
    val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }

    override var getConstantsResponse: MutableLiveData<GetConstantsResponse?>? = MutableLiveData()
    /**
     * Passed to every getInviteLink call, so it closes the LOADING state that
     * shareAppFirebaseLinkNewInviteFlow opens.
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
        from: String?,
        template: String?,
        channel: String?
    ): LiveData<String> {
        // LOADING is set before the request so that the callback's result state replaces it.
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        return deepLinkHandlingUsecase.getInviteLink(
            navigatedFrom,
            from,
            template,
            channel,
            inviteLinkListener,
            "user"
        )

    }

    override fun getConstants() {
        viewModelScope.launch {
            // Errors go to dispatchOnError; any result that is not a GetConstantsResponse matches
            // no branch, so getConstantsResponse keeps its previous value.
            when (val result = userRepo.getConstants { dispatchOnError(it) }) {
                is GetConstantsResponse -> {
                    setLoaderStatusSuccess()
                    getConstantsResponse?.postValue(result)
                }

            }
        }
    }


}
