/*
 * Shows the clubs of one discovery category in a bottom sheet, using a list handed to newInstance
 * or, when none is given, one fetched through ClubsViewModel while stub rows fill the list. Rows
 * talk back through EventBus messages tagged with this sheet's fID. The sheet handles those
 * messages only between onStart and onStop, either forwarding the club id to callback or joining
 * the club itself. categoryDetails must be set before onCreateView runs. The sheet is forced to
 * the expanded state once its dialog is showing and again after data is bound.
 */
package com.miretra.android.flow.clubs.ui.dialogs.category

import app.di4.createSessionScope
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.GenericRowAdapter
import app.binding.showGlobalToast
import app.common.setSafeClickListener
import app.databinding3.CategoryClubsListBottomSheetBinding
import app.dispatch.EventMessage
import app.image.observeOnce
import app.screen2.ScreenName
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.flow.clubs.model.JoinLeftClubRequest
import com.miretra.android.flow.clubs.vm.ClubsViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import profile.data.ProfileDataHelper
import java.util.UUID

class CategoryClubsListBottomSheetDialog : LWBaseBottomSheetDialog() {

    private lateinit var binding: CategoryClubsListBottomSheetBinding
    private lateinit var categoryDetails: DiscoveryItemData
    /**
     * Passed as-is to ClubCategoryAdapter and may be null.
     */
    private var sectionPosition: Int? = null
    private lateinit var clubsViewModel: ClubsViewModel
    /**
     * Null means the clubs must be fetched. Otherwise it is bound directly, later replaced by the
     * fetched list and updated when a club is joined.
     */
    private var clubsList: List<DiscoveryItemData>? = null
    private lateinit var categoryClubsAdapter: ClubCategoryAdapter
    /**
     * Random per instance and handed to ClubCategoryAdapter. onLWEvent drops any message whose tag
     * differs, so another open sheet's messages are ignored.
     */
    protected var fID = UUID.randomUUID().toString();
    /**
     * Receives the club id, this sheet, and a flag that is true for event code 325 and false for
     * 252.
     */
    var callback: ((String, CategoryClubsListBottomSheetDialog, Boolean) -> Unit)? = null

    // The scope is resolved when the dialog is created, the helper only on first use
    private val mProfileDataHelper: ProfileDataHelper by createSessionScope().let { scope ->
        lazy<ProfileDataHelper>(LazyThreadSafetyMode.NONE) {
            scope.get(ProfileDataHelper::class, null, null)
        }
    }

    companion object {
        private val TAG = CategoryClubsListBottomSheetDialog::class.java.simpleName
        /**
         * Assigns fields directly on the instance instead of through an arguments Bundle. That is
         * why onCreate checks categoryDetails.
         */
        fun newInstance(
            list: List<DiscoveryItemData>?,
            categoryClubsCategoryItem: DiscoveryItemData,
            position: Int?,
            onButtonSelected: (String, CategoryClubsListBottomSheetDialog, Boolean) -> Unit
        ): BottomSheetDialogFragment {
            val fragment = CategoryClubsListBottomSheetDialog()
            fragment.callback = onButtonSelected
            fragment.categoryDetails = categoryClubsCategoryItem
            fragment.sectionPosition = position
            fragment.clubsList = list
            return fragment
        }

        fun getTag(): String {
            return TAG
        }
    }

    /**
     * Animates the sheet's vertical offset over 200 ms: 20 px down when expanded, 20 px up when
     * collapsed, and back to 0 while settling.
     */
    private class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_SETTLING) {
                bottomSheet.animate().translationY(0f)
            }
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.animate().setDuration(200L).translationY(20f)
            }
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.animate().setDuration(200L).translationY(-20f)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CategoryClubsBottomSheet)
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::categoryDetails.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // updateBottomSheetExpandedState does nothing until dialog.isShowing, so expansion is
        // repeated here once the window is shown.
        dialog.setOnShowListener {
            updateBottomSheetExpandedState()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CategoryClubsListBottomSheetBinding.inflate(inflater)
        // Reading a lateinit property that was never set throws
        // UninitializedPropertyAccessException, so this relies on newInstance having run.
        binding.discoveryItem = categoryDetails
        return binding.root
    }

    private fun bottomDrawerDismissedEvent() {
        val properties = HashMap<String, Any?>().apply {
            this["screen"] = ScreenName.EXPLORE.title
            this["category_name"] = categoryDetails?.categoryName
            this["category_id"] = categoryDetails?.clubCategoryId
            // Always sent as an empty string, whatever was joined.
            this["clubs_joined"] = ""
        }
        AnalyticsTracker.trackEvent(AnalyticsEvent.CLUB_CATEGORY_BOTTOM_DRAWER_DISMISSED.title, properties)
    }

    override fun onDismiss(dialog: DialogInterface) {
        bottomDrawerDismissedEvent()
        super.onDismiss(dialog)
    }

    // Only events tagged with this sheet's fID are handled
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        // The subscription is sticky, so a matching event posted before registration is still
        // delivered when onStart registers.
        if (fID != event.tag) {
            return
        }
        when (event.code) {
            // event.data is cast to String in every branch, and a non-String payload throws
            // ClassCastException. Codes 252 and 325 differ only in the Boolean passed to callback.
            252 -> {
                callback?.invoke(event.data as String, this@CategoryClubsListBottomSheetDialog, false)
            }
            253 -> {
                joinClub(event.data as String)
            }
            325 -> {
                callback?.invoke(event.data as String, this@CategoryClubsListBottomSheetDialog, true)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unregister in onStop, so events reach the sheet only while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory's create builds a new ClubsViewModel on every call, so this instance is held
        // only by this sheet's field.
        clubsViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(MireTraApplication.getInstance()).create(ClubsViewModel::class.java)
        getClubsData()
        setObserver()
        binding.closeButton.setSafeClickListener {
            dismiss()
        }
    }

    private fun getClubsData() {
        if (clubsList == null) {
            val list: MutableList<String?> = ArrayList()
            // The request body is a JSON array holding the single category id, for example id "42"
            // gives ["42"].
            list.add(categoryDetails.clubCategoryId)
            val gson = Gson()
            val json: String = gson.toJson(list)
            setLoading()
            clubsViewModel.getCategoryClubs(json)
        } else {
            // Must come first because it creates categoryClubsAdapter, which is lateinit.
            setClubListUI()
            categoryClubsAdapter.setData(clubsList)
            categoryClubsAdapter.notifyDataSetChanged()
            // During onViewCreated the dialog is usually not showing yet, so this call may do
            // nothing and the show listener does the expanding.
            updateBottomSheetExpandedState()
        }
    }

    private fun setLoading() {
        // Three identical placeholder rows are shown until the response arrives, when
        // setClubListUI replaces the adapter.
        val viewItems = listOf(
            R.layout.stub_sparks,
            R.layout.stub_sparks,
            R.layout.stub_sparks
        )
        val adapter = GenericRowAdapter<Boolean>(viewItems)
        binding.clubsList.adapter = adapter
        binding.clubsList.layoutManager = LinearLayoutManager(requireContext())
    }

    // Set Observers for Api calls
    private fun setObserver() {
        clubsViewModel.liveCategoryClubsResponse.observeOnce(viewLifecycleOwner) {
            val data = it.data
            if (data != null) {
                // Builds the adapter with clubsList as it stands, which is still null on a fresh
                // fetch, and setData then supplies the rows.
                setClubListUI()
                // Each response item overwrites clubsList and the adapter data, so only the last
                // item's clubs remain.
                for (item in data) {
                    clubsList = item.clubs
                    categoryClubsAdapter.setData(item.clubs)
                }
                categoryClubsAdapter.notifyDataSetChanged()
                updateBottomSheetExpandedState()
            }
        }
        clubsViewModel.dataError.observeOnce(viewLifecycleOwner) {
            // The no-argument Handler uses the current thread's Looper, and the dismiss runs 500
            // ms after the error is observed.
            Handler().postDelayed({
                this@CategoryClubsListBottomSheetDialog.dialog?.dismiss()
            }, 500)
        }
    }

    private fun setClubListUI() {
        // fID lets the adapter's rows tag the EventBus messages this sheet accepts.
        categoryClubsAdapter = ClubCategoryAdapter(fID, clubsList,sectionPosition)
        binding.clubsList.adapter = null
        binding.clubsList.adapter = categoryClubsAdapter
        binding.clubsList.layoutManager = LinearLayoutManager(requireContext())
    }

    // Joins the club, marks it as joined in the list and refreshes its row
    private fun joinClub(clubId: String) {
        clubsViewModel.joinClub(JoinLeftClubRequest(clubId))
            .observe(viewLifecycleOwner) {
                // Rows are marked joined only when the result carries a non-empty message. The
                // profile state below is updated whenever a club id comes back.
                if (it.result?.message?.isNotEmpty() == true) {
                    showGlobalToast(it.result?.message ?: "")
                    clubsList?.forEach { if (it?.clubId == clubId) it?.isJoined = true }
                    // The index of the first club with this id, used to redraw just that row.
                    val position = clubsList?.let { list -> list.indexOf(list.firstOrNull { it?.clubId == clubId }) }
                    if (position != null) {
                        binding.clubsList.adapter?.notifyItemChanged(position)
                    }
                }
                it.result?.clubId?.let { clubId -> mProfileDataHelper.setClubState(clubId, true) }
            }
    }

    private fun updateBottomSheetExpandedState() {
        val dialog = dialog;
        if (dialog != null && dialog.isShowing) {
            // design_bottom_sheet is the container id of Material's bottom sheet dialog, and
            // BottomSheetBehavior.from needs that view.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            // With skipCollapsed set, hiding the sheet from expanded does not stop at the
            // collapsed state.
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setHideable(true)
            bottomSheetBehavior.addBottomSheetCallback(SheetCallback())
        }
    }
}
