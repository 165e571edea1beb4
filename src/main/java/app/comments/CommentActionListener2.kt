package app.comments

import android.view.View
import com.miretra.android.appdata.dto.comments.PostCommentModel

/**
 * The comment row's second listener (the binding's "reactions" variable): the reactions tap.
 */
interface CommentActionListener2 {
    fun onReactionsClick(view: View, comment: PostCommentModel) {}
}
