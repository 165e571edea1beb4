/*
 * Shows a searchable, paginated list of users for direct messages and opens a chat or a request
 * sheet for the user that is tapped. The view model pushes results through its state flow, which
 * init collects to switch between the list, the empty layout and the no-results text. The scroll
 * listener and the 600 ms search debounce call back into the view model for more data. Tapping a
 * user either opens chat history straight through CometChat or first reads the conversation state,
 * depending on a preference flag. EventBus messages tagged TAG start request-state updates or a
 * chain of report sheets that ends in the block sheet. The fields selectedUserId, requestState and
 * mDMUserModel carry the chosen user across these asynchronous callbacks.
 */
package com.miretra.android.longwalksdm.view.dm_users

import analytics.RelationToUser
import analytics.Screen
import analytics.SearchBarClickedEvent
import analytics.SearchTypingStartedEvent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatModule
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.core.MessagesRequest
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.User
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.miretra.android.longwalksdm.data.dto.ChatOpenedEventData
import com.miretra.android.longwalksdm.data.dto.RecentConvRequest
import com.miretra.android.longwalksdm.data.dto.RecentConvResponse
import com.miretra.android.longwalksdm.data.dto.RecentUserState
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateResponse
import com.miretra.android.longwalksdm.domain.model.DMUserModel
import com.miretra.android.longwalksdm.domain.model.ReportBottomSheetHeader
import com.miretra.android.longwalksdm.domain.model.ReportOption
import com.miretra.android.longwalksdm.domain.model.DMReportReasonsResponseKt
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse
import com.miretra.android.longwalksdm.view.DMReportReasonBottomDialog
import com.miretra.android.longwalksdm.view.DMReportUserSuccessBottomSheet
import com.miretra.android.longwalksdm.view.DmBlockBottomSheetDialog
import com.miretra.android.longwalksdm.view.DmReportBottomSheetDialog
import com.miretra.android.longwalksdm.view.UserChatHistoryFragment
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.DMConversationModel
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.base.LWBaseDialogFragment
import app.common.DmSheetLauncher
import app.common.hide as hideView
import app.common.setSafeClickListener
import app.common.show as showView
import app.databinding2.ListScreenBaseBinding
import app.chat3.DirectMessageStatus
import app.chat3.DirectMessageUtils
import app.chat3.FriendRequestState
import app.dispatch.DebugLog
import app.dispatch.EventMessage
import app.dispatch.Result2
import app.analytics.events.ChatType
import app.analytics.events.DMRequestEvent as DmRequestEvent
import app.events.ReportSubcategorySelectedEvent
import app.events.ReportUserClickedEvent
import app.events.ReportUserSubmittedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import resources.BR
import resources.R
import dm.requests.DMUsersAdapter
import dm.requests.DmUsersListViewModel
import dm.requests.UsersState
import app.image.NetworkUtils
import app.image.toJson2
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Lists the users available for direct messages, with search, pagination and report/block flows.
 */
class DMUsersListFragment : LWBaseDialogFragment<DmUsersListViewModel, ListScreenBaseBinding>(), SearchView.OnQueryTextListener{

    /**
     * binding is assigned here, before any other method of this class reads it. initBinding
     * receives injectedViewModel, and the layout variable is set from the base class's viewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dm_user_list_fragment, container, false)
        initBinding(injectedViewModel, binding)
        binding.setViewModel(viewModel)
        return binding.root
    }

    /**
     * The adapter is created before the state collection starts. updateUserList goes through
     * adapter?., so a Success that arrived with no adapter would be dropped without error.
     */
    override fun init() {
        viewModel.getCommonInfoData()
        setupAdapter()
        setupScrollListener()
        setupToolbar()

        // A search-bar click is tracked each time the box gains focus, not each time the user
        // types.
        binding.searchView.setOnQueryTextFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                trackScreenView()
            }
        }

        lifecycleScope.launch {
            lifecycleScope.launchWhenStarted {
                // Collection runs only while the fragment is at least started. collectLatest
                // cancels the handling of an older state when a newer one arrives.
                viewModel.state.collectLatest { state ->
                    when (state) {
                        is UsersState.Success -> {
                            // Non-empty results show the list. An empty result with an empty
                            // adapter and no query shows the empty layout. An empty result with a
                            // query shows the no-results text, but only when the result is not a
                            // page load. An empty browse page arriving while rows already exist
                            // matches no branch, so the current rows stay.
                            if (state.userList.isNotEmpty()) {
                                hideEmptyScreenGroup()
                                hideNoDataText()
                                showNonEmptyScreen()
                                // Deactivated users are removed before they reach the adapter, so
                                // a page can add fewer rows than the server sent.
                                val nonDeactivatedUsers = state.userList.filter { !it.metadata.isDeactivated }
                                updateUserList(nonDeactivatedUsers)
                            } else if (adapter?.itemCount == 0 && binding.searchView.query.isEmpty()){
                                showEmptyScreenGroup()
                                hideNonEmptyScreen()
                                hideNoDataText()
                            } else if(!isPaginationLoading && (binding.searchView.query.length > 0)){
                                showNoDataState()
                                // In search mode this hands an empty or filtered list to
                                // replaceUsers. For example, a query "zz" with no matches clears
                                // the rows that an earlier query left behind.
                                val nonDeactivatedUsers = state.userList.filter { !it.metadata.isDeactivated }
                                updateUserList(nonDeactivatedUsers)
                                hideEmptyScreenGroup()
                            }
                            // Clearing the flag after every Success lets the scroll listener
                            // request the next page again.
                            isPaginationLoading = false
                        }

                        is UsersState.Error -> {
                            Toast.makeText(requireContext(), state.message, Toast.LENGTH_LONG).show()
                            // Errors also clear the flag, so one failed page does not block later
                            // page requests.
                            isPaginationLoading = false
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the debounce timer stops a pending task from starting a search after the
        // fragment is destroyed.
        searchTimer?.cancel()
        searchTimer = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any snackbar this fragment showed is dismissed along with its view.
        dismissExistingSnackBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoader(binding.headerLayout)
        // From here on, query changes reach onQueryTextChange, which ignores them while the search
        // box lacks focus.
        binding.searchView.setOnQueryTextListener(this)
    }

    override fun setUpObservers() {
        lifecycleScope.launchWhenStarted {
            // Each event is a pair of an action code and a payload, and the payload's type is
            // checked before use.
            viewModel.events.collectLatest { (action, model) ->
                when(action)
                {
                    DmUsersListViewModel.EVENT_USER_SELECTED -> {
                        if(model is DMUserModel){
                            model.metadata?.userId?.let {
                                openOtherUserProfile(userId = it)
                            }
                        }
                    }
                    // The tapped user is stored in mDMUserModel and selectedUserId. The
                    // recent-conversation observer and the retry snackbar read them later.
                    DmUsersListViewModel.EVENT_USER_REMOVED -> {

                        if(model is DMUserModel){
                            mDMUserModel = model
                            selectedUserId = mDMUserModel.metadata.userId
                            // When "dm_accept_deny_flow_enabled" is false, which is also the
                            // default, the chat opens at once with an empty state. Otherwise the
                            // server is first asked for the conversation state.
                            if(!ChatModule.appPreferences.getBoolean("dm_accept_deny_flow_enabled", false)){
                                fetchConversation(mDMUserModel.uid, "")
                            } else {
                                fetchRecentConversation()
                            }
                        }
                    }
                    DmUsersListViewModel.EVENT_INVITE -> {
                        shareInviteText()
                    }
                }
            }
        }

        // pair.second is the success flag and pair.first is the response. Only the first user
        // state is read, because the request carries a single user id.
        viewModel.getRecentConvLiveData().observe(viewLifecycleOwner){ pair->
            if(pair.second){
                val responseData = (pair.first as RecentConvResponse).data
                val userState = responseData.userStates?.get(0)
                if(userState == null){
                    showErrorSnackBar("getConvState")
                } else {
                    // A denied or pending request leads to the last-message fetch and then the
                    // request sheet. Every other state opens chat history with that state passed
                    // on.
                    if(userState.state == FriendRequestState.DENIED.state || userState.state == FriendRequestState.PENDING_REQUEST.state){
                        fetchLastMessage(userState, mDMUserModel)
                    } else {
                        fetchConversation(userState.userId, userState.state)
                    }
                }
            } else {
                showErrorSnackBar("getConvState")
            }
        }

        viewModel.getUpdateRequestResponseData().observe(viewLifecycleOwner) { pair->
            if(pair.second){
                // The analytics event uses requestState as the 1140 event set it, which is the
                // state that was asked for. The server's selfToOther value then replaces it, and
                // only ACCEPTED opens the chat.
                dmRequestUpdateEvent(requestState)
                requestState = (pair.first as UpdateDmStateResponse).selfToOther
                if(requestState == FriendRequestState.ACCEPTED.state){
                    fetchConversation(selectedUserId, requestState)
                }
            } else {
                // The retry action resends selectedUserId and requestState, so these fields must
                // still describe the failed request.
                showErrorSnackBar("updateRequest")
            }
        }

        viewModel.getReportUserReasonsData().observe(viewLifecycleOwner) { responseData->
            ReportUserClickedEvent(
                navigatedFrom = this.getScreenName().screenName,
                relation = RelationToUser.FRIEND,
                by = ChatModule.appPreferences.getString(
                    "USER_ID",
                    ""
                ),
                of = selectedUserId,
                viaPopup = true
            ).track()

            // The reasons response feeds the first report sheet of top-level categories.
            showReportReasons(q = responseData)
        }

        viewModel.getReportUserResponseData().observe(viewLifecycleOwner){ responseData ->
            Handler().postDelayed({
                DMReportUserSuccessBottomSheet.newInstance(responseData.data) { success ->
                    success.dismiss()
                    showBlockThisUserBottomSheet("Report")
                }.show(childFragmentManager, DMReportUserSuccessBottomSheet::class.java.simpleName)
            }, 50)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.backgroundView.setSafeClickListener { activity?.onBackPressed() }
        // The toolbar title comes from a string resource through the binding variable BR.title,
        // and the back area calls the activity's back handling.
        binding.toolbar.setVariable(BR.title, getString(R.string.toolbarTitle))
    }

    /**
     * A chat session is loaded with navigated_from set to "RecentChats". A Loaded result turns the
     * view model's loader on and a Success turns it off, while other results leave it as it is.
     */
    private fun shareInviteText() {
        showLoader()
        val args = Bundle().apply {
            putString("navigated_from", "RecentChats")
        }
        lifecycleScope.launchWhenStarted {
            ChatModule.flowLauncher.loadChatSession(requireActivity(), args).collectLatest { response->
                when(response){
                    is Result2.Loaded<*>->{
                        viewModel.toggleLoader(true)
                    }
                    is Result2.Success<*>->{
                        viewModel.toggleLoader(false)
                    }
                    else-> {}

                }
            }
        }
    }

    private fun openOtherUserProfile(userId: String) {
        val args = Bundle().apply {
            // The user id is passed to the flow launcher under the key "OTHERUSERID".
            putString("OTHERUSERID", userId)
        }
        ChatModule.flowLauncher.openChatScreen(requireActivity(), args)
    }
    /**
     * group holds the list content, titleView its heading, emptyText the no-results message and
     * emptyLayout the screen shown when there are no users at all.
     */
    private fun hideNonEmptyScreen() {
        binding.group.hideView()
    }

    private fun showNonEmptyScreen() {
        binding.titleView.showView()
        binding.group.showView()
    }

    private fun showNoDataState() {
        binding.emptyText.showView()
        binding.titleView.hideView()
    }

    private fun hideNoDataText() {
        binding.emptyText.hideView()
    }

    private fun showEmptyScreenGroup() {
        binding.emptyLayout.showView()
    }

    private fun hideEmptyScreenGroup() {
        binding.emptyLayout.hideView()
    }

    /**
     * This is called from the Timer's background thread. lifecycleScope runs on the main
     * dispatcher, so showLoader touches views on the main thread, and only while the fragment is
     * started.
     */
    private fun searchUsers(query: String) {
        lifecycleScope.launchWhenStarted {
            showLoader()
            viewModel.searchUsers(query)
        }
    }

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // This runs on every scroll state change and returns early while a page request is in
            // flight.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                if (isPaginationLoading) return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // The last item is on screen when the visible count plus the first visible
                // position reaches the total. For example, 6 visible rows starting at position 4
                // of 10 gives 10 >= 10, which loads the next page.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    isPaginationLoading = true
                    // With an active query, the next page comes from the search using searchChar.
                    // Otherwise the plain list loads its next page, in both cases with true passed
                    // in.
                    if (isSearching && !searchChar.isNullOrEmpty()) {
                        searchChar?.let { viewModel.searchUsers(it,true) }
                    } else {
                        viewModel.fetchUserList(true)
                    }
                }
            }
        })
    }

    private fun fetchRecentConversation() {
        // Without a network nothing is fetched, and an indefinite snackbar tells the user instead.
        if(NetworkUtils.isNetworkConnected(requireContext())){
            val list = ArrayList<String>()
            // The request list always holds exactly one id, which is why the observer reads only
            // userStates[0].
            list.add(selectedUserId)
            showLoader()
            viewModel.loadRecentConversations(
                request = RecentConvRequest(list)
            )
        } else {
            showSnackBar(
                CustomSnackBarDto(
                    message = getString(R.string.internet_connection_unstable),
                    cta = Cta1(
                        label = getString(R.string.got_it)
                    )
                )
            )
        }
    }

    /**
     * The CometChat User for the id is fetched first. UserChatHistoryFragment is then added over
     * fragmentContainer in the activity and placed on the back stack, so back returns to this
     * list. userState is empty when the accept/deny flow is off.
     */
    private fun fetchConversation(userId: String, userState: String) {
        CometChat.getUser(userId, object : CometChat.CallbackListener<User>(){
            override fun onSuccess(user: User) {
                val launchedByModel = ChatOpenedEventData(
                    ChatType.INDIVIDUAL,
                    getScreenName().screenName
                )

                val userChatHistoryFragment = UserChatHistoryFragment.newInstance(user, launchedByModel,  userState)

                // The callback can arrive after the fragment is detached, and requireActivity
                // would throw in that case, so the transaction is skipped.
                if(activity != null){
                    val transaction1: FragmentTransaction = requireActivity().supportFragmentManager.run {
                        beginTransaction()
                    }
                    transaction1.add(R.id.fragmentContainer, userChatHistoryFragment, UserChatHistoryFragment.getClassTag())
                    transaction1.addToBackStack(userChatHistoryFragment.javaClass.simpleName)
                    transaction1.commit()
                }
            }
            // Errors are logged, and a short message is shown while the fragment is attached.
            override fun onError(e: CometChatException) {
                DebugLog.logException(e)
                context?.let { Toast.makeText(it, R.string.something_went_wrong, Toast.LENGTH_SHORT).show() }
            }

        })
    }

    // Loads the latest custom message with the user before opening the request sheet.
    private fun fetchLastMessage(userState: RecentUserState, dmUserModel: DMUserModel) {
        // This asks for up to 10 earlier messages with the user, of custom type and category,
        // leaving out replies and deleted messages. The uid is lowercased with the default locale.
        MessagesRequest.MessagesRequestBuilder().setLimit(10)
            .setUID(userState.userId.lowercase(Locale.getDefault()))
            .hideReplies(true)
            .hideDeletedMessages(true)
            .setTypes(listOf("custom"))
            .setCategories(listOf("custom"))
            .build()
            .fetchPrevious(object : CometChat.CallbackListener<List<BaseMessage>>() {
                override fun onSuccess(baseMessages: List<BaseMessage>) {
                    // Non-custom messages are kept, and custom messages are kept only when they
                    // carry custom data.
                    val messagesWithData = baseMessages.filter { !(it is CustomMessage && it.customData == null) }
                    if (messagesWithData.isNotEmpty()) {
                        // The last element left after filtering is treated as the latest message
                        // and marked as read.
                        val lastMessage = messagesWithData[messagesWithData.size - 1]
                        CometChat.markAsRead(lastMessage)
                        handleLastMessage(userState, dmUserModel, lastMessage as CustomMessage)
                    } else {
                        handleLastMessage(userState, dmUserModel, null)
                    }
                }

                override fun onError(e: CometChatException) {
                    // A failed fetch still opens the request sheet, just with an empty message and
                    // time.
                    handleLastMessage(userState, dmUserModel, null)
                    Log.d(TAG, "onError: " + e.message)
                }
            })
    }

    private fun handleLastMessage(userState : RecentUserState, dmUserModel: DMUserModel, customMessage: CustomMessage?)
    {
        // The preview text is the trimmed "text" field of the custom data, or empty when there is
        // no message or no such field.
        val lastMessage = customMessage?.customData?.getString("text")?.trim() ?: ""

        var time = ""

        if (customMessage!=null)
        {
            // sentAt is multiplied by 1000 before formatting, so a value of 5 becomes 5000.
            time = DirectMessageUtils.formatMessageTime(customMessage.sentAt * 1000)
        }

        val fullName = dmUserModel.name
        var firstName = fullName
        var lastName = ""
        // Only the first two words are kept. "Ana Maria Lopez" gives first name "Ana" and last
        // name "Maria", and a name with no space keeps the whole name as the first name with an
        // empty last name.
        if (firstName.contains(" ")) {
            firstName = firstName.split(" ")[0]
            lastName = fullName.split(" ")[1]
        }

        val dmConversationModel =  DMConversationModel(
            firstName,
            lastName,
            userState.userId,
            dmUserModel.profileImage,
            lastMessage,
            time,
            userState.state)

        val bundle = Bundle().apply {
            putString("arg_dm_conversation_model", dmConversationModel.toJson2())
        }

        // "dm_request_intro" defaults to true, which shows the intro sheet. Otherwise the
        // accept/deny sheet opens directly. TAG is passed as fid, and onEventMessage acts only on
        // messages tagged TAG.
        val sheetType = if (ChatModule.appPreferences.getBoolean("dm_request_intro", true)) {
            DmSheetLauncher.DmSheetType.SHOW_INTRO_SHEET
        } else {
            DmSheetLauncher.DmSheetType.SHOW_ACCEPT_DENY_SHEET
        }

        requestSheetManager.showSheet(
            state = sheetType,
            fragmentManager = parentFragmentManager,
            bundle = bundle,
            fid = TAG
        )
    }

    /**
     * This holds the pending debounce task, which each keystroke replaces.
     */
    private var searchTimer: Timer? = null
    /**
     * This lets onStop post its 1142 message only once per fragment instance.
     */
    private var shouldSendStopEvent = true
    /**
     * This is the last query actually sent to search, and it is null while the plain list is
     * shown.
     */
    var searchChar: String? = null
    var isSearching = false
    /**
     * Queries shorter than this never start a search.
     */
    private val minSearchLength = 2
    /**
     * The view model is created on first access, with no lazy synchronization.
     */
    private val injectedViewModel: DmUsersListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DmUsersListViewModel>()
    }
    private val requestSheetManager: DmSheetLauncher by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DmSheetLauncher>()
    }
    private var adapter: DMUsersAdapter? = null
    /**
     * This is true from the moment the scroll listener requests a page until the next Success or
     * Error arrives.
     */
    protected var isPaginationLoading = false
    private var snackBar: CustomSnackBar? = null
    private var selectedUserId = ""
    private var requestState= ""
    private var blockReason = ""
    /**
     * This is set in the user-tapped branch before the state request is sent, so the
     * recent-conversation observer finds it set.
     */
    lateinit var mDMUserModel: DMUserModel

    private fun trackScreenView() {
        SearchBarClickedEvent(
            false,
            false,
            this.getScreenName()
        ).track()
    }
    private fun updateUserList(list: List<DMUserModel>) {
        // Search results replace the adapter's rows, while browse pages are appended.
        if (isSearching) {
            adapter?.replaceUsers(list)
        } else {
            adapter?.addUsers(list)
        }
    }

    private fun setupAdapter() {
        // The adapter starts empty and receives the view model.
        adapter = DMUsersAdapter(ArrayList(), viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }


    /**
     * A retry on "getConvState" reruns fetchRecentConversation. Any other api value reruns
     * updateRequestState with the stored user and state. This snackbar sits on binding.container
     * and lasts LENGTH_LONG.
     */
    private fun showErrorSnackBar(api: String) {
        dismissExistingSnackBar()

        val customSnackBarDto = CustomSnackBarDto(
            message = getString(R.string.something_went_wrong),
            cta = Cta1(
                label = getString(R.string.retry_caps),
            )
        )
        snackBar = CustomSnackBar.create(
            binding.container,
            customSnackBarDto,
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onAction(){
                    snackBar?.dismiss()
                    if(api == "getConvState"){
                        fetchRecentConversation()
                    } else {
                        updateRequestState(selectedUserId, requestState)
                    }
                }
            }
        )
            .setDuration(BaseTransientBottomBar.LENGTH_LONG)
        snackBar?.show()
    }
    private fun updateRequestState(userId: String, requestState: String)
    {
        // Without a network no request is sent and only the indefinite snackbar is shown.
        if( NetworkUtils.isNetworkConnected(requireContext())){
            showLoader()
            viewModel.updateDmRequestState(
                UpdateDmStateRequest(
                    otherUserId = userId,
                    state = requestState,
                )
            )
        }
        else{
            val customSnackBarDto = CustomSnackBarDto(
                message = getString(R.string.internet_connection_unstable),
                cta = Cta1(
                    label = getString(R.string.got_it)
                )
            )
            showSnackBar(customSnackBarDto)
        }
    }

    private fun dmRequestUpdateEvent(requestState: String){
        DmRequestEvent(
            navigatedFrom = this.getScreenName().screenName,
            type = "individual",
            uuid = selectedUserId,
            state = requestState
        ).track()
    }

    /**
     * This snackbar attaches to the activity's contentRoot view and stays until its action is
     * tapped, which only dismisses it.
     */
    private fun showSnackBar(customSnackBarDto: CustomSnackBarDto) {
        dismissExistingSnackBar() // in case one is already showing
        val rootView = requireActivity().window.decorView.findViewById<View>(R.id.contentRoot) as ViewGroup
        snackBar = CustomSnackBar.create(
            rootView,
            customSnackBarDto,
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onAction() {
                    snackBar?.dismiss()
                }
            }).setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
        snackBar?.show()
    }

    private fun dismissExistingSnackBar() {
        snackBar?.dismiss()
        snackBar = null
    }

    private fun trackSearchTyping() {
        SearchTypingStartedEvent(
            navigatedFrom = this.getScreenName().screenName
        ).track()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Returning false while the box lacks focus ignores text that is set from code.
        if (!binding.searchView.hasFocus()) return false
        // Each change cancels the previous timer, so a search runs only 600 ms after the last
        // keystroke. The typing event, though, is tracked on every change.
        searchTimer?.cancel()
        searchTimer = null

        searchTimer = Timer()
        trackSearchTyping()
        searchTimer?.schedule(object : TimerTask() {
            override fun run() {
                // "ab" searches and stores searchChar "ab". Cutting it to "a" after a search,
                // clearing it, or a change that repeats searchChar resets to the plain list. A
                // single "a" typed before any search does nothing.
                if (!newText.isNullOrEmpty() && newText.length >= minSearchLength && newText != searchChar) {
                    searchChar = newText
                    searchUsers(newText)
                    isSearching = true
                } else if (((!newText.isNullOrEmpty()) && newText.length < minSearchLength && !searchChar.isNullOrEmpty())
                    || (newText?.isEmpty() == true) || newText == searchChar) {
                    viewModel.fetchUserList(false)
                    isSearching = false
                    searchChar = null
                    // The TimerTask runs off the main thread, so clearing the adapter is moved to
                    // Dispatchers.Main.
                    lifecycleScope.launch(Dispatchers.Main) {
                        adapter?.clear()
                    }
                }
            }
        }, 600)
        return true
    }

    private fun showBlockThisUserBottomSheet(reason: String) {
        // TAG is recorded as the last flow before the block sheet opens with the BLOCKED state and
        // the given reason.
        DmBlockBottomSheetDialog.updateLastFlow(TAG)
        blockReason = reason
        val bottomSheet = DmBlockBottomSheetDialog.newInstance(
            DirectMessageStatus.BLOCKED.state, reason
        )
        bottomSheet.show(childFragmentManager, DmBlockBottomSheetDialog.getTag())
    }


    /**
     * As a sticky subscriber, the fragment receives a matching event that was posted before
     * registration as soon as onStart registers it. Delivery happens on the main thread.
     */
    @Subscribe(
        sticky = true,
        threadMode = ThreadMode.MAIN
    )
    fun onEventMessage(event: EventMessage){
        // Code 1140 carries a Pair of user id and requested state and triggers the state update.
        // Code 1141 carries a user id and starts the report flow. Messages with other tags or
        // codes are ignored.
        if(event.tag == TAG && event.code == 1140) {
            val data = event.data as Pair<*, *>
            selectedUserId = data.first as String
            requestState = data.second as String
            updateRequestState(selectedUserId, requestState)
        } else if (event.tag == TAG && event.code == 1141) {
            selectedUserId = event.data as String
            ReportUserClickedEvent(
                navigatedFrom = getScreenName().screenName,
                relation = RelationToUser.FRIEND,
                by = ChatModule.appPreferences.getString(
                    "USER_ID",
                    ""
                ),
                of = selectedUserId,
                viaPopup = true
            ).track()
            showLoader()
            viewModel.fetchReportUserReasons()
        }
    }

    /**
     * Picking a top-level category passes that option, its subcategories and the shared header on
     * to handleReportAction.
     */
    private fun showReportReasons(q: ReportReasonsResponse) {
        val dialog = DmReportBottomSheetDialog.newInstance(
            q.data.header.title,
            q.data.header.subTitle,
            q.data.category
        ) { report, item ->
            handleReportAction(item, item.subCategories, q.data.header)
            report.dismiss()
        }
        dialog.show(childFragmentManager, DmReportBottomSheetDialog.tag)
    }

    private fun handleReportAction(
        q: ReportOption,
        responseList1: List<ReportOption>?,
        r: ReportBottomSheetHeader
    ) {
        // REPORT_USER_INPUT opens the free-text dialog. SUBCATEGORY first opens a second sheet and
        // then the free-text dialog with the chosen subcategory. BLOCK goes straight to the block
        // sheet, and other actions do nothing.
        when (q.action) {
            DMReportReasonsResponseKt.REPORT_USER_INPUT -> {
                showReportReasonDialog(q, r)
            }

            DMReportReasonsResponseKt.SUBCATEGORY -> {
                // This branch requires the option to have a header and a subcategory list, because
                // the !! operators throw if either is null.
                val dialog = DmReportBottomSheetDialog.newInstance(
                    q.header!!.title,
                    q.header!!.subTitle,
                    responseList1!!
                ) { report, item ->
                    ReportSubcategorySelectedEvent(
                        relation = RelationToUser.FRIEND,
                        by = ChatModule.appPreferences.getString(
                            "USER_ID",
                            ""
                        ),
                        of = selectedUserId,
                        navigatedFrom = getScreenName().screenName,
                        category = q.text,
                        subCategory = item.text,
                        viaPopup = true
                    ).track()
                    showReportReasonDialog(q, r, item)
                    report.dismiss()
                }
                dialog.show(childFragmentManager, DMReportReasonBottomDialog.getTag())

            }

            DMReportReasonsResponseKt.BLOCK -> showBlockThisUserBottomSheet("Report")
        }
    }

    /**
     * The reason can be empty and is still submitted. textEntered records whether anything was
     * typed, and subCategory is empty when no subcategory was picked. The result returns through
     * the report-response observer.
     */
    private fun showReportReasonDialog(q: ReportOption, r: ReportBottomSheetHeader, item: ReportOption? = null) {
        val dialog = DMReportReasonBottomDialog.newInstance(
            r.title,
            getString(R.string.plz_explain_reason),
            true
        ) { dialog, reason ->
            dialog.dismiss()
            showLoader()

            ReportUserSubmittedEvent(
                relation = RelationToUser.FRIEND,
                by = ChatModule.appPreferences.getString(
                    "USER_ID",
                    ""
                ),
                of = selectedUserId,
                navigatedFrom = getScreenName().screenName,
                category = q.text,
                subCategory = item?.text ?.let {
                    it
                } ?: "",
                textEntered = reason.isNotEmpty(),
                viaPopup = true
            ).track()
            viewModel.reportUserProfile(q, item, reason, selectedUserId)
        }

        dialog.show(childFragmentManager, DMReportReasonBottomDialog.getTag())
    }


    override fun onPause() {
        super.onPause()
    }

    override fun getScreenName(): Screen {
        return Screen.CHAT_USER_LIST_SCREEN
    }


    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means EventBus messages arrive only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }


    override fun onStop(){
        super.onStop()
        // An EventMessage built from null, 1142 and FID is posted on the first stop only, because
        // the flag is never set back to true.
        if(shouldSendStopEvent){
            shouldSendStopEvent = false
            EventBus.getDefault().post(EventMessage(
                null,
                1142,
                FID
            ))
        }
        EventBus.getDefault().unregister(this)
    }
}
