/*
 * After a short wait, restores the group feed's scroll target. A pending updated-feed id resets
 * the target to the top, and a negative target means the last item. While the adapter's item count
 * differs from the recorded count, it loads another page and stops. Otherwise it smooth-scrolls to
 * the target and attaches the load-more listener once.
 */
package com.miretra.android.flow.group.ui

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import com.miretra.android.R.id as ResourceIds

private suspend fun feedScrollUpdater(feedFragment: GroupFeedFragment) {
    delay(100)



    if(!feedFragment.viewModel.feedIdThatWasUpdated.isNullOrEmpty()) {

        Log.d("FEED SCREEN", "FEED ID UPDATED: ${feedFragment.viewModel.feedIdThatWasUpdated}")

        feedFragment.lastSelectedItemPosition = 0
        feedFragment.viewModel.feedIdThatWasUpdated = ""
    }
    val lsp = feedFragment.lastSelectedItemPosition
    if (lsp < 0) {
        feedFragment.lastItemCount = feedFragment.containerAdapter.itemCount
        // Example: with 20 items and a target of -1, the target becomes 19 and the recorded count
        // 20, so the count check below passes and the feed scrolls.
        feedFragment.lastSelectedItemPosition = feedFragment.containerAdapter.itemCount - 1
    }

    // Keep loading pages until the item count stops changing before scrolling
    if(feedFragment.lastItemCount != feedFragment.containerAdapter.itemCount) {

        feedFragment.viewModel.loadNextPage()
        return
    }

    feedFragment.view?.findViewById<RecyclerView>(ResourceIds.rv_group_feed)?.smoothScrollToPosition(feedFragment.lastSelectedItemPosition)
    delay(500)


    // The flag keeps the load-more listener from being attached twice.
    if(!feedFragment.paginationListenerAdded) {
        feedFragment.paginationListenerAdded = true
        feedFragment.setUpLoadMoreListener()
    }
}
