/*
 * Handles the fill-in-the-blanks journal screen: it reads the answers typed into the journal
 * editor, decides whether the entry is ready to post or needs more input, and then either posts it
 * or nudges the user forward. When posting, it pushes caption, sharing audience, answers and
 * tagged friends to the JournalViewModel, starts the post, observes its response and sends
 * analytics. When the path is not ready, it shows fill hints and reports a next-click event. Edit
 * detection compares the current view state with the previously saved answers.
 */
package com.miretra.android.flow.path

import app.common.hideKeyboard
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.analytics.events.EventDay
import com.miretra.android.analytics.events.PhotoSource
import com.miretra.android.analytics.events.types.conversation.ConversationSubmitEvent
import com.miretra.android.analytics.events.types.conversation.FillPathNextEvent
import com.miretra.android.analytics.events.types.conversation.group.GroupData
import com.miretra.android.analytics.events.types.conversation.group.tasks.GroupDataSaver
import com.miretra.android.analytics.events.types.journal.NextClickedEventAction
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.data.model.home.Answers
import com.miretra.android.databinding.FillPathBinding
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.utils.ShareOption
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import com.miretra.android.view.widgets.lwedittext.LwEditTextJournal
import tracking.events.core.EventBus

open class FillPathFragmentNew : BaseFillPathFragment<JournalViewModel, FillPathBinding>(), PathCompleteListener,
    NextClickListener, CharacterTypeListener, FillPathCompleteListener, View.OnClickListener, PathInteractor,
    FillPathCallbacks {

    internal var isConversationView: Boolean = false
    var photoSource = PhotoSource.TAKE_PHOTO
    protected lateinit var model: BlankGeneralModel
    protected var pathCompleted = false
    protected var readyToShare = false
    /**
     * Once set to true by editJournalCheck it is never reset here, so a single detected change
     * keeps the entry shareable for the rest of the fragment's life.
     */
    private var canShare = false
    internal var selectPhoto: Boolean = false
    protected open var clubId: String? = null
    protected open var clubTitle: String? = null
    private var headerData: HeaderData? = null
    protected var eventData: EventDay? = null
    internal var isPublicPost: Boolean = false
    internal var isEditJournal: Boolean = false
    internal var isGroupPrompt: Boolean = false
    var lwFriends: List<LWFriends>? = null
    private var groupID: String? = null
    /**
     * Passed to every postJournal call and EventBus call, so it must be assigned before
     * createJournal runs or the lateinit access throws.
     */
    private lateinit var fTag: String
    protected var answers: Answers? = null
    protected var localImageUri: Uri? = null
    internal var isSomethingChanged: Boolean = false
    private var groupData: GroupData? = null
    /**
     * Start time in milliseconds that createJournal subtracts from the current time to report
     * seconds spent on the screen.
     */
    protected var onScreenTime: Long = 0
    protected var allowBackNavigation: Boolean = false
    protected var hintManager: FillPathHintManager? = null

    var postObserver: Observer<PostJournalResponse>? = null

    /**
     * Uses the same test as the posting branch of createJournal, so the share icon appears exactly
     * when pressing the button would post rather than advance.
     */
    private fun updateSendButton() {
        if (pathCompleted && mediaCheck()) {
            requireView().findViewById<ImageView>(ViewIds.send_button)?.setImageResource(R.drawable.ic_share_button_svg)
            requireView().findViewById<ImageView>(ViewIds.toolbar_action_button)?.setImageResource(R.drawable.ic_share_button_svg)
        } else {
            requireView().findViewById<ImageView>(ViewIds.send_button)?.setImageResource(R.drawable.ic_next_button_svg)
            requireView().findViewById<ImageView>(ViewIds.toolbar_action_button)?.setImageResource(R.drawable.ic_next_button_svg)
        }
    }

    /**
     * A null argument means the hidden-user confirmation has not been answered yet; any non-null
     * list, even an empty one, skips that prompt and goes on to posting.
     */
    protected open fun createJournal(hideTaggedUserIds: List<String>?) {
        val allTaggedIds = getTaggedFriends().keys.toList()
        // Intersection of tagged friends and users the prompt is hidden from, e.g. tagged [a, b]
        // and hidden [b, c] gives [b], which triggers the confirmation.
        val taggedToHideForMatches = if(hideTaggedUserIds == null && getUserIdListPromptHidden().isNotEmpty()) allTaggedIds.filter { getUserIdListPromptHidden().contains(it) } else emptyList()
        // tagged friends the post would be hidden from need a confirmation first
        if (taggedToHideForMatches.isNotEmpty()) {
            showTaggedHideUserConfirmationPrompt(taggedToHideForMatches)
            return
        }
        if (pathCompleted && mediaCheck()) {
            hideKeyboard(requireView().findViewById(ViewIds.fillpath_layout),
                requireView().findViewById<ConstraintLayout>(ViewIds.fillpath_layout).context)

            if (editJournalCheck()) {
                readyToShare = true
                allowBackNavigation = true
                if (requireView().findViewById<EditText>(ViewIds.et_caption).text.toString().isNotBlank()) {
                    viewModel.saveCaption(model.id,
                        requireView().findViewById<EditText>(ViewIds.et_caption).text.toString()
                    )
                }
                // Blank answers are dropped before saving, so an answer of only spaces is not
                // posted even though the empty-count below treats it as filled.
                val answersMap = answersMap.filter { !it.value.isNullOrBlank() }
                if (!isConversationView) {
                    // Only the option currently selected sends its ids; the other list is sent
                    // empty so a previously saved audience is cleared.
                    if (selectiveSharingManager.selectedOption().value == ShareOption.GROUPS.title) {
                        viewModel.updateGroupIds(
                            model.id,
                            selectiveSharingManager.selectedGroupIds().value ?: emptyList()
                        )
                    } else {
                        viewModel.updateGroupIds(model.id, emptyList())
                    }

                    if (selectiveSharingManager.selectedOption().value == ShareOption.HIDE_FROM.title) {
                        viewModel.updateHiddenUserIds(
                            model.id,
                            selectiveSharingManager.hiddenUserIds().value ?: emptyList()
                        )
                    } else {
                        viewModel.updateHiddenUserIds(model.id, emptyList())
                    }

                    // Only an entry that already has saved answers is compared; isSomethingChanged
                    // stays true once set, so later calls do not undo an earlier change.
                    if (answers != null) {
                        //compare new and old answers
                        val mapA = HashMap(answersMap)
                        if (!isSomethingChanged) {
                            isSomethingChanged = mapA != answers?.text
                        }
                        viewModel.updateSharing(
                            model.id,
                            selectiveSharingManager.sharingSelection(), isSomethingChanged
                        )
                    }
                }
                viewModel.updateAnswers(model.id, HashMap(answersMap))
                //bind tagged friends with post
                viewModel.updateTaggedFriends(
                    model.id,
                    getTaggedFriends()
                )

                viewModel.postJournal(
                    model.id,
                    groupID,
                    isPublicPost,
                    fTag,
                    isGroupPrompt
                )

                // The observer is attached after postJournal so it watches the response entry for
                // this model id.
                addObserver(viewModel.postResponses()[model.id], postObserver)

                EventBus.below(126, model.id, fTag)
                if (!selectPhoto && isConversationView)
                    EventBus.below(171, model.id, fTag)
                EventBus.below(113, model.id, fTag)
                // Integer division truncates to whole seconds, e.g. 125400 ms gives 125.
                val timeSpent = (System.currentTimeMillis() - onScreenTime) / 1000
                // Group analytics are sent only when groupData exists, after stamping it with this
                // entry's id and title.
                groupData?.run {
                    updateId(model.id)
                    updateTitle(model.title)
                    GroupDataSaver(groupData = this).send()
                }
                when {
                    isConversationView -> {
                        headerData?.run {
                            ConversationSubmitEvent(
                                subSectionTitle,
                                sectionTitle,
                                joined + invited,
                                model.id,
                                model.reminded,
                                model.friendsFilled,
                                localImageUri != null || answers?.media?.answer_0?.url != null,
                                requireView().findViewById<EditText>(ViewIds.et_caption).text.trim().isNotEmpty(),
                                answers != null,
                                subSectionId,
                                groupID ?: ""
                            ).send()
                        }
                    }
                    eventData != null -> {
                        onJournalShared(timeSpent)

                    }
                }
                // Posting ends here; the return keeps the hint and next-click code below from
                // running after a successful submit.
                dismiss()
                return
            } else dismiss()

        } else if (pathCompleted && editJournalCheck()) {
            requireView().findViewById<Button>(ViewIds.btn_add_photo).callOnClick()
        }

        showFirstFillHint()
        showLastFillHint()
        hintManager?.scheduleHint()

        val currentPosition = requireView().findViewById<LwEditTextJournal>(ViewIds.new_fill_path).currentPosition
        // number of answers still left empty
        val count = answersMap.count { it.value.isNullOrEmpty() }
        when {
            isConversationView -> {
                headerData?.run {
                    FillPathNextEvent(
                        subSectionTitle,
                        sectionTitle,
                        joined + invited,
                        model.id,
                        model.reminded,
                        model.friendsFilled,
                        FillPathNextEvent.Source.CTA,
                        currentPosition
                    ).send()
                }
            }
            eventData != null -> {
                // Journal analytics are used only outside conversation view, because the when
                // takes the first matching branch.
                onJournalNextClicked(eventData!!, model, count, currentPosition, NextClickedEventAction.Cta2.CTA)
            }
        }
    }


    /**
     * Returns true early for an existing share permission or edit mode; otherwise any differing
     * answer, a selected photo or a changed caption sets the sticky canShare flag.
     */
    protected fun editJournalCheck(): Boolean {
        if (canShare) return true
        if (isEditJournal) return true

        if (isCustomSharedAllUserListChanged()) return true

        // An answer key missing from the saved answers compares as null against the typed value
        // and therefore counts as a change.
        answersMap.forEach {
            if (answers?.text?.get(it.key) != it.value) canShare = true
        }
        if (selectPhoto) canShare = true

        // The elvis operator binds tighter than !=, so a missing saved caption is compared as an
        // empty string with the caption field.
        if (answers?.media?.answer_0?.caption ?: "" != requireView().findViewById<EditText>(ViewIds.et_caption).text.toString()) canShare = true

        return canShare
    }

    /**
     * Read anew from the editor view on every access, so each use sees the current text; if the
     * editor view is not found an empty map is returned, which makes the empty-count zero and
     * posts no answers.
     */
    protected val answersMap: HashMap<String, String>
        get() = if (requireView().findViewById<LwEditTextJournal>(ViewIds.new_fill_path) != null) {
            requireView().findViewById<LwEditTextJournal>(ViewIds.new_fill_path).answers
        } else HashMap()

}
