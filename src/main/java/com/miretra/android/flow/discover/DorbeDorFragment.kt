/*
 * Paged list of follow suggestions, optionally filtered by a place. init turns the location
 * argument into a place filter and loads the first page. Scrolling to the last row asks for the
 * next page, and replaceOnNextPage decides whether an arriving page replaces or extends items. The
 * filter state switches between the list and the no-results layout, and follow changes from
 * FollowViewManager update the matching row. Follow and profile taps arrive as sticky EventBus
 * events while the fragment is started.
 */
package com.miretra.android.flow.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Screen
import app.analytics.events3.FollowEventData
import app.binding.LoadState
import app.binding.openContainerWithDefaults
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.databinding3.DorbeDorListFragmentBinding
import app.discover.DorbeDorAdapter
import app.dispatch.EventMessage
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.follow.FollowViewManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.DorbeDorModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.widgets.filter.FilterPostWidget
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * Discover people: the paged list of follow suggestions (tag "DorbeDorFragment"), opened from the
 * home feed's discover row and from a profile's location. A location handed in as
 * "arg_user_location_model" filters the list by that place until the filter is reset.
 */
class DorbeDorFragment : LWBaseDialogFragment<DorbeDorViewModel, DorbeDorListFragmentBinding>() {

    private val followViewManager: FollowViewManager by inject()
    private val items: MutableList<DorbeDorModel.DiscoverItem> = mutableListOf()
    /**
     * NONE skips locking. The adapter shares the items list, so edits to items appear once the
     * adapter is notified.
     */
    private val adapter: DorbeDorAdapter by lazy(LazyThreadSafetyMode.NONE) { DorbeDorAdapter(fID, items) }

    /**
     * Null means no filter. The same value goes with first-page and next-page requests, so every
     * page follows one place.
     */
    private var placeInfo: FilterPostWidget.FilterOption.PlaceInfo? = null

    /**
     * True while the next page that arrives replaces the list instead of extending it.
     */
    private var replaceOnNextPage = true

    override fun getScreenName() = Screen.DISCOVER_LISTING

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DorbeDorListFragmentBinding>(
            inflater, R.layout.discover_people_list_fragment, container, false
        )
        setup(DorbeDorViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        super.init()
        setToolBar(binding.toolbar.root, getString(R.string.discover_people))
        binding.emptyState.setBackgroundIcon(requireContext().getDrawable(R.drawable.toolbar_back_arrow_icon))
        binding.emptyState.backgroundView.setOnClickListener { activity?.onBackPressed() }
        // The filter keeps the city and the short and full country names, tagged with the location
        // filter type.
        placeInfo = arguments?.getParcelable<UserLocationModel>("arg_user_location_model")?.let {
            FilterPostWidget.FilterOption.PlaceInfo(
                it.cityName, it.countryShortName, it.countryFullName,
                FilterPostWidget.FilterType.LOCATION.type
            )
        }
        binding.postWidget.hide()
        binding.contentLayout.hide()
        binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page is asked for once the last row shows.
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Example: with 20 items, the call is made whenever row 19 is visible during a
                // scroll.
                if (manager.findLastVisibleItemPosition() >= items.size - 1) {
                    viewModel.loadNextPage(placeInfo)
                }
            }
        })
        binding.subtitleView.setSafeClickListener {
            // Reset filter: suggestions from everywhere.
            placeInfo = null
            // loadFirstPage sets replaceOnNextPage, so the unfiltered results replace the filtered
            // rows instead of joining them.
            loadFirstPage()
        }
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Set before the request, so the next page the observer sees clears the old rows first.
        replaceOnNextPage = true
        viewModel.getFollowData(resetList = true, placeInfo = placeInfo)
    }

    /**
     * Example: a first page of 10 replaces items, and the next page of 10 makes 20. After a filter
     * reset, the next page of 10 replaces all 20.
     */
    private val suggestionsObserver = Observer<DorbeDorModel> { model ->
        if (replaceOnNextPage) items.clear()
        replaceOnNextPage = false
        items.addAll(model.data)
        adapter.setData(items)
        adapter.notifyDataSetChanged()
    }

    private val filterStateObserver = Observer<HomeFeedViewModel.LocationFilterState> { state ->
        // A filter that finds nobody shows the no-results text with its reset link.
        if (state.isDataAvailable) {
            binding.contentLayout.hide()
            binding.list.show()
        } else {
            binding.list.hide()
            binding.contentLayout.show()
        }
    }

    override fun setUpObservers() {
        super.setUpObservers()
        viewModel.followSuggestionsLiveData.observe(viewLifecycleOwner, suggestionsObserver)
        viewModel.filterState.observe(viewLifecycleOwner, filterStateObserver)
        followViewManager.getCtaData().observe(viewLifecycleOwner) {
            // The row of the user whose relationship changed last shows the new CTA.
            val userId = followViewManager.currentUserId.get() ?: return@observe
            adapter.updateRelationship(userId, followViewManager.getCurrentCta())
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering also delivers the latest sticky event posted while the fragment was stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage) {
        when (eventMessage.code) {
            // A row's follow button: (item, position, description)
            1074 -> {
                // The as? casts return null for any other payload shape, so such events are
                // ignored.
                val data = eventMessage.data as? Triple<*, *, *> ?: return
                val item = data.first as? DorbeDorModel.DiscoverItem ?: return
                val userId = item.userId ?: return
                // Other screens' lists post the same code: only this list's rows are followed here.
                if (items.none { it === item }) return
                // Removed only after the item matched, so an event meant for another list stays
                // available to it.
                EventBus.getDefault().removeStickyEvent(eventMessage)
                // The row shows progress until the relationship change lands. On error it returns
                // to default and the rows are redrawn.
                item.uiProgressState = LoadState.STARTED
                followViewManager.trackFollowEvent(
                    FollowEventData(position = data.second as Int, screen = getScreenName()),
                    item.cta.label, userId
                )
                // An item whose CTA has no action sends an empty action string.
                followViewManager.changeRelationWithUser(lifecycleScope, userId, item.cta.action ?: "", onError = {
                    item.uiProgressState = LoadState.DEFAULT
                    adapter.notifyDataSetChanged()
                })
            }
            // A row's picture, name or description: that user's profile
            1153 -> {
                // Profile taps are matched by fID instead of by item, and only events for this
                // fragment are consumed.
                if (eventMessage.fID != fID) return
                EventBus.getDefault().removeStickyEvent(eventMessage)
                activity.openContainerWithDefaults(
                    "show_other_user_profile", OtherUserDetailsFragment.createArguments(eventMessage.data as EventDto)
                )
            }
        }
    }
}
