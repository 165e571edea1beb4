/*
 * Shows member photo circles, either the whole list or a short row that ends in a circle with the
 * count of the rest. When showFullList is false and there are at least noOfCircleToShow members,
 * the item count is capped at noOfCircleToShow. The last position then gets view type 107, which
 * selects the extra layout and ExtraItemViewHolder; every other position uses a profile photo row.
 */
package com.miretra.android.flow.conversations.adapters

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.Members
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.UserProfileModel

class MembersPhotoListAdapter(
    var contentData: List<Members>?,
    var showFullList: Boolean = true,
    val noOfCircleToShow: Int = 3
) : BaseDataBindingAdapter<Members>() {

    init {
        setData(contentData)
    }

    class ViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding
    ): BaseRowViewHolder<Members>(binding) {

        /**
         * Turns a member into its UserProfileModel for the base holder.
         */
        override fun map(item: Members): UserProfileModel = item.profile
        override fun bindData(position: Int, item: Members) {
            super.bindData(position, item)
            binding.setVariable(143, item.userId)
        }

    }

    class ExtraItemViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding,
        val data: Int,
        val noOfCircleToShow: Int
    ): BaseRowViewHolder<Members>(binding)  {

        /**
         * The count shown is the total minus the photos drawn: with 5 members and the default 3
         * circles, data is 5 and noOfCircleToShow arrives as 2, giving 3.
         */
        override fun map(item: Members): Int = (data - noOfCircleToShow)

    }

    // View type 107 is the extra circle showing how many members are not shown
    override fun getLayoutId(position: Int): Int {
        // The argument is compared with 107, the value getItemViewType returns for the extra
        // circle.
        if (107 == position)
            return R.layout.extra_profile_item
        return R.layout.layout_profile_members
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<Members> {
        if (position == 107)
            return ExtraItemViewHolder("", viewDataBinding, data.size, (noOfCircleToShow - 1))
        return ViewHolder("", viewDataBinding)
    }

    override fun getItemCount(): Int {
        // With fewer members than noOfCircleToShow, or with showFullList true, every member is
        // shown.
        if (!showFullList && data.size >= noOfCircleToShow)
            return noOfCircleToShow
        return super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        // When the list is cut short, with the default 3, positions 0 and 1 are photos and
        // position 2 is the extra circle.
        if (!showFullList && data.size >= noOfCircleToShow && position > (noOfCircleToShow-2))
            return 107
        return 98
    }
}
