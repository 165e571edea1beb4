/*
 * Shows the declined direct-message requests in a dialog fragment and lets the user reopen a
 * request, accept it from the list, or open the requester's profile. The view model supplies the
 * list and update results as LiveData and user actions as a flow of code/payload pairs. Reopening
 * fetches the requester's recent custom messages from CometChat to fill a request sheet, whose
 * choice comes back over EventBus and goes through the same updateDmState path as list accepts.
 * The fields userId, requestState and source carry the chosen request from that call to the
 * observers reacting to its result. A successful update makes onStop post a sticky refresh event
 * for subscribers that register later.
 */
package com.miretra.android.longwalksdm.view.dm_users

import app.image.toJson2
import dm.requests.DeclinedRequestsAdapter
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.User
import com.google.android.material.snackbar.Snackbar
import com.miretra.android.longwalksdm.data.dto.ChatOpenedEventData
import com.miretra.android.longwalksdm.data.dto.DeclinedRequestsResponseData
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.view.UserChatHistoryFragment
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.DMConversationModel
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.base.LWBaseDialogFragment
import app.common.DmSheetLauncher
import app.common.DmSheetLauncher.DmSheetType
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.chat.ChatModule
import app.databinding2.ContentBaseBinding
import app.chat3.DirectMessageUtils
import app.chat3.FriendRequestState
import app.analytics.events.ChatType
import app.analytics.events.DMRequestEvent as DmRequestEvent
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.BR
import resources.R
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.image.NetworkUtils
import app.chat.viewmodel.DMRequestsViewModel

/**
 * Hosts the list UI; the base class supplies viewModel and binding, which most methods use
 * directly.
 */
internal class DeclinedRequestsFragment :
        LWBaseDialogFragment<DMRequestsViewModel, ContentBaseBinding>() {

    /**
     * Only passed to initBinding in onCreateView; every other member goes through the base class's
     * viewModel property.
     */
    val requestsViewModel: DMRequestsViewModel by viewModel()
    private val mRequestBottomSheetManager by inject<DmSheetLauncher>()

    /**
     * Created in setupRecyclerView; nullable, so calls before that are skipped.
     */
    private var adapter: DeclinedRequestsAdapter? = null
    private var snackBar: CustomSnackBar? = null
    /**
     * Set after a successful update or a received sticky refresh; onStop checks it, clears it and
     * posts the refresh.
     */
    private var refreshOnResume = false
    /**
     * userId and requestState hold the request most recently sent for update, reused by the
     * snackbar retry, the analytics event and the chat opened after an accept from the sheet.
     */
    private var userId = ""
    private var requestState = ""
    /**
     * Set to "dialog" or "list" by the update paths and cleared to "" once the chat is opened; it
     * stays uninitialized until the first update, so readers check isInitialized first.
     */
    lateinit var source: String
    /**
     * Lets the screen-opened analytics event fire only for the first list delivery.
     */
    private var trackOpenEvent = true

    override fun getScreenName(): Screen {
        return Screen.DECLINED_REQUEST_SCREEN
    }

    override fun init() {
        setupRecyclerView()
        setupToolbar()
        setupRetryListener()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding: ContentBaseBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_declined_requests,
                container,
                false
        )
        this.binding = binding
        // The binding must be assigned before init-time setup, which reads binding's views.
        initBinding(requestsViewModel, binding)
        binding.setListState(viewModel)
        return binding.root
    }

    /**
     * Being sticky, an event posted before register in onStart is delivered as soon as this
     * fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventMessage) {
        if (event.tag == TAG) {
            when (event.code) {
                // update the DM request state chosen in the request sheet
                1140 -> {
                    source = "dialog"
                    // The cast is unchecked: the data must be a Pair of user id and new state, or
                    // a ClassCastException is thrown.
                    val pair = event.data as Pair<String, String>
                    userId = pair.first
                    requestState = pair.second
                    Log.i("AAAA", "updateDmState($userId and $requestState)-UPDATE_DM_REQUEST_STATE")
                    // true resets the loader before sending; with source "dialog", an accepted
                    // state later opens the chat from the list observer.
                    updateDmState(userId, requestState, true)
                }
            }
        } else if (event.code == 1142) {
            // sticky refresh of the screen
            EventBus.getDefault().removeStickyEvent(event)
            // Marks the refresh so this fragment's own onStop passes it on to the next subscriber.
            refreshOnResume = true
            resetLoader()
            Log.i("AAAA", "getDeclinedRequestsList-EVENT_STICKY_REFRESH_SCREEN")
            viewModel.getDeclinedRequestsList()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events arrive only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // A successful update sets this flag, so leaving the screen posts a sticky refresh that
        // later subscribers still receive. It is posted after unregister, so this fragment does
        // not consume it itself.
        if (refreshOnResume) {
            refreshOnResume = false
            Log.i("AAAA", "postStickyEvent-onStop()")
            EventBus.getDefault()
                    .postSticky(EventMessage(null, 1142, FID))
        }
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setLoader(binding.container)
    }

    override fun setUpObservers() {
        // launchWhenStarted suspends collection while below started; collectLatest cancels
        // handling of an action still in progress when a newer one arrives, though CometChat
        // callbacks already issued still run.
        lifecycleScope.launchWhenStarted {
            viewModel.getActionFlow().collectLatest {
                when (it.first) {
                    // open the request sheet with the last message of the user
                    1 -> {
                        // Each branch checks the payload type before casting; a payload of another
                        // type is ignored.
                        if (it.second is DeclinedRequestsResponseData) {
                            val data = (it.second as DeclinedRequestsResponseData)
                            Log.i("AAAA", "getCustomMessage(" + data.toJson2() + ")-OPEN_DM_DIALOG_WITH_CURRENT_USER")
                            fetchLastMessage(data)
                        }
                    }
                    // accept the request from the list
                    2 -> {
                        if(it.second is String){
                            source="list"
                                userId = it.second as String
                            requestState = FriendRequestState.ACCEPTED.state
                            Log.i("AAAA", "updateDmState($userId and $requestState)-ACCEPT_DM_REQUEST")
                            // false skips the loader reset; with source "list" the list observer
                            // will not open a chat after the accept.
                            updateDmState(userId, requestState, updateRequestList = false)
                        }
                    }
                    // open the profile of the other user
                    3 -> {
                        if (it.second is DeclinedRequestsResponseData) {
                            (it.second as DeclinedRequestsResponseData).userId?.let {
                                Log.i("AAAA", "openOtherUserProfile($userId)-OPEN_OTHER_USER_PROFILE")
                                openOtherUserProfile(it)
                            }
                        }
                    }
                }
            }
        }

        viewModel.getDeclinedRequests().observe(viewLifecycleOwner) {
            it.data?.let {
                var size = 0
                // After an accept chosen in the sheet, the refreshed list triggers opening the
                // chat. Example: the sheet posts code 1140 with an ACCEPTED state, the update
                // succeeds, the list reloads, and this branch fetches the user and clears source
                // so later deliveries do not reopen it.
                if (::source.isInitialized && source == "dialog" && requestState == FriendRequestState.ACCEPTED.state) {
                    Log.i("AAAA", "getCometChatUser($userId)-declinedRequestsList.observe")
                    source = ""
                    fetchCometChatUser(userId)
                }
                // A non-empty list replaces the adapter contents; an empty one shows the empty
                // text and leaves size at 0.
                if (it.isNotEmpty()) {
                    size = it.size
                    showList()
                    adapter?.clear()
                    adapter?.addUsers(it)
                } else showNoData()
                // Example: a first delivery of 3 rows tracks count 3; later deliveries track
                // nothing because the flag is cleared regardless of size.
                if (trackOpenEvent) {
                    trackScreenOpened(size)
                }
                trackOpenEvent = false
            }
        }

        // The pair's second value is the success flag; the first value is not read here.
        viewModel.getUpdateRequestResponseData().observe(viewLifecycleOwner) {
            val pair = it
            // On success the list is reloaded, which feeds the list observer above.
            if (pair.second) {
                dmRequestUpdateEvent(requestState)
                refreshOnResume = true
                Log.i("AAAA", "getDeclinedRequestsList-updateRequestResponseData.observe")
                viewModel.getDeclinedRequestsList()
            } else {
                // On failure the row actions are restored and a snackbar offers a retry;
                // refreshAdapter true makes its action resend the update with the current userId
                // and requestState.
                adapter?.showRequestActions()
                val title = getString(R.string.something_went_wrong)
                val desc = getString(R.string.retry_caps)
                val cta =
                        Cta1(
                                label = desc
                        )
                val data = CustomSnackBarDto(
                        message = title,
                        cta = cta
                )
                showSnackBar(true, data)
            }
        }

        // Only a true value changes the views, hiding the empty text and showing the toolbar that
        // holds the retry control.
        viewModel.getLoading().observe(viewLifecycleOwner) {
            if(it){
                binding.emptyText.hide()
                binding.toolbar.root.show()
            }
        }
    }

    private fun setupToolbar() {
        binding.toolbarInclude.backgroundView.setSafeClickListener {
            activity?.onBackPressed()
        }
        binding.toolbarInclude.setVariable(BR.title, getString(R.string.declined_requests))
    }

    private fun setupRecyclerView() {
        // Starts empty and gets the view model; rows are filled by the list observer.
        adapter = DeclinedRequestsAdapter(arrayListOf(), viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    private fun dismissExistingSnackBar() {
        snackBar?.dismiss()
        snackBar = null
    }

    /**
     * When offline, nothing is sent and the snackbar is created with refreshAdapter false, so its
     * action only dismisses it.
     */
    private fun updateDmState(userId: String, state: String, updateRequestList: Boolean) {
        if (NetworkUtils.isNetworkConnected(requireContext())) {
            dismissExistingSnackBar()
            // Only the sheet and retry paths reset the loader; a list accept leaves the list as
            // shown.
            if(updateRequestList)
                resetLoader()
            viewModel.updateDmRequestState(
                    UpdateDmStateRequest(userId, state)
            )
        } else {
            val title = getString(R.string.internet_connection_unstable)
            val desc = getString(R.string.got_it)
            val cta =
                    Cta1(
                            label = desc
                    )
            val data = CustomSnackBarDto(
                    message = title,
                    cta = cta
            )
            showSnackBar(false, data)
        }
    }

    /**
     * At most one snackbar is kept, since any earlier one is dismissed first.
     */
    private fun showSnackBar(
            refreshAdapter: Boolean,
            data: CustomSnackBarDto
    ) {
        dismissExistingSnackBar()

        snackBar = CustomSnackBar.create(
                binding.layout,
                data,
                callback = object : CustomSnackBar.CustomSnackBarListener {
                    override fun onAction() {
                        snackBar?.dismiss()
                        // Reads userId and requestState at tap time, so a newer update would be
                        // the one retried.
                        if (refreshAdapter) {
                            updateDmState(userId, requestState, true)
                        }
                    }
                }
        ).setDuration(Snackbar.LENGTH_LONG)
        snackBar?.show()
    }

    private fun showNoData() {
        binding.emptyText.show()
        binding.recyclerView.hide()
    }

    private fun showList() {
        binding.emptyText.hide()
        binding.recyclerView.show()
    }

    private fun trackScreenOpened(numberOfDmsSent: Int) {
        val params = HashMap<String, Any>()
        // navigated_from is always the chat selection screen; count is the delivered list size, or
        // 0 when empty.
        params["navigated_from"] = Screen.CHAT_SELECTION_SCREEN.screenName
        params["count"] = numberOfDmsSent
        AnalyticsTracker
                .trackEvent(
                        AnalyticsEvent.DECLINED_REQUESTS_SCREEN_OPENED.title,
                        params
                )
    }

    private fun dmRequestUpdateEvent(requestState: String) {
        // Uses the userId field, so the event names the request last sent for update.
        val params = DmRequestEvent(
                navigatedFrom = getScreenName().screenName,
                type = "individual",
                uuid = userId,
                state = requestState
        )
        params.track()
    }

    /**
     * The loader is hidden on error here, and on success by openChatHistory before the
     * transaction.
     */
    private fun fetchCometChatUser(uid: String) {
        setLoader(binding.container)
        viewModel.showLoader()
        CometChat.getUser(
                uid,
                object : CometChat.CallbackListener<User>() {
                    override fun onError(e: CometChatException) {
                        DebugLog.logException(e)
                        viewModel.hideLoader()
                    }

                    override fun onSuccess(user: User) {
                        openChatHistory(user, requestState)
                    }
                }
        )
    }

    private fun fetchLastMessage(data: DeclinedRequestsResponseData) {
        // Asks for at most 10 earlier custom messages with the requester, without replies or
        // deleted messages.
        val messagesRequest = MessagesRequest.MessagesRequestBuilder()
                .setLimit(10)
        // The user id is force-unwrapped, so a row with a null id throws here.
        messagesRequest.setUID(data.userId!!)
                .hideReplies(true)
                .hideDeletedMessages(true)
                .setTypes(listOf("custom"))
                .setCategories(listOf("custom"))
                .build()
                .fetchPrevious(object : CometChat.CallbackListener<List<BaseMessage>>() {
                    override fun onSuccess(messages: List<BaseMessage>) {
                        val messageList = arrayListOf<BaseMessage>()
                        // Custom messages without custom data are dropped; every other message is
                        // kept.
                        messages.forEach { baseMessage ->
                            if (!(baseMessage is CustomMessage && baseMessage.customData == null)) {
                                messageList.add(baseMessage)
                            }
                        }
                        if (messageList.isNotEmpty()) {
                            // Example: 10 messages with 2 lacking data leave 8, and index 7 is
                            // marked read and shown; the cast relies on the request being limited
                            // to custom types.
                            val message = messageList[messageList.size - 1]
                            CometChat.markAsRead(message)
                            showRequestSheet(data, message as CustomMessage)
                        } else {
                            showRequestSheet(data, null)
                        }
                    }

                    // A failed fetch still opens the sheet, only without message text or time.
                    override fun onError(e: CometChatException) {
                        showRequestSheet(data, null)
                        Log.d(TAG, "onError: " + e.message)
                    }
                })
    }

    private fun openChatHistory(
            user: User,
            requestState: String
    ) {
        val chatOpenedEventData = ChatOpenedEventData(
                type = ChatType.INDIVIDUAL,
                navigatedFrom = getScreenName().screenName
        )
        val userChatHistoryFragment = UserChatHistoryFragment.newInstance(
                user,
                chatOpenedEventData,
                requestState
        )
        viewModel.hideLoader()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
                R.id.container,
                userChatHistoryFragment,
                UserChatHistoryFragment.getClassTag()
        )
        transaction.addToBackStack(userChatHistoryFragment.javaClass.simpleName)
        transaction.commit()
    }

    private fun openOtherUserProfile(userId: String) {
        val args = Bundle()
        args.putString(
                "OTHERUSERID",
                userId
        )
        args.putString("navigatedFrom", getScreenName().screenName)
        ChatModule.flowLauncher.openChatScreen(requireActivity(), args)
    }


    private fun showRequestSheet(
            data: DeclinedRequestsResponseData,
            message: CustomMessage?
    ) {
        // Text is read from the custom data's "text" key, trimmed, and empty when there is no
        // message or key.
        val lastMessageData = message?.getCustomData()
        val text = (lastMessageData?.getString("text") ?: "").trim()

        val lastMessageTime =
                if (message != null) DirectMessageUtils.formatMessageTime(message.sentAt * 1000) else ""
        // The sheet model always carries the DENIED state, as these are declined requests.
        val model = DMConversationModel(
                firstName = data.firstName,
                lastName = data.lastName,
                uuid = data.userId,
                imageUrl = data.profileImageURL,
                firstMessage = text,
                sentTime = lastMessageTime,
                state = FriendRequestState.DENIED.state
        )
        val bundle = Bundle().apply {
            putString(
                    "arg_dm_conversation_model",
                    model.toJson2()
            )
        }

        // When the "dm_request_intro" preference is unset it defaults to true, so the intro sheet
        // is shown instead of the accept/deny sheet.
        val type = if (ChatModule.appPreferences.getBoolean(
                        "dm_request_intro",
                        true
                )) {
            DmSheetType.SHOW_INTRO_SHEET
        } else
            DmSheetType.SHOW_ACCEPT_DENY_SHEET
        // TAG is the same tag onEventMessage matches for the state-update code.
        mRequestBottomSheetManager.showSheet(
                type,
                parentFragmentManager,
                bundle,
                TAG
        )
    }

    private fun setupRetryListener() {
        // Retry shows the loader, hides the toolbar and reloads the list; the loading observer
        // shows the toolbar again when loading starts.
        binding.toolbar.valueText.setOnClickListener {
            setLoader(binding.container)
            binding.toolbar.root.hide()
            Log.i("AAAA", "getDeclinedRequestsList()->ltError.txtRetry")
            viewModel.getDeclinedRequestsList()
        }
    }
}
