/*
 * Handles the primary button of the dialog built in showFirstPromptShareDialog. It tracks a
 * CtaClickEvent, acts according to cta1's type, and then dismisses the dialog whatever the type.
 * PUBLIC_POST publishes through the activity's ShareablePromptFeedViewModel, and a response with a
 * non-empty id refreshes and opens the public posts and tracks ShareSubmitEvent. DEEPLINK saves
 * the URL and reuses the activity's handleDeepLink; FIND_FRIENDS opens the invite sheet and
 * SET_A_REMINDER posts bus code 110.
 */
package com.miretra.android

import android.net.Uri
import android.util.Log
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import com.miretra.android.analytics.core.EntryPoint
import com.miretra.android.analytics.core.events.cta.CtaClickEvent
import com.miretra.android.analytics.core.events.invite.InviteScreenType
import com.miretra.android.analytics.core.events.share.ShareSubmitEvent
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.appdata.dto.response.daily.PublishPostResponse
import com.miretra.android.deeplink.DeepLinkManager
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.utils.AnalyticsTracker
import com.miretra.android.utils.DateHelper
import com.miretra.android.utils.ViewUtils3

import common.events.bus.BusEventPoster

internal class PrimaryCtaClickListener(
    private val startTime: Long,
    private val dialog: CommonBottomDialog,
    private val activity: LWBaseActivity,
    private val fragmentManager: FragmentManager,
    private val journalResponse: PostJournalResponse
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        CtaClickEvent(
            journalResponse.cta1?.label ?: "",
            journalResponse.cta1?.type ?: "",
            journalResponse.meta?.answerId ?: ""
        ).track()

        when (journalResponse.cta1?.type) {
            "FIND_FRIENDS" -> {
                activity.openInviteScreen(fragmentManager, InviteScreenType.JOURNAL_POPUP)
            }
            "PUBLIC_POST" -> {
                val endTime = System.currentTimeMillis()
                val diff = endTime - startTime
                // Integer seconds between showing the dialog and the click. Example: a startTime
                // of 1000 and an endTime of 4500 give a diff of 3500, so watch is 3.
                val watch = diff / 1000
                // Both observers are bound to the activity, so the publish result is still handled
                // after the dialog is dismissed below. Each click adds a fresh pair of observers.
                activity.addObserver(
                    activity.shareablePromptFeedViewModel!!.publishPost(journalResponse.meta?.answerId ?: ""),
                    Observer<PublishPostResponse> {
                        if (it != null && it.id.isNotEmpty()) {
                            activity.refreshPublicPosts()

                            AnalyticsTracker.journalPostSuccess()
                            BusEventPoster.postTagged(112, null, "")
                            // Analytics errors are only logged, so openPublicPosts below still
                            // runs.
                            try {
                                val category =
                                    DateHelper.eventCategoryFor(journalResponse.torvoTorModel?.id ?: "")
                                ShareSubmitEvent(
                                    category,
                                    activity.isCurrentDay(journalResponse.torvoTorModel?.id),
                                    EntryPoint.HOME,
                                    ViewUtils3.eventTemplateFor(journalResponse.torvoTorModel?.type ?: ""),
                                    journalResponse.torvoTorModel?.id ?: "",
                                    journalResponse.torvoTorModel?.template?.reminded == true,
                                    journalResponse.torvoTorModel?.template?.friendsFilled == true,
                                    watch,
                                    journalResponse.torvoTorModel?.answers?.media?.answer_0?.url != null,
                                    (journalResponse.torvoTorModel?.answers?.media?.answer_0?.caption?.length
                                        ?: 0) > 0,
                                    journalResponse.torvoTorModel?.answers != null,
                                    ShareSubmitEvent.ShareSubmitType.PUBLIC
                                ).track()
                            } catch (e: Exception) {
                                Log.e("LWBaseActivity", e.localizedMessage ?: e.toString())
                            }

                            // A null meta date makes openPublicPosts fall back to today.
                            activity.openPublicPosts(journalResponse.meta?.date)
                        }
                    })

                activity.addObserver(activity.shareablePromptFeedViewModel!!.errorMessage, activity.errorMessageObserver)

            }
            "DEEPLINK" -> {
                // The !! cannot fail here: matching "DEEPLINK" on cta1?.type means cta1 is
                // non-null.
                val deepLink = journalResponse.cta1!!.url
                if (deepLink != null && deepLink.isNotEmpty()){
                    try {
                        val deepLinkUri = Uri.parse(deepLink)
                        DeepLinkManager.saveDeepLink(deepLinkUri)
                        // Called without a bundle, so it acts on whatever screen key is stored in
                        // AppPrefs at this point.
                        activity.handleDeepLink()
                    } catch (e: Exception) {
                        Log.e(activity.javaClass.simpleName, e.localizedMessage ?: "s")
                    }
                }
            }
            "SET_A_REMINDER" -> {
                BusEventPoster.post(110, null)
            }
        }
        dialog.dismiss()
    }

}
