/*
 * A ConstraintLayout that shows a title and a horizontal row of selectable filter chips, plus a
 * card holding a location search list. bindFilters fills the shared options list, matches or
 * inserts the user's saved place, builds the adapter whose click handler drives selection, and
 * listens for places picked in the search list. Selection lives in each FilterOption's selected
 * flag, while placeSelected and previouslySelectedPlace hold the chosen place so that
 * removeLocalPlace and restoreSelectedPlace can clear it and bring it back. The adapter and stored
 * callback exist only after bindFilters, so until then the other methods' adapter refreshes do
 * nothing.
 */
package com.miretra.android.lwcommonui.widgets.filter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.miretra.android.lwcommonui.R
import com.miretra.android.lwcommonui.model.LocationData
import com.miretra.android.lwcommonui.model.LocationFiltersResponse
import com.miretra.android.lwcommonui.model.UserLocationModel
import com.miretra.android.lwcommonui.view.SpacingItemDecoration
import app.common.dimenToPixels
import app.common.hide
import app.common.show
import kotlinx.coroutines.CoroutineScope
import app.image.NetworkUtils
import org.koin.core.component.KoinComponent

class FilterPostWidget(
    context: Context,
    attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet), KoinComponent {

    private lateinit var titleText: TextView
    private lateinit var optionsRecycler: RecyclerView // Horizontal RecyclerView
    private lateinit var locationList: LocationRecyclerLayout
    private lateinit var locationCard: CardView

    /**
     * Copy of placeSelected saved whenever a selection is cleared, so restoreSelectedPlace can
     * bring it back.
     */
    var previouslySelectedPlace: FilterOption.PlaceInfo? = null
    /**
     * Place of the current choice, set by a non-LOCATION chip tap or a pick from the search list;
     * buildLocationData reads it, and applyUserLocation falls back to it.
     */
    var placeSelected: FilterOption.PlaceInfo? = null
    /**
     * The adapter holds this same list, so edits here appear on screen after the notify calls.
     */
    private var options = mutableListOf<FilterOption>()
    private var callback: FilterCallback? = null

    init {
        inflate(context, R.layout.widget_filter_post, this)
        // Set background color to transparent
        setBackgroundColor(Color.TRANSPARENT)

        // Initialize views
        titleText = findViewById(R.id.txt_filter_title)
        optionsRecycler = findViewById(R.id.recycler_filter_options)
        locationList = findViewById(R.id.location_list)
        locationCard = findViewById(R.id.card_location_list)

        optionsRecycler.addOnItemTouchListener(DisallowInterceptListener())
    }

    private fun applyUserLocation(
        selected: UserLocationModel?,
        callback: FilterCallback
    ) {
        // With no saved location the current placeSelected is used instead; if both are null the
        // method does nothing.
        val selectedPlace = selected ?: placeSelected?.let {
            UserLocationModel(
                it.cityName,
                it.countryFullName,
                it.countryShortName
            )
        }

        selectedPlace?.let { place ->
            var isDefaultPlaceMatched = false
            // City and country short name are compared ignoring case. Every matching option is
            // selected and reported, so duplicates each fire onOptionSelected. An option whose
            // place is null never matches.
            options.forEachIndexed { _, option: FilterOption ->
                if (option.place?.cityName?.uppercase() == place.cityName.uppercase() &&
                    option.place?.countryShortName?.uppercase() == place.countryShortName.uppercase()
                ) {
                    option.selected = true
                    isDefaultPlaceMatched = true
                    callback.onOptionSelected(option)
                }
            }
            // With no match, a LOCAL_PLACE chip is built from the saved place. Its PlaceInfo
            // carries the LOCATION type string. placeSelected is not changed here.
            if (!isDefaultPlaceMatched) {
                val newOption = FilterOption(place.cityName, FilterType.LOCAL_PLACE.type, "")
                newOption.selected = true
                newOption.place = FilterOption.PlaceInfo(
                    place.cityName,
                    place.countryShortName,
                    place.countryFullName,
                    FilterType.LOCATION.type
                )
                // Inserts at index 1, after the first chip, or at 0 when the list is empty; with
                // three options the new chip becomes the second of four.
                options.add(minOf(1, options.size), newOption)
                callback.onOptionSelected(newOption)
            }
        }
    }

    private fun clearLocationSelection() {
        // Only the first LOCATION option is deselected.
        options.firstOrNull { it.type == FilterType.LOCATION.type }?.let {
            it.selected = false
        }
        // Only row 0 is redrawn; the LOCATION chip is expected to sit there.
        optionsRecycler.adapter?.notifyItemChanged(0) // Refresh only the location option
    }

    // Sets up the options section
    private fun setupOptions(
        lifeCycleScope: CoroutineScope,
        callback: FilterCallback
    ) {
        // The search list needs this scope before searchPlaces is called from the click handler.
        locationList.lifeCycleScope = lifeCycleScope
        optionsRecycler.apply {
            layoutManager = LinearLayoutManager(this@FilterPostWidget.context, RecyclerView.HORIZONTAL, false)
            // The recycler is reused on every bind, so this check keeps spacing decorations from
            // piling up.
            if (itemDecorationCount == 0) {
                val spacingInPixels = dimenToPixels(this@FilterPostWidget.context, R.dimen.filter_option_spacing)
                addItemDecoration(SpacingItemDecoration(0, spacingInPixels))
            }
            // A new adapter is made on each bind, sharing the options list; the lambda runs for
            // every chip tap.
            adapter = FilterOptionAdapter(options) { filterOption ->
                locationCard.hide()
                callback.onCardVisibilityChanged(false)
                // Tapping a chip that is already selected turns it off. Every chip is deselected;
                // for a non-LOCATION chip a LOCAL_PLACE chip is also dropped, the place moves to
                // previouslySelectedPlace and the callback hears onSelectionCleared.
                if (filterOption.selected) {
                    options.forEach { it.selected = false }
                    if (filterOption.type != FilterType.LOCATION.type) {
                        if (filterOption.type == FilterType.LOCAL_PLACE.type) {
                            options.remove(filterOption)
                        }
                        previouslySelectedPlace = placeSelected
                        placeSelected = null
                        callback.onSelectionCleared()
                    } else {
                        locationCard.hide()
                        callback.onCardVisibilityChanged(false)
                    }
                } else {
                    // Opening LOCATION leaves the other selections alone, so the current place
                    // stays lit while the user searches; any other chip is exclusive.
                    if (filterOption.type != FilterType.LOCATION.type) {
                        options.forEach { it.selected = false }
                    }
                    filterOption.selected = true
                    // Without a network the LOCATION chip takes the else branch and its place,
                    // possibly null, becomes placeSelected.
                    if (filterOption.type == FilterType.LOCATION.type && NetworkUtils.isNetworkConnected(context)) {
                        locationList.triggerCloseClick()
                        locationCard.show()
                        callback.onCardVisibilityChanged(true)
                        locationList.searchPlaces()
                    } else {
                        placeSelected = filterOption.place
                    }
                    // Reported in both branches, including when the search card has just opened.
                    callback.onOptionSelected(filterOption)
                }
                // A full refresh is used because several chips can change and a removal shifts
                // positions.
                optionsRecycler.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * This method will build LocationData based on data from view
     */
    fun buildLocationData(
        isDefaultAutoSelected: Boolean,
        lat: String,
        lng: String
    ): LocationData {
        // Only the existence of a selection is checked; the names come from placeSelected. With
        // nothing selected, or no placeSelected, both names stay empty. For example, with the
        // LOCATION chip on and an earlier pick of Lyon, France, the data carries Lyon and France.
        val locationSelected = options.firstOrNull { it.selected }
        var cityName = ""
        var countryName = ""
        if (locationSelected != null) {
            placeSelected?.let {
                cityName = it.cityName
                countryName = it.countryFullName
            }
        }
        return LocationData(
            lat,
            lng,
            visibility == View.VISIBLE,
            cityName,
            countryName,
            isDefaultAutoSelected
        )
    }

    fun hideLocationList() {
        // The callback hears about the card only if it was showing; the location chip is cleared
        // either way.
        if (locationCard.visibility == View.VISIBLE) {
            locationCard.hide()
            callback?.onCardVisibilityChanged(false)
        }
        clearLocationSelection()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeLocalPlace() {
        // Remove the selected LOCAL_PLACE from options list
        options.firstOrNull { it.type == FilterType.LOCAL_PLACE.type && it.selected }?.let {
            // Only a LOCAL_PLACE chip that is also selected is removed.
            options.remove(it)
        }

        // Deselect all options
        options.forEach { it.selected = false }

        // Save the place before clearing it
        previouslySelectedPlace = placeSelected
        placeSelected = null

        // Update UI
        optionsRecycler.adapter?.notifyDataSetChanged()
        optionsRecycler.smoothScrollToPosition(0) // Scroll to beginning
    }

    /**
     * Binds the filter options to the FilterPostWidget.
     * This function sets the title, clears the existing filter options, adds the provided filter options,
     * binds the user's selected location, and sets up the options.
     *
     * @param filterOptionsModel The filter options data.
     * @param selectedPlaces The user's selected location.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindFilters(
        lifeCycleScope: CoroutineScope,
        filterOptionsModel: LocationFiltersResponse.LocalModel,
        selectedPlaces: UserLocationModel?,
        callback: FilterCallback
    ) {
        val filterOptions = filterOptionsModel.list
        titleText.text = filterOptionsModel.title
        // The list is cleared and refilled in place rather than replaced, keeping the reference
        // the adapter shares.
        options.clear()
        options.addAll(filterOptions)
        // Kept for hideLocationList, which has no callback parameter.
        this.callback = callback
        // Runs before setupOptions, so the new adapter already sees any inserted chip. Its
        // callbacks fire before the adapter exists.
        applyUserLocation(selectedPlaces, callback)
        setupOptions(lifeCycleScope, callback)
        // Server defaults are optional; when absent the search list keeps what it had.
        filterOptionsModel.defaultSearchResults?.let {
            locationList.setServerDefaultPlaces(it)
        }
        locationList.setOnLocationSelectedListener { place ->
            var isPlaceSelected = false
            var tagPlaceIndex = 0
            // Matches on city and full country name, ignoring case. Kotlin's nullable equals
            // counts two nulls as equal, so an option without a place matches a pick whose place
            // is null. When several match, the last index wins.
            options.forEachIndexed { index, filterOption ->
                if (filterOption.place?.cityName.equals(place.place?.cityName, true) &&
                    filterOption.place?.countryFullName.equals(
                        place.place?.countryFullName,
                        true
                    )
                ) {
                    filterOption.selected = true
                    isPlaceSelected = true
                    tagPlaceIndex = index
                } else {
                    filterOption.selected = false
                }
            }
            // With no match, the first LOCAL_PLACE chip is replaced by the pick at index 1. For
            // [LOCATION, A, X] with X local, picking P gives [LOCATION, P, A]. add(1) throws if
            // the list is empty.
            if (!isPlaceSelected) {
                options.firstOrNull { it.type == FilterType.LOCAL_PLACE.type }?.let {
                    options.remove(it)
                }
                options.add(1, place)
                tagPlaceIndex = 1
            }
            locationCard.hide()
            callback.onCardVisibilityChanged(false)
            optionsRecycler.adapter?.notifyDataSetChanged()
            // The pick's place becomes the current place, so buildLocationData reports it.
            placeSelected = place.place
            callback.onOptionSelected(place)
            optionsRecycler.smoothScrollToPosition(tagPlaceIndex)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun restoreSelectedPlace() {
        // Restore the selected place from the previously selected place
        placeSelected = previouslySelectedPlace
        // Stays 0 when nothing matches, including when no earlier place was saved, so the row
        // scrolls to the start with every chip off.
        var placeIndex = 0
        options.forEach { option ->
            if (placeSelected != null &&
                option.place?.cityName.equals(placeSelected?.cityName, true) &&
                option.place?.countryFullName.equals(placeSelected?.countryFullName, true)
            ) {
                // indexOf uses data-class equality on title, type and image, so it returns the
                // first option with those values.
                placeIndex =
                    options.indexOf(option).also { option.selected = true }
            } else {
                option.selected = false
            }
        }

        // Update UI
        optionsRecycler.adapter?.notifyDataSetChanged()
        optionsRecycler.smoothScrollToPosition(placeIndex) // Scroll to the restored place
    }

    /**
     * onOptionSelected fires on each new choice, onSelectionCleared when a chip is tapped off, and
     * onCardVisibilityChanged each time the search card is shown or hidden.
     */
    interface FilterCallback {
        fun onOptionSelected(option: FilterOption)
        fun onSelectionCleared()
        fun onCardVisibilityChanged(isVisible: Boolean)
    }

    /**
     * The type strings are what FilterOption.type is compared against.
     */
    enum class FilterType(val type: String) {
        LOCATION("LOCATION"),
        SERVER_PLACE("SERVER_PLACE"),
        LOCAL_PLACE("LOCAL_PLACE"),
        NEAR_ME("nearMe")
    }

    /**
     * equals and hashCode use only title, type and image; selected, place and places are body
     * properties, so remove and indexOf can match another option with the same three values.
     */
    data class FilterOption(
        val title: String,
        val type: String,
        val image: String
    ) {
        var selected = false
        var place: PlaceInfo? = null
        var places: List<PlaceInfo>? = null

        data class PlaceInfo(
            val cityName: String,
            val countryShortName: String,
            val countryFullName: String,
            val type: String
        ) {
            // Helper methods to format names
            fun getDisplayName(): String {
                // Capitalizes the first letter of each space-separated word. For example, "new
                // york" and "united states" give "New York, United States"; an empty city gives
                // just the country.
                return if (cityName.isEmpty()) {
                    countryFullName.split(" ").joinToString(" ") { it.capitalize() }
                } else {
                    "${cityName.split(" ").joinToString(" ") { it.capitalize() }}, " +
                        countryFullName.split(" ").joinToString(" ") { it.capitalize() }
                }
            }

            /**
             * True only when a country is present without a city.
             */
            fun isCountryOnly() = cityName.isEmpty() && countryFullName.isNotEmpty()
        }
    }

    /**
     * Reads the widget's options list directly, so it reflects changes after each notify.
     */
    inner class FilterOptionAdapter(
        private val options: List<FilterOption>,
        private val callback: (FilterOption) -> Unit
    ) : RecyclerView.Adapter<FilterOptionViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FilterOptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_option, parent, false)
            return FilterOptionViewHolder(view, callback)
        }

        override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
            holder.bind(options[position])
        }

        override fun getItemCount() = options.size
    }

    inner class FilterOptionViewHolder(
        itemView: View,
        private val callback: (FilterOption) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val image: ImageView = itemView.findViewById(R.id.img_filter_option)
        private val titleText: TextView = itemView.findViewById(R.id.txt_filter_option_title)
        private val background: LinearLayout = itemView.findViewById(R.id.lin_item_bg)

        fun bind(filterOption: FilterOption) {
            // Cancels any Glide load still pending on this recycled view, so an old image cannot
            // overwrite the icon set below.
            Glide.with(itemView.context).clear(image)
            if (filterOption.selected) {
                if (filterOption.type == FilterType.LOCATION.type) {
                    image.setImageResource(R.drawable.ic_location_selected)
                } else {
                    image.setImageResource(R.drawable.ic_place_selected)
                }
                if (filterOption.type == FilterType.LOCATION.type) {
                    // The inner class reaches the widget's context here, while the text color uses
                    // the item's context.
                    background.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_location_option_selected)
                } else {
                    background.background =
                        ContextCompat.getDrawable(context, R.drawable.bg_filter_option_selected)
                }
                titleText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.filter_option_selected_text
                    )
                )
            } else {
                background.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_filter_option)
                titleText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.filter_option_text
                    )
                )
                if (filterOption.type == FilterType.LOCATION.type) {
                    image.setImageResource(R.drawable.ic_location)
                } else {
                    image.setImageResource(R.drawable.ic_place)
                }
            }
            // A non-empty image URL replaces the icon set above once Glide has loaded it.
            if (filterOption.image.isNotEmpty()) {
                Glide.with(itemView.context).load(filterOption.image).into(image)
            }
            // Apply capitalization to filter tag title
            titleText.text = filterOption.title.split(" ").joinToString(" ") { it.capitalize() }
            // The listener is reset on each bind, so a recycled row reports the option it now
            // shows.
            itemView.setOnClickListener {
                callback(filterOption)
            }
        }
    }
}
