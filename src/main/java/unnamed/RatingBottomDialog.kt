/*
 * Shows a rating bottom sheet whose content comes from remote config and routes the user to a
 * follow-up dialog based on the rating chosen. A static flag in the companion records whether a
 * sheet's view exists: onViewCreated sets it and onDestroyView clears it. When shown, the sheet is
 * forced open and can't be dragged away, though it stays cancelable. Cancelling sends a dismiss
 * analytics event, while picking a rating opens HighRatingDialog or LowRatingDialog and dismisses
 * this sheet.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.analytics.events3.PopupDismissEvent
import app.binding.PopupType
import app.databinding3.RatingDialogBinding
import app.remoteconfig2.RemoteConfigManager
import com.cometchat.pro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.repository.UserRepo
import org.koin.android.ext.android.inject

class RatingBottomDialog : LWBaseBottomSheetDialog() {
    private lateinit var binding: RatingDialogBinding

    companion object {
        /**
         * Shared by all instances, so one sheet's onDestroyView clears it even if another sheet is
         * still showing.
         */
        private var isShowing: Boolean = false
        private val TAG: String = RatingBottomDialog::class.java.simpleName
        val tag: String
            get() = TAG
        fun isShowing(): Boolean {
            return isShowing
        }

        fun show(fragmentManager: FragmentManager) {
            RatingBottomDialog().show(fragmentManager, tag)
        }
    }
    /**
     * Reached only on cancellation, such as a back press; the dismiss() after a rating does not
     * come here, so no dismiss event is sent then.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendPopupDismissedAnalyticEvent()
    }
    private fun sendPopupDismissedAnalyticEvent() {
        PopupDismissEvent(
            PopupType.NPS_BOTTOM_DRAWER_POPUP.type,
            "bottom drawer",
            "Journal",
            RemoteConfigManager.npsJsCount
        ).track()
    }

    private val userRepo: UserRepo by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.miretra.android.R.style.ConversationJoinBottomSheet)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs on each show; expanding the sheet and turning off hiding keep it fully open, while
        // isCancelable still allows cancelling.
        dialog.setOnShowListener { di: DialogInterface? ->
            val bottomSheetDialog = dialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout? ?: throw NullPointerException("null cannot be cast to non-null type android.widget.FrameLayout")
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setSkipCollapsed(false)
            behavior.setHideable(false)
            isCancelable = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RatingDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isShowing = true
        val npsDialog = RemoteConfigManager.npsDialog
        val ratingDialog = npsDialog?.ratingDialog
        // Throws if remote config holds no rating dialog content, so the sheet can't open without
        // it.
        binding.setRatingDialog(ratingDialog!!)
        binding.ratingBar.setOnRatingChangeListener { ratingBar, rating, fromUser ->
            if (rating>3){
                HighRatingDialog.showDialog(parentFragmentManager,rating)
            }else {
                LowRatingDialog.show(parentFragmentManager,rating)
            }
            dismiss()
        }
    }
}
