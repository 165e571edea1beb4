/*
 * Shows a mutable list of DeleteItemListModel through the shared data-binding adapter base. Every
 * row is inflated from delete_item_list, and each binding is wrapped in a DeleteItemViewHolder.
 */
package app.adapters

import androidx.databinding.ViewDataBinding

import com.miretra.android.R
import com.miretra.android.appdata.dto.response.DeleteItemListModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

import app.viewholders.DeleteItemViewHolder

class DeleteItemListAdapter(
    override var eventTag: String,
    private val data: MutableList<DeleteItemListModel>
) :
    BaseDataBindingAdapter<DeleteItemListModel>() {

    override fun createDBSimpleViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<DeleteItemListModel> {
        return DeleteItemViewHolder(binding)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.delete_item_list
    }

    /**
     * Every position reports view type 0, so all rows share the one layout from getLayoutId.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Passes the constructor list to the base adapter's setData as soon as the adapter is built.
     */
    init {
        setData(data)
    }


}
