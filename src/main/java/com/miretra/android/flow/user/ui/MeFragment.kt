/*
 * Shows the signed-in user's own profile tab: a header with avatar, name, bio, friend and listener
 * counts, a cached streak badge, a two-tab pager, a bucket grid and a joined-clubs row. Data
 * arrives through MeViewModel LiveData observers for buckets, user detail, streak badge, clubs and
 * the share link. Local edits reach the header through a SharedPreferences change listener, a
 * local broadcast and sticky EventBus messages. Each registration is paired with the lifecycle:
 * the broadcast receiver from onCreate to onDestroy, the EventBus subscription from onStart to
 * onStop, and the preference listener from onViewCreated to onDestroy. Header clicks go through
 * onSafeClick into navigation, sharing and analytics.
 */
package com.miretra.android.flow.user.ui

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.analytics.events.EntryPoint
import com.miretra.android.analytics.events.types.ProfileShareEvent
import app.screen2.ScreenName as AnalyticsSource
import app.screen2.SectionName as ClubSection
import app.clubs.ClubClickedEvent
import app.analytics.events3.StreakInfoClickedEvent
import com.miretra.android.analytics.events.types.clubs.streak.StreakShownEvent
import com.miretra.android.analytics.events.types.friends.FindFriendsEvent
import com.miretra.android.analytics.events.types.friends.MyFriendsEvent
import com.miretra.android.analytics.events.types.invite.AppLinkShareEvent
import app.analytics.invite.NavigationSource as InviteScreenType
import com.miretra.android.analytics.events.types.listen.ListenersClickedEvent
import com.miretra.android.analytics.events.types.profile.BioEditEvent
import com.miretra.android.analytics.events.types.profile.MyProfileViewEvent
import com.miretra.android.appdata.dto.response.clubs.ClubInfoListResponse
import com.miretra.android.lwcore.model.ProfileStreak
import com.miretra.android.lwcore.model.UserStreakBadgeResponse
import com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.user.getUserDetail.GetUserDetailResponse
import app.databinding3.ProfileFragmentBinding
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import com.miretra.android.flow.clubs.ui.MyClubFeedFragment
import com.miretra.android.flow.clubs.ui.dialogs.streak.StreakBottomSheetDialog
import com.miretra.android.flow.listen.ListenContainerFragment
import com.miretra.android.flow.user.adapter.BucketsAdapter
import com.miretra.android.flow.user.adapter.MePagerAdapter
import com.miretra.android.flow.user.me.MeViewModel
import app.club.ui.JoinedClubsAdapter
import app.binding.AppUtils
import app.common.SafeClickListener2 as ViewClickListener
import app.image.lazyNone as lazyFast
import app.common.hide as makeGone
import app.common.makeInvisible
import app.common.show as makeVisible
import app.binding.openContainerWithDefaults as openFragment
import app.common.setSafeClickHandler
import com.miretra.android.utils.shouldShowStreak
import app.dispatch.EventMessage as LWEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click handler: setUpHeader registers header views with
 * setSafeClickHandler(this), and onSafeClick dispatches on the view id.
 */
class MeFragment : LWBaseFragment<MeViewModel, ProfileFragmentBinding>(), ViewClickListener {
    /**
     * Opened on first access through PreferencesInitializer; it is used only to register and
     * unregister sharedPrefChangeListener.
     */
    private val preferences: SharedPreferences by lazyFast(PreferencesInitializer)
    /**
     * Streak read from AppPrefs in onCreateView; null means no cached streak, which keeps the
     * streak frame hidden in onViewCreated.
     */
    private var profileStreak: ProfileStreak? = null
    /**
     * Follower and following counts from the latest user detail; both start at 0, and null values
     * from the response are stored as 0.
     */
    private var listenerCount: Int? = 0
    private var listeningCount: Int? = 0

    /**
     * Binds the view model's bucket and user-detail LiveData to the observers declared below.
     */
    override fun setUpListeners() {
        addObserver(viewModel.getBucketsData(), bucketHeaderObserver)
        addObserver(viewModel.getUserDetailData(), getUserDetailResponse)
    }

    /**
     * Starts the bucket header, user detail and club requests; results come back through
     * observers, not return values.
     */
    override fun init() {
        viewModel.getBucketsHeader()
        viewModel.fetchUserDetail()
        getUserClubs()
    }

    /**
     * The refresh receiver is registered here so header refreshes arrive for the whole fragment
     * lifetime, matched by removal in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Me tab's page renders inline rather than in a separate dialog window.
        showsDialog = false
        setup(this, MeViewModel::class.java)
        setRefreshBroadcast(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The streak is read before setup(binding) so the binding already holds it; nextGoalLabel
        // is overwritten with streakText, or with an empty string when that is null.
        binding = DataBindingUtil.inflate(inflater, R.layout.me_tab_layout, container, false)
        profileStreak = AppPrefs.getUserStreak()
        profileStreak?.let {
            it.nextGoalLabel = it.streakText ?: ""
            binding.setProfileStreak(profileStreak)
        }
        setup(binding)

        return binding.root
    }

    companion object {
        /**
         * Any component can call this to make every registered MeFragment rebuild its header
         * through refreshReceiver; the application context lets it work without a fragment
         * reference.
         */
        fun sendUserInfoChangedBroadcast() {
            val manager =
                LocalBroadcastManager.getInstance(
                    MireTraApplication.getAppContext()
                )
            val intent = Intent()
            intent.action = "user_info_changed_event"
            manager.sendBroadcast(intent)
        }
    }

    override fun onDestroy() {
        // Undoes the registrations made in onViewCreated and onCreate before the base class tears
        // down.
        preferences.unregisterOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        setRefreshBroadcast(false)
        super.onDestroy()
    }

    private fun getStreakData() {
        viewModel.fetchStreakBadge()
    }
    /**
     * Kept in a field because SharedPreferences holds change listeners only weakly, so an inline
     * lambda could be collected and stop firing. Each key updates just the view it feeds, and
     * every branch flushes the binding so the change shows at once.
     */
    private val sharedPrefChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences: SharedPreferences?, key: String? ->
            when (key) {
                "USER_FNAME", "USER_LNAME" -> {
                    // The name is reread from the sign-in result, not taken from the changed
                    // preference value.
                    binding.name.text = AppUtils.getDefaultSignInResult().profile?.fullName
                    binding.executePendingBindings()
                }
                "PROFILE_PIC" -> {
                    setUserImage()
                    binding.executePendingBindings()
                }
                "SHORT_BIO" -> {
                    setUpHeader()
                    binding.executePendingBindings()
                }

                "prefFriendCount" -> {
                    binding.tvFriendsCount.text = getFriendsText()
                    binding.executePendingBindings()
                }
                else -> {
                    binding.executePendingBindings()
                }

            }
        }

    override fun onStart() {
        super.onStart()
        // Registering in onStart delivers any pending sticky LWEvent to onLWEvent right away;
        // while stopped, non-sticky events are missed.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Code 1028 is handled for any fID: it is removed from sticky storage so it is not redelivered
     * on the next onStart, then the user detail is refetched. All other codes are ignored unless
     * the event's fID equals this fragment's FID, the id also handed to BucketsAdapter and
     * JoinedClubsAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onLWEvent(event: LWEvent) {
        if (event.code == 1028) {
            EventBus.getDefault().removeStickyEvent(event)
            viewModel.fetchUserDetail()
        }

        if (FID != event.fID)
            return
        val eventData: Any? = event.data

        when (event.code) {
            193 -> {
                // Code 193 carries a Bucket whose id and label become the arguments of the opened
                // feed; any other payload type throws ClassCastException here.
                val day: BucketsHeaderResponse.Bucket = eventData as BucketsHeaderResponse.Bucket
                val bundle1 = Bundle()
                bundle1.putString("arg_day", day.id)
                bundle1.putString("arg_day_type", day.label)
                activity.openFragment(
                    " bucketFeedFragment",
                    bundle1,
                    true
                )
            }
            else -> {
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(
            binding.toolbar.root,
            "",
            "",
            showToolbarIcon = false,
            showActionIcon = true
        )
        // Throws if the toolbar has no action icon; setToolBar above asks for one with
        // showActionIcon = true.
        val img = getToolBarActionIcon()!!
        img.setImageResource(R.drawable.ic_settings)
        img.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                openSettingView()
            }
        })

        setUpHeader()
        setViewPager()
        binding.tvFriendsCount.text = getFriendsText()
        // The cached streak decides whether the streak frame shows; with no cached streak the
        // frame stays gone.
        profileStreak?.let {
            decideStreakLabelVisibility(profileStreak!!)
        } ?: run {
            val layout = requireView().findViewById<FrameLayout>(R.id.frm_profile_streak)
            layout.visibility = View.GONE
        }

        // Registered after the header is built so callbacks can touch the binding; removed in
        // onDestroy.
        preferences.registerOnSharedPreferenceChangeListener(sharedPrefChangeListener)
        // A tap logs analytics and requests the badge; any popup is shown later by streakResponse.
        binding.frmProfileStreak.setOnClickListener {
            sendStreakInfoClickedEvent()
            getStreakData()
        }
        addObserver(viewModel.getStreakBadgeData(), streakResponse)

    }

    /**
     * GONE rather than invisible, so a hidden streak frame takes no layout space.
     */
    private fun decideStreakLabelVisibility(streak: ProfileStreak){

        if(shouldShowStreak(streak)){
            binding.frmProfileStreak.visibility = View.VISIBLE
        } else{
            binding.frmProfileStreak.visibility = View.GONE
        }
    }

    /**
     * Returns the same observer instance that setUpListeners attaches.
     */
    fun getBucketHeaderObserver(): Observer<BucketsHeaderResponse> {
        return bucketHeaderObserver
    }

    /**
     * An empty bucket list leaves the grid untouched; otherwise a 4-column vertical grid gets a
     * fresh adapter on each emission. The adapter receives FID, the id that onLWEvent matches
     * against.
     */
    private val bucketHeaderObserver : Observer<BucketsHeaderResponse> = object : Observer<BucketsHeaderResponse> {
        override fun onChanged(response: BucketsHeaderResponse) {
            run {
                val data: List<BucketsHeaderResponse.Bucket> = response.data
                if (!data.isEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.rv_buckets).layoutManager = GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false)
                    requireView().findViewById<RecyclerView>(R.id.rv_buckets).adapter = BucketsAdapter(data, FID)
                }
            }
        }
    }

    /**
     * Ignores responses without a profile. txtAmbassador shows only when the response's userId
     * equals the signed-in userId, with a null userId compared as an empty string. The counts are
     * stored before setUpListenUI reads them.
     */
    private val getUserDetailResponse : Observer<GetUserDetailResponse> = object: Observer<GetUserDetailResponse> {
        override fun onChanged(t: GetUserDetailResponse) {
           t.result?.data?.profile?.let {
                if(AppUtils.getDefaultSignInResult().userId == t.result?.data?.userId ?: ""){
                    binding.txtAmbassador.makeVisible()
                } else {
                    binding.txtAmbassador.makeGone()
                }
               listenerCount = t.result?.data?.followerCount ?: 0
               listeningCount = t.result?.data?.followingCount ?: 0
               setUpListenUI()
                binding.setAmbassador(it.ambassador)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Shows the streak bottom sheet only when the response asks for a popup, then logs the shown
     * event with the response's level and the bound milestone; otherwise nothing happens.
     */
    private val streakResponse : Observer<UserStreakBadgeResponse> = object: Observer<UserStreakBadgeResponse> {
        override fun onChanged(t: UserStreakBadgeResponse) {

            if(t.isStreakPopup){
                StreakBottomSheetDialog.createInstance(t, AnalyticsSource.PROFILE).show(childFragmentManager, StreakBottomSheetDialog.tag)
                sendStreakDialogShownEvent(t)
            }

        }
    }

    /**
     * Reports the bound streak's current count, or 0 when no streak is bound.
     */
    private fun sendStreakInfoClickedEvent(){
        val profileStreak = binding.profileStreak
        StreakInfoClickedEvent(AnalyticsSource.SIDEBAR.title, streakCount = binding.profileStreak?.currentStreak ?: 0).send()
    }

    private fun sendStreakDialogShownEvent(t: UserStreakBadgeResponse?) {
        val profileStreak = binding.profileStreak
        val streak = StreakShownEvent(AnalyticsSource.PROFILE, t?.currentStreakLevel ?: 0, profileStreak?.currentMileStone ?: 0)
        streak.send()
    }

    /**
     * Receives a newly generated profile link, copies it, and caches it under userProfileLink so
     * shareAppLink can skip generation next time.
     */
    private val appLinkGenraterObserver: Observer<String> = object : Observer<String> {
        override fun onChanged(deepLink: String) {
            profileLinkShare(deepLink)
            AppPrefs.put("userProfileLink", deepLink)
        }
    }

    /**
     * The friend count comes from AppPrefs, defaulting to 0. The bold span starts at index 0 and
     * covers the count's digit length plus one: a count of 12 bolds the first 3 characters, which
     * relies on the plural text starting with the number.
     */
    private fun getFriendsText(): CharSequence {
        val noOfItems = AppPrefs.getInt("prefFriendCount", 0)
        val text: String = context!!.resources.getQuantityString(R.plurals.friend_count, noOfItems,noOfItems)
        val ss = SpannableString(text)
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            0, noOfItems.toString().length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * Same bolding as getFriendsText; the plural form uses count with null treated as 0, while the
     * span length comes from count's string form.
     */
    private fun getListenersText(count: Int? = 0): CharSequence {
        val noOfItems = count ?: 0
        val text: String = context!!.resources.getQuantityString(R.plurals.listener_count, noOfItems,noOfItems)
        val ss = SpannableString(text)
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            0, count.toString().length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * Mirrors getListenersText with the listening plural.
     */
    private fun getListeningsText(count: Int? = 0): CharSequence {
        val noOfItems = count ?: 0
        val text: String = context!!.resources.getQuantityString(R.plurals.listening_count, noOfItems,noOfItems)
        val ss = SpannableString(text)
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            0, count.toString().length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * Keeps tab styling and the pager in step. Selected tabs get 18dp text at alpha 0.87 and
     * unselected tabs 16dp at 0.37, matching the initial styles from getTabAtPos. Selecting a tab
     * moves the pager; swipes reach the tabs through the page-change listener set in setViewPager.
     */
    private val tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                it.findViewById<TextView>(R.id.tv_tab).alpha = 0.37f
                it.findViewById<TextView>(R.id.tv_tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(16).toFloat())
            }

        }

        override fun onTabSelected(currentTab: TabLayout.Tab) {
            currentTab.customView?.let {
                it.findViewById<TextView>(R.id.tv_tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(18).toFloat())
                it.findViewById<TextView>(R.id.tv_tab).alpha = 0.87f
            }
            binding.mePager.currentItem = currentTab.position
        }
    }
    /**
     * Rebuilds avatar, name and bio, and wires every header view that onSafeClick handles; it runs
     * from onViewCreated, on the SHORT_BIO preference change and from refreshReceiver.
     */
    private fun setUpHeader() {
       setUserImage()
        binding.setShortBio(AppPrefs.getShortBio())
        binding.ivUserSetting.setSafeClickHandler(this)
        binding.ivEdit.setSafeClickHandler(this)
        binding.bioUnfilled.setSafeClickHandler(this)
        binding.tvProfileLink.setSafeClickHandler(this)
        binding.tvFriendsCount.setSafeClickHandler(this)
        binding.tvFindFriend.setSafeClickHandler(this)
        binding.tvMyFriend.setSafeClickHandler(this)
        binding.tvListenerCount.setSafeClickHandler(this)
        binding.executePendingBindings()
    }

    /**
     * Only positions 0 and 1 exist, and any other position throws. Tab 0 starts styled as selected
     * and tab 1 as unselected; both hide the badge but keep its space.
     */
    private fun getTabAtPos(pos: Int): View {
        when (pos) {
            0 -> {
                val tabLayout = View.inflate(context, R.layout.view_tab_friendship, null)
                tabLayout.findViewById<TextView>(R.id.tv_tab).text = "HISTORY"
                tabLayout.findViewById<TextView>(R.id.tv_tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(18).toFloat())
                tabLayout.findViewById<TextView>(R.id.tv_tab).alpha = 0.87f
                tabLayout.findViewById<TextView>(R.id.tv_badge).makeInvisible()
                return tabLayout
            }

            1 -> {
                val tabLayout = View.inflate(context, R.layout.view_tab_friendship, null)
                tabLayout.findViewById<TextView>(R.id.tv_tab).text = getString(R.string.label_friendships)
                tabLayout.findViewById<TextView>(R.id.tv_tab).alpha = 0.37f
                tabLayout.findViewById<TextView>(R.id.tv_tab).setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(16).toFloat())
                tabLayout.findViewById<TextView>(R.id.tv_badge).makeInvisible()
                return tabLayout
            }

            else -> throw RuntimeException("Wrong val passed")
        }
    }
    /**
     * Tabs are added before tabSelectedListener, so the automatic selection of the first added tab
     * fires no callback; that is why getTabAtPos pre-styles tab 0. The page-change listener and
     * the tab listener together give a two-way link between pager and tabs.
     */
    private fun setViewPager() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(getTabAtPos(0)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(getTabAtPos(1)))
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context!!, R.color.app_color_sec))
        binding.mePager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.mePager.adapter = MePagerAdapter(this)
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

    }

    /**
     * With no profile nothing changes. An empty image URL swaps in a text avatar made of two
     * initials, for example names starting with a and l give AL, and it is set only when both
     * names are nonempty. Otherwise Glide loads a circle-cropped image cached on disk, bound to
     * the application context rather than the fragment. The name view shows only the first name.
     */
    private fun setUserImage() {
        AppUtils.getDefaultSignInResult().profile?.run {
            if(profileImageURL.isEmpty()){
                binding.profileImage.makeInvisible()
                binding.profileImageText.makeVisible()
                if(firstName.isNotEmpty() && lastName.isNotEmpty()){
                    binding.profileImageText.text = StringBuilder().append(firstName[0].uppercaseChar()).append(lastName[0].uppercaseChar())
                }
            } else {
                Glide.with(MireTraApplication.getAppContext())
                    .load(profileImageURL)
                    .apply(
                        RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                    ).apply(
                        RequestOptions.circleCropTransform()
                    ).into(binding.profileImage)
                binding.profileImageText.makeGone()
                binding.profileImage.makeVisible()
            }
            binding.name.text = firstName
        }
    }

    /**
     * A null view or an id not listed here falls through with no action.
     */
    override fun onSafeClick(v: View?) {
        when (v?.id) {
            R.id.iv_user_setting -> {
                openSettingView()
            }
            R.id.iv_edit -> {
                activity.openFragment("user_profile")
            }
            R.id.bio_unfilled -> {
                BioEditEvent(EntryPoint.MY_PROFILE).send()
                val bundle = Bundle()
                bundle.putBoolean("ARG_ONLY_BIO_UPDATE", true)
                activity.openFragment(
                    " update_bio",
                    bundle,
                    true
                )
            }
            R.id.tv_profile_link -> {
                shareAppLink()
            }
            R.id.tv_friends_count -> {
                openMyFriends()
            }
            R.id.tv_find_friend -> {
                openFindFriends()
            }
            // Logs the listener count, with null treated as 0, before navigating.
            R.id.tv_listener_count -> {
                ListenersClickedEvent(listenerCount ?: 0).send()
                openListenScreen()
            }
        }
    }

    /**
     * Analytics are sent on every tap. A cached link is copied directly; an empty cache starts
     * link generation, and the result reaches appLinkGenraterObserver.
     */
    private fun shareAppLink() {
        ProfileShareEvent(EntryPoint.PROFILE).send()
        AppLinkShareEvent(EntryPoint.DEEPLINK, false, "").send()
        val deepLink: String = AppPrefs.getString("userProfileLink").takeIf { it.isNotEmpty() } ?: ""
        if(deepLink.isEmpty()){
            addObserver(viewModel.shareAppFirebaseLink(), appLinkGenraterObserver)
        } else {
            profileLinkShare(deepLink)
        }
    }

    /**
     * Copies the message with the link to the clipboard and confirms with a toast; activity!!
     * throws if the fragment is detached.
     */
    fun profileLinkShare(link: String){
        val message =
            "Here's a personal link to join my journal. Download Miretra so we can share with each other! $link "

        val clipboard =
            activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Profile Link", message)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Link copied to clipboard", Toast.LENGTH_SHORT).show()
    }
    /**
     * The analytics event carries the current size of lwFriendsRepo's friend list.
     */
    private fun openMyFriends() {
        MyFriendsEvent(lwFriendsRepo.getLWFriends().size).send()
        activity.openFragment("friendshipsFragment")
    }
    private fun openFindFriends() {
        FindFriendsEvent(lwFriendsRepo.getLWFriends().size).send()
        // Casts the host to LWBaseActivity; any other host type throws ClassCastException.
        val baseActivity = (activity as LWBaseActivity)
        baseActivity.openInviteScreen(
            childFragmentManager,
            InviteScreenType.INVITE_FRIENDS
        )
    }

    private fun openSettingView() {
        MyProfileViewEvent(EntryPoint.MY_PROFILE).send()
        activity.openFragment(
            "settings"
        )
    }

    /**
     * Registers or removes refreshReceiver for user_info_changed_event; with no attached context
     * either action is skipped silently.
     */
    private fun setRefreshBroadcast(add: Boolean) {

            if (add) {
                context?.let {
                    LocalBroadcastManager.getInstance(it).registerReceiver(
                        refreshReceiver,
                        IntentFilter("user_info_changed_event")
                    )
                }

            } else {

                context?.let {
                    LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
                }
            }
    }

    /**
     * Observes clubs for the view's lifecycle, so this must run once the view exists, since
     * viewLifecycleOwner throws before that. A null joinedClubs leaves the row as it is. The fetch
     * starts after the observer is attached.
     */
    private fun getUserClubs() {
        viewModel.getClubInfoList().observe(viewLifecycleOwner, object : Observer<ClubInfoListResponse> {
            override fun onChanged(response: ClubInfoListResponse) {
                response.joinedClubs?.let { joinedClubs ->
                    val recs: List<JoinedClubsHeader> = joinedClubs.map { club ->
                        JoinedClubsHeader(
                            club.clubId,
                            club.type,
                            club.imageUrl,
                            club.title,
                            club.cta,
                            null,
                            club.membersCount,
                            latestTS = club.latestTS
                        )
                    }
                    setUserJoinedClubs(recs)
                }
            }

        })
        viewModel.fetchUserClubs(AppUtils.getLoggedInUserId())
    }
    /**
     * Marks every header non-selectable before building the adapter. The click index comes from
     * indexOf, which is the first equal item, and clicks on clubs with no id do nothing.
     */
    private fun setUserJoinedClubs(recs: List<JoinedClubsHeader>) {
        recs.forEach { item -> item.isNonSelectable = true }
        binding.rvJoinedClubs.adapter = JoinedClubsAdapter(
            recs,
            FID,
            { club, _ ->
                val idx = recs.indexOf(club)
                club.clubId?.let {
                    openMyClubFeedFragment(it, club.title)
                    sendClubClickedEvent(idx, club)
                }
            })
        binding.rvJoinedClubs.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Arguments are positional; a missing clubId is sent as an empty string and a missing
     * membersCount as 0.
     */
    private fun sendClubClickedEvent(indexInRecView: Int, club: JoinedClubsHeader) {
        ClubClickedEvent(
            AnalyticsSource.CLUBS,
            club.title,
            club.clubId ?: "",
            indexInRecView,
            club.membersCount ?: 0,
            0,
            ClubSection.CLUBS,
            club.activityCount,
            true
        ).send()
    }

    /**
     * Shown as a dialog on the child fragment manager, so it is destroyed along with this
     * fragment; a null title becomes empty.
     */
    private fun openMyClubFeedFragment(clubId: String, title: String?) {
        val clubFeedFragment = MyClubFeedFragment()
        clubFeedFragment.arguments =
            MyClubFeedFragment.getBundle(clubId, title.orEmpty())
        LWMasterFragment.showFragmentAsDialog(childFragmentManager, clubFeedFragment)
    }

    /**
     * Triggered by sendUserInfoChangedBroadcast; only the header is refreshed, not the counts or
     * clubs.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            setUpHeader()
        }
    }

    private fun openListenScreen(){
        // Opens the second tab only when there are no listeners but some listening
        val selectedTab = if (listenerCount == 0 && listeningCount != 0) 1 else 0
        // For example, 0 listeners with 3 listening passes tab 1 to ListenContainerFragment's
        // args, and 2 listeners passes tab 0.
        activity.openFragment("ListenContainerFragent", ListenContainerFragment.createArgs(selectedTab), true)
    }
    /**
     * Listener text wins when nonzero, listening text is the fallback, and with both at zero the
     * listener text shows 0. For example, counts of 0 and 5 show the listening count of 5.
     */
    private fun setUpListenUI(){
            if(listenerCount != 0){
                binding.tvListenerCount.text = getListenersText(listenerCount)
            } else if(listeningCount != 0){
                binding.tvListenerCount.text = getListeningsText(listeningCount)
            } else {
                binding.tvListenerCount.text = getListenersText(listenerCount)
            }
        }
}
