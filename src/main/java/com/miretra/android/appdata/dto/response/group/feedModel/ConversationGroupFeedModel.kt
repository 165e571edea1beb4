/*
 * Describes a group conversation item: who organised it, the conversation group id, its message
 * and the pack it uses.
 */
package com.miretra.android.appdata.dto.response.group.feedModel

data class ConversationGroupFeedModel(
    val organiserUserId: String,
    val organisedBy: AnsweredByGroupModel,
    val conversationGroupId: String,
    val message: String,
    val pack: Pack
) {
    /**
     * Identifies the pack by id, with a title and an image URL.
     */
    data class Pack(
        val id: String,
        val title: String,
        val imageURL: String
    )
}
