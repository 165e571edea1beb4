/*
 * Shows a bottom sheet that compares the signed-in user with another user: both avatars, both
 * location tags, and a chip widget over the other user's interests with mutual ones marked. A
 * caller builds it through newInstance, which fills the lateinit fields that onViewCreated reads,
 * and onCreate dismisses any instance created without them. onViewCreated binds both profiles,
 * loads the chips and shows the description only when some interest is mutual. After a short delay
 * it forces the sheet fully open and attaches SheetStateCallback.
 */
package com.miretra.android.flow.user.ui.interest_dailogs

import analytics.Screen
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.binding.AppUtils
import app.common.setSafeClickListener
import app.binding.setVisible
import app.databinding3.OtherUserMutualInterestBottomSheetBinding
import app.follow.FollowViewManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.remind.LoveMatchBannerModel
import com.miretra.android.lwcommonui.model.UserImageModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcore.model.UserProfileModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import java.util.UUID

class OtherUserMutualInterestBottomSheet :
    LWBaseBottomSheetDialog() {

    private lateinit var binding: OtherUserMutualInterestBottomSheetBinding
    var followCta: Cta? = null
    /**
     * Like the other lateinit fields, this must be set by newInstance before the view is created;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var userInterestList: List<UserInterestModel>
    lateinit var navigatedFrom: String
    lateinit var otherUserProfile: UserProfileModel
    private val koinService: FollowViewManager by inject(mode = LazyThreadSafetyMode.NONE)

    /**
     * A new random id is made for each sheet instance, so a recreated sheet gets a different one.
     */
    private val sessionId = UUID.randomUUID().toString()

    /**
     * Read lazily on first use in onViewCreated, so the stored profile is fetched when the view is
     * built, not when the fragment is constructed.
     */
    private val selfUserProfile by lazy { AppUtils.getUserProfileModel() }




    lateinit var  otherUserId : String

    var loveMatchBanner: LoveMatchBannerModel? = null


    companion object {
        /**
         * The data goes into plain fields rather than an arguments Bundle, so it is lost when the
         * system recreates the fragment. onCreate therefore checks otherUserProfile and dismisses.
         */
        fun newInstance(
            otherUserProfile: UserProfileModel,
            userInterest: List<UserInterestModel>,
            cta: Cta?,
            navigatedFrom: String,
            otherUserId: String,
            loveMatchBannerModel: LoveMatchBannerModel?
        ): BottomSheetDialogFragment {
            val otherUserAllInterestBottomSheet = OtherUserMutualInterestBottomSheet()
            otherUserAllInterestBottomSheet.userInterestList = userInterest
            otherUserAllInterestBottomSheet.otherUserProfile = otherUserProfile
            otherUserAllInterestBottomSheet.navigatedFrom = navigatedFrom
            otherUserAllInterestBottomSheet.followCta = cta
            otherUserAllInterestBottomSheet.otherUserId = otherUserId
            otherUserAllInterestBottomSheet.loveMatchBanner = loveMatchBannerModel

            return otherUserAllInterestBottomSheet
        }


        private val TAG: String = OtherUserAllInterestBottomSheet::class.java.simpleName

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            setStyle(STYLE_NORMAL, R.style.CategoryClubsBottomSheet)
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::otherUserProfile.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = OtherUserMutualInterestBottomSheetBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val selfUserImageModel = UserImageModel(
            selfUserProfile.firstName,
            selfUserProfile.lastName,
            selfUserProfile.profileImageURL
        )

        val otherUserImageModel = UserImageModel(
            otherUserProfile.firstName,
            otherUserProfile.lastName,
            otherUserProfile.profileImageURL
        )

        // The signed-in user goes on the right avatar and the other user on the left, and the
        // location tags below follow the same sides.
        binding.run {
            setPartnerProfile(this@OtherUserMutualInterestBottomSheet.selfUserProfile)
            setUserProfile(otherUserProfile)
            rightAvatar.bindUser(selfUserImageModel)
            leftAvatar.bindUser(otherUserImageModel)
            setLoveMatchBanner(this@OtherUserMutualInterestBottomSheet.loveMatchBanner)
        }

        // A tag is bound only when the profile has a location and it converts to a capitalized
        // model; otherwise the tag keeps its layout default. A null userId becomes an empty
        // string.
        selfUserProfile.location?.getCapitalizeLocationModel()?.let {
            binding.rightLocationTag.bindLocation(
                selfUserProfile.userId.orEmpty(),
                it
            )
        }

        otherUserProfile.location?.getCapitalizeLocationModel()?.let {
            binding.leftLocationTag.bindLocation(otherUserProfile.userId.orEmpty(),it)
        }

        // Cleared first so the widget shows exactly userInterestList and keeps no chips from an
        // earlier binding, then set up read-only: no edit or add-more controls, and mutual
        // highlighting on.
        binding.interestWidget.removeAllChips()
        binding.interestWidget.setShowTitle(true)
        binding.interestWidget.setShowEditOption(false)
        binding.interestWidget.setMutualInterestEnabled(true)
        binding.interestWidget.setWrapContent(true)
        binding.interestWidget.setShowAddMore(false)
        binding.interestWidget.setInteractive(true)

        binding.interestWidget.setDataInterest(
            userInterestList

        )

        // Needs at least one interest whose isMutualInterest is exactly true; a null flag counts
        // as not mutual. When none match, tvDesc keeps its layout visibility.
        userInterestList.firstOrNull { it.isMutualInterest ==true }?.let {
            binding.tvDesc.setVisible()
        }


        binding.ivClose.setSafeClickListener {
            dismiss()
        }




        // Expand the sheet once the dialog has been laid out
        lifecycleScope.launch {
            // The coroutine runs in the fragment's lifecycleScope, so it stops if the fragment is
            // destroyed first. If the dialog is gone or hidden after the 10 ms wait,
            // updateBottomSheetExpandedState does nothing.
            delay(10)
            updateBottomSheetExpandedState()
        }

        // Applies the binding variables set above right away instead of on the next frame, so the
        // first drawn sheet already shows the profiles and banner.
        binding.executePendingBindings()
    }


    override fun getScreenName(): Screen {
        return Screen.USER
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

   /**
    * design_bottom_sheet is the Material dialog's sheet container. With skipCollapsed set, hiding
    * goes straight from expanded to hidden, and isHideable lets a downward drag dismiss it. Each
    * call adds another SheetStateCallback.
    */
   private fun updateBottomSheetExpandedState() {
        if (dialog == null || dialog?.isShowing == false) {
            return
        }

        val bottomSheet =
            dialog?.findViewById<FrameLayout?>(R.id.design_bottom_sheet) as FrameLayout

        BottomSheetBehavior.from(bottomSheet).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = true


            addBottomSheetCallback(SheetStateCallback())
        }
    }
}
