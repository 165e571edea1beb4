/*
 * Shows one group's feed as a vertical list and turns taps on feed items into navigation, deletion
 * and posting. onCreate reads the group id and optional deep-link arguments, setUpObservers
 * connects the view-model LiveData, and init sets up the list, handles any selected feed item once
 * and requests group info. The group info response fills the header, builds the widget tabs and
 * the member colour map, then calls refreshScreen. The first feed page rebuilds the adapter in
 * order, and later pages go in at the front. Sticky bus events tagged with fid drive most actions,
 * and lastSelectedItemPosition, lastItemCount and allowScroll carry a scroll target across
 * reloads.
 */
package com.miretra.android.flow.group.ui

import analytics.ContentSource
import analytics.Screen
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.group.CreateGroupModel
import com.miretra.android.appdata.dto.response.group.FeedItemDetailModel
import com.miretra.android.appdata.dto.response.group.GroupFeedResponse
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse
import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel
import com.miretra.android.appdata.dto.response.group.feedModel.ConversationGroupFeedModel
import com.miretra.android.appdata.dto.response.group.feedModel.GroupInfoMessageModel
import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel
import com.miretra.android.appdata.socket.model.FeedItemAddedSocketEventModel
import com.miretra.android.appdata.socket.model.ResetGroupFeedSocketEventModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.UserConfig
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.group.groupInfo.GroupLinkShareBottomSheet
import com.miretra.android.lwcore.model.PostGroupPromptModel
import com.miretra.android.flow.group.model.GroupDetailModel
import com.miretra.android.flow.group.vm.GroupFeedVM
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwbase.StringTriple
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.AnsweredBy
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.ConversationHeaderResponse
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import app.databinding3.GroupInfoBinding
import app.dispatch.EventBus
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import app.dispatch.EventMessage
import app.feed.ComplimentGroupFeedItem
import app.feed.ConversationGroupFeedItem
import app.feed.GroupInfoMessageItem
import app.feed.SharingPromptGroupFeedItem as PostGroupFeedItem
import app.feed.PromptGroupFeedItem
import app.feed.QuestionGroupFeedItem as QuestionGroupFeedAdapter
import app.analytics.ConversationCardClickedEvent
import app.analytics.GroupFeedOpenedEvent
import app.groups.analytics.AddAnswerClicked
import app.groups.analytics.GroupData
import app.groups.analytics.GroupInfoClickedEvent
import app.groups.analytics.CTGroupViewAllAnswersClicked as GroupViewAllAnswersClicked
import grouptab.TabType as ActionType
import app.analytics2.CommentWidgetType as AnswerReactionAdapter
import java.util.Locale
import kotlinx.android.synthetic.main.group_feed.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import torvotor.viewmodel.TorvoTorViewModel
import app.socket.SocketManager.SocketConnection as SocketManager
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.createLazy
import app.binding.setVisible
import app.binding.openContainerWithDefaults
import app.binding.printLog
import app.binding.toJsonString as toJson
import app.binding.withMainContext
import app.common.hide
import app.common.setSafeClickListener

/**
 * groupId, groupData, fid, viewModel and binding are used throughout but declared elsewhere.
 * groupId must be set in onCreate before any request or socket emit uses it.
 */
class GroupFeedFragment : GroupBaseFeedFragment<GroupFeedVM, GroupInfoBinding>() {
    /**
     * Guards GroupFeedOpenedEvent so it is tracked on the first group info response only. Later
     * responses still update the groupData counts, but they do not track the event again.
     */
    var isGroupFeedOpenedEventSent = false
    /**
     * ViewModelProviders.of(requireActivity()) scopes this model to the activity. Its responseMap
     * and torvoTorModelMap therefore hold post state created by other screens in the same
     * activity.
     */
    lateinit var torvoTorViewModel: TorvoTorViewModel
    val userConfig = UserConfig(MireTraApplication.context)
    /**
     * Feed id from the arguments, handled in init. It is set to null there after use, so a later
     * init call does not open the same item again.
     */
    private var selectedFeedId: String? = null
    /**
     * Optional StringTriple parsed from the JSON argument. first and second are forwarded as
     * reaction_id and reply_id, and the whole value is passed to GroupDetailBS.
     */
    private var scrollRequest: StringTriple? = null
    /**
     * Latest group info. It gates header taps and supplies the member and invited counts for
     * analytics, which fall back to 0 while it is null.
     */
    private var groupInfoResponse: GroupInfoResponse? = null
    private val onBoardingManager: OnBoardingManager by inject()
    private var createGroupModel: CreateGroupModel? = null
    /**
     * Set to true when a shared spark starts being observed, and back to false when its post
     * reports SUCCESS.
     */
    private var isPostSharing = false
    private var activitySubType: String? = null
    /**
     * Adapter index of the item added for an in-progress post. -1 means no item is tracked, and
     * then the LOADING branch of onPost does nothing.
     */
    private var journalSharingAdapterPosition = -1
    /**
     * Created lazily through createLazy. Its listener only calls onScrollBottom, which logs.
     */
    val containerAdapter: CompositeAdapter by createLazy {
        CompositeAdapter().apply { setListener { onScrollBottom() } }
    }
    /**
     * Maps member user id to colour code and is passed to each new question, compliment and prompt
     * item. It stays null until onGroupInfo runs, so items created earlier receive null.
     */
    private var userColorHashMap: Map<String, String>? = null

    /**
     * Returns a copy with every infoMessage entry removed, and the input list is left as is.
     * onGroupFeed only tests whether the copy is empty, so a feed of nothing but info messages
     * shows the empty state. For example, [infoMessage, question] leaves [question], which is
     * non-empty.
     */
    private fun checkIfListOnlyContainInfoMessage(filledFeeds: List<FeedData>): ArrayList<FeedData> {
        return ArrayList(filledFeeds).apply {
            removeAll {
                it.type == "infoMessage"
            }
        }
    }

    private fun onScrollBottom() {
        Log.d(javaClass.simpleName, "on scroll bottom")
    }

    /**
     * The Unit value is ignored. Every emission from a conversation-prompt deletion reloads the
     * whole feed.
     */
    private fun onConLeave(response: Unit?) {
        refreshScreen()
    }

    // Uses the already parsed model when present, otherwise parses the raw feed data.
    private inline fun <reified T> parseDetailFeed(feed: FeedItemDetailModel.Feed): T {
        // Because T is reified, the mdata cast checks the class. Type arguments such as
        // BlankGeneralModel inside FilledContentModel are not checked at runtime.
        try {
            return if (feed.mdata != null) {
                feed.mdata as T
            } else {
                // The anonymous TypeToken keeps the full generic type, so Gson can build nested
                // models such as FilledContentModel<BlankGeneralModel> from the raw data map.
                Gson().fromJson<T>(feed.data, object : TypeToken<T>() {}.type)
            }
        } catch (e: Exception) {
            repeat(5) {
                printLog("Parsing failed")
            }
            // Any cast or parse failure is rethrown with the feed type and the data map's id
            // entry. Both callers catch it and only log it.
            throw RuntimeException("Parsing failed!! Type of data = ${feed.type}, and answerIdOrNull = ${feed.data["id"]}", e)
        }
    }

    /**
     * Same strategy as parseDetailFeed, but for list entries and without the extra log lines. A
     * failure here is caught in inflateGroupFeedData, so that single entry is skipped.
     */
    private inline fun <reified T> parseFeedData(feedData: FeedData): T {
        try {
            return if (feedData.mdata != null) {
                feedData.mdata as T
            } else {
                Gson().fromJson<T>(feedData.data, object : TypeToken<T>() {}.type)
            }
        } catch (e: Exception) {
            throw RuntimeException("Parsing failed!! Type of data = ${feedData.type}, and answerIdOrNull = ${feedData.data["id"]}", e)
        }
    }

    /**
     * Handles one fetched feed item by opening a screen for it. A question opens the answer sheet
     * when addAnswer is true and the detail sheet otherwise. A compliment opens the detail sheet,
     * and blanks_general opens entry_detail. A conversation is only parsed, and other types or a
     * null response do nothing.
     */
    private fun onFeedIdDetail(response: FeedItemDetailModel?) {
        response?.let {
            try {
                val feedItem = it.feed
                when (feedItem.type) {
                    "question" -> {
                        val questionModel = parseDetailFeed<QuestionGroupFeedModel>(feedItem)
                        // addAnswer is nullable, so only an explicit true opens the write sheet.
                        // Null or false builds a GroupDetailModel and passes addAnswer as false
                        // when it is null.
                        if (questionModel.addAnswer == true) {
                            openWriteAnswerBS(questionModel)
                        } else
                            openFeedItemDetailScreen(
                                GroupDetailModel(AnsweredBy(questionModel.answeredBy.userId, questionModel.answeredBy.profile),
                                    true, questionModel.timestamp, questionModel.id,
                                    questionModel.groupId, questionModel.template,
                                    questionModel.emoji?.toMutableList(),
                                    "question", questionModel.feed, questionModel.addAnswer ?: false)
                            )
                    }

                    "compliment" -> {
                        val complimentGroupModel = parseDetailFeed<ComplimentGroupFeedModel>(feedItem)
                        openFeedItemDetailScreen(
                            GroupDetailModel(AnsweredBy(complimentGroupModel.answeredBy.userId, complimentGroupModel.answeredBy.profile),
                                true, complimentGroupModel.timestamp,
                                complimentGroupModel.id, complimentGroupModel.groupId,
                                complimentGroupModel.template, complimentGroupModel.emoji?.toMutableList(),
                                "compliment", complimentGroupModel.feed)
                        )
                    }

                    "conversation" -> {
                        // The result is discarded, so nothing opens for a conversation. A parse
                        // failure still ends in the catch below.
                        parseDetailFeed<ConversationGroupFeedModel>(feedItem)
                    }

                    "blanks_general" -> {
                        val promptFeedModel = parseDetailFeed<FilledContentModel<BlankGeneralModel>>(feedItem)
                        // scrollRequest entries are added only when present, so entry_detail
                        // receives reaction_id and reply_id only for a comment deep link.
                        Bundle().apply {
                            putString("answer_id", promptFeedModel.id)
                            scrollRequest?.first?.let { putString("reaction_id", it) }
                            scrollRequest?.second?.let { putString("reply_id", it) }
                            putString(
                                "argCustomGroupId",
                                groupId
                            )
                            putString(
                                "argPromptCategory",
                                promptFeedModel.template.category
                            )
                        }.let {
                            activity.openContainerWithDefaults("entry_detail", it)
                        }
                    }
                }
            } catch (e: Exception) {
                // Parse and navigation errors are logged and otherwise swallowed, so the screen
                // stays as it was.
                Log.e(TAG, ": ", e)
            }
        }
    }

    /**
     * Adapter index to return to after a reload, where -1 means no target. Item actions, detail
     * updates and the conversation event set it, and refreshes triggered by a post or a feed
     * update reset it.
     */
    internal var lastSelectedItemPosition = -1
    /**
     * Item count captured when a conversation card is opened. onGroupFeedPaginating compares it
     * with the adapter count to decide whether to scroll back.
     */
    internal var lastItemCount = -1
    /**
     * Set by the conversation event and cleared after a single scroll-back in
     * onGroupFeedPaginating.
     */
    var allowScroll = false
    /**
     * Refreshes one row in place instead of reloading the feed. The class of the existing item's
     * content chooses the parse type and the item cast. An id that is not in the adapter, or an
     * unmatched content class, changes nothing.
     */
    private fun onFeedIdDetailToUpdateItem(response: FeedItemDetailModel?) {
        response?.let {
            try {
                val feedItem = it.feed
                val item = containerAdapter.findFeedItemById(feedItem.id)
                if (item != null) {
                    val contentData = item.contentData
                    // The star projection is needed because the type argument of
                    // FilledContentModel is erased at runtime.
                    if (contentData is FilledContentModel<*>) {
                        (item as PromptGroupFeedItem).contentData =
                            parseDetailFeed<FilledContentModel<BlankGeneralModel>>(feedItem)
                    } else if (contentData is TorvoTorModel) {
                        (item as PostGroupFeedItem).contentData = parseDetailFeed<TorvoTorModel>(feedItem)
                    } else if (contentData is ComplimentGroupFeedModel) {
                        (item as ComplimentGroupFeedItem).contentData = parseDetailFeed<ComplimentGroupFeedModel>(feedItem)
                    } else if (contentData is QuestionGroupFeedModel) {
                        (item as QuestionGroupFeedAdapter).contentData = parseDetailFeed<QuestionGroupFeedModel>(feedItem)
                    }
                    // The row is redrawn and its index becomes lastSelectedItemPosition, so later
                    // restores aim at the updated item.
                    val index = containerAdapter.indexOfItem(item)
                    containerAdapter.notifyItemChanged(index)
                    lastSelectedItemPosition = index
                    // The scroll runs 500 ms later on lifecycleScope, so it is cancelled if the
                    // lifecycle ends first. rvFeed is read with ?. because the view may be gone by
                    // then.
                    lifecycleScope.launch {
                        delay(500)
                        rvFeed?.scrollToPosition(index)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, ": ", e)
            }
        }
    }

    /**
     * Handles the first page of a (re)load. It reports the page's non-null ids to the socket,
     * clears the adapter and refills it in response order. If no entry other than infoMessage
     * exists, it shows the empty state instead.
     */
    private fun onGroupFeed(filledFeeds: GroupFeedResponse) {
        try {
            val feedIds = arrayListOf<String>()
            filledFeeds.feeds.forEach { item ->
                item.id?.let {
                    feedIds.add(it)
                }
            }
            Log.i(TAG, "emitting from groupFeedObserver : $feedIds")

            // Nothing is emitted while groupId is null. Feeds with a null id are left out of the
            // list above.
            groupId?.let {
                SocketManager.emit(
                    "reset_feed_count",
                    ResetGroupFeedSocketEventModel(it, feedIds)
                )
            }
            // The adapter is cleared before the emptiness check, so an empty response also removes
            // the previous items.
            containerAdapter.clearItems()
            if (checkIfListOnlyContainInfoMessage(filledFeeds.feeds)
                    .isNotEmpty()
            ) {
                swipe_layout.setVisible()
                ll_empty_state.hide()
                // Every entry is inflated here, info messages included. Only the emptiness check
                // ignores them.
                filledFeeds.feeds.forEach {
                    inflateGroupFeedData(it, false)
                }
                containerAdapter.notifyDataSetChanged()
                // The load-more listener is attached only after a non-empty first page.
                // refreshScreen resets paginationListenerAdded, so each reload attaches it once.
                // setUpLoadMoreListener removes it before adding it, so attaching twice does not
                // stack listeners.
                lifecycleScope.launch {
                    withMainContext {
                        // attach the load-more listener once per refresh
                        if (!paginationListenerAdded) {
                            setUpLoadMoreListener()
                            paginationListenerAdded = true
                        }
                    }
                }
            } else {
                showFeedEmptyState(filledFeeds)
                swipe_layout.setVisible()
            }
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    }

    /**
     * Handles a later page. Its ids go to the socket as in onGroupFeed, and each entry is added
     * with setAtTop true. A null or empty page changes nothing.
     */
    private fun onGroupFeedPaginating(filledFeeds: GroupFeedResponse?) {
        if (filledFeeds != null) {
            try {
                if (filledFeeds.feeds.isNotEmpty()) {
                    val feedIds = filledFeeds.feeds.map { item ->
                        item.id
                    }

                    // Drops null and empty ids, and the map only narrows the type to non-null.
                    // Example: ["a", null, ""] becomes ["a"].
                    val inputFeedIds: List<String> = feedIds.filterNot { it.isNullOrEmpty() }.map { it ?: "" }
                    Log.i("listrefresh", "emitting from groupFeedPaginatingObserver : $inputFeedIds")
                    groupId?.let {
                        SocketManager.emit(
                            "reset_feed_count", ResetGroupFeedSocketEventModel(
                                it, inputFeedIds
                            )
                        )
                    }

                    filledFeeds.feeds.forEach {
                        inflateGroupFeedData(it, true)
                    }
                    // The insertion is reported at the top with the response's size as the count,
                    // matching the front insertion above.
                    containerAdapter.notifyItemRangeInserted(0, filledFeeds.feeds.size)
                    // Scrolls back to the position saved by the conversation event only when the
                    // adapter count equals the count recorded then, and it does so once. Example:
                    // 20 items when the card was tapped and 20 again after this page means the
                    // list scrolls to the saved index.
                    if (allowScroll && lastItemCount == containerAdapter.itemCount) {
                        activity?.runOnUiThread {
                            rvFeed?.scrollToPosition(lastSelectedItemPosition)
                        }
                        allowScroll = false
                    }
                }
            } catch (ex: Exception) {
                Log.e(TAG, ": ", ex)
            }
        }
    }

    /**
     * Any non-null value from groupFeedUpdateLiveData drops the saved scroll target and reloads
     * the whole feed.
     */
    private fun onGroupFeedUpdate(response: Int?) {
        response?.let {
            lastSelectedItemPosition = -1
            refreshScreen()
        }
    }

    private val groupInfoError = Observer<Pair<String, Int>> {
        onGroupInfoError(it)
    }

    /**
     * Always shows the message. When the code is 400 it also leaves the screen: inside
     * HomeNewActivity it pops the master dialog stack, and in any other activity it finishes that
     * activity.
     */
    private fun onGroupInfoError(response: Pair<String, Int>) {
        Toast.makeText(context, response.first, Toast.LENGTH_LONG)
            .show()
        if (response.second == 400) {
            if (activity is HomeNewActivity) {
                LWMasterDialogFragment.popToStart(requireActivity())
            } else {
                activity?.finish()
            }
        }
    }

    private val groupFeedUpdateObserver = Observer<Int> {
        onGroupFeedUpdate(it)
    }
    private val feedIdDetailObserver = Observer<FeedItemDetailModel> {
        onFeedIdDetail(it)
    }
    private val deletedFeedObserver = Observer<String> { }
    private val feedIdDetailToUpdateItemObserver = Observer<FeedItemDetailModel> {
        onFeedIdDetailToUpdateItem(it)
    }
    private val groupInfoObserver = Observer<GroupInfoResponse> {
        onGroupInfo(it)
    }

    /**
     * Applies group info to the binding and header, adds a widget icon per tab and builds the
     * colour map. It then reloads the feed, schedules the widget coachmark and updates the shared
     * groupData counts.
     */
    private fun onGroupInfo(response: GroupInfoResponse?) {
        response?.let {
            groupInfoResponse = it
            binding.setGroupInfo(it)
            binding.executePendingBindings()
            member_name_tv.text = it.membersText
            group_name_tv.text = it.name
            // Each call adds a new ImageView per tab to container_.
            inflateWidgets(groupInfoResponse!!.tabs)

            // toMap keeps the last pair for a repeated user id, so a duplicate member entry's
            // colour wins.
            val userColorHashMap = it.members.map { member ->
                member.user.userId to member.user.colourCode
            }.toMap()
            this@GroupFeedFragment.userColorHashMap = userColorHashMap
            // The feed is requested only after userColorHashMap is assigned, so the items built
            // from that response receive colours.
            refreshScreen()
            openGroupWidgetCoachmark()
            groupData?.let { data ->
                val eventData = GroupData(
                    groupId = data.groupId,
                    totalCount = groupInfoResponse!!.members.size + groupInfoResponse!!.invitedNLW.size,
                    memberCount = groupInfoResponse!!.members.size
                )
                if (!isGroupFeedOpenedEventSent) {
                    GroupFeedOpenedEvent(eventData).track()
                    isGroupFeedOpenedEventSent = true
                }
                // groupData is changed in place and answerCount is reset to 0. Later per-action
                // copies start from these values.
                data.memberCount = groupInfoResponse!!.members.size
                data.totalCount = groupInfoResponse!!.members.size + groupInfoResponse!!.invitedNLW.size
                data.answerCount = 0
            }
        }
    }

    /**
     * Turns one FeedData into an adapter item according to its type. setAtTop chooses front
     * insertion, which pagination uses, or appending, which the first page uses. Unknown types add
     * nothing, and a parse failure is logged and that entry skipped.
     */
    private fun inflateGroupFeedData(feedData: FeedData, setAtTop: Boolean) {
        try {
            when (feedData.type) {
                "question" -> {
                    val model = parseFeedData<QuestionGroupFeedModel>(feedData)
                    val item = QuestionGroupFeedAdapter(model, fid, userColorHashMap)
                    if (setAtTop) {
                        containerAdapter.addItemToFront(item)
                    } else {
                        containerAdapter.addItem(item)
                    }
                }

                "infoMessage" -> {
                    val model = parseFeedData<GroupInfoMessageModel>(feedData)
                    val item = GroupInfoMessageItem(model, fid)
                    if (setAtTop) {
                        containerAdapter.addItemToFront(item)
                    } else {
                        containerAdapter.addItem(item)
                    }
                }

                "compliment" -> {
                    val model = parseFeedData<ComplimentGroupFeedModel>(feedData)
                    // A compliment without a template is left out of the list.
                    if (model.template != null) {
                        val item = ComplimentGroupFeedItem(model, fid, userColorHashMap)
                        if (setAtTop) {
                            containerAdapter.addItemToFront(item)
                        } else {
                            containerAdapter.addItem(item)
                        }
                    }
                }

                "conversation" -> {
                    val model = parseFeedData<ConversationGroupFeedModel>(feedData)
                    val item = ConversationGroupFeedItem(model, fid)
                    if (setAtTop) {
                        containerAdapter.addItemToFront(item)
                    } else {
                        containerAdapter.addItem(item)
                    }
                }

                "blanks_general" -> {
                    val model = parseFeedData<FilledContentModel<BlankGeneralModel>>(feedData)
                    val item = PromptGroupFeedItem(model, fid, userColorHashMap)
                    if (setAtTop) {
                        containerAdapter.addItemToFront(item)
                    } else {
                        containerAdapter.addItem(item)
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    }

    /**
     * Reads every argument written by buildArguments. The view model and the JSON arguments are
     * parsed here, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        torvoTorViewModel = ViewModelProviders.of(requireActivity()).get(TorvoTorViewModel::class.java)
        // A missing group id throws, so the fragment cannot start without it.
        groupId = arguments?.getString(ARG_GROUP_ID)
            ?: throw RuntimeException("Group id is required")
        selectedFeedId = arguments?.getString(ARG_SELECTED_FEED_ID)
        // The scroll request and the create-group model arrive as JSON strings and are parsed only
        // when the string is present. Otherwise they stay null.
        scrollRequest =
            if (arguments?.getString(ARG_COMMENT_SCROLL_REQUEST) != null) {
                Gson().fromJson(
                    arguments?.getString(
                        ARG_COMMENT_SCROLL_REQUEST
                    ), object : TypeToken<StringTriple>() {}.type
                )
            } else null
        createGroupModel =
            if (arguments?.getString(ARG_CREATE_GROUP_MODEL) != null) {
                Gson().fromJson(arguments?.getString(ARG_CREATE_GROUP_MODEL), object : TypeToken<CreateGroupModel>() {}.type)
            } else null
        // group_event_data is optional, and groupData is assigned only when the string exists.
        if (arguments != null) {
            val string = arguments?.getString("group_event_data")
            if (string != null) {
                groupData = GroupData.parse(string)
            }
        }
        activitySubType = arguments?.getString(ARG_ACTIVITY_SUB_TYPE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates group_feed with data binding. The base setup receives the activity, the
        // view-model class and the binding, and the returned root is the view the synthetic
        // properties such as rvFeed and swipe_layout read from.
        val binding: GroupInfoBinding = DataBindingUtil.inflate(inflater, R.layout.group_feed, container, false)
        setup(requireActivity(), GroupFeedVM::class.java, binding)
        return binding.root
    }

    /**
     * On SUCCESS it drops the answer from the shared map, posts sticky tagged event 173 carrying
     * true and the id, refreshes the home header and reloads the feed with no scroll target. While
     * LOADING with a tracked index, it rebuilds the SparkSharingItem at that index from the latest
     * model.
     */
    private fun onPost(response: PostJournalResponse) {
        if (response.loaderStatus == LoadState.SUCCESS) {
            response.torvoTorModel?.id?.let {
                torvoTorViewModel.removeAnswerMap(it)
            }
            EventBus.postStickyTagged(
                173,
                Pair(true, response.torvoTorModel?.id),
                fid
            )
            HomeRefreshNotifier.sendHomeHeaderRefresh()
            isPostSharing = false
            lastSelectedItemPosition = -1
            refreshScreen()
        } else if (response.loaderStatus == LoadState.LOADING && journalSharingAdapterPosition != -1) {
            val item = containerAdapter.getItemByIndex(journalSharingAdapterPosition)
            if (item is SparkSharingItem) {
                containerAdapter.removeItem(item)
                // The item is removed and a new one inserted at the same index, so the position
                // stays the same and notifyItemChanged on that index redraws it.
                containerAdapter.insertAt(
                    journalSharingAdapterPosition, SparkSharingItem(
                        fid,
                        response.torvoTorModel
                    )
                )
                containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
            }
        }
    }

    /**
     * A sticky subscription on the main thread means the last event of each kind posted before
     * registration is delivered again. The handlers that must run once therefore remove the sticky
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onLWEvent(message: EventMessage) {
        super.onLWEvent(message)
        // This chain handles codes 126, 281, 315 and 323 whatever the event's tag. The when below
        // handles only events tagged with fid.
        if (message.code == 126) {
            val sparkId = message.data as String
            // Only a spark that has a response LiveData in the shared model is shown. The new item
            // is appended at the end, and its index is stored for onPost to update as loading
            // progresses.
            if (torvoTorViewModel.responseMap[sparkId] != null) {
                isPostSharing = true
                observePost(sparkId)
                val postModel = torvoTorViewModel.torvoTorModelMap[sparkId]
                val promptFeedItem =
                    PostGroupFeedItem(
                        postModel,
                        fid,
                        torvoTorViewModel.responseMap[sparkId]
                    )
                containerAdapter.addItem(promptFeedItem)
                containerAdapter.notifyDataSetChanged()
                journalSharingAdapterPosition = containerAdapter.lastPositionOfItem(promptFeedItem)
            }
        } else if (message.code == 281) {
            val response = message.data as PostGroupPromptModel

            // After a prompt is shared, the socket is told with the group id and the new result
            // id. The feed is then reloaded.
            Log.i("listrefresh", "emitting from REFRESH_GROUP_FEED_AFTER_PROMPT_SHARED : ${response.result.id}")

            SocketManager.emit(
                "add_prompt", FeedItemAddedSocketEventModel(
                    groupId, response.result.id
                )
            )
            refreshScreen()
        } else if (message.code == 315) {
            // A non-empty id fetches that one item's detail. A null or empty id reloads the whole
            // feed instead.
            val feedId = message.data as String?
            if (feedId != null && feedId.isNotEmpty()) {
                viewModel.getFeedItemDetailByIdDetail(feedId, "ANY_RANDOM_VALUE")
                Log.d(GroupFeedFragment::class.java.simpleName, "FEED ID: $feedId")
            } else {
                refreshScreen()
            }
        } else if (message.code == 323) {
            refreshScreen()
        }

        // Events whose tag differs from fid stop here, so the when handles only events tagged with
        // this fragment's fid.
        if (fid != message.tag) return
        val data = message.data
        when (message.code) {
            4 -> {
                val userId = message.data as String
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", userId)
                // When the user id is the current user's, the handler returns before navigating.
                if (message.data == AppUtils.getUserId()) {
                    return
                }
                bundle.putString("navigatedFrom", "Groups")
                activity.openContainerWithDefaults("show_other_user_profile", bundle)
            }
            19, 284 -> {
                // Taken once: the sticky copy would open the reply sheet again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(message)
                // The pair is cast without a check. answerId chooses the widget type through
                // getCommentWidgetType, and addComment receives every target id plus a JSON
                // GroupCommentDataModel.
                val (feedItem, answerId) = data as Pair<PostCommentModel, String?>
                val bundle = Bundle()
                // privacy is nullable. Only a list that contains secretMessage sets the secret
                // flag.
                if (feedItem.privacy?.contains("secretMessage") == true) {
                    bundle.putBoolean("secret", true)
                }
                bundle.putString("reaction_by", feedItem.from?.userId)
                bundle.putParcelable("feed", feedItem.feed)
                bundle.putString("answer_id", feedItem.answerId)
                bundle.putString("answer_by", feedItem.answeredBy)
                bundle.putString("spark_id", feedItem.id)
                bundle.putString("weekly_card_id", feedItem.weeklyCardId)
                bundle.putString("compliment_Id", feedItem.complimentId)
                bundle.putString("reaction_id", feedItem.reactionId)
                bundle.putString(
                    "argGroupItem", GroupCommentDataModel(
                        feedItem.answerId ?: "",
                        groupId,
                        AppUtils.getUserId(),
                        feedItem.feed,
                        getCommentWidgetType(answerId)
                    ).toJson()
                )
                bundle.putString("comtype", "groupWidgetComment")
                addComment(bundle)
            }
            22 -> {
                val model = data as GroupDetailModel?
                if (model != null) {
                    openFeedItemDetailScreen(model)
                }
            }
            282 -> {
                // Taken once: the sticky copy would open the answer sheet again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(message)
                openWriteAnswerBS(message.data as QuestionGroupFeedModel)
            }
            298 -> {
                // Records the tapped index, the current item count and allowScroll, so a later
                // page that brings the count back scrolls to the card. When the header lists
                // members, the conversation opens only if the current user is among them. With no
                // member list, it joins first and opens when the join LiveData emits.
                val response = data as Triple<ConversationGroupFeedModel, ConversationHeaderResponse?, Int>
                lastSelectedItemPosition = response.third
                lastItemCount = containerAdapter.itemCount
                allowScroll = true
                if (response.second?.data?.members != null) {
                    val getSelfUserModel = response.second?.data?.members?.firstOrNull {
                        it.userId == AppUtils.getUserId()
                    }
                    if (getSelfUserModel != null) {
                        openConversation(
                            response.first,
                            response.second
                        )
                    }
                } else {
                    addObserver(
                        viewModel.convoActionJoinOrDecline(
                            response.first.conversationGroupId,
                            "join"
                        ), Observer<Unit> {
                            openConversation(
                                response.first,
                                response.second
                            )
                        })
                }
            }
            302 -> {
                // Opens the fill path as a dialog for the given blank, with isGroupPrompt false
                // and fromScreen hidden. The remaining nullable arguments are null, and only fid
                // is filled.
                val blankGeneralModel = message.data as BlankGeneralModel
                FillPathFragmentNew().apply {
                    arguments =
                        FillPathFragmentNew.createArguments(
                            blankGeneralModel,
                            null,
                            fid,
                            null,
                            null,
                            null,
                            isGroupPrompt = false,
                            fromScreen = "hidden"
                        )
                }.let {
                    LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), it)
                }
            }
            314 -> {
                // A blanks_general item opens entry_detail and tracks share more. Any other feed
                // type opens the detail sheet and tracks its own feed type. A missing index tracks
                // as 0, a missing member count as 0, and a null model does nothing.
                val (feedItem, index) = data as Pair<GroupDetailModel?, Int?>
                feedItem?.let { model ->
                    if (model.feedType == "blanks_general") {
                        val arg = Bundle().apply {
                            putBoolean(
                                "origin_from_group", true
                            )
                            putString(
                                "answer_id",
                                model.id
                            )
                            putString(
                                "argCustomGroupId",
                                groupId
                            )
                            putString(
                                "argPromptCategory",
                                "groupPrompt"
                            )
                            putString(
                                "argCustomGroupId",
                                groupId
                            )
                            putString(
                                "argPromptCategory",
                                "groupPrompt"
                            )
                            putString(
                                "argActivityId",
                                model.id
                            )
                        }
                        activity.openContainerWithDefaults("entry_detail", arg)

                        GroupViewAllAnswersClicked(
                            "share more", groupId,
                            model.answeredBy.userId,
                            index ?: 0, groupInfoResponse?.members?.size ?: 0
                        ).track()
                    } else {
                        openFeedItemDetailScreen(model)
                        GroupViewAllAnswersClicked(
                            model.feedType, groupId,
                            model.answeredBy.userId,
                            index ?: 0, groupInfoResponse?.members?.size ?: 0
                        ).track()
                    }
                }
            }
            319 -> {
                // Only the second value of the triple, the id, is used for the deletion.
                val response = data as Triple<String, String, Int>
                viewModel.deleteDailyPromptAnswer(response.second)
            }
            285 -> {
                // Taken once: the sticky copy would open the detail again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(message)
                openFeedItemDetailScreen(data as GroupDetailModel)
            }
            286 -> {
                // Same handling as onGroupInfoError: it shows the message, and for code 400 it
                // also leaves the screen.
                val response = data as Pair<String, Int>
                Toast.makeText(context, response.first, Toast.LENGTH_LONG).show()
                if (response.second == 400) {
                    if (activity is HomeNewActivity) {
                        LWMasterDialogFragment.popToStart(requireActivity())
                    } else {
                        activity?.finish()
                    }
                }
            }
            287 -> {
                // Deletes an item chosen by type, after recording its index and showing the
                // loader. Each type sends a copy of groupData tagged with its widget type, or null
                // when groupData is null. Conversation deletion alone is observed, and it reloads
                // the feed through onConLeave.
                val response = data as Triple<String, String, Int>
                val itemId = response.second
                lastSelectedItemPosition = response.third
                setLoader()
                when (response.first) {
                    "question" -> {
                        val questionItem =
                            containerAdapter.getItemByIndex(response.third) as QuestionGroupFeedAdapter
                        // The answer count sent with the deletion is the number of answeredByUsers
                        // on the question at the given index.
                        val list = questionItem.contentData!!.answeredByUsers.size
                        if (groupData != null) {
                            val cloneGroupDataWithEvent =
                                groupData!!.copy().apply {
                                    widgetType = AnswerReactionAdapter.ASK_QUESTION.title
                                    answerCount = list
                                }
                            viewModel.deleteQuestion(
                                itemId,
                                cloneGroupDataWithEvent
                            )
                        } else viewModel.deleteQuestion(itemId, null)
                    }
                    "compliment" -> {
                        if (groupData != null) {
                            val cloneGroupDataWithEvent =
                                groupData!!.copy().apply { widgetType = AnswerReactionAdapter.COMPLIMENTS.title }
                            viewModel.deleteCompliment(
                                itemId,
                                cloneGroupDataWithEvent
                            )
                        } else viewModel.deleteCompliment(itemId, null)
                    }
                    "conversation" -> {
                        if (groupData != null) {
                            val cloneGroupDataWithEvent =
                                groupData!!.copy().apply { widgetType = AnswerReactionAdapter.CONVERSATIONS.title }
                            addObserver(
                                viewModel.deleteConversationPrompt(
                                    itemId,
                                    cloneGroupDataWithEvent
                                ), conLeaveObserver
                            )
                        } else addObserver(
                            viewModel.deleteConversationPrompt(
                                itemId,
                                null
                            ), conLeaveObserver
                        )
                    }
                    "blanks_general" -> {
                        if (groupData != null) {
                            val cloneGroupDataWithEvent =
                                groupData!!.copy().apply { widgetType = AnswerReactionAdapter.SHARE_MORE.title }
                            viewModel.deleteGroupPrompt(itemId, cloneGroupDataWithEvent)
                        } else viewModel.deleteGroupPrompt(itemId, null)
                    }
                }
            }
            288 -> {
                // Removing the sticky copy keeps a later registration from opening entry_detail
                // again. The bundle marks the group origin and carries the prompt's category and
                // type.
                GreenRobotBus.getDefault().removeStickyEvent(message)
                val response = data as Pair<FilledContentModel<BlankGeneralModel>, Int>
                lastSelectedItemPosition = response.second
                val bundle = Bundle()
                bundle.putString("answer_id", response.first.id)
                bundle.putBoolean("origin_from_group", true)
                bundle.putString("argCustomGroupId", groupId)
                bundle.putString("argPromptCategory", response.first.template.category)
                bundle.putString("widget_type", response.first.template.type)
                bundle.putString("from_screen", ContentSource.GROUP_PROMPT.value)
                activity.openContainerWithDefaults("entry_detail", bundle)
            }
        }

    }


    /**
     * Handles the one-shot selected feed item first. It then observes item updates, attaches the
     * adapter, configures swipe refresh and requests group info, whose response starts the first
     * feed load, and it wires the header and the share sheet.
     */
    override fun init() {
        selectedFeedId?.let {
            // These two sub types go straight to entry_detail, using the feed id as answer_id. Any
            // other sub type fetches the item and handles it in onFeedIdDetail, with the activity
            // id defaulting to notification.
            if (activitySubType == "customGroupJournalShared" || activitySubType == "customGroupPromptShared") {
                val bundle = Bundle()
                bundle.putString("answer_id", it)
                bundle.putString("argCustomGroupId", groupId)
                bundle.putString("widget_type", activitySubType)
                bundle.putString("from_screen", ContentSource.GROUP_PROMPT.value)
                if (activitySubType == "customGroupPromptShared") {
                    bundle.putString(
                        "argPromptCategory",
                        "groupPrompt"
                    )
                }
                scrollRequest?.let { request ->
                    request.first?.let { bundle.putString("reaction_id", it) }
                }
                scrollRequest?.let { request ->
                    request.second?.let { bundle.putString("reply_id", it) }
                }
                activity.openContainerWithDefaults("entry_detail", bundle)
            } else addObserver(
                viewModel.getFeedItemDetailById(
                    it,
                    arguments?.getString(ARG_ACTIVITY_ID) ?: "notification"
                ), feedIdDetailObserver
            )
            selectedFeedId = null
        }
        addObserver(viewModel.feedItemDetailLiveData, feedIdDetailToUpdateItemObserver)
        setup()
        setSwipeRefresh(false, swipe_layout)
        viewModel.getGroupInfo(groupId)
        // Header taps do nothing until group info has arrived, so groupInfoFragment never opens
        // without data.
        header.setSafeClickListener {
            groupInfoResponse?.let {
                val bundle = Bundle()
                bundle.putString("argGroupId", groupId)
                activity.openContainerWithDefaults("groupInfoFragment", bundle)
                sendGroupInfoClickedEvent()
            }
        }

        // Offers the link share sheet only for a group created with link invites or with NLW
        // users.
        createGroupModel?.let {
            if (it.isInviteViaGroupLink || it.isCreateGroupWithNLWUsers) {
                openGroupLinkShareBottomSheet(it)
            }
        }
    }

    /**
     * The count sent is members plus invited, as a string. Example: 3 and 1 give "4", and missing
     * info gives "0".
     */
    private fun sendGroupInfoClickedEvent() {
        GroupInfoClickedEvent(
            groupId,
            ((groupInfoResponse?.members?.size ?: 0) + (groupInfoResponse?.invitedNLW?.size
                ?: 0)).toString()
        ).track()
    }

    /**
     * argShowShareBS follows isCreateGroupWithNLWUsers, and the reset-link button is always
     * hidden. Handler() is bound to the calling thread's looper and shows the sheet 100 ms later
     * on parentFragmentManager.
     */
    private fun openGroupLinkShareBottomSheet(it: CreateGroupModel) {
        GroupLinkShareBottomSheet().apply {
            arguments = Bundle().apply {
                putString(
                    "argGroupId",
                    it.groupInfoModel.groupId
                )
                putString(
                    "argGroupLink",
                    it.groupInfoModel.invite.inviteLink
                )
                putBoolean("argHideResetLinkCta", true)
                putBoolean(
                    "argShowShareBS",
                    it.isCreateGroupWithNLWUsers
                )
            }
        }.let { sheet ->
            Handler().postDelayed({
                sheet.show(parentFragmentManager, sheet::class.java.simpleName)
            }, 100)
        }
    }

    /**
     * One shared observer instance, so observePost can remove it before adding it again.
     */
    val postObserver = Observer<PostJournalResponse> { onPost(it) }

    /**
     * Removing before adding leaves a single registration of postObserver when the same spark id
     * arrives again.
     */
    fun observePost(id: String) {
        removeObserver(torvoTorViewModel.responseMap[id], postObserver)
        addObserver(torvoTorViewModel.responseMap[id], postObserver)
    }

    /**
     * Opens the conversation container with titles from the header, using empty strings when the
     * header or its data is missing. If groupData exists, it then stores the pack and organiser
     * and tracks the card click.
     */
    private fun openConversation(
        conversationDataModel: ConversationGroupFeedModel,
        timestamp: ConversationHeaderResponse?
    ) {
        activity.openContainerWithDefaults("conversation_container", Bundle().apply {
            putString(
                "group_id",
                conversationDataModel.conversationGroupId
            )
            putString(
                "group_name",
                timestamp?.data?.subSectionTitle ?: ""
            )
            putString(
                "category_name",
                timestamp?.data?.sectionTitle ?: ""
            )

        })
        groupData?.let { item ->
            item.packId = conversationDataModel.pack.id
            item.packName = conversationDataModel.pack.title
            item.creatorUserId = conversationDataModel.organiserUserId
            ConversationCardClickedEvent(item).track()
        }
    }

    /**
     * Sets groupData's widget type to the item's feed type before passing it. The sheet is shown
     * on childFragmentManager and can be cancelled.
     */
    private fun openFeedItemDetailScreen(scrollCommentDataModel: GroupDetailModel) {
        groupData?.widgetType = scrollCommentDataModel.feedType
        val bottomSheetDialogFragment =
            GroupDetailBS.newInstance(scrollCommentDataModel, scrollRequest, groupData)
        bottomSheetDialogFragment.isCancelable = true
        bottomSheetDialogFragment.dialog?.setCanceledOnTouchOutside(true)
        bottomSheetDialogFragment.show(childFragmentManager, "javaClass")
    }

    /**
     * A null question does nothing. The answer count is the current number of answeredByUsers, and
     * it goes both into a question-tagged copy of groupData and into AddAnswerClicked, along with
     * the member count.
     */
    private fun openWriteAnswerBS(questionData: QuestionGroupFeedModel?) {
        questionData?.let {
            val usersCount = it.answeredByUsers.size
            WriteYourAnswerBS().apply {
                arguments = Bundle().apply {
                    putString("arg_feed_id", it.id)
                    putString("arg_group_id", groupId)
                    putString("arg_question_asked", it.template.content)
                    groupData?.let { data ->
                        val qDataWithEvent = data.copy().apply {
                            answerCount = usersCount
                        }.apply { widgetType = "question" }
                        putString("group_event_data", qDataWithEvent.toJsonString())
                    }

                }
            }.let {
                LWMasterDialogFragment.showDialogSafely(requireActivity(), it)
            }
            AddAnswerClicked(
                groupId,
                it.id,
                usersCount,
                groupInfoResponse!!.members.size
            ).track()
        }
    }

    /**
     * Shows the group info coachmark and hides it when it is dismissed.
     */
    private fun openGroupInfoCoachmark() {
        group_info_coachmark.show {
            group_info_coachmark.visibility = View.GONE
        }
    }

    /**
     * Checks the preference 500 ms later. When it allows, the widget coachmark is shown and the
     * preference is cleared so it appears once, and dismissing it opens the group info coachmark.
     */
    private fun openGroupWidgetCoachmark() {
        Handler().postDelayed({
            if (shouldShowWidgetCoachmark()) {
                group_widget_coachmark.bindActions {
                    group_widget_coachmark.visibility = View.GONE
                    openGroupInfoCoachmark()
                }
                AppPrefs.updateGroupWidgetIntrodKey(false)
            }
        }, 500L)
    }

    private fun shouldShowWidgetCoachmark(): Boolean {
        return AppPrefs.shouldShowGroupWidgetIntro()
    }

    /**
     * Adds one 60x40 dp ImageView per tab to container_, showing a placeholder chosen by tab type
     * while Glide loads the tab image. The views are then chained horizontally with CHAIN_SPREAD.
     */
    private fun inflateWidgets(it: List<GroupInfoResponse.Tab>) {
        val views = arrayListOf<ImageView>()
        it.forEach { tab ->
            val imageView = ImageView(context)
            imageView.id = View.generateViewId()
            // Tab types are uppercased with the default locale and compared with enum names. Any
            // other type uses the conversation icon.
            val drawableRes = when (tab.type.uppercase(Locale.getDefault())) {
                ActionType.QUESTION.name -> R.drawable.ic_group_question_unselected_icon
                ActionType.CONVERSATION.name -> R.drawable.ic_group_convo_icon
                ActionType.COMPLIMENT.name -> R.drawable.ic_group_compliment_icon
                ActionType.PROMPT.name -> R.drawable.ic_group_share_more_icon
                else -> R.drawable.ic_group_convo_icon
            }
            imageView.layoutParams = ConstraintLayout.LayoutParams(AppUtils.dpToPx(60), AppUtils.dpToPx(40))
            // Images load only while context is non-null, and the view is still added and chained
            // when it is null.
            context?.let {
                Glide.with(it).applyDefaultRequestOptions(
                    RequestOptions().placeholder(drawableRes)
                ).load(tab.imageURL).into(imageView)
            }
            imageView.setSafeClickListener {
                openWidget(tab)
            }
            container_.addView(imageView)
            views.add(imageView)
        }
        val constraintSet = ConstraintSet()
        // The constraints are cloned after the views are added, so the set contains the generated
        // ids.
        constraintSet.clone(container_)
        var lastElement: View? = null
        // The first view is attached to the parent's left and each later view to the previous
        // view's right. The last view is also attached to the parent's right, and
        // createHorizontalChain then spreads them all across the width.
        views.forEach { element ->
            val shouldConstraintViewToParent = views.indexOf(element) == views.size - 1
            if (lastElement == null) {
                constraintSet.connect(element.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            } else {
                constraintSet.connect(element.id, ConstraintSet.LEFT, lastElement!!.id, ConstraintSet.RIGHT)
                if (shouldConstraintViewToParent) {
                    constraintSet.connect(element.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                }
            }
            lastElement = element
        }
        constraintSet.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, views.map { it.id }.toIntArray(), null, ConstraintSet.CHAIN_SPREAD)
        constraintSet.applyTo(container_)
    }

    /**
     * Opens LWBaseBottomSheet for the tab, passing the uppercased tab type and the group id, and
     * uses that type as the fragment tag.
     */
    private fun openWidget(it: GroupInfoResponse.Tab) {
        val bundle = Bundle()
        val lwBaseBottomSheet = LWBaseBottomSheet()
        val widget = it.type.uppercase(Locale.getDefault())
        bundle.putString(
            "arg_group_tab",
            widget
        )
        bundle.putString(
            "arg_group_id",
            groupId
        )
        lwBaseBottomSheet.arguments = bundle

        lwBaseBottomSheet.show(childFragmentManager, it.type.uppercase(Locale.getDefault()))
        groupData?.let { item -> bundle.putString("group_event_data", item.toJsonString()) }
    }

    /**
     * Hides the list and fills the empty-state image and texts from the response. The image loads
     * with the application context, so it does not depend on this fragment's context.
     */
    private fun showFeedEmptyState(filledFeeds: GroupFeedResponse) {
        ll_empty_state.setVisible()
        swipe_layout.hide()
        Glide.with(MireTraApplication.appContext)
            .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
            .load(filledFeeds.emptyState.imageURL).into(empty_state_iv)
        empty_state_title_tv.text = filledFeeds.emptyState.title
        empty_state_subtitle_tv.text = filledFeeds.emptyState.subTitle
    }

    override fun setUpObservers() {
        // The group id and activity id are put on the view model before any LiveData is observed.
        // The activity id is an empty string when absent.
        viewModel.groupId = groupId
        viewModel.activityId = arguments?.getString(ARG_ACTIVITY_ID) ?: ""
        addObserver(
            viewModel.groupInfoLiveData,
            groupInfoObserver
        )
        addObserver(viewModel.getGroupFeedLiveData(), groupFeedObserver)
        addObserver(viewModel.getGroupFeedPaginatingLiveData(), groupFeedPaginatingObserver)
        addObserver(viewModel.groupFeedUpdateLiveData, groupFeedUpdateObserver)
        addObserver(viewModel.errorState, groupInfoError)
        back_button.setSafeClickListener { finish() }
    }

    /**
     * Attaches a vertical LinearLayoutManager and the shared adapter to rvFeed, and init calls it
     * before the first feed arrives.
     */
    fun setup() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvFeed.layoutManager = layoutManager
        rvFeed.adapter = containerAdapter
    }


    private val groupFeedObserver = Observer<GroupFeedResponse> { onGroupFeed(it) }
    private val groupFeedPaginatingObserver =
        Observer<GroupFeedResponse> { onGroupFeedPaginating(it) }
    private val conLeaveObserver = Observer<Unit> { onConLeave(it) }

    override fun getScreenName(): Screen {
        return Screen.GROUP
    }

    /**
     * A full reload. It clears the pagination-ended flag and the listener flag so that onGroupFeed
     * attaches the listener again, shows the loader and requests the first page, using
     * customGroupId as the view type.
     */
    override fun refreshScreen() {
        viewModel.paginationEnded = false
        paginationListenerAdded = false
        setLoader()
        viewModel.getGroupFeed(groupId, viewType = groupData?.customGroupId, activityId = arguments?.getString(ARG_ACTIVITY_ID))
    }

    internal var paginationListenerAdded = false
    internal fun setUpLoadMoreListener() {
        // Removing first means repeated calls leave exactly one copy of the listener.
        rvFeed?.removeOnScrollListener(loadMoreScrollListener)
        rvFeed?.addOnScrollListener(loadMoreScrollListener)
    }

    /**
     * Requests the next page when the first visible position is within VISIBLE_THRESHOLD of the
     * top, matching pages inserted at the front. Example: first visible 2 gives -1, which loads,
     * while 5 gives 2, which does not. Nothing is requested while a page is loading.
     */
    private val loadMoreScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemPosition = (rvFeed.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            if (!viewModel.paginationLoading) {
                if (visibleItemPosition - VISIBLE_THRESHOLD <= 0) {
                    viewModel.loadNextPage()
                }
            }
        }
    }

    companion object {
        private const val ARG_GROUP_ID = "arg_group_id"
        private const val ARG_SELECTED_FEED_ID = "argSelectedFeedId"
        private const val ARG_ACTIVITY_ID = "argActivityId"
        private const val ARG_ACTIVITY_SUB_TYPE = "argActivitySubType"
        private const val ARG_COMMENT_SCROLL_REQUEST = "argCommentScrollRequest"
        private const val ARG_CREATE_GROUP_MODEL = "argCreateGroupModel"
        private const val VISIBLE_THRESHOLD = 3

        /**
         * Builds the bundle that onCreate reads. The scroll request and create-group model are
         * stored as JSON strings and parsed back there, and group_event_data is written only when
         * given.
         */
        fun buildArguments(
            groupId: String,
            feedId: String? = null,
            activityId: String? = null,
            commentRequest: StringTriple? = null,
            createGroupModel: CreateGroupModel? = null,
            groupEventData: GroupData? = null,
            subType : String?=null
        ): Bundle {
            return Bundle().apply {
                putString(ARG_GROUP_ID, groupId)
                putString(ARG_SELECTED_FEED_ID, feedId)
                putString(ARG_ACTIVITY_ID, activityId)
                putString(ARG_ACTIVITY_SUB_TYPE, subType)
                putString(ARG_COMMENT_SCROLL_REQUEST, commentRequest.toJson())
                putString(ARG_CREATE_GROUP_MODEL, createGroupModel.toJson())
                groupEventData?.let {
                    putString("group_event_data", it.toJsonString())
                }
            }
        }
    }

}
