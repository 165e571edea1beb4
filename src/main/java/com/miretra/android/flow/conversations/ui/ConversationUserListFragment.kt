/*
 * Dialog that shows a conversation group's members, with management controls for its organiser.
 * init sets the header texts and requests the group intro. The observer compares the organiser id
 * with the current user and shows the add button only to the organiser. It then builds a fresh
 * ConUserAdapter in which removal is allowed only for that admin. A remove tap arrives over
 * EventBus, becomes a remove request and, once answered, reloads the intro, which rebuilds the
 * list.
 */
package com.miretra.android.flow.conversations.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AppUtils
import app.binding.ContactCategory
import app.common.setSafeClickListener
import app.databinding3.FeatureFlagsBinding
import app.dispatch.EventMessage
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.conversation.AddRemoveUserGroupRequest
import com.miretra.android.appdata.dto.response.conversation.ConUser
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.conversations.vm.ConUserListViewModel
import com.miretra.android.lwbase.FragmentFactory
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.reusables.model.LocalContactModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A conversation's participants (layout con_user_list_view): members who joined, then those yet to
 * join, through ConUserAdapter. The organiser reminds or removes people there and adds more from
 * the add button.
 */
class ConversationUserListFragment : LWBaseDialogFragment<ConUserListViewModel, FeatureFlagsBinding>() {

    companion object {
        private const val GROUP_ID = "group_id"
        private const val TITLE = "title"
        private const val CONVERSATION_TYPE = "conversation_type"
        private const val HEADER_DATA = "headerData"
        private const val PROMPT_FILLED_COUNT = "promptFilledCount"

        /**
         * All five values go into the arguments, so they survive the fragment being recreated.
         */
        fun newInstance(
            groupId: String,
            title: String,
            conversationType: String,
            headerData: HeaderData,
            promptFilledCount: Int
        ) = ConversationUserListFragment().apply {
            arguments = Bundle().apply {
                putString(GROUP_ID, groupId)
                putString(TITLE, title)
                putString(CONVERSATION_TYPE, conversationType)
                putParcelable(HEADER_DATA, headerData)
                putInt(PROMPT_FILLED_COUNT, promptFilledCount)
            }
        }
    }

    /**
     * Lazy, so the arguments are read on first use rather than at construction. An absent id
     * becomes an empty string.
     */
    private val groupId by lazy { requireArguments().getString(GROUP_ID).orEmpty() }
    private val headerData by lazy { requireArguments().getParcelable<HeaderData>(HEADER_DATA) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FeatureFlagsBinding =
            DataBindingUtil.inflate(inflater, R.layout.con_user_list_view, container, false)
        // setup receives the view model class and the inflated binding that init and
        // setUpObservers then use through viewModel and binding.
        setup(ConUserListViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        // Null arguments leave the title and type texts empty.
        requireView().findViewById<TextView>(R.id.tv_title).text = arguments?.getString(TITLE)
        requireView().findViewById<TextView>(R.id.tv_type).text = arguments?.getString(CONVERSATION_TYPE)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.bannerImage.setSafeClickListener { addParticipants() }
        viewModel.getGroupIntro(groupId)
    }

    override fun setUpObservers() {
        addObserver(viewModel.groupInfoLiveData) { info ->
            val isAdmin = info.organiserUserId == AppUtils.getUserId()
            binding.bannerImage.visibility = if (isAdmin) View.VISIBLE else View.GONE
            // onEach sets isRemovedAllowed on every parsed member that has group data and passes
            // the same list on. Each new intro replaces the whole adapter.
            binding.itemList.adapter = ConUserAdapter(
                FID, viewModel.parseResponse(info.members).onEach { it.groupData?.isRemovedAllowed = isAdmin }, groupId, info.organiserUserId, isAdmin
            )
        }
    }

    private fun addParticipants() {
        // Without header data the add button does nothing.
        val header = headerData ?: return
        // in place of this list, as the conversation opened it: the picker's close comes back through init(), which loads group/info again
        LWMasterDialogFragment.replaceFragment(
            requireActivity(), R.id.homeViewPager,
            FragmentFactory.createFragment("add_participent", AddGroupParticipantsFragment.newInstance(
                groupId, header.subSectionTitle, "add", header, header.sectionId, header.subSectionId,
                true, header.sectionType
            )), "add_participent"
        )
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregisters before super.onStop, the reverse of the order in onStart.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** 150: ConUserAdapter's remove tap; the list is loaded again once the server removed the person. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(message: EventMessage) {
        // Events with another code or another tag are ignored.
        if (message.code != 150 || message.tag != FID) return
        val user = message.data as ConUser
        // Local contacts are removed by first name and number, other users by user id. Missing
        // values are sent as empty strings.
        val request = if (user.type == ContactCategory.LOCAL_CONTACT)
            AddRemoveUserGroupRequest(groupId, "remove", contacts = arrayOf(LocalContactModel(user.profile?.firstName.orEmpty(), user.number.orEmpty())))
        else
            AddRemoveUserGroupRequest(groupId, "remove", members = arrayOf(user.userId.orEmpty()))
        // The answer to the remove request reloads the intro, and the groupInfo observer then
        // rebuilds the adapter from it.
        addObserver(viewModel.addOrRemoveUser(request)) { viewModel.getGroupIntro(groupId) }
    }
}
