/*
 * Shows one letter conversation as a full-style dialog with a tab strip and view pager. onCreate
 * copies the argument bundle (built by newInstance) into fields, and onViewCreated asks the view
 * model for the group header. The data and dataUpdate observers then build or refresh the pager
 * and tabs from that header. The bottom tv_share button's label and action depend on
 * letterStatusType. Events on the GreenRobot bus drive deletion, template-based group creation and
 * navigation back to PackDetailFragment, and their results come back through the Observer fields
 * that post further events and refreshes.
 */
package com.miretra.android.flow.conversations.letter

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.tabs.TabLayout
import com.miretra.android.R
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.flow.conversations.model.GroupCreationResponse
import com.miretra.android.flow.conversations.ui.BaseConversationContainer
import com.miretra.android.flow.conversations.ui.PackDetailFragment
import com.miretra.android.flow.conversations.vm.ConversationContainerVM
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.StoriesBaseBinding
import kotlinx.android.synthetic.main.letter_container_layout.*
import org.greenrobot.eventbus.ThreadMode
import app.dispatch.EventBus
import app.dispatch.EventMessage
import app.binding.HomeRefreshNotifier
import app.binding.openContainerWithDefaults
import app.binding.setVisible
import app.binding.showSnackbar
import app.binding.showToastShort

class LetterContainerFragment :
    BaseConversationContainer<ConversationContainerVM, StoriesBaseBinding>() {

    /**
     * These fields are filled from the arguments in onCreate; groupCreateObserver later overwrites
     * groupId, sectionID and subSectionID with the ids of the newly created group.
     */
    var groupId: String? = null
    var otherUserId: String? = null
    var groupName: String? = null
    var sectionID: String? = null
    var subSectionID: String? = null
    var categoryName: String? = null
    /**
     * The true default only applies when arguments is null, because Bundle.getBoolean returns
     * false for a missing key.
     */
    var isPreview = true
    var isOffline = true
    /**
     * Expected values are "received", "sent", "draft" or null; the dataUpdate observer can replace
     * this with the server's letterstatus.
     */
    var letterStatusType:String?=null
    /**
     * Holds the last response from either group-creation path.
     */
    private var groupCreateReponse: GroupCreationResponse? = null
    /**
     * Set only by event 205; groupCreateObserver checks isInitialized before reading it, so a
     * group created without a picked template posts no template event.
     */
    lateinit var eventDataForTemplate: kotlin.Pair<BlankGeneralModel, String>
    override fun getConvoTabLayout(): TabLayout
        = tab_layout_days
    override fun getConvoViewPager(): ViewPager
        = view_pager_days

    override fun init() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        setup(this, ConversationContainerVM::class.java)
        groupId = arguments?.getString("group_id")
        groupName = arguments?.getString(GROUP_NAME)
        sectionID = arguments?.getString("section_id")
        categoryName = arguments?.getString("category_name")
        isPreview = arguments?.getBoolean(IS_PREVIEW) ?: true
        isOffline = arguments?.getBoolean(IS_OFFLINE) ?: true
        letterStatusType = arguments?.getString(LETTER_STATUS_TYPE)
        otherUserId = arguments?.getString(OTHER_USER_IDS)
        viewModel.groupId = groupId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container, since the fragment returns the root and the
        // framework attaches it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.letter_container_layout,
            container, false
        )
        setup(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoader(binding.mContentLayout)
        addObserver(viewModel.errorMessage, errorMessageDeleteObserver)
        // Preview mode is passed as 1 and non-preview as null; the subsection id comes straight
        // from the arguments.
        viewModel.getConversationGroupHeader(
            groupId, arguments?.getString(ARG_ACTIVITY_ID),
            arguments?.getString("subsection_id"),
            if (isPreview) 1 else null
        )
        isNeedToSHowStart = arguments?.getBoolean("isNeedToShowStartConvo") ?: false
        binding.toolbarIcon.setSafeClickListener {
            activity?.onBackPressed()
        };

        // Each of the three known statuses shows tv_share with its own label and the same click
        // handler. Null hides the button and clears its text. Any other string leaves the button
        // as the layout defines it.
        when(letterStatusType){
            "received"->{
                tv_share.setVisible()
                tv_share.text="Reply with a letter"
                tv_share.setSafeClickListener {
                    handleBottomCtaClick()
                }
            }
            "sent"->{
                tv_share.setVisible()
                tv_share.text="Share"
                tv_share.setSafeClickListener {
                    handleBottomCtaClick()
                }
            }
            "draft"->{
                tv_share.setVisible()
                tv_share.text="Share"
                tv_share.setSafeClickListener {
                    handleBottomCtaClick()
                }
            }
            null->{
                tv_share.hide()
                tv_share.text=""
            }
        }

    }

    /**
     * Routes the click by the current status: "sent" and "draft" share, and "received" replies.
     * Any other value, including null, does nothing.
     */
    private fun handleBottomCtaClick(){
        when(letterStatusType){
            "sent"-> handleShareLetterClick()
            "received"-> handleReplyLetterClick()
            "draft"-> handleShareLetterClick()
        }

    }

    /**
     * A reply needs the other user's id. It creates a group under the current subsection (or "" if
     * no header has loaded yet) with that single user as member, and the result goes to
     * groupCreateReplyObserver.
     */
    private fun handleReplyLetterClick(){
        if(otherUserId != null){
            setLoader()
            val dto = CreateConvoGroupDto(
                headerData?.subSectionId ?: "",
                null,
                arrayOf(otherUserId!!),
                arrayOf()
            )
            addObserver(viewModel.createGroup(dto), groupCreateReplyObserver)
        }else{
            Log.e(TAG,"Other user id not found to reply letter: ",null)
        }
    }

    /**
     * A null value, such as the one onDestroy sets, is skipped. promptFilledCount counts headers
     * whose done is true: for example, 3 headers with 2 done gives 2.
     */
    override fun setUpObservers() {
        addObserver(viewModel.data, Observer {
            if (it == null) return@Observer
            promptFilledCount = it.headers?.filter { it.done == true }?.size ?: 0
            headerData = it.data
            setUpViewPager(it.headers)
            setUpTabs(it.headers)
            setUpTabChangeListener()
            // The pair is (subSectionTitle, memberText). The quote view is hidden when memberText
            // is null or empty, and this observer never makes it visible again.
            val bindingPair = Pair(headerData?.subSectionTitle, headerData?.memberText)
            // 135 is the data-binding variable id that receives the title/member text pair
            binding.setVariable(135, bindingPair)
            val thirdName = bindingPair.second
            if (thirdName.isNullOrEmpty()) {
                binding.mQuoteText.visibility = View.GONE
            }
        })
        addObserver(viewModel.dataUpdate, Observer {
            headerData = it?.data
            // When the tab count already equals the new header count, the adapter is updated in
            // place. Otherwise the tabs are rebuilt: for example, 3 tabs and 4 headers removes all
            // tabs and re-attaches the pager.
            val isTabsLoaded = binding.conversationTablayout.tabCount == it?.headers?.size
            if (isTabsLoaded) {
                // Falls back to "sent" when the header carries no status.
                letterStatusType = it?.data?.letterstatus ?: "sent"
                viewPagerAdapter?.setData(it!!.headers!!)
                viewPagerAdapter?.setHeaderData(it.data!!)
                viewPagerAdapter?.setGroupId(groupId!!)
                viewPagerAdapter?.notifyDataSetChanged()
                setUpTabs(it.headers)
            } else {
                it?.headers?.let { headers -> viewPagerAdapter?.setData(headers) }
                viewPagerAdapter?.notifyDataSetChanged()
                binding.conversationTablayout.removeAllTabs()
                binding.conversationTablayout.setupWithViewPager(binding.conversationViewPager)
                setUpTabs(it?.headers)
                setUpTabChangeListener()
            }
        })
    }

    /**
     * After a deletion, posts sticky event 157 with the deleted group's id. It then pops to
     * PackDetailFragment when the back stack holds more than one entry, else finishes the
     * activity, and finally asks home to refresh.
     */
    val letterDeleteObserver = Observer<Unit> {
        EventBus.postSticky(157,groupId)
        if ((fragmentManager?.backStackEntryCount ?: 0) > 1) {
            activity?.let {
                LWMasterDialogFragment.popToFragmentTag(
                    it,
                    PackDetailFragment::class.java.simpleName
                )
            }
        } else {
            activity?.finish()
        }
        HomeRefreshNotifier.broadcaster.sendHomeRefresh()
    }

    /**
     * Uses the same navigation as the delete path but first shows the message (or an empty string
     * for null) as a toast, and sends no home refresh.
     */
    val errorMessageDeleteObserver = Observer<String?> {
        context?.showToastShort(it.orEmpty())
        if ((fragmentManager?.backStackEntryCount ?: 0) > 1) {
            activity?.let {
                LWMasterDialogFragment.popToFragmentTag(
                    it,
                    PackDetailFragment::class.java.simpleName
                )
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Adopts the created group's ids and posts a week refresh. When a template is pending, it
     * posts sticky event 207 carrying the template model paired with the new group id, tagged with
     * the pair's string, and then requests a days refresh.
     */
    private val groupCreateObserver = Observer<GroupCreationResponse> {
        groupId = it.groupId
        sectionID = it.sectionId
        subSectionID = it.subSectionId
        groupCreateReponse = it
        GreenRobotBus.getDefault().post(HomeRefreshNotifier.WeekRefreshEvent())
        if(this::eventDataForTemplate.isInitialized)
           EventBus.postStickyTagged(
                207,
                kotlin.Pair(eventDataForTemplate.first,it.groupId),
                eventDataForTemplate.second
            )
        HomeRefreshNotifier.broadcaster.sendDaysRefresh()
    }

    /**
     * For a reply, it refreshes days, pops the dialog stack to its start and opens a new letter
     * container for the created group as a "draft" with isReply false.
     */
    private val groupCreateReplyObserver = Observer<GroupCreationResponse> {
        HomeRefreshNotifier.broadcaster.sendDaysRefresh()
        groupCreateReponse = it
        activity?.let { LWMasterDialogFragment.popToStart(it) }
        openLetterView(it.groupId, "draft",false,"")
    }

    /**
     * isReply fills both the isPreview and isOffline slots of newInstance. The subsection id is
     * forwarded from this fragment's own arguments, and a null categoryName becomes "".
     */
    private fun openLetterView(groupId: String?, status: String?,isReply:Boolean,otherUserId:String?) {
        val bundle = newInstance(
            groupId,
            otherUserId,
            sectionID,
            categoryName ?: "",
            status,
            isReply,
            isReply,
            arguments?.getString("subsection_id"),
        )
        activity.openContainerWithDefaults("letterContainerView", bundle)
    }

    /**
     * Resets the Firebase activity count for the current group, if any. It returns
     * viewModel.sharing and shows a snackbar only when that is true.
     */
    private fun handleBackPress(): Boolean {
        groupId?.let { FirebaseSources.resetGroupActivityCount(it) }
        val isStartEnabled = viewModel.sharing
        if (isStartEnabled) {
            showSnackbar("Letter is getting shared !!", binding.mContentLayout)
        }
        return isStartEnabled
    }

    /**
     * Sharing is only signalled here, as sticky event 209 with no payload.
     */
    private fun handleShareLetterClick(){
        EventBus.postSticky(209, null)
    }

    override fun popBackStack() = handleBackPress()

    /**
     * Clearing the value before destruction means the data observer's null check is what it sees
     * next.
     */
    @SuppressLint("NullSafeMutableLiveData")
    override fun onDestroy() {
        viewModel.data.value = null
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. Codes not listed below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage) {
        when (eventMessage.code) {
            // delete the current letter
            211 -> {
                // Deletion needs a group id; without one only a generic error toast is shown.
                if (groupId != null)
                    addObserver(viewModel.deleteLetter(groupId!!), letterDeleteObserver)
                else {
                    context?.showToastShort(getString(R.string.something_went_wrong))
                }
            }
            // a template was picked: create a group for it
            205->{
                // Stores the picked template so groupCreateObserver can forward it once the new
                // group exists; the group is created with empty member arrays.
                eventDataForTemplate = eventMessage.data as kotlin.Pair<BlankGeneralModel, String>
                setLoader()
                val dto = CreateConvoGroupDto(
                    headerData?.subSectionId ?: "",
                    null,
                    arrayOf(),
                    arrayOf()
                )
                addObserver(viewModel.createGroup(dto), groupCreateObserver)
            }
            // go back to the pack detail screen
            210 -> {
                activity?.let {
                    LWMasterDialogFragment.popToFragmentTag(
                        it,
                        PackDetailFragment::class.java.simpleName
                    )
                }
            }
            // show the share action, then move the pager or reload the headers
            155 -> {
                val fullUpdate = eventMessage.data as Boolean?
                tv_share.setVisible()
                tv_share.text = "Share"
                tv_share.setSafeClickListener {
                    handleBottomCtaClick()
                }

                // A true payload selects page 1 of the pager. False or null reloads the header for
                // the current group, and does nothing if groupId is null.
                if (eventMessage.data != null && eventMessage.data == true) {
                    viewModel.pagerCurrentSelected = 1
                    binding.conversationViewPager.currentItem = viewModel.pagerCurrentSelected
                } else
                    groupId?.let { viewModel.getUpdatedConversationGroupHeader(it) }
            }
        }

    }

    companion object {
        const val ARG_ACTIVITY_ID = "arg_activity_id"
        private const val GROUP_NAME = "groupName"
        private const val IS_PREVIEW = "isPreview"
        private const val IS_OFFLINE = "isOffline"
        private const val LETTER_STATUS_TYPE = "LetterStatusType"
        private const val OTHER_USER_IDS = "otherUserId"
        /**
         * The keys written here are the ones onCreate and onViewCreated read back. otherUserId and
         * activityId default to null, and null strings are stored as null entries.
         */
        fun newInstance(
            groupId: String?,
            groupName: String?,
            sectionId: String?,
            categoryName: String,
            letterStatusType:String?,
            isPreview: Boolean,
            isOffline: Boolean,
            subSectionId: String?,
            otherUserId:String? = null,
            activityId: String? = null,
        ): Bundle {
            val bundle = Bundle()
            bundle.putString("group_id", groupId)
            bundle.putString(GROUP_NAME, groupName)
            bundle.putString("section_id", sectionId)
            bundle.putString("category_name", categoryName)
            bundle.putString(LETTER_STATUS_TYPE, letterStatusType)
            bundle.putBoolean(IS_PREVIEW, isPreview)
            bundle.putBoolean(IS_OFFLINE, isOffline)
            bundle.putString("subsection_id", subSectionId)
            bundle.putString(OTHER_USER_IDS, otherUserId)
            bundle.putString(ARG_ACTIVITY_ID, activityId)
            return bundle
        }
    }
}
