/*
 * Shows a date picker limited to the range from 1940 to today and publishes the chosen date and
 * the computed age as a fragment result. onCreateDialog seeds the picker from an optional
 * selectedDate argument in MM/dd/yyyy form. It falls back to today when that argument is missing,
 * empty or fails to parse. The calendar field is shared by both methods: it first holds the parsed
 * starting date and onDateSet then overwrites it with the user's pick before formatting it.
 */
package com.miretra.android.flow.onboarding.ui.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.image.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private val calendar = Calendar.getInstance()
    private val displayFormat = "MM/dd/yyyy"
    private val serverFormat = "MM/dd/yyyy"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val selectedDate = arguments?.getString("selectedDate")
        var initialYear = calendar.get(Calendar.YEAR)
        var initialMonth = calendar.get(Calendar.MONTH)
        var initialDay = calendar.get(Calendar.DAY_OF_MONTH)

        if (!selectedDate.isNullOrEmpty()) {
            // Parse the selectedDate string into a Date object
            val date = DateUtils.parseDate(selectedDate, displayFormat)

            date?.let {
                // Set initial values based on the parsed date
                calendar.time = it
                initialYear = calendar.get(Calendar.YEAR)
                initialMonth = calendar.get(Calendar.MONTH)
                initialDay = calendar.get(Calendar.DAY_OF_MONTH)
            }
        }

        // Set the minimum date to 1940
        val minDateCalendar = Calendar.getInstance()
        // Day of year is set before the year, and the current time of day is kept, so the lower
        // bound falls at that time on January 1.
        minDateCalendar.set(Calendar.DAY_OF_YEAR, 1)
        minDateCalendar.set(Calendar.YEAR, 1940) // January 1st of 1940

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            this,
            initialYear,
            initialMonth,
            initialDay
        )

        // Disable future dates
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        // Disable dates before 1940
        datePickerDialog.datePicker.minDate = minDateCalendar.timeInMillis

        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Update the calendar with the selected date
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        // Format the date for the server and for display
        val serverDate = SimpleDateFormat(serverFormat, Locale.ENGLISH).format(calendar.time)
        val selectedDate = SimpleDateFormat(displayFormat, Locale.ENGLISH).format(calendar.time)

        // Calculate the age
        val currentDate = Calendar.getInstance()
        // Age is the difference in years, reduced by one when this year's birthday has not come
        // yet: with a difference of 30, birth month index 5 day 20, and today month index 5 day
        // 10, the day check is true and age becomes 29.
        var age = currentDate.get(Calendar.YEAR) - calendar.get(Calendar.YEAR)
        val currentMonth = currentDate.get(Calendar.MONTH)
        val birthMonth = calendar.get(Calendar.MONTH)
        if (currentMonth < birthMonth ||
            (currentMonth == birthMonth && currentDate.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH))
        ) {
            age--
        }

        // Pass the selected date strings and age as the fragment result
        val result = Bundle().apply {
            putString("arg_selected_date", selectedDate)
            putString("arg_selected_date_server_format", serverDate)
            putInt("arg_selected_age", age)
        }
        // Whoever listens for "date_picker_request" receives the display string, the same date
        // under the server key, and the age as an Int.
        setFragmentResult("date_picker_request", result)
    }
}
