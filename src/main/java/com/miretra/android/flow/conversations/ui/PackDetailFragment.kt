/*
 * Shows the detail screen of a conversation pack as a dialog fragment, listing the pack's header,
 * previews, reviews, the user's past conversations and samples in one vertical list backed by a
 * composite adapter. The detail request fills most of the list, and each response also starts a
 * second request for past conversations, which a loader item stands for until its answer arrives.
 * User actions come from click listeners, from EventBus messages received between onStart and
 * onStop, and from a fragment result. Each leads to joining or declining a group, creating a
 * group, or opening another container such as a conversation, letter or preview. The observers
 * store the detail response, past conversations and group type in fields that the click and event
 * handlers read later, so those handlers only have full data once the detail response has arrived.
 */
package com.miretra.android.flow.conversations.ui

import app.image.lazyNone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.conversation.InterestedUpcomingPackRequest
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.socket.model.FeedItemAddedSocketEventModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.conversations.ConversationDetail
import com.miretra.android.data.model.conversations.ConversationDetailResponse
import com.miretra.android.data.model.conversations.ConversationGeneralHeader
import com.miretra.android.data.model.conversations.ConversationPreviewModel
import com.miretra.android.data.model.shareable.shareableProvider.PackDetailShareableProvider
import com.miretra.android.flow.conversations.adapters.ActiveConversationHeaderAdapter
import com.miretra.android.flow.conversations.adapters.ConversationHeaderAdapter
import com.miretra.android.flow.conversations.adapters.ConversationPreviewAdapter
import com.miretra.android.flow.conversations.adapters.ConversationReviewAdapter
import com.miretra.android.flow.conversations.adapters.PastConversationLoaderAdapter
import com.miretra.android.flow.conversations.adapters.ReviewHeaderAdapter
import com.miretra.android.flow.conversations.adapters.SamplesHeaderAdapter
import com.miretra.android.flow.conversations.inPersonQuestion.InPersonConversationContainer
import com.miretra.android.flow.conversations.letter.LetterContainerFragment
import com.miretra.android.flow.conversations.model.ConversationList
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.flow.conversations.model.CreateGroupConvoDto
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.flow.conversations.model.PastConversationModel
import com.miretra.android.flow.conversations.model.PastConversationResponse
import com.miretra.android.flow.conversations.preview.PreviewContainerFragment
import com.miretra.android.flow.conversations.vm.PackDetailViewModel
import com.miretra.android.flow.path.ui.ui.samplepath.SampleSparkRow
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.SampleResponse
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.reusables.model.LocalContactModel
import com.lw.longwalkslibrary.model.BaseTemplateModel
import analytics.event.ConversationGroupCreated
import analytics.event.ConversationGroupStarted
import analytics.event.ConversationPreviewClicked
import analytics.event.JoinConversationClickedEvent
import analytics.event.JoinConversationCrossClickedEvent
import analytics.event.PastConversationClicked
import app.common.hide
import app.common.setSafeClickListener
import app.adapters.AnswerListItem
import app.adapters.TemplateCardItem
import app.databinding3.ProfileDetailBinding2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.socket.SocketManager
import analytics.Screen
import app.dispatch.EventMessage
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.openContainerWithDefaults
import app.binding.setVisible

/**
 * Reads its inputs from the arguments bundle under keys such as "argGroupId", "subsection_id",
 * "arg_activity_id", "show_join_dialog", "join_dialog" and "group_id". The join paths read
 * "group_id" separately from the groupId field, which comes from "argGroupId".
 */
class PackDetailFragment :
    LWBaseDialogFragment<PackDetailViewModel, ProfileDetailBinding2>() {


    /**
     * Holds every item of the list. The detail observer clears and refills it on each response, so
     * the position of an item depends on that fill order; the past-conversation observer relies on
     * index 1 being right after the pack header.
     */
    var containerAdapter: CompositeAdapter? = null
    /**
     * Set from "argGroupId". When present, createGroup continues in this existing group instead of
     * starting a new one, and the id is also sent as the filter of the past-conversation request
     * and to the all-active-conversations screen.
     */
    private var groupId: String? = null
    /**
     * Last list returned by the past-conversation request, null until that request answers. The
     * event handlers filter it by group id to find a conversation for analytics, so before it
     * loads they track nothing for that conversation.
     */
    private var pastConversation: List<ConversationList>? = null
    /**
     * Section type from the latest detail response, compared against "solo", "offline" and
     * "letters" to pick layouts and the create-group path. While it is null, createGroup falls
     * through to its contact-selection branch.
     */
    private var groupType: String? = null
    /**
     * Section id copied from each detail response.
     */
    private var categoryID: String? = null

    /**
     * Loader item that stands in the list while past conversations load. It is assigned in the
     * detail observer before the past-conversation request starts, so it is initialised by the
     * time pastConversationObserver removes it.
     */
    private lateinit var pastConversationShimmerAdapter: PastConversationLoaderAdapter

    /**
     * Most recent detail response. Analytics events and navigation bundles read section and
     * subsection titles from it and fall back to empty strings while it is null.
     */
    private var detailsResponse: ConversationDetailResponse? = null

    /**
     * Read once in onCreate. While it is null, the show-all-active event (code 307) does nothing.
     */
    private var subsectionId: String? = null

    /**
     * The ID of the last group the user chose to join. The join request is asynchronous, so
     * `groupActionJoinOrDeclineObserver` uses this to open that group once the request completes.
     */
    var lastActionGroupID: String? = null

    /**
     * setup with the view model class has to run before viewModel is used by setUpObservers or any
     * handler. The argument values are copied into fields here once, while other keys are read
     * from the bundle again each time they are used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup(this, PackDetailViewModel::class.java)
        // A missing "show_join_dialog" key gives false, so no join sheet is shown.
        showJoinDialog = arguments?.getBoolean("show_join_dialog") ?: false
        groupId = arguments?.getString("argGroupId")
        subsectionId = arguments?.getString("subsection_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned before setup(binding) runs, so that setup() and the observers can
        // later reach binding.listView, binding.online and binding.tvPreview.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.conversation_type_detail_new,
            container,
            false
        )
        setup(binding)
        return binding.root
    }

    override fun init() {}

    /**
     * Declared after onCreate but set there. True means the arguments asked for the join sheet;
     * checkIntentForJoinHandling resets it, so the sheet is shown at most once for these
     * arguments.
     */
    private var showJoinDialog: Boolean = false

    /**
     * Handles a join request passed in the arguments, either by showing the join sheet or by
     * joining the group directly.
     */
    private fun checkIntentForJoinHandling() {
        // Join request was made to join the group
        if (showJoinDialog) {
            // Clearing both the field and the argument stops the sheet from coming back when
            // setup() runs again, for example when the view is recreated with the same arguments.
            showJoinDialog = false
            arguments?.putBoolean("show_join_dialog", false)
            val groupId = arguments?.getString("group_id")
            val groupJoinMSG = arguments?.getString("group_join_message")
            val userProfile = arguments?.getParcelable<UserProfileModel>("userProfile")
            // The sheet is only shown when a "group_id" argument exists. The message and profile
            // may be null and are passed on unchanged.
            groupId?.let {
                val fragment = ConversationJoinBottomFragment()
                fragment.arguments = Bundle().apply {
                    putString("group_id", groupId)
                    putString("group_join_message", groupJoinMSG)
                    putParcelable("userProfile", userProfile)
                }
                // A nested instance shows the sheet on its child fragment manager; otherwise the
                // sheet goes on the manager that holds this fragment.
                if (isChildFragment()) {
                    fragment.show(childFragmentManager, fragment.tag)
                } else {
                    fragment.show(this@PackDetailFragment.requireFragmentManager(), fragment.tag)
                }
            }
        } else {
            // "join_dialog" asks for a direct join with no sheet. The flag is cleared first so a
            // repeated setup() does not join twice. lastActionGroupID is not set on this path, so
            // when the request completes the observer refreshes the screen but does not open the
            // group.
            val userAlreadyAPart = arguments?.getBoolean("join_dialog") ?: false
            if (userAlreadyAPart) {
                arguments?.putBoolean("join_dialog", false)
                val groupIdForJoin = arguments?.getString("group_id")
                groupIdForJoin?.let {
                    addObserver(
                        viewModel.groupActionJoinOrDecline(it, "join"),
                        groupActionJoinOrDeclineObserver
                    )
                }
            }
        }
    }

    /**
     * Runs on the main thread and only while the fragment is started, because it registers in
     * onStart and unregisters in onStop. Each branch casts event.data to the shape its code
     * expects, and codes not listed are ignored. The generic casts are unchecked, so a Triple or
     * Pair with other element types only fails when an element is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            // Open a past conversation
            154 -> {
                // Payload is (past conversation, group name, conversation type). The last two are
                // passed on as "group_name" and "conversation_type".
                val convoModel =
                    event.data as Triple<PastConversationModel, String, String>

                // The matching conversation is looked up only for analytics. Navigation below uses
                // the group id from the event even when nothing matches or the list has not
                // loaded.
                var list: List<ConversationList>? = null
                pastConversation?.let {
                    list = it.filter {
                        it.data?.groupId == convoModel.first.groupId
                    }
                }
                detailsResponse?.let {
                    if (list?.firstOrNull() != null) {
                        // Tracks the pack titles, the member count and the total and filled prompt
                        // counts of the first match, with 0 for any missing count.
                        PastConversationClicked(
                            it.detail?.subSection?.title ?: "",
                            it.detail?.section?.title ?: "",
                            list?.firstOrNull()?.data?.members?.size ?: 0,
                            list?.firstOrNull()?.data?.prompts?.total ?: 0,
                            list?.firstOrNull()?.data?.prompts?.filled ?: 0
                        ).track()
                    }
                }
                val bundle = Bundle()
                bundle.putString("group_id", convoModel.first.groupId)
                bundle.putString("group_name", convoModel.second)
                bundle.putString("conversation_type", convoModel.third)
                openContainerWithDefaults(
                    activity = activity,
                    fragType = "conversation_container",
                    payload = bundle
                )
            }
            // Share the pack
            156 -> {
                val detailM = event.data as ConversationDetail
                val context = requireContext()
                // The payload is passed on unchanged to the shareable container together with the
                // pack-detail provider id. The toolbar share button in setup() makes the same call
                // with detailsResponse.detail.
                ShareableContainer.launch(context, event.data, PackDetailShareableProvider.id)

            }

            // Join or decline a group a member was invited to
            158 -> {
                // Payload is (group id, join flag, string). onJoinOrDeclineGroupJoin uses only the
                // first two parts.
                onJoinOrDeclineGroupJoin(event.data as Triple<String, Boolean, String>)
            }

            // Open a letter
            206 -> {
                val connectData =
                    event.data as Triple<PastConversationModel, String, String>
                val groupId = connectData.first.groupId
                val question = connectData.second
                // The organiser user id is passed as questionId, which openLetterView forwards as
                // the activity id. The letter opens with openForLetterStartPage set to false.
                val id = connectData.first.organiserUserId

                openLetterView(
                    groupId,
                    connectData.first.letterStatus,
                    false,
                    question,
                    id
                )
            }

            // Open the conversation preview
            291 -> {
                // Opens the preview container with the tapped preview's id preselected as its tab.
                openConvoPreviewFragment((event.data as ConversationPreviewModel.Preview).id)
            }

            // Show all active conversations of the pack
            307 -> {
                // Needs both the subsection id and the loaded past-conversation list. Before the
                // list arrives, the event is ignored.
                subsectionId?.let { subsectionId ->
                    pastConversation?.let { list ->
                        val arguments =
                            AllActiveConvoForPackFragment.getFragmentBundle(
                                list,
                                subsectionId,
                                groupType,
                                this.groupId
                            )
                        openContainerWithDefaults(
                            activity,
                            "allActiveConvoForPack",
                            arguments
                        )
                    }
                }
            }

            // Join action from the bottom sheet
            162 -> {
                // Payload is (joined, group id). On join it tracks the click from the bottom sheet
                // and opens the group; on the close action it tracks the cross click and goes
                // back.
                val joinData = event.data as Pair<Boolean, String>
                var pastConversationForId: List<ConversationList>? = null

                pastConversation?.let {
                    pastConversationForId = it.filter {
                        it.data?.groupId == joinData.second
                    }
                }

                if (joinData.first) {
                    detailsResponse?.let {
                        if (pastConversationForId?.firstOrNull() != null) {
                            JoinConversationClickedEvent(
                                it.detail?.subSection?.title.orEmpty(),
                                it.detail?.section?.title.orEmpty(),
                                pastConversationForId?.firstOrNull()?.data?.members?.size ?: 0,
                                Screen.BOTTOM_SHEET,
                                pastConversationForId?.firstOrNull()?.data?.organiserUserId.orEmpty(),
                                it.detail?.subSection?.id.orEmpty()
                            ).track()
                        }
                    }
                    // movieToGroupInfoScreen pops the activity's top back stack entry before
                    // opening the group.
                    movieToGroupInfoScreen(joinData.second)
                } else {
                    detailsResponse?.let {
                        pastConversationForId?.firstOrNull()?.let { it1 ->
                            JoinConversationCrossClickedEvent(
                                it.detail?.subSection?.title.orEmpty(),
                                it.detail?.section?.title.orEmpty(),
                                it1.data?.members?.size ?: 0,
                                Screen.BOTTOM_SHEET,
                                it1.data?.organiserUserId.orEmpty(),
                                false
                            ).track()
                        }
                        // The back press sits inside the detailsResponse block, so it only happens
                        // once a detail response has been stored.
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop. EventBus rejects registering the same subscriber
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup() uses requireView() and binding, so it runs here, after the view exists, and
        // again on each view recreation.
        setup()
    }

    override fun setUpObservers() {
        // The loader is set before the first detail request. Only this request passes
        // "arg_activity_id"; refreshScreen later requests with the subsection id alone.
        setLoader()
        addObserver(
            viewModel.getConversationDetail(
                arguments?.getString("subsection_id"),
                arguments?.getString("arg_activity_id")
            ), conversationDetailObserver
        )

        // Marks interest in an upcoming pack. When the update completes, the observer reloads the
        // detail, which redraws the upcoming block from the new response.
        requireView().findViewById<TextView>(R.id.tv_interested).setSafeClickListener {
            addObserver(
                viewModel.updateUpcoming(
                    InterestedUpcomingPackRequest(arguments?.getString("subsection_id").orEmpty())
                ),
                interestedInUpcomingUpdateObserver
            )
        }

        requireView().findViewById<TextView>(R.id.tv_cancel).setSafeClickListener {
            activity?.onBackPressed()
        }
    }

    fun setup() {
        // A new adapter replaces any earlier one on every call, so items from a previous view are
        // dropped and the list stays empty until a detail response fills it.
        containerAdapter = CompositeAdapter()
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listView.layoutManager = manager
        binding.listView.adapter = containerAdapter
        binding.online.setSafeClickListener {
            createGroup()
        }
        binding.tvPreview.setSafeClickListener {
            openConvoPreviewFragment()
        }
        // Runs after the list and buttons are wired, because the direct-join path can finish with
        // refreshScreen, which rebuilds the list.
        checkIntentForJoinHandling()

        requireView().findViewById<ImageView>(R.id.toolbar_icon).setSafeClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<ImageView>(R.id.share_pack_details).setSafeClickListener {
            // Sharing does nothing until a detail response with a detail has been stored.
            detailsResponse?.let {
                it.detail?.let { it1 ->
                    ShareableContainer.launch(
                        requireContext(),
                        it1,
                        PackDetailShareableProvider.id
                    )
                }
            }
        }

    }

    /**
     * Built on first use. refreshScreen reuses conversationDetailObserver, so each update
     * completion clears and rebuilds the whole list.
     */
    private val interestedInUpcomingUpdateObserver by lazy {
        Observer<Unit> {
            refreshScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Refreshes the screen once a join/decline request completes and, after a join, opens the
     * joined group.
     */
    private val groupActionJoinOrDeclineObserver =
        Observer<Unit> {
            // Every completed join or decline reloads the detail. Only a join started from
            // onJoinOrDeclineGroupJoin, which sets lastActionGroupID, also opens the group.
            refreshScreen()
            lastActionGroupID?.let { groupId ->
                movieToGroupInfoScreen(groupId)
            }
            // Cleared after use, so a later decline, which leaves the id unset, does not reopen an
            // earlier group.
            lastActionGroupID = null
        }

    /**
     * Rebuilds the list from a detail response in this order: header, preview, reviews,
     * past-conversation loader, samples. It then sets up the bottom blocks for starting a
     * conversation or for upcoming interest. Each response that contains pastConversations also
     * starts a new past-conversation request.
     */
    private val conversationDetailObserver: Observer<ConversationDetailResponse> by lazy {
        Observer<ConversationDetailResponse> {
            detailsResponse = it
            // Clearing and notifying first makes every reload start from an empty list, so
            // repeated refreshes do not duplicate items.
            containerAdapter?.clearItems()
            containerAdapter?.notifyDataSetChanged()
            containerAdapter?.addItem(
                ConversationHeaderAdapter(
                    it?.detail,
                    getFID()
                )
            )
            // isShow is true when the total of past conversations is missing or 0, and then
            // preview and reviews are expanded. Example: a total of 3 gives isShow false, so both
            // are collapsed.
            val isShow = it?.pastConversations?.total == null || it.pastConversations?.total == 0
            if (it.preview != null) {
                // Previews are numbered from 1 in list order, so three previews get 1, 2 and 3.
                it.preview.previews?.forEachIndexed { index, previewModel ->
                    previewModel.number = index+1
                }
                it.preview.isCollapsed = isShow.not()
                containerAdapter?.addItem(ConversationPreviewAdapter(it.preview, getFID()))
            }

            if (it.reviews != null) {
                it.reviews.isCollapsed = isShow.not()
                containerAdapter?.addItem(ConversationReviewAdapter(it.reviews, getFID()))
            }
            val detail = it?.detail
            // The second assignment overwrites the first, so groupName ends up holding the
            // subsection title.
            viewModel.groupName = detail?.section?.title
            viewModel.groupName = detail?.subSection?.title
            groupType = detail?.section?.type
            categoryID = detail?.section?.id
            val bottomText = detail?.subSection?.bottomText
            // The bottom text view is only made visible here and is not hidden again by this
            // observer, so it keeps its last text on a reload without bottom text.
            if (!bottomText.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_bottomText).setVisible()
                requireView().findViewById<TextView>(R.id.tv_bottomText).text = bottomText
            }

            it.pastConversations?.let { pastConversations ->
                if (pastConversations.total >= 1 && groupType == "solo") {
                    // For a solo pack with at least one conversation, the start block is hidden
                    // only when showStartConversation is exactly false; a null value leaves it as
                    // it is.
                    if (it.detail?.subSection?.showStartConversation==false){
                        requireView().findViewById<ConstraintLayout>(R.id.cl_start_conversation).visibility = View.GONE
                    }
                }
                // pastConversationExists feeds the analytics events sent by createGroup,
                // openConvoPreviewFragment and startOfflineConversation.
                viewModel.pastConversationExists = pastConversations.total > 0
                val convoHeaderAdapter = ConversationGeneralHeader(
                    pastConversations.total,
                    "Your Conversations",
                    it.detail?.subSection?.id
                )
                // A new loader item is created on every reload, and the field keeps only the
                // latest one. That latest one is what pastConversationObserver removes.
                pastConversationShimmerAdapter =
                    PastConversationLoaderAdapter(convoHeaderAdapter, getFID())
                containerAdapter?.addItem(
                    pastConversationShimmerAdapter
                )

                // Requests past conversations with the subsection id as type and this fragment's
                // groupId as id, which may be null.
                addObserver(
                    viewModel.getPastConversations(
                        type = it.detail?.subSection?.id,
                        id = groupId
                    ), pastConversationObserver
                )
            }
            // Samples are added after the loader, so the active-conversations header inserted
            // later at index 1 comes before all of them.
            inflateSamples(
                it.sample?.data,
                it.sample?.title, it.sample?.subTitle
            )

            // With no upcoming block, the start block is shown only when showStartConversation is
            // true. For offline and letter packs the preview button is hidden and the online
            // button gets 40 dp side margins.
            if (it.upcoming == null) {

                val showStartConversation =
                    it.detail?.subSection?.showStartConversation == true
                if (showStartConversation) {
                    requireView().findViewById<ConstraintLayout>(R.id.cl_start_conversation).visibility = View.VISIBLE
                    if (groupType == "offline" || groupType == "letters") {
                        requireView().findViewById<RelativeLayout>(R.id.rl_preview).hide()
                        val params = (requireView().findViewById<TextView>(R.id.online).layoutParams as LinearLayout.LayoutParams)
                        params.setMargins(AppUtils.dpToPxScaled(40), 0, AppUtils.dpToPxScaled(40), 0)
                    }
                }
            }

            // With an upcoming block, all three bottom blocks are hidden first and then exactly
            // one interest block is shown: the prompt while upcoming.done is false, or else the
            // done block with upcoming.details as its text.
            if (it.upcoming != null) {
                requireView().findViewById<ConstraintLayout>(R.id.rl_interested_done).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.rl_interested).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.cl_start_conversation).visibility = View.GONE
                if (it.upcoming?.let { upcomingItem ->
                        upcomingItem.done.not()
                    } ?: false
                ) {
                    requireView().findViewById<ConstraintLayout>(R.id.rl_interested).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.rl_interested_done).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_desc).text =
                        it.upcoming?.details
                }
            }

            // One final notify after all items are added, so the list draws the finished set.
            containerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Removes the loader item and stores the list. When the list is not empty, it inserts an
     * active-conversations header with the count at index 1, unless that slot already holds a
     * ReviewHeaderAdapter. Example: 4 conversations in a letters pack give the title "4 Active
     * Letters".
     */
    private val pastConversationObserver: Observer<PastConversationResponse> by lazyNone {
        Observer<PastConversationResponse> { response ->
            containerAdapter?.removeItem(pastConversationShimmerAdapter)
            // A null response or null data leaves pastConversation unchanged, but the loader is
            // still removed and the list is redrawn.
            response?.data?.let {
                pastConversation = it
                if (it.isNotEmpty()) {
                    val adapter = containerAdapter?.getItemByIndex(1)
                    if (adapter !is ReviewHeaderAdapter) {
                        containerAdapter?.insertAt(
                            1,
                            ActiveConversationHeaderAdapter(
                                ConversationGeneralHeader(
                                    it.size,
                                    if (groupType == "letters") {
                                        "${it.size} Active Letters"
                                    } else {
                                        "${it.size} Active Conversations"
                                    }
                                ), getFID()
                            )
                        )
                    }
                }
            }
            containerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Adds the sample items of the pack to the list: a header, the template of the first sample
     * question, grouped answers to sample questions and the other samples.
     */
    private fun inflateSamples(list: List<FeedData>?, title: String?, subTitle: String?) {
        // When the list is null or empty nothing is added, not even the samples header.
        if (list.isNullOrEmpty()) {
            return
        }
        containerAdapter?.addItem(SamplesHeaderAdapter(Pair(title ?: "", subTitle ?: "")))
        // Only when the first item is a sample question does a template card, built from that
        // item's template, come right after the header. The same first item is parsed again below
        // as an answer.
        if (list[0].type == "sample_question_general") {
            val first = list[0]
            // Uses mdata when the parsed object is already present, and otherwise parses the raw
            // data with Gson into the generic type the TypeToken keeps. A failed cast or parse is
            // rethrown with the item type and the "id" field of its data, which stops the whole
            // fill instead of skipping that item.
            val templateModel: BaseTemplateModel<BlankGeneralModel> = try {
                if (first.mdata != null) {
                    first.mdata as BaseTemplateModel<BlankGeneralModel>
                } else {
                    Gson().fromJson(
                        first.data,
                        object : TypeToken<BaseTemplateModel<BlankGeneralModel>>() {}.type
                    )
                }
            } catch (e: Exception) {
                throw RuntimeException(
                    "Parsing failed!! Type of data = ${first.type}, and answerIdOrNull = ${first.data.get("id")}",
                    e
                )
            }
            containerAdapter?.addItem(TemplateCardItem(getFID(), templateModel.template))
        }
        // Collects a run of consecutive sample answers, and is null between runs.
        var answers: ArrayList<FilledContentModel<BlankGeneralModel>>? = null
        for ((index, data) in list.withIndex()) {
            if (data.type == "sample_question_general") {
                val answer: FilledContentModel<BlankGeneralModel> = try {
                    if (data.mdata != null) {
                        data.mdata as FilledContentModel<BlankGeneralModel>
                    } else {
                        Gson().fromJson(
                            data.data,
                            object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                        )
                    }
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Parsing failed!! Type of data = ${data.type}, and answerIdOrNull = ${data.data.get("id")}",
                        e
                    )
                }
                if (answers == null) {
                    answers = ArrayList()
                }
                // Answers written by the signed-in user are flagged with you = true before they
                // are grouped.
                if (AppUtils.getCurrentUserId() == answer.answeredBy.userId) {
                    answer.answeredBy.you = true
                }
                answers.add(answer)
                // Consecutive sample answers are shown together in one item
                val nextIndex = index + 1
                // The run stays open while the next item is also a sample question, and at its end
                // it becomes one AnswerListItem. Example: types [question, question, other,
                // question] give an item with two answers, a SampleSparkRow, and then an item with
                // one answer.
                if (nextIndex < list.size && list[nextIndex].type == "sample_question_general" || answers.size <= 0) {
                    continue
                }
                containerAdapter?.addItem(AnswerListItem(getFID(), answers))
                answers = null
                continue
            }
            // Every other item type is parsed as a SampleResponse and shown as its own row, with
            // the same mdata-or-Gson rule and the same failure handling.
            val sampleResponse: SampleResponse<BlankGeneralModel> = try {
                if (data.mdata != null) {
                    data.mdata as SampleResponse<BlankGeneralModel>
                } else {
                    Gson().fromJson(
                        data.data,
                        object : TypeToken<SampleResponse<BlankGeneralModel>>() {}.type
                    )
                }
            } catch (e: Exception) {
                throw RuntimeException(
                    "Parsing failed!! Type of data = ${data.type}, and answerIdOrNull = ${data.data.get("id")}",
                    e
                )
            }
            containerAdapter?.addItem(SampleSparkRow(getFID(), sampleResponse))
        }
        containerAdapter?.notifyDataSetChanged()
    }

    /**
     * Starts a conversation for this pack: continues in the existing group when [groupId] is set,
     * otherwise starts one according to [groupType].
     */
    private fun createGroup() {
        // groupName is asserted non-null, so this must only run after a detail response whose
        // subsection has a title; otherwise it throws here before anything is sent.
        ConversationGroupStarted(
            viewModel.groupName!!,
            detailsResponse?.detail?.section?.title.orEmpty(),
            viewModel.pastConversationExists ?: false,
            arguments?.getString("subsection_id").orEmpty()
        ).track()
        // The local copy lets the null check smart-cast, since groupId is a mutable field.
        val existingGroupId = groupId
        if (existingGroupId != null) {
            if (groupType == "letters") {
                openLetterView(existingGroupId, null, true, null)
            } else {
                // A non-letter pack with an existing group creates a conversation in that group
                // from the subsection id and the group id. A missing "subsection_id" argument
                // throws.
                val subSectionID = arguments?.getString("subsection_id")!!
                val convoGroupDto = CreateGroupConvoDto(subSectionID, existingGroupId)
                addObserver(
                    viewModel.createGroupConversation(convoGroupDto),
                    groupConvoCreateObserver
                )
            }
        } else when (groupType) {
            "letters" -> openLetterView(null, null, true, question = null,)

            "solo" -> {
                // A solo pack creates a group from the subsection id alone, with null and two
                // empty arrays for the other parts.
                val convoGroup = CreateConvoGroupDto(
                    arguments?.getString("subsection_id").orEmpty(),
                    null,
                    arrayOf<String>(),
                    arrayOf<LocalContactModel>()
                )

                addObserver(
                    viewModel.createGroup(convoGroup),
                    groupCreateObserver
                )
            }

            "offline" -> {
                startOfflineConversation()
            }

            else -> {
                // Any other type, including a groupType that is still null, opens contact
                // selection with the pack names and with the SMS, local-contact and custom-group
                // flags set.
                val bundle = Bundle()
                bundle.putString("subsection_id", arguments?.getString("subsection_id"))
                bundle.putString("group_name", detailsResponse?.detail?.subSection?.title.orEmpty())
                bundle.putString(
                    "category_name",
                    detailsResponse?.detail?.section?.title.orEmpty()
                )
                bundle.putString("conversation_type", groupType)
                bundle.putBoolean("isNeedToSendSms", true)
                bundle.putBoolean("showLocalContacts", true)
                bundle.putBoolean("isNeedToShowCustomGroup", true)
                openContainerWithDefaults(
                    activity = activity,
                    fragType = " contact_selection",
                    payload = bundle
                )
            }
        }

    }

    /**
     * Pops the activity's top back stack entry, then opens the conversation container for the
     * group with the start-conversation flag set. The group name comes from viewModel.groupName,
     * which the detail observer sets to the subsection title.
     */
    private fun movieToGroupInfoScreen(groupId: String) {
        activity?.supportFragmentManager?.popBackStack()

        val bundle = Bundle()

        bundle.putString("group_id", groupId)
        bundle.putString("group_name", viewModel.groupName)
        bundle.putString("category_name", detailsResponse?.detail?.section?.title.orEmpty())
        bundle.putBoolean("isNeedToShowStartConvo", true)
        bundle.putString("conversation_type", groupType)

        openContainerWithDefaults(
            activity = activity,
            fragType = "conversation_container",
            payload = bundle
        )
    }

    /**
     * Reloads with only the subsection id and reuses the same observer, so the list is rebuilt in
     * place and a new past-conversation request follows.
     */
    private fun refreshScreen() {
        addObserver(
            viewModel.getConversationDetail(arguments?.getString("subsection_id")),
            conversationDetailObserver
        )
    }

    /**
     * Runs once a solo group is created. It tracks the creation with zero counts, reloads this
     * screen, posts a week refresh on EventBus, opens the new group and finally sends a days
     * refresh. A null group id is tracked and passed on as empty or null.
     */
    private val groupCreateObserver =
        Observer<GroupCreationResponse> {
            detailsResponse?.let { it1 ->
                ConversationGroupCreated(
                    it1.detail?.subSection?.title.orEmpty(),
                    it1.detail?.section?.title.orEmpty(),
                    0,
                    0,
                    0,
                    0,
                    packId = it1.detail?.subSection?.id.orEmpty(),
                    groupID = it?.groupId.orEmpty()
                ).track()
            }
            refreshScreen()
            EventBus.getDefault().post(HomeRefreshNotifier.WeekRefreshEvent())
            val bundle = Bundle()
            bundle.putString("group_id", it?.groupId)
            bundle.putString("group_name", detailsResponse?.detail?.subSection?.title.orEmpty())
            bundle.putString("category_name", detailsResponse?.detail?.section?.title.orEmpty())
            bundle.putString("conversation_type", groupType)
            bundle.putBoolean("isNeedToShowStartConvo", true)
            openContainerWithDefaults(
                activity = activity,
                fragType = "conversation_container",
                payload = bundle
            )

            HomeRefreshNotifier.broadcaster.sendDaysRefresh()
        }

    /**
     * Runs once a conversation is added to the existing group. It tracks the creation, emits
     * "add_conversation" on the socket with the group id and the new conversation id, posts
     * EventMessage code 323 with this fragment's id, then opens the group. Unlike
     * groupCreateObserver it does not reload this screen.
     */
    private val groupConvoCreateObserver =
        Observer<GroupCreationResponse> {
            detailsResponse?.let { it1 ->
                ConversationGroupCreated(
                    it1.detail?.subSection?.title.orEmpty(),
                    it1.detail?.section?.title.orEmpty(),
                    0,
                    0,
                    0,
                    0,
                    packId = it1.detail?.subSection?.id.orEmpty(),
                    groupID = it?.groupId.orEmpty()
                ).track()
            }
            SocketManager.SocketConnection.emit(
                "add_conversation",
                FeedItemAddedSocketEventModel(groupId.orEmpty(), it.id.orEmpty())
            )

            EventBus.getDefault().post(EventMessage(null, 323, getFID()))
            val bundle = Bundle()
            bundle.putString("group_id", it.groupId)
            bundle.putString("group_name", detailsResponse?.detail?.subSection?.title.orEmpty())
            bundle.putString("category_name", detailsResponse?.detail?.section?.title.orEmpty())
            bundle.putString("conversation_type", groupType)
            bundle.putBoolean("isNeedToShowStartConvo", true)
            openContainerWithDefaults(
                activity,
                "conversation_container",
                bundle,
                false
            )
        }

    /**
     * payload.first is the group id, and payload.second chooses join when true or decline when
     * false. The conversation looked up below only feeds the analytics events.
     */
    private fun onJoinOrDeclineGroupJoin(
        payload: Triple<String, Boolean, String>
    ) {
        setLoader()
        var pastConversationForId: List<ConversationList>? = null
        pastConversation?.let {
            pastConversationForId = it.filter {
                it.data?.groupId == payload.first
            }
        }
        // Join the group
        if (payload.second) {
            detailsResponse?.let {
                if (pastConversationForId?.firstOrNull() != null) {
                    JoinConversationClickedEvent(
                        it.detail?.subSection?.title.orEmpty(),
                        it.detail?.section?.title.orEmpty(),
                        pastConversationForId?.firstOrNull()?.data?.members?.size ?: 0,
                        Screen.PACK_DETAIL,
                        pastConversationForId?.firstOrNull()?.data?.organiserUserId.orEmpty(),
                        it.detail?.subSection?.id.orEmpty()
                    ).track()
                }
            }
            lastActionGroupID = payload.first
            // The join request shares groupActionJoinOrDeclineObserver with the decline path, so
            // both end in a screen refresh.
            addObserver(
                viewModel.groupActionJoinOrDecline(payload.first, "join"),
                groupActionJoinOrDeclineObserver
            )
        } else { // Decline
            // Show decline dialog
            val yes = getString(R.string.are_you_sure)
            // yes holds the dialog title and no holds the message; the confirm button reads as not
            // joining and the other one cancels.
            val no = getString(R.string.decline_group_request)
            val yesBtn = getString(R.string.yes_i_am_not_joining)
            val noBtn = getString(R.string.cancel)
            val model = CommonDialogModel(imageId = null, title = yes,
                message = no, handler = yesBtn, cancel = noBtn)
            val dialog = CommonDialog.newInstance(model)
            dialog.show(childFragmentManager, "dialog")

            // Confirming tracks a cross click with the last flag true, sends the decline request
            // and closes the dialog. Decline leaves lastActionGroupID as it is, so on completion
            // the observer refreshes and only opens a group if an earlier join id is still stored.
            dialog.setHandlerListener {
                detailsResponse?.let {
                    if (pastConversationForId?.firstOrNull() != null) {
                        JoinConversationCrossClickedEvent(
                            it.detail?.subSection?.title.orEmpty(),
                            it.detail?.section?.title.orEmpty(),
                            pastConversationForId?.firstOrNull()?.data?.members?.size ?: 0,
                            Screen.PACK_DETAIL,
                            pastConversationForId?.firstOrNull()?.data?.organiserUserId.orEmpty(),
                            true
                        ).track()
                    }
                }
                addObserver(
                    viewModel.groupActionJoinOrDecline(
                        payload.first,
                        "decline"
                    ),
                    groupActionJoinOrDeclineObserver
                )
                dialog.dismiss()
            }
            // Cancelling only tracks a cross click with the flag false and closes the dialog. No
            // request is sent, so the invitation stays open.
            dialog.setCancelListener {
                detailsResponse?.let {
                    if (pastConversationForId?.firstOrNull() != null) {
                        JoinConversationCrossClickedEvent(
                            it.detail?.subSection?.title.orEmpty(),
                            it.detail?.section?.title.orEmpty(),
                            pastConversationForId?.firstOrNull()?.data?.members?.size ?: 0,
                            Screen.PACK_DETAIL,
                            pastConversationForId?.firstOrNull()?.data?.organiserUserId.orEmpty(),
                            false
                        ).track()
                    }
                }
                dialog.dismiss()
            }

        }
    }

    /**
     * Fires when a "group_create_request" result reaches the parent fragment manager after one of
     * the dialogs below has registered it. It disables the online button so it cannot start a
     * second creation, then runs createGroup. The request key and bundle are not read.
     */
    private val fragmentResultListener =
        FragmentResultListener { requestKey: String, bundle: Bundle ->
            requireView().findViewById<TextView>(R.id.online).isEnabled = false
            requireView().findViewById<TextView>(R.id.online).isClickable = false
            createGroup()
        }

    /**
     * groupName is asserted non-null as in createGroup. selectedId, when given, becomes the
     * preselected tab of the preview container.
     */
    private fun openConvoPreviewFragment(selectedId: String? = null) {

        ConversationPreviewClicked(
            viewModel.groupName!!,
            detailsResponse?.detail?.section?.title.orEmpty(),
            viewModel.pastConversationExists ?: false
        ).track()
        val bundle = Bundle()

        bundle.putString("subsection_id", arguments?.getString("subsection_id"))
        bundle.putString("group_name", detailsResponse?.detail?.subSection?.title.orEmpty())
        bundle.putString("category_name", detailsResponse?.detail?.section?.title.orEmpty())
        bundle.putString("conversation_type", groupType)
        selectedId?.let {
            bundle.putString("argSelectedTabId", it)
        }
        val currentFragment = PreviewContainerFragment()
        currentFragment.arguments = bundle
        LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), currentFragment)

        // Bound to this view's lifecycle, so the listener is removed when the view is destroyed.
        // Registering again for the same key replaces the earlier listener.
        parentFragmentManager.setFragmentResultListener(
            "group_create_request",
            viewLifecycleOwner,
            fragmentResultListener
        )
    }

    private fun openLetterView(
        actionNeededForQuestionId: String?,
        letterStatus: String?,
        openForLetterStartPage: Boolean,
        question: String?,
        questionId: String? = null,
    ) {
        // The subsection id is passed both as the category id and as subSectionId.
        val catId = arguments?.getString("subsection_id")
        val catName = detailsResponse?.detail?.section?.title.orEmpty()

        // The same openForLetterStartPage flag sets both isPreview and isOffline. questionId
        // becomes the activity id.
        val bundle = LetterContainerFragment.newInstance(
            actionNeededForQuestionId,
            question,
            catId,
            catName,
            letterStatus,
            isPreview = openForLetterStartPage,
            isOffline = openForLetterStartPage,
            subSectionId = arguments?.getString("subsection_id"),
            activityId = questionId,
        )
        openContainerWithDefaults(
            activity = activity,
            fragType = "letterContainerView",
            payload = bundle
        )
    }

    /**
     * Tracks the same preview-clicked event as openConvoPreviewFragment and has the same non-null
     * groupName requirement. It then shows the in-person container as a dialog with the
     * start-conversation flag and the pack names, and listens for the same group-create result.
     */
    private fun startOfflineConversation() {
        ConversationPreviewClicked(
            viewModel.groupName!!,
            detailsResponse?.detail?.section?.title.orEmpty(),
            viewModel.pastConversationExists ?: false
        ).track()
        val bundle = Bundle()
        bundle.putBoolean("isNeedToShowStartConvo", true)
        bundle.putString("subsection_id", arguments?.getString("subsection_id"))
        bundle.putString("group_name", detailsResponse?.detail?.subSection?.title.orEmpty())
        bundle.putString("category_name", detailsResponse?.detail?.section?.title.orEmpty())
        bundle.putString("conversation_type", groupType)
        val currentFragment = InPersonConversationContainer()
        currentFragment.arguments = bundle
        LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), currentFragment)

        parentFragmentManager.setFragmentResultListener(
            "group_create_request",
            viewLifecycleOwner,
            fragmentResultListener
        )
    }

    /**
     * These constants match the strings onCreate reads for groupId and subsectionId.
     */
    companion object {
        const val ARG_GROUP_ID = "argGroupId"
        const val ARG_SUBSECTION_ID = "subsection_id"
    }

}
