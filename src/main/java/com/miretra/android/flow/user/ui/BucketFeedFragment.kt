/*
 * Shows the feed of one bucket, named by the required "arg_day" argument, as a paged list of
 * cards, optionally for another user given by "other_user_id". refreshScreen fills the list with
 * three placeholder rows and asks the view model for bucket data. The first response clears the
 * list and rebuilds it through obsUserData, and later pages are appended by obsPaginatedResponse
 * with one trailing placeholder row while more pages remain. A scroll listener attached once per
 * view requests the next page, and inflateSpecificDataNew turns each bucket-specific feed type
 * into its card row.
 */
package com.miretra.android.flow.user.ui

import app.image.lazyNone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericRowAdapter
import app.analytics.events3.EditBioClickedEvent
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.openContainer
import app.common.setSafeClickListener
import app.adapters.AnswerListItem
import app.adapters.BucketCheckInItem
import app.adapters.BucketFeedPartialItem
import app.adapters.MondayJournalItem
import app.adapters.UnfilledBucketRow
import app.databinding3.RefreshableListBinding3
import app.dispatch.EventBus
import app.dispatch.EventMessage
import app.home.cards.CollapsedQuestionItem
import app.home.cards.EmptyFeedCardItem
import app.home.cards.TitleRow
import analytics.Screen
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.EmptyFeedCardModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.appdata.dto.response.user.PaginatedBucketFeedResponse
import com.miretra.android.appdata.dto.response.user.TitleModel
import com.miretra.android.appdata.view.journal.BucketFeedPartialModel
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.user.vm.BucketFeedViewModel
import com.miretra.android.flow.userProfile.ui.UserProfileFragment
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.PostJournalResponse
import tracking.MyProfileScreenEvent
import tracking.ProfileClickedEvent

/**
 * Also acts as the click listener for its own views and as the recycler event handler, so card
 * events come back through handleSpecificEvent.
 */
class BucketFeedFragment : LWBaseFeedFragment<BucketFeedViewModel, RefreshableListBinding3>(),
    View.OnClickListener, RecyclerEventHandler {

    private val hashMapForQuestionAdapter =
        HashMap<CollapsedQuestionItem, Pair<MondayJournalItem, List<AnswerListItem>>>()
    /**
     * Set in onCreate from the "arg_day" argument; onCreate throws if it is missing, so it is
     * always set before the view model loads data.
     */
    private lateinit var bucketID: String
    private var dayType: String? = null
    /**
     * Guards against stacking a second scroll listener on the same RecyclerView, since obsUserData
     * runs on every full reload; onDestroyView resets it so the next view's list gets its own
     * listener.
     */
    private var paginationListenerAdded = false
    /**
     * Null when the argument is absent; it is read once, on first use, and handed to the view
     * model in onCreate.
     */
    private val otherUserId by lazyNone {
        arguments?.getString("other_user_id")
    }

    /**
     * Index of the sharing card being updated in the adapter, or -1 when none is tracked; a
     * successful post resets it to -1.
     */
    override var journalSharingAdapterPosition = -1

    /**
     * On SUCCESS this posts the club for the new id, sends sticky event 173 tagged with fid,
     * triggers a days refresh and reloads the whole screen. On LOADING it only redraws the tracked
     * sharing card.
     */
    override val postObserver = Observer<PostJournalResponse> {
        if (it.loaderStatus == LoadState.SUCCESS) {
            journalSharingAdapterPosition = -1

            it.torvoTorModel?.id?.let { id ->
                torvoTorViewModel.postClub(id)
            }
            EventBus.postStickyTagged(
                173,
                Pair(true, it.torvoTorModel?.id), fid
            )
            // A null category does not equal "shortBio", so it takes the else branch and the
            // refresh carries the post id.
            if (it.torvoTorModel?.template?.category.equals("shortBio")) {
                HomeRefreshNotifier.broadcaster.sendDaysRefresh()
            } else {
                HomeRefreshNotifier.broadcaster.sendDaysRefresh(
                    it.torvoTorModel?.id
                )
            }
            isSharing = false

            refreshScreen()
            swipeRefreshEnable(true)
        } else if (it.loaderStatus == LoadState.LOADING && journalSharingAdapterPosition != -1) {
            // The card is replaced with a new SparkSharingItem holding the latest model at the
            // same index, so notifyItemChanged is enough and the list does not shift.
            val item = containerAdapter.getItemByIndex(journalSharingAdapterPosition)
            if (item is SparkSharingItem) {
                containerAdapter.removeItem(item)
                containerAdapter.insertAt(
                    journalSharingAdapterPosition,
                    SparkSharingItem(fid, it.torvoTorModel)
                )
                containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
            }

        }
    }

    /**
     * Handles a full load: clearAll drops the placeholder rows before the response rows are built,
     * and a null title is bound as an empty string.
     */
    private val obsUserData = Observer<PaginatedBucketFeedResponse> { it ->
        setSwipeRefreshStatus(false)
        containerAdapter.clearAll()
        binding.setErrorMessage(it.bgTopImageURL)
        binding.setHeader(it.bgBottomImageURL)
        binding.setEmptyMessage(it.title ?: "")
        inflateFeedDataNew(it.data, containerAdapter, false, false)
        // A stored pre-sharing position of 0 or more scrolls the rebuilt list back to where the
        // user was before sharing.
        if (journalPositionBeforeSharing > -1) {
            requireView().findViewById<RecyclerView>(R.id.rv_bucket_feed)
                .layoutManager?.scrollToPosition(
                    journalPositionBeforeSharing)
        }
        if (!paginationListenerAdded) {
            paginationListenerAdded = true
            setUpLoadMoreListener()
        }
    }

    /**
     * Appends one page. The trailing placeholder is removed first so new rows go before it. For
     * example, 10 rows including the placeholder become 9, a 5-item page is added, the placeholder
     * returns if pages remain, and the insert is announced as (9, 5).
     */
    private val obsPaginatedResponse = Observer<PaginatedBucketFeedResponse> { it ->
        setSwipeRefreshStatus(false)
        containerAdapter.removeItem(singleStubAdapter)
        val itemsPreCount = containerAdapter.itemCount
        inflateFeedDataNew(it.data, containerAdapter, false, false)
        if (viewModel.paginationEnded.not()) {
            containerAdapter.addItem(singleStubAdapter)
        }
        containerAdapter.notifyItemRangeInserted(itemsPreCount, it.data.size)
    }

    /**
     * Loads pages in two ways: up to numberOfItemsToLoad times from zero-distance callbacks, which
     * RecyclerView sends after layout, and on real scrolls near the end of the list.
     */
    private fun setUpLoadMoreListener() {
        requireView().findViewById<RecyclerView>(R.id.rv_bucket_feed).addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // No scroll yet: load a limited number of extra pages to fill the screen
                    if (dx == 0 && dy == 0) {
                        // This branch does not check paginationLoading; only the
                        // numberOfItemsToLoad budget limits it, and onSwipe restores that budget
                        // to 3.
                        if (numberOfItemsToLoad > 0) {
                            viewModel.loadNextPage()
                            numberOfItemsToLoad--
                        }
                        return
                    }
                    val layoutManager = requireView().findViewById<RecyclerView>(R.id.rv_bucket_feed)
                        .layoutManager
                    (layoutManager as LinearLayoutManager).run {
                        val totalItemCount = itemCount
                        val lastVisibleItemPosition = findLastVisibleItemPosition()
                        // Fetches when the last visible row is within four of the end and no page
                        // is already loading. For example, with 20 rows and row 16 visible, 20 <=
                        // 20, so the next page is requested.
                        if (!viewModel.paginationLoading && totalItemCount <= lastVisibleItemPosition + 4) {
                            viewModel.loadNextPage()
                        }
                    }
                }
            }
        )
    }

    /**
     * Three placeholder rows shown while a full load is in flight; refreshScreen adds them and
     * obsUserData clears them.
     */
    private val stubAdapter =
        GenericRowAdapter<Boolean>(
            mutableListOf<Int>(
                R.layout.stub_sparks,
                R.layout.stub_sparks,
                R.layout.stub_sparks
            )
        )

    /**
     * One placeholder row kept at the end of the list while the view model reports more pages to
     * come.
     */
    private val singleStubAdapter =
        GenericRowAdapter<Boolean>(
            listOf(R.layout.stub_sparks)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turning off showsDialog makes this dialog-capable fragment put its view inline in the
        // host layout instead of in a dialog window.
        showsDialog = false
        bucketID = arguments?.getString("arg_day")
            ?: throw RuntimeException("Bucket id is required")
        // The day type is also required; a missing argument fails fast here rather than during a
        // later load.
        dayType = arguments?.getString("arg_day_type")
            ?: throw RuntimeException("Bucket type is required")
        // setup must run before the viewModel properties are assigned on the next lines.
        setup(this, BucketFeedViewModel::class.java)
        viewModel.bucketID = bucketID
        viewModel.otherUserId = otherUserId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding = DataBindingUtil.inflate<RefreshableListBinding3>(
            inflater,
            R.layout.bucket_feed_fragment,
            container,
            false
        )
        // Hands the inflated binding to the base class, which exposes it as binding to the rest of
        // this class.
        setup(localBinding)
        return localBinding.root
    }

    /**
     * Only the title click is wired here; the live data observers are attached in onViewCreated,
     * after the adapter exists.
     */
    override fun setUpObservers() {
        binding.titleText.setOnClickListener(this)
    }

    /**
     * Shared by first display and pull to refresh. The status view's image becomes a close button
     * that goes back, then the data is reloaded.
     */
    override fun init() {
        binding.statusView.backgroundView.setImageResource(R.drawable.ic_close_icon_new)
        binding.statusView.backgroundView.setSafeClickListener {
            activity?.onBackPressed()
        }
        refreshScreen()
    }

    override fun onSwipe() {
        super.onSwipe()
        // Restores the budget of extra pages fetched from zero-distance scroll callbacks, so a
        // refreshed short list can again fill the screen.
        numberOfItemsToLoad = 3
        init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_bucket_feed).apply {
            setHasFixedSize(true)
            adapter = containerAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // These card view types are never taken from the recycled pool
            recycledViewPool.setMaxRecycledViews(79, 0)
            recycledViewPool.setMaxRecycledViews(75, 0)
        }
        // Observers are attached after the adapter and layout manager are set, so the first
        // response has a list to fill.
        viewModel.liveDataUserData.addViewObserver(obsUserData)
        viewModel.livePaginatedResponse.addViewObserver(obsPaginatedResponse)
        setSwipeRefresh(true, view.findViewById(R.id.swipe_layout))
    }

    /**
     * Dispatches by view id. Branches that cast the activity to HomeNewActivity throw if the
     * fragment is hosted by another activity.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_user_setting -> {
                openSettingView()
            }
            R.id.iv_user_image -> {
                ProfileClickedEvent().track()
                val entryFragment = UserProfileFragment()
                val bundle = Bundle().apply {
                    putBoolean("IS_FIRST_TIME_USER", false)
                }
                entryFragment.arguments = bundle
                // Replaces the content of homeViewPager with the profile screen and allows state
                // loss, so the switch still happens after state has been saved.
                LWMasterDialogFragment.replaceFragmentAllowingStateLoss(
                    requireActivity(),
                    R.id.homeViewPager,
                    entryFragment
                )
            }
            R.id.tv_user_name -> {
                (activity as HomeNewActivity).openContainer(
                    "user_profile",
                    Bundle().apply {
                        putBoolean("IS_FIRST_TIME_USER", false)
                    }
                )
                ProfileClickedEvent().track()
            }
            R.id.path_bio -> {
                EditBioClickedEvent().track()
                val bundle = Bundle()
                bundle.putBoolean("ARG_ONLY_BIO_UPDATE", true)
                activity.openContainer(" update_bio", bundle)
            }
            R.id.button_retry -> {
                // Hides the retry button and repeats the bucket request; the response is then
                // handled by obsUserData.
                view?.visibility = View.GONE
                viewModel.getBucketData()
            }
        }
    }

    private fun openSettingView() {
        MyProfileScreenEvent(Screen.MY_PROFILE).track()
        (activity as HomeNewActivity).openContainer("settings")
    }

    /**
     * Returns true when the event is consumed and false so other handlers can take it. Code 194
     * carries the answer id as a String, and code 23 opens details only when its entity is a
     * JournalAddResponseModel, though it is consumed either way.
     */
    override fun handleSpecificEvent(event: EventMessage): Boolean {
        val data = event.data
        when (event.code) {
            194 -> {
                openDetailScreen(data as String)
            }
            23 -> {
                ((data as AnswerClickModelGeneral<*>).entity as? JournalAddResponseModel)?.let { item ->
                    openDetailScreen(item.answerId)
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * For each type, rows use the already parsed mdata when present and otherwise parse the raw
     * data with Gson through the matching TypeToken. A parse failure is rethrown with the type and
     * the raw "id". Returns false for types this screen does not know, and true once a row is
     * added.
     */
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: CompositeAdapter,
        bundle: Boolean
    ): Boolean {
        when (feedData.type) {
            "weekTheme" -> {
                val titleModel: TitleModel = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as TitleModel
                    } else {
                        Gson().fromJson(
                            feedData.data,
                            TitleModelTypeToken().type
                        )
                    }

                } catch (
                    exception: Exception
                ) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get(
                            "id"
                        )}",
                        exception
                    )
                }
                containerAdapter.addItem(TitleRow(fid, titleModel))
            }
            "question_general" -> {
                val fillInTheBlankModel: FilledWithOverlay<BlankGeneralModel>? = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as FilledWithOverlay<BlankGeneralModel>?
                    } else {
                        Gson().fromJson(
                            feedData.data,
                            FilledWithOverlayFeedTypeToken().type
                        )
                    }
                } catch (
                    exception: Exception
                ) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get(
                            "id"
                        )}",
                        exception
                    )
                }
                val dataList = mutableListOf<FilledWithOverlay<BlankGeneralModel>>()
                // A null parse result throws here through the !! assertion. An answer by the
                // signed-in user is flagged with you = true before the card is built.
                if (AppUtils.currentUserId() == fillInTheBlankModel!!.answeredBy.userId) {
                    fillInTheBlankModel.answeredBy.you =  true
                }
                dataList.add(fillInTheBlankModel)
                val blankGeneralModel = fillInTheBlankModel.template
                val weekdayName = fillInTheBlankModel.weekDayName
                // The menu data bundles the answerer's user id, template id, answer id and
                // template type; the weekday name becomes the card label.
                val recyclerEventData = MondayJournalItem(
                    fid, blankGeneralModel, showActions = true,
                    JournalMenuDataModel(
                        fillInTheBlankModel.answeredBy.userId,
                        fillInTheBlankModel.template.id,
                        fillInTheBlankModel.id,
                        fillInTheBlankModel.template.type
                    ),
                    label = weekdayName,
                    isBucket = true,
                    overlayContent = fillInTheBlankModel
                )
                containerAdapter.addItem(recyclerEventData)
            }
            "create_blanks_general" -> {
                val createModel: CreateWithAnsweredBy<BlankGeneralModel> = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                    } else {
                        Gson().fromJson(
                            feedData.data,
                            CreateWithAnsweredByTypeToken().type
                        )
                    }
                } catch (
                    exception: Exception
                ) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get(
                            "id"
                        )}",
                        exception
                    )
                }
                // The cast only widens the type argument to nullable so it matches
                // UnfilledBucketRow's parameter.
                containerAdapter.addItem(UnfilledBucketRow(fid, createModel as CreateWithAnsweredBy<BlankGeneralModel?>))
            }
            "blanks_list", "image_general", "blanks_quote", "blanks_general" -> {
                // The four answer types share one path: partial answers become a partial card with
                // the template marked friendsFilled, and complete ones become a check-in card that
                // shows its comment type tag.
                if (feedData.isPartial()) {
                    val filledContentModel: FilledContentModel<BlankGeneralModel> = try {
                        if (feedData.mdata != null) {
                            feedData.mdata as FilledContentModel<BlankGeneralModel>
                        } else {
                            Gson().fromJson(
                                feedData.data,
                                FilledContentModelTypeToken().type
                            )
                        }
                    } catch (
                        exception: Exception
                    ) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get(
                                "id"
                            )}",
                            exception
                        )
                    }
                    filledContentModel.run {
                        template.friendsFilled = true
                        containerAdapter.addItem(
                            BucketFeedPartialItem(
                                fid,
                                BucketFeedPartialModel(this)
                            )
                        )
                    }
                } else {
                    val fillInTheBlankModel: FilledWithOverlay<BlankGeneralModel> = try {
                        if (feedData.mdata != null) {
                            feedData.mdata as FilledWithOverlay<BlankGeneralModel>
                        } else {
                            Gson().fromJson(
                                feedData.data,
                                FilledWithOverlayTypeToken().type
                            )
                        }
                    } catch (
                        exception: Exception
                    ) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get(
                                "id"
                            )}",
                            exception
                        )
                    }
                    fillInTheBlankModel.needToShowCommentTypeTag = true
                    containerAdapter.addItem(BucketCheckInItem(fillInTheBlankModel, fid))    }
            }
            "emptyFeedCard" -> {
                val emptyFeedCardModel: EmptyFeedCardModel = try {
                    if (feedData.mdata != null) {
                        feedData.mdata as EmptyFeedCardModel
                    } else {
                        Gson().fromJson(
                            feedData.data,
                            EmptyFeedCardTypeToken().type
                        )
                    }
                } catch (
                    exception: Exception
                ) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data.get(
                            "id"
                        )}",
                        exception
                    )
                }
                // Only the model's message is passed on to the empty feed card.
                containerAdapter.addItem(EmptyFeedCardItem(emptyFeedCardModel.message, fid))
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view gets a new RecyclerView, which needs its own load-more listener, so the
        // guard is cleared here.
        paginationListenerAdded = false
    }

    /**
     * Adds the post detail screen over homeViewPager with deletion allowed and THEME_BUCKETS as
     * the source screen; nothing opens when the fragment is detached and activity is null.
     */
    fun openDetailScreen(answerID: String) {
        val entryFragment = HomePostDetailFragment()
        val bundle = Bundle()
        bundle.putString("answer_id", answerID)
        bundle.putBoolean("arg_is_answer_delete_allowed", true)
        bundle.putSerializable("from_screen",Screen.THEME_BUCKETS)
        entryFragment.arguments = bundle
        activity?.let {
            LWMasterDialogFragment.addFragment(it, R.id.homeViewPager, entryFragment, true)
        }
    }

    /**
     * Shows the three placeholder rows at once, then requests the data; obsUserData later clears
     * them and fills the list.
     */
    override fun refreshScreen() {
        containerAdapter.clearAll()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        viewModel.getBucketData()
    }

    /**
     * Event codes this screen subscribes to; handleSpecificEvent decides which of the delivered
     * events it consumes.
     */
    override fun listOfEventToHandle(): MutableList<Int> {
        return mutableListOf(
            19,
            23,
            114
        )
    }

    override fun applicableRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.rv_bucket_feed)
    }

    override fun shouldHideBottomNav(): Boolean {
        // Defaults to false, keeping the bottom navigation visible, when the argument is absent.
        return arguments?.getBoolean("arg_is_full_screen") ?: false
    }

    /**
     * Number of pages still allowed from zero-distance scroll callbacks; starts at 3, counts down
     * and is reset by onSwipe.
     */
    private var numberOfItemsToLoad = 3
    private fun changeLastStub(loadingState: Boolean) {
        if (loadingState) {
            containerAdapter.addItem(singleStubAdapter)
            containerAdapter.notifyItemInserted(containerAdapter.itemCount)
        } else {
            containerAdapter.removeItem(singleStubAdapter)
            containerAdapter.notifyItemRemoved(containerAdapter.itemCount + 1)
        }
    }
}
