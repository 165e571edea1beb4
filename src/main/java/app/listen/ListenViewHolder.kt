/*
 * Binds one listen item and maps its taps to sticky bus events that carry the member's userId. The
 * icon, title and subtitle all post the same event. The play button picks one of two events from
 * the CTA label. The more button toggles between two events and swaps its icon at once, without
 * waiting for any result.
 */
package app.listen

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListeningItemBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.listen.Cta
import com.miretra.android.appdata.dto.response.listen.ListenItem

class ListenViewHolder(private val binding: ListeningItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(listening: ListenItem) {
        binding.apply {
            setListenItem(listening)
            icon.setOnClickListener {
                // Unlike the posts below, these send userId as is, including null.
                EventBus.postSticky(1025, data = listening.member.userId)
            }

            titleText.setOnClickListener {
                EventBus.postSticky(1025, data = listening.member.userId)
            }

            subtitleText.setOnClickListener {
                EventBus.postSticky(1025, data = listening.member.userId)
            }

            playButton.setOnClickListener {
                // Only the ADD and REQUESTED labels post anything, and any other label does
                // nothing on tap.
                if (listening.cta2.label == Cta.RelationState.ADD.value) {
                    EventBus.postSticky(1008, data = listening.member.userId ?:"")
                }else if (listening.cta2.label == Cta.RelationState.REQUESTED.value) {
                    EventBus.postSticky(1009, data = listening.member.userId ?:"")
                }
            }

            // This flag is local to this bind call. Clicks never write back to the item, so a
            // rebind resets the flag from listeningToUser and drops any toggles made since.
            var listeningNow = listening.member.listeningToUser == ListenItem.ListenType.FILLED_ICON.value
            moreButton.setOnClickListener {
                // The icon flips at once, before any result. The branch starts from listeningToUser
                // and tracks each click locally, so repeated clicks alternate between the events.
                if (listeningNow) {
                    moreButton.setImageResource(R.drawable.ic_listen_empty)
                    EventBus.postSticky(1011, data = listening.member.userId ?: "")
                    listeningNow = false
                }else{
                    moreButton.setImageResource(R.drawable.ic_listen_filled)
                    EventBus.postSticky(1010, data = listening.member.userId ?: "")
                    listeningNow = true
                }
            }
        }
    }
}
