/*
 * Supplies a single deeplink card row. On each bind the nested holder shows or hides the card's
 * divider and inner post area depending on whether the model has a post. It also sets a root tap
 * that hides the badge and posts a tagged sticky EventBus event carrying the item and the event
 * tag.
 */
package app.adapters

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import android.view.View
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.databinding3.DeeplinkCardBinding
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.DeeplinkCardModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class DeeplinkCardItem(override var contentData: DeeplinkCardModel?, override var eventTag: String) :
    BaseSingleRowAdapter<DeeplinkCardModel>() {
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<DeeplinkCardModel> {
        return DeeplinkCardViewHolder(viewDataBinding)
    }

    override val layoutId: Int = R.layout.deep_link_card_view

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    class DeeplinkCardViewHolder(val binding: ViewDataBinding) :
        BaseRowViewHolder<DeeplinkCardModel>(binding) {
        override fun bindData(position: Int, item: DeeplinkCardModel) {
            super.bindData(position, item)
            (binding as DeeplinkCardBinding).also {
                val root = it.root
                val postConstraint = root.findViewById<View>(ResourceIds.line_divider)
                val postBackground = root.findViewById<ConstraintLayout>(ResourceIds.cl_inner)
                // Both branches set visibility explicitly, because a recycled holder may arrive
                // with these views hidden by an earlier item that had no post.
                if (item.post == null) {
                    postBackground.hide()
                    postConstraint.hide()
                } else {
                    postConstraint.setVisible()
                    postBackground.setVisible()
                }
                binding.root.setSafeClickListener {
                    // The badge is hidden on the view directly before the event is posted, so it
                    // disappears at once without waiting for a rebind.
                    binding.root.findViewById<TextView>(ResourceIds.tv_badge).hide()
                    EventBus.postStickyTagged(262,item,eventTag)
                }

            }
        }
    }

    override fun getItemViewType(position: Int): Int  = 164

}
