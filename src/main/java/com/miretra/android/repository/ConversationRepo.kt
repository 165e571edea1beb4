/*
 * Exposes the app's conversation, group, feed and gallery endpoints from
 * NewNetworkManager.retrofit as one method each, passing arguments straight through. Almost every
 * method returns the endpoint's stream after composing it with a fresh
 * AppSchedulers().applySchedulers(), so subscribers get the scheduling that transformer sets up.
 * getConversationSummary chooses between two summary endpoints depending on whether a pack
 * reference is given. getConversationDetails is the one suspend call: it reads a raw response,
 * converts the body to ConversationInfoDetail and wraps the outcome in a NetworkResult. The class
 * has no fields, so calls can be made in any order and instances are interchangeable.
 */
package com.miretra.android.repository

import app.dispatch.AppSchedulers
import com.google.gson.Gson
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.RemindToFillPromptRequest
import com.miretra.android.appdata.dto.request.conversation.AddRemoveUserGroupRequest
import com.miretra.android.appdata.dto.request.conversation.ConversationEndShareQuoteRequest
import com.miretra.android.appdata.dto.request.conversation.ConversationFeedbackRequest
import com.miretra.android.appdata.dto.request.conversation.GroupFeedbackShareAction
import com.miretra.android.appdata.dto.request.conversation.HideConversationRequest
import com.miretra.android.appdata.dto.request.conversation.InterestedUpcomingPackRequest
import com.miretra.android.appdata.dto.request.conversation.LeaveOrDeleteGroupRequest
import com.miretra.android.appdata.dto.request.conversation.RemindUserToJoinGroup
import com.miretra.android.appdata.dto.response.base.ErrorUtils
import com.miretra.android.appdata.dto.response.conversation.ConversationInfoDetail
import com.miretra.android.flow.conversations.model.ConversationSummaryResponse
import com.miretra.android.flow.conversations.model.CreateConvoGroupDto
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.lwcore.model.PostGroupAnswerModel
import io.reactivex.Observable

/**
 * Has no state, so any number of instances behave the same and need no setup before use.
 */
class ConversationRepo {

    /**
     * Builds a new AppSchedulers for this call and every later one, so none of the methods share a
     * scheduler object.
     */
    fun getConversation(groupId : String) = NewNetworkManager.retrofit
        .getConversation(groupId)
        .compose(AppSchedulers().applySchedulers())

    fun getAllCategoryFeed(categoryUrl: String?, cursor: String?) = NewNetworkManager.retrofit
        .getAllCategoryFeed(categoryUrl, cursor)
        .compose(AppSchedulers().applySchedulers())

    /**
     * packReference defaults to null and is forwarded unchanged, so omitting it sends the same
     * call as passing null explicitly.
     */
    fun getPastConversations(groupId: String?,packReference: String?=null) = NewNetworkManager.retrofit
        .getPastConversation(groupId,packReference)
        .compose(AppSchedulers().applySchedulers())

    fun interestedUpcomingPack(interestedUpcomingPackRequest: InterestedUpcomingPackRequest) = NewNetworkManager.retrofit
        .interestedInUpcomingPack(interestedUpcomingPackRequest)
        .compose(AppSchedulers().applySchedulers())

    /**
     * The endpoint takes cardNumber before conversationId, the reverse of this method's order, so
     * the arguments are swapped on the way through. The three trailing values default to null and
     * are forwarded as given.
     */
    fun getConversationFeed(conversationId: String?, cardNumber : String,dateOffset: Int? = null, limit: Int? = null, dateInMillis: String? = null) = NewNetworkManager.retrofit
        .getConversationFeed(cardNumber,conversationId,dateOffset,limit,dateInMillis)
        .compose(AppSchedulers().applySchedulers())

    fun geConversationGallery() = NewNetworkManager.retrofit
        .getConversationGallery()
        .compose(AppSchedulers().applySchedulers())

    /**
     * galleryId falls back to 1 when the caller leaves it out.
     */
    fun geConversationHeaderGallery(galleryId: Int = 1) = NewNetworkManager.retrofit
        .getConversationGalleryHeader(galleryId)
        .compose(AppSchedulers().applySchedulers())

    fun postGroupAnswer(postGroupAnswerModel: PostGroupAnswerModel) = NewNetworkManager.retrofit
        .postAnswerGroup(postGroupAnswerModel)
        .compose(AppSchedulers().applySchedulers())

    fun createConvoGroup(createConvoGroupDto: CreateConvoGroupDto) = NewNetworkManager.retrofit
        .createGroup(createConvoGroupDto)
        .compose(AppSchedulers().applySchedulers())

    fun conversationFeedback(conversationFeedbackRequest: ConversationFeedbackRequest) = NewNetworkManager.retrofit
        .conversationFeedback(conversationFeedbackRequest)
        .compose(AppSchedulers().applySchedulers())

    fun groupFeedbackShareAction(groupFeedbackShareAction: GroupFeedbackShareAction) = NewNetworkManager.retrofit
        .groupFeedbackShareAction(groupFeedbackShareAction)
        .compose(AppSchedulers().applySchedulers())

    fun addOrRemoveConUser(addRemoveUserGroupRequest: AddRemoveUserGroupRequest) = NewNetworkManager.retrofit
        .addOrRemoveConUser(addRemoveUserGroupRequest)
        .compose(AppSchedulers().applySchedulers())

    fun remindUserToJoinGroup(remindUserToJoinGroup: RemindUserToJoinGroup) = NewNetworkManager.retrofit
        .remindUserToJoinGroup(remindUserToJoinGroup)
        .compose(AppSchedulers().applySchedulers())

    fun hideConversation(hideConversationRequest: HideConversationRequest) = NewNetworkManager.retrofit
        .hideConversation(hideConversationRequest)
        .compose(AppSchedulers().applySchedulers())

    fun leaveConversation(leaveOrDeleteGroupRequest: LeaveOrDeleteGroupRequest) = NewNetworkManager.retrofit
        .leaveConversation(leaveOrDeleteGroupRequest)
        .compose(AppSchedulers().applySchedulers())

    /**
     * The value passed to the delete endpoint is named answerId here and is forwarded without
     * change.
     */
    fun deleteConversation(answerId       : String) = NewNetworkManager.retrofit
        .deleteConversation(answerId)
        .compose(AppSchedulers().applySchedulers())

    fun getConversationJournal(id : String) = NewNetworkManager.retrofit
        .getConversationJournal(id)
        .compose(AppSchedulers().applySchedulers())

    fun getGroupIntro(groupId: String) = NewNetworkManager.retrofit
        .getGroupIntro(groupId)
        .compose(AppSchedulers().applySchedulers())


    fun getPackSmallItems(url: String) = NewNetworkManager.retrofit
        .getPackSmallItems(url)
        .compose(AppSchedulers().applySchedulers())

    fun getAllCollectionFeed(categoryUrl: String?, cursor: String?) = NewNetworkManager.retrofit
        .getAllCollectionFeed(categoryUrl, cursor)
        .compose(AppSchedulers().applySchedulers())

    fun conversationEndShareQuote(conversationEndShareQuoteRequest: ConversationEndShareQuoteRequest) = NewNetworkManager.retrofit
        .conversationEndShareQuote(conversationEndShareQuoteRequest)
        .compose(AppSchedulers().applySchedulers())

    fun getGroupInfo(groupId: String) = NewNetworkManager.retrofit
        .getGroupInfo(groupId)
        .compose(AppSchedulers().applySchedulers())

    fun remindUserToFillConversation(remindToFillPromptRequest: RemindToFillPromptRequest) = NewNetworkManager.retrofit
        .remindUserToFillConversation(remindToFillPromptRequest)
        .compose(AppSchedulers().applySchedulers())

    /**
     * Forwards both nullable values to conversationDetailResponse, so null checks, if any, are up
     * to the endpoint.
     */
    fun getConversationTypeDetail(conversationId: String?,type: String?) = NewNetworkManager.retrofit
        .conversationDetailResponse(conversationId,type)
        .compose(AppSchedulers().applySchedulers())

    fun groupActionJoinOrDecline(groupId: String,action : String) = NewNetworkManager.retrofit
        .groupActionJoinOrDecline(groupId,action)
        .compose(AppSchedulers().applySchedulers())

    /**
     * Wraps the bare groupId in the same LeaveOrDeleteGroupRequest type that leaveConversation
     * takes, so callers only need the id.
     */
    fun groupActionDismiss(groupId: String) = NewNetworkManager.retrofit
        .groupActionDismiss(LeaveOrDeleteGroupRequest(groupId))
        .compose(AppSchedulers().applySchedulers())

    /**
     * Only packUrl must be supplied; packReference, cardHandle, dateOffset and limit default to
     * null and pass through in that order.
     */
    fun getConversationGroupHeader(packUrl: String?, packReference: String? = null, cardHandle: String? = null, dateOffset: Int? = null, limit: Int? = null) = NewNetworkManager.retrofit
        .getConversationHeader(packUrl,packReference,cardHandle,dateOffset,limit)
        .compose(AppSchedulers().applySchedulers())

    /**
     * The declared return type makes both branches yield the same
     * Observable<ConversationSummaryResponse>, so callers do not see which endpoint answered.
     */
    fun getConversationSummary(id: String, packReference : String?="") : Observable<ConversationSummaryResponse> {
        // isNullOrBlank sends null, the default "" and whitespace such as "  " to the plain
        // summary endpoint; any other value, e.g. "abc", goes to getConversationSummaryWithNext
        // together with id.
        return if(packReference.isNullOrBlank())
            NewNetworkManager.retrofit
                    .getConversationSummary(id)
                    .compose(AppSchedulers().applySchedulers())
        else
            NewNetworkManager.retrofit
                .getConversationSummaryWithNext(id,packReference)
                .compose(AppSchedulers().applySchedulers())
    }

    /**
     * Both ids are required and forwarded in this order to getRemindList.
     */
    fun getConversationRemindList(contentId: String,groupId : String) = NewNetworkManager.retrofit
            .getRemindList(contentId,groupId)
            .compose(AppSchedulers().applySchedulers())

    /**
     * Unlike the other methods this is not composed with AppSchedulers, so it runs on whatever
     * dispatcher the calling coroutine uses. Callers must handle three outcomes: Success (which
     * may hold null), the value returned by ErrorUtils.parseError, and a plain null when an
     * exception is thrown.
     */
    suspend fun getConversationDetails(groupId : String?, cardHandle : String?) : NetworkResult<ConversationInfoDetail?>? =
            try {
                // conversationInfoById returns a Retrofit Response rather than a stream, which is
                // why status and body are checked by hand below.
                val response = NewNetworkManager.retrofit.conversationInfoById(groupId, cardHandle)
                // A failed status such as 404 skips straight to the else branch and the same error
                // parsing.
                if(response.isSuccessful) {
                    // Only a value in 200..210 inclusive counts as success; anything outside that
                    // range goes to ErrorUtils.parseError even though response.isSuccessful was true.
                    if(response.code() in 200..210) {
                        // Round-trips body() through JSON so whatever type it has becomes a
                        // ConversationInfoDetail; fields are matched by JSON name, and unmatched
                        // ones are dropped.
                        val gson = Gson().toJson(response.body())
                        // A null body() serialises to "null", which Gson parses back to null, so this
                        // can yield Success(null).
                        val bean = Gson().fromJson<ConversationInfoDetail>(gson, ConversationInfoDetail::class.java)
                        // Reached only for a status in the accepted range; e.g. 204 lands here,
                        // while 299 is sent to parseError.
                        NetworkResult.Success(bean)
                    } else ErrorUtils.parseError(response)
                } else {
                    // The error result is built from the whole response, so the failure status
                    // reaches ErrorUtils.parseError.
                    ErrorUtils.parseError(response)
                }
            } catch (e : Exception) {
                // Any exception thrown above ends here, including network failures and a Gson
                // failure while converting the body; the message is logged, or an empty string
                // when the exception has none.
                android.util.Log.d("api error", e.message ?: "")
                // Returning null rather than a NetworkResult lets callers tell a thrown exception
                // apart from an error response.
                null
            }

}
