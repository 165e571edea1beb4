package com.miretra.android.flow.home

import analytics.Screen
import analytics.WeekDay
import analytics.asContentSource
import analytics.toShareTarget
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProviderId
import com.miretra.android.dialog.CommonBottomDialog
import com.miretra.android.flow.clubs.ui.JoinedClubDetailsFragment
import com.miretra.android.flow.explore.ExploreFeedFragment
import com.miretra.android.flow.home.ui.HomeFeedFragment
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.lwbase.SparkSharingItem
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.HeaderData
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.lwcore.ui.fillpath.FillPathFragmentNew
import analytics.events3.UbuntuCommentClickedEvent
import analytics.events3.UbuntuCommentUnclickedEvent
import post.share.PostImageExternalShareData
import app.analytics.events5.JournalEventData
import app.welroto.WelroToCardEventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.invite.NavigationSource
import app.screen2.ScreenName
import analytics.streak.StreakDrawerShownEvent
import app.dispatch.EventBus
import app.binding.AppUtils
import app.binding.HomeRefreshNotifier
import app.binding.getAnalyticsScreen
import app.binding.isDailyJalnoRaNewRenderEnabled as isDailyClubPostNewRenderEnabled
import app.binding.openContainerWithDefaults
import app.binding.showToastIfContextAvailable
import java.lang.reflect.Type

/**
 * Base for feed screens. The view model must be a SelectContactsViewModel, because the share
 * helpers below call its sharePostNew and shareJalnoRa.
 */
abstract class LWBaseFeedFragment<VM : SelectContactsViewModel, DB : ViewDataBinding> :
    LWBaseDialogFragment<VM, DB>() {

    private var headerData: HeaderData? = null
    private var isSharing = false
    private var isTodayPromptShared = false
    private var groupId: String? = null
    private var clubImgUrl: String? = null
    private var id: String? = null

    private fun onPostDetailLoaded(eventData: Any?, response: PostDetailResponse?) {
        if (response == null) {
            val string = getString(R.string.some_error_occured)
            showToastIfContextAvailable(string, context)
            return
        }
        val result = response.result
        // An already-typed mdata wins. Only when it is null is the raw result.data parsed with
        // Gson.
        val journal: FilledContentModel<BlankGeneralModel> = try {
            if (result.mdata != null) {
                result.mdata as FilledContentModel<BlankGeneralModel>
            } else {
                // The anonymous TypeToken subclass keeps the full generic type, including
                // BlankGeneralModel, which a plain class literal would lose to erasure.
                val type: Type = object : TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
                Gson().fromJson<FilledContentModel<BlankGeneralModel>>(result.data, type)
            }
        } catch (e: Exception) {
            repeat(5) {}
            // Any parse or cast failure is rethrown with the payload type and its "id" field, so
            // the crash names the post that failed.
            throw RuntimeException(
                "Parsing failed!! Type of data = ${result.type}, and answerIdOrNull = ${result.data.get("id")}",
                e
            )
        }
        // The template comes from eventData, not from the parsed response. eventData must be a
        // FilledContentModel whose template is a BlankGeneralModel, or this cast throws.
        AppUtils.openJournalEditor(
            (eventData as FilledContentModel<*>).template as BlankGeneralModel,
            FID,
            journal.answers,
            mode = "hidden"
        )
    }

    /**
     * Only SUCCESS and LOADING are handled. Any other state leaves the feed untouched.
     */
    private fun onPostJournalResponse(response: PostJournalResponse) {
        if (response.loaderStatus == LoadState.SUCCESS) {
            isTodayPromptShared = true
            // Setting -1 tells the LOADING branch that no share card position is pending.
            journalSharingAdapterPosition = -1
            response.torvoTorModel?.id?.let { torvoTorViewModel.markShared(it) }

            EventBus.postStickyTagged(
                173,
                Pair(true, response.torvoTorModel?.id),
                FID
            )

            // A null category compares false here, so it falls through to the id-carrying
            // refreshes. Only "shortBio" refreshes without a post id.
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
                FID
            )
            swipeRefreshEnable(true)
            onPostShared(response.torvoTorModel?.id!!)
            CoroutineScope(Dispatchers.Main).launch {
                // A null streak leaves the saved streak as it was.
                response.streak?.let {
                    mProfileDataHelper.saveStreak(
                        it
                    )
                }
            }
        } else if (response.loaderStatus == LoadState.LOADING) {
            // The in-progress card is swapped in only while a share position is recorded.
            if (journalSharingAdapterPosition != -1) {
                // Moments always use momentsAdapterPosition. Other categories use it on the home
                // feed, are appended on explore, and use journalSharingAdapterPosition elsewhere.
                when (response.torvoTorModel?.template?.category) {
                    "moments" -> {
                        // The old row is removed and a SparkSharingItem is placed at the same
                        // index. notifyItemChanged then rebinds just that row.
                        containerAdapter.removeItem(containerAdapter.getItemByIndex(momentsAdapterPosition))
                        containerAdapter.replaceItem(
                            momentsAdapterPosition,
                            SparkSharingItem(
                                FID,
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
                                containerAdapter.replaceItem(
                                    momentsAdapterPosition,
                                    SparkSharingItem(
                                        FID,
                                        response.torvoTorModel
                                    )
                                )
                                containerAdapter.notifyItemChanged(
                                    momentsAdapterPosition
                                )
                            }
                            is ExploreFeedFragment -> addPostSharingAdapterOnExploreFeed(
                                SparkSharingItem(
                                    FID,
                                    response.torvoTorModel
                                )
                            )
                            else -> {
                                val item = containerAdapter
                                    .getItem(journalSharingAdapterPosition)

                                // The replacement happens only if that position already holds a
                                // sharing card. Any other row type at that index is left alone.
                                if (item is SparkSharingItem) {
                                    containerAdapter.removeItem(item)
                                    containerAdapter.replaceItem(
                                        journalSharingAdapterPosition,
                                        SparkSharingItem(
                                            FID,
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

    private fun shareListener(dialog: CommonBottomDialog, view: View) {
        dialog.dismiss()
    }

    private fun cameraListener(dialog: CommonBottomDialog, view: View) {
        dialog.dismiss()
    }


    private fun showWelroToErrorAlert(
        message: Pair<*, *>,
        resultDialog: CommonDialog,
        view: View
    ) {
        // On club details the dialog is only dismissed. Elsewhere the editor is reopened with the
        // failed post's template and answers, and the screen is refreshed.
        if (this !is JoinedClubDetailsFragment) {
            // message.first must be a PostJournalResponse or null.
            val postJournalResponse = message.first as PostJournalResponse?
            val template = postJournalResponse?.torvoTorModel?.template

            if (template != null) {
                onStartButtonClicked(
                    template,
                    postJournalResponse.torvoTorModel?.answers,
                    position = "card"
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
        // Tracking failures are logged and never reach the click handler. A null answerId is sent
        // as "".
        try {
            UbuntuCommentClickedEvent(
                currentEventDay,
                isCurrentDay,
                from.asContentSource().value,
                getAnalyticsScreen(),
                getClubId(),
                getClubTitle(),
                comment.answerId ?: ""
            ).track()
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    }

    private fun onUbuntuUnClicked(comment: PostCommentModel, from: String) {
        try {
            UbuntuCommentUnclickedEvent(
                currentEventDay,
                isCurrentDay,
                from.asContentSource().value,
                getAnalyticsScreen(),
                getClubId(),
                getClubTitle(),
                comment.answerId ?: ""
            ).track()
        } catch (e: Exception) {
            Log.e(TAG, ": ", e)
        }
    }

    private fun openDiscoverViewWithLocation(userLocation: UserLocationModel) {
        // The city value is not used. Navigation is skipped entirely when it is null.
        AppUtils.getUserCity() ?: return
        val bundle = Bundle()
        bundle.putSerializable("arg_from_screen", NavigationSource.PROFILE)
        bundle.putParcelable("arg_user_location_model", userLocation)
        bundle.putString("navigated_from", getAnalyticsScreen().screenName)
        activity.openContainerWithDefaults(
            "DorbeDorFragment",
            bundle
        )
    }

    /**
     * Returns true when the fill-path dialog was opened or a fetch for it was started, and false
     * otherwise. Both accepted forms require a HomeFeedFragment and an id equal to weekId.
     */
    private fun openFillPathFromDeeplinkOrNotification(id: Any?): Boolean {
        when (id) {
            is String -> {
                // For a String id the dialog opens only once the observed journal emits, and it
                // opens again on every later emission while this fragment is alive.
                if (id == weekId && (this is HomeFeedFragment))
                    (viewModel as HomeFeedViewModel).getDayJournal(id)
                        .observe(this) {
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
                                fillPathFragment.arguments = FillPathFragmentNew.buildArguments(
                                    journal.template,
                                    JournalEventData(
                                        WeekDay.NA, true, Screen.DAILY,
                                        toShareTarget(journal.template.category)
                                    ),
                                    this.FID,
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
                // An in-memory CreateWithAnsweredBy needs no fetch, so the dialog opens at once.
                // Its template must be a BlankGeneralModel.
                if ((id.template as BlankGeneralModel).id == weekId && (this is HomeFeedFragment)) {
                    FillPathFragmentNew()
                        .also {

                            it.arguments = FillPathFragmentNew.buildArguments(
                                id.template as BlankGeneralModel,
                                JournalEventData(
                                    WeekDay.NA, true, Screen.DAILY,
                                    toShareTarget((id.template as BlankGeneralModel).category)
                                ),
                                this.FID,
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
        // The model must be a FilledContentModel. Otherwise this cast throws.
        val journal = (model as FilledContentModel<BlankGeneralModel>)

        if (isDailyClubPostNewRenderEnabled()) {
            with(viewModel as SelectContactsViewModel) {
                sharePostNew(
                    journal, navigatedFromScreen, currentEventDay.value,
                    isTodayPromptShared, isCurrentDay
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
                    journal, getClubImgUrl().isNullOrEmpty().let {
                        if (it) {
                            journal.club?.imageUrl ?: ""
                        } else getClubImgUrl() ?: ""
                    }, navigatedFromScreen, currentEventDay.value,
                    isTodayPromptShared,
                    journal.template.isSameDayFeed
                )
            }
        } else {
            sharePostOldFlow(journal)
        }

    }

    private fun sharePostOldFlow(journal: FilledContentModel<BlankGeneralModel>) {
        startShareableFlow(
            ShareableProviderId.JOURNAL_SHAREABLE_ID.id,
            journal,
            canShare = WelroToCardEventData(
                isShareable = true,
                userId = AppUtils.getUserId(),
                isCurrentDay = isCurrentDay,
                isChallengeCompleted = isTodayPromptShared,
                hasMedia = !journal.answers.media?.answer_0?.url.isNullOrEmpty()
            )
        )
    }

    private fun sharePostExternalObserver(shareData: PostImageExternalShareData) {
        // The text, a space, the URL and a trailing space. For example, text "Hi" and URL "u" give
        // "Hi u ".
        val shareText = "${shareData.shareText} ${shareData.shareUrl} "
        AppUtils.shareTextChooser(requireActivity(), shareText)
    }

    private fun sendStreakDialogShownEvent(
        streakBadgeResponse: UserStreakBadgeResponse?,
        eventSource: ScreenName
    ) {
        // A null response reports level 0. The last argument is always 0.
        StreakDrawerShownEvent(eventSource, streakBadgeResponse?.currentStreakLevel ?: 0, 0).track()
    }

}
