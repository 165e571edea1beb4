/*
 * Supplies a single follow-people row. Its nested holder binds the DTO into the layout and applies
 * the binding at once. It then sets a listener on the action text that posts a tagged sticky
 * EventBus event with the item and the holder's event tag.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.databinding3.FollowPersonBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.FollowPeopleDTO
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class FollowPeopleItem(override var contentData: FollowPeopleDTO?,
    override var eventTag: String) :
    BaseSingleRowAdapter<FollowPeopleDTO>() {
    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<FollowPeopleDTO> {
        return FollowPeopleViewHolder(viewDataBinding,eventTag)
    }

    /**
     * A getter rather than a stored value, so the resource id is read on every access, and the
     * result is the same each time.
     */
    override val layoutId: Int
        get() = R.layout.item_follow_people

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * The event tag is fixed when the holder is created, so its events carry the tag the item had
     * at that moment.
     */
    class FollowPeopleViewHolder(private val binding: ViewDataBinding,override var eventTag: String) :
        BaseRowViewHolder<FollowPeopleDTO>(binding) {
        override fun bindData(position: Int, item: FollowPeopleDTO) {
            super.bindData(position, item)
            // Data-binding variable id 98 holds the item
            binding.setVariable(98, item)
            binding.executePendingBindings()

            (binding as FollowPersonBinding).also {
                it.actionText.setSafeClickListener {
                    EventBus.postStickyTagged(
                        1170,
                        item,
                        eventTag
                    )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int  = 204
}
