/*
 * Displays a plain text model as a row with no click handling. The adapter reports a fixed layout
 * and view type 99, and the holder binds the item and the event tag.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.conversation.PlainTextModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

internal class PlainTextRow(
    override var contentData: PlainTextModel?,
    override var eventTag: String
) : BaseSingleRowAdapter<PlainTextModel>() {

    override val layoutId: Int = R.layout.plain_layout

    override fun getLayoutId(position: Int): Int = layoutId

    override fun getItemViewType(position: Int): Int = 99

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        rowType: Int
    ): BaseRowViewHolder<PlainTextModel> {
        return PlainTextHolder(viewDataBinding)
    }

    class PlainTextHolder(
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<PlainTextModel>(binding) {

        override fun bindData(position: Int, item: PlainTextModel) {
            super.bindData(position, item)
            // Variables 98 and 41 receive the item and the event tag. executePendingBindings
            // applies them immediately, so the view is updated before it is next drawn.
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)
            binding.executePendingBindings()
        }
    }
}
