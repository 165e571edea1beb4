/*
 * Shows the friendship preference screen, where the user picks a gender option from a horizontal
 * list and an age range on a range slider, or turns on a switch saying age does not matter. The
 * "navigated_from" argument chooses one of three modes: the meet-friends checklist, the daily
 * recommendation screen (which first loads the saved preferences), or onboarding (which shows the
 * step indicator). The slider and list callbacks write into the fragment's fields. The submit
 * button sends those fields to the view model, tracks them, and then either calls the update API
 * or advances onboarding. The API result is saved to AppPrefs before the screen closes.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import analytics.Screen
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.preferences.EditPreferencesScreenOpenedEvent
import app.analytics.profile.UserProfileProperties
import app.analytics6.PreferencesSavedEvent
import app.binding.AppUtils
import app.common.setSafeClickListener
import app.databinding3.RangeSliderFilterBinding
import app.dispatch.EventMessage
import app.adapters.FriendGenderAdapter
import com.google.android.material.slider.RangeSlider
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.onboarding.ui.dialog.FriendshipPreferencesSavedDialog
import com.miretra.android.flow.onboarding.ui.vm.OBFlowViewModel
import com.miretra.android.lwcommonui.model.userPreference.FriendShipGenderOptionModel
import org.greenrobot.eventbus.EventBus
import java.util.Locale

class OBFindPeopleFragment: BaseOBFlowFragment<OBFlowViewModel, RangeSliderFilterBinding>() {

    /**
     * Age bounds used for clamping and labels: saved ages are clamped to at least 18, and the
     * value 60 is shown as "60+" and stored as 120.
     */
    companion object {
        const val MIN_REQUIRED_AGE = 18
        const val MAX_REQUIRED_AGE = 60
    }

    /**
     * Created in setRecyclerView; its click callback changes selectedInterest and preSelectedPos.
     */
    private lateinit var peopleAdapter: FriendGenderAdapter
    /**
     * Stays null until the user taps an option or saved preferences are restored; on submit, null
     * is tracked as -1.
     */
    private var selectedInterest: FriendShipGenderOptionModel? = null
    /**
     * Assigned in onViewCreated before updateLoggedInData and setRecyclerView, which both read it.
     */
    private lateinit var list: List<FriendShipGenderOptionModel>
    /**
     * Starts at the AgeLimit defaults (20 and 50) and changes only through the slider listener or
     * restored preferences, so a user who never moves the slider submits 20 and 50.
     */
    private var minAge: Int? = AgeLimit.MIN.age
    private var maxAge: Int? = AgeLimit.MAX.age
    /**
     * Read once from the fragment arguments; null or blank means the onboarding flow.
     */
    private val navigatedFrom: String? by lazy { arguments?.getString("navigated_from") }
    /**
     * Index of the selected option in list; -1 means none. It is passed to the adapter as the
     * initial selection.
     */
    var preSelectedPos = -1

    enum class AgeLimit(val age: Int) {
        MIN(20),
        MAX(50);
    }

    /**
     * Any non-blank navigatedFrom, even one that matches neither known screen, reports the general
     * preferences screen.
     */
    override fun getScreenName(): Screen {
        return if(navigatedFrom.isNullOrBlank()) Screen.ONBOARDING_SET_PREFERENCES else Screen.SET_PREFERENCES
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().window.apply {
            statusBarColor = ContextCompat.getColor(requireActivity(), R.color.app_background)
        }
    }

    /**
     * In onboarding the view model is scoped to the activity so it is shared across steps;
     * otherwise it belongs to this fragment alone.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RangeSliderFilterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_people, container, false)
        if (isOnboardingFlow) {
            setup(requireActivity(), OBFlowViewModel::class.java, binding)
        } else {
            setup(this, OBFlowViewModel::class.java, binding)
        }
        setOnClickListener()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order here matters: list must be loaded before updateLoggedInData looks up the saved
        // option, and both must run before setRecyclerView reads preSelectedPos.
        setLoader(requireView().findViewById<ConstraintLayout>(R.id.loader_layout))
        formatRangeSlider()
        list = DevicePref.getFriendShipGenderSelectionOptions()
        if (navigatedFrom.isNullOrEmpty().not() && navigatedFrom == Screen.MEET_FRIENDS_CHECKLIST_DETAIL_PAGE.screenName) {
            binding.filterOptions.ltSteps.visibility = View.GONE
            binding.ivBackButton.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.submit)
            // The flag defaults to true, so the back button stays hidden unless the flag was
            // stored as false.
            if (AppPrefs.getBoolean("PREF_IS_FIRST_TIME_SIGNUP_USER", true)){
                binding.ivBackButton.visibility = View.INVISIBLE
            } else setSafeClickListener(binding.ivBackButton) { if (it != null) finish() }
        } else if (navigatedFrom.isNullOrEmpty().not() && navigatedFrom == Screen.DAILY_RECOMMENDATION_SCREEN.screenName) {
            // Restores saved preferences before the adapter is built and before the opened event
            // fires, so both see the restored values.
            updateLoggedInData()
            binding.filterOptions.ltSteps.visibility = View.GONE
            binding.ivBackButton.visibility = View.VISIBLE
            setSafeClickListener(binding.ivBackButton) { if (it != null) finish() }
            updateButton(true)
        } else {
            binding.filterOptions.ltSteps.visibility = View.VISIBLE
            binding.ivBackButton.visibility = View.GONE
            // A missing step value shows as step 0.
            val stepStatus = onBoardingManager.currentStep.value ?: 0
            val ltSteps = requireView().findViewById<View>(R.id.lt_steps)
            val step1 = ltSteps.findViewById<View>(R.id.status1)
            val step2 = ltSteps.findViewById<View>(R.id.status2)
            val step3 = ltSteps.findViewById<View>(R.id.status3)
            val step4 = ltSteps.findViewById<View>(R.id.status4)
            val step5 = ltSteps.findViewById<View>(R.id.status5)
            val step6 = ltSteps.findViewById<View>(R.id.status6)
            val step7 = ltSteps.findViewById<View>(R.id.status7)
            showStatus(stepStatus, step1, step2, step3, step4, step5, step6, step7)
        }
        setRecyclerView()
        firePreferencesScreenOpenedEvent()
    }

    /**
     * Returns false when navigatedFrom contains either the daily recommendation or the checklist
     * screen name; returns true otherwise, including when it is null.
     */
    override fun popBackStack() = navigatedFrom?.run {
        when {
            contains(Screen.DAILY_RECOMMENDATION_SCREEN.screenName) ||
                    contains(Screen.MEET_FRIENDS_CHECKLIST_DETAIL_PAGE.screenName) -> false
            else -> true
        }
    } ?: true

    private fun firePreferencesSavedEvent() {
        // The action is "edit" only when navigatedFrom contains the daily recommendation name and
        // not the checklist name; every other case is "add".
        PreferencesSavedEvent(
                action = if (navigatedFrom.isNullOrBlank().not() &&
                    navigatedFrom?.contains(Screen.DAILY_RECOMMENDATION_SCREEN.screenName) == true &&
                    navigatedFrom?.contains(Screen.MEET_FRIENDS_CHECKLIST_DETAIL_PAGE.screenName) == false) "edit" else "add",
                genderPreference = selectedInterest?.id,
                minAge = minAge,
                maxAge = maxAge,
                ageNoMatter = binding.ageMatterSwitch.isChecked,
                screenName = getScreenName().screenName,
                source = if(navigatedFrom.isNullOrBlank()) onBoardingManager.currentScreenName else navigatedFrom
        ).track()
    }

    /**
     * Runs at the end of onViewCreated. Outside daily recommendation mode it therefore reports the
     * 20–50 defaults and a null gender option.
     */
    private fun firePreferencesScreenOpenedEvent() {
        EditPreferencesScreenOpenedEvent(
                via = if (navigatedFrom.isNullOrBlank().not() &&
                    navigatedFrom?.contains(Screen.DAILY_RECOMMENDATION_SCREEN.screenName) == true &&
                    navigatedFrom?.contains(Screen.MEET_FRIENDS_CHECKLIST_DETAIL_PAGE.screenName) == false) "edit" else "add",
                toMeet = selectedInterest?.name,
                ageRangeMin = minAge,
                ageRangeMax = maxAge,
                screen = getScreenName(),
                noAgeCheckboxSelected = binding.ageMatterSwitch.isChecked,
                navigatedFrom = if(navigatedFrom.isNullOrBlank()) onBoardingManager.currentScreenName else navigatedFrom
        ).track()
    }

    private fun formatRangeSlider() {
        binding.slider.apply {
            // Keeps the two thumbs at least one year apart.
            setMinSeparationValue(1.0f)
            setLabelFormatter { value: Float ->
                if (value == MAX_REQUIRED_AGE.toFloat()) {
                    "$MAX_REQUIRED_AGE+"
                } else {
                    // Prints whole years, so 34.0 is shown as "34".
                    String.format(Locale.US, "%.0f", value)
                }
            }
        }
    }

    private fun setOnClickListener() {
        binding.titleText.setOnClickListener {
            // A checked switch means age does not matter, so the view model receives true only
            // when the switch is off.
            val isAgeNoMatter = binding.ageMatterSwitch.isChecked
            // The top slider value stands for "60+" and is sent as 120
            viewModel.setUserPreferenceAndAgeRange(
                    isAgeNoMatter.not(),
                    minAge,
                    if (maxAge != MAX_REQUIRED_AGE) maxAge else 120,
                    selectedInterest?.id
            )
            // A null option is tracked as -1 and a null age as 0.
            UserProfileProperties.MatchPreferenceProperties(
                toMeet = (selectedInterest?.id ?: -1),
                ageRangeMin = minAge ?: 0,
                ageRangeMax = if (maxAge != MAX_REQUIRED_AGE) maxAge ?: 0 else 120)
                .track()
            firePreferencesSavedEvent()
            // The checklist and daily recommendation modes save through the API. Every other case,
            // onboarding included, completes the step and moves on without calling the API.
            if (navigatedFrom.isNullOrEmpty().not() && (navigatedFrom?.contains(
                    Screen.MEET_FRIENDS_CHECKLIST_DETAIL_PAGE.screenName) == true
                        || navigatedFrom?.contains(Screen.DAILY_RECOMMENDATION_SCREEN.screenName) == true)) {
                callUpdatePreferencesApi()
            } else {
                onBoardingManager.markStepCompleted()
                onBoardingManager.saveLastScreen(getScreenName().screenName)
                moveToNextScreen()
            }
        }

        // This is registered in onCreateView, before updateLoggedInData sets isChecked, so a
        // restored preference also gets the disabled styling.
        binding.ageMatterSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                binding.slider.isEnabled = false
                binding.slider.trackActiveTintList = ColorStateList.valueOf(resources.getColor(R.color.color_F9D6CC))
                binding.slider.thumbTintList = ColorStateList.valueOf(resources.getColor(R.color.color_F9D6CC))
            } else {
                binding.slider.isEnabled = true
                binding.slider.trackActiveTintList = ColorStateList.valueOf(resources.getColor(R.color.primary_orange))
                binding.slider.thumbTintList = ColorStateList.valueOf(resources.getColor(R.color.primary_orange))
            }
        }

        // Index 0 is the lower thumb and index 1 the upper thumb. Fractions are cut off by toInt.
        binding.slider.addOnChangeListener(
            RangeSlider.OnChangeListener { slider, _, _ ->
                minAge = slider.values[0].toInt()
                maxAge = slider.values[1].toInt()
            }
        )
    }

    private fun callUpdatePreferencesApi() {
        // The loader is shown before observing, and the observer closes the screen once a response
        // arrives.
        setLoader()
        addObserver(viewModel.modifyUserDetailsCall(), userUpdateObserver)
    }


    private val userUpdateObserver: Observer<UpdateUserResponseNewModel> =
        Observer<UpdateUserResponseNewModel> { obj ->
            obj?.let {
                // Saved preferences are stored only when the response carries them. A null
                // response skips the saving step but still reaches the branches below.
                it.matchPreferences?.let( AppPrefs::saveMatchPreferences )
            }
            when {
                ( navigatedFrom.isNullOrEmpty().not() && navigatedFrom?.contains(Screen.DAILY_RECOMMENDATION_SCREEN.screenName) == true) -> {
                    // In daily recommendation mode the screen closes only from the dialog's
                    // callback, not right away.
                    FriendshipPreferencesSavedDialog.newInstance {
                        finish()
                    }.show(childFragmentManager, FriendshipPreferencesSavedDialog.getTag())
                }
                (navigatedFrom.isNullOrEmpty().not() && navigatedFrom?.contains(Screen.MEET_FRIENDS_CHECKLIST_DETAIL_PAGE.screenName) == true) -> {
                    // Tells the checklist screen that the preferences were submitted
                    EventBus.getDefault().post(
                      EventMessage(null, 1164, getFID())
                    )
                    finish()
                }
                else -> finish()
            }
        }

    private fun setRecyclerView() {
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = manager
        // Any tap enables the submit button. Tapping the option that is already selected changes
        // nothing and does not clear the selection.
        peopleAdapter = FriendGenderAdapter(
            list = list,
            selectedPosition = preSelectedPos)
        { newPosition, model ->
            updateButton(true)
            if (preSelectedPos != newPosition) {
                selectedInterest = model
                preSelectedPos = newPosition
                peopleAdapter.notifyDataSetChanged()
            }
        }
        binding.list.adapter = peopleAdapter
    }

    private fun updateButton(isEnable: Boolean) {
        // Enabled means full opacity; disabled means 40% opacity with clicks off.
        if (binding.titleText != null) {
            when {
                isEnable -> {
                    binding.titleText.isEnabled = true
                    binding.titleText.isClickable = true
                    binding.titleText.alpha = 1f
                }
                else -> {
                    binding.titleText.isClickable = false
                    binding.titleText.isEnabled = false
                    binding.titleText.alpha = 0.4f
                }
            }
        }
    }

    private fun updateLoggedInData() {
        AppUtils.getMatchPreferences()?.run {
            // If no option matches the saved id, selectedInterest is null and preSelectedPos stays
            // -1.
            selectedInterest = list.find {
                it.id == genderPreference
            }
            preSelectedPos = list.run {
                selectedInterest?.let {
                    indexOf(it)
                } ?: -1
            }
            (isAgeMatter)?.let {
                // The saved flag means age matters, so the switch is set to its opposite.
                binding.ageMatterSwitch.isChecked = it.not()
            }
            preferredAgeRange?.run {
                val mMin = minAge
                val mMax = maxAge
                // The fields keep the raw saved ages, while only the slider gets clamped values.
                // For example, a saved range of 25–120 keeps maxAge at 120 but puts the slider at
                // 25–60.
                if (mMin != null && mMax != null) {
                    this@OBFindPeopleFragment.minAge = mMin
                    this@OBFindPeopleFragment.maxAge = mMax
                    val max = when {
                        mMax > MAX_REQUIRED_AGE -> MAX_REQUIRED_AGE.toFloat()
                        // Adds 1 so the upper thumb stays above the lower bound of 18. For
                        // example, a saved maximum of 15 becomes 19.0.
                        mMax < MIN_REQUIRED_AGE -> MIN_REQUIRED_AGE + 1.toFloat()
                        else -> mMax.toFloat()
                    }
                    // A saved minimum below 18, such as 16, is raised to 18.0. Larger minimums are
                    // not checked against the maximum.
                    val min = if (mMin < MIN_REQUIRED_AGE) MIN_REQUIRED_AGE.toFloat() else mMin.toFloat()

                    binding.slider.values = listOf(min, max)
                }
            }
        }
    }
}
