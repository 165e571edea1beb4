/*
 * A single-row item for a guest writer with moments that binds the DTO and the event tag into its
 * layout and wires two containers to sticky events. bindData sets variable 98 to the item and
 * variable 41 to the tag, then adds listeners before flushing. The share-more container posts this
 * whole adapter under id 199, so receivers get the row adapter rather than the DTO. The writer
 * container posts item.guestWriter under id 334, the same id ClubDetailItem posts for its writer
 * click.
 */
package app.club.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.GuestWriterAndMomentDto
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class GuestWriterItem(guestWriterAndMoment: GuestWriterAndMomentDto?, eventTag: String) :
    BaseSingleRowAdapter<GuestWriterAndMomentDto>() {
    override var contentData: GuestWriterAndMomentDto? = guestWriterAndMoment
    override var eventTag: String = eventTag
    override val layoutId = R.layout.guest_writer_and_moments_view

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<GuestWriterAndMomentDto> {
        return ViewHolder(viewDataBinding)
    }

    override fun getLayoutId(position: Int) = layoutId

    class ViewHolder(binding: ViewDataBinding) :
        BaseRowViewHolder<GuestWriterAndMomentDto>(binding) {
        private val binding: ViewDataBinding

        init {
            this.binding = binding
        }

        override fun bindData(
            position: Int,
            item: GuestWriterAndMomentDto
        ) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            binding.setVariable(41, eventTag)
            binding.root.findViewById<ConstraintLayout>(ResourceIds.share_more_container)
                .setSafeClickListener {
                    // The holder's mAdapter is cast to GuestWriterItem, which throws if the holder
                    // is bound to a different adapter type.
                    EventBus.postStickyTagged(
                        199,
                        this@ViewHolder.mAdapter as GuestWriterItem,
                        eventTag
                    )
                }
            binding.root.findViewById<ConstraintLayout>(ResourceIds.guest_writer_container)
                .setSafeClickListener {
                    EventBus.postStickyTagged(
                        334,
                        item.guestWriter,
                        eventTag
                    )
                }

            // The listeners are attached before this flush, so they do not depend on the binding
            // having run.
            binding.executePendingBindings()
        }
    }

    /**
     * Every position returns 210, keeping these holders apart from the other club rows.
     */
    override fun getItemViewType(position: Int): Int {
        return 210
    }
}
