/*
 * Handles the dialog's cancel action. It tracks a CtaClickEvent for cta2 and then always dismisses
 * the dialog. Only when cta2 is DEEPLINK and cta1 is PUBLIC_POST does it open the public feed for
 * the post's id or refresh it, depending on the top back-stack entry.
 */
package com.miretra.android

import android.view.View

import androidx.fragment.app.FragmentManager

import com.miretra.android.analytics.core.events.cta.CtaClickEvent
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.flow.home.ui.PublicPostFeedFragment

internal class SecondaryCtaClickListener(
    private val dialog: CommonBottomDialog,
    private val activity: LWBaseActivity,
    private val fragmentManager: FragmentManager,
    private val journalResponse: PostJournalResponse
) : View.OnClickListener {

    override fun onClick(v: View?) {
        CtaClickEvent(
            journalResponse.cta2?.label ?: "",
            journalResponse.cta2?.type ?: "",
            journalResponse.meta?.answerId ?: ""
        ).track()

        if (journalResponse.cta2?.type == "DEEPLINK" && journalResponse.cta1?.type == "PUBLIC_POST") {
            if(fragmentManager.backStackEntryCount > 0){
                // The count comes from the given manager and the entry from the activity's
                // manager; showDialogIfNeeded passes supportFragmentManager, so both refer to the
                // same stack there.
                val fragmentEntry: FragmentManager.BackStackEntry = activity.supportFragmentManager.getBackStackEntryAt(fragmentManager.backStackEntryCount - 1)
                // If a() on the top entry differs from PublicPostFeedFragment's simple name, the
                // feed is opened; otherwise the existing feed is refreshed.
                if (fragmentEntry.a() != PublicPostFeedFragment::class.java.simpleName){
                    activity.openPublicPosts(journalResponse.torvoTorModel?.id)
                }else{
                    activity.refreshPublicPosts()
                }
            }else{
                // With an empty back stack the feed is opened for the post's id; a null id falls
                // back to today.
                activity.openPublicPosts(journalResponse.torvoTorModel?.id)
            }
        }

        dialog.dismiss()
    }

}
