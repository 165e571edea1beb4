/*
 * Shows the onboarding checklist as a full-screen dialog and turns taps on its cards into
 * analytics events and navigation requests. onViewCreated starts fetchChecklistData, and the
 * observers set up in setUpObservers react to the view model's LiveData. Checklist data fills the
 * list and the title and sets todayJournalFilled. Navigation codes open a confirmation drawer or
 * go back, and a streak response may show a streak drawer. Card taps arrive as EventBus
 * EventMessages only between onStart and onStop, and handleChecklistItemClick maps each task type
 * to a tracked click, a NavigationState posted to checkListManager and usually closing the screen.
 */
package com.miretra.android.flow.onboarding.ui

import app.analytics5.PopupActionEvent
import app.adapters.OnboardingChecklistAdapter
import analytics.PopupDismissEventData
import analytics.Screen
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.OnboardingBinding2
import app.analytics4.BackClickedEvent
import app.analytics4.ChecklistScreenOpenedEvent
import app.analytics4.ObChecklistEventData
import app.analytics4.OnboardingCardClickedEvent
import com.miretra.android.R
import com.miretra.android.appdata.dto.onboarding.OBChecklistItemData
import com.miretra.android.appdata.dto.onboarding.ObCheckListItemDataObject
import com.miretra.android.appdata.dto.onboarding.ObChecklistUiData
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakBottomSheetDialog
import com.miretra.android.flow.onboarding.ui.vm.OBChecklistViewModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.utils.PositiveNegativeActionBottomSheet
import app.binding.JourneyTaskType
import app.image.lazyNone as lazyValue
import androidx.core.content.res.ResourcesCompat
import app.dispatch.EventMessage
import events.EventPoster
import app.analytics.events3.PopupShownEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.inject
import app.screen2.ScreenName
import analytics.streak.StreakDrawerShownEvent
import unnamed.CheckListManager
import unnamed.CheckListManager.NavigationState
import java.util.ArrayList

class OBCheckListFragment : LWBaseDialogFragment<OBChecklistViewModel, OnboardingBinding2>() {

    /**
     * Injected through Koin. handleChecklistItemClick posts one NavigationState to it for each
     * handled task type.
     */
    private val checkListManager: CheckListManager by inject()

    /**
     * Read lazily on first access, which is the first checklist data delivery. A missing
     * "arg_event_data" argument throws there, not when the fragment is created.
     */
    private val eventData by lazyValue<ObChecklistEventData> {
        arguments?.getParcelable("arg_event_data") ?: throw  RuntimeException("You need to pass the checklist event data")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<OnboardingBinding2>(inflater, R.layout.fragment_ob_checklist, container, false).apply {
            // lifecycleOwner lets LiveData expressions in the layout refresh while this fragment
            // is active. The view model is assigned to the binding after setup.
            setup(this@OBCheckListFragment, OBChecklistViewModel::class.java, this)
            lifecycleOwner = this@OBCheckListFragment

        }
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Error observation is set up before the fetch starts.
        observeError()
        viewModel.fetchChecklistData()
    }

    override fun setUpObservers() {
        super.setUpObservers()

        // Bound to viewLifecycleOwner, so the observers detach when the view is destroyed. A
        // recreated view gets each LiveData's latest value again.
        viewModel.event.observe(viewLifecycleOwner, navigationObserver)
        viewModel.mChecklistUiData.observe(viewLifecycleOwner, checklistDataObserver)
        viewModel.userStreakBadgeResponse.observe(viewLifecycleOwner, streakBadgeObserver)
    }

    /**
     * Holds the value from the latest checklist data and is false until the first delivery. It
     * decides whether the STREAK card shows the streak drawer or opens journal compose.
     */
    private var todayJournalFilled: Boolean = false

    /**
     * Shows the drawer, and tracks that it was shown, only when response.isStreakPopup is true.
     * The drawer is added to childFragmentManager.
     */
    private val streakBadgeObserver = Observer<UserStreakBadgeResponse> { response ->
        if (response.isStreakPopup) {
            StreakBottomSheetDialog.createInstance(response, ScreenName.ONBOARDING)
                .show(childFragmentManager, StreakBottomSheetDialog.tag)
            sendStreakDialogShownEvent(
                response,
                ScreenName.ONBOARDING,
            )
        }
    }

    private val eventObserver = Observer<Pair<NavigationState, Any>> { }

    /**
     * Every delivery, including a redelivery after the view is recreated, tracks a new opened
     * event. That event combines the eventData fields with the completed and total task counts.
     */
    private val checklistDataObserver = Observer<ObChecklistUiData> { data ->
        ChecklistScreenOpenedEvent(
            day = eventData.day,
            isSameDayFeed = eventData.sameDayFeed,
            theme = eventData.theme,
            isCurrentDayJournalShared = eventData.currentDayJournalShared,
            navigatedFrom = eventData.navigatedFrom,
            obChecklistItemsCompleted = data.completedTask,
            obChecklistItemsTotal = data.totalTask,
        ).track()

        initUIChecklist(data.obDetails)
        updateToolbarTitle(data.title)
        // Must stay in step with the list, because the STREAK branch of handleChecklistItemClick
        // reads it.
        todayJournalFilled = data.isTodayJournalFilled
    }

    private fun updateToolbarTitle(title: String) {
        binding.headerView.toolbarTitle.text = title
    }

    // 1 asks before hiding the checklist, 2 closes the screen
    private val navigationObserver = Observer<Int?> { event ->
        event?.run {
            // Other codes are ignored, and a null event skips the block entirely.
            when(event) {
                OBChecklistViewModel.CHECKLIST_COLLAPSED -> showDoNotShowConfirmation()
                OBChecklistViewModel.NAVIGATE_BACK_TO_NH -> activity?.onBackPressed()
            }
        }


    }

    override fun onStart() {
        super.onStart()
        // A sticky subscriber gets the most recent sticky EventMessage, if there is one, as soon
        // as it registers.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Only code 1115 is handled, and other codes fall through with no
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: EventMessage) {
        when (event.code) {
            1115 -> handleChecklistItemClick(event.data)

        }
    }

    /**
     * Posts only when data is an ObCheckListItemDataObject with a non-null template. It sends code
     * 1111 with a pair of this screen's name and the template.
     */
    private fun postJournalTemplateEvent(data: Any?) {
        if (data is ObCheckListItemDataObject) {
            data.template?.run {
                EventPoster.post(
                    1111,
                    Pair(getScreenName(), this)
                )
            }
        }
    }

    /**
     * Expects a Pair whose first value is a task type string and whose second is the card object.
     * For example, a FILL_JOURNAL pair tracks a click towards JOURNAL_COMPOSE, posts navigation
     * and the journal template, then finishes. Data that is not such a pair returns without
     * finishing. Null data and an unmatched type string still reach finish().
     */
    private fun handleChecklistItemClick(data: Any?) {
        //need to perform the action for a clicked item
        data?.run {
            if (this is kotlin.Pair<*, *> && this.first is String) {
                val action = this.first as String
                when (action) {
                    JourneyTaskType.UPDATE_PROFILE.itemType -> {
                        fireCheckListCardClickEvent(Screen.PROFILE, second)
                        checkListManager.postNavigation(NavigationState(JourneyTaskType.UPDATE_PROFILE))
                    }

                    JourneyTaskType.FILL_JOURNAL.itemType -> {
                        fireCheckListCardClickEvent(Screen.JOURNAL_COMPOSE, second)
                        checkListManager.postNavigation(NavigationState(JourneyTaskType.FILL_JOURNAL))
                        postJournalTemplateEvent(second)
                    }

                    JourneyTaskType.FOLLOW.itemType -> {
                        fireCheckListCardClickEvent(Screen.EXPLORE_FEED, second)
                        checkListManager.postNavigation(NavigationState(JourneyTaskType.FOLLOW))
                    }

                    JourneyTaskType.JOIN_CLUB.itemType -> {
                        fireCheckListCardClickEvent(Screen.CLUBS, second)
                        checkListManager.postNavigation(NavigationState(JourneyTaskType.JOIN_CLUB))
                    }

                    JourneyTaskType.INVITE.itemType -> {
                        fireCheckListCardClickEvent(Screen.INVITE, second)
                        checkListManager.postNavigation(NavigationState(JourneyTaskType.INVITE))
                    }

                    JourneyTaskType.STREAK.itemType -> {
                        // With today's journal filled, the screen stays open and only the streak
                        // data is fetched, so streakBadgeObserver can show the drawer. Otherwise
                        // the tap behaves like FILL_JOURNAL, but with the STREAK state.
                        if (todayJournalFilled) {
                            viewModel.fetchStreakData()
                            return
                        } else {
                            fireCheckListCardClickEvent(Screen.JOURNAL_COMPOSE, second)
                            checkListManager.postNavigation(NavigationState(JourneyTaskType.STREAK))
                            postJournalTemplateEvent(second)
                        }

                    }
                }
            } else {
                return
            }
        }
        finish()
    }

    private fun fireCheckListCardClickEvent(destinationScreen: Screen, data: Any?) {
        // Tracks only when the card object came with the click, so other payloads send no event.
        if (data is ObCheckListItemDataObject) {
            val cardInformation = data
            // Both counts fall back to -1 when no checklist data has arrived yet.
            val taskCompleted = viewModel.mChecklistUiData.value?.completedTask ?: -1
            val totalTasks = viewModel.mChecklistUiData.value?.totalTask ?: -1
            OnboardingCardClickedEvent(
                navigatedFrom = getScreenName(),
                navigatedTo = destinationScreen,
                cardPosition = cardInformation.itemPositionOnScreen,
                cardTitle = cardInformation.title,
                obChecklistItemsCompleted = taskCompleted,
                obChecklistItemsTotal = totalTasks,
                method = cardInformation.clickMethod
            ).track()
        }
    }



    /**
     * Builds a confirmation drawer. Confirming tracks the choice and calls dontShowMeAgain.
     * Cancelling tracks the choice, calls resetDontShowAgain and dismisses the drawer. The shown
     * event is tracked right after show is requested.
     */
    private fun showDoNotShowConfirmation() {
        val builder = PositiveNegativeActionBottomSheet.PositiveNegativeActionBuilder()
            .setTitle(getString(R.string.donot_show_ob_checklist_title))
            .setSubtitle(getString(R.string.donot_show_ob_checklist_subtitle))
            .setPositiveCta(getString(R.string.i_m_sure))
            .setPositiveCtaCallback {
                PopupActionEvent(cta = getString(R.string.i_m_sure).toString(),
                    screen = Screen.OB_DO_NOT_SHOW.screenName,
                    id = "bottom drawer",
                    type = "Onboarding Checklist",
                    ctaType = "DO_NOT_SHOW_CHECKLIST").track()
                viewModel.dontShowMeAgain()
            }
            .setImage(ResourcesCompat.getDrawable(resources, R.drawable.ic_alert_up, null))
            .setScreenName(Screen.OB_DO_NOT_SHOW)
            .setDismissEventData(
                PopupDismissEventData(
                    Screen.OB_DO_NOT_SHOW,
                     interventionType = "bottom drawer",
                     source = "Onboarding Checklist",
                     type = Screen.OB_DO_NOT_SHOW.screenName
                )
            )
        builder.setNegativeCta(getString(R.string.cancel))
            .setNegativeCtaCallback {
                PopupActionEvent(cta = getString(R.string.cancel).toString(),
                    screen = Screen.OB_DO_NOT_SHOW.screenName,
                    id = "bottom drawer",
                    type = "Onboarding Checklist",
                    ctaType = "CANCEL",).track()
                viewModel.resetDontShowAgain()
                it.dismiss()
            }
        // Dismissing without choosing resets the flag the same way cancel does.
        builder.setDismissCallback { viewModel.resetDontShowAgain() }
        builder.build()
            .show(childFragmentManager, PositiveNegativeActionBottomSheet::class.java.simpleName)

        PopupShownEvent(
            id = "",
            type = Screen.OB_DO_NOT_SHOW.screenName,
            content = "",
            cta = "",
            navigatedFromKey = "bottom drawer",
            source = "Onboarding Checklist"
        ).track()
    }

    private fun sendStreakDialogShownEvent(
        response: UserStreakBadgeResponse?,
        screen: ScreenName
    ) {
        // current falls back to 0 for a null response, and milestone is passed as 0.
        StreakDrawerShownEvent(
            current = response?.currentStreakLevel ?: 0,
            screen = screen,
            milestone = 0,
        ).track()
    }

    /**
     * Also used as navigatedFrom in card click events, as the screen in the journal template event
     * and in back click events.
     */
    override fun getScreenName(): Screen = Screen.ONBOARDING_CHECKLIST_DETAIL_PAGE

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tracks the back click before the base class handles the toolbar icon.
     */
    override fun onToolbarIconClicked() {
        BackClickedEvent(
            getScreenName()
        ).track()
        super.onToolbarIconClicked()
    }

    /**
     * Each delivery creates a new adapter and layout manager, replacing the previous list.
     */
    private fun initUIChecklist(obChecklistItemData: ArrayList<OBChecklistItemData>) {
        val adapter = OnboardingChecklistAdapter(obChecklistItemData, getFID())
        binding.optionList.adapter = adapter
        binding.optionList.layoutManager =  LinearLayoutManager(requireContext())
    }

    override fun init() {
        super.init()
        // Sets the starting title, and checklistDataObserver later writes data.title into
        // headerView.toolbarTitle.
        setToolBar(
            binding.headerView.root,
            getString(R.string.get_started)
        )
    }

    override fun popBackStack(): Boolean {
        BackClickedEvent(getScreenName()).track()
        val fm = this.parentFragmentManager
        // Applies transactions that are already queued, so the back stack count read below
        // reflects them. The remove committed next is asynchronous and is not added to the back
        // stack.
        fm.executePendingTransactions()
        fm.beginTransaction().remove(this).commit()

        // When exactly one back stack entry is left, the activity is finished after 150 ms.
        // overridePendingTransition(0, 0) turns off its exit animation. The method returns true in
        // every case.
        if (fm.backStackEntryCount == 1) {
            activity?.let {
                Handler().postDelayed({
                    it.finish()
                    it.overridePendingTransition(0, 0)
                }, 150)
            }
        }

        return true
    }
}
