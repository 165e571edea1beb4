/*
 * Fragment for a fill-in template screen that serves both journal entries and conversations and
 * reports the user's progress as analytics events. The isConversationView flag picks the event
 * family: conversation events are built from headerData, journal events from eventData, and both
 * read the lateinit model, so the model must be assigned before any callback runs. Widget
 * callbacks such as onNext, onPathComplete and onKBvisibilityChange show the first and last hints,
 * reschedule the hint manager and send events. onPathComplete also runs a one-time typing-start
 * step, recomputes pathCompleted and then refreshes the send button.
 */
package com.miretra.android.flow.path

import android.net.Uri
import android.view.View
import android.widget.EditText
import com.miretra.android.ViewIds
import com.miretra.android.appdata.dto.response.daily.BlankGeneralModel
import com.miretra.android.data.model.home.Answers
import com.miretra.android.flow.conversations.model.HeaderData
import com.miretra.android.flow.home.viewmodel.JournalViewModel
import com.miretra.android.analytics.events.CategoryMapper
import com.miretra.android.analytics.events.EventDay
import com.miretra.android.analytics.events.PhotoSource
import com.miretra.android.analytics.events.actions.journal.AddPhotoEventAction
import com.miretra.android.analytics.events.actions.journal.NextClickedEventAction
import com.miretra.android.analytics.events.actions.journal.PhotoMethodSelectedEventAction
import com.miretra.android.analytics.events.actions.journal.SampleViewEvent
import com.miretra.android.analytics.events.actions.journal.ShareSubmitEvent
import com.miretra.android.analytics.events.actions.conversation.FillPathNextEvent
import com.miretra.android.analytics.events.actions.conversation.TypingStartedEvent
import com.miretra.android.analytics.events.actions.conversation.group.GroupData
import com.miretra.android.analytics.events.actions.conversation.group.update.GroupDataUpdateEvent
import com.miretra.android.databinding.FillPathBinding
import com.miretra.android.utils.toEventTemplate
import com.miretra.android.view.widgets.fillPath.CharacterTypeListener
import com.miretra.android.view.widgets.fillPath.FillPathCompleteListener
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener
import com.miretra.android.view.widgets.lwedittext.CursorPositionSource
import com.miretra.android.view.widgets.lwedittext.LwEditTextJournal
import java.util.Timer

/**
 * Экран заполнения.
 * Журнал, Разговоры
 * */
internal open class FillPathFragmentNew: BaseFillPathFragment<JournalViewModel, FillPathBinding>(), PathCompleteListener, NextClickListener, CharacterTypeListener, FillPathCompleteListener, View.OnClickListener, PathInteractor,
    FillPathCallbacks
{
    // Every event builder and onPathComplete read this, so reading it before assignment throws
    // UninitializedPropertyAccessException.
    protected lateinit var model: BlankGeneralModel

    // поле подключения и отключения функции просмотра шаблона
    private var timerTaskForViewSample: Timer ?= null
    // All calls go through ?., so while this is null no hint is scheduled.
    private var hintManager: FillPathHintManager? = null

    // True routes events through headerData and the conversation events; false routes them through
    // eventData and the journal events.
    var isConversationView = false
    // When set, the first typing call writes the blank's id and title into it and sends a
    // GroupDataUpdateEvent.
    private var groupData: GroupData?=null

    // если это разговор - это хедерДата
    var headerData : HeaderData? = null

    // если это журнальная запись - это ивенддаю
    var eventData: EventDay? = null

    // Guards the block in onPathComplete that must run only on the first call.
    private var pathTypingStarted = false
    // Recomputed on every onPathComplete call, either from model.optional or from the widget's
    // complete flag.
    private var pathCompleted = false
    // In onJournalShared, either this local URI or a remote media URL counts as an attached photo.
    private var localImageUri: Uri? = null
    // Set to true by every onPathComplete call; nothing here resets it.
    private var isSomethingChanged = false

    // Subclasses can read it, but only this class can assign it.
    protected var answers: Answers? = null
    private set

    private var clubId: String? = null
    private var clubTitle: String? = null

    // Defaults to TAKE_PHOTO and is the value sent by onJournalPhotoMethodSelected.
    private var photoSource = PhotoSource.TAKE_PHOTO

    // Sends only when eventData is non-null, and its eventCategory must also be non-null or the !!
    // throws.
    protected open fun onJournalAddPhotoEvent() {
        with (eventData) {
            if (this != null) {
                AddPhotoEventAction(
                    eventCategory!!, isInitial, eventSource, model.type.toEventTemplate(),
                    model.id, model.reminded,
                    model.friendsFilled, isAllFieldAreFilled(),
                    getClubId(), getClubTitle(),
                    CategoryMapper.toCategoryInfo(model.category)
                ).send()
            }
        }
    }

    // isAllBlanksFilled is true only when blankFieldsNum is 0, so 2 empty blanks send false, and
    // textLen is sent as amountOfChars; does nothing when eventData is null.
    protected open fun onJournalNextClicked(eventData: EventDay?, model: BlankGeneralModel, blankFieldsNum: Int, textLen: Int, cta: NextClickedEventAction.Cta2) {
        if (eventData != null) {
            NextClickedEventAction(
                eventCategory = eventData.eventCategory!!,
                isInitial = eventData.isInitial,
                eventSource = eventData.eventSource,
                eventTemplate = model.type.toEventTemplate(),
                templateNumber = model.id,
                isReminded = model.reminded,
                isFriendsFilled = model.friendsFilled,
                isAllBlanksFilled = blankFieldsNum == 0,
                amountOfChars = textLen,
                cta = cta,
                clubId = getClubId(), clubName = getClubTitle(),
                categoryInfo = CategoryMapper.toCategoryInfo(model.category)
            ).send()
        }
    }

    // Same fields as the add-photo event plus the currently stored photoSource.
    protected open fun onJournalPhotoMethodSelected() {
        with (eventData) {
            if (this != null) {
                PhotoMethodSelectedEventAction(
                    eventCategory!!, isInitial, eventSource, model.type.toEventTemplate(),
                    model.id, model.reminded,
                    model.friendsFilled, isAllFieldAreFilled(),
                    photoSource,
                    getClubId(), getClubTitle(),
                    CategoryMapper.toCategoryInfo(model.category)
                ).send()
            }
        }
    }

    // Unlike the other journal events, this one carries no all-blanks-filled flag.
    protected open fun onJournalSampleViewed() {
        with (eventData) {
            if (this != null) {
                SampleViewEvent(
                    eventCategory!!, isInitial, eventSource, model.type.toEventTemplate(),
                    model.id, model.reminded,
                    model.friendsFilled,
                    getClubId(), getClubTitle(),
                    CategoryMapper.toCategoryInfo(model.category)
                ).send()
            }
        }
    }

    // The photo flag is true if either image source exists, and the caption flag is true only if
    // the trimmed caption text is non-empty; view!! requires the fragment's view to exist.
    protected open fun onJournalShared(sharedAt: Long) {
        with (eventData) {
            if (this != null) {
                ShareSubmitEvent(
                    eventCategory!!, isInitial, eventSource, model.type.toEventTemplate(),
                    model.id, model.reminded,
                    model.friendsFilled,
                    sharedAt,
                    localImageUri != null || answers?.media?.answer_0?.url != null,
                    view!!.findViewById<EditText>(ViewIds.et_caption).text.trim().isNotEmpty(),
                    answers != null,
                    getSharingWithEvent(),
                    getClubId(), getClubTitle(),
                    CategoryMapper.toCategoryInfo(model.category)
                ).send()
            }
        }
    }

    // Hints are shown only when the keyboard hides; becoming visible does nothing.
    override fun onKBvisibilityChange(visible: Boolean) {
        if (visible.not()) {
            showFirstFillHint()
            showLastFillHint()
        }
    }

    override fun onNext(fromBlank: Boolean, position: Int) {
        showFirstFillHint()
        showLastFillHint()
        hintManager?.scheduleHint()

        // количество незаполненных блоков
        val blanksNumber = getAnswersMap().count { (_, value) -> value.isNullOrEmpty() }

        // In this branch the position given by the callback is sent as the character count.
        if (fromBlank) { // на следующее с блоков и из чата
            if (isConversationView) {
                headerData?.let {
                    FillPathNextEvent(
                        it.subSectionTitle, it.sectionTitle, it.joined + it.invited,
                        model.id, model.reminded,
                        model.friendsFilled, FillPathNextEvent.Source.BLANK,
                        position
                    ).send()
                }
            } else {
                eventData?.let {
                    onJournalNextClicked(it, model, blanksNumber, position, NextClickedEventAction.Cta2.BLANK)
                }
            }
        } else { // по кнопочке с клавиатуры
            // In this branch the character count is the cursor position read from the edit widget,
            // which must implement CursorPositionSource or the cast throws.
            val textCharPosition = (view!!.findViewById<LwEditTextJournal>(ViewIds.new_fill_path) as CursorPositionSource).currentPosition

            if (isConversationView) {
                headerData?.let {
                    FillPathNextEvent(
                        it.subSectionTitle, it.sectionTitle, it.joined + it.invited,
                        model.id, model.reminded,
                        model.friendsFilled, FillPathNextEvent.Source.KEYBOARD,
                        textCharPosition
                    ).send()
                }
            } else {
                eventData?.let {
                    // Only the keyboard route requires isInitial and eventSource to be non-null
                    // before the journal event is sent.
                    if (it.isInitial != null && it.eventSource != null) {
                        onJournalNextClicked(it, model, blanksNumber, textCharPosition, NextClickedEventAction.Cta2.KEYBOARD)
                    }
                }
            }
        }

    }

    // Sets the change flag, fires the typing-start events once, reschedules hints, recomputes
    // pathCompleted and refreshes the send button.
    override fun onPathComplete(complete: Boolean) {
        isSomethingChanged = true

        // Runs only on the first call, because pathTypingStarted is set inside and never cleared
        // here.
        if (pathTypingStarted.not()) {
            // пропиской события печатанья прерываем просмотр
            timerTaskForViewSample?.cancel()
            // Set right after the timer is cancelled, so later calls skip the cancel and the
            // typing-start events.
            pathTypingStarted = true

            // обновляем существующий поток
            groupData?.let {
                it.blankId = model.id
                it.blankTitle = model.title
                GroupDataUpdateEvent(it).send()
            }

            if (isConversationView) {
                headerData?.let { hd ->
                    TypingStartedEvent(
                        hd.subSectionTitle, hd.sectionTitle,
                        hd.joined + hd.invited, // прикидываем количество участников беседы
                        model.id, model.reminded,
                        model.friendsFilled
                    ).send()
                }
            } else {
                // For journal entries the typing-start hook runs only when eventData is present.
                eventData?.let {
                    onTypingStarted()
                }
            }
        }

        // Rescheduled on every call, not only the first.
        hintManager?.scheduleHint()

        // A non-null optional is converted with toInt and treated as the minimum number of
        // non-blank answers, e.g. optional 2 with answers {a:"x", b:" ", c:"y"} gives 2 >= 2, so
        // true; otherwise the widget's complete flag is used.
        pathCompleted = if (model.optional != null) {
            val requiredAnswers = model.optional!!.toInt()
            val currentAnswers = getAnswersMap().values.count { it.isNullOrBlank().not() }
            currentAnswers >= requiredAnswers
        } else {
            complete
        }

        // Called last, so it runs after pathCompleted has been recomputed.
        updateSendButton()
    }

}
