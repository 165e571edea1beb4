/*
 * Shows a dialog with a horizontal, snapping strip of past weeks, and puts a
 * HomeContainerFragmentNew for the selected week into fl_root. The weeks come from the list passed
 * in the arguments, or from viewModel.dateLiveData after refreshScreen when that list is absent or
 * empty; placeholder items fill the strip meanwhile. The first non-empty list fixes the selected
 * position, fills weeksList and adds a scroll listener that asks the view model for the next page
 * near the end of the strip. Later responses are appended, and closing is refused with a snackbar
 * while the activity-scoped TorvoTorViewModel has pending responses.
 */
package com.miretra.android.flow.previousPath.ui

import analytics.Screen
import analytics.WeekDay
import analytics.events3.PreviousWeekClickedEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.AppUtils
import app.binding.showSnackbar
import app.binding.toJsonString
import app.config2.Quote as Quote2
import app.databinding3.FeedContainerBinding
import app.image.DateUtils
import org.koin.core.parameter.parametersOf
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.previousWeek.WeeklyHeader
import com.miretra.android.appdata.dto.response.weeklyHeader.PreviousWeekResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekTheme
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.previousPath.vm.PreviousPathViewModel
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import torvotor.viewmodel.TorvoTorViewModel
import previousweek.PreviousWeekAdapter
import viewmodel.getViewModel

class PreviousPathJourneyFragment :
    LWBaseDialogFragment<PreviousPathViewModel, FeedContainerBinding>(), RecyclerEventHandler {

    /**
     * Reset to false at the start of each handleInitialPreviousWeekListResponse call and checked
     * right after, so that check passes on every such call.
     */
    private var paginationListenerAdded = false

    /**
     * Assigned in onCreateView, so onToolbarIconClicked and popBackStack can only run after the
     * view exists.
     */
    private lateinit var torvoTorViewModel : TorvoTorViewModel

    companion object {
        const val ARG_PREVIOUS_WEEK_LIST = "argPreviousWeekList"
        const val ARG_PREVIOUS_WEEK_CURSOR = "argPreviousWeekCursor"
    }

    /**
     * Week the caller asked to open, parsed from the "obj_string" JSON argument; the !! throws if
     * that argument is missing. It is first read when no position is selected yet.
     */
    private val dateModel: WeeklyHeader by lazy {
        requireArguments().getString("obj_string")?.let {
            Gson().fromJson<WeeklyHeader>(it, object : TypeToken<WeeklyHeader>() {}.type)
        }!!
    }

    /**
     * Null when the list argument is absent; onViewCreated then shows placeholders and fetches the
     * weeks through the view model.
     */
    private val previousWeekList: List<WeeklyHeader>? by lazy {
        requireArguments().getString(ARG_PREVIOUS_WEEK_LIST)?.let {
            Gson().fromJson<List<WeeklyHeader>>(it, object : TypeToken<List<WeeklyHeader>>() {}.type)
        }
    }

    private val previousWeekHeaderCursor: String? by lazy {
        requireArguments().getString(ARG_PREVIOUS_WEEK_CURSOR)
    }

    /**
     * How close to the last visible item, in items, the total count may get before the next page
     * is requested.
     */
    private val VISIBLE_THRESHOLD = 3
    private val weeksList = ArrayList<WeeklyHeader>()
    private var numberOfItemsToLoad = 3

    private val previousPathDateAdapter : PreviousWeekAdapter by lazy {
        PreviousWeekAdapter(dateListener, false)
    }

    /**
     * Builds the view model with the same parsed argument list passed as a Koin parameter;
     * LazyThreadSafetyMode.NONE means it must only be read from one thread.
     */
    private val previousPathViewModel: PreviousPathViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(PreviousPathViewModel::class, null) {
            parametersOf(arguments?.getString(ARG_PREVIOUS_WEEK_LIST)?.let {
                Gson().fromJson<List<WeeklyHeader>>(it, object : TypeToken<List<WeeklyHeader>>() {}.type)
            })
        }
    }

    override fun getScreenName(): Screen {
        return Screen.PREVIOUS_WEEKS
    }

    /**
     * Runs on a tap on the strip; a tap on the position already selected does nothing. Otherwise
     * it shows the loader, scrolls to the tapped item, stores and highlights the position, swaps
     * the child fragment and tracks the click.
     */
    private val dateListener: (WeeklyHeader, Int) -> Unit = { previousWeekTheme, pos ->
        if (viewModel.selectedDatePos != pos) {
            setLoader()
            customScroll(pos)
            viewModel.selectedDatePos = pos
            previousPathDateAdapter.selectPosition(viewModel.selectedDatePos)
            previousPathDateAdapter.notifyDataSetChanged()
            replaceHomeFragment(previousWeekTheme)

            val weekId = previousWeekTheme.weekId
            // The week id is rewritten from the "yyyy-ww" pattern to "wwyyyy" for the event, and a
            // null result is sent as an empty string.
            val reformattedWeekId = DateUtils.reformatDate("yyyy-ww","wwyyyy",weekId)
            PreviousWeekClickedEvent(reformattedWeekId?:"", Screen.DAILY_FEED, WeekDay.NA,
                false, previousWeekTheme.weekTheme.imagePresent,
                previousWeekTheme.weekTheme.newUpdate, false, false).track()
        }
    }

    override fun shouldHideBottomNav(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_previous_journey,
            container,
            false
        )

        // Scoped to the activity, so pending responses queued by other screens of the same
        // activity are visible here.
        torvoTorViewModel = ViewModelProviders.of(requireActivity()).get(TorvoTorViewModel::class.java)

        return binding.root
    }

    override fun init() {

        val title = requireActivity().resources.getString(
            R.string.previous_path_label
        )

        val subTitle = ""

        setToolBar(
            binding.headerView.root,
            title,
            subTitle,
            R.drawable.ic_cross_new,
            false
        )
        setLoader()
    }

    override fun setUpObservers() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup(PreviousPathViewModel::class.java, binding)


        // LinearSnapHelper settles the strip so that an item rests at the center after a fling.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvPreviousWeeks).apply {
            setHasFixedSize(true)
            adapter = previousPathDateAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            LinearSnapHelper().attachToRecyclerView(this)

        }

        // Receives the pages produced by getDatesData and loadNextPage.
        viewModel.dateLiveData.addViewObserver(dateObserver)
        // Placeholder weeks shown while the list is loaded
        val shimmerTWList = ArrayList<WeeklyHeader>()
        // 0..5 is inclusive, so six placeholder weeks with empty fields are shown.
        for(i in 0..5){
            shimmerTWList.add(
                WeeklyHeader("",
                WeekTheme("","","",false, Quote2("",""),false),
                false,"", emptyList()))
        }

        // With no list passed in, the placeholders stay until the first fetched page arrives;
        // otherwise the passed list and cursor are used as if they were the first response.
        if(previousWeekList.isNullOrEmpty()) {
            previousPathDateAdapter.data = shimmerTWList
            previousPathDateAdapter.notifyDataSetChanged()
            refreshScreen()
        }
        else{
            previousPathDateAdapter.data = previousWeekList
            previousWeekList?.let { weekList ->
                handleInitialPreviousWeekListResponse(
                    PreviousWeekResponse(weekList,previousWeekHeaderCursor)
                )
            }
        }
    }

    /**
     * The week travels to the child as JSON under arg_previous_obj with arg_is_prev_week set to
     * true, and replaceChildFragment puts it into fl_root of the child fragment manager.
     */
    private fun replaceHomeFragment(previousWeekTheme: WeeklyHeader){
        LWMasterDialogFragment.replaceChildFragment(
                childFragmentManager,
                R.id.fl_root,
                HomeContainerFragmentNew(),
                Bundle().apply {
                    putString("arg_previous_obj", previousWeekTheme.toJsonString())
                    putBoolean("arg_is_prev_week", true)
                }
            )

    }


    /**
     * Only the first non-empty page that arrives while weeksList is still empty goes through the
     * initial handler; every other response, an empty first one included, is appended.
     */
    private val dateObserver = Observer<PreviousWeekResponse>{ response ->
       response?.let {
           if (weeksList.isEmpty() && response.weeks.isNotEmpty()) {
               // Setting the adapter data first makes the weekId search in the initial handler run
               // over the fetched weeks rather than the placeholders.
               previousPathDateAdapter.data = response.weeks
               handleInitialPreviousWeekListResponse(response)
           } else {
               handlePreviousWeekListResponse(response)
           }
       }

    }

    /*
     *  Scrolls the date list to the given position, offset from the middle of the list
     * */
    fun customScroll(
        position: Int
    ) {
        val rv = requireView().findViewById<RecyclerView>(R.id.rvPreviousWeeks)
        // Needs the list to be laid out: before layout the width is 0 and the offset becomes minus
        // 80dp.
        val ll2width = rv.width
        // Offset of the item's left edge from the list's left edge; with a 1000px wide list and
        // 80dp equal to 200px it is 500 - 200 = 300px.
        val centerval = ((ll2width / 2) - AppUtils.dpToPx(80))


        (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, centerval)


    }


    override fun applicableRecyclerView(): RecyclerView = requireView().findViewById(R.id.rvApplicable)

    fun handleInitialPreviousWeekListResponse(response: PreviousWeekResponse) {
        /*
         *  Checking for entity which is selected using weekId & requested weekId
         *  If index is found, then that will be used further.
         *  If not -1 is returned
         * */

        paginationListenerAdded = false

        // A selection that already exists is kept; otherwise the week matching dateModel's weekId
        // is found. With weeks [A, B, C] and dateModel B this gives 1, and no match falls back to
        // 0.
        val index = if (viewModel.selectedDatePos == -1) previousPathDateAdapter.data.indexOfFirst { entity ->
            entity.weekId == dateModel.weekId
        } else viewModel.selectedDatePos
        if (index != -1) {
            viewModel.selectedDatePos = index
        } else {
            viewModel.selectedDatePos = 0
        }

        /*
       *   Appending data once, only while the list is still empty.
       * */
        if (weeksList.isEmpty()) {
            weeksList.addAll(response.weeks)
            viewModel.nextToLoad = response.next
        }

        previousPathDateAdapter.data = weeksList
        previousPathDateAdapter.notifyDataSetChanged()
        previousPathDateAdapter.selectPosition(viewModel.selectedDatePos)
        // The scroll waits for the next layout pass so that customScroll reads a real width.
        scrollRecyclerTo(requireView().findViewById(R.id.rvPreviousWeeks), viewModel.selectedDatePos)
        replaceHomeFragment(weeksList.get(viewModel.selectedDatePos))

        if (!paginationListenerAdded) {
            paginationListenerAdded = true
            setUpLoadMoreListener()
        }

    }

    fun handlePreviousWeekListResponse(response: PreviousWeekResponse) {
        // The check is done with equals over the whole page: a page that is fully present is
        // skipped, while a page that overlaps only in part is appended whole.
        if (!weeksList.containsAll((response.weeks))) {
            weeksList.addAll(response.weeks)
        }
        previousPathDateAdapter.data = weeksList
        previousPathDateAdapter.notifyDataSetChanged()
    }

    /**
     * firstVisibleItemPosition actually holds the total item count, so a page is requested within
     * three items of the end. With 20 items and the last visible at 17, 20 <= 20 triggers
     * loadNextPage unless a page is already loading.
     */
    val scrollListner = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val recyclerView =
                requireView().findViewById<RecyclerView>(R.id.rvPreviousWeeks)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            if (!viewModel.paginationLoading && firstVisibleItemPosition <= lastVisibleItemPosition + VISIBLE_THRESHOLD) {
                viewModel.loadNextPage()
            }
        }

    }

    /**
     * One-shot listener: it removes itself after the first layout callback, so the scroll happens
     * once per call.
     */
    private fun scrollRecyclerTo(recyclerView: RecyclerView, position: Int) {
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                customScroll(position)
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }


    private fun setUpLoadMoreListener() {
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.rvPreviousWeeks)
        recyclerView.addOnScrollListener(scrollListner)
    }

    /**
     * The scroll listener is removed and the cursor cleared so that no page request runs during
     * the reload. The listener is added again when the first page reaches
     * handleInitialPreviousWeekListResponse.
     */
    fun refreshScreen() {
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.rvPreviousWeeks)
        recyclerView.removeOnScrollListener(scrollListner)
        viewModel.nextToLoad = null
        numberOfItemsToLoad = 3
        viewModel.getDatesData(true)
    }

    override fun onToolbarIconClicked() {
        // The dialog only closes when nothing is pending; otherwise the snackbar is shown and the
        // screen stays.
        if(torvoTorViewModel.pendingResponses.isEmpty())
            super.onToolbarIconClicked()
        else
            showSnackbar(
                "Check In is getting shared !!",
                binding.rootLayout,
            )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun popBackStack(): Boolean {
        // Returns false when nothing is pending, and true after showing the snackbar while
        // responses are still pending.
        return if(torvoTorViewModel.pendingResponses.isEmpty() )
            false
         else
        {
            showSnackbar(
                "Check In is getting shared !!",
                binding.rootLayout,
            )
            true
        }
    }

    override fun listOfEventToHandle(): List<Int> {
        return listOf(19, 23, 114)
    }
}
