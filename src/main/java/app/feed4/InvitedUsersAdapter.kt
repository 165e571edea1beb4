/*
 * Lists users who accepted invites, binding each row with the user, the event tag, the accept
 * button label and a prepared profile-click analytics event. Tapping the accept button swaps it
 * for a progress bar and posts a sticky event carrying the tapped invite and its position. When a
 * new relationship CTA arrives for a user, updateInviteCta copies its label, action and type into
 * that user's cta1 and rebinds only that row. The rebind shows the button and hides the progress
 * bar again.
 */
package app.feed4

import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import analytics.Screen
import analytics4.UserProfileClickedEvent
import com.miretra.android.ui.common.state.UiProgressState
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.BR
import com.miretra.android.R
import com.miretra.android.appdata.dto.activity.InvitedUsers
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.view.widgets.HapticTextView

class InvitedUsersAdapter(override var eventTag: String, data: List<InvitedUsers>): BaseDataBindingAdapter<InvitedUsers>(), org.koin.core.component.KoinComponent {

    /**
     * Stays null until onAttachedToRecyclerView stores the host list.
     */
    private var recyclerView: RecyclerView? = null
    init {
        setData(data)
    }

    override fun getLayoutId(viewType: Int) = R.layout.accepted_invite_item

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, viewType: Int)
            = InvitedUserViewHolder(viewDataBinding)

    inner class InvitedUserViewHolder(val binding: ViewDataBinding): BaseRowViewHolder<InvitedUsers>(binding) {

        // Holds the item from the latest bind and is always assigned before it is read for the
        // button text.
        private lateinit var mdata: InvitedUsers

        override fun bindData(position: Int, item: InvitedUsers) {
            super.bindData(position, item)
            binding.setVariable(BR.users, item)
            binding.setVariable(BR.eventTag, eventTag)
            mdata = item
            // A missing cta1 label shows as an empty button text.
            binding.setVariable(BR.btnText, mdata.cta1?.label ?: "")
            // The click event is built at bind time and handed to the layout. A missing user id is
            // sent as an empty string, and the city and country stay null when the profile or
            // location is absent.
            val userClickedEvent = UserProfileClickedEvent(
                Screen.ACCEPTED_INVITES,
                item.member.userId ?: "",
                item.cta1?.label ?: "",
                userLocationCity = item.member.profile?.location?.cityName,
                userLocationCountry = item.member.profile?.location?.countryFullName
            )
            binding.setVariable(BR.userClickEvent, userClickedEvent)

            val view = binding.root
            // Every bind restores the idle look, because a recycled holder may still show the
            // spinner from an earlier tap.
            view.findViewById<HapticTextView>(R.id.tvAccept).setVisible()
            view.findViewById<ProgressBar>(R.id.pb_button).hide()
            view.findViewById<HapticTextView>(R.id.tvAccept).setSafeClickListener {
                // The position is read at tap time so the current row is used; -1 means the holder
                // has no position and is rejected below.
                val adapterPos = adapterPosition
                if (adapterPos == -1 || adapterPos < 0 || adapterPos >= data.size) return@setSafeClickListener
                // A row already in STARTED state ignores further taps, so the spinner swap and
                // post do not happen twice.
                if(data[adapterPos].uiProgressState == UiProgressState.STARTED) return@setSafeClickListener
                view.findViewById<HapticTextView>(R.id.tvAccept).hide()
                view.findViewById<ProgressBar>(R.id.pb_button).setVisible()
                // hand the tapped invite and its bound position to the listener of event 1074
                EventBus.postSticky(1074, Triple(data[adapterPos], position, ""))
            }
            binding.executePendingBindings()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun updateInviteCta(userId: String, cta: RelationshipCtaModel?) {
        // Scans rows in order and updates only the first user whose member id matches; if no user
        // matches, nothing changes.
        for(i in 0 until data.size) {
            val user = data[i]
            if(user?.member?.userId == userId) {
                // A null cta sets all three fields to null instead of keeping the old values.
                user.cta1.label = cta?.label
                user.cta1.action = cta?.action
                user.cta1.type = cta?.type
                data[i] = user
                // Rebinding this one row reruns bindData, which shows the new label and puts the
                // button back in place of the spinner.
                notifyItemChanged(i)
                break
            }
        }
    }


}
