/*
 * Plain RecyclerView adapter over a fixed list of JoinedClubsHeader entries. Each row inflates
 * ClubCircularHeaderBinding, every holder shares the onItemClick callback, and binding passes the
 * position together with the item at that index.
 */
package app.club.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.club.ui2.JoinedClubsIndexedViewHolder
import app.databinding3.ClubCircularHeaderBinding
import com.miretra.android.flow.clubs.model.JoinedClubsHeader

class JoinedClubsAdapter(
    private val items: List<JoinedClubsHeader>,
    private val eventTag: String,
    private val onItemClick: (club: JoinedClubsHeader, postId: Int) -> Unit
) : RecyclerView.Adapter<JoinedClubsIndexedViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : JoinedClubsIndexedViewHolder {
        // Inflating without the parent means the root's XML layout params are not resolved against
        // the RecyclerView.
        val binding = ClubCircularHeaderBinding.inflate(LayoutInflater.from(parent.context))
        return JoinedClubsIndexedViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: JoinedClubsIndexedViewHolder, position: Int) {
        holder.bindData(position, items[position])
    }

    override fun getItemCount(): Int = items.size
}
