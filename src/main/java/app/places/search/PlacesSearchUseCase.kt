/*
 * Wraps the Places SDK and the Android Geocoder for three lookups: search text to country or
 * locality predictions, place id to name and coordinates, and place id to a display name with
 * country code and country name. Every result goes back through a callback the caller supplies.
 * All autocomplete requests share one session token and one request builder held by the instance.
 */
package app.places.search

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log
import app.dispatch.DebugLog
import app.init.AppRegistry
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class PlacesSearchUseCase: KoinComponent {
    /**
     * The Context comes from Koin, so an instance can only be built once Koin has a Context
     * registered.
     */
    private val context: Context = getKoin().get(Context::class,null,null)

    private val placesClient:PlacesClient = Places.createClient(context)
    /**
     * The single builder is reused: findPredictions overwrites its query and type filter on each
     * call, while the session token set in init stays the same for every request.
     */
    private var autocompleteBuilder: FindAutocompletePredictionsRequest.Builder? = null
    private val sessionToken = AutocompleteSessionToken.newInstance()

    init {
        Places.initialize(context, AppRegistry.mFlowLauncherInterface.getSdkTag())

        autocompleteBuilder = FindAutocompletePredictionsRequest.builder()
            .setSessionToken(sessionToken)


    }

    fun fetchPlaceLatLng(
        placeId: String,
        callback: (String?, LatLng?) -> Unit
    ){
        // Specify the fields to return.
        val placeFields = listOf(Place.Field.NAME, Place.Field.LAT_LNG)

        // Construct a FetchPlaceRequest.
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)

        // On success the callback fires only when the place has coordinates; otherwise nothing is
        // reported. On any failure it gets a message and null coordinates, so callers must check
        // the LatLng for null.
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            val placeLatLng = place.latLng
            placeLatLng?.let { callback.invoke(place.name, it) }

        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                Log.e(TAG, "Place not found: " + exception.message)
                val statusCode = exception.statusCode
            }
            callback.invoke("Oops! failed to locate",null)


        }
    }


    fun fetchPlaceDetails(
        lifeCycleScope:CoroutineScope,
        placeId: String,
        callback: (String,String,String) -> Unit
    ){
        // Specify the fields to return.
        val placeFields = listOf(Place.Field.NAME, Place.Field.LAT_LNG)

        // Construct a FetchPlaceRequest.
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)

        // A success without coordinates, a failed fetch, or an IOException from geocoding all end
        // without calling the callback.
        placesClient.fetchPlace(request).addOnSuccessListener { response: FetchPlaceResponse ->
            val place = response.place
            if (place.latLng != null) {

                // Reverse geocoding blocks, so it runs on the IO dispatcher in the caller's scope;
                // the callback is therefore invoked on an IO thread and does not run if the scope
                // is cancelled before the coroutine starts.
                lifeCycleScope.launch(Dispatchers.IO) {
                    try {
                        val geocoder = Geocoder(context, Locale.getDefault())
                        // Only one address is requested; its country code and country name fill
                        // the second and third callback arguments, with empty strings when absent.
                        val address = geocoder.getFromLocation(
                            place.latLng!!.latitude, place.latLng!!.longitude, 1
                        )
                        if (address.isNullOrEmpty()) {
                            callback(place.name ?: "", "", "")
                            return@launch
                        }
                        callback(pickPlaceName(place, address!!),
                            address[0].countryCode ?: "",
                            address[0].countryName ?: "")



                    } catch (e: IOException) {
                        DebugLog.logException(e)
                    }
                }
            }

        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                Log.e(TAG, "Place not found: " + exception.message)
                val statusCode = exception.statusCode
            }
        }
    }

    fun findPredictions(
        query: String,
        regionSearch: Boolean = true,
        callback: (List<AutocompletePrediction>) -> Unit
    ) {
        autocompleteBuilder?.setQuery(query)
        // regionSearch picks REGIONS (the default) or CITIES as the type filter, and
        // filterPredictions then narrows the results further.
        autocompleteBuilder?.setTypeFilter(if (regionSearch) TypeFilter.REGIONS else TypeFilter.CITIES)
        val request = autocompleteBuilder!!.build()
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                callback(filterPredictions(response))
            }.addOnFailureListener { exception: Exception? ->
                if (exception is ApiException) {
                    Log.e(TAG, "Place not found: " + exception.statusCode)
                }
            }
    }

    // Keeps predictions typed as country or locality
    private fun filterPredictions(response: FindAutocompletePredictionsResponse): ArrayList<AutocompletePrediction> {
        val filteredPredictions = ArrayList<AutocompletePrediction>()
        val predictions = response.autocompletePredictions
        for (prediction in predictions) {
            // A prediction is added once per matching type, so one typed both COUNTRY and LOCALITY
            // would appear twice; predictions with neither type are left out.
            for (type in prediction.placeTypes!!) {
                if (type == Place.Type.COUNTRY || type == Place.Type.LOCALITY) {
                    filteredPredictions.add(prediction)
                }
            }
        }
        return filteredPredictions
    }

    companion object {
        private val TAG = PlacesSearchUseCase::class.java.simpleName
    }
    /**
     * Prefers the place name, then the first address's locality, then its admin area, else an
     * empty string; e.g. name null, locality null, adminArea "A" gives "A".
     */
    private fun pickPlaceName(place:Place, address: MutableList<Address>) =
        (place.name ?: address[0].locality ?: address[0].adminArea)?:""


}
