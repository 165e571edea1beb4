/*
 * Holds the fields shared by the user-update requests. Version, build code, CleverTap id, timezone
 * and user id are read once, when each instance is constructed. Push token, reminder time and
 * permissions stay null until a caller sets them.
 */
package com.miretra.android.appdata.dto.request.userUpdate

import app.binding.AppUtils
import com.miretra.android.data.model.permission.PermissionResult
import java.util.TimeZone

open class BaseUserUpdateRequest {
    var appVersion: String = AppUtils.getAppVersionName()
    var bundleNumber: String = AppUtils.getAppVersionCode().toString()
    var clevertapId: String = AppUtils.getCleverTapId()
    var timezone: String = TimeZone.getDefault().id
    val user_id = AppUtils.getUserId()

    var pushToken: String? = null
    var reminderTime: String? = null
    var permissions: PermissionResult? = null
}
