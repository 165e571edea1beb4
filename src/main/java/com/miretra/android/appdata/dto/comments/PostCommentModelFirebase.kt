/*
 * Holds one comment as a mutable record that maps to the Firebase Realtime Database and also
 * carries flags marked @Transient. Because every primary-constructor parameter has a default,
 * Kotlin also emits a no-argument constructor, which both secondary constructors call before they
 * overwrite fields one by one. One secondary constructor copies from another instance and the
 * other converts from PostCommentModel, so conversions in either direction pass through here.
 * Equality and hashing use replyId first and fall back to reactionId, so lists and sets treat two
 * objects for the same reply or reaction as one.
 */
package com.miretra.android.appdata.dto.comments

import com.google.firebase.database.PropertyName
import com.miretra.android.appdata.dto.response.SignInResultModel
import com.miretra.android.appdata.dto.response.daily.Feed
import com.miretra.android.data.model.comment.ReactionData

class PostCommentModelFirebase(
    groupId: String? = null,
    answeredBy: String? = null,
    answerId: String? = null,
    commentTemplate: ReactionData? = null,
    commentType: String? = null,
    createdAt: Long = 0,
    commentImage: ImageData? = null,
    from: SignInResultModel? = null,
    isDeleted: Boolean = false,
    notificationText: String? = null,
    privacy: String? = null,
    reactionId: String? = null,
    replyTo: ReplyTo? = null,
    text: String? = null,
    type: String? = "comment",
    ubuntuBy: HashMap<String?, UbuntuBy?>? = null,
    replyId: String? = null,
    id: String? = null,
    reactionBy: String? = null,
    weeklyCardId: String? = null,
    complimentId: String? = null,
    tags: ArrayList<Tags>? = null,
    reportedBy: ArrayList<String>? = arrayListOf(),
    updatedAt: Long = 0,
    feed: Feed? = null,
    showSecretHint: Boolean = false,
    wowAnswerId: String? = null,
    wowAnswerReplyId: String? = null,
    showReplyEditText: Boolean = true,
    self: Boolean = false,
    createdAtValue: String = "",
    viewAll: Boolean = false,
    commentNo: Int = 0,
    viewTag: Boolean = false,
    viewPublicPrivateTag: Boolean = false,
    highLight: Boolean = false,
    replies: ArrayList<PostCommentModel> = arrayListOf(),
    stickerCategory: String? = null,
    stickerPosition: Int? = null,
    clubId: String? = null,
    keyboardMode: String? = null,
    commentPrivacy: String? = null
) {

    /**
     * Copies field by field from another instance; groupId, complimentId, commentNo,
     * viewPublicPrivateTag, replies, stickerCategory and stickerPosition are not assigned and keep
     * their defaults. Lists, maps and nested objects are assigned by reference, so the copy and
     * the source share them.
     */
    constructor(postCommentModel: PostCommentModelFirebase) : this() {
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
        this.wowAnswerId = postCommentModel.wowAnswerId
        this.wowAnswerReplyId = postCommentModel.wowAnswerReplyId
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

    /**
     * Converts from PostCommentModel with the same assignments as the copy constructor, except
     * that wowAnswerId and wowAnswerReplyId are also left at null. The replies list starts empty
     * and is not filled from the source.
     */
    constructor(postCommentModel: PostCommentModel) : this() {
        this.answeredBy = postCommentModel.answeredBy
        this.answerId = postCommentModel.answerId
        this.commentTemplate = postCommentModel.commentTemplate
        this.commentType = postCommentModel.commentType
        this.createdAt = postCommentModel.createdAt
        // Builds a new SignInResultModel carrying only profile and userId. When the source's from
        // is null, this still creates an object whose two fields are both null.
        this.from = SignInResultModel(profile = postCommentModel.from?.profile, userId = postCommentModel.from?.userId)
        this.isDeleted = postCommentModel.isDeleted
        this.notificationText = postCommentModel.notificationText
        this.privacy = postCommentModel.privacy
        this.commentImage = postCommentModel.commentImage
        this.reactionId = postCommentModel.reactionId
        this.replyTo = postCommentModel.replyTo
        this.text = postCommentModel.text
        this.type = postCommentModel.type
        // Only the map's class is checked at runtime because type arguments are erased, and a null
        // map passes through the cast as null.
        this.ubuntuBy = postCommentModel.ubuntuBy as HashMap<String?, UbuntuBy?>?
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

    /**
     * Each property starts from its constructor parameter. A secondary constructor runs these
     * initializers first with default values and only then assigns its own values, so its body's
     * values win.
     */
    var groupId: String? = groupId
    var answeredBy: String? = answeredBy
    var answerId: String? = answerId
    var commentTemplate: ReactionData? = commentTemplate
    var commentType: String? = commentType
    var createdAt: Long = createdAt
    var commentImage: ImageData? = commentImage


    var from: SignInResultModel? = from

    // Keeps the "isDeleted" key in Firebase instead of the default "deleted"
    @get:PropertyName("isDeleted")
    @set:PropertyName("isDeleted")
    var isDeleted: Boolean = isDeleted

    var notificationText: String? = notificationText
    var privacy: String? = privacy
    var reactionId: String? = reactionId


    var replyTo: ReplyTo? = replyTo


    var text: String? = text
    var type: String? = type
    var ubuntuBy: HashMap<String?, UbuntuBy?>? = ubuntuBy
    var replyId: String? = replyId
    var id: String? = id
    var reactionBy: String? = reactionBy
    var weeklyCardId: String? = weeklyCardId
    var complimentId: String? = complimentId
    var tags: ArrayList<Tags>? = tags
    var reportedBy: ArrayList<String>? = reportedBy
    var updatedAt: Long = updatedAt
    var feed: Feed? = feed

    @Transient
    var showSecretHint: Boolean = showSecretHint

    var wowAnswerId: String? = wowAnswerId
    var wowAnswerReplyId: String? = wowAnswerReplyId

    @Transient
    var showReplyEditText: Boolean = showReplyEditText
    @Transient
    var self: Boolean = self
    var createdAtValue: String = createdAtValue

    @Transient
    var viewAll: Boolean = viewAll

    @Transient
    var commentNo: Int = commentNo

    @Transient
    var viewTag: Boolean = viewTag
    @Transient

    var viewPublicPrivateTag: Boolean = viewPublicPrivateTag
    @Transient
    var highLight: Boolean = highLight

    // to store the replies list of the comment
    @Transient
    var replies: ArrayList<PostCommentModel> = replies

    @Transient
    var stickerCategory: String? = stickerCategory

    @Transient
    var stickerPosition: Int? = stickerPosition

    var clubId: String? = clubId
    var keyboardMode: String? = keyboardMode
    var commentPrivacy: String? = commentPrivacy






    /**
     * Compares without regard to case, so "SecretMessage" also gives true. A null privacy gives
     * false, because Kotlin's nullable equals returns false unless the other side is null too.
     */
    fun isSecretComment() = privacy.equals("secretMessage", true)

    /**
     * Matches the same instance, a PostCommentModel or a PostCommentModelFirebase. It compares by
     * replyId when the other has one; otherwise, when both replyIds are null, by reactionId if the
     * other has one. Every other case is false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The branch depends on the other object's replyId. If it is "r1", the result is true only
        // when this replyId is also "r1". If it is null while this replyId is "r1", none of the
        // branches match and the result is false.
        if (other is PostCommentModel && other.replyId != null) {
            return this.replyId == (other.replyId)
        } else if (other is PostCommentModel && other.replyId == null && this.replyId == null && other.reactionId != null) {
            return this.reactionId.equals(other.reactionId)
        } else if (other is PostCommentModelFirebase && other.replyId != null) {
            return this.replyId == (other.replyId)
        } else if (other is PostCommentModelFirebase && other.replyId == null && this.replyId == null && other.reactionId != null) {
            return this.reactionId.equals(other.reactionId)
        }
        return false
    }

    override fun hashCode(): Int {
        // Uses the same keys as equals in the same order: the replyId hash, otherwise the
        // reactionId hash, otherwise the identity hash from Any. As a result, objects that equals
        // matches by replyId or reactionId also share a hash code.
        return replyId?.hashCode() ?: reactionId?.hashCode() ?: super.hashCode()
    }

    /**
     * A null replyTo, answer or type makes the chain null, which is not equal to "image", so the
     * result is false. The next function works the same way for "text".
     */
    fun isRepliedToAnswerImage() = this.replyTo?.answer?.type == "image"
    fun isRepliedToAnswerText() = this.replyTo?.answer?.type == "text"



}
