/*
 * Shows conversation items in a grid with the two row kinds of BaseTwoTypeRecyclerAdapter. Header
 * rows use the two_span layout and normal rows use the one_span layout, and both are bound by the
 * same holder through BR.item. Each holder loads the item image with Glide. On tap, it posts the
 * item id tagged with eventTag and tracks either a collection click or a category click, depending
 * on showTitle.
 */
package app.feed4

import android.net.Uri
import android.widget.ImageView
import analytics.event.ConvoCategoryClicked
import analytics.event.ConvoCollectionClicked
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.BR
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoDataItem
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseTwoTypeRecyclerAdapter

open class NewConvoGridAdapter(override val eventTag: String, data: List<NewConvoDataItem>, private val showTitle: Boolean): BaseTwoTypeRecyclerAdapter<NewConvoDataItem>() {
    init {
        setData(data)
    }

    override fun createNormalHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<NewConvoDataItem> {
        return GridViewHolder(viewDataBinding)
    }

    /**
     * Both row kinds share one holder class, so only the inflated layout differs between header
     * and normal rows.
     */
    override fun createHeaderHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<NewConvoDataItem> {
        return GridViewHolder(viewDataBinding)
    }

    override fun getNormalLayoutResId(viewType: Int): Int = R.layout.new_convo_one_span_list_item

    override fun getHeaderLayoutResId(viewType: Int): Int = R.layout.new_convo_two_span_list_item

    inner class GridViewHolder(val binding: ViewDataBinding): BaseRowViewHolder<NewConvoDataItem>(binding){
        override val bindingVariable: Int
            get() = BR.item

        override fun bindData(position: Int, item: NewConvoDataItem) {
            super.bindData(position, item)
            val view = binding.root
            // The load uses the application context, so it is not bound to an activity lifecycle;
            // the placeholder drawable shows until the image arrives.
            Glide.with(MireTraApplication.appContext())
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
                .load(Uri.parse(item?.imageURL))
                .into(view.findViewById<ImageView>(R.id.pack_iv))
            view.setSafeClickListener {
                // report the tapped item id on event 153
                EventBus.postStickyTagged(153, item?.id, eventTag)
                // When the title is null nothing is tracked, although the id has already been
                // posted above.
                item?.title?.let { title ->
                    val event = if(showTitle) {
                        ConvoCollectionClicked(title, position)
                    } else ConvoCategoryClicked(title, position)
                    event.track()
                }
            }
            // Pushes the bound item into the views before the row is drawn.
            binding.executePendingBindings()
        }
    }
}
