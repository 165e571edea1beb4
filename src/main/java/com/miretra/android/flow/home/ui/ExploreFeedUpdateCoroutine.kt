package com.miretra.android.flow.home.ui

/**
 * Pushes a fresh explore list into the explore row that is already bound.
 */
internal class ExploreFeedUpdateCoroutine(
    private val list: List<Any>,
    private val fragment: HomeFeedFragment,
) {
    // Puts the new list into the explore row and refreshes both the row and its container item
    fun invokeSuspend() {
        // An empty result leaves the row's current list and views as they were.
        if (list.isNotEmpty()) {
            val pair = fragment.containerAdapter.explorePeopleViewHolder
            // The list is assigned before notifying so the inner adapter rebinds with the new
            // items.
            pair?.first?.contentData?.list = list
            pair?.first?.notifyDataSetChanged()
            // Second is used as the row's position in the container adapter; that item is re-bound
            // too.
            pair?.second?.let { pos -> fragment.containerAdapter.notifyItemChanged(pos) }
        }
    }
}
