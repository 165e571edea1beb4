/*
 * Shows a conversation group's headers as a dialog with one tab per header over a view pager, plus
 * a close icon and a start button. onCreate copies the launch arguments into the fragment and its
 * view model, and onViewCreated asks the view model to load the header group. The first data
 * emission builds the pager and tabs; later dataUpdate emissions either refresh the tabs in place
 * or rebuild them. setUpTabs sets per-header position flags, chooses the selected tab, binds a
 * custom tab view and, for released headers, keeps that view in step with live conversation
 * updates.
 */
package com.miretra.android.flow.conversations.preview

import com.miretra.android.lwcommonui.LoaderOverlayView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import app.common.setSafeClickListener
import app.databinding3.TabbedPagerBinding
import app.dispatch.EventMessage
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.flow.conversations.ui.BaseConversationContainer
import com.miretra.android.flow.conversations.vm.ConversationContainerVM
import com.miretra.android.lwcore.model.Header
import kotlinx.android.synthetic.main.preview_container_layout.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PreviewContainerFragment: BaseConversationContainer<ConversationContainerVM, TabbedPagerBinding>() {

    companion object {
        /**
         * Argument key for the header id whose tab should open selected; it takes priority over
         * the header marked current.
         */
        const val ARG_SELECTED_TAB_ID = "argSelectedTabId"
    }

    /**
     * Read once by setUpTabs and then set back to null, so later rebuilds keep the index already
     * stored in viewModel.pagerCurrentSelected.
     */
    var selectedTabId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
        setup(this, ConversationContainerVM::class.java)
        selectedTabId = arguments?.getString(ARG_SELECTED_TAB_ID)
        viewModel.groupId = arguments?.getString("group_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.preview_container_layout, container, false)
        setup(binding)
        return binding.root
    }

    /**
     * Main-thread event bus handler: only code 174 is handled, and it closes the dialog and
     * reports to the target fragment with result code 1 and no intent, just as the start button
     * does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            174 -> {
                dismiss()
                targetFragment?.onActivityResult(targetRequestCode, 1, null)
            }
        }
    }

    override fun init() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = LoaderOverlayView.create(binding.contentContainer)
        viewModel.getConversationGroupHeader(null, arguments?.getString("arg_activity_id"),
            arguments?.getString("subsection_id"), 1)
        // The elvis default covers a fragment created without arguments.
        isNeedToSHowStart = arguments?.getBoolean("isNeedToShowStartConvo") ?: false
        binding.iconView.setSafeClickListener {
            dismiss()
        }

    }

    override fun setUpObservers() {
        addObserver(viewModel.data) { it ->
            it?.let {
                // Counts only headers whose done is exactly true: for done values true, false and
                // null the count is 1, and null headers give 0.
                promptFilledCount = it.headers?.filter { it.done == true }?.size ?: 0
                headerData = it.data
                // setUpTabs loops over the tab layout's current tab count rather than the header
                // list, so it runs after the pager is set up.
                setUpViewPager(it.headers)
                setUpTabs(it.headers)
                setUpTabChangeListener()
                binding.labelView.text = headerData?.subSectionTitle
            }
        }
        addObserver(viewModel.dataUpdate) { it ->
            // Same number of tabs: refresh the existing ones, otherwise rebuild the tabs
            if (it != null && binding.tabLayout.tabCount == it.headers?.size) {
                viewPagerAdapter?.setData(it.headers!!)
                viewPagerAdapter?.notifyDataSetChanged()
                setUpTabs(it.headers)
            } else {
                // Reached when the tab count differs from the new header count: removeAllTabs and
                // setupWithViewPager recreate one tab per adapter page, so the following setUpTabs
                // loop covers every header.
                viewPagerAdapter?.setData(it?.headers!!)
                viewPagerAdapter?.notifyDataSetChanged()
                binding.tabLayout.removeAllTabs()
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                setUpTabs(it?.headers)
                setUpTabChangeListener()
            }
        }
        rl_start_conversation.setSafeClickListener {
            dismiss()
            targetFragment?.onActivityResult(targetRequestCode, 1, null)
        }
    }

    override fun getConvoTabLayout(): TabLayout {
        return tab_layout_days
    }

    override fun getConvoViewPager(): ViewPager {
        return view_pager_days
    }

    override fun setUpTabs(headers: List<Header>?) {
        // The header list must hold at least tabsCount entries, since each index up to tabsCount -
        // 1 is read.
        val tabsCount = getConvoTabLayout().tabCount
        for (i in 0 until tabsCount) {
            val tabBinding: ViewDataBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.conversation_tab, null, false)

            // With three tabs, index 0 gets first and the released value of index 1, index 1 gets
            // the released value of index 2, and index 2 gets last. With a single tab only first
            // is set, because the i == 0 branch is checked first.
            when {
                i == 0 -> {
                    headers?.get(i)?.first = true
                    if (i + 1 < tabsCount) {
                        headers?.get(i)?.nextReleased = headers?.get(i + 1)?.released
                    }
                }
                i == tabsCount - 1 -> {
                    headers?.get(i)?.last = true
                }
                else -> {
                    if (i + 1 < tabsCount) {
                        headers?.get(i)?.nextReleased = headers?.get(i + 1)?.released
                    }
                }
            }
            val header = headers?.get(i)

            header?.let { header ->
                if (selectedTabId != null) {
                    if (header.id == selectedTabId) {
                        viewModel.pagerCurrentSelected = i
                        header.selected = true
                    } else {
                        header.selected = false
                    }
                } else {
                    if (header.current!! && viewModel.pagerCurrentSelected == -1) {
                        viewModel.pagerCurrentSelected = i
                        header.selected = header.current
                    } else {
                        if (i == viewModel.pagerCurrentSelected) {
                            header.selected = true
                        }
                    }
                }
                // 98 is the binding variable id the tab layout uses for its header
                tabBinding.setVariable(98, header)
                tabBinding.executePendingBindings()
                val tab = getConvoTabLayout().getTabAt(i)
                tab?.setCustomView(tabBinding.root)
                // Only released headers with an id, and only when a group id is set, observe live
                // updates; each update is stored on the header and rebinds its tab view.
                if (header.released) {
                    header.id?.let { id ->
                        viewModel.groupId?.let { groupId ->
                            addObserver(FirebaseSourcesNew.getConversationUpdates(
                                groupId, id)){ newUpdate ->
                                header.newUpdate = newUpdate
                                tabBinding.setVariable(98, header)
                                tabBinding.executePendingBindings()
                            }
                        }
                    }
                }
            }
        }
        // Moves the pager to the index chosen in the loop, so the visible page matches the
        // selected tab.
        getConvoViewPager().currentItem = viewModel.pagerCurrentSelected
        selectedTabId = null
        afterTabSetup(headers)
    }

    /**
     * No extra work after tabs are built in this screen.
     */
    override fun afterTabSetup(headers: List<Header>?) = Unit

}
