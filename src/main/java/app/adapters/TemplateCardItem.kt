package app.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * The template of a pack's first sample question, shown above its sample answers: the question's
 * title and text on the two-line samples row.
 */
class TemplateCardItem(override var eventTag: String, override var contentData: BlankGeneralModel?) :
    BaseSingleRowAdapter<BlankGeneralModel>() {

    override val layoutId: Int = R.layout.samples_header

    override fun getLayoutId(viewType: Int): Int = layoutId

    // A view type of its own (the samples header is 108), so each row keeps its own holder.
    override fun getItemViewType(position: Int): Int = 118

    override fun createAndReturnRowViewHolder(binding: ViewDataBinding, viewType: Int) =
        object : BaseRowViewHolder<BlankGeneralModel>(binding) {
            override fun bindData(position: Int, item: BlankGeneralModel) {
                // The samples row's two text variables (as SamplesHeaderAdapter sets them).
                binding.setVariable(134, item.title ?: "")
                binding.setVariable(130, item.content)
                binding.executePendingBindings()
            }
        }
}
