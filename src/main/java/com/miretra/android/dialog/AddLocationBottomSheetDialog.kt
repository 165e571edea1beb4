/*
 * Shows a bottom sheet where the user types a place query, sees predictions in a list and submits
 * one to resolve a location. Each text change calls fetchPlaces, which refills a list shared with
 * the RecyclerView adapter, and a sticky bus event with code 1127 supplies the place id and
 * enables the submit button. Submitting looks up coordinates for that id, builds a user location
 * model on the IO dispatcher, then opens the success sheet with the model as JSON and dismisses.
 * The bus subscription lives only between onStart and onStop. Cancelling or tapping the close icon
 * posts sticky code 1131.
 */
package com.miretra.android.dialog

import app.location.LocationSearchAdapter
import app.analytics.events3.PopupShownEvent
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.daily.LocationSearchAdapterModel
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.lwcommonui.model.CommonDialogModel
import app.databinding3.CommonDialogBinding14
import app.dispatch.EventBus as EventDispatcher
import app.dispatch.EventMessage
import app.common.hide
import app.common.hideKeyboard
import app.common.setSafeClickListener
import app.common.show
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import app.places.search.PlacesSearchUseCase
import app.resources2.ResourceIds
import app.analytics5.PopupActionEvent
import app.binding.LocationUtils
import app.binding.showGlobalToast
import app.binding.toJsonString

/**
 * [AddLocationBottomSheetDialog.Companion.create] to get instance of this [AddLocationBottomSheetDialog].
 * Compose and show the Add Location BottomSheetDialog
 *
 */
class AddLocationBottomSheetDialog : BaseLocationBottomSheetDialog() {

    companion object {
        /**
         * Takes no arguments and returns a new instance each time.
         */
        fun create(): AddLocationBottomSheetDialog {
            return AddLocationBottomSheetDialog()
        }
    }

    /**
     * Injected through Koin; supplies both the prediction search and the coordinate lookup used on
     * submit.
     */
    private val googlePlacesUsecase : PlacesSearchUseCase by inject()
    /**
     * Passed by reference to the adapter in onViewCreated, so fetchPlaces must mutate this same
     * object and only notify; assigning a new list would leave the adapter showing the old one.
     */
    private val searchPredictionsList = mutableListOf<LocationSearchAdapterModel>()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CommonDialogBinding14
    /**
     * Holds the id from the latest code-1127 event; the submit handler passes whatever is here to
     * fetchPlaceLatLng.
     */
    private var placeId: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        //Make use of the show listener and set the box to fit contents
        dialog.setOnShowListener { di ->
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            // Expanded with skipCollapsed means the sheet opens fully and a downward drag hides it
            // rather than stopping at a peek height; isFitToContents sizes the expanded state to
            // the content.
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isFitToContents = true
            }
        }
        return dialog
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Posted sticky so a subscriber that registers later still receives code 1131; the close
        // icon posts the same code.
        EventDispatcher.postSticky(1131, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_add_location_bottom_sheet,
            container,
            false
        )
        return binding.root
    }


    @SuppressLint("NotifyDataSetChanged")
    fun fetchPlaces(query: String) {
        // The query is trimmed, so "  Paris " and "Paris" send the same request; an empty
        // prediction result clears the list and leaves it empty.
        googlePlacesUsecase.findPredictions(query.trim(), false) { predictions ->
            searchPredictionsList.run {
                clear()
                // Each prediction maps to exactly one adapter model, in the same order.
                addAll(predictions.map {
                    LocationSearchAdapterModel(it)
                })
            }

            (requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).adapter)?.notifyDataSetChanged()
        }
    }


    //Subscribe the event here
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        // Only code 1127 is handled; other codes are ignored. Because the subscription is sticky,
        // the last matching event posted before onStart is delivered on registration.
        when (event.code) {
            1127 -> {
                requireView().findViewById<Button>(ResourceIds.tv_handler).isEnabled = true
                // The cast requires a String payload; any other type throws ClassCastException on
                // the main thread.
                placeId = event.data as String
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop so the bus does not keep delivering to a stopped sheet.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).layoutManager =
            LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).adapter =
            LocationSearchAdapter(searchPredictionsList)

        requireView().findViewById<ImageView>(ResourceIds.imageViewLocate).setSafeClickListener {
            requestLocation()
        }

        requireView().findViewById<ImageView>(ResourceIds.iv_cross_icon).setSafeClickListener {
            EventDispatcher.postSticky(1131, null)
            dismiss()
        }

        // Progress is shown and the action button disabled until the lookup callback runs,
        // blocking repeat submits.
        requireView().findViewById<Button>(ResourceIds.tv_handler).setSafeClickListener {
            binding.progress.show()
            binding.actionButton.isEnabled = false
            googlePlacesUsecase.fetchPlaceLatLng(placeId) { placeId, latLng ->
                if (latLng == null) {
                    binding.searchView.hideKeyboard(requireContext())
                    binding.progress.hide()
                    binding.actionButton.isEnabled = true
                    showGlobalToast(msg = placeId ?: "")
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Only getUserLocation runs on the IO dispatcher; the code after it
                        // resumes on the main thread for UI work.
                        val userLocationModel = withContext(Dispatchers.IO) { LocationUtils.getUserLocation(requireContext(), placeId, latLng.latitude, latLng.longitude) }
                        binding.searchView.hideKeyboard(requireContext())
                        binding.progress.hide()
                        binding.actionButton.isEnabled = true
                        // A null model gives a generic toast and closes this sheet without showing
                        // the success sheet.
                        if (userLocationModel == null) {
                            Toast.makeText(requireContext(), "Oops!, Something went wrong.", Toast.LENGTH_SHORT).show()
                            dismiss()
                            return@launch
                        }
                        val args = Bundle()
                        // The model travels as a JSON string under this key; the dialog model's
                        // cancel text is empty.
                        args.putString("arg_user_location_model", userLocationModel.toJsonString())
                        args.putParcelable(
                            "dialog_ui_data",
                            CommonDialogModel(
                                title = getString(R.string.location_success_title),
                                message = getString(R.string.location_success_message_updated),
                                handler = getString(R.string.continue_),
                                cancel = ""
                            )
                        )

                        PopupActionEvent(
                            cta = getString(R.string.submit), type = "add_location",
                            domain = "bottom drawer", element = "location",
                            actionValue = getString(R.string.submit),
                            locationCity = userLocationModel.cityName,
                            locationCountry = userLocationModel.countryFullName,
                        ).track()
                        // The success sheet is shown through the manager before this sheet
                        // dismisses, using the parent fragment manager.
                        mLocationBottomSheetManager.showBottomSheet(
                            LocationFlowNavigator.BottomSheetType.SHOW_LOCATION_SUCCESS_BOTTOMSHEET,
                            parentFragmentManager,
                            args
                        )
                        dismiss()
                    }
                }
            }
        }


        requireView().findViewById<SearchView>(ResourceIds.searchView).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit handling to the SearchView default.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Empty text disables submit and shows the locate icon. Null text gives null == 0,
                // which is false, so it takes the else branch and hides the icon, then fetches
                // with "". Every change, clearing included, triggers a fetch.
                if (newText?.length == 0) {
                    requireView().findViewById<Button>(ResourceIds.tv_handler).isEnabled = false
                    requireView().findViewById<ImageView>(ResourceIds.imageViewLocate).show()
                } else {
                    requireView().findViewById<ImageView>(ResourceIds.imageViewLocate).hide()
                }
                fetchPlaces(newText ?: "")
                return true
            }
        })


        requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val act = e.action
                if (act == MotionEvent.ACTION_DOWN) {
                    // On each touch-down the parent is asked not to intercept, so vertical
                    // scrolling in the list is not taken over by the sheet drag; returning false
                    // lets the RecyclerView handle the event itself.
                    rv.parent.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })

        // Tracked once per view creation, after all listeners are set.
        PopupShownEvent(type = "add_location",
            domain = "bottom drawer", element = "location").track()
    }

}
