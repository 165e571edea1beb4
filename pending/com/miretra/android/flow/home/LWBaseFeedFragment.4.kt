package com.miretra.android.flow.home

import analytics.ContentType
import analytics.toShareSource
import analytics.toShareTarget
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.getAnalyticsScreen
import app.binding.parseQuestionType
import app.binding.showToastIfContextAvailable
import app.binding.toJsonString
import dispatch.EventBus
import app.dispatch.EventMessage
import analytics.events3.EmojiDrawerOpenedEvent
import analytics.events3.UserCommentDeletedEvent
import analytics.events3.UserCommentReportedEvent
import app.analytics.events3.EmojiDrawerClickedEvent
import app.analytics.events3.StreakInfoClickedEvent
import app.image.DateUtils
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.appdata.dto.FeedHeaderDto
import com.miretra.android.appdata.dto.response.clubs.joined.JalnoRaResponse
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.DeleteDailyPromptResponse
import com.miretra.android.appdata.dto.response.daily.MomentsListModel
import com.miretra.android.appdata.dto.response.emoji.EmojiClickResponse
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.dialog.BottomEmojiDetailDialog
import com.miretra.android.dialog.MomentsListBottomDialog
import com.miretra.android.flow.group.model.CommonGroupFeedPostResponse
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.flow.user.me.tabposts.network.models.Cta
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.RecyclerEventHandler
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcore.model.BlankGeneralModel
import mn.c_2

abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {


    private var isTodayPromptShared: Boolean = false

    /**
     * Set only from the touch listener in enableAutoScroll.
     */
    private lateinit var lastTouchEvent: MotionEvent




    private var clubId: String? = null
    private var clubTitle: String? = null

    private var prompt_id: String? = null
    private var id: String? = null

    /**
     * Reported as totalJournalCount in StreakInfoClickedEvent.
     */
    private var totalFeedsCount = 0
    private var currentDayTheme: String? = null
    private var journal_type: String? = null

    /**
     * Only HomeFeedFragment maps its template category. Every other subclass reports
     * ContentType.NA.
     */
    private val journalType: ContentType
        get() {
            return when (this) {
                is HomeFeedFragment -> viewModel.dataObject.contentModel?.template?.category.toShareSource()
                else -> ContentType.NA
            }
        }

    private fun handleDeepLink(action: Cta?) {
        // Only CTAs of type "DEEPLINK" with a non-empty url are handled. Any other action is
        // ignored.
        if (action != null && action.type.equals("DEEPLINK") && !action.url.isNullOrEmpty()) {
            val constant = action.url
            val deepLinkURL = Uri.parse(constant)
            (requireActivity() as LWBaseActivity).deepLinkHandlingUsecase.resolveIncomingLink(deepLinkURL, null) {
                // Posting handleDeepLink runs it on a later pass of the current thread's looper,
                // after the resolve callback has returned.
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
        if (it == null) {
            showToastIfContextAvailable(fragSelf.getString(com.miretra.android.R.string.some_error_occured), fragSelf.context)
        }

        val bottomDialog = BottomEmojiDetailDialog()
        val args = Bundle()
        args.putString("arg_emoji_response", it.toJsonString())
        // The screen that asked for reactions travels with the dialog, and analytics below reads
        // the same value.
        args.putSerializable("argNavigatedFromScreen", (fragSelf.viewModel as SelectContactsViewModel).emojiReactionRequestFromScreen)
        bottomDialog.arguments = args
        LWMasterDialogFragment.Companion.showBottomSheetDialogSafely(fragSelf.childFragmentManager, bottomDialog)



        // Analytics errors are logged and swallowed, so the sheet shown above is unaffected.
        try {
            var count = 0
            // Sums every emoji count across all reacting entries. Entries with counts [2,1] and
            // [3] give count 6, and person below becomes 2 (the entry count).
            it?.data?.forEach() {ed->
                ed.emoji.forEach {
                    count += it.count
                }
            }
            EmojiDrawerClickedEvent(
                fromScreen = (fragSelf.viewModel as SelectContactsViewModel).emojiReactionRequestFromScreen.value,
                promptId = fragSelf.prompt_id,
                count = count,
                clubId = fragSelf.getClubId(),
                clubTitle = fragSelf.getClubTitle()
            ).track()


            EmojiDrawerOpenedEvent(
                fromScreen = (fragSelf.viewModel as SelectContactsViewModel).emojiReactionRequestFromScreen.value,
                clubTitle = fragSelf.getClubTitle(),
                clubId = fragSelf.getClubId(),
                promptId = fragSelf.prompt_id,
                person = it!!.data?.size ?: 0,
                count = count,
                isSameDay = fragSelf.isCurrentDay,
                label = fragSelf.weekStatus?.label,
                shareType =  fragSelf.journal_type.toShareSource().value,
                promptTitle =  fragSelf.currentDayTheme
            ).track()
        }catch (e : Exception){
            Log.e(fragSelf.TAG, ": ", e)
        }
    }

    /**
     * An info-card action reloads the whole screen.
     */
    private fun actionOnInfoCardLambda46(fragSelf: LWBaseFeedFragment<*, *>, it: Unit) {
        fragSelf.refreshScreen()
    }


    /**
     * Besides reloading, the days view is told to refresh for this journal id.
     */
    private fun answerDeleteLambda42(fragSelf: LWBaseFeedFragment<*, *>, baseResponse: BaseResponse) {
        fragSelf.refreshScreen()
        HomeRefreshNotifier
            .sendDaysRefresh((fragSelf.viewModel as SelectContactsViewModel).dataObject.journalId)
    }





    private fun hideConversationObserverLambda49(fragSelf: LWBaseFeedFragment<*, *>, it: Unit) {
        fragSelf.refreshScreen()
    }

    private fun hideClubObserverLambda50(fragSelf: LWBaseFeedFragment<*, *>, it: BaseResponse) {
        fragSelf.refreshScreen()
    }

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
        fragSelf.onJournalDeleted(it.answerId ?: "")
        // Both messages carry this fragment's FID, after the deleted answer has been removed
        // locally.
        c_2.c().o(EventMessage(null, 1083, fragSelf.getFID()))
        c_2.c().o(EventMessage(null, 1155, fragSelf.getFID()))
    }

    private fun onCommentDeleted(dialog: Dialog) {
        // A failure while building or tracking the event is logged, not rethrown.
        try {
            UserCommentDeletedEvent(
                postAge = currentEventDay,
                isSameDay = isCurrentDay,
                questionType = viewModel.journalType.parseQuestionType(),
                fromScreen = getAnalyticsScreen((this)),
                clubId = getClubId(),
                clubTitle = getClubTitle(),
                postId = viewModel.dataObject.contentModel?.id ?: "",
                shareType = viewModel.dataObject.contentModel?.template?.category.toShareTarget()
            ).track()
        }catch (e:Exception){
            Log.e(TAG, ": ", e)
        }
    }

    private fun onCommentReported(dialog: ListDialog) {
        // The event reads viewModel.dataObject, so it is tracked only once that is initialized.
        // Otherwise nothing is sent.
        if(viewModel.isDataObjectInitialized()){
            UserCommentReportedEvent(
                postAge = currentEventDay,
                isSameDay = isCurrentDay,
                questionType = viewModel.journalType.parseQuestionType(),
                fromScreen = getAnalyticsScreen( (dialog.parentFragment)),
                clubId = getClubId(),
                clubTitle = getClubTitle(),
                postId = viewModel.dataObject.contentModel?.id ?: "",
                shareType = viewModel.dataObject.contentModel?.template?.category.toShareTarget()
            ).track()
        }

    }

    private fun onLWEventLambda10(fragSelf: LWBaseFeedFragment<*, *>, it: MomentsListModel?) {
        if (it == null) {
            showToastIfContextAvailable(fragSelf.getString(com.miretra.android.R.string.some_error_occured), fragSelf.context)
        }

        val bottomDialog = MomentsListBottomDialog()
        val args = Bundle()
        args.putString("arg_moments_list", it.toJsonString())
        // The dialog gets this fragment's FID under arg_base_view_event_tag.
        args.putString("arg_base_view_event_tag", fragSelf.getFID())
        bottomDialog.arguments = args
        bottomDialog.show(fragSelf.childFragmentManager, "BottomEmojiDetailDialog")

    }



    private fun deleteAnswerLambda58(fragSelf: LWBaseFeedFragment<*, *>, it: DeleteDailyPromptResponse) {
        // The profile streak changes only when the response carries a result.
        it?.result?.let {
            fragSelf.updateProfileStreakOnDelete(it)
        }
        fragSelf.setLoader()
        fragSelf.refreshScreenFromOwnFeedUpdate()

        val journalID = (fragSelf.viewModel as SelectContactsViewModel).dataObject.journalId
        // The sticky message is tagged with this fragment's FID and carries false with the deleted
        // journal id.
        EventBus.postStickyTagged(173, Pair(false, journalID), fragSelf.getFID())
        fragSelf.onJournalDeleted(journalID)

        EventBus.postSticky(44, null)
        // deleteAnswerLambda57 runs one second after the delete handling above.
        Handler().postDelayed({ fragSelf.deleteAnswerLambda57() }, 1000)
        // Cleared so a later share of today's prompt is counted again.
        fragSelf.isTodayPromptShared = false
    }





    private fun hideActionOnSparkLambda60(fragSelf: LWBaseFeedFragment<*, *>, it: Unit) {
        fragSelf.setLoader()
        fragSelf.refreshScreen()
    }




    private fun onLWEventLambda25(fragSelf: LWBaseFeedFragment<*, *>, it: MomentsListModel?) {
        if (it == null) {
            showToastIfContextAvailable(fragSelf.getString(com.miretra.android.R.string.some_error_occured), fragSelf.context)
        }

        val bottomDialog = MomentsListBottomDialog()
        val args = Bundle()
        args.putString("arg_moments_list", it.toJsonString())
        args.putString("arg_base_view_event_tag", fragSelf.getFID())
        bottomDialog.arguments = args
        bottomDialog.show(fragSelf.childFragmentManager, "BottomEmojiDetailDialog")
    }



    /**
     * Scrolls the list when the last touched point lies too low to leave 340dp below it.
     */
    private fun adjustRecyclerPos() {
        if (this is RecyclerEventHandler) {
            // dpToPx needs a Context, and there is none once the fragment is detached.
            val context = context ?: return
            // lastTouchEvent is only set once a touch-down reaches the list. Reading it earlier
            // would throw UninitializedPropertyAccessException.
            if (!::lastTouchEvent.isInitialized) return
            // Negative means the touch sits less than 340dp above the screen bottom. With a 2000px
            // screen, rawY 1500 and 340dp = 1020px at density 3, the result is -520, so the list
            // scrolls up by 520px.
            val availableVerticalSpace = AppUtils.getScreenHeight() - lastTouchEvent.rawY - AppUtils.dpToPx(context, 340)
            if (availableVerticalSpace < 0) {
                (this as? RecyclerEventHandler)?.applicableRecyclerView()?.o1(0, (-1 * availableVerticalSpace).toInt())
            }
        }
    }

    /**
     * Remembers the last touch-down on the list for adjustRecyclerPos.
     */
    private fun enableAutoScroll() {
        if (this is RecyclerEventHandler) {
            val rv = (this as? RecyclerEventHandler)?.applicableRecyclerView()
            rv?.k(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Only the touch-down is kept, so the position is where the gesture began, not
                    // where it ended.
                    if (e.action == MotionEvent.ACTION_DOWN) {
                        lastTouchEvent = e
                    }
                    // Returning false only watches the touch. The gesture still reaches the rows
                    // and the list's own scrolling.
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    private fun addPostSharingAdapterOnExploreFeed(sharingViewObject:SparkSharingItem) {
        // Position 1 holds at most one SparkSharingItem. An existing one is replaced in place, so
        // the item count stays the same and only a change is notified. Otherwise the card is
        // inserted there.
        val existingCard: Any? = containerAdapter.getItemAt(1)
        if (existingCard is SparkSharingItem) {
            containerAdapter.removeItem(existingCard)
            containerAdapter.insertItem(1,sharingViewObject)
            containerAdapter.notifyItemChanged(1)
        } else {
            containerAdapter.insertItem(1, sharingViewObject)
            containerAdapter.notifyItemInserted(1)
        }

    }

    private fun fireStreakClickedAnalyticsEvent(data: Any?) {
        // Only HomeFeedFragment sends this event. Data of any type other than the two below sends
        // nothing.
        when (this ) {
            is HomeFeedFragment -> {
                when (data) {
                    is CreateWithAnsweredBy<*> -> {
                        val data = data as CreateWithAnsweredBy<BlankGeneralModel>
                        val dayFrom = data.template.fromScreen
                        val day = data.weekdayName ?: ""
                        val journalTitle = data.template.title ?: ""
                        // True when the template id equals DateUtils.today(), ignoring case.
                        val todayPrompt = DateUtils.today().equals(data.template.id, true)
                        val streakCount = data.userStreak?.currentStreak ?: 0
                        // equals(true) on a nullable Boolean gives false for null. Both current
                        // and done must be true.
                        val doneFlag = weekStatus?.current.equals(true) && weekStatus?.done.equals(true)
                        StreakInfoClickedEvent(dayOfScreen = dayFrom, day = day, journalTitle = journalTitle, todayPrompt = todayPrompt, streakCount = streakCount, doneFlag = doneFlag, totalJournalCount = totalFeedsCount).track()
                    }
                    is FeedHeaderDto -> {
                        var data = data
                        val dayFrom = data?.template?.fromScreen ?:""
                        val day = data?.template?.day ?: ""
                        val journalTitle = data?.template?.title ?: ""
                        // A null template id compares as not equal, so todayPrompt is false.
                        val todayPrompt = DateUtils.today().equals(data?.template?.id, true)
                        val streakCount = data?.userStreak?.currentStreak ?: 0
                        val doneFlag = weekStatus?.current.equals(true) && weekStatus?.done.equals(true)
                        StreakInfoClickedEvent(dayOfScreen = dayFrom, day = day, journalTitle = journalTitle, todayPrompt = todayPrompt, streakCount = streakCount, doneFlag = doneFlag, totalJournalCount = totalFeedsCount).track()
                    }
                }

            }
        }
    }



}
