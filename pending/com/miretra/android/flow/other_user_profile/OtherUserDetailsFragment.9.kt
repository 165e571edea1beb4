package com.miretra.android.flow.other_user_profile

import analytics.Screen
import analytics.WeekDay
import analytics.toShareSource
import analytics2.JournalStartedEvent
import app.analytics2.GroupItemSource
import app.analytics.events3.PostDetailClickedEvent
import app.binding.extractDatePart
import app.binding.getAnalyticsScreen
import app.binding.getWeekdayFromDate
import app.binding.isToday
import app.binding.openContainerWithDefaults
import app.binding.sendContentAnalyticsWithLocation
import app.binding.sendDailyEmojiEvent
import app.binding.sendJournalAnalytics
import app.binding.sendLongPressEvent
import app.binding.showListDialog
import app.binding.DimensionUtils
import app.jalnora.report.ReportJalnoRaUsecase
import app.dispatch.EventMessage
import app.events.ReportUserClickedEvent
import app.databinding3.FragmentOtherUserDetailsBinding
import app.welroto.WelroToCardEventData
import app.welroto.ShareExternallyIconClickedEvent
import app.socket.SocketManager
import club.obvara.EmojiClickedEvent
import com.miretra.android.appdata.dto.FillPathEditDataModel
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.ReplyTo
import com.miretra.android.appdata.dto.comments.ReplyToData
import com.miretra.android.appdata.dto.daily.EmojiClickedEventData
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.response.daily.ClubInfoModel
import com.miretra.android.appdata.dto.response.daily.Data
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.socket.model.ClubPromptReactionSocketEventModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProviderId
import com.miretra.android.flow.group.ui.GroupCommentDataModel
import com.miretra.android.flow.home.ui.PhotoDetailFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.interfaces.PostViewMoreListener
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.ImageTransitionModelNew
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.model.followNote.SpecialNoteData
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import com.miretra.android.sendnote.ui.customViews.SpecialNoteView
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import eg.TopPostClickedEvent
import interests.InterestWidgetListener
import mn.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.UndoEmojiDialog
import app.image.toJson2
import android.os.Bundle
import android.view.View

class OtherUserDetailsFragment :
    LWBaseDialogFragment<OtherUserDetailsViewModel, FragmentOtherUserDetailsBinding>(), View.OnClickListener,
    ReportJalnoRaUsecase.ReportCallback, PostViewMoreListener, InterestWidgetListener,
    SpecialNoteView.OnCrossClickListener {

    private var profile: UserProfileModel? = null
    private var specialNoteResponseData: SpecialNoteData? = null
    /**
     * Must be assigned before code 2 (FillPathEditDataModel branch) or code 1141 arrives; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String

    private var viaPopup: Boolean = false

    var isFeedbackEntered: Boolean = false
    var mSelectedSubCategory: String? = null

    private var mOtherUserId: String? = null
    private var dmState: String? = null
    private var relation: String? = null


    private val PROFILE = ""
    private val bottomPostOptionsDialogListener = BottomPostOptionsDialogListener()

    companion object {
        fun buildArguments(
            eventDto: EventDto,
            saveProfileSearch: Boolean = false,
            activityId: String? = null
        ): Bundle {
            // The event is stored twice: its other-user ID and navigation source as separate keys,
            // and the whole DTO as JSON under "argEventData".
            val bundle = Bundle()
            bundle.putString("arg_activity_id", activityId)
            bundle.putBoolean("SAVE_PROFILE_SEARCH", saveProfileSearch)
            bundle.putSerializable("argNavigatedFromScreen", eventDto.navigatedFrom)
            bundle.putString("OTHERUSERID", eventDto.otherUserId)
            bundle.putString("argEventData", toJson2(eventDto))
            return bundle
        }
    }

    /**
     * Each title is identical to the constant's name.
     */
    enum class ProfileOption(val title: String) {
        RELATIONSHIP("RELATIONSHIP"),
        REPORT_USER("REPORT_USER")
    }

    /**
     * Sticky subscription, so a message posted before this fragment registered is still delivered,
     * always on the main thread, because the branches open dialogs and fragments.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleSpecificEvent(eventMessage: EventMessage): Boolean {
        val data = eventMessage.data
        // Each branch casts data to the type its code expects, and a mismatch throws
        // ClassCastException. Only 1140 tests the type first and returns false instead. Unknown
        // codes return false; every other branch returns true even when it ends up doing nothing.
        return when (eventMessage.code) {
            2 -> {
                val payload = when (data) {
                    is dm.u_2 -> {
                        data.a() as BlankGeneralModel
                    }

                    is FillPathEditDataModel -> {
                        // The journal-start event is tracked only for fill-path edits, before the
                        // template screen opens; the other payload type opens without it.
                        JournalStartedEvent(
                            WeekDay.NA,
                            false,
                            Screen.OTHER_USER_PARTIAL.getScreenName(),
                            data.template.category.toShareSource(),
                            data.template.id,
                            userId = userId,
                        ).track()
                        data.template
                    }

                    else -> {
                        null
                    }
                }
                // A null payload (unrecognised data) opens nothing, but the branch still reports
                // the message as handled.
                payload?.let {
                    val eventData = getJournalEventData()
                    // The same event data is stored on the payload and passed separately to
                    // createArguments, so both carry identical values.
                    it.eventData = eventData
                    val bundle = FillPathFragmentNew.createArguments(
                        it,
                        eventData,
                        getFID(),
                        null,
                        "",
                        null,
                        source = "card"
                    )
                    val fillPathFragment = FillPathFragmentNew().apply {
                        arguments = bundle
                    }
                    LWMasterDialogFragment.showFragmentAsDialog3(requireActivity(), fillPathFragment)
                }
                true
            }
            5 -> {
                val menuDataModel: JournalMenuDataModel = data as JournalMenuDataModel
                // The menu model is kept on the view model while the list dialog is open, so the
                // chosen option can be applied to this post.
                viewModel.dataObject = menuDataModel
                val editArray =
                    if (viewModel.dataObject.contentModel?.club != null) {
                        // Club posts are checked first, so a club post whose template is also a
                        // letter still gets the club menu. Only the club menu puts Cancel after
                        // Undo Reaction.
                        if (menuDataModel.showUndoReactionOption) arrayOf("Undo Reaction", "Report Post", "Cancel")
                        else arrayOf("Report Post", "Cancel")
                    } else if (viewModel.dataObject.contentModel?.template?.isLetter == true) {
                        if (menuDataModel.showUndoReactionOption) arrayOf("Delete", "Undo Reaction")
                        else arrayOf("Delete")
                    } else {
                        if (menuDataModel.showUndoReactionOption) arrayOf("Report Post", "Undo Reaction")
                        else arrayOf("Report Post", "Cancel")
                    }

                showListDialog(editArray, childFragmentManager, bottomPostOptionsDialogListener)
                true
            }

            23 -> {
                val model = data as AnswerClickModelGeneral<JournalAddResponseModel>
                val commentBundle = Bundle()
                commentBundle.putString("answer_id", model.data.answerId)
                commentBundle.putSerializable("from_screen", Screen.PROFILE)
                commentBundle.putBoolean("arg_open_keyboard_on_load", true)
                // Opened over a translucent background, unlike the club paths 1071 and 1073.
                activity.openContainerWithDefaults(
                    "entry_detail",
                    commentBundle,
                    isBgTranslucent = true
                )
                sendJournalAnalytics(
                    this.getAnalyticsScreen().getScreenName(),
                    model.data,
                    profile?.location
                )
                true
            }

            115 -> {
                val commentScreenConfig: ImageTransitionModelNew = data as ImageTransitionModelNew
                val commentBundle = Bundle()
                // For private posts the club ID is read from getKeyboardPlaceholder. A minimal
                // club Feed holding just the answer ID is built only when none was supplied.
                // Public posts pass getFeed() as is, which may be null.
                if (commentScreenConfig.isPrivate()) {
                    commentBundle.putBoolean("IS_CLUB_COMMENT", true)
                    commentBundle.putString("clubId", commentScreenConfig.getKeyboardPlaceholder())
                    if (commentScreenConfig.getFeed() == null) {
                        commentBundle.putParcelable(
                            "feed",
                            Feed(
                                "club", Data(
                                    answerId = commentScreenConfig.getAnswerId()
                                )
                            )
                        )
                    }
                } else {
                    commentBundle.putParcelable("feed", commentScreenConfig.getFeed())
                }
                commentBundle.putString(
                    "argKeyboardMode",
                    commentScreenConfig.getKeyboardMode()?.value
                )
                commentBundle.putString(
                    "argCommentPrivacy",
                    commentScreenConfig.getPrivacy()?.value
                )
                // A parent comment ID marks this as a group widget comment, and the full context
                // is passed as JSON under "argGroupItem".
                if (commentScreenConfig.getParentCommentId() != null) {
                    commentBundle.putString(
                        "comtype",
                        "groupWidgetComment"
                    )
                    commentBundle.putString(
                        "argGroupItem", toJson2(
                            GroupCommentDataModel(
                                answerId = commentScreenConfig.getAnswerId(),
                                parentId = commentScreenConfig.getParentCommentId(),
                                answeredByUserId = commentScreenConfig.getAnsweredByUserId(),
                                feed = commentScreenConfig.getFeed(),
                                groupItemSource = GroupItemSource.SHARE_MORE
                            )
                        )
                    )
                }
                commentBundle.putString("answer_by", commentScreenConfig.getAnsweredByUserId())
                commentBundle.putString("spark_id", commentScreenConfig.getJournalId())
                commentBundle.putParcelable(
                    "reply_to",
                    ReplyTo(
                        ReplyToData(commentScreenConfig.getCaption(), "image", commentScreenConfig.getImageUrl()),
                        "answer_0"
                    )
                )
                commentBundle.putString("answer_id", commentScreenConfig.getAnswerId())
                commentBundle.putParcelable(
                    "commentEventData",
                    commentScreenConfig.getEventData()
                )
                val photoBundle = Bundle()
                // Photo-only mode is the inverse of isAnswerable.
                photoBundle.putBoolean("is_photo_only", !commentScreenConfig.isAnswerable())
                photoBundle.putString("ImageUrl", commentScreenConfig.getImageUrl())
                photoBundle.putString("fID", getFID())
                photoBundle.putInt("pos", 0)
                // The comment arguments ride inside the photo arguments under "itemObject" rather
                // than being opened directly.
                photoBundle.putBundle("itemObject", commentBundle)
                val fragment = PhotoDetailFragment()
                fragment.arguments = photoBundle
                requireFragmentManager().let {
                    LWMasterDialogFragment.showFragmentAsDialog2(it, fragment)
                }
                // The target fragment is set after the dialog is shown, and results from the photo
                // screen come back to this fragment under request code 121.
                fragment.setTargetFragment(
                    this@OtherUserDetailsFragment,
                    121
                )

                PostDetailClickedEvent(
                    commentScreenConfig.getAnsweredByUserId(),
                    commentScreenConfig.getJournalId().extractDatePart().getWeekdayFromDate(),
                    commentScreenConfig.getJournalId().extractDatePart().isToday(),
                    getAnalyticsScreen().getScreenName(),
                    0,
                    true,
                    false,
                    commentScreenConfig.getEventData()?.postAuthorLocationDetail?.cityName,
                    commentScreenConfig.getEventData()?.postAuthorLocationDetail?.countryFullName
                ).track()
                true
            }

            116 -> {
                val commentBundle = eventMessage.data as Bundle
                openPostDetailWithBundle(commentBundle)
                true
            }

            260 -> {
                val clickModel = data as AnswerClickModelGeneral<JournalAddResponseModel>
                val commentBundle = Bundle()
                commentBundle.putString(
                    "answer_by",
                    clickModel.data.answeredByUserId
                )
                commentBundle.putString("spark_id", clickModel.data.journalId)
                commentBundle.putBoolean("IS_CLUB_COMMENT", true)
                commentBundle.putString("clubId", clickModel.data.clubId)
                commentBundle.putString("argClubName", "")
                commentBundle.putString(
                    "argKeyboardMode",
                    clickModel.data.keyboardMode?.value
                )
                commentBundle.putString(
                    "argCommentPrivacy",
                    clickModel.data.commentPrivacy?.value
                )
                val answerId = clickModel.data.answerId
                // With no feed on the click model, a minimal club Feed carrying only the answer ID
                // stands in, the same as the private-post path of code 115.
                if (clickModel.data.feed == null) {
                    commentBundle.putParcelable(
                        "feed",
                        Feed(
                            "club", Data(
                                answerId = answerId
                            )
                        )
                    )
                } else {
                    commentBundle.putParcelable(
                        "feed",
                        clickModel.data.feed
                    )
                }
                // A non-empty text reply wins over an image. When there is neither, no "reply_to"
                // key is written at all.
                val replyTo = when {
                    clickModel.replyText.isNotEmpty() -> ReplyToData(
                        imageUrl = null,
                        type = "text",
                        reply = clickModel.replyText
                    )

                    clickModel.data.imageUrl.isNotBlank() -> ReplyToData(
                        imageUrl = clickModel.data.caption,
                        type = "image",
                        reply = clickModel.data.imageUrl
                    )

                    else -> null
                }
                if (replyTo != null) commentBundle.putParcelable(
                    "reply_to",
                    ReplyTo(replyTo, clickModel.replyId)
                )
                commentBundle.putString("answer_id", clickModel.data.answerId)
                openPostDetailWithBundle(commentBundle)
                true
            }

            1140 -> {
                // Both halves of the pair are cast to String; the handler runs only after both are
                // stored.
                if (data is Pair<*, *>) {
                    mOtherUserId = data.first as String
                    dmState = data.second as String
                    updateDmRequestState()
                    true
                } else {
                    false
                }
            }

            1063 -> {
                openPostDetails(
                    data as FilledContentModel<BlankGeneralModel>,
                    Screen.PROFILE
                )
                true
            }

            332 -> {
                // Nullable cast, so a null club is ignored but still counted as handled.
                val clubModel = data as ClubInfoModel?
                clubModel?.let {
                    showClubJoinDialog(it)
                }
                true
            }

            342 -> {
                val club = eventMessage.data as ClubInfoModel
                // The club-clicked event is sent only for joined clubs; opening a non-joined
                // club's detail is not tracked here.
                if (club.isJoined) {
                    openJoinedClub(club.clubId)
                    sendClubClickedEvent(club)
                } else {
                    openNonJoinedClubDetail(club.clubId)
                }
                true
            }

            1168 -> {
                // This only stores the note data; nothing is redrawn in this branch.
                specialNoteResponseData = data as SpecialNoteData
                true
            }

            1054 -> {
                // Pagination is cleared before loading, so the reload begins from a fresh state.
                clearPaginationState()
                loadUserPosts()
                true
            }

            1072 -> {
                val model = data as FilledContentModel<BlankGeneralModel>
                val commentBundle = Bundle()
                commentBundle.putString("answer_id", model.id)
                commentBundle.putSerializable("from_screen", Screen.PROFILE)
                commentBundle.putBoolean(
                    "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
                    model.isViewMoreShown
                )
                commentBundle.putBoolean("arg_open_keyboard_on_load", true)
                activity.openContainerWithDefaults(
                    "entry_detail",
                    commentBundle,
                    isBgTranslucent = true
                )
                sendContentAnalyticsWithLocation(
                    this.getAnalyticsScreen().getScreenName(),
                    model,
                    profile?.location
                )
                true
            }

            1071 -> {
                val model = data as FilledContentModel<BlankGeneralModel>
                // Membership is required to open the post. A post with no club does neither this
                // nor the join dialog.
                if (model.club?.isJoined == true) {
                    val commentBundle = Bundle()
                    commentBundle.putBoolean(
                        "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
                        model.isViewMoreShown
                    )
                    commentBundle.putString("argClubAnswerId", model.id)
                    commentBundle.putString("argClubId", model.clubId)
                    commentBundle.putSerializable("from_screen", Screen.PROFILE)
                    activity.openContainerWithDefaults(
                        "entry_detail",
                        commentBundle
                    )
                    sendContentAnalyticsWithLocation(
                        Screen.PROFILE.getScreenName(),
                        model,
                        profile?.location
                    )
                } else {
                    // Not a member yet: offer to join the club first
                    model.club?.let {
                        showClubJoinDialog(it)
                    }
                }
                true
            }

            // Unlike 1071, this opens the club post without checking membership and with the
            // keyboard raised on load.
            1073 -> {
                val model = data as FilledContentModel<BlankGeneralModel>
                val commentBundle = Bundle()
                commentBundle.putBoolean(
                    "ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT",
                    model.isViewMoreShown
                )
                commentBundle.putString("argClubAnswerId", model.id)
                commentBundle.putString("argClubId", model.clubId)
                commentBundle.putBoolean("arg_open_keyboard_on_load", true)
                commentBundle.putSerializable("from_screen", Screen.PROFILE)
                activity.openContainerWithDefaults(
                    "entry_detail",
                    commentBundle
                )
                sendContentAnalyticsWithLocation(
                    this.getAnalyticsScreen().getScreenName(),
                    model,
                    profile?.location
                )
                true
            }

            1077 -> {
                val emojiClickedEventData = data as EmojiClickedEventData
                val clubPromptReactionSocketEventModel = ClubPromptReactionSocketEventModel(
                    emojiClickedEventData.clubId,
                    emojiClickedEventData.emojiClickRequest.answerId,
                    emojiClickedEventData.model.answeredBy.userId
                )
                // The reaction is broadcast over the socket before the request is made through the
                // view model. Both always run, whatever the request's outcome.
                SocketManager.connection.emit(
                    "clubs_prompt_reactions",
                    clubPromptReactionSocketEventModel
                )
                viewModel.makeClubEmojiClickRequest(
                    emojiClickedEventData.emojiClickRequest
                )
                true
            }

            197 -> {
                val pair = data as Pair<EmojiClickRequest, JournalMenuDataModel>
                viewModel.makeEmojiClickRequest(pair.first)
                // Only the first emoji of the request is reported. Missing author, club or label
                // values become empty strings rather than nulls.
                EmojiClickedEvent(
                    sessionId = DimensionUtils.getCurrentSessionId(),
                    answeredByUserId = pair.second.contentModel?.answeredBy?.userId ?: "",
                    emojiId = pair.first.emojis[0].id,
                    screen = Screen.PROFILE,
                    clubName = pair.second.contentModel?.club?.title ?: "",
                    clubId = pair.second.contentModel?.club?.clubId ?: "",
                    answerId = pair.second.contentModel?.id,
                    shareSource = pair.second.contentModel?.template?.category.toShareSource().value,
                    label = pair.second.contentModel?.answeredBy?.relationship?.label ?: "",
                    cityName = profile?.location?.cityName,
                    cityCountryName = profile?.location?.countryFullName,
                ).track()
                true
            }

            1098 -> {
                val undoEmojiData = data as Pair<String, FilledContentModel<BlankGeneralModel>>
                // The post must carry emojis here; the !! throws before any event or dialog when
                // it does not.
                val emojis = undoEmojiData.second.emoji!!
                sendLongPressEvent(
                    prompt = undoEmojiData.second,
                    emojis = emojis,
                    source = "na",
                    screen = Screen.PROFILE
                )
                // The long-press event is sent immediately. Resetting the emojis and the undo
                // analytics happen only when the dialog invokes its callback.
                UndoEmojiDialog.show(childFragmentManager, emojis) {
                    resetEmojis(undoEmojiData.first, undoEmojiData.second)
                    sendDailyEmojiEvent(
                        undoEmojiData.second,
                        emojis,
                        "long press",
                        undoEmojiData.second.template.id.getWeekdayFromDate(),
                        "na",
                        undoEmojiData.second.clubId,
                        undoEmojiData.second.template.clubName,
                        Screen.PROFILE.getScreenName()
                    )
                }
                true
            }

            1128 -> {
                val item = data as FilledContentModel<BlankGeneralModel>
                // indexOf gives -1 when the item is absent, and the elvis gives -1 when topPosts
                // has no value. Adding one makes a 1-based rank with 0 for "not found", e.g. the
                // third top post is reported as 3.
                val index =
                    (viewModel as OtherUserDetailsViewModel).topPosts.value?.indexOf(item) ?: -1
                TopPostClickedEvent(index + 1, item.isImagePresent).track()
                openPostDetails(item, Screen.PROFILE_TOP_POSTS)
                true
            }

            1104 -> {
                val item = data as FilledContentModel<BlankGeneralModel>
                // The share sheet and its event both use an empty fID and WeekDay.NA. The event is
                // tracked after launch is requested.
                ShareableContainer.launch(
                    context = requireContext(),
                    item = data,
                    providerId = ShareableProviderId.OTHER_USER_JOURNAL_SHAREABLE_ID.id,
                    screen = this.getScreenName(),
                    fragmentManager = null,
                    weekday = WeekDay.NA,
                    fID = "",
                    activity = requireActivity(),
                    launchDelay = 1L,
                    slideDirection = SlideDirection.BOTTOM_TO_TOP,
                    welroToAdditionalData = WelroToCardEventData(
                        userId = item.answeredBy.userId
                    )
                )
                ShareExternallyIconClickedEvent(
                    shareSource = item.template.category.toShareSource(),
                    parentScreen = this.getScreenName(),
                    weekday = WeekDay.NA,
                    contentId = item.template.id,
                    clubId = item.template.clubId,
                    fID = "",
                    userId = item.answeredBy.userId
                ).track()
                true
            }

            1126 -> {
                handleProfileAction(true)
                true
            }

            1141 -> {
                // Report state is reset on every entry, and viaPopup is set before the event so
                // the event records it as true.
                mSelectedSubCategory = "NA"
                isFeedbackEntered = false
                viaPopup = true

                val mNavigatedFrom = this.getNavigatedFrom()
                val mRelation = this.getRelation()
                // This local userId (from AppPrefs) shadows the property, so the event receives
                // both IDs: the viewer's ID from prefs, then this.userId for the profile being
                // reported.
                val userId = AppPrefs.getString("USER_ID")
                ReportUserClickedEvent(
                    mNavigatedFrom,
                    mRelation,
                    userId,
                    this.userId,
                    viaPopup
                ).track()
                // The loader is shown before the request so it covers the wait for report reasons.
                setLoader()
                viewModel.fetchReportUserReasons()
                true
            }

            else -> {
                false
            }
        }
    }
}
