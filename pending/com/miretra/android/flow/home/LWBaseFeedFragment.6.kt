package com.miretra.android.flow.home

import analytics.ShareChannel
import analytics.WeekDay
import analytics.toShareSource
import analytics.toShareTarget
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.miretra.android.appdata.dto.JournalMenuDataModel
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.clubs.ui.ClubDetailsFragment
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.clubs.ui.MyClubFeedFragment
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakBottomSheetDialog
import com.miretra.android.flow.comments.BottomCommentFragmentNew
import com.miretra.android.flow.explore.ExploreFeedFragment
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.ui.HomePostDetailFragment
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.flow.user.ui.weekly_summary.WeeklySummaryDetailFragment
import com.miretra.android.lwcommonui.SlideDirection
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import app.groups.analytics.GroupData
import groups.GroupCommentReportedEvent
import journal.UserCommentReportedEvent
import app.analytics.invite.NavigationSource
import analytics.event.UserCommentReported
import app.screen2.ScreenName
import app.welroto.WelroToCardEventData
import app.welroto.ShareExternallyIconClickedEvent
import app.analytics.events5.JournalEventData
import app.binding.AppUtils
import app.binding.SnackbarType
import app.binding.getAnalyticsScreen
import app.binding.parseQuestionType
import app.binding.toJsonString

abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {

    private lateinit var id: String

    private var clubPartnership: String? = null

    private var totalFeedsCount = 0
    protected var groupData: GroupData? = null
    protected var currentDayTheme: String? = null

    /**
     * Acts only on ExploreFeedFragment. It needs a non-null response whose popUpType equals the
     * SNACKBAR_TOAST type and whose message is non-empty; otherwise nothing is shown.
     */
    private fun showSnackBarIfApplicable(response: PostJournalResponse) {
        if (this is ExploreFeedFragment) {
            if (response.response != null &&
                response.response!!.popUpType != null &&
                response.response!!.popUpType == SnackbarType.SNACKBAR_TOAST.type &&
                response.response!!.message != null &&
                response.response!!.message!!.isNotEmpty()) {

                // May be null when weekStatus is unset; the snackbar is still shown.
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
        val viewModel = fragment.viewModel
        // The !! throws if answeredBy or its userId is null, so a spam choice needs an answer with
        // a known author.
        viewModel.dataObject =
            JournalMenuDataModel(model.answeredBy?.userId!!, model.template.id, model.id, model.template.type)

        fragment.hideSpark()
        dialog.dismiss()
    }

    private fun showSpamAnswerDialog(b: FilledContentModel<BlankGeneralModel>) {
        // Choices are matched by title text in onItemClick, so these strings and the comparisons
        // below must stay identical.
        val ss = arrayOf("It's a spam", "I don't want to see it")

        val model = ListDialogModel("title", ss)
        val dialog = ListDialog.newInstance(model)
        dialog.setItemClickListener(object : ListDialog.ItemClickListener {
            override fun onItemClick(i: Int, itemTitle: String) {
                if (itemTitle == "It's a spam") {
                    showSpamAnswerChoiceDialog(b)
                } else if (itemTitle == "I don't want to see it") {
                    // Same model as in confirmSpamAnswerChoice, built here without a confirmation
                    // dialog.
                    this@LWBaseFeedFragment.viewModel.dataObject =
                        JournalMenuDataModel(b.answeredBy?.userId!!, b.template.id, b.id, b.template.type)
                    this@LWBaseFeedFragment.hideSpark()
                }
            }
        })

        dialog.show(childFragmentManager, "")
    }

    /**
     * Cancel path: closes the dialog without reporting or hiding anything.
     */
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

        // The dialog is dismissed in both branches; only a non-null comment is reported.
        if (model == null) {
            fragment.hideSpark()
        } else {

            // With a null reportedBy list the current user is not recorded, but the report is
            // still sent.
            model.reportedBy?.add(AppUtils.currentUserId())
            fragment.viewModel.commentData = model
            fragment.viewModel.reportComment()

            // Tracking context is picked in order: group first, then a conversation feed, then
            // journal. A group without widgetType tracks nothing and does not fall through.
            if(fragment.groupData != null){
                fragment.groupData?.let {
                    it.widgetType?.let { type ->
                        GroupCommentReportedEvent(type, dialog.parentFragment.getAnalyticsScreen()).track()
                    }
                }
            }else if(model.feed?.type == "conversation") {

                // The first match wins, so a secret message is tracked as SECRET even when it
                // replies to an image or text answer.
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

                // The !! throws if answerId is null, after reportComment() has already run.
                UserCommentReported(
                    fragment.groupName,
                    fragment.categoryName,
                    model.answerId!!,
                    spamCommentType,
                    dialog.parentFragment.getAnalyticsScreen(),
                    model.replyTo?.answer?.type == "image"
                ).track()

            }else{
                val isSameDay = fragment.getCurrentEventDay()
                val isLateDay = fragment.isCurrentDay

                val questionType = fragment.viewModel.getJournalType().parseQuestionType()
                val comment = fragment.getAnalyticsScreen()

                UserCommentReportedEvent(isSameDay , isLateDay , questionType, comment).track()

            }
        }

        dialog.dismiss()
    }

    private fun startShareableFlow(title: String,
                                     data: FilledContentModel<BlankGeneralModel>,
                                     position: Long,
                                     shareSource: WelroToCardEventData) {

        // Computed once so the launch and the tracked event carry the same day.
        val isSameDay = getCurrentEventDay()

        ShareableContainer.launch(requireContext(),
            data,
            title,
            navigatedFromScreen = navigatedFromScreen,
            currentEventDay = isSameDay,
            partnerName = clubTitle.orEmpty(),
            activity = requireActivity(),
            position = position,
            animDirection = SlideDirection.BOTTOM_TO_TOP,
            sharePreviewEventData = shareSource)

        ShareExternallyIconClickedEvent(data.template.category.toShareSource(), screenName, isSameDay, data.template.id, data.template.clubId, clubTitle, shareSource.method, shareSource.isSelf, shareSource.postUserId, shareSource.isSameDayFeed, shareSource.journalShared).track()

    }

    private fun onStreakResponse(
        fragment: LWBaseFeedFragment<*, *>,
        response: UserStreakBadgeResponse
    ) {
        // The loader is hidden even when no popup follows.
        fragment.loader?.hideProgress()
        // The dialog and its shown event happen only together and only when isStreakPopup is set.
        if (response.isStreakPopup) {
            val dialog = StreakBottomSheetDialog.createInstance(response, ScreenName.SIDEBAR)
            dialog.show(fragment.childFragmentManager, StreakBottomSheetDialog.getTag())
            fragment.sendStreakDialogShownEvent(response, ScreenName.SIDEBAR)
        }
    }

    /**
     * With a null bundle no extras are added and the sheet gets null arguments. Differs from
     * editComment only in using navigatedFromScreen as the screen.
     */
    protected fun addComment(bundle: Bundle?, category: Int?) {
        val bse = BottomCommentFragmentNew({
            manageUIAccordingToBottomDialog(
                it,
                category
            )
        })
        bse.screen = navigatedFromScreen
        bundle?.putString("week_date", weekStatus?.id)
        bundle?.putString("eventData", getJournalEventData().toJsonString())
        bundle?.putString("conversationEventData", conversationEventData.toJsonString())
        bse.arguments = bundle
        // A child fragment shows the sheet through its own childFragmentManager; otherwise it goes
        // to the parent's manager.
        if (this.isChildFragment) {
            bse.show(childFragmentManager, bse.tag)
        } else {
            bse.show(requireFragmentManager(), bse.tag)
        }
    }

    protected fun editComment(bundle: Bundle?, category: Int?) {
        val bse = BottomCommentFragmentNew({
            manageUIAccordingToBottomDialog(
                it,
                category
            )
        })
        // Uses this fragment's analytics screen, unlike addComment which uses navigatedFromScreen.
        bse.screen = getAnalyticsScreen()
        bundle?.putString("week_date", weekStatus?.id)
        bundle?.putString("eventData", getJournalEventData().toJsonString())
        bundle?.putString("conversationEventData", conversationEventData.toJsonString())
        bse.arguments = bundle
        if (this.isChildFragment) {
            bse.show(childFragmentManager, bse.tag)
        } else {
            bse.show(requireFragmentManager(), bse.tag)
        }
    }

    /**
     * Reads the "day" argument as a lowercase three-letter code; a missing argument, other casing
     * such as "Mon", or any other value gives NA.
     */
    fun getCurrentEventDay(): WeekDay {
        val day = arguments?.getString("day")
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
     * A null shareTarget is still passed through toShareTarget(), so the default applies whenever
     * no target is given.
     */
    fun getJournalEventData(shareTarget: String? = null, isPartialSharableVisible: Boolean = false): JournalEventData {
        return JournalEventData(getCurrentEventDay(),
            isCurrentDay,
            getJournalScreenName(isPartialSharableVisible),
            shareTarget.toShareTarget(),
            currentDayTheme = currentDayTheme,
            totalFeedsCount = totalFeedsCount,
            clubPartnership = clubPartnership)
    }

    protected fun getJournalScreenName(isPartialSheetVisible: Boolean): analytics.Screen {
        return this.let {
            // Order matters: ExploreFeedFragment and WeeklySummaryDetailFragment are checked
            // before isPreviousWeek, so that flag is ignored for them. WEEKLY_SUMMARY_START
            // ignores the partial-sheet flag.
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
    /**
     * Any fragment not matched below is reported as OTHER.
     */
    protected fun getNavigatedFrom(): NavigationSource {
        return when {
            this is HomeFeedFragment || this == HomePostDetailFragment::class.java -> {
                NavigationSource.DAILY
            }
            this is JoinedClubDetailsFragment || this == ClubDetailsFragment::class.java || this == MyClubFeedFragment::class.java -> {
                NavigationSource.CLUBS
            }
            else -> NavigationSource.OTHER
        }
    }

}
