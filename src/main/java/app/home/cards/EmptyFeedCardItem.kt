/*
 * Supplies one feed row that holds only a String, inflated from the empty feed card layout under a
 * fixed view type.
 */
package app.home.cards

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class EmptyFeedCardItem constructor(
    override var contentData: String?,
    override var eventTag: String ) : BaseSingleRowAdapter<String>(){
    override val layoutId: Int = R.layout.empty_feed_card_layout

    override fun createAndReturnRowViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<String> {
        return EmptyFeedCardViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int): Int = layoutId
    override fun getItemViewType(position: Int): Int {
        return 126
    }
    /**
     * Adds no binding of its own, so anything the row shows comes from the base holder and the
     * layout.
     */
    class EmptyFeedCardViewHolder(private var binding: ViewDataBinding) : BaseRowViewHolder<String>(binding)
}
