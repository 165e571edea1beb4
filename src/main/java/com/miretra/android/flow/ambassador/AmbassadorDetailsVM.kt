/*
 * View model for the ambassador details screen: it loads the screen data through
 * AmbassadorUsecase, publishes it in two LiveData streams and turns CTA taps into actions.
 * Becoming an ambassador or a super ambassador sets the loader to loading, makes the remote
 * change, and on success reloads everything through getDetailScreenData, which then sets the final
 * loader state. The invite action records an analytics event, requests an invite link whose
 * callback settles the loader, and shares each link it receives as text. All flows report progress
 * through the loader status inherited from LWBaseViewModel.
 */
package com.miretra.android.flow.ambassador

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.analytics.profile.UserProfileProperties
import app.binding.AppUtils
import app.image.observeOnce
import app.dispatch.Result2
import app.remoteconfig2.RemoteConfigManager
import callback.ResultCallback
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.model.ambassador.SuperAmbassadorData
import com.miretra.android.flow.common.AmbassadorUsecase
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class AmbassadorDetailsVM : LWBaseViewModel() {

    private val ambassadorUsecase: AmbassadorUsecase by inject()

    val firebaseCommentRepoNew by inject<FirebaseCommentRepoNew>()

    /**
     * Receives the parsed local model only after a successful load that carries data.
     */
    private val _ambassadorDetails = MutableLiveData<AmbassadorUsecase.AmbassadorScreenData>()
    val ambassadorDetails: LiveData<AmbassadorUsecase.AmbassadorScreenData> = _ambassadorDetails

    private val _superAmbassadorDetails = MutableLiveData<SuperAmbassadorData>()
    val superAmbassadorDetails: LiveData<SuperAmbassadorData> = _superAmbassadorDetails

    /**
     * On success the screen is reloaded rather than patched, so the loader ends in whatever state
     * that reload reports. Profile tracking runs after either branch once the suspend call
     * returns.
     */
    private fun becomeAmbassador() {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val becameAmbassador = ambassadorUsecase.becomeAmbassador()
            if (becameAmbassador) {
                getDetailScreenData()
            } else {
                setLoaderStatusFail()
            }

            UserProfileProperties.AmbassadorStateProperties().track()
        }
    }

    private fun becomeSuperAmbassador() {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val liveData =
                firebaseCommentRepoNew.updateUserIsSuperAmbassadorStatus(AppUtils.getUserId(), true)
            // Only the first emission is handled. The preference is saved and the screen reloaded
            // only after the remote update reports back with a successful result.
            liveData.observeOnce(null) {
                if (it == true) {
                    AppPrefs.isUserSuperAmbassador = true
                    getDetailScreenData()
                    UserProfileProperties.AmbassadorStateProperties().track()
                } else {
                    setLoaderStatusFail()
                }
            }
        }
    }

    /**
     * With no argument the current user id is used as the key, for example getDetailScreenData()
     * loads the signed-in user's screen. Only an explicit Failure marks the loader as failed.
     */
    fun getDetailScreenData(refreshDeepLink: String? = null) {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val result = ambassadorUsecase.getDetailScreenData(refreshDeepLink ?: AppUtils.getUserId())

            val data = result.data
            if (result is Result2.Success && data != null) {
                setLoaderStatusSuccess()
                // ambassadorData is converted with parseToLocalModel before it is published, while
                // superAmbassadorData is published unchanged.
                _ambassadorDetails.value = data.ambassadorData.parseToLocalModel()
                _superAmbassadorDetails.value =
                    data.superAmbassadorData
            } else if (result is Result2.Failure) {
                setLoaderStatusFail()
            }
        }
    }

    /**
     * cta.type is compared with the title of each AmbassadorAction in order, and the first match
     * wins. A type that matches none does nothing. The host activity must be an LWBaseActivity, or
     * the cast throws.
     */
    fun redirectBy(cta: Cta, fragment: Fragment) {
        val clickedBtnIdentifier = cta.type
        val activity = fragment.requireActivity() as LWBaseActivity

        // The message is the remote-config default invite text, a space, the link and a trailing
        // space, as in "<message> <link> ".
        fun share(deepLink: String) {
            val shareMsg =
                "${RemoteConfigManager.getInviteMessageDefault()} $deepLink "
            AppUtils.shareTextChooser(fragment.requireActivity(), shareMsg)
        }

        when {
            clickedBtnIdentifier == AmbassadorUsecase.AmbassadorAction.GOT_IT.title ||
                    clickedBtnIdentifier == AmbassadorUsecase.AmbassadorAction.NOT_NOW.title -> {
                activity.finish()
            }

            clickedBtnIdentifier == AmbassadorUsecase.AmbassadorAction.MAKE_AMBASSADOR.title -> {
                becomeAmbassador()
            }

            clickedBtnIdentifier == AmbassadorUsecase.AmbassadorAction.INVITE_FRIENDS.title -> {
                val navSource = NavigationSource.AMBASSADOR_DETAIL
                FriendInvited(
                    navSource,
                    FriendInvited.ShareVia.MESSAGES,
                    FriendInvited.InviteType.link
                ).track()
                // The loader is set to loading here and again inside
                // shareAppFirebaseLinkNewInviteFlow. inviteLinkListener settles it later.
                setLoaderStatusLoading()
                // Profile, location and country are passed as empty strings. The observer is bound
                // to the fragment's view lifecycle, and each emitted link opens the share chooser.
                // If no LiveData is returned, nothing is shared.
                shareAppFirebaseLinkNewInviteFlow(navSource,
                    "",
                    "",
                    "")?.observe(fragment.viewLifecycleOwner) { link ->
                    share(link)
                }
            }

            clickedBtnIdentifier == AmbassadorUsecase.AmbassadorAction.GIFT_FORM.title -> {
                // A missing link is passed as an empty string.
                AppUtils.openLink(cta.link ?: "", fragment.requireContext())
            }
            clickedBtnIdentifier ==
                    AmbassadorUsecase.AmbassadorAction.HYPERLINK.title -> {
                AppUtils.openWebViewDialog(cta.url ?: "", fragment.childFragmentManager)
            }
            clickedBtnIdentifier ==
                    AmbassadorUsecase.AmbassadorAction.MAKE_SUPER_AMBASSADOR.title -> {
                // If the user is not eligible, the tap does nothing and the loader is left as it
                // is.
                val canBeSuperAmb = AppPrefs.isUserEligibleToBeSuperAmbassador
                if (canBeSuperAmb) {
                    becomeSuperAmbassador()
                }
            }
        }
    }

    /**
     * Turns the invite-link callback into SUCCESS or FAILURE loader states, which ends the loading
     * state set before the request.
     */
    private val inviteLinkListener = object : ResultCallback {
        override fun onSuccess() {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        }

        override fun onFailure() {
            setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
        }
    }

    /**
     * Returns the use case's LiveData of invite links as it is, with the fixed "user" argument, so
     * the caller decides how to observe it.
     */
    fun shareAppFirebaseLinkNewInviteFlow(
        navigatedFrom: NavigationSource,
        profileId: String,
        locationId: String,
        countryName: String
    ): androidx.lifecycle.LiveData<String>? {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        val liveData = deepLinkHandlingUsecase.getInviteLink(
            navigatedFrom, profileId, locationId, countryName, inviteLinkListener, "user"
        )
        return liveData
    }
}
