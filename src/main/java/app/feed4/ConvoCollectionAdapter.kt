/*
 * Shows conversation items from a fixed list, one collection_list_item row per item, and turns
 * each tap into an event and an analytics record. init hands the list to the base adapter once.
 * Each row holder binds its item through data binding and then sets a click listener. That
 * listener posts the collection click details tagged with eventTag and, when the item has both a
 * title and an id, tracks a ConversationPackClicked with the source collection.
 */
package app.feed4

import androidx.databinding.ViewDataBinding
import analytics.event.ConversationPackClicked
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.flow.conversations.model.NewConvoCollectionDetailClickModel
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoDataItem
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

/**
 * url is the same for every row and goes into each click event together with the tapped item's
 * title and id.
 */
open class ConvoCollectionAdapter(override var eventTag: String, data: List<NewConvoDataItem>, private val enabled : Boolean, val url : String)
    : BaseDataBindingAdapter<NewConvoDataItem>() {

    init {
        this.setData(data)
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, position: Int): BaseRowViewHolder<NewConvoDataItem>
            = ConvoCollectionItemHolder(viewDataBinding)

    override fun getLayoutId(position: Int) = R.layout.collection_list_item

    inner class ConvoCollectionItemHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<NewConvoDataItem>(
        binding
    )
    {
        // data binding variable id of the item
        override val bindingVariable get() = 98

        override fun bindData(position: Int, item: NewConvoDataItem) {
            super.bindData(position, item)
            val view = binding.root
            // A missing title or id is posted as an empty string; the event below is tracked only
            // when both are present.
            view.setSafeClickListener {
                // event 244 carries the collection click details
                EventBus.postStickyTagged(244, NewConvoCollectionDetailClickModel(url, item?.title ?: "", item?.id ?: "", true), eventTag)
                if(item?.title != null && item?.id != null) {
                    // An item whose level is set is reported as Soon and any other item as
                    // released. Position is the value given to bindData, so tapping the third row
                    // reports 2.
                    ConversationPackClicked (item.title, if (item.level != null) "Soon" else "released", item?.id!!, "collection", position)
                        .track()
                }
            }
            binding.executePendingBindings()
        }
    }
}
