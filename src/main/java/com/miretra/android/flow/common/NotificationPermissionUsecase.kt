/*
 * Checks whether the app may post notifications, then either reports "on" to the server through
 * UserRepo or sends the user to the system notification settings. The two public entry points
 * share that check: the fragment path builds the settings intent itself and launches it through
 * the supplied launcher, while the activity path hands off to the activity. The stored preference
 * takes the server's answer, not the local check.
 */
package com.miretra.android.flow.common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.AppUtils
import com.miretra.android.MireTraApplication
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.permission.CategorisedPermissions
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.data.model.user.request.UpdateUserRequest
import com.miretra.android.repository.UserRepo
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class NotificationPermissionUsecase(
    private val userRepo: UserRepo
){

    /**
     * Only the CleverTap id and the permission result are filled; the contacts flag is read from
     * the stored preference and defaults to false when unset.
     */
    private fun createUpdateUserRequest(isOn : Boolean) : UpdateUserRequest {
        return UpdateUserRequest(
            null,
            null,
            AppUtils.getCleverTapId(),
            null,
            null,
            null,
            PermissionResult(
                categorisedNotifications = CategorisedPermissions(isOn, false),
                contacts = AppPrefs.getBoolean("is_contact_app_permission_on", false)
            )
        )
    }

    private fun isNotificationPermissionEnabled(): Boolean {
        val localContext: Context = MireTraApplication.getContext()
        return NotificationManagerCompat.from(localContext).areNotificationsEnabled()
    }

    private suspend fun updateNotificationSettingsToServer(isOn: Boolean) : Boolean{
        // Errors from the request are ignored
        val isSuccess = userRepo.updateUserProfile(createUpdateUserRequest(isOn)) { }

        // If the request yields null or any field on the path is missing, false is stored, even
        // when notifications are enabled on the device.
        val activityStatus = isSuccess?.permissions?.categorisedNotifications?.activity ?: false

        // Store the notification state returned by the server
        AppPrefs.put("is_notification_permission_on", activityStatus)

        // The result is true whenever any response object came back, whatever its activity value.
        return isSuccess != null
    }

    fun getNotificationPermission(
        fragmentReference: WeakReference<Fragment>,
        settingsLauncher: ActivityResultLauncher<Intent>
    ) {
        if (isNotificationPermissionEnabled()) {
            val localFragment = fragmentReference.get()
            // If the fragment has already been collected, the weak reference gives null and no
            // update is sent.
            localFragment?.lifecycleScope?.launch {
                updateNotificationSettingsToServer(true)
            }

        } else {
            val localFragment = fragmentReference.get()
            val intent = Intent()
            // Above API 25 the platform action is used and the package goes in EXTRA_APP_PACKAGE;
            // older versions use the action as a literal string.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // requireActivity() throws if the fragment is not attached; if the reference is
                // empty, the package extra is null.
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, localFragment?.requireActivity()?.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            }

            intent.putExtra("app_package", localFragment?.requireActivity()?.packageName)
            intent.putExtra("app_uid", localFragment?.requireActivity()?.applicationInfo?.uid)
            settingsLauncher.launch(intent)
        }
    }

    /**
     * Same check as the fragment path, but scoped to the activity's lifecycle, with the settings
     * screen opened by the activity itself.
     */
    fun updateNotificationPermission(activity: LWBaseActivity) {
        if (isNotificationPermissionEnabled()) {
            activity.lifecycleScope.launch {
                updateNotificationSettingsToServer(true)
            }

        } else {
            activity.openSettingsForNotificationPermission()
        }
    }



}
