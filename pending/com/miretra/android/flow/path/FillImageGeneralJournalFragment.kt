/*
 * Lets the user attach a photo (camera, gallery or search) and an optional caption to one model,
 * pick which friends it is hidden from, and submit it through the activity's JournalViewModel.
 * onCreate reads the arguments and connects the shared view model, and onActivityCreated builds
 * the UI and wires every click. Photo and friend-picker results come back through
 * onActivityResult, split by request code: 1 for gallery, 2 for camera, 3 for search and 102 for
 * the friend selector. The flags imageChanged and isCustomSharedAllUserListChanged, together with
 * the hidden-user list, decide whether a submit happens and which hidden list is sent. The
 * conversation template swaps every analytics event for its Conversation variant and hides the
 * sharing controls.
 */
package com.miretra.android.flow.path

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.CustomShareListModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.home.Answers
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.dialog.ListDialog
import com.miretra.android.dialog.ShareOptionSelectionBottomDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.dialog.model.ListDialogModel
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.conversations.ui.SelectUserFragment
import com.miretra.android.flow.gatherCard.ui.ImageSearchActivity
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.analytics.events.EventDay
import com.miretra.android.analytics.events.PhotoSource
import com.miretra.android.analytics.events.types.path.AddPhotoEventAction
import com.miretra.android.analytics.events.types.path.CaptionChangeEvent
import com.miretra.android.analytics.events.types.path.PathDismissEvent
import com.miretra.android.analytics.events.types.path.PhotoMethodSelectedEventAction
import com.miretra.android.analytics.events.types.path.PhotoSelectedEvent
import com.miretra.android.analytics.events.types.path.PhotoTakenEvent
import com.miretra.android.analytics.events.types.path.SampleViewEvent
import com.miretra.android.analytics.events.types.path.ShareCountEvent
import com.miretra.android.analytics.events.types.path.ShareSelectionEvent
import com.miretra.android.analytics.events.types.path.SharePromptEvent
import com.miretra.android.analytics.events.types.path.ShareSubmitEvent
import com.miretra.android.analytics.events.types.conversation.ConversationCancelEvent
import com.miretra.android.analytics.events.types.conversation.ConversationCaptionEvent
import com.miretra.android.analytics.events.types.conversation.ConversationPhotoEvent
import com.miretra.android.analytics.events.types.conversation.ConversationPhotoRemoveEvent
import com.miretra.android.analytics.events.types.conversation.ConversationPhotoSelectEvent
import com.miretra.android.analytics.events.types.conversation.ConversationSampleEvent
import com.miretra.android.analytics.events.types.conversation.ConversationSelectEvent
import com.miretra.android.analytics.events.types.conversation.ConversationSubmitEvent
import com.miretra.android.databinding.AddPhotoLayoutBinding
import com.miretra.android.repository.LWFriendsRepo
import com.miretra.android.utils.ImageLoader
import com.miretra.android.utils.PromptTitleUtils
import com.miretra.android.utils.SessionUtils
import analytics.ContentSource as TemplateType
import com.miretra.android.utils.ContactScreenConfigHolder
import com.miretra.android.utils.gone
import com.miretra.android.utils.setClickAction
import com.miretra.android.utils.showKeyboard
import com.miretra.android.utils.toEventTemplate
import com.miretra.android.utils.toJson
import com.miretra.android.utils.visible
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import org.koin.android.ext.android.inject
import java.io.File

/**
 * Fragment shown in dialog style that implements FillPathCallbacks, so the share-option bottom
 * sheet can report the user's sharing choice back here. It holds all edit state for the single
 * model id taken from its arguments.
 */
class FillImageGeneralJournalFragment : LWMasterFragment(),
    FillPathCallbacks {
    /**
     * Analytics context (category, flag, entry point) read from the required "eventDay" argument
     * and passed into every non-conversation event.
     */
    private lateinit var eventData: EventDay
    private lateinit var binding: AddPhotoLayoutBinding
    /**
     * Set to true after a gallery result (code 1) and to false after a camera result (code 2);
     * read only to label the source in the caption analytics event.
     */
    private var selectPhoto: Boolean = false
    private var lwFriends: List<LWFriends>? = null
    /**
     * Computed in onCreate from the model's templateType; it picks Conversation analytics events
     * and hides the hide-from and sharing-with views.
     */
    private var isConversationView: Boolean = false
    private lateinit var viewModel: JournalViewModel
    /**
     * Set to true whenever a new image is shown (showImage or a search result). It makes closing
     * ask for confirmation and counts as a modification in editJournalCheck; removeImage leaves it
     * as it is.
     */
    private var imageChanged = false
    /**
     * Guard so the caption analytics event fires at most once per fragment instance, on the first
     * text change.
     */
    private var ctCaptionEventAdded = false
    /**
     * Optional "group_id" argument, handed to initJournal and submit and sent as an empty string
     * in the conversation submit event when null.
     */
    private var groupID: String? = null
    private lateinit var model: BlankGeneralModel
    /**
     * Existing answer being edited; null means a new entry. When present it changes how
     * getUserIdListPromptHidden and editJournalCheck decide.
     */
    private var answers: Answers? = null
    /**
     * Becomes true once the user changes the share list (all friends, or a result from the friend
     * selector); from then on the stored preference list wins over hideWithUserListFinal.
     */
    private var isCustomSharedAllUserListChanged = false
    /**
     * Read with !! from the "fTag" argument, so a missing value throws during onCreate.
     */
    private lateinit var fTag: String
    /**
     * Last method picked in the photo chooser; reported by the method-selected analytics events.
     */
    private var photoSource = PhotoSource.TAKE_PHOTO
    /**
     * Wall-clock millis captured at onCreate; submit and dismiss events report whole seconds since
     * then, e.g. 95,400 ms later gives 95.
     */
    private var onScreenTime: Long = 0

    /**
     * Conversation context; each conversation event is skipped without error when this is null.
     */
    private var headerData: HeaderData? = null

    /**
     * Injected lazily through Koin; it supplies the friends list in onCreate and again on each
     * label refresh in updateMultiSelectText.
     */
    val lwFriendRepo: LWFriendsRepo by inject()

    /**
     * User ids the prompt is hidden from
     */
    private var hideWithUserListFinal: List<String>? = null

    /**
     * Receives the saved share list of an edited answer and keeps only the user ids of its final
     * entries. A null final list sets hideWithUserListFinal to null, and updateMultiSelectText
     * then falls back to getUserIdListPromptHidden.
     */
    private val customShareListSelectObserver = Observer<CustomShareListModel> {
        hideWithUserListFinal = it.final?.map { model -> model.userId }
        updateMultiSelectText(hideWithUserListFinal)
    }

    /**
     * Returns this same observer instance, so whatever observes with it updates this fragment's
     * hidden list and label.
     */
    fun getCustomShareListSelectObserver() =
        customShareListSelectObserver

    /**
     * Lets a caller flip the changed flag, which switches getUserIdListPromptHidden over to the
     * stored preference list.
     */
    protected fun setCustomSharedAllUserListChanged(
        isCustomSharedAllUserListChanged: Boolean
    ) {
        this.isCustomSharedAllUserListChanged = isCustomSharedAllUserListChanged
    }

    protected fun isCustomSharedAllUserListChanged() =
        isCustomSharedAllUserListChanged


    /**
     * The order matters: the view model must exist before handleArguments, because handleArguments
     * calls initJournal, and the model must be loaded before isConversationView is computed from
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        // Scoped to the host activity, so the journal state is shared with other fragments of that
        // activity; it throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(
            this.activity ?: throw Exception("Invalid Activity")
        ).get(JournalViewModel::class.java)
        handleArguments()
        addObservers()
        onScreenTime = System.currentTimeMillis()
        isConversationView = model.templateType == TemplateType.CONVERSATION
        // Snapshot of the friends list taken once; the share label reads the repository again
        // rather than this field.
        lwFriends = lwFriendRepo.getLWFriends()
    }

    private fun addObservers() {

    }

    /**
     * Dismisses this dialog when a post response arrives; it is attached for the current model id
     * right after submit.
     */
    private val postObserver = Observer<PostJournalResponse> {
        dismiss()
    }

    /**
     * Maps the effective hidden list to the submit event type: ALL when it is empty, HIDDEN
     * otherwise.
     */
    fun getSharingWithEvent(): ShareSubmitEvent.ShareSubmitType {
        return if (getUserIdListPromptHidden().isEmpty()) {
            ShareSubmitEvent.ShareSubmitType.ALL
        } else {
            ShareSubmitEvent.ShareSubmitType.HIDDEN
        }
    }

    // Stored prompt-hidden list, unless an existing answer is edited with an unchanged share list
    fun getUserIdListPromptHidden(): List<String> {
        // Never returns null. Example: editing an answer with hideWithUserListFinal ["u1"] and no
        // share change gives ["u1"]; after onAllFriendSelected sets the flag, it returns the
        // preference list, which that method has just emptied.
        return when {
            answers == null -> AppPrefs.promptShareFriendsHidden ?: emptyList()
            isCustomSharedAllUserListChanged -> AppPrefs.promptShareFriendsHidden ?: emptyList()
            else -> hideWithUserListFinal ?: arrayListOf()
        }
    }

    /**
     * "item" must hold a BlankGeneralModel, and "fTag" and "eventDay" must be present, or the cast
     * or !! throws in onCreate. "hide_prompt_from" is a JSON array of user ids; when it is absent
     * the list stays null, which later tells initUI to fetch the saved list.
     */
    private fun handleArguments() {
        model = arguments?.get("item") as BlankGeneralModel
        answers = arguments?.get("arg_answers") as Answers?
        fTag = arguments?.getString("fTag")!!
        groupID = arguments?.getString("group_id")
        eventData = arguments?.getParcelable("eventDay")!!
        headerData = arguments?.getParcelable("headerData")
        val hideWithJson = arguments?.getString("hide_prompt_from")
        // The TypeToken carries the generic List<String> type that is erased at runtime, so Gson
        // builds a list of strings.
        hideWithUserListFinal = hideWithJson?.let {
            Gson().fromJson<List<String>>(it, object : TypeToken<List<String>>() {}.type)
        }
        // Registers the model and group with the view model before any later setCaption,
        // setImageUrl or submit call keyed by model.id.
        viewModel.initJournal(model, groupID)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the DialogFragment adds the root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_photo_layout,
            container,
            false
        )
        binding.setModel(model)
        return binding.root
    }

    /**
     * Runs once the view exists, so the view!! lookups in initUI and createClickableSpannable
     * succeed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        // Runs after initUI and gives the final send-button state: enabled only when an edited
        // answer already has an image url, so a new entry starts disabled.
        updateSendButton(answers?.media?.answer_0?.url != null)
        createClickableSpannable()
    }

    /**
     * Close icon handler: it asks for confirmation only after an image change and otherwise
     * dismisses at once.
     */
    private inner class CloseClickListener : Function1<View, Unit> {
        override fun invoke(view: View): Unit {
            if (imageChanged) {
                showAlertToCompletePath()
            } else {
                dismiss()
            }
        }
    }

    private inner class ShareClickListener : Function1<View, Unit> {
        override fun invoke(view: View): Unit {
            onShareButtonClicked()
        }
    }

    /**
     * When editJournalCheck allows it, the method pushes the caption, hidden users and edit flags,
     * submits, observes the response, dismisses and logs a submit event. When nothing changed it
     * only dismisses, with no submit and no event.
     */
    private fun onShareButtonClicked() {
        if (editJournalCheck()) {
            // An empty caption skips setCaption entirely.
            if (!TextUtils.isEmpty(binding.etCaption.text)) {
                viewModel.setCaption(
                    model.id,
                    binding.etCaption.text.toString()
                )
            }
            // Hidden users and edit state are sent only outside conversation view; conversations
            // carry no share list.
            if (!isConversationView) {
                viewModel.setHiddenUsers(
                    model.id,
                    getUserIdListPromptHidden()
                )
                // Edit flags are set only when an existing answer is being edited.
                answers?.let {
                    viewModel.setEditState(
                        model.id,
                        isCustomSharedAllUserListChanged,
                        imageChanged
                    )
                }
            }
            viewModel.submit(model.id, groupID)
            addObserver(viewModel.postResponses()[model.id], postObserver)
            g.f.a.a.b(113, model.id, fTag)
            g.f.a.a.b(126, model.id, fTag)
            // Dismisses right away without waiting for the post response.
            dismiss()
            // Integer division truncates, e.g. 4,999 ms gives 4 seconds.
            val seconds = (System.currentTimeMillis() - onScreenTime) / 1000
            if (isConversationView) {
                headerData?.let {
                    // Sends subSectionTitle in both title slots and invited + joined as the member
                    // count; the caption flag is true only for non-blank trimmed text.
                    ConversationSubmitEvent(
                        it.subSectionTitle,
                        it.subSectionTitle,
                        it.invited + it.joined,
                        model.id,
                        model.reminded,
                        model.friendsFilled,
                        imageChanged,
                        !binding.etCaption.text.trim().isBlank(),
                        answers != null,
                        it.subSectionId,
                        groupID ?: ""
                    ).send()
                }
            } else {
                // Its final argument, ALL or HIDDEN, comes from getSharingWithEvent.
                ShareSubmitEvent(
                    eventData.category,
                    eventData.isFlagged,
                    eventData.entryPoint,
                    model.type.toEventTemplate(),
                    model.id,
                    model.reminded,
                    model.friendsFilled,
                    seconds,
                    true,
                    !binding.etCaption.text.trim().isBlank(),
                    answers != null,
                    getSharingWithEvent()
                ).send()
            }
        } else {
            dismiss()
        }
    }

    /**
     * A new entry always passes. An edit passes only if the share list changed, the caption
     * differs from the stored one (a null stored caption counts as "") or the image changed.
     * Example: stored caption null, empty field and no new image gives "" == "", so the result is
     * false and the dialog just closes.
     */
    private fun editJournalCheck(): Boolean {
        val answers = answers ?: return true
        if (isCustomSharedAllUserListChanged) {
            return true
        }
        val isModified = (answers.media?.answer_0?.caption ?: "") != view!!.findViewById<EditText>(ViewIds.et_caption).text.toString() || imageChanged
        return isModified
    }

    private fun initUI() {
        // The model's own title is used when set; otherwise PromptTitleUtils derives one from the
        // model id.
        val title: String = if (model.title != null) {
            model.title ?: ""
        } else {
            PromptTitleUtils.getPromptTitle(model.id)
        }
        view!!.findViewById<TextView>(ViewIds.toolbar_title).text = title

        view!!.findViewById<ImageView>(ViewIds.toolbar_icon)
            .setClickAction(CloseClickListener())
        view!!.findViewById<ImageView>(ViewIds.toolbar_action_button)
            .setClickAction(ShareClickListener())
        // The toolbar starts enabled here; updateSendButton may disable it later in this method or
        // in onActivityCreated.
        enableToolbarButtonFillPath(true)

        // The add-photo button logs a sample event in conversation view or an add-photo event
        // otherwise, then opens the photo chooser.
        binding.btnAddPhoto.setOnClickListener{
            if (isConversationView) {
                headerData?.let {
                    ConversationSampleEvent(
                        it.subSectionTitle,
                        it.subSectionTitle,
                        it.invited + it.joined,
                        model.id,
                        model.reminded,
                        model.friendsFilled
                    ).send()
                }
            } else {
                AddPhotoEventAction(
                    eventData.category,
                    eventData.isFlagged,
                    eventData.entryPoint,
                    model.type.toEventTemplate(),
                    model.id,
                    model.reminded,
                    model.friendsFilled,
                    true
                ).send()
            }
            openDialog() }
        // Tapping an existing picture reopens the same chooser and always logs
        // AddPhotoEventAction, even in conversation view.
        binding.picture.setOnClickListener{
            AddPhotoEventAction(
                eventData.category,
                eventData.isFlagged,
                eventData.entryPoint,
                model.type.toEventTemplate(),
                model.id,
                model.reminded,
                model.friendsFilled,
                true
            ).send()
            openDialog() }
        binding.sendButton.setOnClickListener{onShareButtonClicked()}
        // Only afterTextChanged does work; the first change after creation sends one analytics
        // event and sets the guard.
        binding.etCaption.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if(!ctCaptionEventAdded) {
                    // This local shadows the field. REMOVE when a picture is visible, SELECT_PHOTO
                    // when the last result came from the gallery, else TAKE_PHOTO.
                    val photoSource = when {
                        binding.picture.visibility == View.VISIBLE -> PhotoSource.REMOVE
                        selectPhoto -> PhotoSource.SELECT_PHOTO
                        else -> PhotoSource.TAKE_PHOTO
                    }

                    if(isConversationView) {
                        headerData?.let {
                            ConversationPhotoEvent(
                                it.subSectionTitle,
                                it.subSectionTitle,
                                it.invited + it.joined,
                                model.id,
                                model.reminded,
                                model.friendsFilled,
                                photoSource
                            ).send()
                        }
                    } else {
                        CaptionChangeEvent(
                            eventData.category,
                            eventData.isFlagged,
                            eventData.entryPoint,
                            model.type.toEventTemplate(),
                            model.id,
                            model.reminded,
                            model.friendsFilled,
                            true,
                            photoSource
                        ).send()
                    }
                    ctCaptionEventAdded = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })



        // Back key: only the key-down is consumed, either asking for confirmation after an image
        // change or dismissing; every other key or action returns false and falls through.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (imageChanged) {
                        showAlertToCompletePath()
                    } else {
                        dialog?.dismiss()
                    }
                    return@setOnKeyListener true
                }
            }
            false
        }

        // Label depends on model.mediaOptional; it is replaced with "change photo" when an
        // existing answer has an image.
        view!!.findViewById<Button>(ViewIds.btn_add_photo).text = getImageButtonString()

        // Restores an edited answer: picture and caption become visible, the image loads with a
        // placeholder, the add button hides and the url is stored in the view model so a submit
        // keeps it.
        answers?.let {
            val url = it.media?.answer_0?.url
            val caption = it.media?.answer_0?.caption
            if (url != null) {
                view!!.findViewById<ImageView>(ViewIds.picture).visibility = View.VISIBLE
                view!!.findViewById<EditText>(ViewIds.et_caption).visibility = View.VISIBLE
                if (!(caption.isNullOrEmpty())) {
                    view!!.findViewById<EditText>(ViewIds.et_caption).setText(caption)
                }
                view!!.findViewById<Button>(ViewIds.btn_add_photo).text = getString(R.string.change_photo)
                ImageLoader.with(view!!.findViewById<ImageView>(ViewIds.picture).context)
                    .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
                    .load(url).into(view!!.findViewById<ImageView>(ViewIds.picture))
                updateSendButton(true)
                binding.btnAddPhoto.visibility = View.GONE
                viewModel.setImageUrl(model.id, url)
            }
        }

        // The photo chooser opens on its own when no hidden-user list was passed (null or empty).
        if (hideWithUserListFinal.orEmpty().isEmpty()) {
            openDialog()
        }
        if (isConversationView) {
            view!!.findViewById<ConstraintLayout>(ViewIds.cl_hide_from).gone()
            view!!.findViewById<TextView>(ViewIds.tv_sharing_with_label).gone()
        } else {
            view!!.findViewById<ConstraintLayout>(ViewIds.cl_hide_from).visible()
            view!!.findViewById<TextView>(ViewIds.tv_sharing_with_label).visible()
        }
        view!!.findViewById<TextView>(ViewIds.tv_multi_select)
            .setClickAction(MultiSelectClickListener())
        // The saved share list is fetched only outside conversation view, when no list came in the
        // arguments (null, not just empty) and the model names an answer to edit; the result
        // arrives through customShareListSelectObserver.
        if (!isConversationView) {
            if (hideWithUserListFinal == null &&
                !model.editLastAnswerId.isNullOrEmpty()
            ) {
                addObserver(
                    viewModel.getCustomShareList(
                        model.editLastAnswerId!!,
                        SessionUtils.getUserId()
                    ),
                    customShareListSelectObserver
                )
            }
        }
        // A non-empty passed-in list opens the share sheet instead, so exactly one of the chooser
        // and the share sheet opens automatically.
        if (!hideWithUserListFinal.orEmpty().isEmpty()) {
            openMutliSelectBottomDialog()
        }
        updateMultiSelectText(hideWithUserListFinal)
    }


    /**
     * Sets clickability and tint of both the send button and the toolbar action button together:
     * the primary CTA color when enabled, dark grey when disabled.
     */
    private fun enableToolbarButtonFillPath(
        enable: Boolean,
        title: String? = "",
        disableHideLeaveAction: Boolean = false
    ) {

            if (enable) {
                view!!.findViewById<ImageView>(ViewIds.send_button).isClickable = true
                view!!.findViewById<ImageView>(ViewIds.send_button)?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorPrimaryCta))

                view!!.findViewById<ImageView>(ViewIds.toolbar_action_button).isClickable = true
                view!!.findViewById<ImageView>(ViewIds.toolbar_action_button)?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorPrimaryCta))

            } else {
                view!!.findViewById<ImageView>(ViewIds.send_button).isClickable = false
                view!!.findViewById<ImageView>(ViewIds.send_button)?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.dark_grey))

                view!!.findViewById<ImageView>(ViewIds.toolbar_action_button).isClickable = false
                view!!.findViewById<ImageView>(ViewIds.toolbar_action_button)?.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.dark_grey))

            }

    }

    /**
     * Any result other than RESULT_OK is ignored, which leaves all state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Result from SelectUserFragment, whose target code is 102. Marking the list as changed
        // makes getUserIdListPromptHidden read the preference list for the label, the count event
        // and later submits.
        if (requestCode == 102) {
            isCustomSharedAllUserListChanged = true
            updateMultiSelectText()
            ShareCountEvent(
                eventData.category,
                eventData.isFlagged,
                eventData.entryPoint,
                model.id,
                getUserIdListPromptHidden().size
            ).send()
            updateSendButton(true)
            return
        }
        if (requestCode == 1) {
            // Gallery result: any exception, including a missing "file" extra, shows a short toast
            // and leaves selectPhoto and the image as they were.
            try {
                val file = data?.getSerializableExtra("file") as File
                showImage(file, data?.getStringExtra("caption"))
                if (binding.picture.visibility == View.VISIBLE) {
                    if (isConversationView) {
                        headerData?.let {
                            ConversationPhotoSelectEvent(
                                it.subSectionTitle,
                                it.subSectionTitle,
                                it.invited + it.joined,
                                model.id,
                                model.reminded,
                                model.friendsFilled,
                                PhotoSource.SELECT_PHOTO
                            ).send()
                        }
                    } else {
                        PhotoSelectedEvent(
                            eventData.category,
                            eventData.isFlagged,
                            eventData.entryPoint,
                            model.type.toEventTemplate(),
                            model.id,
                            model.reminded,
                            model.friendsFilled,
                            true,
                            PhotoSource.SELECT_PHOTO
                        ).send()
                    }
                } else {
                    if (isConversationView) {
                        headerData?.let {
                            ConversationCaptionEvent(
                                it.subSectionTitle,
                                it.subSectionTitle,
                                it.invited + it.joined,
                                model.id,
                                model.reminded,
                                model.friendsFilled
                            ).send()
                        }
                    } else {
                        PhotoSelectedEvent(
                            eventData.category,
                            eventData.isFlagged,
                            eventData.entryPoint,
                            model.type.toEventTemplate(),
                            model.id,
                            model.reminded,
                            model.friendsFilled,
                            true,
                            PhotoSource.SELECT_PHOTO
                        ).send()
                    }
                }
                selectPhoto = true
            } catch (e: Exception) {
                Toast.makeText(context, "Image is not supported", Toast.LENGTH_SHORT).show()
            }

        } else if (requestCode == 2) {
            // Camera result: hadPicture is read before showImage, because showImage makes the
            // picture visible. Replacing a picture logs PhotoSelectedEvent, while a first picture
            // logs PhotoTakenEvent.
            val file = data?.getSerializableExtra("file") as File
            val hadPicture = binding.picture.visibility == View.VISIBLE
            showImage(file, data?.getStringExtra("caption"))
            if (hadPicture) {
                PhotoSelectedEvent(
                    eventData.category,
                    eventData.isFlagged,
                    eventData.entryPoint,
                    model.type.toEventTemplate(),
                    model.id,
                    model.reminded,
                    model.friendsFilled,
                    true,
                    PhotoSource.TAKE_PHOTO
                ).send()
            } else {
                PhotoTakenEvent(
                    eventData.category,
                    eventData.isFlagged,
                    eventData.entryPoint,
                    model.type.toEventTemplate(),
                    model.id,
                    model.reminded,
                    model.friendsFilled,
                    true,
                    PhotoSource.TAKE_PHOTO
                ).send()
            }
            selectPhoto = false
        } else if (requestCode == 3) {
            // Search result: a remote url is loaded with Glide using the application context; the
            // url must be non-null because of the !! on setImageUrl.
            imageChanged = true
            val url = data?.getStringExtra("url")
            val caption = data?.getStringExtra("caption")
            binding.picture.visibility = View.VISIBLE
            Glide.with(MireTraApplication.getAppContext())
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
                .load(url)
                .into(binding.picture)
            binding.etCaption.visibility = View.VISIBLE
            if (!caption.isNullOrEmpty()) {
                binding.etCaption.setText(caption)
            }
            updateSendButton(true)
            binding.btnAddPhoto.visibility = View.GONE
            viewModel.setImageUrl(model.id, url!!)

            // Focus and keyboard are posted 100 ms later on the main thread, after the caption
            // field has been made visible.
            Handler(activity!!.mainLooper).postDelayed({
                binding.etCaption.requestFocus()
                showKeyboard(binding.etCaption, binding.etCaption.context)
            }, 100)
        }

    }

    /**
     * Each launcher opens ImageSearchActivity with a mode in "args"; its request code decides
     * which onActivityResult branch handles the result.
     */
    private fun takePhotoFromCamera() {


        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "camera")
        startActivityForResult(intent, 2)
    }

    private fun searchPhotoFromAPI() {

        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("tag", "search_photo")
        intent.putExtra("args", "")
        startActivityForResult(intent, 3)
    }

    private fun selectPhotoFromMobile() {

        val intent = Intent(activity, ImageSearchActivity::class.java)
        intent.putExtra("args", "gallery")
        startActivityForResult(intent, 1)
    }

    /**
     * Three options while the picture is GONE; a fourth, remove, is added otherwise, so an
     * INVISIBLE picture also counts as shown.
     */
    private fun openDialog() {

        val list = if (view!!.findViewById<ImageView>(ViewIds.picture).visibility == View.GONE) {
            arrayOf(
                getString(R.string.take_photo),
                getString(R.string.select_photo),
                getString(R.string.search_photo)
            )
        } else {
            arrayOf(
                getString(R.string.take_photo),
                getString(R.string.select_photo),
                getString(R.string.search_photo),
                getString(R.string.remove_photo)
            )
        }
        val dialog = ListDialog.create(ListDialogModel("", list))

        // On dismissal it logs REMOVE as the source whatever the value of isAnyItemSelected.
        dialog.setDismissListener(object : ListDialog.DismissListener {
            override fun onDismissed(isAnyItemSelected: Boolean) {
                if (isConversationView) {
                    headerData?.let {
                        ConversationPhotoRemoveEvent(
                            it.subSectionTitle,
                            it.subSectionTitle,
                            it.invited + it.joined,
                            model.id,
                            model.reminded,
                            model.friendsFilled,
                            PhotoSource.REMOVE
                        ).send()
                    }
                } else {
                    PhotoMethodSelectedEventAction(
                        eventData.category,
                        eventData.isFlagged,
                        eventData.entryPoint,
                        model.type.toEventTemplate(),
                        model.id,
                        model.reminded,
                        model.friendsFilled,
                        true,
                        PhotoSource.REMOVE
                    ).send()
                }
            }
        })
        dialog.setSelectionListener(object : ListDialog.SelectionListener {
            override fun onSelectionListener(position: Int, text: String) {
                // Position 1 opens the camera, 2 the gallery, 3 search and 4 removes the photo;
                // any other position changes nothing before the event is sent.
                when (position) {
                    1 -> {
                        takePhotoFromCamera()
                        photoSource = PhotoSource.TAKE_PHOTO
                    }
                    2 -> {
                        selectPhotoFromMobile()
                        photoSource = PhotoSource.SELECT_PHOTO
                    }
                    3 -> {
                        searchPhotoFromAPI()
                        photoSource = PhotoSource.SEARCH_PHOTO
                    }
                    4 -> {
                        setPhotoSource(PhotoSource.REMOVE)
                        removeImage()
                    }
                }
                // The event carries the current photoSource, so a position outside 1 to 4 reports
                // the previous method.
                if (isConversationView) {
                    headerData?.let {
                        ConversationPhotoRemoveEvent(
                            it.subSectionTitle,
                            it.subSectionTitle,
                            it.invited + it.joined,
                            model.id,
                            model.reminded,
                            model.friendsFilled,
                            photoSource
                        ).send()
                    }
                } else {
                    PhotoMethodSelectedEventAction(
                        eventData.category,
                        eventData.isFlagged,
                        eventData.entryPoint,
                        model.type.toEventTemplate(),
                        model.id,
                        model.reminded,
                        model.friendsFilled,
                        true,
                        photoSource
                    ).send()
                }
            }
        })
        dialog.show(childFragmentManager, "dialog")
    }

    /**
     * Undoes showImage: hides and clears the picture and caption, brings back the add button with
     * its label, disables sending and drops the stored url.
     */
    fun removeImage() {
        view!!.findViewById<ImageView>(ViewIds.picture).setImageDrawable(null)
        view!!.findViewById<ImageView>(ViewIds.picture).visibility = View.GONE
        view!!.findViewById<EditText>(ViewIds.et_caption).setText("")
        view!!.findViewById<EditText>(ViewIds.et_caption).visibility = View.GONE
        view!!.findViewById<Button>(ViewIds.btn_add_photo).visible()
        view!!.findViewById<Button>(ViewIds.btn_add_photo).text = getImageButtonString()
        updateSendButton(false)
        viewModel.removeImageUrl(model.id)
    }

    private fun showImage(file: File, caption: String?) {
        imageChanged = true
        binding.picture.visibility = View.VISIBLE
        binding.picture.setImageBitmap(BitmapFactory.decodeFile(file.absolutePath))
        binding.etCaption.visibility = View.VISIBLE
        if (!caption.isNullOrEmpty()) {
            binding.etCaption.setText(caption)
        }
        updateSendButton(true)
        binding.btnAddPhoto.visibility = View.GONE
        viewModel.setImageUrl(
            model.id,
            Uri.fromFile(file).toString()
        )

        Handler(activity!!.mainLooper).postDelayed({
            binding.etCaption.requestFocus()
            showKeyboard(binding.etCaption, binding.etCaption.context)
        }, 100)
    }


    /**
     * Finds both labels in the text of tv_view_samples and makes them clickable links. Learn-more
     * is linked only when the sample label is found first, and the text view is updated only in
     * that case.
     */
    private fun createClickableSpannable() {

        val sampleLabel = getString(R.string.label_view_sample)
        val learnMoreLabel = getString(R.string.label_learn_more)

        val tv: TextView = view!!.findViewById(ViewIds.tv_view_samples)
        val ss = SpannableString(tv.text)

        // Link type 1 opens samples and type 2 opens the learn-more page; both ignore clicks
        // within 1000 ms of the last accepted one.
        val landingPageClickableSpan = LinkSpan(
            1,
            1000
        )
        val webLinkClickableSpan = LinkSpan(
            2,
            1000
        )

        // indexOf finds only the first occurrence of each label.
        var startIndex = ss.indexOf(sampleLabel)

        if (startIndex != -1) {
            ss.setSpan(
                landingPageClickableSpan,
                startIndex,
                startIndex + sampleLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            startIndex = ss.indexOf(learnMoreLabel)
            if (startIndex != -1) ss.setSpan(
                webLinkClickableSpan,
                startIndex,
                startIndex + learnMoreLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            this.view!!.findViewById<TextView>(ViewIds.tv_view_samples).movementMethod =
                LinkMovementMethod.getInstance()
            view!!.findViewById<TextView>(ViewIds.tv_view_samples).text = ss
        }
    }

    /**
     * Click guard kept per span. Example: with an interval of 1000, clicks at 5000 and 5600 ms
     * accept the first and ignore the second, and a click at 6100 is accepted again.
     */
    private inner class LinkSpan(private var linkType: Int, private var minClickInterval: Int) :
        ClickableSpan() {
        private var lastClickTime: Long = 0
        override fun onClick(widget: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < minClickInterval) {
                return  // Too frequent click!
            }
            lastClickTime = SystemClock.elapsedRealtime()
            when (linkType) {
                2 -> {
                    val webViewFragment: WebViewFragment =
                        WebViewFragment.newInstance(
                            ContactScreenConfigHolder.learnMoreUrl()
                        )
                    // Learn-more opens a web view of the configured url as a dialog over the
                    // activity.
                    LWMasterFragment.showFragmentAsDialog(activity!!, webViewFragment)
                }
                1 -> {

                    if (isConversationView) {
                        headerData?.let {
                            ConversationSelectEvent(
                                it.subSectionTitle,
                                it.subSectionTitle,
                                it.invited + it.joined,
                                model.id,
                                model.reminded,
                                model.friendsFilled
                            ).send()
                        }
                    } else {
                        SampleViewEvent(
                            eventData.category,
                            eventData.isFlagged,
                            eventData.entryPoint,
                            model.type.toEventTemplate(),
                            model.id,
                            model.reminded,
                            model.friendsFilled
                        ).send()
                    }
                    // The sample fragment receives the model id, the whole model and fID.
                    val bundle = Bundle()
                    bundle.putString("spark_id", model.id)
                    bundle.putParcelable("blanks_general", model)
                    bundle.putString("fID", fID)
                    val path = SamplePathFragment()
                    path.arguments = bundle
                    LWMasterFragment.showFragmentAsDialog(activity!!, path)
                }
            }
        }

        /**
         * Sets only the tomato color, without calling super, so the default link underline is not
         * applied.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(context!!, R.color.color_tomato)
        }
    }

    /**
     * The toolbar callback from FillPathCallbacks takes the same path as the share button.
     */
    override fun onToolbarButtonClicked() {
        onShareButtonClicked()
    }

    /**
     * Clears the stored hidden list in preferences, empties the local list and marks the list as
     * changed, so the prompt event computed afterwards is always ALL.
     */
    override fun onAllFriendSelected() {
        AppPrefs.promptShareFriendsHidden = listOf()
        isCustomSharedAllUserListChanged = true
        hideWithUserListFinal = arrayListOf()
        updateMultiSelectText()

        val newShareSelectionType = if (getUserIdListPromptHidden().isEmpty()) {
            SharePromptEvent.SharePromptType.ALL
        } else {
            SharePromptEvent.SharePromptType.HIDDEN
        }
        SharePromptEvent(
            eventData.category,
            eventData.isFlagged,
            eventData.entryPoint,
            model.id,
            model.isEdited ?: false,
            newShareSelectionType
        ).send()
        updateSendButton(true)
    }

    /**
     * Opens the friend selector with the current hidden list, and its result comes back to
     * onActivityResult with code 102. The event type here reflects the list before the user picks
     * anyone.
     */
    override fun onHideFromFriendSelected(loadSavedGroup: Boolean) {
        val bundle = SelectUserFragment.newInstance(false, getUserIdListPromptHidden())
        val fragment = SelectUserFragment()
        fragment.arguments = bundle
        LWMasterFragment.showFragmentAsDialog(activity!!, fragment)
        fragment.setTargetFragment(this, 102)
        val newShareSelectionType = if (getUserIdListPromptHidden().isEmpty()) {
            SharePromptEvent.SharePromptType.ALL
        } else {
            SharePromptEvent.SharePromptType.HIDDEN
        }
        SharePromptEvent(
            eventData.category,
            eventData.isFlagged,
            eventData.entryPoint,
            model.id,
            model.isEdited ?: false,
            newShareSelectionType
        ).send()
    }


    override fun onPublicSelected() {
    }

    override fun onGroupsSelected(selectedGroup: List<String>) {
        TODO("Not yet implemented")
    }

    private inner class MultiSelectClickListener : Function1<View, Unit> {
        override fun invoke(view: View) {
            openMutliSelectBottomDialog()
        }
    }

    /**
     * Logs the current sharing state and then shows the bottom sheet. The hidden list is passed as
     * JSON only when hideWithUserListFinal is non-null, and this fragment receives the choices.
     */
    private fun openMutliSelectBottomDialog() {
        val newShareSelectionType = if (getUserIdListPromptHidden().isEmpty()) {
            ShareSelectionEvent.ShareSelectionType.ALL
        } else {
            ShareSelectionEvent.ShareSelectionType.HIDDEN
        }
        ShareSelectionEvent(
            eventData.category,
            eventData.isFlagged,
            eventData.entryPoint,
            model.id,
            model.isEdited ?: false,
            newShareSelectionType
        ).send()
        val shareOptionSelectionBottomDialog = ShareOptionSelectionBottomDialog()
        if (hideWithUserListFinal != null) {
            val args = Bundle().apply {
                putString(
                    "arg_hide_from_list",
                    toJson(getUserIdListPromptHidden())
                )
            }
            shareOptionSelectionBottomDialog.arguments = args
        }
        shareOptionSelectionBottomDialog.setPathListener(this)
        shareOptionSelectionBottomDialog.show(
            childFragmentManager,
            ShareOptionSelectionBottomDialog.javaClass.name
        )
    }

    /**
     * Shows or hides the inline send button and enables or disables the toolbar action to match.
     */
    private fun updateSendButton(enable: Boolean) {
        if (enable) {
            binding.sendButton.visibility = View.VISIBLE
            enableToolbarButtonFillPath(true, getString(R.string.share))
        } else {
            binding.sendButton.visibility = View.GONE
            enableToolbarButtonFillPath(false, getString(R.string.share))
        }
    }

    /**
     * Returns the snapshot taken in onCreate, or one replaced through setLwFriends.
     */
    fun getLwFriends(): List<LWFriends>? {
        return lwFriends
    }

    fun setLwFriends(lwFriends: List<LWFriends>?) {
        this.lwFriends = lwFriends
    }

    /**
     * Update text for multi select friends
     */
    private fun updateMultiSelectText(userIdList: List<String>? = null) {
        // An empty list shows "My friends". When no friend is left outside the list, or the
        // repository gives null, it shows "Just me"; otherwise it shows the plural with the hidden
        // count. Example: friends a, b, c with [a] hidden leaves b and c, so the plural gets 1,
        // while [a, b, c] shows "Just me".
        val userIdListFinal = userIdList ?: getUserIdListPromptHidden()
        when {
            userIdListFinal.isEmpty() -> {
                view!!.findViewById<TextView>(ViewIds.tv_multi_select).text = "My friends"
            }
            else -> {
                val lwFriendsData = lwFriendRepo.getLWFriends()
                val selected: MutableList<LWFriends>? =
                    lwFriendsData?.filter { !userIdListFinal.contains(it.userId) }?.toMutableList()
                if (selected.isNullOrEmpty()) {
                    view!!.findViewById<TextView>(ViewIds.tv_multi_select).text = "Just me"
                } else {
                    view!!.findViewById<TextView>(ViewIds.tv_multi_select).text =
                        context!!.resources.getQuantityString(
                            R.plurals.shared_with_friend,
                            userIdListFinal.size,
                            userIdListFinal.size
                        )
                }
            }
        }
    }

    /**
     * The label says the photo is optional when model.mediaOptional is set.
     */
    private fun getImageButtonString(): String {
        return if (model.mediaOptional) {
            getString(R.string.add_photo_optional)
        } else {
            getString(R.string.add_photo)
        }
    }

    /**
     * Confirmation shown before leaving after an image change, with a conversation cancel event
     * sent first. The cancel listener closes both the alert and this dialog with dismissed false;
     * the handler listener closes only the alert, keeps the user here and logs true.
     */
    private fun showAlertToCompletePath() {
        if (isConversationView) {
            headerData?.let {
                ConversationCancelEvent(
                    it.subSectionTitle,
                    it.subSectionTitle,
                    it.invited + it.joined,
                    model.id,
                    model.reminded,
                    model.friendsFilled
                ).send()
            }
        }
        // This local dialog model shadows the field, which is why the listeners below use
        // this.model.
        val model: CommonDialogModel
        // The journal template gets its own message and confirm text; every other template uses
        // the conversation wording.
        if (this.model.templateType == TemplateType.JOURNAL) {
            model = CommonDialogModel(
                R.drawable.ic_dont_stop,
                getString(R.string.label_dont_stop_now),
                getString(R.string.msg_one_step_away),
                getString(R.string.label_lets_do_this),
                getString(R.string.label_no_thanks)
            )
        } else {
            model = CommonDialogModel(
                R.drawable.ic_dont_stop,
                getString(R.string.label_dont_stop_now),
                getString(R.string.msg_one_step_away_conversation),
                getString(R.string.label_lets_do_this_conversation),
                getString(R.string.label_no_thanks)
            )
        }
        val commonDialog = CommonDialog.create(model)
        commonDialog.show(childFragmentManager, "dialog")
        commonDialog.setCancelListener (View.OnClickListener {
            commonDialog.dismiss()
            dismiss()
            val seconds = (System.currentTimeMillis() - onScreenTime) / 1000

            PathDismissEvent(
                eventData.category,
                eventData.isFlagged,
                eventData.entryPoint,
                this.model.type.toEventTemplate(),
                this.model.id,
                this.model.reminded,
                this.model.friendsFilled,
                false,
                seconds
            ).send()
        })
        commonDialog.setHandlerListener (View.OnClickListener {
            commonDialog.dismiss()
            val seconds = (System.currentTimeMillis() - onScreenTime) / 1000
            PathDismissEvent(
                eventData.category,
                eventData.isFlagged,
                eventData.entryPoint,
                this.model.type.toEventTemplate(),
                this.model.id,
                this.model.reminded,
                this.model.friendsFilled,
                true,
                seconds
            ).send()
        })
    }

    /**
     * Stateless singleton that only closes the dialog whose button was pressed.
     */
    private object DismissClickListener : android.content.DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            dialogInterface.dismiss()
        }
    }

    /**
     * Does nothing when the fragment is detached or its activity is finishing, so no dialog is
     * built for a dead window.
     */
    private fun showAlert(msg: String) {
        if (activity == null || activity!!.isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(
            activity!!
        )
        builder.setMessage(msg)
        builder.setPositiveButton("OK", DismissClickListener)
        builder.create().show()
    }

    fun getPhotoSource(): PhotoSource {
        return photoSource
    }

    /**
     * Used by the remove option before removeImage, so the following event reports REMOVE.
     */
    fun setPhotoSource(photoSource: PhotoSource){
        this.photoSource = photoSource
    }

}
