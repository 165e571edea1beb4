/*
 * A plain RecyclerView adapter over a fixed list of JoinedClubsHeader entries. Each holder gets a
 * freshly inflated ClubHeaderItemBinding plus the callback cb, and each bind passes the position
 * and its entry to bindItem.
 */
package app.club.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.club.ui2.JoinedClubsHeaderViewHolder
import app.databinding3.ClubHeaderItemBinding
import com.miretra.android.flow.clubs.model.JoinedClubsHeader

/**
 * The list reference is kept as given, and getItemCount and each bind read it directly.
 */
class JoinedClubsHeaderAdapter(
    private val list: List<JoinedClubsHeader>,
    private val eventTag: String,
    private val cb: (JoinedClubsHeader) -> Unit,
) : RecyclerView.Adapter<JoinedClubsHeaderViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): JoinedClubsHeaderViewHolder {
        return JoinedClubsHeaderViewHolder(
            ClubHeaderItemBinding.inflate(LayoutInflater.from(parent.context)),cb
        )
    }

    override fun onBindViewHolder(holder: JoinedClubsHeaderViewHolder, position: Int) {
        holder.bindItem(position, list[position])
    }

    override fun getItemCount(): Int = list.size

}
