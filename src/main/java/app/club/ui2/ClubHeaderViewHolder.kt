/*
 * Binds a ClubHeader row and wires two tap targets, the member list and the filled-by layout, to
 * the same analytics event. bindData stores the header, pushes it into the binding, attaches both
 * listeners and then flushes the binding. Each rebind replaces the listeners with ones that
 * capture the newly bound data.
 */
package app.club.ui2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import app.common.setSafeClickListener
import org.koin.core.component.KoinComponent
import app.resources2.ResourceIds
import app.screen2.ScreenName
import app.clubs.MutualConnectionClickedEvent
import app.binding.disableChildClicks

class ClubHeaderViewHolder(
    private var binding: ViewDataBinding,
    private val adapter: BaseListAdapter<*>,
) : BaseRowViewHolder<ClubHeader>(binding), KoinComponent {

    private lateinit var header: ClubHeader

    /**
     * Builds the event from the header. A null header or field falls back to an empty id and title
     * and to zero counts. listSize is the number of friend members, so 3 friends gives 3.
     */
    private fun sendClubDetailsEvent(header: ClubHeader?) {
        val clubId = header?.clubId ?: ""
        val clubName = header?.title ?: ""
        val memberCount = header?.membersCount ?: 0
        val screenName = ScreenName.CLUBS_DETAIL
        val listSize = header?.friendMembers?.size ?: 0
        MutualConnectionClickedEvent(
            screenName,
            clubName,
            clubId,
            memberCount,
            listSize
        ).track()
    }

    override fun bindData(position: Int, data: ClubHeader) {
        super.bindData(position, data)
        header = data
        // 98 is the data-binding variable id of the row model
        binding.setVariable(98, header)
        val holderView = binding.root
        val memberList = holderView.findViewById<RecyclerView>(ResourceIds.member_list)
        // Child clicks are turned off so that a tap anywhere on the list reaches the list's own
        // listener.
        memberList.disableChildClicks()

        memberList.setSafeClickListener {
            sendClubDetailsEvent(data)
        }

        val evAskQuestion = holderView.findViewById<View>(ResourceIds.layout_filled_by)
        evAskQuestion.setSafeClickListener {
            sendClubDetailsEvent(data)
        }
        binding.executePendingBindings()
    }
}
