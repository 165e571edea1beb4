/*
 * Shows a group info message as one fixed-layout row with no left or right split, reporting view
 * type 99 at every position. The nested holder sets the model and an event tag into binding
 * variables by numeric id and applies them at once.
 */
package app.feed

import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.group.feedModel.GroupInfoMessageModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class GroupInfoMessageItem(
    override var contentData: GroupInfoMessageModel?,
    override var eventTag: String
) : BaseSingleRowAdapter<GroupInfoMessageModel>() {

    override val layoutId get() = R.layout.group_info_message_layout
    override fun getLayoutId(p0: Int) = layoutId

    override fun getItemViewType(position: Int) = 99

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        itemType: Int
    ): BaseRowViewHolder<GroupInfoMessageModel> {
        return GroupInfoMessageViewHolder(
            viewDataBinding
        )
    }

    class GroupInfoMessageViewHolder(
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<GroupInfoMessageModel>(binding) {

        override fun bindData(
            rowPosition: Int,
            dataModel: GroupInfoMessageModel
        ) {
            super.bindData(rowPosition, dataModel)
            binding.setVariable(98, dataModel)
            // eventTag is resolved in the holder's own scope here, because a nested, not inner,
            // class cannot read this item's eventTag.
            binding.setVariable(41, eventTag)
            binding.executePendingBindings()
        }
    }
}
