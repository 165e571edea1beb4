/*
 * Fills a comment row with the sender's first name and the comment text, showing the sticker text
 * instead when the text is null or empty, then flushes pending data bindings.
 */
package answers

import android.text.TextUtils
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.resources2.ResourceIds
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.Comment

class CommentViewHolder(private val viewDataBinding: ViewDataBinding) :
    BaseRowViewHolder<Comment>(viewDataBinding) {

    override fun bindData(position: Int, item: Comment) {
        super.bindData(position, item)
        viewDataBinding.root.apply {
            findViewById<TextView>(ResourceIds.userNameTV).text = item?.from?.profile?.firstName
            val commentTV = findViewById<TextView>(ResourceIds.commentTV)
            // TextUtils.isEmpty treats null and "" alike, so either falls back to stickerText.
            if (TextUtils.isEmpty(item?.text)) {
                commentTV.text = item?.stickerText
            } else commentTV.text = item?.text
        }
        viewDataBinding.executePendingBindings()
    }

    override val bindingVariable: Int
        get() = 98
}
