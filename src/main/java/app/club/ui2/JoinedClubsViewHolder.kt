/*
 * Binds a JoinedClubsHeader into a row and reports taps through onItemClick, which receives only
 * the header and no position. bindData stores the header, applies it to the binding and sets the
 * row click. An image is loaded by hand only when clubId is null or empty and image is non-empty.
 */
package app.club.ui2

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import org.koin.core.component.KoinComponent
import app.resources2.ResourceIds
import app.binding.ImageBinding

class JoinedClubsViewHolder(private val binding: ViewDataBinding,
private val onItemClick: (JoinedClubsHeader) -> Unit) :
    RecyclerView.ViewHolder(binding.root) , KoinComponent{
    private lateinit var header: JoinedClubsHeader

    fun bindData(position: Int, data: JoinedClubsHeader) {
        header = data
        // 98 is the data-binding variable id of the row model
        binding.setVariable(98,data)
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            this.dispatchClick(it)
        }
        // the image is only loaded here for rows without a club id
        if(header.clubId=="" || header.clubId==null) {
            // If the image is null or empty, the view keeps whatever the binding gave it.
            if (!header.image.isNullOrEmpty()) {
                val image = itemView.findViewById<ImageView>(ResourceIds.img_club_header)
                ImageBinding.setImageOrHide(image,header.image)
            }
        }
    }

    private fun dispatchClick(view: View) {
        onItemClick(header)
    }
}
