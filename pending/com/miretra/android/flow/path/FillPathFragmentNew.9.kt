/*
 * Handles the side interactions of a fill-in-the-blanks journal screen: a hint after the first
 * answer and another after completion, a confirmation dialog before journaling when tagged friends
 * would be hidden, a clickable text span that opens a sample dialog or a web sample page, and the
 * Bundle the screen is created from. The hint methods read answersMap and pathCompleted, then set
 * a shown flag that blocks repeats while it stays true. The span reads model, eventData,
 * headerData and isConversationView, so these must be set before the user taps it.
 */
package com.miretra.android.flow.path

import app.binding.toJsonString
import android.os.Bundle
import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.miretra.android.R
import com.miretra.android.analytics.events.CategoryMapper
import com.miretra.android.analytics.events.EventDay
import com.miretra.android.analytics.events.trackers.conversation.ConversationSampleEvent
import com.miretra.android.analytics.events.trackers.conversation.group.GroupEventData
import com.miretra.android.analytics.events.trackers.hint.HintVariant
import com.miretra.android.analytics.events.trackers.hint.completion.HintEvent
import com.miretra.android.analytics.events.trackers.journal.ConversationJournalEvent
import com.miretra.android.appdata.db.entity.LWFriends
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.model.home.Answers
import com.miretra.android.databinding.FillPathBinding
import com.miretra.android.dialog.CommonDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.flow.common.SelectiveSharingManager
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.flow.path.ui.ui.samplepath.SamplePathFragment
import com.miretra.android.repository.LWFriendsRepo
import com.miretra.android.utils.ViewUtils3
import com.miretra.android.utils.links.AppLinks
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import com.miretra.android.view.widgets.lwedittext.KeyboardHelper
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import org.koin.android.ext.android.inject
import java.util.Timer

// This file shows part of the class FillPathFragmentNew: the hint triggers, the hide-user prompt,
// the clickable span that opens the sample and web views, and the argument bundle builder.
// Members used here, declared in other parts:
//   protected val answersMap: HashMap<String, String>
//   val userIdListPromptHidden: List<String>
//   protected fun createJournal(list: List<String>? = null)
//   protected fun onJournalSampleViewed()
open class FillPathFragmentNew : BaseFillPathFragment<JournalViewModel, FillPathBinding>(), PathCompleteListener,
    NextClickListener,
    CharacterTypeListener, FillPathCompleteListener, View.OnClickListener, PathInteractor, FillPathCallbacks {

    protected lateinit var model: BlankGeneralModel
    protected open var clubId: String? = null
    protected open var clubTitle: String? = null
    protected var eventData: EventDay? = null
    private var answers: Answers? = null
    private val selectiveSharingManager: SelectiveSharingManager by inject()
    val lwFriendRepo: LWFriendsRepo by inject()
    private var lwFriends: MutableList<LWFriends>? = null
    /**
     * Lazy, so onCheckIsSampleVisible runs once, on first read, and later changes to its inputs
     * are not reflected.
     */
    val isSampleVisible: Boolean by lazy { onCheckIsSampleVisible() }
    private var headerData: HeaderData? = null

    /**
     * Chooses which analytics event a type-1 span click sends: ConversationSampleEvent when true,
     * the journal sample callback when false.
     */
    private var isConversationView = false
    /**
     * Nullable, so when it is null the hint methods show nothing but still send their event and
     * set their shown flag.
     */
    private var hintManager: FillPathHintManager? = null

    private var pathCompleted: Boolean = false
    private var firstHintShown =  false
    private var lastHintShown = false
    private var timerTaskForViewSample: Timer? = null

    protected fun showFirstFillHint() {
        // Counts only non-blank answers, so the hint fires at exactly one filled blank. For
        // example, {a:"x", b:""} counts 1 and shows it, while {a:"x", b:"y"} counts 2 and does
        // not.
        if(!firstHintShown && answersMap.filter { !it.value.isNullOrBlank() }.size == 1) {
            hintManager?.showHint(HintType.HINT_FIRST_BLANK_COMPLETION)
            // The event is sent only when eventData is present and is tagged HintVariant.ONE,
            // while the last-fill hint uses HintVariant.TWO.
            eventData?.let { eventDay ->
                HintEvent(eventDay.template!!, model.id, HintVariant.ONE, clubTitle.orEmpty(), clubId.orEmpty(), CategoryMapper.mapCategory(model.category)).send()
            }
            firstHintShown = true
        }
    }

    protected fun showLastFillHint() {
        if(!lastHintShown && pathCompleted) {
            hintManager?.showHint(HintType.HINT_FINISHED_ALL_BLANKS)
            eventData?.let { eventDay ->
                HintEvent(eventDay.template!!, model.id, HintVariant.TWO, clubTitle.orEmpty(), clubId.orEmpty(), CategoryMapper.mapCategory(model.category)).send()
            }
            lastHintShown = true
        }
    }

    protected fun showTaggedHideUserConfirmationPrompt(filteredList: List<String>) {
        // With no known friends or no users to hide, there is nothing to confirm, so the journal
        // is created right away with no list argument.
        if(lwFriends.isNullOrEmpty() || filteredList.isEmpty())
            return createJournal()

        // Only the first id in filteredList is resolved to a friend for the message, and the
        // remaining ids are summarised by the suffix below.
        val user = lwFriends!!.filter {
            it.userId == filteredList.get(0)
        }

        // For one id this gives "<name> <confirmation text>", and for two or more it gives "<name>
        // and others <confirmation text>". If no friend matches the id, the name part is empty.
        val u = "${user.firstOrNull()?.name.orEmpty()}${if(filteredList.size != 1) " and others" else ""} ${getString(
            R.string.hide_user_removed_confirmation
        )}"
        val dialog = CommonDialog.newInstance(
            CommonDialogModel(
                R.drawable.ic_dont_stop,
                getString(R.string.are_you_sure),
                u,
                getString(R.string.yes_continue),
                getString(R.string.cancel)
            )
        )
        dialog.show(childFragmentManager, "dialog")
        // Cancelling only dismisses the dialog, so no journal is created on that path.
        dialog.setCancelListener(View.OnClickListener { dialog.dismiss() })
        dialog.setHandlerListener(View.OnClickListener {
            // Confirming removes the filtered ids from a copy of userIdListPromptHidden. For
            // example, [a,b,c] minus [a,b] journals with [c]. It also flags the shared user list
            // as changed before createJournal runs.
            val list =
                userIdListPromptHidden.toMutableList()
            list.removeAll(filteredList)
            setCustomSharedAllUserListChanged(true)
            createJournal(list)
            dialog.dismiss()
        })

    }

    private fun addObservers() {
    }

    override fun onPublicSelected() {
        // Nothing to do
    }

    /**
     * Styled text span whose type selects the action: 1 opens the in-app sample dialog, 2 opens
     * the sample web page, and any other value only hides the keyboard.
     */
    inner class ClickableHintSpan(
        private val type: Int,
        private val delayInterval: Int = 1000
    ) : ClickableSpan() {

        /**
         * Holds the time of the last accepted click and is updated only when a click passes the
         * debounce check.
         */
        private var lastClickTime: Long = 0

        override fun onClick(widget: View) {
            // Debounce: with the default 1000 ms, a click accepted at 5000 causes a click at 5600
            // to be ignored and one at 6100 to be accepted.
            if (SystemClock.elapsedRealtime() - lastClickTime < delayInterval) {
                return
            }

            KeyboardHelper.hideKeyboard(context)
            lastClickTime = SystemClock.elapsedRealtime()

            if (type == 1) {
                if (isConversationView) {
                    headerData?.let {
                        ConversationSampleEvent(
                            it.subSectionTitle,
                            it.subSectionTitle,
                            it.joined + it.invited,
                            model.id,
                            model.reminded,
                            model.friendsFilled
                        ).send()
                    }
                } else {
                    eventData?.let { eventDay ->
                        if (eventDay.entryPoint != null && eventDay.template != null) {
                            // The journal sample callback runs only when the event has both an
                            // entry point and a template.
                            this@FillPathFragmentNew.onJournalSampleViewed()
                        }
                    }
                }
                // SamplePathFragment receives the spark id, the model as a Parcelable and the fID
                // value, and this fragment is set as its interactor.
                val bundle = Bundle().apply {
                    putString("spark_id", model.id)
                    putParcelable("blanks_general", model)
                    putString("fID", fid)
                }

                val sampleFragment = SamplePathFragment().apply {
                    arguments = bundle
                    setInteractor(this@FillPathFragmentNew)
                }

                ViewUtils3.showDialogFragment(
                    sampleFragment,
                    activity!!.supportFragmentManager,
                    "dialog"
                )

                // Opening the sample cancels any pending view-sample timer.
                timerTaskForViewSample?.cancel()
            } else if (type == 2) {
                // Like type 1, the journal event is sent only when both entryPoint and template
                // are set. The web page opens either way.
                eventData?.let { eventDay ->
                    if (eventDay.entryPoint != null && eventDay.template != null) {
                        ConversationJournalEvent(
                            eventDay.entryPoint!!,
                            eventDay.isActive,
                            eventDay.template!!, ViewUtils3.toEventCategory(model.type),
                            model.id, model.reminded,
                            model.friendsFilled
                        ).send()
                    }
                }
                val webViewDialogFragment =
                    WebViewFragment.newInstance(AppLinks.sampleLink())
                LWMasterFragment.showFragmentAsDialog4(
                    activity!!,
                    webViewDialogFragment
                )
            }
        }

        /**
         * Colours the span text with color_tomato while leaving the other paint settings
         * unchanged.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color =
                ContextCompat.getColor(context!!, R.color.color_tomato)
        }
    }

    companion object {
        /**
         * Builds the screen's argument Bundle. The model and the string lists are stored as JSON
         * strings, and everything else is stored under fixed keys that the reading side must
         * match.
         */
        fun createArguments(
            data: BlankGeneralModel,
            eventDay: EventDay?,
            ftag: String,
            answers: Answers? = null,
            groupId: String?,
            headerData: HeaderData? = null,
            hidePromptFrom: List<String>? = null,
            isGroupPrompt: Boolean = false,
            hideTag: Boolean? = false,
            isCustomGroups: Boolean? = false,
            sharedWithGroups: List<String>? = null,
            hideSelectiveShareButton: Boolean = false,
            groupEventData: GroupEventData? = null,
            isPublicPost: Boolean = false
        ): Bundle {
            return Bundle().apply {
                putString("item", data.toJsonString())
                putString("fTag", ftag)
                putString("group_id", groupId)
                putParcelable("arg_answers", answers)
                putParcelable("headerData", headerData)
                putParcelable("eventDay", eventDay)
                // A null list stays a null string under its key rather than becoming an empty JSON
                // array.
                putString("hide_prompt_from", hidePromptFrom?.let { it.toJsonString() })
                putString("shared_with_groups", sharedWithGroups?.let { it.toJsonString() })
                putBoolean("isGroupPrompt", isGroupPrompt)
                putBoolean("hideSelectiveShareButton", hideSelectiveShareButton)
                // The nullable flags hideTag and isCustomGroups are stored as false when null, so
                // the reader always finds a boolean.
                putBoolean("hideFrom", hideTag ?: false)
                putBoolean("customGroups", isCustomGroups ?: false)
                putBoolean("isPublicPost", isPublicPost)
                // When groupEventData is null, this key is left out of the Bundle entirely.
                groupEventData?.let { putString("group_event_data", it.toJson()) }
            }
        }
    }

}
