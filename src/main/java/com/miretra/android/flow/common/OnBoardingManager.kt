/*
 * Drives onboarding for a session. It walks an ordered list of signup screens from remote config,
 * and tracks the club and daily coach-mark flows as integer states that are published through
 * LiveData and persisted in AppPrefs. getNextOnBoardingScreen2 takes one screen off the list per
 * call, and refreshScreensCount publishes how many remain. ClubOnBoarding and DailyOnBoarding hold
 * a reference to this manager and write its private state LiveData directly. loadStates restores
 * the stored states into that LiveData, and reset clears the stored states, both helpers and the
 * screen list.
 */
package com.miretra.android.flow.common

import analytics.Screen
import analytics.WeekDay
import analytics3.ClubsOnboardingFlowEvent
import analytics3.CoachmarkClickedEvent
import analytics3.CoachmarkExpiredEvent
import analytics3.CoachmarkShownEvent
import analytics3.DailyPromptDrawerSamplesClickedEvent
import analytics3.DailyPromptDrawerShownEvent
import analytics3.DailyPromptDrawerStartClickedEvent
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.binding.OnboardingFlowType
import app.binding.hasReadContactsPermission
import org.koin.core.component.KoinComponent
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.appdata.dto.onboarding.OBScreensName
import com.miretra.android.appdata.dto.remoteConfigModel.ABExperimentDataModel
import com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.clubs.ui.dialogs.report.ObInterestPickerFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBAddBioFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBAddDobFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBAddPhotoFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBEducativeFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBFindPeopleFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBLocationFragment
import com.miretra.android.flow.onboarding.ui.newFlow.OBRecommendationIntroFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment

class OnBoardingManager : KoinComponent {


    /**
     * The state numbers are what AppPrefs stores and what the LiveData carries, so changing one
     * changes how stored values are read back.
     */
    enum class ClubOnBoardingState(val state: Int) {
        INIT(0), SHOW_FIRST_BOTTOM_SHEET(1), SHOW_SECOND_BOTTOM_SHEET(2), SHOW_LIST_COACH_MARK(3), IDLE(
            4
        ),
        COMPLETED(5), SHOW_CONTACT_PERMISSION_DIALOG(6), COMPLETED_STATE_3_0(9)
    }


    enum class DailyOnBoardingState(val state: Int) {
        INIT(0), SHOW_DAILY_TOP_COACH_MARK(1), SHOW_DAILY_HIGHLIGHTED_LIVE_CARD(2), IDLE(3),
        COMPLETED(4), SHOW_CONTACT_PERMISSION_DIALOG(5)
    }

    /**
     * INIT is 7 and COMPLETED is 0. INIT only seeds screensCount, and reset writes 0 straight into
     * the stored group state.
     */
    enum class GroupOnBoardingState(val state: Int) {
        INIT(7), COMPLETED(0)
    }

    /**
     * getNextOnBoardingScreen2 compares these strings with the screen names from remote config.
     * JOURNAL_SAMPLE has no branch there, so that screen is skipped like any unknown name.
     */
    enum class OnBoardingScreen(val screenName: String) {
        ADD_PHOTO("add_photo")
        , ADD_BIO("add_bio"), JOURNAL_SAMPLE("journal_sample"),
        ADD_DOB("add_dob"),
        FIND_YOUR_PEOPLE("set_preferences"),
        ADD_INTERESTS_TAGS("add_interestsTags"),
        ADD_LOCATION("add_location"),
        OB_EDUCATION("ob_educative")
    }

    /**
     * Only LOGIN_SESSION and SIGN_IN_SESSION let DailyOnBoarding raise the contact permission
     * dialog.
     */
    enum class SessionType(val type:Int){
        LOGIN_SESSION(0), SIGN_IN_SESSION(1), REGULAR_SESSION(2)
    }

    var loggedInThroughClub = false
    var experimentModel: ABExperimentDataModel? = null
    private var appLaunchCount: Int = 0

    var sessionType = SessionType.REGULAR_SESSION

    /**
     * The starting value of 7 is replaced during construction, because init calls loadScreens. If
     * remote config gives no order, the value becomes null.
     */
    private val screensCount = MutableLiveData<Int?>(GroupOnBoardingState.INIT.state)
    val screensCountLive: LiveData<Int?> = screensCount

    private val clubStateMutable = MutableLiveData<Int?>(ClubOnBoardingState.INIT.state)
    val clubStateLive: LiveData<Int?> = clubStateMutable

    private val dailyStateMutable = MutableLiveData<Int?>(DailyOnBoardingState.INIT.state)
    val dailyStateLive: LiveData<Int?> = dailyStateMutable

    /**
     * Holds the screens still to show in reversed order, so the next screen is the last element.
     * It is null when remote config gives no order.
     */
    private var onBoardingScreens :ArrayList<OBScreensName>? = null

    /**
     * Onboarding steps the user has completed so far; the steps indicator shows it.
     */
    private val currentStepMutable = MutableLiveData(0)
    val currentStep: LiveData<Int> = currentStepMutable

    val clubOnBoarding: ClubOnBoarding = ClubOnBoarding(this)
    val dailyOnBoarding: DailyOnBoarding = DailyOnBoarding(this)
    val daysUserPreference = DaysUserPreference()
    var currentScreenName = Screen.ONBOARDING_USER_DETAIL.screenName


    /**
     * Loading here means the screen order is read from RemoteConfigManager when the manager is
     * built. reset reads it again.
     */
    init {
        loadScreens()
    }

    fun loadScreens(){
       onBoardingScreens = RemoteConfigManager.obScreensOrder
        // The size is taken before any screen is removed, so this is the total count.
        // refreshScreensCount later publishes the remaining count.
        screensCount.value = onBoardingScreens?.size
        // Reversed so that the next screen is always taken from the end of the list
        onBoardingScreens?.reverse()

        Log.d("OB Manager", onBoardingScreens?.size.toString())
    }

    /**
     * Returns the fragment for the next screen and removes that screen from the list. The flag is
     * true only for the bio screen. For example, an order of add_dob then add_photo is held as
     * [add_photo, add_dob]. The first call returns OBAddDobFragment, the second returns
     * OBAddPhotoFragment, and every later call returns OBRecommendationIntroFragment without
     * removing anything. A null list also gives the intro screen.
     */
    fun getNextOnBoardingScreen2(): Pair<LWMasterDialogFragment, Boolean>{
        Log.d("OB Manager", "getNextOnBoardingScreen() " + onBoardingScreens?.size)
        onBoardingScreens?.let {  screens ->
            if(screens.isNullOrEmpty()){
                return Pair(OBRecommendationIntroFragment(), false)
            }else{
                Log.d("OB Manager", "getNextOnBoardingScreen() "+screens[screens.lastIndex].screenName)
                // Only the last element is matched, because that is where loadScreens put the
                // first screen of the order.
                when(screens[screens.lastIndex].screenName){

                    OnBoardingScreen.OB_EDUCATION.screenName ->{
                        onBoardingScreens?.removeLast()
                        return Pair(OBEducativeFragment(), false)

                    }

                    OnBoardingScreen.ADD_DOB.screenName ->{
                        onBoardingScreens?.removeLast()
                        return Pair(OBAddDobFragment(), false)

                    }

                    OnBoardingScreen.FIND_YOUR_PEOPLE.screenName ->{
                        onBoardingScreens?.removeLast()
                        return Pair(OBFindPeopleFragment(), false)

                    }

                    OnBoardingScreen.ADD_PHOTO.screenName ->{
                        onBoardingScreens?.removeLast()
                        return Pair(OBAddPhotoFragment(), false)
                    }

                    OnBoardingScreen.ADD_INTERESTS_TAGS.screenName ->{
                        onBoardingScreens?.removeLast()
                        return Pair(ObInterestPickerFragment(), false)
                    }
                    OnBoardingScreen.ADD_LOCATION.screenName ->{
                        onBoardingScreens?.removeLast()
                        return Pair(OBLocationFragment(), false)
                    }


                    OnBoardingScreen.ADD_BIO.screenName ->{
                        onBoardingScreens?.removeLast()
                        return Pair(OBAddBioFragment(), true)
                    }
                }
                // Unknown screen: skip it and move on to the next one
                onBoardingScreens?.removeLast()
                // Each recursive call follows a removal, so the depth is at most the number of
                // screens left, and an all-unknown list ends at the intro fragment.
                return getNextOnBoardingScreen2()
            }
        }

        return Pair(OBRecommendationIntroFragment(), false)
    }


    /**
     * postValue allows this to run off the main thread, but the restored states reach observers,
     * and the value getters, only later.
     */
    fun loadStates() {
        appLaunchCount = AppPrefs.getAppLaunchCount()
        clubStateMutable.postValue(AppPrefs.clubOnBoardingState)
        dailyStateMutable.postValue(AppPrefs.dailyOnBoardingState)
    }


    /**
     * Stored states go back to INIT, the helpers clear their own fields, and the screen list is
     * rebuilt. The live club and daily states keep their current values until loadStates reads the
     * reset prefs into them.
     */
    fun reset() {
        appLaunchCount = 0
        AppPrefs.dailyOnBoardingState = DailyOnBoardingState.INIT.state
        AppPrefs.clubOnBoardingState = ClubOnBoardingState.INIT.state
        AppPrefs.groupOnBoardingState = 0

        loggedInThroughClub =false
        AppPrefs.wasLoggedInThroughClubOB = false

        clubOnBoarding.reset()
        dailyOnBoarding.reset()
        loadScreens()
    }

    /**
     * Onboarding counts as complete unless the stored flag says otherwise.
     */
    fun isOnboardingComplete(): Boolean = AppPrefs.getBoolean("IS_OB_COMPLETED", true)

    /**
     * True only when the session came through a club invite and the experiment is the clubs flow.
     * A null experimentModel gives false.
     */
    fun isClubOnBoardingActive(): Boolean {
        if(loggedInThroughClub && experimentModel?.type == OnboardingFlowType.CLUBS_OB.obFlowType) return true
        return false
    }

    fun markStepCompleted() {
        // A missing value counts as 0. Setting value requires the main thread.
        currentStepMutable.value = (currentStepMutable.value ?: 0) + 1
    }

    fun saveLastScreen(screenName: String) {
        currentScreenName = screenName
    }

    fun refreshScreensCount(){
        // Publishes the count of screens not yet taken. For example, an order of 5 screens gives 3
        // after two calls to getNextOnBoardingScreen2. A null list gives null.
        screensCount.value = onBoardingScreens?.size
    }


    /**
     * Runs the club coach-mark flow by writing the outer manager's club state. The text and id
     * fields hold what the club screens display.
     */
    class ClubOnBoarding(private val onBoardingManager: OnBoardingManager) {

        var welcomeCoachMarkModel: ClubWelcomeCoachMarkModel? = null
        var clubId = ""
        var senderId = ""
        var clubPartnership = ""
        var clubName = ""
        var firstText = ""
        var secondText = ""
        var thirdText = ""
        var fourthText = ""
        /**
         * The deep-link experiment event is tracked once both steps have been marked ready, in
         * either order.
         */
        private var firstStepReady = false
        private var secondStepReady = false

        /**
         * A club invite link opened before login: the session counts as logged in through the
         * club from here on.
         */
        fun activate() {
            onBoardingManager.loggedInThroughClub = true
        }

        /**
         * Tracks only when a stored deep link id is non-empty and remote config returns a clubs
         * flow that has an experiment id.
         */
        private fun handleDeepLinkExperiment(){
            if (AppPrefs.getString("pref_app_deep_link_id").length > 0) {
                RemoteConfigManager.getClubsOnboardingFlow()?.let {
                    it.experimentId?.let { experimentId -> ClubsOnboardingFlowEvent(experimentId).track() }
                }
            }
        }

        /**
         * The live state moves to the first bottom sheet while the stored state becomes
         * COMPLETED_STATE_3_0. After the next loadStates the live state is no longer INIT, so
         * checkClubOnBoardingStart will not start the flow again.
         */
        fun startClubOnBoarding() {
            onBoardingManager.clubStateMutable.postValue(ClubOnBoardingState.SHOW_FIRST_BOTTOM_SHEET.state)
            AppPrefs.clubOnBoardingState = ClubOnBoardingState.COMPLETED_STATE_3_0.state
            AppPrefs.wasLoggedInThroughClubOB = true
        }

        /**
         * If the second step is already ready, this tracks the event and clears the first flag, so
         * a later markSecondStepReady on its own does not track again.
         */
        fun markFirstStepReady(){
                firstStepReady = true
            if(secondStepReady){
                firstStepReady = false
                handleDeepLinkExperiment()
            }
        }

        /**
         * Neither flag is cleared here, so while the first flag stays set, each further call
         * tracks the event again.
         */
        fun markSecondStepReady(){
              secondStepReady = true

            if(firstStepReady){
                handleDeepLinkExperiment()
            }
        }

        /**
         * Acts only while club onboarding is active and the live state is still INIT. When
         * contacts permission is missing and remote config asks for the bottom sheet, it raises
         * the permission dialog state instead of starting the flow.
         */
        fun checkClubOnBoardingStart() {
            if (onBoardingManager.isClubOnBoardingActive() && (onBoardingManager.clubStateMutable.value == ClubOnBoardingState.INIT.state)) {



                if((!hasReadContactsPermission()) && RemoteConfigManager.getConnectContactsDialogText()?.showBottomSheet == true){
                    onBoardingManager.clubStateMutable.value = ClubOnBoardingState.SHOW_CONTACT_PERMISSION_DIALOG.state

                }else{
                    startClubOnBoarding()
                }
            }
        }



        /**
         * Clears only the display texts and readiness flags. The club ids, name, partnership and
         * welcome model are kept.
         */
        fun reset() {
            firstText = ""
            secondText = ""
            thirdText = ""
            fourthText = ""
            firstStepReady = false
            secondStepReady = false
        }

        /**
         * Changes only the live state. The stored state is left as it is.
         */
        fun setCompletedState() {
            onBoardingManager.clubStateMutable.value = ClubOnBoardingState.COMPLETED_STATE_3_0.state
        }

        /**
         * The state is posted and delivered later, while completion is written to prefs at once.
         */
        fun showListCoachMark() {
            onBoardingManager.clubStateMutable.postValue(ClubOnBoardingState.SHOW_LIST_COACH_MARK.state)
            markClubOnBoardingCompleted()
        }

        private fun markClubOnBoardingCompleted() {
            AppPrefs.clubOnBoardingState = ClubOnBoardingState.COMPLETED_STATE_3_0.state
        }

        /**
         * Reads value directly, so right after showListCoachMark it can still be false until the
         * posted state arrives.
         */
        fun isListCoachMarkShowing() =
            onBoardingManager.clubStateMutable.value == ClubOnBoardingState.SHOW_LIST_COACH_MARK.state


    }

    class DailyOnBoarding(private val onBoardingManager: OnBoardingManager) {

        /**
         * Holds no handler in the code here; reset sets it to null.
         */
        private var handler: Handler? = null
        /**
         * Makes the first-launch shown event fire once per instance until reset.
         */
        private var firstLaunchSent = false
        var permissionDialogShown = false



        /**
         * When run, it moves the daily state to IDLE and records that the first-launch coach mark
         * expired.
         */
        private val idleRunnable: Runnable = Runnable {
                onBoardingManager.dailyStateMutable.postValue(DailyOnBoardingState.IDLE.state)
                CoachmarkExpiredEvent(CoachmarkExpiredEvent.ExpiredCoachmarkType.FIRST_LAUNCH).track()
        }

        fun markFirstLaunch() {
            // The stored state is written on every call, but the event is tracked only the first
            // time.
            AppPrefs.dailyOnBoardingState = DailyOnBoardingState.COMPLETED.state
            if (!firstLaunchSent) {
                CoachmarkShownEvent(
                    CoachmarkShownEvent.ShownCoachmarkType.FIRST_LAUNCH
                ).track()
                firstLaunchSent = true
            }
        }

        fun completeSecondLaunch(clickedArea: CoachmarkClickedEvent.CoachmarkTarget) {
            // The live and stored states both become COMPLETED, and the tap is tracked with the
            // area the user clicked.
            onBoardingManager.dailyStateMutable.postValue(DailyOnBoardingState.COMPLETED.state)
            AppPrefs.dailyOnBoardingState = DailyOnBoardingState.COMPLETED.state
            CoachmarkClickedEvent(
                CoachmarkClickedEvent.CoachmarkType.SECOND_LAUNCH, clickedArea
            ).track()
        }

        fun checkContactPermission(checkPermission:Boolean) {
            // Raises the dialog state only when all of these hold: a login or sign-in session, no
            // active club onboarding, no contacts permission, and the dialog not yet shown.
            // Setting value requires the main thread.
            if((onBoardingManager.sessionType == SessionType.SIGN_IN_SESSION)||(onBoardingManager.sessionType == SessionType.LOGIN_SESSION)){

                if(!onBoardingManager.isClubOnBoardingActive()){
                    if(!hasReadContactsPermission()){
                        // This method only reads permissionDialogShown. The flag is public, and
                        // reset clears it.
                        if(!permissionDialogShown){
                            onBoardingManager.dailyStateMutable.value =
                                DailyOnBoardingState.SHOW_CONTACT_PERMISSION_DIALOG.state
                        }
                    }
                }
            }
        }
        fun completeSecondLaunchForDay(day: WeekDay) {
            // The stored state becomes COMPLETED, but the live daily state is not changed.
            AppPrefs.dailyOnBoardingState = DailyOnBoardingState.COMPLETED.state
            CoachmarkShownEvent(CoachmarkShownEvent.ShownCoachmarkType.SECOND_LAUNCH).track()
            DailyPromptDrawerShownEvent(day).track()
        }

        fun trackDayView(day: WeekDay) {
            DailyPromptDrawerStartClickedEvent(day).track()

        }

        fun trackDay(day: WeekDay) {
            DailyPromptDrawerSamplesClickedEvent(day).track()
        }

        /**
         * Leaves the stored daily state alone; the outer reset rewrites it.
         */
        fun reset() {
            handler = null
            firstLaunchSent = false
            permissionDialogShown = false
        }

    }
}
