package app.comments2

import analytics.ContentSource
import app.analytics.invite.NavigationSource
import app.binding.AppUtils
import com.miretra.android.appdata.dto.comments.CommentPrivacyEnum
import com.miretra.android.appdata.dto.comments.PostCommentModel
import com.miretra.android.appdata.dto.comments.PostCommentModelFirebase

/**
 * Helpers the comment lists share: where a profile opened from a comment was reached from, and
 * whether a list already holds a comment. Also where a post's comments and replies live in the
 * realtime database, and which of them the signed-in user may see: group posts keep theirs under
 * groupReactions/groupReplies, conversation posts under conversationReactions/conversationReplies,
 * every other post under journalReactions/journalReplies; a node holds <postId>/reactions/<commentId>
 * (comments) or <commentId>/reactions/<replyId> (replies).
 */
object CommentRequestFactory {

    /** Group comments, club posts and moments, or the daily feed's comments. */
    fun getNavigationSource(groupId: String?, templateCategory: String?): NavigationSource = when {
        groupId != null -> NavigationSource.COMMENT_GROUPS
        templateCategory == ContentSource.CLUB_POST.value || templateCategory == ContentSource.CLUB_MOMENTS.value -> NavigationSource.CLUBS
        else -> NavigationSource.DAILY_FEED
    }

    /** PostCommentModel.equals compares reply or reaction ids. */
    fun containsComment(list: List<PostCommentModel>?, comment: PostCommentModel): Boolean =
        list?.contains(comment) == true

    private const val GROUP = "group"
    private const val CONVERSATION = "conversation"

    private fun node(isConversation: Boolean, isGroup: Boolean = false) = when {
        isGroup -> "group"
        isConversation -> "conversation"
        else -> "journal"
    }

    /** Comments of posts of this feed type: the node path with a trailing slash, for "+ postId". */
    fun getReactionBasePath(feedType: String?): String =
        node(feedType == CONVERSATION, feedType == GROUP) + "Reactions/"

    /** Replies of comments of posts of this feed type, with a trailing slash, for "+ commentId". */
    fun getReplyBasePath(feedType: String?): String =
        node(feedType == CONVERSATION, feedType == GROUP) + "Replies/"

    fun getCommentPath(feedType: String?): String = getReactionBasePath(feedType)

    fun getReactionPathByFeedType(feedType: String?): String = getReactionBasePath(feedType)

    fun getReplyPathByFeedType(feedType: String?): String = getReplyBasePath(feedType)

    fun getReplyPath(feedType: String?): String = getReplyBasePath(feedType)

    /** Comment node of a post of this template category (no trailing slash). */
    fun getReactionPath(templateCategory: String?, isConversation: Boolean): String =
        node(isConversation) + "Reactions"

    /** Reply node of a post of this template category (no trailing slash). */
    fun getReplyPath(templateCategory: String?, isConversation: Boolean): String =
        node(isConversation) + "Replies"

    fun getNodePath(templateCategory: String?, isConversation: Boolean = false): String =
        getReactionPath(templateCategory, isConversation)

    fun getCategoryPath(templateCategory: String?): String = getReactionPath(templateCategory, false)

    /**
     * A comment is listed when it has a sender and is open to the user: on a conversation or public
     * post, when [isOpenComment] (public comment or club post), or when both the post's author and the
     * sender are the user's friends. Deleted comments, comments the user reported and secret messages
     * meant for others are never listed.
     */
    fun isVisibleComment(
        comment: PostCommentModel,
        isConversation: Boolean,
        isOpenComment: Boolean,
        postAuthorUserId: String,
        isPublicPost: Boolean
    ): Boolean {
        val senderId = comment.from?.userId ?: return false
        val isOpen = isConversation || isPublicPost || isOpenComment ||
                (AppUtils.isLongWalkFriend(postAuthorUserId) && AppUtils.isLongWalkFriend(senderId))
        return isOpen && isShownToMe(comment)
    }

    fun shouldIncludeComment(
        comment: PostCommentModel,
        isConversation: Boolean,
        isOpenComment: Boolean,
        postAuthorUserId: String,
        isPublicPost: Boolean
    ): Boolean = isVisibleComment(comment, isConversation, isOpenComment, postAuthorUserId, isPublicPost)

    /** A new comment under a post whose comments have the privacy [commentPrivacy]. */
    fun isVisible(comment: PostCommentModel, commentPrivacy: CommentPrivacyEnum?): Boolean =
        isOpenTo(comment, commentPrivacy) && isShownToMe(comment)

    /** A changed comment: deletions and reports pass, so that the list can drop it. */
    fun isVisibleOnChange(comment: PostCommentModel, commentPrivacy: CommentPrivacyEnum?): Boolean =
        isOpenTo(comment, commentPrivacy)

    fun isVisibleFirebase(comment: PostCommentModelFirebase, commentPrivacy: CommentPrivacyEnum?): Boolean =
        isVisible(PostCommentModel(comment), commentPrivacy)

    fun isVisibleFirebaseOnChange(comment: PostCommentModelFirebase, commentPrivacy: CommentPrivacyEnum?): Boolean =
        isVisibleOnChange(PostCommentModel(comment), commentPrivacy)

    private fun isOpenTo(comment: PostCommentModel, commentPrivacy: CommentPrivacyEnum?): Boolean {
        val senderId = comment.from?.userId ?: return false
        return commentPrivacy == CommentPrivacyEnum.PUBLIC || comment.commentPrivacy?.isPublic() == true ||
                senderId == AppUtils.getUserId() || comment.answeredBy == AppUtils.getUserId() ||
                AppUtils.isLongWalkFriend(senderId)
    }

    private fun isShownToMe(comment: PostCommentModel): Boolean {
        val me = AppUtils.getUserId()
        return !comment.isDeleted && comment.reportedBy?.contains(me) != true &&
                ("secretMessage" != comment.privacy || comment.answeredBy == me || comment.from?.userId == me)
    }

    fun buildNavigationSource(groupId: String?, templateCategory: String?): NavigationSource =
        getNavigationSource(groupId, templateCategory)

    fun create(groupId: String?, templateCategory: String?): NavigationSource =
        getNavigationSource(groupId, templateCategory)
}
