/*
 * Shows one ListenItem in a row and turns taps into sticky EventBus posts carrying the member's
 * userId. The artwork, title and artist all post the same code. The play button posts a code
 * chosen by the relation label, and the more button flips a per-holder listening state while
 * swapping its icon.
 */
package listen.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ListenItemBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.listen.Cta
import com.miretra.android.appdata.dto.response.listen.ListenItem

class ListenViewHolder(private val binding: ListenItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Overwritten on every bind. Only FILLED_ICON and EMPTY_ICON make the toggle do anything, so
     * with any other value, such as NO_ICON, toggle clicks are ignored.
     */
    private var listeningState = ListenItem.ListenType.NO_ICON.value

    fun bind(listener: ListenItem) {
        binding.setItem(listener)
        listeningState = listener.member.listeningToUser
        // Each listener captures the item from this bind, so a recycled holder posts for its
        // current item.
        binding.artworkImage.setOnClickListener { onFirstActionClick(listener, it) }
        binding.titleText.setOnClickListener { onSecondActionClick(listener, it) }
        binding.artistText.setOnClickListener { onThirdActionClick(listener, it) }
        binding.playButton.setOnClickListener { onRelationClick(listener, it) }
        binding.moreButton.setOnClickListener { onListenToggleClick(listener, this, it) }
    }


    private fun onFirstActionClick(quote: ListenItem, view: View) {
        // The userId is passed as is, without the empty-string substitution the relation and
        // toggle handlers apply.
        EventBus.postSticky(1026, quote.member.userId)
    }

    private fun onSecondActionClick(quote: ListenItem, view: View) {
        EventBus.postSticky(1026, quote.member.userId)
    }

    private fun onThirdActionClick(quote: ListenItem, view: View) {
        EventBus.postSticky(1026, quote.member.userId)
    }

    private fun onRelationClick(quote: ListenItem, view: View) {
        // Labels other than ADD and REQUESTED post nothing.
        if(quote.cta2.label==Cta.RelationState.ADD.value){
            EventBus.postSticky(1013, quote.member.userId ?: "")
        }
        else if(quote.cta2.label==Cta.RelationState.REQUESTED.value){
            EventBus.postSticky(1014, quote.member.userId ?: "")
        }
    }

    private fun onListenToggleClick(quote: ListenItem, holder: ListenViewHolder, view: View) {
        // Only the icon changes here; the state starts from listeningToUser at bind and follows
        // each click, so repeated clicks alternate. A null userId is posted as an empty string.
        if(listeningState == ListenItem.ListenType.FILLED_ICON.value){
            EventBus.postSticky(1016, quote.member.userId ?: "")
            // The item's listeningToUser is not updated, so the next bind resets listeningState
            // from the item's data.
            holder.binding.moreButton.setImageResource(R.drawable.ic_listen_empty)
            listeningState = ListenItem.ListenType.EMPTY_ICON.value
        }
        else if(listeningState == ListenItem.ListenType.EMPTY_ICON.value){
            EventBus.postSticky(1015, quote.member.userId ?: "")
            holder.binding.moreButton.setImageResource(R.drawable.ic_listen_filled)
            listeningState = ListenItem.ListenType.FILLED_ICON.value
        }
    }

}
