/*
 * Shows conversation packs as small tiles in a horizontal strip, bound through BR.item into
 * new_convo_small_pack_list_item. Each tile loads its image with Glide over a placeholder. On tap,
 * it posts the pack id tagged with eventTag, then tracks a ConversationPackClicked event with the
 * Trending Now source when both title and id are set.
 */
package app.feed4

import analytics.event.ConversationPackClicked
import android.net.Uri
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.BR
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoDataItem
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

open class NewConvoSmallPacksAdapter(override var eventTag: String, data: List<NewConvoDataItem>, private val showTitle: Boolean): BaseDataBindingAdapter<NewConvoDataItem>() {
    init {
        setData(data)
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<NewConvoDataItem> {
        return SmallPackViewHolder(viewDataBinding)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.new_convo_small_pack_list_item

    inner class SmallPackViewHolder(val binding: ViewDataBinding): BaseRowViewHolder<NewConvoDataItem>(binding){
        override val bindingVariable: Int
            get() = BR.item

        override fun bindData(position: Int, item: NewConvoDataItem) {
            super.bindData(position, item)
            val view = binding.root
            // The application context keeps this load free of any activity lifecycle, and the
            // placeholder covers the tile until the image loads.
            Glide.with(MireTraApplication.appContext())
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
                .load(Uri.parse(item?.imageURL))
                .into(view.findViewById<ImageView>(R.id.pack_iv))
            view.setSafeClickListener {
                // report the tapped pack id on event 153
                EventBus.postStickyTagged(153, item?.id, eventTag)
                // The id is posted even when it is null, but tracking needs both a title and an
                // id.
                if(item?.title != null && item?.id != null) {
                    val event = ConversationPackClicked(
                        item?.title!!,
                        if (item?.level != null) "Soon" else "released",
                        item?.id!!,
                        "Trending Now",
                        position
                    )
                    event.track()
                }
            }
            // Applies the bound pack to the tile at once, before the row is drawn.
            binding.executePendingBindings()
        }
    }
}
