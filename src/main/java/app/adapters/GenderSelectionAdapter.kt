/*
 * Shows gender options as a list in which the row at selectedPosition shows a check icon and a
 * tinted background. Each row inflates item_gender_list_option. bindData writes the name and sets
 * both the check icon and the background from whether the row is selected. A click stores the
 * holder's adapter position and passes it, with the model, to onItemClick. No notify call happens
 * here.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcommonui.model.userPreference.GenderSelectionOptionModel

import app.common.setSafeClickListener
import app.resources2.ResourceIds

class GenderSelectionAdapter(
    list: List<GenderSelectionOptionModel>,
    selectedPosition: Int,
    private val onItemClick: (Int, GenderSelectionOptionModel) -> Unit
) : BaseListAdapter<GenderSelectionOptionModel>() {
    /**
     * Starts from the constructor value and changes on each row click. Rows show the new value
     * only after they are rebound.
     */
    var selectedPosition = selectedPosition

    init {
        setData(list)
    }

    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_gender_list_option,
            viewGroup,
            false
        )
        return GenderSelectionViewHolder(binding, onItemClick)
    }

    override fun getItemViewType(position: Int): Int {
        // One fixed type for all rows, matching the single layout inflated in onViewHolderCreated.
        return 228
    }


    override fun onBindDataWithPosition(holder: BaseViewHolder<GenderSelectionOptionModel>?, position: Int) {
        holder?.bindData(position, data[position])
    }

    inner class GenderSelectionViewHolder(
        private val binding: ViewDataBinding,
        val onItemClick: (Int, GenderSelectionOptionModel) -> Unit
    ) : BaseRowViewHolder<GenderSelectionOptionModel>(binding) {
        override fun bindData(position: Int, data: GenderSelectionOptionModel) {
            super.bindData(position, data)
            binding.executePendingBindings()
            val view = binding.root
            view.findViewById<TextView>(ResourceIds.genderName).text = data.name
            // Setting both VISIBLE and GONE explicitly means a recycled row never keeps a stale
            // check icon.
            view.findViewById<ImageView>(ResourceIds.selectedIcon).visibility =
                if (selectedPosition == position) View.VISIBLE else View.GONE

            if (selectedPosition == position) view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.color_f7f5f2
                )
            ) else view.setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.white
                )
            )

            // Set click listener
            view.setSafeClickListener {
                // Stores the adapter position at click time, which can differ from the position
                // passed to bindData.
                selectedPosition = getAdapterPosition()
                onItemClick(getAdapterPosition(), data)
            }
        }
    }

}
