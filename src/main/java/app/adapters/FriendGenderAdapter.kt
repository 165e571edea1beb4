/*
 * Shows friendship gender options as tappable chips with one highlighted position. Each row
 * inflates layout_find_people_item. bindData loads the option's icon by turning its iconUrl into a
 * drawable resource name, then paints the chip highlighted or plain by comparing the row with
 * selectedPosition. A click records the new position and hands it, with the model, to the
 * onItemClick callback. The adapter never refreshes rows itself here, so restyling other rows
 * depends on them being rebound.
 */
package app.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.BaseListAdapter
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcommonui.model.userPreference.FriendShipGenderOptionModel

import app.common.setSafeClickListener
import app.resources2.ResourceIds

import java.util.Locale

class FriendGenderAdapter(
    list: List<FriendShipGenderOptionModel>,
    selectedPosition: Int,
    private val onItemClick: (Int, FriendShipGenderOptionModel) -> Unit
) : BaseListAdapter<FriendShipGenderOptionModel>() {
    /**
     * Compared with each row's position during binding. Starts from the constructor value and is
     * overwritten on every click.
     */
    var selectedPosition = selectedPosition

    init {
        setData(list)
    }

    /**
     * Builds a resource name from the file name, turning "-" into "_", removing every digit and
     * the ".png" suffix, then lowercasing. For example, "Icon-2.png" becomes "icon_". A name with
     * no matching drawable gives identifier 0, getDrawable throws, and the catch returns
     * default_interest_icon.
     */
    private fun loadIcon(context: Context, imageName: String): Drawable {
        try {
            val cleanedValue = imageName.replace("-", "_")
            var cleanedValue1 = cleanedValue.replace("\\d".toRegex(), "")
            Log.i("find_image", "imageName is :${cleanedValue1.removeSuffix(".png")} ")

            return context.resources.getDrawable(
                context.resources.getIdentifier(
                    cleanedValue1.removeSuffix(".png").lowercase(Locale.ROOT),
                    "drawable",
                    context.packageName
                )
            )
        } catch (e: Exception) {
            Log.e("find_image", "error in loading image: ", e)
            return context.resources.getDrawable(R.drawable.default_interest_icon)
        }
    }

    override fun onViewHolderCreated(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(viewGroup.context),
            R.layout.layout_find_people_item,
            viewGroup,
            false
        )
        return FriendGenderViewHolder(binding, onItemClick)
    }

    override fun getItemViewType(position: Int): Int {
        // A single constant type is used for every row, so only one holder kind is ever created.
        return 230
    }


    override fun onBindDataWithPosition(holder: BaseViewHolder<FriendShipGenderOptionModel>?, position: Int) {
        // Passes the model at this position from the base adapter's data.
        holder?.bindData(position, data[position])
    }

    inner class FriendGenderViewHolder(
        private val binding: ViewDataBinding,
        val onItemClick: (Int, FriendShipGenderOptionModel) -> Unit
    ) : BaseRowViewHolder<FriendShipGenderOptionModel>(binding) {
        override fun bindData(position: Int, data: FriendShipGenderOptionModel) {
            super.bindData(position, data)
            binding.executePendingBindings()
            val view = binding.root
            // With a blank or null iconUrl the icon view is left untouched here.
            if (!data.iconUrl.isNullOrBlank()) {
                view.findViewById<ImageView>(ResourceIds.optionIcon)
                    .setImageDrawable(
                        loadIcon(
                            view.context,
                            data.iconUrl!!
                        )
                    )
            }
            // A selected chip gets the highlighted background with a white icon tint and label.
            // Otherwise it gets the grey background with 757575 tint and text.
            if (selectedPosition == position) {
                view.findViewById<LinearLayout>(ResourceIds.itemContainer).background =
                    view.context?.getDrawable(R.drawable.button_bg_df532a_rounded_60)
                view.findViewById<ImageView>(ResourceIds.optionIcon)
                    .setColorFilter(ContextCompat.getColor(view.context, R.color.white))

                view.findViewById<TextView>(ResourceIds.optionLabel)
                    .setTextColor(view.context!!.resources.getColor(R.color.white))
            } else {

                view.findViewById<LinearLayout>(ResourceIds.itemContainer).background =
                    view.context?.getDrawable(R.drawable.button_bg_e2e2e2_rounded_60)
                view.findViewById<ImageView>(ResourceIds.optionIcon)
                    .setColorFilter(ContextCompat.getColor(view.context, R.color.color_757575))

                view.findViewById<TextView>(ResourceIds.optionLabel)
                    .setTextColor(view.context!!.resources.getColor(R.color.color_757575))
            }

            // Set click listener
            view.setSafeClickListener {
                // Reads the holder's current adapter position at click time instead of the bound
                // position, then reports it to the caller.
                selectedPosition = getAdapterPosition()
                onItemClick(getAdapterPosition(), data)
            }

        }
    }

}
