/*
 * Shows an onboarding screen that reads the device contacts into a searchable list, lets the user
 * pick contacts into a horizontal selected strip, sends invites to the picked numbers and then
 * opens the home screen. After the contact permission callback, the view model syncs contacts and
 * contactSyncsObserver hands them to createSyncContactView, which sorts, removes duplicate numbers
 * and fills adapterParamsList. Searching rebuilds adapterParamsList from lstArrayList. Every tap
 * comes through onClick by view id, and row positions stored in view tags index into
 * adapterParamsList or selAdapterParamsList. Once an invite is sent, isInviting makes onResume
 * move on to the home screen.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.b0
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.adapter.AdapterParams
import com.miretra.android.adapter.ListRecyclerAdapter
import com.miretra.android.analytics.events.onboarding.invite.InviteTapEvent
import com.miretra.android.appdata.dto.requestDto.AddLongwalkUserDto
import com.miretra.android.appdata.dto.requestDto.BulkFriendRequestDto
import com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResult.Result.MiretraUsers
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.databinding.ContactInviteBinding
import com.miretra.android.dialog.ContactInviteDialog
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.interfaces.AdapterInterfaces
import com.miretra.android.managers.TemplateManager
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.animateTap
import com.miretra.android.utils.fastLazy
import com.miretra.android.utils.hide
import com.miretra.android.utils.show
import com.miretra.android.utils.toArrayList
import com.miretra.android.view.holders.ContactViewHolder
import com.miretra.android.view.widgets.EndlessRecyclerView
import com.miretra.android.viewmodel.onboarding.friends.FindFriendIntroViewModel
import com.yanzhenjie.permission.a
import kotlinx.android.synthetic.main.onboarding_invite_contact.*

class ObAddContactFragment : LWBaseFragment<FindFriendIntroViewModel, ContactInviteBinding>(),
    View.OnClickListener, ContactInviteDialog.ContactRequestListener, SearchView.OnQueryTextListener {
    // Assigned in initRecyclerView; onQueryTextChange and createSyncContactView call refresh() on
    // it, so they must not run before init.
    private lateinit var mRecyclerViewAdapter: ListRecyclerAdapter
    private lateinit var mSelRecyclerViewAdapter: ListRecyclerAdapter
    // Backs the main list; positions stored as view tags are read back as indexes into it, so its
    // order must match the rows on screen.
    private var adapterParamsList: ArrayList<AdapterParams> = ArrayList()
    // Backs the selected strip; its size decides whether the strip and the invite button are
    // shown.
    private var selAdapterParamsList: ArrayList<AdapterParams> = ArrayList()
    // Full sorted, de-duplicated contact rows; searches always filter from this list, and it is
    // replaced by a new list during de-duplication.
    private var lstArrayList: ArrayList<SyncContactDetailDto> = ArrayList()
    private var fillteredList: ArrayList<SyncContactDetailDto> = ArrayList()
    private var messageShortUrlForSocial: String? = ""
    // Set after the invite tap so onResume leaves the screen when the user comes back from
    // sharing.
    private var isInviting = false
    private var localContactList: ArrayList<ContactModel>? = null
    // Filled from the strip on each invite tap; both the invite request and the share message take
    // their phone numbers from it.
    private val selectedContactList = mutableListOf<SyncContactDetailDto>()

    private val utmMediumString: String? by fastLazy {
        arguments!!.getString("utmMedium")
    }

    // Add-contact results are observed with a no-op observer; clicks on both buttons are routed to
    // onClick.
    override fun setUpListeners() {
        addObserver(viewModel.addContact, AddContactNoOpObserver)
        rlSearch.setOnQueryTextListener(this)
        tv_invite_friend_button.setOnClickListener(this)
        tv_add_later_button.setOnClickListener(this)
    }

    // Both adapters are built before the permission request because the sync callback refreshes
    // mRecyclerViewAdapter; permission is only asked for while the main list is empty.
    override fun init() {
        setLoader()
        viewModel.fetchContacts()
        initRecyclerView()
        initSelectedContactRecyclerView()
        if (adapterParamsList.size == 0)
            requestContactReadPermission()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val mBinding = DataBindingUtil.inflate<ContactInviteBinding>(inflater, R.layout.onboarding_invite_contact, container, false)
        // activity!! throws if the fragment is not attached when the view is created.
        setup(activity!!, FindFriendIntroViewModel::class.java, mBinding)
        return mBinding.root
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    // Names match case-insensitively and numbers by plain substring, e.g. "jo" keeps "John Smith"
    // and "Mary Jones", and "555" keeps any number containing 555; an empty query restores every
    // row. Returning false leaves SearchView's default handling in place.
    override fun onQueryTextChange(newText: String?): Boolean {
        fillteredList.clear()
        if (!newText.isNullOrEmpty()) {
            for (itemAdp in lstArrayList) {
                if (itemAdp.fullName.contains(newText, true) || itemAdp.number.contains(newText)) {
                    fillteredList.add(itemAdp)
                }
            }
        } else {
            fillteredList.addAll(lstArrayList)
        }
        // Because the main list is rebuilt from the filtered rows, positions in later taps refer
        // to the filtered list, not to lstArrayList.
        adapterParamsList.clear()
        AdapterParams.populate(adapterParamsList, adapterParamsList.size, fillteredList, TemplateManager.ViewTemplate.INVITE_FRIENDS_VIEW.TEMPLATE)
        mRecyclerViewAdapter.refresh()
        return false
    }

    // Sorts by first name, then builds one row per contact with full name "first last", an empty
    // third field and isInvited false.
    private fun createSyncContactView(contactList: List<ContactModel>) {
        localContactList = contactList.sortedWith(ContactNameComparator()).toArrayList()
        lstArrayList.clear()
        localContactList?.forEach {
            lstArrayList.add(SyncContactDetailDto(it.number, "${it.firstName} ${it.lastName}", "", it.image, false))
        }
        if (lstArrayList.size > 0) {
            // Keep only the first contact for each phone number
            val uniqueElements = HashSet<String?>()
            val list: ArrayList<SyncContactDetailDto> = ArrayList()

            for (element in lstArrayList) {
                // add() returns false for a number already seen, so the earliest row in sorted
                // order wins: Amy and Zed sharing 555-0100 leaves only Amy.
                if (uniqueElements.add(element.number)) {
                    list.add(element)
                }
            }
            lstArrayList = list
            adapterParamsList.clear()
            AdapterParams.populate(adapterParamsList, adapterParamsList.size, lstArrayList, TemplateManager.ViewTemplate.INVITE_FRIENDS_VIEW.TEMPLATE)
            mRecyclerViewAdapter.refresh()
        } else {
            // With no contacts at all the screen is skipped and the home screen opens.
            Toast.makeText(context, "No contact found", Toast.LENGTH_SHORT).show()
            openNextView()
        }
    }

    private fun requestContactReadPermission() {
        // Asks for READ_CONTACTS; the callback object shows the loader, empties the list, starts
        // the sync and only then registers the observer for its result.
        com.yanzhenjie.permission.b.b(context!!).b(Manifest.permission.READ_CONTACTS)
            .c(object : a {
                override fun onAction(permissions: List<String>) {
                    setLoader()
                    adapterParamsList.clear()
                    viewModel.syncContacts()
                    addObserver(viewModel.contactSyncs, contactSyncsObserver)
                }
            })
            .d(PermissionNoOpAction)
            .start()
    }

    // Only the contact list in the pair is used; the Boolean is ignored.
    private val contactSyncsObserver = Observer<Pair<Boolean, List<ContactModel>>> { pair ->
        createSyncContactView(pair.second)
    }

    private fun initRecyclerView() {
        // requireView() throws unless the view exists, so this must run after onCreateView.
        requireView().findViewById<RecyclerView>(R.id.rv_friends)?.requestFocus()
        val mLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val templatemanger = TemplateManager()
        // Rows are bound through ContactViewHolder.bind with this fragment as the click listener,
        // which is how row taps reach onClick.
        mRecyclerViewAdapter = ListRecyclerAdapter(adapterParamsList, object : AdapterInterfaces.RecyclerAdapterInterfaces {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any, viewType: Int) {
                (holder as ContactViewHolder).bind(this@ObAddContactFragment, item)
            }

            override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
                return templatemanger.createViewHolder(parent, position)
            }
        })
        mRecyclerViewAdapter.setCallback(this@ObAddContactFragment)
        rv_friends.layoutManager = mLayoutManager
        rv_friends.adapter = mRecyclerViewAdapter
        rv_friends.visibility = View.VISIBLE
    }

    // Horizontal strip built the same way as the main list; its visibility is changed in
    // updateSelectedFriendsView.
    private fun initSelectedContactRecyclerView() {
        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false).also {
            val templateManger = TemplateManager()
            mSelRecyclerViewAdapter = ListRecyclerAdapter(selAdapterParamsList, object : AdapterInterfaces.RecyclerAdapterInterfaces {
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any, viewType: Int) {
                    (holder as ContactViewHolder).bind(this@ObAddContactFragment, item)
                }

                override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
                    return templateManger.createViewHolder(parent, position)
                }
            })

            mSelRecyclerViewAdapter.setCallback(this@ObAddContactFragment)
            requireView().findViewById<EndlessRecyclerView>(R.id.rv_selected_friends).layoutManager = it
            requireView().findViewById<EndlessRecyclerView>(R.id.rv_selected_friends).adapter = mSelRecyclerViewAdapter
        }
    }

    // The label of the last friend-request row tapped; sendRequest relabels this view rather than
    // looking up the row by position.
    private var textViewBackup: TextView? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            // Copies every strip entry into selectedContactList, sends the invite request and
            // opens the share message; isInviting is set last so the next onResume navigates away.
            R.id.tv_invite_friend_button -> {
                selAdapterParamsList.forEach {
                    val itemAdp = (it.item as SyncContactDetailDto)
                    selectedContactList.add(itemAdp)
                }
                viewModel.invitingFriend = true
                setLoader()
                hitInviteFriendApi()
                shareDefaultAppLink()
                isInviting = true
            }

            R.id.tv_add_later_button -> {
                InviteTapEvent().track()
                openNextView()
            }

            R.id.iv_remove_user -> {
                // The tag is an index into selAdapterParamsList; the removed contact is cleared
                // and then found again in the main list by number and full name so its row redraws
                // unselected.
                val position = v.getTag(R.id.iv_remove_user) as Int
                val syncContactDetail = selAdapterParamsList[position].item as SyncContactDetailDto
                selAdapterParamsList.removeAt(position)
                mSelRecyclerViewAdapter.refresh()
                syncContactDetail.isInvited = false
                updateInviteFriendList(syncContactDetail)
                updateSendButtonStatus()
            }

            R.id.cl_friend_request -> {
                // The plain tag holds the row position and the keyed tag holds the button label. A
                // label of "ADD" in any case gives the add message, and any other label gives the
                // sent message with the dialog button set to "REQUESTED".
                val pos: Int = v.tag as Int
                val friendReqTextView = v.getTag(R.id.cl_friend_request) as TextView
                var buttonText: String = friendReqTextView.text as String
                textViewBackup = friendReqTextView
                val userData: MiretraUsers.Data = adapterParamsList[pos].item as MiretraUsers.Data
                val message: String
                if (buttonText.equals("ADD", true)) {
                    message = "Add this person as a friend to see their prompts."
                } else {
                    message = "You have sent this person a friend request."
                    buttonText = "REQUESTED"
                }
                ContactInviteDialog(activity, userData.profile.firstName, userData.profile.lastName, userData.profile.profileImageURL, userData.userId, message, buttonText, "", pos, this).show()

            }
            R.id.btn_frnd_action -> {
                val position = v!!.tag as Int
                val userData = adapterParamsList[position].item
                if (userData is SyncContactDetailDto) {
                    // Captured first because updateSelectedFriendsView changes isInvited. From
                    // false, it adds to the strip and the next line leaves it true; from true, it
                    // removes the strip entry and the next line sets it false, so the flag toggles
                    // once.
                    val previousStatus = userData.isInvited
                    updateSelectedFriendsView(userData, position)
                    userData.isInvited = !previousStatus
                    updateInviteFriendList(userData, position)
                    updateSendButtonStatus()
                    context?.let { animateTap(v, it) }
                }
            }

        }
    }

    private fun addFriendInLongsWalk(model: MiretraUsers.Data) {
        // Sends the add request for this user with status "requested".
        val addContactDto = AddLongwalkUserDto(model.userId, "requested")
        viewModel.getAddContact(addContactDto)
    }

    // Adds the contact to the selected strip, or removes it if it was already selected
    private fun updateSelectedFriendsView(syncContactDetail: SyncContactDetailDto, position: Int) {
        if (!syncContactDetail.isInvited) {
            syncContactDetail.isInvited = true
            selAdapterParamsList.add(AdapterParams(syncContactDetail, TemplateManager.ViewTemplate.INVITE_SELECTED_FRIENDS_VIEW.TEMPLATE))
        } else {
            // break is needed because removing from the list and then continuing the for-each loop
            // would throw ConcurrentModificationException; only the first match by number and full
            // name is removed.
            for (item in selAdapterParamsList) {
                val itemAdp = item.item as SyncContactDetailDto
                if (itemAdp.number == syncContactDetail.number && itemAdp.fullName == syncContactDetail.fullName) {
                    selAdapterParamsList.remove(item)
                    break
                }
            }
        }
        // The strip is hidden whenever no contact is selected.
        if (selAdapterParamsList.size > 0) {
            requireView().findViewById<EndlessRecyclerView>(R.id.rv_selected_friends).visibility = View.VISIBLE
        } else {

            requireView().findViewById<EndlessRecyclerView>(R.id.rv_selected_friends).visibility = View.GONE

        }
        mSelRecyclerViewAdapter.refresh()
    }

    private fun updateInviteFriendList(syncContactDetail: SyncContactDetailDto, position: Int) {
        // Replaces only the row at position and redraws just that item.
        adapterParamsList.set(position, AdapterParams(syncContactDetail, TemplateManager.ViewTemplate.INVITE_FRIENDS_VIEW.TEMPLATE))
        mRecyclerViewAdapter.notifyItemChanged(position)
    }

    private fun updateInviteFriendList(syncContactDetail: SyncContactDetailDto) {
        // Scans for the first row with the same number and full name, clears its flag and redraws
        // it; return stops after that first match.
        adapterParamsList.forEachIndexed { index, value ->
            val itemAdp = value.item as SyncContactDetailDto
            if (itemAdp.number == syncContactDetail.number && itemAdp.fullName == syncContactDetail.fullName) {
                itemAdp.isInvited = false
                updateInviteFriendList(itemAdp, index)
                return
            }
        }
    }

    protected override val genraterAppLinkObserver = Observer<String> { link ->
        val phoneNumberList = selectedContactList.map { it.number }
        // Numbers are comma-joined, e.g. ["111", "222"] becomes "111,222", and the message is the
        // template, a space and the generated link.
        val numberstring = TextUtils.join(",", phoneNumberList)
        val messageString = "$messageTemplate${" "}$link "
        context?.let { AppUtils.shareMessage(it, messageString, numberstring) }
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen after the invite tap, such as from the share app, opens the
        // home screen 300 ms later.
        if (isInviting) {
            Handler().postDelayed({
                openNextView()
            }, 300)
        }
    }

    private fun updateSendButtonStatus() {
        // The invite button appears only while something is selected; otherwise the add-later
        // button shows.
        if (selAdapterParamsList.isNotEmpty()) {
            tv_invite_friend_button.show()
            tv_add_later_button.hide()
        } else {
            tv_invite_friend_button.hide()
            tv_add_later_button.show()
        }
    }

    private fun hitInviteFriendApi() {
        val phoneNumbers = selectedContactList.map { it.number }
        // No request goes out when nothing is selected; otherwise every selected number is sent
        // with status "invited" and the result is observed with a no-op observer.
        if (selectedContactList.isNotEmpty()) {
            val inviteFriendDto = BulkFriendRequestDto(phoneNumbers, "invited")
            viewModel.inviteFriends(inviteFriendDto)
            addObserver(viewModel.inviteResult, RelationshipNoOpObserver)
        }
    }

    override fun cancelFriendReq(userId: String?, friendsUserId: String?, transactionType: String?, message: String?, position: Int?) {}

    override fun sendRequest(pos: Int, buttonText: String) {
        // Acts only on a MiretraUsers.Data row. It updates the TextView from the last
        // friend-request tap, not necessarily the row at pos.
        val userData: Any? = adapterParamsList.get(pos)?.item
        if (userData is MiretraUsers.Data) {

            textViewBackup?.setBackgroundResource(R.drawable.rounded_corner_dark_grey_background)
            // The model and label change locally before the add request is sent.
            userData.invited = true
            textViewBackup?.text = "REQUESTED"
            addFriendInLongsWalk(userData)

        }
    }

    // These observers discard their values, so invite and add-contact results cause no change on
    // this screen.
    private val RelationshipNoOpObserver = Observer<ActionOnRelationshipModel> { _ -> }
    private val AddContactNoOpObserver = Observer<ActionOnRelationshipModel> { _ -> }
    private val PermissionNoOpAction = a { _ -> }

    private fun openNextView() {
        val mIntent = Intent(activity, HomeNewActivity::class.java)
        // Starting home in a new, cleared task stops back navigation from returning to onboarding.
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mIntent.putExtra("showFirstTimeExplorePopUP", true)
        val deepLinkUriString = activity?.intent?.dataString
        // A non-blank data URI from the launching intent is forwarded so a deep link still reaches
        // the home screen.
        if (deepLinkUriString.isNullOrBlank().not()) {
            mIntent.data = Uri.parse(deepLinkUriString)
        }
        startActivity(mIntent)
        if (activity != null) {
            activity?.finish()
        }
    }

    override fun popBackStack(): Boolean {
        return true
    }

    override fun onToolbarButtonClicked() {
        activity?.finish()
    }

    override fun onDestroy() {
        viewModel.clearContacts(ArrayList())
        viewModel.setSyncUserContact(b0())
        super.onDestroy()
    }

    // Uses the stored profile link when present; otherwise it shows the loader and asks the view
    // model for a link, and genraterAppLinkObserver builds and shares the message once the link
    // arrives.
    override fun shareDefaultAppLink() {
        val phoneNumbers = selectedContactList.map { it.number }
        val numberstring = TextUtils.join(",", phoneNumbers)
        val profileAppLink = AppPrefs.getString("userProfileLink")
        if (profileAppLink.isEmpty()) {
            setLoader()
            addObserver(viewModel.shareAppFirebaseLink(), genraterAppLinkObserver)
        } else {
            val messageString = "$messageTemplate${" "}$profileAppLink"
            context?.let { AppUtils.shareMessage(it, messageString, numberstring) }
        }
    }
}
