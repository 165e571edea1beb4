/*
 * Shows a dialog-themed checklist of profile tasks whose data and dismiss requests come from
 * MeetFriendsChecklistViewModel as LiveData. Each data emission tracks an opened event, rebuilds
 * the list adapter and sets the header title. Loading runs on every onResume and on a reload
 * message. Card clicks arrive through EventBus, which delivers only between onStart and onStop.
 * Each click carries a Pair of task type and item data, is tracked, and then routed either to
 * another screen or into the location-permission flow. A resolved location is saved to AppPrefs
 * and confirmed in a bottom sheet, and onDestroy posts a message carrying this fragment's id.
 */
package com.miretra.android.flow.recommendation

import analytics.Screen
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.MeetFriendsChecklistBinding
import app.adapters.OnboardingChecklistAdapter
import app.analytics6.MeetPeopleChecklistCardClickedEvent
import app.analytics6.MeetPeopleChecklistScreenOpenedEvent
import com.miretra.android.R
import com.miretra.android.appdata.dto.onboarding.OBChecklistItemData
import com.miretra.android.appdata.dto.onboarding.ObCheckListItemDataObject
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.flow.recommendation.vm.MeetFriendsChecklistViewModel
import com.miretra.android.interfaces.LocationPermissionCallback
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.model.UserLocationModel
import app.analytics4.BackClickedEvent
import app.dispatch.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import app.binding.LocationPermissionHelper
import app.binding.LocationUtils
import app.binding.ProfileTaskType
import app.binding.openContainer
import app.binding.showToastIfContextAvailable
import app.binding.toJsonString

/**
 * Acts as the LocationPermissionCallback that requestLocation passes to LocationPermissionHelper,
 * receiving its dismiss and denial outcomes.
 */
class MeetFriendsCheckListFragment : LWBaseDialogFragment<MeetFriendsChecklistViewModel, MeetFriendsChecklistBinding>(),
    LocationPermissionCallback {

    protected val mLocationPermissionHandler: LocationPermissionHelper by inject()
    protected val mLocationBottomSheetManager: LocationFlowNavigator by inject()
    /**
     * Read from arguments on first use; null when the fragment was opened without arg_from_screen,
     * and the opened event then carries null.
     */
    private val navigatedFrom: String? by lazy {
        arguments?.getString("arg_from_screen")
    }

    override fun getScreenName() = Screen.MEET_FRIENDS_CHECKLIST_DETAIL_PAGE


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        // The helper is bound to this fragment at creation, before requestLocation can call
        // initialize on it.
        mLocationPermissionHandler.initFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<MeetFriendsChecklistBinding>(
            inflater,
            R.layout.fragment_meet_friends_checklist,
            container,
            false
        )

        // viewModel is read on the following lines, so setup has to run before they do.
        setup(this, MeetFriendsChecklistViewModel::class.java, binding)
        // A lifecycle owner is needed for LiveData used in the layout's binding expressions to
        // update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun init() {
        super.init()
        // Requires the view to exist and to contain R.id.toolbar, otherwise casting the null
        // result to non-null View throws.
        val toolbar: View = view?.findViewById(R.id.toolbar) as View
        setToolBar(
            toolbar,
            getString(R.string.ready_to_meet_people)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs on every emission, so each reload tracks the opened event again with the current
     * completed and total counts.
     */
    private val checkListDataObserver = Observer<ObChecklistUiData> {
        MeetPeopleChecklistScreenOpenedEvent(
            navigatedFrom,
            it.completedTask,
            it.totalTask
        ).track()
        initUIChecklist(it.obDetails)
        updateToolbarTitle(it.title)
    }

    /**
     * Codes other than DISMISS_THIS_VIEW are ignored.
     */
    private val eventsObserver = Observer<Int> {
        when (it) {
            // back press requested by the view model
            MeetFriendsChecklistViewModel.DISMISS_THIS_VIEW -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun onToolbarIconClicked() {
        BackClickedEvent(getScreenName()).track()
        super.onToolbarIconClicked()
    }
    private fun updateToolbarTitle(title: String?) {
        // The title goes to the header of the included checklist item, while the toolbar keeps the
        // string set in init.
        binding.checklistItem.titleText.text = title
    }

    override fun setUpObservers() {
        super.setUpObservers()
        // Bound to viewLifecycleOwner, so emissions stop reaching the binding once the view is
        // destroyed.
        viewModel.event.observe(viewLifecycleOwner, eventsObserver)
        viewModel.mChecklistUiData.observe(viewLifecycleOwner, checkListDataObserver)
    }


    private fun initUIChecklist(list: ArrayList<OBChecklistItemData>) {
        // A new adapter replaces the previous one on each emission, receiving this fragment's id
        // from getFID().
        val checklistAdapter =
            OnboardingChecklistAdapter(list, getFID())
        binding.checklist.adapter = checklistAdapter
        binding.checklist.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // As the subscriber is sticky, the latest sticky EventMessage posted while stopped is
        // delivered as soon as registration happens here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            // checklist card clicked
            1115 -> {
                handleChecklistItemClick(event.data)
            }

            // checklist needs reloading
            1129 -> {
                loadApi()
            }

            // consume the sticky event
            1164 -> {
                // Removes this message from sticky storage so it is not delivered again at the
                // next registration.
                EventBus.getDefault().removeStickyEvent(event)
            }

            else -> {

            }
        }

    }

    /**
     * Shows the loader and asks the view model to fetch, and results come back through
     * mChecklistUiData and its observer.
     */
    private fun loadApi() {
        // view is null before onCreateView and after onDestroyView, in which case setLoader
        // receives null.
        setLoader(view?.findViewById(R.id.loader_layout))
        viewModel.getRecommendationCheckListData()
    }

    override fun onDestroy() {
        // Posted before super.onDestroy, with this fragment's id as the message data.
        EventBus.getDefault()
            .post(EventMessage(null, 1165, getFID()))
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list after returning from a screen opened by a
        // card.
        loadApi()
    }

    private fun handleChecklistItemClick(data: Any?) {
        // Anything other than a Pair whose first element is a String is ignored, as is a task type
        // matching no case; the second element goes to analytics without a type check.
        if (data != null) {
            if (data is Pair<*, *>) {
                if (data.first is String) {
                    val taskType = data.first as String
                    when (taskType) {
                        ProfileTaskType.MAKE_PROFILE_PUBLIC.itemType -> {
                            fireCheckListCardClickEvent(Screen.PRIVACY_SETTING, data.second)
                            openScreen("PrivacySettingFragment")
                        }
                        ProfileTaskType.PROFILE_UPDATE.itemType -> {
                            fireCheckListCardClickEvent(Screen.EDIT_PROFILE, data.second)
                            openScreen("user_profile")
                        }
                        ProfileTaskType.LOCATION_UPDATE.itemType -> {
                            fireCheckListCardClickEvent(Screen.ONBOARDING_LOCATION, data.second)
                            requestLocation()
                        }
                        ProfileTaskType.PREFERENCES_UPDATE.itemType -> {
                            fireCheckListCardClickEvent(Screen.SET_PREFERENCES, data.second)
                            openScreen("findPeopleFragment")
                        }
                        ProfileTaskType.FILL_QUESTIONS.itemType -> {
                            fireCheckListCardClickEvent(Screen.CLUBS, data.second)
                            val bundle =  Bundle().apply {
                                putString("navigated_from", Screen.MEET_FRIENDS_CHECKLIST_DETAIL_PAGE.screenName)
                                // Marks the questions screen as opened outside the onboarding
                                // flow; openScreen then sets navigated_from again.
                                putBoolean("argIsOnboardingFlow", false)
                            }
                            openScreen("answerThreeQuestionsFragment", bundle)
                        }
                    }
                }
            }
        }
    }

    private fun fireCheckListCardClickEvent(screen: Screen, data: Any?) {
        // Only ObCheckListItemDataObject payloads are tracked, and both counts fall back to -1
        // when no checklist data has loaded yet.
        if (data is ObCheckListItemDataObject) {
            val event = MeetPeopleChecklistCardClickedEvent(
                getScreenName(),
                screen,
                data.itemPositionOnScreen,
                data.title,
                viewModel.mChecklistUiData.value?.completedTask?:-1,
                viewModel.mChecklistUiData.value?.totalTask?:-1,
                data.clickMethod
            )
            event.track()
        }
    }

    /**
     * Both branches stamp navigated_from with this screen's name, modifying a caller's bundle in
     * place, and open the path with true as the third argument.
     */
    private fun openScreen(path : String, bundle: Bundle? = null) {
        if (bundle == null) {
            val b = Bundle()
            b.putString("navigated_from", getScreenName().screenName)
            activity.openContainer(path, b, true)
        } else {
            bundle.putString("navigated_from", getScreenName().screenName)
            activity.openContainer(path, bundle, true)
        }
    }

    override fun onLocationPermissionBottomSheetDismiss(location: Location?) {
        // Does nothing when the fragment is not visible or the location is null, and shows a toast
        // when LocationUtils returns no model for the coordinates.
        if (isVisible) {
            location?.let {
                LocationUtils.getUserLocation(requireContext(), null, lat = it.latitude, long = it.longitude)
                    ?.let {
                        // Saved under user_location_data before the success sheet opens.
                        AppPrefs.put(it, "user_location_data")
                        openLocationBottomSheet(it)
                    } ?: run {
                    "Something went wrong while getting location".showToastIfContextAvailable(
                        requireContext()
                    )
                }
            }
        }
    }

    override fun onLocationPermissionDenied() {

    }

    private fun requestLocation() {
        // Passes this fragment as the callback together with its lifecycleScope and activity, tags
        // the event with Screen.DAILY_FEED, and forwards errors to dispatchOnError.
        this.mLocationPermissionHandler.initialize(
            LocationPermissionHelper.LocationPermissionData(
                lifecycleScope,
                this, LocationPermissionHelper.LocationPermissionEvent(Screen.DAILY_FEED),
                this,
                requireActivity()
            ) { error: Throwable ->
                dispatchOnError(error)
            }
        )
    }

    private fun openLocationBottomSheet(it: UserLocationModel) {
        val bundle = Bundle()
        // The sheet receives the location as JSON plus the dialog texts and is_update_location
        // true, all through this bundle.
        bundle.putString("arg_user_location_model", it.toJsonString())
        val model = CommonDialogModel(
            title = getString(R.string.here_you_are),
            message = getString(R.string.location_info_message),
            handler = getString(R.string.got_it),
            cancel = ""
        )
        bundle.putParcelable("dialog_ui_data", model)
        bundle.putBoolean("is_update_location",true)
        mLocationBottomSheetManager.showBottomSheet(LocationFlowNavigator.BottomSheetType.SHOW_LOCATION_SUCCESS_BOTTOMSHEET,parentFragmentManager, bundle)
        // The success callback is registered after the sheet is shown and has an empty body.
        mLocationBottomSheetManager.setLocationSuccessCallback {

        }
    }
}
