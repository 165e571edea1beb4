/*
 * Provides the shared behaviour for a family of feed fragments, along with Koin lookup lambdas and
 * Gson TypeToken subclasses used alongside it. The base fragment registers on the greenrobot bus
 * in onStart and unregisters in onStop. onLWEvent first handles codes meant for every feed, then
 * drops any event whose fID differs from its own, lets the subclass's handleSpecificEvent claim
 * it, and maps the remaining codes to dialogs, navigation and view-model calls. Those calls report
 * back through LiveData observers wired in onViewCreated, and most of those observers end in
 * refreshScreen or an open hook. viewModel.dataObject and viewModel.commentValue are shared state:
 * a menu event stores them first, and the menu listeners read them when the user picks an option.
 */
package com.miretra.android.flow.home

import analytics.AnalyticsTracker
import analytics.ShareChannel as CommentReplyType
import analytics.ContentSource
import analytics.ContentType
import analytics.AnalyticsEvent as FeedOpenType
import analytics.Screen
import analytics.ShareChannel
import analytics.WeekDay
import analytics.toShareSource as asContentSource
import analytics.toShareTarget as contentCategoryOf
import analytics.event.CommentUbuntuClickedEvent
import analytics.event.CommentUbuntuUnclicked
import analytics.event.ConversationPromptMenuClicked
import analytics.event.ConversationPromptStarted
import analytics.event.UserCommentDeleted
import analytics.event.UserCommentReported
import analytics.event.ViewAllComments
import analytics.events3.CommentInfoClickedEvent
import analytics.events3.EmojiDrawerOpenedEvent
import analytics.events3.FeedLoadedEvent
import analytics.events3.UbuntuCommentClickedEvent
import analytics.events3.UbuntuCommentUnclickedEvent
import analytics.events3.UserCommentDeletedEvent
import analytics.events3.UserCommentReportedEvent
import analytics.events3.ViewAllCommentsEvent
import analytics.streak.StreakDrawerShownEvent
import analytics.toShareSource
import analytics.toShareTarget
import analytics2.JournalDeletedEvent
import analytics2.JournalDeletedOptionClickedEvent
import analytics2.JournalHiddenEvent
import analytics2.JournalMenuClickedEvent
import analytics2.JournalReportedEvent
import analytics2.JournalStartedEvent
import analytics2.ResourcesClickedEvent
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events3.EmojiDrawerClickedEvent
import app.analytics.events3.FollowEventData
import app.analytics.events3.JournalReminderSentEvent
import app.analytics.events3.StreakInfoClickedEvent
import app.analytics.events5.JournalEventData
import app.analytics.invite.NavigationSource
import app.analytics.profile.AnalyticsEvent
import app.analytics2.CommentWidgetType as ShareOrigin
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.JourneyTaskType
import app.binding.PopupLayoutType
import app.binding.SnackbarType
import app.binding.clearJournalEmojis
import app.binding.getAnalyticsScreen
import app.binding.getStringFromResource
import app.binding.getTopFragment
import app.binding.getTopFragmentTag
import app.binding.getWeekdayFromDate as getWeekDay
import app.binding.isDailyJalnoRaNewRenderEnabled as isDailyClubPostNewRenderEnabled
import app.binding.openContainer
import app.binding.openContainerWithDefaults
import app.binding.parseQuestionType
import app.binding.sendDailyEmojiEvent as sendEmojiUnclickedEvent
import app.binding.sendFilledContentAnalytics
import app.binding.sendLongPressEvent
import app.binding.showToastIfContextAvailable
import app.binding.parseQuestionType as toContentType
import app.binding.toJsonString
import app.binding.updateJournalEmojis
import app.club.analytics.ClubHidePostClicked
import app.comments2.isPublicComment
import app.adapters.FilledJournalRow
import app.adapters.LockDayEmptyRow
import app.adapters.MeetNewFriendRow
import app.adapters.PartialJournalRow
import app.adapters.SamplePartialJournalRow
import app.dispatch.EventBus
import org.greenrobot.eventbus.EventBus as GreenRobotBus
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.follow.FollowViewManager
import app.groups.analytics.GroupData
import app.image.DateUtils
import app.journal2.JournalAnswers
import app.screen2.ScreenName
import app.socket.SocketManager.SocketConnection as SocketManager
import app.welroto.ShareExternallyIconClickedEvent
import app.welroto.SyncMethod
import app.welroto.WelroToCardEventData
import club.analytics.EmojiClickedEvent
import club.analytics.EmojiUnclickedEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.CommentEventData
import com.miretra.android.appdata.dto.FeedHeaderDto
import com.miretra.android.appdata.dto.FillJournalEventModel
import com.miretra.android.appdata.dto.FillPathEditDataModel
import com.miretra.android.appdata.dto.FillPathSelectiveSharingModel
import com.miretra.android.appdata.dto.JournalAddResponseModel
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.CommentConfigurationModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.ReplyTo
import com.miretra.android.appdata.dto.comments.ReplyToData
import com.miretra.android.appdata.dto.comments.UbuntuBy
import com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel
import com.miretra.android.appdata.dto.daily.MeetNewFriendCardModel
import com.miretra.android.appdata.dto.request.EmojiClickRequest
import com.miretra.android.appdata.dto.request.EmojiResetRequest
import com.miretra.android.appdata.dto.request.HideJournalRequestModel
import com.miretra.android.appdata.dto.request.conversation.HideConversationRequest
import com.miretra.android.appdata.dto.request.group.GroupEmojiClickRequest
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.Data
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.appdata.dto.response.daily.ResourcesBaseModel
import com.miretra.android.appdata.dto.response.daily.ResourcesModel
import com.miretra.android.appdata.dto.response.emoji.EmojiClickResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.appdata.socket.model.ClubPromptReactionSocketEventModel
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.club.data.model.ClubFeed
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.shareable.shareableProvider.QuestionShareableProvider
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProviderId
import com.miretra.android.dialog.BottomEmojiDetailDialog
import com.miretra.android.dialog.BottomListDialog
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.dialog.MomentsListBottomDialog
import com.miretra.android.dialog.model.BottomListDialogModel
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.clubs.ui.ClubsFillPathFragment
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.clubs.ui.MyClubFeedFragment
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakBottomSheetDialog
import com.miretra.android.flow.comments.BottomCommentFragmentNew
import com.miretra.android.flow.common.ContentActionManager
import com.miretra.android.flow.common.LocationFlowNavigator as LocationBottomSheetManager
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.conversations.adapters.MomentsWelcomeAdapter
import com.miretra.android.flow.conversations.adapters.WelcomeAdapter
import com.miretra.android.flow.conversations.model.WelcomeCardResponse
import com.miretra.android.flow.conversations.ui.ConversationFeedFragment
import com.miretra.android.flow.daily.resources.ResourcesDetailFragment
import com.miretra.android.flow.explore.ExploreFeedFragment
import com.miretra.android.flow.gatherCard.ui.ContainerActivity
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.group.ui.GroupCommentDataModel
import com.miretra.android.flow.home.ui.CommentPhotoDetailFragment
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.home.ui.PhotoDetailFragment
import com.miretra.android.flow.home.ui.UserListFragment
import com.miretra.android.flow.home.vm.CommonVM
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import com.miretra.android.flow.recommendation.DailyRecommendationsFragmentNew as DailyRecommendationFragment
import com.miretra.android.flow.recommendation.RecommendationContainerFragment
import com.miretra.android.flow.recommendation.RecommendationQuestionsFragment
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.flow.user.me.tabposts.network.models.Cta
import com.miretra.android.flow.user.ui.MeFragment
import com.miretra.android.flow.user.ui.UserFragment
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.longwalksnetwork.model.OldErrorResponseModel
import com.miretra.android.lwbase.AnswerClickModelGeneral
import com.miretra.android.lwbase.CompositeAdapter
import com.miretra.android.lwbase.FillPathEventData
import com.miretra.android.lwbase.CommentsScreenConfig as ImageTransitionModelNew
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwbase.remindFriend.RemindUserListFragment
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.model.LocationData
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.model.Answers
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.FeedData
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ProfileStreak
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.UserProfileModel
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import feed.rows.MomentsTextRow
import feedanalytics.ConversationHideClicked
import app.analytics2.CommentWidgetType as ShareMoreType
import app.analytics2.UserCommentReportedEvent as GroupCommentReportedEvent
import feed.rows.MomentsTextRow as MomentsAdapter
import java.lang.reflect.Type
import java.util.Date
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import post.share.PostImageExternalShareData
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import profile.data.ProfileDataHelper
import app.di4.AppModule
import resources.ResourceContainerAdapter as ResourcesRow
import timber.log.Timber
import torvotor.viewmodel.TorvoTorViewModel
import unnamed.CheckListManager
import unnamed.PopupManager
import unnamed.UndoEmojiDialog
import app.binding.parseQuestionType as contentTypeOf

/**
 * A zero-argument function object that, when invoked, asks the component's Koin container for a
 * FollowViewManager, passing the stored qualifier and parameter definition through unchanged;
 * nothing is resolved until invoke runs.
 */
class FollowViewManagerInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: org.koin.core.parameter.ParametersDefinition?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        // The container comes from the component at call time, not at construction, so the lambda
        // may be built before Koin has started, as long as it is invoked afterwards.
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            FollowViewManager::class,
            qualifier,
            parameters
        )
    }
}

/**
 * Capturing the generic argument in an anonymous subclass lets Gson read the full parameterized
 * type, FilledContentModel of BlankGeneralModel, through getType, where the erased raw class alone
 * would lose the inner model type.
 */
class FilledContentTypeToken : TypeToken<FilledContentModel<BlankGeneralModel>>()

/**
 * Declares the same type argument as FilledContentTypeToken, so both tokens yield equal Type
 * values and either can be handed to Gson.
 */
class BlankFilledContentTypeToken : TypeToken<FilledContentModel<BlankGeneralModel>>()

/**
 * Gives Gson the ResourcesBaseModel type; the feed inflation in the fragment below builds an
 * equivalent anonymous token inline for its "resources" items.
 */
class ResourcesTypeToken : TypeToken<ResourcesBaseModel>()

/**
 * Type for the "welcomeCard" feed item payload, which inflateFeedDataNew turns into a
 * WelcomeAdapter row.
 */
class WelcomeCardTypeToken : TypeToken<WelcomeCardResponse>()

/**
 * Type for the "moment" feed item payload, which becomes a MomentsTextRow.
 */
class PlainTextTypeToken : TypeToken<PlainTextModel>()

/**
 * Type for the "emptyCard" feed item payload, which becomes a LockDayEmptyRow.
 */
class LockDayEmptyStateTypeToken : TypeToken<LockDayEmptyStateModel>()

/**
 * Type for the "meetNewFriendsCard" feed item payload, which becomes a MeetNewFriendRow.
 */
class MeetNewFriendCardTypeToken : TypeToken<MeetNewFriendCardModel>()

/**
 * Token for the week object that the fragment also parses from its "arg_week_obj" argument.
 */
class WeekStatusTypeToken : TypeToken<WeekStatus>()

/**
 * Carries the same WeekStatus argument as WeekStatusTypeToken, so the two resolve to the same
 * Type.
 */
class WeeklyHeaderTypeToken : TypeToken<WeekStatus>()

class WeekStatusTokens {
    /**
     * The Kotlin nullable marker does not exist in Java generics, so this token's Type is plain
     * WeekStatus, the same as the two tokens above; Gson still returns null for a JSON null input.
     */
    class StatusTypeToken : TypeToken<WeekStatus?>()
}

/**
 * Deferred Koin lookup for the ContentActionManager; each invoke goes to the component's container
 * with the stored qualifier and parameters.
 */
class ContentActionManagerInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: org.koin.core.parameter.ParametersDefinition?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            ContentActionManager::class,
            qualifier,
            parameters
        )
    }
}

/**
 * Deferred Koin lookup for LocationFlowNavigator, built the same way as the other component-based
 * lookups in this file.
 */
class LocationFlowNavigatorInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: org.koin.core.parameter.ParametersDefinition?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            LocationFlowNavigator::class,
            qualifier,
            parameters
        )
    }
}

/**
 * Deferred Koin lookup for PopupManager; the qualifier and parameter definition may both be null,
 * and they are passed on as given.
 */
class PopupManagerInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: org.koin.core.parameter.ParametersDefinition?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            PopupManager::class,
            qualifier,
            parameters
        )
    }
}

/**
 * Deferred Koin lookup for CheckListManager through the component's Koin container.
 */
class CheckListManagerInjection(
    private val component: org.koin.core.component.KoinComponent,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: org.koin.core.parameter.ParametersDefinition?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val koin: org.koin.core.Koin = component.getKoin()
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return koin.get(
            CheckListManager::class,
            qualifier,
            parameters
        )
    }
}

/**
 * Unlike the lookups above, this one resolves ProfileDataHelper from a Koin Scope supplied at
 * construction rather than from a component; mProfileDataHelper builds it with a session scope and
 * invokes it once, lazily.
 */
class ProfileDataHelperInjection(
    private val targetScope: org.koin.core.scope.Scope,
    private val requestedQualifier: org.koin.core.qualifier.Qualifier?,
    private val parameterProvider: org.koin.core.parameter.ParametersDefinition?
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        val scope: org.koin.core.scope.Scope = targetScope
        val qualifier = requestedQualifier
        val parameters = parameterProvider
        return scope.get(
            ProfileDataHelper::class,
            qualifier,
            parameters
        )
    }
}

/**
 * Base for feed screens built on a SelectContactsViewModel. One sticky EventBus subscriber handles
 * broadcast codes for every feed, then codes addressed to this fragment's fID. It turns FeedData
 * lists into rows on a CompositeAdapter, wires the shared view-model observers in onViewCreated and
 * holds the menu listeners (comment edit and delete; post delete, edit, hide, share and report),
 * emoji, delete, report and profile-navigation handling that its subclasses share. Subclasses
 * supply refreshScreen and handleSpecificEvent and may override the open hooks, most of which do
 * nothing here.
 */
abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {
    var userProfileModel: UserProfileModel? = null

    /**
     * Fallback date for a moments prompt at code 201 when the week JSON fails to parse; if it is
     * null or empty there, the prompt is not opened at all.
     */
    private var momentDayId: String? = null

    /**
     * Category of the template whose reactions were last requested (codes 198 and 267); the emoji
     * drawer analytics map it to a content source.
     */
    private var journal_type: String? = null

    private var userIdListen: String? = null

    private var userIdUnlisten: String? = null

    private var id: String? = null

    /**
     * Template id of the post whose reactions were last requested at codes 198 or 267; the drawer
     * analytics send "" while it is null.
     */
    private var prompt_id: String? = null

    /**
     * One adapter per fragment instance, built on first use and shared by feed inflation,
     * sharing-row swaps, emoji updates and welcome-card removal. The bottom-of-list listener only
     * logs. It is open, so a subclass may replace it, and every base method then works on the
     * replacement.
     */
    open val containerAdapter: CompositeAdapter by
        lazy {
            CompositeAdapter().apply {
                setListener {
                    Log.d(this@LWBaseFeedFragment.javaClass.simpleName, "on scroll bottom")
                }
            }
        }

    /**
     * requireArguments throws when the fragment has no arguments; with arguments but no such key,
     * getInt yields 0.
     */
    val indexOfCurrentDay: Int by lazy {
        requireArguments().getInt(
            "arg_current_day_index"
        )
    }

    /**
     * Parsed once on first read and then cached, so later changes to the arguments are not seen.
     * It is null when the argument is missing, blank or not valid JSON, and the parse error is
     * logged, not thrown. Most week matching in onLWEvent compares against its id.
     */
    val weekStatus: WeekStatus? by lazy {
        val weekObjectString = arguments?.getString("arg_week_obj")
        if (weekObjectString.isNullOrBlank()) null
        else {
            try {
                Gson().fromJson<WeekStatus>(
                    weekObjectString,
                    object : TypeToken<WeekStatus>() {}.type
                )
            } catch (e: Exception) {
                Log.e(TAG, ": ", e)
                null
            }
        }
    }

    /**
     * False when there are no arguments or the key is absent; when true, welcome cards are skipped
     * and the analytics screen names switch to the previous-weeks variants.
     */
    private val isPreviousWeek: Boolean by lazy {
        arguments?.getBoolean("arg_is_prev_week") ?: false
    }

    // Handles the options picked in a comment's menu
    private val commentActionListener: BottomListDialog.ItemSelectionListener =
        object : BottomListDialog.ItemSelectionListener {

            // The item labels must match exactly the strings that code 1037 passes to
            // showBottomListDialogForOtherUser; any other label falls through and nothing happens.
            override fun onItemSelected(position: Int, item: String?) {

                when (item) {
                    "Edit Comment" -> {
                        val bundle = Bundle()
                        // commentValue is filled by setCommentData when code 1037 opens this menu;
                        // if it has been cleared, the edit is dropped silently.
                        val commentData = viewModel.commentValue.value ?: return
                        // A secret-message comment opens the sheet in secret mode; without this
                        // flag the sheet gets no "secret" key at all.
                        if (commentData.privacy.equals("secretMessage")) {
                            bundle.putBoolean("secret", true)
                        }
                        bundle.putString(
                            "argCommentModel",
                            commentData?.toJsonString()
                        )
                        // A club comment carries the club id plus this fragment's clubTitle, which
                        // is null on non-club feeds.
                        if (commentData?.clubId != null) {
                            bundle.putString("clubId", commentData?.clubId);
                            bundle.putString("argClubName", clubTitle);
                            bundle.putBoolean("IS_CLUB_COMMENT", true)
                        }
                        bundle.putString(
                            "argKeyboardMode",
                            commentData?.keyboardMode
                        )

                        bundle.putString(
                            "argCommentPrivacy",
                            commentData?.commentPrivacy
                        )
                        bundle.putString("reaction_by", commentData?.from?.userId)
                        bundle.putParcelable("feed", commentData?.feed)
                        bundle.putString("answer_id", commentData?.answerId)
                        bundle.putString("answer_by", commentData?.answeredBy)
                        bundle.putString("spark_id", commentData?.id)
                        bundle.putString("weekly_card_id", commentData?.weeklyCardId)

                        bundle.putString("compliment_Id", commentData?.complimentId)
                        bundle.putString("reaction_id", commentData?.reactionId)
                        // Group comments are sent with a GroupCommentDataModel JSON in which the
                        // signed-in user's id takes the place of the author; the answer and group
                        // ids fall back to "" when null.
                        if (commentData?.groupId != null) {
                            bundle.putString("comtype", "groupWidgetComment")
                            val groupItem = GroupCommentDataModel(
                                commentData?.answerId ?: "",
                                commentData?.groupId ?: "",
                                AppUtils.getUserId(),
                                commentData?.feed,
                                ShareMoreType.SHARE_MORE
                            )
                            bundle.putString("argGroupItem", groupItem.toJsonString())
                        }
                        // The comment's yPoint travels as the category argument and comes back
                        // through manageUIAccordingToBottomDialog when the sheet calls its
                        // callback.
                        addComment(bundle, commentData.yPoint)
                    }

                    "Delete" -> {
                        val commentData = viewModel.commentValue.value ?: return
                        // The delete request uses the comment already stored in the view model;
                        // the analytics below only choose which event to send.
                        viewModel.deleteComment()
                        // Group context wins: a set group id sends the group event with flags for
                        // an attached image and for being a reply, and the conversation and
                        // journal branches are then skipped.
                        if (groupData != null && groupData!!.groupId != null) {
                            app.analytics2.UserCommentDeletedEvent(
                                groupData!!.groupId!!,
                                commentData?.commentImage != null,
                                commentData?.replyId != null,
                                getAnalyticsScreen(this@LWBaseFeedFragment)
                            ).track()
                        } else if (commentData != null && commentData?.feed?.type == "conversation") {
                            // Secret privacy is checked before the reply type, so a secret reply
                            // to an image is tracked as SECRET, while the last argument, which
                            // tests only the reply type, is still true.
                            var shareSection: ShareChannel = ShareChannel.CONVERSATION

                            if (commentData?.privacy == "secretMessage") {
                                shareSection = ShareChannel.SECRET
                            } else if (commentData != null && commentData?.replyTo?.answer?.type == "image") {
                                shareSection = ShareChannel.PHOTO
                            } else if (commentData != null && commentData?.replyTo?.answer?.type == "text") {
                                shareSection = ShareChannel.TEXT
                            }

                            UserCommentDeleted(
                                getGroupName(),
                                getCategoryName(),
                                commentData?.answerId,
                                shareSection,
                                getAnalyticsScreen(this@LWBaseFeedFragment),
                                commentData?.replyTo?.answer?.type == "image"
                            ).track()
                        } else {
                            // Non-group, non-conversation comments fall back to the
                            // journal-context deletion event; onCommentDeleted does not read the
                            // dialog passed to it.
                            onCommentDeleted(dialog)
                        }

                    }

                    "Cancel" -> {

                    }
                }
            }


        }

    /**
     * Registered on promptActionManager.emojiEvent in onViewCreated and removed in onDestroyView.
     * A null value is ignored; otherwise updateJournalEmojis applies the pair to the matching rows
     * of containerAdapter. resetEmojis feeds it after clearing reactions.
     */
    private val emojiObserver =
        object : Observer<Pair<String, FilledContentModel<BlankGeneralModel>>?> {
            override fun onChanged(pair: Pair<String, FilledContentModel<BlankGeneralModel>>?) {
                pair?.run {
                    updateJournalEmojis(this, containerAdapter)
                }
            }
        }

    // Handles the options picked in a post's menu
    val pathDialogListener: BottomListDialog.ItemSelectionListener =
        object : BottomListDialog.ItemSelectionListener {

            // Reads viewModel.dataObject, which code 5 stores before showing this menu, so the
            // chosen option always applies to the post whose menu was opened.
            override fun onItemSelected(position: Int, item: String?) {
                when (item) {
                    "Delete Spark", "Delete" -> {
                        val isLetter =
                            viewModel.dataObject.contentModel?.template?.isLetter == true
                        val message = if (isLetter) {
                            getString(R.string.letter_edit_msg)
                        } else if (this@LWBaseFeedFragment is ConversationFeedFragment) {
                            getString(R.string.conversation_edit_msg)
                        } else {
                            getString(R.string.journal_edit_msg)
                        }
                        // The option click is tracked before confirmation, so it counts even when
                        // the user then cancels.
                        onJournalDeletedOptionClicked()
                        val dialogModel = CommonDialogModel(
                            null,
                            getString(R.string.card_unsave_dialog_title),
                            message,
                            getString(R.string.yes_delete),
                            getString(R.string.cancel),
                            viewType = "journal_delete"
                        )
                        val dialog = CommonDialog.newInstance(dialogModel)
                        dialog.show(childFragmentManager, "dialog")
                        // On confirmation, a non-empty clubId routes to the club delete; otherwise
                        // the answer is deleted under the signed-in user's id. The outcomes come
                        // back through the observers wired in onViewCreated.
                        dialog.setHandlerListener {
                            if (!clubId.isNullOrEmpty()) {
                                viewModel.deleteClubAnswer(viewModel.dataObject.answerId)
                            } else {
                                viewModel.deleteAnswer(
                                    AppUtils.getUserId(),
                                    viewModel.dataObject.answerId
                                )
                            }
                            dialog.dismiss()
                        }
                        dialog.setCancelListener {
                            dialog.dismiss()
                        }
                    }

                    "Undo Reaction" -> {
                        // Clears the user's reactions through resetEmojis with method "menu".
                        // contentModel is asserted non-null here, and a missing prevention tag
                        // becomes "".
                        resetEmojis(
                            viewModel.dataObject.updatePreventionTag ?: "",
                            viewModel.dataObject.contentModel!!,
                            "menu"
                        )
                    }

                    "Edit" -> {
                        // The template is changed in place: moments also get deleteAnswerId, and
                        // every category gets the answer to edit and its public flag, before the
                        // fill screen opens with it.
                        val template = viewModel.dataObject.contentModel?.template
                        if (template?.category == "moments") {
                            template.deleteAnswerId = viewModel.dataObject.answerId
                        }
                        template?.editLastAnswerId = viewModel.dataObject.answerId
                        template?.isPublic = viewModel.dataObject.contentModel?.isPublic
                        if (template != null) {
                            // On the home feed an edited post is always marked shareable in
                            // public, whatever it was before.
                            if (this@LWBaseFeedFragment is HomeFeedFragment) {
                                template.isPublicShareable = true
                            }
                            val isPublic = if (viewModel.dataObject.contentModel != null) {
                                viewModel.dataObject.contentModel!!.isPublic
                            } else {
                                false
                            }
                            // Any category other than the two club ones opens the regular fill
                            // journal with the existing answers, hide-from list and custom groups,
                            // tagged source "editJournal", and stops here.
                            if (template.category != ContentSource.CLUB_POST.value &&
                                template.category != ContentSource.CLUB_MOMENTS.value
                            ) {
                                AppUtils.openFillJournal(
                                    template,
                                    fID,
                                    viewModel.dataObject.contentModel?.answers,
                                    viewModel.dataObject.contentModel?.hideFrom,
                                    viewModel.dataObject.contentModel?.customGroups,
                                    isPublic = isPublic,
                                    source = "editJournal"
                                )
                                return
                            }
                            // Club posts are edited in ClubsFillPathFragment with event data
                            // forced to Screen.CLUBS; activity!! throws if the fragment has been
                            // detached by the time the option is picked.
                            val clubTemplate = viewModel.dataObject.contentModel?.template
                            clubTemplate?.editLastAnswerId = viewModel.dataObject.answerId
                            if (clubTemplate != null) {
                                val fillPathFragment = ClubsFillPathFragment()
                                val eventData = getJournalEventData(clubTemplate.category)
                                eventData.screen = Screen.CLUBS
                                fillPathFragment.arguments = ClubsFillPathFragment.createArguments(
                                    clubTemplate,
                                    eventData,
                                    fID,
                                    clubId,
                                    clubTitle,
                                    viewModel.dataObject.contentModel?.answers,
                                    "editJournal"
                                )
                                LWMasterDialogFragment.showFragmentAsDialog(activity!!, fillPathFragment)
                            }
                        }
                    }

                    "Hide" -> {
                        // Conversation feeds hide through their own view model: the click is
                        // tracked, the loader shown, and the hideConversation result goes to
                        // hideConversationObserver, which refreshes the screen.
                        if (this@LWBaseFeedFragment is ConversationFeedFragment) {
                            headerData?.let { header ->
                                ConversationHideClicked(
                                    header.sectionTitle,
                                    header.subSectionTitle,
                                    (this@LWBaseFeedFragment as ConversationFeedFragment).viewModel
                                        .dataObject.journalId,
                                    (this@LWBaseFeedFragment as ConversationFeedFragment).viewModel
                                        .dataObject.journalId
                                ).track()
                            }
                            setLoader()
                            val dataObject =
                                (this@LWBaseFeedFragment as ConversationFeedFragment).viewModel.dataObject
                            addObserver(
                                (this@LWBaseFeedFragment as ConversationFeedFragment).viewModel.hideConversation(
                                    HideConversationRequest(dataObject.answerId, true)
                                ),
                                hideConversationObserver
                            )
                            return
                        }
                        // Club posts hide through hideJalnoRa; hideClubObserver refreshes on its
                        // result, and the tracking call sends the club fields with "" for missing
                        // values and a fixed 0.
                        if (viewModel.dataObject.contentModel?.club != null) {
                            val answerId = viewModel.dataObject.answerId
                            val club = viewModel.dataObject.contentModel?.club
                            addObserver(viewModel.hideJalnoRa(answerId), hideClubObserver)
                            if (club != null) {
                                ClubHidePostClicked(
                                    club.title ?: "",
                                    club.clubId ?: "",
                                    viewModel.dataObject.answerId,
                                    0,
                                    AppUtils.getUserId()
                                ).track()
                            }
                            return
                        }
                        // All other posts use hideSpark, which also sends the hidden-post
                        // analytics once the view model calls back.
                        hideSpark()
                    }

                    "Share" -> {
                        // Club content and other content are posted under different event ids.
                        // Both carry the content model and fID.
                        if (viewModel.dataObject.contentModel?.club != null) {
                            EventBus.postTagged(269, viewModel.dataObject.contentModel, fID)
                            return
                        }
                        // onLWEvent handles code 117 by calling shareDailyPost, and code 269 by
                        // calling shareJalnoRa, each with the content model as data.
                        EventBus.postTagged(117, viewModel.dataObject.contentModel, fID)
                    }

                    "Report Post" -> {
                        // The report is tracked here; showSpamDialog(null) then offers the
                        // post-level choices, and both of them end in hideSpark for this post.
                        JournalReportedEvent(
                            getCurrentEventDay(),
                            isCurrentDay(),
                            getAnalyticsScreen(this@LWBaseFeedFragment),
                            contentTypeOf(viewModel.dataObject.journalType),
                            clubId,
                            clubTitle,
                            viewModel.dataObject.contentModel?.id ?: "",
                            contentCategoryOf(viewModel.dataObject.contentModel?.template?.category)
                        ).track()
                        showSpamDialog(null)
                    }

                    "Cancel" -> {

                    }
                }
            }
        }

    /**
     * Set by the touch listener from enableAutoScroll on each ACTION_DOWN; adjustRecyclerPos
     * checks isInitialized before reading it, so no scroll happens before the first touch.
     */
    private lateinit var lastTouchEvent: MotionEvent

    /**
     * Only the home feed derives a content type from the current post's template category; every
     * other subclass reports ContentType.NA.
     */
    private val journalType: ContentType
        get() {
            return when (this) {
                is HomeFeedFragment -> viewModel.dataObject.contentModel?.template?.category.toShareSource()
                else -> ContentType.NA
            }
        }

    private fun handleDeepLink(action: Cta?) {
        // Acts only on a CTA of type "DEEPLINK" that has a non-empty URL; any other CTA, or null,
        // is ignored.
        if (action != null && action.type.equals("DEEPLINK") && !action.url.isNullOrEmpty()) {
            val constant = action.url
            val deepLinkURL = Uri.parse(constant)
            (requireActivity() as LWBaseActivity).deepLinkHandlingUsecase.resolveIncomingLink(deepLinkURL, null) {
                // The second step is queued on a Handler bound to the thread running the resolve
                // callback, 1 ms later, so it runs after that callback has returned.
                Handler().postDelayed({
                    val act = (requireActivity() as LWBaseActivity)
                    act.deepLinkHandlingUsecase.handleDeepLink(act,)
                }, 1L)
            }
        }
    }

    /**
     * Opens the emoji reactions sheet and tracks how many reactions it shows.
     */
    private fun emojiDetailObserverLambda37(fragSelf: LWBaseFeedFragment<*, *>, it: EmojiListResponse?) {
        // A null list means the request failed: a toast is shown and neither the sheet nor any
        // analytics follow.
        if (it == null) {
            fragSelf.getString(com.miretra.android.R.string.some_error_occured).showToastIfContextAvailable(fragSelf.context)
            return
        }

        val bottomDialog = BottomEmojiDetailDialog()
        val args = Bundle()
        args.putString("arg_emoji_response", it.toJsonString())
        // emojiReactionRequestFromScreen is set by codes 198 and 267 next to the request, so the
        // sheet and both events carry the source that asked for the list.
        args.putSerializable("argNavigatedFromScreen", fragSelf.viewModel.emojiReactionRequestFromScreen)
        bottomDialog.arguments = args
        LWMasterDialogFragment.Companion.showBottomSheetDialogSafely(fragSelf.childFragmentManager, bottomDialog)



        try {
            // count sums every emoji count over all entries; for example, entries with counts [2,
            // 3] and [1] give 6, while the opened event also reports the number of entries, 2.
            var count = 0
            it?.data?.forEach() {ed->
                ed.emoji.forEach {
                    count += it.count
                }
            }
            EmojiDrawerClickedEvent(
                fragSelf.viewModel.emojiReactionRequestFromScreen.value,
                promptId = fragSelf.prompt_id ?: "",
                count,
                clubId = fragSelf.clubId,
                fragSelf.clubTitle
            ).track()


            EmojiDrawerOpenedEvent(
                fragSelf.viewModel.emojiReactionRequestFromScreen.value,
                fragSelf.clubTitle,
                clubId = fragSelf.clubId,
                fragSelf.prompt_id ?: "",
                it!!.data?.size ?: 0,
                count,
                fragSelf.isCurrentDay(),
                fragSelf.weekStatus?.label,
                fragSelf.journal_type.toShareSource().value,
                fragSelf.currentDayTheme
            ).track()
        }catch (e : Exception){
            // Analytics failures are logged and swallowed; the sheet has already been shown by
            // then.
            Log.e(fragSelf.TAG, ": ", e)
        }
    }

    private fun actionOnInfoCardLambda46(fragSelf: LWBaseFeedFragment<*, *>, it: Unit) {
        fragSelf.refreshScreen()
    }

    /**
     * A deleted answer refreshes this feed and asks the day tabs to refresh for the deleted post's
     * journal id.
     */
    private fun answerDeleteLambda42(fragSelf: LWBaseFeedFragment<*, *>, baseResponse: BaseResponse) {
        fragSelf.refreshScreen()
        HomeRefreshNotifier
            .sendDaysRefresh(fragSelf.viewModel.dataObject.journalId)
    }

    private fun hideConversationObserverLambda49(fragSelf: LWBaseFeedFragment<*, *>, it: Unit) {
        fragSelf.refreshScreen()
    }

    private fun hideClubObserverLambda50(fragSelf: LWBaseFeedFragment<*, *>, it: BaseResponse) {
        fragSelf.refreshScreen()
    }

    /**
     * All three emoji click responses, plain, club and group, end in the same onEmojiClicked hook,
     * which does nothing in this base class.
     */
    private fun clubEmojiClickObserverLambda62(fragSelf: LWBaseFeedFragment<*, *>, it: BaseResponse) {
        fragSelf.onEmojiClicked()
    }

    private fun emojiClickObserverLambda61(fragSelf: LWBaseFeedFragment<*, *>, it: EmojiClickResponse) {
        fragSelf.onEmojiClicked()
    }

    private fun grpEmojiClickObserverLambda63(fragSelf: LWBaseFeedFragment<*, *>, it: CommonGroupFeedPostResponse) {
        fragSelf.onEmojiClicked()
    }

    private fun jalnoRaDeleteObserverLambda59(fragSelf: LWBaseFeedFragment<*, *>, it: JalnoRaResponse) {
        // The answer id becomes "" when the club response has none, and onJournalDeleted tracks
        // the deletion before the two bus messages go out.
        fragSelf.onJournalDeleted(it.answerId ?: "")
        // Both messages carry this fragment's fID, after the deleted answer has been removed
        // locally.
        GreenRobotBus.getDefault().post(EventMessage(null, 1083, fragSelf.fID))
        GreenRobotBus.getDefault().post(EventMessage(null, 1155, fragSelf.fID))
    }

    private fun onCommentDeleted(dialog: Dialog?) {
        // The dialog argument is not read; the event is built from the current dataObject and the
        // fragment's day, club and screen fields, and failures are only logged.
        try {
            UserCommentDeletedEvent(
                getCurrentEventDay(),
                isCurrentDay(),
                parseQuestionType(viewModel.journalType),
                getAnalyticsScreen((this)),
                clubId = clubId,
                clubTitle,
                viewModel.dataObject.contentModel?.id ?: "",
                viewModel.dataObject.contentModel?.template?.category.toShareTarget()
            ).track()
        }catch (e:Exception){
            Log.e(TAG, ": ", e)
        }
    }

    private fun onCommentReported(dialog: LWMasterDialogFragment) {
        // Skips the event when dataObject has never been set, for example when the report started
        // from a comment before any post menu was opened.
        if(viewModel.isDataObjectInitialized()){
            UserCommentReportedEvent(
                getCurrentEventDay(),
                isCurrentDay(),
                parseQuestionType(viewModel.journalType),
                getAnalyticsScreen( (dialog.parentFragment)),
                clubId = clubId,
                clubTitle,
                viewModel.dataObject.contentModel?.id ?: "",
                viewModel.dataObject.contentModel?.template?.category.toShareTarget()
            ).track()
        }

    }

    private fun onLWEventLambda10(fragSelf: LWBaseFeedFragment<*, *>, it: MomentsListModel?) {
        // Handles the result of the moments request from code 343: null shows an error toast and
        // returns, otherwise the list goes to the bottom sheet as JSON.
        if (it == null) {
            fragSelf.getString(com.miretra.android.R.string.some_error_occured).showToastIfContextAvailable(fragSelf.context)
            return
        }

        val bottomDialog = MomentsListBottomDialog()
        val args = Bundle()
        args.putString("arg_moments_list", it.toJsonString())
        // The dialog gets this fragment's fID under arg_base_view_event_tag.
        args.putString("arg_base_view_event_tag", fragSelf.fID)
        bottomDialog.arguments = args
        bottomDialog.show(fragSelf.childFragmentManager, "BottomEmojiDetailDialog")

    }

    private fun deleteAnswerLambda58(fragSelf: LWBaseFeedFragment<*, *>, it: DeleteDailyPromptResponse) {
        // A streak in the delete response updates the stored profile streak and then posts code
        // 336 from updateProfileStreakOnDelete.
        it?.result?.let {
            fragSelf.updateProfileStreakOnDelete(it)
        }
        fragSelf.setLoader()
        // Refreshes this feed and, through the code 15 broadcast, other feeds for the same week.
        fragSelf.refreshScreenFromOwnFeedUpdate()

        val journalID = fragSelf.viewModel.dataObject.journalId
        // The sticky message is tagged with this fragment's fID and carries false with the deleted
        // journal id.
        EventBus.postStickyTagged(173, Pair(false, journalID), fragSelf.fID)
        fragSelf.onJournalDeleted(journalID)

        // Posted sticky with no data after the local tracking call; the day-tab refresh then
        // follows one second later.
        EventBus.postSticky(44, null)
        Handler().postDelayed({ fragSelf.deleteAnswerLambda57() }, 1000)
        // Lets the next fill of today's prompt be treated as a first share again.
        fragSelf.isTodayPromptShared = false
    }

    /**
     * A second after an answer is deleted, the week's day tabs refresh their done state.
     */
    private fun deleteAnswerLambda57() {
        HomeRefreshNotifier.sendDaysRefresh()
    }

    private fun hideActionOnSparkLambda60(fragSelf: LWBaseFeedFragment<*, *>, it: Unit) {
        // The hide request has finished, so the feed reloads behind the loader.
        fragSelf.setLoader()
        fragSelf.refreshScreen()
    }

    private fun onLWEventLambda25(fragSelf: LWBaseFeedFragment<*, *>, it: MomentsListModel?) {
        // Handles the moments list requested by code 199 and opens the same sheet as code 343,
        // tagged with this fragment's fID.
        if (it == null) {
            fragSelf.getString(com.miretra.android.R.string.some_error_occured).showToastIfContextAvailable(fragSelf.context)
        }

        val bottomDialog = MomentsListBottomDialog()
        val args = Bundle()
        args.putString("arg_moments_list", it.toJsonString())
        args.putString("arg_base_view_event_tag", fragSelf.fID)
        bottomDialog.arguments = args
        bottomDialog.show(fragSelf.childFragmentManager, "BottomEmojiDetailDialog")
    }

    /**
     * Scrolls the list when the last touched point lies too low to leave 340dp below it.
     */
    private fun adjustRecyclerPos() {
        // Only subclasses that are RecyclerEventHandlers can scroll; without a context or a
        // recorded touch nothing happens.
        if (this is RecyclerEventHandler) {
            val context = context ?: return
            if (!::lastTouchEvent.isInitialized) return
            // Example: screen height 2000 px, touch at rawY 1500 and 340dp = 1020 px at density 3
            // give 2000 − 1500 − 1020 = −520, so the list scrolls 520 px and the touched row moves
            // up.
            val availableVerticalSpace = AppUtils.getScreenHeight() - lastTouchEvent.rawY - AppUtils.dpToPx(context, 340)
            if (availableVerticalSpace < 0) {
                (this as? RecyclerEventHandler)?.applicableRecyclerView()?.smoothScrollBy(0, (-1 * availableVerticalSpace).toInt())
            }
        }
    }

    /**
     * Remembers the last touch-down on the list for adjustRecyclerPos.
     */
    private fun enableAutoScroll() {
        if (this is RecyclerEventHandler) {
            val rv = (this as? RecyclerEventHandler)?.applicableRecyclerView()
            rv?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                // Returns false so the list and its rows still receive every gesture; only the
                // touch-down is recorded.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        lastTouchEvent = e
                    }
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    private fun addPostSharingAdapterOnExploreFeed(sharingViewObject:SparkSharingItem) {
        // Explore keeps its sharing row at index 1. An existing SparkSharingItem there is replaced
        // and notified as changed, anything else is pushed down by an insert and notified as
        // inserted.
        val existingCard: Any? = containerAdapter.getItemAt(1)
        if (existingCard is SparkSharingItem) {
            containerAdapter.removeItem(existingCard)
            containerAdapter.insertAt(1,sharingViewObject)
            containerAdapter.notifyItemChanged(1)
        } else {
            containerAdapter.insertAt(1, sharingViewObject)
            containerAdapter.notifyItemInserted(1)
        }

    }

    private fun fireStreakClickedAnalyticsEvent(data: Any?) {
        // Only the home feed tracks streak clicks, and only for the two data shapes below; any
        // other data sends nothing.
        when (this ) {
            is HomeFeedFragment -> {
                when (data) {
                    is CreateWithAnsweredBy<*> -> {
                        val data = data as CreateWithAnsweredBy<BlankGeneralModel>
                        val dayFrom = data.template.fromScreen
                        val day = data.weekdayName ?: ""
                        val journalTitle = data.template.title ?: ""
                        // todayPrompt is true when today's date string equals the template id,
                        // ignoring case.
                        val todayPrompt = DateUtils.today().equals(data.template.id, true)
                        val streakCount = data.userStreak?.currentStreak ?: 0
                        // doneFlag requires the week status to be both current and done; a missing
                        // week status gives false.
                        val doneFlag = weekStatus?.current == true && weekStatus?.done == true
                        StreakInfoClickedEvent(dayFrom, day = day, journalTitle, todayPrompt, streakCount = streakCount, doneFlag, totalFeedsCount).track()
                    }
                    is FeedHeaderDto -> {
                        var data = data
                        val dayFrom = data?.template?.fromScreen ?:""
                        val day = data?.template?.day ?: ""
                        val journalTitle = data?.template?.title ?: ""
                        val todayPrompt = DateUtils.today().equals(data?.template?.id, true)
                        val streakCount = data?.userStreak?.currentStreak ?: 0
                        val doneFlag = weekStatus?.current == true && weekStatus?.done == true
                        StreakInfoClickedEvent(dayFrom, day = day, journalTitle, todayPrompt, streakCount = streakCount, doneFlag, totalFeedsCount).track()
                    }
                }

            }
        }
    }

    private fun onPostDetailLoaded(eventData: Any?, response: PostDetailResponse?) {
        // Handles the answer loaded by code 242; a null response shows an error toast and stops.
        if (response == null) {
            val string = getString(R.string.some_error_occured)
            string.showToastIfContextAvailable(context)
            return
        }
        val result = response.result
        val journal: FilledContentModel<BlankGeneralModel> = try {
            // A pre-parsed mdata is used as is; otherwise the raw JSON is parsed, and any failure
            // is rethrown with the item type and id in the message.
            if (result.mdata != null) {
                result.mdata as FilledContentModel<BlankGeneralModel>
            } else {
                val type: Type = object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                Gson().fromJson<FilledContentModel<BlankGeneralModel>>(result.data, type)
            }
        } catch (e: Exception) {
            repeat(5) {}
            throw RuntimeException(
                "Parsing failed!! Type of data = ${result.type}, and answerIdOrNull = ${result.data.get("id")}",
                e
            )
        }
        // eventData is the FilledContentModel carried by code 242; its template plus the freshly
        // loaded answers start the selective-sharing flow with source "hidden".
        AppUtils.sendSelectiveSharingEvent(
            (eventData as FilledContentModel<*>).template as BlankGeneralModel,
            fID,
            journal.answers,
            source = "hidden"
        )
    }

    private fun onPostJournalResponse(response: PostJournalResponse) {
        // Handles the upload state of a post observed through observePost; SUCCESS finishes the
        // share and LOADING swaps in the progress row. Any other state does nothing here.
        if (response.loaderStatus == LoadState.SUCCESS) {
            isTodayPromptShared = true
            // Clears the stored row position, so later LOADING values skip the row swap until code
            // 2, code 5 or inflatePromptAdapter stores a position again.
            journalSharingAdapterPosition = -1
            // Drops the finished post from the activity-scoped map so code 126 no longer finds a
            // pending response for it.
            response.torvoTorModel?.id?.let { torvoTorViewModel.removeAnswerMap(it) }

            // This sticky code 173 carries true and the post id, and returns to this fragment's
            // handler for the same week check.
            EventBus.postStickyTagged(
                173,
                Pair(true, response.torvoTorModel?.id),
                fID
            )

            // Short-bio posts ask for a plain refresh; explore passes the post id with
            // fromExplore, and other feeds pass only the post id.
            if (response.torvoTorModel?.template?.category.equals("shortBio")) {
                HomeRefreshNotifier.broadcaster.sendPostRefresh()
            } else if (this is ExploreFeedFragment) {
                HomeRefreshNotifier.broadcaster.sendPostRefresh(
                    response.torvoTorModel?.id,
                    fromExplore = true
                )
            } else {
                HomeRefreshNotifier.broadcaster.sendPostRefresh(
                    response.torvoTorModel?.id
                )
            }
            showSnackBarIfApplicable(response)
            isSharing = false
            // A successful response must carry torvoTorModel with an id. The !! here and on
            // onPostShared throw if either is null.
            EventBus.postStickyTagged(
                113,
                response.torvoTorModel?.id!!,
                fID
            )
            // Turns back on the swipe refresh that code 126 turned off when the share began.
            swipeRefreshEnable(true)
            onPostShared(response.torvoTorModel?.id!!)
            // The streak update is launched on the main dispatcher in a new scope, so it runs
            // after the rest of this success branch.
            CoroutineScope(Dispatchers.Main).launch {
                response.streak?.let {
                    mProfileDataHelper.updateProfileStreakData(
                        it
                    )
                }
            }
        } else if (response.loaderStatus == LoadState.LOADING) {
            // The LOADING branch acts only while a row position is stored; -1 means no share is
            // waiting for a progress row.
            if (journalSharingAdapterPosition != -1) {
                when (response.torvoTorModel?.template?.category) {
                    "moments" -> {
                        // Moments posts, like all posts on the home feed, take the slot at
                        // momentsAdapterPosition, whatever row sits there.
                        containerAdapter.removeItem(containerAdapter.getItemByIndex(momentsAdapterPosition))
                        containerAdapter.insertAt(
                            momentsAdapterPosition,
                            SparkSharingItem(
                                fID,
                                response.torvoTorModel
                            )
                        )
                        containerAdapter.notifyItemChanged(
                            momentsAdapterPosition
                        )
                    }
                    else -> {
                        when (this) {
                            is HomeFeedFragment -> {
                                containerAdapter.removeItem(containerAdapter.getItemByIndex(momentsAdapterPosition))
                                containerAdapter.insertAt(
                                    momentsAdapterPosition,
                                    SparkSharingItem(
                                        fID,
                                        response.torvoTorModel
                                    )
                                )
                                containerAdapter.notifyItemChanged(
                                    momentsAdapterPosition
                                )
                            }
                            is ExploreFeedFragment -> addPostSharingAdapterOnExploreFeed(
                                SparkSharingItem(
                                    fID,
                                    response.torvoTorModel
                                )
                            )
                            else -> {
                                // On other feeds the row is replaced only if it is already a
                                // SparkSharingItem, which code 126 places, so an unrelated row at
                                // that index is never overwritten.
                                val item = containerAdapter
                                    .getItemByIndex(journalSharingAdapterPosition)

                                if (item is SparkSharingItem) {
                                    containerAdapter.removeItem(item)
                                    containerAdapter.insertAt(
                                        journalSharingAdapterPosition,
                                        SparkSharingItem(
                                            fID,
                                            response.torvoTorModel
                                        )
                                    )
                                    containerAdapter.notifyItemChanged(
                                        journalSharingAdapterPosition
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Used as the primary button handler of the comment-privacy info sheet at code 327; it only
     * closes the sheet.
     */
    private fun shareListener(dialog: CommonBottomDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Used as the secondary button handler of the same info sheet; it only closes it.
     */
    private fun cameraListener(dialog: CommonBottomDialog, view: View) {
        dialog.dismiss()
    }

    private fun showWelroToErrorAlert(
        message: Pair<*, *>,
        resultDialog: CommonDialog,
        view: View
    ) {
        // Joined club details only close the dialog. Other feeds reopen the fill screen with the
        // failed post's template and answers, then refresh.
        if (this !is JoinedClubDetailsFragment) {
            val postJournalResponse = message.first as PostJournalResponse?
            val template = postJournalResponse?.torvoTorModel?.template

            if (template != null) {
                onStartButtonClicked(
                    template,
                    postJournalResponse.torvoTorModel?.answers,
                    action = "card"
                )
            }
            refreshScreen()
        }
        resultDialog.dismiss()
    }

    private fun showJournalDetailPopUp(resultDialog: CommonDialog, view: View) {
        resultDialog.dismiss()
    }

    private fun onUbuntuClicked(comment: PostCommentModel, from: String) {
        try {
            // The source string goes through asContentSource; a missing answer id becomes "", and
            // a failing event is only logged.
            UbuntuCommentClickedEvent(
                getCurrentEventDay(),
                isCurrentDay(),
                from.asContentSource().value,
                getAnalyticsScreen(this),
                clubId,
                clubTitle,
                comment.answerId ?: ""
            ).track()
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    }

    private fun onUbuntuUnClicked(comment: PostCommentModel, from: String) {
        try {
            // Mirror of onUbuntuClicked for removing the reaction, with the same fallbacks and
            // error handling.
            UbuntuCommentUnclickedEvent(
                getCurrentEventDay(),
                isCurrentDay(),
                from.asContentSource().value,
                getAnalyticsScreen(this),
                clubId,
                clubTitle,
                comment.answerId ?: ""
            ).track()
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    }

    private fun openDiscoverViewWithLocation(userLocation: UserLocationModel) {
        // Without a stored user city the method returns before building any arguments, so nothing
        // opens.
        AppUtils.getUserCity() ?: return
        val bundle = Bundle()
        bundle.putSerializable("arg_from_screen", NavigationSource.PROFILE)
        bundle.putParcelable("arg_user_location_model", userLocation)
        bundle.putString("navigated_from", getAnalyticsScreen(this).screenName)
        activity.openContainerWithDefaults(
            "DorbeDorFragment",
            bundle
        )
    }

    private fun openFillPathFromDeeplinkOrNotification(id: Any?): Boolean {
        // Returns true only when it opened a fill screen; code 1080 then removes the sticky event,
        // so events for another week or feed stay sticky.
        when (id) {
            is String -> {
                // A String id must equal this feed's week id on the home feed; the day journal is
                // then loaded and the screen opens when the LiveData emits.
                if (id == getWeekId() && (this is HomeFeedFragment))
                    (viewModel as HomeFeedViewModel).getDayJournal(id)
                        .observe(this) {
                            // Uses mdata when present, else parses data; a failure is rethrown
                            // with the item type and its "id" field.
                            val journal: CreateWithAnsweredBy<BlankGeneralModel> = try {
                                if (it.mdata != null) {
                                    it.mdata as CreateWithAnsweredBy<BlankGeneralModel>
                                } else {
                                    val type: Type =
                                        object : TypeToken<CreateWithAnsweredBy<BlankGeneralModel>>() {}.type
                                    Gson().fromJson<CreateWithAnsweredBy<BlankGeneralModel>>(it.data, type)
                                }
                            } catch (e: Exception) {
                                repeat(5) {}
                                throw RuntimeException(
                                    "Parsing failed!! Type of data = ${it.type}, and answerIdOrNull = ${it.data.get("id")}",
                                    e
                                )
                            }

                            FillPathFragmentNew().also { fillPathFragment ->
                                fillPathFragment.arguments = FillPathFragmentNew.createArguments(
                                    journal.template,
                                    JournalEventData(
                                        WeekDay.NA, true, Screen.DAILY,
                                        toShareTarget(journal.template.category)
                                    ),
                                    this.fID,
                                    null,
                                    groupId = this.groupId,
                                    headerData = this.headerData,
                                    fromScreen = "card"
                                )
                            }.also { fillPathfragment ->
                                LWMasterDialogFragment.showFragmentAsDialog(
                                    requireActivity(), fillPathfragment
                                )
                            }
                        }
                    else
                        return false
            }
            is CreateWithAnsweredBy<*> -> {
                // An already loaded journal opens immediately, under the same week and home-feed
                // check as the String case.
                if ((id.template as BlankGeneralModel).id == getWeekId() && (this is HomeFeedFragment)) {
                    FillPathFragmentNew()
                        .also {

                            it.arguments = FillPathFragmentNew.createArguments(
                                id.template as BlankGeneralModel,
                                JournalEventData(
                                    WeekDay.NA, true, Screen.DAILY,
                                    toShareTarget((id.template as BlankGeneralModel).category)
                                ),
                                this.fID,
                                null,
                                groupId = this.groupId,
                                headerData = this.headerData,
                                fromScreen = "card"
                            )
                        }.also {
                            LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), it)
                        }
                } else
                    return false
            }
            else -> return false
        }
        return true
    }

    private fun shareDailyPost(model: Any?) {
        val journal = (model as FilledContentModel<BlankGeneralModel>)

        // The feature flag picks the view model's newer share path, with screen, day, shared flag
        // and same-day flag, over the shareable container flow.
        if (isDailyClubPostNewRenderEnabled()) {
            with(viewModel as SelectContactsViewModel) {
                sharePostNew(
                    journal, navigatedFromScreen, getCurrentEventDay().value,
                    isTodayPromptShared, isCurrentDay()
                )
            }
        } else {
            sharePostOldFlow(journal)
        }
    }

    private fun shareJalnoRa(model: Any?) {
        val journal = (model as FilledContentModel<BlankGeneralModel>)

        if (isDailyClubPostNewRenderEnabled()) {
            with(viewModel as SelectContactsViewModel) {
                shareJalnoRa(
                    journal, clubImgUrl.isNullOrEmpty().let {
                        if (it) {
                            journal.club?.imageUrl ?: ""
                        } else clubImgUrl ?: ""
                    }, navigatedFromScreen, getCurrentEventDay().value,
                    isTodayPromptShared,
                    journal.template.isSameDayFeed
                )
            }
        } else {
            sharePostOldFlow(journal)
        }

    }

    private fun sharePostOldFlow(journal: FilledContentModel<BlankGeneralModel>) {
        // Always describes the post as the user's own; the image flag is true only when the first
        // media answer has a non-empty URL.
        startShareableFlow(
            ShareableProviderId.JOURNAL_SHAREABLE_ID.id,
            journal,
            shareSource = WelroToCardEventData(
                self = true,
                postUserId = AppUtils.getUserId(),
                sameDayFeed = isCurrentDay(),
                journalShared = isTodayPromptShared,
                isImagePresent = !journal.answers.media?.answer_0?.url.isNullOrEmpty()
            )
        )
    }

    private fun sharePostExternalObserver(shareData: PostImageExternalShareData) {
        // The text is the share text, a space, the URL and a trailing space, passed to the system
        // chooser.
        val shareText = "${shareData.shareText} ${shareData.shareUrl} "
        AppUtils.shareTextChooser(requireActivity(), shareText)
    }

    private fun sendStreakDialogShownEvent(
        streakBadgeResponse: UserStreakBadgeResponse?,
        eventSource: ScreenName
    ) {
        // Sends the badge's streak level, 0 when the response is null, and a fixed 0 for the
        // second count.
        StreakDrawerShownEvent(eventSource, streakBadgeResponse?.currentStreakLevel ?: 0, 0).track()
    }

    private fun showSnackBarIfApplicable(response: PostJournalResponse) {
        // Only explore shows a snackbar, and only when the response asks for the toast type and
        // carries a non-empty message.
        if (this is ExploreFeedFragment) {
            if (response.response != null &&
                response.response!!.popUpType != null &&
                response.response!!.popUpType == SnackbarType.SNACKBAR_TOAST.type &&
                response.response!!.message != null &&
                response.response!!.message!!.isNotEmpty()) {

                val feedId: String? = weekStatus?.id

                this.showPostSuccessSnackBar(feedId, CustomSnackBarDto(response.response!!.message!!,
                    response.response!!.imageType,
                    response.response!!.imageURL,
                    response.response!!.cta1))
            }
        }
    }

    private fun dismissSpamAnswerChoice(dialog: CommonDialog, view: View) {
        dialog.dismiss()
    }

    private fun confirmSpamAnswerChoice(
        fragment: LWBaseFeedFragment<*, *>,
        model: FilledContentModel<BlankGeneralModel>,
        dialog: CommonDialog,
        view: View
    ) {
        // The view model's dataObject is replaced with a menu model built from the reported answer
        // so hideSpark acts on it; answeredBy's user id is asserted non-null.
        val viewModel = fragment.viewModel
        viewModel.dataObject =
            JournalMenuDataModel(model.answeredBy?.userId!!, model.template.id, model.id, model.template.type)

        fragment.hideSpark()
        dialog.dismiss()
    }

    private fun showSpamAnswerDialog(b: FilledContentModel<BlankGeneralModel>) {
        // Choices are matched by their exact labels in the click handler below.
        val ss = arrayOf("It's a spam", "I don't want to see it")

        val model = ListDialogModel("title", ss)
        val dialog = ListDialog.create(model)
        dialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(i: Int, itemTitle: String) {
                if (itemTitle == "It's a spam") {
                    showSpamAnswerChoiceDialog(b)
                } else if (itemTitle == "I don't want to see it") {
                    // The second choice hides the post right away, building dataObject from the
                    // answer first so hideSpark targets it.
                    this@LWBaseFeedFragment.viewModel.dataObject =
                        JournalMenuDataModel(b.answeredBy?.userId!!, b.template.id, b.id, b.template.type)
                    this@LWBaseFeedFragment.hideSpark()
                }
            }
        })

        dialog.show(childFragmentManager, "")
    }

    private fun dismissSpamChoice(dialog: CommonDialog, view: View) {
        dialog.dismiss()
    }

    /*
     Reports the given comment and tracks the report for the group, conversation or journal context.
     Without a comment the spark is only hidden.

    */
    private fun confirmSpamChoice(
        fragment: LWBaseFeedFragment<*, *>,
        model: PostCommentModel?,
        dialog: CommonDialog,
        view: View
    ) {

        if (model == null) {
            fragment.hideSpark()
        } else {

            // The signed-in user is added to reportedBy before the model is stored, so the report
            // request carries it.
            model.reportedBy?.add(AppUtils.getUserId())
            fragment.viewModel.setCommentData(model)
            fragment.viewModel.reportComment()

            if(fragment.groupData != null){
                fragment.groupData?.let {
                    it.widgetType?.let { type ->
                        GroupCommentReportedEvent(type, getAnalyticsScreen(dialog.parentFragment)).track()
                    }
                }
            }else if(model.feed?.type == "conversation") {

                // Type order matters: secret wins over image, image over text, and anything else
                // counts as a conversation comment.
                val spamCommentType = when {
                    model.privacy == "secretMessage" -> {
                        ShareChannel.SECRET
                    }
                    model.replyTo?.answer?.type == "image" -> {
                        ShareChannel.PHOTO
                    }
                    model.replyTo?.answer?.type == "text" -> {
                        ShareChannel.TEXT
                    }
                    else -> ShareChannel.CONVERSATION
                }

                UserCommentReported(
                    fragment.getGroupName(),
                    fragment.getCategoryName(),
                    model.answerId!!,
                    spamCommentType,
                    getAnalyticsScreen(dialog.parentFragment),
                    model.replyTo?.answer?.type == "image"
                ).track()

            }else{
                val isSameDay = fragment.getCurrentEventDay()
                val isLateDay = fragment.isCurrentDay()

                val questionType = parseQuestionType(fragment.viewModel.journalType)
                val comment = getAnalyticsScreen(fragment)

                // Outside groups and conversations, only day, same-day flag, question type and
                // screen are sent.
                UserCommentReportedEvent(isSameDay , isLateDay , questionType, comment).track()

            }
        }

        // The dialog closes in every branch, including the post-hide branch for a null comment.
        dialog.dismiss()
    }

    private fun startShareableFlow(title: String,
                                     data: FilledContentModel<BlankGeneralModel>,
                                     position: Long = 1,
                                     shareSource: WelroToCardEventData) {

        // The same weekday is sent both to the shareable container and to the share analytics.
        val isSameDay = getCurrentEventDay()

        // position is passed as the container's start delay; code 1103 passes 1000 and the other
        // callers keep the default of 1.
        ShareableContainer.launch(requireContext(),
            data,
            title,
            screen = navigatedFromScreen,
            weekDay = isSameDay,
            clubName = clubTitle.orEmpty(),
            activity = requireActivity(),
            startDelay = position,
            slideDirection = SlideDirection.BOTTOM_TO_TOP,
            welroToEventData = shareSource)

        ShareExternallyIconClickedEvent(data.template.category.toShareSource(), getScreenName(), isSameDay, data.template.id, data.template.clubId, clubTitle, shareSource.method, shareSource.self, shareSource.postUserId, shareSource.sameDayFeed, shareSource.journalShared).track()

    }

    private fun onStreakResponse(
        fragment: LWBaseFeedFragment<*, *>,
        response: UserStreakBadgeResponse
    ) {
        // Hides the progress shown when code 1051 asked for streak data; the sheet opens only when
        // the response asks for the popup.
        fragment.loader?.hideProgress()
        if (response.isStreakPopup) {
            val dialog = StreakBottomSheetDialog.createInstance(response, ScreenName.SIDEBAR)
            dialog.show(fragment.childFragmentManager, StreakBottomSheetDialog.tag)
            fragment.sendStreakDialogShownEvent(response, ScreenName.SIDEBAR)
        }
    }

    protected fun addComment(bundle: Bundle?, category: Int? = null) {
        // The sheet reports a position back, and manageUIAccordingToBottomDialog receives it
        // together with the category given here.
        val bse = BottomCommentFragmentNew({
            manageUIAccordingToBottomDialog(
                it,
                category
            )
        })
        bse.screen = navigatedFromScreen
        // With a null bundle the sheet gets no arguments and these extras are skipped.
        bundle?.putString("week_date", weekStatus?.id)
        bundle?.putString("eventData", getJournalEventData().toJsonString())
        bundle?.putString("conversationEventData", getConversationEventData().toJsonString())
        bse.arguments = bundle
        // A child fragment shows the sheet through its own childFragmentManager; otherwise it goes
        // to the parent's manager. The sheet is tagged with this feed's fID, which its rows' events carry.
        if (this.isChildFragment()) {
            bse.show(childFragmentManager, fID)
        } else {
            bse.show(requireFragmentManager(), fID)
        }
    }

    protected fun editComment(bundle: Bundle?, category: Int?) {
        val bse = BottomCommentFragmentNew({
            manageUIAccordingToBottomDialog(
                it,
                category
            )
        })
        // Differs from addComment only in the sheet's screen, which comes from getAnalyticsScreen
        // instead of navigatedFromScreen.
        bse.screen = getAnalyticsScreen(this)
        bundle?.putString("week_date", weekStatus?.id)
        bundle?.putString("eventData", getJournalEventData().toJsonString())
        bundle?.putString("conversationEventData", getConversationEventData().toJsonString())
        bse.arguments = bundle
        if (this.isChildFragment()) {
            bse.show(childFragmentManager, fID)
        } else {
            bse.show(requireFragmentManager(), fID)
        }
    }

    fun getCurrentEventDay(): WeekDay {
        val day = arguments?.getString("day")
        // Matching is case-sensitive on three-letter lowercase keys; "Mon", a missing key or no
        // arguments all give WeekDay.NA.
        return when (day) {
            "mon" -> WeekDay.MON
            "tue" -> WeekDay.TUE
            "wed" -> WeekDay.WED
            "thu" -> WeekDay.THU
            "fri" -> WeekDay.FRI
            "sat" -> WeekDay.SAT
            "sun" -> WeekDay.SUN
            else -> WeekDay.NA
        }
    }

    /**
     * shareTarget is the template category mapped through toShareTarget; the partial flag only
     * changes the screen name.
     */
    fun getJournalEventData(shareTarget: String? = null, isPartialSharableVisible: Boolean = false): JournalEventData {
        return JournalEventData(getCurrentEventDay(),
            isCurrentDay(),
            getJournalScreenName(isPartialSharableVisible),
            shareTarget.toShareTarget(),
            theme = currentDayTheme,
            feedPostCount = totalFeedsCount,
            clubPartnership = clubPartnership)
    }

    protected fun getJournalScreenName(isPartialSheetVisible: Boolean): analytics.Screen {
        return this.let {
            // Checks run in order, so an explore feed reports an explore screen even for a
            // previous week, and the weekly summary ignores the partial flag.
            when {
                this is ExploreFeedFragment -> {
                    if (isPartialSheetVisible)
                        analytics.Screen.EXPLORE_FEED_PARTIAL else analytics.Screen.EXPLORE_FEED_CARD
                }
                this is WeeklySummaryDetailFragment -> {
                    analytics.Screen.WEEKLY_SUMMARY_START
                }
                this.isPreviousWeek -> {
                    if (isPartialSheetVisible)
                        analytics.Screen.PREVIOUS_WEEKS_PARTIAL else analytics.Screen.PREVIOUS_WEEKS
                }
                else -> {
                   if (isPartialSheetVisible)
                        analytics.Screen.DAILY_FEED_PARTIAL else analytics.Screen.DAILY_FEED_CARD
                }
            }
        }
    }

    protected fun getNavigatedFrom(): NavigationSource {
        // Home feed and post detail count as daily, the three club screens as clubs, and
        // everything else as other.
        return when {
            this is HomeFeedFragment || this is HomePostDetailFragment -> {
                NavigationSource.DAILY
            }
            this is JoinedClubDetailsFragment || this is ClubDetailsFragment || this is MyClubFeedFragment -> {
                NavigationSource.CLUBS
            }
            else -> NavigationSource.OTHER
        }
    }

    fun observePost(id: String) {
        // Removing first keeps a single postObserver on the post's LiveData when code 126 fires
        // again for the same post.
        removeObserver(
            torvoTorViewModel.responseMap[id],
            postObserver
        )
        addObserver(
            torvoTorViewModel.responseMap[id],
            postObserver
        )
    }

    protected open fun inflatePromptAdapter(
        filledModel: FilledContentModel<BlankGeneralModel>, position: Int? = null, canComment: Boolean
    ) {
        // The template is changed in place before any row is built, so every row made from this
        // model sees these flags and the event data.
        filledModel.template.isLetter = headerData?.sectionType == "letters"
        filledModel.template.friendsFilled = true
        filledModel.template.fromScreen = getAnalyticsScreen(this).screenName
        filledModel.template.eventData = getJournalEventData(filledModel.template.category, filledModel.partial).also {
            it.userIdOfPartialPost = filledModel.answeredBy.userId
        }
        val followEventData = FollowEventData(
            screen = getAnalyticsScreen(this),
            day = getCurrentEventDay().value,
            -1,
            isCurrentDay(),
            theme = currentDayTheme
        )
        // The comment type tag is hidden on conversation feeds and on any feed with a non-empty
        // clubId.
        filledModel.isNeedToShowCommentTypeTag = when (this) {
            is ConversationFeedFragment -> false
            else -> (clubId ?: "").isEmpty()
        }
        // Partial posts get a read-only row, the sample row for the "dummy" id and the partial row
        // otherwise; position -1 appends and any other value inserts at that index.
        if (filledModel.partial) {
            if (filledModel.id == "dummy") {
                if (position == -1) containerAdapter.addItem(
                    SamplePartialJournalRow(
                        fID,
                        PartialModel(filledModel)
                    )
                )
                else position?.let {
                    containerAdapter.insertAt(
                        it,
                        SamplePartialJournalRow(fID, PartialModel(filledModel))
                    )
                }
            } else {
                if (position == -1) containerAdapter.addItem(
                    PartialJournalRow(
                        fID,
                        PartialModel(filledModel, followCtaEventData = followEventData)
                    )
                )
                else position?.let {
                    containerAdapter.insertAt(
                        it,
                        PartialJournalRow(
                            fID,
                            PartialModel(
                                filledModel,
                                followCtaEventData = followEventData
                            )
                        )
                    )
                }
            }
        } else {
            // The user's own non-moments post is kept as currentDayContentModel; code 238 reads
            // its answers.
            if (filledModel.template.category != "moments" && filledModel.answeredBy.userId == AppUtils.getUserId()) {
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
            followViewManager.applyCtaNew(filledModel.answeredBy.userId, filledModel.answeredBy.relationship)
            // The day and current-day flag ride in followEventData; the row has no organiser or
            // relationship parameter. The row holds FilledContentModel<BlankGeneralModel?>.
            val note = FilledJournalRow(
                filledModel as FilledContentModel<BlankGeneralModel?>,
                fID,
                commentConfig = cModel,
                extras = followEventData,
                helperDto = journalAdapterHelperDto
            ).also {
                it.draftText = containerAdapter.hashCode().toString()
            }
            if (position == -1) containerAdapter.addItem(note)
            else containerAdapter.insertAt(position ?: return, note)
            // Remembers where the user's own post sits so a later share can swap a progress row
            // into that slot.
            if (filledModel.answeredBy.userId == AppUtils.getUserId()) {
                journalSharingAdapterPosition = containerAdapter.lastPositionOfItem(note)
            }
            // The first moments post removes the moments welcome row at its stored index and marks
            // the row as gone with -1.
            if (momentWelcomeAdapterPosition != -1 && filledModel.template.category == "moments") {
                containerAdapter.removeItem(
                    containerAdapter.getItemByIndex(momentWelcomeAdapterPosition)
                )
                containerAdapter.notifyItemRemoved(momentWelcomeAdapterPosition)
                momentWelcomeAdapterPosition = -1
            }
        }
    } // region analytics

    protected open fun onJournalHidden() {
        // Open so subclasses can replace the tracking; hideSpark calls it once the hide request
        // calls back.
        JournalHiddenEvent(
            day = getCurrentEventDay(),
            isCurrentDay(),
            screen = getAnalyticsScreen(this),
            parseQuestionType(viewModel.dataObject.journalType),
            clubId = clubId,
            clubName = clubTitle,
            viewModel.dataObject.contentModel?.id ?: "",
            toShareTarget(viewModel.dataObject.contentModel?.template?.category)
        ).track()
    }

    protected open fun onJournalDeleted(id: String) {
        // The id argument is not part of the event; the content id comes from the current
        // dataObject.
        JournalDeletedEvent(
            day = getCurrentEventDay(),
            isCurrentDay(),
            screen = getAnalyticsScreen(this),
            parseQuestionType(viewModel.journalType),
            clubId = clubId,
            clubName = clubTitle,
            viewModel.dataObject.contentModel?.id ?: "",
            toShareTarget(viewModel.dataObject.contentModel?.template?.category)
        ).track()
    }

    protected open fun onJournalDeletedOptionClicked() {
        JournalDeletedOptionClickedEvent(
            day = getCurrentEventDay(),
            isCurrentDay(),
            screen = getAnalyticsScreen(this),
            parseQuestionType(viewModel.journalType),
            clubId = clubId,
            clubName = clubTitle,
            viewModel.dataObject.contentModel?.id ?: "",
            toShareTarget(viewModel.dataObject.contentModel?.template?.category)
        ).track()
    }

    protected open fun onJournalStartedEvent(
        model : BlankGeneralModel,
        analyticsScreenName : String? = null,
        type: ContentType
    ) {
        // Daily starts are tracked only when the model has event data and use its screen; club
        // starts use the model's fromScreen; any other type sends nothing.
        if(type == ContentType.DAILY){
            model.eventData?.let {
                JournalStartedEvent(
                    day = getCurrentEventDay(),
                    isCurrentDay(),
                    it.screen.screenName,
                    toShareSource(model.category),
                    journalId = model.id,
                    clubId = clubId,
                    clubName = clubTitle,
                    model.fromScreen == Screen.CLUBS_OB.screenName,
                    clubPartnership ?: "NA",
                    totalFeedsCount,
                    it.userIdOfPartialPost,
                    it.remindedByCount,
                    theme = currentDayTheme
                ).track()
            }
        }else if(type == ContentType.CLUBS){
            JournalStartedEvent(
                day = getCurrentEventDay(),
                isCurrentDay(),
                model.fromScreen,
                toShareSource(model.category),
                journalId = model.id,
                clubId = clubId,
                clubName = clubTitle,
                model.fromScreen == Screen.CLUBS_OB.screenName,
                clubPartnership ?: "NA"
            ).track()
        }

    }

    protected open fun onClubMenuClicked(message: JournalMenuDataModel) {
        try {
            // The fifth argument is always true here; tracking errors are logged and the menu
            // still opens.
            JournalMenuClickedEvent(
                day = getCurrentEventDay(),
                isCurrentDay(),
                screen = getAnalyticsScreen(this),
                parseQuestionType(message.journalType),
                true,
                clubId = clubId,
                clubName = clubTitle,
                contentType = toShareTarget(message.contentModel?.template?.category),
                to = message.answerByUserId
            ).track()
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    } // endregion

    protected fun inflateFeedDataNew(
        list: List<FeedData>?, containerAdapter: CompositeAdapter,
        clearBeforeInsert: Boolean = true, isOrganiser: Boolean = headerData?.isOrganiser == true,
        canComment: Boolean = true
    ) {
        // A null list leaves the adapter untouched, even when clearing was requested.
        if (list == null) return
        if (clearBeforeInsert) containerAdapter.clearItems()
        // Items not handled by inflateSpecificDataNew are inflated here, lazily and in list order
        list.asSequence().filterNot {
            inflateSpecificDataNew(it, containerAdapter, isOrganiser)
        }.forEach {
            // Each known type is read from mdata when present or parsed from data, and a parse
            // failure is rethrown with the type and the item's id; unknown types add nothing.
            when (it.type) {
                "blanks_general" -> {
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
                    inflatePromptAdapter(
                        filledModel = model,
                        canComment = canComment
                    )
                    // Set per "blanks_general" item, so after the loop it holds the last such
                    // item's type.
                    viewModel.journalType = it.type
                    // The home feed records when this template's data was last loaded, keyed by
                    // template id.
                    if (this is HomeFeedFragment) {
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
                    // Welcome cards are skipped on previous weeks.
                    if (!isPreviousWeek) {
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
        if (clearBeforeInsert) containerAdapter.notifyDataSetChanged()
        else {
            val oldItemCount = containerAdapter.itemCount
            containerAdapter.notifyItemRangeInserted(
                oldItemCount, list.size + oldItemCount - 1
            )
        }
        // Both flags are cleared only after all rows are inflated and the adapter notified.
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
        // Pairs with the addObserver call in onViewCreated, so a recreated view does not leave an
        // earlier registration behind.
        promptActionManager.emojiEvent.removeObserver(emojiObserver)
    }

    /**
     * greenrobot keeps one sticky event per class, so each register() in onStart delivers the
     * latest sticky EventMessage again; branches that must act once remove it. Delivery is on the
     * main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onLWEvent(event: EventMessage) {
        // Events handled whichever feed they were addressed to
        when {
            // Data is either a week id String or a loaded journal; the sticky copy is removed only
            // when a fill screen actually opened.
            event.code == 1080 -> {
                event.data?.let {
                    if (openFillPathFromDeeplinkOrNotification(it)) {
                        GreenRobotBus.getDefault().removeStickyEvent(event)
                    }
                }
            }

            // Re-parses the raw week argument instead of the cached weekStatus, and refreshes only
            // when its id equals the posted week id; data must be a String.
            event.code == 212 && this is HomeFeedFragment -> {
                val weekJson = arguments?.getString("arg_week_obj")
                val status: WeekStatus? = if (weekJson == null) null
                else Gson().fromJson(weekJson, object : TypeToken<WeekStatus>() {}.type)
                val weekId = event.data as String
                if (status != null && status.id == weekId) {
                    refreshScreen()
                }
            }

            // The sticky copy is removed before the moments request, and the result opens the
            // sheet through onLWEventLambda10.
            event.code == 343 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                setLoader()
                addObserver(viewModel.getMoments(), Observer { onLWEventLambda10(this, it) })
            }

            event.code == 289 || event.code == 290 -> {
                (event.data as PostCommentModel?)?.let { model ->
                    val hasImage = model.commentImage != null
                    val isReply = model.replyId != null
                    app.analytics2.UserCommentDeletedEvent("", hasImage, isReply, getAnalyticsScreen(this)).track()
                    viewModel.deleteGroupComment(model)
                }
            }

            event.code == 1044 -> onTabUnselected()

            event.code == 15 -> {
                // A feed ignores the refresh it posted itself (tag equals fID). Only other feeds
                // showing the same week refresh.
                if (event.fID == fID) {
                    return
                }
                // A refresh for another week leaves this feed alone.
                event.data?.let {
                    if (it == weekStatus?.id) {
                        refreshScreenFromOtherFeedRefresh()
                    }
                }
            }

            event.code == 1065 && this is ExploreFeedFragment -> {
                val pair = event.data as Pair<String?, String?>
                val weekId = pair.second
                val postId = pair.first
                // When the fragment is not resumed, the post id and event are kept in
                // selectedPostToScroll and the sticky copy stays.
                if (weekStatus?.id == weekId && postId != null) {
                    if (isResumed) {
                        GreenRobotBus.getDefault().removeStickyEvent(event)
                        scrollToPostId(postId)
                    } else {
                        selectedPostToScroll = Pair(postId, event)
                    }
                }
            }

            event.code == 1131 && this is ExploreFeedFragment -> {
                // A location sheet closed without a place: taken once, for the pages showing now.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                onLocationSheetCancelled()
            }

            event.code == 173 -> {
                // The flag changes only for the feed whose week id equals the pair's id; explore
                // also toggles swipe refresh with it. Example: (true, "w1") on the "w1" explore
                // feed turns swipe refresh on.
                val pair = event.data as Pair<Boolean, String>
                if (weekStatus?.id == pair.second) {
                    isTodayPromptShared = pair.first
                    if (this is ExploreFeedFragment) {
                        if (isTodayPromptShared) {
                            swipeRefreshEnable(true)
                        } else {
                            swipeRefreshEnable(false)
                        }
                    }
                }
            }

            event.code == 1081 -> {
                val pair = event.data as Pair<Screen, String?>
                val locationData = getLocationEventData()
                // Sends the feed-loaded event only when the screen and week label both match this
                // feed; explore also sends whether the ambassador card is shown.
                if (this is HomeFeedFragment && pair.first == Screen.DAILY_FEED &&
                    weekStatus?.label == pair.second
                ) {
                    FeedLoadedEvent(
                        totalFeedsCount,
                        FeedOpenType.DAILY_FEED_OPENED,
                        weekStatus?.label ?: "",
                        currentDayTheme ?: "",
                        weekStatus?.current ?: false,
                        location = locationData
                    ).track()
                } else if (this is ExploreFeedFragment && pair.first == Screen.EXPLORE_FEED &&
                    weekStatus?.label == pair.second
                ) {
                    FeedLoadedEvent(
                        totalFeedsCount,
                        FeedOpenType.EXPLORE_FEED_OPENED,
                        weekStatus?.label ?: "",
                        currentDayTheme ?: "",
                        weekStatus?.current ?: false,
                        isAmbassadorCardShown,
                        locationData
                    ).track()
                }
            }
        }

        // Everything below only handles events addressed to this feed
        if (fID != event.fID) return
        val isRecyclerHandler = this is RecyclerEventHandler
        // Subclass-listed codes first scroll the touched row clear of the space a sheet may need.
        if (isRecyclerHandler && (this as RecyclerEventHandler).listOfEventToHandle().contains(event.code)) {
            adjustRecyclerPos()
        }

        // Returning true from the subclass ends handling; the base switch below never sees that
        // event.
        if (handleSpecificEvent(event)) {
            return
        }
        val data = event.data

        when (event.code) {
            2 -> {
                // Taken once: the sticky copy would open the prompt to write again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                // While a post is uploading (isSharing, set at code 126), new fill screens are not
                // opened.
                if (isSharing) return
                when (data) {
                    is FillJournalEventModel<*> -> {
                        // The row that asked for the fill screen is remembered as the slot for a
                        // later sharing row.
                        journalSharingAdapterPosition = containerAdapter.indexOfItem(data.adapter)
                        onStartButtonClicked(data.template as BlankGeneralModel, action = data.action)
                    }

                    is FillPathEventData -> {
                        journalSharingAdapterPosition = containerAdapter.indexOfItem(data.adapter)
                        journalPositionBeforeSharing = journalSharingAdapterPosition
                        onStartButtonClicked(data.template, action = data.action)
                    }

                    is FillPathEditDataModel -> {
                        onStartButtonClicked(
                            data.template, data.answers, hideFrom = data.hideFrom,
                            customGroups = data.customGroups, isPublic = data.isPublicPost, action = data.action
                        )
                    }

                    is FillPathSelectiveSharingModel -> {
                        onStartButtonClicked(
                            data.template, data.answers, data.hideFromUserList,
                            sharedWithGroups = data.sharedWithGroups, isPublic = data.isPublicPost, action = data.action
                        )
                    }

                    else -> onStartButtonClicked(data as BlankGeneralModel, action = "card")
                }
            }

            4 -> {
                val topTag = getTopFragmentTag(requireActivity() as AppCompatActivity)
                // Opens the profile only when the top fragment has a tag and is not already a
                // user's profile.
                if (topTag != null && topTag != OtherUserDetailsFragment::class.java.simpleName) {
                    val userId = data as String
                    redirectToProfileScreen(UserProfileOpenedEventDto(userId))
                }
            }

            5 -> {
                // Taken once: the sticky copy would open the menu again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val model = data as JournalMenuDataModel
                viewModel.dataObject = model
                // clubId is replaced on every menu open, so a non-club post sets it to null.
                clubId = viewModel.dataObject.contentModel?.club?.clubId
                val headerData = this.headerData
                if (headerData != null) {
                    ConversationPromptMenuClicked(
                        headerData.sectionTitle,
                        headerData.subSectionTitle,
                        model.journalId,
                        model.answerByUserId == AppUtils.getUserId()
                    ).track()
                }
                val adapterPosition = model.adapterPosition
                // Only the user and weekly summary screens take the row position from the menu
                // event.
                if (adapterPosition != null && (this is UserFragment || this is WeeklySummaryDetailFragment)) {
                    journalSharingAdapterPosition = adapterPosition
                }
                if (model.answerByUserId == AppUtils.getUserId()) {
                    onClubMenuClicked(model)
                    showBottomListDialogForOtherUser(
                        arrayOf("Edit", "Share", "Delete", "Cancel"),
                        childFragmentManager,
                        pathDialogListener
                    )
                } else {
                    onClubMenuClicked(model)
                    // Example: a conversation organiser without undo sees only Report Post; a
                    // non-club letter with undo sees Delete then Undo Reaction; another user's
                    // club post with undo sees Undo Reaction, Report Post, Cancel.
                    val options: Array<String> =
                        if (this is ConversationFeedFragment && this.headerData?.isOrganiser == true) {
                            if (!model.showUndoReactionOption) arrayOf("Report Post")
                            else arrayOf("Undo Reaction", "Report Post")
                        } else if (viewModel.dataObject.contentModel?.club == null && clubId.isNullOrEmpty()) {
                            val isLetter = viewModel.dataObject.contentModel?.template?.isLetter == true
                            if (isLetter) {
                                if (!model.showUndoReactionOption) arrayOf("Delete")
                                else arrayOf("Delete", "Undo Reaction")
                            } else {
                                if (!model.showUndoReactionOption) arrayOf("Report Post")
                                else arrayOf("Report Post", "Undo Reaction")
                            }
                        } else if (model.answerByUserId == AppUtils.getUserId()) {
                            arrayOf("Edit", "Share", "Delete", "Cancel")
                        } else if (model.showUndoReactionOption) {
                            arrayOf("Undo Reaction", "Report Post", "Cancel")
                        } else {
                            arrayOf("Report Post", "Cancel")
                        }
                    // Every array built here has one to four entries, the range
                    // showBottomListDialogForOtherUser can display.
                    showBottomListDialogForOtherUser(options, childFragmentManager, pathDialogListener)
                }
            }

            18 -> {
                // Taken once: the sticky copy would open the list again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val ubuntuByMap = data as HashMap<String, UbuntuBy>
                val bundle = Bundle()
                // Only the map's values are passed on, as a parcelable list, so the order follows
                // the map's iteration order.
                val list = ubuntuByMap.values.toList()
                bundle.putParcelableArrayList("UBUNTU_BY", ArrayList(list))
                // The home activity opens the list in its container; other activities swap it into
                // homeViewPager.
                if (activity is HomeNewActivity) {
                    (activity as HomeNewActivity).openContainer("ubuntu_list", bundle)
                } else {
                    val newFragment: Fragment = UserListFragment()
                    newFragment.arguments = bundle
                    LWMasterDialogFragment.replaceFragment(
                        requireActivity(),
                        R.id.homeViewPager,
                        newFragment,
                        "ubuntu_list"
                    )
                }
            }

            19 -> {
                val bundle = Bundle()
                // Same bundle as the comment menu's edit option, plus the comment's own event
                // data.
                val pair = data as Pair<PostCommentModel, CommentEventData>
                val model = pair.first
                val commentEventData = pair.second
                if (model.privacy.equals("secretMessage", ignoreCase = false)) {
                    bundle.putBoolean("secret", true)
                }
                if (model.clubId != null) {
                    bundle.putString("clubId", model.clubId)
                    bundle.putString("argClubName", clubTitle)
                    bundle.putBoolean("IS_CLUB_COMMENT", true)
                }
                bundle.putString("argKeyboardMode", model.keyboardMode)
                bundle.putString("argCommentPrivacy", model.commentPrivacy)
                bundle.putParcelable("commentEventData", commentEventData)
                bundle.putString("reaction_by", model.from?.userId)
                bundle.putParcelable("feed", model.feed)
                bundle.putString("answer_id", model.answerId)
                bundle.putString("answer_by", model.answeredBy)
                bundle.putString("spark_id", model.id)
                bundle.putString("weekly_card_id", model.weeklyCardId)
                bundle.putString("compliment_Id", model.complimentId)
                bundle.putString("reaction_id", model.reactionId)
                if (model.groupId != null) {
                    bundle.putString("comtype", "groupWidgetComment")
                    bundle.putString(
                        "argGroupItem",
                        GroupCommentDataModel(
                            model.answerId ?: "",
                            model.groupId ?: "",
                            AppUtils.getUserId(),
                            model.feed,
                            ShareOrigin.SHARE_MORE
                        ).toJsonString()
                    )
                }
                addComment(bundle, model.yPoint)
            }

            // Both codes open the report choices for the given comment.
            20, 29 -> showSpamDialog(data as PostCommentModel)

            21, 30 -> {
                val model = data as PostCommentModel
                viewModel.setCommentData(model)
                // The comment is stored first because deleteComment works on the stored value.
                viewModel.deleteComment()
                val commentGroupId = groupData?.groupId
                if (commentGroupId != null) {
                    app.analytics2.UserCommentDeletedEvent(
                        commentGroupId,
                        model.commentImage != null,
                        model.replyId != null,
                        getAnalyticsScreen(this)
                    ).track()
                } else if (model.feed?.type == "conversation") {
                    var commentType = CommentReplyType.CONVERSATION
                    if (model.privacy == "secretMessage") {
                        commentType = CommentReplyType.SECRET
                    } else if (model.replyTo?.answer?.type == "image") {
                        commentType = CommentReplyType.PHOTO
                    } else if (model.replyTo?.answer?.type == "text") {
                        commentType = CommentReplyType.TEXT
                    }
                    UserCommentDeleted(
                        getGroupName(),
                        getCategoryName(),
                        model.answerId,
                        commentType,
                        getAnalyticsScreen(this),
                        model.replyTo?.answer?.type == "image"
                    ).track()
                } else {
                    onCommentDeleted(dialog)
                }
                // A post detail inside the container activity also refreshes the day tabs after
                // the delete.
                if (this is HomePostDetailFragment && activity is ContainerActivity) {
                    HomeRefreshNotifier.sendDaysRefresh()
                }
            }

            22 -> {
                val bundle = Bundle()
                // Opens the post detail for the comment's answer with this feed's header, day and
                // screen; the second value is only used for analytics.
                val pair = data as Pair<PostCommentModel, FilledContentModel<BlankGeneralModel>>
                bundle.putParcelable("HeaderDataPostDetailView", headerData)
                bundle.putString("answer_id", pair.first.answerId)
                bundle.putString("ARG_JOURNAL_DAY", getCurrentEventDay().value)
                bundle.putBoolean("ARG_IS_SAME_DAY_FEED", isCurrentDay())
                bundle.putSerializable("from_screen", getAnalyticsScreen(this))
                openContainer(activity, "entry_detail", bundle, true)
                sendFilledContentAnalytics(getAnalyticsScreen(this).screenName, pair.second)
                if (pair.first.feed?.type == "conversation") {
                    ViewAllComments(getGroupName(), getCategoryName(), getAnalyticsScreen(this)).track()
                } else {
                    ViewAllCommentsEvent(
                        getCurrentEventDay(),
                        toContentType(viewModel.journalType),
                        getAnalyticsScreen(this)
                    ).track()
                }
            }

            23 -> {
                val answerClick = data as AnswerClickModelGeneral<*>
                // Set before addComment, which gives it to the sheet as its screen.
                navigatedFromScreen = getAnalyticsScreen(this)
                val model = answerClick.entity
                if (model is JournalAddResponseModel) {
                    val bundle = Bundle()
                    bundle.putParcelable("commentEventData", model.commentEventData)
                    bundle.putString("answer_by", model.answeredByUserId)
                    bundle.putString("spark_id", model.journalId)
                    bundle.putString("argKeyboardMode", model.keyboardMode?.value)
                    bundle.putString("argCommentPrivacy", model.commentPrivacy?.value)
                    bundle.putString("type", model.type)
                    if (model.feed == null) {
                        // A missing feed on a club post is replaced by a "club" Feed built from
                        // the answer id.
                        if (!model.clubId.isNullOrEmpty()) {
                            bundle.putParcelable("feed", Feed("club", Data(model.answerId)))
                        } else {
                            bundle.putParcelable("feed", model.feed)
                        }
                    } else {
                        bundle.putParcelable("feed", model.feed)
                    }
                    if (model.groupId != null) {
                        bundle.putString("comtype", "groupWidgetComment")
                        bundle.putString(
                            "argGroupItem",
                            GroupCommentDataModel(
                                model.answerId,
                                model.groupId,
                                model.answeredByUserId,
                                model.feed,
                                ShareOrigin.SHARE_MORE
                            ).toJsonString()
                        )
                    }
                    if (!model.clubId.isNullOrEmpty()) {
                        bundle.putBoolean("IS_CLUB_COMMENT", true)
                        bundle.putString("clubId", model.clubId)
                        bundle.putString("argClubName", clubTitle)
                    }
                    // Text wins over an image: a non-empty text answer is quoted; otherwise a
                    // non-blank image URL is quoted with its caption; otherwise no reply target is
                    // set.
                    val replyToData: ReplyToData? = if (answerClick.answer.length > 0) {
                        ReplyToData(null, "text", answerClick.answer)
                    } else if (model.imageUrl.isBlank()) {
                        null
                    } else {
                        ReplyToData(model.caption, "image", model.imageUrl)
                    }
                    if (replyToData != null) {
                        bundle.putParcelable("reply_to", ReplyTo(replyToData, answerClick.answerIndex))
                    }
                    bundle.putString("answer_id", model.answerId)
                    addComment(bundle)
                }
            }

            34 -> {
                val bundle = Bundle()
                bundle.putBoolean("ARG_ONLY_BIO_UPDATE", true)
                openContainer(activity, " update_bio", bundle)
            }

            105 -> {
                // Data is a pair of the question and an optional new media URL.
                val values = (data as Pair<*, *>).toList()
                val question = values[0] as TorvoTorModel
                val mediaUrl = values[1] as String?
                if (mediaUrl != null) {
                    question.answers?.media?.answer_0?.url = mediaUrl
                } else if (question.answers?.media?.answer_0?.url.isNullOrEmpty()) {
                    question.answers?.media = null
                }
                setLoader()
                viewModel.postAnswer(question, fID)
            }

            106 -> {
                val pair = data as Pair<*, *>
                swipeRefreshEnable(false)
                val values = pair.toList()
                val blankGeneralModel = values[0] as BlankGeneralModel
                val answers = values[1] as Answers
            }

            114 -> {
                val model = data as FilledContentModel<*>
                val bundle = Bundle()
                bundle.putString("answer_id", model.id)
                // The comment sheet opens on the user's own post, so the author is the signed-in
                // user.
                bundle.putString("answer_by", AppUtils.getUserId())
                bundle.putString("spark_id", (model.template as BlankGeneralModel).id)
                addComment(bundle)
            }

            115 -> {
                val imageModel = data as ImageTransitionModelNew
                val bundle = Bundle()
                // Private images open as club comments with the club id taken from
                // imageModel.keyboardPlaceholder; a synthetic "club" Feed is used only when none
                // exists.
                if (imageModel.isPrivate) {
                    bundle.putBoolean("IS_CLUB_COMMENT", true)
                    bundle.putString("clubId", imageModel.keyboardPlaceholder)
                    if (imageModel.feed == null) {
                        bundle.putParcelable("feed", Feed("club", Data(imageModel.answerId)))
                    }
                } else {
                    bundle.putParcelable("feed", imageModel.feed)
                }
                bundle.putString("argKeyboardMode", imageModel.keyboardMode?.value)
                bundle.putString("argCommentPrivacy", imageModel.privacy?.value)
                if (imageModel.parentCommentId != null) {
                    bundle.putString("comtype", "groupWidgetComment")
                    bundle.putString(
                        "argGroupItem",
                        GroupCommentDataModel(
                            imageModel.answerId,
                            imageModel.parentCommentId,
                            imageModel.answeredByUserId,
                            imageModel.feed,
                            ShareOrigin.SHARE_MORE
                        ).toJsonString()
                    )
                }
                bundle.putString("answer_by", imageModel.answeredByUserId)
                bundle.putString("spark_id", imageModel.journalId)
                bundle.putParcelable(
                    "reply_to",
                    ReplyTo(ReplyToData(imageModel.caption, "image", imageModel.imageUrl), "answer_0")
                )
                bundle.putString("answer_id", imageModel.answerId)
                bundle.putParcelable("commentEventData", imageModel.eventData)
                val photoBundle = Bundle()
                // The photo opens without a reply option when the image cannot be answered.
                photoBundle.putBoolean("is_photo_only", !imageModel.isAnswerable())
                photoBundle.putString("ImageUrl", imageModel.imageUrl)
                photoBundle.putString("fID", fID)
                photoBundle.putInt("pos", 0)
                photoBundle.putBundle("itemObject", bundle)
                val fragment = PhotoDetailFragment()
                fragment.arguments = photoBundle
                LWMasterDialogFragment.showFragmentAsDialog(requireFragmentManager(), fragment)
                // Results from the photo screen come back to this fragment under request code 121.
                fragment.setTargetFragment(this, 121)
            }

            116 -> addComment(data as Bundle)

            117 -> {
                // Removing the sticky copy first prevents the share from reopening on the next
                // onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                shareDailyPost(data)
            }

            121 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val bundle = UserListFragment.createArgs(data as UserListDto)
                if (activity is HomeNewActivity) {
                    (activity as HomeNewActivity).openContainer("ubuntu_list", bundle)
                } else {
                    val newFragment: Fragment = UserListFragment()
                    newFragment.arguments = bundle
                    LWMasterDialogFragment.replaceFragment(
                        requireActivity(),
                        R.id.homeViewPager,
                        newFragment,
                        "ubuntu_list"
                    )
                }
            }

            122 -> showSpamAnswerDialog(data as FilledContentModel<BlankGeneralModel>)

            126 -> {
                // Swipe refresh stays off and new fill screens are blocked until success or code
                // 261 ends the share.
                swipeRefreshEnable(false)
                isSharing = true
                val postId = data as String
                // Nothing happens unless the activity-scoped view model holds a pending response
                // for this post.
                if (torvoTorViewModel.responseMap[postId] != null) {
                    // During the fill-journal checklist step, code 1114 is posted untagged.
                    if (checklistManager.navigationState.value?.first?.checkListElement == JourneyTaskType.FILL_JOURNAL) {
                        EventDispatcher.postTagged(1114, "")
                    }
                    observePost(postId)
                    val sharingItem = SparkSharingItem(fID, torvoTorViewModel.torvoTorModelMap[postId])
                    // Post detail hands the row to its hook and skips the adapter swap.
                    if (this is HomePostDetailFragment) {
                        onPostSharingStarted(sharingItem)
                        return
                    }
                    val post = torvoTorViewModel.torvoTorModelMap[postId]
                    if (post?.template?.category == "moments") {
                        containerAdapter.removeItem(containerAdapter.getItemByIndex(momentsAdapterPosition))
                        containerAdapter.insertAt(momentsAdapterPosition, sharingItem)
                        containerAdapter.notifyItemChanged(momentsAdapterPosition)
                    } else if (this is HomeFeedFragment) {
                        containerAdapter.removeItem(containerAdapter.getItemByIndex(momentsAdapterPosition))
                        containerAdapter.insertAt(momentsAdapterPosition, sharingItem)
                        containerAdapter.notifyItemChanged(momentsAdapterPosition)
                    } else if (this is ExploreFeedFragment) {
                        addPostSharingAdapterOnExploreFeed(sharingItem)
                    } else {
                        // Other feeds replace the row at the stored position and scroll there when
                        // they can.
                        val adapter = containerAdapter.getItemByIndex(journalSharingAdapterPosition)
                        containerAdapter.removeItem(adapter)
                        containerAdapter.insertAt(journalSharingAdapterPosition, sharingItem)
                        containerAdapter.notifyItemChanged(journalSharingAdapterPosition)
                        if (isRecyclerHandler) {
                            (this as RecyclerEventHandler).applicableRecyclerView()?.smoothScrollToPosition(journalSharingAdapterPosition)
                        }
                    }
                }
            }

            127 -> {
                val answerId = data as String
                setLoader()
                // Uses the single-argument delete, given only the answer id.
                viewModel.deleteAnswer(answerId)
            }

            128 -> {
                val currentEventDay = getCurrentEventDay()
                val currentDay = isCurrentDay()
                val screen = getAnalyticsScreen(this)
                val userId = AppUtils.getUserId()
                JournalReminderSentEvent(currentEventDay, currentDay, screen, userId, data as String, "").track()
            }

            130 -> {
                val model = data as ResourcesModel
                ResourcesClickedEvent(getCurrentEventDay(), isCurrentDay(), model.title).track()
                // The second argument is true when no journal model has been set on this fragment.
                val fragment = ResourcesDetailFragment.newInstance(model, journalModel == null, fID)
                activity?.let {
                    LWMasterDialogFragment.showFragmentAsDialog(it, fragment)
                }
            }

            139 -> {
                // Only the exact string "ARG_IMAGE_UPDATE" sets the image-update flag; null or any
                // other value clears it.
                data as String?
                val isImageUpdate = data != null && data == "ARG_IMAGE_UPDATE"
                val bundle = Bundle()
                bundle.putBoolean("ARG_IMAGE_UPDATE", isImageUpdate)
                openContainer(activity, "user_profile", bundle)
            }

            141 -> {
                // Does nothing while journalModel is null or its template is not a
                // BlankGeneralModel.
                journalModel?.let {
                    if (it.template is BlankGeneralModel) {
                        AppUtils.sendBlankEvent(it.template as BlankGeneralModel, fID, source = "card")
                    }
                }
            }

            143 -> {
                val model = data as FilledContentModel<*>
                ShareableContainer.launch(
                    requireContext(),
                    model,
                    QuestionShareableProvider.id,
                    screen = getAnalyticsScreen(this)
                )
            }

            145 -> {
                val model = data as PostCommentModel
                val bundle = Bundle()
                bundle.putParcelable("data", model.commentImage)
                bundle.putString("answer_id", model.answerId)
                bundle.putString("reaction_id", model.reactionId)
                bundle.putString("reply_id", model.replyId)
                val fragment = CommentPhotoDetailFragment()
                fragment.arguments = bundle
                LWMasterDialogFragment.showFragmentAsDialog(requireFragmentManager(), fragment)
            }

            181 -> {
                // Opens the bucket feed only when both the day and the day type are present.
                val pair = data as Pair<String?, String?>?
                if (pair?.first != null && pair.second != null) {
                    val bundle = Bundle()
                    bundle.putString("arg_day", pair.first)
                    bundle.putString("arg_day_type", pair.second)
                    openContainer(activity, " bucketFeedFragment", bundle)
                }
            }

            197 -> {
                val pair = data as Pair<EmojiClickRequest, JournalMenuDataModel>
                val request = pair.first
                val model = pair.second
                // Emoji analytics are sent only outside groups; post detail prefers the screen it
                // was opened from.
                if (groupId.isNullOrEmpty()) {
                    val screen = if (this is HomePostDetailFragment) {
                        navigatedFromScreen ?: getAnalyticsScreen(this)
                    } else {
                        getAnalyticsScreen(this)
                    }
                    // Only the first emoji of the request is tracked.
                    EmojiClickedEvent(
                        AppUtils.getUserId(),
                        model.contentModel?.answeredBy?.userId ?: "",
                        request.emojis[0].id,
                        screen,
                        clubTitle ?: "",
                        clubId ?: "",
                        model.contentModel?.id,
                        groupId,
                        toShareSource(model.contentModel?.template?.category).value,
                        weekStatus?.label ?: "",
                        currentDayTheme ?: "",
                        weekStatus?.current ?: false,
                        model.contentModel?.answeredBy?.relationship?.label ?: "",
                        model.contentModel?.answeredBy?.profile?.location?.cityName,
                        model.contentModel?.answeredBy?.profile?.location?.countryFullName
                    ).track()
                }
                // The two club types also emit a socket reaction event before the club request;
                // all other types use the regular request.
                if (request.type != "jalnoRa" && request.type != "clubMoments") {
                    viewModel.makeEmojiClickRequest(request)
                } else {
                    SocketManager.emit(
                        "clubs_prompt_reactions",
                        ClubPromptReactionSocketEventModel(
                            clubId ?: "",
                            request.answerId,
                            model.contentModel?.answeredBy?.userId ?: ""
                        )
                    )
                    viewModel.makeClubEmojiClickRequest(request)
                }
            }

            198 -> {
                val pair = data as Pair<String, FilledContentModel<*>>
                // Both values are kept for the emoji drawer analytics in
                // emojiDetailObserverLambda37.
                prompt_id = (pair.second.template as BlankGeneralModel).id
                journal_type = (pair.second.template as BlankGeneralModel).category
                // "jalnoRa" loads club reactions and "groupFeed" or "groupPrompt" load group
                // reactions. Any other value is passed on as the daily content type.
                if (pair.first == "jalnoRa") {
                    viewModel.getClubEmojiDetail(pair.second.id).observe(this, emojiDetailObserver)
                    viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_CLUBS
                } else if (pair.first != "groupFeed" && pair.first != "groupPrompt") {
                    viewModel.getEmojiDetail(pair.first, pair.second.id).observe(this, emojiDetailObserver)
                    viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_DAILY
                } else {
                    viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_GROUPS
                    addObserver(
                        viewModel.getGroupEmojiByListForFeedItem(pair.second.id, "feed"),
                        emojiDetailObserver
                    )
                }
            }

            199 -> {
                // Taken once: the sticky copy would open the moments again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                setLoader()
                AnalyticsTracker.trackEvent("Daily Moments Clicked", HashMap())
                // The cast checks the data type; the moments request then reports to
                // onLWEventLambda25.
                data as MomentsAdapter
                addObserver(viewModel.getMoments(), Observer { onLWEventLambda25(this, it) })
            }

            201 -> {
                val pair = event.data as Pair<BlankGeneralModel, Boolean>
                val model = pair.first
                try {
                    val weekJson = arguments?.getString("arg_week_obj")
                    // The week argument's id becomes the prompt date; if the argument is missing
                    // the date is left as it was.
                    val status: WeekStatus? = if (weekJson != null) {
                        Gson().fromJson(weekJson, object : TypeToken<WeekStatus>() {}.type)
                    } else {
                        null
                    }
                    if (status != null) {
                        model.date = status.id
                    }
                } catch (e: Exception) {
                    Log.e(TAG, ": ", e)
                    // On a parse error, momentDayId is used instead, and without it the prompt is
                    // abandoned.
                    if (momentDayId.isNullOrEmpty()) {
                        return
                    }
                    model.date = momentDayId
                }
                val params = HashMap<String, Any?>()
                params["title"] = model.title
                params["id"] = model.id
                AnalyticsTracker.trackEvent("Daily Moments Prompt Selected", params)
                model.eventData = getJournalEventData(model.category)
                // Moments prompts always report the share-more screen, replacing the screen that
                // getJournalEventData chose.
                model.eventData!!.screen = Screen.SHARE_MORE
                onJournalStartedEvent(model, type = ContentType.DAILY)
                val fillPathFragment = FillPathFragmentNew()
                fillPathFragment.arguments = FillPathFragmentNew.createArguments(
                    model,
                    model.eventData!!,
                    fID,
                    null,
                    null,
                    fromScreen = "card"
                )
                // The pair's flag tells the fill screen it was opened from moments.
                fillPathFragment.openedFromMoments = pair.second
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fillPathFragment)
            }

            202 -> {
                // The preference is saved before the row is handled, so the card stays dismissed
                // on later loads.
                AppPrefs.put("pref_key_moments_card_shown", true)
                val adapter = data as MomentsWelcomeAdapter
                containerAdapter.indexOfItem(adapter)
                // The welcome row is removed only if it still sits at its stored index; otherwise
                // the feed is reloaded.
                if (containerAdapter.getItemByIndex(momentWelcomeAdapterPosition) is MomentsWelcomeAdapter) {
                    containerAdapter.removeItem(containerAdapter.getItemByIndex(momentWelcomeAdapterPosition))
                } else {
                    refreshScreen()
                }
                containerAdapter.notifyDataSetChanged()
            }

            207 -> {
                if (isSharing) return
                val pair = data as Pair<BlankGeneralModel, String>
                // The group id is kept and passed to the fill screen and to the conversation
                // analytics in onStartButtonClicked.
                groupId = pair.second
                onStartButtonClicked(pair.first, action = "card")
            }

            224 -> {
                val baseActivity = activity as LWBaseActivity
                baseActivity.openInviteScreen(childFragmentManager, NavigationSource.INVITE_FRIENDS)
            }

            238 -> {
                val model = data as BlankGeneralModel
                // Needs the user's own post answers stored by inflatePromptAdapter; without them
                // nothing happens.
                val answers = viewModel.currentDayContentModel?.answers ?: return
                AppUtils.sendSelectiveSharingEvent(model, fID, answers, source = "hidden")
            }

            242 -> {
                val model = data as FilledContentModel<*>
                // Loads the user's own answer and hands it, with the model, to onPostDetailLoaded.
                val myAnswerId = model.myAnswerId!!
                addObserver(
                    viewModel.getJournalAnswer(myAnswerId, null),
                    Observer { onPostDetailLoaded(model, it) }
                )
            }

            260 -> {
                val answerClick = data as AnswerClickModelGeneral<JournalAddResponseModel>
                val bundle = Bundle()
                val model = answerClick.entity
                bundle.putString("answer_by", model.answeredByUserId)
                bundle.putString("spark_id", model.journalId)
                // Always opened as a club comment; a missing feed becomes a "club" Feed for the
                // answer.
                bundle.putBoolean("IS_CLUB_COMMENT", true)
                bundle.putString("clubId", model.clubId)
                bundle.putString("argClubName", clubTitle)
                bundle.putString("argKeyboardMode", model.keyboardMode?.value)
                bundle.putString("argCommentPrivacy", model.commentPrivacy?.value)
                if (model.feed == null) {
                    bundle.putParcelable("feed", Feed("club", Data(model.answerId)))
                } else {
                    bundle.putParcelable("feed", model.feed)
                }
                val replyToData: ReplyToData? = if (answerClick.answer.length > 0) {
                    ReplyToData(null, "text", answerClick.answer)
                } else if (model.imageUrl.isBlank()) {
                    null
                } else {
                    ReplyToData(model.caption, "image", model.imageUrl)
                }
                if (replyToData != null) {
                    bundle.putParcelable("reply_to", ReplyTo(replyToData, answerClick.answerIndex))
                }
                bundle.putString("answer_id", model.answerId)
                addComment(bundle)
            }

            261 -> {
                val pair = event.data as Pair<*, *>
                // The share has ended either way, so sharing is cleared and swipe refresh
                // restored.
                isSharing = false
                swipeRefreshEnable(true)
                // An error in the pair shows its alert, which refreshes on dismiss; otherwise the
                // day tabs refresh.
                if (pair.second != null) {
                    showWelroToErrorAlert(pair as Pair<PostJournalResponse, OldErrorResponseModel?>)
                } else {
                    HomeRefreshNotifier.sendDaysRefresh()
                }
            }

            267 -> {
                val pair = data as Pair<String, FilledContentModel<*>>
                prompt_id = (pair.second.template as BlankGeneralModel).id
                journal_type = (pair.second.template as BlankGeneralModel).category
                // Always loads club reactions, whatever the pair's string says.
                viewModel.getClubEmojiDetail(pair.second.id).observe(this, emojiDetailObserver)
                viewModel.emojiReactionRequestFromScreen = NavigationSource.EMOJI_CLUBS
            }

            269 -> shareJalnoRa(data)

            305 -> {
                val pair = data as Pair<GroupEmojiClickRequest, String>
                // Group reactions send the week's day, not its label, plus the current
                // dataObject's content fields.
                EmojiClickedEvent(
                    AppUtils.getUserId(),
                    pair.second,
                    pair.first.emojis[0].id,
                    Screen.GROUP_FEED_SCREEN,
                    clubTitle ?: "",
                    clubId ?: "",
                    viewModel.dataObject.contentModel?.id ?: "",
                    groupId,
                    toShareSource(viewModel.dataObject.contentModel?.template?.category).value,
                    weekStatus?.day ?: "",
                    currentDayTheme ?: "",
                    weekStatus?.current ?: false,
                    viewModel.dataObject.contentModel?.answeredBy?.relationship?.label ?: ""
                ).track()
                viewModel.makeGroupEmojiClickRequest(pair.first)
            }

            327 -> {
                val model = data as PostCommentModel
                // Both sheets use the same labels; each button only closes the sheet.
                val dialogModel = if (!isPublicComment(model)) {
                    CommonDialogModel(
                        R.drawable.ic_lock_filled,
                        "Private Comments",
                        "You can choose who is allowed to type comments on your posts in settings.",
                        "Okay",
                        "",
                        "",
                        "public_private_comment"
                    )
                } else {
                    CommonDialogModel(
                        R.drawable.ic_globe_with_bg,
                        "Public Comments",
                        "Anyone can comment with a supportive sticker, which will be visible to all Longwalkers.",
                        "Okay",
                        "",
                        "",
                        "public_private_comment"
                    )
                }
                val infoDialog = CommonBottomDialog.newInstance(dialogModel)
                infoDialog.show(childFragmentManager, "dialog")
                infoDialog.setHandlerListener { view -> shareListener(infoDialog, view) }
                infoDialog.setCancelListener { view -> cameraListener(infoDialog, view) }
                val commentType = if (!isPublicComment(model)) {
                    CommentInfoClickedEvent.CommentType.PRIVATE
                } else {
                    CommentInfoClickedEvent.CommentType.PUBLIC
                }
                CommentInfoClickedEvent(commentType).track()
            }

            337 -> {
                val bundle = Bundle()
                val pair = data as Pair<PostCommentModel, FilledContentModel<BlankGeneralModel>>
                bundle.putString("argClubAnswerId", pair.first.answerId)
                // Club comments open the post detail by club answer id, always from the clubs
                // screen.
                bundle.putSerializable("from_screen", Screen.CLUBS)
                openContainer(activity, "entry_detail", bundle, true)
                sendFilledContentAnalytics(getAnalyticsScreen(this).screenName, pair.second)
            }

            1037 -> {
                val model = data as PostCommentModel
                // The comment is stored for commentActionListener before its menu opens.
                viewModel.setCommentData(model)
                showBottomListDialogForOtherUser(
                    arrayOf("Edit Comment", "Delete", "Cancel"),
                    childFragmentManager,
                    commentActionListener
                )
            }

            1045 -> {
                // Taken once: the sticky copy would open the profile again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val pair = data as Pair<String, NavigationSource>
                val userId = pair.first
                val source = pair.second
                val topTag = getTopFragmentTag(requireActivity() as AppCompatActivity)
                if (topTag != null && topTag != OtherUserDetailsFragment::class.java.simpleName) {
                    // The source from the pair overrides the screen-derived navigation source.
                    redirectToProfileScreen(UserProfileOpenedEventDto(userId), source)
                }
            }

            1050 -> {
                val bundle = Bundle()
                bundle.putString("day", weekStatus?.id)
                bundle.putString("arg_day", weekStatus?.label)
                bundle.putBoolean("arg_same_day_feed", weekStatus?.current ?: false)
                bundle.putSerializable("arg_from_screen", Screen.DAILY_FEED)
                bundle.putBoolean("arg_is_suggested_friend_list", false)
                bundle.putBoolean("arg_is_compliment_friend_list", false)
                // The fID tag lets the remind list address its events back to this feed.
                bundle.putString("arg_event_tag", fID)
                val fragment = RemindUserListFragment()
                fragment.arguments = bundle
                LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), fragment)
            }

            1051 -> {
                // Only the home activity loads streak data; onStreakResponse hides the progress
                // shown here.
                if (activity is HomeNewActivity) {
                    loader?.showProgress()
                    commonVM.getUserStreakData(true)
                    fireStreakClickedAnalyticsEvent(data)
                }
            }

            1063 -> {
                // Inside a post detail the event is ignored and its sticky copy is left in place.
                if (this !is HomePostDetailFragment) {
                    GreenRobotBus.getDefault().removeStickyEvent(event)
                    val model = data as FilledContentModel<BlankGeneralModel>
                    val bundle = Bundle()
                    bundle.putString("answer_id", model.id)
                    bundle.putString("ARG_JOURNAL_DAY", getCurrentEventDay().value)
                    bundle.putBoolean("ARG_IS_SAME_DAY_FEED", isCurrentDay())
                    bundle.putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", model.isViewMoreShown)
                    bundle.putSerializable("from_screen", getAnalyticsScreen(this))
                    openContainer(activity, "entry_detail", bundle, true)
                    sendFilledContentAnalytics(getAnalyticsScreen(this).screenName, model)
                }
            }

            1072 -> {
                if (this !is HomePostDetailFragment) {
                    GreenRobotBus.getDefault().removeStickyEvent(event)
                    val model = data as FilledContentModel<BlankGeneralModel>
                    val bundle = Bundle()
                    bundle.putString("answer_id", model.id)
                    // Differs from code 1063 only by opening the keyboard once the detail loads.
                    bundle.putBoolean("arg_open_keyboard_on_load", true)
                    bundle.putString("ARG_JOURNAL_DAY", getCurrentEventDay().value)
                    bundle.putBoolean("ARG_IS_SAME_DAY_FEED", isCurrentDay())
                    bundle.putBoolean("ARG_IS_VIEW_MORE_WAS_VISIBLE_IN_PARENT", model.isViewMoreShown)
                    bundle.putSerializable("from_screen", getAnalyticsScreen(this))
                    openContainer(activity, "entry_detail", bundle, true)
                    sendFilledContentAnalytics(getAnalyticsScreen(this).screenName, model)
                }
            }

            1079 -> {
                val pair = data as Pair<PostCommentModel, String>
                val model = pair.first
                val source = pair.second
                // Conversation comments report the typed event; other comments use the journal
                // helpers with the pair's source.
                if (model.feed?.type == "conversation") {
                    var commentType = CommentReplyType.CONVERSATION
                    if (model.privacy == "secretMessage") {
                        commentType = CommentReplyType.SECRET
                    } else if (model.replyTo?.answer?.type == "image") {
                        commentType = CommentReplyType.PHOTO
                    } else if (model.replyTo?.answer?.type == "text") {
                        commentType = CommentReplyType.TEXT
                    }
                    // The user's id in ubuntuBy is tracked as a click, its absence as an unclick.
                    val hasReacted = model.ubuntuBy?.containsKey(AppUtils.getUserId())!!
                    if (hasReacted) {
                        CommentUbuntuClickedEvent(
                            getGroupName(),
                            getCategoryName(),
                            model.answerId,
                            commentType,
                            getAnalyticsScreen(this),
                            model.replyTo?.answer?.type == "image"
                        ).track()
                    } else {
                        CommentUbuntuUnclicked(
                            getGroupName(),
                            getCategoryName(),
                            model.answerId,
                            commentType,
                            getAnalyticsScreen(this),
                            model.replyTo?.answer?.type == "image"
                        ).track()
                    }
                } else {
                    val hasReacted = model.ubuntuBy?.containsKey(AppUtils.getUserId())!!
                    if (!hasReacted) {
                        onUbuntuUnClicked(model, source)
                    } else {
                        onUbuntuClicked(model, source)
                    }
                }
            }

            1098 -> {
                val pair = data as Pair<String, FilledContentModel<BlankGeneralModel>>
                // The emoji list is asserted non-null, and the intent event is sent before the
                // dialog shows.
                val emojis: List<EmojiData> = pair.second.emoji!!
                sendEmojiUnclickIntentShownAE(pair.second, emojis.toMutableList())
                UndoEmojiDialog.show(childFragmentManager, emojis) {
                    // On confirmation the reactions are cleared with the bottom-drawer method and
                    // an unclick event is sent with the weekday of the template id.
                    resetEmojis(pair.first, pair.second, PopupLayoutType.BOTTOM_DRAWER.type)
                    sendEmojiUnclickedEvent(
                        pair.second,
                        emojis,
                        "long press",
                        getWeekDay(pair.second.template.id),
                        currentDayTheme ?: "na",
                        clubId,
                        clubTitle,
                        getAnalyticsScreen(this@LWBaseFeedFragment).screenName
                    )
                }
            }

            1103 -> {
                val model = data as FilledContentModel<BlankGeneralModel>
                val providerId = ShareableProviderId.AUTO_JOURNAL_SHAREABLE_ID.id
                val syncMethod = SyncMethod.AUTO
                val userId = AppUtils.getUserId()
                val url = model.answers.media?.answer_0?.url
                val noMedia = url.isNullOrEmpty()
                // Automatic share of the user's own post, started after 1000 ms.
                startShareableFlow(
                    providerId,
                    model,
                    1000L,
                    WelroToCardEventData(syncMethod, true, userId, isCurrentDay(), isTodayPromptShared, !noMedia)
                )
            }

            1104 -> {
                val model = data as FilledContentModel<BlankGeneralModel>
                val providerId = ShareableProviderId.OTHER_USER_JOURNAL_SHAREABLE_ID.id
                val userId = model.answeredBy.userId
                val url = model.answers.media?.answer_0?.url
                val noMedia = url.isNullOrEmpty()
                // Manual share of another user's post, with their user id.
                startShareableFlow(
                    providerId,
                    model,
                    shareSource = WelroToCardEventData(
                        method = SyncMethod.MANUAL,
                        self = false,
                        postUserId = userId,
                        sameDayFeed = isCurrentDay(),
                        journalShared = isTodayPromptShared,
                        isImagePresent = !noMedia
                    )
                )
            }

            1150 -> handleDeepLink(data as? Cta)

            1153 -> {
                val topTag = getTopFragmentTag(requireActivity() as AppCompatActivity)
                if (topTag != null && topTag != OtherUserDetailsFragment::class.java.simpleName) {
                    // The sticky copy is removed only when the profile actually opens.
                    GreenRobotBus.getDefault().removeStickyEvent(event)
                    redirectToProfileScreen(data as UserProfileOpenedEventDto)
                }
            }

            // the checklist card's tap opens the onboarding checklist
            1110 -> {
                GreenRobotBus.getDefault().removeStickyEvent(event)
                // The data must be the checklist event data, which the cast checks.
                openContainer(activity, "ObChecklistFragment", Bundle().apply {
                    putParcelable("arg_event_data", data as app.analytics4.ObChecklistEventData) })
            }

            1161 -> {
                // Taken once: the sticky copy would open recommendations or the locate-me sheet again on the next register() in onStart.
                GreenRobotBus.getDefault().removeStickyEvent(event)
                val bundle = Bundle()
                bundle.putString("navigated_from", getAnalyticsScreen(this).screenName)
                val lockStatus = AppPrefs.dailyRecommendationsLockStatus
                val isChecklistAction = lockStatus?.action?.contains("meetNewPeopleChecklist") ?: false
                val completedOnce = lockStatus?.isChecklistCompletedOnce ?: false
                // If the checklist action is pending and the checklist has never been completed,
                // or location is on, recommendations open directly; otherwise the locate-me sheet
                // opens first.
                if (isChecklistAction && !completedOnce) {
                    openContainer(activity, "RecommendationFragment", bundle, true)
                } else if (AppUtils.isLocationToggleOn()) {
                    openContainer(activity, "RecommendationFragment", bundle, true)
                } else {
                    mLocationBottomSheetManager.showBottomSheet(
                        LocationBottomSheetManager.BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET,
                        childFragmentManager
                    )
                    // Opens recommendations once the user has picked a location
                    mLocationBottomSheetManager.setLocationSuccessCallback {
                        openContainer(activity, "RecommendationFragment", bundle, true)
                    }
                }
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here triggers delivery of the latest sticky EventMessage to onLWEvent, which
        // is why the once-only branches remove it.
        GreenRobotBus.getDefault().register(this)
    }

    open fun onStartButtonClicked(
        model: BlankGeneralModel,
        feedData: Answers? = null,
        hideFromList: List<String>? = null,
        hideFrom: Boolean? = false,
        customGroups: Boolean? = false,
        sharedWithGroups: List<String>? = null,
        isPublic: Boolean = false,
        action: String? = "card",
        screen: Screen? = null,
    ) {
        // Home, explore and the weekly summary track the start as daily and mark the template
        // shareable in public.
        val isExplore = this is HomeFeedFragment || this is ExploreFeedFragment || this is WeeklySummaryDetailFragment

        val fillPathFragmentNew = FillPathFragmentNew()
        var contentType: ContentType = ContentType.NA
        if (isExplore) {
            contentType = ContentType.DAILY
            model.isPublicShareable = true
        }else if(this is RecommendationQuestionsFragment || this is DailyRecommendationFragment || this is RecommendationContainerFragment){
            contentType = ContentType.DAILY
        }

        // Event data already on the model is reused; an explicit screen overrides its screen.
        val eventData = model.eventData?:getJournalEventData(model.category)

        screen?. let{
            eventData.screen = screen
        }
        model.eventData = eventData
        val arguments =
            FillPathFragmentNew.createArguments(
                model,
                eventData,
                fID,
                feedData,
                groupId,
                headerData,
                hideFromList,
                hideFrom = hideFrom,
                customGroups = customGroups,
                sharedWithGroups = sharedWithGroups,
                isPublicPost = isPublic,
                fromScreen = action
            )
        fillPathFragmentNew.arguments = arguments

        val fragment: AppCompatActivity = requireActivity() as AppCompatActivity
        // A fill screen already on top is not opened again, although the tracking below still
        // runs.
        if (getTopFragment(fragment) !is FillPathFragmentNew) {
            LWMasterDialogFragment.showFragmentAsDialog(
                requireActivity(),
                fillPathFragmentNew
            )
        }
        // Header data switches tracking to the conversation event, with count set to joined plus
        // invited members.
        headerData?.let {
            ConversationPromptStarted(
                categoryName = it.sectionTitle,
                groupName = it.subSectionTitle,
                count = it.joined + it.invited,
                id = model.id,
                reminded = model.reminded,
                friendsFilled = model.friendsFilled,
                packId = groupId ?: "",
                groupID = it.subSectionId
            ).track()
        } ?: onJournalStartedEvent(model, screen?.screenName, contentType)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering means events posted while stopped are received only if sticky, on the next
        // onStart.
        GreenRobotBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only recycler-backed subclasses record touches for auto-scroll.
        if (this is RecyclerEventHandler) enableAutoScroll()
        addObserver(viewModel.deleteAnswer, deleteAnswer)
        addObserver(viewModel.jalnoRaDeletedResponse, jalnoRaDeleteObserver)
        addObserver(viewModel.answerDeleteStatus, answerDelete)
        addObserver(viewModel.hidePublicSpark, hideActionOnSpark)
        addObserver(viewModel.emojiClickResponse, emojiClickObserver)
        addObserver(viewModel.clubEmojiClickResponse, clubEmojiClickObserver)
        addObserver(viewModel.grpEmojiClickResponse, grpEmojiClickObserver)
        addObserver(viewModel.sharePostExternalData, sharePostExternalObserver)
        addObserver(commonVM.userStreakBadgeResponse, streakResponse)
        // A manager observer rather than a LiveData one, so it is removed by hand in
        // onDestroyView.
        promptActionManager.emojiEvent.addObserver(emojiObserver)
    }

    fun showBottomListDialogForOtherUser(
        items: Array<String>,
        fragmentManger: FragmentManager,
        listener: BottomListDialog.ItemSelectionListener
    ) {
        // Only one to four items are shown; any other count, such as five, shows no sheet.
        val itemsList = when (items.size) {
            1 -> arrayListOf(BottomListDialogModel(items[0]))
            2 -> arrayListOf(BottomListDialogModel(items[0]), BottomListDialogModel(items[1]))
            3 -> arrayListOf(
                BottomListDialogModel(items[0]),
                BottomListDialogModel(items[1]),
                BottomListDialogModel(items[2])
            )

            4 -> arrayListOf(
                BottomListDialogModel(items[0]),
                BottomListDialogModel(items[1]),
                BottomListDialogModel(items[2]),
                BottomListDialogModel(items[3])
            )

            else -> null
        }
        itemsList?.let { it ->
            val bottomSheetDialogFragment = BottomListDialog.newInstance(it)
            bottomSheetDialogFragment.setItemSelectionListener(listener)
            bottomSheetDialogFragment.show(fragmentManger, "dialog")
        }
    }

    protected open fun redirectToProfileScreen(
        eventDto: EventDto,
        screenFrom: NavigationSource? = null
    ) {
        // An explicit source wins; otherwise the source follows the feed type from
        // getNavigatedFrom.
        val navigateFrom = screenFrom?.value ?: getNavigatedFrom().value
         eventDto.navigatedFrom = navigateFrom
        // From this feed's comment sheet (a dialog, tagged fID as addComment shows it) the profile opens in its own
        // container activity above the sheet (openContainer's sendFromClubs), and back returns to the sheet.
        val fromSheet = (if (isChildFragment()) childFragmentManager else parentFragmentManager).findFragmentByTag(fID) != null
        if (eventDto.userId == AppUtils.getUserId()) {
            // MeFragment reads no arguments (the signed-in user's own profile).
            activity.openContainerWithDefaults("MeFragment", sendFromClubs = fromSheet)
        } else {
            activity.openContainerWithDefaults(
                "show_other_user_profile",
                args = OtherUserDetailsFragment.createArguments(eventDto),
                sendFromClubs = fromSheet
            )
        }
    }

    protected fun refreshScreenFromOwnFeedUpdate() {
        refreshScreen()
        // Tagging the broadcast with this fID lets the code 15 branch skip this feed's own
        // refresh.
        EventBus
            .postTagged(15, weekStatus?.id, fID)
    }

    protected fun resetEmojis(
        updatePreventionTag: String,
        model: FilledContentModel<BlankGeneralModel>,
        method: String
    ) {
        // Analytics are sent first, from the model's emoji counts.
        sendUndoReactionEvent(model, method)
        clearJournalEmojis(updatePreventionTag, model.id, containerAdapter)?.let {

            // The server reset runs only if clearing found the post; club categories use the club
            // reset.
            if (it.contentData!!.template?.category !in listOf("clubMoments", "jalnoRa")) {
               viewModel.resetEmojiRequest(
                    EmojiResetRequest(
                        it.contentData!!.id,
                        it.contentData!!.template!!.category!!
                    )
                )

            } else {
                viewModel.resetClubEmojiRequest(
                    it.contentData!!.id
                )
            }
        }
        // The empty-string pair goes through emojiObserver so rows update with the model.
        promptActionManager.emojiEvent.setValue(Pair("", model))
    }

    protected open fun sendEmojiUnclickIntentShownAE(
        model: FilledContentModel<BlankGeneralModel>,
        emojis: MutableList<EmojiData>
    ) {

        sendLongPressEvent(model, emojis, currentDayTheme ?: "na", getAnalyticsScreen(this))

    }

    protected open fun sendUndoReactionEvent(
        model: FilledContentModel<BlankGeneralModel>,
        method: String
    ) {
        val emojiList = mutableListOf<String>()

        // One event per emoji with a positive count; for example, counts heart 2, smile 0, star 1
        // send two events.
        model.emoji?.forEach {
            if (it.count > 0) {
                emojiList.add(it.id)
            }
        }

        emojiList.forEach {
            val eventData = EmojiUnclickedEvent(
                AppUtils.getUserId(),
                model.answeredBy.userId,
                it,
                getAnalyticsScreen(this).screenName,
                clubName = clubTitle.orEmpty(),
                clubId.orEmpty(),
                method
            )
            eventData.track()
        }
    }

     fun showJournalDetailPopUp( message: Pair<String, String?>) {
        // A missing message shows as "".
        message.let {
            val model = CommonDialogModel(
                null,
                it.first,
                it.second ?: "",
                getStringFromResource(R.string.got_it),
                "",
                viewType = "journal_detail"
            )
            val dialog: CommonDialog = CommonDialog.newInstance(model)
            dialog.show(
                childFragmentManager,
                "dialog"
            )

            dialog.setHandlerListener {
                dialog.dismiss()

            }
        }
    }

     fun showWelroToErrorAlert(message: Pair<PostJournalResponse, OldErrorResponseModel?>) {
        // Nothing shows without an error; the button uses the error's label, or "got it" when
        // there is none.
        message.second?.error?.let { it1 ->
            var buttonText = it1.info.data.label


            val model = CommonDialogModel(
                null,
                it1.title,
                it1.message,
                buttonText ?: getStringFromResource(R.string.got_it),
                "",
                viewType = "journal_detail"
            )
            val dialog: CommonDialog = CommonDialog.newInstance(model)
            dialog.show(
                childFragmentManager,
                "dialog"
            )

            dialog.setHandlerListener {
                dialog.dismiss()

            }

            // Closing the alert by any means refreshes the feed.
            dialog.setDialogCallback(object : ListDialog.DismissListener{
                override fun onDialogDismissed(b: Boolean) {
                  refreshScreen()
                }
            })


        }
    }

    fun showNotificationPermissionDialog() {

        val builder = AlertDialog.Builder(
            requireContext(),
            R.style.NotificationDialogTheme
        )

        builder.setTitle(getString(R.string.title_notification_permission))

        builder.setMessage(getString(R.string.msg_noti_permission))

        // The positive button opens the app's notification settings; the negative one only closes
        // the dialog.
        builder.setPositiveButton(getString(R.string.positive_btn_allow)) { dialog, _ ->
            (requireActivity() as LWBaseActivity).openSettingsForNotificationPermission()
        }

        builder.setNegativeButton(getString(R.string.negative_btn_dont_allow)) { dialog, _ ->

        }

        val dialog: AlertDialog = builder.create()

        dialog.window?.setLayout(200, WindowManager.LayoutParams.WRAP_CONTENT)

        dialog.show()
    }

    fun showSpamAnswerChoiceDialog(model: FilledContentModel<BlankGeneralModel>?) {
        val dialogModel = CommonDialogModel(
            R.drawable.ic_tick_mark,
            "Thanks for reporting",
            "Spam reports help us make the app better for you.",
            "HIDE IT TO DISAPPEAR",
            "LET IT BE"
        )
        val dialog: CommonDialog = CommonDialog.newInstance(dialogModel)
        dialog.show(
            childFragmentManager,
            ""
        )

        // Both buttons only close the dialog.
        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.setHandlerListener {
            dialog.dismiss()
        }
    }

    fun showSpamChoiceDialog(b: PostCommentModel?) {
        val model = CommonDialogModel(
            R.drawable.ic_tick_mark,
            "Thanks for reporting",
            "Spam reports help us make the app better for you.",
            "HIDE IT TO DISAPPEAR",
            "LET IT BE"
        )
        val dialog: CommonDialog = CommonDialog.newInstance(model)
        dialog.show(
            childFragmentManager,
            ""
        )

        dialog.setCancelListener {
            dialog.dismiss()
        }
        dialog.setHandlerListener {
            // With no comment, the post is hidden and the dialog closes.
            if (b == null) {
                hideSpark()
                dialog.dismiss()
                return@setHandlerListener
            }
            b.reportedBy?.add(AppUtils.getUserId())
            viewModel.setCommentData(b)
            viewModel.reportComment()

            // Group reports send the group event; conversation reports type the comment; others
            // use onCommentReported.
            if (groupData != null) {
                val eventName = groupData?.widgetType

                if (eventName != null) {
                    val screenName = getAnalyticsScreen(dialog.parentFragment)
                    val event = eventName?.let {
                        app.analytics2.UserCommentReportedEvent(
                            it,
                            screenName
                        )
                    }
                    event?.track()

                }
            } else {
                if (b.feed?.type == "conversation") {
                    var resolvedSource = ShareChannel.CONVERSATION
                    if (b.privacy == "secretMessage")
                        resolvedSource = ShareChannel.SECRET
                    else if (b.replyTo?.answer?.type == "image") {
                        resolvedSource = ShareChannel.PHOTO
                    } else if (b.replyTo?.answer?.type == "text") {
                        resolvedSource = ShareChannel.TEXT
                    }
                    UserCommentReported(
                        getGroupName(),
                        getCategoryName(),
                        b.answerId!!,
                        resolvedSource,
                        getAnalyticsScreen(dialog.parentFragment),
                        b.replyTo?.answer?.type == "image",
                    ).track()
                    dialog.dismiss()
                } else {

                    onCommentReported(dialog)
                }
            }
        }
    }

    fun showSpamDialog(b: PostCommentModel?) {
        val options = arrayOf("It's a spam", "I don't want to see it")

        val model = ListDialogModel("title", options)
        val dialog = ListDialog.create(model)

        dialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(
                position: Int,
                item: String
            ) {
                if (item == "It's a spam") {
                    showSpamChoiceDialog(b)
                } else if (item == "I don't want to see it") {
                    // A comment is reported; a null comment makes apply yield null, so the elvis
                    // branch hides the post.
                    b?.apply {
                        reportedBy?.add(AppUtils.getUserId())
                        viewModel.setCommentData(this)
                        viewModel.reportComment()
                        if(groupData != null){
                            val eventName = groupData?.widgetType
                            if (eventName != null) {
                                val screenName = getAnalyticsScreen(dialog.parentFragment)
                                val event = eventName?.let { app.analytics2.UserCommentReportedEvent(it,screenName) }
                                event?.track()

                            }
                        }else
                            if (b.feed?.type == "conversation") {

                                var resolvedSource = ShareChannel.CONVERSATION
                                if (b.privacy == "secretMessage")
                                    resolvedSource = ShareChannel.SECRET
                                else if (b.replyTo?.answer?.type == "image") {
                                    resolvedSource = ShareChannel.PHOTO
                                } else if (b.replyTo?.answer?.type == "text") {
                                    resolvedSource = ShareChannel.TEXT
                                }
                                UserCommentReported(
                                    getGroupName(),
                                    getCategoryName(),
                                    b.answerId!!,
                                    resolvedSource,
                                    getAnalyticsScreen(dialog.parentFragment),
                                    b.replyTo?.answer?.type == "image",
                                ).track()
                            } else {

                                onCommentReported(dialog)
                            }
                    } ?: hideSpark()
                }


            }
        })


        dialog.show(
            childFragmentManager,
            ""
        )
    }

    /**
     * The shared view-model observers wired in onViewCreated; each hands its value to the handler
     * below that carries its name.
     */
    val actionOnInfoCard = Observer<Unit> { actionOnInfoCardLambda46(this, it) }
    private val answerDelete = Observer<BaseResponse> { answerDeleteLambda42(this, it) }
    val deleteAnswer = Observer<DeleteDailyPromptResponse> { deleteAnswerLambda58(this, it) }
    val hideConversationObserver = Observer<Unit> { hideConversationObserverLambda49(this, it) }
    /**
     * Open so subclasses can replace the hide handling for club posts.
     */
    open val hideClubObserver = Observer<BaseResponse> { hideClubObserverLambda50(this, it) }
    val jalnoRaDeleteObserver = Observer<JalnoRaResponse> { jalnoRaDeleteObserverLambda59(this, it) }
    open val hideActionOnSpark = Observer<Unit> { hideActionOnSparkLambda60(this, it) }
    open val emojiClickObserver = Observer<EmojiClickResponse> { emojiClickObserverLambda61(this, it) }
    open val clubEmojiClickObserver = Observer<BaseResponse> { clubEmojiClickObserverLambda62(this, it) }
    open val grpEmojiClickObserver = Observer<CommonGroupFeedPostResponse> { grpEmojiClickObserverLambda63(this, it) }
    protected val emojiDetailObserver = Observer<EmojiListResponse> { emojiDetailObserverLambda37(this, it) }
    open val postObserver = Observer<PostJournalResponse> { onPostJournalResponse(it) }
    open val sharePostExternalObserver = Observer<PostImageExternalShareData> { sharePostExternalObserver(it) }
    private val streakResponse = Observer<UserStreakBadgeResponse> { onStreakResponse(this, it) }


    /**
     * -1 means no moments welcome row is in the adapter.
     */
    protected var momentWelcomeAdapterPosition = -1

    /**
     * Holds a scroll request from code 1065 that arrived while the fragment was not resumed.
     */
    var selectedPostToScroll: Pair<String, EventMessage>? = null

    open var momentsAdapterPosition = 0

    protected var totalFeedsCount = 0

    open var journalPositionBeforeSharing = 0

    /**
     * -1 means no share is waiting for a progress row.
     */
    open var journalSharingAdapterPosition = 0

    protected var isPaginationLoading = false

    protected var visibleThreshold = 0

    var cardPosition = 0

    /**
     * Set at code 126 and cleared on success or at code 261; it blocks codes 2 and 207.
     */
    var isSharing = false

    /**
     * Updated by code 173 and cleared when an answer is deleted.
     */
    protected var isTodayPromptShared = false

    var journalModel: CreateWithAnsweredBy<*>? = null

    var groupId: String? = null
      protected set

    protected var clubPartnership: String? = null
      protected set

    var headerData: HeaderData? = null

    protected var currentDayTheme: String? = null

    /**
     * Called by most result observers and several event branches.
     */
    abstract fun refreshScreen()

    protected open var navigatedFromScreen: Screen? = null

    protected open fun onEmojiClicked() {
    }

    open fun onPostShared(id: String) {
    }

    protected open fun onPostSharingStarted(adapter: SparkSharingItem) {
    }

    open fun onTabUnselected() {
    }

    /**
     * Returning true stops onLWEvent's base handling for that event.
     */
    abstract fun handleSpecificEvent(it: EventMessage): Boolean

    open fun inflateSpecificDataNew(
      feedData: ClubFeed,
      containerAdapter: CompositeAdapter,
      isRefresh: Boolean
    ): Boolean {
      return false
    }

    /**
     * Returning false lets inflateFeedDataNew inflate the item; the third argument receives
     * isOrganiser.
     */
    open fun inflateSpecificDataNew(
      feedData: FeedData,
      containerAdapter: CompositeAdapter,
      isRefresh: Boolean
    ): Boolean {
      return false
    }

    /**
     * Two-argument form of the base's LiveData.addViewObserver (the conversation screens call it
     * so): observed for the view's lifetime.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("addViewObserverFor")
    protected fun addViewObserver(data: LiveData<*>, observer: Observer<*>) {
        (data as LiveData<Any?>).observe(viewLifecycleOwner, observer as Observer<Any?>)
    }

    open fun manageUIAccordingToBottomDialog(pos: Int, emoji: Int? = 0) {
      // do nothing
    }

    var isAmbassadorCardShown = false

    protected var groupData: GroupData? = null

    protected open var clubId: String? = null

    protected open var clubTitle: String? = null

    protected open var clubImgUrl: String? = null

    fun getGroupName() = headerData?.subSectionTitle ?: ""

    fun getCategoryName() = headerData?.sectionTitle ?: ""

    open fun getWeekId(): String? = weekStatus?.id

    /**
     * Without a week status the feed is not treated as current.
     */
    fun isCurrentDay(): Boolean {
      return try {
        weekStatus?.current ?: false
      } catch (e: Exception) {
        false
      }
    }

    protected fun isShowRelationShip() =
      this is ExploreFeedFragment || this is MyClubFeedFragment

    protected open fun getLocationEventData(): LocationData? {
      return null
    }

    protected open fun updateProfileStreakOnDelete(profileStreak : ProfileStreak) {
      CoroutineScope(Dispatchers.Main).launch {
        // The profile streak is updated before code 336 is posted.
        mProfileDataHelper.updateProfileStreakData(profileStreak)
        GreenRobotBus.getDefault().post(EventMessage(null, 336))
      }
    }

    private fun getConversationEventData() =
      AnalyticsEvent(getGroupName(), getCategoryName(), getAnalyticsScreen(this))

    protected val mLocationBottomSheetManager: LocationFlowNavigator by inject()

    open lateinit var torvoTorViewModel: TorvoTorViewModel

    protected var conversationId : String?  = null

    /**
     * Resolved lazily from a session scope on first use.
     */
    val mProfileDataHelper: ProfileDataHelper by lazy { ProfileDataHelperInjection(AppModule.createSessionScope(this), null, null)() as ProfileDataHelper }

    protected val followViewManager: FollowViewManager by inject()

    protected lateinit var commonVM: CommonVM

    protected val promptActionManager: ContentActionManager by inject()

    protected val dialogManager: PopupManager by inject()

    private val checklistManager: CheckListManager by inject()

    private fun refreshScreenFromOtherFeedRefresh() {
      refreshScreen()
    }

    protected fun hideSpark() {
      (viewModel as SelectContactsViewModel).hidePublicSpark(HideJournalRequestModel(
        (viewModel as SelectContactsViewModel).dataObject.answerId
      )) {
        onJournalHidden()
      }
    }

    fun checkNotificationPermission() =
      NotificationManagerCompat.from(requireActivity())
        .areNotificationsEnabled()

}
