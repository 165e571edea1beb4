/*
 * Builds a user update request from the push token, location, permissions and reminder time, then
 * sends it through the view model's user repository. A non-null response goes to the view model's
 * success dispatch. Failures go to UpdateUserErrorHandler.
 */
package com.miretra.android.flow.home.vm

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.binding.AppUtils
import com.miretra.android.MireTraApplication
import com.miretra.android.appdata.dto.request.userUpdate.HomeUserUpdateRequest
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcore.model.UserProfileUpdateRequestModel

class UpdateCleverTapIdCoroutine(
	private val pushToken: String?, private val locationResult: Pair<Boolean, UserLocationModel?>, private val hasPermissions: Boolean, private val model: HomeFeedViewModel
) {
	suspend fun invokeSuspend() {
		val request = HomeUserUpdateRequest()
		request.pushToken = pushToken
		// The location is attached only when the lookup reports success and also returned a model;
		// otherwise the profile stays unset.
		if (locationResult.first && locationResult.second != null) {
			val profile = UserProfileUpdateRequestModel()
			profile.location = locationResult.second
			request.profile = profile
		}
		if (hasPermissions) {
			// When permissions are already held, the view model supplies the full permission set.
			request.permissions = model.getUserUpdateRequestModel()
		}
		else {
			// Only a missing contacts permission is reported.
			val hasContactsPermission = ContextCompat.checkSelfPermission(MireTraApplication.getAppContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
			// If contacts is granted here, the permissions field stays unset.
			if (!hasContactsPermission) {
				request.permissions = PermissionResult(contacts = hasContactsPermission)
			}
		}
		// A stored time of zero or less sends no reminder time, so a value of 0 yields null.
		request.reminderTime = if (AppPrefs.reminderAlarmTime > 0) {
			AppUtils.formatTimeAmPm(AppPrefs.reminderAlarmTime)
		}
		else {
			null
		}
		val updateUser = model.userRepo.updateUserRequest(request, UpdateUserErrorHandler(model))
		// A null result skips the success dispatch.
		if (updateUser != null) {
			model.dispatchOnUpdateUserSuccess(updateUser)
		}
	}
}
