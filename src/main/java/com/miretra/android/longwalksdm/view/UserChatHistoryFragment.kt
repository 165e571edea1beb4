/*
 * Shows the message history of a one-to-one chat and lets the user send, mute, report, block and
 * answer message requests. init reads the chat user, request state and event data from the
 * fragment arguments, then loads messages through the view model. Message pages and live chat
 * events then reach a lazily created ChatMessageAdapter through LiveData observers, while other
 * observers and flows switch the input area between the compose box and the state texts. Lifecycle
 * callbacks pair up: EventBus is registered in onStart and unregistered in onStop, and the message
 * listener is added in onResume and removed in onPause. The top-level drawer listener, collectors
 * and report helper act on the fragment only through the internal wrappers at the end of the
 * class.
 */
package com.miretra.android.longwalksdm.view

import app.image.toJson2
import app.chat4.ChatMessageAdapter
import app.notifications.events.DmCommunityGuidelinesActionEvent
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.cometchat.pro.models.BaseMessage
import com.cometchat.pro.models.Conversation
import com.cometchat.pro.models.CustomMessage
import com.cometchat.pro.models.MessageReceipt
import com.cometchat.pro.models.TextMessage
import com.cometchat.pro.models.User
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.miretra.android.longwalksdm.data.dto.ChatOpenedEventData
import com.miretra.android.longwalksdm.data.dto.DMConversation
import com.miretra.android.longwalksdm.data.dto.LongPressEventData
import com.miretra.android.longwalksdm.data.dto.RecentConvRequest
import com.miretra.android.longwalksdm.data.dto.ReportUserResponse
import com.miretra.android.longwalksdm.data.dto.UpdateDmStateRequest
import com.miretra.android.longwalksdm.domain.model.ReportBottomSheetHeader
import com.miretra.android.longwalksdm.domain.model.ReportOption
import com.miretra.android.longwalksdm.domain.model.DMReportReasonsResponseKt
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse
import com.miretra.android.longwalksdm.domain.model.toLWChatUserModel
import com.miretra.android.longwalksdm.view.dm_conversations_list.DMListDialog
import com.miretra.android.longwalksdm.view.dm_conversations_list.DMListDialogItemClickListener
import com.miretra.android.lwcommonui.dialogs.DMViolationBottomSheetDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.model.UserImageModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.CustomSnackBar
import com.miretra.android.base.LWBaseFragment
import app.dispatch.EventMessage as ChatEvent
import app.dispatch.DebugLog as Logger
import app.chat.ChatModule
import app.databinding2.ProfileBaseBinding
import events.DirectMessageUtilsEvent
import app.analytics.events.DMRequestEvent as DmRequestUpdateEvent
import app.events.ReportSubcategorySelectedEvent as ReportReasonSelectedEvent
import app.events.ReportUserSubmittedEvent as ReportUserEvent
import app.common.hide
import app.common.hideKeyboard
import app.common.openWebPage
import app.common.setSafeClickListener
import app.common.show
import kotlinx.coroutines.launch
import app.chat.viewholder.ItemLongPressClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import res.R
import directmessage.DmCommonViewModel
import app.chat3.DirectMessageStatus as DmEligibilityState
import app.chat3.FriendRequestState as DmRequestState
import app.chat3.DirectMessageUtils as DmUtils
import analytics.RelationToUser as ChatSource
import analytics.NativePopupActionClickedEvent as DialogActionEvent
import analytics.NativePopupShownEvent as DialogShownEvent
import analytics.Screen as ScreenName
import app.image.NetworkUtils
import java.lang.ref.WeakReference
import app.analytics.events.CTPopupShownEvent as PopupShownEvent
import app.analytics.events.CTThreeDotMenuActionClickedEvent as ThreeDotMenuActionClickedEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier
import report.state.ReportState
import dm.requests.RequestState
import app.chat.viewmodel.UserChatHistoryViewModel

/**
 * Maps the label of the tapped drawer item to an action on the fragment, then tracks two analytics
 * events with that label. Labels are matched as exact, case-sensitive strings. For any other label
 * popUpName stays "" and both events are still tracked with an empty label.
 */
internal class BottomDrawerListener(private val fragment: UserChatHistoryFragment, private val userId: String) :
        DMListDialog.Listener {
    override fun onItemSelected(position: Int, item: String) {
        var popUpName = ""
        when (item) {
            "Block" -> {
                popUpName = item
                // The sheet's last flow is set to the fragment's TAG before the sheet is built.
                // onEventMessage acts on code 1125 only when event.tag equals TAG, so this value
                // decides whether a tagged event is accepted by this screen.
                DmBlockBottomSheetDialog.Factory.updateLastFlow(fragment.lastFlow)
                DmBlockBottomSheetDialog.Factory.newInstance(userId)
                        .show(fragment.childFragmentManager, DmBlockBottomSheetDialog.getTag())
            }

            "Unblock" -> {
                popUpName = item
                // The loader is shown before the relationship call so the screen shows progress
                // while the request runs.
                fragment.showLoading()
                fragment.viewModel.performRelationshipAction("unblocked")
            }

            "Unmute Notification" -> {
                popUpName = item
                // Unmuting goes through reloadAfterUnblock, which shows the loader and calls
                // unmuteConversation.
                fragment.unmuteNotification()
            }

            "Mute Notification" -> {
                popUpName = item
                // refreshChat forwards to remuteConversation.
                fragment.refreshChat()
            }

            "Report" -> {
                popUpName = item
                // The reasons are requested first and then reportChat starts a collector, so a
                // later ReportState.Success opens the reasons dialog.
                fragment.viewModel.fetchReportReasons()
                reportChat(fragment)
            }
        }
        // Both events are tracked for every selection. They are sent right after the action
        // starts, not after it completes.
        PopupShownEvent(type = popUpName, interventionType = "bottom drawer", source = "DM").track()
        ThreeDotMenuActionClickedEvent(
                navigatedFrom = fragment.getScreenName().screenName,
                ctaLabel = popUpName,
                type = "individual",
                userId = fragment.otherUserId,
                source = "DM"
        ).track()
    }
}

/**
 * A function object that resolves UserChatHistoryViewModel through Koin's getViewModel for the
 * given store owner, qualifier and parameter supplier. Each invoke call asks Koin again. The
 * declared return type narrows the ViewModel of the function type to the concrete class.
 */
internal class ViewModelFactoryProvider(
        private val owner: ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): UserChatHistoryViewModel = owner.getViewModel(qualifier, null, UserChatHistoryViewModel::class, parameters)
}

/**
 * Suspends for as long as the reply-state flow is collected, so it must run inside a coroutine
 * whose scope decides when it stops. On Success the snack bar appears only when the state text
 * contains "Block" or "Follow". The check is case-sensitive, so "Blocked" matches but "unblocked"
 * does not. reloadConversation runs for every Success. Error and any other state are ignored.
 */
private suspend fun collectChatState(fragment: UserChatHistoryFragment){
    fragment.viewModel.getReplyStateFlow().collect { response ->
        when (response) {
            is RequestState.Success -> {
                val userName = fragment.viewModel.userData.value?.name
                if (response.state.orEmpty().contains("Block") || response.state.orEmpty().contains("Follow")) {
                    val message = "$userName unblocked successfully"
                    val cta1 = Cta1(label = fragment.getString(R.string.got_it))
                    fragment.showCustomSnackBar(CustomSnackBarDto(message,cta=cta1))
                }
                fragment.reloadConversation()
            }
            is RequestState.Error -> {}
            is RequestState.Loading -> {
                // Only the loader is shown here. Nothing in this collector hides it again.
                fragment.showLoading()
            }

            else -> {}
        }
    }
}

/**
 * Builds the reasons dialog from the response, which may be null. On submit the listener only
 * shows a thank-you snack bar; it does not pass the submitted reason or the extra text anywhere
 * else.
 */
private fun showReportReasons(fragment: UserChatHistoryFragment,reportReasonsResponse: ReportReasonsResponse?) {
    val dialog = ReportReasonsDialogFragment.Factory.newInstance(reportReasonsResponse)
    dialog.setListener(object : ReportReasonsDialogListener {
        override fun onReasonSubmitted(reason: String,otherReason: String) {
            fragment.showSnackBar(header = "Thank you for reporting this issue. We will take necessary action. Your identity will remain hidden.")
        }
    })
    dialog.show(fragment.childFragmentManager, ReportReasonsDialogFragment.tag)
}

/**
 * Each call launches its own coroutine in the fragment's lifecycleScope. repeatOnLifecycle
 * restarts the collector every time the fragment reaches STARTED and cancels it when the fragment
 * drops below STARTED. Only a Success with non-null reportReasons opens a dialog.
 */
private fun reportChat(fragment: UserChatHistoryFragment) {
    fragment.lifecycleScope.launch {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.reportStateData.collect { response ->
                when (response) {
                    is ReportState.Success -> {
                        // Handle success
                        response.reportReasons?.let { showReportReasons(fragment,it) }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Generic over the base fragment's view model and binding types. The base class supplies binding,
 * viewModel, showLoader, setLoader, finish and TAG, which are used throughout.
 */
class UserChatHistoryFragment : LWBaseFragment<UserChatHistoryViewModel, ProfileBaseBinding>() {
    /**
     * The Koin-provided view model, read through .value. Much of the class calls viewModel2.value,
     * while other calls go through the base class's viewModel property.
     */
    private val viewModel2: Lazy<UserChatHistoryViewModel> = viewModel()
    /**
     * Obtained in onCreateView from ViewModelProvider(requireActivity()), so it is scoped to the
     * hosting activity rather than to this fragment. It is null until then, which is why every
     * call uses ?.
     */
    private var dmCommonViewModel: DmCommonViewModel? = null
    /**
     * The last error passed to showErrorState. The tvRetry click reads it to pick which request to
     * repeat.
     */
    private var errorType: UserChatHistoryViewModel.Companion.ErrorType? = null
    /**
     * Set true by every chat event. On onStop it makes the fragment ask the activity-scoped view
     * model for the updated conversation.
     */
    private var hasPendingUpdate = false
    /**
     * Whether the last report carried non-empty feedback text. It is sent with ReportUserEvent.
     */
    private var feedbackSubmitted: Boolean = false
    /**
     * The one snack bar reference the class keeps. Each show method overwrites it, and
     * onDestroyView dismisses whatever it holds.
     */
    private var activeSnackBar: CustomSnackBar? = null
    /**
     * Blocks the scroll listener from asking for another page until messagesObserver receives the
     * result and clears the flag.
     */
    private var isLoadingMore = false

    /**
     * Empty until the three-dot menu or updateDmRequestState2 copies the id from the user's
     * metadata. The report and analytics calls use whatever value it holds at that moment.
     */
    internal var otherUserId: String = ""
    @Suppress("DEPRECATION")
    private val reportResponseObserver = Observer<ReportUserResponse> { response ->
        Handler().postDelayed({
            val successSheet = DMReportUserSuccessBottomSheet.newInstance(response.data) { dialog ->
                dialog.dismiss()
                showBlockThisUserBottomSheet("Report")
            }

            successSheet.show(childFragmentManager, DMReportUserSuccessBottomSheet::class.java.simpleName)
        }, 50)
        fetchConversation()
    }

    /**
     * The last accept or decline choice. The updateRequestResponseData observer uses it for
     * analytics, and loadRecentConversation uses it to resend the same state on retry.
     */
    private var dmState: DmRequestState? = null
    /**
     * Text shown in the info note when ivInfo is tapped. Each state branch that sets it shows
     * ivInfo only when the text is non-empty.
     */
    private var infoText: String? = ""
    override fun getScreenName(): ScreenName {
        return ScreenName.CHAT_SCREEN
    }

    /**
     * Only beforeTextChanged does anything. It calls trackTypingStarted on every edit, deletions
     * included, not just on the first character.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            viewModel.trackTypingStarted()

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

        }

        override fun afterTextChanged(editable: Editable) {


        }
    }

    /**
     * Set when an empty page arrives. After that the scroll listener stops asking for older
     * messages.
     */
    private var isEndReached = false

    /**
     * The pair is (state text, flag), and the flag is always forwarded to setConversationMuted.
     * The UI reacts only when the text is non-empty and the flag is false. For example,
     * (MUTED.state, false) hides the keyboard, shows the "muted" snack bar and refetches the
     * conversation. Any other non-empty text with false shows the "unmuted" snack bar instead. Any
     * pair with true only updates the view model.
     */
    private val muteStateObserver = Observer<Pair<String, Boolean>> { p ->
        viewModel.setConversationMuted(p.second)
        if (p.first.isNotEmpty() && !p.second) {
            binding.etTypeMsg.hideKeyboard(requireContext())
            if (p.first == DmEligibilityState.MUTED.state) {
                showMuteToggleSnackBar(true)
            } else {
                showMuteToggleSnackBar(false)
            }
            fetchConversation()
        }
    }
    private val eligibilityObserver = Observer<DmEligibilityState?> { neutralCountState ->
        when (neutralCountState) {
            DmEligibilityState.ELIGIBLE -> {
                // ELIGIBLE and DM_REQUESTED do not set the UI directly. They defer to
                // updateRequestUi with the stored request state, which may in turn post a new
                // status.
                updateRequestUi(viewModel.requestState, neutralCountState)
            }

            DmEligibilityState.NON_ELIGIBLE -> {
                // The info text depends on isDeletedUser. That flag is only computed in
                // setUpObservers, so it reads false if this branch runs first.
                infoText = if (!isDeletedUser)
                    (viewModel.disabledChatData.value)?.unfollow?.dialogText else
                    (viewModel.disabledChatData.value)?.deletedUser?.dialogText
                binding.grpNotEligible.hide()
                if (infoText.isNullOrEmpty().not())
                    binding.ivInfo.show()
                binding.tvDescription.gravity = Gravity.NO_GRAVITY
                binding.tvDescription.text = getString(R.string.dm_not_eligible)
            }

            DmEligibilityState.DM_DISABLED -> {
                infoText = (viewModel.disabledChatData.value)?.dmToggleOff?.dialogText
                binding.grpNotEligible.hide()
                if (infoText.isNullOrEmpty().not())
                    binding.ivInfo.show()
                binding.tvDescription.gravity = Gravity.NO_GRAVITY
                binding.tvDescription.text =
                    getString(R.string.dm_not_available)
            }

            DmEligibilityState.DM_REQUESTED -> {
                updateRequestUi(viewModel.requestState, neutralCountState)
            }

            DmEligibilityState.BOT -> {
                binding.grpNotEligible.hide()
                // The bot text is centred at the bottom, and this branch does not touch ivInfo or
                // infoText.
                binding.tvDescription.gravity = Gravity.CENTER or Gravity.BOTTOM
                binding.tvDescription.text =
                    getString(R.string.dm_bot_user)
            }

            DmEligibilityState.BLOCKED -> {
                // A blocked chat replaces the description with a prompt whose unblock word can be
                // tapped.
                showUnblockPrompt()
            }

            else -> {}
        }
    }
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The result code is ignored. Notification status is checked
     * again, and the chat launcher is registered only if notifications are now enabled.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                registerChatLauncher()
            }
        }

    /**
     * Does its work only when the arguments hold the serialized user; otherwise only the banner
     * close click is bound. loadDisabledChatModel runs first so the disabled-chat texts exist for
     * the eligibility observer. The request state is set before initialize. The avatar is bound
     * only if userData already holds a value right after initialize.
     */
    override fun init() {
        viewModel2.value.loadDisabledChatModel()
        if (requireArguments().containsKey("comet_chat_user_obj")) {
            viewModel.setRequestState(
                requireArguments().getString("arg_conversation_request_state", ""))
            viewModel2.value.initialize(
                requireArguments().getString("comet_chat_user_obj", ""), eventData
            )
            viewModel2.value.userData.value?.let { users ->
                val userName = DmUtils.splitUsername(users.name)
                binding.userDp.bindUser(
                    userImageModel =
                    UserImageModel(
                        firstName = userName.first,
                        lastName = userName.second,
                        imageUrl = users.avatar,
                    ),
                )
            }

            // When offline, a snack bar is shown and no fetch or loader starts. The only later
            // fetch paths are the retry buttons, socket events and onResume after a pause.
            if (NetworkUtils.isNetworkConnected(requireContext()).not()) {
                showSnackBar(
                    CustomSnackBarDto(
                        message = getString(R.string.internet_connection_unstable),
                        cta = Cta1(
                            label = getString(R.string.got_it)
                        )
                    )
                )
            } else {
                showLoader()
                viewModel2.value.fetchMessages()
            }
            // Observed with viewLifecycleOwner, so the observer is removed together with the view.
            viewModel2.value.reportUserResponseData.observe(viewLifecycleOwner, reportResponseObserver)

        }

        // A manual close of the banner is tracked as MANUAL_DISMISS. Automatic hiding passes true
        // instead.
        binding.ivCloseCg.setSafeClickListener {
            hideGuidelineBanner(false)
        }
    }

    /**
     * Inflates the layout and fetches the activity-scoped DmCommonViewModel before binding.
     * Setting lifecycleOwner lets LiveData expressions in the layout update with this fragment's
     * lifecycle.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_chat_history, container, false)
        dmCommonViewModel = ViewModelProvider(requireActivity())[DmCommonViewModel::class.java]
        initBinding(viewModel2.value, binding)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel2.value
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so requireContext and the preferences are available. It can
        // open the notification dialog before any view exists.
        checkNotificationSetup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the result launcher registered at field initialization once the fragment is
        // destroyed.
        notificationPermissionLauncher.unregister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops an indefinite snack bar from staying on the activity window after this view is
        // gone. The reference itself is not cleared.
        activeSnackBar?.dismiss()
    }

    /**
     * sticky = true makes EventBus deliver the most recent sticky ChatEvent as soon as onStart
     * registers, so a connection state posted earlier still reaches this screen. Code 4001
     * dismisses the snack bar and fetches new messages only while resumed. Code 4002 shows the
     * connection snack bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMessage(event: ChatEvent) {
        if (event.code == 4001) {
            Logger.logDebug(TAG, "<<<<<<<< comet chat socket connected")
            dismissSnackBar()
            if (isResumed) viewModel2.value.fetchNewMessages()
        } else if (event.code == 4002) {
            showSnackBar(
                CustomSnackBarDto(
                    message = getString(R.string.internet_connection_unstable),
                    cta = Cta1(
                        label = getString(R.string.got_it)
                    )
                )
            )
        }
        // Only events tagged with this fragment's TAG trigger the relationship call. event.data is
        // cast to String, so a payload of another type throws ClassCastException.
        if (event.tag == TAG && event.code == 1125) {
            showLoader()
            viewModel2.value.performRelationshipAction(
                "blocked", event.data as String
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // The message listener is removed while paused. wasPaused makes onResume fetch whatever
        // arrived in the meantime.
        viewModel2.value.removeMessageListener()
        wasPaused = true
    }

    override fun onResume() {
        super.onResume()
        viewModel2.value.addMessageListener()

        // The current conversation is cleared on every resume. addMessageListener is then called
        // before and after this line.
        viewModel2.value.setCurrentConversation(null)
        viewModel2.value.addMessageListener()
        // New messages are fetched only after a real pause. The first resume relies on the
        // fetchMessages started in init.
        if (wasPaused) viewModel.fetchNewMessages()
        // Any request state other than ACCEPTED re-checks the accept/deny flow on each resume,
        // behind the loader.
        if (viewModel.requestState != DmRequestState.ACCEPTED.state) {
            showLoader()
            viewModel.checkAcceptDenyFlow()
        }

    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // After any chat event, the activity-scoped view model is asked for this user's updated
        // conversation. Nothing is requested when the metadata has no user id.
        if (hasPendingUpdate) {
            viewModel2.value.userData.value?.metadata?.let { metadata ->
                DmUtils.getUserIdFromMetadata(metadata)?.let { uid ->
                    dmCommonViewModel?.getUpdatedConversation(uid)
                }
            }
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // canScrollVertically(1) is false once the list is at its bottom, which is when the
            // scroll-down button is no longer needed.
            if (!binding.dcvMessages.canScrollVertically(1)) {
                binding.ivScrollDown.visibility = View.GONE
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            // An older page is requested when the first visible position is exactly 10, which
            // fetches ahead of the top, or when the list can no longer scroll up. For example, a
            // fling that skips position 10 still triggers once the top is reached. isLoadingMore
            // stays true until messagesObserver clears it.
            if (isEndReached.not() && (isLoadingMore.not())) {
                val linearLayoutManager = binding.dcvMessages.layoutManager as LinearLayoutManager
                if (linearLayoutManager.findFirstVisibleItemPosition() == 10
                    || !binding.dcvMessages.canScrollVertically(-1)
                ) {
                    isLoadingMore = true
                    viewModel2.value.setLoadMoreEnabled(true)
                }
            }


        }
    }

    override fun setUpObservers() {
        super.setUpObservers()

        // chatHistoryData delivers pages of history, while event delivers live chat events as
        // (code, payload) pairs.
        viewModel2.value.chatHistoryData.observe(viewLifecycleOwner, messagesObserver)
        viewModel2.value.event.observe(viewLifecycleOwner, chatEventObserver)

        viewModel2.value.dmStatus.observe(
            viewLifecycleOwner,
            eligibilityObserver
        )
        binding.etTypeMsg.addTextChangedListener(textWatcher)
        // isDeletedUser is computed here from the metadata, before the binding variable and the
        // three-dot visibility use it. updateThreeDotVisibility later relies on the same flag.
        viewModel2.value.userData.value?.metadata?.let {
            isDeletedUser = DmUtils.isDeactivatedMetadata(it)
        }
        binding.setIsDeletedUser(isDeletedUser)
        if (isDeletedUser) binding.ivThreeDot.hide()
        bindClickListeners()


        binding.dcvMessages.addOnScrollListener(scrollListener)
        // Both collectors share one repeatOnLifecycle block, so both stop below STARTED and
        // restart together. Inside the class, showReportReasons(it) resolves to the one-argument
        // member, not to the two-argument top-level function.
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                launch {
                    viewModel2.value.reportStateData.collect { response ->
                        if (response is ReportState.Success) response.reportReasons?.let { showReportReasons(it) }
                    }
                }
                launch {
                    // Snack bar events go through showWindowSnackBar, which does not dismiss the
                    // snack bar already showing.
                    viewModel2.value.snackBarEvent.collect { dto ->
                        showWindowSnackBar(dto)
                    }
                }
            }
        }
        viewModel.chatNotificationStatus.observe(
            viewLifecycleOwner,
            muteStateObserver
        )
        // Once the request update answers, the progress bar is hidden. If an accept or decline
        // choice is stored, the choice is tracked and ELIGIBLE is posted, which re-enters
        // eligibilityObserver and then updateRequestUi.
        viewModel.updateRequestResponseData.observe(viewLifecycleOwner) {
            binding.pgBar.hide()
            dmState?.let { dmStates ->
                dmRequestUpdateEvent(dmStates.state)
                viewModel.setDmStatus(DmEligibilityState.ELIGIBLE)
            }
        }
        // Only true values act. With no request state the compose box is swapped for the
        // not-eligible layout, and in every true case the retry text is shown.
        viewModel.loadingData.observe(viewLifecycleOwner) {
            if (it) {
                if (viewModel.requestState.isEmpty()) {
                    binding.clTypeMsgContainer.hide()
                    binding.ltNotEligible.show()
                }
                showNotEligibleState()
            }
        }
    }

    private fun bindClickListeners() {

        // Retry from the error layout shows the page loader again, hides the error layout and
        // repeats the full fetch.
        binding.ltSomethingWentWrong.txtRetry.setSafeClickListener {
            setLoader(binding.progressLoader)
            binding.ltSomethingWentWrong.rootView.hide()
            viewModel.fetchMessages()
        }
        // Shows the info note with the current infoText and hides it 3000 ms later on the main
        // looper. Each tap posts its own hide.
        binding.ivInfo.setSafeClickListener {
            binding.infoMessage.tvInfoMessage.text =
                infoText
            binding.infoMessage.relInfoMessageNote.show()
            Handler(Looper.getMainLooper()).postDelayed({
                binding.infoMessage.relInfoMessageNote.hide()
            }, 3000)
        }

        val user = viewModel.userData.value

        // Profile clicks are bound only for users that are neither deactivated nor bots. The user
        // is read once, when the listeners are bound.
        user?.run {
            if (DmUtils.isDeactivatedMetadata(metadata).not() && DmUtils.isBotMetadata(metadata).not()) {
                listOf(binding.userDp, binding.tvUsername).forEach {
                    it.setSafeClickListener {
                        openUserProfile(this)
                    }
                }
            }

        }
        // The block state is read once, when the icon is tapped, and the item listener below keeps
        // that value. Bots get only the mute entry. Other users get mute, block or unblock, and
        // report, and positions 0, 1 and 2 follow that order.
        binding.ivThreeDot.setSafeClickListener {
            val state =
                viewModel2.value.dmStatus.value?.state
            viewModel2.value.userData.value?.metadata?.let {
                DmUtils.getUserIdFromMetadata(it)?.let { id ->
                    otherUserId = id
                }
            }
            DirectMessageUtilsEvent(
                screenName = getScreenName().screenName,
                from = "individual",
                stepNumber = 2,
                otherUserId = otherUserId,
                groupId = "DM"
            ).track()
            val muteState =
                if (viewModel2.value.isConversationMuted)
                    "Unmute Notification" else "Mute Notification"
            val chatUser = viewModel2.value.userData.value
            val itemTitlesList =
                if (chatUser != null && chatUser.metadata != null && DmUtils.isBotMetadata(
                        chatUser.metadata
                    )
                ) {
                    arrayOf(muteState)
                } else arrayOf(
                    muteState,
                    if (state == DmEligibilityState.BLOCKED.state)
                        "Unblock" else "Block", "Report"
                )
            val exampleBottomSheet = DMListDialog.newInstance(
                ListDialogModel("", itemTitlesList)
            )
            exampleBottomSheet.setItemClickListener(
                object : DMListDialogItemClickListener {
                    override fun onItemClick(position: Int) {
                        when (position) {
                            0 -> {
                                // Position 0 toggles according to the current mute flag: a muted
                                // chat is unmuted through reloadAfterUnblock, and any other chat
                                // is muted.
                                if (viewModel2.value.isConversationMuted) {
                                    reloadAfterUnblock()
                                } else {
                                    remuteConversation()
                                }
                            }

                            1 -> {
                                if (state == DmEligibilityState.BLOCKED.state) {
                                    showLoader()
                                    viewModel2.value.performRelationshipAction("unblocked")
                                } else {
                                    showBlockThisUserBottomSheet("threeDots")
                                }
                            }

                            2 -> {
                                // Only the reasons are requested here. The dialog opens from the
                                // reportStateData collector started in setUpObservers.
                                viewModel2.value.fetchReportReasons()
                            }

                            else -> {
                            }
                        }
                    }
                }
            )
            // The sheet is shown with an empty tag.
            exampleBottomSheet.show(childFragmentManager, "")
        }

        binding.ivScrollDown.setOnClickListener(::onScrollToBottomClick)
        binding.btnClose.setOnClickListener(::onCloseClick)

        // dmState is assigned on the line before, so the non-null assertion holds. The
        // updateRequestResponseData observer later reads the same value.
        binding.btnAccept.setSafeClickListener {
            dmState = DmRequestState.ACCEPTED
            updateDmRequestState2(dmState!!.state)
        }
        binding.btnDecline.setSafeClickListener {
            dmState = DmRequestState.DENIED
            updateDmRequestState2(dmState!!.state)
        }

        // Retry repeats the request that failed, based on the stored errorType. Any other type, or
        // no error yet, reloads the recent conversation state.
        binding.tvRetry.setSafeClickListener {
            if (errorType != null) {
                when (errorType) {
                    UserChatHistoryViewModel.Companion.ErrorType.CHAT_HISTORY_SEND_CUSTOM_MESSAGE_FAILED -> {
                        setLoader(binding.progressLoader)
                        viewModel2.value.sendDmRequestCustomMessage(true)
                    }

                    UserChatHistoryViewModel.Companion.ErrorType.CHAT_HISTORY_MARK_DM_REQUESTED_API_FAILED -> {
                        setLoader(binding.progressLoader)
                        // When the metadata yields no user id, an empty id is sent. When there is
                        // no metadata at all, nothing is sent, but the loader was already shown.
                        viewModel2.value.userData.value?.metadata?.let { metadata ->
                            viewModel2.value.sendMessageAndUpdateDmRequestState(
                                UpdateDmStateRequest(
                                    DmUtils.getUserIdFromMetadata(metadata) ?: "",
                                    DmRequestState.REQUEST_SENT.state
                                )
                            )
                        }
                    }

                    else -> {
                        loadRecentConversation()
                    }
                }
            } else {
                loadRecentConversation()
            }

        }
    }


    private fun onCloseClick(view: View) {
        // Leaves the screen through the base class's finish.
        finish()
    }

    private fun onScrollToBottomClick(view: View) {
        // Bound as a method reference to ivScrollDown.
        scrollToBottom()
    }

    /**
     * Created only by setupMessageAdapter, on the first non-empty page or the first live message.
     * Every other use checks isInitialized first.
     */
    private lateinit var messageAdapter: ChatMessageAdapter

    /**
     * Builds the adapter from the first batch of messages. It passes the logged-in user id from
     * preferences ("" if unset), the long-press listener, analytics data for a two-person chat
     * with both uids, the chat user model and the send flag.
     */
    private fun setupMessageAdapter(baseMessageList: List<BaseMessage>) {
        binding.clNoMessages.visibility = View.GONE
        messageAdapter = ChatMessageAdapter(
            baseMessageList, ChatModule.appPreferences.getString("USER_ID", ""),
            messageClickListener, LongPressEventData(
                navigatedFrom = getScreenName().screenName,
                type = eventData.type,
                userCount = 2,
                userId = listOf(
                    viewModel2.value.loggedInUser.uid,
                    viewModel2.value.userData.value?.uid ?: ""
                )
            ),
            viewModel.userData.value?.toLWChatUserModel(),
            viewModel.isSendEnabled,
        )
        binding.dcvMessages.adapter = messageAdapter
        // The layout manager is vertical and not reversed, so index 0 is the top row and the
        // newest message is at itemCount - 1.
        binding.dcvMessages.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding.dcvMessages.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Change animations are turned off so that in-place updates and read receipts do not flash
        // rows.
        messageAdapter.notifyItemRangeInserted(0, baseMessageList.size)
        // Scrolling waits 50 ms so the list has laid out the new rows before it jumps to the last
        // one.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                scrollToBottom()

            }, 50
        )
    }

    /**
     * A long press on a message sets it as the reply target. Long presses on other item types are
     * ignored.
     */
    private val messageClickListener = object : ItemLongPressClickListener {
        override fun onItemLongClick(position: Int, itemData: Any) {
            if (itemData is BaseMessage) {
                viewModel2.value.setReplyToMessage(itemData)
            }
        }
    }

    /**
     * Set in onPause and checked in onResume. It is not cleared afterwards, so every later resume
     * also fetches new messages.
     */
    private var wasPaused = false

    /**
     * The first non-empty page creates the adapter, and later pages are prepended as older
     * messages. An empty page marks the end, and shows the empty layout and the guideline banner
     * only if no adapter exists yet. isLoadingMore is cleared in both cases so paging can go on.
     */
    private val messagesObserver = Observer<List<BaseMessage>> { messageList ->
        if (messageList.isNotEmpty()) {
            if (!this::messageAdapter.isInitialized) {
                setupMessageAdapter(messageList)
            } else {
                messageAdapter.prependMessages(messageList)
            }

            hideGuidelineBanner(true)
            updateThreeDotVisibility(canShow = true)
        } else {
            isEndReached = true
            if (!this::messageAdapter.isInitialized) {
                binding.clNoMessages.visibility = View.VISIBLE
                showCommunityGuidelinesBanner()
            }
        }
        isLoadingMore = false

    }

    /**
     * Read lazily from the arguments, and throws a RuntimeException if the key is missing.
     * newInstance always stores it under EVENT_DATA.
     */
    private val eventData: ChatOpenedEventData by lazy {
        arguments?.getParcelable<ChatOpenedEventData>(EVENT_DATA) ?: throw RuntimeException("You need to pass the event data")
    }

    /**
     * Each event is a (code, payload) pair, and every event, even an error, sets hasPendingUpdate.
     * Payloads whose type does not match a branch are ignored.
     */
    @Suppress("UNCHECKED_CAST")
    private val chatEventObserver = Observer<Pair<Int, Any?>> { p ->
        hasPendingUpdate = true
        when (p.first) {
            // Code 1 adds a text or custom message, or creates the adapter with it, and always
            // scrolls to the bottom. Custom messages also hide the keyboard.
            1 -> {

                if (p.second != null) {
                    if (p.second is TextMessage || p.second is CustomMessage) {
                        if (this::messageAdapter.isInitialized) {
                            if (p.second is TextMessage) {
                                messageAdapter.addMessage(p.second as TextMessage)
                            } else {
                                binding.etTypeMsg.hideKeyboard(requireContext())
                                messageAdapter.addMessage(p.second as CustomMessage)
                            }
                            scrollToBottom()
                        } else {
                            if (p.second is TextMessage) setupMessageAdapter(
                                mutableListOf(
                                    p.second as TextMessage
                                )
                            ) else {
                                binding.etTypeMsg.hideKeyboard(requireContext())
                                setupMessageAdapter(mutableListOf(p.second as CustomMessage))
                            }
                        }
                    }
                }
                hideGuidelineBanner(true)
                updateThreeDotVisibility(canShow = true)
            }

            // Code 5 adds the message but scrolls only when the user is within 5 rows of the
            // bottom. For example, with itemCount 40 and last visible 36, 40 - 1 - 36 = 3 and the
            // list scrolls. With last visible 30 the gap is 9 and the scroll-down button appears
            // instead.
            5 -> {

                if (p.second != null) {
                    if (p.second is TextMessage || p.second is CustomMessage) {
                        if (this::messageAdapter.isInitialized) {
                            if (p.second is TextMessage)

                                messageAdapter.addMessage(p.second as TextMessage)
                            else {
                                messageAdapter.addMessage(p.second as CustomMessage)
                            }
                            val linearLayoutManager = binding.dcvMessages.layoutManager as LinearLayoutManager
                            if (((messageAdapter.itemCount - 1 - linearLayoutManager.findLastVisibleItemPosition())) < 5) {
                                scrollToBottom()
                            } else {
                                binding.ivScrollDown.visibility = View.VISIBLE
                            }

                        } else {
                            if (p.second is TextMessage) {
                                setupMessageAdapter(
                                    mutableListOf(
                                        p.second as TextMessage
                                    )
                                )
                            } else {
                                setupMessageAdapter(mutableListOf(p.second as CustomMessage))
                            }
                        }
                    }
                }
                hideGuidelineBanner(true)
                updateThreeDotVisibility(canShow = true)

            }

            // Codes 2, 4 and 3 update a text message, apply a read receipt or remove a text
            // message. Each acts only if the adapter exists, so these events are dropped before
            // the first message is shown.
            2 -> {
                if (this::messageAdapter.isInitialized && p.second != null && p.second is TextMessage) {
                    messageAdapter.updateMessage(p.second as TextMessage)
                }
            }

            4 -> {
                if (this::messageAdapter.isInitialized && p.second is MessageReceipt) {
                    messageAdapter.markAsRead(p.second as MessageReceipt)
                }
            }

            3 -> {
                if (this::messageAdapter.isInitialized && p.second != null && p.second is TextMessage) {
                    messageAdapter.removeMessage(p.second as TextMessage)
                }
            }

            // Code 9 carries a list that is appended and scrolled to, or used to create the
            // adapter. The cast to List<BaseMessage> is unchecked, so elements of another type
            // fail only when the adapter uses them.
            9 -> {
                if (p.second is List<*>) {
                    if (this::messageAdapter.isInitialized) {
                        messageAdapter.addMessages(p.second as List<BaseMessage>)
                        scrollToBottom()
                    } else {
                        setupMessageAdapter(p.second as List<BaseMessage>)
                    }
                    hideGuidelineBanner(true)
                    updateThreeDotVisibility(canShow = true)
                }
            }

            // Code 6 carries an ErrorType that is routed to showErrorState.
            6 -> {
                if (p.second != null && p.second is UserChatHistoryViewModel.Companion.ErrorType) showErrorState(
                    p.second as UserChatHistoryViewModel.Companion.ErrorType
                )
            }
            // Code 10 hides the keyboard and shows the violation sheet from a coroutine in
            // lifecycleScope.
            10 -> {
                binding.etTypeMsg.hideKeyboard(requireContext())

                lifecycleScope.launch {
                    DMViolationBottomSheetDialog.newInstance().show(
                        childFragmentManager, "DMViolationBottomSheetDialog"
                    )
                }
            }
        }
    }

    /**
     * The type is stored first so that tvRetry can repeat the matching request. The two
     * request-state failures share the same not-eligible layout with its retry text.
     */
    private fun showErrorState(errorType: UserChatHistoryViewModel.Companion.ErrorType) {
        this.errorType = errorType
        when (errorType) {
            UserChatHistoryViewModel.Companion.ErrorType.CHAT_HISTORY_FETCH_FAILED -> {
                onFetchFailed()
            }

            UserChatHistoryViewModel.Companion.ErrorType.CHAT_HISTORY_SEND_CUSTOM_MESSAGE_FAILED -> {
                binding.clTypeMsgContainer.hide()
                binding.ltNotEligible.show()
                showNotEligibleState()
            }

            UserChatHistoryViewModel.Companion.ErrorType.CHAT_HISTORY_MARK_DM_REQUESTED_API_FAILED -> {
                binding.clTypeMsgContainer.hide()
                binding.ltNotEligible.show()
                showNotEligibleState()
            }

            UserChatHistoryViewModel.Companion.ErrorType.MESSAGE_SEND_FAILED -> {
                showSnackBar(
                    CustomSnackBarDto(
                        message = getString(R.string.message_not_delivered), cta = Cta1(
                            label = getString(R.string.got_it)
                        )
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Silently does nothing when the user metadata has no user id. When offline it only shows the
     * snack bar. Without a request state it asks for the recent conversation state. Otherwise it
     * resends the last accept or decline choice, and if there is none, only the loaders are left
     * showing.
     */
    private fun loadRecentConversation() {

        val user = viewModel2.value.userData.value
        var uid: String? = null

        user?.metadata?.let {
            uid = DmUtils.getUserIdFromMetadata(it)
        }
        uid?.let {
            val requestUserIdList = arrayListOf<String>()
            requestUserIdList.add(it)
            if (NetworkUtils.isNetworkConnected(requireContext()).not()) {
                showSnackBar(
                    CustomSnackBarDto(
                        message = getString(R.string.internet_connection_unstable),
                        cta = Cta1(
                            label = getString(R.string.got_it)
                        )
                    )
                )

            } else {

                setLoader(binding.progressLoader)
                binding.tvRetry.hide()
                binding.pgBar.show()
                if (viewModel.requestState.isEmpty()) {
                    viewModel.fetchRecentConversationState(
                        RecentConvRequest(requestUserIdList)
                    )
                } else
                    dmState?.let { state ->
                        updateDmRequestState2(state.state)
                    }
            }
        }
    }

    /**
     * A deleted user never gets the three-dot icon, whatever canShow says.
     */
    private fun updateThreeDotVisibility(canShow: Boolean) {
        if (canShow && (isDeletedUser.not())) binding.ivThreeDot.show() else binding.ivThreeDot.hide()
    }

    /**
     * Looks up the CometChat conversation with the other user by id and type "user", and stores it
     * in the activity-scoped view model. It returns early when the metadata has no user id. A null
     * conversation is ignored and errors are only logged.
     */
    private fun fetchConversation() {
        val user = viewModel2.value.userData.value
        val conversationWith = user?.metadata?.let { DmUtils.getUserIdFromMetadata(it) } ?: return
        CometChat.getConversation(
            conversationWith,
            "user",
            object : CometChat.CallbackListener<Conversation>() {
                override fun onSuccess(conversation: Conversation?) {
                    conversation?.let {
                        dmCommonViewModel?.setConversation(DMConversation(conversation))
                    }
                }

                override fun onError(e: CometChatException?) {
                    e?.let { Logger.logException(it) }
                }
            })

    }

    /**
     * Shows the error layout and posts DM_API_FAILURE, which eligibilityObserver handles with no
     * UI change.
     */
    private fun onFetchFailed() {
        binding.ltSomethingWentWrong.rootView.show()
        viewModel.setDmStatus(DmEligibilityState.DM_API_FAILURE)
    }


    private fun showCommunityGuidelinesBanner() {
        // The clickable text is built before the banner is made visible.
        showCommunityGuidelines()
        binding.clCommunityGuideline.show()
    }

    /**
     * Each call tracks an event, whether or not the banner was visible. Message observers call it
     * with true for every page and every live message.
     */
    private fun hideGuidelineBanner(autoDismiss: Boolean) {
        binding.clCommunityGuideline.hide()
        val original = if (autoDismiss)
            DmCommunityGuidelinesActionEvent.CtaType.AUTO_DISMISS
        else
            DmCommunityGuidelinesActionEvent.CtaType.MANUAL_DISMISS
        DmCommunityGuidelinesActionEvent(ScreenName.CHAT_SCREEN.screenName, original).track()
    }

    /**
     * Tracks the request update against the other user's id. It does nothing when the metadata
     * yields no id.
     */
    private fun dmRequestUpdateEvent(state: String) {
        viewModel2.value.userData.value?.metadata?.let { metadata ->
            DmUtils.getUserIdFromMetadata(metadata)?.let { id ->
                DmRequestUpdateEvent(getScreenName().screenName, "individual", id, state).track()
            }
        }
    }

    /**
     * Only proceeds when the user has metadata with an id. It records otherUserId, swaps the
     * accept and decline row for the progress bar, and sends the new state. The reply comes back
     * through updateRequestResponseData.
     */
    private fun updateDmRequestState2(state: String) {
        val users = viewModel2.value.userData.value
        users?.let {
            users.metadata?.let {
                it.let { metadata ->
                    DmUtils.getUserIdFromMetadata(metadata)?.let { it1 ->
                        otherUserId = it1
                        binding.lltRequestActions.hide()
                        binding.pgBar.show()
                        viewModel.updateDmRequestState(
                            UpdateDmStateRequest(it1, state)
                        )
                    }
                }
            }
        }

    }

    /**
     * Sets the description for the stored request state. For the four non-accepted states it posts
     * DM_DENIED when called with ELIGIBLE, and eligibilityObserver ignores that, so the chain
     * ends. ACCEPTED with DM_REQUESTED posts ELIGIBLE, which re-enters this method with ELIGIBLE,
     * matches no branch and stops there.
     */
    private fun updateRequestUi(state: String?, e: DmEligibilityState?) {
        if (state == DmRequestState.REQUEST_SENT.state) {
            val users = viewModel2.value.userData.value
            users?.let {
                binding.grpNotEligible.hide()
                val userName =
                    DmUtils.splitUsername(it.name)
                binding.tvDescription.gravity = Gravity.CENTER or Gravity.BOTTOM
                val text = getString(R.string.dm_request_sent)
                val generalDescriptionText = "$text ${userName.first}."
                val styledText = SpannableString(generalDescriptionText)
                // Bolds characters 0 to 10 of the combined text, whatever the string resource
                // holds. The text plus the first name must be at least 11 characters long, or
                // setSpan throws IndexOutOfBoundsException.
                styledText.setSpan(StyleSpan(Typeface.BOLD), 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvDescription.text = styledText
            }
            if (e == DmEligibilityState.ELIGIBLE)
                viewModel.setDmStatus(
                    DmEligibilityState.DM_DENIED
                )
        } else if (state == DmRequestState.DENIED_BY_OTHER.state) {
            binding.grpNotEligible.hide()
            binding.tvDescription.gravity = Gravity.NO_GRAVITY
            infoText =
                (viewModel.disabledChatData.value)?.declinedByOther?.dialogText

            if (infoText.isNullOrEmpty().not())
                binding.ivInfo.show()
            val generalDescriptionText =
                getString(R.string.dm_not_available)
            binding.tvDescription.text = generalDescriptionText
            if (e == DmEligibilityState.ELIGIBLE)
                viewModel.setDmStatus(
                    DmEligibilityState.DM_DENIED
                )
        } else if (state == DmRequestState.PENDING_REQUEST.state) {
            binding.grpNotEligible.hide()
            binding.tvDescription.gravity = Gravity.NO_GRAVITY
            // infoText is set to "" here, so the check that follows never shows ivInfo on this
            // path.
            infoText = ""
            if (infoText.isNullOrEmpty().not())
                binding.ivInfo.show()
            val generalDescriptionText =
                getString(R.string.dm_request_pending)
            binding.tvDescription.text = generalDescriptionText
            binding.lltRequestActions.show()
            if (e == DmEligibilityState.ELIGIBLE)
                viewModel.setDmStatus(
                    DmEligibilityState.DM_DENIED
                )
        } else if (state == DmRequestState.DENIED.state) {
            val users = viewModel2.value.userData.value
            users?.let {
                val userName =
                    DmUtils.splitUsername(it.name)
                // Built from the first part of the split name. The branch then hides btnDecline
                // while showing lltRequestActions.
                val text = "${userName.first}'s message request."
                binding.tvDescription.text = "You have declined $text"
            }
            binding.tvDescription.gravity = Gravity.NO_GRAVITY
            binding.grpNotEligible.hide()
            binding.btnDecline.hide()
            binding.lltRequestActions.show()
            if (e == DmEligibilityState.ELIGIBLE)
                viewModel.setDmStatus(
                    DmEligibilityState.DM_DENIED
                )
        } else if (state == DmRequestState.ACCEPTED.state && e == DmEligibilityState.DM_REQUESTED) {
            viewModel.setDmStatus(
                DmEligibilityState.ELIGIBLE
            )
        }
    }

    private fun scrollToBottom() {


        // Guards against an adapter that does not exist yet or holds no rows, since
        // scrollToPosition(-1) would be meaningless.
        if (this::messageAdapter.isInitialized && messageAdapter.itemCount > 0) {
            binding.dcvMessages.scrollToPosition(
                messageAdapter.itemCount - 1
            )
        }
    }

    private fun showNotEligibleState() {
        // Shows the retry text. tvRetry's click then chooses the request to repeat from errorType.
        binding.grpNotEligible.hide()
        binding.tvDescription.text = getString(R.string.request_failed_retry)
        binding.tvRetry.show()
    }

    private fun showSnackBar(customSnackBarDto: CustomSnackBarDto) {
        // Any earlier snack bar is dismissed first, so only one stays on screen. The parent is
        // looked up in the activity's decor view, and the cast throws if R.id.snackbar_root is
        // missing. The bar stays until its action is tapped or it is replaced.
        dismissSnackBar()

        val parent = requireActivity().window.decorView.findViewById<View>(R.id.snackbar_root) as ViewGroup
        activeSnackBar = CustomSnackBar.create(
            parent, customSnackBarDto,
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onAction() {
                    activeSnackBar?.dismiss()
                }
            }
        ).setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
        activeSnackBar?.show()

    }

    /**
     * Same as showSnackBar but without dismissing the earlier bar first. The earlier reference is
     * overwritten, so dismissSnackBar and onDestroyView can only reach the newest one.
     */
    private fun showWindowSnackBar(customSnackBarDto: CustomSnackBarDto) {
        val parent = requireActivity().window.decorView.findViewById<View>(R.id.snackbar_root) as ViewGroup
        activeSnackBar = CustomSnackBar.create(
            parent, customSnackBarDto,
            object : CustomSnackBar.CustomSnackBarListener {
                override fun onAction() {
                    activeSnackBar?.dismiss()
                }
            }
        ).setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
        activeSnackBar?.show()
    }

    /**
     * Attached to the fragment's own snackbarContainer rather than the activity root, and
     * dismissed automatically after LENGTH_LONG. The undo action reverses the change just made:
     * after a mute it unmutes, and after an unmute it mutes again.
     */
    private fun showMuteToggleSnackBar(isMuted: Boolean) {
        val message = if (isMuted) getString(R.string.notfn_muted) else getString(R.string.notfn_unmuted)
        val cta = Cta1(
            label = getString(R.string.undo)
        )
        val customSnackBarDto = CustomSnackBarDto(
            message = message,
            cta = cta
        )

        activeSnackBar =
            CustomSnackBar.create(
                binding.snackbarContainer,
                customSnackBarDto,
                object : CustomSnackBar.CustomSnackBarListener {
                    override fun onAction() {
                        activeSnackBar?.dismiss()
                        if (isMuted) {
                            reloadAfterUnblock()
                        } else {
                            remuteConversation()
                        }

                    }
                }
            ).setDuration(BaseTransientBottomBar.LENGTH_LONG)
        activeSnackBar?.show()
    }
    /**
     * Opens the category sheet. A chosen category is routed to onReportReasonDialogOf with its
     * subcategories and the top-level header, and the sheet is dismissed after routing.
     */
    private fun showReportReasons(reportSubCategories: ReportReasonsResponse) {
        val reportDialog = DmReportBottomSheetDialog.newInstance(
            reportSubCategories.data.header.title,
            reportSubCategories.data.header.subTitle,
            reportSubCategories.data.category
        ) { reasonCodeDialog, reportReasonCode ->
            onReportReasonDialogOf(
                reportReasonCode, reportReasonCode.subCategories, reportSubCategories.data.header
            )
            reasonCodeDialog.dismiss()
        }
        reportDialog.show(childFragmentManager, DmReportBottomSheetDialog.tag)
    }
    /**
     * Makes the phrase "Community Guidelines" clickable if it appears in the resource text.
     * indexOf returns -1 otherwise, and no span is set. LinkMovementMethod is needed for the
     * TextView to pass taps to the span. A tap opens the guidelines page and tracks EXPAND.
     */
    private fun showCommunityGuidelines() {

        val fullText = getString(R.string.community_guidelines_text)

        val spannable = SpannableString(fullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebPage(
                    "https://community.example/community-guidelines?hideHeader",
                    parentFragmentManager
                )
                DmCommunityGuidelinesActionEvent(
                    ScreenName.CHAT_SCREEN.screenName,
                    DmCommunityGuidelinesActionEvent.CtaType.EXPAND
                ).track()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // ✅ disables underline
            }
        }

        val start = spannable.indexOf("Community Guidelines")
        val end = start + "Community Guidelines".length

        if (start != -1) {
            spannable.setSpan(
                clickableSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }



        binding.tvDescriptionLink.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDescriptionLink.text = spannable
    }

    /**
     * Finds the unblock word inside the prompt text and makes it clickable. A tap calls
     * performRelationshipAction("unblocked") directly, without showing the loader as the drawer
     * and menu paths do. The description is centred at the bottom, and the not-eligible group is
     * hidden.
     */
    private fun showUnblockPrompt() {
        val fullText = getString(R.string.unblock_prompt)

        val spannable = SpannableString(fullText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                (viewModel2.value).performRelationshipAction("unblocked")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }

        val unblockText = getString(R.string.unblock)
        val start = spannable.indexOf(unblockText)
        val end = start + unblockText.length

        if (start != -1) {
            spannable.setSpan(
                clickableSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }



        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDescription.gravity = Gravity.CENTER or Gravity.BOTTOM
        binding.tvDescription.text = spannable
        binding.grpNotEligible.hide()

    }

    private fun openUserProfile(user: User) {
        // Returns when the fragment is not attached. The launch uses the other user's id from the
        // current userData under the key OTHERUSERID.
        activity ?: return

        viewModel2.value.userData.value?.let { users ->
            users.metadata?.let {
                val otherUserId = DmUtils.getUserIdFromMetadata(it)
                otherUserId?.let {
                    val args = Bundle().apply { putString("OTHERUSERID", it) }
                    ChatModule.flowLauncher.launchChat(
                        requireActivity(),
                        args
                    )
                }
            }
        }
    }

    private fun showBlockThisUserBottomSheet(from: String) {
        // The last flow is set to TAG before the sheet is created, so a tagged event from that
        // flow passes onEventMessage's tag check. from records which entry point opened the sheet.
        DmBlockBottomSheetDialog.updateLastFlow(TAG)
        DmBlockBottomSheetDialog.newInstance(DmEligibilityState.BLOCKED.state, from)
            .show(childFragmentManager, DmBlockBottomSheetDialog.getTag())
    }

    /**
     * Computed from the user metadata in setUpObservers. It controls the three-dot icon and the
     * NON_ELIGIBLE info text.
     */
    private var isDeletedUser: Boolean = false

    /**
     * Shows the loader and calls unmuteConversation. It is used by the menu, the drawer and the
     * undo action of a mute snack bar.
     */
    private fun reloadAfterUnblock() {
        showLoader()

        viewModel2.value.unmuteConversation()
    }

    /**
     * Shows the loader and calls muteConversation. The mute state observer reacts to the result.
     */
    private fun remuteConversation() {
        showLoader()
        viewModel2.value.muteConversation()
    }

    /**
     * Opens the free-text dialog. On submit it dismisses the dialog, shows the loader, tracks the
     * report with the category, the subcategory ("" if none) and whether feedback was typed, and
     * sends the report for otherUserId. The response arrives through reportResponseObserver.
     */
    private fun showReportReasonDialog(
        selectedReason: ReportOption,
        header: ReportBottomSheetHeader,
        reportSubCategory: ReportOption? = null,
    ) {
        val dialogReport = DMReportReasonBottomDialog.newInstance(
            header.title, getString(R.string.plz_explain_reason), true
        ) { messageDialog, feedback ->
            messageDialog.dismiss()
            showLoader()
            feedbackSubmitted = feedback.isNotEmpty()
            ReportUserEvent(
                ChatSource.FRIEND,
                ChatModule.appPreferences.getString("USER_ID", ""),
                otherUserId,
                getScreenName().screenName,
                selectedReason.text,
                reportSubCategory?.text ?: "",
                feedbackSubmitted,
                false
            ).track()
            viewModel2.value.reportUserProfile(
                selectedReason,
                reportSubCategory,
                feedback,
                otherUserId
            )
        }

        dialogReport.show(childFragmentManager, DMReportReasonBottomDialog.getTag())
    }

    /**
     * Routes a chosen reason by its action: free text goes straight to the input dialog, a
     * subcategory reason opens a second sheet first, and block opens the block sheet. The
     * subcategory path asserts that the reason's header and subCategories are non-null, and throws
     * NullPointerException otherwise. Other actions do nothing.
     */
    private fun onReportReasonDialogOf(
        selectedReason: ReportOption,
        subCategories: List<ReportOption>?,
        header: ReportBottomSheetHeader,
    ) {
        when (selectedReason.action) {
            DMReportReasonsResponseKt.REPORT_USER_INPUT -> showReportReasonDialog(selectedReason, header)
            DMReportReasonsResponseKt.SUBCATEGORY -> {
                val reasonHeader = selectedReason.header!!
                DmReportBottomSheetDialog.newInstance(
                    reasonHeader.title, reasonHeader.subTitle, subCategories!!
                ) { reasonCodeDialog, reportSubCategory ->
                    ReportReasonSelectedEvent(
                        ChatSource.FRIEND,
                        ChatModule.appPreferences.getString("USER_ID", ""),
                        otherUserId,
                        getScreenName().screenName,
                        selectedReason.text,
                        reportSubCategory.text,
                        false
                    ).track()
                    showReportReasonDialog(selectedReason, header, reportSubCategory)
                    reasonCodeDialog.dismiss()
                }.show(childFragmentManager, DMReportReasonBottomDialog.getTag())
            }
            DMReportReasonsResponseKt.BLOCK -> showBlockThisUserBottomSheet("Report")
        }
    }

    /**
     * Clears the reference as well, so a later dismiss through it has nothing to act on.
     */
    private fun dismissSnackBar() {
        activeSnackBar?.dismiss()
        activeSnackBar = null
    }

    /**
     * Acts only when notifications are off or the stored permission preference is false. If the
     * dialog flag is already true, it returns early. Otherwise the dialog is shown and tracked,
     * and the flag is set to true after the if block, so the dialog shows at most once while the
     * flag stays true. When notifications are on and the preference is true, only the flag is
     * written.
     */
    private fun checkNotificationSetup() {

        if (!NotificationManagerCompat.from(requireContext())
                .areNotificationsEnabled() || !ChatModule.appPreferences.getBoolean(
                "is_notification_permission_on", false
            )
        ) {
            if (ChatModule.appPreferences.getBoolean(
                    "is_dm_notification_permission_shown", false
                )
            ) {
                ChatModule.appPreferences.putBoolean("is_dm_notification_permission_shown", true)
                return
            }
            val titleText = getString(R.string.notification_alert_title)
            val positiveCTA: String = getString(R.string.notification_alert_cta1)
            val messageText: String = getString(R.string.notification_alert_message)
            val dialogModel = CommonDialogModel(
                imageId = R.drawable.ic_notification_alert,
                title = titleText,
                message = messageText,
                handler = positiveCTA,
                cancel = "",
                viewType = "custom_dialog_with_image",
            )
            val bottomSheetCustomDialog = CommonDialog.newInstance(dialogModel)
            bottomSheetCustomDialog.show(
                childFragmentManager,
                TAG
            )

            DialogShownEvent("notification_permission", getScreenName()).track()
            // "Allow" closes the dialog and registers the chat launcher with the permission result
            // launcher.
            bottomSheetCustomDialog.setHandlerListener {
                DialogActionEvent("notification_permission", "Allow", getScreenName()).track()

                bottomSheetCustomDialog.dismiss()
                registerChatLauncher()
            }
            // Closing only dismisses and tracks; nothing is registered.
            bottomSheetCustomDialog.setCloseListener {
                bottomSheetCustomDialog.dismiss()
                DialogActionEvent("notification_permission", "Dismiss", getScreenName()).track()
            }
        }
        ChatModule.appPreferences.putBoolean(
            "is_dm_notification_permission_shown",
            true
        )
    }

    private fun registerChatLauncher() {
        // The fragment is passed in a WeakReference, which does not keep it from being garbage
        // collected after it is destroyed.
        ChatModule.flowLauncher.registerChatLauncher(WeakReference(this), notificationPermissionLauncher)
    }


    /*
     * Forms the drawer listener and the report/state collectors at the top of this file call.
     */

    /** The flow tag the block sheet's confirmation carries back (onEventMessage honours TAG). */
    internal val lastFlow: String
        get() = TAG

    /**
     * Wrapper that lets the top-level drawer listener and collectors show the base class's loader.
     */
    internal fun showLoading() = showLoader()

    /**
     * Drawer entry point that goes through reloadAfterUnblock, which calls unmuteConversation.
     */
    internal fun unmuteNotification() = reloadAfterUnblock()

    /** The drawer's "Mute Notification": mutes the conversation (the mute state observer refreshes it). */
    internal fun refreshChat() = remuteConversation()

    /**
     * Lets the top-level collectors use showSnackBar, which dismisses any earlier bar first.
     */
    internal fun showCustomSnackBar(customSnackBarDto: CustomSnackBarDto) = showSnackBar(customSnackBarDto)

    /**
     * Lets the top-level collectors refetch the conversation into the activity-scoped view model.
     */
    internal fun reloadConversation() = fetchConversation()

    /**
     * Wraps a plain message in a snack bar with a "got it" action.
     */
    internal fun showSnackBar(header: String) =
        showSnackBar(CustomSnackBarDto(header, cta = Cta1(label = getString(R.string.got_it))))

    /**
     * Argument keys and the class tag live here.
     */
    companion object {
        private const val EVENT_DATA = "chat_screen_event_data"
        private val CLASS_TAG: String = UserChatHistoryFragment::class.java.simpleName
        // Use this to build the fragment: init needs the serialized user to do any work, and
        // eventData throws without EVENT_DATA. requestState may be null. init then reads the
        // request state with a "" default, which Bundle.getString applies only when the key is
        // absent.
        fun newInstance(user: User, eventData: ChatOpenedEventData, requestState: String?): UserChatHistoryFragment {
            val fragment = UserChatHistoryFragment()
            val args = Bundle()
            args.putString("comet_chat_user_obj", user.toJson2())
            args.putParcelable(EVENT_DATA, eventData)
            args.putString("arg_conversation_request_state", requestState)
            fragment.arguments = args
            return fragment
        }

        // Returns the simple class name, computed once.
        fun getClassTag(): String = CLASS_TAG
    }
}
