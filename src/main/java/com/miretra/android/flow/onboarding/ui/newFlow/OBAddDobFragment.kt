/*
 * Collects a user's date of birth and gender during onboarding, inside a full-screen, frameless
 * dialog-styled fragment. The date arrives either typed into three fields (month, day and year,
 * held in that order in editTextList) or from a Material date picker, which fills the same fields
 * through parseDob. Typing is debounced by a short timer that turns the form red while it is
 * incomplete. Hiding the keyboard runs validateFilledDob(false), which can only re-enable the next
 * button; tapping the button runs validateFilledDob(true), which computes the age, stores the date
 * in the view model and asks for confirmation. A confirmed age under MIN_AGE_REQUIRED ends in a
 * logout dialog, while any other age completes the step; gender comes from a bottom sheet, and the
 * next button turns on only when both a gender and a filled date exist.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import app.binding.runOnMainThread
import analytics.Screen
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.analytics6.AgeAndGenderNextClickedEvent
import app.analytics6.DateOfBirthAddedEvent
import app.analytics6.DateOfBirthClickedEvent
import app.analytics6.GenderAddedEvent
import app.analytics6.GenderClickedEvent
import app.common.hideKeyboard
import app.common.setSafeClickListener
import app.databinding3.EditFormBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.miretra.android.R
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.onboarding.ui.dialog.ConfirmDobDialog
import com.miretra.android.flow.onboarding.ui.dialog.GenderBottomSheetDialog
import com.miretra.android.flow.onboarding.ui.dialog.InvalidDobDialog
import com.miretra.android.flow.onboarding.ui.vm.OBFlowViewModel
import com.miretra.android.lwcommonui.model.userPreference.GenderSelectionOptionModel
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone

class OBAddDobFragment : BaseOBFlowFragment<OBFlowViewModel, EditFormBinding>() {

    override fun getScreenName() = Screen.ONBOARDING_AGE_AND_GENDER

    /**
     * Whole years old, set by parseDob and read by the confirmation dialog and the minimum-age
     * check.
     */
    private var age = 0
    /**
     * Makes typing fire DateOfBirthClickedEvent only once per fragment instance; the date picker
     * tracks the same event every time it opens.
     */
    private var isDobClickedEventFired = false
    private var keyBoardListener: Unregistrar? = null
    /**
     * Pending debounce timer from the last keystroke; it is replaced on each new keystroke and
     * cleared when it fires.
     */
    private var mDobVerifyTimer: Timer? = null
    /**
     * Selection handed back to the date picker and used as its open month. After a picker choice
     * it holds the picker's UTC value, while parseDob writes a local-time value into it.
     */
    private var preSelectedDate: Long? = null
    /**
     * Gender options read from device preferences; while the list is empty, the gender controls do
     * nothing.
     */
    private var list = listOf<GenderSelectionOptionModel>()
    /**
     * Last date formatted as MM/dd/yyyy, sent with the next-click analytics event.
     */
    private var preSelectedDob = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<EditFormBinding>(
            inflater,
            R.layout.fragment_ob_add_dob_gender,
            container,
            false
        )

        setup(requireActivity(), OBFlowViewModel::class.java, binding)
        setOnClickListener()
        return binding.root
    }

    private fun setOnClickListener() {
        // headerText acts as the next button: updateButton drives its enabled state, and a tap
        // runs the full validation that leads to the confirmation dialog.
        binding.headerText.setOnClickListener {
            validateFilledDob(true)
        }
        binding.secondIcon.setSafeClickListener {
            showDatePickerDialog()
        }
        binding.firstIcon.setSafeClickListener {
            if (list.isNotEmpty()) {
                showSelectGenderDialog()
            }
        }
        binding.labelSix.setSafeClickListener {
            if (list.isNotEmpty()) {
                showSelectGenderDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Current onboarding step, or 0 when it is not yet set, shown against the seven status
        // views of the step bar.
        val stepCount = onBoardingManager.currentStep.value ?: 0
        view.findViewById<View>(R.id.lt_steps).apply {
            showStatus(
                stepCount,
                findViewById<View>(R.id.status1),
                findViewById<View>(R.id.status2),
                findViewById<View>(R.id.status3),
                findViewById<View>(R.id.status4),
                findViewById<View>(R.id.status5),
                findViewById<View>(R.id.status6),
                findViewById<View>(R.id.status7),
            )
        }
        list = DevicePref.getGenderSelectionOptions()
        GenderBottomSheetDialog.setPreSelectedPos(-1)
        // addTextWatcher fills editTextList, which every validation reads by index, so it has to
        // run before any input or keyboard event.
        addTextWatcher()
        addKeyboardVisibilityListener()
    }

    companion object {
        const val MIN_AGE_REQUIRED = 18
        const val DATE_PICKER_REQUEST = "date_picker_request"
    }

    /**
     * Only the hide event (false) is acted on, and it runs the quiet validation that can enable
     * the next button without opening the confirm dialog.
     */
    private fun addKeyboardVisibilityListener() {
        activity?.let {
            keyBoardListener = KeyboardVisibilityEvent.registerEventListener(it) {
                if (!it) {
                    validateFilledDob(false)
                }
            }
        }
    }
    /**
     * Called from onDestroy so that the activity-scoped listener does not outlive the fragment.
     */
    private fun removeKeyboardVisibilityListener() {
        keyBoardListener?.unregister()
    }


    /**
     * updateDateLabel relies on the month, day and year order of this pattern when it splits the
     * formatted result.
     */
    private val dateFormat = "MM/dd/yyyy"
    /**
     * Turns a date in millis into the age, the formatted string and the three filled fields. With
     * showUpdatePopUp true (the next-button path), it also stores the date and age in the view
     * model and opens the confirmation; the picker path passes false, so only the fields change.
     * Locale.ENGLISH keeps the digits ASCII for the '/' split, so a local time on 7 March 1995
     * becomes "03/07/1995" and then "03", "07", "1995".
     */
    private fun parseDob(dateInMillis: Long, showUpdatePopUp: Boolean) {
        preSelectedDate = dateInMillis
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = dateInMillis
        val dobDate = SimpleDateFormat(dateFormat, Locale.ENGLISH).format(dateInMillis)

        dobDate?.let { date ->
            if (date.isNotBlank()) {
                preSelectedDob = date
                // Whole years between the birth date and now, minus one when this year's birthday
                // (by month and day) has not come yet. Born 1990-12-20, checked 2024-06-01: 2024 -
                // 1990 = 34, and June 1 is before December 20, so age is 33.
                age = Calendar.getInstance().get(Calendar.YEAR) - calendar.get (Calendar.YEAR)
                val cal3 = Calendar.getInstance()
                if (cal3.get(Calendar.MONTH) < calendar.get(Calendar.MONTH) ||
                    (cal3.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                        cal3.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH))) {
                    age--
                }

                DateOfBirthAddedEvent(date, getScreenName()).track()
                val dateArray = date.split('/')
                if (dateArray.size < 2) {
                    return
                }
                updateDateLabel(dateArray)
                if (showUpdatePopUp) {
                    viewModel.setUserDob(date, date, age.toString())
                    showConfirmDobDialog()
                }
            }
        }
    }

    /**
     * Opens the Material picker, limited by getDateConstraints and preselected with the last
     * choice or with today.
     */
    private fun showDatePickerDialog() {
        context?.let {
            binding.root.findViewById<ConstraintLayout>(R.id.cl_root)?.let { view ->
                hideKeyboard(view, it)
            }
        }

        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText("Select date of birth")
        builder.setTheme(R.style.Base_Theme_DatePicker)
        builder.setCalendarConstraints(getDateConstraints())
        builder.setSelection(preSelectedDate ?: MaterialDatePicker.todayInUtcMilliseconds())
        val materialDatePicker = builder.build()
        materialDatePicker.addOnPositiveButtonClickListener {
            it?.let {
                // The picker returns UTC midnight of the chosen day. Reading year, month and day
                // in UTC and setting them on a cleared local calendar gives local midnight of the
                // same calendar date, so zones west of UTC do not format the date as the day
                // before.
                val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                utcCal.timeInMillis = it
                val localCal = Calendar.getInstance()
                localCal.clear()
                localCal.set(utcCal.get(Calendar.YEAR), utcCal.get(Calendar.MONTH), utcCal.get(Calendar.DAY_OF_MONTH))
                parseDob(localCal.timeInMillis, false)
                // Overwrites the local value that parseDob just stored, because the picker's
                // selection is given in UTC millis.
                preSelectedDate = it
            }
        }
        materialDatePicker.show(childFragmentManager, "DATE_PICKER")
        DateOfBirthClickedEvent(getScreenName()).track()
    }

    /**
     * The allowed range runs from the same month and day in 1940 up to today, both in UTC; a today
     * of 2024-06-01 gives a start of 1940-06-01. The picker opens at the last selection or at
     * today.
     */
    private fun getDateConstraints(): CalendarConstraints {
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val startCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        startCal.timeInMillis = today
        startCal.set(Calendar.YEAR, 1940)
        val startDate = startCal.timeInMillis
        return CalendarConstraints.Builder()
            .setOpenAt(preSelectedDate ?: today)
            .setStart(startDate)
            .setEnd(today)
            .build()
    }

    /**
     * Shows the age for the user to confirm, and a false answer leaves the form as it is. A
     * confirmed age under 18 goes to the invalid dialog; otherwise the step is marked done, the
     * date and the text of tv_gender are tracked, the screen name is saved as the last screen, and
     * the flow advances.
     */
    private fun showConfirmDobDialog() {
        ConfirmDobDialog.newInstance(age.toString()) {
            if (it) {
                if (age < MIN_AGE_REQUIRED) {
                    showInvalidInputDialog()
                    return@newInstance
                }
                onBoardingManager.markStepCompleted()
                AgeAndGenderNextClickedEvent(
                    preSelectedDob.trim(),
                    binding.root.findViewById<TextView>(R.id.tv_gender).text.toString()
                        .trim()
                ).track()
                onBoardingManager.saveLastScreen(getScreenName().screenName)
                moveToNextScreen()
            }
        }.show(childFragmentManager, ConfirmDobDialog.getTag())
    }

    /**
     * Cannot be dismissed by back or outside taps, and its only action logs the user out.
     */
    private fun showInvalidInputDialog() {
        val confirmNumberDialog = InvalidDobDialog.newInstance {
            doLogoutImmediate()
        }
        confirmNumberDialog.isCancelable = false
        confirmNumberDialog.show(childFragmentManager, ConfirmDobDialog.getTag())
    }

    private fun showSelectGenderDialog() {
        context?.let {
            binding.root.findViewById<ConstraintLayout>(R.id.cl_root)?.let { view ->
                hideKeyboard(view, it)
            }
        }
        // The callback dismisses the sheet itself, and a null choice only closes it. A choice sets
        // the label text, stores the option id in the view model and re-evaluates the next button.
        GenderBottomSheetDialog.newInstance(list, callback = { actionData, dialog ->
            dialog.dismiss()
            if (actionData != null) {
                binding.labelSix.text = actionData.name
                viewModel.setUserGender(actionData.id)
                updateButton(!binding.labelSix.text.toString().isBlank() && checkIsDobFilled())
                GenderAddedEvent(actionData.name, getScreenName()).track()
            }
        }).show(childFragmentManager, GenderBottomSheetDialog.getTag())
        GenderClickedEvent(getScreenName()).track()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The order is fixed: index 0 is month, 1 is day and 2 is year. Focus movement,
     * checkIsDobFilled and validateFilledDob all rely on these indices.
     */
    val editTextList = mutableListOf<EditText>()
    private fun addTextWatcher() {
        editTextList.add(binding.secondInput)
        editTextList.add(binding.firstInput)
        editTextList.add(binding.thirdInput)

        binding.secondInput.addTextChangedListener(DobTextWatcher(binding.secondInput))
        binding.firstInput.addTextChangedListener(DobTextWatcher(binding.firstInput))
        binding.thirdInput.addTextChangedListener(DobTextWatcher(binding.thirdInput))
    }

    /**
     * Checks presence only, not ranges: all three fields must be non-blank and the year must have
     * at least four characters. "12", "5", "199" fails, while "12", "5", "1990" passes.
     */
    private fun checkIsDobFilled(): Boolean {
        var isDobValid = true
        editTextList.forEachIndexed { index, textView ->
            if (textView.text.isBlank()) isDobValid = false
            // the year field needs all four digits
            if (index == 2 && textView.text.length < 4) {
                isDobValid = false
            }
        }
        return isDobValid
    }

    /**
     * Moves focus between the three fields and starts the debounced check on every non-empty
     * change.
     */
    inner class DobTextWatcher(private val editView: View) :
        TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // A change that leaves the field empty, such as deleting its last character, moves
            // focus to the previous field; the month field has no previous field.
            if (count == 0 && s.isEmpty()) {
                val indexOfCurrentEditView = editTextList.indexOf(editView as EditText)
                if (indexOfCurrentEditView > 0) {
                    editTextList[indexOfCurrentEditView - 1].requestFocus()
                    editView.setSelection(editView.text.length)
                }
            }
        }

        override fun afterTextChanged(editable: Editable) {
            val textInput = editable.toString()
            // Empty text ends here, so clearing a field neither moves focus forward nor restarts
            // the timer.
            if (textInput.isEmpty()) {
                return
            }

            // When the edited field holds exactly two characters, focus jumps to the first blank
            // field after it. Month becoming "07" with day filled and year blank sends focus to
            // year; the year field has nothing after it.
            editTextList.forEachIndexed { ind, view ->
                if (view == editView && textInput.length == 2) {
                    for (index in ind + 1 until 3) {
                        val nextEditText = editTextList[index]
                        if (nextEditText.text.isBlank()) {
                            nextEditText.requestFocus()
                            break
                        }
                    }
                }
            }

            if (!isDobClickedEventFired) {
                isDobClickedEventFired = true
                DateOfBirthClickedEvent(getScreenName()).track()
            }
            startTextWatcherTimer()
        }
    }

    /**
     * Debounces typing: each call cancels the previous timer and schedules a check 80 ms later, so
     * the check runs only after a pause. It can only mark errors and never enables the next
     * button.
     */
    private fun startTextWatcherTimer() {
        mDobVerifyTimer?.let {
            it.cancel()
            mDobVerifyTimer = null
        }

        val timer = Timer()
        mDobVerifyTimer = timer
        timer.schedule(object : TimerTask() {
            // This runs on the Timer's background thread. The check is posted to the main
            // thread.
            override fun run() {
                // Ends the background thread of this one-shot timer.
                timer.cancel()
                runOnMainThread {
                    // Clears the field only if no newer keystroke has replaced this timer.
                    if (mDobVerifyTimer === timer) mDobVerifyTimer = null
                    if (!checkIsDobFilled()) {
                        showError("")
                    }
                }
            }
        }, 80)

    }

    /**
     * Reads month, day and year from the fields and checks them in order: blank fields and short
     * years, month 1 to 12, year 1940 to 2023, day within the month's length, and a date before
     * the present moment. Each failure shows the red border, disables the button and returns, and
     * range failures also show a toast. When every check passes, the button path (fromIconClick
     * true) parses the date and opens the confirmation, while the keyboard-hide path only
     * re-enables the button.
     */
    private fun validateFilledDob(fromIconClick: Boolean) {
        var month = 0
        var day = 0
        var year = 0
        editTextList.forEachIndexed { index, textView ->
            if (textView.text.isBlank()) {
                showError("")
                // Returns from validateFilledDob itself, because forEachIndexed is inline.
                return
            }
            when (index) {
                0 -> {
                    month = textView.text.toString().toInt()
                }
                1 -> {
                    day = textView.text.toString().toInt()
                }
                2 -> {
                    if (textView.text.length < 4) {
                        showError("")
                        return
                    }
                    year = textView.text.toString().toInt()
                }
            }
        }

        if (month < 1 || month > 12) {
            showError("Invalid month, Please enter valid input")
            return
        }

        if (year < 1940 || year > 2023) {
            showError("Invalid year, Please enter valid input")
            return
        }

        // The current time of day is kept; only the month, the year and later the day are
        // replaced.
        val now: Calendar = Calendar.getInstance()
        now.set(Calendar.MONTH, month - 1)
        now.set(Calendar.YEAR, year)

        if (day < 1 || day > now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            showError("Invalid date, Please enter valid input")
            return
        }

        now.set(Calendar.DAY_OF_MONTH, day)

        if (now.timeInMillis >= Calendar.getInstance().timeInMillis) {
            showError("Invalid date, Please enter valid input")
            return
        }

        if (fromIconClick) parseDob(now.timeInMillis, true) else {
            // enable next button
            enableNextButton()
        }
    }


    /**
     * Unregisters the keyboard listener before the fragment is destroyed.
     */
    override fun onDestroy() {
        removeKeyboardVisibilityListener()
        super.onDestroy()
    }


    /**
     * Restores the normal border; the button turns on only when a gender is chosen and the date
     * fields are filled.
     */
    private fun enableNextButton() {
        runOnMainThread {
            binding.formRoot.background = context?.getDrawable(R.drawable.rounded_corner_6dp_border_e2e2e2)
            updateButton(!binding.labelSix.text.toString().isBlank() && checkIsDobFilled())
        }
    }

    /**
     * A blank message shows no toast, only the red border and a disabled button; the timer and the
     * blank-field checks use that form.
     */
    private fun showError(toastMsg: String) {
        runOnMainThread {
            if (toastMsg.isNotBlank()) Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()

            binding.formRoot.background = context?.getDrawable(R.drawable.rounded_corner_white_bg_red_strock_6dp)
            updateButton(false)
        }
    }

    /**
     * The disabled state is also shown by dropping the opacity to 0.4.
     */
    private fun updateButton(canActivate: Boolean) {
        binding.headerText?.run {
            if (canActivate) {
                isEnabled  = true
                isClickable = true
                alpha = 1.0f
            } else {
                isClickable = false
                isEnabled = false
                alpha = 0.4f
            }
        }
    }

    /**
     * Writes month, day and year into their fields, moves the cursor to the end of the year, and
     * resets the border. Setting the text triggers the watchers, so focus movement and the
     * debounce timer run as they would for typing.
     */
    private fun updateDateLabel(dateArray: List<String>) {
        runOnMainThread {
            binding.secondInput.setText(dateArray[0])
            binding.firstInput.setText(dateArray[1])
            binding.thirdInput.setText(dateArray[2])
            binding.thirdInput.text?.length?.let { binding.thirdInput.setSelection(it) }

            binding.formRoot.background = context?.getDrawable(R.drawable.rounded_corner_6dp_border_e2e2e2)
            updateButton(!binding.labelSix.text.toString().isBlank() && checkIsDobFilled())
        }
    }

    override fun popBackStack() = true

}
