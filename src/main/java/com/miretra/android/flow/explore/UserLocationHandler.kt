/*
 * Callback that takes a UserLocationModel and reloads the fragment's location filters for a chosen
 * filter option. For a location-type option it reloads and then refreshes the feed. For any other
 * option it first seeds a near-me place from the user's city and country when the title contains
 * "near me". It then reloads, restores the selected place, and refreshes only if a place ends up
 * selected.
 */
package com.miretra.android.flow.explore

import androidx.lifecycle.lifecycleScope
import app.binding.AppUtils
import app.dispatch.DebugLog
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget
import kotlinx.coroutines.launch

class UserLocationHandler(
    private val filterOption: FilterPostWidget.FilterOption,
    private val fragment: ExploreFeedFragment
) : (UserLocationModel) -> Unit {

    override fun invoke(userLocation: UserLocationModel) {
        if (filterOption.type != FilterPostWidget.FilterType.LOCATION.type) {
            if (filterOption.title.contains(
                    "near me",
                    ignoreCase = true
                )
            ) {
                // A missing city or country becomes an empty string; the short country name is
                // always empty.
                fragment.binding.filterPost.previouslySelectedPlace =
                    FilterPostWidget.FilterOption.PlaceInfo(
                        cityName = AppUtils.getUserCity() ?: "",
                        countryShortName = "",
                        countryFullName = AppUtils.getUserCountry() ?: "",
                        type = FilterPostWidget.FilterType.NEAR_ME.type
                    )
            }
            fragment.lifecycleScope.launch {
                // join suspends until the filter load finishes, so the restore below sees the
                // loaded filters.
                fragment.loadLocationFilters().join()

                fragment.binding.filterPost.restoreSelectedPlace()

                DebugLog.logCaller("prev loc - " + fragment.binding.filterPost.previouslySelectedPlace?.cityName)
                DebugLog.logCaller("current loc - " + fragment.binding.filterPost.placeSelected?.cityName)
                // With no place restored, the feed is not refreshed.
                if (fragment.binding.filterPost.placeSelected != null) {
                    fragment.refreshScreen()
                }
            }
        } else {
            fragment.lifecycleScope.launch {
                fragment.loadLocationFilters().join()
                fragment.refreshScreen()
            }
        }

    }
}
