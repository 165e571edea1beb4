package app.comments

import android.view.View
import com.miretra.android.appdata.dto.comments.PostCommentModel

/**
 * The comment row's second listener (the binding's "reactions" variable): the row's Reply tap.
 */
interface CommentActionListener2 {
    fun onReactionsClick(view: View, comment: PostCommentModel) = onShowCommentMenu(view, comment)
    fun onShowCommentMenu(view: View, model: PostCommentModel) {}
}
