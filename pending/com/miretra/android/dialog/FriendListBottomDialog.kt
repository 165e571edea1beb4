/*
 * Shows the user's pending friend requests, friend suggestions and friends as sections of one
 * RecyclerView inside a bottom sheet. onCreate takes two activity-scoped view models and watches
 * loadingComplete, onStart asks them to load data and registers for bus events, and onViewCreated
 * shows a loading placeholder section. When loading completes, readyObserver rebuilds the sections
 * after a 300 ms delay and then subscribes the three list observers, which add, refresh or remove
 * their own section as data changes. Bus events tagged with this dialog's FID, such as the one the
 * invite button posts, are routed by onLWEvent to other screens.
 */
package com.miretra.android.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.lwbase.CompositeAdapter as ContainerAdapter
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.analytics.events.tap.InviteTapEvent
import com.miretra.android.analytics.events.tap.invite.InviteScreenType
import com.miretra.android.appdata.dto.response.AnsweredBy
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.model.home.FriendTypeCard
import com.miretra.android.dialog.model.SectionHeader
import com.miretra.android.flow.home.adapter.FriendRequestSection
import com.miretra.android.flow.home.adapter.FriendRequestSection.FriendRequestSectionListener
import com.miretra.android.flow.home.adapter.FriendsSection
import com.miretra.android.flow.home.adapter.LoadingPlaceholderAdapter
import com.miretra.android.flow.home.adapter.SuggestionSection
import com.miretra.android.flow.home.adapter.SuggestionSection.SuggestionSectionListener
import com.miretra.android.flow.home.ui.FriendSuggestionFragment
import com.miretra.android.flow.home.ui.PendingFriendRequestFragment
import com.miretra.android.flow.home.viewmodel.CommonVM
import com.miretra.android.flow.home.viewmodel.ConsolidatedFriendViewModel
import com.miretra.android.repository.UserRepo
import com.miretra.android.utils.DimenUtils
import com.miretra.android.utils.fastLazy
import app.binding.openContainerWithDefaults as navigateTo
import com.miretra.android.utils.setSafeClickListener
import com.miretra.android.utils.toArrayList
import com.miretra.android.utils.toJson
import events.bus.core.BusEvent
import events.bus.core.LWEventBus
import java.util.Collections
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passed as the listener to the request and suggestion sections and as the component handed to
 * UserRepoProvider.
 */
class FriendListBottomDialog : BottomSheetDialogFragment(), n.a.c.c, FriendRequestSectionListener, SuggestionSectionListener {

    lateinit var commonVM: CommonVM
    private lateinit var binding: ViewDataBinding
    private lateinit var consolidatedFriendViewModel: ConsolidatedFriendViewModel

    private var friendRequestSection: FriendRequestSection? = null
    private var suggestionSection: SuggestionSection? = null
    private var friendsSection: FriendsSection? = null

    /**
     * Random per instance, so the tag check in onLWEvent drops events meant for another open copy
     * of this dialog; it is also given to each section and to the fragments opened from onLWEvent
     * under arg_event_tag.
     */
    protected val FID = UUID.randomUUID().toString()

    /**
     * Function object that resolves a UserRepo from the given component's Koin instance, with the
     * given qualifier and parameters, each time it is invoked.
     */
    class UserRepoProvider(
        private val koinComponent: n.a.c.c,
        private val qualifier: n.a.c.k.a?,
        private val parameters: (() -> Nothing)?
    ) : () -> UserRepo {
        override fun invoke(): UserRepo = koinComponent.getKoin().e().j().g(UserRepo::class, qualifier, parameters)
    }

    /**
     * Friend rows rebuilt by friendListObserver and kept sorted by pathsTogether, highest first;
     * the ready pass also reads it, so friends that arrive before loading completes still appear
     * then.
     */
    private val friends = mutableListOf<AnsweredBy>()

    init {
        // the UserRepo lazy is created through Koin but its result is not kept
        lazy(LazyThreadSafetyMode.NONE, UserRepoProvider(this, null, null))
    }

    /**
     * Built by ContainerAdapterFactory on first access; it holds the loading placeholder until the
     * ready pass replaces it.
     */
    val containerAdapter: ContainerAdapter by fastLazy(ContainerAdapterFactory.instance)
    /**
     * Placeholder section given the stub layout twice; it stays from onViewCreated until the ready
     * pass clears all sections.
     */
    private val loadingSection = LoadingPlaceholderAdapter<Boolean>(
        listOf(
            R.layout.stub_daily_content,
            R.layout.stub_daily_content
        )
    )
    private val pathsTogetherComparator = PathsTogetherComparator.instance

    private val readyObserver = Observer<Boolean> {
        // Handler() binds to the calling thread's looper, so the rebuild runs 300 ms later on that
        // thread; a false value does nothing, and the view check skips the pass if the view was
        // torn down during the delay.
        Handler().postDelayed({

            if (it && view != null) {
                // Clears every section, including the loading placeholder added in onViewCreated.
                // The section fields are dropped too, so the sections below are built again.
                containerAdapter.clearSections()
                friendRequestSection = null
                suggestionSection = null
                friendsSection = null

                val list = consolidatedFriendViewModel.pendingRequests.value
                // With the field nulled above, an empty list leaves the request section out and a
                // non-empty one always builds a fresh section; the suggestion block below works
                // the same way.
                if (list.isNullOrEmpty()) {
                    friendRequestSection?.let {
                        containerAdapter.removeSection(it)
                    }
                } else {
                    if (friendRequestSection == null) {
                        friendRequestSection = FriendRequestSection(
                            fid = FID,
                            header = SectionHeader("Friend Request", true),
                            value = list.toArrayList(),
                            listener = this,
                            commonVM = commonVM,
                            consolidatedFriendViewModel = consolidatedFriendViewModel
                        ).also {
                            containerAdapter.addSection(it)
                        }
                    }
                }

                val suggestions = consolidatedFriendViewModel.friendSuggestions.value
                if (suggestions.isNullOrEmpty()) {
                    suggestionSection?.let {
                        containerAdapter.removeSection(it)
                    }
                } else {
                    if (suggestionSection == null) {
                        suggestionSection = SuggestionSection(
                            fid = FID,
                            header = SectionHeader("people you may know", true),
                            value = suggestions.toArrayList(),
                            listener = this,
                            commonVM = commonVM,
                            consolidatedFriendViewModel = consolidatedFriendViewModel
                        ).also {
                            containerAdapter.addSection(it)
                        }
                    }
                }

                // Uses the friends collected so far by friendListObserver; before the first friend
                // list arrives it is empty and the friends section is left out.
                if (friends.isNullOrEmpty()) {
                    friendsSection?.let {
                        containerAdapter.removeSection(it)
                    }
                } else {
                    if (friendsSection == null) {
                        friendsSection = FriendsSection(
                            fid = FID,
                            header = SectionHeader("Your Friends", false)
                        ).also {
                            it.data = friends
                            containerAdapter.addSection(it)
                        }
                    } else {
                        friendsSection?.data = friends
                    }
                    friendsSection?.notifyDataSetChanged()
                }

                // One full refresh after all sections are placed.
                containerAdapter.notifyDataSetChanged()

                // These observers are registered only after the first ready pass, so earlier
                // values are shown by the pass itself. Repeated passes call observe again with the
                // same observer and owner, which LiveData accepts, and LiveData then delivers the
                // current value, updating the sections just built.
                consolidatedFriendViewModel.pendingRequests?.observe(
                    this,
                    pendingRequestsObserver
                )
                consolidatedFriendViewModel.friendSuggestions?.observe(
                    this,
                    suggestionsObserver
                )
                // Tied to the view lifecycle, unlike the two registrations above, so this
                // subscription ends at onDestroyView.
                commonVM.friendList?.observe(viewLifecycleOwner, friendListObserver)
            }
        }, 300)
    }

    private val pendingRequestsObserver = Observer<List<RelationShipModel.Result.Data>> {
        // A null or empty list removes the section and nulls the field. A non-empty list updates
        // the existing section, or with none runs the ready pass again, which builds all sections
        // in order.
        if (it.isNullOrEmpty()) {
                friendRequestSection?.let {
                    containerAdapter.removeSection(it)
                }
                friendRequestSection = null
                containerAdapter.notifyDataSetChanged()
        } else if (friendRequestSection == null) {
            // The rebuild runs after the same 300 ms delay, so the first requests show up then
            // rather than at once.
            readyObserver.onChanged(true)
        } else {
            friendRequestSection?.data = it
            friendRequestSection?.notifyDataSetChanged()
            containerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Mirrors pendingRequestsObserver for the suggestion section: empty data removes and nulls it,
     * first data triggers a delayed full rebuild, and later data replaces the section's list.
     */
    private val suggestionsObserver = Observer<List<FriendTypeCard>> {
        if (it.isNullOrEmpty()) {
            suggestionSection?.let {
                containerAdapter.removeSection(it)
            }
            suggestionSection = null

            containerAdapter.notifyDataSetChanged()
        } else if (suggestionSection == null) {
            readyObserver.onChanged(true)
        } else {
            suggestionSection?.data = (it)
            suggestionSection?.notifyDataSetChanged()
            containerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A null result or data leaves friends and the section untouched; an empty list clears friends
     * and removes the section.
     */
    private val friendListObserver = Observer<RelationShipModel> { it: RelationShipModel? ->
        it?.result?.data?.toArrayList()?.let {
            friends.clear()
            it.forEach {
                // displayText falls back to an empty string when null; userId, profile and
                // pathsTogether are copied as given.
                friends.add(
                    AnsweredBy(
                        userId = it.userId,
                        profile = it.profile,
                        displayText = it.displayText ?: "",
                        pathsTogether = it.pathsTogether
                    )
                )
            }

            // Sorts in place so the friend with the most paths together comes first.
            Collections.sort(friends, pathsTogetherComparator)

            if (friends.isNullOrEmpty()) {
                friendsSection?.let {
                    containerAdapter.removeSection(it)
                }
                friendsSection = null
            } else {
                if (friendsSection == null) {
                    // Builds the section here when friends arrive after a ready pass that left it
                    // out.
                    friendsSection = FriendsSection(
                        fid = FID,
                        header = SectionHeader("Your Friends", false)
                    ).also {
                        it.data = friends
                        containerAdapter.addSection(it)
                    }
                } else {
                    friendsSection?.data = friends
                    friendsSection?.notifyDataSetChanged()
                }

                containerAdapter.notifyDataSetChanged()
            }
        }
    }

    class RecyclerTouchListener : RecyclerView.OnItemTouchListener {

        /**
         * Returns false so the RecyclerView still handles every gesture itself; on ACTION_DOWN it
         * only asks its parent not to intercept the rest of that gesture.
         */
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

            val action = e.action
            when (action) {
                MotionEvent.ACTION_DOWN ->
                    rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The close icon gets its click handler here, after the view exists; its tint is set in
        // onViewCreated.
        val iv_close: ImageView = requireView().findViewById(ViewIds.iv_close)
        setSafeClickListener(iv_close) {
            dismiss()
        }

        val friendRecyclerView: RecyclerView = requireView().findViewById(ViewIds.rv_friends)

        // keep the parent bottom sheet from intercepting touches that start on the list
        friendRecyclerView.addOnItemTouchListener(RecyclerTouchListener())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before onCreateDialog builds the dialog, which is why it is set
        // here.
        setStyle(STYLE_NORMAL, R.style.FriendListBottomSheet)

        // Both view models are scoped to the activity, so other screens of that activity share
        // them and their data outlives this dialog; onDestroy clears the friend view model's data.
        commonVM = ViewModelProviders.of(requireActivity()).get(CommonVM::class.java)
        consolidatedFriendViewModel = ViewModelProviders.of(requireActivity()).get(ConsolidatedFriendViewModel::class.java)
        // Observed with the fragment as owner, so the ready pass can fire before a view exists;
        // the view check in readyObserver covers that.
        consolidatedFriendViewModel.loadingComplete?.observe(this, readyObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener expands and configures the sheet each time the dialog is shown.
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.friend_list_bottom_fragment,
                container,
                false
            )
        // Lets LiveData bindings in the layout follow the fragment's lifecycle.
        binding.setLifecycleOwner(this)
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        consolidatedFriendViewModel.clearData()
        super.onDestroy()
    }

    /**
     * Sticky, so when onStart registers, the latest sticky BusEvent is delivered too; it runs on
     * the main thread, which the fragment transactions and navigation below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: BusEvent) {
        // Any event whose tag is not this instance's FID is ignored.
        if (FID != event.tag) {
            return
        } else {
            when (event.type) {
                245 -> {
                    var list = arrayListOf<RelationShipModel.Result.Data>()
                    // The payload must be an ArrayList of request data, or the cast throws; the
                    // list goes to the new fragment as JSON together with FID.
                    list = event.payload as ArrayList<RelationShipModel.Result.Data>
                    val bundle = Bundle()

                    bundle.putString("arg_event_tag", FID)
                    bundle.putString("pendingFriendRequest", toJson(list = list))
                    PendingFriendRequestFragment().apply {
                        arguments = bundle
                        // activity!! throws if the dialog is no longer attached.
                        LWMasterFragment.showFragmentAsDialog4(activity = this@FriendListBottomDialog.activity!!,fragment =  this)
                    }
                }
                246 -> {
                    var list = arrayListOf<FriendTypeCard>()
                    // The payload must be an ArrayList of suggestion cards, or the cast throws; it
                    // is passed on as JSON with FID, as in the branch above.
                    list = event.payload as ArrayList<FriendTypeCard>
                    val bundle = Bundle()

                    bundle.putString("arg_event_tag", FID)
                    bundle.putString("friendSuggestion", toJson(list = list))
                    FriendSuggestionFragment().apply {
                        arguments = bundle
                        LWMasterFragment.showFragmentAsDialog4(activity = this@FriendListBottomDialog.activity!!,fragment =  this)
                    }
                }

                2 -> {
                    // Requires the host activity to be an LWBaseActivity, or the cast throws; the
                    // sheet is dismissed once the invite screen is opened.
                    val baseActivity = activity as LWBaseActivity
                    baseActivity.openInviteScreen(requireActivity().supportFragmentManager, InviteScreenType.INVITE_FRIENDS)
                    dismiss()
                }

                8 -> {
                    val bundle = Bundle().apply {
                        // The payload must be a user id string; the current user's own id opens
                        // nothing.
                        putString("OTHERUSERID", event.payload as String)
                    }

                    if (event.payload == DimenUtils.currentUserId()) {
                        return
                    } else {
                        activity.navigateTo(
                            target = "show_other_user_profile",
                            bundle = bundle
                        )
                    }
                }
            }
        }
    }



    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // These loads run on every start, so data is fetched again each time the dialog comes back
        // to the foreground.
        consolidatedFriendViewModel.loadRelationships(
            userId = DimenUtils.currentUserId(),
            type = "pending"
        )
        consolidatedFriendViewModel.loadFriendSuggestions()
        commonVM.fetchRelationships(DimenUtils.currentUserId(),"friends")
        // Registered here and unregistered in onStop, so bus events are handled only while the
        // dialog is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The placeholder is added before the adapter is attached, so the first layout already
        // shows it.
        containerAdapter.addSection(section = loadingSection)
        fun setUpAdapters() {
            val recyclerView: RecyclerView = view.findViewById(ViewIds.rv_friends)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = containerAdapter

            // keep no recycled views for view types 20 to 22
            recyclerView.recycledViewPool.setMaxRecycledViews(20, 0)
            recyclerView.recycledViewPool.setMaxRecycledViews(21, 0)
            recyclerView.recycledViewPool.setMaxRecycledViews(22, 0)
        }

        setUpAdapters()

        val inviteButton: RelativeLayout = view.findViewById(ViewIds.invite_button)
        setSafeClickListener(inviteButton) {
            InviteTapEvent(EntryPoint.CENTRAL_DRAWER).track()
            // The event carries FID as its tag, so it passes the check in onLWEvent, where type 2
            // opens the invite screen and dismisses the sheet.
            LWEventBus.post(2, null, FID)
        }

        val searchFriendButton: RelativeLayout = view.findViewById(ViewIds.search_button)
        setSafeClickListener(searchFriendButton) {
            val activity = activity
            val bundle = Bundle().apply {
                // The entry point travels as a string under the key screen.
                putString("screen", EntryPoint.BOTTOM_SHEET.toString())
            }
            activity.navigateTo(
                target =  " search_friends",
                bundle = bundle
            )
        }

        val iv_close: ImageView = view.findViewById(ViewIds.iv_close)
        // context!! throws if the fragment is detached when the view is created.
        ImageViewCompat.setImageTintList(iv_close, ColorStateList.valueOf(ContextCompat.getColor(context!!, R.color.gunmetal)))
    }

    private fun init() {
    }

    private class BottomSheetShowListener(private val dialog: Dialog) :
        DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            val bottomSheetDialog = dialog
            // Runs at show time, after the fragment's view sits in the dialog's sheet container;
            // the cast fails with an exception if that container is missing.
            val bottomSheetInternal = bottomSheetDialog.findViewById(
                R.id.design_bottom_sheet
            ) as FrameLayout
            val bottomSheetBehavior =
                BottomSheetBehavior.from(
                    bottomSheetInternal
                )
            bottomSheetBehavior.m0(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.l0(true)
            bottomSheetBehavior.h0(true)
        }

    }

    private class PathsTogetherComparator : Comparator<AnsweredBy> {
        override fun compare(o1: AnsweredBy, o2: AnsweredBy): Int {
            // Higher pathsTogether sorts first: for values 5 and 2, compare gives 2 minus 5, which
            // is -3, so the friend with 5 comes before the one with 2.
            return o2.pathsTogether - o1.pathsTogether
        }

        companion object {
            val instance = PathsTogetherComparator()
        }
    }

    /**
     * Initializer given to fastLazy for containerAdapter; each invoke returns a new adapter.
     */
    private class ContainerAdapterFactory : () -> ContainerAdapter {
        override fun invoke() =
            ContainerAdapter()

        companion object {
            val instance = ContainerAdapterFactory()
        }
    }
}
