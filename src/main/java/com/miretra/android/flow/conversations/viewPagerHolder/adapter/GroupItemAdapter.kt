/*
 * Shows one group row and turns a tap on it into a sticky, tagged event on the EventBus. The base
 * adapter asks for a layout, a view type and a view holder, and this class answers each with a
 * fixed value. The holder binds the GroupItem and attaches the click.
 */
package com.miretra.android.flow.conversations.viewPagerHolder.adapter

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.databinding3.GroupItemBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.GroupItem
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class GroupItemAdapter(
    override var contentData: GroupItem?,
    override var eventTag: String
) :
    BaseSingleRowAdapter<GroupItem>() {
    /**
     * Every position gets the same layout, so the position argument is ignored.
     */
    override fun getLayoutId(position: Int): Int = layoutId
    override val layoutId: Int = R.layout.item_group

    override fun getItemViewType(position: Int): Int {
        return 171
    }


    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<GroupItem> {
        // The cast works only while item_group inflates to GroupItemBinding; any other binding
        // throws ClassCastException.
        return GroupItemViewHolder(viewDataBinding as GroupItemBinding)
    }


    inner class GroupItemViewHolder(var binding: ViewDataBinding) :
        BaseRowViewHolder<GroupItem>(binding) {

        override fun bindData(position: Int, item: GroupItem) {
            super.bindData(position, item)
            // The listener is set again on each bind, so a recycled view posts the id of the item
            // it last showed.
            binding.root.setSafeClickListener {
                // Event 272 carries the tapped group's id and this holder's event tag
                EventBus.postStickyTagged(272, item.groupId, eventTag)
            }
        }
    }
}
