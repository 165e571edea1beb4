/*
 * Base for the login and signup dialog fragments. After authentication, onLoginComplete or
 * onSignUpComplete marks the user as logged in, records analytics and the Crashlytics user id, and
 * then calls handleInviteLink, which picks a branch from the invite and deep-link values stored in
 * AppPrefs. Invite branches send a ReferralsJoined request or a club invite to the LoginViewModel
 * and then run the post-invite routing, while other branches run handleUserLogin. Both routing
 * paths can handle a pending club deep link, then show the next OnBoardingManager screen or open
 * HomeNewActivity through openHomeView. The view model's constants and app-not-available streams
 * are observed, and constants are fetched again on each resume.
 */
package com.miretra.android.flow.login.ui

import app.common.hideKeyboard
import analytics.AnalyticsTracker
import analytics.Screen
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.analytics.profile.RegistrationFields
import app.analytics.profile.UserProfileProperties
import app.binding.AppUtils
import app.binding.InviteLinkFlow
import app.binding.OnboardingFlowType
import app.onboarding2.SignupCompletedEvent
import app.remoteconfig2.RemoteConfigManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.ReferralsJoined
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.vm.LoginViewModel
import com.miretra.android.flow.onboarding.ui.AppComingSoonFragment
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.UserProfileModel
import com.lw.longwalkslibrary.model.NewErrorResponseModel
import org.koin.core.component.inject

abstract class BaseLoginFlowFragment<VM : LoginViewModel, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {
    /**
     * Signup channel; getCTLoginMethod reads it through registerVia to tag the signup-completed
     * event.
     */
    enum class RegisterVia {
        PHONE_NUMBER,
        GOOGLE,
        APPLE,
    }

    /**
     * Container given to setLoaderNew and hideKeyboard; handleInviteLink and signUpNewUser use it
     * with !!, so a subclass must set it before calling them.
     */
    protected open var rootView: ViewGroup? = null
    /**
     * Passed to AppComingSoonFragment when the app-not-available error arrives, and may still be
     * null at that point.
     */
    protected var userEmailId: String? = null
    protected var registerVia: RegisterVia = RegisterVia.PHONE_NUMBER
    protected var friendsList = ArrayList<AnsweredBy>()
    /**
     * Resolved lazily by Koin on first use, with no locking because of LazyThreadSafetyMode.NONE.
     */
    private val onBoardingManager: OnBoardingManager by inject(mode = LazyThreadSafetyMode.NONE)
    /**
     * Registered in setUpObservers; it copies each constants response into AppPrefs.
     */
    private val getConstantsObserver = ConstantsObserver()

    /**
     * On an app-not-available error, the subclass's signup-attempted event is sent first. The
     * coming-soon screen then replaces the homeViewPager content and carries userEmailId.
     */
    private val appNotAvailableExceptionObserver =
        Observer<NewErrorResponseModel> {
            sendSignupAttemptedEvent()
            val dialog = AppComingSoonFragment()
            dialog.arguments = AppComingSoonFragment.createArguments(userEmailId)
            replaceFragment(requireActivity(), R.id.homeViewPager, dialog, "AppComingSoonFragment")
        }


    /**
     * Each login screen implements this; it is called just before the coming-soon screen is shown.
     */
    abstract fun sendSignupAttemptedEvent()


    override fun init() {
    }

    private fun clearDeepLinkPref() {
        val deepLinkScreen = AppPrefs.getString("pref_app_deep_link_screen")
        if (deepLinkScreen == "user") {
            AppPrefs.removePrefkey("pref_app_deep_link_screen")
        }
    }

    /**
     * APPLE and GOOGLE map to the matching analytics method, and PHONE_NUMBER reaches PHONE
     * through the else branch.
     */
    private fun getCTLoginMethod(): SignupCompletedEvent.SignupMethod {
        return when (registerVia) {
            RegisterVia.APPLE -> SignupCompletedEvent.SignupMethod.APPLE
            RegisterVia.GOOGLE -> SignupCompletedEvent.SignupMethod.GOOGLE
            else -> SignupCompletedEvent.SignupMethod.PHONE
        }
    }

    /**
     * When the user is logged in without an invite link.
     *
     * Once the user completes with the onboarding flow, there may be two scenarios either handle the deep link flow or
     * redirect to any dialog of onboarding.
     * */
    private fun handleUserLogin() {
        // For a club login whose remote-config flow type equals the NORMAL_OB type, the pending
        // deep link is handled and its screen pref is removed. A null remote config skips this
        // step, and the onboarding or home routing below still runs in every case.
        if (onBoardingManager.loggedInThroughClub) {
            val clubOnboardingFlow =
                RemoteConfigManager.getClubsOnboardingFlow()
            clubOnboardingFlow?.let {
                if (it.type == OnboardingFlowType.NORMAL_OB.obFlowType) {
                    deepLinkHandlingUsecase.handleDeepLink(requireActivity() as LWBaseActivity)
                    AppPrefs.removePrefkey("pref_app_deep_link_screen")
                }
            }
        }


        // Onboarding is routed only for a first-time signup with club onboarding inactive;
        // otherwise home opens directly.
        if (AppPrefs.getBoolean("PREF_IS_FIRST_TIME_SIGNUP_USER", false) && !onBoardingManager.isClubOnBoardingActive()
        ) {
            // first is the next onboarding screen or null; second chooses between showing it as a
            // dialog and replacing the homeViewPager content.
            val pair: Pair<LWMasterDialogFragment?, Boolean> =
                onBoardingManager.getNextOnBoardingScreen2()
            val lwMasterDialogFragment: LWMasterDialogFragment? = pair.first
            if (lwMasterDialogFragment != null) {
                if (pair.second) {
                    showFragmentAsDialog(
                        parentFragmentManager,
                        lwMasterDialogFragment
                    )
                    // This login fragment removes itself so that the onboarding dialog is left on
                    // top.
                    parentFragmentManager.beginTransaction().remove(this).commit()
                } else {
                    replaceFragment(
                        requireActivity(),
                        R.id.homeViewPager, lwMasterDialogFragment,
                        lwMasterDialogFragment.javaClass.simpleName,
                        false
                    )
                }
            } else {
                // No onboarding screen is left; openHomeView may still redirect if IS_OB_COMPLETED
                // is false.
                openHomeView()
            }
            // Reset after any of the three outcomes, so a later login takes the direct-home
            // branch.
            AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER", false)
        } else {
            openHomeView()
        }
    }

    /**
     * When the user is logged in through an invite link.
     *
     * Once the user completes with the onboarding flow, there may be two scenarios either handle the deep link flow or
     * redirect to any dialog of onboarding.
     * */
    private fun handleUserLoginAfterInvite() {
        // Same club deep-link step as in handleUserLogin.
        if (onBoardingManager.loggedInThroughClub) {
            val clubOnboardingFlow =
                RemoteConfigManager.getClubsOnboardingFlow()
            clubOnboardingFlow?.let {
                if (it.type == OnboardingFlowType.NORMAL_OB.obFlowType) {
                    deepLinkHandlingUsecase.handleDeepLink(requireActivity() as LWBaseActivity)
                    AppPrefs.removePrefkey("pref_app_deep_link_screen")
                }
            }
        }
        // Unlike handleUserLogin, this first-time signup check does not exclude active club
        // onboarding.
        if (AppPrefs.getBoolean("PREF_IS_FIRST_TIME_SIGNUP_USER", false)

        ) {
            val pair: Pair<LWMasterDialogFragment?, Boolean> =
                onBoardingManager.getNextOnBoardingScreen2()
            val lwMasterDialogFragment: LWMasterDialogFragment? = pair.first
            if (lwMasterDialogFragment != null) {
                if (pair.second) {
                    showFragmentAsDialog(
                        parentFragmentManager,
                        lwMasterDialogFragment
                    )
                    parentFragmentManager.beginTransaction().remove(this).commit()
                } else {
                    replaceFragment(
                        requireActivity(),
                        R.id.homeViewPager,
                        lwMasterDialogFragment,
                        lwMasterDialogFragment.javaClass.simpleName,
                        false
                    )
                }
            } else {
                openHomeView()
            }
            AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER", false)
        } else {
            openHomeView()
        }
    }

    /**
     * Hands the request to the view model, then immediately runs the post-invite routing.
     */
    private fun hitReferralAPi(reqModel: ReferralsJoined) {
        (viewModel as LoginViewModel).setReferralJoined(reqModel)
        handleUserLoginAfterInvite()
    }

    /**
     * Used by openHomeView when onboarding is incomplete; it replaces the homeViewPager content
     * with the next onboarding screen and does nothing if there is none.
     */
    private fun redirectToAddDobScreen() {
        val nextOb = onBoardingManager.getNextOnBoardingScreen2().first
        if (nextOb is LWMasterDialogFragment) {
            LWBaseActivity.replaceFragment(
                requireActivity(),
                R.id.homeViewPager, nextOb, ""
            )
        }
    }

    /**
     * message is stored in AuthTokenHolder by handleInviteLink and later passed to HomeNewActivity
     * as welcome_message; the default sends an empty string.
     */
    fun onLoginComplete(message: String = "") {
        AppPrefs.put("IS_LOGINED", true)
        AppPrefs.removePrefkey("OnBoardingLottieJson")
        // Set before handleInviteLink so the routing that follows runs with the login session type
        // already in place.
        onBoardingManager.sessionType =
            OnBoardingManager.SessionType.LOGIN_SESSION
        handleInviteLink(message)
        addCrashlyticsDetail()
    }

    /**
     * Records the app version at signup and sends the registration properties, signup-completed
     * event and active status before routing. It routes with the SIGNUP flow type, which only the
     * deep-link branch of handleInviteLink passes on.
     */
    fun onSignUpComplete() {
        AppPrefs.put("IS_LOGINED", true)
        AppPrefs.removePrefkey("OnBoardingLottieJson")
        AppPrefs.signUpTimeAppVersion = AppUtils.getAppVersionName()
        RegistrationFields().sendProperties()
        SignupCompletedEvent(
            getCTLoginMethod(),
            AppUtils.getUserFirstName(),
            AppPrefs.getString("PREF_KEY_EMAIL_ID"),
            AppUtils.getUserId()
        ).track()
        UserProfileProperties.StatusProperties("active").track()
        onBoardingManager.sessionType =
            OnBoardingManager.SessionType.SIGN_IN_SESSION
        // No message is given, so AuthTokenHolder receives an empty string here.
        handleInviteLink(inviteLinkFlowType = InviteLinkFlow.SIGNUP)
        addCrashlyticsDetail()
    }


    /**
     * The branches are tried in the order packId, groupId, deepLinkId, senderUserId, and the first
     * non-empty one wins, so a pack invite takes precedence when several values are stored.
     * Example: with packId empty and groupId "g1", a "group" request is sent and routing follows
     * handleUserLoginAfterInvite.
     */
    protected fun handleInviteLink(
        message: String = "",
        inviteLinkFlowType: InviteLinkFlow = InviteLinkFlow.ALREADY_LOGGED_IN
    ) {
        AuthTokenHolder.setToken(message)
        // Shows the loader on rootView; openHomeView later sets the SUCCESS load state.
        setLoaderNew(rootView!!)
        val senderUserId = AppPrefs.getString("fbqsid")
        val groupId = AppPrefs.getString("fgqgid")
        val packId = AppPrefs.getString("fb_pack_id")
        val deepLinkId = AppPrefs.getString("pref_app_deep_link_id")
        val clubPartnership = AppPrefs.getString("pref_fb_club_partnership")
        val bannerUrl = AppPrefs.getString("pref_campaign_banner_url")
        val navigatedFrom = AppPrefs.getString("prefDeeplinkNavigatedFrom")

        // The referral analytics event fires whenever a pack, group or sender id exists. This
        // includes cases where the deep-link branch or the QR-code fallback runs instead of a
        // referral call.
        if (!packId.isNullOrEmpty() || !groupId.isNullOrEmpty() || !senderUserId.isNullOrEmpty()) {
            val inviteLinkData = HashMap<String, Any?>()
            inviteLinkData["packId"] = packId
            inviteLinkData["senderUserId"] = senderUserId
            inviteLinkData["groupId"] = groupId
            AnalyticsTracker.trackEvent("referral api call", inviteLinkData)
        }

        when {
            packId!!.isNotEmpty() -> {
                val groupName = AppPrefs.getString("fbqgn")
                val groupType = AppPrefs.getString("fbqgt")
                val convGroupId = AppPrefs.getString("fb_conv_group_id")
                val conversationSenderId = AppPrefs.getString("fbqsid")
                val flowType = AppPrefs.getString("fb_conversation_flow_type")

                // The two requests differ only in the first field: the stored flow type when it is
                // giftConversation, otherwise the literal conversation.
                hitReferralAPi(
                    if (flowType == "giftConversation") {
                        com.miretra.android.appdata.dto.request.ReferralsJoined(
                            flowType,
                            conversationSenderId,
                            null,
                            groupId,
                            groupType,
                            groupName,
                            null,
                            convGroupId,
                            null,
                            packId,
                            null,
                            AppPrefs.getString("pref_app_deep_link"),
                            null, null
                        )
                    } else {
                        com.miretra.android.appdata.dto.request.ReferralsJoined(
                            "conversation",
                            conversationSenderId,
                            null,
                            groupId,
                            groupType,
                            groupName,
                            null,
                            convGroupId,
                            null,
                            packId,
                            null,
                            AppPrefs.getString("pref_app_deep_link"),
                            null, null
                        )
                    }
                )
            }

            // Group invite: the request carries the host id and has no conversation sender or
            // conversation group id.
            groupId!!.isNotEmpty() -> {
                val groupName = AppPrefs.getString("fbqgn")
                val groupType = AppPrefs.getString("fbqgt")
                val hostId = AppPrefs.getString("fbqhostid")

                hitReferralAPi(
                    com.miretra.android.appdata.dto.request.ReferralsJoined(
                        "group",
                        null,
                        null,
                        groupId,
                        groupType,
                        groupName,
                        hostId,
                        null,
                        null,
                        null,
                        null,
                        AppPrefs.getString("pref_app_deep_link"),
                        null, null
                    )
                )
            }

            // Deep-link invite: the view model receives the flow type, sender id, link id, link
            // and partnership value, and routing then runs as for the other invites.
            deepLinkId!!.isNotEmpty() -> {
                val deepLink =
                    AppPrefs.getString("pref_app_deep_link")
                (viewModel as LoginViewModel).handleClubInviteLink(
                    inviteLinkFlowType,
                    senderUserId,
                    deepLinkId,
                    deepLink,
                    clubPartnership
                )
                handleUserLoginAfterInvite()
            }

            senderUserId!!.isNotEmpty() -> {
                // A link opened from the QR code screen sends no referral request and falls back
                // to normal login routing.
                if (navigatedFrom != Screen.QR_CODE.screenName) {
                    hitReferralAPi(
                        if (bannerUrl.isNullOrEmpty()) {
                            com.miretra.android.appdata.dto.request.ReferralsJoined(
                                "public",
                                senderUserId,
                                null, null, null, null, null, null, null, null, null,
                                AppPrefs.getString("pref_app_deep_link"),
                                null, null
                            )
                        } else {
                            com.miretra.android.appdata.dto.request.ReferralsJoined(
                                bannerUrl,
                                senderUserId,
                                null, null, null, null, null, null, null, null, null,
                                AppPrefs.getString("pref_app_deep_link"),
                                null, null
                            )
                        }
                    )
                } else {
                    handleUserLogin()
                }
            }

            else -> {
                // No invite value is stored, so the normal login routing runs.
                handleUserLogin()
            }
        }
    }

    /*
    * Post user model data using the sign up api
    * */
    protected fun signUpNewUser(fName: String, lName: String) {
        // Builds a profile with only the first and last names set. For phone registration with a
        // known phone object, the country code and national number are saved to AppPrefs and the
        // phone object goes with the signup call; otherwise only the profile is sent.
        setLoaderNew(rootView!!)
        val userData = UserProfileModel(0.0, fName, "", lName, "")
        if (registerVia == RegisterVia.PHONE_NUMBER && (viewModel as LoginViewModel).phoneObj != null) {
            AppPrefs.put(
                "COUNTRY_CODE",
                (viewModel as LoginViewModel).phoneObj!!.countryCode
            )
            AppPrefs.put(
                "MOBILE_NO",
                (viewModel as LoginViewModel).phoneObj!!.nationalNumber
            )
            (viewModel as LoginViewModel).signUpApiCall(userData, (viewModel as LoginViewModel).phoneObj
            )
        } else {
            (viewModel as LoginViewModel).signUpApiCall(userData)
        }

    }

    protected fun openHomeView() {
        // IS_OB_COMPLETED defaults to true when absent, so only an explicit false redirects to
        // onboarding.
        if (!AppPrefs.getBoolean("IS_OB_COMPLETED", true)) {
            redirectToAddDobScreen()
        } else {
            rootView?.let {
                context?.let { it1 ->
                    hideKeyboard(it, it1)
                }
            }

            (viewModel as LoginViewModel).setLoadingStatus(ProgressHost.StateHolder(LoadState.SUCCESS))

            val intent = Intent(activity, HomeNewActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops the existing task so Back cannot return to login, and
            // finish() also ends this activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("UpdateCleaverTapId", true)
            // Delivers the message stored earlier by handleInviteLink.
            intent.putExtra("welcome_message", AuthTokenHolder.getToken())
            val dataStr = intent.dataString
            if (!dataStr.isNullOrBlank()) {
                intent.data = Uri.parse(dataStr)
            }
            startActivity(intent)
            activity?.finish()
        }
    }

    private fun addCrashlyticsDetail() {
        // Ties crash reports to the current user id after login or signup.
        Firebase.crashlytics.setUserId(AppUtils.getUserId())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The app-not-available observer is added here, while the constants stream is observed in
        // setUpObservers.
        addObserver(
            (viewModel as LoginViewModel).appNotAvailableException,
            appNotAvailableExceptionObserver
        )
    }

    override fun setUpObservers() {
        addObserver(
            (viewModel as LoginViewModel).getConstantsResponse,
            getConstantsObserver
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        // Constants are re-fetched on every resume, and ConstantsObserver stores each response.
        super.onResume()
        (viewModel as LoginViewModel).getConstants()
    }
}
