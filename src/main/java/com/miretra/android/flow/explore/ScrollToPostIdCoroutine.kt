/*
 * Finds a feed row by post id and smooth-scrolls the fragment's rv_home list to it on the main
 * thread. The id "partial_card_focus" looks up the partial journal row instead of a post. After
 * the scroll starts, a pending selectedPostToScroll event is posted once and then cleared.
 */
package com.miretra.android.flow.explore

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.EventBus as EventDispatcher
import com.miretra.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScrollToPostIdCoroutine(
    private val postId: String,
    private val fragment: ExploreFeedFragment
) {

    fun run() {
        val position = if (postId == "partial_card_focus") {
            fragment.containerAdapter.findPartialJournalRowIndex()
        } else {
            fragment.containerAdapter.findPositionById(postId)
        }

        // -1 means no row matched: nothing scrolls and the pending selection stays set.
        if (position != -1) {
            var newPos = position
            val lastVisible = fragment.lastItemVisiblePosition
            // At or past the last visible item: go one further when the adapter has one
            if (lastVisible != -1 && newPos >= lastVisible) {
                // Example: target 9, last visible 9, itemCount 12 gives 10; with itemCount 10 it
                // stays at 9.
                if (newPos + 1 < fragment.containerAdapter.itemCount) {
                    newPos++
                }
            }
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.view?.findViewById<RecyclerView>(R.id.rv_home)?.smoothScrollToPosition(newPos)
                if (fragment.selectedPostToScroll != null) {
                    EventDispatcher.postEvent(fragment.selectedPostToScroll!!.second)
                    fragment.selectedPostToScroll = null
                }
            }

        }
    }
}
