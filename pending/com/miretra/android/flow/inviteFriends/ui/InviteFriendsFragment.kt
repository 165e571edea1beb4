/*
 * Lists the device's contacts as invite targets, lets the user pick some into a horizontal strip,
 * and sends the invites. Once READ_CONTACTS is granted, the view model's contact feed is sorted by
 * first name, reduced to one entry per phone number, and rendered through adapterParamsList; the
 * search box filters that same list. Tapping a row toggles its isInvited flag and mirrors it into
 * selAdapterParamsList, which also decides whether the send button is enabled. Sending copies the
 * selection into selectedContactList and posts a bulk invite, then either waits for the view
 * model's birthday link to open an SMS or calls shareDefaultAppLink; when the user returns,
 * onResume closes the screen after a short delay. A separate path builds short dynamic links for
 * clipboard, SMS, email and social sharing.
 */
package com.miretra.android.flow.inviteFriends.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.adapter.AdapterParams
import com.miretra.android.adapter.ListRecyclerAdapter
import com.miretra.android.appdata.dto.requestDto.AddLongwalkUserDto
import com.miretra.android.appdata.dto.requestDto.BulkFriendRequestDto
import com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.ContactResult
import com.miretra.android.base.getString
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.databinding.InviteFriendsFragmentBinding
import com.miretra.android.dialog.ContactInviteDialog
import com.miretra.android.dialog.ShareDialog.ContactActionListener
import com.miretra.android.interfaces.AdapterInterfaces
import com.miretra.android.managers.TemplateManager
import com.miretra.android.modules.friends.viewmodel.FindFriendIntroViewModel
import com.miretra.android.utils.AppUtils
import com.miretra.android.utils.ClickableLinkSpan
import com.miretra.android.utils.InviteAction
import com.miretra.android.utils.InviteParams
import com.miretra.android.utils.InviteSource
import com.miretra.android.utils.InviteType
import com.miretra.android.utils.OnSpanClickListener
import com.miretra.android.utils.hideKeyboard
import com.miretra.android.utils.isInviteSuccess
import app.binding.createLazy as lazyValue
import com.miretra.android.utils.toArrayList
import com.miretra.android.view.holder.ContactViewHolder
import com.yanzhenjie.permission.AndPermission
import kotlinx.android.synthetic.main.invite_friends_fragment.*

class InviteFriendsFragment :
    LWBaseFragment<FindFriendIntroViewModel, InviteFriendsFragmentBinding>(),
    View.OnClickListener, ContactActionListener, ContactInviteDialog.ContactRequestListener,
    SearchView.OnQueryTextListener, OnSpanClickListener {

    // Full contact list built by createSyncContactView, with duplicate numbers removed. The search
    // filter reads it but never changes it, so it is the source used to restore every row when the
    // query is cleared.
    private var lstArrayList= arrayListOf<SyncContactDetailDto>()
    // Rebuilt on every query change. Its items are the same objects held in lstArrayList, so
    // toggling isInvited on a filtered row also changes the full list.
    private var fillteredList= arrayListOf<SyncContactDetailDto>()
    // Cached share text in the form "Public Url <short link>". While it is empty, the clipboard,
    // SMS, email and Twitter paths first create a short link; after that they reuse this text.
    private var messageShortUrlForSocial = ""
    // Set once the send button has been tapped; onResume checks it to close the screen when the
    // user comes back from the SMS or share app.
    private var isInviting: Boolean = false
    private var isBirthDayInvite = false
    private var birthdayUserId: String? = null
    // Read from arguments on first use, so arguments must be present by then or the !! throws.
    // getShareUrl passes it to InviteSource.fromValue.
    private val utmMediumString by lazyValue {
        arguments!!.getString("utmMedium")
    }
    // Filled from selAdapterParamsList when send is tapped; the bulk invite and the birthday SMS
    // both take their phone numbers from it. Nothing in this class clears it, so each tap appends
    // the current selection.
    private val selectedContactList = mutableListOf<SyncContactDetailDto>()
    private val customeMessageTemplate by lazyValue {
        arguments!!.getString("arg_selected_template")
    }

    private var birthdayUsername: String? = null

    // Runs when the view model publishes the birthday link. The selected numbers are joined with
    // commas as the SMS recipients, so 5551 and 5552 become "5551,5552". The body is built as
    // "<prefix> <username> <postfix> <url>". context!! throws if the fragment is detached.
    private val observerBirthLinkCreated : Observer<String> = Observer { url ->
        val contactListStr = selectedContactList.map { it.number }
        val message = TextUtils.join(",", contactListStr)
        val mesPrefix = getString(R.string.birthday_invite_prefix_msg)
        val messagePostFix = getString(R.string.birthday_invite_postfix_msg)
        val completeMessage = "$mesPrefix $birthdayUsername $messagePostFix $url"
        AppUtils.shareViaSms(completeMessage, context!!, message)
    }


    // Observer that discards every add-friend result; setUpListeners attaches it to
    // viewModel.addContact.
    private object AddContactIgnoreObserver : Observer<ActionOnRelationshipModel> {
        override fun onChanged(o: ActionOnRelationshipModel?) {
            //No OP
        }

    }

    // Observer that discards the bulk invite result; hitInviteFriendApi attaches it to
    // viewModel.bulkInviteResult.
    private object RelationshipIgnoreObserver : Observer<ActionOnRelationshipModel> {
        override fun onChanged(o: ActionOnRelationshipModel?) {
            //No OP
        }

    }

    // Both adapters are created in init, before the contact observer can call refresh; touching
    // them earlier throws UninitializedPropertyAccessException.
    private lateinit var mRecyclerViewAdapter: ListRecyclerAdapter
    private lateinit var mSelRecyclerViewAdapter: ListRecyclerAdapter
    // Row models for the main list. The adapter holds this same list object, so it is cleared and
    // refilled in place rather than replaced. Row positions passed to onClick and sendRequest
    // index into it, in the order that is currently shown.
    private var adapterParamsList: ArrayList<AdapterParams> = arrayListOf()
    // Row models for the selected strip, built with the INVITE_SELECTED_FRIENDS_VIEW template.
    // Whether it is empty decides the strip's visibility and the send button's state.
    private var selAdapterParamsList: ArrayList<AdapterParams> = arrayListOf()
    private var localContactList: ArrayList<ContactModel>? = null
    // CTA label of the row whose ContactInviteDialog was opened last; sendRequest restyles it when
    // the request is confirmed.
    private var textViewBackup: TextView? = null

    // Missing arguments leave birthday mode off and both birthday fields null, which turns
    // birthDayInvite into a no-op.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isBirthDayInvite = it.getBoolean("arg_val_is_birthday_invite")
            birthdayUsername = it.getString("arg_val_birthday_username")
            birthdayUserId = it.getString("arg_val_birthday_user_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: InviteFriendsFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.invite_friends_fragment, container, false
        )
        // Passes activity!!, which throws if the fragment has no host activity when the view is
        // created.
        setup(activity!!, FindFriendIntroViewModel::class.java, binding)
        return binding.root
    }

    // Empties the view model's contact list and swaps in a fresh syncUserContact before teardown,
    // so the data held there no longer carries this screen's contacts.
    override fun onDestroy() {
        viewModel.setContactList(arrayListOf())
        viewModel.syncUserContact = MutableLiveData()
        super.onDestroy()
    }

    // The adapters must exist before the permission request, because the grant path ends in
    // mRecyclerViewAdapter.refresh. Contacts are only requested while the list is empty, so
    // running init again with rows still held does not fetch them a second time.
    override fun init() {
        setToolBar(toolbar, getString(R.string.invite_friends_small), "", isElevationRequired = true)
        setLoader()
        initTopHeaderText()
        initRecyclerView()
        initSelectedContactRecyclerView()
        if (adapterParamsList.size == 0) {
            requestContactReadPermission()
        }
    }

    // Every view type that TemplateManager creates for this list must be a ContactViewHolder, or
    // the cast in onBindViewHolder throws. The fragment is passed to each holder and set as the
    // contact listener, so row taps arrive in onClick and in the ContactActionListener callbacks.
    private fun initRecyclerView() {
        rv_friends?.requestFocus()
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        val templateManager = TemplateManager()
        mRecyclerViewAdapter = ListRecyclerAdapter(adapterParamsList, object :
            AdapterInterfaces.RecyclerAdapterInterfaces {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any, viewType: Int) {
                (holder as ContactViewHolder).bind(this@InviteFriendsFragment, item)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                templateManager.createViewHolder(parent, viewType)
        })
        mRecyclerViewAdapter.setContactListener(this)
        rv_friends.layoutManager = layoutManager
        rv_friends.adapter = mRecyclerViewAdapter
        rv_friends.visibility = View.VISIBLE
    }

    // Same wiring as the main list, but with a horizontal layout; updateSelectedFriendsView shows
    // or hides this strip.
    private fun initSelectedContactRecyclerView(){
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val templateManager = TemplateManager()
        mSelRecyclerViewAdapter = ListRecyclerAdapter(selAdapterParamsList, object :
            AdapterInterfaces.RecyclerAdapterInterfaces {
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: Any, viewType: Int) {
                (holder as ContactViewHolder).bind(this@InviteFriendsFragment, item)
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                templateManager.createViewHolder(parent, viewType)
        })
        mSelRecyclerViewAdapter.setContactListener(this)
        rv_selected_friends.layoutManager = layoutManager
        rv_selected_friends.adapter = mSelRecyclerViewAdapter
    }

    // The contactSyncs observer is not added here; it is attached only after the contacts
    // permission is granted.
    override fun setUpListeners() {
        addObserver(viewModel.addContact, AddContactIgnoreObserver)
        addObserver(viewModel.birthdayLinkCreated, observerBirthLinkCreated)
        rlSearch.setOnQueryTextListener(this)
        tv_invite_friend_button.setOnClickListener(this)
    }

    // The clickable span covers exactly the appended text. "Choose friends to invite." is 25
    // characters and " WHO TO INVITE" is 14, so the total is 39 and the span runs from 25 to 39.
    // Without LinkMovementMethod the span would never receive the tap that opens onClickSpannText.
    private fun initTopHeaderText() {

        val contactsText = " WHO TO INVITE"
        val builderTxt = SpannableStringBuilder()
        builderTxt.append("Choose friends to invite.")
        builderTxt.append(contactsText)
        builderTxt.setSpan(
            ClickableLinkSpan(contactsText, this, builderTxt.length - contactsText.length, builderTxt.length),
            builderTxt.length - contactsText.length, builderTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_msg.text = builderTxt
            tv_msg.movementMethod = LinkMovementMethod.getInstance()
    }


    // On grant it shows the loader, clears the rows, starts the fetch and attaches the contacts
    // observer. On denial nothing happens, so the list stays empty and the send button stays
    // hidden.
    private fun requestContactReadPermission() {
        AndPermission.with(context!!)
            .permission(Manifest.permission.READ_CONTACTS)
            .onGranted {
                setLoader()
                adapterParamsList.clear()
                viewModel.fetchContacts()
                addObserver(viewModel.contactSyncs, contactSyncsObserver)
            }
            .onDenied { }
            .start()
    }

    // Only the contact list in the pair is used; the Boolean is ignored.
    private val contactSyncsObserver = object : Observer<Pair<Boolean, List<ContactModel>>> {
        override fun onChanged(status: Pair<Boolean, List<ContactModel>>) {
            createSyncContactView(status.second)
        }
    }

    // Full names are built as "first last". Because the list is sorted before duplicates are
    // removed, the contact that sorts first wins when two contacts share a number: "Ann" is kept
    // over "Bob".
    private fun createSyncContactView(list: List<ContactModel>) {
        localContactList = list.sortedWith(ContactNameComparator()).toArrayList()
        lstArrayList.clear()
        localContactList?.forEach {
            lstArrayList.add(SyncContactDetailDto(
                it.number,
                it.firstName +" "+ it.lastName,
                "",it.image,false))
        }
        if (lstArrayList.size>0) {
            // keep only the first contact for each phone number
            var hashSet = HashSet<String>()
            var res = ArrayList<SyncContactDetailDto>()
            lstArrayList.forEach {
                // HashSet.add returns true only the first time a number is seen, so later contacts
                // with the same number are skipped.
                if(it.number.let { it1 -> hashSet.add(it1) })
                    res.add(it)
            }
            // Replaces the field with the de-duplicated copy; search reads the field, so it sees
            // only these rows.
            lstArrayList = res

            adapterParamsList.clear()
            AdapterParams.populate(
                adapterParamsList,
                adapterParamsList.size, lstArrayList,
                TemplateManager.ViewTemplate.INVITE_FRIENDS_VIEW.TEMPLATE
            )
            mRecyclerViewAdapter.refresh()
            // The send button only appears once at least one contact exists. If the fetch returns
            // nothing, only a toast is shown and the rows cleared on grant stay empty.
            requireView().findViewById<TextView>(R.id.tv_invite_friend_button).visibility = View.VISIBLE
        }else{
            Toast.makeText(context,"No contact found",Toast.LENGTH_SHORT).show();
        }
    }

    // Picks the action by matching the share dialog's label text exactly; a label with no match
    // does nothing and leaves the progress bar visible. Each action hides the progress bar itself,
    // right away when the cached text is reused, or inside the success callback once a short link
    // has been created.
    override fun getTextFromRecyler(t: String?, progrssbar: RelativeLayout) {
        val uri = getShareUrl()
        when (t) {
            "Copied to Clipboard" -> {
                if (messageShortUrlForSocial.length > 0) {
                    AppUtils.copyToClipboard(activity, messageShortUrlForSocial)
                    progrssbar.visibility = View.GONE
                } else {
                    AppUtils.createShortLink(uri,
                        object : OnSuccessListener<ShortDynamicLink> {
                            override fun onSuccess(link: ShortDynamicLink) {
                                // Caching here lets the next clipboard, SMS, email or Twitter
                                // action skip creating a link.
                                messageShortUrlForSocial = "Public Url" + " " + "${link.shortLink}"
                                AppUtils.copyToClipboard(activity, messageShortUrlForSocial)
                                progrssbar.visibility = View.GONE
                            }
                        })
                }
            }
            "Text" -> {
                if (messageShortUrlForSocial.length > 0) {
                    AppUtils.shareViaSms(messageShortUrlForSocial, context!!, null)
                    progrssbar.visibility = View.GONE
                } else {
                    AppUtils.createShortLink(uri,
                        object : OnSuccessListener<ShortDynamicLink> {
                            override fun onSuccess(link: ShortDynamicLink) {
                                messageShortUrlForSocial = "Public Url" + " " + "${link.shortLink}"
                                AppUtils.shareViaSms(messageShortUrlForSocial, context!!, null)
                                progrssbar.visibility = View.GONE
                            }
                        })
                }
            }
            "Email" -> {
                if (messageShortUrlForSocial.length > 0) {
                    AppUtils.sendEmail(activity, "", "Invite For Wandery", messageShortUrlForSocial)
                    progrssbar.visibility = View.GONE
                } else {
                    AppUtils.createShortLink(uri,
                        object : OnSuccessListener<ShortDynamicLink> {
                            override fun onSuccess(link: ShortDynamicLink) {
                                messageShortUrlForSocial = "Public Url" + " " + "${link.shortLink}"
                                AppUtils.sendEmail(activity, "", "Invite For Wandery", messageShortUrlForSocial)
                                progrssbar.visibility = View.GONE
                            }
                        })
                }
            }
            "Facebook" -> {
                // Facebook always creates a new link. It receives the title and the bare link
                // separately rather than the cached "Public Url" text.
                AppUtils.createShortLink(uri,
                    object : OnSuccessListener<ShortDynamicLink> {
                        override fun onSuccess(link: ShortDynamicLink) {
                            messageShortUrlForSocial = "Public Url" + " " + "${link.shortLink}"
                            AppUtils.shareOnFacebook(activity, "Public Url", "" + "${link.shortLink}")
                            progrssbar.visibility = View.GONE
                        }
                    })
            }
            "Twitter" -> {
                // The installed check comes first: without the app, an alert is shown and no link
                // is created.
                if (AppUtils.isTwitterInstalled(activity)) {
                    if (messageShortUrlForSocial.length > 0) {
                        AppUtils.shareTextToApp(activity, "com.twitter.android", messageShortUrlForSocial)
                        progrssbar.visibility = View.GONE
                    } else {
                        AppUtils.createShortLink(uri,
                            object : OnSuccessListener<ShortDynamicLink> {
                                override fun onSuccess(link: ShortDynamicLink) {
                                    messageShortUrlForSocial = "Public Url" + " " + "${link.shortLink}"
                                    AppUtils.shareTextToApp(activity, "com.twitter.android", messageShortUrlForSocial)
                                    progrssbar.visibility = View.GONE
                                }
                            })
                    }
                } else {
                    showAlertDialog(getString(R.string.app_not_found))
                    progrssbar.visibility = View.GONE
                }
            }
        }
    }

    // The deep link carries the stored user id and "first last" name. It is wrapped in a dynamic
    // link tagged as a private install invite, whose source comes from the utmMedium argument.
    private fun getShareUrl(): Uri {
        val deepLinkUri = AppUtils.createShareUri(AppPrefs.getString("USER_ID"), AppPrefs.getString(
            "USER_FNAME") + " " + AppPrefs.getString("USER_LNAME"), null, null)
        return AppUtils.buildDynamicLinkUri(deepLinkUri,
            inviteParams = InviteParams(InviteType.PRIVATE_INVITE, InviteSource.fromValue(utmMediumString)
                , InviteAction.INSTALL))
    }

    private fun showAlertDialog(text: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(text)
        builder.setPositiveButton("OK", null)
        builder.show()
    }

    // Matches the name case-insensitively and the number as a plain substring, so "an" finds "Ann
    // Lee" and "Dana Roy", and "555" finds any number containing it. An empty query restores every
    // row. Rows are rebuilt from the same objects, so selections survive filtering, but row
    // positions change to match the filtered order.
    override fun onQueryTextChange(newText: String?): Boolean {
        fillteredList.clear()
        if (!newText.isNullOrEmpty()) {
            for (item in lstArrayList) {
                if (item.fullName.contains(newText, true) || item.number.contains(newText)) {
                    fillteredList.add(item)
                }
            }
        } else {
            fillteredList.addAll(lstArrayList)
        }

        adapterParamsList.clear()
        AdapterParams.populate(
            adapterParamsList,
            adapterParamsList.size, fillteredList,
            TemplateManager.ViewTemplate.INVITE_FRIENDS_VIEW.TEMPLATE
        )
        mRecyclerViewAdapter.refresh()
        // Returning false leaves SearchView's own handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?) = false

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_invite_friend_button -> {
                // The selection is copied before the network call and the share, because both read
                // selectedContactList.
                for (paramsData in selAdapterParamsList) {
                    selectedContactList.add(paramsData.data as SyncContactDetailDto)
                }
                viewModel.setInviting(true)
                setLoader()
                // The bulk invite is posted before the birthday SMS or the default share starts.
                hitInviteFriendApi()
                if (isBirthDayInvite) {
                    birthDayInvite()
                } else {
                    shareDefaultAppLink()
                }

                // Set last, so the next onResume, after the user returns from the share app,
                // closes the screen.
                isInviting = true
            }
            // The chip's position comes from its tag. Removing the chip also clears the matching
            // main-list row, found by number and name, and updates the send button.
            R.id.iv_remove_user -> {
                val tagPosition = v!!.getTag(R.id.iv_remove_user) as Int
                val cModel = selAdapterParamsList[tagPosition].data as SyncContactDetailDto
                selAdapterParamsList.removeAt(tagPosition)
                mSelRecyclerViewAdapter.refresh()
                updateInviteFriendList(cModel)
                updateSendButtonStatus()
            }
            // Toggle trace: for an unselected row, updateSelectedFriendsView sets isInvited to
            // true and adds a chip, and the next assignment sets it to true again. For a selected
            // row, the chip is removed and the assignment sets isInvited to false, so that line is
            // what deselects the row.
            R.id.btn_frnd_action -> {
                val staticPosition = v!!.tag as Int
                val contactModel = adapterParamsList[staticPosition].data
                if(contactModel is SyncContactDetailDto) {
                    var per: SyncContactDetailDto = contactModel
                    val isSelected = per.isInvited
                    updateSelectedFriendsView(per, staticPosition)
                    per.isInvited = !isSelected
                    updateInviteFriendList(per, staticPosition)
                    updateSendButtonStatus()
                    context?.let {
                        hideKeyboard(v, it)
                    }
                }
            }
            // Used for rows that hold existing app users. An "ADD" label opens the dialog with the
            // add message; any other label is shown as "REQUESTED". The row position goes to the
            // dialog, which passes it back through sendRequest, and the label view is kept in
            // textViewBackup for that callback.
            R.id.cl_friend_request -> {
                var navigatePos = v!!.tag as Int
                val previousCtaText = v.getTag(R.id.cl_friend_request) as TextView
                var buttonText = previousCtaText.text as String
                textViewBackup = previousCtaText
                val data = adapterParamsList[navigatePos].data as ContactResult.Result.MiretraUsers.Data
                var message =""
                if (buttonText.equals("ADD", true)) {
                    message= "Add this person as a friend to see their prompts."
                } else {
                    buttonText = "REQUESTED"
                    message= "You have sent this person a friend request."
                }
                ContactInviteDialog(activity, data.profile.firstName,
                    data.profile.lastName, data.profile.profileImageURL, data.userId,
                    message,
                    buttonText, "",
                    navigatePos, this).show()

            }
        }
    }

    // Replaces only the row at that position and redraws just that item.
    private fun updateInviteFriendList(per: SyncContactDetailDto, staticPosition: Int) {
        adapterParamsList[staticPosition] = AdapterParams(per, TemplateManager.ViewTemplate.INVITE_FRIENDS_VIEW.TEMPLATE)
        mRecyclerViewAdapter.notifyItemChanged(staticPosition)
    }

    // The chip holds the same object as the main list, so clearing per.isInvited already updates
    // the data. The loop only redraws the first visible row with the same number and name, then
    // returns; a row hidden by the filter is not redrawn.
    private fun updateInviteFriendList(per: SyncContactDetailDto) {
        per.isInvited = false
        adapterParamsList.forEachIndexed { index, params ->
            val cModel = params.data as SyncContactDetailDto
            if (cModel != null && cModel.number == per.number
                && cModel.fullName == per.fullName) {
                cModel!!.isInvited = false
                updateInviteFriendList(cModel, index)
                return
            }
        }
    }
    // Reads isInvited before onClick flips it: false adds a chip, true removes the first chip with
    // the same number and name. Afterwards the strip is shown only while it has chips.
    private fun updateSelectedFriendsView(per: SyncContactDetailDto, staticPosition: Int) {
        if(!per.isInvited) {
            per.isInvited = true
                selAdapterParamsList.add(AdapterParams(per, TemplateManager.ViewTemplate.INVITE_SELECTED_FRIENDS_VIEW.TEMPLATE))

        }else {
            for (item in selAdapterParamsList) {
                val cModel = item.data as SyncContactDetailDto
                if (cModel != null && cModel.number == per.number && cModel.fullName == per.fullName) {
                    selAdapterParamsList.remove(item)
                    break
                }
            }
        }
        if (selAdapterParamsList.size > 0) {
            requireView().findViewById<ViewGroup>(R.id.rv_selected_friends).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ViewGroup>(R.id.rv_selected_friends).visibility = View.GONE
        }
        mSelRecyclerViewAdapter.refresh()
    }

    // A non-empty selection enables the button with the normal background; an empty one disables
    // it and applies the disabled background.
    private fun updateSendButtonStatus(){
        if(selAdapterParamsList.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.tv_invite_friend_button).run {
                isEnabled = true
            }
            requireView().findViewById<TextView>(R.id.tv_invite_friend_button).run {
                setBackgroundResource(R.drawable.corner_radius)
            }

        }else{
            requireView().findViewById<TextView>(R.id.tv_invite_friend_button).run {
                isEnabled = false
            }
            requireView().findViewById<TextView>(R.id.tv_invite_friend_button).run {
                setBackgroundResource(R.drawable.space_color_round_corner_radius_disabled)
            }
        }
    }

    // The position comes back from ContactInviteDialog. Only rows holding app-user data are
    // handled: their label is restyled to "REQUESTED", the row is marked invited, and the add
    // request is sent. Any other row type is ignored.
    override fun sendRequest(data: Int, type: String) {
            val cModel = adapterParamsList[data].data
            if (cModel!=null) {
                if (cModel is ContactResult.Result.MiretraUsers.Data) {
                    textViewBackup?.setBackgroundResource(R.drawable.rounded_corner_dark_grey_background)
                cModel.isInvited = true
                textViewBackup?.text = "REQUESTED"
                addFriendInLongsWalk(cModel)
            }
        }
    }

    override fun cancelFriendReq(
        responseOf: String?,
        contactName: String?,
        contactImageUrl: String?,
        contactNumber: String?,
        contactSynNumber: Int?
    ) {

    }

    // Closing the toolbar ends the whole host activity, not just this fragment.
    override fun onToolbarButtonClicked() {
        activity?.finish()
    }

    // Sends the add request with status "requested"; the response goes to
    // AddContactIgnoreObserver.
    private fun addFriendInLongsWalk(cModel: ContactResult.Result.MiretraUsers.Data) {
        val request = AddLongwalkUserDto(cModel.userId, "requested")
        viewModel.getAddContact(request)
    }

    // The span's text and range are not used; every tap opens the same info dialog, and tapping
    // tv_handler dismisses it.
    override fun onClickSpannText(text: String, start: Int, end: Int) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.invite_dialog)
        dialog.show()
        val tvHandler: TextView = dialog.findViewById(R.id.tv_handler)
        tvHandler.setOnClickListener(DismissDialogClickListener(dialog))
    }

    private class DismissDialogClickListener(private val dialog: Dialog)
        : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    // After a send, the screen waits 300 ms and then closes. In birthday mode it returns RESULT_OK
    // with "birthday_invite_success", taken from isInviteSuccess(viewModel.inviteStatus), before
    // finishing the activity; otherwise it calls finish(). The no-argument Handler uses the looper
    // of the calling thread, which is the main thread here.
    override fun onResume() {
        super.onResume()
        if (isInviting) {
            Handler().postDelayed({
                if (isBirthDayInvite) {
                    val intent = Intent().apply {
                        putExtra(
                            "birthday_invite_success", isInviteSuccess(viewModel.inviteStatus)
                        )
                    }
                    activity?.run {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    finish()
                }
            }, 300)
        }
    }

    // An empty selection posts no request. The result observer is attached only after a request
    // has been posted.
    private fun hitInviteFriendApi() {
        val contactListStr = selectedContactList.map { it.number }
        if (selectedContactList.isNotEmpty()) {
            val bulkFriendReq = BulkFriendRequestDto(contactListStr, "invited")
            viewModel.bulkInvite(bulkFriendReq)
            addObserver(viewModel.bulkInviteResult, RelationshipIgnoreObserver)
        }
    }

    // Both the birthday user id and the username must be present; otherwise no link is requested,
    // observerBirthLinkCreated never runs and no SMS is opened.
    private fun birthDayInvite(){
        if (birthdayUserId != null && birthdayUsername != null) {
            viewModel.createBirthdayInvite(birthdayUserId!!,birthdayUsername!!)
        }
    }

    // compareValues puts null first names first and compares strings case-sensitively, so "Zoe"
    // sorts before "adam". Last names are not compared.
    private class ContactNameComparator : Comparator<ContactModel> {
        override fun compare(o1: ContactModel, o2: ContactModel) = compareValues(o1.firstName, o2.firstName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK for request code 1000 is handled; it sends the returned URI to the
        // Twitter app.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            val uri = data?.data
            AppUtils.shareUriToApp(activity, "com.twitter.android", uri);
        }
    }


}
