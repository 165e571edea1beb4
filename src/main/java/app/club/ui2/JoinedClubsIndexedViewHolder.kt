/*
 * Binds a JoinedClubsHeader into a plain RecyclerView row and reports taps, with the row's
 * position, through the onItemClick callback passed in by the owner. bindData must run first,
 * because it sets the lateinit header that dispatchClick reads.
 */
package app.club.ui2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import org.koin.core.component.KoinComponent
import app.resources2.ResourceIds
import app.binding.ImageBinding

class JoinedClubsIndexedViewHolder(
    private val binding: ViewDataBinding,
    private val onItemClick: (JoinedClubsHeader, Int) -> Unit,
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    private lateinit var header: JoinedClubsHeader


    fun bindData(position: Int, data: JoinedClubsHeader) {
        header = data
        // 98 is the data-binding variable id of the row model
        binding.setVariable(98, data)
        binding.executePendingBindings()
        // The position is captured at bind time, so the callback gets the position from the last
        // bind, not a live adapter position.
        binding.root.setOnClickListener {
            this.dispatchClick(position, it)
        }
        // the image is only loaded here for rows without a club id
        if (header.clubId == "" || header.clubId == null) {
            if (!header.image.isNullOrEmpty()) {
                val image = itemView.findViewById<ShapeableImageView>(ResourceIds.img_club_header)
                ImageBinding.setImageOrHide(image, header.image)
            }
        }
    }

    private fun dispatchClick(position: Int, view: View) {
        onItemClick(header, position)
    }
}
