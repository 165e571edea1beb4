/*
 * Runs the login screen: a phone number entered with a country code picker leads to an OTP request
 * and OtpVerifyFragment, while the Google button leads to a Google ID token sent to the view
 * model's emailAuth. Screen results come back through onActivityResult keyed by request code, and
 * view-model results come through LiveData observers registered in setUpListeners or just before
 * each request. Users needing registration go to EnterNameFragment and then signUpNewUser; others
 * are saved to AppPrefs and passed to handleInviteLink. handleInviteLink sends any stored
 * referral, then opens TryFirstPromptFragment for first-time signups or fetches friends and opens
 * HomeNewActivity, with registerVia and the PREF_IS_FIRST_TIME_SIGNUP_USER flags carrying state
 * between steps.
 */
package com.miretra.android.flow.login.ui

import app.binding.getAnalyticsScreen
import app.binding.showToast
import app.binding.toJsonString
import app.common.hide
import app.common.hideKeyboard
import app.common.show
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.hbb20.CountryCodePicker
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.lwcommonui.LoadState as LoaderStatus
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.analytics.tracking.AnalyticsEvents
import com.miretra.android.analytics.tracking.LoginCompleteEvent
import com.miretra.android.analytics.tracking.OtpRequestEvent
import com.miretra.android.analytics.tracking.SignupCompletedEvent
import com.miretra.android.analytics.tracking.events.NewUserEvent
import com.miretra.android.analytics.tracking.events.auth.LoginEvent
import com.miretra.android.analytics.tracking.events.auth.SignupEvent
import com.miretra.android.analytics.tracking.events.login.BackPressedEvent
import com.miretra.android.analytics.tracking.events.login.LoginAttemptEvent
import com.miretra.android.analytics.tracking.events.login.PrivacyPolicyClickedEvent
import com.miretra.android.analytics.tracking.events.login.PrivacyPopupShownEvent
import com.miretra.android.analytics.tracking.events.login.TermsClickedEvent
import com.miretra.android.analytics.tracking.events.phone.CountryCodeChangedEvent
import com.miretra.android.analytics.tracking.events.phone.GoogleSignInStartedEvent
import com.miretra.android.analytics.tracking.events.phone.PhoneNumberEnteredEvent
import com.miretra.android.analytics.tracking.events.phone.PhoneProceedFailedEvent
import com.miretra.android.analytics.tracking.events.phone.PhoneTypingStartedEvent
import com.miretra.android.appdata.dto.request.EmailAuthRequest
import com.miretra.android.appdata.dto.request.GenerateOtpRequest
import com.miretra.android.appdata.dto.request.ReferralsJoined
import com.miretra.android.appdata.dto.request.SignUpRequest
import com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel
import com.miretra.android.appdata.dto.response.AnsweredBy
import com.miretra.android.appdata.dto.response.GenerateOtpResponse
import com.miretra.android.appdata.dto.response.GmailRegistrationResponse
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.appdata.dto.response.UserRegisterModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.data.model.UserProfileModel
import app.databinding3.PhoneEntryBinding
import com.miretra.android.dialog.GDPRDialog
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.loginViaMobile.OtpVerifyFragment
import com.miretra.android.flow.onboarding.ui.EnterNameFragment
import com.miretra.android.flow.onboarding.ui.newFlow.TryFirstPromptFragment
import com.miretra.android.presentation.login.viewmodel.ContactsViewModel
import com.miretra.android.utils.AppLogger
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.ClickableLinkSpan
import com.miretra.android.utils.NetworkUtils
import com.miretra.android.utils.OnSpanClickListener
import com.miretra.android.utils.PhoneRegionDefaults
import com.miretra.android.utils.ViewUtils
import com.miretra.android.utils.config.SampleLinkConfig
import com.miretra.android.utils.setOnClick
import com.miretra.android.view.widgets.loader.LoaderState
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment

import java.util.ArrayList
import java.util.HashMap

class OldLoginFragment:LWBaseFragment<ContactsViewModel, PhoneEntryBinding>(),
    OnSpanClickListener {

    /**
     * Records the back press for analytics and returns false to the base class's back handling.
     */
    override fun popBackStack(): Boolean {
        BackPressedEvent(getAnalyticsScreen(this)).track();
        return false
    }

    /**
     * Built in init; signIn reads the client from here.
     */
    private lateinit var gso:GoogleSignInOptions
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * Request codes that onActivityResult switches on; RC_EMAIL_HINT is the one used for the
     * Google sign-in intent, while the EnterNameFragment result uses the literal 124.
     */
    companion object {
        const val RC_PHONE_HINT = 1002
        const val RC_EMAIL_HINT = 1003
        const val APP_REQUEST_OTP = 1001;
    }

    enum class RegistrationMethod {
        PHONE_NUMBER,GOOGLE,APPLE
    }
    /**
     * Which sign-in path is in progress: set to GOOGLE once a Google ID token arrives and to
     * PHONE_NUMBER when a number passes the check on proceed. It decides the login method string
     * saved to prefs and whether signUpNewUser sends the phone.
     */
    private var registerVia = RegistrationMethod.PHONE_NUMBER
    /**
     * Lazily taken shared instance, used for every phone number check on this screen.
     */
    private val phoneNumberUtils: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }
    /**
     * Guards the phone hint picker so it opens only on the first tap of the number field for this
     * fragment instance.
     */
    private var isPhoneHintShown = false
    /**
     * Country code as an Int before the latest picker change, so CountryCodeChangedEvent can
     * report old and new codes; seeded in init.
     */
    private var lastCountryCodeSelected = 0
    /**
     * Makes PhoneTypingStartedEvent fire once, on the first text change.
     */
    private var isPhoneNumberTypingStarted = false

// for temporary save of friends list
    private var friendsList: ArrayList<AnsweredBy> = ArrayList();

    /**user register observer**/
    private val userRegistrationObserver = object : Observer<UserRegisterModel?> {
        // Phone signup result: a null model or a status code other than 0 shows a generic error
        // toast. Code 0 with a result saves the user, marks the session logged in, records signup
        // analytics and moves on to handleInviteLink. Code 0 with a null result does nothing.
        override fun onChanged(model: UserRegisterModel?) {
            if (model == null || model.status?.code != 0) {
                Toast.makeText(
                    context,
                    getString(R.string.some_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else {
                model.result?.let {
                    Log.i("LoginFragment", "userRegistrationObserver :" + it.toJsonString())
                    AppPrefs.saveUserData(it)
                    AppPrefs.put("IS_LOGINED", true)
                    SignupEvent(SignupEvent.LoginMethod.PHONE).track();
                    LoginCompleteEvent().record()
                    handleInviteLink()
                }
            }
        }
    }
    private val userGmailRegistrationObserver = object : Observer<GmailRegistrationResponse?> {
        // Google signup result: there is no status check, so any non-null response is saved as the
        // user and continues to handleInviteLink with GOOGLE signup analytics.
        override fun onChanged(model: GmailRegistrationResponse?) {
            if (model == null) {
                Toast.makeText(
                    context,
                    getString(R.string.some_error_occured),
                    Toast.LENGTH_SHORT
                ).show()
                return
            } else {
                model.let {
                    Log.i("LoginFragment", "userRegistrationObserver :" + it.toJsonString())
                    AppPrefs.saveUserData(it)
                    AppPrefs.put("IS_LOGINED", true)
                    SignupEvent(SignupEvent.LoginMethod.GOOGLE).track();
                    LoginCompleteEvent().record()
                    handleInviteLink()
                }
            }
        }
    }

    private val referralObserver = ReferralResponseObserver
    private val observerGetFriendList = object : Observer<RelationShipModel?> {
        // Friends fetch result, reached through handleUserLogin. When the data list is present it
        // is saved, but only if non-empty, and home opens. A null response or null data leaves the
        // user on this screen with no message.
        override fun onChanged(t: RelationShipModel?) {
            val messageData = HashMap<String, Any>()
            // The nullable cast keeps a missing list as null, so the check below separates a
            // missing list from an empty one.
            val data = t?.result?.data as ArrayList<RelationShipModel.Result.Data>?
            if (data != null) {
                friendsList.clear()
                if (data.isNotEmpty()) {
                    ViewUtils.saveFriends(data)
                }
                openHomeView()
            }
        }
    }
    /**
     * Shared singleton observer, registered on constantsLiveData in setUpListeners.
     */
    private val getConstantsObserver = GetConstantsObserver

    private val errorMessageObserer = object : Observer<Pair<String?, String?>?> {
        // Server error handler. The keyboard is hidden first, even for a null value, which then
        // returns early.
        override fun onChanged(errorPair: Pair<String?, String?>?) {
            context?.let {
                val view = requireView().findViewById(ViewIds.cl_root) as ConstraintLayout?;
                hideKeyboard(
                    view!!,
                    it
                );
            }

            if(errorPair==null){
                return
            }

            // For these two codes the LiveData is reset to null after the toast. Setting the value
            // dispatches null to this observer, which then only hides the keyboard and returns,
            // and any later observer receives null instead of this error.
            if(errorPair.first=="E0020008"||errorPair.first=="E0020006"){
                Toast.makeText(
                    context,
                    errorPair.second ?: getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show();

                viewModel.errorLiveData().value=null;
            }
            else{
                Toast.makeText(
                    context,
                    errorPair.second ?: getString(R.string.something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Any non-null error resets both first-time signup flags to false, then calls
            // tryLogoutFromGoogle.
            clearSignUpRelatedPrefs()
            tryLogoutFromGoogle()
        }

    }

    private val otpObserver = object : Observer<GenerateOtpResponse?> {
        // OTP request result. The phone comes from viewModel.currentPhone, saved by
        // hitGenerateOtpRequest, not from the response. With no saved phone only the analytics
        // event runs, and it carries the text "null".
        override fun onChanged(t: GenerateOtpResponse?) {
            var phoneNumber = viewModel.currentPhone()
            PhoneNumberEnteredEvent((phoneNumber?.nationalNumber).toString()).track();
            phoneNumber?.let {
                val phoneNumberEditText =
                    requireView().findViewById(ViewIds.et_phone_number) as EditText
                // The field is rewritten with the national number from the saved phone, so it
                // shows what was sent.
                phoneNumberEditText.setText(it.nationalNumber.toString())

                val fragment = OtpVerifyFragment()
                val bundle = Bundle()
                bundle.putString(
                    "arg_mobile_number",
                    getFormattedPhoneNumber(it.countryCode, it.nationalNumber)
                )
                // Message id from the response, or null if the response itself is null.
                bundle.putString("arg_msg_id", t?.messageId)
                fragment.arguments = bundle
                LWMasterFragment.addFragment2(activity!!, R.id.container, fragment, true)
                // Targeting this fragment with APP_REQUEST_OTP brings the verification result back
                // to onActivityResult, which parses it and calls handleOtpVerificationResponse.
                fragment.setTargetFragment(this@OldLoginFragment, APP_REQUEST_OTP)
            }


        }
    }

    /**
     * Maps registerVia to the analytics signup method; PHONE_NUMBER falls to the else branch.
     */
    private fun getCTLoginMethod(): SignupEvent.LoginMethod {
        return when (registerVia){
            RegistrationMethod.APPLE -> SignupEvent.LoginMethod.APPLE
            RegistrationMethod.GOOGLE -> SignupEvent.LoginMethod.GOOGLE
            else -> SignupEvent.LoginMethod.PHONE
        }
    }

    /**
     * Same mapping as a lowercase string, stored as PREF_LOGIN_METHOD in
     * handleOtpVerificationResponse.
     */
    private fun getLoginMethod(): String{
        return when (registerVia){
            RegistrationMethod.APPLE -> "apple"
            RegistrationMethod.GOOGLE -> "google"
            else -> "phone"
        }
    }

    private val emailAuthObserver = object : Observer<SignInResultModel?> {
        // Google auth result, observed only after handleGoogleSignInResult has an ID token.
        // registrationRequired sends the user to EnterNameFragment with request code 124 for the
        // name step. Otherwise new-versus-returning analytics and flags are set, and a userId is
        // needed before the user is saved and handleInviteLink runs. Any exception or a missing
        // userId ends in a toast suggesting phone login.
        override fun onChanged(model: SignInResultModel?) {
            try {
                if (model?.registrationRequired == true) {
                    // to update pref for first time user
                    updatePrefForFirstTimeUser()
                    val fragment = EnterNameFragment()
                    val bundle = Bundle()
                    bundle.putString("from", "login_done")
                    fragment.arguments = bundle
                    LWMasterFragment.addFragment2(
                        activity!!,
                        R.id.container,
                        fragment,
                        true
                    )
                    fragment.setTargetFragment(
                        this@OldLoginFragment, 124
                    )
                } else {

                    // A null model reaches here too: it takes the returning-user branch, then
                    // fails the userId check.
                    if (model?.isNewUser == true) {
                        LoginCompleteEvent().record()
                        SignupEvent(SignupEvent.LoginMethod.GOOGLE).track();
                        AppPrefs.put(
                            "PREF_IS_FIRST_TIME_SIGNUP_USER",
                            true
                        )
                        AppPrefs.put(
                            "PREF_IS_FIRST_TIME_SIGNUP_USER_PERMISSION",
                            true
                        )

                    } else {
                        LoginEvent(LoginEvent.LoginMethod.GOOGLE).track()
                        AppPrefs.put(
                            "PREF_IS_FIRST_TIME_SIGNUP_USER",
                            false
                        )
                    }

                    if (model?.userId != null) {
                        Log.i("LoginFragment", "EmailAuth:" + model.toJsonString())
                        AppPrefs.saveUserData(model)
                        AppPrefs.put("IS_LOGINED", true)
                        handleInviteLink()
                    } else {
                        context?.let { it.showToast("some error occurred, please try logging in with phone number") }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "emailAuthObserver: ", e)
                context?.let { it.showToast("some error occurred, please try logging in with phone number") }
            }
        }
    }

    /**
     * Sets both first-time flags to true; handleUserLogin later reads
     * PREF_IS_FIRST_TIME_SIGNUP_USER to open TryFirstPromptFragment once.
     */
    private fun updatePrefForFirstTimeUser() {
        AppPrefs.put(
            "PREF_IS_FIRST_TIME_SIGNUP_USER",
            true
        );
        AppPrefs.put(
            "PREF_IS_FIRST_TIME_SIGNUP_USER_PERMISSION",
            true
        )
    }


    /**
     * Resets both first-time flags. It runs in every init and after any server error, so a true
     * value left by an earlier attempt does not route a later login to the first-time prompt.
     */
    fun clearSignUpRelatedPrefs() {
        AppPrefs.put(
            "PREF_IS_FIRST_TIME_SIGNUP_USER",
            false
        );
        AppPrefs.put(
            "PREF_IS_FIRST_TIME_SIGNUP_USER_PERMISSION",
            false
        )

    }

    /**
     * These phrases must appear verbatim in R.string.login_tandc_text, because initTCSpan places
     * spans at their indexOf positions and onClickSpannText matches clicked text against them.
     */
    private val privacyPolicyString = "Privacy Policy"
    private val termsOfUseString = "Terms & Conditions"

    /**
     * Joins the picker's code with plus and the raw field text. For example, "+44" and "1234567"
     * give "+441234567"; no spaces or separators are stripped.
     */
    public fun getMobileNumber(): String {
        val codePicker = requireView().findViewById(ViewIds.ccp) as CountryCodePicker
        var phoneCode =  codePicker.getSelectedCountryCodeWithPlus()
        var phone = requireView().findViewById(ViewIds.et_phone_number) as EditText
        return phoneCode + phone.text.toString();
    }


    /**
     * Clears stale signup flags and asks for constants, which GetConstantsObserver handles. It
     * records the starting country code, builds the terms text, and shows the GDPR dialog when the
     * device flag is unset and a network is connected. PrivacyPopupClickListener sets that flag,
     * so the dialog appears again on later visits until that listener runs.
     */
    override fun init() {
        clearSignUpRelatedPrefs()
        viewModel.fetchConstants()
        val countryCodePicker = requireView().findViewById(ViewIds.ccp) as CountryCodePicker
        lastCountryCodeSelected = countryCodePicker.getSelectedCountryCodeAsInt();
        initTCSpan()
        // The flag lives in DevicePref rather than AppPrefs, and the connection check means an
        // offline visit postpones the dialog.
        if(!DevicePref.getBoolean("isPrivacyPopupShown", false) && NetworkUtils.isConnected()){
            PrivacyPopupShownEvent().track()
            var deviceInfoData : GDPRPopUpModel? = SampleLinkConfig.getGdprPopUpModel()
            val infoDialog = GDPRDialog()
            val bundle = Bundle()
            // The remote GDPR model may be null; it is passed to the dialog as is.
            bundle.putParcelable("info_dialog", deviceInfoData)
            infoDialog.arguments = bundle
            infoDialog.show(childFragmentManager, "gdpr")
            infoDialog.setHandlerListener(PrivacyPopupClickListener(infoDialog))
        }

        // signIn relies on this lateinit client, so init must run before the Google button is
        // tapped.
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)

        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .build();
        mGoogleSignInClient = GoogleSignIn.getClient(context!!,gso);
        viewModel.loadSignInConfig();
    }

    /**
     * Formats the number through phoneNumberUtils.P and the INTERNATIONAL format. If any step
     * throws, it falls back to plus, code, two spaces and the national number; for example, 44 and
     * 1234567 give "+44  1234567".
     */
    private fun getFormattedPhoneNumber(countryCode: Int, nationalNumber: Long): String {
        var formattedPhoneNumber: String
        try {
            val phoneNumber = phoneNumberUtils.P(
                "+$countryCode$nationalNumber",
                PhoneRegionDefaults.defaultRegion()
            )
            formattedPhoneNumber =
                phoneNumberUtils.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: Exception) {
            formattedPhoneNumber = "+$countryCode" + "  " + nationalNumber;
        }
        return formattedPhoneNumber
    }

    /**
     * Registers the long-lived observers and the view listeners; the OTP and Google auth observers
     * are added later, right before their requests.
     */
    override fun setUpListeners() {
        addObserver(
            viewModel.errorLiveData(),
            errorMessageObserer
        )
        addObserver(viewModel.constantsLiveData(), getConstantsObserver);
        addObserver(viewModel.userRegistrationLiveData(),userRegistrationObserver)
        addObserver(viewModel.gmailRegistrationLiveData(),userGmailRegistrationObserver)

        addObserver(viewModel.getFriendList(), observerGetFriendList)

        (requireView().findViewById(ViewIds.tv_google_login) as ConstraintLayout).setOnClick(
            SignInClickHandler()
        )

        val phoneNumberEditText =
            requireView().findViewById(ViewIds.et_phone_number) as EditText
        phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            // The first change fires the typing-started event. Then a length of 3 or more enables
            // proceed and fewer disables it. The phoneNumberUtils.C result only toggles the check
            // icon and background, so "12" disables proceed while "123" enables it whatever C
            // returns. An exception from P disables proceed again and hides the icon.
            override fun afterTextChanged(s: Editable?) {

                if (!isPhoneNumberTypingStarted) {
                    isPhoneNumberTypingStarted = true
                    PhoneTypingStartedEvent().track();
                }


                val phoneNumberEditText =
                    requireView().findViewById(ViewIds.et_phone_number) as EditText
                if (phoneNumberEditText.text.toString().length >= 3) {
                    updateProceedButton(true)
                } else if (phoneNumberEditText.text.toString().length < 3) {
                    updateProceedButton(false)
                }

                try {

                    val phoneNumber = phoneNumberUtils.P(getMobileNumber(), PhoneRegionDefaults.defaultRegion())

                    if (phoneNumberUtils.C(phoneNumber)) {
                        requireView().findViewById<EditText>(ViewIds.et_phone_number).background = context?.let {
                            ViewUtils.getDrawable(
                                it,
                                R.drawable.rounded_corner_all_8dp_white_bg
                            )
                        }
                        (requireView().findViewById<ImageView>(ViewIds.iv_correct)).show();
                    } else {
                        (requireView().findViewById<ImageView>(ViewIds.iv_correct)).hide();
                    }

                } catch (e: Exception) {
                    updateProceedButton(false)
                    (requireView().findViewById<ImageView>(ViewIds.iv_correct)).hide();
                }

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        val proceedButton = requireView().findViewById(ViewIds.tv_proceed) as TextView
        proceedButton.setOnClick(ProceedClickHandler())

        (requireView().findViewById(ViewIds.ccp) as CountryCodePicker).setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
            // On a country change, the old code from lastCountryCodeSelected and the new one go to
            // analytics. The full number is then rechecked, and here the C result alone enables or
            // disables proceed. Errors are only logged, leaving the button as it was.
            override fun onCountrySelected() {
                try {
                    val oldCode = lastCountryCodeSelected;
                    val codePicker = requireView().findViewById(ViewIds.ccp) as CountryCodePicker
                    val newCode = codePicker.getSelectedCountryCodeAsInt();
                    CountryCodeChangedEvent(oldCode,newCode).track();
                    lastCountryCodeSelected = codePicker.getSelectedCountryCodeAsInt()
                    val phoneNumber = phoneNumberUtils.P(
                        getMobileNumber(),
                        PhoneRegionDefaults.defaultRegion()
                    )
                    if (phoneNumberUtils.C(phoneNumber)) {

                        updateProceedButton(true)
                        (requireView().findViewById<ImageView>(ViewIds.iv_correct)).show();
                    } else {

                        (requireView().findViewById<ImageView>(ViewIds.iv_correct)).hide();
                        updateProceedButton(false)
                    }

                } catch (e: Exception) {
                    AppLogger.logError(e);
                }
            }

        })

        // Tapping the root layout outside the inputs hides the keyboard.
        val linearLayout = requireView().findViewById(ViewIds.cl_root) as ConstraintLayout
        linearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                context?.let {
                    hideKeyboard(
                        linearLayout,
                        it
                    );
                }
            }

        })
        // The first tap on the field opens the phone hint picker; focus is requested so the field
        // is active when the screen opens.
        requireView().findViewById<EditText>(ViewIds.et_phone_number).setOnClick(PhoneHintClickHandler());
        requireView().findViewById<EditText>(ViewIds.et_phone_number).setFocusableInTouchMode(true);
        requireView().findViewById<EditText>(ViewIds.et_phone_number).requestFocus();
    }

    /**
     * Inflates login_fragment through DataBinding and passes the activity, view model class and
     * binding to setup, which must happen before viewModel is used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PhoneEntryBinding>(
            inflater,
            R.layout.login_fragment,
            container,
            false
        );
        setup(activity!!, ContactsViewModel::class.java, binding);
        return binding.root
    }


    private inner class SignInClickHandler : (View) -> Unit {
        override fun invoke(p1: View) {
            signIn();
        }

    }

    private inner class PhoneHintClickHandler : (View) -> Unit {
        override fun invoke(p1: View) {
            if(!isPhoneHintShown) {
                requestHintMobile();
                isPhoneHintShown = true;
            }
        }
    }


    /**
     * Starts the Google account picker with RC_EMAIL_HINT; its result returns to onActivityResult
     * and then handleGoogleSignInResult. Errors while launching it are only logged.
     */
    private fun signIn() {
        LoginAttemptEvent(LoginAttemptEvent.LoginMethod.GOOGLE).track()
           try {
                GoogleSignInStartedEvent(GoogleSignInStartedEvent.LoginMethod.GOOGLE).track()
            val signInIntent = mGoogleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_EMAIL_HINT)


        }catch (e:Exception){
            Log.e(TAG,"Google email hint exp: ",e);
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Routes results by request code. RC_PHONE_HINT fills the phone field, RC_EMAIL_HINT handles
     * Google sign-in, APP_REQUEST_OTP handles OTP verification, and 124 carries the names from
     * EnterNameFragment into signUpNewUser.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_PHONE_HINT) {
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the intent is asserted non-null; a cancelled picker skips
                // straight to refocusing the field.
                val intent = data!!
                val credential =
                    intent.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                try {

                    val phoneNumber: Phonenumber.PhoneNumber =
                        phoneNumberUtils.P(
                            credential!!.id,
                            PhoneRegionDefaults.defaultRegion()
                        )
                    // The text is set in a posted Runnable, so it runs on a later pass of the
                    // looper rather than inside this callback. The picker's country is set
                    // directly from phoneNumber.c().
                    Handler().post(object : Runnable {
                        override fun run() {
                            requireView().findViewById<EditText>(ViewIds.et_phone_number)
                                .setText(phoneNumber.f().toString())
                        }
                    });




                    val codePicker = requireView().findViewById(ViewIds.ccp) as CountryCodePicker
                    codePicker.setCountryForPhoneCode(phoneNumber.c())

                } catch (e: Exception) {
                    Log.e(TAG, ": ", e);
                }
            }
            // Focus and keyboard are restored whether or not a hint was chosen;
            // ShowKeyboardRunnable is posted so it runs after the focus request.
            requireView().findViewById<EditText>(ViewIds.et_phone_number).setFocusableInTouchMode(true);
            requireView().findViewById<EditText>(ViewIds.et_phone_number).requestFocus();
            // show the keyboard once the focus request has been handled
            context?.let { context -> Handler().post(ShowKeyboardRunnable(context,this));
            }

        } else if (requestCode == RC_EMAIL_HINT) {
            // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
            val task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(task)
        } else if (requestCode == APP_REQUEST_OTP) {
            // A missing or blank extra ends the flow silently; otherwise the JSON is parsed into
            // SignInResultModel through SignInResultTypeToken.
            val otpVerificationResponse=data?.getStringExtra("arg_otp_verification_response") ?: ""
            if(!otpVerificationResponse.isBlank()) {
                val otpVerificationDto = Gson().fromJson<SignInResultModel>(
                    otpVerificationResponse,
                    SignInResultTypeToken().type
                );
                if (otpVerificationDto != null) {
                    handleOtpVerificationResponse(otpVerificationDto);
                }
            }
        }
        else if (requestCode == 124) {
            // Missing names become empty strings, so signUpNewUser still runs.
            val fName = data?.getStringExtra("fName") ?: "";
            val lName = data?.getStringExtra("lName") ?: "";
            signUpNewUser(fName, lName);
        }
    }

    /**
     * getResult with ApiException throws when sign-in failed, which lands in the catch and is only
     * logged. On success the completion listener takes the ID token, and a null token does
     * nothing. A present token shows the loader, sets registerVia to GOOGLE, observes
     * emailAuthLiveData and sends the token with provider "google".
     */
    private fun handleGoogleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            task.getResult(ApiException::class.java)
            task.addOnCompleteListener(object:OnCompleteListener<GoogleSignInAccount>{
                override fun onComplete(it: Task<GoogleSignInAccount>) {
                    if (it.isSuccessful()) {
                        val idToken= it.getResult()?.getIdToken();
                        if(idToken!=null){
                            setLoaderNew(requireView().findViewById(ViewIds.cl_root) as ConstraintLayout);
                            // Signed in successfully, show authenticated UI.
                            registerVia = RegistrationMethod.GOOGLE;
                            addObserver(viewModel.emailAuthLiveData(), emailAuthObserver)
                            viewModel.emailAuth(EmailAuthRequest(idToken,"google","",""));
                        }
                    } else {

                        // Signed out, show unauthenticated UI.
                        Toast.makeText(
                            context,
                            getString(R.string.some_error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                        Log.e(TAG,"handleSignInResult: ",it.getException());
                    }
                }

            });

        } catch (e: Exception) {
            Log.e(TAG, "signInResult:failed code=", e)
        }
    }




    /**
     * Builds a phone-number hint request with a cancel button and launches it through a new
     * GoogleApiClient; the chosen credential returns under RC_PHONE_HINT. Launch failures are only
     * logged.
     */
    private fun requestHintMobile() {
        val hintRequest = HintRequest.Builder()
            .setHintPickerConfig(
                CredentialPickerConfig.Builder()
                    .setShowCancelButton(true)
                    .build()
            )
            .setPhoneNumberIdentifierSupported(true)
            .build()
        val intent = Auth.CredentialsApi.getHintPickerIntent(
            GoogleApiClient.Builder(
                context!!
            )
                .addApi(Auth.CREDENTIALS_API)
                .build(), hintRequest
        )
        try {
            startIntentSenderForResult(intent.intentSender, RC_PHONE_HINT, null, 0, 0, 0, null)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "ActivityNotFoundException : ", e)
        } catch (e: Exception) {
            Log.e(TAG, "requestHintMobile Exception: ", e)
        }
    }

    /**
     * Builds the terms text with one ClickableLinkSpan over each phrase, reporting clicks to
     * onClickSpannText through this fragment. LinkMovementMethod is what lets the TextView pass
     * touches on to clickable spans.
     */
    private fun initTCSpan() {
        val string = getString(R.string.login_tandc_text)
        val privacyPolicyIndex = string.indexOf(privacyPolicyString)
        val termsOfUseIndex = string.indexOf(termsOfUseString)
        val builder = SpannableStringBuilder()
        builder.append(string)
        builder.setSpan(
            ClickableLinkSpan(
                privacyPolicyString, this, privacyPolicyIndex, privacyPolicyString.length,
                false, R.color.brownishOrange, R.font.quicksand_regular
            ),
            privacyPolicyIndex, privacyPolicyIndex + privacyPolicyString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ClickableLinkSpan(
                termsOfUseString,
                this,
                termsOfUseIndex,
                termsOfUseString.length,
                false,
                R.color.brownishOrange, R.font.quicksand_regular
            ),
            termsOfUseIndex,
            termsOfUseIndex + termsOfUseString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (requireView().findViewById(ViewIds.tv_tc) as TextView).text = builder
        (requireView().findViewById(ViewIds.tv_tc) as TextView).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Picks the link from the remote GDPR model by the clicked phrase and opens it in
     * WebViewFragment. An unknown phrase, a null model or a null link opens nothing.
     */
    override fun onClickSpannText(text: String, start: Int, end: Int) {
        val popUpModel = SampleLinkConfig.getGdprPopUpModel()
        val link: String? = if (text == privacyPolicyString) {
            PrivacyPolicyClickedEvent("login").track()
            popUpModel?.privacy_link
        } else if (text == termsOfUseString) {
            TermsClickedEvent("login").track()
            popUpModel?.terms_link
        } else {
            null
        }
        if (link != null) {
            val fragment = WebViewFragment.newInstance(link)
            LWMasterFragment.openFragment(fragmentManager!!, fragment)
        }
    }

    private inner class ProceedClickHandler: (View?) -> Unit{
        /**
         * When phoneNumberUtils.C accepts the number, registerVia becomes PHONE_NUMBER and an OTP
         * is requested, with the picker code parsed as Int and the field text parsed as Long.
         * Otherwise the field gets the selected background and a toast appears. An exception from
         * P, parseInt or toLong lands in the catch, which tracks PhoneProceedFailedEvent and skips
         * the proceed-clicked event below.
         */
        override fun invoke(p1: View?) {
            try {
                LoginAttemptEvent(LoginAttemptEvent.LoginMethod.PHONE).track();

                val phoneNumber =
                    phoneNumberUtils.P(getMobileNumber(), PhoneRegionDefaults.defaultRegion())

                if (phoneNumberUtils.C(phoneNumber)) {
                    registerVia = RegistrationMethod.PHONE_NUMBER
                    (requireView().findViewById<ImageView>(ViewIds.iv_correct)).show();
                    requireView().findViewById<EditText>(ViewIds.et_phone_number).background =
                        context?.let { ViewUtils.getDrawable(it, R.drawable.rounded_corner_all_8dp_white_bg) }
                    hitGenerateOtpRequest(
                        SignUpRequest.Phone(
                            Integer.parseInt(
                                (requireView().findViewById(ViewIds.ccp) as CountryCodePicker).selectedCountryCode
                            ),
                            requireView().findViewById<EditText>(ViewIds.et_phone_number).text.toString()
                                .toLong()
                        )
                    )
                } else {
                    requireView().findViewById<EditText>(ViewIds.et_phone_number).background =
                        context?.let { ViewUtils.getDrawable(it, R.drawable.rounded_corner_white_selected_background) }
                    (requireView().findViewById<ImageView>(ViewIds.iv_correct)).hide();
                    context?.let { it.showToast("Please check number") }
                }

                // Logged after both the accepted and the rejected branch, with an empty parameter
                // map.
                val data = HashMap<String, Any?>()
                AnalyticsEvents.logEvent(
                    "Phone number proceed clicked",
                    data
                )

            } catch (e: Exception) {
                requireView().findViewById<EditText>(ViewIds.et_phone_number).background =
                    context?.let { ViewUtils.getDrawable(it, R.drawable.rounded_corner_white_selected_background) };
                PhoneProceedFailedEvent().track();
                Log.e(TAG, ": ", e);
            }
        }

    }

    /**
     * Enabled means clickable, full opacity and the primary tint; disabled means not clickable,
     * half opacity and a grey tint.
     */
    fun updateProceedButton(isEnabled:Boolean) {
        if (isEnabled) {
            requireView().findViewById<TextView>(ViewIds.tv_proceed).isEnabled = true
            requireView().findViewById<TextView>(ViewIds.tv_proceed).isClickable = true;
            requireView().findViewById<TextView>(ViewIds.tv_proceed).alpha = 1f;
            requireView().findViewById<TextView>(ViewIds.tv_proceed).backgroundTintList =
                ColorStateList.valueOf(
                    this.requireView().findViewById<TextView>(ViewIds.tv_proceed).context.resources.getColor(
                        R.color.colorPrimaryCta
                    )
                )

        } else {
            requireView().findViewById<TextView>(ViewIds.tv_proceed).isEnabled = false
            requireView().findViewById<TextView>(ViewIds.tv_proceed).isClickable = false;
            requireView().findViewById<TextView>(ViewIds.tv_proceed).alpha = 0.5f;
            requireView().findViewById<TextView>(ViewIds.tv_proceed).backgroundTintList =
                ColorStateList.valueOf(
                    this.requireView().findViewById<TextView>(ViewIds.tv_proceed).context.resources.getColor(
                        R.color.brown_grey
                    )
                )
        }
    }

    /**
     * Registration after EnterNameFragment. On the phone path with a saved phone, the country code
     * and number are also stored in prefs and sent with the signup. Otherwise, as after Google
     * auth, only the names go. The reply reaches userRegistrationObserver or
     * userGmailRegistrationObserver.
     */
    private fun signUpNewUser(fName: String, lName: String) {
        setLoaderNew(requireView().findViewById(ViewIds.cl_root) as ConstraintLayout);
        val userRegisterModel = UserProfileModel(0.0, fName, "", lName, "")

        if (registerVia == RegistrationMethod.PHONE_NUMBER && viewModel.currentPhone() != null) {
            AppPrefs.put(
                "COUNTRY_CODE",
                viewModel.currentPhone()!!.countryCode
            )
            AppPrefs.put(
                "MOBILE_NO",
                viewModel.currentPhone()!!.nationalNumber
            )


            viewModel.signUp(userRegisterModel, viewModel.currentPhone())
        } else {
            viewModel.signUp(userRegisterModel)
        }

    }

    /**
     * Saves the phone in the view model first, because otpObserver and signUpNewUser read it back
     * through currentPhone. otpObserver is attached before requestOtp so the response is
     * delivered. The request carries the picker code and field text as strings.
     */
    private fun hitGenerateOtpRequest(phone: SignUpRequest.Phone) {

        context?.let {
            var view = requireView().findViewById(ViewIds.cl_root) as ConstraintLayout
            hideKeyboard(view , it);
        }


        viewModel.savePhone(phone)
        setLoaderNew(requireView().findViewById(ViewIds.cl_root) as ConstraintLayout);
        val codePicker = requireView().findViewById(ViewIds.ccp) as CountryCodePicker
        val countryCode = codePicker.getSelectedCountryCode()
        val phoneNumber: String = requireView().findViewById<EditText>(ViewIds.et_phone_number).text.toString()
        val generateOtpRequest = GenerateOtpRequest(GenerateOtpRequest.Phone(countryCode, phoneNumber), "phone")
        OtpRequestEvent(generateOtpRequest.phone.countryCode, generateOtpRequest.phone.nationalNumber).record()
        addObserver(viewModel.otpLiveData(), otpObserver)
        viewModel.requestOtp(generateOtpRequest)


    }

    /**
     * NewUserEvent receives the inverse of registrationRequired, and the login method string is
     * saved either way. If registration is required, the returned phone is stored, the first-time
     * flags are set and EnterNameFragment opens for request 124. Otherwise a userId is needed to
     * save the user, mark the session logged in and continue to handleInviteLink. A returning user
     * with no userId gets no message.
     */
    private fun handleOtpVerificationResponse(model: SignInResultModel) {

        Log.i(TAG,"handleOtpVerificationResponse: SignInResultModel"+ model.toJsonString());
        var isNewUser=model.registrationRequired;
        if(isNewUser!=null) {
            NewUserEvent(!isNewUser).track();
        }

        AppPrefs.put("PREF_LOGIN_METHOD",getLoginMethod())

        // Only true counts as new; a null registrationRequired takes the returning-user branch.
        if (isNewUser==true) {
            model.phone?.let { AppPrefs.put("MOBILE_NO", it.nationalNumber) }
            model.phone?.let { AppPrefs.put("COUNTRY_CODE", it.countryCode) }
            // to update pref for first time user
            updatePrefForFirstTimeUser()
            val fragment = EnterNameFragment()
            val bundle = Bundle()
            bundle.putString("from", "login_done")
            fragment.arguments = bundle
            LWMasterFragment.addFragment2(activity!!, R.id.container, fragment, true)
            fragment.setTargetFragment(
                this,
                124
            )
        } else {
            if (model.userId != null) {
                Log.i("LoginFragment","OTP verfication success :"+ model.toJsonString());
                AppPrefs.saveUserData(model)
                SignupCompletedEvent().record();
                LoginEvent(LoginEvent.LoginMethod.PHONE).track();
                AppPrefs.put(
                    "PREF_IS_FIRST_TIME_SIGNUP_USER",
                    false
                );
                AppPrefs.put(
                    "IS_LOGINED",
                    true
                );
                handleInviteLink()
                // The reminder time is converted with toInt; a failure is logged and does not stop
                // login.
                if (model.reminderTime != null) {
                    try {
                        AppUtils.scheduleReminder(
                            context!!,
                            model.reminderTime!!.toInt()
                        );
                    } catch (e: Exception) {
                        Log.e(TAG, ": ", e)
                    }
                }
            }
        }
    }

    /**
     * Shows the loader, then sends at most one referral, chosen from stored invite prefs in
     * priority order: pack id, then group id, then sender id. With none set it goes straight to
     * handleUserLogin. For example, a stored pack id with flow type "giftConversation" sends that
     * type, and any other flow type sends "conversation".
     */
    private fun handleInviteLink() {
        setLoaderNew(requireView().findViewById(ViewIds.cl_root) as ConstraintLayout);

        /**
         * user is coming using invite link, so directly call the referral api
         * */
        val fbqsid = AppPrefs.getString("fbqsid")
        val fgqgid = AppPrefs.getString("fgqgid")
        val packId = AppPrefs.getString("fb_pack_id")
        // Analytics only; it fires when any of the three ids is non-empty.
        if (!packId.isNullOrEmpty() || !fgqgid.isNullOrEmpty() || !fbqsid.isNullOrEmpty()) {
            val params: HashMap<String, Any?> = HashMap()
            params["packId"] = packId
            params["senderUserId"] = fbqsid
            params["groupId"] = fgqgid
            AnalyticsEvents.logEvent("referral api call", params)
        }
        if (packId!!.isNotEmpty()) {
            val packName = AppPrefs.getString("fbqgn")
            val deepLinkText = AppPrefs.getString("fbqgt")
            val convId = AppPrefs.getString("fb_conv_group_id")
            val senderUserId = AppPrefs.getString("fbqsid")
            val conversationFlowType = AppPrefs.getString("fb_conversation_flow_type")
            if (conversationFlowType == "giftConversation") {
                hitReferralAPi(
                    ReferralsJoined(
                        conversationFlowType,
                        senderUserId,
                        null,
                        fgqgid,
                        deepLinkText,
                        packName,
                        null,
                        convId,
                        null,
                        packId
                    )
                )
            } else {
                hitReferralAPi(
                    ReferralsJoined(
                        "conversation",
                        senderUserId,
                        null,
                        fgqgid,
                        deepLinkText,
                        packName,
                        null,
                        convId,
                        null,
                        packId
                    )
                )
            }
        } else if (fgqgid!!.isNotEmpty()) {
            val fbqgn = AppPrefs.getString("fbqgn")
            val deepLinkText = AppPrefs.getString("fbqgt")
            val hostUid = AppPrefs.getString("fbqhostid")
            hitReferralAPi(
                ReferralsJoined(
                    "group",
                    null,
                    null,
                    fgqgid,
                    deepLinkText,
                    fbqgn,
                    hostUid
                )
            )
        } else if (fbqsid!!.isNotEmpty()) {
            // The public invite uses the app deep link pref rather than the group text pref.
            val deepLinkText = AppPrefs.getString("pref_app_deep_link")
            hitReferralAPi(
                ReferralsJoined(
                    "public",
                    fbqsid,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    deepLinkText
                )
            )
        } else handleUserLogin()
    }

    /**
     * The referral call is fired and navigation continues at once, without waiting for its
     * response.
     */
    private fun hitReferralAPi(referralsJoined: ReferralsJoined) {
        viewModel.referralJoined(referralsJoined)
        handleUserLoginAfterInvite();
    }

    /**
     * Everyone who is not a first-time signup triggers a friends fetch, and observerGetFriendList
     * turns its result into openHomeView.
     */
    private fun handleUserLogin() {
        if (AppPrefs.getBoolean(
                "PREF_IS_FIRST_TIME_SIGNUP_USER",
                false
            )
        ) {
            LWMasterFragment.replaceFragment3(
                activity!!,
                R.id.container,
                TryFirstPromptFragment(),
                "TryFirstPromptFragment"
            )
            // Cleared after the navigation, so a later login on this device goes to the friends
            // fetch.
            AppPrefs.put(
                "PREF_IS_FIRST_TIME_SIGNUP_USER",
                false
            )
        } else {
            viewModel.fetchFriends(AppUtils.getCurrentUserId(), "friends")
        }
    }

    /**
     * Same routing as handleUserLogin, reached after a referral call.
     */
    private fun handleUserLoginAfterInvite() {
        if (AppPrefs.getBoolean(
                "PREF_IS_FIRST_TIME_SIGNUP_USER",
                false
            )
        ) {
            LWMasterFragment.replaceFragment3(
                activity!!,
                R.id.container,
                TryFirstPromptFragment(),
                "TryFirstPromptFragment"
            )
            AppPrefs.put(
                "PREF_IS_FIRST_TIME_SIGNUP_USER",
                false
            )
        } else {
            viewModel.fetchFriends(AppUtils.getCurrentUserId(), "friends")
        }
    }

    /**
     * Hides the keyboard, marks the loader as finished, starts HomeNewActivity and finishes this
     * activity.
     */
    private fun openHomeView() {
        context?.let {
            var view = requireView().findViewById(ViewIds.cl_root) as ConstraintLayout
            hideKeyboard(view , it);
        }

        viewModel.setLoaderState(
            LoaderState(
                LoaderStatus.SUCCESS
            )
        )
        val intent = Intent(activity, HomeNewActivity::class.java);
        // NEW_TASK with CLEAR_TASK starts home in a fresh task and removes this login activity and
        // anything under it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
        intent.putExtra("UpdateCleaverTapId", true);
        var data = intent.dataString;
        if (data != null && !data.isBlank()) {
            intent.data =
                Uri.parse(data);
        }
        startActivity(intent);
        activity?.finish();
    }
}
