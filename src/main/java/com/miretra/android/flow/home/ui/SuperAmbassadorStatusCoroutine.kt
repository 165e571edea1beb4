/*
 * Fetches the current user's super ambassador status, then does the rest on the UI thread. If the
 * success popup has not been shown yet, it queues the super ambassador popup and marks it shown.
 * It then stores the status flags in AppPrefs, sends profile properties and shows the next queued
 * popup.
 */
package com.miretra.android.flow.home.ui

import app.analytics.profile.UserProfileProperties
import app.binding.AppUtils
import app.binding.runOnUi
import unnamed.PopupManager
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseCommentRepoNew

/** Checks the user's super ambassador status, then updates prefs and the queued popups. */
internal suspend fun superAmbassadorStatusCoroutine(
    firebaseCommentRepoNewInstance: Lazy<FirebaseCommentRepoNew>,
    activity: HomeNewActivity
) {
    // Reading value creates the lazy repository on first use.
    val ambassasorStatus = firebaseCommentRepoNewInstance
        .value
        .checkIfUserIsSuperAmbassador(AppUtils.getCurrentUserId())
    runOnUi {
        // Comparing with false skips both null and true, so a missing flag never queues the popup.
        if (ambassasorStatus != null && ambassasorStatus.isSuccessPopupShown == false) {
            activity.dialogManager.enqueue(PopupManager.PopupType.SUPER_AMBASSADOR)
            firebaseCommentRepoNewInstance
                .value
                .updateUserIsSuperAmbassadorPopUpShown(AppUtils.getCurrentUserId())
        }
        AppPrefs.isUserSuperAmbassador = ambassasorStatus?.isSuperAmbassador ?: false
        // Eligibility only means a status record came back. A null status sets both flags to
        // false.
        AppPrefs.isUserEligibleToBeSuperAmbassador = ambassasorStatus != null
        UserProfileProperties.AmbassadorStateProperties().send()
        // This runs even when nothing was queued here, so an earlier queued popup can still be
        // shown.
        activity.dialogManager.showNext(activity.supportFragmentManager)
    }
}
