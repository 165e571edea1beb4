package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.setup.AppInitializer

/**
 * Steps of the fill-path onboarding: the sample coach mark, then the custom-sharing coach mark.
 * Each step is shown until the user completes it once; the step reached is kept in the app
 * preferences, so a finished onboarding reports COMPLETED from then on.
 */
class OnboardingManager {

    enum class State(val state: Int) {
        IDLE(0),
        SHOW_HINTS_COACH_MARK(1),
        SHOW_CUSTOM_SHARING_COACH_MARK(2),
        COMPLETED(3)
    }

    private val stateLiveData = MutableLiveData(State.IDLE.state)

    fun getStateLiveData(): LiveData<Int> = stateLiveData

    /** Moves from IDLE to the first step not yet completed. */
    fun start() {
        stateLiveData.value = savedStep()
    }

    /** Marks the step on screen as done and moves on to the next one. */
    fun onStepCompleted() {
        val next = minOf(savedStep() + 1, State.COMPLETED.state)
        AppInitializer.ServiceLocator.appPreferences.putInt(KEY_STEP, next)
        stateLiveData.postValue(next)
    }

    private fun savedStep(): Int =
        AppInitializer.ServiceLocator.appPreferences.getInt(KEY_STEP, State.SHOW_HINTS_COACH_MARK.state)

    private companion object {
        const val KEY_STEP = "fill_path_onboarding_step"
    }
}
