/*
 * A dialog fragment where the user fills in a path entry with a caption and an optional photo,
 * then sends it with the send button. Hosts and subclasses inject state through the setters, and
 * model must be set before any listener, analytics helper or onStop runs, or the lateinit access
 * throws. Caption edits, photo actions and typing build analytics events from model, eventData and
 * the club getters. Back presses go to handleBackClick. When the fragment stops, its answers are
 * either discarded or saved through the view model.
 */
package com.miretra.android.flow.path

import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.miretra.android.R
import com.miretra.android.analytics.events.CategoryMapper
import com.miretra.android.analytics.events.EntryPoint2
import com.miretra.android.analytics.events.EventDay
import com.miretra.android.analytics.events.PhotoSource
import com.miretra.android.analytics.events.types.conversation.ConversationCaptionAddedEvent
import com.miretra.android.analytics.events.types.fillpath.PhotoAddedEvent
import com.miretra.android.analytics.events.types.fillpath.PhotoCaptionAddedEvent
import com.miretra.android.analytics.events.types.fillpath.PhotoChangedEvent
import com.miretra.android.analytics.events.types.fillpath.TypingStartedEvent
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.data.model.home.Answers
import com.miretra.android.databinding.FillPathBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.utils.debounceClick
import com.miretra.android.utils.getAdvanceEntryPoint
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener

/**
 * Combines the shared fill-path base with several widget callbacks, so the base class and the
 * widgets can call back into this one instance.
 */
open class FillPathFragmentNew :
    BaseFillPathFragment<JournalViewModel, FillPathBinding>(),
    PathCompleteListener,
    NextClickListener,
    CharacterTypeListener,
    FillPathCompleteListener,
    View.OnClickListener,
    PathInteractor,
    FillPathCallbacks {

    /**
     * Holds the entry being filled; its id is the key for the saved answers, removed media and
     * every analytics event.
     */
    private lateinit var model: BlankGeneralModel
    private var answers: Answers? = null
    private var onScreenTime = 0L
    private var pathCompleted = false
    private var readyToShare = false
    private var isConversationView = false
    private var eventData: EventDay? = null
    private var selectPhoto = false
    /**
     * Makes the caption analytics event fire at most once per fragment instance; only the caption
     * watcher sets it, and nothing here resets it.
     */
    private var ctCaptionEventAdded: Boolean = false
    private var photoSource = PhotoSource.TAKE_PHOTO
    private var localImageUri: Uri? = null
    private var headerData: HeaderData? = null
    private var groupID: String? = null
    private var clubId: String? = null
    private var clubTitle: String? = null
    private var allowBackNavigation: Boolean = false
    private var hintManager: FillPathHintManager? = null

    /**
     * Raised by any caption edit, and can also be set from outside through setSomethingChanged.
     */
    private var isSomethingChanged = false
    private var postObserver: Observer<PostJournalResponse>? = null
    private var isOnboardingFlow = false
    private var type: EntryPoint2? = null
    private var lwFriends: List<LWFriends>? = null

    /**
     * Every lookup uses view!!, so this must run only while the fragment's view exists, or it
     * throws NullPointerException.
     */
    override fun setUpListeners() {
        view!!.findViewById<Button>(R.id.btn_add_photo).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.toolbar_skip_text).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.picture).setOnClickListener(this)
        // The watcher also fires on programmatic edits, so the setText("") in removeImage marks
        // the entry as changed and refreshes the send button too.
        view!!.findViewById<EditText>(R.id.et_caption).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                isSomethingChanged = true
                updateSendButton()
                if (!ctCaptionEventAdded) {
                    if (isConversationView) {
                        // In conversation view the event is sent only when headerData exists; the
                        // participant count is joined plus invited, for example 3 joined and 2
                        // invited gives 5.
                        headerData?.let {
                            ConversationCaptionAddedEvent(
                                it.subSectionTitle,
                                it.sectionTitle,
                                it.joined + it.invited,
                                model.id,
                                model.reminded,
                                model.friendsFilled,
                                photoSource
                            ).send()
                        }
                    } else {
                        // Outside conversation view the event needs eventData; onPhotoCaptionAdded
                        // checks it again on its own.
                        if (eventData != null) {
                            onPhotoCaptionAdded()
                        }
                    }
                    // The flag is set even when no event was sent because headerData or eventData
                    // was null, so later edits never retry the event.
                    ctCaptionEventAdded = true
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        view!!.findViewById<ImageView>(R.id.send_button).debounceClick {
            onNextOrShareButtonClick()
        }

        // Only the ACTION_DOWN of the back key is handled and consumed here; every other key and
        // action returns false and is left to the dialog's default handling.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    handleBackClick()
                    return@setOnKeyListener true // Consumes the event
                }
            }
            false // Does not consume the event
        }
    }

    fun setType(type: EntryPoint2) {
        this.type = type
    }

    fun setPostObserver(postObserver: Observer<PostJournalResponse>) {
        this.postObserver = postObserver
    }

    fun setSomethingChanged(somethingChanged: Boolean) {
        isSomethingChanged = somethingChanged
    }

    fun setLwFriends(lwFriends: List<LWFriends>?) {
        this.lwFriends = lwFriends
    }

    /**
     * Stores whether the fragment is shown as part of onboarding.
     */
    fun
            setOnboardingData(
        onboardingFlow: Boolean
    ) {
        isOnboardingFlow = onboardingFlow
    }

    protected fun setAllowBackNavigation(allowBackNavigation: Boolean) {
        this.allowBackNavigation = allowBackNavigation
    }

    protected fun setAnswers(answers: Answers?) {
        this.answers = answers
    }

    protected open fun setClubId(id: String?) {
        clubId = id
    }

    protected open fun setClubTitle(title: String?) {
        clubTitle = title
    }

    protected fun setEventData(event: EventDay?) {
        eventData = event
    }

    protected fun setHintManager(
        manager: FillPathHintManager?
    ) {
        hintManager = manager
    }

    protected fun setLocalImageUri(uri: Uri?) {
        localImageUri = uri
    }

    protected
    fun setModel(model: BlankGeneralModel) {
        this.model = model
    }

    protected fun setOnScreenTime(time: Long) {
        onScreenTime = time
    }

    protected fun setPathCompleted(completed: Boolean) {
        pathCompleted = completed
    }

    fun setPhotoSource(photoSource: PhotoSource) {
        this.photoSource = photoSource
    }
    protected fun setReadyToShare(share: Boolean) {
        readyToShare = share
    }

    /**
     * Every eventData accessor is force-unwrapped, so an EventDay with a missing entry point,
     * enabled flag or template throws here instead of skipping the event. Subclasses may override
     * it.
     */
    protected
    open fun onPhotoAdded() {
        eventData?.let {
            PhotoAddedEvent(
                it.getEntryPoint()!!,
                it.isEnabled()!!,
                it.getTemplate()!!,
                model.type.getAdvanceEntryPoint(),
                model.id,
                model.reminded,
                model.friendsFilled,
                isAllFieldAreFilled(),
                photoSource,
                getClubId(),
                getClubTitle(),
                CategoryMapper.toEventCategory(model.category)
            ).send()
        }
    }

    /**
     * Builds the same fields as onPhotoAdded, including the current photoSource and whether all
     * fields are filled, but sends a caption event; the caption watcher calls it at most once.
     */
    protected open fun onPhotoCaptionAdded() {
        eventData?.let {
            PhotoCaptionAddedEvent(
                it.getEntryPoint()!!,
                it.isEnabled()!!,
                it.getTemplate()!!,
                model.type.getAdvanceEntryPoint(),
                model.id,
                model.reminded,
                model.friendsFilled,
                isAllFieldAreFilled(),
                photoSource,
                getClubId(),
                getClubTitle(),
                CategoryMapper.toEventCategory(model.category)
            ).send()
        }
    }

    /**
     * Sends the same payload as the other photo events under the photo-changed type, so
     * photoSource should be updated before this call.
     */
    protected open fun onPhotoChanged() {
        eventData?.let {
            PhotoChangedEvent(
                it.getEntryPoint()!!,
                it.isEnabled()!!,
                it.getTemplate()!!,
                model.type.getAdvanceEntryPoint(),
                model.id,
                model.reminded,
                model.friendsFilled,
                isAllFieldAreFilled(),
                photoSource,
                getClubId(),
                getClubTitle(),
                CategoryMapper.toEventCategory(model.category)
            ).send()
        }
    }

    /**
     * When the entry is ready to share, its cached answers are dropped by id; otherwise the
     * current answersMap is saved with groupID. Both happen before super.onStop.
     */
    override fun onStop() {
        if (readyToShare) {
            removeAnswerMap(model.id)
        } else {
            viewModel.saveAnswers(model.id, answersMap, groupID)
        }
        Log.e("keywalaobserver", "onStop")
        super.onStop()
    }

    /**
     * The toolbar icon and the hardware back key both run through handleBackClick.
     */
    override fun onToolbarIconClicked() {
        handleBackClick()
    }

    /**
     * Unlike the photo events, this one carries no all-fields-filled flag and no photo source.
     */
    open fun onTypingStarted() {
        eventData?.let {
            TypingStartedEvent(
                it.getEntryPoint()!!,
                it.isEnabled()!!,
                it.getTemplate()!!,
                model.type.getAdvanceEntryPoint(),
                model.id,
                model.reminded,
                model.friendsFilled,
                getClubId(),
                getClubTitle(),
                CategoryMapper.toEventCategory(model.category)
            ).send()
        }
    }

    /**
     * Clears the image view, the local URI, the caption and the answer's media, and asks the view
     * model to remove the stored media. updateSendButton runs last so the button reflects the
     * cleared state.
     */
    fun removeImage() {
        view!!.findViewById<ImageView>(R.id.picture).setImageDrawable(null)
        view!!.findViewById<ImageView>(R.id.picture).visibility = View.GONE
        selectPhoto = false
        localImageUri = null
        // This reset triggers the caption watcher, which marks the entry as changed.
        view!!.findViewById<EditText>(R.id.et_caption).setText("")
        view!!.findViewById<EditText>(R.id.et_caption).visibility = View.GONE
        view!!.findViewById<Button>(R.id.btn_add_photo).text = imageButtonString
        answers?.media = null
        viewModel.removeMedia(model.id)
        updateSendButton()
    }

    /**
     * Asks the user to finish the letter before leaving; referenceId tags the dialog as the
     * letter-fill confirmation.
     */
    fun showAlertToCompleteLetter() {
        val data =
            CommonDialogModel(
                icon = R.drawable.ic_dont_stop,
                title = getString(R.string.label_dont_stop_now),
                content = getString(R.string.msg_one_step_away_letter),
                buttonTitle = getString(R.string.label_lets_do_this_conversation),
                cancelButtonTitle = getString(R.string.label_no_thanks),
                referenceId = "letter_fill_confirmation"
            )

        val commonDialogFragment =
            CommonDialog.getInstance(
                data
            )
        // The listeners are attached after show; each one closes the dialog itself.
        commonDialogFragment.show(childFragmentManager, "dialog")
        // The cancel action closes both the dialog and this fragment after its call with groupID.
        commonDialogFragment.setCancelListener {
            g.f.a.a.a.a(211, groupID)
            commonDialogFragment.dismiss()
            dismiss()
        }
        // The handler action only closes the dialog and keeps the user on the entry.
        commonDialogFragment.setHandlerListener { commonDialogFragment.dismiss() }
        // The third action also closes both the dialog and this fragment, with a different code
        // passed alongside groupID.
        commonDialogFragment.setThirdCtaListener {
            g.f.a.a.a.a(210, groupID)
            commonDialogFragment.dismiss()
            dismiss()
        }
    }
}
