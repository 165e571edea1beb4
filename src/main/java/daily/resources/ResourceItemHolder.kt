/*
 * Binds one resource row: each bind attaches a click handler to the row's root ConstraintLayout
 * that posts the bound item as an event.
 */
package daily.resources

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.daily.ResourcesModel
import com.miretra.android.lwbase.BaseRowViewHolder

class ResourceItemHolder(private val binding: ViewDataBinding): BaseRowViewHolder<ResourcesModel>(binding) {

    override fun bindData(position: Int, item: ResourcesModel) {
        super.bindData(position, item)
        binding.root.apply {
            val layout = findViewById<ConstraintLayout>(ResourceIds.cl_root)
            layout.setSafeClickListener {
                // Passes this holder, the number 130 and the tapped item to postEventForTag.
                postEventForTag(this@ResourceItemHolder, 130, item)
            }
        }
    }
}
