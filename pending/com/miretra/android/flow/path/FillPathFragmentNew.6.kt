/*
 * Shows a journal-path entry as a full dialog. onCreateView parses a JSON BlankGeneralModel from
 * the "item" argument, binds it and loads the friend list, so every later handler depends on it
 * having run, since model is lateinit. After that, picture results arriving through
 * onActivityResult, sharing choices and toolbar clicks update fields and push the same choices
 * into JournalViewModel under model.id. Analytics events are built only when eventData is
 * non-null. The time taken in onCreate feeds the dismiss event's on-screen duration.
 */
package com.miretra.android.flow.path

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.data.model.home.Answers
import com.miretra.android.flow.clubs.ui.ClubsFillPathFragment
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.analytics.event.EventDay
import com.miretra.android.analytics.event.EntryPoint
import com.miretra.android.analytics.event.CategoryMapper
import com.miretra.android.analytics.event.EventCategory
import com.miretra.android.analytics.event.model.fillpath.PathDismissEvent
import com.miretra.android.analytics.event.model.fillpath.SharePromptEvent
import com.miretra.android.analytics.event.model.fillpath.ShareCountEvent
import com.miretra.android.analytics.event.model.onboarding.FillJournalSkipEvent
import com.miretra.android.databinding.FillPathBinding
import app.binding.FeedTab as PostCategory
import com.miretra.android.utils.hide
import com.miretra.android.utils.toAnalyticsType
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import com.miretra.android.view.widgets.lwedittext.LwEditTextHelper

import java.io.File
import java.util.Timer

import i.b.a.a.g_2

open class FillPathFragmentNew : BaseFillPathFragment<JournalViewModel, FillPathBinding>(), PathCompleteListener, NextClickListener, CharacterTypeListener, FillPathCompleteListener, View.OnClickListener, PathInteractor, FillPathCallbacks {


    /**
     * Set to true only when a picture arrives as a URL (request code 3).
     */
    private var selectPhoto = false

    protected lateinit var model: BlankGeneralModel
    /**
     * Wall-clock milliseconds taken in onCreate. onBackClickedEvent turns the elapsed time into
     * whole seconds by integer division, so 12500 ms is reported as 12.
     */
    private var onScreenTime: Long = 0
    private var tooltip: g_2? = null
    private var imageUrl: String? = ""
    /**
     * Set to true by every picture result, whether it arrives as a file or a URL.
     */
    private var isSomethingChanged = false

    private var eventData: EventDay? = null
    /**
     * Group sharing and hidden-user sharing exclude each other. onGroupsSelected sets this and
     * nulls hideWithUserListFinal, while onHideFromFriendSelected nulls this.
     */
    private var sharedGroupList: List<String>?= null
    /**
     * Null after a group selection. An empty list after onAllFriendSelected means nobody is
     * hidden.
     */
    private var hideWithUserListFinal: List<String>?= null
    private var timerTaskForViewSample: Timer?= null
    private var skipTimer: CountDownTimer?= null
    private var hintManager: FillPathHintManager?= null
    /**
     * onDestroyView saves answers through the view model only while this is non-null.
     */
    private var answers: Answers? = null
    protected open var clubId: String? = null
    protected open var clubTitle: String? = null
    private var groupID: String? = null
    private var isFromSearch = false
    private var lwFriends: List<LWFriends>? = null



    /**
     * Does nothing unless the result is RESULT_OK. Codes 1 and 2 both return a File and a caption
     * and are handled identically, code 3 returns an image URL, and code 102 marks the custom
     * sharing list as changed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                isSomethingChanged = true
                // The result intent must carry a File under "file", because the non-nullable cast
                // throws otherwise.
                val file = data?.getSerializableExtra("file") as File
                showCapturedImage(file, data.getStringExtra("caption"))
                // A file-based picture clears isFromSearch; only the URL branch sets it.
                isFromSearch = false
            }else if (requestCode == 2) {
                isSomethingChanged = true
                val file = data?.getSerializableExtra("file") as File
                showCapturedImage(file, data.getStringExtra("caption"))
                isFromSearch = false
            } else if (requestCode == 3) {
                isSomethingChanged = true
                imageUrl = data?.getStringExtra("url")
                val caption = data?.getStringExtra("caption")
                // For a URL result, the code shows the picture and loads it into binding.picture
                // with a placeholder. It then shows the caption field, hides the add-photo button
                // and records the URL in the view model.
                requireView().findViewById<ImageView>(ViewIds.picture).visibility =
                    View.VISIBLE
                g.c.a.e_2.t(MireTraApplication.getInstance())
                    .a(g.c.a.r.e_2().a0(R.drawable.placeholder))
                    .o(imageUrl).m(binding.picture)
                selectPhoto = true
                requireView().findViewById<EditText>(ViewIds.et_caption).visibility =
                    View.VISIBLE
                requireView().findViewById<Button>(ViewIds.btn_add_photo).hide()
                requireView().findViewById<EditText>(ViewIds.et_caption).setText(caption ?: "")
                requireView().findViewById<EditText>(ViewIds.et_caption)
                    .setSelection(caption?.length ?: 0)
                // Requires the "url" extra, because imageUrl!! throws when it is absent.
                viewModel.setImageUrl(model.id, imageUrl!!)
                updateSendButton()
                focusCaption()
                isFromSearch = true
            } else if (requestCode == 102){
                setCustomSharedAllUserListChanged(true)
                eventData?.let {
                    // The reported count is the current size of userIdListPromptHidden.
                    ShareCountEvent(it.category, it.isFirstTime, it.entryPoint, model.id, userIdListPromptHidden.size).track()
                }
            }
        }

    }


    /**
     * Drops group sharing in both the field and the view model. For close friends it also copies
     * the selective-sharing hidden ids into hideWithUserListFinal, then tracks a count event and a
     * prompt event.
     */
    open fun onHideFromFriendSelected(isCloseFriend: Boolean) {
        sharedGroupList = null
        viewModel.setSharedGroups(model.id, listOf())
        setCustomSharedAllUserListChanged(true)
        if(isCloseFriend){
            hideWithUserListFinal = selectiveSharingManager.hiddenUserIds.f()
        }
        // This event is sent only when eventData is set.
        eventData?.let { ShareCountEvent(it.category, it.isFirstTime, it.entryPoint, model.id, userIdListPromptHidden.size).track() }
        eventData?.let {
             // The prompt type is ALL when no users are hidden and HIDDEN otherwise. A missing
             // isEdited value counts as false.
             SharePromptEvent(it.category, it.isFirstTime, it.entryPoint, model.id, model.isEdited ?: false, if(userIdListPromptHidden.isEmpty()) SharePromptEvent.SharePromptType.ALL else SharePromptEvent.SharePromptType.HIDDEN).track()
        }
    }


    open fun onAllFriendSelected() {
        setCustomSharedAllUserListChanged(true)
        // An empty list, not null, records "share with all", which keeps it distinct from the null
        // left by a group selection.
        hideWithUserListFinal = ArrayList()
        eventData?.let {
            SharePromptEvent(it.category, it.isFirstTime, it.entryPoint, model.id, model.isEdited ?: false, if(userIdListPromptHidden.isEmpty()) SharePromptEvent.SharePromptType.ALL else SharePromptEvent.SharePromptType.HIDDEN).track()
        }
    }

    open fun onGroupsSelected(selectedGroup: List<String>) {
        sharedGroupList = selectedGroup
        // The group count both chooses the plural form and fills the format argument, so three
        // groups select the "other" form formatted with 3.
        requireView().findViewById<TextView>(ViewIds.tv_multi_select).text = context!!.resources.getQuantityString(
                R.plurals.shared_with_group,
                selectedGroup.size,
                selectedGroup.size)
        // Clears hidden users in the view model so that group sharing replaces any earlier hiding.
        viewModel.setHiddenUsers(model.id, listOf())
        hideWithUserListFinal = null
        setCustomSharedAllUserListChanged(true)
    }

    /**
     * Posts whose category equals the MOMENTS feed title are reported as MOMENT, whatever category
     * eventData holds. Duration is measured from onScreenTime.
     */
    protected open fun onBackClickedEvent(ctaAction: PathDismissEvent.CtaAction) {
        eventData?.let {
            PathDismissEvent(
                    if (model.category == PostCategory.MOMENTS.title) EventCategory.MOMENT else it.category,
                    it.isFirstTime,
                    it.entryPoint,
                    toAnalyticsType(model.type),
                    model.id,
                    model.reminded,
                    model.friendsFilled,
                    true,
                    (System.currentTimeMillis() - onScreenTime) / 1000,
                    clubId, clubTitle, CategoryMapper.fromPostCategory(model.category), ctaAction).track()
        }
    }

    // This interface is used for character type listener
    override fun onCharacterType() {
        // Every typed character asks the hint manager to schedule its hint. Nothing happens while
        // no manager is set.
        hintManager?.scheduleHint()
    }

    // This interface is used for character type listener
    override fun onCharacterTypeAfter() {
        updateSendButton()
    }

    /**
     * Tapping either the add-photo button or the picture hides the keyboard and opens the photo
     * source dialog.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.btn_add_photo || id == R.id.picture) {
            LwEditTextHelper.hideKeyboard(context)
            openDialog()
        } else if (id == R.id.toolbar_skip_text) {
            // During onboarding, skipping moves on with the login flow instead of closing
            if (activity is LoginActivity) {
                FillJournalSkipEvent(EntryPoint.FILL_JOURNAL).track()
                onSkipFillPathWithOnBoardingFLow()
            } else {
                dismiss()
            }
        }
    }

    override fun onCompleteJournalClick() {
        context
    }

    //================ Fragment lifecycle </>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the full dialog_theme style rather than the default dialog frame.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        // Restarts the on-screen clock on each creation, including re-creation.
        onScreenTime = System.currentTimeMillis()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FillPathBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fillpath_layout_new, container, false)

        // A club fragment gets its view model scoped to itself. Other cases scope it to the host
        // activity, which shares one JournalViewModel with that activity.
        if (this is ClubsFillPathFragment) {
            this.setup( this, JournalViewModel::class.java, binding)
        } else {
            this.setup(activity!!, JournalViewModel::class.java, binding)
        }
        // Resizes the dialog window when the soft keyboard appears. The dialog and its window must
        // already exist at this point.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // A missing "item" argument fails creation with a RuntimeException instead of leaving
        // model unset.
        val modelJson = arguments?.getString("item")?.let { Gson().fromJson<BlankGeneralModel>(it, object : TypeToken<BlankGeneralModel>() {}.type) }
                ?: throw RuntimeException("CreateWithAnsweredBy model is required")
        // Entries opened from clubs are never treated as samples, whatever the JSON says.
        if (this is ClubsFillPathFragment) modelJson.isSample = false
        binding.model = modelJson
        model = modelJson
        lwFriends = lwFriendRepo.getLWFriends()
        return binding.root
    }

    /**
     * Stops the tooltip, the view-sample timer and the skip countdown before the view goes away,
     * so none of them outlives the layout. Answers are saved with the current groupID, which may
     * be null.
     */
    override fun onDestroyView() {
        tooltip?.M()
        timerTaskForViewSample?.cancel()
        skipTimer?.cancel()
        if(answers != null){
            viewModel.saveAnswers(model.id, groupID)
        }
        super.onDestroyView()
    }

}
