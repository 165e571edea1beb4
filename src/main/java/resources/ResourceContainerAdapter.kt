/*
 * Shows a whole list of ResourcesModel as one row. The base single-row adapter holds the list, and
 * this class supplies the container layout, a fixed view type and a ResourcesListHolder to bind
 * the list.
 */
package resources

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.ResourcesModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import daily.resources.ResourcesListHolder

class ResourceContainerAdapter(
    override var eventTag: String,
    override var contentData: List<ResourcesModel>?
) : BaseSingleRowAdapter<List<ResourcesModel>>() {
    override val layoutId:Int = R.layout.view_resource_container

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<List<ResourcesModel>> {
        // The cast is unchecked and only restates the generic type that the base class expects.
        return ResourcesListHolder(viewDataBinding) as BaseRowViewHolder<List<ResourcesModel>>
    }

    // view type id of the resource container
    override fun getItemViewType(position: Int): Int {
        return 81
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId;
    }
}
