/*
 * Shows a profile feed in a RecyclerView. A refresh fills the list with placeholder stub rows and
 * asks StepsFragmentViewModel for data of the configured card type. The first response rebuilds
 * the composite adapter, and later pages are appended as the list scrolls. inflateSpecificDataNew
 * turns each FeedData type string into a row, preferring pre-parsed mdata and otherwise parsing
 * the raw data with Gson. Row interactions arrive as EventMessage codes in handleSpecificEvent,
 * which navigates, shares, reloads, or swaps a collapsed question row for the header and answer
 * rows stored for it.
 */
package com.miretra.android.flow.user.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.Screen
import app.analytics.events3.EditBioClickedEvent
import app.analytics.events3.ProfileInviteCardShownEvent
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.getAnalyticsScreen
import app.binding.observeWith
import app.binding.openContainerWithDefaults
import app.binding.setVisible
import app.binding.toJsonString
import app.common.hide
import app.databinding3.SwipeListBinding2 as SwipeListBinding
import app.adapters.AnswerListItem
import app.adapters.FilledJournalRow
import app.adapters.InviteRow
import app.adapters.MondayJournalItem
import app.dispatch.EventMessage
import app.home.cards.CollapsedQuestionItem
import app.home.cards.SummaryCardItem
import app.home.cards.SummaryConvoCardItem
import app.home.cards.SummaryEmptyCardItem
import app.home.cards.SummaryProgressCardRow
import app.home.cards.TitleRow
import app.home.cards.UserGuideContainerItem
import app.journal2.JournalAnswers
import app.remoteconfig2.RemoteConfigManager
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.appdata.dto.response.user.InviteModel
import com.miretra.android.appdata.dto.response.user.PaginatedFeedResponse
import com.miretra.android.appdata.dto.response.user.SummaryCardModel
import com.miretra.android.appdata.dto.response.user.SummaryConvoCardModel
import com.miretra.android.appdata.dto.response.user.SummaryEmptyCardModel
import com.miretra.android.appdata.dto.response.user.SummaryProgressCardModel
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.flow.conversationsummary.ConversationSummaryActivity
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.setting.ui.InfoFragment
import com.miretra.android.flow.user.vm.StepsFragmentViewModel
import com.miretra.android.flow.user.vm.SummaryViewModel
import com.miretra.android.flow.userProfile.ui.UserProfileFragment
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import feed.rows.GenericContentRow
import java.lang.reflect.Type
import tracking.CardExpandEvent
import tracking.MyProfileScreenEvent as OpenScreenEvent
import tracking.ProfileClickedEvent as ProfileTapEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Feed fragment for the user's own screen. It also takes plain view clicks through onClick and
 * adapter events through handleSpecificEvent.
 */
class UserFragment : LWBaseFeedFragment<StepsFragmentViewModel, SwipeListBinding>(),
    View.OnClickListener, RecyclerEventHandler {



    companion object {
        val TAG: String = UserFragment::class.java.simpleName
        /**
         * Argument key for the card type passed to the view model. When the argument is missing,
         * onCreate falls back to "entries".
         */
        const val ARG_CARD_TYPE_TO_LOAD = "argCardTypeToLoad"
        /**
         * Slack added to the last visible position in the load-more check, so the next page is
         * requested a few rows before the end.
         */
        private const val VISIBLE_THRESHOLD = 3

        /**
         * Posted as sticky, so a subscriber that registers after the post still receives it.
         * onSpecificEvent removes it again so it triggers a single refresh.
         */
        fun postRefreshEvent(){
            EventBus.getDefault().postSticky(ScreenRefreshEvent())
        }
    }

    /**
     * Budget of page loads that zero-delta scroll callbacks may trigger. onSwipe resets it to 3,
     * and each such callback spends one.
     */
    private var numberOfItemsToLoad = 3
    private var cardTypeToBeLoaded: String = "entries"
    override var journalSharingAdapterPosition: Int = 0
    private lateinit var summaryViewModel: SummaryViewModel
    /**
     * Zero-based week index taken from event 195 and passed to the shareable weekly screen. It is
     * sent as -1 while still null.
     */
    private var weekPosition: Int? = null
    /**
     * Maps each collapsed question row to the header row and answer rows that replace it on
     * expand. It is filled in the "question_general" branch and read by event 124, which fails if
     * the key is missing.
     */
    private val hashMapForQuestionAdapter =
        HashMap<CollapsedQuestionItem, Pair<MondayJournalItem, List<AnswerListItem>>>()

    /**
     * Handles a full load. It clears every row, including the stubs added by refreshScreen, then
     * either shows the empty view or rebuilds the feed from the response.
     */
    private val obsUserData = Observer<PaginatedFeedResponse> {
        setSwipeRefreshStatus(false)
        containerAdapter.clearItems()

        if (it.feeds.isEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.emptyView).setVisible()
            requireView().findViewById<ConstraintLayout>(R.id.cl_main).hide()
            // On an empty feed, any trailing loading stub is also taken out, and no scroll
            // listener is attached.
            changeLastStub(false)
            return@Observer
        }
        // A refresh that finds posts after an empty load takes the empty view away again.
        requireView().findViewById<LinearLayout>(R.id.emptyView).hide()
        requireView().findViewById<ConstraintLayout>(R.id.cl_main).setVisible()
        inflateFeedDataNew(it.feeds, containerAdapter, false, false)
        // The single loading stub goes at the end only while the view model reports more pages to
        // fetch.
        if (!viewModel.paginationEnded) {
            changeLastStub(true)
        }
        // The flag is cleared only when the view is destroyed, so refreshes and later full loads
        // don't attach extra scroll listeners.
        if (!paginationListenerAdded) {
            paginationListenerAdded = true
            setUpLoadMoreListener()
        }
    }

    /**
     * Adds or removes the single loading stub at the end of the list. After adding, the inserted
     * position is the new count minus one. After removing, the reported position equals the new
     * count, which matches the old last index only when the stub was the final item.
     */
    private fun changeLastStub(addStub: Boolean) {
        if (addStub) {
            containerAdapter.addItem(singleStubAdapter)
            containerAdapter.notifyItemInserted(containerAdapter.getItemCount() - 1)
        } else {
            containerAdapter.removeItem(singleStubAdapter)
            containerAdapter.notifyItemRemoved(containerAdapter.getItemCount())
        }
    }

    /**
     * Appends one page. For example, with 10 rows plus the stub (11 items), removing the stub
     * leaves lastIndex = 10. Adding 5 rows and a new stub brings the count to 16, so the notified
     * range is position 10, count 6.
     */
    private val obsPaginatedResponse = Observer<PaginatedFeedResponse> {
        // remove loading bar
        setSwipeRefreshStatus(false)
        containerAdapter.removeItem(singleStubAdapter)
        val lastIndex = containerAdapter.getItemCount()
        inflateFeedDataNew(it.feeds, containerAdapter, false, false)
        if (!viewModel.paginationEnded) {
            containerAdapter.addItem(singleStubAdapter)
        }
        containerAdapter.notifyItemRangeInserted(lastIndex, containerAdapter.getItemCount() - lastIndex)
    }

    private var profileLink: String? = null
    /**
     * Three placeholder rows shown by refreshScreen while the first load is pending.
     * singleStubAdapter below is the one-row loading indicator at the end of a paginated list.
     */
    private val stubAdapter = app.adapters.GenericRowAdapter<Boolean>(
        listOf(R.layout.stub_sparks, R.layout.stub_sparks, R.layout.stub_sparks)
    )
    private val singleStubAdapter = app.adapters.GenericRowAdapter<Boolean>(listOf(R.layout.stub_sparks))

    override fun getScreenName(): Screen = Screen.USER

    /**
     * True once the load-more scroll listener is attached to the current view. It is reset only in
     * onDestroyView.
     */
    private var paginationListenerAdded = false


    /**
     * Marker event with no payload; receiving it just triggers refreshScreen.
     */
    class ScreenRefreshEvent

    /**
     * Tracks the screen event, then opens the "settings" container. The cast throws if the host
     * activity is not a HomeNewActivity.
     */
    private fun openSettingView() {
        OpenScreenEvent(Screen.MY_PROFILE).track()
        (activity as HomeNewActivity).openContainerWithDefaults(
            "settings",
        )
    }

    /**
     * Does nothing for a null model. Otherwise it tracks a card expansion using the current event
     * day, whether that day is today, and the model's template id.
     */
    private fun sendExpandEvent(model: FilledContentModel<BlankGeneralModel>?){
        model ?: return
        CardExpandEvent(
            containerScreen = Screen.MY_PROFILE,
            screenDate = getCurrentEventDay().value,
            screenDateIsToday = isCurrentDay(),
            contentId = model.template.id
        ).track()
    }

    /**
     * Builds a row for each recognised FeedData type and returns true. It returns false for any
     * other type, and nothing is added for it. In the try-wrapped branches, a parse error or an
     * mdata of the wrong class is rethrown as a RuntimeException naming the type and the data's
     * "id". The summary branches let Gson and cast errors propagate unwrapped.
     */
    override fun inflateSpecificDataNew(
        it: FeedData,
        containerAdapter: CompositeAdapter,
        forMyAnswer: Boolean,
    ): Boolean {
        when (it.type) {
            "weekTheme" -> {
                // Uses the already-parsed mdata when present; only when it is null is the raw data
                // parsed with Gson into a TitleModel.
                val tempObject: TitleModel = try {
                    (it.mdata ?: run {
                        val type: Type = object : TypeToken<TitleModel?>() {}.type
                        val parsedAny: TitleModel = com.google.gson.Gson().fromJson(it.data, type)
                        parsedAny
                    }) as TitleModel
                } catch (e: Exception) {
                    for (i in 0..4) {
                    }
                    val errText = "Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${(it.data["id"])}"
                    throw RuntimeException(errText, e)
                }
                containerAdapter.addItem(TitleRow(getFID(), tempObject))
                return true
            }
            "userGuides" -> {
                // This row carries no feed payload; it gets only the fragment's event tag and the
                // journal event data.
                containerAdapter.addItem(
                    UserGuideContainerItem(
                        getFID(),
                        null,
                        getJournalEventData()
                    )
                )
                return true
            }
            "question_general" -> {
                val tempObject: FilledWithOverlay<BlankGeneralModel> = try {
                    (it.mdata
                        ?: run {
                            val type: Type = object :
                                TypeToken<FilledWithOverlay<BlankGeneralModel>?>() {}.type
                            val parsedAny: FilledWithOverlay<BlankGeneralModel> =
                                com.google.gson.Gson().fromJson(it.data, type)
                            parsedAny
                        }) as FilledWithOverlay<BlankGeneralModel>
                } catch (e: Exception) {
                    for (i in 0..4) {
                    }
                    val errText = "Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${(it.data["id"])}"
                    throw RuntimeException(errText, e)
                }
                val list = arrayListOf<FilledWithOverlay<BlankGeneralModel>>()

                // Marks the entry as the current user's own when the answerer's id matches. This
                // mutates the parsed object, which is the shared mdata instance when mdata was
                // set.
                if (AppUtils.getUserId() == tempObject.answeredBy.userId) {
                    tempObject.answeredBy.you = true
                }
                list.add(tempObject)
                // Menu data is built from answerer id, template id, entry id and template type, in
                // that order.
                val journalMenuData = JournalMenuDataModel(
                    tempObject.answeredBy.userId,
                    tempObject.template.id,
                    tempObject.id,
                    tempObject.template.type
                )

                // Expanded header row for the question, labelled with the weekday name and
                // carrying the full entry as overlay content.
                val baseEntryLayout = MondayJournalItem(
                    getFID(), tempObject.template, true, journalMenuData,
                    label = tempObject.weekDayName,
                    overlayContent = tempObject
                )

                val contentLayout = AnswerListItem(getFID(), list)
                // Only the collapsed row enters the adapter now. The header and answer rows wait
                // in the map until event 124 expands it.
                val nonExpandedItem = CollapsedQuestionItem(getFID(), tempObject)
                hashMapForQuestionAdapter[nonExpandedItem] =
                    Pair(baseEntryLayout, listOf(contentLayout))
                containerAdapter.addItem(nonExpandedItem)

                return true
            }
            "blanks_list", "image_general", "blanks_quote","blanks_general" -> {

                val tempObject: FilledWithOverlay<BlankGeneralModel> = try {
                    (it.mdata ?: run {
                        val type: Type = object :
                            TypeToken<FilledWithOverlay<BlankGeneralModel>?>() {}.type
                        val parsedAny: FilledWithOverlay<BlankGeneralModel> =
                            com.google.gson.Gson().fromJson(it.data, type)
                        parsedAny
                    }) as FilledWithOverlay<BlankGeneralModel>
                } catch (e: Exception) {
                    for (i in 0..4) {
                    }
                    val errText = "Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${(it.data["id"])}"
                    throw RuntimeException(errText, e)
                }
                // A fresh helper DTO is created for each filled row from this fragment.
                val dto = JournalAnswers.createHelperDto(this)

                containerAdapter.addItem(
                    FilledJournalRow(contentData = tempObject as FilledContentModel<BlankGeneralModel?>,
                        eventTag = getFID(),
                        helperDto = dto
                        )
                )
                return true
            }
            "PROFILE_INVITE_CARD" -> {

                // The shown event is tracked before parsing, every time the card is built, so each
                // refresh or reload tracks it again.
                ProfileInviteCardShownEvent().track()
                val tempObject: InviteModel = try {
                    (it.mdata ?: run {
                        val type: Type = object : TypeToken<InviteModel?>() {}.type
                        val parsedAny: InviteModel = com.google.gson.Gson().fromJson(it.data, type)
                        parsedAny
                    }) as InviteModel
                } catch (e: Exception) {
                    for (i in 0..4) {
                    }
                    val errText = "Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${(it.data["id"])}"
                    throw RuntimeException(errText, e)
                }

                containerAdapter.addItem(InviteRow(eventTag = getFID(), contentData = tempObject))
                return true
            }

            "SUMMARY_EMPTY_CARD" -> {
                // The summary card types ignore mdata and always parse the raw data directly. A
                // null result fails the non-null cast below and throws.
                val (type, data) = Pair(
                    it.type, com.google.gson.Gson().fromJson<Any>(
                        it.data,
                        object : TypeToken<SummaryEmptyCardModel?>() {}.type
                    )
                )
                containerAdapter.addItem(
                    SummaryEmptyCardItem(
                        getFID(),
                        data as SummaryEmptyCardModel
                    )
                )
                return true
            }
            "SUMMARY_CARD_CONVO" -> {
                val (type1, data2) = Pair(
                    it.type, com.google.gson.Gson().fromJson<Any>(
                        it.data,
                        object : TypeToken<SummaryConvoCardModel?>() {}.type
                    )
                )
                containerAdapter.addItem(
                    SummaryConvoCardItem(
                        getFID(),
                        data2 as SummaryConvoCardModel
                    )
                )
                return true
            }
            "SUMMARY_CARD" -> {
                val (type1, data1) = Pair(
                    it.type, com.google.gson.Gson().fromJson<Any>(
                        it.data,
                        object : TypeToken<SummaryCardModel<BlankGeneralModel>?>() {}.type
                    )
                )
                containerAdapter.addItem(
                    SummaryCardItem(
                        getFID(),
                        data1 as SummaryCardModel<BlankGeneralModel>
                    )
                )
                return true
            }
            "SUMMARY_TITLE" -> {
                val tempObject: TitleModel = try {
                    (it.mdata ?: run {
                        val type: Type = object : TypeToken<TitleModel?>() {}.type
                        val parsedAny: TitleModel = com.google.gson.Gson().fromJson(it.data, type)
                        parsedAny
                    }) as TitleModel
                } catch (e: Exception) {
                    for (i in 0..4) {
                    }
                    val errText = "Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${(it.data["id"])}"
                    throw RuntimeException(errText, e)
                }
                // Only the title text is kept; the row gets no event tag, so it sends no fragment
                // events.
                val headingText = tempObject.title
                val genericContentRow =  GenericContentRow(mData = headingText)
                containerAdapter.addItem(genericContentRow)

                return true
            }
            "SUMMARY_PROGRESS_CARD" -> {
                val (type1, data1) = Pair(
                    it.type, com.google.gson.Gson().fromJson<Any>(
                        it.data,
                        object : TypeToken<SummaryProgressCardModel?>() {}.type
                    )
                )
                containerAdapter.addItem(
                    SummaryProgressCardRow(
                        getFID(),
                        data1 as SummaryProgressCardModel
                    )
                )
                return true
            }
        }

        return false
    }

    /**
     * Every init reloads the screen from scratch; onSwipe also reaches this.
     */
    override fun init() {
        refreshScreen()
    }


    /**
     * Dispatches clicks by view id. Unknown ids, or a null view, do nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_user_setting -> openSettingView()
            R.id.iv_user_image -> {
                ProfileTapEvent().track()
                val userProfileFragment = UserProfileFragment()
                val bundle = Bundle()
                bundle.putBoolean("IS_FIRST_TIME_USER",false)
                userProfileFragment.arguments = bundle
                // Swaps the profile fragment into the home view pager container, allowing state
                // loss. The user name click below opens the same profile through a container
                // instead.
                LWMasterDialogFragment.replaceFragmentAllowingStateLoss(requireActivity(), R.id.homeViewPager, userProfileFragment)
            }
            R.id.tv_user_name -> {

                (activity as HomeNewActivity).openContainerWithDefaults(
                    "user_profile",
                    Bundle().apply {
                        putBoolean(
                            "IS_FIRST_TIME_USER",
                            false
                        )
                    }
                )
                ProfileTapEvent().track()
            }

            R.id.path_bio -> {
                EditBioClickedEvent().track()
                // Opens the bio editor with a flag asking it to update only the bio. The container
                // key string is passed exactly as written.
                activity.openContainerWithDefaults(
                    " update_bio",
                    Bundle().apply {
                        putBoolean(
                            "ARG_ONLY_BIO_UPDATE",
                            true
                        )
                    }
                )
            }

            // The retry button hides itself before reloading, so it cannot be pressed again while
            // the request runs.
            R.id.button_retry -> {
                view.visibility = View.GONE
                viewModel.getStepsData(type = cardTypeToBeLoaded)
            }
            R.id.tv_samples -> {
                val bundle = Bundle()
                bundle.putBoolean("isSampleSummary", true)
                activity.openContainerWithDefaults(
                    "weeklySummaryFragment",
                    bundle
                )
            }
        }
    }

    /**
     * Turning off showsDialog makes this DialogFragment-based screen attach its view inline
     * instead of inside a dialog. The card type from arguments is copied to the view model so both
     * use the same type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showsDialog = false
        cardTypeToBeLoaded = arguments?.getString(ARG_CARD_TYPE_TO_LOAD) ?: "entries"
        setup(this, StepsFragmentViewModel::class.java)
        // The summary view model is scoped to this fragment, separate from the steps view model
        // created by setup.
        summaryViewModel = ViewModelProvider(this)[SummaryViewModel::class.java]
        viewModel.cardToBeLoaded = cardTypeToBeLoaded
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates fragment_user through data binding and hands the binding to the base class
        // before returning its root.
        val binding: SwipeListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false)
        setup(binding)
        return binding.root
    }


    /**
     * Delivered on the main thread. The sticky copy is removed first, so a later registration does
     * not deliver the same refresh again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onSpecificEvent(event: UserFragment.ScreenRefreshEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        refreshScreen()
    }

    /**
     * A pull-to-refresh restores the zero-delta page budget to 3 before the full reload.
     */
    override fun onSwipe() {
        super.onSwipe()
        numberOfItemsToLoad = 3
        init()
    }

    /**
     * Wires the list, its layout manager and the observers. The load-more listener is added later,
     * by the first non-empty full load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemList = requireView().findViewById<RecyclerView>(R.id.itemList)
        itemList.setHasFixedSize(true)
        itemList.adapter = containerAdapter
        itemList.layoutManager =
            LinearLayoutManager(
                itemList.context,
                RecyclerView.VERTICAL,
                false
            )
        // A pool size of 0 for view types 75 and 79 means holders of those types are not kept for
        // reuse and are created anew each time.
        itemList.recycledViewPool.setMaxRecycledViews(75, 0)
        itemList.recycledViewPool.setMaxRecycledViews(79, 0)
        viewModel.liveDataUserData.addViewObserver(obsUserData)
        viewModel.livePaginatedResponse.addViewObserver(obsPaginatedResponse)

        // The invite link may not be available, in which case nothing is observed. When it
        // arrives, it is stored for the share action of event 1090 and the loader is hidden.
        viewModel.shareAppFirebaseLinkNewInviteFlow(NavigationSource.PROFILE_INVITE_CARD)
            ?.observeWith(viewLifecycleOwner) {
                profileLink = it
                loader?.hideProgress()
            }

        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        setSwipeRefresh(true, swipeRefresh)

        val samplesTextView: TextView = requireView().findViewById(R.id.tv_samples)
        samplesTextView.setOnClickListener(this)
        // Each weekly summary response, requested by event 195, opens the shareable weekly screen.
        summaryViewModel.weeklySummaryResponseLiveDataModel.addViewObserver(weekSummaryObserver)
    }


    /**
     * Requests the next page on two triggers. A zero-delta callback spends the load budget; a real
     * scroll loads when the end of the list comes near.
     */
    private fun setUpLoadMoreListener() {
        requireView().findViewById<RecyclerView>(R.id.itemList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Zero deltas mean the callback did not come from a user scroll. Each one loads a
                // page while budget remains: with budget 3, three such callbacks load three pages,
                // and further ones do nothing until onSwipe.
                if (dx == 0 && dy == 0) {
                    if(numberOfItemsToLoad > 0) {
                        viewModel.loadNextPage()
                        numberOfItemsToLoad -= 1
                    }
                    return
                }
                val layoutManager = requireView().findViewById<RecyclerView>(R.id.itemList).layoutManager
                val linearLayoutManager = layoutManager as LinearLayoutManager
                // Despite the name, this holds the total item count of the layout manager, not the
                // number of visible rows.
                val visibleItemCount: Int = linearLayoutManager.itemCount
                // VISIBLE_THRESHOLD (3) is added as slack to the comparison. For example, if
                // findLastVisibleItemPosition() returns 7, any itemCount up to 10 triggers a load.
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD

                // A real scroll never starts a second request while one page is still loading.
                if (!viewModel.paginationLoading) {
                    if (visibleItemCount <= lastVisibleItem) {
                        viewModel.loadNextPage()
                    }
                }
            }
        })
    }


    /**
     * Shows the three stub rows at once, then requests data. obsUserData later clears the stubs
     * and builds the real rows.
     */
    override fun refreshScreen() {
        containerAdapter.clearItems()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        viewModel.getStepsData(type = cardTypeToBeLoaded)
    }

    /**
     * Jumps without animation to the first position of the binding's listenerList.
     */
    fun scrollToTop() {
        binding.listenerList.scrollToPosition(0)
    }


    /**
     * Only makes the empty text clickable; onClick then receives its taps. No data observers are
     * set here.
     */
    override fun setUpObservers() {
        binding.emptyText.setOnClickListener(this)

    }

    /**
     * Hides the bottom navigation only when the "arg_is_full_screen" argument is true; a missing
     * argument keeps it visible.
     */
    override fun shouldHideBottomNav(): Boolean {
        return arguments?.getBoolean(
            "arg_is_full_screen"
        ) ?: false
    }

    /**
     * A recreated view has no scroll listener, so the next non-empty full load must attach one
     * again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        paginationListenerAdded = false
    }


    /**
     * Returns true for every listed code, including those that do nothing (101, 49) and those
     * reaching the final return. It returns false only for codes not in the when.
     */
    override fun handleSpecificEvent(m: EventMessage): Boolean {
        val data = m.data
        when(m.code) {
            1 -> {
                (activity as LWBaseActivity).openInviteScreen(
                    childFragmentManager,
                    NavigationSource.INVITE_FRIENDS
                )
            }
            112 -> {
                refreshScreen()
            }
            232 -> {
                val inviteContainer = data as UserGuideContainerItem
                val rv = requireView().findViewById<RecyclerView>(R.id.itemList)
                (rv.adapter as? CompositeAdapter)?.apply {
                    // Rebinds the user guide container row in place. The !! throws if that row is
                    // no longer in the adapter.
                    notifyItemChanged(indexOfItem(inviteContainer)!!)
                }
            }
            1031 -> {
                (activity as LWBaseActivity).openInviteScreen(
                    childFragmentManager,
                    NavigationSource.USE_GUIDE_PROFILE
                )
                return true
            }

            101 -> {
                // consumed without further action
            }

            49 -> {
                // consumed without further action
            }
            48 -> {
                // The event data, a nullable String, is passed as the first argument of a reload
                // for the current card type.
                viewModel.getStepsData((data as String?), type = cardTypeToBeLoaded)
            }

            // Expands a question. For a collapsed row at index 4, it is removed, the header goes
            // to 4 and the first answer row to 5, and every later row shifts down by one. This
            // throws if the row is missing from the adapter or from the map.
            124 -> {
                val nonExpandedItem = (data as CollapsedQuestionItem)
                sendExpandEvent(nonExpandedItem.contentData)

                (containerAdapter.indexOfItem(nonExpandedItem)!!).let { index ->
                    containerAdapter.removeItem(nonExpandedItem)
                    containerAdapter.insertAt(index, hashMapForQuestionAdapter[nonExpandedItem]!!.first as BaseListAdapter<*>)
                    containerAdapter.insertAt(index + 1, hashMapForQuestionAdapter[nonExpandedItem]!!.second[0] as BaseListAdapter<*>)
                    containerAdapter.notifyDataSetChanged()
                }
                return true
            }
            42 -> {
                // The filled row keeps its own expanded state; notifying its index makes the
                // adapter rebind it.
                val filledRow = (data as FilledJournalRow)
                sendExpandEvent(filledRow.contentData as FilledContentModel<BlankGeneralModel>?)
                val index = containerAdapter.indexOfItem(filledRow)!!
                containerAdapter.notifyItemChanged(index)
                return true
            }
            1089 -> {
                activity.openContainerWithDefaults(
                    "app_info",
                    InfoFragment.createArguments(
                        NavigationSource.PROFILE_INVITE_SCREEN),
                    slideDirection = SlideDirection.BOTTOM_TO_TOP
                    )
                return true
            }
            1090 -> {
                // Shares the text message + " " + link + " " only once the invite link has
                // arrived. Before that, the event is consumed with no effect.
                val inviteMsg = RemoteConfigManager.getInviteMessageDefault()
                if (!profileLink.isNullOrEmpty()) {
                    val inviteText = inviteMsg + " " + profileLink + " "
                    AppUtils.shareTextChooser(requireActivity(), inviteText)
                    FriendInvited(
                        fromScreen = NavigationSource.PROFILE_INVITE_CARD,
                        type = FriendInvited.InviteType.link
                    ).track()
                }
                return true
            }

            195 -> {
                // The pair holds the week key and a one-based position, so a second value of 3
                // stores weekPosition 2. The requested summary then reaches weekSummaryObserver.
                val clickData =  data as Pair<String, Int>
                weekPosition = (data.second - 1)
                val weekObj = clickData.first
                summaryViewModel.getWeeklySummary(weekObj, null)
                return true
            }
            // Opens the weekly summary detail with the day and week number from the progress card.
            234 -> {
                val summaryProgress = data as SummaryProgressCardModel
                val bundle = Bundle()
                bundle.putString("arg_day",summaryProgress.date)
                bundle.putString("arg_week_obj",summaryProgress.weekNo)
                activity.openContainerWithDefaults(
                    "weeklySummaryDetailFragment",
                    bundle,
                    true
                )
            }
            235 -> {
                val bundle = Bundle()
                bundle.putBoolean("isSampleSummary", true)
                activity.openContainerWithDefaults(
                    "weeklySummaryFragment",
                    bundle
                )
            }
            // Starts the conversation summary activity with the card's id as "groupID" and its
            // subsection title as "title".
            213 -> {
                val summaryCard: SummaryConvoCardModel = data as SummaryConvoCardModel
                val intent: Intent = Intent(activity, ConversationSummaryActivity::class.java)
                intent.putExtra("groupID", summaryCard.id)
                intent.putExtra("title", summaryCard.subSection.title)
                startActivity(intent)
            }
            else -> {
                return false
            }
        }

        return true
    }

    override fun listOfEventToHandle(): List<Int> {
        return listOf(
            19,
            23,
            114
        )
    }

    /**
     * Opens the shareable weekly screen with the response as JSON, this screen's analytics name as
     * the source, and the clicked week index (or -1 when unset).
     */
    private val weekSummaryObserver = Observer<WeeklySummaryResponse> { weeklySummaryResponse ->
        val bundle = Bundle()
        bundle.putString("miretraItem", weeklySummaryResponse.toJsonString())
        bundle.putString("navigated_from", this.getAnalyticsScreen().screenName)
        bundle.putInt("week_position", weekPosition ?: -1)
        requireActivity().openContainerWithDefaults(
            "weeklyShareableFragment",
            bundle,
            true)
    }

    /**
     * Used by the base class as this fragment's list. It requires the view to exist and throws
     * otherwise.
     */
    override fun applicableRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.itemList)
    }

}
