/*
 * Shows a location picker: a search field above a list that holds either server-supplied default
 * places or place predictions for the typed text. Typing three or more characters attaches the
 * prediction adapter and starts a search; clearing the field switches back to the default list.
 * Tapping a default place builds a selected FilterOption directly. Tapping a prediction asks the
 * use case for place details and builds the FilterOption from the returned names. Both paths hand
 * the result to the listener set through setOnLocationSelectedListener, posted to the main thread.
 * The host must set lifeCycleScope before any prediction is tapped.
 */
package com.miretra.android.lwcommonui.widgets.filter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.miretra.android.lwcommonui.R
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.places.search.PlacesSearchUseCase

/**
 * Every list change goes through a full notifyDataSetChanged, which lint would otherwise flag.
 */
@SuppressLint("NotifyDataSetChanged")
class LocationRecyclerLayout(context: Context, set: AttributeSet?):
    LinearLayout(context, set), KoinComponent {

    private var selectionCallback: ((FilterPostWidget.FilterOption) -> Unit)? = null

    /**
     * Resolved through Koin on first use, with no locking, so it is meant to be read from a single
     * thread.
     */
    private val googlePlacesUsecase: PlacesSearchUseCase by inject(mode = LazyThreadSafetyMode.NONE)
    private val predictions = mutableListOf<AutocompletePrediction>()
    private val serverDefaultPlaces = mutableListOf<FilterPostWidget.FilterOption.PlaceInfo>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private lateinit var searchField: EditText
    private lateinit var locationRecycler: RecyclerView
    private lateinit var closeButton: ImageView

    /**
     * Required by the prediction click handler, whose !! throws if this is still null when a
     * prediction is tapped.
     */
    var lifeCycleScope: CoroutineScope? = null

    // Looks up place predictions for the trimmed search text and refreshes the current list
    fun searchPlaces()
    {
        // The callback replaces the list and refreshes whichever adapter is attached when the
        // answer arrives.
        googlePlacesUsecase.findPredictions(searchField.text.toString().trim(),
            callback = { answer ->
                predictions.clear()
                predictions.addAll(answer)
                locationRecycler.adapter?.notifyDataSetChanged()
            })
    }

    /**
     * Property initializers run in textual order before init, so this adapter and
     * filterOptionAdapter exist by the time init attaches them.
     */
    private val predictionAdapter = PredictionAdapter(predictions) { prediction ->

        googlePlacesUsecase.fetchPlaceDetails(lifeCycleScope!!, prediction.placeId) { cityName, countryShortName, countryName ->
            val filterOption = if (cityName != countryName) {
                val name = cityName.split(" ").joinToString(" ") { it.capitalize() } +
                        ", " +
                        countryName.split(" ").joinToString(" ") { it.capitalize() }
                FilterPostWidget.FilterOption(name, FilterPostWidget.FilterType.LOCAL_PLACE.type, "").also {
                    it.place = FilterPostWidget.FilterOption.PlaceInfo(
                        cityName = cityName,
                        countryShortName = countryShortName,
                        countryFullName = countryName,
                        type = FilterPostWidget.FilterType.LOCATION.type
                    )
                }
            } else {
                val name = countryName.split(" ")
                    .joinToString(" ") { it.capitalize() }
                FilterPostWidget.FilterOption(name, FilterPostWidget.FilterType.LOCAL_PLACE.type, "").also {
                    it.place = FilterPostWidget.FilterOption.PlaceInfo(
                        cityName = "",
                        countryShortName = countryShortName,
                        countryFullName = countryName,
                        type = FilterPostWidget.FilterType.LOCATION.type
                    )
                }
            }
            filterOption.selected = true
            // Posting to the main looper runs the listener on the UI thread, whatever thread the
            // details callback arrives on.
            mainHandler.post { selectionCallback?.invoke(filterOption) }
        }
        // The list empties in the click handler itself, regardless of when the details callback
        // runs.
        predictions.clear()
        locationRecycler.adapter?.notifyDataSetChanged()
    }

    /**
     * Default places already carry PlaceInfo, so no details lookup is needed.
     */
    private val filterOptionAdapter = FilterOptionAdapter(serverDefaultPlaces) { placeInfo ->

        val filterOption = FilterPostWidget.FilterOption(placeInfo.getDisplayName(), FilterPostWidget.FilterType.LOCAL_PLACE.type, "")
            .also { it.place = placeInfo }
        filterOption.selected = true
        mainHandler.post { selectionCallback?.invoke(filterOption) }
    }

    fun setOnLocationSelectedListener(callback: (FilterPostWidget.FilterOption) -> Unit) {
        selectionCallback = callback
    }

    /**
     * Runs the close listener, which clears the field and so restores the default list.
     */
    fun triggerCloseClick() = closeButton.callOnClick()

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_location_recycler, this)
        background = ContextCompat.getDrawable(context, R.drawable.bg_location_recycler)
        searchField = findViewById(R.id.edt_search_locations)
        locationRecycler = findViewById(R.id.recycler_location_posts)
        closeButton = findViewById(R.id.img_close)

        searchField.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // One or two characters leave the current adapter and its contents as they are.
                // For example, "Ro" changes nothing, while "Rom" switches to predictions and
                // searches.
                val isSearch = (editable?.length ?: 0) > 2
                if (isSearch) {
                    locationRecycler.adapter = predictionAdapter
                    searchPlaces()
                }
                else
                {
                    // Only an empty field drops stale predictions and brings back the default
                    // places.
                    if (editable?.length == 0) {
                        predictions.clear()
                        locationRecycler.adapter = filterOptionAdapter
                    }
                }
               // Refreshes whichever adapter is now attached.
               locationRecycler.adapter?.notifyDataSetChanged()
            }

            override fun beforeTextChanged(p0: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        closeButton.setOnClickListener {
            // The empty text fires afterTextChanged with length 0, which resets the list.
            searchField.setText("")
        }

        locationRecycler.layoutManager = LinearLayoutManager(context)
        locationRecycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_location)!!)
        })
        locationRecycler.adapter = filterOptionAdapter
    }

    fun setServerDefaultPlaces(filterOptions: List<FilterPostWidget.FilterOption.PlaceInfo>) {
        serverDefaultPlaces.clear()
        serverDefaultPlaces.addAll(filterOptions)
        // The prediction adapter does not show these places, so it needs no refresh.
        if (locationRecycler.adapter is FilterOptionAdapter)
            locationRecycler.adapter!!.notifyDataSetChanged()
    }

    /**
     * Reads the outer mutable list directly, so changes made in place show up after a notify.
     */
    private class FilterOptionAdapter(private val filterOptions: List<FilterPostWidget.FilterOption.PlaceInfo>,
                                      private val clickCallback: (FilterPostWidget.FilterOption.PlaceInfo) -> Unit):
        RecyclerView.Adapter<FilterOptionViewHolder>() {
        override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
            holder.bind(filterOptions[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_location_name, parent, false)
            return FilterOptionViewHolder(view, clickCallback)
        }

        override fun getItemCount(): Int {
            return filterOptions.size
        }
    }

    private class FilterOptionViewHolder(itemView: View, private val clickCallback: (FilterPostWidget.FilterOption.PlaceInfo) -> Unit):
        RecyclerView.ViewHolder(itemView) {
        private val textView = itemView.findViewById<TextView>(R.id.txt_name)
        fun bind(filterOption: FilterPostWidget.FilterOption.PlaceInfo) {
            textView.text = filterOption.getDisplayName()
            // The listener is replaced on every bind, so a recycled holder reports its current
            // item.
            itemView.setOnClickListener {
                clickCallback(filterOption)
            }
        }
    }

    private class PredictionAdapter(
        private val predictions: List<AutocompletePrediction>,
        private val clickCallback: (AutocompletePrediction) -> Unit
    ) :
        RecyclerView.Adapter<PredictionViewHolder>() {
        override fun onBindViewHolder(holder: PredictionViewHolder, position: Int) {
            holder.bind(predictions[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_location_name, parent, false)
            return PredictionViewHolder(view, clickCallback)
        }

        override fun getItemCount(): Int {
            return predictions.size
        }
    }

    private class PredictionViewHolder(
        itemView: View,
        private val clickCallback: (AutocompletePrediction) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        private val textView = itemView.findViewById<TextView>(R.id.txt_name)
        fun bind(prediction: AutocompletePrediction) {
            // Passing null requests the full prediction text with no highlight styling.
            textView.text = prediction.getFullText(null)
            itemView.setOnClickListener {
                clickCallback(prediction)
            }
        }
    }
}
