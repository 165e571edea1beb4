/*
 * Runs the onboarding start screen. It shows a one-page image pager picked by remote config and
 * advanced by a timer, a note with clickable privacy and terms phrases, a GDPR bottom dialog, and
 * two ways to log in. The phone button hands off to LoginFragment. The Google path runs from
 * signIn through emailHintResultLauncher and handleGoogleSignInResult to
 * viewModel.emailAuthentication, and emailAuthObserver reads the reply. When registration is
 * required, EnterNameFragment returns names through fragmentResultListener to signUpNewUser, and
 * userGmailRegistrationObserver then stores the account. viewPager is lateinit and is set only in
 * setupViewPager, so init must run before onViewCreated registers its page listener.
 */
package com.miretra.android.flow.onboarding.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.auth.GoogleSignInProvider
import app.auth.SignInProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.miretra.android.R
import com.miretra.android.appdata.dto.remoteConfigModel.RemoteConfigLoginText
import com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel
import com.miretra.android.appdata.dto.response.GmailRegistrationResponse
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.login.ui.BaseLoginFlowFragment
import com.miretra.android.flow.login.ui.LoginFragment
import com.miretra.android.flow.login.vm.LoginViewModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.view.widgets.CircularPagerIndicator
import app.model.CountryUtils
import app.databinding3.InvitationPagerBinding
import app.common.setSafeClickListener
import loginevents.GdprPopupDismissedEvent
import loginevents.GdprPopupShownEvent
import app.analytics4.LoginBackEvent
import app.analytics4.LoginStartedEvent
import app.analytics4.PrivacyPolicyClickedEvent
import app.analytics4.TermsClickedEvent
import analytics3.GetStartedEvent as GetStartedClickedEvent
import analytics3.OnboardingExperimentEvent
import analytics3.OnboardingImagesExperimentEvent
import app.analytics.profile.ProfileDetailsFields
import app.remoteconfig2.RemoteConfigManager
import session.UserSessionManager
import app.onboarding2.LoginCompletedEvent
import app.onboarding2.SignupAttemptedEvent
import app.binding.AppUtils
import app.binding.CallbackClickSpan
import app.binding.LocationUtils
import app.binding.SpanClickListener
import app.binding.getAnalyticsScreen
import app.binding.showToastShort
import app.binding.toJsonString
import java.util.Timer

/**
 * The four AnimatorListener callbacks are empty. Clicks on the spans built in initTCSpan arrive
 * through SpanClickListener as onClickSpannText.
 */
class GetStartedFragment : BaseLoginFlowFragment<LoginViewModel, InvitationPagerBinding>(), Animator.AnimatorListener, SpanClickListener {


    /**
     * Created in setupViewPager, cancelled when the user drags the pager, and cancelled and
     * cleared in onDestroyView through cancelTimer.
     */
    private var timer: Timer? = null
    private var socialIntegrator: SignInProvider? = null
    /**
     * Set in onCreate in epoch milliseconds. Both login buttons turn it into whole seconds on
     * screen; for example, a click 12,500 ms later reports 12.
     */
    protected var onScreenTime = 0L
    /**
     * LazyThreadSafetyMode.NONE does no locking, so this must only be read from one thread; here
     * only emailAuthErrorObserver reads it.
     */
    val userSessionManager: UserSessionManager by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserSessionManager>() }

    /**
     * Looks up the container on every read and gives null once the view is gone; assignments are
     * ignored.
     */
    override var rootView: ViewGroup?
        get() = view?.findViewById<ConstraintLayout>(R.id.layout_container)
        set(value) {}

    override fun init() {
        requireView().findViewById<ConstraintLayout>(R.id.tv_google_login).setSafeClickListener {
            // Integer division drops the fraction, so any click within the first second reports 0.
            val timeSec = (System.currentTimeMillis() - onScreenTime) / 1000
            LoginStartedEvent(LoginStartedEvent.LoginMethod.GOOGLE, timeSec).track()
            signIn()
        }

        // The provider is created here, before signIn can use it, even though the click listener
        // above is attached first.
        socialIntegrator = GoogleSignInProvider(requireActivity())
        socialIntegrator?.initialize()

        initTCSpan()

        // The dialog shows only while the flag is unset and the country check passes. The flag is
        // written only in the handler callback, so the dialog comes back on later visits until
        // that callback has run.
        if(!DevicePref.getBoolean("isPrivacyPopupShown", false) && LocationUtils.isCountryListed()){
            GdprPopupShownEvent().track()
            val dialog = GDPRBottomDialog()
            // May be null; it is passed to the dialog as given under "info_dialog".
            val info: GDPRPopUpModel? = RemoteConfigManager.getGdprPopUp()
            val args = Bundle()
            args.putParcelable("info_dialog", info)
            dialog.arguments = args
            dialog.show(childFragmentManager, "gdpr")
            dialog.setHandlerListener ({
                GdprPopupDismissedEvent().track()
                dialog.dismiss()
                DevicePref.put("isPrivacyPopupShown", true)
            })
        }

        setupViewPager()
        fireOnBoardingExperimentEvent()
    }

    /**
     * Used as both the first delay and the repeat period of the auto-scroll timer, in
     * milliseconds.
     */
    protected var defaultScrollTime = 6000L

    /**
     * Wraps to the first page only when the pager is on its last page. With no adapter, the count
     * is taken as 1, so the last index is 0.
     */
    fun reStart() {
        synchronized(this@GetStartedFragment) {
            if (viewPager.currentItem == (viewPager.adapter?.count ?: 1) - 1) {
                viewPager.currentItem = 0
            }
        }
    }

    // moves the pager to the next page unless it is on the last one
    fun next() {
        // Locks on the fragment, the same lock as reStart. With the single page built in
        // setupViewPager, the count is 1 and the last index is 0, so this never moves the pager.
        synchronized(this@GetStartedFragment) {
            if (viewPager.currentItem != (viewPager.adapter?.count ?: 1) - 1) {
                viewPager.currentItem = viewPager.currentItem + 1
            }
        }
    }

    /**
     * Can be called repeatedly; after the first call, timer is null and later calls do nothing.
     */
    private fun cancelTimer() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Joins each configured screen order entry into one comma-separated string, for example e1,
     * e2, e3 becomes "e1, e2, e3". No event is sent for a null or empty list. The image config
     * type defaults to "" when that config is missing.
     */
    private fun fireOnBoardingExperimentEvent() {
        val abList = RemoteConfigManager.obScreensOrder
        if (abList != null && abList.size > 0) {
            val obTestInfo = StringBuilder().apply {
                append(abList[0].toJsonString())
            }
            if (abList.size > 1) {
                for (i in 1 until abList.size) {
                    obTestInfo.append(", ${abList[i].toJsonString()}")
                }
            }
            val mobileConfig =
                RemoteConfigManager.onboardingImagePagerAb?.type ?: ""
            OnboardingExperimentEvent(obTestInfo.toString(), mobileConfig).track()
        }
    }

    /**
     * Registered as a property initializer so the contract exists before the fragment starts,
     * which registerForActivityResult requires. Any result other than RESULT_OK is dropped with no
     * message.
     */
    var emailHintResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
                handleGoogleSignInResult(task)
            }
        }

    /**
     * getResult throws ApiException for a failed sign-in; the catch logs it and nothing else runs.
     * A successful task with no ID token also ends silently. With a token, the email is kept for
     * sendSignupAttemptedEvent, a loader is shown, both auth observers are attached, and the token
     * goes to the view model.
     */
    private fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount?>) {
        try {
            completedTask.getResult(ApiException::class.java)
            completedTask.addOnCompleteListener { task: Task<GoogleSignInAccount?> ->
                if (task.isSuccessful) {
                    if (task.result?.idToken != null) {
                        userEmailId = task.result?.email
                        setLoaderNew(requireView().findViewById<ConstraintLayout>(R.id.layout_container))
                        registerVia = BaseLoginFlowFragment.RegisterVia.GOOGLE
                        addObserver(viewModel.emailAuthObserver, emailAuthObserver)
                        addObserver(viewModel.emailAuthErrorObserver, emailAuthErrorObserver)
                        viewModel.emailAuthentication(task.result?.idToken.toString())
                    }
                } else {
                    Toast.makeText(context, getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show()
                    Log.e(TAG, "handleSignInResult: ", task.exception)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "signInResult:failed code=", e)
        }
    }


    /**
     * Both phrases must appear exactly in privacy_policy_note. indexOf returns -1 for a missing
     * phrase, and setSpan rejects a negative start, so the call would throw.
     */
    private fun initTCSpan() {
        val tcline: String = getString(R.string.privacy_policy_note)
        val privacyPolicyIndex = tcline.indexOf(privacyPolicyString)
        val termsOfUseIndex = tcline.indexOf(termsOfUseString);

        val spannableString = SpannableStringBuilder()
        spannableString.append(tcline)
        // The span covers [index, index + length). For example, "Privacy Policy" found at index 20
        // covers characters 20 to 33.
        spannableString.setSpan(
            CallbackClickSpan(
                privacyPolicyString, this@GetStartedFragment, privacyPolicyIndex, privacyPolicyString.length,
                requireContext().getColor(R.color.black), R.font.nunito_bold
            ),
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicyString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            CallbackClickSpan(
                termsOfUseString, this@GetStartedFragment, termsOfUseIndex, termsOfUseString.length,
                requireContext().getColor(R.color.black), R.font.nunito_bold
            ),
            termsOfUseIndex,
            termsOfUseIndex + termsOfUseString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is what routes taps to the clickable spans; the transparent highlight
        // hides the pressed-text background.
        requireView().findViewById<TextView>(R.id.tv_privacy_policy_note).run {
            text = spannableString;
            movementMethod = LinkMovementMethod.getInstance();
            highlightColor = Color.TRANSPARENT;
        }
    }

    /**
     * Records the back event with the current screen and returns false in every case.
     */
    override fun popBackStack(): Boolean {
        LoginBackEvent(getAnalyticsScreen(this)).track()
        return false
    }

    /**
     * The positions are ignored; only the span text chooses the link.
     */
    override fun onClickSpannText(spanText: String, positionStart: Int, positionEnd: Int) {
        val info: GDPRPopUpModel? = RemoteConfigManager.getGdprPopUp()
        // Matches on the span text, so CallbackClickSpan must be given exactly these constants. A
        // missing remote config or unknown text gives no link, and nothing opens.
        val link = when (spanText) {
            privacyPolicyString -> {
                PrivacyPolicyClickedEvent("login").track()
                info?.privacy_link
            }
            termsOfUseString -> {
                TermsClickedEvent("login").track()
                info?.terms_link
            }
            else -> null
        }

        // Opens the link in a web view shown as a dialog on this fragment's own fragment manager.
        link?.let {
            val webViewFragment = WebViewFragment.newInstance(it)
            LWMasterDialogFragment.showFragmentAsDialog(
                requireFragmentManager(),
                webViewFragment
            )
        }
    }

    /**
     * Replaces the contents of the homeViewPager container with a LoginFragment that has empty
     * arguments, under the tag "login".
     */
    private fun onGetStartedClicked() {
        LWMasterDialogFragment.replaceFragment(
            requireActivity(),
            R.id.homeViewPager,
            LoginFragment().apply { arguments = Bundle() },
            "login"
        )
    }

    private fun signIn(){
        val signInIntent: Intent? = this.socialIntegrator?.getSignInIntent()
        emailHintResultLauncher.launch(signInIntent)
    }


    private fun updatePrefForFirstTimeUser() {
        AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER", true)
        AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER_PERMISSION", true)
    }

    /**
     * Handles three cases: registration required sends the user to name entry, a missing userId
     * shows a toast, and any other reply saves the session. Any exception thrown inside is logged
     * and ends in the same toast.
     */
    private val emailAuthObserver = Observer<SignInResultModel?> { it ->
        try {
            if (it?.registrationRequired == true) {
                //handle gmail sign-in A/c not registered case
                updatePrefForFirstTimeUser()
                // EnterNameFragment is added with "from" set to "login_done". The listener below
                // is tied to viewLifecycleOwner, so it is dropped when this view is destroyed.
                LWMasterDialogFragment.addFragment(requireActivity(), R.id.homeViewPager, EnterNameFragment().apply {
                    arguments = Bundle().apply { putString("from", "login_done") }
                }, true)
                parentFragmentManager.setFragmentResultListener(
                    "enter_name_request",
                    viewLifecycleOwner,
                    fragmentResultListener
                )
            } else {
                when {
                    (it?.userId == null) -> context?.showToastShort("some error occurred, please try logging in with phone number")
                    else -> {
                        Log.i("LoginFragment", "EmailAuth:" + it.toJsonString())
                        AppPrefs.run {
                            it?.let { it1 -> saveUserData(it1) }
                            put("IS_LOGINED", true)
                            // A missing onboarding flag counts as completed.
                            put("IS_OB_COMPLETED", it?.isOnboardingComplete ?: true)

                            // New users go through sign-up completion. Existing users get the
                            // login event, the flag cleared, the welcome message ("" when absent),
                            // the profile properties sent, and a reminder set when a time is
                            // present.
                            if (it?.isNewUser == true) {
                                put("PREF_IS_FIRST_TIME_SIGNUP_USER", true)
                                put("PREF_IS_FIRST_TIME_SIGNUP_USER_PERMISSION", true)
                                onSignUpComplete()
                            } else {
                                //user exists
                                LoginCompletedEvent(LoginCompletedEvent.LoginMethod.GOOGLE).track()
                                put("PREF_IS_FIRST_TIME_SIGNUP_USER", false)
                                onLoginComplete(it?.welcomeMessage ?: "")
                                ProfileDetailsFields().sendProperties()
                                it?.reminderTime?.let { it1 ->
                                    AppUtils.setReminderFromTimeString(requireContext(), it1)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "emailAuthObserver: ", e)
            context?.showToastShort("some error occurred, please try logging in with phone number")
        }
    }

    /**
     * Signs out of Google whatever the error text is.
     */
    private val emailAuthErrorObserver = Observer<String> { it ->
        userSessionManager.signOutOfGoogle(requireActivity())
    }

    /////////// user registration AfterLogin
    private val userGmailRegistrationObserver =
        Observer<GmailRegistrationResponse?> { it: GmailRegistrationResponse? ->
            if (it != null) {
                Log.i("LoginFragment", "userRegistrationObserver :" + it.toJsonString())
                AppPrefs.run {
                    saveUserData(it)
                    put("IS_OB_COMPLETED", it.isOnboardingComplete ?: true)
                    onSignUpComplete()
                }
            } else
                Toast.makeText(
                    context,
                    getString(R.string.some_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
        }

    override fun setUpObservers() {
        super.setUpObservers()
        addObserver(viewModel.userGmailRegisterModel, userGmailRegistrationObserver)
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    /**
     * Only "enter_name_request" is handled. A missing first or last name becomes "" before
     * signUpNewUser.
     */
    private val fragmentResultListener =
        FragmentResultListener { requestKey: String, result: Bundle ->
            when (requestKey) {
                "enter_name_request" -> {
                    val fName = result.getString("fName") ?: ""
                    val lName = result.getString("lName") ?: ""
                    signUpNewUser(fName, lName)
                }
            }
        }

    private lateinit var viewPagerAdapter: PagerAdapter
    private lateinit var viewPager: androidx.viewpager.widget.ViewPager
    /**
     * These must match the text in privacy_policy_note and the text each CallbackClickSpan is
     * given; onClickSpannText compares against them.
     */
    private val privacyPolicyString = "Privacy Policy"
    private val termsOfUseString = "Terms & Conditions"

    /**
     * Builds a single page. The "set2" image is used only when the config type is exactly "set2".
     * Every other case, including missing config, uses set1 and sends the set1 experiment event.
     */
    fun setupViewPager() {
        val mList = mutableListOf<Fragment>()

        val mobileConfig = RemoteConfigManager.onboardingImagePagerAb
        if (mobileConfig?.type == "set2") {
            mList.add(OnboardingChildFragment.newInstance(R.drawable.ob_set2_1, "", ""))
        } else {
            OnboardingImagesExperimentEvent("set1").track()
            mList.add(OnboardingChildFragment.newInstance(R.drawable.ob_set1_1, "", ""))
        }

        // ViewPager and its adapters use support library
        // fragments, so use childFragmentManager.
        viewPagerAdapter = OnboardingPagerAdapter(
            childFragmentManager, mList
        )
        viewPager = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager_onboarding)
        // The no-argument Handler binds to the looper of the calling thread, so next() runs there
        // and not on the timer thread.
        val handler = Handler()
        val Update = Runnable { next() }
        // The timer thread only fires PageAutoScrollTask, which posts next() through the handler
        // above.
        timer = Timer() // This will create a new Thread

        // The first tick comes after 6000 ms, then one every 6000 ms until the timer is cancelled.
        timer?.schedule(PageAutoScrollTask(handler, Update), defaultScrollTime, defaultScrollTime)
        viewPager.adapter = viewPagerAdapter

        // The indicator gets the adapter's page count; with the current list, that count is 1.
        view?.findViewById<CircularPagerIndicator>(R.id.pager_indicator)?.setPageCount(requireContext(), viewPagerAdapter.count)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ConstraintLayout>(R.id.layout_phone_login).setOnClickListener {
            val timeSec = (System.currentTimeMillis() - onScreenTime) / 1000
            LoginStartedEvent(LoginStartedEvent.LoginMethod.PHONE, timeSec).track()
            onGetStartedClicked()
            GetStartedClickedEvent(false).track()
        }

        // Needs viewPager to be assigned already by setupViewPager, or the lateinit read throws.
        viewPager.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                mPositionOffset: Float,
                mPositionOffsetPixels: Int
            ) {
            }

            // Moves the indicator to the new page and tracks the page number.
            override fun onPageSelected(pageNo: Int) {
                this@GetStartedFragment.view?.findViewById<CircularPagerIndicator>(R.id.pager_indicator)?.setSelectedPosition(
                    pageNo
                )
                lastPage = pageNo
                AnalyticsTracker.trackEvent(
                    AnalyticsEvent.ONBOARDING_SCROLL.title,
                    hashMapOf("page" to pageNo)
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Once the user drags, auto-scroll stops for the rest of this view's life. timer
                // keeps its reference, and the second cancel in onDestroyView is allowed by Timer.
                if (state == androidx.viewpager.widget.ViewPager.SCROLL_STATE_DRAGGING) {
                    //user drags the view
                    Log.i(TAG, "user_swipe: ")
                    timer?.cancel()
                }
            }

            private var lastPage = 0
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the on-screen clock that both login buttons measure from.
        onScreenTime = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: InvitationPagerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_get_started, container, false)
        // Binds the view model and the binding before the remote texts are applied.
        setup(requireActivity(), LoginViewModel::class.java, binding)
        val info: RemoteConfigLoginText? = RemoteConfigManager.getLoginStartedCta()
        // Without login text config, the layout's own title and subtitle stay.
        info?.let {
            binding.titleText.text = it.google_login_cta
            binding.subtitleText.text = it.phone_login_cta
        }

        return binding.root
    }

    /**
     * Stops the timer so it does not keep posting next() after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelTimer()
    }


    override fun sendSignupAttemptedEvent() {
        // Only country and the Google email are sent; the email is set in handleGoogleSignInResult
        // and may be null.
        SignupAttemptedEvent(mobile = null,
            dialingCode = null,
            country = CountryUtils.getCountry(requireContext()),
            email = userEmailId,
            source = null).track()
    }

    override fun getScreenName(): Screen = Screen.ONBOARDING_START

}
