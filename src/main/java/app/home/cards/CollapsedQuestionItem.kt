/*
 * Supplies one feed row that shows a FilledWithOverlay of BlankGeneralModel through
 * CommentListHolder, using the collapsed question layout and a fixed view type. The holder gets a
 * callback that posts an event back through the dispatcher.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import app.dispatch.postEventForTag
import app.summary.cards.CommentListHolder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

class CollapsedQuestionItem(
    override var eventTag: String,
    override var contentData: FilledWithOverlay<BlankGeneralModel>?
) : BaseSingleRowAdapter<FilledWithOverlay<BlankGeneralModel>>() {

    override val layoutId: Int
        get() = R.layout.collapsed_ques_word

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<FilledWithOverlay<BlankGeneralModel>> {
        // Inside this lambda, this is the CollapsedQuestionItem, so the item is both the sender
        // and the payload of event 124.
        return CommentListHolder(viewDataBinding, { postEventForTag(this, 124, this) })
    }

    override fun getLayoutId(position: Int): Int = layoutId
    override fun getItemViewType(position: Int): Int {
        return 79
    }
}
