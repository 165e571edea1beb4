/*
 * Lets the user enter a friend's phone number, or pick one from the phone's contacts, and then
 * either sends a friend request or offers an invitation to join Miretra. A tap on the add button
 * sends the country code and number to the view model, and the checkNumber observer chooses among
 * the own-number alert, the already-friend alert, a friend request or the invite dialog. A picked
 * contact reaches contactNo, which splits it into the country picker and the number field. Picking
 * from the list needs READ_CONTACTS; contacts come from the JSON cached in UserConfig or, when
 * that is empty, from a phone read tracked by contactsRequested.
 */
package com.miretra.android.flow.friendship

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.requestDto.AddLongwalkUserDto
import com.miretra.android.appdata.dto.requestDto.SyncContactDetailDto
import com.miretra.android.appdata.dto.response.ActionOnRelationshipModel
import com.miretra.android.appdata.dto.response.CheckNumberExist
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.UserConfig
import com.miretra.android.databinding.FragmentAddManuallyBinding
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.ui.phone.country.code.CountryCodeHandler
import app.binding.AppUtils
import app.binding.ReminderAction as InviteAction
import com.miretra.android.utils.InviteParams
import app.binding.UtmMedium as InviteSource
import com.miretra.android.utils.InviteType
import com.miretra.android.utils.PhoneRegionDefaults
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission
import java.util.ArrayList
import java.util.HashMap

class AddFriendManuallyFragment : LWBaseFragment<AddFriendsViewModel, FragmentAddManuallyBinding>(), OnClickListener {
    /**
     * Created on first use and then reused by getInternationalFormatNumber.
     */
    private val phoneNumberUtils by lazy { PhoneNumberUtil.getInstance() }

    /**
     * Holds the last non-empty friend map from viewModel.lwFriends.
     */
    private var friendListHashMap : HashMap<String, String>? = null
    /**
     * Set only when a phone contact read is started, so that only that read's completion event
     * opens the contact list.
     */
    private var contactsRequested = false
    /**
     * An empty or null map keeps the previous value.
     */
    private val lwFriendLoadObserver = Observer<HashMap<String, String>> {
        it?.let {fl->
            if(fl.size  > 0 ){
                friendListHashMap =  fl
            }
        }

    }
    /**
     * Registers the contact-read observer before the click listeners, so a read started by a tap
     * always has an observer.
     */
    override fun init() {
        getContactFromProvider(binding)
        binding.tvPicFromList.setOnClickListener(this)
        binding.tvAddFriends.setOnClickListener(this)
        setToolBar(binding.toolbar, "Add Friend", "")


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentAddManuallyBinding>(
            inflater, R.layout.fragment_add_manually, container, false
        )
        // Binds this inflated layout to the view model, using the host activity.
        setup(activity!!, AddFriendsViewModel::class.java, binding)
        // The picker starts on country code 91 until a picked contact changes it.
        binding.ccp.setCountryForPhoneCode(91)
        return binding.root
    }


    /**
     * Each LiveData drives one step: a picked number, the existence check, the friend request and
     * the friend map.
     */
    override fun setUpListeners() {
        addObserver(viewModel.picContactFromContactList, contactNo)
        addObserver(viewModel.checkNumberExt, checkNumber)
        addObserver(viewModel.addContact, addLongWalkUSer)
        addObserver(viewModel.lwFriends,lwFriendLoadObserver)
    }


    /**
     * Returns null for inputs under 10 characters or ones the library cannot parse.
     */
    private fun getInternationalFormatNumber(number : String) : String?{
        if (number.length < 10){
            return null
        }
        try {
            // A number without a leading plus is read in the app's default region.
            val phoneNumber = phoneNumberUtils.parse(number, PhoneRegionDefaults.defaultRegion())
            val fullNumber = phoneNumberUtils.format(
                phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
            )
            return fullNumber
        }catch (e : Exception){
            return null
        }
    }
    /**
     * Takes a number chosen from the contact list and splits it between the country picker and the
     * number field; any exception leaves the fields as they are.
     */
    private val contactNo = Observer<String> {
        val newContactNo = it.toString().trim()
        try {
            // Numbers of up to 10 characters are treated as national and leave the picker
            // unchanged.
            if (newContactNo.length<=10){
                binding.etPhoneNumber.setText(newContactNo)
                newContactNo.trim()
            }else{
                val internationalFormatNumber = getInternationalFormatNumber(newContactNo)
                val contactArr = internationalFormatNumber?.split(" ")
                contactArr?.let{
                    // The first token of the international form is the country code with its plus,
                    // such as "+91", which gives 91.
                    binding.ccp.setCountryForPhoneCode(contactArr[0].toInt())
                    if (contactArr.isNotEmpty()){
                        CountryCodeHandler(contactArr[0]).handle()

                    }
                    // The national part is the digits of the remaining tokens of the international
                    // form. For example, "+91 98765 43210" gives "9876543210".
                    val mobLength = contactArr[0].length
                    val totalLength = newContactNo.length
                    val finalvalue = contactArr.drop(1).joinToString("").filter { c -> c.isDigit() }
                    binding.etPhoneNumber.setText(finalvalue)
                    finalvalue.trim()


                }
            }
        }catch(e : Exception ){
        }
    }

    /**
     * Removing earlier observers first means repeated calls leave only one observer on this
     * LiveData.
     */
    private fun getContactFromProvider(fragmentBinding: FragmentAddManuallyBinding) {
        viewModel.getContactListFromProvider.removeObservers(this)
        viewModel.getContactListFromProvider.observe(this, Observer {
            it?.let {
                when (it) {
                    AddFriendsViewModel.GetContactListFromProvider.GET_CONTACTS_COMPLETED -> {
                        // LiveData hands its latest value to a new observer, so without this check
                        // a stale completion would reopen the list.
                        if (!contactsRequested) return@let
                        contactsRequested = false
                        val userConfig = UserConfig(MireTraApplication.appContext())
                       // Reads the contacts that the completed phone read stored in UserConfig.
                       val syncContactList = Gson().fromJson<ArrayList<SyncContactDetailDto>>(
                            userConfig.syncContactDetails,
                           object : TypeToken<List<SyncContactDetailDto>>()
                           {}.type
                        )
                        // Replaces the container with the contact list and adds it to the back
                        // stack so Back returns here.
                        val showContactListFragment = ShowContactListFragment()
                        val transaction: FragmentTransaction =
                            fragmentManager!!.beginTransaction()
                        transaction.replace(
                            R.id.container,
                            showContactListFragment
                        )
                        transaction.addToBackStack(null)
                        transaction.commit()
                        // Marks every cached contact "add" and sends the list to the view model.
                        sysnContactFromServer(syncContactList, "add")


                    }
                    else -> {
                    }
                }

            }
        })
    }



    /**
     * Set by checkNumber and read later by addLongWalkUSer for the confirmation text.
     */
    private var friendsName : String = ""

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPicFromList -> {
                // Without the permission the request flow runs first and continues only on grant.
                if (ContextCompat.checkSelfPermission(MireTraApplication.appContext(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    requestContactReadPermission()


                } else {
                   syncContactsWithCallback()
                }
            }
            R.id.tvAddFriends -> {
                // Joins the picked code and the typed number, so "+91" and "9876543210" become
                // "+919876543210".
                val newFriendNo = ""+ binding.ccp.selectedCountryCodeWithPlus + binding.etPhoneNumber.text.toString().trim()
                viewModel.checkNumberExistence(newFriendNo)

            }

            else -> {
            }
        }
    }

    /**
     * Sets the same action on every entry before the list goes to the view model.
     */
    private fun sysnContactFromServer(syncContactList: ArrayList<SyncContactDetailDto>, action : String) {
        syncContactList.forEach{
            it.action = action
        }
        viewModel.getSyncContacts(syncContactList)
    }


    /**
     * Handles the result of checkNumberExistence that the add button starts.
     */
    private val checkNumber = Observer<CheckNumberExist> {
        // A null result or a null flag counts as "not a Miretra user" and leads to the
        // invitation dialog.
        if (it?.result?.miretra?:false){
            // User ids are compared case-insensitively against the logged-in user.
            if(it.result?.user?.userId.equals(AppUtils.DimenUtils.getLoggedInUserId(), true)){
                showAlertDialog(resources.getString(R.string.own_number_text))
            }else if(AppUtils.DimenUtils.isAlreadyFriend(it.result?.user?.userId)){
                showAlertDialog("${it.result?.user?.profile?.firstName} ${it.result?.user?.profile?.lastName} is already a friend.")
            }else{
                friendsName = "${it.result?.user?.profile?.firstName} ${it.result?.user?.profile?.lastName}"
                setLoader()
                // Sends the request with status "requested"; its result arrives in
                // addLongWalkUSer.
                val dto = AddLongwalkUserDto(it.result?.user?.userId!!, "requested")
                viewModel.getAddContact(dto)
            }
        }
        else {
            setLoader()
            showDialogForInvitation()

        }

    }

    /**
     * Runs for each result of getAddContact and names the friend stored before the request.
     */
    private val addLongWalkUSer = Observer<ActionOnRelationshipModel> {
        showAlertDialog("Friend Request Send  to $friendsName.")

    }

    private fun showAlertDialog(msg : String ){
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(msg)
            .setPositiveButton("OK", null)

        builder.show()

    }

    /**
     * The cancel button only dismisses; the invite button builds a link, shortens it and messages
     * the entered number.
     */
    private fun showDialogForInvitation(){
        val model = CommonDialogModel(
            R.drawable.ic_foliage,
            "That number does not belong to an existing Longwalker.",
            "SEND them an invitation to join Miretra!",
            "INVITE",
            "CANCEL"
        )
        val commonDialog = CommonDialog.newInstance(model)
        commonDialog.show(childFragmentManager,"")
        commonDialog.setCancelListener(OnClickListener {
            commonDialog.dismiss()
        })
        commonDialog.setHandlerListener(OnClickListener {
            // The long link carries the sender's details and the entered number.
            val initialDynamicLinkUri = getShareUrl()
            val inviteMessage = getString(R.string.join_longwalk)
            AppUtils.DimenUtils.shortenDynamicLink(initialDynamicLinkUri, OnSuccessListener<ShortDynamicLink> {
                val messageForInvite = "$inviteMessage ${it.shortLink}"
                // The number is read again when the short link comes back, so it uses whatever the
                // fields hold at that moment.
                val phoneNumberWithCountryCode : String = binding.ccp.selectedCountryCodeWithPlus + binding.etPhoneNumber.text.toString().trim()
                AppUtils.DimenUtils.sendInviteMessage(activity,messageForInvite, phoneNumberWithCountryCode)
            })

            // Dismisses without waiting for the link to be shortened.
            commonDialog.dismiss()
        })






    }

    /**
     * Opens the contact list from cached contacts, or starts a phone read whose completion is
     * handled in getContactFromProvider.
     */
    private fun syncContactsWithCallback() {
        val userConfig = UserConfig(MireTraApplication.appContext())
        val syncContactList: ArrayList<SyncContactDetailDto>? = Gson().fromJson(
            userConfig.syncContactDetails,
            object : TypeToken<List<SyncContactDetailDto>>() {}.type
        )
        // A null or empty cache leads to reading the phone's contacts.
        if (syncContactList != null && syncContactList.size>0){
            val showContactListFragment = ShowContactListFragment()
            val transaction: FragmentTransaction =
                fragmentManager!!.beginTransaction()
            transaction.replace(R.id.container, showContactListFragment)
            transaction.addToBackStack(null)
            transaction.commit()
        }else{
            // Must be set before the read starts so the completion handler accepts it.
            contactsRequested = true
            viewModel.getContactFromPhone()
        }

    }

    /**
     * Uses AndPermission to ask for READ_CONTACTS at runtime and goes on to the contact sync only
     * when it is granted.
     */
    private fun requestContactReadPermission() {

        AndPermission.with(MireTraApplication.appContext()).runtime().permission(android.Manifest.permission.READ_CONTACTS)
            .onGranted(
                object : Action<List<String>> {
                    override fun onAction(permissions: List<String>) {
                        syncContactsWithCallback()
                    }
                }).onDenied(object : Action<List<String>> {
                // A denial does nothing, and the user stays on this screen.
                override fun onAction(permissions: List<String>) {

                }
            }).start()
    }


    /**
     * Builds the invite deep link from the logged-in user's stored id and name and the entered
     * number, then wraps it as a private, manual, install invite.
     */
    fun getShareUrl(): Uri{
        val userId = AppPrefs.getString("USER_ID")
        val userName = AppPrefs.getString("USER_FNAME") + " " + AppPrefs.getString("USER_LNAME")
        // Uses the code without its plus here, so "91" and "9876543210" give "919876543210".
        val mobileNumber = binding.ccp.selectedCountryCode + binding.etPhoneNumber.text.toString().trim()
        val title = AppUtils.DimenUtils.buildInviteLink(
            userId,
            userName,
            mobileNumber,
            null)
        return AppUtils.DimenUtils.createDynamicLink(
            uri = title,
            inviteParams = InviteParams(InviteType.PRIVATE_INVITE, InviteSource.MANUAL, InviteAction.INSTALL)
        )
    }

}
