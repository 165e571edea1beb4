/*
 * Shows follow requests as rows with accept and reject controls and a divider between rows. Taps
 * do not change the list themselves: they post tagged events, 1153 to open a profile, 1068 to
 * accept and 1067 to reject. removeItem and updateCta change data and notify only the affected
 * rows.
 */
package app.feed4

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.appdata.dto.activity.FollowRequestItem
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto as EventDto
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.dispatch.postEventForTag

class FollowRequestAdapter(override var eventTag: String, private var items: List<FollowRequestItem>?) : BaseDataBindingAdapter<FollowRequestItem>() {

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<FollowRequestItem> {
        return FollowRequestViewHolder(eventTag, viewDataBinding)
    }


    override fun getItemViewType(position: Int): Int {
        return 28
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.follow_request_item
    }

    /**
     * Fills data from the constructor list at creation.
     */
    init {
        setData(items)
    }

    /**
     * Expects a position within data. Rows after it shift up without being rebound; when the last
     * row goes, the new last row is rebound so its divider is updated.
     */
    fun removeItem(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Example: with three rows, removing position 2 leaves size 2, so row 1 is rebound and
        // hides its divider; removing position 0 of a one-row list rebinds nothing.
        if (position > 0 && position == data.size) notifyItemChanged(position - 1)
    }

    /**
     * Updates the first row whose member id matches: copies the new label, action and type into
     * cta1 if present, drops cta2, and rebinds that row; no match leaves everything unchanged.
     */
    fun updateCta(userId: String, cta: Cta) {
        val count = data.size
        for (i in 0 until count) {
            val item = data[i]
            if (item?.member?.userId == userId) {
                item.cta1?.label = cta.label
                item.cta1?.action = cta.action
                item.cta1?.type = cta.type
                item.cta2 = null
                data[i] = item
                notifyItemChanged(i)
                break
            }
        }
    }

    inner class FollowRequestViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<FollowRequestItem>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bindData(position: Int, item: FollowRequestItem) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            val view = binding.root

            val tvAccept = view.findViewById<TextView>(R.id.tvAccept)
            val tvAccepting = view.findViewById<ProgressBar>(R.id.tv_accepting)
            val tvReject = view.findViewById<ImageView>(R.id.tvReject)
            // Reset on every bind because holders are reused and an earlier accept tap may have
            // left the spinner showing.
            tvAccept.visibility = View.VISIBLE
            tvAccepting.visibility = View.GONE

            // Avatar, initials and name all open the member's profile
            listOf<View>(view.findViewById<ImageView>(R.id.user_profile),
                view.findViewById<TextView>(R.id.tv_initial),
                view.findViewById<TextView>(R.id.tv_name)).forEach {
                it.setSafeClickListener {
                    // A row without a member id posts nothing.
                    item.member?.userId?.let { userId -> postEventForTag(1153, EventDto(userId)) }
                }
            }

            tvAccept.setSafeClickListener {
                // The spinner replaces the button until the row is rebound, for example through
                // updateCta, when the reset above shows the button again.
                tvAccept.visibility = View.GONE
                tvAccepting.visibility = View.VISIBLE
                postEventForTag(1068, Pair(item.member?.userId, item.cta1?.action))
            }

            tvReject.setSafeClickListener {
                // Carries the current adapter position, not the one captured when the row was bound.
                val currentPosition = adapterPosition
                // NO_POSITION means the holder is no longer tied to a row, so the tap is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    postEventForTag(1067, Triple(currentPosition, item.member?.userId, item.cta2?.action))
                }
            }

            val separator = view.findViewById<View>(R.id.view_divider)
            // Compares the bind-time position with the current size, so only the last row hides
            // its divider; this is why removeItem rebinds the new last row.
            if (position == this@FollowRequestAdapter.data.size - 1) {
                separator.hide()
            } else {
                separator.show()
            }

            binding.executePendingBindings()
        }


    }


}
