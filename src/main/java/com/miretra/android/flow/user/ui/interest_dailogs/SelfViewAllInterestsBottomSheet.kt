/*
 * Shows a profile picture and the user's interest chips in a bottom sheet that opens fully
 * expanded. The factory stores the origin label and callback on a new instance. onCreateView then
 * inflates the binding, and onViewCreated binds the avatar from the lazily read profile, makes
 * both buttons dismiss the sheet, and fills the interest widget. Interests come lazily from a
 * ProfileDataHelper and are shown in ascending priority order.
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.lwcommonui.model.UserImageModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcore.model.UserProfileModel
import app.common.setSafeClickListener
import app.databinding3.SelfInterestDetailBottomSheetBinding
import app.di4.createSessionScope
import profile.data.ProfileDataHelper
import app.binding.AppUtils
import java.util.UUID

class SelfViewAllInterestsBottomSheet : LWBaseBottomSheetDialog() {
  override fun getScreenName(): Screen {
     return Screen.USER
  }
  companion object {
      private val TAG: String = SelfViewAllInterestsBottomSheet::class.java.simpleName
      /**
       * Sets navigatedFrom and callback as plain properties on the new instance and returns it
       * unshown, so the caller shows it.
       */
      fun create(
          navigatedFrom: String,
          callback: Callback
      ): BottomSheetDialogFragment {
          return SelfViewAllInterestsBottomSheet().apply {
              this.navigatedFrom = navigatedFrom
              this.callback = callback
          }
      }
  }
  interface Callback {

  }

  /**
   * Needs the binding from onCreateView. Chips are removed before new data is set, so calling it
   * again does not duplicate them.
   */
  private fun initializeInterestWidget() {
      binding.interestWidget.removeAllChips()
      binding.interestWidget.setShowTitle(true)
      binding.interestWidget.setShowSubtitle(true)
      binding.interestWidget.setShowHeader(false)
      binding.interestWidget.setShowFooter(true)
      binding.interestWidget.setShowEmpty(true)
      binding.interestWidget.setShowLabels(false)
      // sortedWith returns a sorted copy and is stable, so interests with equal priority keep the
      // helper's order.
      binding.interestWidget.setDataInterest(userInterestList.sortedWith(PriorityComparator()),)
  }
  /**
   * Reading this before create assigns it throws UninitializedPropertyAccessException.
   */
  lateinit var navigatedFrom: String
  private lateinit var binding: SelfInterestDetailBottomSheetBinding
  private var callback: Callback? = null
  override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setStyle(STYLE_NORMAL, R.style.CategoryClubsBottomSheet)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val dialog = super.onCreateDialog(savedInstanceState)
      // Expand the sheet fully as soon as it is shown
      dialog.setOnShowListener {
          val behavior = BottomSheetBehavior.from(
              dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
          )
          behavior.state = BottomSheetBehavior.STATE_EXPANDED
          // With isFitToContents true, the expanded state is the content's height; isHideable lets
          // a downward drag dismiss the sheet.
          behavior.isFitToContents = true
          behavior.isHideable = true
      }
      return dialog
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
      binding = SelfInterestDetailBottomSheetBinding.inflate(inflater)
      return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
      super.onDismiss(dialog)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // This is the first read of userProfile, so AppUtils is queried here.
      val userImageModel = UserImageModel(userProfile.firstName, userProfile.lastName, userProfile.profileImageURL)
      binding.ivProfile.bindUser(userImageModel)
      binding.btnAction.setSafeClickListener {
          dismiss()
      }
      binding.ivClose.setSafeClickListener {
          dismiss()
      }
      initializeInterestWidget()
  }

  override fun onDestroyView() {
      super.onDestroyView()
  }

    private val sessionId = UUID.randomUUID().toString()


    private val mProfileDataHelper: ProfileDataHelper by createSessionScope().inject()

    /**
     * The helper is not queried until initializeInterestWidget first reads this list, and later
     * reads reuse the same list.
     */
    private val userInterestList by lazy {
        mProfileDataHelper.getUserInterestModels()
    }
    val userProfile: UserProfileModel by lazy {
        AppUtils.getUserProfileModel()
    }
    /**
     * Orders by ascending priority via compareValues; for example, priorities 3, 1, 2 display as
     * 1, 2, 3.
     */
    private class PriorityComparator : kotlin.Comparator<UserInterestModel> {
        override fun compare(first: UserInterestModel, second: UserInterestModel): Int {
            return compareValues(first.priority, second.priority)
        }
    }


}
