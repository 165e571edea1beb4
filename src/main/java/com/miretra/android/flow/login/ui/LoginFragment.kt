/*
 * Runs the phone-number login screen: it checks the typed number as the user types, asks the
 * server for an OTP, and routes the verification result either to sign-up or to a finished login.
 * Each text edit, country change and proceed tap builds a "+<code><digits>" string through
 * mobileNumber, parses it with libphonenumber, and toggles the proceed button and tick icon. A
 * valid proceed stores the request in viewModel.phoneObj and starts the OTP call. otpObserver then
 * opens OtpVerifyFragment, and fragmentResultListener receives its result and, for new users, the
 * later name-entry result. Both results share one listener that switches on the request key.
 */
package com.miretra.android.flow.login.ui

import app.image.toJson2
import analytics.AnalyticsTracker
import analytics.Screen
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import app.analytics.events3.PhoneVerifiedEvent
import app.analytics.phone.CountryCodeChangedEvent
import app.analytics.phone.PhoneInputStartedEvent
import analytics5.OtpSentEvent as PhoneNumberSubmittedEvent
import app.analytics.phone.PhoneProceedFailedEvent
import app.analytics.profile.ProfileDetailsFields
import app.analytics4.LoginBackEvent
import app.binding.CountryCodeHolder
import app.binding.getDrawableCompat
import app.binding.setVisible
import app.binding.showToastShort
import app.common.hide
import app.common.hideKeyboard
import app.common.setSafeClickListener
import app.common.showKeyboard
import app.databinding3.PhoneEntryBinding
import app.dispatch.DebugLog
import app.model.CountryUtils
import app.onboarding2.LoginCompletedEvent
import app.onboarding2.SignupAttemptedEvent
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.common.api.GoogleApiClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hbb20.CountryCodePicker
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.SignUpRequest
import com.miretra.android.appdata.dto.response.GenerateOtpResponse
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.appdata.dto.response.UserRegisterModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.login.loginViaMobile.OtpVerifyFragment
import com.miretra.android.flow.login.vm.LoginViewModel
import com.miretra.android.flow.onboarding.ui.EnterNameFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment

class LoginFragment : BaseLoginFlowFragment<LoginViewModel, PhoneEntryBinding>() {

    /**
     * Set after the first tap on the phone field so the system phone-number hint picker is offered
     * at most once per fragment instance.
     */
    private var isPhoneHintShown = false
    /**
     * Set on the first text change so PhoneInputStartedEvent is tracked only once, not on every
     * keystroke.
     */
    private var isPhoneNumberTypingStarted = false
    /**
     * Holds the previous country calling code so CountryCodeChangedEvent can report old and new
     * values; starts at 0 until init reads the picker.
     */
    private var lastCountryCodeSelected = 0
    /**
     * Lazily fetches the shared libphonenumber instance on first use by any validation path.
     */
    private val phoneNumberUtils: PhoneNumberUtil by lazy {
        PhoneNumberUtil.getInstance()
    }

    /**
     * Resets both first-time-signup flags to false before anything else, then records the picker's
     * initial code. Reading the picker here needs the view to exist, because requireView throws
     * otherwise.
     */
    override fun init() {
        clearSignUpRelatedPrefs()
        viewModel.updateFillPathGuides()
        lastCountryCodeSelected = requireView().findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeAsInt
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<PhoneEntryBinding>(inflater, R.layout.login_fragment, container, false)

        setup(requireActivity(), LoginViewModel::class.java, binding)

        return binding.root
    }

    /**
     * Reports the attempt with only the device country and the current "+code+digits" string; the
     * other fields are left null.
     */
    override fun sendSignupAttemptedEvent() {
        SignupAttemptedEvent(
            null,
            null,
            CountryUtils.getCountry(requireContext()),
            null,
            mobileNumber
        ).track()
    }

    /**
     * Wires every view listener after the base observers. The three validation paths share one
     * rule: parse mobileNumber, and only a number libphonenumber calls valid enables proceed and
     * shows the tick.
     */
    override fun setUpObservers() {
        super.setUpObservers()
        addObserver<Pair<String, String>>(viewModel.errorOtpMessage, errorMessageObserer)
        addObserver<UserRegisterModel>(viewModel.userRegisterModel, userRegistrationObserver)
        requireView().findViewById<EditText>(R.id.et_phone_number).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            // Because mobileNumber starts with "+", libphonenumber takes the region from the
            // number itself. The ISO code passed alongside is only a fallback. Any parse failure,
            // such as empty text, is treated as invalid.
            override fun afterTextChanged(p0: Editable) {
                if (!isPhoneNumberTypingStarted) {
                    isPhoneNumberTypingStarted = true
                    PhoneInputStartedEvent().track()
                }
                try {
                    val phoneObj = phoneNumberUtils.parse(
                        mobileNumber,
                        CountryCodeHolder.countryIsoCode
                    )
                    if (phoneNumberUtils.isValidNumber(phoneObj)) {
                        requireView().findViewById<EditText>(R.id.et_phone_number).background =
                            context?.getDrawableCompat(R.drawable.rounded_corner_all_6dp_white_bg)
                        requireView().findViewById<ImageView>(R.id.iv_correct).setVisible()
                        updateProceedButton(true)
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_correct).hide()
                        updateProceedButton(false)
                    }

                } catch (e: Exception) {
                    updateProceedButton(false)
                    requireView().findViewById<ImageView>(R.id.iv_correct).hide()
                }
            }

        })

        // Re-validates on tap rather than trusting the button state. A valid number builds the
        // request and calls the OTP endpoint. An invalid one marks the field with the
        // selected-error background and shows a toast. The "proceed clicked" event fires in both
        // cases, but not when an exception is thrown.
        requireView().findViewById<TextView>(R.id.tv_proceed).setSafeClickListener {
            try {
                val phoneObj = phoneNumberUtils.parse(
                    mobileNumber,
                    CountryCodeHolder.countryIsoCode
                )
                if (phoneNumberUtils.isValidNumber(phoneObj)) {
                    registerVia = RegisterVia.PHONE_NUMBER
                    requireView().findViewById<ImageView>(R.id.iv_correct).setVisible()
                    requireView().findViewById<EditText>(R.id.et_phone_number).background = context?.let {
                        it.getDrawableCompat(R.drawable.rounded_corner_all_6dp_white_bg)
                    }

val countryCode = requireView().findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode

                    // toLong throws NumberFormatException on non-digit text, which lands in the
                    // catch below and tracks PhoneProceedFailedEvent. Leading zeros are lost in
                    // the Long, so "0770" becomes 770.
                    val data = SignUpRequest.Phone(
                        Integer.parseInt(countryCode),
                        requireView().findViewById<EditText>(R.id.et_phone_number).text.toString().toLong(),                        requireView().findViewById<EditText>(R.id.et_phone_number).text.toString()
                    )
                    hitGenerateOtpRequest(data)
                } else {
                    requireView().findViewById<EditText>(R.id.et_phone_number).background =
                        context?.getDrawableCompat(R.drawable.rounded_corner_white_selected_background)
                    requireView().findViewById<ImageView>(R.id.iv_correct).hide()
                    context?.showToastShort("Please check number")
                }
                val params = HashMap<String, Any>()
                params["phone"] = requireView().findViewById<EditText>(R.id.et_phone_number).text.toString()
                AnalyticsTracker.trackEvent("Phone number proceed clicked", params)

            } catch (e: Exception) {
                requireView().findViewById<ImageView>(R.id.iv_correct).hide()
                requireView().findViewById<EditText>(R.id.et_phone_number).background =
                    context?.getDrawableCompat(R.drawable.rounded_corner_white_selected_background)
                PhoneProceedFailedEvent().track()
                Log.e(TAG, ": ", e)
            }
        }

        // The event must read lastCountryCodeSelected before it is overwritten, or old and new
        // would be equal. Validity is checked again because the same digits can be valid for one
        // country and not another.
        requireView().findViewById<CountryCodePicker>(R.id.ccp).setOnCountryChangeListener {
            try {
                CountryCodeChangedEvent(
                    lastCountryCodeSelected,
                    requireView().findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeAsInt
                ).track()
                lastCountryCodeSelected = requireView().findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeAsInt

                val phoneObj = phoneNumberUtils.parse(
                    mobileNumber,
                    CountryCodeHolder.countryIsoCode
                )
                if (phoneNumberUtils.isValidNumber(phoneObj)) {
                    updateProceedButton(true)
                    requireView().findViewById<ImageView>(R.id.iv_correct).setVisible()
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_correct).hide()
                    updateProceedButton(false)
                }
            } catch (e: Exception) {
                // On failure only the log is written, so the button and tick keep whatever state
                // they had before the change.
                DebugLog.logException(e)
            }
        }

        // A tap on empty background dismisses the keyboard.
        requireView().findViewById<ConstraintLayout>(R.id.cl_root).setOnClickListener {
            context?.let {
                hideKeyboard(requireView().findViewById<ConstraintLayout>(R.id.cl_root), it)
            }
        }

        // Tracks the back event and hides the keyboard before finish(), so the keyboard is not
        // left open over the next screen.
        requireView().findViewById<ImageButton>(R.id.back_button).setSafeClickListener {
            LoginBackEvent(getScreenName()).track()
            context?.let {
                hideKeyboard(requireView().findViewById<ConstraintLayout>(R.id.cl_root), it)
            }
            finish()
        }

        requireView().findViewById<EditText>(R.id.et_phone_number).setSafeClickListener {
            if (!isPhoneHintShown) {
                requestHintMobile()
                isPhoneHintShown = true
            }
        }
        // Focuses the phone field and opens the keyboard as soon as the screen is set up.
        requireView().findViewById<EditText>(R.id.et_phone_number).isFocusableInTouchMode = true
        requireView().findViewById<EditText>(R.id.et_phone_number).requestFocus()
        context?.let {
            showKeyboard(requireView().findViewById<EditText>(R.id.et_phone_number), it)
        }
    }

    /**
     * Sets enabled and clickable together so taps are blocked while disabled. Alpha goes to 1.0
     * with the primary CTA tint when enabled, and to 0.5 with brown_grey when disabled.
     */
    fun updateProceedButton(enabled: Boolean) {
        val buttonV = requireView().findViewById<TextView>(R.id.tv_proceed)
        if (enabled) {
            buttonV.isEnabled = true
            buttonV.isClickable = true
            buttonV.alpha = 1.0f
            buttonV.backgroundTintList = ColorStateList.valueOf(buttonV.context.resources.getColor(R.color.colorPrimaryCta))
        } else {
            buttonV.isEnabled = false
            buttonV.isClickable = false
            buttonV.alpha = 0.5f
            buttonV.backgroundTintList = ColorStateList.valueOf(buttonV.context.resources.getColor(R.color.brown_grey))
        }
    }

    /**
     * Any value other than APPLE or GOOGLE, including PHONE_NUMBER set on a valid proceed, maps to
     * "phone".
     */
    private fun getLoginMethod(): String {
        return when (registerVia) {
            RegisterVia.APPLE -> "apple"
            RegisterVia.GOOGLE -> "google"
            else -> "phone"
        }
    }

    /**
     * Treats status code 0 as success. It saves the user and the onboarding flag, which defaults
     * to true when the server omits it, then calls onSignUpComplete. A success with a null result
     * does nothing. Any other code shows a generic error toast.
     */
    private val userRegistrationObserver = Observer<UserRegisterModel> { userRegisterModel ->
        if (userRegisterModel?.status?.code == 0) {
            userRegisterModel?.result?.let {
                Log.i("LoginFragment", "userRegistrationObserver :" + it.toJson2())
                AppPrefs.saveUserData(it)
                AppPrefs.put("IS_OB_COMPLETED", it.isOnboardingComplete ?: true)

                onSignUpComplete()
            }
        } else {
            Toast.makeText(context, getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED. Focus and the keyboard are restored whatever the result
     * code, including a cancel.
     */
    private val phoneHintLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        result ->
        result?.let {
            if (it.resultCode == Activity.RESULT_OK) {
                val credential = it?.data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
                try {
                    // The picked credential id is parsed into country code and national number.
                    // The text is posted to run after the current message, and the picker is
                    // switched to the parsed country. For example, "+447700900123" gives 44 and
                    // 7700900123.
                    val phone = phoneNumberUtils.parse(
                        credential?.id,
                        CountryCodeHolder.countryIsoCode
                    )
                    Handler().post {
                        requireView().findViewById<EditText>(R.id.et_phone_number).setText(phone.nationalNumber.toString())

                    }
                    requireView().findViewById<CountryCodePicker>(R.id.ccp).setCountryForPhoneCode(phone.countryCode)
                } catch (e: Exception) {
                    Log.e(TAG, ": ", e)
                }
            }
            requireView().findViewById<EditText>(R.id.et_phone_number).isFocusableInTouchMode = true
            requireView().findViewById<EditText>(R.id.et_phone_number).requestFocus()
            context?.let {
                Handler().post {
                    showKeyboard(requireView().findViewById<EditText>(R.id.et_phone_number), it)
                }
            }
        }
    }

    /**
     * Hides the keyboard before the null check, so it closes even on a cleared value. A null pair
     * returns early and skips the pref reset and Google logout below.
     */
    private val errorMessageObserer = Observer<Pair<String, String>> { pair ->
        context?.let {
            hideKeyboard(requireView().findViewById<ConstraintLayout>(R.id.cl_root), it)
        }
        if (pair == null) {
            return@Observer
        } else {
            // These two codes show a short toast and reset the LiveData to null, which calls this
            // observer again and returns early. Other codes show a long toast and keep their
            // value.
            if (pair.first == "E0020008" || pair.first == "E0020006") {
                Toast.makeText(context, pair.second ?: getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                viewModel.errorOtpMessage.setValue(null)
            } else {
                Toast.makeText(context, pair.second ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }

        // After any non-null error, both signup flags are cleared and a Google logout is
        // attempted.
        clearSignUpRelatedPrefs()
        tryLogoutFromGoogle()
    }
    /**
     * Stores the request in viewModel.phoneObj, because otpObserver reads it back later. It also
     * attaches otpObserver before firing the call. The server receives the code without "+" and
     * the raw field text.
     */
    private fun hitGenerateOtpRequest(data: SignUpRequest.Phone) {
        context?.let {
            hideKeyboard(requireView().findViewById<ConstraintLayout>(R.id.cl_root), it)
        }
        viewModel.phoneObj = data
        setLoaderNew(requireView().findViewById<ConstraintLayout>(R.id.cl_root))
        addObserver<GenerateOtpResponse>(viewModel.otpObserver, otpObserver)
        val countryCode = requireView().findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCode

        viewModel.makeGenerateOtpRequest(
            countryCode,
            requireView().findViewById<EditText>(R.id.et_phone_number).text.toString(),
        )
    }

    /**
     * Runs when an OTP response arrives. It tracks the submission, writes phoneObj.nationalNumber
     * back into the field, and opens OtpVerifyFragment with the request as JSON and the response's
     * messageId. If phoneObj is null, only the event is tracked.
     */
    private val otpObserver = Observer<GenerateOtpResponse> {
        val phoneObj = viewModel.phoneObj
        PhoneNumberSubmittedEvent(
            phoneObj?.nationalNumber.toString()
        ).track()
        if (phoneObj != null) {

            requireView().findViewById<EditText>(R.id.et_phone_number).setText(phoneObj.nationalNumber.toString())
            val verifyFragment = OtpVerifyFragment()
            verifyFragment.arguments = Bundle().apply {
                putString(
                    "arg_mobile_number",
                    (viewModel.phoneObj
                        ?.let { it.toJson2() })
                )
                putString("arg_msg_id", it.messageId)
            }
            LWMasterDialogFragment.addFragment(requireActivity(), R.id.homeViewPager, verifyFragment, true)
            // Listens on the parent manager under APP_OTP_REQ, tied to the view lifecycle so the
            // listener is dropped with the view.
            parentFragmentManager.setFragmentResultListener(
                APP_OTP_REQ,
                viewLifecycleOwner,
                fragmentResultListener,
            )
        }
    }

    /**
     * One listener serves both keys. APP_OTP_REQ carries a JSON SignInResultModel, and a blank or
     * missing string skips parsing. "enter_name_request" carries names, and missing names become
     * empty strings before signUpNewUser.
     */
    private val fragmentResultListener = FragmentResultListener { requestKey, result ->
        when (requestKey) {
            APP_OTP_REQ -> {
                val str = result.getString("arg_otp_verification_response") ?: ""
                if (str.isNotBlank()) {
                    // should we assume signInResultModel never null if str is not blank
                    Gson().fromJson<SignInResultModel>(
                        str, object : TypeToken<SignInResultModel>() {}.type,
                    )?.let { otpResponse ->
                        handleOtpVerificationResponse(otpResponse)
                    }
                }
            }

            "enter_name_request" -> {
                val firstName = result.getString("fName") ?: ""
                val lastName = result.getString("lName") ?: ""
                signUpNewUser(firstName, lastName)
            }
        }
    }

    /**
     * Saves the login method before branching. registrationRequired == true opens name entry.
     * Anything else, including null, completes login only when userId is non-null, so null
     * registrationRequired with null userId stops after the pref write.
     */
    private fun handleOtpVerificationResponse(signInResultModel: SignInResultModel) {
        Log.i(TAG, "handleOtpVerificationResponse: SignInResultModel" + signInResultModel.toJson2())

        // PhoneVerifiedEvent gets the negation, so it reports true for an existing user. No event
        // is sent when the flag is null.
        signInResultModel.registrationRequired?.let {
            PhoneVerifiedEvent(
                !it,
            ).track()
        }
        AppPrefs.put("PREF_LOGIN_METHOD", getLoginMethod())
        if (signInResultModel.registrationRequired == true) {
            /**
             * Case 1 : user seems to be a first Time User , there is only phone number info authenticated
             */
            signInResultModel.phone?.let {
                AppPrefs.put("MOBILE_NO", it.nationalNumber)
            }
            signInResultModel.phone?.let {
                AppPrefs.put("COUNTRY_CODE", it.countryCode)
            }

            // Marks both first-time flags true before name entry, so later screens can tell a
            // fresh signup apart.
            updatePrefForFirstTimeUser()
            val fragment = EnterNameFragment()
            fragment.arguments = Bundle().apply {
                putString("from", "login_done")
            }
            LWMasterDialogFragment.addFragment(requireActivity(), R.id.homeViewPager, fragment, true)
            // The name result comes back through the same fragmentResultListener under
            // "enter_name_request", which then calls signUpNewUser.
            parentFragmentManager.setFragmentResultListener(
                "enter_name_request",
                viewLifecycleOwner,
                fragmentResultListener,
            )
        } else {
            if (signInResultModel.userId != null) {
                /**
                 * Case 2 :  user seems to be a Old Time User , there is only user details authenticated
                 */
                Log.i("LoginFragment", "OTP verfication success :" + signInResultModel.toJson2())

                // Persists the user and onboarding state, sends profile and login analytics, then
                // clears the first-time flag before handing the welcome message, or "" if absent,
                // to onLoginComplete.
                AppPrefs.saveUserData(signInResultModel)
                AppPrefs.put("IS_OB_COMPLETED", signInResultModel.isOnboardingComplete ?: true)

                // setting the identify params
                ProfileDetailsFields().sendProperties()

                // sending event after login Completed
                LoginCompletedEvent(LoginCompletedEvent.LoginMethod.PHONE).track()

                AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER", false)
                onLoginComplete(signInResultModel.welcomeMessage ?: "")

                signInResultModel.reminderTime?.let {
                }
            }
        }
    }

    /**
     * Joins the picker's code with plus and the field text with no separator, so "+44" and
     * "7700900123" give "+447700900123". Empty text yields just the code, which fails parsing.
     */
    val mobileNumber: String
        get() {
            val countryCodeC = requireView().findViewById<CountryCodePicker>(R.id.ccp).selectedCountryCodeWithPlus
            val phoneNumber = requireView().findViewById<EditText>(R.id.et_phone_number).text
            return "$countryCodeC$phoneNumber"
        }

    /**
     * Reads the root layout on each access; assignments are ignored.
     */
    override var rootView: ViewGroup?
        get() = requireView().findViewById<ConstraintLayout>(R.id.cl_root)
        set(value) {}

    override fun getScreenName(): Screen = Screen.ONBOARDING_LOGIN

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tracks the back event, then returns false.
     */
    override fun popBackStack(): Boolean {
        LoginBackEvent(getScreenName()).track()
        return false
    }

    /**
     * Builds a phone-only hint request with a cancel button and launches the Credentials API
     * picker through phoneHintLauncher. A missing handler activity or any other failure is only
     * logged, so the field just stays empty.
     */
    private fun requestHintMobile() {
        val hintPickerConfig = CredentialPickerConfig.Builder()
            .setShowCancelButton(true)
            .build()

        val hintRequest = HintRequest.Builder()
            .setHintPickerConfig(hintPickerConfig)
            .setPhoneNumberIdentifierSupported(true)
            .build()

        val mGoogleApiClient = GoogleApiClient.Builder(requireContext())
            .addApi(Auth.CREDENTIALS_API)
            .build()

        val intent = Auth.CredentialsApi.getHintPickerIntent(
            mGoogleApiClient,
            hintRequest,
        )
        try {
            val intentSender = IntentSenderRequest.Builder(intent.intentSender).build()
            phoneHintLauncher.launch(intentSender)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "ActivityNotFoundException : ", e)
        } catch (e: Exception) {
            Log.e(TAG, "requestHintMobile Exception: ", e)
        }
    }

    // Updates preferences for New User
    private fun updatePrefForFirstTimeUser() {
        AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER", true)
        AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER_PERMISSION", true)
    }

    /**
     * Called from init and after every non-null OTP error, so a stale first-time state never
     * survives a restart of this screen or a failed attempt.
     */
    fun clearSignUpRelatedPrefs() {
        AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER", false)
        AppPrefs.put("PREF_IS_FIRST_TIME_SIGNUP_USER_PERMISSION", false)
    }

    companion object {
        /**
         * Shared by the listener registration and the when branch; a result posted under any other
         * key does not reach this fragment.
         */
        const val APP_OTP_REQ = "otp_request"
    }
}
