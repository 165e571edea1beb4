/*
 * Lets the user pick a daily reminder time, schedules it on the device through AppUtils, then
 * sends an update through the view model before closing. The journal response arrives as a JSON
 * string in the arguments. onCreate decodes it, and it supplies the analytics fields for each
 * button event. The selected hour and minute start at the current time, and the time picker
 * changes them. The set button reads them in saveReminderTime, and if scheduling succeeds,
 * setAlarmOnRemote shows progress, waits for the view model response and dismisses the sheet.
 */
package com.miretra.android.dialog

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.home.vm.AlarmBottomSheetVM
import com.miretra.android.lwcore.model.PostJournalResponse
import analytics.Screen
import app.analytics.events3.PopupDismissEvent2
import app.analytics.events4.DailyReminderTimeSetEvent
import app.analytics5.PopupActionEvent
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.PopupType
import app.image.observeOnce
import app.binding.setVisible
import app.binding.toJsonString
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.CommonDialogLayoutBinding
import app.resources2.ResourceIds
import java.util.Calendar

class AlarmBottomSheetDialog : LWBaseBottomSheetDialog() {
    private lateinit var binding: CommonDialogLayoutBinding
    private lateinit var mTimePicker: TimePickerDialog
    /**
     * Holds -1 only until onCreate fills it; after that it is an hour from 0 to 23, and the minute
     * field below holds 0 to 59.
     */
    private var mSelectedHour = -1
    private var mSelectedMinute = -1
    private lateinit var alarmBottomSheetVM: AlarmBottomSheetVM
    /**
     * Stays null when the argument is missing, so each analytics field falls back to an empty
     * string or a null count.
     */
    private var postJournalResponse: PostJournalResponse? = null

    companion object {
        private val DIALOG_TYPE = PopupType.SET_REMINDER.type
        const val ARG_JOURNAL_RESPONSE_MODEL = "argJournalResponseModel"
        /**
         * The model is stored as a JSON string in the fragment arguments, so the Android framework
         * restores it with the fragment, and onCreate decodes it back.
         */
        fun newInstance(model: PostJournalResponse): AlarmBottomSheetDialog {
            val fragment = AlarmBottomSheetDialog()
            val args = Bundle()
            args.putString(ARG_JOURNAL_RESPONSE_MODEL, model.toJsonString())
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        arguments?.getString(ARG_JOURNAL_RESPONSE_MODEL)?.let {
            // The anonymous TypeToken gives Gson the full target type to decode into.
            postJournalResponse = Gson().fromJson(it, object : TypeToken<PostJournalResponse>() {}.type)
        }
        // Initialize with current time
        calendar = Calendar.getInstance()
        // This runs on every onCreate, so a recreated sheet restarts at the current time. For
        // example, at 14:05 hour is 14 and minute is 5, so the label gets formatTimeAmPmDots(845).
        mSelectedHour = calendar.get(Calendar.HOUR_OF_DAY)
        mSelectedMinute = calendar.get(Calendar.MINUTE)
        // The view model is scoped to this fragment, so it is shared across calls within this
        // sheet's lifetime.
        alarmBottomSheetVM = ViewModelProviders.of(this).get(AlarmBottomSheetVM::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container exists only once the dialog is shown, so its behaviour is set
        // in the show listener. With expanded state plus skipCollapsed, it opens fully and a
        // downward drag hides it instead of stopping half way.
        dialog.setOnShowListener { _ ->
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
        return dialog
    }

    lateinit var calendar: Calendar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Data binding inflation, kept in binding because the time picker callback writes through
        // it later.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.reminder_bottem_sheet_fragment,
                container,
                false,
            )
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Set initial time text
        requireView().findViewById<TextView>(ResourceIds.tv_time).text =
            AppUtils.formatTimeAmPmDots(mSelectedHour * 60 + mSelectedMinute)

        requireView().findViewById<TextView>(ResourceIds.tv_handler).setSafeClickListener {
            // Logs the tap with the answer id, trigger count and first CTA type before scheduling
            // starts.
            PopupActionEvent(
                getString(R.string.set_reminder),
                DIALOG_TYPE,
                "${postJournalResponse?.meta?.answerId ?: ""}",
                "bottom drawer",
                count = postJournalResponse?.popupData?.triggerCount,
                ctaType = postJournalResponse?.popupData?.cta1?.type ?: "",
            ).track()
            saveReminderTime()
        }

        requireView().findViewById<TextView>(ResourceIds.tv_time).setSafeClickListener {
            showTimePicker()
        }
        requireView().findViewById<TextView>(ResourceIds.tv_cancel).setSafeClickListener {
            // Here only the action event is logged, with the second CTA type; dismiss() is not a
            // cancel, so onCancel's dismiss event is not sent on this path.
            PopupActionEvent(
                getString(R.string.not_now_thanks),
                DIALOG_TYPE,
                "${postJournalResponse?.meta?.answerId ?: ""}",
                "bottom drawer",
                count = postJournalResponse?.popupData?.triggerCount,
                ctaType = postJournalResponse?.popupData?.cta2?.type ?: "",
            ).track()
            dismiss()
        }
    }

    /**
     * Looks up a child fragment under the same "tag" string that saveReminderTime passes to
     * AppUtils.setDailyReminder, and removes it only if it is attached.
     */
    private fun removePermissionDialog() {
        val fragmentManager = childFragmentManager
        val fragment = fragmentManager.findFragmentByTag("tag")
        if (fragment != null && fragment.isAdded) {
            fragmentManager
                .beginTransaction()
                .remove(fragment)
                .commit()
        }
    }

    private fun saveReminderTime() {
        // Does nothing when the fragment has no context.
        context?.let { context ->
            val hour = mSelectedHour
            val minute = mSelectedMinute
            val source = if (arguments?.getString("ca_screen") == "setting") Screen.SETTINGS_UNBLOCK else Screen.SETTINGS_UNBLOCK
            // Hour and minute are not zero padded, so 7:05 is logged as "7:5".
            DailyReminderTimeSetEvent("$hour:$minute", Screen.REMINDER_CARD).track()
            // The reminder is passed as minutes since midnight along with two callbacks that each
            // get a dialog. The second callback also requests exact alarm permission before
            // dismissing it. Only a true return goes on to the remote update.
            if (AppUtils
                    .setDailyReminder(
                        requireContext(),
                        hour * 60 + minute,
                        "tag",
                        { dialog ->
                            dialog.dismissAllowingStateLoss()
                        },
                        {
                            AppUtils.requestExactAlarmPermission(context)
                            it.dismissAllowingStateLoss()
                        },
                    )
            ) {
                setAlarmOnRemote()
            }
        }
    }

    private fun setAlarmOnRemote() {
        removePermissionDialog()
        val progressBar =
            requireView().findViewById<ProgressBar>(ResourceIds.progress_bar)
        // The progress bar stays visible until the view model's response reaches the observer.
        progressBar.setVisible()
        alarmBottomSheetVM.updateUserInfoRequest().observeOnce(null) {
            // If the view is gone when the response arrives, requireView throws, and the catch
            // still closes the dialog and logs the error.
            try {
                val progressBar =
                    requireView().findViewById<ProgressBar>(ResourceIds.progress_bar)
                progressBar.hide()
                // Tells the home screen to refresh its days before the sheet closes.
                HomeRefreshNotifier.sendDaysRefresh()
                dialog?.dismiss()
            } catch (e: Exception) {
                dialog?.dismiss()
                Log.e("tag", ": ", e)
            }
        }
    }

    private fun showTimePicker() {
        // A new picker is built on each tap, seeded with the current selection, so reopening it
        // shows the last picked time.
        mTimePicker =
            TimePickerDialog(
                context,
                { _, hour, minute ->
                    binding.neutralButton?.text = AppUtils.formatTimeAmPmDots(hour * 60 + minute)
                    // These fields are what saveReminderTime reads; the picker keeps nothing
                    // itself.
                    mSelectedHour = hour
                    mSelectedMinute = minute
                },
                mSelectedHour,
                mSelectedMinute,
                true, // 24-hour format
            ).apply {
                setTitle("Select Remind Time")
            }
        mTimePicker.show()
    }

    /**
     * Runs only when the dialog is cancelled, not on dismiss() calls, so this dismiss event is
     * kept apart from the button events.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        PopupDismissEvent2(
            Screen.SET_REMINDER,
            "bottom drawer",
            postJournalResponse?.popupData?.triggerCount,
        ).track()
    }
}
