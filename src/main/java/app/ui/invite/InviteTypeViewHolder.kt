/*
 * View holder for an invite type card. Binding writes the card's CTA title into a text view and
 * makes this holder the click listener of the CTA button. onClick then forwards each click to the
 * listener set by attachClickListener. bindCard and bindData do the same work, but bindData takes
 * the card as untyped data.
 */
package app.ui.invite

import android.view.View
import android.widget.TextView
import app.resources2.ResourceIds
import com.miretra.android.data.model.home.InviteTypeCard
import com.miretra.android.lwcommonui.BaseViewHolder

class InviteTypeViewHolder(parentView: View): BaseViewHolder<Any>(parentView), View.OnClickListener {

    /**
     * This must be set through attachClickListener before the button is clicked, or onClick throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnClickListener: View.OnClickListener
    fun bindCard(inviteTypeCard: InviteTypeCard) {
        itemView.findViewById<TextView>(ResourceIds.inviteCtaTitle).text = inviteTypeCard.ctaTitle
        itemView.findViewById<TextView>(ResourceIds.inviteCtaButton).setOnClickListener(this)
    }

    override fun bindData(
        position: Int,
        data: Any?
    ) {
        // data must be a non-null InviteTypeCard, otherwise this cast throws.
        val inviteTypeCard = data as InviteTypeCard
        itemView.findViewById<TextView>(ResourceIds.inviteCtaTitle).text = inviteTypeCard.ctaTitle
        // Registering the holder itself sends button clicks to onClick below.
        itemView.findViewById<TextView>(ResourceIds.inviteCtaButton).setOnClickListener(this)
    }

    fun attachClickListener(listener: View.OnClickListener) {
        mOnClickListener = listener
    }

    override fun onClick(view: View?) {
        // The clicked view is passed on unchanged.
        mOnClickListener.onClick(view)
    }
}
