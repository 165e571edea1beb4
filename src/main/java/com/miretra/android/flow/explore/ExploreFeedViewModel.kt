/*
 * Loads the explore feed through the inherited repository, puts the response into the inherited
 * data and loading state, and derives a location filter state from the place the latest request
 * used. getExploreFeedData stores the requested place and launches the fetch in viewModelScope. It
 * hands a response to dispatchOnSuccess only when that request's place still equals the stored
 * one. getCarousalData separately turns raw feed entries into typed carousel items, reusing
 * already parsed mdata or parsing the JSON with Gson.
 */
package com.miretra.android.flow.explore

import androidx.lifecycle.viewModelScope
import app.binding.AppUtils
import app.follow.FollowViewManager
import app.remoteconfig2.RemoteConfigManager
import com.google.gson.Gson
import com.miretra.android.appdata.dto.explore.SeeMoreCardDataModel
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ExploreFeedViewModel : HomeFeedViewModel() {

    private val followViewManager: FollowViewManager by inject()
    /**
     * Place sent with the latest getExploreFeedData call; null means no place filter, which
     * dispatchOnSuccess maps to NO_FILTER.
     */
    private var placeInfoSentInFilter: FilterPostWidget.FilterOption.PlaceInfo? = null

    /**
     * Stays null until the first successful response; observers read it through the read-only
     * filterState.
     */
    private val _filterState = MutableStateFlow<LocationFilterState?>(null)
    val filterState: StateFlow<LocationFilterState?> = _filterState


    fun getExploreFeedData(
        date: String, showLoading: Boolean = true,
        query: String? = null,
        showOnlyFeatured: Boolean? = false,
        tag: String? = null,
        filterPlace: FilterPostWidget.FilterOption.PlaceInfo? = null,
    ) {
        // Stored before the request starts. dispatchOnSuccess reads this field, so the filter
        // state follows the most recent call's place; an answer to an earlier call for another
        // place comes too late and is dropped.
        this.placeInfoSentInFilter = filterPlace
        if (showLoading) {
            mutableLoading.value = true
        }

        val visiblePostsViewCount = RemoteConfigManager.getExploreVisiblePostsViewCount()
        // Only an explicit true sends 1; false and null both send null.
        val featuredOnly = if (showOnlyFeatured == true) 1 else null

        viewModelScope.launch {
            // flow takes query when it is non-null, otherwise tag; e.g. query = null and tag = "x"
            // sends "x".
            val response = dailyContentRepo.getExploreFeed(
                date = date,
                cursor = null,
                visiblePostCount = visiblePostsViewCount,
                showSelfPostOnTop = featuredOnly,
                flow = query ?: tag,
                isContentExpose = AppUtils.isContentExposed(),
                discoverCarousalPosition = RemoteConfigManager.dorbeDorExplorePosition,
                exploreAmbassadorCardPosition = RemoteConfigManager.exploreAmbassadorCardPosition,
                placeInfo = filterPlace,
            ) {
                // Error callback; when the returned response is null, the success path below does
                // not run.
                dispatchOnError(it)
            }

            response?.apply {
                if (filterPlace == placeInfoSentInFilter) dispatchOnSuccess(this)
            }
        }
    }

    private fun dispatchOnSuccess(response: DailyFeedResponse) {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
        // set loading false, for not showing loading
        mutableLoading.value = false
        data.value = response

        // A non-empty city uses the server's filterType, a country-only place uses ONLY_COUNTRY,
        // and anything else, including null, uses NO_FILTER. In every branch the flag is true only
        // when totalFeedsCount is above zero, and a null count counts as 0.
        val cityName = placeInfoSentInFilter?.cityName
        if (cityName.isNullOrEmpty().not()) {
            _filterState.value = LocationFilterState(
                response.filterType,
                (response.totalFeedsCount ?: 0) > 0
            )
        } else if (placeInfoSentInFilter?.isCountryOnly() == true) {
            _filterState.value = LocationFilterState(
                LocationFilterState.FilterCriteria.ONLY_COUNTRY.criteria,
                (response.totalFeedsCount ?: 0) > 0
            )
        } else {
            _filterState.value = LocationFilterState(
                LocationFilterState.FilterCriteria.NO_FILTER.criteria,
                (response.totalFeedsCount ?: 0) > 0
            )
        }

    }

    /**
     * Keeps, in feed order, blanks_general entries that are not partial and
     * exploreMoreCommunityPost entries, and skips every other type. Any parse or cast failure is
     * rethrown as a RuntimeException naming the type and the data's id, so one bad entry aborts
     * the whole list.
     */
    fun getCarousalData(feeds: ArrayList<FeedData>): MutableList<Any> {
        val list = mutableListOf<Any>()
        feeds.forEach {
            if (it.type == "blanks_general" && !it.isPartial()) {
                val dataToAdd = try {
                    // When mdata is set it is cast directly; otherwise the raw data is parsed with
                    // the type token, so Gson keeps the generic argument.
                    if (it.mdata != null) it.mdata as FilledContentModel<BlankGeneralModel> else Gson().fromJson<FilledContentModel<BlankGeneralModel>>(
                        it.data,
                        BlankGeneralTypeToken().type,
                    )
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${it.type}," +
                                " and answerIdOrNull = ${it.data["id"]}", e
                    )
                }

                // Runs once per blank entry before it is added, passing the author's userId and
                // relationship to the follow manager.
                followViewManager.applyCtaNew(dataToAdd.answeredBy.userId, dataToAdd.answeredBy.relationship)
                list.add(dataToAdd)
            } else if (it.type == "exploreMoreCommunityPost") {
                val dataToAdd = try {
                    if (it.mdata != null) it.mdata as SeeMoreCardDataModel else Gson().fromJson<SeeMoreCardDataModel>(
                        it.data,
                        SeeMoreCardTypeToken().type,
                    )
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${it.type}," +
                                " and answerIdOrNull = ${it.data["id"]}", e
                    )
                }

                list.add(dataToAdd)
            }
        }
        return list
    }


}
