/*
 * RecyclerView adapter that lists location search results and lets the user select exactly one.
 * Each row shows the location's full text and, if selected, a tick and a tinted background. A
 * click moves the isLocationSelected flag from the previous selection to the clicked model. It
 * then posts the new place id as a sticky EventBus event and redraws the whole list.
 */
package app.location

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretra.android.R
import com.miretra.android.appdata.dto.daily.LocationSearchAdapterModel

import app.common.hide
import app.common.show
import app.dispatch.EventBus

class LocationSearchAdapter(private val locations: List<LocationSearchAdapterModel>) :
    RecyclerView.Adapter<LocationSearchAdapter.LocationViewHolder>() {


    /**
     * The last clicked model, or null before any click. It is used only to clear the previous
     * row's flag on the next click.
     */
    var selectedLocation: LocationSearchAdapterModel? = null

    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleText: TextView = itemView.findViewById(R.id.txt_location_title)
        private val tickIcon: ImageView = itemView.findViewById(R.id.iv_tick_icon)

        /**
         * The position parameter is the row's model, not an index. The look comes only from its
         * isLocationSelected flag.
         */
        fun bind(position: LocationSearchAdapterModel) {
            titleText.text = position.locations.getFullText(null)

            if (position.isLocationSelected) {
                tickIcon.show()
                itemView.setBackgroundColor(Color.parseColor("#F7F5F2"))
            } else {
                tickIcon.hide()
                itemView.setBackgroundColor(itemView.context.getColor(R.color.white))
            }

            // A new listener is set on every bind, so the click always acts on the model currently
            // bound to this row.
            itemView.setOnClickListener {
                onItemClicked(position, it)
            }
        }

        /**
         * The order matters: the old selection is cleared before the new one is flagged. If the
         * same row is clicked twice, it is cleared and then set again, ending selected.
         */
        private fun onItemClicked(position: LocationSearchAdapterModel, it: View?) {
            if (selectedLocation != null) {
                // Finds the first list element equal to the previous selection, so the flag is
                // cleared on the list's own object.
                val laterLocation = locations.find {
                    it == selectedLocation
                }
                laterLocation?.isLocationSelected = false
            }

            selectedLocation = position
            val locationModel = locations.find {
                it == position
            }
            locationModel?.isLocationSelected = true

            // Publish the place id of the newly selected location
            selectedLocation?.locations?.placeId?.let {
                // Sent only when the selected model has a non-null place id, so a selection
                // without one posts nothing.
                EventBus.postSticky(1127, it)
            }

            // Rebinds every row, since the old and new selections can be anywhere in the list.
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_location_layout, parent, false)
        return LocationViewHolder(view)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        holder.bind(locations[position])
    }


    /**
     * The list is fixed at construction; only the items' selection flags change.
     */
    override fun getItemCount(): Int = locations.size
}
