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
 * Thin wrappers over the Retrofit service. Each call builds a fresh RetryTransformer and applies
 * its schedulers, and !! throws a NullPointerException if compose returns null, so callers get a
 * non-null stream typed as the service's return.
 */
class GroupRepo {
    fun createGroup(post: CreateGroupRequest) =
            NewNetworkManager.getRetrofit().createGroupV2(post)
                    .compose(RetryTransformer().applySchedulers())!!

    fun deleteGroup(groupId: String) =
            NewNetworkManager.getRetrofit().deleteGroupV2(groupId)
                    .compose(RetryTransformer().applySchedulers())!!

    fun updateGroup(post: UpdateGroupRequest) =
            NewNetworkManager.getRetrofit().updateGroupV2(post)
                    .compose(RetryTransformer().applySchedulers())!!

    fun getGroupInfo(groupId: String) =
            NewNetworkManager.getRetrofit().getGroupInfoV2(groupId)
                    .compose(RetryTransformer().applySchedulers())!!

    fun getGroupList() =
            NewNetworkManager.getRetrofit().groupListV2
                    .compose(RetryTransformer().applySchedulers())!!

    fun getGroupImageDefaultAvatar() =
            NewNetworkManager.getRetrofit().groupImageDefaultAvatar
                    .compose(RetryTransformer().applySchedulers())!!

    fun getGroupImageAvatarList() =
            NewNetworkManager.getRetrofit().groupImageAvatarList
                    .compose(RetryTransformer().applySchedulers())!!

    fun removeMakeAdminGroup(request: GroupAdminActionRequest) =
            NewNetworkManager.getRetrofit().removeMakeAdminGroupV2(request)
                    .compose(RetryTransformer().applySchedulers())!!

    fun removeOrExitGroup(request: GroupRemoveMemberRequest) =
            NewNetworkManager.getRetrofit().removeExitGroupV2(request)
                    .compose(RetryTransformer().applySchedulers())!!

    /**
     * The network call takes sort before filter, the reverse of this signature, so keep both
     * orders in step when editing either.
     */
    fun getGroupFeed(groupId: String, cursor: String? = null, filter: String? = null, sort: String? = null) =
            NewNetworkManager.getRetrofit().getGroupFeed(groupId, cursor, sort, filter)
                    .compose(RetryTransformer().applySchedulers())!!


    fun postQuestion(request: PostQuestionRequest) =
            NewNetworkManager.getRetrofit().postQuestion(request)
                    .compose(RetryTransformer().applySchedulers())!!

    /**
     * page is passed through as given.
     */
    fun getAnswer(feedId: String, page: Int) =
            NewNetworkManager.getRetrofit().getAnswer(feedId, page)
                    .compose(RetryTransformer().applySchedulers())!!

    fun postAnswer(request: PostAnswerRequest) =
            NewNetworkManager.getRetrofit().postAnswer(request)
                    .compose(RetryTransformer().applySchedulers())!!

    fun postCompliment(request: PostComplimentRequest) =
            NewNetworkManager.getRetrofit().postCompliment(request)
                    .compose(RetryTransformer().applySchedulers())!!

    /**
     * Compliments, questions, answers and prompts are all deleted with DeleteGroupFeedItemRequest,
     * each through its own service call.
     */
    fun deleteCompliment(request: DeleteGroupFeedItemRequest) =
            NewNetworkManager.getRetrofit().deleteCompliment(request)
                    .compose(RetryTransformer().applySchedulers())!!

    fun deleteQuestion(request: DeleteGroupFeedItemRequest) =
            NewNetworkManager.getRetrofit().deleteQuestion(request)
                    .compose(RetryTransformer().applySchedulers())!!

    fun deleteAnswer(request: DeleteGroupFeedItemRequest) =
            NewNetworkManager.getRetrofit().deleteAnswer(request)
                    .compose(RetryTransformer().applySchedulers())!!

    fun getConvo() =
            NewNetworkManager.getRetrofit().getConvo()
                    .compose(RetryTransformer().applySchedulers())!!

    fun getRandomQuestion() =
            NewNetworkManager.getRetrofit().randomQuestion
                    .compose(RetryTransformer().applySchedulers())!!

    /**
     * The property access convo resolves to the same getter that getConvo() calls, so this returns
     * the same request as getConvo().
     */
    fun getGroupConvoHeaderRequest() =
            NewNetworkManager.getRetrofit().convo
                    .compose(RetryTransformer().applySchedulers())!!

    fun getRandomCompliment(groupId: String) =
            NewNetworkManager.getRetrofit().getRandomCompliment(groupId)
                    .compose(RetryTransformer().applySchedulers())!!


    fun getGroupInviteLinkDetail(request: GroupInviteLinkDetailRequest) =
            NewNetworkManager.getRetrofit().getGroupInviteLinkDetail(request)
                    .compose(RetryTransformer().applySchedulers())!!


    fun resetGroupInviteLink(request: ResetGroupLinkRequest) =
            NewNetworkManager.getRetrofit().resetGroupInviteLink(request)
                    .compose(RetryTransformer().applySchedulers())!!

    fun postGroupPrompt(post: TorvoTorModel) =
            NewNetworkManager.getRetrofit().postGroupPrompt(post)
                    .compose(RetryTransformer().applySchedulers())!!

    fun getGroupInviteLink(groupId: String) =
            NewNetworkManager.getRetrofit().getGroupInviteLink(groupId)
                    .compose(RetryTransformer().applySchedulers())!!

    /**
     * Takes the same request type as getGroupInviteLinkDetail, so one request object can serve the
     * detail lookup and the join.
     */
    fun joinGroupViaInviteLink(request: GroupInviteLinkDetailRequest) =
            NewNetworkManager.getRetrofit().joinGroupViaInviteLink(request)
                    .compose(RetryTransformer().applySchedulers())!!

    fun getGroupPrompts() =
            NewNetworkManager.getRetrofit().groupPrompts
                    .compose(RetryTransformer().applySchedulers())!!

    fun deleteGroupPrompt(post: DeleteGroupFeedItemRequest) =
            NewNetworkManager.getRetrofit().deleteGroupPrompt(post)
                    .compose(RetryTransformer().applySchedulers())!!

    /**
     * viewerId may be null and is passed through unchanged.
     */
    fun getFeedItemDetailById(feedId: String, viewerId: String?) =
            NewNetworkManager.getRetrofit().getFeedItemDetailById(feedId, viewerId)
                    .compose(RetryTransformer().applySchedulers())!!

    /**
     * entityId and feedType are passed in this order.
     */
    fun getGroupEmojiByListForFeedItem(entityId: String, feedType: String)=
            NewNetworkManager.getRetrofit().getGroupEmojiByListForFeedItem(entityId, feedType)
                    .compose(RetryTransformer().applySchedulers())!!

    fun deleteGroupEmojiReaction(deleteGroupEmojiRequest: DeleteGroupEmojiRequest)=
            NewNetworkManager.getRetrofit().deleteGroupEmojiReaction(deleteGroupEmojiRequest)
                    .compose(RetryTransformer().applySchedulers())!!

    fun groupEmojiClickRequest(groupEmojiClickRequest: GroupEmojiClickRequest)=
            NewNetworkManager.getRetrofit().groupEmojiClickRequest(groupEmojiClickRequest)
                    .compose(RetryTransformer().applySchedulers())!!

    fun createGroupConvo(createGroupConvoDto: CreateGroupConvoDto)=
            NewNetworkManager.getRetrofit().createGroupConvo(createGroupConvoDto)
                    .compose(RetryTransformer().applySchedulers())!!
}
