/*
 * Shows one tappable banner row with an invited-users count, backed by a single nullable response.
 * contentData reads and replaces that response. The holder binds it to layout variable 98, writes
 * the count in brackets and posts event 1106 when the banner is tapped.
 */
package app.feed4

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.appdata.dto.activity.InvitedUsersBannerResponse
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter
import app.common.setSafeClickListener
import app.dispatch.postEventForTag

class InvitedBannerAdapter(eventTag: String, private var bannerData: InvitedUsersBannerResponse?) :
    BaseSingleRowAdapter<InvitedUsersBannerResponse>() {
    override var eventTag: String = eventTag
    override val layoutId = R.layout.layout_invited_banner

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * The setter only stores the value; it triggers no redraw here.
     */
    override var contentData: InvitedUsersBannerResponse?
        get() = bannerData
        set(value) {
            bannerData = value
        }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<InvitedUsersBannerResponse> {
        return InvitedBannerViewHolder(eventTag,viewDataBinding)
    }

    /**
     * Fixed view type 31 for the banner row.
     */
    override fun getItemViewType(position: Int): Int {
        return 31
    }

    class InvitedBannerViewHolder(override var eventTag: String, private val binding: ViewDataBinding) :
        BaseRowViewHolder<InvitedUsersBannerResponse>(binding) {
        @SuppressLint("SetTextI18n")
        override fun bindData(position: Int, item: InvitedUsersBannerResponse) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            val view = binding.root
            val layout  = view.findViewById<ConstraintLayout>(R.id.cl_root)
            // The whole root layout acts as the tap target.
            layout .setSafeClickListener {
                postEventForTag(1106, "")
            }

            val invitedCount = view.findViewById<TextView>(R.id.tv_invited)
            // A displayCount of 12 shows as (12).
            invitedCount.text = "(" + item.data.displayCount + ")"
            binding.executePendingBindings()
        }
    }
}
