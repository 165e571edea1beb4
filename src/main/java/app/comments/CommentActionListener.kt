package app.comments

import android.view.View
import com.miretra.android.appdata.dto.comments.PostCommentModel

/**
 * Taps on a comment row. The comment bindings and the comment adapters name these callbacks in
 * several ways; each adapter overrides the ones its rows send, the rest do nothing. A row's
 * onReplyClicked reaches CommentListAdapter's onReplyTapped; a group comment row's Reply and tap
 * (onReplyClicked, onCommentClicked) reach BaseGroupReactionAdapter's onCommentClick, and its
 * name (onAuthorClick) reaches BaseGroupReactionAdapter's onUserClick. A likes count opens its
 * "Loved by" list: ReplyListAdapter joins onUbuntuByClicked to onUbuntuListRequested,
 * BaseGroupReactionAdapter onUbuntuByClicked to onUbuntuByClick, and GroupReplyAdapter
 * onUbuntuByClick to onUbuntuCountClick.
 */
interface CommentActionListener {
    fun onReply(comment: PostCommentModel) {}
    fun onReplyClick(model: PostCommentModel) {}
    fun onReplyClicked(comment: PostCommentModel) = onReplyTapped(comment)
    fun onProfile(comment: PostCommentModel) = onUserProfileClick(comment)
    fun onAuthorClick(comment: PostCommentModel) = onUserClick(comment)
    fun onAvatarClick(comment: PostCommentModel) = onUserClicked(comment)
    fun onUserClick(model: PostCommentModel) {}
    fun onUserClick(userId: String) {}
    fun onUserClicked(comment: PostCommentModel) {}
    fun onUserNameClick(comment: PostCommentModel) = onUserProfileClicked(comment)
    fun onUserProfileClick(model: PostCommentModel) {}
    fun onCommentClick(model: PostCommentModel) {}
    fun onItemClick(model: PostCommentModel) {}
    fun onFeedItemClicked(model: PostCommentModel) {}
    fun onFooterClick(comment: PostCommentModel) {}
    fun onImageClick(comment: PostCommentModel) {}
    fun onCommentImageClick(comment: PostCommentModel) {}
    fun onViewAllClick(comment: PostCommentModel) {}
    fun onViewAllComments(comment: PostCommentModel) {}
    fun onUbuntuClick(position: Int, model: PostCommentModel) {}
    fun onUbuntuToggle(position: Int, model: PostCommentModel) = onUbuntuClick(position, model)
    fun onUbuntuChanged(statusCode: Int, comment: PostCommentModel) {}
    fun onLikeClick(comment: PostCommentModel) {}
    fun onUbuntuByClick(model: PostCommentModel) {}
    fun onUbuntuByClicked(comment: PostCommentModel) {}
    fun onUbuntuCountClick(model: PostCommentModel) = onUbuntuByClicked(model)
    fun onCountClick(model: PostCommentModel) {}
    fun onCommentCountClicked(comment: PostCommentModel) {}
    fun onPrivacyTagClick(comment: PostCommentModel) {}
    fun onEditClick(comment: PostCommentModel) {}
    fun onOptionsClick(comment: PostCommentModel) {}
    fun onMoreClick(model: PostCommentModel) {}
    fun onGroupDetailsClick(model: PostCommentModel) {}
    fun onAction(comment: PostCommentModel) = onUserProfileClicked(comment)
    fun onCommentClicked(model: PostCommentModel) = onCommentClick(model)
    fun onUbuntuClicked(position: Int, model: PostCommentModel) = onUbuntuToggled(position, model)
    fun onUbuntuToggled(position: Int, model: PostCommentModel) = onUbuntuToggle(position, model)
    fun onUbuntuListRequested(model: PostCommentModel) = onUbuntuByClicked(model)
    fun onUserProfileClicked(model: PostCommentModel) {}
    fun onUserDetailsRequested(model: PostCommentModel) {}
    fun onMenuOpened(view: View, model: PostCommentModel) {}
    fun onCommentMenuOpened(model: PostCommentModel) {}
    fun onReplyTapped(model: PostCommentModel) = onCommentClick(model)
    fun onCommentDeleteRequested(model: PostCommentModel) {}
    fun onReportClicked(model: PostCommentModel) {}
    fun onReplyReported(model: PostCommentModel) {}
    fun onItemChanged(model: PostCommentModel) {}
    fun onItemBind(model: PostCommentModel) {}
}
