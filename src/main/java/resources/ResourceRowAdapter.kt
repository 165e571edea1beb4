/*
 * Shows a list of ResourcesModel with one item per row. The constructor's list is handed to the
 * base adapter, and every position gets the same row layout, the same view type and a new
 * ResourceItemHolder.
 */
package resources

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.ResourcesModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import daily.resources.ResourceItemHolder

class ResourceRowAdapter(
    override var eventTag: String,
    private var contentData: List<ResourcesModel>?
) : BaseDataBindingAdapter<ResourcesModel>() {
    init {
        // Hands the list to the base adapter as soon as the object is created, before any holder
        // is requested.
        this.setData(contentData)
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<ResourcesModel> {
        return ResourceItemHolder(viewDataBinding)
    }

    // view type id of a single resource row
    override fun getItemViewType(position: Int): Int {
        return 82
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.view_resource_row
    }


}
