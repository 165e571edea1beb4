/*
 * Shows a single welcome row whose layout depends on whether the user has joined the club. Its
 * start button posts a sticky event tagged with eventTag that carries the row's position.
 */
package app.club.ui

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class WelcomeCoachMarkAdapter(
    override var contentData: ClubWelcomeCoachMarkModel?,
    override var eventTag: String,
    private val isJoined: Boolean,
) : BaseSingleRowAdapter<ClubWelcomeCoachMarkModel>() {

    override val layoutId: Int get() {
        // isJoined is fixed at construction, so the row keeps one layout for the adapter's whole
        // life.
        return if (isJoined) R.layout.club_welcome_for_joined_view
        else R.layout.club_welcome_for_not_joined_view
    }

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    override fun createAndReturnRowViewHolder(
        dataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<ClubWelcomeCoachMarkModel> {
        return WelcomeCoachMarkViewHolder(dataBinding)
    }

    // View types of the joined and not-joined welcome rows
    override fun getItemViewType(position: Int): Int {
        // Each layout gets its own view type, so a view inflated from one welcome layout is never
        // recycled into the other.
        return if (isJoined) 169
        else 170
    }

    class WelcomeCoachMarkViewHolder(
        private val dataBinding: ViewDataBinding
    ) : BaseRowViewHolder<ClubWelcomeCoachMarkModel>(dataBinding) {

        override fun bindData(position: Int, item: ClubWelcomeCoachMarkModel) {
            super.bindData(position, item)
            // Data-binding variable id of the item
            dataBinding.setVariable(98, item)
            dataBinding.executePendingBindings()

            val btnStart = dataBinding.root
                .findViewById<TextView>(ResourceIds.btn_start)

            // adapterPosition is read when the tap happens, not at bind time, so the event carries
            // the row's current position in the adapter.
            btnStart.setSafeClickListener {
                EventBus.postStickyTagged(
                    326,
                    adapterPosition,
                    eventTag,
                )
            }
        }
    }
}
