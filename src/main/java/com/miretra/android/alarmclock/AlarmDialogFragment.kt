/*
 * Shows a dialog in which the user picks the daily reminder time. The time picker is preloaded
 * from AppPrefs.reminderAlarmTime, which the code treats as minutes since midnight. Pressing Done
 * tracks analytics and profile properties, then asks AppUtils.setDailyReminder to schedule the
 * reminder. Only when that call returns true is the stored time sent to the backend through
 * UserRepo; a non-null reply also refreshes the home screen, and the dialog is then dismissed.
 */
package com.miretra.android.alarmclock

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TimePicker
import androidx.lifecycle.lifecycleScope
import app.analytics.events4.DailyReminderTimeSetEvent
import app.analytics.profile.ReminderFields
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.userUpdate.BaseUserUpdateRequest
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.repository.UserRepo
import org.koin.core.component.inject
import java.util.Calendar

class AlarmDialogFragment : LWMasterDialogFragment() {

    val userRepo: UserRepo by inject()

    private lateinit var alarmTimePicker: TimePicker
    lateinit var button: Button
    lateinit var calendar: Calendar

    private val tag = "AlarmDialogFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        calendar = Calendar.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.alarm_clock_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alarmTimePicker = requireView().findViewById<TimePicker>(R.id.timePicker)
        alarmTimePicker.setIs24HourView(false)

        // The picker fields are split from the stored minutes. For example, 450 gives 450/60.0 =
        // 7.5, truncated to hour 7, and 450 % 60 gives minute 30, so the picker shows 7:30.
        alarmTimePicker.currentHour = (AppPrefs.reminderAlarmTime / 60.0).toInt()
        alarmTimePicker.currentMinute = ((AppPrefs.reminderAlarmTime % 60.0)).toInt()

        button = requireView().findViewById<Button>(R.id.done_button)

        button.setOnClickListener { view ->
            onDoneClicked(view)
        }

    }

    private fun onDoneClicked(view: View) {
        when(view) {
            is Button -> {
                // The hour is 0 to 23 even in the 12-hour view. The analytics string is not
                // zero-padded, so 19:05 is sent as "19:5".
                val hour = alarmTimePicker.hour
                val minute = alarmTimePicker.minute

                DailyReminderTimeSetEvent("${hour}:${minute}", Screen.SETTINGS).track()
                ReminderFields("${hour}:${minute}", true).sendProperties()
                // The reminder receives total minutes, so 19:45 becomes 19*60+45 = 1185. Both
                // callbacks dismiss the fragment they are given.
                if (AppUtils.setDailyReminder(requireContext(), (hour * 60) + minute, tag ?: "dialog", positiveCallback = {
                        it.dismissAllowingStateLoss()
                    }, negativeCallback = {
                        it.dismissAllowingStateLoss()
                    })) {
                    updateUserInfo()
                }
            }
        }
    }

    private fun updateUserInfo() {
        //send the data to backend
        val baseUserUpdateRequest = BaseUserUpdateRequest()
        // Formats the time stored in AppPrefs, not the picker values read above.
        baseUserUpdateRequest.reminderTime = AppUtils.formatTimeAmPm(AppPrefs.reminderAlarmTime)
        // Runs in the fragment's lifecycleScope, so the request is cancelled when the fragment is
        // destroyed. The dialog is dismissed after the request however it ends, in addition to the
        // dismiss in onError.
        lifecycleScope.launchWhenCreated {
            val response: UpdateUserResponseNewModel? = userRepo.updateUserRequest(baseUserUpdateRequest, onError = {
                dialog?.dismiss()
            })
            if (response != null) {
                HomeRefreshNotifier.sendDaysRefresh()
            }
            dialog?.dismiss()
        }
    }

}
