/*
 * Renders an ambassador details screen from screen data held in a view model shared with the
 * activity, and tracks analytics for the screen opening and for CTA clicks. onViewCreated reads
 * the arguments, subscribes the observer and wires the click listeners. Each data emission runs
 * the section binders, which either fill or hide a section and record the joined-user count that
 * CTA events report. The screen-opened event is sent at most once per fragment instance, by
 * whichever of onResume or the observer first has both data and a resumed fragment. Between
 * onStart and onStop the fragment also handles sticky EventBus requests to open another user's
 * profile.
 */
package com.miretra.android.flow.ambassador

import ambassador.ui.JoinedUsersAdapter
import ambassador.ui.StringListAdapter
import app.events.ambassador.AmbassadorDetailScreenOpenedEvent
import app.events.ambassador.AmbassadorDetailsActionClicked as AmbassadorDetailsActionClickedEvent
import app.events.ambassador.AmbassadorType
import analytics.Screen as ScreenName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.flow.common.AmbassadorUsecase
import com.miretra.android.flow.other_user_profile.OtherUserDetailsFragment
import app.databinding3.AmbassadorDetailsBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.miretra.android.lwanalytics.profile.UserProfileOpenedEventDto
import app.dispatch.EventMessage
import app.binding.AppUtils as UserSession
import app.binding.getTopFragmentTag
import app.binding.openOtherUserProfile
import app.common.show as visible
import app.common.hide

class AmbassadorDetailsFragment :
    LWBaseFragment<AmbassadorDetailsVM, AmbassadorDetailsBinding>() {

    private lateinit var perksAdapter: StringListAdapter

    /**
     * Scoped to the activity, so a value may already be loaded when this view is created; onResume
     * relies on that to send the opened event without waiting for a new emission.
     */
    private val ambassadorDetailsVM: AmbassadorDetailsVM by activityViewModels()
    private var otherUserId: String = ""
    private val ambassadorUsecase: AmbassadorUsecase by lazy(mode = LazyThreadSafetyMode.NONE) {
        getKoin().get<AmbassadorUsecase>()
    }

    /**
     * Never reset after being set, so coming back to this instance does not send a second opened
     * event.
     */
    private var isScreenOpenedEventFired = false
    /**
     * Written by setJoinedUsers and read by sendCtaClickedEvent; it stays 0 until data with joined
     * users arrives.
     */
    private var friendJoinedCount = 0

    // ---------------------------------------
    // Lifecycle
    // ---------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AmbassadorDetailsBinding.inflate(inflater)
        binding.setAmbassadorId(TAG)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string instead of null.
        otherUserId = arguments?.getString("other_user_id") ?: ""

        setup(AmbassadorDetailsVM::class.java, binding)
        // Tied to the view lifecycle, so the observer detaches when the view is destroyed;
        // LiveData hands an already-held value to it once the view starts.
        ambassadorDetailsVM.ambassadorDetails.observe(
            viewLifecycleOwner,
            ambassadorDetailsObserver
        )
        setClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Covers data that arrived before the fragment was resumed, when the observer's isResumed
        // check skipped the event.
        if (isScreenOpenedEventFired.not()) {
           ambassadorDetailsVM.ambassadorDetails.value?.let {
               sendScreenOpenedEvent(it)
           }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart delivers any sticky message posted while the fragment was
        // stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // ---------------------------------------
    // Event Bus Events
    // ---------------------------------------
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLWEvent(message: EventMessage) {
        // 1153: request to open another user's profile
        if (message.code == 1153) {
            // Removed first so the same request is not delivered again on the next registration.
            EventBus.getDefault().removeStickyEvent(message)
            // The cast throws if a message with this code carries another data type.
            val data = message.data as UserProfileOpenedEventDto
            data.screenName =
                ScreenName.AMBASSADOR_DETAIL.screenName
            val topFragmentTag = getTopFragmentTag(requireActivity() as AppCompatActivity)
            // A null tag, or a profile screen already on top, opens nothing, so the same profile
            // screen is not stacked twice.
            if (topFragmentTag != null && topFragmentTag != OtherUserDetailsFragment::class.java.simpleName) {
                val userId = data.userId
                openOtherUserProfile(userId, requireActivity(), data)
            }
        }
    }

    // ---------------------------------------
    // Events
    // ---------------------------------------
    private fun sendCtaClickedEvent(cta: Cta) {
        // Gift visibility and friendJoinedCount reflect the last emission the observer bound.
        AmbassadorDetailsActionClickedEvent(
            cta.label,
            cta.type,
            binding.relAmbassadorGift.isVisible,
            UserSession.isAmbassador(),
            UserSession.isAmbassadorEligible(),
            friendJoinedCount,
            AmbassadorType.NORMAL
        ).track()
    }

    private fun sendScreenOpenedEvent(details: AmbassadorUsecase.AmbassadorScreenData) {
        isScreenOpenedEventFired = true
        val title = arguments?.getString("navigated_from") ?: ""
        val ambassador = UserSession.isAmbassador()
        val eligible = UserSession.isAmbassadorEligible()
        // Eligibility is reported as true whenever the user is an ambassador, e.g. ambassador=true
        // with eligible=false sends true. The count is read from the list directly, which matches
        // friendJoinedCount for non-empty lists.
        AmbassadorDetailScreenOpenedEvent(
            title,
            binding.relAmbassadorGift.isVisible,
            ambassador,
            if (ambassador) true else eligible,
            details.joinedUsers?.size ?: 0,
            AmbassadorType.NORMAL
        ).track()
    }

    // ---------------------------------------
    // Click Listeners
    // ---------------------------------------
    private fun setClickListeners() {
        // Each tag holds the Cta stored by setCtas or setGiftData; all three listeners track the
        // click before redirecting.
        binding.btnCta1.setOnClickListener {
            val cta = it.tag as Cta
            sendCtaClickedEvent(cta)
            ambassadorDetailsVM.redirectBy(cta, this@AmbassadorDetailsFragment)
        }
        binding.btnCta2.setOnClickListener {
            val cta = it.tag as Cta
            sendCtaClickedEvent(cta)
            ambassadorDetailsVM.redirectBy(cta, this@AmbassadorDetailsFragment)
        }

        binding.addressText.setOnClickListener {
            val cta = it.tag as Cta
            sendCtaClickedEvent(cta)
            ambassadorDetailsVM.redirectBy(cta, this@AmbassadorDetailsFragment)
        }
    }

    // ---------------------------------------
    // Setup
    // ---------------------------------------
    private fun setCtas(it: AmbassadorUsecase.AmbassadorScreenData) {
        // The else branch hides a button left over from an earlier emission that had a CTA.
        if (it.cta1 != null) {
            binding.btnCta1.text = it.cta1.label
            binding.btnCta1.tag = it.cta1
            binding.btnCta1.visible()
        } else {
            binding.btnCta1.hide()
        }

        if (it.cta2 != null) {
            binding.btnCta2.text = it.cta2.label
            binding.btnCta2.tag = it.cta2
            binding.btnCta2.visible()
        } else {
            binding.btnCta2.hide()
        }
    }

    private fun setGiftData(screenData: AmbassadorUsecase.AmbassadorScreenData) {
        val gitData = screenData.ambassadorGiftData
        // When present, the gift CTA is stored as the address text's tag, which is what its click
        // listener reads.
        if (gitData != null) {
            binding.cityText.text = gitData.text
            binding.addressText.text = gitData.cta.label
            binding.addressText.tag = gitData.cta
            binding.relAmbassadorGift.visible()
        } else {
            binding.relAmbassadorGift.hide()
        }
    }

    private fun setJoinedUsers(details: AmbassadorUsecase.AmbassadorScreenData?) {
        val joinedUsers = details?.joinedUsers
        if (!joinedUsers.isNullOrEmpty()) {
            // Set to the list size here; an empty or null list resets the count to 0.
            friendJoinedCount = joinedUsers!!.size
            binding.recyclerJoinedUsers.adapter = JoinedUsersAdapter(fID, joinedUsers)
            binding.txtUserJoinedTitle.text = details?.joinedUsersTitle
            binding.recyclerJoinedUsers.visible()
            binding.txtUserJoinedTitle.visible()
        } else {
            friendJoinedCount = 0
            binding.recyclerJoinedUsers.hide()
            binding.txtUserJoinedTitle.hide()
        }
    }

    private fun setPerks(screenData: AmbassadorUsecase.AmbassadorScreenData) {
        val perks = screenData.perks
        if (!perks.isNullOrEmpty()) {
            // A new adapter and layout manager are created on every emission that has perks.
            perksAdapter = StringListAdapter(screenData.perks)
            binding.recyclerPerks.adapter = perksAdapter
            binding.recyclerPerks.layoutManager = LinearLayoutManager(requireContext())
            binding.txtAmbassadorPerksTitle.text = screenData.perksTitle
            binding.recyclerPerks.visible()
            binding.txtAmbassadorPerksTitle.visible()
        } else {
            binding.recyclerPerks.hide()
            binding.txtAmbassadorPerksTitle.hide()
        }
    }

    private fun setToggleNote(screenData: AmbassadorUsecase.AmbassadorScreenData) {
        val bottomLayout = screenData.bottomText
        // Null and empty text both hide the note.
        if (bottomLayout.isNullOrEmpty()) {
            binding.txtBadgeNote.hide()
        } else {
            binding.txtBadgeNote.text = screenData.bottomText
            binding.txtBadgeNote.visible()
        }
    }

    private fun setUserData(screenData: AmbassadorUsecase.AmbassadorScreenData) {
        // The header bio is always blanked on this screen.
        binding.pageHeader.setBio("")
        binding.pageHeader.setUser(screenData.userProfileModel)
        binding.pageHeader.setAmbassador(screenData.userProfileModel?.ambassador)
        binding.phoneText.text = screenData.ambassadorTitle
        binding.headlineText.text = screenData.ambassadorSubtitle
    }

    // ---------------------------------------
    // Observers
    // ---------------------------------------
    private val ambassadorDetailsObserver: Observer<AmbassadorUsecase.AmbassadorScreenData> =
        Observer {
            // setGiftData runs before the event check below because sendScreenOpenedEvent reads
            // the gift section's visibility. With gift data present, the event reports true.
            setUserData(it)
            setPerks(it)
            setGiftData(it)
            setToggleNote(it)
            setCtas(it)
            setJoinedUsers(it)
            // Data that arrives while the fragment is not resumed leaves the event to onResume.
            if (isResumed && isVisible && isScreenOpenedEventFired.not()) {
                sendScreenOpenedEvent(it)
            }
        }

    /**
     * The same screen name is stamped onto the profile-open events handled in onLWEvent.
     */
    override fun getScreenName(): ScreenName = ScreenName.AMBASSADOR_DETAIL
}
