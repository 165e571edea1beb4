/*
 * Shows conversation categories as data-bound rows in the categories_list_item layout, with the
 * list handed to the base adapter through setData at construction. Each row holder, when tapped,
 * posts a sticky tagged click model built from the adapter's url and the item's title, id and
 * image URL. It then tracks a ConversationPackClicked analytics event, but only when the item has
 * both a title and an id.
 */
package app.feed4

import analytics.event.ConversationPackClicked
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailClickModel
import com.miretra.android.flow.conversations.model.NewConvoDataItem
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

/**
 * eventTag goes with every click post, and url is copied unchanged into every click model this
 * adapter creates.
 */
open class CategoriesAdapter(override var eventTag: String, data: List<NewConvoDataItem>, private val showTitle: Boolean, val url: String)
    : BaseDataBindingAdapter<NewConvoDataItem>() {

    init {
        setData(data)
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int): BaseRowViewHolder<NewConvoDataItem> {
        return CategoryViewHolder(viewDataBinding)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.categories_list_item

    inner class CategoryViewHolder(val binding: ViewDataBinding): BaseRowViewHolder<NewConvoDataItem>(binding){
        /**
         * The base holder binds the item to this layout variable, so the row layout reads it as
         * users.
         */
        override val bindingVariable: Int
            get() = BR.users

        override fun bindData(position: Int, item: NewConvoDataItem) {
            super.bindData(position, item)
            val view = binding.root
            // A missing title or id is posted as an empty string; the event below is tracked only
            // when both are present.
            view.setSafeClickListener {
                // open the category detail through event 243
                EventBus.postStickyTagged(243,
                    NewConvoCategoryDetailClickModel(
                        url,
                        item?.title ?: "",
                        item?.id ?: "",
                        item?.imageURL
                    ), eventTag)
                if(item?.title != null && item?.id != null) {
                    val event = ConversationPackClicked(
                        item?.title!!,
                        if (item?.level != null) "Soon" else "released",
                        item?.id!!,
                        "category",
                        position
                    )
                    event.track()
                }
            }
            // Applies the new item to the views at once instead of on the next frame, so a
            // recycled row never shows the previous item.
            binding.executePendingBindings()
        }
    }
}
