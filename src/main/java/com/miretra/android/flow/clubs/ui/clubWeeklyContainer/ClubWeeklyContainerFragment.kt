/*
 * Full-screen dialog that shows a club's week as one pager page per day, with a custom tab for
 * each day. The club id moves from the arguments into the view model in onCreate. onViewCreated
 * then observes two things: the header, which sets the background image, and the day list, which
 * rebuilds the pager. Only the current day and the days the user reaches are marked loaded.
 * loadDay tells the adapter to refresh a page the first time its day is selected.
 */
package com.miretra.android.flow.clubs.ui.clubWeeklyContainer

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.club.util.toEpochMillis
import app.databinding3.MainTabsBinding
import app.databinding3.WeekDayBinding2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.miretra.android.R
import com.miretra.android.club.data.model.ClubWeeklyHeader
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One joined club by the days of its week: a tab per day over a pager of [ClubDayFeedFragment]s.
 * Opened through the "ClubWeeklyContainer" tag with the club id from [createArguments].
 */
class ClubWeeklyContainerFragment : LWMasterDialogFragment() {

    /**
     * getBundle and getArgs only delegate to createArguments, so all three build the same one-key
     * Bundle.
     */
    companion object {
        private const val ARG_CLUB_ID = "arg_club_id"

        @JvmStatic
        fun createArguments(clubId: String): Bundle = Bundle().apply { putString(ARG_CLUB_ID, clubId) }

        @JvmStatic
        fun getBundle(clubId: String): Bundle = createArguments(clubId)

        @JvmStatic
        fun getArgs(clubId: String): Bundle = createArguments(clubId)
    }

    private val viewModel: ClubWeeklyContainerViewModel by viewModel()
    private lateinit var binding: MainTabsBinding
    private var weeklyAdapter: ClubWeeklyAdapter? = null

    override fun getScreenName(): Screen = Screen.CLUBS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.dialog_status_bar_theme)
        // A missing argument becomes an empty id rather than null.
        viewModel.clubId = arguments?.getString(ARG_CLUB_ID).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.club_weekly_container_layout, container, false)
        // Binding expressions that observe LiveData follow the view's lifecycle instead of the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.leftIcon.setOnClickListener { onToolbarIconClicked() }
        // The header arrives as a pair, and only its second part is used.
        addObserver(viewModel.weeklyHeaderLiveData) { (_, header) -> showWeekTheme(header.weekTheme) }
        addObserver(viewModel.weeklyStatusListLiveData) { showWeek() }
        viewModel.fetchClubWeeklyHeader(false)
    }

    private fun showWeekTheme(weekTheme: ClubWeeklyHeader.WeekTheme?) {
        weekTheme?.imageURL?.let { Glide.with(this).load(it).into(binding.backgroundImage) }
    }

    /**
     * A day's page stays a placeholder until the day is loaded; the current day is loaded at once.
     * A loaded day is keyed by its date, an unloaded one by its position.
     */
    private fun showWeek() {
        val days = viewModel.weeklyStatusList
        days.forEachIndexed { index, day ->
            day.isLoaded = day.isLoaded || day.current
            // Example: if the third day of the week is current, days 0 and 1 get ids 0 and 1,
            // while day 2 gets its epoch millis. A small index and a date in millis never collide,
            // so placeholders and loaded days have distinct ids.
            day._id = if (day.isLoaded) day.toEpochMillis() else index.toLong()
        }
        // indexOfFirst gives -1 when no day is current.
        viewModel.dailyTabCurrentDayPosition = days.indexOfFirst { it.current }
        binding.bottomBar.visibility = View.GONE
        val adapter = ClubWeeklyAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, days, viewModel.clubId)
        weeklyAdapter = adapter
        binding.viewPager.adapter = adapter
        // autoRefresh true rebuilds the tabs when the adapter's data changes. smoothScroll false
        // makes a tab tap jump straight to its page.
        TabLayoutMediator(binding.tabs, binding.viewPager, true, false) { tab, position ->
            val dayBinding = WeekDayBinding2.inflate(layoutInflater)
            dayBinding.titleText.text = days[position].label
            // INVISIBLE, unlike GONE, keeps the icon's space, so tabs with and without the done
            // mark lay out the same.
            dayBinding.icon.visibility = if (days[position].done) View.VISIBLE else View.INVISIBLE
            tab.customView = dayBinding.root
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                loadDay(position)
            }
        })
        // maxOf turns the -1 of a week with no current day into page 0. false jumps there without
        // animation.
        binding.viewPager.setCurrentItem(maxOf(viewModel.dailyTabCurrentDayPosition, 0), false)
    }

    private fun loadDay(position: Int) {
        // Marks the selected day. Only on the first visit does it flip the day to loaded, rekey it
        // by its date and ask the adapter to refresh that position; later visits skip this.
        val day = viewModel.getWeekStatusAt(position)
        // Uses reference equality, so exactly the day at this position ends up selected.
        viewModel.weeklyStatusList.forEach { it.selected = it === day }
        if (!day.isLoaded) {
            day.isLoaded = true
            day._id = day.toEpochMillis()
            weeklyAdapter?.updateStatus(day, position)
        }
    }
}
