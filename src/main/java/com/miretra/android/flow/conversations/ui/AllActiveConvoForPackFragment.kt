/*
 * Shows a refreshable list of a pack's conversations, with one row adapter per conversation chosen
 * by its letter status. The first list arrives as JSON in the fragment arguments, is decoded in
 * onCreate and is drawn in init. A swipe replaces the rows with placeholders and asks the view
 * model to reload, and pastConversationObserver then clears the list and redraws it from the
 * response. Event-bus messages from the rows open the letter or conversation screens, and leaving
 * the screen posts a week refresh event. onCreate has to run before init, because init renders
 * pastConversation and every refresh needs subSectionId.
 */
package com.miretra.android.flow.conversations.ui

import app.image.lazyNone
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.flow.conversations.adapters.PastConversationAdapter
import com.miretra.android.flow.conversations.letter.LetterContainerFragment
import com.miretra.android.flow.conversations.letter.adapter.DraftLetterAdapter
import com.miretra.android.flow.conversations.letter.adapter.ReceivedLetterAdapter
import com.miretra.android.flow.conversations.letter.adapter.SentLetterAdapter
import com.miretra.android.flow.conversations.model.ConversationList
import com.miretra.android.flow.conversations.model.HeaderDataItem
import com.miretra.android.flow.conversations.model.PacksLibraryActiveResponse
import com.miretra.android.flow.conversations.model.PastConversationModel
import com.miretra.android.flow.conversations.model.PastConversationResponse
import com.miretra.android.flow.conversations.vm.ActiveConvoForPackVM
import com.miretra.android.lwbase.CompositeAdapter

import app.adapters.ConversationListAdapter
import app.adapters.GenericRowAdapter
import app.binding.HomeRefreshNotifier
import app.binding.openContainerWithDefaults
import app.binding.toJsonString
import app.databinding3.RefreshListBinding2
import app.dispatch.EventMessage

import conversation.ui.ConversationHeaderHolder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also receives the header action callbacks; join and cancel only redraw the list, and dismiss
 * does nothing.
 */
class AllActiveConvoForPackFragment :
    CommonConvoFragment<ActiveConvoForPackVM, RefreshListBinding2>(),
    ConversationHeaderHolder.ConversationActionListener {
    companion object {
        private const val ARG_PAST_CONVERSATION = "argPastConversation"
        private const val ARG_GROUP_ID = "argGroupId"
        private const val ARG_SUB_SECTION_ID = "argSubSectionId"
        private const val ARG_GROUP_TYPE = "argGroupType"
        /**
         * Builds the arguments that onCreate reads back under the same keys. The conversation list
         * is stored as a single JSON string, and a null groupId or groupType is stored as null, so
         * onCreate later gets null for it.
         */
        fun getFragmentBundle(
            pastConversation: List<ConversationList>,
            subSectionId: String,
            groupType: String?,
            groupId: String? = null,
        ) = Bundle().apply {
            putString(ARG_GROUP_ID, groupId)
            putString(ARG_SUB_SECTION_ID, subSectionId)
            putString(ARG_GROUP_TYPE, groupType)
            putString(ARG_PAST_CONVERSATION, pastConversation.toJsonString())
        }
    }

    private var groupId: String? = null
    private lateinit var pastConversation: List<ConversationList>
    private lateinit var subSectionId: String
    private var groupType: String? = null
    /**
     * Passed unchanged as the section label to every row adapter built in updateUi.
     */
    private var sectionName: String = "Acme-Pack"

    /**
     * Clears the list before it checks the response, so a null response or one without data leaves
     * the screen empty; this clearing also removes the placeholders added by refreshScreen.
     * Otherwise the response list replaces pastConversation, so later redraws and event lookups
     * use the new data.
     */
    private val pastConversationObserver by lazyNone {
        Observer<PastConversationResponse> {
            containerAdapter.clearAll()
            containerAdapter.notifyDataSetChanged()
            if (it != null && it.data != null) {
                pastConversation = it.data!!
                updateUi()
            }
        }
    }

    /**
     * Appends one adapter per conversation and never clears first, so callers must clear
     * containerAdapter beforehand unless it is still empty. Statuses are matched as exact
     * lowercase strings: for example "Sent", or an item with null data, falls through to
     * PastConversationAdapter, which is also told whether groupType is exactly "community".
     */
    private fun updateUi() {
        pastConversation.forEach {
            when (it.data?.letterStatus) {
                "draft" -> containerAdapter.addItem(
                    DraftLetterAdapter(
                        it.data,
                        fID,
                        viewModel.groupName,
                        sectionName,
                    ),
                )

                "received" -> containerAdapter.addItem(
                    ReceivedLetterAdapter(
                        it.data,
                        fID,
                        viewModel.groupName,
                        sectionName,
                    ),
                )

                "sent" -> containerAdapter.addItem(
                    SentLetterAdapter(
                        it.data,
                        fID,
                        viewModel.groupName,
                        sectionName,
                    ),
                )

                else -> containerAdapter.addItem(
                    PastConversationAdapter(
                        it.data,
                        fID,
                        viewModel.groupName,
                        sectionName,
                        groupType == "community",
                    ),
                )
            }
        }
        containerAdapter?.notifyDataSetChanged()
    }

    private val packsLibraryActiveObserver by lazy {
        Observer<PacksLibraryActiveResponse> {
            this.setSwipeRefreshStatus(false)
            containerAdapter.clearAll()
            containerAdapter.notifyDataSetChanged()
            if (it.data != null) {
                val conversationListAdapter =
                    ConversationListAdapter(
                        fID,
                        it.data,
                        this,
                        true,
                    )
                containerAdapter.addItem(conversationListAdapter)
            }
            containerAdapter.notifyDataSetChanged()
        }
    }

    private val containerAdapter by lazyNone { CompositeAdapter() }
    override fun setUpObservers() {
    }

    override fun init() {
        val toolbar = requireView().findViewById<View>(R.id.toolbar)
        val title = getString(R.string.active_conversation)
        setToolBar(toolbar, title)
        val swipeRefresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_layout)
        setSwipeRefresh(true, swipeRefresh)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val lrv = binding.list
        lrv.layoutManager = linearLayoutManager
        lrv.adapter = containerAdapter
        // A maximum of zero means views of type 104 are never kept in the recycled pool, so each
        // one is inflated fresh instead of being reused.
        lrv.recycledViewPool.setMaxRecycledViews(104, 0)
        addObserver(viewModel.pastConversationDataLiveData, pastConversationObserver)
        // Draws the list decoded from the arguments, so content appears without waiting for a
        // request.
        updateUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.pack_active_convo_layout,
                container,
                false,
            )
        // Throws ClassCastException if the binding for pack_active_convo_layout is not a
        // RefreshListBinding2.
        val itemBinding: RefreshListBinding2 = dataBinding as RefreshListBinding2
        this.binding = itemBinding
        setup(this, ActiveConvoForPackVM::class.java, this.binding)
        // Every adapter built in updateUi receives this empty group name unless the view model's
        // value is changed later.
        viewModel.groupName = ""
        return this.binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing past-conversation or sub-section argument stops creation with a
        // RuntimeException, while groupId and groupType may be null. The anonymous TypeToken keeps
        // the generic element type, so Gson builds ConversationList items instead of plain maps.
        super.onCreate(savedInstanceState)
        (
            arguments?.getString(ARG_PAST_CONVERSATION)?.let {
                Gson().fromJson<List<ConversationList>>(
                    it,
                    object : TypeToken<List<ConversationList>>() {}.type,
                )
            } ?: throw RuntimeException("Past conversation model is required")
        ).also {
            this.pastConversation = it
        }
        groupId = arguments?.getString(ARG_GROUP_ID)
        (
            arguments?.getString(ARG_SUB_SECTION_ID)
                ?: throw RuntimeException("Sub SectionId/pack id is required for pull to refresh")
        ).also {
            subSectionId = it
        }
        groupType = arguments?.getString(ARG_GROUP_TYPE)
    }

    override fun removeCallBack() {
    }

    override fun onSwipe() {
        super.onSwipe()
        refreshScreen()
    }

    /**
     * Shows the three placeholder rows and the loader, then requests fresh data for this pack and
     * group. The result is drawn only through pastConversationObserver, which clears the
     * placeholders when it fires.
     */
    fun refreshScreen() {
        containerAdapter.clearAll()
        containerAdapter.addItem(stubAdapter)
        containerAdapter.notifyDataSetChanged()
        setLoader()
        viewModel.getPastConversations(subSectionId, groupId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLWEvent(event: EventMessage) {
        val data = event.data
        when (event.code) {
            // join or decline a group invite
            158 -> {
                // The cast is unchecked, so a payload of any other shape fails with
                // ClassCastException when it is used.
                onJoinOrDeclineGroupJoin(data as Triple<String, Boolean, String>)
            }

            // open the letter screen for a conversation
            206 -> {
                // The second string becomes the group name for the letter screen; the first string
                // is not read here, and organiserUserId is passed through even if null.
                val payload =
                    data as Triple<
                        PastConversationModel,
                        String,
                        String,
                    >
                openLetterView(
                    payload.first.groupId,
                    payload.first.letterStatus,
                    false,
                    payload.second,
                    payload.first.organiserUserId,
                )
            }

            // open the conversation screen for a group
            154 -> {
                val payload =
                    data as Triple<
                        PastConversationModel,
                        String,
                        String,
                    >
                val tempData = pastConversation.filter { it.data?.groupId == payload.first.groupId }
                val groupModel = tempData.firstOrNull()
                val bundle = Bundle()
                // Only the group id is taken from the model; the payload's second and third
                // strings are passed as the name and the conversation type.
                bundle.putString("group_id", payload.first.groupId)
                bundle.putString("group_name", payload.second)
                bundle.putString("conversation_type", payload.third)
                activity.openContainerWithDefaults("conversation_container", bundle)
            }
        }
    }

    private fun openLetterView(
        groupId: String,
        status: String,
        isFromDialog: Boolean,
        groupName: String,
        organiserId: String? = null,
    ) {
        // Both the sub-section id and the isFromDialog flag fill two parameters each, and an empty
        // string fills a fourth. Every letter opened from the event handler uses isFromDialog
        // false.
        val bundle =
            LetterContainerFragment.newInstance(
                groupId,
                groupName,
                subSectionId,
                "",
                status,
                isFromDialog,
                isFromDialog,
                subSectionId,
                organiserId,
            )
        activity.openContainerWithDefaults("letterContainerView", bundle)
    }

    override fun onJoinConversation(item: HeaderDataItem?, position: Int) {
        // Redraws the whole list; the item and the position are ignored.
        containerAdapter.notifyDataSetChanged()
    }

    override fun onCancelled(item: HeaderDataItem?, position: Int) {
        containerAdapter.notifyDataSetChanged()
    }

    override fun onDismissed(item: HeaderDataItem?, position: Int) {
    }

    /**
     * Three copies of one placeholder layout, shown while refreshScreen waits. The adapter is
     * created along with the fragment, so it already exists before the first swipe.
     */
    private val stubAdapter = GenericRowAdapter<Boolean>(
        listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks,
        ),
    )

    /**
     * Asks listeners to refresh their weekly data whenever the user goes back, and always returns
     * false after posting.
     */
    private fun handleBackPress(): Boolean {
        EventBus.getDefault().post(HomeRefreshNotifier.WeekRefreshEvent())
        return false
    }

    override fun popBackStack(): Boolean {
        return handleBackPress()
    }
}
