/*
 * Keeps the state for the permission settings screen in LiveData, with one value per switch plus
 * the reminder time. getUserPermission fills the switches first from the device and then, when
 * online, from the server. Tap handlers act only when the switch is pressed, so values posted to
 * the switches do not start new actions. Server changes go through updatePermissions, which sends
 * one permission value. On success the saved value is applied, and on failure the old value is
 * posted again.
 */
package com.miretra.android.flow.setting.permission.vm

import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.AppUtils
import app.binding.areNotificationsEnabled
import com.miretra.android.MireTraApplication
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LocationUpdateViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.data.model.user.request.UpdateUserRequest
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * State of the permission settings screen (contacts, location, notifications, daily reminder).
 * The switches are bound one way to the LiveData below; a user's tap is turned into an [event]
 * code for PermissionFragment, and posting a LiveData's old value again puts a switch back.
 */
class PermissionViewModel : LocationUpdateViewModel() {

    /**
     * EVENT_* codes go to the fragment through event; PERMISSION_* ids pick the switch that
     * revertActionsOnPermissionError puts back.
     */
    companion object {
        const val EVENT_NOTIFICATION_SETTINGS = 1
        const val EVENT_CONTACT_REQUEST = 4
        const val EVENT_ALARM_SCREEN = 5
        const val EVENT_LOADER = 7
        const val EVENT_CONTACT_REMOVE = 9
        const val EVENT_LOCATION_REQUEST = 10
        const val EVENT_LOCATION_REMOVE = 11

        const val PERMISSION_CONTACTS = 1
        const val PERMISSION_NOTIFICATIONS = 2
        const val PERMISSION_LOCATION = 3
    }

    /**
     * Injected through Koin's component inject, so it is resolved on first use.
     */
    private val userRepo: UserRepo by inject()

    /**
     * Only this view model writes it; the fragment sees the read-only event.
     */
    private val _event = MutableLiveData<Int>()
    val event: LiveData<Int>
        get() = _event

    val isContactPermissionEnabled = MutableLiveData(false)
    /**
     * Starts from the stored flag that updateLocationPermissionOnServer writes after each save.
     */
    val isLocationPermissionEnabled = MutableLiveData(AppPrefs.getBoolean("is_location_toggle_on", false))
    val isNotificationPermissionEnabled = MutableLiveData(false)
    val isReminderEnabled = MutableLiveData(AppPrefs.isReminderAlarmSet())
    /**
     * Starts from the stored alarm time, in the formatTimeAmPm format, the same as
     * updateDailyReminder gets from the alarm screen.
     */
    val reminderTime = MutableLiveData(AppUtils.formatTimeAmPm(AppPrefs.getReminderAlarmTime()))

    /** Offline, the switches show what the device and the stored flags say. */
    fun getUserPermission(isContactPermissionGranted: Boolean, isConnected: Boolean) {
        isContactPermissionEnabled.value = isContactPermissionGranted
        isNotificationPermissionEnabled.value = areNotificationsEnabled()
        if (!isConnected) return
        // Both the loader status and EVENT_LOADER are sent before the request.
        setLoaderStatusLoading()
        _event.value = EVENT_LOADER
        viewModelScope.launch {
            // Returns null on failure, after dispatchOnError has run. The loader is cleared either
            // way, and a null result keeps the device values already set.
            val result = userRepo.getUserPermissions(AppUtils.getUserId(), ::dispatchOnError)?.result
            setLoaderStatusSuccess()
            result ?: return@launch
            // Contacts show as on only when both the device and the server allow them. For
            // notifications a missing server value counts as not off, and a missing location value
            // keeps the stored one.
            isContactPermissionEnabled.value = isContactPermissionGranted && result.contacts
            isNotificationPermissionEnabled.value = areNotificationsEnabled() && result.notifications != false
            result.location?.let { isLocationPermissionEnabled.value = it }
        }
    }

    fun onContactsCheckChanged(button: CompoundButton, isChecked: Boolean) {
        // isPressed is true only for a user's touch, so a switch changed by its LiveData sends no
        // event.
        if (!button.isPressed) return
        _event.value = if (isChecked) EVENT_CONTACT_REQUEST else EVENT_CONTACT_REMOVE
    }

    fun onLocationCheckChanged(button: CompoundButton, isChecked: Boolean) {
        if (!button.isPressed) return
        _event.value = if (isChecked) EVENT_LOCATION_REQUEST else EVENT_LOCATION_REMOVE
    }

    /** Turning notifications on while the system blocks them opens the system settings. */
    fun onNotificationCheckChanged(button: CompoundButton, isChecked: Boolean) {
        if (!button.isPressed) return
        // Example: turned on while the system blocks notifications gives
        // EVENT_NOTIFICATION_SETTINGS and nothing is saved; turned off calls
        // updateNotificationPermission(false).
        if (isChecked && !areNotificationsEnabled()) _event.value = EVENT_NOTIFICATION_SETTINGS
        else updateNotificationPermission(isChecked)
    }

    /**
     * A tap on the switch opens the alarm screen (on) or cancels the alarm (off); the alarm
     * screen's result (event 1143) arrives here without a tap and only shows the state.
     */
    fun onDailyReminderCheckChanged(button: CompoundButton, isChecked: Boolean) {
        if (!button.isPressed) {
            // Turning the reminder off passes no time, so the time shown before stays.
            updateDailyReminder(isChecked, if (isChecked) AppUtils.formatTimeAmPm(AppPrefs.getReminderAlarmTime()) else null)
            return
        }
        // Turning it off does not change isReminderEnabled here; the switch already shows off.
        if (isChecked) _event.value = EVENT_ALARM_SCREEN
        else AppUtils.cancelReminderAlarm(MireTraApplication.appContext)
    }

    fun onReminderTimeClick() {
        _event.value = EVENT_ALARM_SCREEN
    }

    fun updateDailyReminder(isEnabled: Boolean, time: String? = null) {
        isReminderEnabled.value = isEnabled
        // A null time leaves the time shown before.
        time?.let { reminderTime.value = it }
    }

    /** The handler has already told the server; the switch shows the grant. */
    fun handleContactPermissionResult(response: UpdateUserResponseNewModel?, isGranted: Boolean) {
        // The server's contacts value wins when the response has one; otherwise the grant result
        // is shown.
        isContactPermissionEnabled.value = response?.permissions?.contacts ?: isGranted
    }

    fun updateProgressState(isLoading: Boolean) {
        if (isLoading) setLoaderStatusLoading() else setLoaderStatusSuccess()
    }

    fun handleLocationPermissionResult(isGranted: Boolean) {
        isLocationPermissionEnabled.value = isGranted
    }

    fun updateLocationPermissionOnServer(isAllowLocation: Boolean) {
        updatePermissions(PermissionResult(location = isAllowLocation), PERMISSION_LOCATION) {
            // The stored flag and the switch both take the server's saved value, and use the
            // requested value only when the server sends none.
            AppPrefs.put("is_location_toggle_on", it.location ?: isAllowLocation)
            isLocationPermissionEnabled.value = it.location ?: isAllowLocation
        }
    }

    fun updateNotificationPermission(isEnabled: Boolean) {
        updatePermissions(PermissionResult(notifications = isEnabled), PERMISSION_NOTIFICATIONS) {
            // The stored notification flag comes from the activity category, with false when it is
            // absent, not from the switch's value.
            AppPrefs.put("is_notification_permission_on", it.categorisedNotifications?.activity ?: false)
            isNotificationPermissionEnabled.value = it.notifications ?: isEnabled
        }
    }

    /** Posts the switch's last confirmed state again, which puts the tapped switch back. */
    fun revertActionsOnPermissionError(permission: Int) {
        // Any other id returns at once and leaves every switch as it is.
        val state = when (permission) {
            PERMISSION_CONTACTS -> isContactPermissionEnabled
            PERMISSION_NOTIFICATIONS -> isNotificationPermissionEnabled
            PERMISSION_LOCATION -> isLocationPermissionEnabled
            else -> return
        }
        // LiveData sends a value to its observers even when it has not changed, so the bound
        // switch goes back to the last confirmed state.
        state.value = state.value
    }

    private fun updatePermissions(permissions: PermissionResult, permission: Int, onSaved: (PermissionResult) -> Unit) {
        setLoaderStatusLoading()
        viewModelScope.launch {
            // The request carries only the permissions part, with null in every other field of
            // UpdateUserRequest.
            val response = userRepo.updateUserProfile(
                UpdateUserRequest(null, null, null, null, null, null, permissions), ::dispatchOnError)
            setLoaderStatusSuccess()
            // A null response, which means the update failed, puts the switch back through its
            // PERMISSION_* id.
            if (response != null) onSaved(response.permissions)
            else revertActionsOnPermissionError(permission)
        }
    }
}
