/*
 * A bottom sheet for inviting friends: it shares a link through several channels, shows a
 * searchable contact list that InviteFriendsViewModel fills, and tracks analytics for each action.
 * On view creation it reads the contacts permission, wires listeners and LiveData observers,
 * builds the adapter and starts a contact load. Each searchResults delivery hides the loader and
 * replaces the adapter data. Typing in the search box is debounced by a Timer whose callback runs
 * off the main thread and posts the list refresh back to it. While started, it listens on EventBus
 * for a sticky event that reloads contacts and rebuilds the views and the adapter.
 */
package com.miretra.android.flow.inviteFriends.dialog

import app.binding.hasPermission
import app.binding.openContainer
import app.common.hide
import app.common.show
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.events.bus.BusEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.analytics.events.friends.invite.InviteScreenType
import com.miretra.android.analytics.events.friends.invite.InviteShareEvent
import com.miretra.android.analytics.events.friends.invite.InviteScreenEvent
import com.miretra.android.analytics.events.friends.invite.InviteCardClickEvent
import com.miretra.android.analytics.events.friends.invite.FriendInviteEvent
import com.miretra.android.analytics.events.friends.invite.FriendInvitedEvent
import com.miretra.android.analytics.events.friends.invite.FriendRequestSentEvent
import com.miretra.android.analytics.events.friends.invite.InviteCountLogEvent
import com.miretra.android.analytics.events.friends.invite.InviteSourceEvent
import com.miretra.android.analytics.events.friends.invite.InviteReminderSentEvent
import com.miretra.android.analytics.events.friends.invite.InviteChannel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.databinding.DialogInviteFriendsBottomBinding
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportBottomSheetDialog
import com.miretra.android.utils.AnalyticsTracker
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.FriendActionType
import com.miretra.android.utils.ViewUtils
import com.miretra.android.utils.links.SampleLinkConfig
import com.miretra.android.view.widgets.Loader
import com.miretra.android.view.widgets.LoaderFactory
import com.yanzhenjie.permission.AndPermission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

class InviteFriendsBottomDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogInviteFriendsBottomBinding
    /**
     * Built directly with its constructor, so each dialog instance has its own view model rather
     * than one from a ViewModelProvider.
     */
    private val viewModel: InviteFriendsViewModel by lazy { InviteFriendsViewModel() }
    /**
     * Stays null until attachLoadingView runs in onViewCreated; every use goes through ?., so
     * earlier calls do nothing.
     */
    private var loadingDialog: Loader? = null
    /**
     * Assigned in setupAdapter. The searchResults observer reads it, and LiveData only delivers
     * once the view lifecycle is started, which is after onViewCreated has assigned it.
     */
    private lateinit var searchUserListAdapters: SearchUserListAdapter

    /**
     * Becomes true in logInviteEvents, so the count and source events are logged once per
     * instance, on the first search result delivery.
     */
    private var inviteSent: Boolean? = false
    /**
     * A random id per dialog instance, handed to the adapter.
     */
    private var sessionId: String = UUID.randomUUID().toString()

    /**
     * Holds the screen type value from newInstance. It is null when newInstance gets a null type,
     * and stays empty when the dialog is constructed without newInstance.
     */
    private var source: String? = ""
    /**
     * Set when a suggestion is removed; onDestroy flushes analytics only in that case.
     */
    private var pendingRefresh: Boolean = false

    companion object {
        private val TAG = InviteFriendsBottomDialog::class.java.simpleName
        fun getTag() = TAG

        fun newInstance(screenType: InviteScreenType?) =
            InviteFriendsBottomDialog().apply {
                source = screenType?.value
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onCreateDialog builds the dialog, so the FriendListBottomSheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.FriendListBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container is looked up when the dialog is shown, after its content view
        // is in place, and its behavior is then configured.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.m0(3)
            bottomSheetBehavior.l0(true)
            bottomSheetBehavior.h0(true)
        }
        return dialog
    }

    /**
     * Each call creates a new loader inside parent and replaces any previous reference.
     */
    fun attachLoadingView(parent: ViewGroup) {
        loadingDialog = LoaderFactory.create(parent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInviteFriendsBottomBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachLoadingView(binding.linMain)
        // Read on every view creation; requestContactReadPermission's callback later sets it to
        // true.
        viewModel.contactPermission =
            Manifest.permission.READ_CONTACTS.hasPermission(context)

        Log.d(TAG, "onViewCreated: called")

        // Order matters: observers and listeners first, then share rows trimmed, then the adapter,
        // then the load that will feed searchResults.
        setViews()
        hideUnavailableApps()
        setupAdapter()
        reloadContacts()
    }

    /**
     * Kept as a property so the same instance that is added to the search field can have its timer
     * cancelled in onDestroyView.
     */
    private val searchWatcher = object : TextWatcher {
        // Holds the pending delayed search; each keystroke replaces it.
        private var timer: Timer? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            val text = sequence.toString()
            val trimText = text.trim()

            // The apps row shows only while the trimmed query is empty; a query of two spaces
            // counts as empty.
            if (trimText.isEmpty()) {
                (requireView().findViewById<LinearLayout>(ViewIds.ll_apps)).show()
            } else {
                (requireView().findViewById<LinearLayout>(ViewIds.ll_apps)).hide()
            }

            // Only the last input within the delay triggers a search
            timer?.cancel()
            // A fresh Timer is needed because a cancelled java.util.Timer cannot schedule new
            // tasks.
            timer = Timer()
            // Runs 600 ms later on the timer's thread with the untrimmed text. Typing "a", "ab",
            // "abc" quickly runs one search for "abc", 600 ms after the last key.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.search(text)
                    onSearch(text)
                    // Moves the loader and refreshLists onto the main thread.
                    refreshListOnUi()
                }
            }, 600)
        }

        fun onSearch(term: String?) {}
        // Drops any pending search so none runs after the view is destroyed.
        fun cancelTimer() {
            timer?.cancel()
            timer = null
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    private fun hideUnavailableApps() {
        // Rows are set to GONE when the app is missing; nothing in this class shows them again.
        if (!AppUtils.DimenUtils.isWhatsappInstalled(requireContext())) {
            binding.linWhatsapp.visibility = View.GONE
        }
        if (!AppUtils.DimenUtils.isInstagramInstalled(requireContext())) {
            binding.linInsta.visibility = View.GONE
        }
    }

    private fun requestContactReadPermission() {
        // Needs an attached activity and throws NullPointerException otherwise. The lambda given
        // to c sets the permission flag, syncs and loads local contacts, and shows the search row.
        AndPermission.with(activity ?: throw NullPointerException())
            .permission(Manifest.permission.READ_CONTACTS)
            .c {
                viewModel.contactPermission = true
                viewModel.syncLocalContacts()
                viewModel.getLocalContacts()
                binding.linSearch.show()
            }
            .d { }
            .start()

    }

    private fun hideKeyboard(view: View): Boolean {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Returns the InputMethodManager result, with no hide flags.
        return imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setViews() {
        // The text is the sample link, a space, the stored "userProfileLink" value and a trailing
        // space, so a link L and profile P give "L P ". It is built per setViews call, so a new
        // profile link is only picked up when setViews runs again.
        val shareText =
            SampleLinkConfig.sampleLink() + " " + AppPrefs.getString(
                "userProfileLink"
            ) + " "


        // Every share row sends the same text and tracks InviteShareEvent with its channel and the
        // current permission flag.
        binding.linMore.setOnClickListener {
            ViewUtils.shareText(shareText)
            InviteShareEvent(InviteChannel.MORE.value, viewModel.contactPermission).track()
        }

        binding.linInsta.setOnClickListener {
            AppUtils.DimenUtils.shareToInstagram(requireContext(), shareText)
            InviteShareEvent(InviteChannel.INSTA.value, viewModel.contactPermission).track()
        }

        binding.linWhatsapp.setOnClickListener {
            AppUtils.DimenUtils.shareToWhatsapp(requireContext(), null, shareText)
            InviteShareEvent(InviteChannel.WHATSAPP.value, viewModel.contactPermission).track()
        }

        binding.linCopy.setOnClickListener {
            AppUtils.DimenUtils.copyText(requireContext(), shareText)
            InviteShareEvent(InviteChannel.COPY.value, viewModel.contactPermission).track()
        }

        binding.linMessages.setOnClickListener {
            AppUtils.DimenUtils.sendSms(null, shareText, requireContext(), null)
            InviteShareEvent(InviteChannel.MESSAGES.value, viewModel.contactPermission).track()
        }

        binding.imgClearSearch.setOnClickListener {
            binding.edtSearchContact.setText("")
        }

        // A result hides the loader and replaces the adapter data wholesale. The invite events are
        // logged only on the first delivery.
        viewModel.searchResults.observe(
            viewLifecycleOwner,
            {
                loadingDialog?.hide()
                searchUserListAdapters.setData(it)
                searchUserListAdapters.notifyDataSetChanged()

                // The comparison with true also covers a null flag.
                if (inviteSent != true) {
                    logInviteEvents()
                }
            }
        )

        // Any change signal runs the full reload path again.
        viewModel.contactsChanged.observe(viewLifecycleOwner, {
            reloadContacts()
        })

        binding.edtSearchContact.addTextChangedListener(
            searchWatcher
        )

        // Gaining focus tracks the screen event; losing it hides the keyboard.
        binding.edtSearchContact.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (hasFocus) {
                InviteScreenEvent(
                    InviteScreenType.INVITE_FRIENDS,
                    viewModel.contactPermission
                ).track()
            } else {
                hideKeyboard(v)
            }
        }

        // The initial search row visibility comes from this flag, but granting contacts through
        // requestContactReadPermission shows the row regardless.
        if (AppUtils.DimenUtils.isSearchEnabled()) {
            binding.linSearch.show()
        } else {
            binding.linSearch.hide()
        }
    }

    /**
     * The loader is shown before loading and is hidden by the searchResults observer. Local
     * contacts are synced only with permission, while the server load always runs.
     */
    private fun reloadContacts() {
        loadingDialog?.show()
        if (viewModel.contactPermission) {
            viewModel.syncLocalContacts()
        }
        viewModel.loadServerContacts()
    }

    private fun refreshListOnUi() {
        // Called from the search Timer thread. The loader and refreshLists are posted to the main
        // thread and are skipped when no activity is attached.
        activity?.runOnUiThread {
            loadingDialog?.show()
            viewModel.refreshLists()
        }
    }

    private fun logInviteEvents() {
        // Set before tracking, so a failure inside tracking does not cause a retry on later
        // results.
        inviteSent = true
        try {
            // The count is the current friendCards size, or 0 when it has no value; 12 cards log a
            // count of 12.
            InviteCountLogEvent(
                source,
                viewModel.friendCards.value?.size ?: 0,
                viewModel.contactPermission
            ).track()
            InviteSourceEvent(source, viewModel.contactPermission).track()
        } catch (e: Exception) {
            Log.d(InviteFriendsBottomDialog::class.java.simpleName, e.localizedMessage ?: "")
        }
    }

    private fun setupAdapter() {

        // Same text as in setViews, used by the adapter's "more" action.
        val shareText =
            SampleLinkConfig.sampleLink() + " " + AppPrefs.getString(
                "userProfileLink"
            ) + " "

        // The adapter starts empty. Find-all-friends tracks a card click and then asks for
        // contacts permission, clear-history reloads the invite status, and a user click opens the
        // profile container with the id under "OTHERUSERID". The trailing lambda maps friend
        // actions to analytics.
        searchUserListAdapters = SearchUserListAdapter(
            ArrayList(),
            sessionId,
            onFindAllFriendsClick = { _: View, _: Int ->
                InviteCardClickEvent(
                    InviteScreenType.INVITE_FRIENDS,
                    viewModel.contactPermission
                ).track()
                requestContactReadPermission()
            },
            onMoreClick = {
                ViewUtils.shareText(shareText)
                InviteShareEvent(InviteChannel.MORE.value, viewModel.contactPermission).track()
            },

            onClearHistoryClick = {
                viewModel.loadInviteStatus()
            }, onUserClick = {
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", it)
                openContainer(requireActivity(), "show_other_user_profile", bundle)
            },
        ) { position, friendActionType, userId ->
            val hasTextInSearch = binding.edtSearchContact.text.trim().isNotEmpty()

            // hasTextInSearch reflects the trimmed search field at the moment of the action.
            when (friendActionType) {
                FriendActionType.FRIEND_INVITE -> {
                    FriendInviteEvent(position, hasTextInSearch).track()
                }

                FriendActionType.FRIEND_INVITED -> {
                    FriendInvitedEvent(
                        source ?: EntryPoint.INVITE_FRIEND_BOTTOM_DIALOG.value(),
                        hasTextInSearch,
                        userId
                    ).track()
                }

                FriendActionType.FRIEND_REQ_SENT -> {
                    FriendRequestSentEvent(source).track()
                }

                FriendActionType.INVITE_REMINDER_SENT -> {
                    InviteReminderSentEvent(InviteScreenType.INVITE_FRIENDS).track()
                }

                FriendActionType.FRIEND_SUG_REMOVED -> {
                    // Removal only marks the flag; the flush happens in onDestroy.
                    pendingRefresh = true
                }

                else -> {}
            }

        }

        // On a rebuild from the bus event, a fresh empty adapter replaces the old one, and data
        // arrives with the next searchResults delivery.
        binding.recyclerServerContacts.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerServerContacts.adapter = searchUserListAdapters
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // If a hitting down scroll on list view, should not drag bottom sheet.
        val rv = requireView().findViewById<RecyclerView>(ViewIds.recycler_server_contacts)
        rv.k(object : RecyclerView.OnItemTouchListener {
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

            override fun onTouchEvent(view: RecyclerView, event: MotionEvent) = Unit
            // On ACTION_DOWN the parent is told not to intercept the gesture. Returning false
            // leaves the touch to RecyclerView's normal handling.
            override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                }

                return false
            }
        })
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view goes away. refreshListOnUi also checks for an
        // attached activity.
        searchWatcher.cancelTimer()
        super.onDestroyView()
    }

    /**
     * Sticky delivery means an event posted before registration in onStart is still handled on
     * registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BusEvent) {
        when (event.type) {
            // For type 1029 the sticky copy is removed first so it is not delivered again at the
            // next onStart. Contacts, views and the adapter are then rebuilt.
            1029 -> {
                EventBus.getDefault().removeStickyEvent(event)
                reloadContacts()
                setViews()
                setupAdapter()
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop. Events posted while stopped arrive only if
        // they are sticky.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Analytics are flushed only if a suggestion was removed during this instance.
        if (pendingRefresh) {
            AnalyticsTracker.flushEvents()
        }
        super.onDestroy()
    }
}
