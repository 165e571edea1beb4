/*
 * Screen for naming a new group, choosing its photo and submitting the creation request through
 * CreateGroupVM. onCreate reads the boolean arguments, onCreateView inflates the binding and sets
 * up the view model, init fills the member carousel and disables submit, and setUpObservers wires
 * the photo menu, the name watcher and the proceed button. Each photo option launches
 * ImageSearchActivity, and its result sets imagePath, which createGroup later sends with the
 * trimmed name. After creation, createGroupObserver posts an EventBus message, may send local
 * broadcasts, tracks analytics and finishes the activity. Between onStart and onStop the fragment
 * also listens on EventBus for contacts being removed from the selection.
 */
package com.miretra.android.flow.group.createGroup

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.group.InvitedNLWGroup
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.appdata.dto.response.RelationShipModel
import com.miretra.android.appdata.dto.response.group.CreateGroupModel
import com.miretra.android.appdata.dto.response.group.DefaultAvatarResponse
import com.miretra.android.appdata.dto.response.group.GroupInfoModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.group.vm.CreateGroupVM
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.photo.ui.ImageSearchActivity
import com.miretra.android.reusables.model.LocalContactModel

import analytics.PhotoMethod
import app.common.hideKeyboard
import app.common.setSafeClickListener
import contacts.select.PositionAndListItem
import contacts.select.SelectedFriendCarouselAdapter
import app.databinding3.EditProfileBinding2
import app.binding.setInvisible
import app.binding.setVisible
import app.binding.showToastShort
import app.groups.analytics.GroupCreatedEvent
import app.groups.analytics.GroupData
import app.groups.analytics.GroupDefaultPhotoSelectedEvent
import app.groups.analytics.GroupPhotoIconClickedEvent
import app.groups.analytics.GroupPhotoSavedEvent
import app.analytics2.GroupMemberJoinedEvent
import app.dispatch.EventMessage

import kotlinx.android.synthetic.main.group_create_enter_name_view.*

import java.io.File
import java.net.URLDecoder

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnterGroupNameFragment :
    LWBaseDialogFragment<CreateGroupVM, EditProfileBinding2>() {
    /**
     * Set only when a search or avatar pick succeeds; sendPhotoSelectEvent reads it and clears it,
     * so the default-photo event is tracked at most once per pick.
     */
    private var isFromSearch = false
    /**
     * These four titles go only to sendGroupPhotoIconClickedEvent; the menu itself shows the
     * localized string resources.
     */
    private val SEARCH_PHOTO_ONLINE = "Search For Photo Online"
    private val CHOOSE_FROM_LIBRARY = "Choose from Library"
    private val TAKE_PHOTO = "Take Photo"
    private val SELECT_AN_ICON = "Select an Icon"
    /**
     * Filled from the fragment arguments in onCreate and passed on in the CreateGroupModel posted
     * after creation.
     */
    var argIsInviteViaGroupLink = false
    /**
     * When true, creation ends with the "group_created_from_group_list" local broadcast.
     */
    var argIsNewGroupCreatedFromGroupList = false
    /**
     * When true, creation ends with the "group_created_selective_sharing" local broadcast.
     */
    var argIsNewGroupCreatedFromSelectiveSharing = false
    private var localImageUri: Uri? = null
    var photoSource: PhotoMethod = PhotoMethod.TAKE_PHOTO
    private var imagePath = ""
    private var imageUrl: String? = ""
    /**
     * Controls whether the photo menu offers the fifth, remove-photo entry.
     */
    var isGroupPicAdded = false//group image
    /**
     * Set true in createGroup when at least one unregistered contact is invited; no code in this
     * class sets it back to false.
     */
    var isCreateGroupWithNLWUsers = false

    /**
     * A null message still shows a toast, with empty text.
     */
    private val groupErrorObserver = Observer<String?> { message ->
        context?.showToastShort(message ?: "")
    }

    /**
     * Attached only from createGroup, so it runs once a creation request has been started from
     * this screen.
     */
    private val createGroupObserver = Observer<GroupInfoModel> { data ->
        hideKeyboard(et_group_name, et_group_name.context)

        // Code 271 with this screen's FID carries the new group and both flags to EventBus
        // subscribers.
        EventBus.getDefault().post(
            EventMessage(
                CreateGroupModel(
                    data,
                    argIsInviteViaGroupLink,
                    isCreateGroupWithNLWUsers
                ), 271, FID
            )
        )

        // The two flags are checked independently, so if both are true both broadcasts go out,
        // each carrying the group as data.gson under "grpModel".
        if (argIsNewGroupCreatedFromSelectiveSharing) {
            val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
            val groupInfoIntent = Intent()
            groupInfoIntent.action = "group_created_selective_sharing"
            groupInfoIntent.putExtra("grpModel", data.gson)
            broadcastManager.sendBroadcast(groupInfoIntent)
        }

        if (argIsNewGroupCreatedFromGroupList) {
            val broadcastManager = LocalBroadcastManager.getInstance(requireContext())
            val groupInfoIntent = Intent()
            groupInfoIntent.action = "group_created_from_group_list"
            groupInfoIntent.putExtra("grpModel", data.gson)
            broadcastManager.sendBroadcast(groupInfoIntent)
        }

        // Adds one to the selected contact count. Example: 3 selected contacts give 4; if the
        // server returns 3 members, newContactSelected is 4 - 3 = 1.
        val selectedFriendCount = viewModel.selectedContactList.size + 1
        val newContactSelected = (selectedFriendCount - data.members.size)

        val lwFriendsModel: RelationShipModel? = viewModel.lwFriends.value
        var totalLWSelectedContacts = 0

        // Counts returned users whose userId matches a friend in lwFriends. Example: 3 users, 2 of
        // them friends, gives 2. If lwFriends has no value or no data, the count stays 0.
        lwFriendsModel?.let { relationShipModel ->
            relationShipModel.result?.data?.let { relationData ->
                val friendsList = ArrayList(relationData)

                //track group create event
                val memberList = data.userData

                for (member in memberList) {
                    for (friend in friendsList) {
                        if (member.userId == friend.userId) {
                            totalLWSelectedContacts++
                        }
                    }
                }
            }
        }

        // Every count is sent as a string; the second argument is always empty here.
        GroupCreatedEvent(selectedFriendCount.toString(), "", data.groupId, totalLWSelectedContacts.toString(), newContactSelected.toString(), data.members.size.toString()).track()

        //track group photo saved event
        GroupPhotoSavedEvent(data.groupId, "").track()

        // Member-joined tracking uses data.members, while the friend match above uses
        // data.userData.
        val memberList = data.members

        sendMemberJoinedEvent(memberList, data.groupId)

        // With a 0 ms delay the finish call is queued on the thread's looper, so it runs after
        // this observer callback and the tracking calls have returned.
        Handler().postDelayed({
            activity?.finish()
        }, 0)
    }

    /**
     * Only logs; the selected-contact data is not used here.
     */
    private val observerSelectedContactList = Observer<List<ContactModel>?> { response ->
        Log.i(TAG, "observerSelectedContactList: ")
    }

    /**
     * Each emission points imagePath at the default image. The pref and the bound title change
     * only when that image differs from the stored path, which avoids rebinding on repeat values.
     */
    val defaultAvatarResponseObserver = Observer<DefaultAvatarResponse> { data ->
        val pathStored = AppPrefs.getString("prefDefaultAvatarImagePath")

        imagePath = data.image

        if (data.image != pathStored) {
            AppPrefs.put("prefDefaultAvatarImagePath", data.image)
            binding.setTitleText(data.image)
            binding.executePendingBindings()
        }
    }

    companion object {
        const val ARG_IS_INVITE_GROUP_LINK = "argIsInviteViaGroupLink"
        const val ARG_IS_NEW_GROUP_CREATED_FROM_SELECTIVE_SHARING =
            "argIsNewGroupCreatedFromSelectiveSharing"
        const val ARG_IS_NEW_GROUP_CREATED_FROM_GROUP_LIST =
            "argIsNewGroupCreatedFromGroupList"

        /**
         * Writes only the invite flag; onCreate reads the two missing flags as false through
         * getBoolean's default.
         */
        fun createArguments(isInviteViaGroupLink: Boolean): Bundle {
            return Bundle().apply {
                putBoolean(ARG_IS_INVITE_GROUP_LINK, isInviteViaGroupLink)
            }
        }
    }

    /**
     * The adapter gets a snapshot copy of the selection. Nested scrolling is turned off so the
     * vertical list moves with its parent rather than scrolling by itself.
     */
    private fun addSelectedFriendAdapter() {
        val selectedContacts = viewModel.selectedContactList.toList()
        val addMemberAdapter = SelectedFriendCarouselAdapter("")
        addMemberAdapter.setData(selectedContacts)
        binding.list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.list.setNestedScrollingEnabled(false);
        binding.list.adapter = addMemberAdapter
    }

    /**
     * data is the member array delivered by readyToHit. Each unregistered contact is reduced to
     * its number as an InvitedNLWGroup.
     */
    fun createGroup(
        data: Array<String>,
        unregisteredNlwContacts: Array<LocalContactModel>
    ) {
        val nlwInvitedList = ArrayList<InvitedNLWGroup>(unregisteredNlwContacts.size)

        for (invitedNLW in unregisteredNlwContacts) {
            nlwInvitedList.add(InvitedNLWGroup(invitedNLW.number))
        }

        if (nlwInvitedList.isNotEmpty()) {
            isCreateGroupWithNLWUsers = true
        }

        // The loader is shown before the request starts; the name is trimmed again here, after the
        // blank check on proceed.
        setLoader()
        viewModel.startGroupCreation(
            et_group_name.text.toString().trim(),
            data,
            nlwInvitedList,
            imagePath,
            FID
        )

        // Each time the code reaches this line it calls addObserver again with the same
        // createGroupObserver instance.
        addObserver(viewModel.createGroupLiveData, createGroupObserver)
    }

    /**
     * There are four options, plus a fifth, remove-photo option once a picture has been set.
     */
    private fun openDialog() {
        val options = if (isGroupPicAdded) {
            arrayOf(
                getString(R.string.take_photo),
                getString(R.string.select_photo),
                getString(R.string.search_photo),
                getString(R.string.select_an_avatar),
                getString(R.string.remove_photo)
            )
        } else {
            arrayOf(
                getString(R.string.take_photo),
                getString(R.string.select_photo),
                getString(R.string.search_photo),
                getString(R.string.select_an_avatar)
            )
        }

        val listDialog = ListDialog.create(ListDialogModel("", options))
        listDialog.setDismissListener(object : ListDialog.DismissListener {
            override fun onDialogDismissed(dismissed: Boolean) {
            }
        })
        listDialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(position: Int, string: String) {
                // Positions 1 to 5 are matched to the options in array order. Branch 5 removes the
                // photo, and that option is listed only while isGroupPicAdded is true.
                when (position) {
                    1 -> {
                        takePhotoFromCamera()
                        photoSource = PhotoMethod.TAKE_PHOTO
                        sendGroupPhotoIconClickedEvent(TAKE_PHOTO, "")
                    }
                    2 -> {
                        selectPhotoFromMobile()
                        photoSource = PhotoMethod.SELECT_PHOTO
                        sendGroupPhotoIconClickedEvent(CHOOSE_FROM_LIBRARY, "")
                    }
                    3 -> {
                        searchPhotoFromAPI()
                        photoSource = PhotoMethod.SEARCH_PHOTO
                        sendGroupPhotoIconClickedEvent(SEARCH_PHOTO_ONLINE, "")
                    }
                    4 -> {
                        photoSource = PhotoMethod.SELECT_AN_AVATAR
                        searchPhotoFromAvatar()
                        sendGroupPhotoIconClickedEvent(SELECT_AN_ICON, "")
                    }
                    5 -> {
                        photoSource = PhotoMethod.REMOVE
                        removeImage()
                    }
                }
            }
        })
        listDialog.show(childFragmentManager, "dialog")
    }

    /**
     * Search and avatar both go through searchPhotoLauncher, differing only in the "tag" extra, so
     * both results are handled as URL picks.
     */
    private fun searchPhotoFromAPI() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("tag", "search_photo")
        intent.putExtra("args", "")
        intent.putExtra("hide_caption", true)
        searchPhotoLauncher.launch(intent)
    }

    private fun searchPhotoFromAvatar() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("tag", "avatarImageListFragment")
        intent.putExtra("args", "")
        intent.putExtra("hide_caption", true)
        searchPhotoLauncher.launch(intent)
    }

    /**
     * The gallery and camera requests send no "tag", only an "args" mode, and return a File
     * instead of a URL.
     */
    private fun selectPhotoFromMobile() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "gallery")
        intent.putExtra("hide_caption", true)
        selectPhotoLauncher.launch(intent)
    }

    /**
     * Tracking failures are printed and swallowed so the menu action still proceeds.
     */
    private fun sendGroupPhotoIconClickedEvent(title: String, method: String) {
        try {
            GroupPhotoIconClickedEvent(title, method).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends one GroupMemberJoinedEvent per member, each with the same group id and count. Example:
     * 3 members send 3 events, each with count 3. A null list sends none.
     */
    private fun sendMemberJoinedEvent(
        members: List<String>?,
        groupID: String?
    ) {
        try {
            val memberCount = members?.size

            members?.forEach {
                val groupData = GroupData(
                    groupId = groupID,
                    totalCount = memberCount,
                    memberCount = memberCount
                )
                GroupMemberJoinedEvent(groupData).track()
            }
        } catch (e: Exception) {
            Log.e(EnterGroupNameFragment::class.java.simpleName, e.localizedMessage ?: "")
        }
    }

    /**
     * URL-decodes imageUrl and tracks its "token" query parameter, or an empty string when there
     * is none. Exceptions are logged and not rethrown.
     */
    private fun sendPhotoSelectEvent() {
        try {
            if (isFromSearch) {
                isFromSearch = false
                val decodeUrl = URLDecoder.decode(imageUrl, "UTF-8")
                val imageToken = Uri.parse(decodeUrl).getQueryParameter("token")?: ""
                GroupDefaultPhotoSelectedEvent(imageToken, "").track()
            }
        } catch (e: Exception) {
            Log.e(EnterGroupNameFragment::class.java.simpleName, e.localizedMessage ?: "")
        }
    }

    /**
     * Created as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val searchPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                imageUrl = result.data?.getStringExtra("url")
                val imageCaption = result.data?.getStringExtra("caption")
                iv_name_icon.visibility = View.VISIBLE

                Glide.with(MireTraApplication.appContext)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
                    .load(imageUrl)
                    .into(binding.avatar)

                // The picked URL becomes the value sent with the create call.
                imagePath = imageUrl!!
                isGroupPicAdded = true
                isFromSearch = true
            }
            // Runs even after a cancel; it tracks only when isFromSearch was set by a successful
            // pick.
            sendPhotoSelectEvent()
        }

    private val takePhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The chosen image comes back as a Serializable File under "file".
                val data = result.data?.getSerializableExtra("file") as File
                showCapturedImage(data, result.data?.getStringExtra("caption"))
                // Clears any leftover search state so a later cancel does not track a search pick.
                isFromSearch = false
            }
            sendPhotoSelectEvent()
        }

    private val selectPhotoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data?.getSerializableExtra("file") as File
                showCapturedImage(data, result.data?.getStringExtra("caption"))
                isFromSearch = false
            }
            sendPhotoSelectEvent()
        }

    private fun showCapturedImage(file: File, caption: String?) {
        iv_name_icon.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        //set group pic added flag true
        isGroupPicAdded = true

        localImageUri = Uri.fromFile(file)

        //Set image uri path
        imagePath = Uri.fromFile(file).toString()

    }

    private fun takePhotoFromCamera() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "camera")
        intent.putExtra("hide_caption", true)
        takePhotoLauncher.launch(intent)
    }

    /**
     * Sets enabled state, clickability, alpha and tint together: full opacity with the CTA colour
     * when enabled, half opacity with the marine colour when disabled.
     */
    private fun toggleSubmitButton(enable: Boolean) {
        if (enable) {
            tv_proceed.let {
                it.isEnabled = true
                it.isClickable = true
                it.alpha = 1f
                it.backgroundTintList = ColorStateList.valueOf(
                    it.context.resources.getColor(R.color.colorPrimaryCta)
                )
            }
        } else {
            tv_proceed.let {
                it.isEnabled = false
                it.isClickable = false
                it.alpha = 0.5f
                it.backgroundTintList = ColorStateList.valueOf(
                    it.context.resources.getColor(R.color.shareable_marine)
                )
            }
        }
    }

    /**
     * The participants label is hidden (still taking space) when nothing is selected. Submit
     * starts disabled until the name watcher sees text.
     */
    override fun init() {
        setToolBar(requireView().findViewById(R.id.toolbar), getString(R.string.group_info), iconRes = R.drawable.ic_icon_back_group_info)
        addSelectedFriendAdapter()

        if (viewModel.selectedContactList.toList().isEmpty()) {
            tv_participants_label.setInvisible()
        } else {
            tv_participants_label.setVisible()
        }

        //set submit button state.
        toggleSubmitButton(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, all three flags keep their default of false.
        arguments?.let {
            argIsInviteViaGroupLink = it.getBoolean(ARG_IS_INVITE_GROUP_LINK)
            argIsNewGroupCreatedFromSelectiveSharing = it.getBoolean(
                ARG_IS_NEW_GROUP_CREATED_FROM_SELECTIVE_SHARING
            )
            argIsNewGroupCreatedFromGroupList = it.getBoolean(
                ARG_IS_NEW_GROUP_CREATED_FROM_GROUP_LIST
            )
        }
        // With showsDialog false, the fragment's view is placed in its container as a normal
        // screen rather than shown in a dialog window.
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.group_create_enter_name_view, container, false
        )

        // Sets up CreateGroupVM against the host activity and hands it this binding before any
        // observers are added.
        setup(
            requireActivity(),
            CreateGroupVM::class.java,
            binding
        )

        //set title text
        val pathStored = AppPrefs.getString("prefDefaultAvatarImagePath")
        // The title starts as the stored default-avatar path until defaultAvatarResponseObserver
        // reports a different one.
        binding.setTitleText(pathStored)

        //set counter value
        binding.setCountValue(0)

        return binding.root
    }

    /**
     * Code 37 removes a contact from the selection and reloads the carousel. Items that are not in
     * the selection are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        val data = event.data
        when (event.code) {
            37 -> {
                val obj: PositionAndListItem = data as PositionAndListItem
                if (viewModel.selectedContactList.contains(obj.itemData)) {
                    viewModel.selectedContactList.remove(obj.itemData)
                    (binding.list.adapter as SelectedFriendCarouselAdapter).setData(viewModel.selectedContactList)
                    (binding.list.adapter as SelectedFriendCarouselAdapter).notifyDataSetChanged()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits onLWEvent delivery to the time the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Falls back to the stored default avatar path, or an empty string when no path is stored, and
     * loads it into the avatar with the placeholder.
     */
    fun removeImage() {
        isGroupPicAdded = false
        localImageUri = null
        imagePath = AppPrefs.getString("prefDefaultAvatarImagePath") ?: ""
        iv_name_icon.setImageDrawable(null)
        Glide.with(MireTraApplication.appContext)
            .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
            .load(imagePath)
            .into(binding.avatar)
    }

    override fun setUpObservers() {
        addObserver(viewModel.errorMessage, groupErrorObserver)
        addObserver(viewModel.selectedContactData, observerSelectedContactList)

        // The icon and its overlay behave the same way: they hide the keyboard, then open the
        // photo menu.
        iv_name_icon.setSafeClickListener {
            hideKeyboard(iv_name_icon, iv_name_icon.context)
            openDialog()

        }

        iv_name_icon_overlay.setSafeClickListener {

            hideKeyboard(iv_name_icon_overlay, iv_name_icon_overlay.context)
            openDialog()

        }

        // A blank name only shows a toast. Otherwise a one-shot observer on readyToHit waits for
        // the member arrays and then calls createGroup.
        tv_proceed.setSafeClickListener {
            if (et_group_name.text.isNullOrBlank()) {
                context?.showToastShort("Enter Group Name")
                return@setSafeClickListener
            }

            addObserver(
                viewModel.readyToHit,
                object : Observer<Pair<Array<String>, Array<LocalContactModel>>> {
                    override fun onChanged(t: Pair<Array<String>, Array<LocalContactModel>>) {
                        // one-shot: stop listening before creating the group
                        viewModel.readyToHit.removeObserver(this)
                        createGroup(t?.first!!, t.second)
                    }
                })
        }

        // The default avatar is requested as soon as observers are set up, so imagePath has a
        // value even if the user never picks a photo.
        addObserver(viewModel.getGroupImageDefaultAvatar(), defaultAvatarResponseObserver)

        //group name text change listener
        et_group_name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Uses the trimmed length for both the counter and the button. Example: "  ab " gives
            // 2 and enables submit, while "   " gives 0 and disables it.
            override fun afterTextChanged(p0: Editable?) {
                val text = et_group_name.text.toString().trim()
                binding.setCountValue(text.length)

                if (text?.length == 0) {
                    toggleSubmitButton(false)
                } else {
                    toggleSubmitButton(true)
                }

            }
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
