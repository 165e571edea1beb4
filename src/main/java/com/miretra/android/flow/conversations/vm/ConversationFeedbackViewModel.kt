/*
 * Drives sharing from the end of a conversation: building an invite short link and posting a
 * shared quote, building a gift link for a pack, loading the feedback feed, and reporting feedback
 * and share actions. Rx calls go to conversationRepo or deepLinkHandlingUsecase, and their
 * subscriptions join compositeDisposable. The gift flow instead passes success and failure
 * callbacks to requestShortLink. The sharing flows set the loader state, track a ClubFriendInvited
 * event and open the share sheet with a saved screenshot, while each request method returns a new
 * LiveData that only its own call fills.
 */
package com.miretra.android.flow.conversations.vm

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.miretra.android.appdata.dto.request.conversation.ConversationEndShareQuoteRequest
import com.miretra.android.appdata.dto.request.conversation.ConversationFeedbackRequest
import com.miretra.android.appdata.dto.request.conversation.GroupFeedbackShareAction
import com.miretra.android.appdata.dto.response.SharableWebLinkResponse
import com.miretra.android.appdata.dto.response.conversation.ConversationFeedResponse
import com.miretra.android.flow.home.vm.SelectContactsViewModel
import com.miretra.android.lwcommonui.LoadState
import com.miretra.android.lwcommonui.ProgressHost
import com.miretra.android.lwcore.model.HeaderData
import app.binding.AppUtils
import app.binding.DynamicLinkParams
import app.binding.ReminderAction
import app.binding.UtmMedium
import app.binding.UtmSource
import app.binding.addDisposable
import app.binding.singleIoTransformer
import app.binding.toSnakeCase
import app.analytics.invite.ClubFriendInvited
import app.analytics.invite.NavigationSource

class ConversationFeedbackViewModel : SelectContactsViewModel() {

    /**
     * Chains two requests: the short link must exist before the quote is posted because it is
     * written into the request as inviteLink, so the caller's request object is modified in place.
     */
    fun conversationEndShareQuoteViaFirebaseLink(context: Context, screenShort: Bitmap, conversationEndShareQuoteRequest: ConversationEndShareQuoteRequest): MediatorLiveData<SharableWebLinkResponse> {
        setLoaderStatus(ProgressHost.StateHolder(LoadState.LOADING))
        val sharableWebLinkResponse = MediatorLiveData<SharableWebLinkResponse>()
        addDisposable(compositeDisposable,deepLinkHandlingUsecase
            .createShortLink(
                isInvite = true,
                utmParams = DynamicLinkParams(
                    source = UtmSource.PUBLIC_INVITE.value.toSnakeCase(),
                    medium = UtmMedium.fromUtmMedium("Invite"),
                    campaign = ReminderAction.INSTALL
                ),
                type = ClubFriendInvited.InviteType.contacts
            ).compose(singleIoTransformer())
            .subscribe { shareLink: String?, error: Throwable? ->
                shareLink?.let {
                    // For a Single, the BiConsumer receives exactly one non-null argument, so this
                    // branch and the error branch below are exclusive.
                    conversationEndShareQuoteRequest.inviteLink = it
                    addDisposable(compositeDisposable,conversationRepo.conversationEndShareQuote(conversationEndShareQuoteRequest = conversationEndShareQuoteRequest)
                        .subscribe({
                            // The returned LiveData only gets a value when both requests succeed;
                            // a failure of the second request goes to dispatchOnError without the
                            // explicit FAILURE state used for the first.
                            sharableWebLinkResponse.value = it
                            setLoaderStatus(ProgressHost.StateHolder(LoadState.SUCCESS))
                            ClubFriendInvited(
                                fromScreen = NavigationSource.CONVERSATION,
                                type = ClubFriendInvited.InviteType.link,
                                packId = conversationEndShareQuoteRequest.shareItem.id
                            ).track()
                            // The subject joins shareText and sharableUrl with a space, e.g. "Try
                            // this" and "u" give "Try this u"; the screenshot is saved with
                            // createTempFile = false before sharing.
                            AppUtils.shareImage(
                                context,
                                uri = AppUtils.saveBitmapForShare(screenShort, createTempFile = false),
                                subject = "${it.shareText} ${it.sharableUrl}",
                            )
                        },::dispatchOnError))
                }
                error?.let {
                    setLoaderStatus(ProgressHost.StateHolder(LoadState.FAILURE))
                    dispatchOnError(it)
                }

            })
        return sharableWebLinkResponse
    }

    /**
     * Unlike the quote flow, this does not touch conversationRepo; the link is built locally and
     * shortened through callbacks, so nothing is added to compositeDisposable.
     */
    fun conversationGiftConvoViaFirebaseLink(context: Context, screenShort: Bitmap,data: HeaderData){
        setLoaderStatusLoading()
        val fromPerson = AppUtils.getUserFullName()
        // Missing header fields become empty strings, so a HeaderData with a null subSectionId
        // still builds a URI with an empty packId.
        val uri = AppUtils.buildGiftUri(
            organiserName = fromPerson,
            packId = data.subSectionId?:"",
            packName = data.subSectionTitle?:"",
            categoryName = data.sectionTitle?:"",
            onlyEmail = false,
            prefered_screen = "conversationPackDetail",
            navigatedFrom = NavigationSource.CONVERSATION.value,
            type = ClubFriendInvited.InviteType.link
        )
        val dynamicLink = deepLinkHandlingUsecase.buildDynamicLink(
            uri,
            metaImageUrl = "https://firebasestorage.googleapis.com/v0/b/example-project/o/misc%2FcomplimentMetaImageNew.png?alt=media&token=YOUR_STORAGE_TOKEN",
            utmParams = DynamicLinkParams(
                source = UtmSource.CONVO_INVITE.value.toSnakeCase(),
                medium = UtmMedium.PACK,
                campaign = ReminderAction.INSTALL,
                content = data.subSectionTitle
            )
        )
        // Success shares the screenshot with a fixed invitation text followed by the short link;
        // failure only marks the loader failed and sets no errorMessage.
        deepLinkHandlingUsecase.requestShortLink(
            dynamicLink,
            {
                setLoaderStatusSuccess()
                ClubFriendInvited(
                    fromScreen = NavigationSource.CONVERSATION,
                    type = ClubFriendInvited.InviteType.link,
                    packId = data.subSectionId
                ).track()
                AppUtils.shareImage(
                    context,
                    uri = AppUtils.saveBitmapForShare(screenShort, createTempFile = false),
                    subject = "Join me on Example Conversations! ${it.shortLink}",
                )
            },
            {
                setLoaderStatusFail()
            })
    }


     /**
      * Same request as the feed view model's getConversationFeed, including mapping an empty
      * groupId to null, but each call returns its own LiveData instead of filling a shared field.
      */
     fun getFeedbackFeed(
        groupId: String?,
        cardID: String,
        page: Int? = null,
        pageSize: Int? = null,
        filter: String? = null
    ):MutableLiveData<ConversationFeedResponse> {
         val mutableFeedData = MutableLiveData<ConversationFeedResponse>()
        setLoaderStatusLoading()
        val groupIdVal = if (groupId == "") {
            null
        } else {
            groupId
        }
        addDisposable(compositeDisposable,conversationRepo.getConversationFeed(groupIdVal, cardID, page, pageSize, filter)
            .subscribe({
                mutableFeedData.value = it
                setLoaderStatusSuccess()
            }, {
                dispatchOnError(it)
            })
        )
        return mutableFeedData
    }


    /**
     * Makes no loader updates; the returned LiveData emits Unit on success and stays empty on
     * failure.
     */
    fun groupFeedbackShareAction(groupFeedbackShareAction: GroupFeedbackShareAction): MediatorLiveData<Unit> {
        val conversationFeedback = MediatorLiveData<Unit>()
        addDisposable(compositeDisposable,conversationRepo.groupFeedbackShareAction(groupFeedbackShareAction)
            .subscribe({
                conversationFeedback.value = it
            }, {
                dispatchOnError(it)
            })
        )
        return conversationFeedback
    }

    /**
     * Like groupFeedbackShareAction, it leaves the loader untouched and signals success only
     * through the returned LiveData.
     */
    fun shareFeedback(conversationFeedbackRequest: ConversationFeedbackRequest):MediatorLiveData<Unit>{
        val conversationFeedback = MediatorLiveData<Unit>()
        addDisposable(compositeDisposable,conversationRepo.conversationFeedback(conversationFeedbackRequest)
            .subscribe({
                conversationFeedback.value = it
            }, {
                dispatchOnError(it)
            })
        )
        return conversationFeedback

    }

}
