/*
 * Hosts a group-feed bottom sheet that shows one of four child fragments, chosen by a tab name,
 * and lets the user switch between them through a row of tab icons. onCreate reads the group id,
 * the tab and optional serialized event data from the arguments. init then shows the first child
 * and builds the icon row from the view model's current group info. Every switch goes through
 * showFragment, which reads the shared groupTab field for the title, so groupTab must be updated
 * before it is called. The view model's errorOccurred flag swaps the content area for a retry
 * view, and a matching sticky bus message closes the sheet.
 */
package com.miretra.android.flow.group.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.vm.GroupFeedVM
import app.databinding3.ContentCardBinding
import app.common.setSafeClickListener
import grouptab.TabType
import app.groups.analytics.GroupData
import app.groups.analytics.RetryPromptClicked
import kotlinx.android.synthetic.main.group_bottom_sheet.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dispatch.EventMessage
import app.binding.AppUtils
import app.analytics.GroupWidgetClickedEvent
import app.analytics2.CommentWidgetType as PromptType

class LWBaseBottomSheet : LWBaseDialogFragment<GroupFeedVM, ContentCardBinding>() {

    /**
     * Both lateinit strings are assigned in onCreate from the arguments; groupTab is overwritten
     * on each tab switch and holds an uppercase tab name that every when-block compares with
     * TabType names.
     */
    private lateinit var groupId: String
    private lateinit var groupTab: String
    /**
     * Screen label sent with the retry analytics event.
     */
    private val SCREEN_NAME = "group feed"
    /**
     * Optional analytics payload parsed from the arguments; showFragment changes its widgetType
     * and forwards it to each child, and when it is null no widget analytics are sent.
     */
    private var groupData: GroupData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with DataBinding and handed to setup together with the activity;
        // its root becomes the fragment view that the synthetic view references resolve against.
        val binding: ContentCardBinding = DataBindingUtil.inflate(inflater, R.layout.group_bottom_sheet, container, false)
        setup(requireActivity(), GroupFeedVM::class.java, binding)
        return binding.root
    }

    /**
     * Maps groupTab to a new child instance; any unrecognised value falls back to AskQuestionBS.
     */
    private fun getFragmentTab(): Fragment {
        return when {
            groupTab == TabType.QUESTION.name -> AskQuestionBS()
            groupTab == TabType.CONVERSATION.name -> ConvoBS()
            groupTab == TabType.COMPLIMENT.name -> ComplimentBS()
            groupTab == TabType.PROMPT.name -> PromptBS()
            else -> AskQuestionBS()
        }
    }

    /**
     * Shows the retry view while errorOccurred is true and the content container otherwise.
     */
    private val errorObserver: Observer<Boolean> = Observer {
        if (it) {
            showErrorState(true)
        } else {
            showErrorState(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag before detaching means a later observer, which LiveData hands the
        // latest value on registration, does not open in the error state.
        viewModel.errorOccurred.value = false
        removeObserver(viewModel.errorOccurred, errorObserver)
    }

    /**
     * Sticky subscription: a message with code 280 that was posted before onStart is still
     * delivered once this registers, so the sheet can dismiss as soon as it starts. It is consumed
     * here, so a later sheet does not close on the same message.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage) {
        if (eventMessage.code == 280) {
            EventBus.getDefault().removeStickyEvent(eventMessage)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so events reach the sheet only while it is started; a
        // sticky message already posted is delivered during this call.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Each open method assigns groupTab before showFragment because showFragment reads it for the
     * title.
     */
    private fun openAskQuestion() {
        groupTab = TabType.QUESTION.name
        showFragment(fragment = AskQuestionBS())
    }

    private fun openConvo() {
        groupTab = TabType.CONVERSATION.name
        showFragment(fragment = ConvoBS())
    }

    private fun openCompliment() {
        groupTab = TabType.COMPLIMENT.name
        showFragment(fragment = ComplimentBS())
    }

    private fun openPrompt() {
        groupTab = TabType.PROMPT.name
        showFragment(fragment = PromptBS())
    }

    override fun setUpObservers() {
        // Retry hides the error view and recreates the child for the current tab, then sends an
        // analytics event.
        error.setSafeClickListener {
            // retry: reopen the currently selected tab
            showErrorState(false)
            when {
                groupTab == TabType.QUESTION.name -> openAskQuestion()
                groupTab == TabType.CONVERSATION.name -> openConvo()
                groupTab == TabType.COMPLIMENT.name -> openCompliment()
                groupTab == TabType.PROMPT.name -> openPrompt()
                else -> openAskQuestion()
            }
            sendRetryClickedEvent()
        }
        dummy_margin_view.setSafeClickListener {
            //close bottomSheet
            dismiss()
        }

    }

    private fun sendRetryClickedEvent() {
        // Analytics errors are caught and printed so a failed track call cannot interrupt the
        // retry flow.
        try {
            RetryPromptClicked(
                groupId = groupId,
                type = groupTab,
                screen = SCREEN_NAME
            ).track()
        }catch (ex : Exception){
            ex.printStackTrace()
        }
    }

    /**
     * The error view and the content container always have opposite visibility: one is VISIBLE and
     * the other GONE.
     */
    private fun showErrorState(isError: Boolean) {
        if (isError) {
            error.visibility = View.VISIBLE
            content_container.visibility = View.GONE
        } else {
            error.visibility = View.GONE
            content_container.visibility = View.VISIBLE
        }


    }

    /**
     * Title resource follows the same mapping as getFragmentTab, including the fallback to the
     * question title.
     */
    private fun getTitle(): String {
        return when {
            groupTab == TabType.QUESTION.name -> getString(R.string.ask_a_question)
            groupTab == TabType.CONVERSATION.name -> getString(R.string.start_a_conversation)
            groupTab == TabType.COMPLIMENT.name -> getString(R.string.send_a_compliment)
            groupTab == TabType.PROMPT.name -> getString(R.string.share_more)
            else -> getString(R.string.ask_a_question)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // The BottomSheetDialog created in onCreateDialog is an AppCompatDialog subclass, so this
        // sheet takes the custom path.
        if (dialog is AppCompatDialog) {
            // Custom AppCompatDialogs.
            when (style) {
                // No-input style makes the window ignore focus and touches in addition to dropping
                // the title.
                STYLE_NO_INPUT -> {
                    dialog.window?.addFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

                }
                // Frameless and title-less styles only drop the title; any other style, such as
                // STYLE_NORMAL, matches no branch and changes nothing.
                STYLE_NO_FRAME, STYLE_NO_TITLE ->
                    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        } else {
            // Normal Dialogs.
            super.setupDialog(dialog, style)
        }
    }

    /**
     * Swaps the header between two layouts as the sheet settles: collapsed shows the icon row and
     * centers the title, expanded hides the row, shows the selected icon and moves the title
     * beside it. Dragging, settling and hidden states match no branch, so the last settled layout
     * stays.
     */
    val bottomSheetBehaviorCallback: BottomSheetCallback = object : BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    toggle(true, header, 400)
                    toggle(false, iv_selected_widget, 400)
                    titleWhenCollapsedState(300)
                }
                BottomSheetBehavior.STATE_EXPANDED -> {
                    toggle(false, header, 300)
                    toggle(true, iv_selected_widget, 400)
                    titleWhenExpandedState(400)
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Callers must set groupTab first, since the title comes from it and not from the fragment
     * passed in.
     */
    fun showFragment(fragment: Fragment) {
        tv_title.text = getTitle()
        showErrorState(false)
        // widgetType is set before groupData is serialized below, so the child receives the type
        // matching its own class; a fragment of any other class leaves the previous type in place.
        groupData?.let {
            when (fragment) {
                is AskQuestionBS -> {
                    it.widgetType = PromptType.ASK_QUESTION.title
                }
                is ConvoBS -> {
                    it.widgetType = PromptType.CONVERSATIONS.title
                }
                is PromptBS -> {
                    it.widgetType = PromptType.SHARE_MORE.title
                }
                is ComplimentBS -> {
                    it.widgetType = PromptType.COMPLIMENTS.title
                }
            }
        }
        // The child receives the group id and, when present, the event payload as JSON under the
        // same literal key that onCreate reads.
        val bundle = Bundle()
        bundle.putString(ARG_GROUP_ID, groupId);
        groupData?.let{
            bundle.putString("group_event_data", it.toJsonString())
        }

        fragment.arguments = bundle
        // replace removes the previous child from bs_container, so only one child is shown at a
        // time; commit runs asynchronously.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.bs_container, fragment)
            .commit()

        // A click event is tracked on every switch, including the initial one from init, but only
        // when groupData exists.
        groupData?.let {
            
            GroupWidgetClickedEvent(groupData = it).track()
        }


    }

    /**
     * beginDelayedTransition must run before the visibility change so that the Fade, limited to
     * this view's id, captures the before and after states within top_layout.
     */
    private fun toggle(enabled: Boolean, view: View, duration: Long) {
        val transition: Transition = Fade().apply {
            this.duration = duration
        }
        transition.addTarget(view.id)
        TransitionManager.beginDelayedTransition(top_layout, transition)

        view.isVisible = enabled
    }

    /**
     * Replaces END_OF with CENTER_HORIZONTAL; reassigning layoutParams after
     * beginDelayedTransition requests the layout change that AutoTransition animates over the
     * given milliseconds.
     */
    private fun titleWhenCollapsedState(duration: Long) {

        val layoutParams = tv_title.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.END_OF)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        val transition: Transition = AutoTransition()
        transition.duration = duration.toLong()
        TransitionManager.beginDelayedTransition(title_layout, transition)
        tv_title.layoutParams = layoutParams
    }

    /**
     * Mirror of the collapsed case: the title is placed at the end of iv_selected_widget instead
     * of being centered.
     */
    private fun titleWhenExpandedState(duration: Long) {
        val layoutParams = tv_title.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.END_OF, iv_selected_widget.id)
        val transition: Transition = AutoTransition()
        transition.duration = duration.toLong()
        TransitionManager.beginDelayedTransition(title_layout, transition)
        tv_title.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog's design_bottom_sheet frame is looked up on layout passes, once the dialog
        // content exists; if it is absent the listener returns and the lookup runs again on the
        // next pass.
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val dialog = dialog as BottomSheetDialog?
            val bottomSheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return@addOnGlobalLayoutListener

            BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(bottomSheetBehaviorCallback)

        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet's theme comes from GroupFeedBottomSheet, and returning a BottomSheetDialog is
        // what makes the cast in onViewCreated hold.
        val bottomSheetDialog: BottomSheetDialog = BottomSheetDialog(requireContext(), R.style.GroupFeedBottomSheet)
        return bottomSheetDialog
    }

    /**
     * Order matters: the error view is reset before observing, the first child is shown from
     * groupTab, and the icon row is built from the group info the view model already holds; if
     * that value is null no icons are added.
     */
    override fun init() {
        showErrorState(false)
        viewModel.errorOccurred.observe(this, errorObserver)
        showFragment(fragment = getFragmentTab())
        val data = viewModel.groupInfoLiveData.value
        if (data != null) {
            val tabs = data.tabs


            if (tabs != null) {
                inflateWidgets(tabs)
            }
        }

    }

    /**
     * Creates one icon per tab in list order, so index i of widgets matches index i of tabs, which
     * widgetSelector relies on.
     */
    private fun inflateWidgets(tabs: List<GroupInfoResponse.Tab>) {
        val widgets = ArrayList<ImageView>()
        for ((i,tab) in tabs.withIndex()) {
            val widgetIcon = ImageView(getContext())
            // A generated id is needed because the ConstraintSet connections below address views
            // by id.
            widgetIcon.id = View.generateViewId()
            // Tab types are uppercased to compare with TabType names; the placeholder shows until
            // Glide finishes loading, and unknown types use the conversation icon.
            val placeHolder = when (tab.type.uppercase()) {
                TabType.QUESTION.name -> {
                    R.drawable.ic_group_question_unselected_icon
                }
                TabType.CONVERSATION.name -> {
                    R.drawable.ic_group_convo_icon
                }
                TabType.COMPLIMENT.name -> {
                    R.drawable.ic_group_compliment_icon
                }
                TabType.PROMPT.name -> {
                    R.drawable.ic_group_share_more_icon
                }
                else -> {
                    R.drawable.ic_group_convo_icon
                }
            }

            // Each icon is sized 60 by 40 dp through AppUtils scaling.
            widgetIcon.layoutParams = ConstraintLayout.LayoutParams(AppUtils.dpToPxScaled(60), AppUtils.dpToPxScaled(40))
            // The tab matching groupTab shows its selected image and the others show their normal
            // image.
            val imageURL = if (tab.type.uppercase() == groupTab) tab.imageURLSelected else tab.imageURL
            getContext()?.let {
                Glide.with(it)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(placeHolder))
                    .load(imageURL)
                    .into(widgetIcon)
            }
            
            // The matching tab's selected image is also loaded into iv_selected_widget, which the
            // expanded header shows.
            if (tab.type.uppercase() == groupTab) {
                getContext()?.let {
                    Glide.with(it)
                        .load(tab.imageURLSelected)
                        .into(iv_selected_widget)
                }
            }
            // A tap records the tab, restyles every icon by index and swaps the child; groupTab is
            // set first because getFragmentTab and showFragment read it.
            widgetIcon.setSafeClickListener {
                groupTab = tab.type.uppercase()
                widgetSelector(widgets, tabs, i)
                showFragment(fragment = getFragmentTab())

            }
            header.addView(widgetIcon)
            widgets.add(widgetIcon)

        }
        // Chain the widgets side by side across the header
        val set = ConstraintSet()
        // Cloning captures header's existing constraints, so applyTo keeps those of other children
        // while adding the new ones.
        set.clone(header)
        var prevView: View? = null
        for (widget in widgets) {
            // With three icons A, B and C: A's left links to the parent, B's left to A's right,
            // C's left to B's right, and C's right to the parent; the spread chain then shares the
            // free width between them.
            val isLastItem = (widgets.indexOf(widget) == widgets.size - 1)
            if (prevView == null) {
                set.connect(widget.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            } else {
                set.connect(widget.id, ConstraintSet.LEFT, prevView.id, ConstraintSet.RIGHT)
                if (isLastItem) {
                    set.connect(widget.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                }
            }
            prevView = widget
        }
        set.createHorizontalChain(
            ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
            widgets.map { it.id }.toIntArray(), null, ConstraintSet.CHAIN_SPREAD
        )

        set.applyTo(header)
    }

    /**
     * Restyles the row after a tap: the icon at index shows its selected image and mirrors it into
     * iv_selected_widget, while every other icon reverts to its normal image.
     */
    private fun widgetSelector(widgets: ArrayList<ImageView>, tabs: List<GroupInfoResponse.Tab>, index: Int) {
        for (i in widgets.indices) {
            if (i == index) {
                getContext()?.let {
                    Glide.with(it)
                        .load(tabs[i].imageURLSelected)
                        .into(widgets[i])
                }
                getContext()?.let {
                    Glide.with(it)
                        .load(tabs[i].imageURLSelected)
                        .into(iv_selected_widget)
                }
            } else {
                getContext()?.let {
                    Glide.with(it)
                        .load(tabs[i].imageURL)
                        .into(widgets[i])
                }
            }
        }
    }

    /**
     * Argument keys read in onCreate; showFragment also writes ARG_GROUP_ID into each child's
     * arguments.
     */
    companion object {
        const val ARG_GROUP_TAB = "arg_group_tab"
        const val ARG_GROUP_ID = "arg_group_id"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both required keys throw a RuntimeException when absent, so creation fails at once; the
        // event payload is optional and parsed only when present.
        arguments?.also {
            this.groupTab = it.getString(ARG_GROUP_TAB) ?: throw RuntimeException("groupTab is required")
            this.groupId = it.getString(ARG_GROUP_ID) ?: throw RuntimeException("groupId is required")
            val groupData = it.getString("group_event_data")
            if(groupData != null){
                this.groupData = GroupData.parse(groupData)
            }
        }
    }


}
