/*
 * Binds a row that shows a comment list. On each bind it builds a fresh ReactionCommentsAdapter
 * for the item's id and attaches it to the rv_comments RecyclerView. A callback keeps the comment
 * counter and the add-comment icon in step with the count the adapter reports. Tapping anywhere on
 * the row hands the bound item to sendExpandEvent.
 */
package app.summary.cards

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.setInvisible
import app.binding.setVisible
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.interfaces.ReactionsCallBack
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ReactionCommentsAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class CommentListHolder(private val viewDataBinding: ViewDataBinding, private val sendExpandEvent: (FilledContentModel<BlankGeneralModel>) -> Unit) :
    BaseRowViewHolder<FilledWithOverlay<BlankGeneralModel>>(viewDataBinding) {

    override fun bindData(position: Int, item: FilledWithOverlay<BlankGeneralModel>) {
        super.bindData(position, item)
        val v = viewDataBinding.root

        val adapter = ReactionCommentsAdapter(
            eventTag,
            item.id,
            true,
            "comment",
            true,
            null,
            object : ReactionsCallBack {
                // The adapter calls this with the current comment count. The counter text is
                // rewritten on every call, including 0. The add-comment icon is shown on every
                // call, whatever the count.
                override fun reactionsUpdatedNumber(count: Int) {
                    // the counter is hidden while there are no comments
                    if (count == 0) {
                        v.findViewById<TextView>(ResourceIds.comment_no).setInvisible()
                    } else {
                        v.findViewById<TextView>(ResourceIds.comment_no).setVisible()
                    }
                    v.findViewById<ImageView>(ResourceIds.et_add_comment).setVisible()
                    v.findViewById<TextView>(ResourceIds.comment_no).text = "$count"
                }
            },
            2,
            item
        )
        // A new layout manager and adapter replace the old ones on each bind, so a recycled row
        // does not keep the previous item's adapter. Nested scrolling is turned off so this inner
        // list takes no part in nested scrolling with an enclosing scrolling parent.
        with(v.findViewById<RecyclerView>(ResourceIds.rv_comments)) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            isNestedScrollingEnabled = false
        }
        // item is a FilledWithOverlay and is accepted where a FilledContentModel is expected, so
        // the callback receives the whole bound item.
        v.setOnClickListener { sendExpandEvent(item) }
    }
}
