/*
 * Shows the locked-day empty state as a single row. The adapter gives a fixed layout and view
 * type, and its nested holder pushes the model into the data binding on each bind.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.daily.LockDayEmptyStateModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

internal class LockDayEmptyRow(
    override var contentData: LockDayEmptyStateModel?,
    override var eventTag: String
) : BaseSingleRowAdapter<LockDayEmptyStateModel>() {

    override val layoutId: Int = R.layout.lock_daily_feed_card_view

    override fun getLayoutId(position: Int): Int = layoutId

    /**
     * The same number is returned for every position, so all rows from this adapter share one view
     * type.
     */
    override fun getItemViewType(position: Int): Int = 232

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        rowType: Int
    ): BaseRowViewHolder<LockDayEmptyStateModel> {
        return LockDayEmptyHolder(viewDataBinding)
    }

    class LockDayEmptyHolder(
        private val binding : ViewDataBinding
    ) : BaseRowViewHolder<LockDayEmptyStateModel>(binding) {

        override fun bindData(position: Int, item: LockDayEmptyStateModel) {
            super.bindData(position, item)
            // Binding variable 98 receives the model. executePendingBindings then applies it at
            // once instead of waiting for the next frame.
            binding.setVariable(98, item)
            binding.executePendingBindings()
        }
    }
}
