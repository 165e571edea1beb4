/*
 * Shows a group's introduction in a full-screen dialog and lets the user continue into that
 * group's conversation. onCreate reads the group id from the arguments, and init disables the Next
 * button and asks the view model for the intro only when its live data is still empty, so a
 * recreated view reuses the value already loaded. When the observer gets a non-null intro, it
 * keeps the intro for the click handler, binds it to the layout and enables Next. Clicking Next
 * tracks an analytics event, calls the master dialog helper, opens the conversation container with
 * a bundle built from the arguments and the kept intro, and asks home to refresh.
 */
package com.miretra.android.flow.conversations.ui

import analytics.event.ConversationIntroStartClicked
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.GroupIntroResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.conversations.vm.ConversationInfoViewModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.common.setSafeClickListener
import app.databinding3.GroupIntroBinding
import app.binding.HomeRefreshNotifier
import app.binding.openContainer

class ConversationInfoFragment :
    LWBaseDialogFragment<ConversationInfoViewModel, GroupIntroBinding>() {
    private var groupIntroResponse: GroupIntroResponse? = null
    private var response: GroupIntroResponse? = null
    /**
     * Falls back to an empty string when the argument is missing, and that empty id is still sent
     * to getGroupIntro.
     */
    var groupId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
        groupId = arguments?.getString("group_id") ?: ""
    }

    private val groupInfoObserver: Observer<GroupIntroResponse> =
        Observer { groupIntroResponse: GroupIntroResponse? ->
            groupIntroResponse?.let {
                // The click handler reads this field, so until the first intro arrives it falls
                // back to 0 members and an empty title.
                response = groupIntroResponse
                updateUi(groupIntroResponse)
                updateNextButton(true)
            }
        }


    /**
     * Looks tv_next up through requireView on every call, so it may only run while the fragment
     * has a view, or requireView throws; enabled gets the marine tint and disabled gets
     * brown_grey.
     */
    private fun updateNextButton(isEnabled: Boolean) {
        if (isEnabled) {
            requireView().findViewById<TextView>(R.id.tv_next).setEnabled(true)
            requireView().findViewById<TextView>(R.id.tv_next).setClickable(true)
            requireView().findViewById<TextView>(R.id.tv_next).backgroundTintList = ColorStateList.valueOf(requireContext().resources.getColor(R.color.marine))
        } else {
            requireView().findViewById<TextView>(R.id.tv_next).setEnabled(false)
            requireView().findViewById<TextView>(R.id.tv_next).setClickable(false)
            requireView().findViewById<TextView>(R.id.tv_next).backgroundTintList = ColorStateList.valueOf(requireContext().resources.getColor(R.color.brown_grey))
        }
    }

    private fun updateUi(groupIntroResponse: GroupIntroResponse) {
        binding.setVariable(98, groupIntroResponse)
        // Applies the new value right away, so the layout shows it before Next becomes enabled.
        binding.executePendingBindings()
    }


    override fun init() {
        // Next stays disabled until the observer has delivered an intro.
        updateNextButton(false)
        // A non-null cached value skips the network request, for example after a configuration
        // change, and the observer then delivers that cached value.
        if (viewModel.getGroupIntroLiveData().value == null) {
            viewModel.getGroupIntro(groupId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: GroupIntroBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.conversation_group_info,
            container,
            false
        )
        setup(ConversationInfoViewModel::class.java, binding)
        return binding.root
    }

    override fun setUpObservers() {
        addObserver(viewModel.getGroupIntroLiveData(), groupInfoObserver)
        val nextButton = requireView().findViewById<TextView>(R.id.tv_next)
        nextButton.setSafeClickListener {
            (arguments?.getString("group_name") ?: "")?.let {
                (arguments?.getString("category_name") ?: "")?.let { it1 ->
                    ConversationIntroStartClicked(
                        it, it1, response?.membersCount ?: 0
                    ).track()
                }
            }
            // Runs before the container opens, so the new screen is not opened under the dialogs
            // this call targets.
            activity?.supportFragmentManager?.let { LWMasterDialogFragment.cancelAllDialogs(it) }
            val bundle = Bundle()
            // The id is read from the arguments again rather than from groupId, while the name
            // comes from the fetched intro title and not from the group_name argument used for
            // analytics.
            bundle.putString("group_id", arguments?.getString("group_id"))
            bundle.putString("group_name", response?.title ?: "")
            bundle.putString("conversation_type", arguments?.getString("conversation_type"))
            activity.openContainer("conversation_container", bundle)
            // Sent after the container is requested, once the user has moved on from this intro.
            HomeRefreshNotifier.sendHomeRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onToolbarIconClicked() {
        finish()
    }
}
