/*
 * Forwards filter widget callbacks to the explore fragment. Picking an option runs the fragment's
 * permission check, sends the screen-open event and marks the filter active. Clearing the
 * selection refreshes the screen and marks the filter inactive. The card visibility callback shows
 * or hides the divider to match.
 */
package com.miretra.android.flow.explore

import app.common.hide
import app.common.show
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget

class FilterOptionListener(
    private val fragment: ExploreFeedFragment
) : FilterPostWidget.FilterCallback {

    override fun onOptionSelected(filterOption: FilterPostWidget.FilterOption) {
        fragment.checkLocationPermissionAndProceed(filterOption)
        fragment.sendScreenOpenEvent()
        fragment.updateExploreFilterState(true)
    }

    override fun onSelectionCleared() {
        fragment.refreshScreen()
        fragment.updateExploreFilterState(false)
    }

    override fun onCardVisibilityChanged(visible: Boolean) {
        if (visible)
            fragment.binding.divider.show()
        else
            fragment.binding.divider.hide()
    }
}
