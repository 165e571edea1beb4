/*
 * Function object that returns the current user's profile model from AppUtils on every call.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.lwcore.model.UserProfileModel
import app.binding.AppUtils

object ProfileModelFactory : () -> UserProfileModel {

    override fun invoke(): UserProfileModel = AppUtils.getUserProfileModel()
}
