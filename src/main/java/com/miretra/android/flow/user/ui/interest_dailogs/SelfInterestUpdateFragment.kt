/*
 * Lets the user review and change their interests in a full-screen dialog, requiring at least five
 * to be chosen. Interest categories come from device preferences, those already stored in the
 * profile helper are pre-marked, and all are shown in a checkable interest widget whose selection
 * callbacks re-enable or disable the action button. A valid click hands the chosen ids to the
 * shared view model and records a profile property. When the dialog was opened with a
 * "navigated_from" argument, it also calls the update API with a loader shown, and the response
 * observer stores the returned ids, fires a saved event and navigates back.
 */
package com.miretra.android.flow.user.ui.interest_dailogs

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import app.common.setSafeClickListener
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.onboarding.ui.vm.OBFlowViewModel
import com.miretra.android.lwcommonui.model.UserInterestCategoryModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import app.databinding3.SelfInterestUpdateBinding
import app.di4.AppModule
import app.analytics6.InterestSavedEvent
import interests.InterestWidgetListener
import app.binding.toJsonString
import profile.data.ProfileDataHelper
import app.resources2.ResourceIds
import app.analytics.profile.UserProfileProperties

class SelfInterestUpdateFragment :
    LWBaseDialogFragment<OBFlowViewModel, SelfInterestUpdateBinding>(),
    InterestWidgetListener {

    /**
     * The session scope is bound to this fragment, and the profile helper is resolved from it on
     * first use. That first use happens in onViewCreated on the main thread, which the
     * unsynchronized lazy relies on.
     */
    private val scope = AppModule.createSessionScope(this)
    private val navigatedFrom: String? by lazy { arguments?.getString("navigated_from") }
    private val mProfileDataHelper: ProfileDataHelper by lazy(LazyThreadSafetyMode.NONE) {
        scope.get<ProfileDataHelper>(ProfileDataHelper::class, null, null)
    }
    /**
     * This one threshold drives the initial button state, every selection check and the click
     * guard. The toast text and the string resource for the disabled button also say five, so they
     * must be kept in step with it.
     */
    private val minInterestCount = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = SelfInterestUpdateBinding.inflate(inflater)
        setup(requireActivity(), OBFlowViewModel::class.java, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolBar(
            binding.interest.root,
            iconRes = R.drawable.iv_back_icon_search,
            showToolbarIcon = true,
        )

        // The flags are set on the category models themselves before they reach the widget. For
        // example, stored ids [3, 7] and a category holding interests 3 and 4 leave only interest
        // 3 marked.
        val interests = DevicePref.getUserInterestWithCategoryModel()
        val userInterest = mProfileDataHelper.interests.value ?: emptyList<Int>()

        // Pre-select the interests the user already has
        interests.forEach { category ->
            category.interest.forEach { interest ->
                if (userInterest.contains(interest.id)) {
                    interest.isInterestSelected = true
                }
            }
        }
        interests?.let {
            binding.interestWidget.setCheckable(true)
            binding.interestWidget.setInterestWidgetListener(this)

            binding.interestWidget.setShowMoreEnabled(true)
            binding.interestWidget.addCategories(it, byDefaultExapnded = true)
        }

        // The button starts disabled in both branches. With five or more stored interests it is
        // only dimmed, keeping its tint and text. Otherwise it gets the full disabled look until a
        // selection callback re-checks the count.
        if (userInterest.size >= minInterestCount) {
            binding.action.alpha = 0.4f
            binding.action.isEnabled = false
        } else {
            updateButton(false)
        }

        binding.action.setSafeClickListener {
            // The selection is read from the widget at click time, not from the pre-marked models.
            val interests = binding.interestWidget.getSelectedInterest()
            val names = interests.map { it.text }

            Log.i(TAG, "all interest are ->: ${names.joinToString(",")}")

            if (interests.size < minInterestCount) {
                Toast.makeText(requireContext(), "Please select at least 5 interest", Toast.LENGTH_SHORT).show()
            } else {
                val interestIds = interests.map { it.id }

                viewModel.setUserInterests(interestIds)

                // An empty string is recorded when the ids cannot be turned into JSON.
                val text = interestIds.toJsonString() ?: ""
                UserProfileProperties.InterestProperties(interestIds.size, text).track()

                // Updating interests on server
                if (navigatedFrom != null) {
                    addObserver(viewModel.updateUserResponse, updateUserDetailsObserver)
                    setLoader((requireView().findViewById(ResourceIds.loaderContainer) as ConstraintLayout?)!!)
                    viewModel.updateUserInterestApi(interestIds)
                }
            }
        }
    }

    /**
     * The ids are read from the view model's current value rather than the emitted argument. They
     * are saved and the event fired only when the list is non-empty, but navigation back happens
     * on every emission.
     */
    private val updateUserDetailsObserver = Observer<UpdateUserResponseNewModel> {
        viewModel.updateUserResponse.value?.interest?.let { selectedInterestIds ->

            if (selectedInterestIds.isNotEmpty()) {
                mProfileDataHelper.setInterests(selectedInterestIds)
                fireInterestSavedEvent()
            }
        }
        activity?.onBackPressed()
    }

    /**
     * With four interests selected, the button is disabled and shows the "choose at least 5" text.
     * With five, it is enabled and reads "Update".
     */
    private fun checkAndUpdateButtonSate() {
        val selectedInterest = binding.interestWidget.getSelectedInterest()
        if (selectedInterest.size < minInterestCount) {
            updateButton(false)
        } else {
            updateButton(true)
        }
    }

    private fun fireInterestSavedEvent() {
        // This is true only when the argument is present and not blank.
        val hasNavigatedFrom = navigatedFrom != null && navigatedFrom?.isNotBlank()!!
        val action = if (hasNavigatedFrom) {
            // The comparison is case-sensitive. Only the daily recommendation screen name yields
            // "edit", and every other source yields "add".
            if (navigatedFrom.equals(Screen.DAILY_RECOMMENDATION_SCREEN.screenName, ignoreCase = false)) {
                "edit"
            } else "add"
        } else {
            "add"
        }
        // The count and ids come from the widget's live selection at the time the response
        // arrives.
        val interests = binding.interestWidget.getSelectedInterest()

        InterestSavedEvent(
            action = action,
            count = interests.size,
            interests = interests.map { it.id }.toTypedArray(),
            screenName = getScreenName(),
            navigatedFrom = arguments?.getString("navigated_from")).track()

    }

    private fun updateButton(isInterestSelected: Boolean) {
        val button = binding.action
        if (isInterestSelected) {
            button.isEnabled = true
            button.isClickable = true
            button.alpha = 1.0f
            button.backgroundTintList =
                ColorStateList.valueOf(
                    ResourcesCompat.getColor(resources, R.color.colorPrimaryCta, null),
                )
            button.text = "Update"
        } else {
            button.isClickable = false
            button.isEnabled = false
            button.alpha = 0.4f
            button.backgroundTintList =
                ColorStateList.valueOf(
                    (ResourcesCompat.getColor(resources, R.color.color_afafaf, null)),
                )
            button.text = getString(R.string.choose_at_least_5_exclamation)
        }
    }

    override fun onInterestSelection(interest: UserInterestModel) {
        checkAndUpdateButtonSate()
        Log.i(TAG, "${interest.text} is selected")
    }

    override fun onInterestUnSelection(interest: UserInterestModel) {
        checkAndUpdateButtonSate()
        Log.i(TAG, "${interest.text} is unSelected")
    }

    override fun onViewMoreInterestClicked(viewMoreInterestChipModel: ViewMoreInterestChipModel) {
    }

    /**
     * A missing source is sent as an empty string, so the parameter is always present. The
     * show-less handler below does the same.
     */
    override fun onShowMoreCtaClicked(categoryModel: UserInterestCategoryModel) {
        val params = HashMap<String, Any?>()
        params["navigated_from"] = navigatedFrom ?: ""
        AnalyticsTracker.trackEvent(AnalyticsEvent.EDIT_INTERESTS_SHOW_MORE_CLICKED.title, params)
    }

    override fun onShowLessCtaClicked(categoryModel: UserInterestCategoryModel) {
        val params = HashMap<String, Any?>()
        params["navigated_from"] = navigatedFrom ?: ""
        AnalyticsTracker.trackEvent(AnalyticsEvent.EDIT_INTERESTS_SHOW_LESS_CLICKED.title, params)
    }


    override fun getScreenName(): Screen = Screen.INTERESTS
}
