/*
 * Builds the invite screen's list and actions around one view model and one injected
 * contact-permission handler. onCreate registers the handler's result launchers, onCreateView
 * records where the screen was opened from and whether READ_CONTACTS is already granted, and init
 * builds the adapter, adds paging on scroll and starts the first load. Every list the view model
 * processes replaces the adapter's rows, and a grant from the handler sets the permission flag and
 * loads again. EventBus delivery runs only between onStart and onStop, and the launchers are
 * released in onDestroy.
 */
package com.miretra.android.flow.inviteFriends.dialog

import analytics.Screen
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import app.binding.ContactPermissionHandler
import app.binding.hasPermission
import app.binding.openContainerWithDefaults
import app.common.setSafeClickListener
import app.databinding3.InviteFriendsFragmentBinding
import app.dispatch.EventMessage
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.appdata.event.FriendInviteEventDataModel
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * Invite screen (tag "inviteFriendsFragment", opened by LWBaseActivity.openInviteScreen): the
 * user's profile link to copy, share or show as QR code, people from the contacts already on the
 * app, and the contacts to invite or remind by SMS.
 */
class InviteFriendsFragmentNew :
    LWBaseDialogFragment<InviteFriendsNewViewModel, InviteFriendsFragmentBinding>() {

    /**
     * Set in init; processedListObserver reads it, so processedList must not deliver before init
     * has run.
     */
    private lateinit var adapter: InviteFriendListAdapter
    /**
     * Injected by Koin; its launchers are registered in onCreate and released in onDestroy, which
     * ties them to this fragment's lifetime.
     */
    private val contactsPermissionHandler: ContactPermissionHandler by inject()

    /**
     * Each emission is the whole processed list, header models included, so the adapter's rows are
     * replaced and every row is redrawn.
     */
    private val processedListObserver =
        Observer<List<HeaderModel<SearchedUserData, SearchHeaderModel>>> {
            adapter.setData(it)
            adapter.notifyDataSetChanged()
        }

    /**
     * A grant starts the contact upload; its executeUpdate asks for the first page of contacts to invite.
     */
    private val contactPermissionObserver =
        Observer { event: Pair<Boolean, UpdateUserResponseNewModel?> ->
            if (event.first) {
                // The scroll listener checks this flag, so contact paging starts only once the
                // flag is true.
                viewModel.isContactPermissionGranted = true
                viewModel.loadData()
            }
        }

    override fun getScreenName(): Screen = Screen.INVITE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment is started, so this
        // cannot move to init or onViewCreated.
        contactsPermissionHandler.registerLaunchers(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setup(InviteFriendsNewViewModel::class.java, InviteFriendsFragmentBinding.inflate(inflater))
        (arguments?.getSerializable("arg_from_screen") as NavigationSource?)?.let {
            viewModel.fromScreen = it
        }
        // Read from the system, so a user who granted the permission earlier gets contact paging
        // without going through the handler.
        viewModel.isContactPermissionGranted =
            Manifest.permission.READ_CONTACTS.hasPermission(requireContext())
        return binding.root
    }

    override fun init() {
        setToolBar(binding.headerInclude.root, getString(R.string.invite_friends))
        // The toolbar include's own binding shows only the title it holds; its close icon (the start view the screen's binding sets) goes back.
        binding.headerInclude.backgroundView.setOnClickListener { onToolbarIconClicked() }
        binding.headerInclude.setTitle(getString(R.string.invite_friends))
        // The copy button copies this text, so the subtitle has to hold the stored profile link.
        binding.subtitleText.text = AppPrefs.getString("userProfileLink")
        // The adapter starts with no rows. Its find-from-contacts row asks for the permission, its
        // share row shares the link, and row actions on people are ignored.
        adapter = InviteFriendListAdapter(
            ArrayList(),
            FID,
            FriendInviteEventDataModel(fromScreen = viewModel.fromScreen),
            findFromContactsClickListener = { _, _ -> requestContactPermission() },
            shareLinkCallback = { shareProfileLink() },
            friendActionListener = { _, _, _ -> }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The next page of contacts is read when the end of the list comes into view.
                if (viewModel.isContactPermissionGranted && !recyclerView.canScrollVertically(1)) viewModel.loadPaginatedContacts()
            }
        })
        // Runs before loadData, so both start on the screen's first init.
        viewModel.suggestedUserTestDelayStart()
        viewModel.loadData()
    }

    override fun setUpListeners() {
        // Copying and sharing both report the invite to the backend; opening the QR code does not.
        binding.image1.setSafeClickListener {
            AppUtils.copyToClipboard(requireContext(), binding.subtitleText.text.toString())
            viewModel.updateBackendForInviteViaProfileLink()
        }
        binding.image3.setSafeClickListener { shareProfileLink() }
        binding.image2.setSafeClickListener {
            activity.openContainerWithDefaults("selfUserQRCodeFragment")
        }
        binding.searchView.setOnClickListener {
            // arg_is_invite_flow tells the search screen it was opened from this invite screen.
            activity.openContainerWithDefaults(
                " search_friends",
                Bundle().apply { putBoolean("arg_is_invite_flow", true) }
            )
        }
    }

    override fun setUpObservers() {
        addObserver(viewModel.processedList, processedListObserver)
        addObserver(contactsPermissionHandler.getPermissionState(), contactPermissionObserver)
    }

    private fun shareProfileLink() {
        // Each call observes a new link LiveData with the inherited genraterAppLinkObserver. The
        // backend is told of the invite at once, without waiting for the link.
        addObserver(
            viewModel.shareAppFirebaseLinkNewInviteFlow(
                viewModel.fromScreen, null, null, null, Screen.INVITE.screenName
            ),
            genraterAppLinkObserver
        )
        viewModel.updateBackendForInviteViaProfileLink()
    }

    private fun requestContactPermission() {
        // Errors go to dispatchOnError, and lifecycleScope ties the handler's work to this
        // fragment's lifecycle.
        contactsPermissionHandler.onPermissionRequest(
            ContactPermissionHandler.ContactsPermissionData(
                onError = { dispatchOnError(it) },
                eventData = ContactPermissionHandler.ContactPermissionEventData(Screen.INVITE),
                coroutineScope = lifecycleScope,
                fragment = this
            )
        )
    }

    /**
     * "View all" on the people-on-the-app header opens search with the synced contacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        // The subscription is sticky, so a 1041 posted while the screen was stopped still arrives
        // on register. Removing it stops the same event from opening search again at the next
        // onStart.
        if (event.code == 1041) {
            EventBus.getDefault().removeStickyEvent(event)
            activity.openContainerWithDefaults(
                " search_friends",
                Bundle().apply {
                    putBoolean("arg_is_view_all_invite", true)
                    // The synced contacts go to search as one JSON string made by Gson.
                    putString("arg_contact_list", Gson().toJson(viewModel.getSyncedContacts()))
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only while the fragment is started; non-sticky events sent while it is
        // stopped are not received.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the search, QR or share screens.
        viewModel.checkUpdates()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerLaunchers in onCreate.
        contactsPermissionHandler.unregisterLaunchers()
    }
}
