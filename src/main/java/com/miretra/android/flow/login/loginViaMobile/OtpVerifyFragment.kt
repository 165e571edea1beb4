/*
 * Runs the phone-number one-time-code dialog: it reads the phone and message ID from its
 * arguments, builds six single-character input boxes, starts SMS retrieval and a resend countdown,
 * and registers itself to receive codes read from SMS. Each keystroke goes through OtpTextWatcher,
 * which moves focus and, after an 80 ms debounce on a Timer thread, calls checkPinComplete; that
 * enables the verify button and submits a completed code automatically. Verification and resend go
 * through OtpViewModel. The success observer hands the JSON response to the parent under the
 * fragment result key "otp_request" and dismisses. The error observer shows a toast and marks the
 * boxes red. A resend restarts the countdown at 60 seconds.
 */
package com.miretra.android.flow.login.loginViaMobile

import app.binding.runOnMainThread
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.SignUpRequest
import com.miretra.android.appdata.dto.request.VerifyOtpRequest
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.login.vm.OtpViewModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.common.SafeClickListener2
import app.common.hide
import app.common.hideKeyboard
import app.common.setSafeClickHandler
import app.databinding3.ClubDetailBinding
import analytics5.ResendOtpClickedEvent as OtpResendEvent
import org.koin.android.ext.android.inject
import sms.PinReceivedListener
import app.perf.trace.TraceName
import app.perf.trace.TraceRegistry
import tracking.BackPressEvent
import app.analytics4.LoginBackEvent
import app.binding.AppUtils
import app.binding.CountryCodeHolder
import app.common.show
import app.binding.showKeyboard
import app.binding.toJsonString
import java.util.Timer
import java.util.TimerTask

/**
 * Gets button clicks through onSafeClick, SMS codes through onPINReceived, and delete-key presses
 * in the boxes through onKey.
 */
class OtpVerifyFragment : LWBaseDialogFragment<OtpViewModel, ClubDetailBinding>(),
    SafeClickListener2, PinReceivedListener,
    View.OnKeyListener {

    /**
     * Set in onCreateView from the JSON argument; lateinit, so any read before onCreateView has
     * run throws.
     */
    private lateinit var phoneObj: SignUpRequest.Phone
    /**
     * Sent with every verify and resend request so the server can match the code to the message it
     * sent.
     */
    private lateinit var messageID: String
    private val phoneNumberUtils by lazy { PhoneNumberUtil.getInstance() }
    /**
     * Countdown lengths in milliseconds: 30 s before the first resend is allowed, 60 s after each
     * resend.
     */
    private val firstOtpTimer = 30000L
    private val nextOtpTimer = 60000L
    /**
     * Allows at most one automatic submit per fill: checkPinComplete clears it when it submits,
     * and fillOtp sets it again for a code read from SMS.
     */
    private var mIsAutoVerifyOtp = true
    private val firebaseTraceUsecase: TraceRegistry by inject()
    /**
     * Holds the single live countdown; startCountDownTime cancels the previous one before
     * replacing it.
     */
    private var countDown: CountDownTimer? = null



    override fun getScreenName(): Screen = Screen.ONBOARDING_OTP

    /**
     * The six boxes in digit order; the otp getter, fillOtp and the focus logic all depend on this
     * index order.
     */
    val editTextList: MutableList<EditText> = arrayListOf()
    /**
     * Debounce timer shared by every OtpTextWatcher, so only the most recent keystroke schedules a
     * completeness check.
     */
    var mOtpVerifyTimer: Timer? = null

    /**
     * Resend starts disabled and only becomes enabled when the first 30 s countdown finishes or a
     * resend succeeds.
     */
    override fun init() {
        initOtpView()
        startSmsRetrialClient()
        startCountDownTime(firstOtpTimer)
        updateResendButton(false)
        SmsBroadcastReceiver.setSmsManager(this@OtpVerifyFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ClubDetailBinding = DataBindingUtil.inflate(
            inflater, R.layout.verify_otp_fragment, container, false
        )
        // The phone argument must be JSON that Gson can turn into SignUpRequest.Phone; if it is
        // missing or does not parse, a RuntimeException ends view creation.
        arguments?.getString("arg_mobile_number")?.let {
            (Gson().fromJson(it, PhoneTypeToken().type) as? SignUpRequest.Phone)?.let { phone ->
                phoneObj = phone
            } ?: run {
                throw RuntimeException("Mobile number is required")
            }
        } ?: run {
            throw RuntimeException("Mobile number is required")
        }
        // A missing message ID fails the same way, so callers must always pass both arguments.
        arguments?.getString("arg_msg_id")?.let {
            messageID = it
        } ?: run {
            throw RuntimeException("Message ID is required")
        }
        // binding variable holding the formatted phone number
        binding.setVariable(
            97,
            this.getFormattedPhoneNumber(
                phoneObj.countryCode,
                phoneObj.nationalNumber
            )
        )
        setup(this, OtpViewModel::class.java, binding)
        return binding.root
    }

    /**
     * Joins the parts into "+<code><number>" and formats it in international style with
     * CountryCodeHolder.countryIsoCode as the region hint. If parsing fails, it falls back to the
     * raw parts with two spaces: code 91 and number 9876543210 give "+91  9876543210". Because the
     * number is a Long, any leading zeros are already gone.
     */
    private fun getFormattedPhoneNumber(code: Int, number: Long): String {
        try {
            return phoneNumberUtils.format(
                phoneNumberUtils.parse(
                    "+" + code.toString() + number.toString(),
                    CountryCodeHolder.countryIsoCode
                ),
                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: Exception) {
            return "+" + code.toString() + "  " + number.toString()
        }

    }


    /**
     * Balances the SmsBroadcastReceiver.setSmsManager call made in init.
     */
    override fun onDestroy() {
        super.onDestroy()
        SmsBroadcastReceiver.unregister()
    }


    /**
     * The pair holds an error code and an optional message. A null pair is ignored, which lets the
     * observer clear the value to null without reacting to its own reset.
     */
    @SuppressLint("NullSafeMutableLiveData")
    private val errorMessageObserer = Observer<Pair<String, String?>> { pair ->
        pair ?: return@Observer
        // stop omptrace
        firebaseTraceUsecase.stopTrace(TraceName.OTP_LATENCY)
        context?.let {
            (view?.findViewById<ConstraintLayout>(R.id.cl_root_otp))?.let { layout ->
                hideKeyboard(layout, it)
            }
        }
        // For every code except these two, the dialog stays open so the user can correct the code.
        // Both branches toast the server message, or a generic one if there is none.
        if (pair.first != "E0020008" && pair.first != "E0020006") {
            Toast.makeText(
                context,
                pair.second ?: getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                context,
                pair.second ?: getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
            // LiveData replays its last value to new observers, so clearing it keeps a later
            // observer from seeing this error again before the dialog closes.
            viewModel.errorOtpMessage.value = null
            dismiss()
        }
        // The invalid-code label and red borders stay until the user types again, which
        // afterTextChanged clears.
        view?.findViewById<TextView>(R.id.tv_invalid_code)?.show()
        updateEditTextBackground(true)
    }

    /**
     * Runs when a resend succeeds; it re-disables resend and starts the 60 s countdown, but only
     * while the fragment still has a context.
     */
    private val resendOtpObserver = Observer<Unit> {
        context?.let {
            restartTimer()
        }
    }

    /**
     * Stops the latency trace started in verifyOtp, packs the response as JSON plus an optional
     * welcome message, and hands it to the parent fragment manager under "otp_request" before
     * dismissing.
     */
    private val otpVerificationObserver = Observer<SignInResultModel> { signInResultModel ->
        // stop omptrace
        firebaseTraceUsecase.stopTrace(TraceName.OTP_LATENCY)
        context?.let {
            (view?.findViewById<ConstraintLayout>(R.id.cl_root_otp))?.let { layout ->
                hideKeyboard(layout, it)
            }
        }
        val bundle = Bundle()
        bundle.putString("arg_otp_verification_response", signInResultModel.toJsonString())
        signInResultModel.welcomeMessage?.let {
            bundle.putString("welcome_message", it)
        }
        parentFragmentManager.setFragmentResult("otp_request", bundle)
        dismiss()
    }

    private fun cancelCountTimer() {
        updateResendButton(true)
        countDown?.cancel()
        (view?.findViewById<TextView>(R.id.tv_timer))?.hide()
    }

    /**
     * True enables the button with the primary tint; false disables it and greys it out.
     */
    private fun updateVerifyButton(enableVerifyButton: Boolean) {
        (view?.findViewById<TextView>(R.id.tv_verify))?.let { verifyBtn ->
            if (enableVerifyButton) {
                verifyBtn.isEnabled = true
                verifyBtn.isClickable = true
                verifyBtn.backgroundTintList = ColorStateList.valueOf(
                    requireContext().resources.getColor(R.color.colorPrimaryCta)
                )
            } else {
                verifyBtn.isEnabled = false
                verifyBtn.isClickable = false
                verifyBtn.backgroundTintList = ColorStateList.valueOf(
                    requireContext().resources.getColor(R.color.brown_grey)
                )
            }
        }
    }

    /**
     * Called on the debounce Timer's background thread. It reads the box texts there, then
     * switches to the main thread for the button update and submit. The code is complete only when
     * no box is blank. Typing a full code manually therefore also auto-submits once, and tv_verify
     * stays available for later attempts.
     */
    fun checkPinComplete() {
        var otpComplete = true
        editTextList.forEach { editText ->
            if (editText.text.isBlank()) {
                otpComplete = false
            }
        }
        runOnMainThread {
            updateVerifyButton(otpComplete)
            if (otpComplete && mIsAutoVerifyOtp) {
                mIsAutoVerifyOtp = false
                verifyOtp(otp)
            }
        }
    }

    /**
     * Creates the six boxes inside ll_otp. Focusing the first box and showing the keyboard is
     * posted to the main Handler so it runs after the current pass, when the new view can take
     * focus.
     */
    private fun initOtpView() {
        for (i in 0..5) {
            val editText = EditText((view?.findViewById<ConstraintLayout>(R.id.cl_root_otp))?.context)
            (view?.findViewById<LinearLayout>(R.id.ll_otp))?.addView(editText)
            editText.id = View.generateViewId()
            editText.setStylePropertyOnOTPEditText()
            if (i == 0) {
                context?.let {
                    Handler().post {
                        editText.requestFocus()
                        showKeyboard(editText, it)
                    }
                }
            }
            editText.addTextChangedListener(OtpTextWatcher(editText))
            editTextList.add(editText)
        }
        editTextList.forEach { editText ->
            (editText.layoutParams as LinearLayout.LayoutParams).apply {
                weight = 1F
                height = AppUtils.dpToPxScaled(56)
                width = AppUtils.dpToPxScaled(44)
                setMargins(
                    AppUtils.dpToPxScaled(7),
                    0,
                    AppUtils.dpToPxScaled(7),
                    0
                )
                editText.layoutParams = this
            }
        }
        (view?.findViewById<LinearLayout>(R.id.ll_otp))?.gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun restartTimer() {
        updateResendButton(false)
        startCountDownTime(nextOtpTimer)
    }


    /**
     * LengthFilter(2) lets a second character through so afterTextChanged can keep only the newly
     * typed one: a box holding "4" that receives "7" becomes "47" and is reset to "7".
     */
    private fun EditText.setStylePropertyOnOTPEditText(): EditText {
        this.background =
            context.getDrawable(com.miretra.android.R.drawable.rounded_corner_all_6dp_white_bg)
        this.maxWidth = AppUtils.dpToPxScaled(44)
        this.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_regular)
        this.setTextColor(requireContext().resources.getColor(R.color.black))
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        this.gravity = Gravity.CENTER
        this.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2))
        this.inputType = InputType.TYPE_CLASS_PHONE
        this.setOnKeyListener(this@OtpVerifyFragment)
        return this
    }

    /**
     * Ticks every second, showing whole seconds left, so 45000 ms left shows "00:45". The isAdded
     * checks guard ticks that arrive after the fragment is detached.
     */
    private fun startCountDownTime(timerValue: Long) {
        countDown?.cancel()
        view?.findViewById<TextView>(R.id.tv_timer)?.show()
        countDown = object : CountDownTimer(timerValue, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (isAdded) {
                    (view?.findViewById<TextView>(R.id.tv_timer))?.text = String.format("00:%02d", millisUntilFinished / 1000)
                }
            }

            // When the countdown runs out, the timer text becomes the did-not-receive message and
            // resend is enabled.
            override fun onFinish() {
                if (isAdded) {
                    (view?.findViewById<TextView>(R.id.tv_timer))?.text = getString(R.string.didnt_receive_the_code)
                    updateResendButton(true)
                }
            }
        }.start()
    }

    /**
     * Starts the Play services SMS Retriever so a matching incoming SMS can be delivered for
     * onPINReceived.
     */
    private fun startSmsRetrialClient() {
        val client = SmsRetriever.getClient(requireContext())
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { aVoid: Void? -> }
        task.addOnFailureListener { e: Exception? -> }
    }

    private fun updateEditTextBackground(isError: Boolean) {
        editTextList.forEach { editText ->
            if (isError) {
                editText.background =
                    context?.getDrawable(R.drawable.rounded_corner_white_bg_red_strock_6dp)
            } else {
                editText.background =
                    context?.getDrawable(R.drawable.rounded_corner_all_6dp_white_bg)
            }
        }
    }

    /**
     * The parameter means "enable"; the method does nothing when there is no view yet.
     */
    fun updateResendButton(isResending: Boolean) {
        val resendTextView = view?.findViewById<TextView>(R.id.tv_resend) ?: return
        if (isResending) {
            resendTextView.isEnabled = true
            resendTextView.isClickable = true
            resendTextView.alpha = 1F
        } else {
            resendTextView.isClickable = false
            resendTextView.isEnabled = false
            resendTextView.alpha = 0.4F
        }
    }

    /**
     * Input that is not all digits only shows the invalid-code label and sends no request.
     * Otherwise it shows the loader, starts the latency trace that the success and error observers
     * stop, and attaches the success observer.
     */
    private fun verifyOtp(otp: String) {
        if (TextUtils.isDigitsOnly(otp)) {
            setLoader((view?.findViewById<ConstraintLayout>(R.id.cl_root_otp)))
            // start otp trace
            firebaseTraceUsecase.startTrace(TraceName.OTP_LATENCY)
            viewModel.verifyOtp(VerifyOtpRequest(messageID, otp))
            view?.let {
                otpVerificationObserver.let {
                    addObserver(viewModel.verifyOtpObserver, it)
                }
            }
        } else {
            (view?.findViewById<TextView>(R.id.tv_invalid_code))?.show()
        }
    }

    /**
     * Writes each character of the code into the box at the same index. Each setText runs the
     * watcher, so the last write schedules the debounced check that auto-submits.
     */
    private fun fillOtp(otp: String) {
        mIsAutoVerifyOtp = true
        otp.toList().forEachIndexed { idx, c ->
            editTextList[idx].setText(c.toString())
        }
    }

    /**
     * Concatenates the boxes in order; blank boxes add nothing, so a partial entry gives a shorter
     * string.
     */
    private val otp
        get() = editTextList.fold("", { result, editText -> result + editText.text })

    override fun onPINReceived(pin: String) {
        fillOtp(pin)
    }

    /**
     * Only logs back-press analytics, then returns false.
     */
    override fun popBackStack(): Boolean {
        BackPressEvent().track()
        LoginBackEvent(getScreenName()).track()
        return false
    }

    /**
     * Cancels the countdown and hides the keyboard before super, while the view and its root
     * layout can still be found.
     */
    override fun onDestroyView() {
        countDown?.cancel()
        context?.let {
            (view?.findViewById<ConstraintLayout>(R.id.cl_root_otp))?.let { layout ->
                hideKeyboard(layout, it)
            }
        }
        super.onDestroyView()
    }

    override fun onSafeClick(v: View?) {
        when (v?.id) {
            R.id.iv_edit_number -> {
                AnalyticsTracker.trackEvent(AnalyticsEvent.PHONE_NUMBER_EDIT_CLICKED.title, HashMap())
                LWMasterDialogFragment.popBackStack(activity?.supportFragmentManager)
            }
            R.id.tv_resend -> {
                // Analytics gets only the national number; the request gets the country code and
                // numberString separately.
                val phoneNumber = phoneObj.nationalNumber.toString()
                OtpResendEvent(phoneNumber).track()
                setLoader((view?.findViewById<ConstraintLayout>(R.id.cl_root_otp)))
                (view?.findViewById<TextView>(R.id.tv_invalid_code))?.visibility = View.GONE
                viewModel.resendOtp(messageID, phoneObj.countryCode.toString(), phoneObj.numberString)
                addObserver(viewModel.otpObserver, resendOtpObserver)
            }
            R.id.tv_verify -> {
                verifyOtp(otp)
            }
        }
    }

    /**
     * Only the error observer is added here; the success and resend observers are added when their
     * requests are made.
     */
    override fun setUpObservers() {
        addObserver(viewModel.errorOtpMessage, errorMessageObserer)
        view?.findViewById<ImageView>(R.id.iv_edit_number)?.let {
            it.setSafeClickHandler(this)
        }
        view?.findViewById<TextView>(R.id.tv_resend)
            ?.setSafeClickHandler(this)
        view?.findViewById<TextView>(R.id.tv_verify)
            ?.setSafeClickHandler(this)
    }


    inner class OtpTextWatcher(private val editView: View) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
        /**
         * A change that inserts no characters (a clear or deletion) moves focus to the box before
         * this one, but only when that box's index is above zero.
         */
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            if (i2 == 0) {
                val idx = editTextList.indexOf(editView as EditText) - 1
                if (idx > 0) {
                    editTextList[idx].requestFocus()
                }
            }
        }

        /**
         * Returning on empty text keeps a cleared box from advancing focus or scheduling a check.
         * The two-character case returns after setText because that call runs this watcher again
         * with one character, and that second pass does the focus move and debounce.
         */
        override fun afterTextChanged(editable: Editable?) {
            val text = editable.toString()
            if (text.isEmpty()) {
                return
            }
            if (text.length >= 2) {
                (editView as EditText).setText(text[1].toString())
                editView?.setSelection(editView.text.length)
                return
            }
            // After one character, focus jumps to the next blank box to the right; later filled
            // boxes are skipped.
            editTextList.forEachIndexed { index, editText ->
                if (editText == editView && text.length == 1) {
                    for (i in index + 1..5) {
                        if (editTextList[i].text.isBlank()) {
                            editTextList[i].requestFocus()
                            break
                        }
                    }
                }
            }
            // hide error messge and remove red background around edittext
            (view?.findViewById<TextView>(R.id.tv_invalid_code))?.let {
                it.hide()
                updateEditTextBackground(false)
            }
            // Wait for 80 millis so that any further number change will not trigger unnessesarily
            setUpOtpVerifyTimer()
        }
        /**
         * Cancelling the previous timer means a burst of changes, such as six boxes filled from
         * SMS, leads to one check 80 ms after the last change.
         */
        private fun setUpOtpVerifyTimer() {
            mOtpVerifyTimer?.cancel()
            mOtpVerifyTimer = null
            mOtpVerifyTimer = Timer()
            mOtpVerifyTimer?.schedule(OtpPinCheckTask(), 80)
        }

        /**
         * Captures the timer that scheduled it, because the field is assigned before this task is
         * built. After running, it stops that timer's thread. On the main thread it clears the
         * field only if no newer timer has replaced it.
         */
        private inner class OtpPinCheckTask : TimerTask() {
            private val timer = mOtpVerifyTimer
            override fun run() {
                checkPinComplete()
                timer?.cancel()
                runOnMainThread {
                    if (mOtpVerifyTimer === timer) mOtpVerifyTimer = null
                }
            }
        }
    }

    /**
     * Delete pressed in an empty box moves focus to the previous box with the cursor at its end.
     * Returning false leaves the key event unconsumed, so normal deletion still happens.
     */
    override fun onKey(p0: View?, keyCode: Int, p2: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            editTextList.forEachIndexed { index, editText ->
                if (editText == p0) {
                    val text = editText.text
                    if (text.isEmpty()) {
                        val prevIndex = index - 1
                        if (prevIndex > -1) {
                            editTextList[prevIndex].apply {
                                requestFocus()
                                setSelection(this.text.length)
                            }
                        }
                    }
                }
            }
        }
        return false
    }
    /**
     * Gives Gson the concrete type to parse the phone argument into.
     */
    class PhoneTypeToken : TypeToken<SignUpRequest.Phone>()
}
