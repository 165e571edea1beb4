/*
 * Lets the user rename a group and change, pick or remove its photo, then submits both through
 * GroupInfoVM. The group, its id and the member count arrive as arguments built by createArguments
 * and are read back in onCreate. A list dialog starts ImageSearchActivity in camera, gallery,
 * online-search or avatar mode. Each result launcher then stores its choice in imagePath and
 * refreshes the icon. The proceed button stays disabled until the name field has non-blank text. A
 * successful update fires analytics, posts an EventBus message and closes the screen.
 */
package com.miretra.android.flow.group.groupInfo

import analytics.PhotoMethod
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.binding.showToastShort
import app.binding.toJsonString
import app.common.hideKeyboard
import app.common.setSafeClickListener
import app.databinding3.GroupInfoBinding6 as GroupInfoBinding
import app.groups.analytics.GroupDefaultPhotoSelectedEvent
import app.groups.analytics.GroupEditDoneClickedEvent
import app.groups.analytics.GroupPhotoIconClickedEvent
import app.groups.analytics.GroupPhotoSavedEvent
import app.dispatch.EventMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.GroupInfoResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.vm.GroupInfoVM
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.photo.ui.ImageSearchActivity
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import java.io.File
import java.net.URLDecoder

class UpdateGroupNamePhotoFragment :
    LWBaseDialogFragment<GroupInfoVM, GroupInfoBinding>() {
    /**
     * Set only by the initializer; nothing in this fragment reads or writes it.
     */
    private var wasGroupIconChanged = false
    /**
     * Comes from ARG_MEMBER_TOTAL_COUNT and is sent as a string in the edit-done analytics event.
     */
    private var memberTotalCount = 0

    /**
     * Records which dialog option was picked last; each dialog branch overwrites it.
     */
    var photoSource = PhotoMethod.TAKE_PHOTO

    /**
     * These four labels name the picked option in GroupPhotoIconClickedEvent and are never shown
     * on screen.
     */
    private val SEARCH_PHOTO_ONLINE = "Search For Photo Online"
    private val CHOOSE_FROM_LIBRARY = "Choose from Library"
    private val TAKE_PHOTO = "Take Photo"
    private val SELECT_AN_ICON = "Select an Icon"

    companion object {
        /**
         * Packs what onCreate needs: the group as a JSON string under ARG_GROUP_INFO, plus the
         * group id and member count. Keys and parsing must stay in step with onCreate.
         */
        fun createArguments(
            groupId: String,
            groupInfoModel: GroupInfoResponse,
            memberTotalCount: Int
        ): Bundle {
            return Bundle().apply {
                putString(ARG_GROUP_INFO, groupInfoModel.toJsonString())
                putString(ARG_GROUP_ID, groupId)
                putInt(ARG_MEMBER_TOTAL_COUNT, memberTotalCount)
            }
        }


        const val ARG_GROUP_INFO = "argGroupInfo"
        const val ARG_GROUP_ID = "argGroupId"
        const val ARG_MEMBER_TOTAL_COUNT = "argMemberTotalCount"

    }

    private lateinit var groupInfoModel: GroupInfoResponse
    private lateinit var groupId: String
    /**
     * Decides whether the dialog offers a fifth "remove photo" entry. Results from the picker
     * launchers set it to true, and removeImage clears it.
     */
    var isGroupPicAdded: Boolean = false

    /**
     * Builds four options, or five when a photo is set, and sends each click to a picker or to
     * removeImage. Picker branches also record photoSource and track which option was used.
     */
    private fun openDialog() {
        val groups = if (isGroupPicAdded)
            arrayOf(
                getString(R.string.take_photo),
                getString(R.string.select_photo),
                getString(R.string.search_photo),
                getString(R.string.select_an_avatar),
                getString(R.string.remove_photo)
            )
        else arrayOf(
            getString(R.string.take_photo), getString(R.string.select_photo),
            getString(R.string.search_photo), getString(R.string.select_an_avatar)
        )
        // The empty string is passed as the dialog model's first argument next to the option
        // labels.
        val model = ListDialogModel("", groups)
        val dialog = ListDialog.create(model)
        dialog.setDismissListener(object : ListDialog.DismissListener {
            override fun onDialogDismissed(dismissed: Boolean) {
            }
        })

        dialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(
                index: Int,
                item: String
            ) {
                // Cases 1 to 4 start an ImageSearchActivity flow whose result arrives later in a
                // launcher callback. Case 5 clears the photo at once and sends no click event.
                when (index) {
                    1 -> {
                        takePhotoFromCamera()
                        photoSource = PhotoMethod.TAKE_PHOTO
                        sendGroupPhotoIconClickedEvent(TAKE_PHOTO, groupId)

                    }
                    2 -> {
                        selectPhotoFromMobile()
                        photoSource = PhotoMethod.SELECT_PHOTO
                        sendGroupPhotoIconClickedEvent(CHOOSE_FROM_LIBRARY, groupId)
                    }

                    3 -> {
                        searchPhotoFromAPI()
                        photoSource = PhotoMethod.SEARCH_PHOTO
                        sendGroupPhotoIconClickedEvent(SEARCH_PHOTO_ONLINE, groupId)
                    }

                    4 -> {
                        photoSource = PhotoMethod.SELECT_AN_AVATAR
                        searchPhotoFromAvatar()
                        sendGroupPhotoIconClickedEvent(SELECT_AN_ICON, groupId)
                    }
                    5 -> {
                        photoSource = PhotoMethod.REMOVE

                        removeImage()
                    }
                }
            }
        })
        dialog.show(childFragmentManager, "dialog")
    }

    /**
     * The image reference sent on save: the group's existing profileImageURL at first, then a file
     * URI string or a search URL, or "" after removal.
     */
    private var imagePath: String = ""

    /**
     * Online search and avatar selection share searchPhotoLauncher, so both results are handled as
     * remote URLs. They differ only in the "tag" extra.
     */
    private fun searchPhotoFromAPI() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("tag", "search_photo")
        intent.putExtra(
            "args",
            ""
        )
        intent.putExtra("hide_caption", true)
        searchPhotoLauncher.launch(intent)
    }

    private fun searchPhotoFromAvatar() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra(
            "tag",
            "avatarImageListFragment"
        )
        intent.putExtra(
            "args",
            ""
        )
        intent.putExtra("hide_caption", true)
        searchPhotoLauncher.launch(intent)
    }

    /**
     * The "gallery" mode goes through selectPhotoLauncher, which expects a File extra in the
     * result.
     */
    private fun selectPhotoFromMobile() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "gallery")
        intent.putExtra("hide_caption", true)
        selectPhotoLauncher.launch(intent)
    }

    private var localImageUri: Uri? = null
    /**
     * Written only by searchPhotoLauncher. It keeps the last remote URL so sendPhotoSelectEvent
     * can pull a photo id from it.
     */
    private var imageUrl: String? = ""

    /**
     * True only between a successful search result and the next sendPhotoSelectEvent, which clears
     * it.
     */
    private var isFromSearch = false

    /**
     * Analytics failures are caught and printed so they cannot break the save flow.
     */
    private fun sendGroupEditDoneClickedEvent() {
        try {
            GroupEditDoneClickedEvent(
                groupId,
                memberTotalCount.toString()
            ).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The second argument is named groupViewName, but every caller passes groupId.
     */
    private fun sendGroupPhotoIconClickedEvent(photoMethod: String, groupViewName: String) {
        try {
            GroupPhotoIconClickedEvent(
                photoMethod, groupViewName
            ).track()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tracks a default-photo choice only when the last result came from search. The URL is
     * URL-decoded and its "token" query value becomes the photo id. For example, a decoded
     * ".../img?token=abc" gives "abc", and with no token it gives "". Parse or decode errors are
     * logged, not thrown.
     */
    private fun sendPhotoSelectEvent() {
        try {
            if (isFromSearch) {
                isFromSearch = false
                var photoId = ""
                val decodedUrl = URLDecoder.decode(imageUrl, "UTF-8")
                val uri = Uri.parse(decodedUrl)
                photoId = uri.getQueryParameter("token") ?: ""
                GroupDefaultPhotoSelectedEvent(
                    photoId,
                    groupId
                ).track()
            }
        } catch (ex: Exception) {
            Log.e(
                UpdateGroupNamePhotoFragment::class.java.simpleName,
                ex.localizedMessage ?: ""
            )
        }
    }

    /**
     * Gallery result: the "file" extra is cast to File. A missing or wrong extra throws inside the
     * try and shows a toast. sendPhotoSelectEvent runs even on cancel, but it does nothing unless
     * isFromSearch is set.
     */
    private val selectPhotoLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { playResult ->
            if (playResult.resultCode == Activity.RESULT_OK) {
                val intent = playResult.data
                try {
                    (intent?.getSerializableExtra("file") as File).let {
                        showCapturedImage(
                            it,
                            intent?.getStringExtra("caption")
                        )
                        isFromSearch = false
                    }

                } catch (e: Exception) {
                    Toast.makeText(context, "Image is not supported", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            sendPhotoSelectEvent()
        }
    /**
     * Search or avatar result: the URL is loaded into binding.icon with a placeholder and the name
     * icon is made visible. The URL itself becomes imagePath. isFromSearch is set so the following
     * sendPhotoSelectEvent tracks the chosen photo.
     */
    private val searchPhotoLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { playResult ->
            if (playResult.resultCode == Activity.RESULT_OK) {
                val intent = playResult.data
                imageUrl = intent?.getStringExtra("url")
                val caption = playResult.data?.getStringExtra("caption")
                requireView().findViewById<ImageView>(R.id.iv_name_icon).visibility = View.VISIBLE
                Glide.with(MireTraApplication.getCurrentContext())
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
                    .load(imageUrl)
                    .into(binding.icon)

                // When resultCode is RESULT_OK, this assumes the activity returned a "url" extra;
                // the non-null assertion throws if it is absent.
                imagePath = imageUrl!!
                isGroupPicAdded = true
                isFromSearch = true
            }

            sendPhotoSelectEvent()
        }

    /**
     * Camera result: handled like a gallery file, but without a try block around the File cast.
     */
    private val takePhotoLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (result?.data?.getSerializableExtra("file") as File).let {
                    showCapturedImage(
                        it,
                        result.data?.getStringExtra("caption")
                    )
                    isFromSearch = false
                }
            }
            sendPhotoSelectEvent()
        }

    /**
     * The proceed button starts disabled; the name watcher turns it on once trimmed text is
     * non-empty.
     */
    override fun init() {
        setToolBar(requireView().findViewById<View>(R.id.toolbar), "")
        toggleSubmitButton(false)
    }

    /**
     * Decodes the file straight into the name icon, then stores its file URI both as localImageUri
     * and as the imagePath string sent on save.
     */
    private fun showCapturedImage(file: File, caption: String?) {
        requireView().findViewById<ImageView>(R.id.iv_name_icon)
            .setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        isGroupPicAdded = true
        localImageUri = Uri.fromFile(file)
        imagePath = Uri.fromFile(file).toString()
    }

    private fun takePhotoFromCamera() {
        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "camera")
        intent.putExtra("hide_caption", true)
        takePhotoLauncher.launch(intent)
    }

    /**
     * Enabled means full opacity with the primary CTA tint. Disabled means alpha 0.5, the
     * brown_grey tint, and no clicks.
     */
    private fun toggleSubmitButton(isEnabled: Boolean) {
        if (isEnabled) {
            requireView().findViewById<TextView>(R.id.tv_proceed).isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_proceed).isClickable = true
            requireView().findViewById<TextView>(R.id.tv_proceed).alpha = 1.0f
            requireView().findViewById<TextView>(R.id.tv_proceed).backgroundTintList =
                ColorStateList.valueOf(
                    requireView().findViewById<TextView>(R.id.tv_proceed).context.resources
                        .getColor(R.color.colorPrimaryCta)
                )

        } else {
            requireView().findViewById<TextView>(R.id.tv_proceed).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_proceed).isClickable = false
            requireView().findViewById<TextView>(R.id.tv_proceed).alpha = 0.5f
            requireView().findViewById<TextView>(R.id.tv_proceed).backgroundTintList =
                ColorStateList.valueOf(
                    requireView().findViewById<TextView>(R.id.tv_proceed).context.resources
                        .getColor(R.color.brown_grey)
                )
        }
    }

    /**
     * ADJUST_RESIZE makes the window shrink around the soft keyboard, so the name field and button
     * stay reachable.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Missing arguments or a missing group JSON make fromJson return null, which throws. A
        // missing group id throws with the same message.
        groupInfoModel = Gson().fromJson<GroupInfoResponse>(
            arguments?.getString(
                ARG_GROUP_INFO
            )
        ,
            object : TypeToken<GroupInfoResponse?>() {}.type
    )
    ?: throw RuntimeException("GroupInfo object is required")
    groupId = arguments?.getString(
        ARG_GROUP_ID
    )
    ?: throw RuntimeException("GroupInfo object is required")
    // Bundle.getInt falls back to 0 when the key is missing.
    memberTotalCount = arguments?.getInt(ARG_MEMBER_TOTAL_COUNT) ?: 0
    // With showsDialog false, this dialog fragment puts its view into its container instead of
    // showing it in a dialog window.
    showsDialog = false
}

override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.update_group_name_photo_view,
        container,
        false
    )
    // The layout binds the group model directly, so the name field shows the current name on first
    // display.
    binding.groupInfo = groupInfoModel
    setup(this, GroupInfoVM::class.java, binding)

    // position starts at the full untrimmed name length; the text watcher later keeps it equal to
    // the trimmed length.
    binding.position = groupInfoModel.name.length
    imagePath = groupInfoModel.profileImageURL

    return binding.root
}

/**
 * Clears the photo locally only. Saving afterwards sends an empty imagePath to startGroupUpdate.
 */
fun removeImage() {
    isGroupPicAdded = false
    localImageUri = null
    imagePath = ""
}


override fun setUpObservers() {
    // Resets errorMessage to "" before observing, so groupErrorObserver, which ignores blank
    // messages, shows no toast on attach.
    viewModel.errorMessage.setValue("")
    addObserver(
        viewModel.errorMessage,
        groupErrorObserver
    )
    // The icon and its overlay both hide the keyboard and open the same photo dialog.
    requireView().findViewById<ImageView>(R.id.iv_name_icon).setSafeClickListener {
        requireView().findViewById<ImageView>(R.id.iv_name_icon).hideKeyboard(
            requireView().findViewById<ImageView>(R.id.iv_name_icon).context
        )
        openDialog()
    }
    requireView().findViewById<ImageView>(R.id.iv_name_icon_overlay).setSafeClickListener {
        requireView().findViewById<ImageView>(R.id.iv_name_icon_overlay).hideKeyboard(
            requireView().findViewById<ImageView>(R.id.iv_name_icon_overlay).context
        )
        openDialog()
    }
    requireView().findViewById<TextView>(R.id.tv_proceed)
        .setSafeClickListener {
            // This check repeats the watcher's rule in case the button is somehow clicked with
            // only whitespace.
            if (requireView().findViewById<android.widget.EditText>(R.id.inputName).text.isNullOrBlank()) {
                context?.showToastShort("Enter Group Name")
            } else {
                updateGroup()
            }
        }
    requireView().findViewById<android.widget.EditText>(R.id.inputName).addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No-op
            }

            // Re-reads the field instead of using s. For example, "  ab " gives length 2, sets
            // position to 2, and enables the button; "   " gives 0 and disables it.
            override fun afterTextChanged(s: Editable?) {
                val trimmedLength = requireView().findViewById<EditText>(R.id.inputName).text.toString().trim().length
                binding.position = trimmedLength

                if (trimmedLength == 0) {
                    toggleSubmitButton(false)
                } else {
                    toggleSubmitButton(true)
                }
            }

        })

}

/**
 * Sends the trimmed name, the current imagePath, the original model, getFID() and the group id. It
 * then observes updateGroupLiveData so updateGroupObserver runs when the update completes.
 */
private fun updateGroup() {

    viewModel.startGroupUpdate(
        requireView().findViewById<android.widget.EditText>(R.id.inputName).text.toString().trim(),
        imagePath, groupInfoModel, getFID(), groupId
    )
    addObserver(viewModel.updateGroupLiveData, updateGroupObserver)

}


/**
 * Only non-blank error messages reach the user as a short toast.
 */
private val groupErrorObserver =
    Observer<String?> { message ->
        if (!message.isNullOrBlank()) {
            context?.showToastShort(message)
        }
    }

/**
 * On success, tracks the photo save and posts an EventMessage with code 348 and getFID() to the
 * default EventBus. It then tracks the edit-done event and leaves the screen through the
 * activity's back handling.
 */
private val updateGroupObserver =
    Observer<Unit> {
        GroupPhotoSavedEvent(groupId, "").track()
        GreenRobotBus.getDefault().post(
            EventMessage(
                null, 348, getFID()
            )
        )
        sendGroupEditDoneClickedEvent()
        activity?.onBackPressed()
    }

override fun onDestroyView() {
    super.onDestroyView()
}
}
