/*
 * Shows the clubs dialog: a carousel of the user's joined clubs with activity badges, and a child
 * discovery fragment below it. A ClubsModel arrives as JSON in the arguments, is parsed in
 * onCreate and drives both views from onViewCreated. A swipe refresh asks ClubsViewModel for new
 * headers, which reach clubHeaderObserver and replace the shared clubsModel. A "clubs_badge"
 * socket listener and the carousel click handler both change activityCount on the same header
 * objects, then push the summed total to HomeNewActivity.
 */
package com.miretra.android.flow.clubs.ui

import android.os.Bundle
import kotlinx.coroutines.launch
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.screen2.ScreenName
import app.screen2.SectionName
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.socket.model.ClubBadgeResetSocketEventModel
import com.miretra.android.appdata.socket.model.response.ClubBadgeCountUpdateModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.clubs.model.ClubsModel
import com.miretra.android.flow.clubs.model.JoinedClubsHeader
import com.miretra.android.flow.clubs.ui.clubWeeklyContainer.ClubWeeklyContainerFragment
import com.miretra.android.flow.clubs.ui.JoinedDiscoveryFragment as DiscoveryFragment
import com.miretra.android.flow.clubs.vm.ClubsViewModel
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.longwalksnetwork.model.BaseSocketModel
import com.miretra.android.lwcommonui.view.LWMasterFragment
import app.remoteconfig2.RemoteConfigManager
import app.databinding3.ClubListBinding
import io.socket.emitter.Emitter
import app.common.hide
import app.common.show
import kotlinx.android.synthetic.main.new_club_discovery_fragment.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.socket.SocketManager.SocketConnection as SocketManager
import app.clubs.ClubClickedEvent
import app.dispatch.EventMessage
import app.binding.AppUtils
import app.binding.FeatureToggleUtils
import app.binding.openContainerWithDefaults
import app.binding.runOnUi

class NewClubDiscoveryFragment : LWBaseDialogFragment<ClubsViewModel, ClubListBinding>()  {




    /**
     * Shared by the observer, socket listener and click handler; reading it before onCreate
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var clubsModel: ClubsModel

    companion object {
        private const val CLUBS_DATA = "clubs_data"

        @JvmStatic
        fun getBundle(clubsModel: ClubsModel): Bundle {
            // Stores the model as a JSON string under CLUBS_DATA, the same key onCreate reads
            // back, so the bundle must be set as this fragment's arguments.
            val bundle = Bundle()
            val clubsJSON = clubsModel.toJSON()
            bundle.putString(CLUBS_DATA, clubsJSON)
            return bundle
        }
    }


    private fun initClubData() {
        // The observer is attached before the first setup, so results requested later by
        // refreshScreen rebuild both views through clubHeaderObserver.
        addObserver(viewModel.liveClubHeadersResponse, clubHeaderObserver)
        setupJoinedCarouselView(clubsModel.headers)
        setupDiscoverClubView(clubsModel)
    }

    /**
     * Holds the first "clubs_badge" payload; it stays null until that event arrives, and being
     * non-null switches the listener to its increment branch and makes the observer merge counts.
     */
    var clubBadgeCountUpdateModel: ClubBadgeCountUpdateModel? = null
    /**
     * Keeps the socket listener from being added again each time a refresh rebuilds the carousel.
     */
    private var isBadgeListenerRegistered = false
    private val clubHeaderObserver: Observer<ClubsModel> = Observer<ClubsModel> {

        // Ask the socket for the current badge counts
        SocketManager.emit("clubs_badge_count", BaseSocketModel())
        // Copy the known badge counts onto the joined clubs in the header
        if (clubBadgeCountUpdateModel != null) {
            // Joined clubs keep their current count; others take the stored payload's count, else 0.
            // Unlike the first socket payload, a reported 0 stays 0 here.
            it.headers.forEach { joinedClub ->
                val localClub = clubsModel.headers.firstOrNull { joinedClub.clubId == it.clubId }
                val badgeClub =
                    clubBadgeCountUpdateModel?.clubs?.firstOrNull { joinedClub.clubId == it.clubId }
                // Example: old header A has count 3 and stays 3; new header B is absent locally
                // but the stored payload gives 2, so it shows 2; header C found in neither gets 0.
                joinedClub.activityCount = localClub?.activityCount ?: badgeClub?.count ?: 0
            }
        }




        // Assigned only after the merge, because the merge looks up counts in the previous
        // clubsModel; swapping the order would match the new headers against themselves.
        clubsModel = it
        setupJoinedCarouselView(it.headers)
        setupDiscoverClubView(it)


    }


    /**
     * pos is the zero-based carousel index, so the first club is tracked as position 1; a null
     * model is tracked with an empty title and id and zero counts.
     */
    private fun sendClubClickedEvent(clickedModel: JoinedClubsHeader?, pos: Int) {

        ClubClickedEvent(
            ScreenName.CLUBS,
            clickedModel?.title ?: "",
            clickedModel?.clubId ?: "",
            pos + 1,
            clickedModel?.membersCount ?: 0,
            0,
            SectionName.MY_CLUBS,
            clickedModel?.activityCount ?: 0,
            true
        ).track()

    }

    private fun setupDiscoverClubView(clubsModel: ClubsModel) {
        // A new child fragment is built on every call and replaces whatever is in
        // fragmentContainer.
        val fragment = DiscoveryFragment()

        // The two branches differ only in the boolean, which equals the remote config flag.
        fragment.arguments = if (RemoteConfigManager.isClubOverhaul) {
            DiscoveryFragment.getBundle(clubsModel, true)
        } else {
            DiscoveryFragment.getBundle(clubsModel, false)
        }




        LWMasterFragment.replaceChildFragment(childFragmentManager, binding.fragmentContainer.id, fragment)

    }

    private fun setupJoinedCarouselView(joinedClubs: List<JoinedClubsHeader>) {
        // With no joined clubs the method returns before adding the badge listener, so none is
        // added until a refresh brings joined clubs.
        if (joinedClubs.isEmpty()) {
            binding.listView.hide()
            return
        }

        if (!isBadgeListenerRegistered) {
            SocketManager.on("clubs_badge",
                onBadgeChangeReceived)
            isBadgeListenerRegistered = true
        }

        // The selection reset runs first and sets the club's activityCount to 0, so
        // sendClubClickedEvent then always tracks an activity count of 0; a null clubId opens the
        // container with an empty id.
        binding.listView.setCallback { joinedClubsHeader, pos ->
            updateSelectedClubInHeader(joinedClubsHeader)

            val compositeNavigationWithWeeklyActivity = ClubWeeklyContainerFragment.createArguments(joinedClubsHeader.clubId ?: "")
            activity.openContainerWithDefaults("ClubWeeklyContainer", compositeNavigationWithWeeklyActivity)
            sendClubClickedEvent(joinedClubsHeader, pos)
        }
        binding.listView.show()
        // The carousel gets the same header objects held by clubsModel, so later count changes
        // show after notifyDataChanged.
        binding.listView.setClubs(joinedClubs)
    }

    /**
     * Socket callbacks arrive off the main thread, so the work is moved through lifecycleScope and
     * runOnUi before touching headers or views.
     */
    private var onBadgeChangeReceived = Emitter.Listener {
        Log.i("club_badge", "updated badge count received")
        this@NewClubDiscoveryFragment.lifecycleScope.launch {
            runOnUi {
                try {
                    Log.i("club_badge", "onBadgeChangeReceived : ${it[0]}")

                    // A missing argument or a non-JSONObject payload throws here and ends in the
                    // catch below, leaving counts unchanged.
                    val json: JSONObject = it[0] as JSONObject
                    val clubBadgeCountUpdateModelTemp: ClubBadgeCountUpdateModel? =
                        Gson().fromJson(
                            json.toString(),
                            object : TypeToken<ClubBadgeCountUpdateModel?>() {}.type
                        )
                    // A payload that parses to null is ignored entirely.
                    clubBadgeCountUpdateModelTemp?.let { clubBadgeModel ->
                        if(clubBadgeCountUpdateModel == null) {
                            clubBadgeCountUpdateModel = clubBadgeModel
                            clubBadgeCountUpdateModel?.let { socketClubBadgeData ->
                                clubsModel.headers.forEach { joinedClub ->
                                    val localClub =
                                        socketClubBadgeData.clubs.firstOrNull { joinedClub.clubId == it.clubId }

                                    // A reported count of 0 is still shown as 1
                                    joinedClub.activityCount = localClub?.count?.let { localClubCount ->
                                        if(localClubCount == 0)
                                            // Example: a payload count of 0 shows 1, a count of 4
                                            // shows 4, and a club missing from the payload shows
                                            // 0.
                                            1
                                        else
                                            localClubCount
                                    } ?: 0
                                }
                            }

                            Log.i("club_badge", "inside onBadgeChangeReceived")
                            updateClubBadgeTotalCount()
                            binding.listView.notifyDataChanged()
                        }
                        else if (clubBadgeModel.userId != AppUtils.getUserId()) {

                            clubsModel.headers.forEach { joinedClub ->
                                val localClub =
                                    clubBadgeModel.clubs.firstOrNull { joinedClub.clubId == it.clubId }

                                if (localClub != null) {
                                    // Each later event adds exactly 1 to every listed club,
                                    // whatever count it reports: header A at 2 with A listed
                                    // becomes 3.
                                    joinedClub.activityCount += 1
                                }

                            }




                            Log.i("club_badge", "inside onBadgeChangeReceived")
                            updateClubBadgeTotalCount()
                            binding.listView.notifyDataChanged()
                        }
                    }


                } catch (e: Exception) {
                    Log.e("club_badge", ": ", e)
                }

            }
        }
    }

    /**
     * Sums activityCount over all headers, e.g. 2, 0 and 3 give 5; the total is sent only when the
     * host activity is HomeNewActivity.
     */
    fun updateClubBadgeTotalCount() {
        Log.i("club_badge", "inside updateClubBadgeTotalCount ")
        var totalActivityCount = 0
        clubsModel.headers.forEach {
            totalActivityCount += it.activityCount
        }
        if (requireActivity() is HomeNewActivity)
            (requireActivity() as HomeNewActivity).updateClubBadgeCount(totalActivityCount)
    }

    private fun updateSelectedClubInHeader(joinedClubsHeader: JoinedClubsHeader) {
        // Tells the server to reset the badge for this club; a null clubId is sent as an empty
        // string.
        SocketManager.emit("clubs_badge_reset",
            ClubBadgeResetSocketEventModel(clubId = joinedClubsHeader.clubId ?: "")
        )
        joinedClubsHeader.activityCount = 0
        joinedClubsHeader.isSelected = true
        clubsModel.headers.forEach {
            // Headers are compared with Kotlin's !=, which calls equals, and every header not
            // equal to the clicked one is deselected.
            if (it != joinedClubsHeader) {
                it.isSelected = false
            }
        }
        updateClubBadgeTotalCount()
        binding.listView.notifyDataChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme)
        setup(this, ClubsViewModel::class.java)
        // Missing arguments or JSON that ClubsModel.fromJSON cannot parse throw here and stop the
        // fragment from being created.
        val clubsJSON: String = requireArguments().getString(CLUBS_DATA) ?: throw RuntimeException("ClubsModel is null")
        clubsModel = ClubsModel.fromJSON(clubsJSON) ?: throw RuntimeException("ClubsModel is null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout must produce a ClubListBinding, or the cast below throws ClassCastException.
        var binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.new_club_discovery_fragment, container, false)
        this.binding = binding as ClubListBinding
        setup(this.binding)
        return this.binding.root
    }

    override fun setUpObservers() {
        // Nothing to setup here.
    }

    override fun onDestroy() {
        // Emitter.off with only the event name drops every listener on "clubs_badge", including
        // the one added in setupJoinedCarouselView.
        SocketManager.off("clubs_badge")
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLWEvent(eventMessage: EventMessage) {
        // Events addressed to another fragment id are ignored.
        if (fid != eventMessage.fID) return
        when (eventMessage.code) {
        }
    }

    // #region refresh event
    override fun onSwipe() {
        super.onSwipe()
        // Passes true so the view model knows the request came from a swipe; new data comes back
        // through clubHeaderObserver.
        refreshScreen(true)
    }

    // #endregion

    // #region lifecycle functions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLoader()
        addAppBarOffsetChangeListener()
        // Runs after the loader and app bar listener are in place, building the carousel and
        // discovery views from the model parsed in onCreate.
        initClubData()
    }

    fun refreshScreen(isFromSwipeRefresh: Boolean) {
        setLoader()
        // Sends the enabled feature flag with the request; the loader is set first so it covers
        // the fetch.
        viewModel.getClubHeaders(FeatureToggleUtils.getEnabledFlag(), isFromSwipeRefresh)
    }

    // #endregion

    // #region private functions

    private fun addAppBarOffsetChangeListener() {
        // Pull to refresh is tied to the app bar: only an offset of 0, meaning fully expanded,
        // passes true to setSwipeRefresh for swipe_layout_clubs.
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            val isAtTop = verticalOffset == 0
            setSwipeRefresh(isAtTop, swipe_layout_clubs)
        }
    }

    // #endregion

    // #region lifecycle functions

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // #endregion
}
