/*
 * Drives a one-to-one chat screen on the CometChat SDK. It loads the other user from a JSON
 * string, pages through that user's message history, sends text messages and DM-request custom
 * messages, and reacts to live messages and read receipts through a registered message listener.
 * Results reach the screen through LiveData and StateFlow fields, above all the event LiveData,
 * whose Int codes tell the UI what happened. requestStateValue, dmStatusLiveData and
 * sendEnabledLiveData decide whether sending is allowed; they are updated from conversation tags,
 * user metadata, the logged-in user's role, incoming custom messages and backend responses.
 * initialize must run first, because most paths read userData and skip or return when it is null.
 */
package app.chat.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.MediaMessage
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.TransientMessage
import com.cometchat.pro.models.TypingIndicator
import com.cometchat.pro.models.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksdm.data.dto.ChatOpenedEventData
import com.miretra.android.longwalksdm.data.dto.DMConversation
import com.miretra.android.longwalksdm.data.dto.RecentConvRequest
import com.miretra.android.longwalksdm.data.dto.ReportUserProfile
import com.miretra.android.longwalksdm.data.dto.ReportUserRequest
import com.miretra.android.longwalksdm.data.dto.ReportUserResponse
import com.miretra.android.longwalksdm.data.dto.SubCategory
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import com.miretra.android.longwalksdm.domain.model.DMSaveRelationshipsModel
import com.miretra.android.longwalksdm.domain.model.ReportOption
import com.miretra.android.longwalksdm.model.DMDisabledChatDataModel
import com.miretra.android.longwalksdm.model.SendReplyUiData
import app.analytics.events.CTChatOpenedEvent as ChatOpenedEvent
import app.analytics.events.InboxFilter
import app.analytics.events.CTMessageSentEvent as MessageSentEvent
import app.analytics.events.CTMessageTypingStartedEvent as MessageTypingStartedEvent
import app.chat.ChatModule
import app.chat.repository.ReportRepo2
import app.chat2.ConversationMuteManager
import app.chat2.MessageUtils
import app.chat3.CometChatUtils
import app.chat3.DirectMessageStatus
import app.chat3.DirectMessageUtils
import app.chat3.FriendRequestState
import app.chat3.RelationType
import app.dm.repository.DmRequestRepository
import app.dm.search.BlockUseCase
import app.dm.search.ReportUseCase
import app.dispatch.DebugLog
import app.dispatch.Result2
import app.functionality.FunctionalityMode
import dm.requests.RequestState
import lordenia.DmRemoteConfig
import report.state.ReportState
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Event codes sent through the event LiveData: 1 message pending, 2 message sent/failed,
// 4 read receipt, 5 message received, 6 error, 9 messages fetched, 10 DM disabled.
class UserChatHistoryViewModel(
    private val reportReasonsUseCase: ReportUseCase,
    private val blockUseCase: BlockUseCase,
    private val reportRepo: ReportRepo2,
    private val chatNotificationUsecase: ConversationMuteManager,
    private val chatHistoryUseCase: MessageUtils,
) : BaseViewModel() {

    /**
     * Error kinds carried as the second element of an event-6 pair. The enum value itself is sent,
     * not its Int, so the screen must compare against the enum constant; the Ints do not line up
     * with the event codes.
     */
    companion object {
        enum class ErrorType(val errorType: Int) {
            MESSAGE_SEND_FAILED(7),
            CHAT_HISTORY_FETCH_FAILED(8),
            CHAT_HISTORY_MARK_DM_REQUESTED_API_FAILED(9),
            CHAT_HISTORY_SEND_CUSTOM_MESSAGE_FAILED(10)
        }
    }

    /**
     * Key under which addMessageListener registers the listener and removeMessageListener removes
     * it, so both calls must use this same string.
     */
    private val simpleTag: String = UserChatHistoryViewModel::class.java.simpleName

    /**
     * The logged-in user as reloaded by fetchCurrentUser. It stays null until that callback
     * succeeds, so CometChatUtils.isDisabled in updateDmStatusFromTags is passed null before then.
     */
    private var currentUser: User? = null

    /**
     * Target of the next reply. setReplyToMessage sets it and resetReplyState clears it; its
     * rawMessage goes into the outgoing metadata under "reply-message".
     */
    private var replyToMessage: BaseMessage? = null

    /**
     * Wrapper over the CometChat conversation with the other user; it supplies the tags used for
     * DM status and mute. It is null until refreshConversation, refreshConversationWithState or
     * setCurrentConversation provides one, and several methods dereference it with !!.
     */
    private var conversation: DMConversation? = null

    /**
     * Analytics context passed to initialize; while it is null, trackChatOpened,
     * trackChatMessageSent and trackTypingStarted do nothing.
     */
    private var screenOpenedEventData: ChatOpenedEventData? = null

    /**
     * Makes trackTypingStarted send its event at most once per ViewModel instance; nothing resets
     * it.
     */
    private var chatOpenedTracked = false

    /**
     * A single shared request, so each fetchPrevious call continues from where the last one
     * stopped and walks backwards through the history. It is built on the first fetchMessages call
     * and never rebuilt, so the uid is fixed from then on.
     */
    private var messagesRequest: MessagesRequest? = null

    /**
     * Assigned in init to the object that chatNotificationUsecase.muteState returns, so mute
     * changes the manager publishes there are visible to the screen through this property.
     */
    val chatNotificationStatus: MutableLiveData<Pair<String, Boolean>>


    init {
        chatNotificationStatus = chatNotificationUsecase.muteState
    }

    /**
     * Holds the other user despite its name; getUserLiveData and userData both expose this one
     * instance, and initialize fills it.
     */
    private val failLoader: MutableLiveData<User> by lazy {
        MutableLiveData<User>()
    }

    /**
     * Send-button state. Every blocking, ineligible or disabled status written in this class sets
     * it false, and only the ELIGIBLE branch of updateDmStatusFromTags sets it true.
     */
    private val sendEnabledLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Latest page from fetchMessages after custom messages without customData are dropped; each
     * fetch replaces the value with only that page.
     */
    private val chatHistoryLiveData: MutableLiveData<List<BaseMessage>> by lazy {
        MutableLiveData<List<BaseMessage>>()
    }

    /**
     * Backing store for messageInput, the text being typed; it starts as an empty string and the
     * send paths clear it back to one.
     */
    private val forwardReadReceipt: MutableLiveData<String> by lazy {
        MutableLiveData("")
    }

    /**
     * Page size for every MessagesRequest built here, including the unread and newer-message
     * requests.
     */
    private val messageLimit = 30
    /**
     * Read once when the ViewModel is constructed. Assigning the SDK's result to a non-null User
     * makes construction throw if it is null, so a CometChat login must exist first.
     */
    private val forwardUpdateRequest: User = CometChat.getLoggedInUser()

    /**
     * Event channel for the screen. Setters use setValue, except the merged list in
     * combineAndSortMessages, which uses postValue from a background dispatcher. Because LiveData
     * keeps only the latest value, an observer that is not active sees only the last of
     * back-to-back events, such as 2 followed by 6 on a failed send.
     */
    private val eventLiveData: MutableLiveData<Pair<Int, Any?>> by lazy {
        MutableLiveData<Pair<Int, Any?>>()
    }

    /**
     * Reply banner state: the first value says whether a reply is in progress, and the second
     * holds the quoted text and the "Replying to:" label.
     */
    private val replyStateLiveData: MutableLiveData<Pair<Boolean, SendReplyUiData?>> by lazy {
        MutableLiveData<Pair<Boolean, SendReplyUiData?>>()
    }

    private val mutableLoadingLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Starts as Loading(true) so collectors show a loader before fetchReportReasons emits
     * anything.
     */
    private val reportStateMutable = MutableStateFlow<ReportState>(ReportState.Loading(true))
    private val reportStateReadOnly: StateFlow<ReportState> = reportStateMutable.asStateFlow()

    /**
     * Outcome of block and unblock actions from performRelationshipAction, exposed read-only
     * through getReplyStateFlow.
     */
    private val requestStateMutable = MutableStateFlow<RequestState>(RequestState.Loading(true))
    private val reportStateSharedFlow: StateFlow<RequestState> = requestStateMutable.asStateFlow()

    private val reportUserResponseLiveData: MutableLiveData<ReportUserResponse> by lazy {
        MutableLiveData<ReportUserResponse>()
    }

    /**
     * Starts as ELIGIBLE, so the screen treats the chat as open until a tag, metadata, role or
     * message check says otherwise.
     */
    private val dmStatusLiveData: MutableLiveData<DirectMessageStatus> by lazy {
        MutableLiveData(DirectMessageStatus.ELIGIBLE)
    }

    /**
     * Friend-request state string compared with FriendRequestState values. It is empty until
     * fetched, and fetchMessages relies on that emptiness to decide whether to run
     * checkAcceptDenyFlow. Only setRequestState writes it.
     */
    private var requestStateValue = ""

    /**
     * Filled by updateDmRequestState, and only with responses whose selfToOther is ACCEPTED.
     */
    private val updateRequestResponseLiveData: MutableLiveData<UpdateDmStateResponse> by lazy {
        MutableLiveData<UpdateDmStateResponse>()
    }

    /**
     * Set true when a DM-state save or a recent-conversation fetch fails, so the screen can offer
     * a retry through loadingData. Nothing in this class sets it back to false.
     */
    private val retryFlag: MutableLiveData<Boolean> = MutableLiveData()
    private val chatLoadingLiveData: LiveData<Boolean> = retryFlag

    /**
     * Resolved through getKoin() on first access instead of at construction;
     * LazyThreadSafetyMode.NONE means the lazy takes no lock.
     */
    private val getMessageRepository: Lazy<DmRequestRepository> = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DmRequestRepository>()
    }

    private val messageRepository: DmRequestRepository
        get() = getMessageRepository.value

    /**
     * Remote-config content for the disabled-chat view; only loadDisabledChatModel fills it.
     */
    private val disabledChatLiveData: MutableLiveData<DMDisabledChatDataModel> by lazy {
        MutableLiveData<DMDisabledChatDataModel>()
    }

    /**
     * Marks a live text message read when it belongs to this chat: either the other user sent it,
     * or the logged-in user sent it to the other user. uid comparisons ignore case, so "Ab12"
     * matches "ab12". Messages whose receiverType is not "user" are never marked.
     */
    private fun handleIncomingUserMessage(message: BaseMessage) {
        if (message.receiverType == "user") {
            userData.value?.let { user ->
                when {
                    user.uid?.equals(message.sender.uid, ignoreCase = true) == true -> {
                        markMessageRead(message)
                    }
                    user.uid?.equals(message.receiverUid, ignoreCase = true) == true &&
                            message.sender.uid.equals(loggedInUser.uid, ignoreCase = true) -> {
                        markMessageRead(message)
                    }
                }
            }
        }
        // This check sits outside the receiver test, so every received text message re-runs
        // checkAcceptDenyFlow until the request state is ACCEPTED, and that can call the backend
        // each time.
        if (requestStateValue != FriendRequestState.ACCEPTED.state) {
            checkAcceptDenyFlow()
        }
    }

    /**
     * Passes on only "read" receipts that the other user sent for a one-to-one message, as event
     * 4. Delivery receipts and receipts from anyone else are dropped, and nothing matches while
     * the other user's uid is null.
     */
    private fun handleReadReceipt(receipt: MessageReceipt) {
        userData.value?.let { user ->
            if (receipt.receivertype == "user" &&
                user.uid != null &&
                receipt.sender.uid == user.uid &&
                receipt.receiptType == "read") {
                eventLiveData.value = Pair(4, receipt)
            }
        }
    }

    /**
     * Only top-level messages are handled: a threaded reply, with a non-zero parentMessageId, is
     * neither emitted nor marked read. Event 5 is set before the markAsRead call.
     */
    private fun markMessageRead(message: BaseMessage) {
        if (message.parentMessageId == 0) {
            eventLiveData.value = Pair(5, message)
            CometChat.markAsRead(message)
        }
    }

    /**
     * Derives DM status from a live custom message's parsed metadata type. NON_FRIEND makes the
     * chat ineligible; BLOCKED depends on who sent it; REQUEST marks the message read under the
     * same rules as a text message. In the first two cases send is disabled. The metadata must be
     * present, because a null message or null metadata throws at the !!.
     */
    private fun processCustomMessage(message: CustomMessage?) {
        val metadata: JSONObject? = message?.metadata
        val customMessageSpecMetadata = chatHistoryUseCase.parseMetadata(metadata!!)

        when {
            customMessageSpecMetadata.type.equals(RelationType.NON_FRIEND.type, true) -> {
                getDmStatusLiveData().value = DirectMessageStatus.NON_ELIGIBLE
                getSendEnabledLiveData().value = false
            }

            // If the other user sent the BLOCKED message, for example sender "ab12" while the
            // other user is "Ab12", the status becomes NON_ELIGIBLE; any other sender gives
            // BLOCKED. Either way send is turned off. A message whose receiverType is not "user"
            // also gives NON_ELIGIBLE.
            customMessageSpecMetadata.type.equals(RelationType.BLOCKED.type, true) -> {
                when {
                    message != null && message.receiverType == "user" -> {
                        userData.value?.let { user ->
                            if (user.uid?.equals(message.sender.uid, ignoreCase = true) == true) {
                                getDmStatusLiveData().value = DirectMessageStatus.NON_ELIGIBLE
                                getSendEnabledLiveData().value = false
                            } else {
                                getDmStatusLiveData().value = DirectMessageStatus.BLOCKED
                                getSendEnabledLiveData().value = false
                            }
                        }
                    }
                    else -> {
                        getDmStatusLiveData().value = DirectMessageStatus.NON_ELIGIBLE
                        getSendEnabledLiveData().value = false
                    }
                }
            }

            // A DM-request message is marked read and emitted as event 5 under the same sender and
            // receiver rules as incoming text, so it shows up in the open chat.
            customMessageSpecMetadata.type.equals(RelationType.REQUEST.type, true) -> {
                when {
                    message != null && message.receiverType == "user" -> {
                        userData.value?.let { user ->
                            when {
                                user.uid?.equals(message.sender.uid, ignoreCase = true) == true -> {
                                    markMessageRead(message)
                                }
                                user.uid?.equals(message.receiverUid, ignoreCase = true) == true &&
                                        message.sender.uid.equals(loggedInUser.uid, ignoreCase = true) -> {
                                    markMessageRead(message)
                                }
                            }
                        }
                    }
                }
            }
        }

        // As with text, every custom message triggers a request-state refetch until the state is
        // ACCEPTED.
        if (requestStateValue != FriendRequestState.ACCEPTED.state) {
            checkAcceptDenyFlow()
        }
    }

    /**
     * Clears both the banner and the stored target, so the next send goes out as a plain message
     * without reply metadata.
     */
    private fun resetReplyState() {
        replyLiveData.value = Pair(false, null)
        replyToMessage = null
    }

    /**
     * Besides ending the reply, this also empties the typed text.
     */
    fun onCloseReplyClicked(view: View) {
        resetReplyState()
        messageInput.value = ""
    }

    /**
     * Overrides status from the other user's metadata. A deactivated account wins over a bot
     * account, and with neither, or with no metadata, the status is left unchanged.
     * refreshConversationWithState runs it after updateDmStatusFromTags, so these checks win over
     * a status derived from tags; it also runs when a conversation fetch fails.
     */
    private fun updateStatusFromMetadata() {
        getUserLiveData().value?.let { user ->
            val metadata = user.metadata
            if (metadata != null) {
                when {
                    DirectMessageUtils.isDeactivatedMetadata(metadata) -> {
                        getDmStatusLiveData().value = DirectMessageStatus.NON_ELIGIBLE
                        getSendEnabledLiveData().value = false
                    }
                    DirectMessageUtils.isBotMetadata(metadata) -> {
                        getDmStatusLiveData().value = DirectMessageStatus.BOT
                        getSendEnabledLiveData().value = false
                    }
                }
            }
        }
    }

    /**
     * Emits one event-9 list. When both lists have items, they are merged on Dispatchers.Default
     * and posted, so the event arrives asynchronously and no markAsRead call is made. With exactly
     * one non-empty list, that list is emitted directly and its last element is marked read. When
     * both are empty, nothing is emitted.
     */
    private fun combineAndSortMessages(unreadMessages: List<BaseMessage>, newMessages: List<BaseMessage>) {
        when {
            unreadMessages.isNotEmpty() && newMessages.isNotEmpty() -> {
                viewModelScope.launch(Dispatchers.Default) {
                    val mergeMessagesFromSeparateLists = chatHistoryUseCase.mergeMessages(
                        unreadMessages,
                        newMessages
                    )
                    eventLiveData.postValue(
                        Pair(
                            9,
                            mergeMessagesFromSeparateLists
                        )
                    )
                }
            }
            unreadMessages.isNotEmpty() -> {
                eventLiveData.value = Pair(9, unreadMessages)
                CometChat.markAsRead(unreadMessages[unreadMessages.size - 1])
            }
            newMessages.isNotEmpty() -> {
                eventLiveData.value = Pair(9, newMessages)
                CometChat.markAsRead(newMessages[newMessages.size - 1])
            }
        }
    }

    /**
     * userCount is fixed at 2, and userId lists the logged-in uid followed by the other user's
     * uid, or an empty string if the other user is unknown.
     */
    private fun trackChatMessageSent(isReply: Boolean) {
        screenOpenedEventData?.let { eventData ->
            MessageSentEvent(
                type = eventData.type,
                navigatedFrom = eventData.navigatedFrom,
                userCount = 2,
                userId = listOf(loggedInUser.uid, userData.value?.uid.orEmpty()),
                threadedMessage = isReply
            ).track()
        }
    }

    /**
     * Only text and custom messages fill the banner. A custom message's text comes from customData
     * "text", or is empty when customData is null; JSONObject.getString throws if customData lacks
     * that key. Any other message type still becomes the reply target but leaves the banner
     * unchanged, and onSendClicked checks the banner, not the target.
     */
    fun setReplyToMessage(replyToMessage: BaseMessage) {
        when (replyToMessage) {
            is TextMessage -> {
                replyLiveData.value = Pair(
                    true, SendReplyUiData(
                        replyToMessage.text,
                        "Replying to: ${replyToMessage.sender.name}"
                    )
                )
            }

            is CustomMessage -> {
                val text = replyToMessage.customData?.getString("text") ?: ""
                replyLiveData.value = Pair(
                    true, SendReplyUiData(
                        text,
                        "Replying to: ${replyToMessage.sender.name}"
                    )
                )
            }
        }
        this.replyToMessage = replyToMessage
    }

    /**
     * Loads the next older page of up to 30 text and custom messages with the other user, hiding
     * thread replies and deleted messages. isMessagePoll, which setLoadMoreEnabled passes as true,
     * skips open tracking, the request-state check and the error event. Nothing happens before
     * initialize has set userData.
     */
    fun fetchMessages(isMessagePoll: Boolean = false) {
        val currentUser = userData.value
        currentUser?.let { user ->
            if (messagesRequest == null) {
                messagesRequest = MessagesRequest.MessagesRequestBuilder()
                    .setLimit(messageLimit)
                    .setUID(user.uid)
                    .hideReplies(true)
                    .hideDeletedMessages(true)
                    .setTypes(listOf("text", "custom"))
                    .setCategories(listOf("message", "custom"))
                    .build()
            }
            messagesRequest?.fetchPrevious(object : CometChat.CallbackListener<List<BaseMessage>>() {
                override fun onSuccess(baseMessages: List<BaseMessage>) {
                    // Custom messages without customData are removed only from the published list.
                    // The markAsRead call and the analytics count below use the unfiltered list,
                    // so a page of 3 where one has no customData publishes 2 but tracks 3.
                    val filteredList = ArrayList<BaseMessage>()
                    for (message in baseMessages) {
                        if (!(message is CustomMessage && message.customData == null)) {
                            filteredList.add(message)
                        }
                    }

                    chatHistoryLiveData.value = filteredList
                    setLoaderStatusSuccess()
                    if (baseMessages.isNotEmpty()) {
                        CometChat.markAsRead(baseMessages[baseMessages.size - 1])
                    }
                    if (!isMessagePoll) {
                        trackChatOpened(baseMessages.size)
                        // The request state is fetched on open only while it is still unknown
                        // (empty); after setRequestState has stored a value, this is skipped.
                        if (requestStateValue.isEmpty()) checkAcceptDenyFlow()
                    }
                }

                override fun onError(e: CometChatException) {
                    // The failure path waits 500 ms on the main looper before the loader fails and
                    // event 6 is sent.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        setLoaderStatusFail()
                        if (!isMessagePoll) {
                            eventLiveData.value = Pair(
                                6,
                                ErrorType.CHAT_HISTORY_FETCH_FAILED
                            )
                        }
                        Log.d(TAG, "onError: ${e.message}")
                    }, 500)
                }
            })
        }
    }

    /**
     * A null config result leaves the previous value in place.
     */
    fun loadDisabledChatModel() {
        DmRemoteConfig.getDisabledChatInfo()?.let { model ->
            getDisabledChatLiveData().setValue(model)
        }
    }

    /**
     * Mirrors each Result2 from the use case into reportStateData and the loader, with Loaded
     * mapping to loading. The collection is tied to viewModelScope, and each call starts another
     * one. A failure without a message becomes "Something went wrong".
     */
    fun fetchReportReasons() {
        reportReasonsUseCase.getReportReasons().onEach { response ->
            when (response) {
                is Result2.Success -> {
                    setLoaderStatusSuccess()
                    reportStateMutable.value = ReportState.Success(response.data)
                }
                is Result2.Failure -> {
                    setLoaderStatusFail()
                    reportStateMutable.value =
                        ReportState.Error(response.message ?: "Something went wrong")
                }

                is Result2.Loaded -> {
                    setLoaderStatusLoading()
                    reportStateMutable.value = ReportState.Loading(true)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the report from the reason's id and text, an optional sub-option as SubCategory (null
     * when option is null), the free text, the reported user id and the fixed strings
     * "user_reporting" and "dm". Errors stop loading and go through dispatchOnError; only a
     * non-null response is published to reportUserResponseData.
     */
    fun reportUserProfile(
        reportReasonCode: ReportOption,
        option: ReportOption?,
        reasonText: String,
        otherUserId: String,
    ) {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val subCategory = option?.let { SubCategory(it.id, it.text) }
            val profile = ReportUserProfile(reportReasonCode.id, reportReasonCode.text, subCategory)
            val request = ReportUserRequest(profile, reasonText, otherUserId, "user_reporting", "dm")
            val response = reportRepo.reportUserProfile(request) {
                mutableLoading.value = false
                dispatchOnError(it)
            }
            setLoaderStatusSuccess()
            if (response != null) {
                reportUserResponseMutable.value = response
            }
        }
    }

    /**
     * Entry point for the screen. It stores the analytics context, parses the other user from Gson
     * JSON into userData, and then loads the conversation and derives DM status with no action
     * (null). A parse exception is printed and swallowed, leaving userData unset, so later methods
     * that check it do nothing.
     */
    fun initialize(userString: String, eventData: ChatOpenedEventData) {
        try {
            screenOpenedEventData = eventData
            val user: User = Gson().fromJson(userString, object : TypeToken<User>() {}.type)
            getUserLiveData().value = user
            refreshConversationWithState(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies a block action to the list in place and returns the same list. "unblocked" removes
     * the BLOCKED tag, and "blocked" adds it only if it is missing; null or any other action
     * leaves the list unchanged. For example, ["x"] with "blocked" becomes ["x", BLOCKED.state].
     */
    private fun updateTagsForAction(tags: MutableList<String>, action: String?): MutableList<String> {
        when {
            action == "unblocked" && tags.contains(DirectMessageStatus.BLOCKED.state) -> {
                tags.remove(DirectMessageStatus.BLOCKED.state)
            }
            action == "blocked" && !tags.contains(DirectMessageStatus.BLOCKED.state) -> {
                tags.add(DirectMessageStatus.BLOCKED.state)
            }
        }
        return tags
    }

    /**
     * The first matching check wins: BLOCKED tag, NON_ELIGIBLE tag, DMs disabled for the receiver,
     * logged-in user disabled, and otherwise ELIGIBLE with send enabled. Applying the action first
     * makes the status follow a block or unblock that just succeeded, even if the freshly fetched
     * tags do not show it yet. Its only caller sets conversation just before, which the !! below
     * relies on.
     */
    private fun updateDmStatusFromTags(action: String?) {
        val tags: MutableList<String> = conversation?.getAllTags() ?: mutableListOf()
        val updatedTags = updateTagsForAction(tags, action)
        when {
            updatedTags.contains(DirectMessageStatus.BLOCKED.state) -> {
                dmStatusLiveData.value = DirectMessageStatus.BLOCKED
                getSendEnabledLiveData().value = false
            }
            updatedTags.contains(DirectMessageStatus.NON_ELIGIBLE.state) -> {
                dmStatusLiveData.value = DirectMessageStatus.NON_ELIGIBLE
                getSendEnabledLiveData().value = false
            }
            conversation!!.isDmDisabledForReceiver() -> {
                getDmStatusLiveData().value = DirectMessageStatus.DM_DISABLED
                getSendEnabledLiveData().value = false
            }
            CometChatUtils.isDisabled(currentUser) -> {
                getDmStatusLiveData().value = DirectMessageStatus.DM_DISABLED
                getSendEnabledLiveData().value = false
            }
            else -> {
                dmStatusLiveData.value = DirectMessageStatus.ELIGIBLE
                getSendEnabledLiveData().value = true
            }
        }
    }

    /**
     * The category is NEW for an empty first page and ACTIVE otherwise, and community guidelines
     * count as visible only for zero messages. The state label reflects requestStateValue at that
     * moment; on open, fetchMessages tracks this before it starts checkAcceptDenyFlow.
     */
    private fun trackChatOpened(messageCount: Int) {
        if (screenOpenedEventData != null) {
            val relation =
                DirectMessageUtils.getStateLabel(requestStateValue)
            val filter =
                if (messageCount == 0) InboxFilter.NEW else InboxFilter.ACTIVE
            val eventData = screenOpenedEventData!!

            ChatOpenedEvent(
                type = eventData.type,
                category = filter,
                navigatedFrom = eventData.navigatedFrom,
                userCount = 2,
                userId = listOf(loggedInUser.uid, getUserLiveData().value?.uid.orEmpty()),
                isCommunityGuidelinesVisible = messageCount == 0,
                position = eventData.position,
                state = relation
            ).track()
        }
    }

    // Main send button handler
    fun onSendClicked(view: View) {
        // Does nothing for empty input or before initialize. With an active reply banner, the
        // target's raw JSON is sent as "reply-message" metadata. Otherwise, a state of exactly NA
        // turns the message into a DM request: the backend state is saved as REQUEST_SENT and then
        // the custom message is sent, and without the other user's metadata nothing is sent. Any
        // other state, including empty, sends plain text. Analytics are tracked before sending,
        // even if the send later fails.
        val message = messageInput.value
        if (message.isNullOrEmpty() || userData.value == null) return

        val currentReply = replyData.value
        when {
            currentReply != null && currentReply.first -> {
                trackChatMessageSent(true)
                val metadata = JSONObject()
                val updatedMetadata = metadata.put("reply-message", replyToMessage?.rawMessage)
                sendTextMessage(updatedMetadata)
                // The banner is hidden at once, while replyToMessage itself is cleared only when
                // the send succeeds.
                replyLiveData.value = Pair(false, null)
            }
            else -> {
                trackChatMessageSent(false)
                if (requestStateValue == FriendRequestState.NA.state) {
                    userData.value?.metadata?.let { metadata ->
                        val userId = DirectMessageUtils.getUserIdFromMetadata(metadata)
                        val chatData = UpdateDmStateRequest(
                            userId ?: "",
                            FriendRequestState.REQUEST_SENT.state
                        )
                        sendMessageAndUpdateDmRequestState(chatData)
                    }
                } else {
                    sendTextMessage(null)
                }
            }
        }
    }

    /**
     * Reloads the logged-in user to read its role. A DISABLED role switches status to DM_DISABLED
     * and disables send, and other roles leave the status alone. The user is kept in currentUser
     * for updateDmStatusFromTags, and errors are only logged.
     */
    fun fetchCurrentUser() {
        CometChat.getUser(CometChat.getLoggedInUser().uid, object : CometChat.CallbackListener<User>() {
            override fun onSuccess(user: User) {
                currentUser = user
                if (user.role == FunctionalityMode.DISABLED.role) {
                    getDmStatusLiveData().value = DirectMessageStatus.DM_DISABLED
                    getSendEnabledLiveData().value = false
                }
            }

            override fun onError(e: CometChatException) {
                DebugLog.logException(e)
            }
        })
    }

    // Send dm request via comet chat custom message
    fun sendDmRequestCustomMessage(showLoading: Boolean) {
        // Sends the typed text as a custom message whose customData and metadata are the same JSON
        // carrying the REQUEST type and the text; metadata is the field processCustomMessage
        // parses. Event 1 shows it as pending. Success clears the input, disables send, records
        // REQUEST_SENT, sets DM_REQUESTED and reloads the conversation, with no event 2. Failure
        // keeps the input and emits event 6. userData must be set, because of the !!.
        if (showLoading) {
            setLoaderStatusLoading()
        }
        val customData = JSONObject()
        customData.put("type", RelationType.REQUEST.type)
        customData.put("text", messageInput.value)

        val customMessage =
            CustomMessage(userData.value!!.uid, "user", "custom", customData)
        customMessage.metadata = customData
        customMessage.subType = "custom"
        customMessage.sender = loggedInUser
        customMessage.muid = System.currentTimeMillis().toString()
        eventLiveData.value = Pair(1, customMessage)
        CometChat.sendCustomMessage(customMessage, object : CometChat.CallbackListener<CustomMessage>() {
            override fun onSuccess(message: CustomMessage?) {
                Log.v(TAG, "onSuccess: $message")
                messageInput.value = ""
                getSendEnabledLiveData().value = false
                setLoaderStatusSuccess()
                setRequestState(FriendRequestState.REQUEST_SENT.state)
                dmStatusLiveData.value = DirectMessageStatus.DM_REQUESTED
                resetReplyState()
                refreshConversation()
            }

            override fun onError(e: CometChatException) {
                setLoaderStatusFail()
                eventLiveData.value = Pair(
                    6,
                    ErrorType.CHAT_HISTORY_SEND_CUSTOM_MESSAGE_FAILED
                )
                Log.d(TAG, "onError sending message: " + e.message)
            }
        })
    }

    /**
     * Needs userData and a non-null input. The input is cleared before the network call, and the
     * pending copy goes out as event 1. Success emits the server's message as event 2.
     * AUTH_ERR_ACCESS_DENIED is treated as DMs disabled: status DM_DISABLED, send off and event
     * 10. Any other error re-emits the local copy as event 2 and then event 6.
     */
    private fun sendTextMessage(metadata: JSONObject? = null) {
        val textMessage = TextMessage(userData.value!!.uid, messageInput.value!!, "user")
        messageInput.value = ""
        textMessage.category = "message"
        textMessage.sender = loggedInUser
        metadata?.let { textMessage.metadata = it }
        textMessage.muid = System.currentTimeMillis().toString()
        eventLiveData.value = Pair(1, textMessage)

        CometChat.sendMessage(textMessage, object : CometChat.CallbackListener<TextMessage>() {
            override fun onSuccess(message: TextMessage?) {
                Log.v(TAG, "onSuccess: $message")
                eventLiveData.value = Pair(2, message)
                resetReplyState()
                refreshConversation()
            }

            override fun onError(e: CometChatException) {
                Log.d(TAG, "onError sending message: ${e.message}")
                if (e.code == "AUTH_ERR_ACCESS_DENIED") {
                    dmStatusLiveData.value = DirectMessageStatus.DM_DISABLED
                    getSendEnabledLiveData().value = false
                    eventLiveData.value = Pair(10, null)
                } else {
                    // A sentAt of -1 is how the local copy, sent as event 2, is told apart from a
                    // server-confirmed message.
                    textMessage.sentAt = -1L
                    eventLiveData.value = Pair(2, textMessage)
                    eventLiveData.value = Pair(6, ErrorType.MESSAGE_SEND_FAILED)
                }
            }
        })
    }

    // Marks the DM request as sent, then sends the request message
    fun sendMessageAndUpdateDmRequestState(requestData: UpdateDmStateRequest) {
        // Saves the DM state first; if that fails, the callback emits event 6 and no message is
        // sent. Only a response whose selfToOther is REQUEST_SENT leads to the request message,
        // sent without its own loader, and to recording the pending request under the logged-in
        // user's id and the other user's id. Any other or null response ends the loader.
        // sendDmRequestCustomMessage reads messageInput, so the input must still hold the text
        // when this completes.
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val response = reportRepo.saveDmState(requestData) {
                mutableLoading.value = false
                setLoaderStatusFail()
                eventLiveData.value = Pair(6, ErrorType.CHAT_HISTORY_MARK_DM_REQUESTED_API_FAILED)
            }
            response?.also {
                if (it.selfToOther == FriendRequestState.REQUEST_SENT.state) {
                    sendDmRequestCustomMessage(false)
                    loggedInUser.metadata?.let { metadata ->
                        val userId = DirectMessageUtils.getUserIdFromMetadata(metadata)
                        updatePendingRequestFirebase(userId ?: "", requestData.otherUserId)
                    }
                } else setLoaderStatusSuccess()
            } ?: setLoaderStatusSuccess()
        }
    }

    // DM status update
    fun updateDmRequestState(request: UpdateDmStateRequest) {
        // Saves a new DM state. Failure sets retryFlag. Only an ACCEPTED response updates
        // requestStateValue, publishes to updateRequestResponseData and checks whether a seen call
        // is due; any other response just ends the loader.
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val response = reportRepo.saveDmState(request) {
                mutableLoading.value = false
                setLoaderStatusFail()
                retryFlag.value = true
            }
            setLoaderStatusSuccess()
            if (response != null && response.selfToOther == FriendRequestState.ACCEPTED.state) {
                setRequestState(response.selfToOther)
                updateRequestResponseMutable.value = response
                checkPendingDmRequest(request.otherUserId)
            }
        }
    }

    /**
     * Runs on Dispatchers.Default and only logs the repository result, so a failure never reaches
     * the UI.
     */
    private fun updatePendingRequestFirebase(
        from: String,
        otherUserId: String,
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val result = messageRepository.sendDmRequest(from, otherUserId)
            Log.i("pendingDmRequest", "add user id to firebase : ${result.value.toString()}")
        }
    }

    // Calls the seen API when the other user is in the saved pending-request list
    private fun checkPendingDmRequest(otherUser: String) {
        // Reads a Gson-serialized set of user ids from app preferences. A null parse result or a
        // parse exception both give an empty set, so no seen call is made.
        val pendingDmRequestsMap: HashSet<String> = try {
            val typeToken = object : TypeToken<HashSet<String>>() {}.type
            val jsonPending = ChatModule.appPreferences
                .getString("pref_pending_dm_request_list", "")

            val savedMap = Gson().fromJson<HashSet<String>>(jsonPending, typeToken)
            savedMap ?: HashSet()
        } catch (e: Exception) {
            Log.e("pendingDmRequestsMap", "error while parsing user_dm_requests set: ", e)
            HashSet()
        }
        if (pendingDmRequestsMap.contains(otherUser)) {
            callSeenDmRequestApi(otherUser)
        }
    }

    /**
     * Errors go through dispatchOnError; nothing is done with a successful result.
     */
    private fun callSeenDmRequestApi(otherUser: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            reportRepo.callSeenDmRequestApi(otherUser) {
                dispatchOnError(it)
            }
        }
    }

    /**
     * Does not touch dmStatus; fetchRecentConversationState re-sets dmStatus after calling this so
     * that observers re-read requestState.
     */
    fun setRequestState(state: String) {
        requestStateValue = state
    }

    /**
     * Takes the first entry of the response's userStates as the request state, or an empty string
     * when there is none; an empty value lets a later non-poll fetchMessages run
     * checkAcceptDenyFlow again. Failure waits 300 ms on the main looper, then fails the loader
     * and sets retryFlag.
     */
    fun fetchRecentConversationState(request: RecentConvRequest) {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val response = reportRepo.getRecentConversations(request) {
                mutableLoading.value = false
                Handler(Looper.getMainLooper()).postDelayed({
                    setLoaderStatusFail()
                    retryFlag.value = true
                }, 300)
            }
            setLoaderStatusSuccess()
            response?.also { recentConv ->
                val state =
                    recentConv.data.userStates?.get(0)?.state ?: ""
                setRequestState(state)
                // setValue with the unchanged status still notifies observers, which gives the
                // screen a signal that requestState has changed.
                setDmStatus(dmStatus.value)
            }
        }
    }

    /**
     * Gated by the "dm_accept_deny_flow_enabled" preference, which defaults to false; when it is
     * off, the request state is never fetched here. When it is on, it asks for the
     * recent-conversation state of only the other user, whose id comes from their metadata.
     */
    fun checkAcceptDenyFlow() {
        val enableAcceptFlow = ChatModule.appPreferences.getBoolean("dm_accept_deny_flow_enabled", false)
        if (enableAcceptFlow) {
            userData.value?.metadata?.let { metaData ->
                DirectMessageUtils.getUserIdFromMetadata(metaData)?.let { otherUserId ->
                    val conversationList = ArrayList<String>()
                    conversationList.add(otherUserId)
                    val bodyObj = RecentConvRequest(conversationList)
                    setLoaderStatusLoading()
                    fetchRecentConversationState(bodyObj)
                }
            }
        }
    }

    /**
     * Adds the MUTED tag and passes the tags with true to ConversationMuteManager. It does nothing
     * while no conversation is loaded, and it needs userData because of the !!.
     */
    fun muteConversation() {
        val isMuted = true
        conversation?.getAllTags()?.let { tags ->
            tags.add(DirectMessageStatus.MUTED.state)
            chatNotificationUsecase.muteConversation(
                isMuted,
                conversation!!,
                getUserLiveData().value?.uid!!,
                tags
            )
        }
    }

    /**
     * Removes one MUTED tag and passes the remaining tags with false. Unlike muteConversation, it
     * dereferences conversation with !!, so a conversation must already be loaded.
     */
    fun unmuteConversation() {
        val isMuted = false
        val tags = conversation?.getAllTags()!!
        tags.remove(DirectMessageStatus.MUTED.state)
        chatNotificationUsecase.muteConversation(
            isMuted,
            conversation!!,
            getUserLiveData().value?.uid!!,
            tags
        )
    }

    val isSendEnabled: LiveData<Boolean>
        get() = getSendEnabledLiveData()

    /**
     * Empty until fetched, otherwise the last value passed to setRequestState.
     */
    val requestState: String
        get() = requestStateValue

    val dmStatus: LiveData<DirectMessageStatus>
        get() = getDmStatusLiveData()

    val disabledChatData: LiveData<DMDisabledChatDataModel>
        get() = getDisabledChatLiveData()

    /**
     * Runs the block use case for the other user with the given action and optional flow,
     * mirroring each Result2 into getReplyStateFlow and the loader. Success refetches the
     * conversation with the action, so updateDmStatusFromTags applies it to the tags, and the
     * response's CTA label, which may be null, becomes the success payload. Nothing happens when
     * the other user's id cannot be read from metadata.
     */
    fun performRelationshipAction(action: String, flow: String = "") {
        getUserLiveData().value?.let { user ->
            val metaData = user.metadata
            val otherUserId = DirectMessageUtils.getUserIdFromMetadata(metaData)
            otherUserId?.let {
                blockUseCase.block(it, action, flow).onEach { result ->
                    when (result) {
                        is Result2.Success -> {
                            setLoaderStatusSuccess()
                            val response = result.data as DMSaveRelationshipsModel
                            Log.d(TAG, "blockSuccessful: ${result.data}")
                            refreshConversationWithState(action)
                            val isSuccess = response.result?.data?.cta?.label
                            requestStateMutable.value = RequestState.Success(isSuccess)
                        }

                        is Result2.Failure -> {
                            setLoaderStatusFail()
                            Log.e(TAG, "blockUnSuccess: ", Throwable(result.message))
                            val errorMessage = result.message ?: "Something went wrong"
                            requestStateMutable.value = RequestState.Error(errorMessage)
                            // tryEmit never suspends; because the flow has no replay, the message
                            // is lost when no collector is active.
                            snackBarMutable.tryEmit(CustomSnackBarDto(errorMessage))

                        }

                        is Result2.Loaded -> {
                            setLoaderStatusLoading()
                            Log.d(TAG, "api loading: loading state")
                            requestStateMutable.value = RequestState.Loading(true)
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }

    /**
     * Replaces conversation on success without recomputing DM status; a null result keeps the old
     * one. On error it falls back to the status derived from metadata.
     */
    fun refreshConversation() {
        if (getUserLiveData().value == null) return

        CometChat.getConversation(
            getUserLiveData().value?.uid!!,
            "user",
            object : CometChat.CallbackListener<Conversation>() {
                override fun onSuccess(c: Conversation?) {
                    if (c != null) {
                        conversation = DMConversation(c)
                    }
                }

                override fun onError(e: CometChatException) {
                    updateStatusFromMetadata()
                    Log.e(TAG, "onError: ", e)
                }
            }
        )
    }


    /**
     * The same fetch as refreshConversation, but success also recomputes status from tags with the
     * given action and then lets metadata override it. initialize passes null, which changes no
     * tags, and performRelationshipAction passes its action. A null conversation in the success
     * callback leaves everything unchanged.
     */
    fun refreshConversationWithState(state: String?) {
        if (getUserLiveData().value == null) return

        CometChat.getConversation(
            getUserLiveData().value?.uid!!,
            "user",
            object : CometChat.CallbackListener<Conversation>() {
                override fun onSuccess(c: Conversation?) {
                    if (c != null) {
                        conversation = DMConversation(c)
                        updateDmStatusFromTags(state)
                        updateStatusFromMetadata()
                    }
                }

                override fun onError(e: CometChatException) {
                    updateStatusFromMetadata()
                    Log.e(TAG, "onError: ", e)
                }
            }
        )
    }


    /**
     * Fetches up to 30 unread messages with the other user and hands combineAndSortMessages the
     * list from fetchNewMessages first and the unread list second. Errors are only logged, so in
     * that case no event is emitted.
     */
    private fun fetchUnreadMessages(messages: List<BaseMessage>) {
        val currentUser = getUserLiveData().value
        currentUser?.also { user ->
            val unreadRequest = MessagesRequest.MessagesRequestBuilder()
                .setUnread(true)
                .setLimit(messageLimit)
                .setUID(user.uid)
                .build()

            unreadRequest.fetchPrevious(object : CometChat.CallbackListener<List<BaseMessage>>() {
                override fun onSuccess(unreadMessages: List<BaseMessage>) {
                    combineAndSortMessages(messages, unreadMessages)
                }

                override fun onError(e: CometChatException) {
                    Log.d(TAG, "Message fetching failed with exception: ${e.message}")
                }
            })
        }
    }

    /**
     * Fetches messages after the SDK's last delivered message id and then chains into
     * fetchUnreadMessages; the combined result arrives as event 9. Unlike fetchMessages, it
     * applies no type, category, reply or deletion filters.
     */
    fun fetchNewMessages() {
        val currentUser = getUserLiveData().value
        currentUser?.let { user ->
            val latestMessageId = CometChat.getLastDeliveredMessageId()
            val newMessagesRequest = MessagesRequest.MessagesRequestBuilder()
                .setMessageId(latestMessageId)
                .setLimit(messageLimit)
                .setUID(user.uid)
                .build()

            newMessagesRequest.fetchNext(object : CometChat.CallbackListener<List<BaseMessage>>() {
                override fun onSuccess(messages: List<BaseMessage>) {
                    fetchUnreadMessages(messages)
                }

                override fun onError(e: CometChatException) {
                    Log.d(TAG, "Message fetching failed with exception: ${e.message}")
                }
            })
        }
    }

    /**
     * Registers the listener under simpleTag; pair it with removeMessageListener. Only the text,
     * custom and read-receipt callbacks change state, and every other callback just logs.
     */
    fun addMessageListener() {
        CometChat.addMessageListener(simpleTag, object : CometChat.MessageListener() {
            override fun onMessagesDelivered(messageReceipt: MessageReceipt) {
                Log.d(TAG, "onMessagesDelivered: $messageReceipt")
            }

            override fun onTextMessageReceived(textMessage: TextMessage) {
                Log.d(TAG, "onTextMessageReceived: $textMessage")
                handleIncomingUserMessage(textMessage)
            }

            override fun onMessagesRead(messageReceipt: MessageReceipt) {
                Log.v(TAG, "onMessagesRead: $messageReceipt")
                handleReadReceipt(messageReceipt)
            }

            override fun onMediaMessageReceived(mediaMessage: MediaMessage) {
                Log.d(TAG, "onMediaMessageReceived: $mediaMessage")
            }

            override fun onCustomMessageReceived(customMessage: CustomMessage?) {
                Log.d(TAG, "onCustomMessageReceived: $customMessage")
                processCustomMessage(customMessage)
            }

            override fun onTypingStarted(typingIndicator: TypingIndicator) {
                Log.v(TAG, "onTypingStarted: $typingIndicator")
            }

            override fun onTypingEnded(typingIndicator: TypingIndicator) {
                Log.d(TAG, "onTypingEnded: $typingIndicator")
            }

            override fun onMessageEdited(baseMessage: BaseMessage) {
                Log.d(TAG, "onMessageEdited: $baseMessage")
            }

            override fun onMessageDeleted(baseMessage: BaseMessage) {
                Log.d(TAG, "onMessageDeleted: ")
            }

            override fun onTransientMessageReceived(transientMessage: TransientMessage) {}
        })
    }

    fun removeMessageListener() {
        CometChat.removeMessageListener(simpleTag)
    }

    /**
     * Fires only when analytics data exists and only once per instance. threadedMessage is true
     * while the reply banner is showing.
     */
    fun trackTypingStarted() {
        if (screenOpenedEventData != null) {
            if (!chatOpenedTracked) {
                chatOpenedTracked = true
                MessageTypingStartedEvent(
                    type = screenOpenedEventData!!.type,
                    navigatedFrom = screenOpenedEventData!!.navigatedFrom,
                    userCount = 2,
                    userId = listOf(
                        forwardUpdateRequest.uid,
                        userData.value?.uid.orEmpty()
                    ),
                    threadedMessage = replyData.value?.first == true
                ).track()
            }
        }
    }

    /**
     * Also used to re-notify observers with the unchanged status, since setValue always
     * dispatches.
     */
    fun setDmStatus(status: DirectMessageStatus?) {
        getDmStatusLiveData().value = status
    }

    /**
     * The JVM name keeps this method from clashing with the private getter generated for the
     * lazy-delegated sendEnabledLiveData property; the two annotated getters below work the same
     * way.
     */
    @JvmName("sendEnabledLiveDataOf")
    private fun getSendEnabledLiveData(): MutableLiveData<Boolean> {
        return sendEnabledLiveData
    }

    @JvmName("dmStatusLiveDataOf")
    private fun getDmStatusLiveData(): MutableLiveData<DirectMessageStatus> {
        return dmStatusLiveData
    }

    @JvmName("disabledChatLiveDataOf")
    private fun getDisabledChatLiveData(): MutableLiveData<DMDisabledChatDataModel> {
        return disabledChatLiveData
    }


    /**
     * LiveData for getting the user details.
     */
    private fun getUserLiveData(): MutableLiveData<User> {
        // The single store of the other user, shared with userData and read by nearly every
        // method.
        return failLoader
    }

    /**
     * LiveData for getting the details regarding a reply events for message bubble.
     */
    private val replyLiveData: MutableLiveData<Pair<Boolean, SendReplyUiData?>>
        get() = replyStateLiveData

    /**
     * LiveData for receiving events related to messages from Viewmodel to Activity/fragment.
     */
    val event: LiveData<Pair<Int, Any?>>
        get() = eventLiveData

    private val reportUserResponseMutable: MutableLiveData<ReportUserResponse>
        get() = reportUserResponseLiveData

    private val updateRequestResponseMutable: MutableLiveData<UpdateDmStateResponse>
        get() = updateRequestResponseLiveData

    val reportUserResponseData: LiveData<ReportUserResponse>
        get() = reportUserResponseMutable

    val updateRequestResponseData: LiveData<UpdateDmStateResponse>
        get() = updateRequestResponseMutable

    /**
     * Exposes requestStateMutable, which performRelationshipAction feeds.
     */
    fun getReplyStateFlow(): StateFlow<RequestState> = reportStateSharedFlow

    val loadingData: LiveData<Boolean>
        get() = chatLoadingLiveData

    /**
     * LiveData for controlling the message input.
     */
    val messageInput: MutableLiveData<String>
        get() = forwardReadReceipt

    val reportStateData: StateFlow<ReportState>
        get() = reportStateReadOnly

    /**
     * Each fetched page replaces the previous value, so the screen must accumulate older pages
     * itself.
     */
    val chatHistoryData: LiveData<List<BaseMessage>>
        get() = chatHistoryLiveData

    /**
     * LiveData for getting the data regarding a reply events for message bubble
     */
    val replyData: LiveData<Pair<Boolean, SendReplyUiData?>>
        get() = replyLiveData

    /**
     * LiveData for getting the status Updating user data from CM
     */
    val userData: LiveData<User>
        get() = getUserLiveData()

    /**
     * LiveData for getting the loggedInUser
     */
    val loggedInUser: User
        get() = forwardUpdateRequest

    /**
     * Once setConversationMuted has been called, its value wins. For example, a muted conversation
     * followed by setConversationMuted(false) reports false; otherwise the result is the loaded
     * conversation's flag, or false when no conversation is loaded.
     */
    val isConversationMuted: Boolean
        get() = mutedOverride ?: conversation?.isMuted() ?: false

    /**
     * The mute state the screen last saw from chatNotificationStatus. The loaded conversation's tags
     * are not refreshed after a mute toggle, so this is what isConversationMuted reports from then on.
     */
    private var mutedOverride: Boolean? = null

    fun setConversationMuted(muted: Boolean) {
        mutedOverride = muted
    }

    /** A known conversation is kept; null reloads the user's conversation from CometChat. */
    fun setCurrentConversation(current: DMConversation?) {
        // Passing null refetches without recomputing DM status, and the old conversation stays
        // until that fetch succeeds.
        if (current != null) conversation = current else refreshConversation()
    }

    /**
     * The list reached its top: the next (older) page of the history request. It comes through
     * chatHistoryData like the first page; an empty page means the start of the history.
     */
    fun setLoadMoreEnabled(enabled: Boolean) {
        // Passing false does nothing. Each true call asks the shared request for one more older
        // page, with the poll flag set, so errors produce no event.
        if (enabled) fetchMessages(isMessagePoll = true)
    }

    /** Messages for a snackbar over the chat window (a failed block or unblock). */
    private val snackBarMutable = MutableSharedFlow<CustomSnackBarDto>(extraBufferCapacity = 1)
    /**
     * A read-only view of the snackbar flow. It keeps no replay, so the screen must be collecting
     * before a block or unblock fails.
     */
    val snackBarEvent: SharedFlow<CustomSnackBarDto>
        get() = snackBarMutable
}
