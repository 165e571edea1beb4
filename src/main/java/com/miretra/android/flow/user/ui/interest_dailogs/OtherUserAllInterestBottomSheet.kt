/*
 * Shows another user's profile image, a title built from their first name, and their interests in
 * a bottom sheet, along with a follow-style action button. The caller must assign the public
 * lateinit fields before the view is created, because onViewCreated and the click handler read
 * them. Button state comes from the FollowViewManager's ctaData: ctaObserver stores the CTA for
 * otherUserId and shows or hides the button. A click may track a follow analytics event, then
 * passes the CTA's action to the manager tagged with eventKey. EventBus messages are received only
 * between onStart and onStop and are filtered by that same tag.
 */
package com.miretra.android.flow.user.ui.interest_dailogs

import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.lwcommonui.model.AmbassadorUserImageModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcore.model.UserProfileModel
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.databinding3.OtherUserInterestSheetBinding
import app.analytics.events3.FollowClickedEvent
import app.analytics.events3.FollowEventData
import app.follow.FollowViewManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.binding.FollowAction
import app.binding.FollowState
import app.dispatch.EventMessage
import java.util.UUID

class OtherUserAllInterestBottomSheet :
    LWBaseBottomSheetDialog() {



    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OtherUserInterestSheetBinding
    /**
     * Read in onViewCreated for the image and title, and for the age in the follow event, so it
     * must be set before the sheet is shown.
     */
    lateinit var userProfile: UserProfileModel
    lateinit var userInterestList: List<UserInterestModel>
    lateinit var navigatedFrom: String

    lateinit var otherUserId: String
    /**
     * Stays null until ctaObserver receives an entry for otherUserId, so clicking before then does
     * nothing.
     */
    private var cta: Cta? = null

    /**
     * Random per instance; sent as the tag of removeUser requests and compared in onLWEvent so
     * that this sheet ignores events meant for others.
     */
    private var eventKey = UUID.randomUUID().toString()

    companion object {
        private val TAG = OtherUserAllInterestBottomSheet::class.java.simpleName
    }

    /**
     * The progress bar is hidden on every emission, even one without otherUserId. For example, a
     * map keyed only by "u1" with otherUserId "u2" hides the progress bar but leaves cta and the
     * button unchanged. A matching entry whose followCta() is null hides the button.
     */
    private val ctaObserver = Observer<HashMap<String, RelationshipCtaModel>> { relationshipCta ->
        binding.pbButton.hide()
        if (!relationshipCta.containsKey(otherUserId)) {
            return@Observer
        }
        cta = relationshipCta[otherUserId]?.followCta()
        binding.btnFollow.text = cta?.label ?: ""
        if (cta != null) binding.btnFollow.show() else binding.btnFollow.hide()
    }


    /**
     * Nothing is tracked when the label equals the FOLLOWING state. Missing string fields become
     * empty strings, the fifth argument is fixed at -1, and null interest ids are dropped before
     * the array is built.
     */
    private fun fireFollowCTAClickEvent(
        followEventData: FollowEventData?,
        followLabel: String?,
        otherUserId: String
    ) {
        if (followLabel == FollowState.FOLLOWING.state) {
            return
        }
        val followState = followLabel ?: ""
        val screenName = followEventData?.screen?.screenName ?: ""
        val day = followEventData?.day ?: ""
        val sameDayFeed = followEventData?.sameDayFeed
        val userTag = followEventData?.userTag ?: ""
        val theme = followEventData?.theme ?: ""
        val userLocationCity = followEventData?.userLocationCity
        val userLocationCountry = followEventData?.userLocationCountry
        val popupType = followEventData?.popupType
        val commonInterestCount =
            followEventData?.commonInterestsCount
        val commonInterest = followEventData?.commonInterests

        val age = followEventData?.age

        val naviFrom = followEventData?.navigatedFrom


        FollowClickedEvent(
            otherUserId,
            followState,
            screenName,
            day,
            -1,
            sameDayFeed,
            userTag,
            theme,
            userLocationCity,
            userLocationCountry,

            popupType,

            commonInterestCount,
            commonInterest?.filterNotNull()?.toTypedArray(),
            age = age,
            navigatedFrom = naviFrom
        ).track()


    }


    /**
     * Runs only when both cta and its action are non-null. Analytics are built only for FOLLOW,
     * but every action, including unknown ones, shows the progress bar and is passed to
     * removeUser.
     */
    private fun handleProfileAction() {
        cta?.let {
            it.action?.let { action ->
                val isFollow = action == FollowAction.FOLLOW.action
                if (isFollow) {

                    // With three interests, the count is 3 and the array holds their three ids,
                    // which may include nulls.
                    val commonInterestCount = userInterestList.size

                    val commonInterest = userInterestList.map<UserInterestModel, Int?> {
                        it.id
                    }.toTypedArray()

                    val followEventData = FollowEventData(
                        Screen.PROFILE,
                        "",
                        -1,
                        false,
                        "",
                        "",
                        popupType = "common_interest",
                        commonInterestsCount = commonInterestCount,
                        commonInterests = commonInterest,
                        age = userProfile.ageLabel,
                        navigatedFrom = navigatedFrom
                    )



                    fireFollowCTAClickEvent(
                        followEventData,
                        cta?.label,
                        otherUserId
                    )


                } else if (action == FollowAction.UN_FOLLOW.action) {
                    // no event is tracked for unfollow
                } else if (action == FollowAction.UNBLOCK.action) {
                    // no event is tracked for unblock
                }

                binding.pbButton.show()

                viewManager.removeUser(lifecycleScope, otherUserId, action, tag = eventKey)
            }
        }

    }

    /**
     * Resolved from Koin on first use; the NONE mode does no locking, so the first access is
     * expected from a single thread.
     */
    private val viewManager: FollowViewManager by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<FollowViewManager>()
    }

    override fun getScreenName(): Screen {
        return Screen.USER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the style to take
        // effect.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CategoryClubsBottomSheet
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet's view exists only once the dialog is shown. It opens fully expanded, and
        // because collapse is skipped, dragging down hides it directly. The cast throws if the
        // view is missing.
        dialog.setOnShowListener {
            val bottomSheet = dialog
                .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }

        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = OtherUserInterestSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Because it is sticky, the last posted EventMessage is delivered right after register, so the
     * tag check also filters stale events.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun onLWEvent(event: EventMessage) {
        if (eventKey != event.tag) {
            return
        }
        when (event.code) {

        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the unregister in onStop so that no events arrive while the sheet is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewManager.ctaData.observe(this, ctaObserver)

        val imageModel = AmbassadorUserImageModel(
            firstName = userProfile.firstName,
            lastName = userProfile.lastName,
            imageUrl = userProfile.profileImageURL
        )


        binding.ivProfile.bindUserImage(imageModel, size = 102)

        // Caps the name at 50 characters: a 60-character name yields its first 50 followed by "'s
        // Interests".
        binding.titleText.text = "${
            if (userProfile.firstName.length < 50) {
                userProfile.firstName
            } else {
                userProfile.firstName.take(50)
            }
        }'s Interests"


        // Interests are shown read-only because checking is disabled before the data is set.
        binding.interestWidget.setUseRootContainer(true)
        binding.interestWidget.setCheckable(false)

        binding.interestWidget.setCheckable(false)
        binding.interestWidget.setDataInterest(userInterestList)

        // When there is no CTA yet the follow button is hidden until ctaObserver delivers one.
        cta?.let { cta ->

            binding.btnFollow.text = cta.label ?: ""
        } ?: run {
            binding.btnFollow.hide()
        }
        binding.btnFollow.setSafeClickListener {
            handleProfileAction()
        }
        binding.ivClose.setSafeClickListener {
            dismiss()
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
