/*
 * Shows the invite-people screen: a header with a tappable "WHO TO INVITE?" link, a list of found
 * users and buttons for inviting, sharing a link, searching and opening the friends list. Data
 * comes from InviteInfoViewModel, whose LiveData is wired to the adapter in setUpListeners, while
 * init decides between a fresh fetch and loadFromCache. Clicks arrive through onSafeClick, and
 * rows of the list talk back through EventBus events tagged with FID, which onMessageEvent turns
 * into navigation. The EventBus subscription lasts only from onStart to onStop.
 */
package com.miretra.android.flow.inviteFriends.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.analytics.events.AnalyticsScreen
import com.miretra.android.analytics.events.Analytics_Events
import com.miretra.android.analytics.events.contacts.ContactsAccessAction
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.SearchedUserData
import com.miretra.android.appdata.view.friendship.HeaderModel
import com.miretra.android.appdata.view.friendship.SearchHeaderModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.databinding.InviteInfoFragmentBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.flow.friendship.ShowOtherUserProfileFragment
import com.miretra.android.flow.searchFriend.SearchUserListAdapter
import com.miretra.android.ui.friends.relations.FriendSuggestionsFragment
import com.miretra.android.ui.friends.relations.MyFriendsFragment
import com.miretra.android.ui.invite.viewmodel.InviteInfoViewModel
import com.miretra.android.utils.ClickableLinkSpan
import com.miretra.android.utils.OnSafeClickListener
import com.miretra.android.utils.OnSpanTextClickListener
import com.miretra.android.utils.ProfileSync
import com.miretra.android.utils.UtmMedium
import com.miretra.android.utils.getSafeContext
import com.miretra.android.utils.hasPermission
import app.binding.openContainer as navigateTo
import com.miretra.android.utils.setSafeClickListener
import com.miretra.android.utils.setSearchVisible
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

import events.bus.model.BusEvent
import kotlinx.android.synthetic.main.invite_info_fragment.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InviteInfoFragmentNew : LWBaseFragment<InviteInfoViewModel, InviteInfoFragmentBinding>(),
    OnSpanTextClickListener,
    OnSafeClickListener {
    private lateinit var searchUserListAdapters: SearchUserListAdapter
    /**
     * Replaces the whole adapter list and redraws every row. The lateinit adapter must already be
     * built by initRecyclerViewAdapter when this fires, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private val observerCombinedList =
        Observer<ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>>> {
            searchUserListAdapters.setData(it)
            searchUserListAdapters.notifyDataSetChanged()
        }

    /**
     * Permission callback whose onAction body is empty, for requests where the grant result needs
     * no handling.
     */
    private object NoOpPermissionAction : Action {
        override fun onAction(permissions: MutableList<String>?) {}
    }

    /**
     * Called through the ClickableLinkSpan set in initTopHeaderText; the span's text and indexes
     * are ignored and the invite_dialog layout is shown.
     */
    override fun onClickSpannText(text: String, startIndex: Int, endIndex: Int) {
        //ForSpannable String Click
        val dialog = Dialog(context)
        dialog.setContentView(com.miretra.android.R.layout.invite_dialog)
        dialog.show()
        // The lookup works only after setContentView, since tv_handler lives in the invite_dialog
        // layout.
        val tv_handler = dialog.findViewById(com.miretra.android.R.id.tv_handler) as TextView
        tv_handler.setOnClickListener(DismissDialogClickListener(dialog))
    }

    /**
     * Every requireView() call below needs the view from onCreateView to exist already.
     */
    override fun init() {
        initTopHeaderText()
        initRecyclerViewAdapter()
        setLoader()
        // Cached data is reused only when both the search results and the contact response hold
        // values. If either is null, paging restarts at 0 and contacts and relations are both
        // fetched again.
        if (viewModel.getSearchResults().value == null) {
            viewModel.pageIndex = 0
            viewModel.fetchContacts()
            viewModel.fetchRelations()
        } else {
            if (viewModel.contactResponse?.value == null) {
                viewModel.pageIndex = 0
                viewModel.fetchContacts()
                viewModel.fetchRelations()

            } else
                viewModel.loadFromCache()
        }

        // Asks for contacts access and logs the outcome, true when granted and false when denied;
        // the screen loads the same way either way.
        AndPermission.with(activity!!).permission("android.permission.READ_CONTACTS")
            .onGranted(Action {
                ContactsAccessAction(true, getSafeContext(this)).track()
            })
            .onDenied(Action {
                ContactsAccessAction(false, getSafeContext(this)).track()
            })
            .start()
    }

    /**
     * Closes the given dialog on any click, so one class serves any Dialog passed in.
     */
    private class DismissDialogClickListener(val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }


    override fun onSafeClick(view: View?) {
        when (view?.id) {
            // Asks for contacts access again and, whatever the answer, opens InviteFriendsFragment
            // with the quote-template medium and the selected message template.
            R.id.btnInviteFriends -> {
                AndPermission.with(context!!).permission("android.permission.READ_CONTACTS").onGranted(NoOpPermissionAction).start()
                val inviteFriendsFragment = InviteFriendsFragment()
                val bundleData = Bundle()
                // getUtmMedium(3) yields UtmMedium.QUOTE_TEMPLATE.value.
                bundleData.putString("utmMedium", getUtmMedium(3))
                bundleData.putString(
                    "arg_selected_template",
                    messageTemplate
                )
                inviteFriendsFragment.arguments = bundleData

                // The tag is passed exactly as written, with its leading space, so any lookup by
                // tag must use the same string.
                LWMasterFragment.replaceFragment3(
                    activity!!,
                    com.miretra.android.R.id.container,
                    inviteFriendsFragment,
                    " invite_friends"
                )

            }
            R.id.iv_search -> {
                // Search visibility is set only while a context exists; the navigation below runs
                // even without one.
                context?.let {
                    setSearchVisible(it, true)
                }
                val bundle = Bundle()
                bundle.putString(
                    "screen",
                    AnalyticsScreen.INVITE_PEOPLE.toString()
                )
                navigateTo(
                    activity,
                    " search_friends", bundle
                )
            }

            R.id.cl_share_link -> {
                shareDefaultAppLink()
            }
            R.id.toolbar_icon -> {
                getActivity()?.onBackPressed()
            }
            // Logs the tab click with the INVITE_PEOPLE screen, then opens the relation list
            // showing MyFriendsFragment.
            R.id.card_my_friends -> {
                val props: HashMap<String, Any> = HashMap()
                props["screen"] = AnalyticsScreen.INVITE_PEOPLE
                Analytics_Events.logEvent("My Friends Tab Clicked", props)
                val bundle = Bundle()
                bundle.putString(
                    "FRIEND_RELATIONS_SCREEN_PARAM",
                    MyFriendsFragment::class.java.name
                )
                navigateTo(activity, "friend_relation_list", bundle)
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<InviteInfoFragmentBinding>(inflater, R.layout.invite_info_fragment, container, false)
        // The host activity, not the fragment, is passed to setup, so the fragment must be
        // attached to an activity here.
        setup(activity!!, InviteInfoViewModel::class.java, binding)
        return binding.root
    }

    private fun initRecyclerViewAdapter() {
        // Starts with an empty list; rows arrive later through observerCombinedList. FID is passed
        // so the adapter's events can be matched in onMessageEvent.
        searchUserListAdapters = SearchUserListAdapter(ArrayList<HeaderModel<SearchedUserData, SearchHeaderModel>>(), FID)
        binding.rvFriend.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
        binding.rvFriend.adapter = searchUserListAdapters
    }

    override fun setUpListeners() {
        // The contact response and relation list observers have empty onChanged bodies, so only
        // combinedListData updates the screen.
        addObserver(viewModel.combinedListData, observerCombinedList)
        addObserver(viewModel.contactResponse, getUserListFromNetwork)
        addObserver(viewModel.relationList, EmptyRelationListObserver)
        // All five views route to onSafeClick, which tells them apart by view id.
        setSafeClickListener(requireView().btnInviteFriends, this)
        setSafeClickListener(requireView().cl_share_link, this)
        setSafeClickListener(requireView().toolbar_icon, this)
        setSafeClickListener(requireView().card_my_friends, this)
        setSafeClickListener(requireView().iv_search, this)
    }

    private object EmptyContactResponseObserver : Observer<ContactResponse?> {
        override fun onChanged(contactResponse: ContactResponse?) {}
    }


    private object EmptyRelationListObserver : Observer<List<RelationShipModel.Result.Data?>?> {
        override fun onChanged(data: List<RelationShipModel.Result.Data?>?) {
        }

    }

    private val getUserListFromNetwork: Observer<ContactResponse?> = EmptyContactResponseObserver

    /**
     * Maps 0 to PATH, 1 to BIO, 2 to TEMPLATE and 3 to QUOTE_TEMPLATE; any other value throws a
     * RuntimeException.
     */
    private fun getUtmMedium(i: Int): String {
        val utmMedium: String
        utmMedium = when (i) {
            0 -> {
                UtmMedium.PATH.value
            }
            1 -> {
                UtmMedium.BIO.value
            }
            2 -> {
                UtmMedium.TEMPLATE.value
            }
            3 -> {
                UtmMedium.QUOTE_TEMPLATE.value
            }
            else -> {
                throw RuntimeException("Wrong value passed")
            }
        }
        return utmMedium
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop. Registering the same subscriber twice makes EventBus
        // throw, and without the pairing events would arrive while the fragment is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Delivered on the main thread, so the navigation and fragment transactions below run where
     * the UI allows them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BusEvent) {

        // Events tagged with another FID belong to other screens and are dropped.
        if (event.fid != FID) {
            return
        }

        when (event.code) {

            184 -> {
                val x = (event?.payload as SearchedUserData)

            }
            // The payload must be an Int. Only 2 opens FriendSuggestionsFragment; 0 and every
            // other value open MyFriendsFragment.
            11 -> {
                val indexRel = event.payload as Int
                val targetScreen = when (indexRel) {
                    0 -> MyFriendsFragment::class.java.name
                    2 -> FriendSuggestionsFragment::class.java.name
                    else -> MyFriendsFragment::class.java.name
                }

                val props = HashMap<String, Any>()
                // Analytics are sent only for the suggestions case. For example, with contacts
                // allowed and 5 Miretra users, it logs contacts_enabled true and total 5; if any
                // link in the chain is null, total is 0.
                if (indexRel == 2) {

                    props["screen"] = AnalyticsScreen.INVITE_PEOPLE
                    props["contacts_enabled"] =
                        hasPermission("android.permission.READ_CONTACTS", context)
                    val total: Int = viewModel.miretraContacts?.value?.result?.miretraUsers?.count ?: 0

                    props["total"] = total
                    Analytics_Events.logEvent("Friend Suggestion View All Clicked", props)
                }


                navigateTo(
                    activity,
                    "friend_relation_list",
                    Bundle().apply {
                        putString(
                            "FRIEND_RELATIONS_SCREEN_PARAM",
                            targetScreen
                        )
                    },
                    null,
                    null,
                    false
                )
            }
            23 -> {
                // The payload must be a Pair whose first value is the other user's id; the second
                // value is not read here. Any other type makes the cast throw ClassCastException.
                val txtAndindex = event?.payload as Pair<String, Int>
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", txtAndindex.first)
                bundle.putBoolean(
                    "SAVE_PROFILE_SEARCH",
                    true
                )
                navigateTo(
                    activity,
                    "show_other_user_profile",
                    bundle
                )
            }
            // Unlike code 23, this case swaps ShowOtherUserProfileFragment into the container
            // directly and takes a plain String user id as payload.
            24 -> {
                val fragmentb = ShowOtherUserProfileFragment()
                val bundleData = Bundle()
                val params = event?.payload
                val userId = params as String
                bundleData.putString("OTHERUSERID", userId)
                fragmentb.arguments = bundleData
                // The transaction is skipped if the fragment is no longer attached to an activity.
                activity?.let {
                    LWBaseActivity.replaceFragment(
                        it,
                        com.miretra.android.R.id.container,
                        fragmentb,
                        "FriendAddRequestFragment",
                        true
                    )
                }
            }
        }
    }


    private fun initTopHeaderText() {
        val raw_text = "Share your unique link with anyone you’d like to add."
        val span_text =
            " WHO TO INVITE?"
        val s = SpannableStringBuilder()
        s.append(raw_text)
        s.append(span_text)
        // The span covers only the appended suffix: span_text has 15 characters, so it runs from
        // s.length - 15 to s.length. EXCLUSIVE_EXCLUSIVE keeps text added at either edge outside
        // the link.
        s.setSpan(
            ClickableLinkSpan(
                span_text,
                this@InviteInfoFragmentNew,
                s.length - span_text.length,
                s.length
            ),
            s.length - span_text.length,
            s.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().tv_msg.text = s
        // Without LinkMovementMethod the TextView does not pass taps to the clickable span.
        requireView().tv_msg.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showSuccessDialog(details: Pair<Int, String>) {
        var description = ""
        if (details.first > 1) description = getString(
            R.string.you_ve_sent_n_invite,
            2
        ) else description =
            getString(R.string.you_ve_sent_a_invite, details.second)
        // The dialog shows fixed title and text; the left button shares the app link and the right
        // one dismisses.
        val dialogModel =
            com.miretra.android.dialog.model.CommonDialogModel(imageResId = com.miretra.android.R.raw.onboarding1_group,
                title = "Invite Sent",
                description = "Share App link to invite more people on Miretra",
                leftButtonText = "SHARE APP LINK",
                rightButtonText = "NOT NOW",
                null
            )
        val dialog = CommonDialog.newInstance(dialogModel)
        dialog.setCancelListener(DismissCommonDialogClickListener(dialog))
        // Shares first and then dismisses the dialog, so the share starts while the fragment is
        // still showing.
        dialog.setHandlerListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                shareDefaultAppLink()
                dialog.dismiss()
            }

        })
        dialog.show(childFragmentManager, "")
    }


    /**
     * Same job as DismissDialogClickListener, but for CommonDialog, which is not a Dialog.
     */
    private class DismissCommonDialogClickListener(val dialog: CommonDialog) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared before the refresh, so one request gives one refresh.
        // ProfileSync.refresh runs only when a cached user exists, while the flag is cleared
        // either way.
        if (viewModel.isRefreshNeeded()) {
            viewModel.setRefreshNeeded(false)
            if (viewModel.getCachedUser() != null)
                ProfileSync.refresh()
        }
    }
}
