/*
 * Shows SubSectionItem cards, each with an image loaded by Glide and a tap that posts a tagged
 * event carrying the item's id and this adapter's eventTag. The list is given once, at
 * construction, and handed to the base class.
 */
package app.feed4

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.SubSectionItem
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

open class SubSectionAdapter(
    override var eventTag: String,
    data: List<SubSectionItem>,
    private val selectable: Boolean
) :
    BaseDataBindingAdapter<SubSectionItem>() {

    init {
        setData(data)
    }

    inner class SubSectionHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<SubSectionItem>(binding) {
        override val bindingVariable: Int get() = 104

        override fun bindData(position: Int, item: SubSectionItem) {
            super.bindData(position, item)
            val root = binding.root
            // Loads through the application context, so the request is not tied to an activity's
            // lifecycle. The placeholder drawable shows until the image arrives.
            Glide.with(MireTraApplication.getAppContext()).applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder)).load(Uri.parse(item?.imageURL)).into(root.findViewById<ImageView>(R.id.packs_item_row_layout_image))
            root.setSafeClickListener {
                // Posts event 153 with the item's id, tagged with eventTag so receivers can tell
                // which section was tapped.
                EventBus.postStickyTagged(153, item?.id, eventTag)
                item?.title
            }
            binding.executePendingBindings()
        }

    }

    override fun getLayoutId(viewType: Int): Int = R.layout.packs_item_row_layout

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<SubSectionItem> =
        SubSectionHolder(viewDataBinding)
}
