/*
 * Shows the signed-in user's recent direct-message conversations and lets them search, page
 * through, open, mute, delete, block, report and accept or deny message requests. onViewCreated
 * wires the toolbar, view-model listeners and LiveData observers, builds the adapter, then asks
 * for the first page with an empty query. Pages from the view model are appended to the adapter's
 * own list, while row clicks and dialog results come back as EventMessage objects on the EventBus,
 * which onEventMessage dispatches by code. Those handlers store the chosen user, entity id,
 * request state and row in fields that later observers and the retry snack bar read, so an action
 * must set them before its result arrives. The bus is only listened to between onStart and onStop.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import app.image.toJson2
import app.analytics.events.ChatSelectionScreenOpenedEvent
import app.analytics.events.ChatType
import app.analytics.events.DMRequestEvent as DmRequestEvent
import app.analytics.events.CTPopupShownEvent as PopupShownEvent
import app.events.ReportSubcategorySelectedEvent
import app.events.ReportUserClickedEvent
import app.events.ReportUserSubmittedEvent

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.RelationToUser
import analytics.Screen
import analytics.SearchBarClickedEvent
import analytics.SearchResultsShownEvent
import analytics.SearchTypingStartedEvent

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.helpers.CometChatHelper
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.User
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksdm.data.dto.ChatOpenedEventData
import com.miretra.android.longwalksdm.data.dto.DMConversation
import com.miretra.android.longwalksdm.data.dto.ReportUserResponse
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import com.miretra.android.longwalksdm.domain.model.ReportBottomSheetHeader
import com.miretra.android.longwalksdm.domain.model.ReportOption
import com.miretra.android.longwalksdm.domain.model.DMReportReasonsResponseKt
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse
import com.miretra.android.longwalksdm.view.DMReportReasonBottomDialog
import com.miretra.android.longwalksdm.view.DMReportUserSuccessBottomSheet
import com.miretra.android.longwalksdm.view.DmBlockBottomSheetDialog
import com.miretra.android.longwalksdm.view.DmMoreActionsBottomSheetDialog
import com.miretra.android.longwalksdm.view.DmReportBottomSheetDialog
import com.miretra.android.longwalksdm.view.UserChatHistoryFragment
import com.miretra.android.longwalksdm.view.dm_users.DMUsersListFragment
import com.miretra.android.longwalksdm.view.dm_users.DeclinedRequestsFragment
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.DMConversationModel
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.lwcommonui.view.SpacingItemDecoration

import app.databinding2.ScreenBaseBinding
import app.chat.ChatModule
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.dispatch.Result2
import app.chat3.DirectMessageStatus
import app.chat3.FriendRequestState
import app.chat3.DirectMessageUtils
import dmcore.setSearchTypeface
import app.common.DmSheetLauncher
import app.common.hide
import app.common.show
import app.common.setSafeClickListener
import lordenia.DmRemoteConfig
import directmessage.DmCommonViewModel
import conversation.list.ConversationAdapter
import conversation.list.RecentConversationViewModel
import resources.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import java.util.HashSet

/**
 * Both the base-class `viewModel` and the Koin-provided `conversationViewModel` are used below.
 * onCreateView hands conversationViewModel to initBinding.
 */
class RecentConversationListFragment :
    LWBaseFragment<RecentConversationViewModel, ScreenBaseBinding>() {
    /**
     * Set to "dialog" by showRequestBottomSheet and by a Pair-shaped request update, or to "list"
     * by a Triple-shaped one. It is read once a request result or a later page arrives, to decide
     * whether to open the chat.
     */
    lateinit var source: String
    /**
     * Filled from the "otherUserId" argument near the end of onViewCreated. The first-page
     * observer checks isInitialized before reading it and only fetches a request message when it
     * is not empty.
     */
    lateinit var dmRequestPushUserId: String
    /**
     * Created in setupRecyclerView. Its `data` list is edited in place everywhere below, and every
     * edit is followed by the matching notify call.
     */
    private lateinit var adapter: ConversationAdapter
    /**
     * Holds the last snack bar shown. Each show replaces it, and each action listener dismisses
     * whatever this field points to at that moment.
     */
    private var snackBar: CustomSnackBar? = null
    /**
     * Scoped to the activity, so other screens in the same activity can push conversation and uid
     * updates that dmRequestObservers applies here.
     */
    private var dmRequestViewModel: DmCommonViewModel? = null
    /**
     * True from the moment a page request starts until the conversations observer receives the
     * page. While true, scroll paging, search submissions, search changes and the close button's
     * reload are ignored.
     */
    private var loadingMore: Boolean = false
    /**
     * App user id read from the chat user's metadata when a row menu opens, or passed directly by
     * the report event. Block, unblock and report calls use it.
     */
    var selectedUserId: String = ""
        private set
    /**
     * Chat entity id used for the delete dialog, for request-state updates, for their retry, and
     * for the chat opened after accepting from the dialog. It becomes "" when the conversation has
     * none.
     */
    var selectedCometEntityId: String = ""
        private set
    /**
     * Analytics origin taken from arguments. It is "" when the argument is missing.
     */
    private val navigatedFrom by lazy { arguments?.getString("arg_navigated_from") ?: "" }
    /**
     * Last accept/deny state chosen. It stays "NA" until a request-update event sets it, and the
     * retry snack bar resends it unchanged.
     */
    private var dmRequestState: String = "NA"
    /**
     * Row to patch in place when a request-state response arrives. When it is null, the response
     * reloads the whole list instead. It is cleared after each successful response.
     */
    private var conversationToDelete: DMConversation? = null
    /**
     * "" for block or unblock started from the row menu, and "Report" when blocking follows a
     * report. Together with userBlocked it picks the snack bar wording after a relationship is
     * saved.
     */
    private var blockAction: String = ""
    /**
     * Block state captured when the row menu was opened, not when the relationship result arrives.
     */
    private var userBlocked: Boolean = false
    /**
     * Ensures the push-request lookup runs only on the first conversations delivery after the view
     * is created.
     */
    private var initialLoadDone: Boolean = false
    /**
     * Set when a request sheet is opened from profile arguments. The next page delivery after the
     * first one consumes it and may open the chat.
     */
    private var requestSentPending: Boolean = false
    /**
     * Stores only whether the last report feedback text was non-empty, for analytics.
     */
    private var feedbackProvided: Boolean = false


    /**
     * Passed to initBinding in onCreateView, and observed directly for report results.
     */
    val conversationViewModel: RecentConversationViewModel by koinViewModel()

    private val mRequestBottomSheetManager: DmSheetLauncher by inject()

    /**
     * Waits 50 ms on the calling thread's looper before showing the success sheet. The feedback
     * sheet was already dismissed when the report was sent.
     */
    private val reportUserResponseObserver = Observer<ReportUserResponse> { reportUserResponse ->
        Handler().postDelayed({ showReportUserSuccess(reportUserResponse) }, 50L)
    }

    /**
     * Writes the pending request ids to preferences as the set's toString. For example, {"a","b"}
     * is stored as "[a, b]" in whatever order the set iterates, and a null value stores "".
     */
    private val pendingDmRequestObserver = Observer<HashSet<String>> { pendingRequests ->
        if (pendingRequests == null) {
            ChatModule.appPreferences.putString("pref_pending_dm_request_list", "")
            return@Observer
        }
        Log.i("pendingDmRequestsMap", "size of pending dm requests from firebase db : " + pendingRequests.size)
        ChatModule.appPreferences.putString("pref_pending_dm_request_list", pendingRequests.toString())
    }


    /**
     * Takes the activity-scoped shared view model before initBinding, so dmRequestObservers can
     * use it once the view is created. Setting lifecycleOwner lets the binding follow LiveData.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenBaseBinding.inflate(inflater)
        binding.lifecycleOwner = this
        dmRequestViewModel =
            ViewModelProvider(requireActivity()).get(DmCommonViewModel::class.java)
        initBinding(conversationViewModel, binding)
        return binding.root
    }


    /**
     * Sticky subscription: when onStart registers, the last sticky EventMessage is delivered at
     * once on the main thread. That is why handled codes remove their sticky copy. Codes other
     * than 1142 and 1145 are acted on only when the tag equals TAG.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(eventMessage: EventMessage) {

        // Handle the event only if its tag matches this Fragment tag
        if (eventMessage.tag == TAG) {
            when (eventMessage.code) {
                // conversation clicked
                1122 -> {
                    // Handled once: kept sticky, it would open the chat again at the next start.
                    EventBus.getDefault().removeStickyEvent(eventMessage)
                    // The conversation must still be in adapter.data for indexOf to find it,
                    // because the index comes from equals. The index is then passed to
                    // openChatHistory as the row's position.
                    val returnedData = eventMessage.data as DMConversation
                    val ind = adapter.data.indexOf(returnedData)
                    // Marks the row read locally and redraws it before opening the chat, so the
                    // unread style is gone when the user comes back.
                    if (!returnedData.isRead()) {
                        returnedData.setRead()
                        adapter.notifyItemChanged(ind)
                    }

                    if (returnedData.isConversationWithUser()) {
                        openChatHistory(
                            ind,
                            returnedData.getEntity() as User,
                            returnedData.state
                        )
                    } else {
                        val group: Group = returnedData.getEntity() as Group
                    }

                }

                // conversation menu clicked
                1123 -> {
                    // Removed so the sticky menu event is not replayed and reopens the menu the
                    // next time the fragment starts.
                    EventBus.getDefault().removeStickyEvent(eventMessage)
                    // The event payload is a Pair of the tapped conversation and the view that
                    // anchors the popup.
                    val returnedData = eventMessage.data as Pair<*, *>
                    val dmConversation = returnedData.first as DMConversation
                    val anchorView = returnedData.second as View

                    val user = dmConversation.getEntity() as User
                    val userState = dmConversation.state

                    // When metadata holds no id, selectedUserId keeps the value from an earlier
                    // action.
                    val userId = DirectMessageUtils.getUserIdFromMetadata(user.metadata)
                    if (userId != null) {
                        selectedUserId = userId
                    }

                    // Snapshot read later by the relationshipSaved observer to word its message.
                    userBlocked = dmConversation.isUserBlocked()

                    if (dmConversation.isConversationWithUser()) {
                        val muteString =
                            if (dmConversation.isMuted()) "Unmute Notification" else "Mute Notification"
                        val block = if (!dmConversation.isUserBlocked()) "Block" else "Unblock"
                        // The first matching case wins. A bot gets only Delete, a deactivated user
                        // gets mute and Delete, a pending request gets block and Report, and
                        // everyone else gets all four. For example, a bot with a pending state
                        // still sees only Delete, because the bot check runs first.
                        val dialogData: ListDialogModel =
                            when {
                                DirectMessageUtils.isBotMetadata(user.metadata) -> {
                                    ListDialogModel(
                                        "", listOf(
                                            "Delete"
                                        ).toTypedArray()
                                    )
                                }

                                DirectMessageUtils.isDeactivatedMetadata(user.metadata) -> {
                                    ListDialogModel(
                                        "", listOf(
                                            muteString,
                                            "Delete"
                                        ).toTypedArray()
                                    )
                                }

                                userState == FriendRequestState.PENDING_REQUEST.state -> {
                                    ListDialogModel(
                                        "",
                                        listOf(
                                            block,
                                            "Report"
                                        ).toTypedArray()
                                    )
                                }

                                else -> {
                                    ListDialogModel(
                                        "",
                                        listOf(
                                            muteString,
                                            "Delete",
                                            block,
                                            "Report"
                                        ).toTypedArray()
                                    )
                                }
                            }

                        val dialog = DMListDialog.newInstance(dialogData)
                        dialog.setAnchorView(anchorView)

                        // Stored before the menu opens, because the Delete choice and later
                        // request updates read the field rather than the conversation.
                        selectedCometEntityId = dmConversation.getCometEntityId() ?: ""

                        // Choices are matched by their exact label text, so these strings must
                        // stay identical to the labels built above. An unmatched label does
                        // nothing except track an empty popupAction.
                        dialog.setListener(object : DMListDialog.Listener {
                            override fun onItemSelected(position: Int, item: String) {
                                var popupAction = ""
                                when (item) {
                                    "Mute Notification" -> {
                                        popupAction = "Mute Notification"
                                        muteConversation(dmConversation)
                                    }

                                    "Unmute Notification" -> {
                                        popupAction = "Unmute Notification"
                                        unmuteConversation(dmConversation)
                                    }

                                    "Block" -> {
                                        popupAction = "Block"
                                        // Clearing blockAction makes the later success message
                                        // depend only on userBlocked, which is false for a user
                                        // shown "Block".
                                        blockAction = ""
                                        DmBlockBottomSheetDialog.updateLastFlow(TAG)
                                        DmBlockBottomSheetDialog.newInstance(
                                            DirectMessageStatus.BLOCKED.state,
                                        ).show(childFragmentManager, DmBlockBottomSheetDialog.getTag())
                                    }

                                    "Unblock" -> {
                                        popupAction = "Unblock"
                                        blockAction = ""
                                        // Unblocking needs no confirmation sheet. The result comes
                                        // back through the relationshipSaved observer, which
                                        // updates the row and shows the message.
                                        conversationViewModel.saveRelationships(
                                            selectedUserId,
                                            "unblocked"
                                        )
                                    }

                                    "Delete" -> {
                                        popupAction = "Delete"
                                        DMDeleteDialogFragment.setEventTag(TAG)
                                        DMDeleteDialogFragment.newInstance(
                                            selectedCometEntityId,
                                            dmConversation
                                        )
                                            .show(childFragmentManager, "")
                                    }

                                    "Report" -> {
                                        popupAction = "Report"
                                        // launchWhenStarted suspends the block while the fragment
                                        // is below STARTED, so the sheet is only shown on a
                                        // started fragment. The menu report passes false for
                                        // isDmRequestReport.
                                        lifecycleScope.launchWhenStarted {
                                            // The first emission of reportReasonsFlow shows one
                                            // reason sheet for this choice.
                                            showReportReasonSheet(viewModel.reportReasonsFlow.first(), false)
                                        }

                                    }
                                }
                                // Tracked after every choice, including ones whose action only
                                // opens another sheet.
                                PopupShownEvent(
                                    popupAction,
                                    "bottom drawer", "DM"
                                ).track()
                            }
                        })

                        dialog.show(childFragmentManager, "")

                    }
                }

                // conversation delete confirmed
                1124 -> {
                    // Unchecked cast: the payload must be a Pair of a String and a DMConversation,
                    // or the view model call fails at runtime.
                    viewModel.tagConversation(eventMessage.data as Pair<String, DMConversation>)
                }

                // block with a message
                1125 -> {
                    val actionMessage = eventMessage.data as String
                    // Blocks whoever selectedUserId holds, that is, the user from the last menu or
                    // report event, and sends the given text along with the "blocked" state.
                    viewModel.saveRelationships(selectedUserId, "blocked", actionMessage)
                }

                // mark dm request as seen
                1144 -> {
                    // Nothing is sent when the user's metadata has no app id.
                    val user = eventMessage.data as User
                    val userId = DirectMessageUtils.getUserIdFromMetadata(user.metadata)
                    if (userId != null) {
                        viewModel.callSeenDmRequestApi(userId)
                    }
                }

                // open profile
                139 -> {
                    // Each guard returns silently: a non-User payload, missing metadata, a bot, or
                    // a missing id never opens a profile.
                    if (eventMessage.data !is User) {
                        return
                    }

                    val user = eventMessage.data

                    val metadata = user.metadata ?: return

                    if (DirectMessageUtils.isBotMetadata(metadata)) return

                    val userId = DirectMessageUtils.getUserIdFromMetadata(metadata) ?: return

                    redirectToProfileScreen(userId)
                }

                // show dm request dialog
                1138 -> {
                    val conversation = eventMessage.data as DMConversation
                    // Recorded here so that when the user answers in the request sheet, the
                    // response patches this row in place instead of reloading the list.
                    conversationToDelete = conversation
                    showRequestDialog(conversation)
                }

                1139 -> {
                    openDeclinedRequests()
                }

                // accept or deny dm request
                1140 -> {
                    // A Pair comes from the sheet (entity id and state). A Triple comes from a
                    // list row and also carries the row, so only the Triple overwrites
                    // conversationToDelete. After a Pair, the row from an earlier 1138 event, if
                    // any, is patched.
                    if (eventMessage.data is Pair<*, *>) {
                        source = "dialog"
                        val eventData = eventMessage.data
                        selectedCometEntityId = eventData.first as String
                        dmRequestState = eventData.second as String
                    } else if (eventMessage.data is Triple<*, *, *>) {
                        source = "list"
                        val eventData = eventMessage.data
                        selectedCometEntityId = eventData.first as String
                        dmRequestState = eventData.second as String
                        conversationToDelete = eventData.third as DMConversation
                    }

                    // The same entity id and state are kept in fields, so the error snack bar's
                    // retry can resend this exact request.
                    viewModel.updateDmRequestState(
                        UpdateDmStateRequest(
                            selectedCometEntityId,
                            dmRequestState
                        )
                    )
                }

                // report user clicked
                1141 -> {
                    // The payload is the reported user's id, and it replaces any id left from a
                    // row menu.
                    selectedUserId = eventMessage.data as String

                    ReportUserClickedEvent(
                        getScreenName().screenName,
                        RelationToUser.FRIEND,
                        ChatModule.appPreferences.getString(
                            "USER_ID",
                            ""
                        ),
                        selectedUserId,
                        true
                    ).track()

                    lifecycleScope.launchWhenStarted {
                        // The same first-emission reason sheet as the menu path, but flagged true
                        // so analytics record it as a request report.
                        showReportReasonSheet(viewModel.reportReasonsFlow.first(), true)
                    }

                }
            }
        } else if (eventMessage.code == 1142) {
            // Refresh request: removes its sticky copy, shows the loader at once, and reloads with
            // an empty query after 500 ms.
            EventBus.getDefault().removeStickyEvent(eventMessage)
            setLoader(binding.contentFrame)
            Log.i("RRRR", "reloadChatList-EVENT_STICKY_REFRESH_SCREEN")
            Handler().postDelayed({ reloadChatList("") }, 500L)
        } else if (eventMessage.code == 1145) {
            // The 1145 message is posted sticky by postStickyEvent before onStart registers, so it
            // replaces any older sticky EventMessage. It is delivered on register and removed
            // here. This branch is reached only when its tag is not TAG.
            EventBus.getDefault().removeStickyEvent(eventMessage)
            Log.i("RRRR", "sticky-REMOVE_PREVIOUS_STICKY_EVENTS")
        }
    }


    override fun onStart() {
        super.onStart()
        // Events posted while the fragment is stopped are missed unless sticky, and then only the
        // latest sticky EventMessage is kept.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Observers are attached before setupRecyclerView, but LiveData holds deliveries until the
     * view lifecycle reaches STARTED, so the adapter exists before any observer touches it. The
     * last call asks for the first page with an empty query.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        loadData()
        setObservers()
        viewModelOberservers()
        setupListeners()
        dmRequestObservers()
        postStickyEvent()
        conversationViewModel.reportUserResponseData.observe(viewLifecycleOwner, reportUserResponseObserver)
        addObserver(conversationViewModel.pendingDmRequestLiveData, pendingDmRequestObserver)
        setupSearchView()
        setupRecyclerView()

        dmRequestPushUserId = arguments?.getString("otherUserId") ?: ""
        setLoader(binding.contentFrame)
        Log.i("RRRR", "loadData()-onViewCreated")
        viewModel.searchConversations("")
    }

    override fun getScreenName(): Screen {
        return Screen.CHAT_SELECTION_SCREEN
    }

    private fun loadData() {
        // Registers the view model's chat listeners, whose events reach the observers set in
        // viewModelOberservers.
        viewModel.addCometChatListeners()
    }

    private fun setupListeners() {}

    // Asks the event bus to drop sticky events left from an earlier screen
    private fun postStickyEvent() {
        EventBus.getDefault().postSticky(EventMessage(null, 1145, getFID()))
    }

    /**
     * Every query change or submit restarts the list from the first page. For example, typing "a"
     * reloads and sets loadingMore, so a quick second key "n" is ignored until the "a" page
     * arrives.
     */
    private fun setupSearchView() {
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.app_font)
        binding.searchView.setSearchTypeface(typeface)

        binding.searchView.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                trackSearchButton()
            }
        }

        // Returning true consumes the close and reloads the full list. While a page is loading it
        // returns false, and nothing is reloaded.
        binding.searchView.setOnCloseListener {
            if (!loadingMore) {
                Log.i("RRRR", "reloadChatList-searchView.setOnCloseListener()")
                reloadChatList("")
                true
            } else false
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query == null || loadingMore) return false
                Log.i(
                    "RRRR",
                    "reloadChatList-onQueryTextSubmit()"
                )
                reloadChatList(query)
                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                // Changes are ignored while the fragment is not resumed, so text set on the view
                // outside that state does not trigger a reload or typing analytics.
                if (query == null || loadingMore || !isResumed) return false
                Log.i(
                    "RRRR",
                    "reloadChatList-onQueryTextChange()"
                )
                reloadChatList(query)
                trackSearch()
                return true
            }
        })

        // These two buttons belong to the empty state, whose labels come from remote config in
        // showEmptyState.
        binding.confirmButton.setOnClickListener {
            openUsersList()
        }
        binding.cancelButton.setOnClickListener {
            shareInviteLink()
        }
        // Paging: when the last row is visible and no request is in flight, it asks for the next
        // page with the current query. loadingMore stops repeated scroll callbacks from sending
        // duplicate requests until the page is delivered.
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (isLastItemVisible()) {
                if (!loadingMore) {
                    loadingMore = true
                    Log.i(
                        "RRRR",
                        "loadData-rvRecentConversations.setOnScrollChangeListener"
                    )
                    viewModel.searchConversations(binding.searchView.query.toString())
                }
            }
        }

        // Retry from the view the loading observer reveals: it hides that view, shows the loader
        // and reloads with an empty query.
        binding.toolbarBinding.valueText.setOnClickListener {
            binding.toolbarBinding.root.hide()
            setLoader(binding.contentFrame)
            Log.i("RRRR", "reloadChatList-ltSomethingWentWrong.txtRetry")
            reloadChatList("")
        }

    }

    private fun setObservers() {
        // Each emission is one page to append, not a whole list. A non-empty page flips to the
        // list child. An empty first page with no query shows the remote empty state. Any other
        // empty page shows emptyText only when no rows are loaded. For example, an empty page
        // after 20 rows keeps the list and hides emptyText.
        viewModel.conversations.observe(viewLifecycleOwner, Observer { newConversations ->
            binding.viewFlipper.show()

            if (newConversations.isNotEmpty()) {
                binding.emptyText.hide()
                binding.viewFlipper.displayedChild = 1
                // Append new conversations to the existing list
                appendConversations(newConversations)
            } else if (newConversations.isEmpty() && viewModel.isInitialLoad && binding.searchView.query.isEmpty()) {
                showEmptyState()
                binding.viewFlipper.displayedChild = 0
            } else {
                if (adapter.data.isEmpty()) {
                    binding.emptyText.show()
                } else {
                    binding.emptyText.hide()
                }
            }

            // Any delivery, including an empty one, ends the in-flight state and allows the next
            // page or search.
            loadingMore = false
            if (binding.searchView.query.isNotEmpty()) {
                searchTrack()
            }
            if (viewModel.isInitialLoad) {
                // Counts come only from the delivered page. For example, a first page of 5 with 2
                // read reports total 5, read 2, unread 3.
                conversationsLoadedTracking(newConversations.size, newConversations.filter { it.isRead() }.size, newConversations.filter { !it.isRead() }.size)
            }

            // The first delivery may open a request from a push. A later delivery with
            // requestSentPending set opens the chat only when the sheet was the source and the
            // chosen state is accepted.
            if (!initialLoadDone) {
                initialLoadDone = true
                if (this::dmRequestPushUserId.isInitialized && dmRequestPushUserId.isNotEmpty()) {
                    fetchDmRequestMessage(dmRequestPushUserId)
                }
            } else if (requestSentPending) {
                requestSentPending = false
                if (source == "dialog" && dmRequestState == FriendRequestState.ACCEPTED.state) {
                    fetchAndShowConversation(selectedCometEntityId)
                }
            }
        })

        // The result is a Pair of the response and a success flag. On success, a null
        // conversationToDelete reloads everything. Otherwise, the known row is removed and either
        // reinserted with the new state or left out when denied.
        viewModel.updateRequestResponseData.observe(viewLifecycleOwner) { result ->
            if (result.second) {
                dmRequestUpdateEvent(dmRequestState)
                val res = result.first as UpdateDmStateResponse
                val selfToOther = res.selfToOther

                if (conversationToDelete == null) {
                    setLoader(binding.contentFrame)
                    Log.i("RRRR", "reloadChatList-userConversationToDelete()")
                    reloadChatList("")
                }

                val conversation = conversationToDelete
                if (conversation != null && adapter.data.contains(conversation)) {
                    val positionToDelete = adapter.data.indexOf(conversation)

                    adapter.data.removeAt(positionToDelete)

                    if (dmRequestState != FriendRequestState.DENIED.state) {
                        // For example, a row at index 3 that is accepted is reinserted at 3 with
                        // the new state and redrawn. If it is denied, it stays removed and index 3
                        // is notified as removed.
                        conversation.state = dmRequestState
                        adapter.data.add(positionToDelete, conversation)
                        adapter.notifyItemChanged(positionToDelete)
                    } else {
                        adapter.notifyItemRemoved(positionToDelete)
                    }

                    // Opens the chat only for a user conversation answered from the sheet whose
                    // response reports selfToOther as accepted, using the row's updated state.
                    if (source == "dialog" && selfToOther == FriendRequestState.ACCEPTED.state && conversation.isConversationWithUser()) {
                        val toUser: User = conversation.getEntity() as User
                        openChatHistory(
                            positionToDelete,
                            toUser,
                            conversation.state
                        )
                    }
                }


                conversationToDelete = null
            } else {
                // On failure the row, if still present, is redrawn, and a snack bar offers to
                // resend the same entity id and state.
                val conversation = conversationToDelete
                if (conversation != null && adapter.data.contains(conversation)) {
                    val positionToDelete = adapter.data.indexOf(conversation)
                    adapter.notifyItemChanged(positionToDelete)
                }

                showErrorSnackBar()
            }
        }

        // Only true is handled: it hides the list and empty text and shows the toolbarBinding view
        // whose valueText click retries. A false value changes nothing here.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.emptyText.hide()
                binding.viewFlipper.hide()
                binding.toolbarBinding.root.show()
            }
        }

    }

    private fun viewModelOberservers() {
        // Each real-time observer below is skipped while no rows are loaded, except
        // conversationUpdate, which can insert the first row.
        viewModel.messageReceipts.observe(viewLifecycleOwner) { readReceipts ->
            if (adapter.data.isNotEmpty()) {
                applyReadReceipt(readReceipts)
            }
        }


        viewModel.groupMemberEvents.observe(viewLifecycleOwner) { (baseMessage, isError) ->
            if (adapter.data.isNotEmpty()) {
                onMessageChanged(baseMessage, isError)
            }
        }

        // An update while the list is empty flips to the list child and inserts the conversation
        // as the only row. Otherwise, moveConversationToTop replaces any row with the same
        // conversation id.
        viewModel.conversationUpdate.observe(viewLifecycleOwner) { conversation ->
            if (adapter.data.isNotEmpty()) {
                moveConversationToTop(conversation)
            } else {
                if (binding.viewFlipper.displayedChild != 1) {
                    binding.viewFlipper.displayedChild = 1
                }
                adapter.data.add(0, conversation)
                adapter.notifyItemInserted(0)
            }
        }

        viewModel.deletedConversation.observe(viewLifecycleOwner) { conversation ->
            if (adapter.data.isNotEmpty()) {
                removeConversation(conversation)
            }
        }

        // Finds the user conversation whose chat uid matches. An index of -1 ends the handler.
        // Removing the last row reloads the list so the empty state comes from a fresh first page.
        viewModel.conversationDeletedId.observe(viewLifecycleOwner) { deletedUid ->
            val userConversationToDelete =
                adapter.data.firstOrNull { it.isConversationWithUser() && (it.getEntity() as User).uid == deletedUid }
            val index = adapter.data.indexOf(userConversationToDelete)
            if (index == -1) return@observe
            adapter.data.removeAt(index)
            if (adapter.data.isEmpty()) {
                Log.i("RRRR", "reloadChatList-userConversationToDelete.list-empty")
                reloadChatList("")
            } else {
                adapter.notifyItemRemoved(index)
            }
        }

        // The Pair is the app user id and the saved state. The row is matched through the id in
        // each user's metadata, marked read if it was a pending request, given the new blocked
        // flag and redrawn.
        viewModel.relationshipSaved.observe(viewLifecycleOwner) {
            val blockedUserId = it.first
            val blockedState = it.second

            val conversation = adapter.data.firstOrNull { convo ->
                if (convo.isConversationWithUser()) {
                    val user = (convo.getEntity() as User)
                    val metadata = user.metadata
                    val userId = DirectMessageUtils.getUserIdFromMetadata(metadata)
                    userId == blockedUserId
                } else false
            }

            conversation?.let { conversationToUpdate ->
                val entity = conversationToUpdate.getEntity() as User
                markRequestRead(conversationToUpdate, entity)

                conversationToUpdate.setUserBlockedState(blockedState == "blocked")

                updateConversation(conversationToUpdate)

                // For example, opening the menu on a blocked user sets userBlocked true, and
                // "Unblock" clears blockAction, so the message says unblocked. A block that
                // follows a report sets blockAction to "Report", so the blocked wording is used
                // even when userBlocked is true.
                val msg = if (userBlocked && blockAction != "Report") {
                    "${entity.name} unblocked successfully!"
                } else {
                    "${entity.name} blocked successfully"
                }


                showCustomSnackBar(
                    CustomSnackBarDto(msg,
                        cta = Cta1(label = getString(R.string.got_it)))
                )
            }
        }

        // Replaces the matching row and shows a mute or unmute snack bar, whose undo calls the
        // opposite mute action.
        viewModel.newDmRequest.observe(viewLifecycleOwner) {
            it?.let {
                updateConversation(it)
                showMuteSnackBar(it)
            }
        }


        // The second value of each dmStateData Pair is forwarded as the loader's on/off state.
        viewModel.dmStateData.observe(viewLifecycleOwner) {
            viewModel.toggleLoader(it.second)
        }

    }

    private fun dmRequestObservers() {
        // Rows pushed by other screens through the shared view model replace an equal row at the
        // same index. Conversations that are not in the list are ignored.
        dmRequestViewModel?.conversationLive?.observe(viewLifecycleOwner) { dmConversation ->
            val conversations = adapter.data
            if (conversations.contains(dmConversation)) {
                val index = conversations.indexOf(dmConversation)
                conversations.removeAt(index)
                conversations.add(index, dmConversation)
                adapter.notifyItemChanged(index)
            }
        }

        // For a changed chat uid, fetches its user conversation and moves it to the top, flipping
        // to the list child first. Fetch errors are only logged.
        dmRequestViewModel?.updatedUidLive?.observe(viewLifecycleOwner) { uid ->
            CometChat.getConversation(uid, "user", object : CometChat.CallbackListener<Conversation>() {
                override fun onSuccess(conversation: Conversation?) {
                    if (conversation != null) {
                        if (binding.viewFlipper.displayedChild != 1) {
                            binding.viewFlipper.displayedChild = 1
                        }
                        moveConversationToTop(DMConversation(conversation))
                    }
                }

                override fun onError(e: CometChatException?) {
                    DebugLog.logCaller(e)
                }
            })
        }
    }

    /**
     * Matches by conversation id rather than equals, so a different object for the same
     * conversation is still removed. No match does nothing.
     */
    private fun removeConversation(conversation: DMConversation) {
        val index =
            adapter.data.indexOfFirst { it.conversationId() == conversation.conversationId() }
        if (index != -1) {
            adapter.data.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    private fun appendConversations(list: List<DMConversation>) {
        // Appends after existing rows and redraws the whole list, since pages are always added at
        // the end.
        adapter.data.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Moves a conversation with the same id to the top, using the new object. For example, a match
     * at index 4 is removed there and inserted at 0, so rows 0–3 shift down by one. No match just
     * inserts at 0, and both cases scroll to the top.
     */
    private fun moveConversationToTop(conversation: DMConversation) {
        // Find the existing conversation
        val index = adapter.data.indexOfFirst { it.conversationId() == conversation.conversationId() }
        if (index != -1) {
            adapter.data.removeAt(index)
            adapter.notifyItemRemoved(index)

            adapter.data.add(0, conversation)
            adapter.notifyItemInserted(0)
        } else {
            adapter.data.add(0, conversation)
            adapter.notifyItemInserted(0)
        }
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Handles the action of the selected report reason.
     */
    private fun handleReportAction(
        selectedReasonCode: ReportOption,
        subCategories: List<ReportOption>?,
        reportBottomSheetHeader: ReportBottomSheetHeader,
        isDmRequestReport: Boolean,
    ) {
        // BLOCK goes straight to the block sheet flagged "Report". SUBCATEGORY opens a second
        // reason sheet and needs the reason's header and subcategories to be non-null.
        // REPORT_USER_INPUT skips to the feedback sheet with no subcategory. Any other action does
        // nothing.
        when (selectedReasonCode.action) {
            DMReportReasonsResponseKt.BLOCK -> showBlockThisUserBottomSheet("Report")

            DMReportReasonsResponseKt.SUBCATEGORY -> DmReportBottomSheetDialog.newInstance(
                selectedReasonCode.header!!.title,
                selectedReasonCode.header!!.subTitle,
                subCategories!!
            ) { dialog, selectedReportReasonCode ->
                ReportSubcategorySelectedEvent(
                    RelationToUser.FRIEND,
                    ChatModule.appPreferences.getString(
                        "USER_ID",
                        ""
                    ),
                    selectedUserId,
                    getScreenName().screenName,
                    selectedReasonCode.text,
                    selectedReportReasonCode.text,
                    isDmRequestReport
                ).track()
                // The feedback sheet keeps the top-level header and both the chosen reason and
                // subcategory, so the report carries both levels.
                showReportFeedbackSheet(
                    selectedReasonCode,
                    reportBottomSheetHeader,
                    selectedReportReasonCode,
                    isDmRequestReport
                )
                dialog.dismiss()
            }.show(childFragmentManager, DMReportReasonBottomDialog.getTag())

            DMReportReasonsResponseKt.REPORT_USER_INPUT -> showReportFeedbackSheet(
                selectedReasonCode,
                reportBottomSheetHeader,
                null,
                isDmRequestReport
            )
        }
    }

    /** Report reasons loaded through the view model's loader state (see SelectionReportHandler). */
    internal fun handleReportReasons(reasons: ReportReasonsResponse, isDmRequestReport: Boolean) =
        showReportReasonSheet(reasons, isDmRequestReport)

    /**
     * Shows report reason selection sheet
     */
    private fun showReportReasonSheet(
        reportReasonsResponse: ReportReasonsResponse,
        isDmRequestReport: Boolean
    ) {
        // The sheet lists the response's top-level categories. The chosen reason's own
        // subCategories and the response header are passed on to handleReportAction.
        val reasonSheet = DmReportBottomSheetDialog.newInstance(
            reportReasonsResponse.data.header.title,
            reportReasonsResponse.data.header.subTitle,
            reportReasonsResponse.data.category
        ) { dialog, selectedReasonCode ->
            handleReportAction(
                selectedReasonCode, selectedReasonCode.subCategories,
                reportReasonsResponse.data.header, isDmRequestReport
            )
            dialog.dismiss()
        }

        reasonSheet.show(childFragmentManager, DmReportBottomSheetDialog.tag)
    }

    /**
     * Shows report feedback sheet with reason for selection
     */
    private fun showReportFeedbackSheet(
        selectedReasonCode: ReportOption,
        reportBottomSheetHeader: ReportBottomSheetHeader,
        selectedSubcategory: ReportOption?,
        isDmRequestReport: Boolean,
    ) {
        // Submitting dismisses the sheet, shows the loader, tracks the submission and sends the
        // report for selectedUserId. The result arrives through reportUserResponseData, which
        // shows the success sheet.
        DMReportReasonBottomDialog.newInstance(
            reportBottomSheetHeader.title,
            getString(R.string.plz_explain_reason),
            true
        ) { dialog, feedBack ->
            dialog.dismiss()
            showLoader()
            // An empty text still sends the report and only marks the feedback as not provided.
            feedbackProvided = feedBack.isNotEmpty()
            ReportUserSubmittedEvent(
                RelationToUser.FRIEND,
                ChatModule.appPreferences.getString("USER_ID", ""),
                selectedUserId,
                getScreenName().screenName,
                selectedReasonCode.text,
                selectedSubcategory?.text ?: "",
                feedbackProvided,
                isDmRequestReport,
            ).track()

            viewModel.reportUserProfile(
                selectedReasonCode,
                selectedSubcategory,
                feedBack,
                selectedUserId
            )
        }.show(childFragmentManager, DMReportReasonBottomDialog.getTag())
    }

    private fun showReportUserSuccess(reportUserResponse: ReportUserResponse) {
        // Confirming the success sheet opens the block sheet flagged "Report", so a block saved
        // from there gets the blocked wording.
        DMReportUserSuccessBottomSheet.newInstance(
            reportUserResponse.data
        ) { positiveDialog ->
            positiveDialog.dismiss()
            showBlockThisUserBottomSheet("Report")
        }.show(childFragmentManager, DMReportUserSuccessBottomSheet::class.java.simpleName)
    }

    private fun reloadChatList(searchQuery: String) {
        // The guard allows a reload before setupRecyclerView has made the adapter. The view
        // model's paging is reset before searching, so the query starts from the first page.
        // loadingMore is set so scroll and search callbacks wait for that page.
        if (this::adapter.isInitialized) {
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        viewModel.resetConversationsRequest()
        loadingMore = true
        viewModel.toggleLoader(true)
        Log.i("RRRR", "loadData-reloadChatList()")
        viewModel.searchConversations(searchQuery)
    }


    private fun trackSearch() {
        SearchTypingStartedEvent(getScreenName().screenName).track()
    }

    private fun searchTrack() {
        // The result count is the adapter's whole list after the page was appended, not just the
        // last page.
        val searchQuery: String = binding.searchView.query.toString()
        SearchResultsShownEvent(
            searchQuery,
            adapter.data.size,
            9999,
            9999,
            navigatedFrom
        ).track()
    }


    private fun trackSearchButton() {
        SearchBarClickedEvent(false, false, Screen.CHAT_SELECTION_SCREEN).track()
    }

    private fun conversationsLoadedTracking(
        totalCount: Int,
        readCount: Int,
        unreadCount: Int
    ) {
        // unreadCount is passed before readCount, matching this event's argument order.
        ChatSelectionScreenOpenedEvent(
            navigatedFrom,
            totalCount,
            unreadCount,
            readCount
        ).track()
    }

    private fun updateEmptyView() {
        // Hides the recycler view when no rows remain. Only onMessageChanged calls it.
        if (adapter.data.size == 0) {
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    private fun setToolbar() {
        binding.toolbar.setTitle(getString(R.string.chats))
        binding.toolbar.setBackgroundIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_back))
        binding.toolbar.backgroundView.setOnClickListener { finish() }
        binding.toolbar.setEndIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_chat))
        binding.toolbar.endIconView.setOnClickListener { openUsersList() }

        // The three-dot menu appears only when this preference is true. It defaults to false when
        // unset.
        val dmPendingDialogEnabled = ChatModule.appPreferences.getBoolean("dm_accept_deny_flow_enabled", false)

        if (dmPendingDialogEnabled) {
            binding.toolbar.setStartIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_more))
            binding.toolbar.startIconView.setSafeClickListener {
                trackThreeDotMenuClick()
                openBlockUserDialogFragment()
            }
        }
    }

    private fun trackThreeDotMenuClick() {
        val eventProperties = HashMap<String, Any>()
        eventProperties["navigated_from"] = getScreenName().screenName
        eventProperties["source"] = "DM"

        AnalyticsTracker.trackEvent(AnalyticsEvent.DM_THREE_DOT_MENU_CLICKED.title, eventProperties)

    }

    private fun openBlockUserDialogFragment() {
        // The shared screen is set on the sheet class before the instance is created and shown.
        DmMoreActionsBottomSheetDialog.sharedScreen = TAG
        DmMoreActionsBottomSheetDialog.newInstance(Screen.CHAT_SELECTION_SCREEN.screenName)
            .show(childFragmentManager, DmBlockBottomSheetDialog.getTag())
    }

    private fun showBlockThisUserBottomSheet(action: String) {
        DmBlockBottomSheetDialog.updateLastFlow(TAG)
        // Stores the action so the relationshipSaved observer can word its message. The same value
        // is passed into the sheet.
        blockAction = action
        DmBlockBottomSheetDialog.newInstance(
            DirectMessageStatus.BLOCKED.state,
            action
        ).show(childFragmentManager, DmBlockBottomSheetDialog.getTag())
    }

    private fun shareInviteLink() {
        val req = Bundle().apply {
            putString("navigated_from", Screen.CHAT_SELECTION_SCREEN.screenName)
        }

        // collectLatest keeps the flow collected while the fragment is started and toggles the
        // loader with whether each emission is Result2.Loaded.
        lifecycleScope.launchWhenStarted {
            ChatModule.mFlowLauncher.loadChatSession(requireActivity(), req)
                .collectLatest { shareIntent -> viewModel.toggleLoader(shareIntent is Result2.Loaded<*>) }
        }
    }

    private fun isLastItemVisible(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // For example, with 20 rows it is true once position 19 is visible. With no rows,
        // findLastVisibleItemPosition returns RecyclerView.NO_POSITION (-1), and -1 >= -1 is also
        // true.
        return lastVisibleItemPosition >= adapter.itemCount - 1
    }

    private fun openUsersList() {
        // Uses add, not replace, so this fragment stays underneath and returns on back.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, DMUsersListFragment())
            .addToBackStack(DMUsersListFragment::class.java.simpleName)
            .commit()
    }

    private fun openDeclinedRequests() {
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, DeclinedRequestsFragment())
            .addToBackStack(DeclinedRequestsFragment::class.java.simpleName)
            .commit()
    }

    private fun redirectToProfileScreen(userId: String) {
        val req = Bundle().apply {
            putString(
                "OTHERUSERID",
                userId
            )
        }

        // The profile screen receives the app user id under the "OTHERUSERID" key.
        ChatModule.mFlowLauncher.openChatScreen(requireActivity(), req)
    }

    /**
     * The position is turned into a 1-based value for the opened-chat event data. For example, row
     * 0 becomes 1. The chat fragment is added over this one with a back-stack entry.
     */
    private fun openChatHistory(position: Int, user: User, userState: String?) {
        val chatHistoryFragment = UserChatHistoryFragment.newInstance(
            user,
            ChatOpenedEventData(
                ChatType.INDIVIDUAL,
                Screen.CHAT_SELECTION_SCREEN.screenName,
                position + 1
            ),
            userState
        )
        val transaction =
            requireActivity().supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fragment_container, chatHistoryFragment,
            UserChatHistoryFragment.getClassTag()
        )
        transaction.addToBackStack(chatHistoryFragment.javaClass.simpleName)
        transaction.commit()
    }

    fun updateConversation(dmConversation: DMConversation) {
        // Finds the row by equals and puts the new object at the same index. Nothing happens when
        // no equal row exists.
        val index = adapter.data.indexOf(dmConversation)
        if (index != -1) {
            adapter.data.removeAt(index)
            adapter.data.add(index, dmConversation)
            adapter.notifyItemChanged(index)
        }
    }

    fun applyReadReceipt(readReceipts: MessageReceipt) {
        // Rows whose user matches the receipt's sender and whose last message still has readAt 0
        // get the receipt's readAt. For example, a receipt from uid "u1" updates only u1's unread
        // row. The whole list is redrawn afterwards, even when nothing changed.
        for (index in adapter.data.indices) {
            val conversation = adapter.data[index]
            if (conversation.isConversationWithUser()) {
                val receiptUserId = readReceipts.sender.uid
                val entityUserId = (conversation.getEntity() as User).uid
                if (receiptUserId == entityUserId) {
                    val baseMsg = adapter.data[index].baseMessage()
                    if (baseMsg != null && baseMsg.readAt == 0L) {
                        baseMsg.readAt = readReceipts.readAt
                        val position = adapter.data.indexOf(adapter.data[index])
                        adapter.data.removeAt(position)
                        conversation.setBaseMessage(baseMsg)
                        adapter.data.add(position, conversation)
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun onMessageChanged(
        message: BaseMessage,
        isMessageError: Boolean
    ) {
        // Builds a conversation from the message. An error removes the equal row, redrawing only
        // if one was removed. Otherwise it moves the conversation to the top. The recycler view is
        // then hidden or shown by row count.
        val conversation = CometChatHelper.getConversationFromMessage(message)
        if (isMessageError) {
            if (adapter.data.remove(DMConversation(conversation))) adapter.notifyDataSetChanged()
        } else {
            moveConversationToTop(DMConversation(conversation))
        }
        updateEmptyView()
    }

    private fun showRequestBottomSheet(convModel: DMConversationModel) {
        // Sets source to "dialog" so that answers from the sheet can open the chat. The model
        // travels to the sheet as JSON in its arguments.
        source = "dialog"
        val args = Bundle().apply {
            putString("arg_dm_conversation_model", convModel.toJson2())
        }
        // The intro sheet is chosen while the "dm_request_intro" preference is true, which is its
        // default when unset. After that, the accept/deny sheet is shown. The sheet is shown on
        // the parent fragment manager with TAG.
        val isFirstTime = ChatModule.appPreferences.getBoolean("dm_request_intro", true)
        val sheetType = if (isFirstTime) {
            DmSheetLauncher.DmSheetType.SHOW_INTRO_SHEET
        } else {
            DmSheetLauncher.DmSheetType.SHOW_ACCEPT_DENY_SHEET
        }
        mRequestBottomSheetManager.showSheet(sheetType, parentFragmentManager, args, TAG)
    }

    private fun setupRecyclerView() {
        // The adapter starts with an empty list that pages are appended to, and it is given TAG.
        adapter = ConversationAdapter(
            TAG,
            ArrayList(),
            requireContext()
        )

        with(binding.recyclerView) {
            adapter = this@RecentConversationListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // The check keeps the spacing decoration from being added twice if the same recycler
            // view is set up again.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(2))
            }
        }
    }

    private fun showMuteSnackBar(conversation: DMConversation) {
        // The mute state is read once when the snack bar is built, so undo reverses that state
        // even if the row changes meanwhile.
        val isMuted = conversation.isMuted()
        val snackBarText = if (isMuted) {
            getString(R.string.notfn_muted)
        } else {
            getString(R.string.notfn_unmuted)
        }

        val dto = CustomSnackBarDto(snackBarText,
            cta = Cta1(label = getString(R.string.undo)))
        snackBar = CustomSnackBar.create(
            requireActivity().findViewById<ViewGroup>(android.R.id.content), dto,
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onAction() {
                    snackBar?.dismiss()
                    // Undo restores the previous mute state
                    if (isMuted) {
                        unmuteConversation(conversation)
                    } else {
                        muteConversation(conversation)
                    }
                }
            }
        ).setDuration(BaseTransientBottomBar.LENGTH_LONG)
        snackBar?.show()
    }


    private fun showCustomSnackBar(dto: CustomSnackBarDto) {
        snackBar = CustomSnackBar.create(
            requireActivity().findViewById<ViewGroup>(android.R.id.content), dto,
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onAction() {
                    snackBar?.dismiss()
                }
            }
        ).setDuration(BaseTransientBottomBar.LENGTH_LONG)
        snackBar?.show()
    }

    private fun muteConversation(conversation: DMConversation) {
        // Adds the muted state to the conversation's tags and sends the whole tag list to the view
        // model with the entity id. The entity id is "" when there is none. The loader shows until
        // a result arrives.
        val cometEntityId = conversation.getCometEntityId() ?: ""
        val currentTags = conversation.getAllTags()

        currentTags.add(DirectMessageStatus.MUTED.state)
        showLoader()
        viewModel.acceptDmRequest(conversation, cometEntityId, currentTags)
    }

    private fun unmuteConversation(conversation: DMConversation) {
        // The same as muting, but with the muted state removed from the tag list before sending.
        val cometEntityId = conversation.getCometEntityId() ?: ""
        val currentTags = conversation.getAllTags()

        currentTags.remove(DirectMessageStatus.MUTED.state)
        showLoader()
        viewModel.denyDmRequest(conversation, cometEntityId, currentTags)
    }

    private fun showErrorSnackBar() {
        // Any snack bar already showing is dismissed first. The retry action resends the stored
        // entity id and state rather than values captured when this snack bar was built.
        dismissExistingSnackBar()
        val dto = CustomSnackBarDto(
            message = getString(R.string.something_went_wrong),
            cta = Cta1(label = getString(R.string.retry_caps))
        )
        snackBar = CustomSnackBar.create(
            requireActivity().findViewById<ViewGroup>(android.R.id.content),
            dto,
            object : CustomSnackBar.CustomSnackBarListener {

                override fun onAction() {
                    snackBar?.dismiss()

                    setLoader(binding.contentFrame)

                    viewModel.updateDmRequestState(UpdateDmStateRequest(selectedCometEntityId, dmRequestState))
                }
            }).setDuration(BaseTransientBottomBar.LENGTH_LONG)
        snackBar?.show()
    }

    private fun dismissExistingSnackBar() {
        snackBar?.dismiss()
        snackBar = null
    }

    private fun showRequestDialog(conversation: DMConversation) {
        // Returns without a sheet when the user has no metadata or no app id. The name is split at
        // spaces. For example, "Ana Lopez" gives "Ana" and "Lopez", and "Ana" gives "Ana" and "".
        val metadata = (conversation.getEntity() as User).metadata ?: return
        val uid = DirectMessageUtils.getUserIdFromMetadata(metadata) ?: return
        val name = conversation.name()
        val firstName = if (name.contains(" ")) name.split(" ")[0] else name
        val lastName = if (name.contains(" ")) name.split(" ")[1] else ""
        val img = conversation.userImage()

        showRequestBottomSheet(
            DMConversationModel(
                firstName,
                lastName,
                uid,
                img,
                conversation.latestMessage(requireContext()),
                conversation.latestMessageDate(),
                conversation.state
            )
        )
    }


    private fun markRequestRead(dmConversation: DMConversation, user: User) {
        // Only an unread pending request is marked read locally and reported as seen. The seen
        // call is skipped when metadata has no app id.
        if (dmConversation.state == FriendRequestState.PENDING_REQUEST.state && !dmConversation.isRead()) {
            dmConversation.setRead()
            val userId = DirectMessageUtils.getUserIdFromMetadata(user.metadata)
            if (userId != null) viewModel.callSeenDmRequestApi(userId)
        }
    }

    private fun fetchDmRequestMessage(userId: String) {
        // Fetches up to 10 earlier custom messages of the custom category with the normalized user
        // id, leaving out replies and deleted messages. Custom messages with no data are dropped,
        // and the last remaining element is marked read and shown.
        MessagesRequest.MessagesRequestBuilder()
            .setLimit(10)
            .setUID(DirectMessageUtils.normalizeUserId(userId))
            .hideReplies(true)
            .hideDeletedMessages(true)
            .setTypes(listOf("custom"))
            .setCategories(listOf("custom"))
            .build()
            .fetchPrevious(object : CometChat.CallbackListener<List<BaseMessage>>() {
                override fun onSuccess(baseMessages: List<BaseMessage>) {
                    val messagesWithData = baseMessages.filterNot { it is CustomMessage && it.customData == null }
                    if (messagesWithData.isNotEmpty()) {
                        val lastMessage = messagesWithData[messagesWithData.size - 1]
                        CometChat.markAsRead(lastMessage)
                        val customMessage = lastMessage as CustomMessage
                        val customData = customMessage.customData
                        val text = customData?.optString("text").orEmpty().trim()
                        // sentAt is in seconds and is multiplied by 1000 for milliseconds. For
                        // example, 1000 becomes 1,000,000.
                        val date = DirectMessageUtils.formatMessageTime(customMessage.sentAt * 1000L)
                        openDmRequestFromProfile(text, date)
                    } else {
                        // No usable message and a failed fetch both still open the sheet, with a
                        // blank text and date.
                        openDmRequestFromProfile("", "")
                    }
                }

                override fun onError(e: CometChatException) {
                    openDmRequestFromProfile("", "")
                    Log.i("RRRR", "onError: " + e.message)
                }
            })
    }

    private fun openDmRequestFromProfile(
        lastMessage: String, lastMessageDate: String
    ) {
        val args = arguments
        // Reads the "profile" argument with Gson. Without it, no sheet is shown and
        // requestSentPending stays unchanged.
        val profileStr = args?.getString("profile")
        val profileJson = if (profileStr != null) {
            Gson().fromJson<JSONObject>(profileStr, object : TypeToken<JSONObject>() {}.type)
        } else null
        if (profileJson == null) return
        val dmRequestUser = DMConversationModel(
            profileJson.optString("firstName"),
            profileJson.optString("lastName"),
            dmRequestPushUserId,
            profileJson.optString("profileImageURL"),
            lastMessage,
            lastMessageDate,
            FriendRequestState.REQUEST_SENT.state
        )

        // Set before showing the sheet, so the next page delivery after the first checks whether
        // to open the chat.
        requestSentPending = true

        showRequestBottomSheet(dmRequestUser)
    }

    private fun dmRequestUpdateEvent(state: String) {

        // Tracks the chosen state against selectedCometEntityId as an individual chat.
        DmRequestEvent(
            getScreenName().screenName,
            "individual",
            selectedCometEntityId,
            state
        ).track()
    }

    private fun fetchAndShowConversation(uid: String) {
        // Shows the loader, fetches the chat user by uid, and opens the chat at position 0 with
        // the stored request state. A fetch error is logged and hides the loader.
        setLoader(binding.contentFrame)
        viewModel.showLoader()
        CometChat.getUser(uid, object : CometChat.CallbackListener<User>() {
            override fun onSuccess(user: User) {
                openChatHistory(0, user, dmRequestState)
            }

            override fun onError(e: CometChatException) {
                DebugLog.logException(e)
                viewModel.hideLoader()
            }
        })
    }

    private fun showEmptyState() {
        // Without remote data it returns and leaves the current texts. A missing button label
        // becomes "".
        val data = DmRemoteConfig.getUserListEmptyData() ?: return

        binding.titleText.text = data.title
        binding.subtitleText.text = data.subtitle
        binding.confirmButton.text = data.cta1?.label ?: ""
        binding.cancelButton.text = data.cta2?.label ?: ""
    }

}
