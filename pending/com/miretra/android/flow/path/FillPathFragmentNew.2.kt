/*
 * Drives a fill-in-the-blanks journal prompt inside a fragment. handleArguments must run before
 * initFillPathView: it parses the prompt model, previous answers and sharing options from the
 * fragment arguments, and initFillPathView reads model.id. initFillPathView then fills the
 * LwEditTextJournal editor from given or saved answers and shows any existing photo. The toolbar
 * button creates the journal, opens the photo options dialog or moves focus to the next blank,
 * depending on pathCompleted and mediaCheck. Choices in the photo dialog set photoSource, which
 * each analytics event then carries, and events go to conversation or journal tracking depending
 * on isConversationView and eventData.
 */
package com.miretra.android.flow.path

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.home.Answers
import com.miretra.android.dialog.ListDialog
import com.miretra.android.dialog.model.ListDialogModel
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.analytics.model.CategoryMapper
import com.miretra.android.analytics.model.EntryPoint
import com.miretra.android.analytics.model.EntryPoint2
import com.miretra.android.analytics.model.EventDay
import com.miretra.android.analytics.model.PhotoSource
import com.miretra.android.analytics.model.events.journal.PhotoMethodSelectedEventAction
import com.miretra.android.analytics.model.events.conversation.ConversationPhotoRemoveEvent
import com.miretra.android.analytics.model.events.conversation.ConversationSelectEvent
import com.miretra.android.analytics.model.events.conversation.group.GroupEventData
import com.miretra.android.databinding.FillPathBinding
import com.miretra.android.utils.ImageLoader
import com.miretra.android.utils.ViewUtils3
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import com.miretra.android.view.widgets.lwedittext.LwEditTextJournal
import java.util.HashMap

/**
 * Registers itself in initFillPathView as the editor's path-complete, keyboard-next and
 * keyboard-visibility listener, so the editor calls back into this instance.
 */
open class FillPathFragmentNew : BaseFillPathFragment<JournalViewModel, FillPathBinding>(),
        PathCompleteListener, NextClickListener, CharacterTypeListener,
        FillPathCompleteListener, View.OnClickListener, PathInteractor, FillPathCallbacks {

    /**
     * Argument keys read by handleArguments and initAnalyticsData; ARG_ITEM and ARG_FTAG must be
     * present or reading them throws.
     */
    companion object {
        const val ARG_ITEM = "item"
        const val ARG_GROUP_EVENT_DATA = "group_event_data"
        const val ARG_ANSWERS = "arg_answers"
        const val ARG_FTAG = "fTag"
        const val ARG_GROUP_ID = "group_id"
        const val ARG_EVENT_DATA = "eventDay"
        const val ARG_HEADER = "headerData"
        const val ARG_HIDE_PROMPT_FROM = "hide_prompt_from"
        const val ARG_SHARED_WITH_GROUPS = "shared_with_groups"

        const val ARG_IS_GROUP_PROMPT = "isGroupPrompt"
        const val ARG_HIDE_SELECTIVE_SHARE_BUTTON = "hideSelectiveShareButton"
        const val ARG_HIDE_FROM = "hideFrom"
        const val ARG_CUSTOM_GROUPS = "customGroups"
        const val ARG_IS_PUBLIC_POST = "isPublicPost"

        const val ARG_CP_FROM = "cpfrom"
    }

    /**
     * Set only in handleArguments; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var model: BlankGeneralModel

    /**
     * Assigned EntryPoint2.PATH in initAnalyticsData; it has no other value in this class.
     */
    lateinit var type: EntryPoint2
    private var from: EntryPoint? = null

    private var groupData: GroupEventData? = null

    /**
     * Read together with mediaCheck() in onNextOrShareButtonClick to choose between creating the
     * journal, asking for a photo and moving to the next blank.
     */
    private var pathCompleted = false
    /**
     * Becomes true in initFillPathView whenever answers were passed in, meaning an existing entry
     * is being edited.
     */
    private var isEditJournal: Boolean = false

    private var groupID: String? = null
    private var answers: Answers? = null
    /**
     * Set true when the passed answers already hold a photo URL.
     */
    private var selectPhoto = false
    private var lwFriends: List<LWFriends>? = null
    private lateinit var fTag: String
    private var isAnswerHadMedia: Boolean = false
    protected var eventData: EventDay? = null
    private var hintManager: FillPathHintManager? = null
    /**
     * Defaults to TAKE_PHOTO and is overwritten by each dialog choice before the matching event is
     * tracked.
     */
    var photoSource: PhotoSource = PhotoSource.TAKE_PHOTO
    private var headerData: HeaderData? = null
    private var isConversationView: Boolean = false
    private var hideWithUserListFinal: List<String>? = null
    private var isGroupPrompt: Boolean = false
    private var hideSelectiveShareButton: Boolean = false
    private var showPublicShareOption = false
    private var sharedGroupList: List<String>? = null
    private var hideFrom: Boolean = false
    private var customGroups: Boolean = false
    private var isPublicPost: Boolean = false


    /**
     * RuntimeException if ARG_ITEM is missing; NullPointerException from the !! on fTag if
     * ARG_FTAG or the arguments bundle is missing.
     */
    private fun handleArguments() {
        arguments?.getString(ARG_GROUP_EVENT_DATA)?.let {
            groupData = GroupEventData.fromJson(it)
        }

        model = arguments?.getString(ARG_ITEM)?.let {
            // TypeToken supplies the full generic type Gson needs to deserialize the JSON string
            // into BlankGeneralModel.
            val type = object : TypeToken<BlankGeneralModel>() {}.type
            Gson().fromJson<BlankGeneralModel>(it, type)
        } ?: throw RuntimeException("CreateWithAnsweredBy model is required")
        // Null when the key is absent; a value of another type under this key makes the cast throw
        // ClassCastException.
        answers = arguments?.get(ARG_ANSWERS) as Answers?
        fTag = arguments?.getString(ARG_FTAG)!!
        groupID = arguments?.getString(ARG_GROUP_ID)
        eventData = arguments?.getParcelable(ARG_EVENT_DATA)
        headerData = arguments?.getParcelable(ARG_HEADER)

        // Expects a JSON string array, for example ["a","b"] becomes a two-element list; an absent
        // key leaves the list null.
        val strFriendsList = arguments?.getString(ARG_HIDE_PROMPT_FROM)
        if (strFriendsList != null) {
            val token = object : TypeToken<List<String>>() {}
            hideWithUserListFinal = Gson().fromJson(strFriendsList, token.type)
        } else {
            hideWithUserListFinal = null
        }

        // Comes from the parsed model, not from a separate argument.
        showPublicShareOption = model.isPublicShareable

        val strGroupList = arguments?.getString(ARG_SHARED_WITH_GROUPS)
        if (strGroupList != null) {
            val token = object : TypeToken<List<String>>() {}
            sharedGroupList = Gson().fromJson(strGroupList, token.type)
        } else {
            sharedGroupList = null
        }
        // Bundle.getBoolean returns false for a missing key, and the elvis covers a null arguments
        // bundle.
        isGroupPrompt = arguments?.getBoolean(ARG_IS_GROUP_PROMPT) ?: false
        hideSelectiveShareButton = arguments?.getBoolean(ARG_HIDE_SELECTIVE_SHARE_BUTTON) ?: false
        hideFrom = arguments?.getBoolean(ARG_HIDE_FROM) ?: false
        customGroups = arguments?.getBoolean(ARG_CUSTOM_GROUPS) ?: false
        isPublicPost = arguments?.getBoolean(ARG_IS_PUBLIC_POST) ?: false

        // Runs after model is parsed so the view model gets the real prompt and group id.
        viewModel.setup(model, groupID)
        viewModel.setFragmentTag(fTag)
    }

    private fun initAnalyticsData() {
        val type = EntryPoint2.PATH
        this.type = type
        // Falls back to EntryPoint.HOME when the argument is absent or the bundle is null.
        val from = (arguments?.getSerializable(ARG_CP_FROM) as EntryPoint?) ?: EntryPoint.HOME
        this.from = from
    }

    private fun initFillPathView() {
        // Answers passed in take priority; the view model's saved answers are used only when
        // answers or its text is null. A new HashMap is built from the given text.
        val map = answers?.text?.let {
            HashMap<String, String>(it)
        } ?: viewModel.getSavedAnswers(model.id, groupID)

        // No tagged users yields an empty map rather than null.
        val mapTagged = answers?.taggedUser?.let {
            HashMap<String, String>(it)
        } ?: HashMap()

        // view!! requires this to run after the fragment's view exists, otherwise it throws
        // NullPointerException.
        view!!.findViewById<LwEditTextJournal>(R.id.new_fill_path).initFillPath(
            model.content,
            map,
            mapTagged,
            lwFriends,
            model.id
        )
        view!!.findViewById<LwEditTextJournal>(R.id.new_fill_path)
                .setOnPathCompleteListener(this)
        view!!.findViewById<LwEditTextJournal>(R.id.new_fill_path)
            .setKBNextClickListener(this)
        view!!.findViewById<LwEditTextJournal>(R.id.new_fill_path)
                .setKBVisibilityChangeListener(this)

        if (answers != null) {
            isEditJournal = true
        }

        // Only the answer_0 media entry is considered for the existing photo.
        val photoURL = answers?.media?.answer_0?.url
        val photoCaption = answers?.media?.answer_0?.caption
        // With a URL the picture and caption are shown, the button reads change_photo, and the URL
        // is stored in the view model under this prompt's id.
        if (photoURL != null) {
            isAnswerHadMedia = true
            selectPhoto = true
            view!!.findViewById<ImageView>(R.id.picture).visibility = View.VISIBLE
            view!!.findViewById<EditText>(R.id.et_caption).visibility = View.VISIBLE
            // An empty or null caption leaves the caption field untouched.
            if (!photoCaption.isNullOrEmpty()) {
                view!!.findViewById<EditText>(R.id.et_caption).setText(photoCaption)
            }
            view!!.findViewById<Button>(R.id.btn_add_photo).text = getString(R.string.change_photo)
            ImageLoader.with(view!!.findViewById<ImageView>(R.id.picture).context)
                .a(
                    g.c.a.r.e_2().a0(R.drawable.placeholder)
                )
                .o(photoURL).m(view!!.findViewById<ImageView>(R.id.picture))
            viewModel.setPhotoUrl(model.id, photoURL)
        }
        // Runs after the editor and photo state are set up, using the same answer map passed to
        // the editor.
        checkNextOrShare(map)
        updateSendButton()
    }

    /**
     * Completed and mediaCheck true creates the journal; completed and mediaCheck false opens the
     * photo dialog; incomplete focuses the next blank. mediaCheck can be evaluated twice when the
     * first call returns false.
     */
    private fun onNextOrShareButtonClick() {
        super.onToolbarButtonClicked()

        if (pathCompleted && mediaCheck()) {
            createJournal()
        } else if (pathCompleted && !mediaCheck()) {
            openDialog()
        } else {
            view!!.findViewById<LwEditTextJournal>(R.id.new_fill_path).focusNextBlank()
        }
    }

    /**
     * Home is opened first, then the skip flag is stored in AppPrefs.
     */
    private fun onSkipFillPathWithOnBoardingFLow() {
        openHomeView()
        AppPrefs.put("skip_question_clicked", true)
    }

    /**
     * Tracks an analytics event first, then builds the option list according to whether a photo is
     * currently visible.
     */
    private fun openDialog() {
        if (isConversationView) {
            headerData?.let {
                ConversationSelectEvent(it.subSectionTitle,
                    it.subSectionTitle,
                    it.joined + it.invited,
                    model.id,
                    model.reminded,
                    model.friendsFilled).track()
            }
        } else if (eventData != null) {
            onJournalAddPhotoEvent()
        }
        // The remove option is offered whenever the picture is not GONE, so an INVISIBLE picture
        // still gets it.
        val options = if (view!!.findViewById<ImageView>(R.id.picture).visibility == View.GONE) {
            arrayOf(
                    getString(R.string.take_photo),
                    getString(R.string.select_photo),
                    getString(R.string.search_photo))
        } else {
            arrayOf(
                    getString(R.string.take_photo),
                    getString(R.string.select_photo),
                    getString(R.string.search_photo),
                    getString(R.string.remove_photo))
        }
        // The dialog is built with an empty title string.
        val dialogModel = ListDialogModel(
            "",
            options
        )

        val optionDialog = ListDialog.newInstance(dialogModel)
        optionDialog.setDismissListener(object : ListDialog.DismissListener {
            // Only a dismissal with removeSelected changes photoSource to REMOVE and tracks it;
            // other dismissals do nothing.
            override fun onDismissed(removeSelected: Boolean) {
                if (removeSelected) {
                    photoSource = PhotoSource.REMOVE
                    if (isConversationView) {
                        headerData?.let {
                            ConversationPhotoRemoveEvent(it.subSectionTitle,
                                it.subSectionTitle,
                                it.joined + it.invited,
                                model.id,
                                model.reminded,
                                model.friendsFilled,
                                photoSource).track()
                        }
                    } else if (eventData != null) {
                        onJournalPhotoMethodSelected()
                    }
                }
            }
        })
        optionDialog.setSelectionListener(object : ListDialog.SelectionListener {
            override fun onSelectionListener(index: Int, item: String) {
                // Index 1 starts the camera, 2 the device picker, 3 the search and 4 removal. For
                // example index 2 calls selectPhotoFromMobile and sets SELECT_PHOTO. Any other
                // index leaves photoSource as it was but still tracks below.
                when (index) {
                    1 -> {
                        takePhotoFromCamera()
                        // The picker call runs before photoSource is updated; the tracking below
                        // reads the new value.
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
                        photoSource = PhotoSource.REMOVE
                        removeImage()
                    }
                }
                // Tracking follows every selection; conversation view takes precedence and
                // eventData is used only when not in conversation view.
                if (isConversationView) {
                    headerData?.let {
                        ConversationPhotoRemoveEvent(it.subSectionTitle,
                                it.subSectionTitle,
                                it.joined + it.invited,
                                model.id,
                                model.reminded,
                                model.friendsFilled,
                                photoSource).track()
                    }
                } else if (eventData != null) {
                    eventData?.let {
                        PhotoMethodSelectedEventAction(
                            it.getEventType()!!,
                            it.getEventFlag()!!,
                            it.getEntryPoint()!!,
                            ViewUtils3.toPromptType(model.type),
                            model.id,
                            model.reminded,
                            model.friendsFilled,
                            allFieldAreFilled = isAllFieldAreFilled(),
                            photoSource = photoSource,
                            categoryInfo = CategoryMapper.fromCategory(model.category)
                        ).track()
                    }
                }
            }
        })
        optionDialog.show(childFragmentManager, "dialog")
        // Pending hints are cancelled once the dialog is showing so they don't appear over it.
        hintManager?.cancelPendingHints()
    }

    private fun openHomeView() {
        val intent = Intent(activity, HomeNewActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the existing task so the home activity starts as the new
        // root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra("UpdateCleaverTapId", true)
        startActivity(intent)
        // The hosting activity is finished as well; a null activity skips this step.
        activity?.finish()
    }
}
