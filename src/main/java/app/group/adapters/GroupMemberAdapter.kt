/*
 * Shows group members from an invite-link detail response in a RecyclerView, one data-bound row
 * per Member, with no click handling. The list may be null and is passed to setData at
 * construction; onViewHolderCreated inflates item_group_joined_member_view, and
 * onBindDataWithPosition binds the member at the given position.
 */
package app.group.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.GroupInviteLinkDetailResponse.Result.Member
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder

class GroupMemberAdapter(list: List<Member>?) :
    BaseListAdapter<Member>() {

    init {
        setData(list)
    }

    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_group_joined_member_view,
            viewGroup,
            false
        )
        return MemberViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports the same view type, so all rows share one holder type.
        return 172
    }

    override fun onBindDataWithPosition(holder: BaseViewHolder<Member>?, pos: Int) {
        holder?.bindData(pos, data[pos])
    }

    inner class MemberViewHolder(private val viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<Member>(viewDataBinding) {
        override fun bindData(position: Int, item: Member) {
            super.bindData(position, item)
            // Only flushes pending bindings; this class sets no variable on the binding itself.
            viewDataBinding.executePendingBindings()
        }
    }
}
