/*
 * A base for onboarding step fragments that drives the move from one step to the next. When the
 * onboarding flag is set, it watches the screen count from OnBoardingManager and calls the
 * user-update API once the count reports the COMPLETED state. A successful response saves the user
 * to AppPrefs, records completion and advances to the next screen, or goes home if there is none;
 * an error shows a toast instead. showStatus paints a six-segment progress bar for the current
 * page.
 */
package com.miretra.android.flow.onboarding.ui.newFlow

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.analytics6.OnboardingFlowCompletedEvent
import app.binding.navigateToHome
import app.binding.setRoundedBackground
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.onboarding.ui.vm.OBFlowViewModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment

abstract class BaseOBFlowFragment<VM : OBFlowViewModel, DB : ViewDataBinding> : LWBaseDialogFragment<VM, DB>() {

    /**
     * Resolved from Koin on first use without locking, so it must first be touched on a single
     * thread.
     */
    protected val onBoardingManager: OnBoardingManager by lazy(LazyThreadSafetyMode.NONE) { getKoin().get() }

    /**
     * This is true only when there is no arguments bundle at all. A bundle without the key gives
     * false, because Bundle.getBoolean returns false for a missing key.
     */
    protected val isOnboardingFlow by lazy { arguments?.getBoolean(ARG_IS_ONBOARDING_FLOW) ?: true }

    fun moveToNextScreen() {
        // The manager returns a pair. The first value is the next fragment, or null when no screen
        // is left; the second says whether to show that fragment as a dialog or swap it into the
        // homeViewPager container.
        val data = onBoardingManager.getNextOnBoardingScreen2()
        data.first?.let {
            if (data.second) {
                LWMasterDialogFragment.showFragmentAsDialog(parentFragmentManager, it)
                // The current step is removed after the next one is shown as a dialog, so finished
                // steps do not pile up in parentFragmentManager.
                parentFragmentManager.beginTransaction().remove(this).commit()
            }
            else
                LWMasterDialogFragment.replaceFragment(
                    requireActivity(),
                    R.id.homeViewPager,
                    it,
                    it.javaClass.simpleName,
                    false
                )
        } ?: run {
            navigateToHome(requireActivity())//Navigate to home
        }
    }

    private val errorObserver = Observer<String> { message ->
        context?.let {
            Toast.makeText(
                it,
                message ?: getString(R.string.something_went_wrong), Toast.LENGTH_LONG
            ).show()
        }
    }

    private val updateUserDetailsObserver =
        Observer<UpdateUserResponseNewModel> {
            // Navigation starts before the response is written to AppPrefs. Code on the next
            // screen that reads these prefs as it opens may therefore still see the old values.
            moveToNextScreen()
            AppPrefs.put("IS_OB_COMPLETED", true)
            it?.let { AppPrefs.saveUserData(it) }
            AppPrefs.currentUserInterests = it.interest
            //Firing onBoarding completed event
            if (it.profile.location != null) {
                // The completion event is tracked only when the returned profile has a location.
                OnboardingFlowCompletedEvent(onBoardingManager.currentScreenName).track()
            }
        }

    companion object {
        const val ARG_IS_ONBOARDING_FLOW = "argIsOnboardingFlow"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoader()
    }

    override fun setUpObservers() {
        if (isOnboardingFlow) {
            onBoardingManager.screensCountLive.observe(viewLifecycleOwner, {
                // Every emission equal to the COMPLETED state triggers another call to the update
                // API.
                if (it == OnBoardingManager.GroupOnBoardingState.COMPLETED.state) {
                    viewModel.callUpdateUserApi()
                }
            })
        }
        addObserver(viewModel.updateUserResponse, updateUserDetailsObserver)
        addObserver(viewModel.errorInUserUpdate, errorObserver)
    }

    override fun init() {

    }


    /**
     * Show status of page traversal
     */
    fun showStatus(ppp: Int, view1: View, view2: View, view3: View, view4: View, view5: View, view6: View, view7: View) {

        // The first view uses topCornerRadii and the sixth uses bottomCornerRadii, so the two ends
        // of the bar are rounded while the middle segments keep square corners.
        val topCornerRadii = floatArrayOf(8f, 8f, 0f, 0f, 0f, 0f, 8f, 8f)
        val bottomCornerRadii = floatArrayOf(0f, 0f, 8f, 8f, 8f, 8f, 0f, 0f)

        // Design for default view
        setRoundedBackground(view1, "#DF532A", topCornerRadii)
        // Before the switch, only view1 is filled and views 2 to 6 are grey. Each case then only
        // adds fill on top of this.
        view2.setBackgroundColor(resources.getColor(R.color.color_D9D9D9))
        view3.setBackgroundColor(resources.getColor(R.color.color_D9D9D9))
        view4.setBackgroundColor(resources.getColor(R.color.color_D9D9D9))
        view5.setBackgroundColor(resources.getColor(R.color.color_D9D9D9))
        setRoundedBackground(view6, "#D9D9D9", bottomCornerRadii)

        // Design accroding to the position
        when (ppp) {
            // Page 0 fills all six segments.
            0 -> {
                setRoundedBackground(view1, "#DF532A", topCornerRadii)
                view2.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view3.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view4.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view5.setBackgroundColor(resources.getColor(R.color.tomato_red))
                setRoundedBackground(view6, "#DF532A", bottomCornerRadii)
            }
            // Each higher page fills one fewer segment, counted down from view5. For example, ppp
            // = 3 leaves views 1, 2 and 3 filled and views 4, 5 and 6 grey.
            1 -> {
                view2.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view3.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view4.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view5.setBackgroundColor(resources.getColor(R.color.tomato_red))
            }
            2 -> {
                view2.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view3.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view4.setBackgroundColor(resources.getColor(R.color.tomato_red))
            }
            3 -> {
                view2.setBackgroundColor(resources.getColor(R.color.tomato_red))
                view3.setBackgroundColor(resources.getColor(R.color.tomato_red))
            }
            4 -> {
                view2.setBackgroundColor(resources.getColor(R.color.tomato_red))
            }
            else -> {
                // A negative ppp or a value of 5 or more leaves the default state, with only view1
                // filled.
                setRoundedBackground(view1, "#DF532A", topCornerRadii)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
