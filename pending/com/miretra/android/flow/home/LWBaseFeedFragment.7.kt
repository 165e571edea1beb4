package com.miretra.android.flow.home

import analytics.ContentType
import analytics.Screen
import analytics.toShareSource
import analytics.toShareTarget
import android.os.Bundle
import android.util.Log
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import analytics2.JournalDeletedEvent
import analytics2.JournalDeletedOptionClickedEvent
import analytics2.JournalHiddenEvent
import analytics2.JournalMenuClickedEvent
import analytics2.JournalStartedEvent
import app.analytics.events3.FollowEventData
import binding.UserSession
import app.binding.getAnalyticsScreen
import app.binding.parseQuestionType
import app.dalbevo.FilledJournalRow
import app.dalbevo.LockDayEmptyRow
import app.dalbevo.MeetNewFriendRow
import app.dalbevo.PartialJournalRow
import app.dalbevo.SamplePartialJournalRow
import app.journal2.JournalAnswers
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel
import com.miretra.android.appdata.dto.daily.MeetNewFriendCardModel
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.ResourcesBaseModel
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.conversations.adapters.WelcomeAdapter
import com.miretra.android.flow.conversations.model.WelcomeCardResponse
import com.miretra.android.flow.conversations.ui.ConversationFeedFragment
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.HeaderData
import feed.rows.MomentsTextRow
import torvotor.viewmodel.TorvoTorViewModel
import resourcerows.ResourcesRow

/**
 * Base for feed screens. It turns FeedData lists into rows on a CompositeAdapter and sends the
 * journal analytics events.
 */
abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> : LWBaseDialogFragment<VM, DB>() {
    private var headerData: HeaderData? = null
    private var isPaginationLoading: Boolean = false
    private var totalFeedsCount: Int = 0
    private var momentWelcomeAdapterPosition = -1
    private val emojiObserver = EmojiObserver()
    private var currentDayTheme: String? = null
    private var clubId : String? = null
    private var clubTitle : String? = null
    private var clubPartnership : String? = null
    /**
     * Order matters: remove before add, so a second call for the same id re-registers postObserver
     * instead of stacking a second registration.
     */
    fun observePost(id: String) {
        removeObserver(
            torvoTorViewModel.pendingResponses[id],
            postObserver
        )
        addObserver(
            torvoTorViewModel.pendingResponses[id],
            postObserver
        )
    }
    protected open fun inflatePromptAdapter(
        filledModel: FilledContentModel<BlankGeneralModel>, position: Int? = null, canComment: Boolean
    ) {
        // A null header yields false.
        filledModel.template.letter = headerData?.sectionType == "letters"
        filledModel.template.friendsFilled = true
        filledModel.template.fromScreen = getAnalyticsScreen().screenName
        // The event data also carries the id of the user who wrote the answer, so later start
        // events can report it.
        filledModel.template.eventData = getJournalEventData(filledModel.template.category, filledModel.partial).also {
            it.userIdOfPartialPost = filledModel.answeredBy.userId
        }
        val followEventData = FollowEventData(
            screen = getAnalyticsScreen(),
            day = getCurrentEventDay().value,
            followSentCount = -1,
            isAfterDay = isCurrentDay(),
            theme = currentDayTheme
        )
        // Never shown in ConversationFeedFragment. Elsewhere it is shown only when there is no
        // club id, and a null id counts as empty.
        filledModel.needToShowCommentTypeTag = when (this) {
            is ConversationFeedFragment -> false
            else -> (getClubId() ?: "").isEmpty()
        }
        if (filledModel.partial) {
            if (filledModel.id == "dummy") {
                // -1 appends. Any other position inserts at that index. A null position adds no
                // partial row at all.
                if (position == -1) getContainerAdapter().addItem(
                    SamplePartialJournalRow(
                        fID,
                        PartialModel(data = filledModel)
                    )
                )
                else position?.let {
                    getContainerAdapter().insertAt(
                        it,
                        SamplePartialJournalRow(fID, PartialModel(data = filledModel))
                    )
                }
            } else {
                if (position == -1) getContainerAdapter().addItem(
                    PartialJournalRow(
                        fID,
                        PartialModel(data = filledModel, eventData = followEventData)
                    )
                )
                else position?.let {
                    getContainerAdapter().insertAt(
                        it,
                        PartialJournalRow(
                            fID,
                            PartialModel(
                                data = filledModel,
                                eventData = followEventData
                            )
                        )
                    )
                }
            }
        } else {
            // Only the signed-in user's own answer is recorded as the current-day content, and
            // never a "moments" one.
            if (filledModel.template.category != "moments" && filledModel.answeredBy.userId == UserSession.getUserProfileId()) {
                viewModel.currentDayContentModel = filledModel
            }
            val cModel = CommentConfigurationModel(
                canComment,
                false,
                false,
                commentPrivacy = filledModel.commentPrivacy,
            )
            val journalAdapterHelperDto = JournalAnswers.createHelperDto(this)
            val isShowRelationShip = isShowRelationShip()
            getFollowViewManager().applyCtaNew(filledModel.answeredBy.userId, filledModel.answeredBy.relationship)
            val note = FilledJournalRow(
                filledModel,
                fID,
                day = getCurrentEventDay().value,
                isAfterDay = isCurrentDay(),
                canSeeOpenEyeAndHiddenBy = (headerData?.isOrganiser == true) && headerData?.sectionType == "community",
                configModel = cModel,
                isShowRelationShip = isShowRelationShip,
                trackingData = followEventData,
                journalAdapterHelperDto = journalAdapterHelperDto
            ).also {
                // The key is the container adapter's hash code, so every filled row built against
                // the same adapter gets the same draft text key.
                it.setDraftText(getContainerAdapter().hashCode().toString())
            }
            // A null position returns here, so the row is not added and the sharing-position and
            // moment-welcome steps below are skipped for this call.
            if (position == -1) getContainerAdapter().addItem(note)
            else getContainerAdapter().insertAt(position ?: return, note)
            if (filledModel.answeredBy.userId == UserSession.getUserProfileId()) {
                // Looked up after insertion, so the position reflects where the row actually
                // landed.
                setJournalSharingAdapterPosition(getContainerAdapter().lastPositionOfItem(note))
            }
            // -1 means no welcome row index is held. The first moment row removes that row, and
            // the reset to -1 keeps it from happening twice.
            if (momentWelcomeAdapterPosition != -1 && filledModel.template.category == "moments") {
                getContainerAdapter().removeItem(
                    getContainerAdapter().getItemByIndex(momentWelcomeAdapterPosition)
                )
                // The stored index is used both to find the item and to notify, so it is reset
                // only after both steps.
                getContainerAdapter().notifyItemRemoved(momentWelcomeAdapterPosition)
                momentWelcomeAdapterPosition = -1
            }
        }
    } // region analytics

    protected open fun onJournalHidden() {
        // Unlike the delete events, the type here is parsed from dataObject.journalType. A missing
        // content model sends an empty id.
        JournalHiddenEvent(
            day = getCurrentEventDay(),
            isAfterDay = isCurrentDay(),
            screen = getAnalyticsScreen(),
            journalType = parseQuestionType(viewModel.dataObject.journalType),
            clubId = getClubId(),
            clubName = getClubTitle(),
            contentId = viewModel.dataObject.contentModel?.id ?: "",
            shareSection = toShareTarget(viewModel.dataObject.contentModel?.template?.category)
        ).track()
    }

    protected open fun onJournalDeleted(id: String) {
        JournalDeletedEvent(
            day = getCurrentEventDay(),
            isAfterDay = isCurrentDay(),
            screen = getAnalyticsScreen(),
            journalType = getJournalType(),
            clubId = getClubId(),
            clubName = getClubTitle(),
            contentId = viewModel.dataObject.contentModel?.id ?: "",
            shareSection = toShareTarget(viewModel.dataObject.contentModel?.template?.category)
        ).track()
    }

    protected open fun onJournalDeletedOptionClicked() {
        JournalDeletedOptionClickedEvent(
            day = getCurrentEventDay(),
            isAfterDay = isCurrentDay(),
            screen = getAnalyticsScreen(),
            journalType = getJournalType(),
            clubId = getClubId(),
            clubName = getClubTitle(),
            contentId = viewModel.dataObject.contentModel?.id ?: "",
            shareSection = toShareTarget(viewModel.dataObject.contentModel?.template?.category)
        ).track()
    }

    protected open fun onJournalStartedEvent(
        model : BlankGeneralModel,
        analyticsScreenName : String?,
        type: ContentType
    ) {
        // DAILY tracks only when model.eventData is present. CLUBS always tracks but sends no
        // follow count, user, reminder count or theme. Any other type tracks nothing.
        if(type == ContentType.DAILY){
            model.eventData?.let {
                JournalStartedEvent(
                    day = getCurrentEventDay(),
                    isAfterDay = isCurrentDay(),
                    screen = it.screen.screenName,
                    shareSource = toShareSource(model.category),
                    journalId = model.id,
                    clubId = getClubId(),
                    clubName = getClubTitle(),
                    isCommunityConversationStarter = model.fromScreen == Screen.CLUBS_OB.screenName,
                    partnershipType = clubPartnership,
                    followSentCount = totalFeedsCount,
                    userId = it.userIdOfPartialPost,
                    remindedByCount = it.remindedByCount,
                    theme = currentDayTheme
                ).track()
            }
        }else if(type == ContentType.CLUBS){
            JournalStartedEvent(
                day = getCurrentEventDay(),
                isAfterDay = isCurrentDay(),
                screen = model.fromScreen,
                shareSource = toShareSource(model.category),
                journalId = model.id,
                clubId = getClubId(),
                clubName = getClubTitle(),
                isCommunityConversationStarter = model.fromScreen == Screen.CLUBS_OB.screenName,
                partnershipType = clubPartnership
            ).track()
        }

    }

    protected open fun onClubMenuClicked(message: JournalMenuDataModel) {
        // Analytics failures are logged and swallowed so a menu click is never interrupted by
        // tracking.
        try {
            JournalMenuClickedEvent(
                day = getCurrentEventDay(),
                isAfterDay = isCurrentDay(),
                screen = getAnalyticsScreen(),
                journalType = parseQuestionType(message.journalType),
                isInsightOn = true,
                clubId = getClubId(),
                clubName = getClubTitle(),
                shareSection = toShareTarget(message.contentModel?.template?.category),
                userId = message.answerByUserId
            ).track()
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    } // endregion
    protected fun inflateFeedDataNew(
        list: List<FeedData>?, containerAdapter: CompositeAdapter,
        clearBeforeInsert: Boolean, isOrganiser: Boolean,
        canComment: Boolean = true
    ) {
        // A null list returns before anything else, so the adapter is not cleared and openJournal
        // and isPaginationLoading keep their values. An empty list still runs the clear, the
        // notify and the flag resets.
        if (list == null) return
        // Clearing happens before any item is parsed. A parse failure further down throws out of
        // this method after the clear and before any notify call.
        if (clearBeforeInsert) containerAdapter.clearItems()
        // Items not handled by inflateSpecificDataNew are inflated here, lazily and in list order
        list.asSequence().filterNot {
            inflateSpecificDataNew(it, containerAdapter, isOrganiser)
        }.forEach {
            when (it.type) {
                "blanks_general" -> {
                    // Each branch prefers the already-built mdata and only falls back to parsing
                    // the raw data with Gson. Any failure is rethrown with the feed type and the
                    // raw "id" field, which stops the rest of the list.
                    val model: FilledContentModel<BlankGeneralModel> = try {
                        (it.mdata
                            ?: Gson().fromJson<FilledContentModel<BlankGeneralModel>>(
                                it.data,
                                object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                            )) as FilledContentModel<BlankGeneralModel>
                    } catch (e: Exception) {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + it.type + ", and " +
                                    "answerIdOrNull = " + it.data.get("id"), e
                        )
                    }
                    // No position is passed here, so it stays null inside inflatePromptAdapter.
                    inflatePromptAdapter(
                        filledModel = model,
                        canComment = canComment
                    )
                    // Overwritten by every "blanks_general" item, so the last one in the list
                    // wins.
                    viewModel.journalType = it.type
                    if (this is HomeFeedFragment) {
                        // The same payload is parsed a second time, and its template id becomes
                        // the key for the current time in milliseconds.
                        val user = try {
                            (it.mdata ?: Gson().fromJson<FilledContentModel<BlankGeneralModel>>(
                                it.data, object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                            )) as FilledContentModel<BlankGeneralModel>
                        } catch (e: Exception) {
                            throw RuntimeException(
                                "Parsing failed!! Type of data = " + it.type + ", and " +
                                        "answerIdOrNull = " + it.data.get("id"), e
                            )
                        }.template
                        AppPrefs.saveDayWiseMostRecentAPIHit(user.id, System.currentTimeMillis())
                    }
                }
                "resources" -> {
                    val resourcesData: ResourcesBaseModel = try {
                        (if (it.mdata != null) it.mdata else Gson().fromJson<ResourcesBaseModel>(
                            it.data, object : TypeToken<ResourcesBaseModel>() {}.type
                        )) as ResourcesBaseModel
                    }
                    catch (e:Exception)
                    {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + it.type + ", and " +
                                    "answerIdOrNull = " + it.data.get("id"), e
                        )
                    }
                    containerAdapter.addItem(ResourcesRow(fID, resourcesData.values))
                }
                "emptyCard" -> {
                    val emptyStateModel: LockDayEmptyStateModel = try {
                        (it.mdata ?: Gson().fromJson<LockDayEmptyStateModel>(
                            it.data,
                            object : TypeToken<LockDayEmptyStateModel>() {}.type
                        )) as LockDayEmptyStateModel
                    }
                    catch (e:Exception)
                    {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + it.type + ", and " +
                                    "answerIdOrNull = " + it.data.get("id"), e
                        )
                    }
                    containerAdapter.addItem(LockDayEmptyRow(emptyStateModel, fID))
                }
                "moment" -> {
                    val plainTextModel = try {
                        (it.mdata ?: Gson().fromJson<PlainTextModel>(it.data, object : TypeToken<PlainTextModel>() {}.type)) as PlainTextModel
                    }
                    catch (e:Exception)
                    {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + it.type + ", and " +
                                    "answerIdOrNull = " + it.data.get("id"), e
                        )
                    }
                    containerAdapter.addItem(MomentsTextRow(plainTextModel, fID))
                }
                "welcomeCard" -> {
                    // Welcome cards are dropped while the previous week is shown.
                    if (!isPreviousWeek()) {
                        val model = try {
                            (it.mdata ?: Gson().fromJson<WelcomeCardResponse>(it.data, object : TypeToken<WelcomeCardResponse>() {}.type)) as WelcomeCardResponse
                        }
                        catch (e:Exception)
                        {
                            throw RuntimeException(
                                "Parsing failed!! Type of data = " + it.type + ", and " +
                                        "answerIdOrNull = " + it.data.get("id"), e
                            )
                        }
                        containerAdapter.addItem(WelcomeAdapter(model, fID))
                    }
                }
                "meetNewFriendsCard" -> {

                    val model = try {
                        (it.mdata
                            ?: Gson().fromJson<MeetNewFriendCardModel>(
                                it.data,
                                object : TypeToken<MeetNewFriendCardModel>() {}.type
                            )) as MeetNewFriendCardModel
                    }
                    catch (e:Exception)
                    {
                        throw RuntimeException(
                            "Parsing failed!! Type of data = " + it.type + ", and " +
                                    "answerIdOrNull = " + it.data.get("id"), e
                        )
                    }
                    containerAdapter.addItem(MeetNewFriendRow(model, fID))

                }
            }
        }
        // A cleared adapter is refreshed as a whole. An append notifies only a range.
        if (clearBeforeInsert) containerAdapter.notifyDataSetChanged()
        else {
            val oldItemCount = containerAdapter.itemCount
            containerAdapter.notifyItemRangeInserted(
                oldItemCount, list.size + oldItemCount - 1
            )
        }
        // Reset after every non-null list, including an empty one, so the next page load can
        // start.
        viewModel.openJournal = false
        isPaginationLoading = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commonVM lives with this fragment. torvoTorViewModel is scoped to the activity, so
        // its pending responses are shared with other fragments there and outlive this view.
        commonVM = ViewModelProvider(this).get(CommonVM::class.java)
        torvoTorViewModel = ViewModelProvider(requireActivity()).get(TorvoTorViewModel::class.java)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removed with the view so the fragment-owned observer does not outlive it or get
        // registered twice when the view is recreated.
        getPromptActionManager().emojiEvent.removeObserver(emojiObserver)
    }
}
