package app.image

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Tracks, per permission, whether the system's rationale flag was true at the last denial.
 */
class PermissionHelper {

    /**
     * setRationaleMap replaces this map, and from then on the helper writes into the caller's map.
     */
    private var rationaleMap : MutableMap<String, Boolean> = mutableMapOf()

    interface PermissionCallback {
        fun onPermissionGranted(permission: String, fromSettings: Boolean = false)
        fun onPermissionDenied(permission: String)
        fun onPermissionRequested(permission: String)
    }

    /**
     * Receives the result of the system permission dialog.
     */
    private fun Fragment.handlePermissionResult(
        callback: PermissionCallback,
        permission: String,
        permissionHelper: PermissionHelper,
        launcher: ActivityResultLauncher<Intent>,
        isGranted: Boolean,
    ) {
        if (isGranted) {
            // Permission is granted. Continue the action or update the UI
            callback.onPermissionGranted(permission, true)
        } else {
            // Permission is denied. Either deny the action or guide the user to the app settings
            val shouldShowRequestRationale = shouldShowRequestPermissionRationale(permission)
            // A false rationale flag after a denial means the system will not show the dialog
            // again. If the stored flag was true, this denial is the one that turned it off, so it
            // is only reported. Otherwise the user is sent to the app settings screen.
            if (!shouldShowRequestRationale) {
                // When you've previously denied a permission and the system won't show the permission request dialog,
                // redirect users to the app settings screen and allow them to grant the permission manually.
                val wasRationaleShown: Boolean? = permissionHelper.rationaleMap[permission]

                if (wasRationaleShown == true) {
                    callback.onPermissionDenied(permission)
                } else {
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    ).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // The package URI opens this app's own details page.
                        data = Uri.parse("package:${requireContext().packageName}")
                    }
                    launcher.launch(intent)
                }
            } else {
                callback.onPermissionDenied(permission)
            }
            // Saved after branching, so the next denial is compared against this outcome.
            permissionHelper.rationaleMap[permission] = shouldShowRequestRationale
        }
    }

    /**
     * The settings screen returns no permission result, so the grant is read again from the
     * system.
     */
    private fun Fragment.handleFragmentPermission(permission: String, callback: PermissionCallback, result: ActivityResult) {
        //Check if the permission is granted when the user return to the app
        val isGranted = ContextCompat.checkSelfPermission(
            this.requireContext(), permission
        ) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            // Permission is granted. Continue the action or update the UI
            callback.onPermissionGranted(permission)
        } else {
            callback.onPermissionDenied(permission)
        }
    }

    private fun handleActivityPermission(activity : FragmentActivity, permission: String, callback: PermissionCallback, result: ActivityResult) {
        //Check if the permission is granted when the user return to the app
        val isGranted = ContextCompat.checkSelfPermission(
            activity, permission
        ) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            // Permission is granted. Continue the action or update the UI
            callback.onPermissionGranted(permission)
        } else {
            callback.onPermissionDenied(permission)
        }
    }

    fun requestPermission(
        fragment: Fragment,
        callback: PermissionCallback,
        permissionLauncher: ActivityResultLauncher<String>,
        permission: String
    ) {
        // When the permission is already granted, no dialog is shown and onPermissionRequested is
        // not called.
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(), permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission already granted
            callback.onPermissionGranted(permission)
        } else {
            // Permission is not granted, request it
            callback.onPermissionRequested(permission)
            permissionLauncher.launch(permission)
        }
    }

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, so these launchers
     * belong in creation code.
     */
    fun registerPermissionLauncher(fragment: Fragment, callback: PermissionCallback, settingsLauncher: ActivityResultLauncher<Intent>, permission: String): ActivityResultLauncher<String> {
        return fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            fragment.handlePermissionResult(callback, permission, this@PermissionHelper, settingsLauncher, isGranted)
        }
    }

    fun registerFragmentSettingsLauncher(fragment: Fragment, callback: PermissionCallback, permission: String) : ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            fragment.handleFragmentPermission(permission, callback, result)
        }
    }

    fun registerActivitySettingsLauncher(activity: FragmentActivity, callback: PermissionCallback, permission: String) : ActivityResultLauncher<Intent> {
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleActivityPermission(activity, permission, callback, result)
        }
    }

    fun setRationaleMap(rationalePermissionsMap: MutableMap<String, Boolean>) {
        this.rationaleMap = rationalePermissionsMap
    }
}
