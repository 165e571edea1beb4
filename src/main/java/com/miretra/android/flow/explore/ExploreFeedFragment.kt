package com.miretra.android.flow.explore

import analytics.Screen
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.databinding3.FilterPostListBinding
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.DailyFeedResponse
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.vm.HomeContainerVM
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.LocationData
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.miretra.android.lwcommonui.model.LocationFiltersResponse
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget
import com.miretra.android.repository.UserRepo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * One day of the Explore tab (a page of ExploreContainerFragment's day pager): the community posts
 * of that day (GET api/v3/feeds/getCommunityPosts), which the location filter above the list
 * narrows to a place (GET /api/v3/location/filters). A post named by a notification or a link is
 * scrolled to once the page shows.
 */
class ExploreFeedFragment : LWBaseFeedFragment<ExploreFeedViewModel, FilterPostListBinding>(),
    RecyclerEventHandler {

    private val userRepo: UserRepo by inject()

    /**
     * Shared with the Home tab, which opens a post here only while this day is filtered.
     */
    private val homeContainerVM: HomeContainerVM by lazy {
        androidx.lifecycle.ViewModelProvider(requireActivity())[HomeContainerVM::class.java]
    }

    private val stubAdapter by lazy { DailyStubStateProvider() }
    private val dayString: String by lazy { arguments?.getString("day") ?: "" }
    private val releasedStatus: Boolean by lazy { arguments?.getBoolean("arg_released_status") ?: false }
    private var isLoaded = false

    /**
     * Last row shown on screen; -1 until the list has scrolled.
     */
    var lastItemVisiblePosition = -1

    override var navigatedFromScreen: Screen? = Screen.EXPLORE_FEED

    override fun getScreenName(): Screen = Screen.EXPLORE_FEED

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page of the week pager, shown inline as HomeFeedFragment's pages are, not in a dialog window.
        showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.explore_feed_fragment, container, false)
        setup(this, ExploreFeedViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        setSwipeRefresh(releasedStatus || isCurrentDay(), binding.refreshLayout)
        binding.postList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.postList.adapter = containerAdapter
        binding.postList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastItemVisiblePosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
        })
        // Resetting the filter shows the whole day again.
        binding.subtitleText.setSafeClickListener {
            binding.filterPost.placeSelected = null
            binding.filterPost.removeLocalPlace()
            refreshScreen()
            updateExploreFilterState(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addObserver(viewModel.data, exploreFeedObserver)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.filterState.collect { state ->
                // A filter that finds no post shows the no-results text with its reset link.
                if (state == null || state.isDataAvailable) {
                    binding.emptyLayout.hide()
                    binding.postList.show()
                } else {
                    binding.postList.hide()
                    binding.emptyLayout.show()
                }
            }
        }
        loadLocationFilters()
        refreshScreen()
    }

    override fun onResume() {
        super.onResume()
        // A post asked for while the page was off screen is scrolled to now.
        selectedPostToScroll?.let { scrollToPostId(it.first) }
    }

    private val exploreFeedObserver = Observer<DailyFeedResponse> { response ->
        setSwipeRefreshStatus(false)
        containerAdapter.removeItem(stubAdapter)
        currentDayTheme = response.dayTheme
        totalFeedsCount = response.totalFeedsCount ?: 0
        inflateFeedDataNew(response.feeds, containerAdapter, true, false)
        isLoaded = true
        selectedPostToScroll?.let { scrollToPostId(it.first) }
    }

    /**
     * Loads the place filters; the returned job ends once the widget holds them.
     */
    fun loadLocationFilters(): Job = lifecycleScope.launch {
        val result = userRepo.getLocationFilters(AppUtils.getUserId())
        if (result is NetworkResult.Success) {
            val filters = result.data as LocationFiltersResponse
            binding.filterPost.bindFilters(
                lifecycleScope,
                filters.parseToLocal(),
                AppUtils.getUserProfileModel().location,
                FilterOptionListener(this@ExploreFeedFragment)
            )
        }
    }

    /**
     * With the user's location saved, the option's place filters at once (the widget holds a tapped
     * place itself, not the user's place it selects on binding); without it the
     * locate-me sheet asks for one first, and its handler reloads the filters and restores the
     * option's place (reloading them here would select the user's place again and come back here
     * without end). Closing the sheet lets the option go again ([onLocationSheetCancelled]).
     */
    fun checkLocationPermissionAndProceed(filterOption: FilterPostWidget.FilterOption) {
        val handler = UserLocationHandler(filterOption, this)
        val userLocation = AppUtils.getUserProfileModel().location
        if (userLocation != null && filterOption.type != FilterPostWidget.FilterType.LOCATION.type) {
            binding.filterPost.placeSelected = filterOption.place
            refreshScreen()
        } else if (userLocation != null || filterOption.type == FilterPostWidget.FilterType.LOCATION.type) {
            handler.invoke(userLocation ?: com.miretra.android.lwcommonui.model.UserLocationModel())
        } else {
            binding.filterPost.previouslySelectedPlace = filterOption.place
            mLocationBottomSheetManager.setLocationSuccessCallback(handler)
            mLocationBottomSheetManager.showBottomSheet(
                LocationFlowNavigator.BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET_OLD_USER,
                childFragmentManager
            )
        }
    }

    /**
     * The locate-me or add-location sheet closed without a place (event 1131). Without a saved
     * place nothing was selected before the option that opened it, and the list shows every place.
     */
    fun onLocationSheetCancelled() {
        if (AppUtils.getUserProfileModel().location != null) return
        binding.filterPost.removeLocalPlace()
        updateExploreFilterState(false)
    }

    fun sendScreenOpenEvent() {
        EventDispatcher.postSticky(1081, Pair(Screen.EXPLORE_FEED, weekStatus?.label))
    }

    /**
     * Records whether this day is narrowed by a place, for the Home tab's post links.
     */
    fun updateExploreFilterState(isFiltered: Boolean) {
        weekStatus?.id?.let { homeContainerVM.exploreFilterState[it] = isFiltered }
    }

    override fun getLocationEventData(): LocationData? {
        val place = binding.filterPost.placeSelected
        return LocationData(
            AppUtils.getUserCity(),
            AppUtils.getUserCountry(),
            place != null,
            place?.cityName,
            place?.countryFullName,
            totalFeedsCount > 0
        )
    }

    override fun refreshScreen() {
        containerAdapter.clearItems()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        viewModel.getExploreFeedData(
            weekStatus?.date ?: dayString,
            filterPlace = binding.filterPost.placeSelected
        )
    }

    fun refreshScreenIfLoaded() {
        if (isLoaded) refreshScreen()
    }

    fun scrollToTopFeed() {
        if (containerAdapter.itemCount > 0) binding.postList.smoothScrollToPosition(0)
    }

    fun scrollToPostId(postId: String) {
        ScrollToPostIdCoroutine(postId, this).run()
    }

    override fun onSwipe() {
        super.onSwipe()
        refreshScreenFromOwnFeedUpdate()
    }

    override fun handleSpecificEvent(it: EventMessage): Boolean = false

    // The base adds a post row only at a given position (-1 appends); this page lists each post it loads.
    override fun inflatePromptAdapter(filledModel: FilledContentModel<BlankGeneralModel>, position: Int?, canComment: Boolean) =
        super.inflatePromptAdapter(filledModel, position ?: -1, canComment)

    override fun listOfEventToHandle(): MutableList<Int> = mutableListOf(19, 23, 114)

    override fun applicableRecyclerView(): RecyclerView = binding.postList

    /**
     * The confirmation bar after a post was shared from explore (LWBaseFeedFragment shows it for
     * the response's SNACKBAR_TOAST); its action closes it. feedId is the shared day's week id.
     */
    fun showPostSuccessSnackBar(feedId: String?, snackBarDto: CustomSnackBarDto) {
        val parent = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        lateinit var bar: CustomSnackBar
        bar = CustomSnackBar.create(parent, snackBarDto, object : CustomSnackBar.CustomSnackBarListener {
            override fun onAction() {
                bar.dismiss()
            }
        })
        bar.duration = BaseTransientBottomBar.LENGTH_LONG
        bar.show()
    }
}
