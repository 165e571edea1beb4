/*
 * Row view holder that binds a DeleteItemListModel through the base class under binding variable
 * 98, then flushes pending bindings.
 */
package app.viewholders

import androidx.databinding.ViewDataBinding
import com.miretra.android.appdata.dto.response.DeleteItemListModel
import com.miretra.android.lwbase.BaseRowViewHolder

class DeleteItemViewHolder(private val binding: ViewDataBinding) :
    BaseRowViewHolder<DeleteItemListModel>(binding)
{
    override fun bindData(position: Int, item: DeleteItemListModel) {
        super.bindData(position, item)
        binding.root;
        // Applies the bound values now rather than on the next frame.
        binding.executePendingBindings()
    }

    // data binding variable id of the item
    override val bindingVariable: Int
        get() = 98
}
