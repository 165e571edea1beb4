/*
 * Onboarding screen where the user picks interests from categorized chips loaded from device
 * preferences and can move on only after choosing at least five. When the view is created, it
 * draws the step indicator from the onboarding manager's current step, registers this fragment as
 * the interest widget's listener and logs an edit-interests event. Each selection or unselection
 * recounts the chosen chips and switches the submit button between an enabled Continue state and a
 * dimmed, disabled state. Submitting stores the chosen ids in the view model, marks the step
 * completed, logs a saved event, records this screen as the last one and moves to the next screen.
 */
package com.miretra.android.flow.clubs.ui.dialogs.report

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.miretra.android.R
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.onboarding.ui.newFlow.BaseOBFlowFragment
import com.miretra.android.flow.onboarding.ui.vm.OBFlowViewModel
import com.miretra.android.lwcommonui.model.UserInterestCategoryModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel
import app.common.setSafeClickListener
import app.databinding3.InterestSuggestionBinding
import app.analytics6.EditInterestsClickedEvent
import app.analytics6.InterestSavedEvent
import interests.InterestWidgetListener
import app.resources2.ResourceIds

class ObInterestPickerFragment() :
    BaseOBFlowFragment<OBFlowViewModel, InterestSuggestionBinding>(), InterestWidgetListener {

    /**
     * Used only by the submit check; checkAndUpdateButtonSate compares against its own literal 5,
     * so changing this value alone does not change the button state.
     */
    private val minInterestCount = 5

    /**
     * Read once, on first access, from the fragment arguments; null when there are no arguments or
     * no navigated_from key.
     */
    private val navigatedFrom by lazy {
        arguments?.getString("navigated_from")
    }

    override fun getScreenName() = Screen.ONBOARDING_INTERESTS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the dialog theme; setStyle has to run before the dialog is created, which is why
        // it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
    }

    @SuppressLint("Checkresult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InterestSuggestionBinding.inflate(inflater)
        // binding is assigned first because setup receives it along with the activity and the view
        // model class.
        setup(requireActivity(), OBFlowViewModel::class.java, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val interestWithCategoryModel = DevicePref.getUserInterestWithCategoryModel()
        // Falls back to step 0 when the onboarding manager has not emitted a step yet.
        val currentStep = onBoardingManager.currentStep.value ?: 0
        val includeOnBoaring = requireView().findViewById<View>(ResourceIds.lt_steps)
        // Passes all seven status views from the included step layout so showStatus can mark
        // progress for currentStep.
        showStatus(
            currentStep, includeOnBoaring.findViewById(ResourceIds.status1),
            includeOnBoaring.findViewById(ResourceIds.status2),
            includeOnBoaring.findViewById(ResourceIds.status3),
            includeOnBoaring.findViewById(ResourceIds.status4),
            includeOnBoaring.findViewById(ResourceIds.status5),
            includeOnBoaring.findViewById(ResourceIds.status6),
            includeOnBoaring.findViewById(ResourceIds.status7)
        )
        // Checkable, interactive chips with this fragment as listener, so selection changes come
        // back through onInterestSelection and onInterestUnSelection.
        binding.interestWidget.apply {
            setCheckable(true)
            setInterestWidgetListener(this@ObInterestPickerFragment)
            setInteractive(true)
            addCategories(interestWithCategoryModel)
        }
        binding.tvSubmit.setSafeClickListener {
            val allInterests = binding.interestWidget.getSelectedInterest()
            Log.i(TAG, "all interest are ->: ${allInterests.map { it.text }.joinToString(",")}")
            // The minimum is checked again at tap time, so with three selected the user gets a
            // toast and nothing is saved or navigated.
            if (allInterests.size < minInterestCount) {
                Toast.makeText(requireContext(), "Please select at least 5 interest", Toast.LENGTH_SHORT).show()
            } else {
                // Only the ids reach the view model; the step is marked completed and this screen
                // is saved as the last one before navigating on.
                viewModel.setUserInterests(allInterests.map { it.id })
                onBoardingManager.markStepCompleted()
                fireInterestSavedEvent()
                onBoardingManager.saveLastScreen(getScreenName().screenName)
                moveToNextScreen()
            }
        }
        // Runs on every view creation, so a recreated view logs the event again.
        fireEditInterestClickedEvent()
    }

    /**
     * The source is edit only when navigatedFrom equals the daily recommendation screen name;
     * null, blank or any other source gives add.
     */
    private fun fireEditInterestClickedEvent() {
        // Get the navigation source
        val sourceType: String = if (navigatedFrom.isNullOrBlank() ||
            !navigatedFrom.equals(Screen.DAILY_RECOMMENDATION_SCREEN.screenName)
        ) {
            "add"
        } else {
            "edit"
        }

        // Sent with a count of 0 and a null id array, unlike the saved event, which carries the
        // selection.
        EditInterestsClickedEvent(
            sourceType,
            0,
            null,
            getScreenName(),
            navigatedFrom
        ).track()
    }

    /**
     * Uses the same add or edit rule as the edit event; for example, opened from onboarding with
     * seven chips selected, it sends add, 7 and those seven ids.
     */
    private fun fireInterestSavedEvent() {
        // Get the navigation source
        val sourceType: String = if (navigatedFrom.isNullOrBlank() ||
            !navigatedFrom.equals(Screen.DAILY_RECOMMENDATION_SCREEN.screenName)
        ) {
            "add"
        } else {
            "edit"
        }

        // Reads the widget again instead of reusing the submit handler's list; it is called only
        // from the submit path after the count check passed.
        val selectedInterests = binding.interestWidget.getSelectedInterest()
        val interestIds = selectedInterests.map { it.id }

        InterestSavedEvent(
            sourceType,
            interestIds.size,
            interestIds.toTypedArray(),
            getScreenName(),
            navigatedFrom
        ).track()
    }

    /**
     * Every toggle recounts the whole selection to refresh the submit button.
     */
    override fun onInterestSelection(interest: UserInterestModel) {
        checkAndUpdateButtonSate()
        Log.i(TAG, interest.text + " is selected")
    }

    override fun onInterestUnSelection(interest: UserInterestModel) {
        checkAndUpdateButtonSate()
        Log.i(TAG, interest.text + " is unSelected")
    }

    /**
     * Four selected keeps the button disabled, and the fifth selection enables it.
     */
    private fun checkAndUpdateButtonSate() {
        if (binding.interestWidget.getSelectedInterest().size < 5) {
            updateButton(false)
        } else {
            updateButton(true)
        }
    }

    @SuppressLint("ResourceType")
    private fun updateButton(ok: Boolean) {
        binding.tvSubmit?.let {
            if (ok) {
                it.apply {
                    isEnabled = true
                    isClickable = true
                    alpha = 1.0f
                    // Restores the primary call-to-action tint; the disabled branch does not reset
                    // the tint and only dims the button to alpha 0.4.
                    backgroundTintList = ColorStateList.valueOf(
                        resources.getColor(
                            R.color.colorPrimaryCta
                        )
                    )
                    text = "Continue"
                }
            } else {
                it.apply {
                    isClickable = false
                    isEnabled = false
                    alpha = .4f
                    text = "Choose at least 5!"
                }
            }
        }
    }

    /**
     * The property map holds non-null values, so a null navigatedFrom is sent as an empty string.
     */
    override fun onShowMoreCtaClicked(categoryModel: UserInterestCategoryModel) {
        val properties = HashMap<String, Any>()

        navigatedFrom.let { properties["navigated_from"] = it ?: "" }
        AnalyticsTracker.trackEvent(AnalyticsEvent.EDIT_INTERESTS_SHOW_MORE_CLICKED.title, properties)
    }

    /**
     * Same property handling as show-more, with the show-less event name.
     */
    override fun onShowLessCtaClicked(categoryModel: UserInterestCategoryModel) {
        val properties = HashMap<String, Any>()
        navigatedFrom.let { properties["navigated_from"] = it ?: "" }
        AnalyticsTracker.trackEvent(AnalyticsEvent.EDIT_INTERESTS_SHOW_LESS_CLICKED.title, properties)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewMoreInterestClicked(viewMoreInterestChipModel: ViewMoreInterestChipModel) {
    }
}
