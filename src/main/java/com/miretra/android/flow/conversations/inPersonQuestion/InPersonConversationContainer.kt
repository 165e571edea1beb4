/*
 * Shows a dialog-styled screen of conversation prompts as tabs over a ViewPager, filled from the
 * view model. onCreate applies the dialog theme, binds the view model and stores the group id from
 * the arguments. onCreateView then inflates the binding that every later step reads. onViewCreated
 * requests the first page of headers. The data observer builds the pager and tabs, and the
 * dataUpdate observer refreshes them in place. Event-bus messages with code 155 either move to the
 * next tab or ask the view model for updated headers.
 */
package com.miretra.android.flow.conversations.inPersonQuestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import app.common.setSafeClickListener
import app.databinding3.TabbedPagerBinding3
import app.dispatch.EventMessage
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.flow.conversations.ui.BaseConversationContainer
import com.miretra.android.flow.conversations.vm.ConversationContainerVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InPersonConversationContainer :
    BaseConversationContainer<ConversationContainerVM, TabbedPagerBinding3>() {

    override fun init() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        // setup must run before viewModel is touched. The group id stored here comes from the same
        // argument that onLWEvent later reads for refreshes.
        setup(this, ConversationContainerVM::class.java)
        viewModel.groupId = arguments?.getString("group_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val layoutId = R.layout.inperson_convo_container_layout

       val layoutBinding =  DataBindingUtil.inflate<TabbedPagerBinding3>(inflater, layoutId, container, false)

        // binding is assigned here, before onViewCreated and the observers read
        // binding.rootLayout, binding.tabLayout and binding.viewPager.
        binding = layoutBinding
        setup(binding)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(msg: EventMessage) {
        when (msg.code) {
            155 -> {

                // A non-null data must be a Boolean, or the cast throws. True advances one tab and
                // stops at the last: with 4 tabs, selection 2 moves to 3, and selection 3 stays
                // because 3 < 3 fails. Any other value re-requests the header for the group id.
                if (msg.data != null && msg.data as Boolean == true) {
                    if (viewModel.pagerCurrentSelected < binding.tabLayout.tabCount - 1) {
                        viewModel.pagerCurrentSelected += 1
                        binding.viewPager.currentItem = viewModel.pagerCurrentSelected
                    }

                } else
                    arguments?.getString("group_id")
                        ?.let { viewModel.getUpdatedConversationGroupHeader(it) }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoader(binding.rootLayout)
        // The initial load asks for page 1 with a null first argument and the activity and
        // subsection ids from the arguments. A missing argument is passed on as null.
        viewModel.getConversationGroupHeader(
            null,
            arguments?.getString("arg_activity_id"),
            arguments?.getString("subsection_id"),
            page = 1
        )

        // The flag defaults to false when there are no arguments or the key is absent.
        isNeedToSHowStart = arguments?.getBoolean("isNeedToShowStartConvo")?:false


        binding.toolbarIcon.setSafeClickListener {
            dismiss()

        }
    }

    override fun setUpObservers() {
        addObserver(viewModel.data) {
            if (it == null) return@addObserver
            // Counts headers whose done is true, and a null list gives 0: for example, 5 headers
            // with 2 done gives 2.
            promptFilledCount = it.headers?.filter { it.done == true }?.count() ?: 0
            headerData = it.data
            // The pager is built before the tabs, and the tab change listener is attached after
            // both.
            setUpViewPager(it.headers)
            setUpTabs(it.headers)
            setUpTabChangeListener()
            binding.titleText.text = headerData?.subSectionTitle
        }

        addObserver(viewModel.dataUpdate) {
            // Emissions without a header list are ignored, so the previous pager and tabs stay on screen.
            if (it?.headers == null) return@addObserver
            // When the tab count still matches the header count, only the adapter data and tab
            // labels are refreshed. Otherwise, for example with 3 tabs against 4 headers, the tabs
            // are cleared, linked to the pager again and given a new change listener.
            if (it?.headers != null && binding.tabLayout.tabCount == it?.headers?.size) {
                viewPagerAdapter?.setData(it?.headers!!)
                viewPagerAdapter?.notifyDataSetChanged()
                setUpTabs(it?.headers)

            } else {
                //to refresh tab & adapters
                viewPagerAdapter?.setData(it?.headers!!)
                viewPagerAdapter?.notifyDataSetChanged()
                binding.tabLayout.removeAllTabs()
                binding.tabLayout.setupWithViewPager(binding.viewPager)
                setUpTabs(it?.headers)
                setUpTabChangeListener()

            }


        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun getConvoTabLayout(): TabLayout {
        // requireView throws if this is called before a view exists or after it is destroyed.
        return requireView().findViewById(R.id.tab_layout_days)
    }

    override fun getConvoViewPager(): ViewPager {
       return requireView().findViewById(R.id.view_pager_days)
    }

}
