/*
 * Shows one user's paginated feed of path cards in a RecyclerView, loaded through
 * MyPathsViewModel, with a stub placeholder shown while loading. A refresh shows the stub and asks
 * the view model for the first page. The userFeed observer then replaces the whole list and
 * attaches a scroll listener once. That listener asks for more pages, and the paginatedFeed
 * observer appends each one, moving a loading placeholder to the end. Feed responses go through
 * the inherited inflateFeedDataNew, and the inflateSpecificDataNew override maps each FeedData
 * type string to adapter items. Question cards are kept in hashMapForQuestionAdapter, so a
 * collapsed card can be swapped for its expanded form when handleSpecificEvent gets an expand
 * event.
 */
package com.miretra.android.flow.user

import app.binding.logMessage
import app.binding.openContainer
import app.common.hide
import app.common.show
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.R
import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter
import com.miretra.android.alarmclock.AlarmDialogFragment
import com.miretra.android.analytics.event.EntryPoint
import com.miretra.android.analytics.event.types.journal.CardExpandedEvent
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.BlankQuoteModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.FeedData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.user.CreateWithOverlay
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.appdata.dto.response.user.PaginatedFeedResponse
import com.miretra.android.appdata.dto.response.user.SummaryCardModel
import com.miretra.android.appdata.dto.response.user.SummaryProgressCardModel
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.databinding.MyLongWalkFragmentBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.flow.daily.adapter.BlankQuoteItem
import app.club.ui.FilledContentItem
import com.miretra.android.flow.daily.adapter.OverlayListItem
import com.miretra.android.flow.daily.adapter.QuestionHeaderItem
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.adapter.LoadingPlaceholderAdapter
import app.home.cards.CollapsedQuestionItem
import app.home.cards.SummaryCardItem
import com.miretra.android.flow.user.adapter.SummaryProgressItem
import com.miretra.android.flow.user.adapter.TitleItem
import com.miretra.android.flow.user.adapter.WeekSummaryItem
import com.miretra.android.flow.user.viewmodel.MyPathsViewModel
import com.miretra.android.interfaces.FillpathCompleteListener
import com.miretra.android.interfaces.RecyclerScrollInterface
import com.miretra.android.utils.AppLogger
import app.binding.AppUtils
import kotlinx.android.synthetic.main.my_long_walk_fragment.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Feed fragment bound to MyPathsViewModel and MyLongWalkFragmentBinding; it also takes clicks,
 * fill-path completion and recycler scroll callbacks, though several of those overrides have empty
 * bodies.
 */
class MyPathsFragment : LWBaseFeedFragment<MyPathsViewModel,
        MyLongWalkFragmentBinding>(), View.OnClickListener,
    FillpathCompleteListener, RecyclerScrollInterface {

    /**
     * Set after the first scroll callback that has both offsets at zero, which a RecyclerView can
     * send after layout, so that callback does not start a page load; onSwipe clears it again.
     */
    private var firstTimeOffsetDone = false
    /**
     * Guards setUpLoadMoreListener so the scroll listener is added only once, even though
     * getUserdata runs on every first-page response; a second listener would call loadNextPage
     * twice for the same scroll.
     */
    private var paginationListenerSet = false


    /**
     * Koin builds this with the "other_user_id" argument and the string "summary". The lazy
     * delegate resolves when onCreate logs its class name, so a missing argument throws
     * NullPointerException there.
     */
    private val otherUserVM: MyPathsViewModel by viewModel {
        parametersOf(arguments?.getString("other_user_id")!!, "summary")
    }


    /**
     * Maps each CollapsedQuestionItem to the header and overlay items that replace it on expand.
     * An entry is added for every question_general card, whether it is first shown collapsed or
     * expanded.
     */
    private val hashMapForQuestionAdapter =
        HashMap<CollapsedQuestionItem, Pair<QuestionHeaderItem, List<OverlayListItem>>>()


    /**
     * A null model sends nothing; otherwise it sends a CardExpandedEvent with the profile entry
     * point, the current event day, whether that is today, and the template id.
     */
    private fun sendExpandEvent(inputData: FilledContentModel<BlankGeneralModel>?) {
        inputData?.let { contentData ->
            CardExpandedEvent(EntryPoint.MY_PROFILE, currentEventDay.value, isCurrentDay(), contentData.template.id).send()
        }
    }

    /**
     * Dispatches on event.a() and returns true when a branch handled it, false otherwise. Each
     * branch casts event.c() to the payload type it expects, so a payload of another type throws
     * ClassCastException.
     */
    override fun handleSpecificEvent(event: g.f.a.c) =
            when (event.a()) {

                // open the alarm dialog
                110 -> {
                    val alarmDialog = AlarmDialogFragment()
                    activity?.let { LWBaseActivity.showDialog(it, alarmDialog) }
                    true
                }

                // Reloads the first page, which clears and rebuilds the list through getUserdata.
                112 -> {
                    refreshScreen()
                    true
                }

                // Both codes trigger the same full reload as above.
                88,
                89 -> {
                    refreshScreen()
                    true
                }

                195 -> {
                    // The payload is the selected day string, passed on with the viewed user's id
                    // so the summary screen loads that user's data.
                    val dateSelected = event.c() as String
                    val args = Bundle()
                    args.putString("arg_day", dateSelected)
                    args.putString("other_user_id", arguments?.getString("other_user_id"))
                    openContainer(activity,
                        "weeklySummaryFragment", args, true)
                    true
                }

                234 -> {
                    // The progress card supplies both the date and the week number for the detail
                    // screen.
                    val card = event.c() as SummaryProgressCardModel
                    val args = Bundle()
                    args.putString("arg_day", card.date)
                    args.putString("arg_week_obj", card.weekNo)
                    args.putString("other_user_id", arguments?.getString("other_user_id"))
                    openContainer(activity,
                        "weeklySummaryDetailFragment", args)
                    true
                }

                // expand a collapsed question card into its header and answer list
                124 -> {
                    val collapsedItem = event.c() as CollapsedQuestionItem
                    // The position is read before removal, so the header takes the exact slot the
                    // collapsed card held. Example: collapsed card at 3 gives header at 3, overlay
                    // item at 4, and later items shift down by one.
                    val positionOfCollapsedItem = containerAdapter.getPositionChecked(collapsedItem)
                    sendExpandEvent(collapsedItem.contentData)
                    containerAdapter.removeByObject(collapsedItem)
                    // The !! throws if the collapsed item was never stored, which can't happen for
                    // items built by inflateSpecificDataNew.
                    val result = hashMapForQuestionAdapter[collapsedItem]!!
                    containerAdapter.insertAt(positionOfCollapsedItem, result.first)
                    // Only index 0 is inserted; inflateSpecificDataNew stores a one-element list,
                    // so that is the whole overlay list.
                    containerAdapter.insertAt(positionOfCollapsedItem + 1, result.second[0])
                    containerAdapter.notifyDataSetChanged()
                    true
                }

                87 -> {
                    // A filled card expands in place: after the analytics event, only its own row
                    // is rebound.
                    val item = event.c() as FilledContentItem
                    sendExpandEvent(item.contentData)
                    val filledItem = containerAdapter.getPositionChecked(item)
                    containerAdapter.notifyItemChanged(filledItem)
                    true
                }

                else -> false
            }

    /**
     * Supplies the feed list to the base class.
     */
    override fun applicableRecyclerView() = rv_mylongwalks

    val listOfStubView: List<Int>
        get() = listOf(R.layout.stub_paths)

    val noResultString: String
        get() = getString(R.string.no_data_paths)

    override fun listOfEventToHandle() = listOf(35, 40, 114)

    /**
     * Loads the first page and turns on swipe-to-refresh for swipe_layout.
     */
    override fun init() {
        refreshScreen()
        setSwipeRefresh(true, swipe_layout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /** START ADAPTER CODE */
        rv_mylongwalks.layoutManager = LinearLayoutManager(
            rv_mylongwalks.context,
            LinearLayoutManager.VERTICAL, false)
        rv_mylongwalks.adapter = containerAdapter
        // A max of zero for a view type means holders of that type are never kept for reuse, so
        // each such row gets a freshly created view. The same is done for the next two types.
        rv_mylongwalks.recycledViewPool.setMaxRecycledViews(
            79,
            0
        )
        rv_mylongwalks.recycledViewPool.setMaxRecycledViews(
            75,
            0
        )
        rv_mylongwalks.recycledViewPool.setMaxRecycledViews(
            73,
            0
        )

        // Pages after the first arrive on paginatedFeed and are appended; the first page arrives
        // on userFeed and replaces the list.
        addViewObserver(viewModel.paginatedFeed(), obsPaginatedResponse)
        addViewObserver(viewModel.userFeed(), getUserdata)

        /** END ADAPTER CODE */
        inflateStubView()
        // The stub is inflated and shown right after the observers are registered, and stays
        // visible until getUserdata hides it.
        setNoResultText()
        showStubView(true)
    }


    private fun openFillPathView() {
    }


    /**
     * The flag is written before the dialog is shown, so the dialog appears at most once per
     * stored preference state; its button only dismisses it.
     */
    private fun showPathSharedDialog() {
        if (!AppPrefs.getBoolean("IS_FPS", false)) {
            AppPrefs.put(
                "IS_FPS",
                true
            )

            val dialogModel = CommonDialogModel(
                R.raw.popup_first_path_filled, getString(R.string.label_whooo),
                getString(R.string.msg_shared_your_path),
                getString(R.string.label_invite_people), ""
            )
            val commonDialogFrag = CommonDialog.newInstance(dialogModel)
            commonDialogFrag.show(childFragmentManager, "dialog")
            commonDialogFrag.setHandlerListener(View.OnClickListener {
                commonDialogFrag.dismiss()
            })
        }
    }


    /**
     * Returns true when the type string is recognised and items were added, false so the caller
     * can treat the entry otherwise. Most branches prefer an already parsed mdata object and fall
     * back to Gson on the raw data, using a TypeToken so generic type arguments survive erasure. A
     * parse failure logs five times and rethrows with the type and id, ending the inflation with
     * an exception.
     */
    override fun inflateSpecificDataNew(feedData: FeedData, containerAdapter: ContainerAdapter, isNewPage: Boolean): Boolean {
        return when (feedData.type) {
            "question_general" -> {
                val parsedData: FilledWithOverlay<BlankGeneralModel>? = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as FilledWithOverlay<BlankGeneralModel>
                    } else {
                        Gson().fromJson<FilledWithOverlay<BlankGeneralModel>>(feedData.data,
                            object : TypeToken<FilledWithOverlay<BlankGeneralModel>>() {}.type)
                    }
                } catch (e: Exception) {
                    repeat(5) { logMessage("Parsing failed") }
                    throw RuntimeException("Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}", e)
                }
                // The !! throws if Gson returned null for a null or empty JSON value.
                val inputData = parsedData!!
                val inputList = arrayListOf(inputData)
                // Marks the answer as the current user's own when the ids match, before the header
                // and items are built from it.
                if (AppUtils.getCurrentUserId() == inputData.answeredBy.userId) inputData.answeredBy.you = true
                val header = QuestionHeaderItem(FID, inputData.template, true,
                    JournalMenuDataModel(inputData.answeredBy.userId,
                        inputData.template.id, inputData.id,
                        inputData.template.type),
                    inputData.weekDayName, contentData = inputData)
                // Both the collapsed and the expanded forms are built and stored up front. The
                // isExpanded flag only chooses which one goes into the list now.
                val listItem = OverlayListItem(FID, inputList)
                val collapsedItem = CollapsedQuestionItem(FID, inputData)
                hashMapForQuestionAdapter[collapsedItem] = Pair(header, listOf(listItem))
                if (!inputData.isExpanded) {
                    containerAdapter.addItem(collapsedItem)
                } else {
                    containerAdapter.addItem(header)
                    containerAdapter.addItem(listItem)
                }
                true
            }

            "create_question_word",
            "create_blanks_quote",
            "create_image_general",
            "create_question_general",
            "remind",
            "create_blanks_general",
            "create_blanks_list" -> {
                // These types are parsed without a try/catch, so a malformed payload throws Gson's
                // own exception. The WeekSummaryItem needs the viewed user's id, and the !! throws
                // if the argument is missing.
                val result = Pair(feedData.type,
                    Gson().fromJson<CreateWithOverlay<BlankGeneralModel>>(feedData.data,
                        object : TypeToken<CreateWithOverlay<BlankGeneralModel>>() {}.type))
                containerAdapter.addItem(WeekSummaryItem(FID, result, arguments?.getString("other_user_id")!!))
                true
            }

            "blanks_list",
            "image_general",
            "blanks_quote",
            "blanks_general" -> {
                val inputData = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as FilledWithOverlay<BlankGeneralModel>
                    } else {
                        Gson().fromJson<FilledWithOverlay<BlankGeneralModel>>(feedData.data,
                            object : TypeToken<FilledWithOverlay<BlankGeneralModel>>() {}.type)
                    }
                } catch (e: Exception) {
                    repeat(5) { logMessage("Parsing failed") }
                    throw RuntimeException("Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}", e)
                }
                // Added as expandable with actions hidden; expanding it goes through event 87
                // above.
                containerAdapter.addItem(FilledContentItem(inputData, FID, isExpandable = true, showActions = false))
                true
            }

            "SUMMARY_PROGRESS_CARD" -> {
                // Progress cards are always parsed from raw JSON; mdata is not consulted here.
                val result = Pair(feedData.type,
                    Gson().fromJson<SummaryProgressCardModel>(feedData.data,
                        object : TypeToken<SummaryProgressCardModel>() {}.type))
                containerAdapter.addItem(SummaryProgressItem(FID, result.second))
                true
            }

            "SUMMARY_CARD" -> {
                // Summary cards likewise always come from raw JSON.
                val result = Pair(feedData.type,
                    Gson().fromJson<SummaryCardModel<BlankGeneralModel>>(feedData.data,
                        object : TypeToken<SummaryCardModel<BlankGeneralModel>>() {}.type))
                containerAdapter.addItem(SummaryCardItem(FID, result.second))
                true
            }

            "weekTheme" -> {
                // A week theme becomes a title row, parsed the same way as the filled cards.
                val cardData = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as TitleModel
                    } else {
                        Gson().fromJson<TitleModel>(feedData.data, object : TypeToken<TitleModel>() {}.type)
                    }
                } catch (e: Exception) {
                    repeat(5) { logMessage("Parsing failed") }
                    throw RuntimeException("Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}", e)
                }
                containerAdapter.addItem(TitleItem(FID, cardData))
                true
            }

            "display_blanks_quote" -> {
                // Quote display cards use the answered-by model with a BlankQuoteModel payload
                // rather than the overlay model.
                val inputData = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as CreateWithAnsweredBy<BlankQuoteModel>
                    } else {
                        Gson().fromJson<CreateWithAnsweredBy<BlankQuoteModel>>(feedData.data,
                            object : TypeToken<CreateWithAnsweredBy<BlankQuoteModel>>() {}.type)
                    }
                } catch (e: Exception) {
                    repeat(5) { logMessage("Parsing failed") }
                    throw RuntimeException("Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get("id")}", e)
                }
                containerAdapter.addItem(BlankQuoteItem(FID, inputData))
                true
            }

            else -> false
        }
    }

    /**
     * Appends one page. The placeholder is removed first so new items land before it, then
     * re-added at the end only while more pages remain. The !! throws on a null response.
     */
    private val obsPaginatedResponse = object : Observer<PaginatedFeedResponse> {
        override fun onChanged(response: PaginatedFeedResponse?) {
            containerAdapter.removeByObject(singleStubAdapter)
            inflateFeedDataNew(response!!.feeds, containerAdapter, false)
            if (!viewModel.isLastPage()) containerAdapter.addItem(singleStubAdapter)
            containerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Handles a first-page response: the list is rebuilt from scratch, the load-more listener is
     * attached once, and a null or empty feed shows the no-result text in place of the list. The
     * stub is then hidden and the refresh spinner stopped.
     */
    private val getUserdata = object : Observer<PaginatedFeedResponse> {
        override fun onChanged(response: PaginatedFeedResponse?) {
            containerAdapter.clearAll()
            inflateFeedDataNew(response?.feeds, containerAdapter)
            if (!paginationListenerSet) {
                paginationListenerSet = true
                setUpLoadMoreListener()
            }
            if (response?.feeds.isNullOrEmpty()) {
                tv_no_result.show()
                rv_mylongwalks.hide()
            } else {
                rv_mylongwalks.show()
                tv_no_result.hide()
            }
            showStubView(false)
            setSwipeRefreshStatus(false)
        }
    }


    private fun setNoResultText() {
        tv_no_result.text = noResultString
    }

    /**
     * Loads the next page when the last visible position comes within VISIBLE_THRESHOLD of the end
     * and no load is running. Example: 20 items with position 16 visible gives 20 <= 20 and loads;
     * position 15 gives 20 <= 19 and waits.
     */
    private fun setUpLoadMoreListener() {
        rv_mylongwalks.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, xOffset: Int, yOffset: Int) {
                    super.onScrolled(recyclerView, xOffset, yOffset)
                    if (!firstTimeOffsetDone && xOffset == 0 && yOffset == 0) {
                        firstTimeOffsetDone = true
                        return
                    }
                    // Reads the layout manager from the field rather than the callback's
                    // recyclerView; both are rv_mylongwalks here.
                    val layoutManager = rv_mylongwalks.layoutManager as LinearLayoutManager
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                    if (!viewModel.isLoading() && totalItemCount <= (lastVisibleItem + VISIBLE_THRESHOLD)) viewModel.loadNextPage()
                }
            })
    }

    /**
     * Inflates each stub layout without a parent, gives it a generated id for the constraint set
     * and a width of 0, which ConstraintLayout treats as match-constraints. The layoutParams cast
     * must come after addView, because a view inflated with a null root gets its
     * ConstraintLayout.LayoutParams only when it is added.
     */
    fun inflateStubView() {
        val stubViews = ArrayList<View>()
        for (layoutId in listOfStubView) {
            val view = View.inflate(context, layoutId, null)
            view.id = View.generateViewId()
            cl_stub.addView(view)
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.width = 0
            view.layoutParams = params
            stubViews.add(view)
        }
        if (stubViews.isEmpty()) {
            return
        }
        // stack the stub views vertically, each spanning the full width
        var previousId = stubViews[0].id
        val constraintSet = ConstraintSet()
        constraintSet.clone(cl_stub)
        stubViews.forEachIndexed { index, view ->
            constraintSet.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.x(view.id, 0f)
            if (index == 0) {
                constraintSet.connect(previousId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                previousId = view.id
            } else {
                // Each later stub sits 8dp below the one before it.
                constraintSet.connect(view.id, ConstraintSet.TOP, previousId, ConstraintSet.BOTTOM, AppUtils.dpToPx(8))
                previousId = view.id
            }
        }
        constraintSet.applyTo(cl_stub)
        cl_stub.requestLayout()
    }

    /**
     * Hiding only hides the stub; callers decide whether the list or the no-result text becomes
     * visible.
     */
    fun showStubView(show: Boolean) {
        if (show) {
            rv_mylongwalks.hide()
            tv_no_result.hide()
            cl_stub.show()
        } else {
            cl_stub.hide()
        }
    }

    /**
     * Shows the stub before the request so stale rows stay hidden until getUserdata rebuilds the
     * list.
     */
    override fun refreshScreen() {
        showStubView(true)
        viewModel.loadFirstPage()
    }

    override fun onSwipe() {
        super.onSwipe()
        showStubView(true)
        // Cleared so the zero-offset callback after the reload is skipped again, as on first load.
        firstTimeOffsetDone = false
        refreshScreen()
    }

    override fun setUpListeners() {

    }

    override fun onClick(view: View) {

    }

    override fun onFillPathComplete() {
    }


    /**
     * A single placeholder instance, so removeByObject in obsPaginatedResponse finds the same
     * object that addItem put in.
     */
    private val singleStubAdapter: LoadingPlaceholderAdapter<Boolean> = LoadingPlaceholderAdapter(listOf(R.layout.stub_sparks))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the class name forces the lazy otherUserVM to be created here, before setup
        // runs.
        AppLogger.log(otherUserVM::class.java.name)
        setup(this, MyPathsViewModel::class.java)
    }

    /**
     * Inflates the layout through data binding and hands the binding to the base class before
     * returning its root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /**
         * To set the fragment look and feel for data binding
         **/
        val binding: MyLongWalkFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.my_long_walk_fragment, container, false)
        this.setup(binding)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The popup appears only for a successful result with request code 122; other results fall
        // through after the base class sees them.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 122) {
                showSendCardFirstTimePopup()
            }
        }
    }

    /**
     * Both the cancel and the main button just dismiss the dialog.
     */
    private fun showSendCardFirstTimePopup() {
        val dialogModel = CommonDialogModel(
            R.raw.flower, "You did it!",
            "You just sent a card. You can find it in the \"Saved\" section under your profile.",
                "GOT IT, I'M AWESOME!", ""
        )
        val commonDialogFrag = CommonDialog.newInstance(dialogModel)
        commonDialogFrag.show(childFragmentManager, "")
        commonDialogFrag.setCancelListener(View.OnClickListener {
            commonDialogFrag.dismiss()
        })
        commonDialogFrag.setHandlerListener(View.OnClickListener {
            commonDialogFrag.dismiss()
        })

    }

    companion object {
        /**
         * Number of positions from the end at which the next page is requested.
         */
        const val VISIBLE_THRESHOLD = 4
    }

}
