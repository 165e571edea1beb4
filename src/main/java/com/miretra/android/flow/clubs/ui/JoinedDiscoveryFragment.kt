/*
 * Shows a club discovery feed as a vertical list of section adapters held in containerAdapter. The
 * ClubsModel comes either as JSON in the fragment arguments or from viewModel.getDiscoveryClubs,
 * whose result reaches discoveryClubObserver; inflateViews then turns each DiscoveryItem into a
 * section by its type string. When the club overhaul flag is on, sections are added in batches of
 * threshold: the first batch on load, later ones from scrollListener, with nextIndex and
 * isPaginationLoading as the shared paging state. Event bus messages tagged with fid drive
 * joining, club details, web views and dialogs, and a join sets joinedClubCountChanged so
 * onDestroy posts refresh events.
 */
package com.miretra.android.flow.clubs.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericRowAdapter
import app.binding.HomeRefreshNotifier as AppEvents
import app.binding.openContainerWithDefaults
import app.binding.setVisible
import app.binding.showCategoryClubsDialog
import app.binding.showLockedClubDialog
import app.club.ui.ClubCategoryAdapter
import app.club.ui.ClubCategoryList
import app.club.ui.ClubSuggestionItem
import app.club.ui.DiscoveryFeaturedSection as DiscoveryCategoriesSection
import app.club.ui.DiscoveryEventHeader
import app.club.ui.DiscoveryEventList
import app.club.ui.DiscoveryFeaturedSection
import app.club.ui.DiscoveryHeaderSection as DiscoveryListSection
import app.club.ui.SuggestedClubAdapter
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.RefreshableListBinding4
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.remoteconfig2.RemoteConfigManager
import app.screen2.ScreenName
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.joined.ClubJoinedResponse
import com.miretra.android.flow.clubs.model.CategoryInfoModel
import com.miretra.android.flow.clubs.model.ClubCategoryResponseDto
import com.miretra.android.flow.clubs.model.ClubEventData
import com.miretra.android.flow.clubs.model.ClubSuggestionModel
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.DiscoveryItem
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.flow.clubs.model.DiscoveryItemDetail
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.model.LockedClubInfo
import com.miretra.android.flow.clubs.vm.ClubsViewModel
import com.miretra.android.flow.clubs.vm.LoadState
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import kotlinx.android.synthetic.main.discovery.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JoinedDiscoveryFragment : ClubsBaseFragment<ClubsViewModel, RefreshableListBinding4>() {

	/**
	 * The discovery data being shown; null until it comes from the arguments or the view model,
	 * and replaced only by a response with a non-empty discover list.
	 */
	private var clubsModel: ClubsModel? = null
	/**
	 * Kept from the latest response that carries it and read when a locked club is tapped; stays
	 * null if no response has it, and then the tap does nothing.
	 */
	private var lockedClubInfo: LockedClubInfo? = null
	/**
	 * Index in clubsModel.discover of the first item not yet added to the list.
	 */
	private var nextIndex = 0
	private var isToolbarVisible: Boolean = true
	private var isClubOverHaulEnabled: Boolean = RemoteConfigManager.isClubOverhaul
	/**
	 * Hides the join snackbar; posted with a delay in showClubJoinedSnackbar.
	 */
	protected val clubJoinSnackBarRunnable = Runnable { binding.emptyContainer.visibility = View.GONE }
	/**
	 * Three placeholder rows shown in place of the feed while refreshScreen waits for data.
	 */
	private val stubAdapter = GenericRowAdapter<Boolean>(listOf(
			R.layout.stub_sparks,
			R.layout.stub_sparks,
			R.layout.stub_sparks,
	))
	private val discoveryClubObserver = Observer<ClubsModel?> { clubsModel ->
		clubsModel?.let {
			// A response with an empty discover list leaves the current model and list as they
			// are; with headers present the whole model is instead posted sticky under code 257
			// tagged with fid.
			if (it.discover.isNotEmpty()) {
				this.clubsModel = it
				setToolbar()
				containerAdapter.clearAll()
				if (isClubOverHaulEnabled) {
					isPaginationLoading = false
					nextIndex = 0
					// Paging restarts at the top: for a 7-item discover list the first batch is
					// items 0 to 2 and nextIndex becomes 3.
					val end = minOf(nextIndex + threshold, it.discover.size)
					val list = it.discover.subList(nextIndex, end)
					nextIndex = end
					inflateViews(list)
					setScrollListener()
				}
				else {
					inflateViews(it.discover)
				}
			} else if (!it.headers.isNullOrEmpty()) {
				EventDispatcher.postStickyTagged(257, it, fid)
			}
			it.lockedClubInfo?.let {
				lockedClubInfo = it
			}
		}
	}
	/**
	 * Serves as both the batch size and how many rows before the end the scroll listener fetches
	 * the next batch.
	 */
	private val threshold = 3

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.dialog_status_bar_theme)
		setup(this, ClubsViewModel::class.java)
		mProfileDataHelper.clearClubStates()
		arguments?.apply {
			// The key is missing when getBundle got a null model, so clubsModel stays null and
			// init fetches from the server.
			if (getString(CLUBS_DATA)?.isNotEmpty() == true) clubsModel = ClubsModel.fromJSON(getString(CLUBS_DATA))
			// A missing key reads as false, which hides the toolbar.
			isToolbarVisible = getBoolean(IS_TOOLBAR_VISIBLE)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = DataBindingUtil.inflate(inflater, R.layout.discovery, container, false)
		setup(binding)
		return binding.root
	}

	override fun setUpObservers() {}

	override fun init() {
		setToolbar()
		swipe_layout_library.let { setSwipeRefresh(true, it) }
		val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		binding.list.let { mList ->
			mList.layoutManager = layoutManager
			mList.adapter = containerAdapter
			// A maximum of zero means views of type 26 are never kept for reuse and are created
			// fresh each time.
			mList.recycledViewPool.setMaxRecycledViews(26, 0)
		}
		// With no model from the arguments the feed is fetched; otherwise it is built straight
		// from the argument model without a request.
		if(clubsModel == null){
			refreshScreen()
		}else {
			containerAdapter.clearAll()
			clubsModel?.let {
				if (isClubOverHaulEnabled) {
					setScrollListener()
					isPaginationLoading = false
					nextIndex = 0
					val end = minOf(nextIndex + threshold, it.discover.size)
					val list = it.discover.subList(nextIndex, end)
					nextIndex = end
					inflateViews(list)
					setScrollListener()
				}
				else {
					inflateViews(it.discover)
				}
			}
		}
	}

	val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			super.onScrolled(recyclerView, dx, dy)
			val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
			val visibleItemCount: Int = mLayoutManager.childCount
			val totalItemCount: Int = mLayoutManager.itemCount
			val firstVisibleItemPosition: Int = mLayoutManager.findFirstVisibleItemPosition()
			val lastVisibleItemPosition: Int = mLayoutManager.findLastVisibleItemPosition()
			// Fires once the last visible row is within threshold rows of the adapter's end, e.g.
			// with 10 rows it fires when row 7 becomes visible; the flag blocks repeat calls until
			// the batch is added.
			if (!isPaginationLoading && (lastVisibleItemPosition + threshold) >= totalItemCount) {
				isPaginationLoading = true
				checkDataAndMakeNetworkCall()
			}
		}
	}

	/**
	 * Makes no network call: it appends the next batch from the discover list already loaded. With
	 * 7 items nextIndex goes 3 to 6, then 6 to 7 with a one-item batch; after that nothing is left
	 * and only the loading flag is cleared.
	 */
	private fun checkDataAndMakeNetworkCall() {
		clubsModel?.let { model ->
			if (model.discover?.isNotEmpty() == true) {
				val condition = nextIndex == model.discover?.size
				if (!condition) {
					model.discover?.run {
						var list = emptyList<DiscoveryItem>()
						if (this.size >= (nextIndex + threshold)) {
							list = this.subList(nextIndex, nextIndex + threshold)
							nextIndex += threshold
						}
						else {
							list = this.subList(nextIndex, this.size)
							nextIndex = this.size
						}
						inflateViews(list)
					}
					// The flag is cleared by inflateViews here, so the fall-through reset below is
					// only for the cases with nothing to add.
					return
				}
			}
		}
		isPaginationLoading = false
	}

	/**
	 * Appends one section per item in list order; an item whose type matches no branch is skipped
	 * without a section. Each item's data is parsed by Gson into the model class that branch
	 * expects.
	 */
	private fun inflateViews(list: List<DiscoveryItem>) {
		for(item in list) {
			when (item.type) {
				"categories" -> {
					val dataType = object : TypeToken<DiscoveryItemDetail>() {}.type
					val detail: DiscoveryItemDetail = Gson().fromJson(item.data, dataType)
					val adapter = DiscoveryCategoriesSection(fid, detail)
					adapter.setData(detail.data)
					containerAdapter.addItem(adapter)
				}
				"featured" -> {
					val dataType = object : TypeToken<DiscoveryItemDetail>() {}.type
					val detail: DiscoveryItemDetail = Gson().fromJson(item.data, dataType)
					val adapter = DiscoveryFeaturedSection(fid, detail)
					adapter.setData(detail.data)
					containerAdapter.addItem(adapter)
				}
				"discoverList" -> {
					val dataType = object : TypeToken<DiscoveryItemDetail>() {}.type
					val detail: DiscoveryItemDetail = Gson().fromJson(item.data, dataType)
					val adapter = DiscoveryListSection(fid, detail)
					adapter.setData(detail.data)
					containerAdapter.addItem(adapter)
				}
				"categoriesCarousel" -> {
					val dataType = object : TypeToken<CategoryInfoModel>() {}.type
					val data: CategoryInfoModel = Gson().fromJson(item.data, dataType)
					val clubCategoryList = ClubCategoryList(fid, data)
					containerAdapter.addItem(clubCategoryList)
					// The carousel is added as a placeholder first, and loadCategoryData later
					// swaps in the loaded clubs.
					loadCategoryData(clubCategoryList, data)
				}
				"suggestClubCard" -> {
					val dataType = object : TypeToken<ClubSuggestionModel>() {}.type
					val suggestionModel: ClubSuggestionModel = Gson().fromJson(item.data, dataType)
					// A feed made of just this one card gets the full SuggestedClubAdapter with
					// the list padding removed; inside a larger feed the card uses the compact
					// ClubSuggestionItem.
					if (clubsModel?.discover?.size == 1) {
						// setting layout manager.
						val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
						val list : RecyclerView = binding.list
						list.layoutManager = layoutManager
						list.adapter = containerAdapter
						rv_discovery.setPadding(0,0,0,0)
						containerAdapter.addItem(SuggestedClubAdapter(fid, suggestionModel))
					}
					else {
						containerAdapter.addItem(ClubSuggestionItem(fid, suggestionModel))
					}
				}
				"trendingClubs" -> {
					val dataType = object : TypeToken<DiscoveryItemDetail>() {}.type
					val detail: DiscoveryItemDetail = Gson().fromJson(item.data, dataType)
					// The event position is 1-based and counts the sections already added, so with
					// two sections in place this one is logged as 3.
					val eventData = ClubEventData(ScreenName.EXPLORE, containerAdapter.itemsSize.inc())
					val adapter = DiscoveryEventList(fid, detail, false, eventData)
					adapter.setData(detail.data)
					containerAdapter.addItem(adapter)
				}
				"categoryPageFeatured" -> {
					val dataType = object : TypeToken<DiscoveryItemDetail>() {}.type
					val detail: DiscoveryItemDetail = Gson().fromJson(item.data, dataType)
					val eventData = ClubEventData(ScreenName.EXPLORE, containerAdapter.itemsSize.inc())
					val discoverList = DiscoveryEventHeader(fid, detail, false, eventData)
					discoverList.setData(detail.data)
					containerAdapter.addItem(discoverList)
				}
			}
		}
		// Clearing the flag here lets the scroll listener request the next batch once these
		// sections are drawn.
		isPaginationLoading = false
		containerAdapter.notifyDataSetChanged()
	}

	private fun loadCategoryData(clubCategoryList: ClubCategoryList, data: CategoryInfoModel) {
		// The position is looked up when the load completes, so the loaded ClubCategoryAdapter
		// replaces the placeholder wherever it now is. On failure the placeholder is just removed.
		lifecycleScope.launch(Dispatchers.Main) {
			viewModel.getCategoryClubsLiveData(data.categoryId).observe(viewLifecycleOwner,
					Observer<Pair<LoadState, ClubCategoryResponseDto?>> {
						val position = containerAdapter.indexOfItem(clubCategoryList)
						// A negative index means the placeholder is no longer in the adapter, for
						// example after a refresh cleared it, so the late result is dropped.
						if (position < 0) return@Observer
						when (it.first) {
							LoadState.SUCCESS -> {
								containerAdapter.removeAt(position)
								val eventData = ClubEventData(ScreenName.EXPLORE, position.inc())
								containerAdapter.insertAt(position, ClubCategoryAdapter(
										fid, data,false, eventData, it.second?.clubs ?: emptyList()))
								// position counts sections, not rows, and the rows change: redraw all
								containerAdapter.notifyDataSetChanged()
							}
							LoadState.FAILURE -> {
								containerAdapter.removeAt(position)
								containerAdapter.notifyDataSetChanged()
							}
							else -> {}
						}
					})
		}
	}

	private fun setToolbar() {
		if (isToolbarVisible) {
			binding.loadingIndicator.root.setVisible()
			// 134 is the binding variable holding the header text
			binding.setVariable(134, getString(R.string.discover_clubs))
			// Tapping the header's back area closes the dialog.
			binding.loadingIndicator.backgroundView.setSafeClickListener { dismiss() }
		}
		else {
			binding.loadingIndicator.root.hide()
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	override fun onLWEvent(event: EventMessage) {
		// Events for other fragment instances carry a different fid and are ignored.
		if (fid == event.tag) {
			when (event.code) {
				// join club
				253 -> {
					@Suppress("UNCHECKED_CAST")
					val clubId = (event.data as Pair<String, String>).first
					// The response is handled by joinClubObserver.
					viewModel.joinClub(JoinLeftClubRequest(clubId))
							.run { addObserver(this, joinClubObserver) }
				}
				// locked club clicked
				345 -> {
					lockedClubInfo?.run {
						showLockedClubDialog(this, activity, childFragmentManager)
					}
				}
				// open club details
				252 -> {
					val dir = ClubDetailsFragment.createArguments(event.data as String)
					activity.openContainerWithDefaults("clubDetails", dir)
				}
				254 -> {
					val clubId = event.data as String
				}
				// open web view
				264 -> {
					val link = event.data as String
					val webView = WebViewFragment.newInstance(link, false, true)
					LWMasterDialogFragment.showFragmentAsDialog(childFragmentManager, webView)
				}
				1146 -> {
					(event.data as? DiscoveryItemData)?.let {
						showCategoryClubsDialog(null,
								it,
								0,
								activity,
								parentFragmentManager)
					}
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	fun onStickyEvent(clubListRefreshEvent: AppEvents.TabRefreshEvent) {
		// Removing the sticky event stops it from being delivered again when a subscriber
		// registers later, which would refresh the screen a second time.
		EventBus.getDefault().removeStickyEvent(clubListRefreshEvent)
		refreshScreen()
	}

	/**
	 * A non-empty message means the join succeeded: the club id and message are posted sticky
	 * under code 263 and shown in the snackbar. With no message but lockedClubInfo present, the
	 * locked club dialog opens instead.
	 */
	private val joinClubObserver = Observer<ClubJoinedResponse> {
		if (it.result?.message?.isNotEmpty() == true) {
			Pair(it.result?.clubId?: "", it.result?.message?:"").run {
				EventDispatcher.postSticky(263, this)
				showClubJoinedSnackbar(first, second)
			}
		}
		else if (it.lockedClubInfo != null) {
			showLockedClubDialog(it.lockedClubInfo!!, activity, childFragmentManager)
		}
		// Set on every response, including a locked club one, so onDestroy always posts its
		// refresh events after any join attempt.
		joinedClubCountChanged = true
		it.result?.clubId?.run {
			mProfileDataHelper.setClubState(this, true)
		}
	}

	private fun showClubJoinedSnackbar(clubId: String, message: String?) {
		// Cancelling the pending hide first gives a second join the full display time instead of
		// hiding early on the first timer.
		clubJoinSnackBarHandler.removeCallbacks(clubJoinSnackBarRunnable)
		with(binding) {
			emptyContainer.visibility = View.VISIBLE
			lLayout.titleTextView.text = message
			lLayout.viewAllButton.setOnClickListener {
				// View all posts the club id tagged with fid under code 325 and then closes this
				// screen.
				EventDispatcher.postStickyTagged(325, clubId, fid)
				dismiss()
			}
		}
		clubJoinSnackBarHandler.postDelayed(clubJoinSnackBarRunnable, getCLUB_JOIN_SNACKBAR_TIME())
	}

	/**
	 * Shows the placeholder rows and asks for page 0, or page 1 when the overhaul flag is on; the
	 * result reaches discoveryClubObserver, which replaces the placeholders.
	 */
	override fun refreshScreen() {
		// Detaching the listener first keeps scrolling over the placeholders from slicing batches
		// out of the old model.
		removeScrollListener()
		mProfileDataHelper.clearClubStates()
		var pageNo = 0
		if(isClubOverHaulEnabled) {
			viewModel.map.clear()
			binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
			// Clearing and setting the adapter again drops the RecyclerView's cached views, so the
			// new list is drawn from scratch.
			binding.list.adapter = null
			binding.list.adapter = containerAdapter
			pageNo = 1
		}
		containerAdapter.clearAll()
		containerAdapter.addItem(stubAdapter)
		containerAdapter.notifyDataSetChanged()
		viewModel.getDiscoveryClubs(pageNo)
	}

	private fun removeScrollListener(){
		rv_discovery.removeOnScrollListener(scrollListener)
	}

	private fun setScrollListener(){
		// Removing before adding keeps the listener attached once, since init and the observer can
		// both call this.
		rv_discovery.removeOnScrollListener(scrollListener)
		rv_discovery.addOnScrollListener(scrollListener)
	}

	override fun handleSpecificEvent(event: EventMessage): Boolean = false

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onToolbarIconClicked() {
		// Inside ContainerActivity the screen is a pushed page and goes back; otherwise it is
		// shown as a dialog and is dismissed.
		if (activity is ContainerActivity) activity?.onBackPressed() else dismiss()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		updateDialogStatusBarColor()
		setLoader()
		// The discovery response observer is attached here, on view creation.
		addObserver(viewModel.liveDiscoveryClubsResponse, discoveryClubObserver)
	}

	override fun onDestroy() {
		// The refresh events are posted only when a join response came in while this screen was
		// open.
		if (joinedClubCountChanged) {
			EventDispatcher.postStickyTagged(263, null, fid)
			EventBus.getDefault().post(AppEvents.ProfileRefreshEvent())
			EventBus.getDefault().post(AppEvents.DayHolder())
		}
		super.onDestroy()
	}

	companion object {
		private const val CLUBS_DATA = "clubs_data"
		private const val IS_TOOLBAR_VISIBLE = "isToolbarVisible"
		@JvmStatic
		fun getBundle(clubsModel: ClubsModel?, isToolbarVisible: Boolean): Bundle {
			val bundle = Bundle()
			// A null model adds no key, which makes onCreate leave clubsModel null and init fetch
			// the feed.
			clubsModel?.run { bundle.putString(CLUBS_DATA, clubsModel.toJSON())}
			bundle.putBoolean(IS_TOOLBAR_VISIBLE, isToolbarVisible)
			return bundle
		}
	}
}
