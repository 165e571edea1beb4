/*
 * Wraps one content item of any type as a single-row adapter. Its layout and view type are fixed
 * when the row is built, and it binds the item through a plain view holder that adds nothing to
 * the base class.
 */
package feed.rows

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class GenericContentRow<M : Any>(
    @get:Override override val layoutId: Int = R.layout.view_title,
    private var mData: M,
    private val itemViewType: Int = 34
) : BaseSingleRowAdapter<M>() {

    @get:Override
    override var contentData: M?
        get() = mData
        set(value) {
            mData = value as M
        }

    @Override
    override fun createAndReturnRowViewHolder(binding: ViewDataBinding, viewType: Int): BaseRowViewHolder<M> {
        return RowViewHolder(binding)
    }

    @Override
    override fun getLayoutId(viewType: Int): Int {
        return layoutId
    }

    @Override
    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type: 34, unless the caller passes another.
        return itemViewType
    }

    class RowViewHolder<M : Any> : BaseRowViewHolder<M> {
        constructor(binding: ViewDataBinding) : super(binding)
    }
}
