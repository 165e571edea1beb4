/*
 * Holds the stored fields of a comment, reply or reaction record, alongside fields marked
 * @Transient that carry per-item display flags, nested replies and sticker selection. Two
 * secondary constructors start from the primary constructor's defaults and then copy fields one by
 * one, either from another PostCommentModel or from a PostCommentModelFirebase. Equality and
 * hashing key on replyId and fall back to reactionId, so collections treat records with the same
 * id as one item. Small helpers classify the type of the replied-to answer and the privacy value.
 */
package com.miretra.android.appdata.dto.comments

import com.google.firebase.database.PropertyName
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.data.model.comment.ReactionData

open class PostCommentModel(
    var groupId: String? = null,
    var answeredBy: String? = null,
    var answerId: String? = null,
    var commentTemplate: ReactionData? = null,
    var commentType: String? = null,
    var createdAt: Long = 0,
    var commentImage: ImageData? = null,
    var from: CommentUserData? = null,

    @get:PropertyName("isDeleted")
    @set:PropertyName("isDeleted")
    var isDeleted: Boolean = false,
    var notificationText: String? = null,
    var privacy: String? = null,
    var reactionId: String? = null,
    var replyTo: ReplyTo? = null,
    var text: String? = null,
    var type: String? = "comment",
    var ubuntuBy: HashMap<String, UbuntuBy>? = null,
    var replyId: String? = null,
    var id: String? = null,
    var reactionBy: String? = null,
    var weeklyCardId: String? = null,
    var complimentId: String? = null,

    var tags: ArrayList<Tags>? = null,

    var reportedBy: ArrayList<String>? = arrayListOf(),
    var updatedAt: Long = 0,
    var feed: Feed? = null,
    @Transient var showSecretHint: Boolean = false,
    @Transient var showReplyEditText: Boolean = true,
    @Transient var self: Boolean = false,
    var createdAtValue: String = "",
    @Transient var viewAll: Boolean = false,
    @Transient var commentNo: Int = 0,
    @Transient var viewTag: Boolean = false,
    @Transient var viewPublicPrivateTag: Boolean = false,
    @Transient var highLight: Boolean = false,
    @Transient var replies: ArrayList<PostCommentModel> = arrayListOf(),
    @Transient var stickerCategory: String? = null,
    @Transient var stickerPosition: Int? = null,
    var clubId: String? = null,
    @Transient var viewAllReactionId: MutableList<String?> = arrayListOf(),
    var keyboardMode: String? = null,
    var commentPrivacy: String? = null,
) {
    // Declared in the body, outside the primary constructor, so it is not a constructor argument
    // and neither secondary constructor copies it; every copy starts at 0.
    var yPoint: Int = 0

    // Builds a shallow copy: reference fields such as from, replyTo, tags, reportedBy, ubuntuBy
    // and feed end up shared with the source. groupId, complimentId, commentNo,
    // viewPublicPrivateTag, replies, stickerCategory, stickerPosition and viewAllReactionId are
    // not assigned here and keep their primary-constructor defaults.
    constructor(postCommentModel: PostCommentModel):this() {
        this.answeredBy = postCommentModel.answeredBy
        this.answerId = postCommentModel.answerId
        this.commentTemplate = postCommentModel.commentTemplate
        this.commentType = postCommentModel.commentType
        this.createdAt = postCommentModel.createdAt
        this.from = postCommentModel.from
        this.isDeleted = postCommentModel.isDeleted
        this.notificationText = postCommentModel.notificationText
        this.privacy = postCommentModel.privacy
        this.commentImage = postCommentModel.commentImage
        this.reactionId = postCommentModel.reactionId
        this.replyTo = postCommentModel.replyTo
        this.text = postCommentModel.text
        this.type = postCommentModel.type
        this.ubuntuBy = postCommentModel.ubuntuBy
        this.replyId = postCommentModel.replyId
        this.id = postCommentModel.id
        this.reactionBy = postCommentModel.reactionBy
        this.weeklyCardId = postCommentModel.weeklyCardId
        this.reportedBy = postCommentModel.reportedBy
        this.tags = postCommentModel.tags
        this.updatedAt = postCommentModel.updatedAt
        this.showSecretHint = postCommentModel.showSecretHint
        this.showReplyEditText = postCommentModel.showReplyEditText
        this.self = postCommentModel.self
        this.createdAtValue = postCommentModel.createdAtValue
        this.viewAll = postCommentModel.viewAll
        this.viewTag = postCommentModel.viewTag
        this.highLight = postCommentModel.highLight
        this.clubId = postCommentModel.clubId
        this.keyboardMode = postCommentModel.keyboardMode
        this.commentPrivacy = postCommentModel.commentPrivacy
        this.feed = postCommentModel.feed

    }

    // Converts the Firebase-side model field by field; the same fields that the copy constructor
    // skips are left at their defaults here too.
    constructor(postCommentModel: PostCommentModelFirebase):this() {
        this.answeredBy = postCommentModel.answeredBy
        this.answerId = postCommentModel.answerId
        this.commentTemplate = postCommentModel.commentTemplate
        this.commentType = postCommentModel.commentType
        this.createdAt = postCommentModel.createdAt
        // Always creates a new CommentUserData, even when the source from is null, in which case
        // both userId and profile are null.
        this.from = CommentUserData(
            postCommentModel.from?.userId,
            postCommentModel.from?.profile
        )
        this.isDeleted = postCommentModel.isDeleted
        this.notificationText = postCommentModel.notificationText
        this.privacy = postCommentModel.privacy
        this.commentImage = postCommentModel.commentImage
        this.reactionId = postCommentModel.reactionId
        this.replyTo = postCommentModel.replyTo
        this.text = postCommentModel.text
        this.type = postCommentModel.type
        // The cast lets null through but throws ClassCastException if the map is some other Map
        // type; the type arguments are not checked at runtime.
        this.ubuntuBy = postCommentModel.ubuntuBy as HashMap<String, UbuntuBy>?
        this.replyId = postCommentModel.replyId
        this.id = postCommentModel.id
        this.reactionBy = postCommentModel.reactionBy
        this.weeklyCardId = postCommentModel.weeklyCardId
        this.reportedBy = postCommentModel.reportedBy
        this.tags = postCommentModel.tags
        this.updatedAt = postCommentModel.updatedAt
        this.showSecretHint = postCommentModel.showSecretHint
        this.showReplyEditText = postCommentModel.showReplyEditText
        this.self = postCommentModel.self
        this.createdAtValue = postCommentModel.createdAtValue
        this.viewAll = postCommentModel.viewAll
        this.viewTag = postCommentModel.viewTag
        this.highLight = postCommentModel.highLight
        this.clubId = postCommentModel.clubId
        this.keyboardMode = postCommentModel.keyboardMode
        this.commentPrivacy = postCommentModel.commentPrivacy
        this.feed = postCommentModel.feed

    }

    // Equality uses replyId when other has one. Otherwise it uses reactionId, but only if both
    // replyIds are null and other's reactionId is set. Anything else is unequal, except an
    // instance compared to itself.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other has a replyId, reactionId plays no part: replyIds "a" and "a" are equal even
        // with different reactionIds, and a receiver with a null replyId is unequal.
        if ((other is PostCommentModel) && other.replyId != null) {
            return this.replyId == other.replyId
        }
        if (other is PostCommentModel && other.replyId == null && this.replyId == null && other.reactionId != null) {
            // this.reactionId may be null; the nullable equals then returns false, since other's
            // reactionId is non-null at this point.
            return this.reactionId.equals(other.reactionId)
        }
        return false
    }

    override fun hashCode(): Int {
        // Follows the same key order as equals: replyId first, then reactionId, then the identity
        // hash. Two instances with a null replyId and reactionId "r1" therefore share a hash and
        // are equal.
        return replyId?.hashCode() ?: reactionId?.hashCode() ?: super.hashCode()
    }

    // Yields false if replyTo, its answer or the type is null; the comparison is case-sensitive,
    // so "Image" does not match.
    fun isRepliedToAnswerImage(): Boolean {
        return replyTo?.answer?.type == "image";
    }

    // Same null handling as the image check, and it matches exactly "text".
    fun isRepliedToAnswerText(): Boolean {
        return replyTo?.answer?.type == "text";
    }


    // Case-insensitive, so "SECRETMESSAGE" also counts, unlike the case-sensitive reply checks; a
    // null privacy returns false.
    fun isSecretComment(): Boolean {
        return privacy.equals("secretMessage", ignoreCase = true) ;
    }
}
