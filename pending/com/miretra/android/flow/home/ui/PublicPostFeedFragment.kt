/*
 * Shows a community feed of prompt posts for one day, loaded through ShareablePromptFeedViewModel
 * and drawn by a composite adapter in a single RecyclerView. onCreate reads the day and a
 * deep-link flag from the arguments and starts the first load. onViewCreated wires the LiveData
 * observers, and refreshScreen resets paging state, shows skeleton placeholders and reloads.
 * feedObserver replaces the list on each full load and attaches the scroll listener once per
 * refresh, while obsPaginatedResponse appends later pages. Bus events from feed items open menus,
 * profiles and deep links or submit content, and a local broadcast receiver, registered in
 * onCreate and removed in onDestroy, passes post results to the host activity.
 */
package com.miretra.android.flow.home.ui

import app.binding.getStringFromResource
import app.binding.logMessage
import app.binding.openContainer
import app.binding.showToast
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcommonui.LoadState as LoaderStatus
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter
import com.miretra.android.adapter.LoadingItem
import com.miretra.android.analytics.events.CategoryMapper
import com.miretra.android.analytics.events.tracking.community.CommunityPageClosedEvent
import com.miretra.android.analytics.events.tracking.community.PromoCardClickEvent
import com.miretra.android.analytics.events.tracking.deeplink.DeepLinkEvent
import com.miretra.android.analytics.events.tracking.header.JournalHeaderEvent
import com.miretra.android.analytics.events.tracking.journal.JournalMenuEvent
import com.miretra.android.analytics.events.tracking.journal.ShareSubmitEvent
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.request.SaveRelationShipRequest
import com.miretra.android.appdata.dto.response.NewErrorResponseModel
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.FeedData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.appdata.dto.response.daily.PromoCardModel
import com.miretra.android.appdata.dto.response.daily.PublishPostResponse
import com.miretra.android.appdata.dto.response.daily.SharePromptFeedResponse
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.databinding.FragmentSharePromptFeedBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.dialog.ListDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.flow.friendship.ShowOtherUserProfileFragment
import com.miretra.android.flow.home.LWBaseFeedFragment
import com.miretra.android.flow.home.adapter.LoadingPlaceholderAdapter
import com.miretra.android.flow.home.viewmodel.ShareablePromptFeedViewModel
import com.miretra.android.flow.user.adapter.CreateBlanksItem
import com.miretra.android.interfaces.RecyclerScrollInterface
import com.miretra.android.journal.feed.items.FilledContentItem
import com.miretra.android.journal.feed.items.JournalContentItem
import com.miretra.android.journal.feed.items.PartialItem
import com.miretra.android.journal.feed.items.PrivateContentItem
import com.miretra.android.journal.feed.items.PromoCardItem
import com.miretra.android.utils.AnalyticsTracker
import com.miretra.android.utils.AppLogger
import app.binding.AppUtils
import com.miretra.android.utils.DateUtils
import com.miretra.android.utils.ViewUtils3
import app.events.bus.BusEvent
import app.events.bus.EventBus
import java.util.Locale

/**
 * The item-selected callback drives the sort choice, while the click and nothing-selected
 * callbacks are left empty.
 */
class PublicPostFeedFragment : LWBaseFeedFragment<ShareablePromptFeedViewModel, FragmentSharePromptFeedBinding>(),
    View.OnClickListener, AdapterView.OnItemSelectedListener, RecyclerScrollInterface {

    /**
     * The day key in yyyy-MM-dd form, set in onCreate before any load and reused by every
     * refreshScreen call.
     */
    private lateinit var date: String
    /**
     * Feeds from the latest full load, assigned only by feedObserver.
     * shareCommunityPageClosedEvent reads it inside a try, so a read before the first response is
     * caught there.
     */
    private lateinit var publicFeeds: List<FeedData>
    /**
     * Set by publishPostObserver so that the next full load sends a share analytics event.
     * sendJournalSharedEvent clears it only after the event is built and sent.
     */
    private var isJournalSharedPublicly : Boolean = false

    //Adapters
    private val stubAdapter = LoadingPlaceholderAdapter<Boolean>(
        skeletonLayoutIds = listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks
        )
    )


    /**
     * Keeps scrollListner from being added more than once per load cycle. refreshScreen clears it
     * so the next full response adds the listener again.
     */
    private var paginationListenerAdded = false
    /**
     * Total reported by the last full response, sent with CommunityPageClosedEvent.
     */
    private var totalCount = 0
    /**
     * How many page requests scroll callbacks with zero offset may still make. refreshScreen sets
     * it back to 3, so after a refresh the first three such callbacks each call loadNextPage and a
     * fourth does nothing.
     */
    private var numberOfItemsToLoad = 3
    /**
     * Millisecond timestamp taken in onCreate, from which the share event works out the seconds
     * spent on screen.
     */
    private var onScreenTime : Long = 0
    /**
     * Read from the arguments and never cleared, so every onStart sends DeepLinkEvent while it is
     * true.
     */
    private var isFromDeepLink : Boolean = false

    /**
     * Sort labels from the resource array, read on first access. If the context is null at that
     * moment, an empty list is kept for the rest of the fragment's life.
     */
    val sortByArray: List<String> by lazy {
        context?.resources?.getStringArray(R.array.public_feed_sort_by)?.toList().orEmpty()
    }

    override fun listOfEventToHandle(): List<Int> {
        return listOf(0)
    }

    /**
     * viewModel is used only after setup has been given the view model class, and the receiver is
     * registered last so that it stays active until onDestroy, even while the view is gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onScreenTime = System.currentTimeMillis()
        showsDialog = false
        // Falls back to today's date in the same yyyy-MM-dd format when no day argument is passed.
        date = arguments?.getString("arg_day") ?: DateUtils.formatCurrentDate("yyyy-MM-dd")
        isFromDeepLink = arguments?.getBoolean("arg_deep_link") ?: false
        setup(this, ShareablePromptFeedViewModel::class.java)
        viewModel.loadInitialFeed(date)
        // Only broadcasts with the action "public-post-shared" reach the receiver.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(postJournalResponseLocalBroadCastReceiver, IntentFilter("public-post-shared"))
    }

    /**
     * Inflates with attachToRoot false, as fragments need, and hands the binding to the base class
     * through setup.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentSharePromptFeedBinding>(
            inflater,
            R.layout.fragment_share_prompt_feed,
            container,
            false
        )
        setup(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableToolbarButton(false, getString(R.string.miretra_community))
        // The observers are registered here rather than in onCreate because they touch views.
        // Paged results use addViewObserver, while the other results use addObserver.
        addObserver(viewModel.feedResponse, feedObserver)
        addObserver(viewModel.errorMessage, errorPostObserver)
        addObserver(viewModel.errorPublicPostResponse, errorPublicPostObserver)
        addViewObserver(viewModel.paginatedResponse, obsPaginatedResponse)
        addObserver(viewModel.publishedPostResponseLiveDataModel, publishPostObserver)
        // The feed list uses the shared containerAdapter with a vertical, non-reversed linear
        // layout.
        requireView().findViewById<RecyclerView>(ViewIds.rv_prompt_feed).apply {
            setHasFixedSize(true)
            adapter = containerAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    /**
     * Pairs with the registration in onCreate, so the receiver lives exactly as long as the
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(postJournalResponseLocalBroadCastReceiver)
    }

    /**
     * Hands the base class the same feed RecyclerView used everywhere else in this fragment.
     */
    override fun applicableRecyclerView(): RecyclerView {
        return requireView().findViewById(ViewIds.rv_prompt_feed)
    }

    /**
     * A pull-to-refresh gesture does a full reset and reload through refreshScreen.
     */
    override fun onSwipe() {
        super.onSwipe()
        refreshScreen()
    }

    /**
     * The closed event is sent on every back attempt, even when handleBackPress returns true
     * because a share is still running.
     */
    override fun popBackStack(): Boolean {
        shareCommunityPageClosedEvent()
        return handleBackPress()
    }

    override fun shouldHideBottomNav(): Boolean {
        return true
    }

    /**
     * Sets the toolbar, triggers a full reload on top of the load already started in onCreate, and
     * then turns on swipe refresh.
     */
    override fun init() {
        setToolBar(
            requireView().findViewById(ViewIds.toolbar_share_prompt_feed),
            getString(R.string.miretra_community)
        )
        refreshScreen()
        setSwipeRefresh(
            true,
            requireView().findViewById(ViewIds.swipe_layout)
        )
    }

    override fun onClick(view: View) {}

    /**
     * The deep-link event goes out on every start, including returns from the background, as long
     * as the fragment was opened from a deep link.
     */
    override fun onStart() {
        super.onStart()
        if(isFromDeepLink) {
            DeepLinkEvent(ViewUtils3.getEntryPoint(this)).send()
        }
    }

    override fun setUpListeners() {}

    /**
     * Handles item events by id and returns true when an id is handled here; any other id returns
     * false.
     */
    override fun handleSpecificEvent(event: BusEvent): Boolean {
        val payload = event.payload
        when (event.eventId) {

            // Event 8 carries a user id string and opens that user's profile.
            8 -> {
                redirectToProfileScreen(payload as String)
                return true
            }

            // Daily prompts list menu handling
            9 -> {
                // The tapped post's menu data is stored on the view model before the menu dialog
                // is shown.
                val menuData = payload as JournalMenuDataModel
                viewModel.dataObject = menuData
                // The header analytics event is sent only when header data exists. Its last flag
                // says whether the current user wrote the post.
                headerData?.let {
                    JournalHeaderEvent(
                        it.sectionTitle,
                        it.subSectionTitle,
                        menuData.journalId,
                        menuData.answerByUserId == AppUtils.DimenUtils.currentUserId()
                    ).send()
                }

                // The author of the post gets Edit, Share, Delete and Cancel; anyone else gets
                // Report only.
                if (menuData.answerByUserId == AppUtils.DimenUtils.currentUserId()) {
                    JournalMenuEvent(
                        currentEventDay,
                        isCurrentDay,
                        ViewUtils3.getEntryPoint(this),
                        ViewUtils3.getEventTemplate(menuData.journalType),
                        true,
                        category = CategoryMapper.mapCategory(menuData.contentModel?.template?.category)
                    ).send()

                    val items = arrayOf("Edit", "Share", "Delete", "Cancel")
                    showBottomListDialogForOtherUser(
                        items,
                        childFragmentManager,
                        pathDialogListener
                    )
                } else {
                    JournalMenuEvent(
                        currentEventDay,
                        isCurrentDay,
                        ViewUtils3.getEntryPoint(this),
                        ViewUtils3.getEventTemplate(menuData.journalType),
                        false,
                        category =CategoryMapper.mapCategory(menuData.contentModel?.template?.category)
                    ).send()
                    // Undo Reaction is added as a second option only when the menu data allows it,
                    // for example giving Report and Undo Reaction.
                    val items = if (menuData.showUndoReactionOption)
                        arrayOf("Report", "Undo Reaction")
                    else
                        arrayOf("Report")
                    showBottomListDialogForOtherUser(
                        items,
                        childFragmentManager,
                        pathDialogListener
                    )
                }
                return true
            }

            // Event 251 carries filled-in content that is passed straight to the view model for
            // submission.
            251 -> {
                val data = payload as FilledContentModel<BlankGeneralModel>
                viewModel.submitFilledContent(data)
                return true
            }

            // Event 250 is a promo card tap. After analytics it parses the card's deeplink and
            // reads its "screen" query value. Only when the host is an LWBaseActivity and that
            // value is non-empty does it store the screen in preferences and call handleDeepLink
            // with the day and deep-link flag.
            250 -> {
                val data = payload as PromoCardModel
                PromoCardClickEvent(
                    ViewUtils3.getEntryPoint(this),
                    data.deeplink,
                    data.imageURL
                ).send()
                val args = Bundle()
                // weekStatus may be null, in which case the day argument is stored as null.
                args.putString("arg_day", weekStatus?.id)
                args.putBoolean("arg_deep_link", true)

                if(activity is LWBaseActivity) {

                    val deeplinkUri = Uri.parse(data.deeplink)
                    var screenName = deeplinkUri.getQueryParameter("screen");
                    Log.e("tag", "intent.data:screenName " +screenName)
                    if (screenName.isNullOrEmpty().not()) {
                        AppPrefs.put("pref_app_deep_link_screen", screenName)
                        (activity as LWBaseActivity).handleDeepLink(args)
                    }
                }
                return true
            }

            // Event 112 asks for a full reload.
            112 -> {
                refreshScreen()
                return true
            }
        }
        return false
    }

    /**
     * Turns one feed entry into an adapter item by its type string and returns true when an item
     * was added. Unknown types add nothing and return false.
     */
    override fun inflateSpecificDataNew(
        feedData: FeedData,
        containerAdapter: ContainerAdapter,
        isFirstLoading: Boolean
    ): Boolean {
        when (feedData.type) {
            "blanks_general" -> {
                // Partial entries are marked as friends-filled before being wrapped in a
                // PartialItem.
                if (feedData.isPartial) {
                    val blankModel = feedData.parseModel<FilledContentModel<BlankGeneralModel>>()
                    blankModel.template.friendsFilled = true
                    containerAdapter.addItem(
                        PartialItem(
                            FID,
                            PartialModel(blankModel)
                        )
                    )
                } else {
                    // Full entries are set to show public comments first, along with a
                    // comment-type tag.
                    val blankModel = feedData.parseModel<FilledContentModel<BlankGeneralModel>>()
                    blankModel.showPublicCommentFirst = true
                    blankModel.needToShowCommentTypeTag = true
                    // A post goes into a private item only when the current user wrote it and it
                    // is not public. Every other post becomes a selectable journal item.
                    val doShowPrivatePost =
                        blankModel.answeredBy.userId == AppUtils.DimenUtils.currentUserId() && !blankModel.isPublic

                    // The owner preview flag needs both organiser status and a section type of
                    // "community" in the header data.
                    val isPostOwner = headerData?.isOrganiser == true && headerData?.sectionType == "community"
                    if (doShowPrivatePost) containerAdapter.addItem(
                        PrivateContentItem(
                            blankModel,
                            FID,
                            isSelectionModeEnabled = false,
                            shouldPostPreBeVisibleToPostOwner = isPostOwner
                        )
                    ) else {
                        val item = JournalContentItem(
                            blankModel,
                            FID,
                            showFavIcon = false,
                            isSelectionModeEnabled = true,
                            shouldPostPreBeVisibleToPostOwner = isPostOwner,
                            shouldConsumeTouchEvents = isCurrentDay,
                            eventCategory = currentEventDay.value
                        )
                        containerAdapter.addItem(item)
                        // Saves where the current user's public post sits, so the LOADING branch
                        // of postObserver can swap that position during a share.
                        if (blankModel.answeredBy.userId == AppUtils.DimenUtils.currentUserId()) {
                            journalSharingAdapterPosition = containerAdapter.indexOfItem(item)
                        }
                    }
                }
                // Set for both blanks_general branches, so the last such entry in a load decides
                // the view model's journal type.
                viewModel.journalType = feedData.type
            }

            "promoCard" -> {
                val model = feedData.parseModel<PromoCardModel>()
                containerAdapter.addItem(PromoCardItem(model, FID))
            }

            "create_blanks_general" -> {
                val model = feedData.parseModel<CreateWithAnsweredBy<BlankGeneralModel>>()
                containerAdapter.addItem(CreateBlanksItem(FID, model))
            }

            else -> return false
        }
        return true
    }

    /**
     * SUCCESS clears the saved sharing position and this fragment's fill flag, attaches the new
     * post id, broadcasts event 173 with the id, records the share, ends the sharing state and
     * reloads. LOADING replaces a LoadingItem at the saved position with one that carries the post
     * model.
     */
    override val postObserver: Observer<PostJournalResponse> = Observer { dataModel ->

        when (dataModel.loaderStatus) {
            LoaderStatus.SUCCESS -> {
                journalSharingAdapterPosition = -1
                fillPathViewModel.fillPathMap[FID] = false
                dataModel.torvoTorModel?.id?.let { id ->
                    torvoTorViewModel.attachPostId(id)
                }
                EventBus.send(
                    173,
                    Pair(true, dataModel.torvoTorModel?.id),
                    FID
                )

                // String?.equals is false for a null category, so a missing category falls through
                // to the branch that tracks the post id.
                if (dataModel.torvoTorModel?.template?.category.equals("shortBio")) {
                    AnalyticsTracker.trackShare()
                } else {
                    AnalyticsTracker.trackShare(dataModel.torvoTorModel?.id)
                }
                isSharing = false
                refreshScreen()
                swipeRefreshEnable(true)
            }

            LoaderStatus.LOADING -> {
                // -1 means no position is saved, as set after a successful share.
                if (journalSharingAdapterPosition != -1) {
                    val item = containerAdapter.getItemAt(journalSharingAdapterPosition)

                    // Only a LoadingItem at that position is replaced. Any other item there is
                    // left alone.
                    if (item is LoadingItem) {
                        containerAdapter.removeItem(item)
                        containerAdapter.insertItem(
                            journalSharingAdapterPosition,
                            LoadingItem(FID, dataModel.torvoTorModel)
                        )
                        containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
                    }
                }
            }

            else -> {}
        }
    }


    /**
     * Starts at 0, not -1, so a LOADING update before any position is saved looks at the first
     * adapter item.
     */
    override var journalSharingAdapterPosition = 0

    /**
     * A full load swaps out the whole list, skeleton stub included, for the new feeds and saves
     * the feeds and total for analytics.
     */
    private val feedObserver = Observer<SharePromptFeedResponse> { responseData ->
        swipeRefreshStatus = false
        // An empty feed asks the activity to go back, and the steps below still run with that
        // empty list.
        if (responseData.feeds.isEmpty()) activity?.onBackPressed()
        publicFeeds = responseData.feeds
        totalCount = responseData.totalCount
        // Clearing first makes a full load replace the list instead of adding to it.
        containerAdapter.clearItems() // Clear if more of previous items are there
        binding.q()
        inflateFeedDataNew(responseData.feeds, containerAdapter, false)
        // When a position was saved before sharing, it is handed to the layout manager after the
        // new items are added.
        if (journalPositionBeforeSharing > -1) {
            val rvFeedScroll = requireView().findViewById<RecyclerView>(ViewIds.rv_prompt_feed)
            rvFeedScroll.layoutManager?.R1(journalPositionBeforeSharing)
        }

        // Only the first feed entry is taken as the post that was just shared publicly.
        if(isJournalSharedPublicly && responseData.feeds.isNotEmpty()) {
            // sending analytics
            val feedDataTemp = responseData.feeds[0]
            val sharedJournal = feedDataTemp.parseModel<FilledContentModel<BlankGeneralModel>>()
            sendJournalSharedEvent(sharedJournal)

        }
        // The load-more listener is added on the first full response after each refresh.
        if (!paginationListenerAdded) {
            paginationListenerAdded = true
            setUpLoadMoreListener()
        }
    }

    /**
     * Plain string equality, so a match needs the argument to be in the same yyyy-MM-dd form as
     * today's date.
     */
    private fun isToday(dateString: String): Boolean {
        val currentDate = DateUtils.formatCurrentDate("yyyy-MM-dd")
        return currentDate == dateString
    }

    /**
     * The template id serves as the question id and as the date string for both the event category
     * and the past-day check. Time on screen uses integer division: started at 1,000,000 ms and
     * shared at 1,045,500 ms gives 45 seconds.
     */
    private fun sendJournalSharedEvent(sharedJournal: FilledContentModel<BlankGeneralModel>) {
        try {
            val currentTime = System.currentTimeMillis()
            val timeTaken = (currentTime - onScreenTime) / 1000 // in seconds
            val eventCategory = DateUtils.eventCategoryFor(sharedJournal.template.id)
            val isPastDayShare = !isToday(sharedJournal.template.id)
            val entryPoint = ViewUtils3.getEntryPoint(this)
            val journalType = ViewUtils3.getEventTemplate(sharedJournal.template.type)

            // An image counts as added when the first media answer has a URL. A caption counts
            // when its length is above zero, and a null caption counts as length 0.
            ShareSubmitEvent(
                eventCategory = eventCategory,
                isPastDayShare = isPastDayShare,
                entryPoint = entryPoint,
                journalType = journalType,
                questionId = sharedJournal.template.id,
                reminded = sharedJournal.template.reminded,
                isSharedToFriendsOnly = sharedJournal.template.friendsFilled,
                timeTaken = timeTaken,
                doesHaveImageAdded = sharedJournal.answers.media?.answer_0?.url != null,
                doesHaveCaptionAdded = (sharedJournal.answers.media?.answer_0?.caption?.length ?: 0) > 0,
                isEdit = sharedJournal.isEdited,
                ShareSubmitEvent.ShareSubmitType.PUBLIC
            ).send()
            // Cleared only here, so an exception while building the event leaves the flag set for
            // the next full load.
            isJournalSharedPublicly = false

        } catch (exp: Exception) {
            Log.e("PublicPostFragment",exp.localizedMessage)
        }
    }


    /**
     * Appends a page and then reports the inserted range from the old item count. With 12 items
     * and 5 new feeds, positions 12 to 16 are announced.
     */
    private val obsPaginatedResponse = Observer<SharePromptFeedResponse>{ responseData ->
        swipeRefreshStatus = false
        val previousSize = containerAdapter.itemCount
        inflateFeedDataNew(
            responseData.feeds,
            containerAdapter,
            false
        )
        containerAdapter.notifyItemRangeInserted(previousSize, responseData.feeds.size)
    }

    /**
     * A publish result counts only when it is non-null with a non-empty id. It then marks the
     * share for analytics, reloads, tracks the share and shows a toast.
     */
    private val publishPostObserver = Observer<PublishPostResponse> { publishPostResponse ->
        if (publishPostResponse != null && publishPostResponse.id.isNotEmpty()) {
                isJournalSharedPublicly = true
                refreshScreen()
                AnalyticsTracker.trackShare()
                context?.let {
                    it.showToast(resources?.getString(R.string.post_shared_successfully))
                }
        }
    }

    /**
     * Shows view model error messages as a toast, but only while a context is attached.
     */
    val errorPostObserver = Observer<String> { message ->
        context?.let { it.showToast(message) }
    }


    /**
     * Shows the server error in a dialog whose button uses the error's label, or "got it" when
     * there is none. The button restarts filling with the failed template and answers, reloads and
     * closes; dismissing the dialog also reloads.
     */
    val errorPublicPostObserver =
        Observer<Pair<FilledContentModel<BlankGeneralModel>, NewErrorResponseModel>> { pair ->
            pair.second?.error?.let {
                val actionText = it.info.data.label ?: getStringFromResource(R.string.got_it)
                val dialog = CommonDialog.newInstance(
                    CommonDialogModel(
                        title = it.title,
                        message = it.message,
                        actionText,
                        "journal_detail"
                    )
                )
                dialog.show(childFragmentManager, "dialog")
                dialog.setHandlerListener(
                    View.OnClickListener {
                        pair.first?.let { contentData ->
                            onStartButtonClicked(
                                contentData.template,
                                contentData.answers
                            )
                        }
                        refreshScreen()
                        dialog.dismiss()
                    }
                )
                dialog.setDismissListener(object : ListDialog.DismissListener {
                    override fun onDismissed(onAnswerDeletion: Boolean) {
                        refreshScreen()
                    }
                })
            }
        }


    /**
     * Adds the scroll listener that drives paging to the feed list.
     */
    private fun setUpLoadMoreListener() {
        val feedView = requireView().findViewById<RecyclerView>(ViewIds.rv_prompt_feed)
        feedView.addOnScrollListener(scrollListner)
    }

    /**
     * For event 1024 it updates, in place, every FilledContentItem whose author id matches the
     * request's target: "listen" sets the listening state to 1 and any other action sets it to 2.
     * Each changed position is redrawn on its own.
     */
    override fun onLWEvent(event: BusEvent) {
        super.onLWEvent(event)
        if (event.eventId == 1024) {
            org.greenrobot.eventbus.EventBus.c().q(event)
            val dataModel = event.payload as SaveRelationShipRequest
            if (dataModel.action == "listen") {
                for (index in 0 until containerAdapter.itemCount) {
                    val item = containerAdapter.getItemAt(index)
                    if (item is FilledContentItem) {
                        val answerUser = item.contentData?.answeredBy
                        if (answerUser?.userId == dataModel.to) {
                            answerUser?.listeningToUser = 1
                            containerAdapter.notifyItemChanged(index)
                        }
                    }
                }
            } else {
                for (index in 0 until containerAdapter.itemCount) {
                    val item = containerAdapter.getItemAt(index)
                    if (item is FilledContentItem) {
                        val answerUser = item.contentData?.answeredBy
                        if (answerUser?.userId == dataModel.to) {
                            answerUser?.listeningToUser = 2
                            containerAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opening your own profile only logs a message and returns. Other users' profiles open as a
     * dialog container with the user id in the bundle.
     */
    override fun redirectToProfileScreen(userId: String) {
        val bundle = Bundle()
        bundle.putString("OTHERUSERID", userId)
        bundle.putBoolean("isOpenedAsDialog", true)
        if (userId == AppUtils.DimenUtils.currentUserId()) {
            logMessage("Clicked own profile")
            return
        }
        ShowOtherUserProfileFragment().arguments = bundle
        openContainer(activity, "show_other_user_profile", bundle, true)
    }

    /**
     * Returns true while a share is in progress, so back is blocked, and shows a snack bar
     * explaining why.
     */
    private fun handleBackPress(): Boolean {
        if (isSharing) {
            ViewUtils3.showSnackBar(
                "Journal is getting shared !!",
                binding.root
            )
        }
        return isSharing
    }

    /**
     * Callbacks with no movement in either direction use up the remaining page budget. Real
     * scrolls ask for the next page when no load is running and the first layout-manager value is
     * at most the second plus VISIBLE_THRESHOLD.
     */
    val scrollListner = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dx == 0 && dy == 0) {
                if (numberOfItemsToLoad > 0) {
                    viewModel.loadNextPage()
                    numberOfItemsToLoad--
                }
                return
            }

            val feedView = requireView().findViewById<RecyclerView>(ViewIds.rv_prompt_feed)

            val layoutManager = feedView.layoutManager as LinearLayoutManager
            val pastVisibleItems = layoutManager.u0()
            val xVisibleItem = layoutManager.x2() + VISIBLE_THRESHOLD
            if (!viewModel.isLoadingMore) {

                if (pastVisibleItems <= xVisibleItem) {
                    viewModel.loadNextPage()
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The chosen label is lowercased with the default locale and stored as the sort key, then
        // the feed reloads.
        viewModel.sortBy = sortByArray[position].lowercase(Locale.getDefault())
        refreshScreen()
    }

    /**
     * The status is "none" by default and for a create entry, and "public" or "private" for a
     * filled entry, judged from the first feed only. Any exception, such as publicFeeds not yet
     * being set, is logged and no event is sent.
     */
    private fun shareCommunityPageClosedEvent() {
        try {
            if (publicFeeds.isEmpty()) return
            var blanksTemplateStatus: String = "none"

            if (publicFeeds[0].type == "create_blanks_general") blanksTemplateStatus = "none" else if (publicFeeds[0].type == "blanks_general"){
                val blankModel = publicFeeds[0].parseModel<FilledContentModel<BlankGeneralModel>>()
                blanksTemplateStatus = if (blankModel.isPublic) "public" else "private"
            }
            CommunityPageClosedEvent(totalCount, blanksTemplateStatus).send()
        } catch (ex: Exception) {
            AppLogger.logError(ex.message)
        }
    }

    /**
     * Only a PostJournalResponse in the "post_journal_response" extra is passed on; the host
     * activity is cast to LWBaseActivity to show its dialog.
     */
    private val postJournalResponseLocalBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.run {
                val postJournalResponse =
                    getSerializableExtra("post_journal_response")
                if (postJournalResponse is PostJournalResponse) {
                    (activity as LWBaseActivity).showDialogIfNeeded(postJournalResponse)
                }
            }
        }
    }

    /**
     * Puts paging back to its starting state: loading flag off, listener flag cleared and a page
     * budget of 3. It then shows only the skeleton stub and requests the day's feed again, and the
     * stub stays until feedObserver clears the list.
     */
    override fun refreshScreen() {
        val feedView = requireView().findViewById<RecyclerView>(ViewIds.rv_prompt_feed)
        feedView.Z0(scrollListner)
        viewModel.isLoadingMore = false
        paginationListenerAdded = false
        numberOfItemsToLoad = 3
        containerAdapter.clearItems()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        viewModel.refreshFeed(date)
    }

    // Uses the already parsed model when present, otherwise parses the raw JSON data
    private inline fun <reified T> FeedData.parseModel(): T {
        try {
            return if (this.mdata != null) {
                this.mdata as T
            } else {
                Gson().fromJson<T>(this.data, object : TypeToken<T>() {}.type)
            }
        } catch (ex: Exception) {
            repeat(5) {
                logMessage("Parsing failed")
            }
            throw RuntimeException(
                "Parsing failed!! Type of data = " + this.type + ", and answerIdOrNull = " + this.data.get("id"),
                ex
            )
        }
    }

    companion object {
        /**
         * Extra item margin used in the scroll listener's check before asking for the next page.
         */
        private const val VISIBLE_THRESHOLD = 3
        const val ARG_CARD_TYPE_TO_LOAD = "argCardTypeToLoad"
    }
}
