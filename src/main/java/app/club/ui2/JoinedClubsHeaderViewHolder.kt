/*
 * Binds one joined-clubs header row in a RecyclerView. Each bind stores the model, pushes it into
 * the data binding, and installs a row-wide click listener that hands the stored model to the
 * supplied callback. The title is regular grey only when the header is neither selected nor
 * non-selectable, and semi-bold black otherwise. The club image is set only when the header has an
 * empty or null club id and a non-empty image.
 */
package app.club.ui2

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBinding
import app.databinding3.ClubHeaderItemBinding
import androidx.core.content.res.ResourcesCompat
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import org.koin.core.component.KoinComponent

class JoinedClubsHeaderViewHolder(
    private val binding: ViewDataBinding,
    private val clickCallback: ((header: JoinedClubsHeader) -> Unit)
) : RecyclerView.ViewHolder(
    binding.root
), KoinComponent {

    /**
     * Read only by the click listener, and that listener is installed in bindItem after this is
     * assigned.
     */
    private lateinit var contentModel: JoinedClubsHeader

    private fun onItemClicked(view: View) {
        clickCallback(contentModel)
    }

    fun bindItem(position: Int, model: JoinedClubsHeader) {
        contentModel = model
        // data binding variable id of the header model
        binding.setVariable(98, model)
        binding.executePendingBindings()
        binding.root.setOnClickListener { view ->
            onItemClicked(view)
        }
        // Assumes the holder was built with a ClubHeaderItemBinding; any other binding throws a
        // ClassCastException here.
        val contentBinding: ClubHeaderItemBinding = binding as ClubHeaderItemBinding
        val headerTextView = contentBinding.titleText

        if (!model.isSelected && !model.isNonSelectable) {
            headerTextView.typeface = ResourcesCompat.getFont(headerTextView.context, R.font.nunito_regular)
            val color = ContextCompat.getColor(headerTextView.context, R.color.color_757575)
            headerTextView.setTextColor(color)
        } else {
            headerTextView.typeface = ResourcesCompat.getFont(headerTextView.context, R.font.nunito_semi_bold)
            val color = ContextCompat.getColor(headerTextView.context, R.color.black)
            headerTextView.setTextColor(color)
        }

        // A header with a real club id never reaches the image call, and an empty image leaves the
        // view untouched.
        if (contentModel.clubId == "" || contentModel.clubId == null) {
            if (!contentModel.image.isNullOrEmpty()) {
                ImageBinding.setImageOrHide(contentBinding.clubImage, contentModel.image)
            }
        }
    }
}
