/*
 * Backs the recent direct-message list: it pages conversations from CometChat through a
 * ConversationsRequest, wraps each one in DMConversation, and publishes the result through
 * conversations. When the accept/deny flag in preferences is on, it sends the user ids of a
 * non-empty page to the recent-conversations API, copies each returned request state onto its
 * conversation, and drops denied ones before publishing. Real-time CometChat message and group
 * events go into separate LiveData streams for the screen to merge. Report reasons load once at
 * construction and drive loaderStateFlow. Report, block, tag-then-delete, seen, accept/deny and
 * state-update actions each report back through their own LiveData. allConversations is shared
 * state: handleConversationList fills it and getRecentConversationsState then reads and changes
 * those same objects, so the two must run in that order.
 */
package conversation.list

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ChatModule
import app.chat.repository.RecentConvRepo
import app.chat.repository.ReportRepo2
import app.chat2.ConversationMuteManager
import app.chat3.DirectMessageStatus
import app.chat3.FriendRequestState
import app.dispatch.DebugLog
import app.dispatch.Result2 as Result
import app.dm.repository.DmRequestRepository
import app.dm.search.BlockUseCase
import app.dm.search.DeleteUseCase
import app.dm.search.ReportUseCase
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.ConversationsRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.helpers.CometChatHelper
import com.cometchat.pro.models.Action
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.Group
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.longwalksdm.data.dto.DMConversation
import com.miretra.android.longwalksdm.data.dto.RecentConvRequest
import com.miretra.android.longwalksdm.data.dto.RecentConvResponse
import com.miretra.android.longwalksdm.data.dto.ReportUserProfile
import com.miretra.android.longwalksdm.data.dto.ReportUserRequest
import com.miretra.android.longwalksdm.data.dto.ReportUserResponse
import com.miretra.android.longwalksdm.data.dto.SubCategory
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import com.miretra.android.longwalksdm.domain.model.ReportOption
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import report.state.ReportState
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import java.util.HashSet

/**
 * All collaborators come through the constructor except DmRequestRepository, which is pulled from
 * Koin the first time chatRepository is read.
 */
class RecentConversationViewModel(
    private val reportReasonsUseCase: ReportUseCase,
    private val reportRepo: ReportRepo2,
    private val deleteUseCase: DeleteUseCase,
    private val blockUseCase: BlockUseCase,
    private val recentConvRepo: RecentConvRepo,
    private val chatNotificationUsecase: ConversationMuteManager,
) : BaseViewModel() {

    private val conversationsData = MutableLiveData<List<DMConversation>>()
    val conversations: LiveData<List<DMConversation>> = conversationsData
    private val conversationUpdateData = MutableLiveData<DMConversation>()
    val conversationUpdate: LiveData<DMConversation> = conversationUpdateData
    private val deletedConversationData = MutableLiveData<DMConversation>()
    val deletedConversation: LiveData<DMConversation> = deletedConversationData
    private val messageReceiptData = MutableLiveData<MessageReceipt>()
    val messageReceipts: LiveData<MessageReceipt> = messageReceiptData
    private val groupMemberEventData = MutableLiveData<Pair<Action, Boolean>>()
    val groupMemberEvents: LiveData<Pair<Action, Boolean>> = groupMemberEventData
    private val conversationDeletedIdData = MutableLiveData<String>()
    val conversationDeletedId: LiveData<String> = conversationDeletedIdData
    private val relationshipSavedData = MutableLiveData<Pair<String, String>>()
    val relationshipSaved: LiveData<Pair<String, String>> = relationshipSavedData
    /**
     * Exposes the mute manager's own conversation LiveData directly, so whatever muteConversation
     * posts during accept or deny reaches observers of newDmRequest without passing through this
     * class.
     */
    private val newDmRequestData = chatNotificationUsecase.conversation
    val newDmRequest: LiveData<DMConversation> = newDmRequestData
    /**
     * The manager's MutableLiveData is handed out as mutable, so the screen, this class and the
     * manager all share one instance.
     */
    val dmStateData: MutableLiveData<Pair<String, Boolean>> = chatNotificationUsecase.muteState

    /**
     * Built in init and replaced by resetConversationsRequest. Each fetchNext on the same instance
     * returns the following page, so a reset is the only way back to the first page.
     */
    private lateinit var conversationsRequest: ConversationsRequest

    /**
     * Starts as Loading(true), so collectors see a loading state before the report reasons arrive.
     */
    private val loaderStateFlowData = MutableStateFlow<ReportState>(ReportState.Loading(true))
    val loaderStateFlow: StateFlow<ReportState> = loaderStateFlowData.asStateFlow()

    // The report reasons once loaded (the Success states of loaderStateFlow).
    val reportReasonsFlow: Flow<ReportReasonsResponse> =
        loaderStateFlow.mapNotNull { (it as? ReportState.Success)?.reportReasons }

    /**
     * The response holders are created on first access through their getter properties, so each
     * getter always returns the same instance.
     */
    private val reportUserResponseLazy = lazy {
        MutableLiveData<ReportUserResponse>()
    }

    /**
     * The latest page wrapped as DMConversation objects, written by handleConversationList and
     * read and mutated by getRecentConversationsState; it is never exposed.
     */
    private val allConversations = MutableLiveData<List<DMConversation>?>()

    private val recentConvResponseLazy = lazy {
        MutableLiveData<RecentConvResponse?>()
    }


    private val updateRequestLazy = lazy {
        MutableLiveData<Pair<UpdateDmStateResponse?, Boolean>>()
    }

    private val loadingData = MutableLiveData<Boolean>()

    val loading: LiveData<Boolean> = loadingData

    /**
     * Page size 10 with tags included, matching the settings resetConversationsRequest uses.
     * Report reasons are requested right away, so loaderStateFlow starts moving as soon as the
     * ViewModel exists.
     */
    init {
        conversationsRequest = ConversationsRequest.ConversationsRequestBuilder()
            .setLimit(10)
            .withTags(true)
            .build()

        getReportReasons()
    }

    /**
     * Collects the delete flow in viewModelScope. Only a Success result publishes userID on
     * conversationDeletedId; failures and loading states are only logged.
     */
    private fun deleteConversationInternal(userID: String) {
        deleteUseCase.delete(userID)
            .onEach {
                when (it) {
                    is Result.Failure -> Log.e(TAG, "deleteConversation: ", Throwable(it.message))
                    is Result.Loaded -> Log.d(TAG, "deleteConversation: loading state")
                    is Result.Success -> {
                        Log.d(TAG, "deleteConversation: ${it.data}")
                        conversationDeletedIdData.value = userID
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Reads a JSON array of user ids from preferences. A null parse result or any parse exception
     * yields an empty set, so callers never receive null and a bad value cannot stop the list from
     * loading.
     */
    private fun loadPendingDmRequests(): HashSet<String> {
        return try {
            val userDmRequestsSetType = object : TypeToken<HashSet<String>>() {}.type
            val data = ChatModule.appPreferences.getString("pref_pending_dm_request_list", "")
            Gson().fromJson(data, userDmRequestsSetType) ?: HashSet()
        } catch (e: Exception) {
            Log.e("pendingDmRequestsMap", "error while parsing user_dm_requests set: ", e)
            HashSet()
        }
    }

    private val recentConvResponseData: MutableLiveData<RecentConvResponse?>
        get() = recentConvResponseLazy.value

    private val _reportUserResponseData: MutableLiveData<ReportUserResponse>
        get() = reportUserResponseLazy.value

    /**
     * The repository's error lambda marks the loader as failed. A null response only ends the
     * loader and leaves conversationsData unchanged. Worked example: A and B are pending, only A
     * is in the pending set, and C is denied. A gets its unread count updated, B is marked read, C
     * is dropped, and [A, B] is published.
     */
    private fun getRecentConversationsState(request: RecentConvRequest) {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val response = recentConvRepo.getRecentConversations(request) {
                mutableLoading.value = false
                loadingData.value = true
                setLoaderStatusFail()
            }
            if (response != null) {
                recentConvResponseData.value = response
                val pendingSet = loadPendingDmRequests()
                // Apply the server-side DM request state to each conversation; pending requests
                // not yet seen keep an unread count, the others are marked read.
                allConversations.value?.forEach { dmConv ->
                    val id = dmConv.getEntityId()
                    // Each conversation scans every returned state, so if two states share a
                    // userId, the last one wins.
                    recentConvResponseData.value?.data?.userStates?.forEach { state ->
                        if (state?.userId == id) {
                            dmConv.state = state?.state
                            // Only the pending-request state touches the unread count; every other
                            // state is copied onto the conversation and nothing more.
                            if (dmConv.state == FriendRequestState.PENDING_REQUEST.state)
                                if (pendingSet.contains(id)) {
                                    dmConv.updateUnreadMsgCount()
                                } else {
                                    dmConv.setRead()
                                }
                        }
                    }
                }
                // Group conversations never receive a state from this request, so they stay in the
                // list with whatever state they already carry.
                val finalList =
                    allConversations.value?.filter { it.state != FriendRequestState.DENIED.state }
                // This runs after the suspending repository call returns, which can be after
                // searchConversations has already set isInitialLoad to false, so an empty filtered
                // result ends up setting it back to true.
                if (finalList?.isEmpty() == true) {
                    isInitialLoad = true
                }
                setLoaderStatusSuccess()
                conversationsData.value = finalList!!
            } else {
                setLoaderStatusSuccess()
            }
        }
    }

    val reportUserResponseData: LiveData<ReportUserResponse>
        get() = _reportUserResponseData

    val updateRequestResponseData: LiveData<Pair<UpdateDmStateResponse?, Boolean>>
        get() = updateRequestLazy.value

    /**
     * Thread safety is turned off, so the first access is expected on a single thread. Koin
     * resolves the repository once, and later reads reuse it.
     */
    private val chatRepositoryLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DmRequestRepository>(DmRequestRepository::class, null, null)
    }

    private val chatRepository: DmRequestRepository
        get() = chatRepositoryLazy.value

    /**
     * Uses the current user id from preferences at first access. Every read of
     * pendingDmRequestLiveData returns that same observed LiveData, even if the stored id changes
     * later.
     */
    private val pendingDmRequestLazy = lazy {
        chatRepository.observeRequestIds(ChatModule.appPreferences.getString("USER_ID", ""))
    }
    val pendingDmRequestLiveData: LiveData<HashSet<String>>
        get() = pendingDmRequestLazy.value

    /**
     * Set to false after each successful fetch, and back to true when the state-filtered list
     * comes out empty.
     */
    var isInitialLoad = true

    /**
     * Each Result is mirrored both into the base loader status and into loaderStateFlow. A Failure
     * with no message becomes the fallback text, so the Error state always has a message.
     */
    private fun getReportReasons() {
        reportReasonsUseCase.getReportReasons()
            .onEach {
                when (it) {
                    is Result.Failure -> {
                        setLoaderStatusFail()
                        loaderStateFlowData.value =
                            ReportState.Error(it.message ?: "Something went wrong")
                    }
                    is Result.Loaded -> {
                        setLoaderStatusLoading()
                        loaderStateFlowData.value = ReportState.Loading(true)
                    }
                    is Result.Success -> {
                        setLoaderStatusSuccess()
                        loaderStateFlowData.value = ReportState.Success(it.data)
                    }
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Message events are turned into a Conversation through CometChatHelper and posted for the
     * screen to merge. Only new text messages raise the unread count; edits and deletions post the
     * conversation without touching it.
     */
    fun addCometChatListeners() {
        CometChat.addMessageListener(TAG, object : CometChat.MessageListener() {
            override fun onTextMessageReceived(message: TextMessage) {
                val conversation =
                    DMConversation(CometChatHelper.getConversationFromMessage(message))
                conversation.updateUnreadMsgCount()
                conversationUpdateData.value = conversation
            }

            override fun onMessageEdited(message: BaseMessage) {
                conversationUpdateData.value =
                    DMConversation(
                        CometChatHelper.getConversationFromMessage(
                            message
                        )
                    )
            }

            override fun onMessageDeleted(message: BaseMessage) {
                deletedConversationData.value =
                    DMConversation(CometChatHelper.getConversationFromMessage(message))
            }

            override fun onMessagesDelivered(messageReceipt: MessageReceipt) {
                messageReceiptData.value = messageReceipt
            }

            override fun onMessagesRead(messageReceipt: MessageReceipt) {
                messageReceiptData.value = messageReceipt
            }
        })

        // The Boolean in each group event is true for any join, and for a kick or leave only when
        // the affected user is the logged-in user; it is false for other members' kicks or leaves,
        // for additions and for scope changes. For example, if another member leaves, the event
        // posts (action, false).
        CometChat.addGroupListener(TAG, object : CometChat.GroupListener() {
            override fun onGroupMemberJoined(
                action: Action,
                joinedUser: User,
                joinedGroup: Group
            ) {
                Log.e(TAG, "onGroupMemberJoined: ")
                groupMemberEventData.value = Pair(action, true)
            }

            override fun onGroupMemberKicked(
                action: Action,
                kickedUser: User,
                kickedBy: User,
                kickedFrom: Group
            ) {
                Log.e(TAG, "onGroupMemberKicked: $kickedUser")
                if (kickedUser.uid == CometChat.getLoggedInUser().uid) {
                    groupMemberEventData.value = Pair(action, true)
                } else {
                    groupMemberEventData.value = Pair(action, false)
                }
            }

            override fun onGroupMemberLeft(action: Action, leftUser: User, leftGroup: Group) {
                Log.e(TAG, "onGroupMemberLeft: ")
                if (leftUser.uid == CometChat.getLoggedInUser().uid) {
                    groupMemberEventData.value = Pair(action, true)
                } else {
                    groupMemberEventData.value = Pair(action, false)
                }
            }

            override fun onMemberAddedToGroup(
                action: Action,
                addedby: User,
                userAdded: User,
                addedTo: Group
            ) {
                Log.e(TAG, "onMemberAddedToGroup: ")
                groupMemberEventData.value = Pair(action, false)
            }

            override fun onGroupMemberScopeChanged(
                action: Action,
                updatedBy: User,
                updatedUser: User,
                scopeChangedTo: String,
                scopeChangedFrom: String,
                group: Group
            ) {
                groupMemberEventData.value = Pair(action, false)
            }
        })
    }

    /**
     * The non-eligible and blocked status tags are removed from the conversation's tags, the rest
     * are written back to CometChat as a user or group conversation, and only on success is the
     * conversation deleted. conversationDeletedId therefore emits only when both steps succeed; a
     * tagging error is logged and nothing else happens.
     */
    fun tagConversation(pair: Pair<String, DMConversation>) {
        val id = pair.first
        val dmConversation = pair.second
        val tags = dmConversation.getAllTags()
        tags.remove(DirectMessageStatus.NON_ELIGIBLE.state)
        tags.remove(DirectMessageStatus.BLOCKED.state)

        CometChat.tagConversation(
            id,
            if (dmConversation.isConversationWithUser())
                "user"
            else
                "group",
            tags,
            object : CometChat.CallbackListener<Conversation>() {
                override fun onSuccess(conversation: Conversation) {
                    deleteConversationInternal(pair.first)
                }

                override fun onError(e: CometChatException) {
                    DebugLog.logException(e)
                }
            }
        )
    }

    /**
     * A null list is ignored, and every entry must be non-null. Only user conversations have their
     * ids sent for request states, but group conversations stay in allConversations.
     */
    fun handleConversationList(list: List<Conversation?>?) {
        list?.let { conversationList ->
            allConversations.value = conversationList.map { DMConversation(it!!) }
            val dmStatusRequest = ArrayList<String>()
            allConversations.value?.forEach {dmConversation ->
                if (dmConversation?.isConversationWithUser()!!)
                    dmStatusRequest
                        .add(dmConversation.getEntityId())
            }
            val recentConvRequest = RecentConvRequest(dmStatusRequest)
            getRecentConversationsState(recentConvRequest)
        }
    }

    fun searchConversations(query: String) {
        setLoaderStatusLoading()
        // Filtering runs on the client over the single page this fetch returns, so a matching
        // conversation on a later page is not found until more pages are fetched. For example, the
        // query "an" matches the user "Dana" and the group "Plan", regardless of case.
        conversationsRequest.fetchNext(object : CometChat.CallbackListener<List<Conversation?>>() {
            override fun onSuccess(list: List<Conversation?>?) {
                if (query.isNotEmpty()) {
                    // Match the query against the user or group name, ignoring case.
                    val filteredList = list?.map { it!! }?.filter {
                        if (it.conversationType == "user") {
                            (it.conversationWith as User).name.uppercase().contains(
                                query.uppercase(),
                                false
                            )
                        } else {
                            (it.conversationWith as Group).name.uppercase().contains(
                                query.uppercase(),
                                false
                            )
                        }
                    }
                    // The state lookup runs only for a non-empty result with the accept/deny flag
                    // on. Otherwise the matches are published directly, with no request states and
                    // no denied filtering.
                    if (!filteredList.isNullOrEmpty() && ChatModule.appPreferences
                            .getBoolean("dm_accept_deny_flow_enabled", false)
                    ) {
                        handleConversationList(filteredList)
                    } else {
                        setLoaderStatusSuccess()
                        conversationsData.value =
                            filteredList?.map { DMConversation(it) } ?: emptyList()
                    }
                } else if (!list.isNullOrEmpty() && ChatModule.appPreferences
                        .getBoolean("dm_accept_deny_flow_enabled", false)
                ) {
                    handleConversationList(list)
                } else {
                    setLoaderStatusSuccess()
                    conversationsData.value =
                        list?.map { DMConversation(it!!) } ?: emptyList()
                }
                // Runs right after handleConversationList starts the state request, not after that
                // request finishes.
                isInitialLoad = false
            }

            // The fetch failure is only logged and reflected in the loader flags;
            // conversationsData keeps its previous value.
            override fun onError(e: CometChatException) {
                setLoaderStatusFail()
                loadingData.value = true
                e.message?.let { Log.e("onError: ", it) }
            }

        })
    }

    /**
     * Must be called before searchConversations whenever the list should restart from the first
     * page rather than continue paging.
     */
    fun resetConversationsRequest() {
        conversationsRequest = ConversationsRequest.ConversationsRequestBuilder()
            .withTags(true)
            .setLimit(10)
            .build()
    }

    /**
     * Marks a pending request as seen on the server. Errors go to dispatchOnError and no result is
     * published.
     */
    fun callSeenDmRequestApi(otherUserId: String) {
        viewModelScope.launch(coroutineExceptionHandler) {
            recentConvRepo.callSeenDmRequestApi(otherUserId) {
                dispatchOnError(it)
            }
        }
    }

    /**
     * On Success, (to, action) is posted so the screen can update that user's row. Failures are
     * only logged, and flow is passed through unchanged to the use case.
     */
    fun saveRelationships(to: String, action: String, flow: String = "") {
        blockUseCase.block(to, action, flow)
            .onEach {
                when (it) {
                    is Result.Failure -> Log.e(TAG, "blockUnSuccess: ", Throwable(it.message))
                    is Result.Loaded -> Log.d(TAG, "api loading: loading state")
                    is Result.Success -> {
                        Log.d(TAG, "blockSuccessful: ${it.data}")
                        relationshipSavedData.value = Pair(to, action)
                    }
                }
            }.launchIn(viewModelScope + coroutineExceptionHandler)
    }

    /**
     * The loader is started here but not stopped by this method. muteConversation gets a copy of
     * the tags, so changes it makes do not affect the caller's list.
     */
    fun acceptDmRequest(
        dmConversation: DMConversation,
        id: String,
        tags: MutableList<String>
    ) {
        setLoaderStatusLoading()
        chatNotificationUsecase.muteConversation(
            true,
            dmConversation,
            id,
            tags.toMutableList(),
        )
    }

    /**
     * Same as acceptDmRequest except that false is passed to muteConversation.
     */
    fun denyDmRequest(
        dmConversation: DMConversation,
        id: String,
        tags: MutableList<String>
    ) {
        setLoaderStatusLoading()
        chatNotificationUsecase.muteConversation(
            false,
            dmConversation,
            id,
            tags.toMutableList()
        )
    }

    /**
     * A missing sub-reason becomes a null SubCategory. The loader is set to success after the call
     * whether or not it failed, and a response is published only when the repository returns one.
     */
    fun reportUserProfile(
        reportReasonCode: ReportOption,
        subReasonCode: ReportOption?,
        reasonText: String,
        otherUserId: String
    ) {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val subReportData = subReasonCode?.let { SubCategory(it.id, it.text) }
            val reportUserRequest = ReportUserRequest(
                ReportUserProfile(
                    reportReasonCode.id,
                    reportReasonCode.text,
                    subReportData
                ),
                reasonText,
                otherUserId,
                "user_reporting",
                "dm"
            )
            val result = reportRepo.reportUserProfile(reportUserRequest) {
                mutableLoading.value = false
                dispatchOnError(it)
            }
            setLoaderStatusSuccess()
            result?.let { _reportUserResponseData.value = it }
        }
    }

    /**
     * Observers tell the outcomes apart by the Boolean: the error lambda posts (null, false) and a
     * returned response posts (response, true).
     */
    fun updateDmRequestState(request: UpdateDmStateRequest) {
        setLoaderStatusLoading()
        viewModelScope.launch(coroutineExceptionHandler) {
            val result = recentConvRepo.saveDmState(request) {
                mutableLoading.value = false
                setLoaderStatusFail()
                _updateRequestResponseData.value = Pair(null, false)
            }
            setLoaderStatusSuccess()
            result?.let { _updateRequestResponseData.value = Pair(it, true) }
        }
    }

    /**
     * The mutable view of the same lazy instance that updateRequestResponseData exposes read-only.
     */
    private val _updateRequestResponseData: MutableLiveData<Pair<UpdateDmStateResponse?, Boolean>>
        get() = updateRequestLazy.value

    /**
     * Lets the screen end the loader itself, for example after an accept or deny result arrives.
     */
    fun hideLoader() {
        setLoaderStatusSuccess()
    }

    /**
     * Lets the screen start the loader without starting a request.
     */
    fun showLoader() {
        setLoaderStatusLoading()
    }
}
