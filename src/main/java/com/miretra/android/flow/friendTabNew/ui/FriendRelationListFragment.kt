/*
 * Shows one list of friend relations, picked by a string argument that holds an adapter class
 * name. It also turns EventBus messages from list items into navigation, FriendshipViewModel calls
 * or a send-card flow. init uses the argument to choose the toolbar title and asks the view model
 * to load relations. setUpListeners observes friendships and linkCreated, and each friendships
 * emission builds a fresh adapter for the RecyclerView. The fragment registers on the default
 * EventBus in onViewCreated and unregisters in onDestroyView. When a card started from this screen
 * comes back with RESULT_OK, a confirmation dialog is shown.
 */
package com.miretra.android.flow.friendTabNew.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.analytics.events.EntryPoint as AnalyticsScreen
import com.miretra.android.analytics.events.cards.send.CTSendCardLocation as CardLocation
import app.analytics.invite.NavigationSource as InviteSource
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResponse
import com.miretra.android.appdata.dto.response.FriendListApplicableToRemind
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.view.friendship.FriendshipsUiModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.databinding.FragmentFriendRelationListBinding
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.flow.friendTabNew.adapter.FriendRequestAdapter
import com.miretra.android.flow.friendTabNew.adapter.FriendsToBeRemindedAdapter
import com.miretra.android.flow.friendTabNew.adapter.GroupedMireTraContactsAdapter
import com.miretra.android.flow.friendTabNew.adapter.MireTraContactsAdapter
import com.miretra.android.flow.friendTabNew.adapter.MyFriendListAdapter
import com.miretra.android.flow.friendTabNew.adapter.SuggestedContactsAdapter
import com.miretra.android.flow.friendship.FriendshipViewModel
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment as ShowOtherUserProfileFragment
import com.miretra.android.flow.sendcard.ui.SendCardActivity
import app.binding.AppUtils
import app.binding.createLazy as fastLazy
import app.dispatch.EventMessage as MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FriendRelationListFragment : LWBaseFragment<FriendshipViewModel, FragmentFriendRelationListBinding>() {

    /**
     * Read on first use, in init or in event 22. It throws if the fragment has no arguments or the
     * key is missing.
     */
    private val opArgs: String by fastLazy {
        arguments!!.getString("FRIEND_RELATIONS_SCREEN_PARAM")!!
    }
    /**
     * Assigned only when the observer picks the grouped-contacts branch, so it stays uninitialised
     * while any other list is shown.
     */
    private lateinit var getMireTraContactsAdapter: GroupedMireTraContactsAdapter

    /**
     * Replaces the layout manager and adapter on every emission. view!! throws if an emission
     * arrives while the fragment has no view.
     */
    private val friendRelationListObs = Observer<FriendshipsUiModel> {
        val rvFriendsList = view!!.findViewById<RecyclerView>(ViewIds.rv_relationship)
        rvFriendsList.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Only the first non-empty list is shown, checked in this order: reminders, grouped
        // contacts, my friends, pending requests. For example, if both reminders and my friends
        // hold items, only reminders appear. When every list is empty, the empty-state adapter is
        // used.
        val dataAdapter = when {
            it.friendsToBeRemindedData.isNotEmpty() -> {
                FriendsToBeRemindedAdapter(FID, null, false)
                    .also { adapter ->
                        adapter.data = it.friendsToBeRemindedData
                        adapter.notifyDataSetChanged()
                    }
            }
            it.groupedLongWalkContact.isNotEmpty() -> {
                // This adapter takes its data through the constructor instead of the data
                // property.
                GroupedMireTraContactsAdapter(FID, it.groupedLongWalkContact)
                    .also { adapter ->
                        adapter.notifyDataSetChanged()
                        getMireTraContactsAdapter = adapter
                    }
            }
            it.myMiretraFriendList.isNotEmpty() -> {
                MyFriendListAdapter(FID, null, false)
                    .also { adapter ->
                        adapter.data = it.myMiretraFriendList
                        adapter.notifyDataSetChanged()
                    }
            }
            it.pendingFriendRelationShipData.isNotEmpty() -> {
                FriendRequestAdapter(FID, null, false)
                    .also { adapter ->
                        adapter.data = it.pendingFriendRelationShipData
                        adapter.notifyDataSetChanged()
                    }
            }
            else -> {
                FriendRelationEmptyAdapter(FID)
            }
        }
        rvFriendsList.adapter = dataAdapter
    }

    private val observerLinkCreated = Observer<Pair<String, String>> {
        // Passes the pair's first element, then the context, then the second element, so producers
        // of linkCreated must fill the pair in that order.
        AppUtils.showLink(it.first, context!!, it.second)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Sets the host window's status bar to the app background colour while this fragment is
        // shown.
        val window = activity!!.window
        window.statusBarColor =
            ContextCompat.getColor(activity!!, R.color.app_background)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 122 matches the one used when event 20 starts SendCardActivity.
        if(resultCode == Activity.RESULT_OK && requestCode == 122){
            showSendCardFirstTimePopup()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentRelationListBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_friend_relation_list,
            container, false
        ) as FragmentFriendRelationListBinding
        setup(FriendshipViewModel::class.java , fragmentRelationListBinding)
        return fragmentRelationListBinding.root
    }

    override fun onDestroyView() {
        // Unregisters before super, which balances the register in onViewCreated. EventBus rejects
        // a second registration of the same subscriber, so this pairing matters.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * EventBus delivers this on the main thread. event.type is an integer code, and the type of
     * event.data depends on that code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            // Opens the other user's profile. If the id is the current user's, nothing happens.
            8 -> {
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", event.data as String)
                if (event.data== AppUtils.getCurrentUserId()){
                    return
                }
                val fragment = ShowOtherUserProfileFragment()
                fragment.arguments = bundle
                LWMasterFragment.replaceFragment(
                    activity!!,
                    R.id.container,
                    fragment,
                    "show_other_user_profile"
                )
            }
            // Opens another instance of this fragment with event.data as its argument, so the
            // string must be one of the names accepted in init.
            11 -> {
                val profileFragment = FriendRelationListFragment()
                val bundle = Bundle()
                bundle.putString("FRIEND_RELATIONS_SCREEN_PARAM", event.data as String)
                profileFragment.arguments = bundle
                LWMasterFragment.replaceFragment(
                    activity!!, R.id.container, profileFragment
                )
            }
            189 -> {
                activity?.onBackPressed()
            }
            // Reloads only when this screen shows my friends; other lists ignore the event. The
            // loader is attached before the load starts.
            22 -> {
                if (opArgs == MyFriendListAdapter::class.java.name) {
                    setLoader(view!!.findViewById<ConstraintLayout>(ViewIds.cl_root))
                    viewModel.loadRelations(opArgs)
                }
            }
            // The cast throws if the host activity is not an LWBaseActivity.
            15 -> {
                (activity as LWBaseActivity).openInviteScreen(childFragmentManager, InviteSource.FRIEND_LIST)
            }
            // Same as event 8, except there is no check against the current user.
            24 -> {
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", event.data as String)
                val fragment = ShowOtherUserProfileFragment()
                fragment.arguments = bundle
                LWMasterFragment.replaceFragment(
                    activity!!,
                    R.id.container,
                    fragment,
                    "show_other_user_profile"
                )
            }
            17 -> {
                // These are unchecked casts. The first element must be an Int and the second a
                // MiretraUsers.Data, or this throws.
                val suggestedContactPair = event.data as Pair<*, *>
                viewModel.addSuggestedLWContact(
                    suggestedContactPair.second as ContactResponse.Result.MiretraUsers.Data,
                    suggestedContactPair.first as Int
                )
            }
            // The payload types are checked first, so a payload of the wrong shape is ignored. A
            // null second element or a null userId also skips the call, since the nullable type
            // check accepts null.
            18 -> {
                val suggestedContactPair = event.data as Pair<*, *>
                if (suggestedContactPair.first is Int
                    && (suggestedContactPair.second is ContactResponse.Result.MiretraUsers.Data?)
                ) {
                    (suggestedContactPair.second as ContactResponse.Result.MiretraUsers.Data?)?.userId?.let {
                        viewModel.makeLWSuggestionRemoveCall(it)
                    }
                }
            }
            // Same as event 24: opens a profile for the given id without the current-user check.
            23 -> {
                val bundle = Bundle()
                bundle.putString("OTHERUSERID", event.data as String)
                val fragment = ShowOtherUserProfileFragment()
                fragment.arguments = bundle
                LWMasterFragment.replaceFragment(
                    activity!!,
                    R.id.container,
                    fragment,
                    "show_other_user_profile"
                )
            }
            20 -> {
                val relationBody  = event.data
                // Any other payload type returns silently.
                if (relationBody !is RelationShipModel.Result.Data) return
                // The display name is first and last name joined by one space; for example, "A"
                // and "B" give "A B".
                val contactModel = ContactModel(
                    relationBody.userId, relationBody.profile.firstName + " " + relationBody.profile.lastName ,
                    "", relationBody.profile.firstName, relationBody.profile.lastName, type = "miretra")
                val intent = Intent(activity, SendCardActivity::class.java)
                intent.putExtra("sendCardWithContact", contactModel)
                intent.putExtra("ca_screen", AnalyticsScreen.FRIENDSHIP)
                intent.putExtra("ca_location", CardLocation.CARD)
                // Request code 122 lets onActivityResult show the confirmation dialog after a
                // successful send.
                startActivityForResult(intent, 122)
            }
            16 -> {
                // A null payload does nothing. Otherwise the loader is shown before the reminder
                // is sent.
                val friendListApplicableToRemind = event.data as FriendListApplicableToRemind.Result.Data?
                friendListApplicableToRemind?.let {
                    setLoader(view!!.findViewById<ConstraintLayout>(ViewIds.cl_root))
                    viewModel.remindFriendToJoin(it)
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }


    private fun showSendCardFirstTimePopup() {
        // Both the cancel and the handler listener simply dismiss the dialog. They are attached
        // after show.
        val dialog = CommonDialog.newInstance(CommonDialogModel(R.raw.flower,  "You did it!", "You just sent a card. You can find it in the \"Saved\" section under your profile.", "GOT IT, I'M AWESOME!", ""))
        dialog.show(childFragmentManager, "")
        dialog.setCancelListener(CancelDialogListener(dialog))
        dialog.setHandlerListener(HandlerDialogListener(dialog))
    }

    override fun init() {
        // opArgs must be one of these adapter class names, and any other value throws. Adding a
        // new list type needs a branch here. Suggested and MireTra contacts share one title.
        val groupTitle =
            when {
                opArgs == FriendRequestAdapter::class.java.name -> {
                    getString(R.string.friendships_request)
                }
                opArgs == FriendsToBeRemindedAdapter::class.java.name -> {
                    getString(R.string.remind_friends)
                }
                opArgs == SuggestedContactsAdapter::class.java.name
                        || opArgs == MireTraContactsAdapter::class.java.name -> {
                    getString(R.string.people_you_may_know)
                }
                opArgs == MyFriendListAdapter::class.java.name -> {
                    getString(R.string.my_friends)
                }
                else -> {
                    throw RuntimeException("Wrong param passed")
                }
            }
        // The toolbar gets the title chosen above and an empty second text.
        setToolBar(view!!.findViewById(ViewIds.toolbar), groupTitle, "")
        setLoader(view!!.findViewById<ConstraintLayout>(ViewIds.cl_root))
        // Exceptions thrown synchronously by loadRelations are logged and swallowed, so the screen
        // stays open with the loader attached.
        try {
            viewModel.loadRelations(opArgs)
        }catch (e: Exception){
            Log.e(TAG, "M=============: ", e)
        }
    }

    override fun setUpListeners() {
        // These observers feed the list and link handling above; data does not reach them until
        // this runs.
        addObserver(viewModel.friendships, friendRelationListObs)
        addObserver(viewModel.linkCreated, observerLinkCreated)
    }
}
