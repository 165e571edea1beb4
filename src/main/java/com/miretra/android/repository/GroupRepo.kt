/*
 * Exposes the group service calls, one method per endpoint, for creating and editing groups, their
 * members and admins, feed items, prompts, invite links, emoji reactions and conversations. Every
 * method gets the service from NewNetworkManager.getRetrofit(), calls one of its methods with the
 * arguments unchanged, and composes the result with a newly built RetryTransformer's
 * retryTransformer(). The class keeps no state, so the methods need no calling order. Each method
 * returns the composed value to its caller.
 */
package com.miretra.android.repository

import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.dto.request.group.CreateGroupRequest
import com.miretra.android.appdata.dto.request.group.DeleteGroupEmojiRequest
import com.miretra.android.appdata.dto.request.group.DeleteGroupFeedItemRequest
import com.miretra.android.appdata.dto.request.group.GroupAdminActionRequest
import com.miretra.android.appdata.dto.request.group.GroupEmojiClickRequest
import com.miretra.android.appdata.dto.request.group.GroupInviteLinkDetailRequest
import com.miretra.android.appdata.dto.request.group.GroupRemoveMemberRequest
import com.miretra.android.appdata.dto.request.group.ResetGroupLinkRequest
import com.miretra.android.appdata.dto.request.group.UpdateGroupRequest
import com.miretra.android.flow.conversations.model.CreateGroupConvoDto
import com.miretra.android.flow.group.model.PostAnswerRequest
import com.miretra.android.flow.group.model.PostComplimentRequest
import com.miretra.android.flow.group.model.PostQuestionRequest
import com.miretra.android.lwcore.model.TorvoTorModel
import app.dispatch.RetryTransformer

/**
 * Has no fields. An instance can be created wherever needed, because each call looks up the
 * service again through NewNetworkManager.
 */
class GroupRepo {
    /**
     * The return type is inferred from the service method through compose. The trailing !! makes
     * the result non-null and throws NullPointerException if compose ever returns null.
     */
    fun createGroup(post: CreateGroupRequest) =
            NewNetworkManager.getRetrofit().createGroupV2(post)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * A new RetryTransformer is built on every call, so no transformer instance is shared between
     * requests made through this class.
     */
    fun deleteGroup(groupId: String) =
            NewNetworkManager.getRetrofit().deleteGroupV2(groupId)
                    .compose(RetryTransformer().retryTransformer())!!

    fun updateGroup(post: UpdateGroupRequest) =
            NewNetworkManager.getRetrofit().updateGroupV2(post)
                    .compose(RetryTransformer().retryTransformer())!!

    fun getGroupInfo(groupId: String) =
            NewNetworkManager.getRetrofit().getGroupInfoV2(groupId)
                    .compose(RetryTransformer().retryTransformer())!!

    fun getGroupList() =
            NewNetworkManager.getRetrofit().getGroupListV2()
                    .compose(RetryTransformer().retryTransformer())!!

    fun getGroupImageDefaultAvatar() =
            NewNetworkManager.getRetrofit().getGroupImageDefaultAvatar()
                    .compose(RetryTransformer().retryTransformer())!!

    fun getGroupImageAvatarList() =
            NewNetworkManager.getRetrofit().getGroupImageAvatarList()
                    .compose(RetryTransformer().retryTransformer())!!

    fun removeMakeAdminGroup(request: GroupAdminActionRequest) =
            NewNetworkManager.getRetrofit().removeMakeAdminGroupV2(request)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * Removing a member and leaving the group share GroupRemoveMemberRequest and a single
     * endpoint. Only the request's contents tell the two cases apart.
     */
    fun removeOrExitGroup(request: GroupRemoveMemberRequest) =
            NewNetworkManager.getRetrofit().removeExitGroupV2(request)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * All three optional values default to null and are forwarded as they are. Sort is passed
     * before filter, the reverse of this method's own parameter order. If either signature
     * changes, the two lists must stay aligned. For example, getGroupFeed(id, filter = "f") sends
     * cursor null, sort null and filter "f".
     */
    fun getGroupFeed(groupId: String, cursor: String? = null, filter: String? = null, sort: String? = null) =
            NewNetworkManager.getRetrofit().getGroupFeed(groupId, cursor, sort, filter)
                    .compose(RetryTransformer().retryTransformer())!!


    fun postQuestion(request: PostQuestionRequest) =
            NewNetworkManager.getRetrofit().postQuestion(request)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * The page number is forwarded without any range check. Any value, including zero or a
     * negative number, reaches the service unchanged.
     */
    fun getAnswer(feedId: String, page: Int) =
            NewNetworkManager.getRetrofit().getAnswer(feedId, page)
                    .compose(RetryTransformer().retryTransformer())!!

    fun postAnswer(request: PostAnswerRequest) =
            NewNetworkManager.getRetrofit().postAnswer(request)
                    .compose(RetryTransformer().retryTransformer())!!

    fun postCompliment(request: PostComplimentRequest) =
            NewNetworkManager.getRetrofit().postCompliment(request)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * The same DeleteGroupFeedItemRequest type also serves deleteQuestion, deleteAnswer and
     * deleteGroupPrompt. Only the service method chosen here decides which kind of feed item is
     * removed.
     */
    fun deleteCompliment(request: DeleteGroupFeedItemRequest) =
            NewNetworkManager.getRetrofit().deleteCompliment(request)
                    .compose(RetryTransformer().retryTransformer())!!

    fun deleteQuestion(request: DeleteGroupFeedItemRequest) =
            NewNetworkManager.getRetrofit().deleteQuestion(request)
                    .compose(RetryTransformer().retryTransformer())!!

    fun deleteAnswer(request: DeleteGroupFeedItemRequest) =
            NewNetworkManager.getRetrofit().deleteAnswer(request)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * Takes no group id. The same service call is also made by getGroupConvoHeaderRequest.
     */
    fun getConvo() =
            NewNetworkManager.getRetrofit().getConvo()
                    .compose(RetryTransformer().retryTransformer())!!

    fun getRandomQuestion() =
            NewNetworkManager.getRetrofit().getRandomQuestion()
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * Calls the same service method as getConvo(), so this returns the same request.
     */
    fun getGroupConvoHeaderRequest() =
            NewNetworkManager.getRetrofit().getConvo()
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * Unlike getRandomQuestion, this call is scoped by the group id passed in.
     */
    fun getRandomCompliment(groupId: String) =
            NewNetworkManager.getRetrofit().getRandomCompliment(groupId)
                    .compose(RetryTransformer().retryTransformer())!!


    /**
     * GroupInviteLinkDetailRequest is also the body for joinGroupViaInviteLink. The same request
     * object can therefore be reused to look up a link and then to join through it.
     */
    fun getGroupInviteLinkDetail(request: GroupInviteLinkDetailRequest) =
            NewNetworkManager.getRetrofit().getGroupInviteLinkDetail(request)
                    .compose(RetryTransformer().retryTransformer())!!


    /**
     * The new link comes back from the service. This method caches nothing, so callers that hold
     * an earlier result from getGroupInviteLink must refresh it themselves.
     */
    fun resetGroupInviteLink(request: ResetGroupLinkRequest) =
            NewNetworkManager.getRetrofit().resetGroupInviteLink(request)
                    .compose(RetryTransformer().retryTransformer())!!

    fun postGroupPrompt(post: TorvoTorModel) =
            NewNetworkManager.getRetrofit().postGroupPrompt(post)
                    .compose(RetryTransformer().retryTransformer())!!

    fun getGroupInviteLink(groupId: String) =
            NewNetworkManager.getRetrofit().getGroupInviteLink(groupId)
                    .compose(RetryTransformer().retryTransformer())!!

    fun joinGroupViaInviteLink(request: GroupInviteLinkDetailRequest) =
            NewNetworkManager.getRetrofit().joinGroupViaInviteLink(request)
                    .compose(RetryTransformer().retryTransformer())!!

    fun getGroupPrompts() =
            NewNetworkManager.getRetrofit().getGroupPrompts()
                    .compose(RetryTransformer().retryTransformer())!!

    fun deleteGroupPrompt(post: DeleteGroupFeedItemRequest) =
            NewNetworkManager.getRetrofit().deleteGroupPrompt(post)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * viewerId may be null and is passed through unchanged.
     */
    fun getFeedItemDetailById(feedId: String, viewerId: String?) =
            NewNetworkManager.getRetrofit().getFeedItemDetailById(feedId, viewerId)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * Both the entity id and the feed type are passed through unchanged. Together they pick out
     * the feed item whose reactions are listed.
     */
    fun getGroupEmojiByListForFeedItem(entityId: String, feedType: String)=
            NewNetworkManager.getRetrofit().getGroupEmojiByListForFeedItem(entityId, feedType)
                    .compose(RetryTransformer().retryTransformer())!!

    fun deleteGroupEmojiReaction(deleteGroupEmojiRequest: DeleteGroupEmojiRequest)=
            NewNetworkManager.getRetrofit().deleteGroupEmojiReaction(deleteGroupEmojiRequest)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * Its counterpart deleteGroupEmojiReaction takes a separate request type,
     * DeleteGroupEmojiRequest, for removing a reaction.
     */
    fun groupEmojiClickRequest(groupEmojiClickRequest: GroupEmojiClickRequest)=
            NewNetworkManager.getRetrofit().groupEmojiClickRequest(groupEmojiClickRequest)
                    .compose(RetryTransformer().retryTransformer())!!

    /**
     * The body type comes from the conversations model rather than the group request DTOs.
     */
    fun createGroupConvo(createGroupConvoDto: CreateGroupConvoDto)=
            NewNetworkManager.getRetrofit().createGroupConvo(createGroupConvoDto)
                    .compose(RetryTransformer().retryTransformer())!!
}
