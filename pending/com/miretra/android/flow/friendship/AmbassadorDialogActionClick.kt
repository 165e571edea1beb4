/*
 * Handles the action button of a bottom dialog on another user's profile. When the ambassador
 * pop-up's call-to-action type is "requestAmbassador", it opens the call-to-action URL in a web
 * view fragment and logs an apply-clicked analytics event carrying the viewed user's id. With any
 * other type, or no pop-up, it only closes the dialog.
 */
package com.miretra.android.flow.friendship

import android.view.View

import com.miretra.android.analytics.events.AnalyticsEvent
import com.miretra.android.analytics.events.AnalyticsTracker
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.model.UserProfileModel
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment

import java.util.HashMap

internal class AmbassadorDialogActionClick(
    private val dialog: CommonBottomDialog,
    private val fragment: ShowOtherUserProfileFragment,
    private val response: UserProfileModel,
    private val userId: String
) :View.OnClickListener {
    override fun onClick(v: View?) {
        val data = response.ambassador.popUp
        if (data?.cta?.type == "requestAmbassador") {
            // A null URL skips the web view, but the analytics event below is still sent.
            data!!.cta!!.url?.let {
                val webViewFragment = WebViewFragment.newInstance(it)
                LWMasterFragment.showFragment(
                    fragment.fragmentManager!!,
                    webViewFragment
                )
            }
            val map = HashMap<String, Any>()
            map["id"] = userId
            AnalyticsTracker.trackEvent(
                AnalyticsEvent.AMBASSADOR_APPLY_CLICKED.title,
                map
            )
        }
        // The dialog is dismissed on every path.
        dialog.dismiss()
    }
}
