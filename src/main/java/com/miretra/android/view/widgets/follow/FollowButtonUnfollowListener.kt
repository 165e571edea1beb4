/*
 * Handles the choice made in the unfollow confirmation list. When the Unfollow item is picked from
 * an LWBaseActivity context, it shows the progress view's loader, logs the unfollow click for the
 * bound user and screen, and asks the progress view's manager to unfollow that user.
 */
package com.miretra.android.view.widgets.follow

import analytics.AnalyticsEvent
import androidx.lifecycle.lifecycleScope
import app.binding.FollowAction
import app.binding.getStringFromResource
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.dialog.BottomListDialog
import app.analytics.events3.ScreenNamedEvent

internal class FollowButtonUnfollowListener(
    private val progress: FollowButtonViewProgress
) : BottomListDialog.ItemSelectionListener {
    override fun onItemSelected(itemPosition: Int, item: String?) {
        // Items are matched by their text, so Cancel or any other item leaves the relationship
        // unchanged.
        if (item == getStringFromResource(R.string.unfollow)
            && progress.context != null && progress.context is LWBaseActivity
        ) {
            val baseActivity = progress.context as LWBaseActivity
            progress.showLoaderFor()
            val userId = progress.getUserId()
            val eventData = progress.getEventData()
            ScreenNamedEvent(AnalyticsEvent.UNFOLLOW_CLICKED, userId, eventData.screen).track()
            // The activity's lifecycleScope ties the request to the activity's lifecycle.
            progress.peekViewManager.changeRelation(
                baseActivity.lifecycleScope, userId, FollowAction.UN_FOLLOW, progress.getFollowCallback()
            )
        }
    }
}
