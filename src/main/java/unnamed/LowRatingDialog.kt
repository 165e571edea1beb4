/*
 * Shows a bottom-sheet follow-up for a low app rating, passed in through the fragment arguments,
 * and lets the user either send the rating with optional written feedback or go back to the rating
 * step. show() puts the rating into the arguments, and onViewCreated reads it back, picks the
 * dialog content from getNpsDialogModel and wires the two texts. Tapping the title sends the
 * rating to UserRepo and then dismisses. Tapping cancel posts the rating on the EventBus and
 * dismisses. Shown, CTA-clicked and cancelled popups each send their own analytics event.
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
import androidx.lifecycle.lifecycleScope
import app.analytics5.PopupActionEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.BadFeedbackDialog
import com.miretra.android.appdata.dto.request.AppRatingRequest
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.UserRepo
import app.remoteconfig2.RemoteConfigManager
import app.databinding3.DialogLowRatingBinding
import app.dispatch.DebugLog
import app.dispatch.EventBus
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import app.analytics.events3.PopupDismissEvent
import app.analytics.events3.PopupShownEvent
import app.binding.PopupType
import app.binding.getNpsDialogModel
import androidx.core.view.isVisible
import app.binding.setVisible
import app.common.hide

class LowRatingDialog : LWBaseBottomSheetDialog() {
    companion object {
        private val TAG = RatingBottomDialog::class.java.simpleName
        /**
         * The dialog is not cancellable unless the caller asks for it, so by default back and
         * outside taps do nothing and onCancel never runs.
         */
        fun show(
            fragmentManager: FragmentManager,
            rating: Float,
            isCancellable: Boolean = false
        ) {
            val dialog = LowRatingDialog()

            val bundle = Bundle()
            bundle.putFloat("rating", rating)
            dialog.arguments = bundle
            dialog.isCancelable = isCancellable
            dialog.show(fragmentManager, getTag())
        }

        fun getTag(): String = TAG
    }

    /**
     * Resolved from Koin only on first use, which is the submit tap; NONE is enough because it is
     * only touched on the main thread.
     */
    private val userRepo: UserRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<UserRepo>() }
    private lateinit var binding: DialogLowRatingBinding
    /**
     * Stays 0 until onViewCreated copies it from the arguments.
     */
    private var rating: Float = 0f

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendPopupDismissedAnalyticEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ConversationJoinBottomSheet
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            val bottomSheet: View? =
                dialog.findViewById(com.cometchat.pro.R.id.design_bottom_sheet)
            // The cast throws if the sheet view is not found; hideable and draggable let the user
            // swipe the expanded sheet away.
            val behaviour = BottomSheetBehavior.from(bottomSheet as FrameLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.isDraggable = true
            behaviour.isHideable = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLowRatingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getFloat already gives 0 for a missing key, and the elvis covers missing arguments.
        rating = arguments?.getFloat("rating") ?: 0f
        val npsDialogForRating = getNpsDialogModel(rating)

        // The model returned for this rating must be a BadFeedbackDialog, or the cast throws.
        binding.badFeedback = npsDialogForRating as BadFeedbackDialog
        binding.ratingBar.rating = rating

        // submitRating only launches a coroutine, so the analytics event below reads the rating
        // bar and feedback box before the request finishes; cta1 must be set or the !! throws.
        binding.titleText.setOnClickListener {
            submitRating()
            sendCtaClickedAnalyticEvent((binding.badFeedback as BadFeedbackDialog).cta1!!)
        }

        // dismiss() does not trigger onCancel, so this path sends no dismiss analytics event.
        binding.cancelText.setOnClickListener {
            redirectToRatingDialog()
            dismiss()
        }

        // Any value other than true hides the feedback box, and the CTA event then reports it as
        // absent.
        when (npsDialogForRating.showFeedbackField) {
            true -> binding.edtAppReview.setVisible()
            else -> binding.edtAppReview.hide()
        }
        sendNpsPopupShownAnalyticEvent()

    }

    private fun sendCtaClickedAnalyticEvent(cta: Cta) {
        PopupActionEvent(
            cta = cta.label,
            type = PopupType.NPS_BOTTOM_DRAWER_POPUP.type,
            screen = "bottom drawer",
            source = "Journal",
            count = RemoteConfigManager.npsJsCount,
            ctaType = cta.type,
            rating = binding.ratingBar.rating,
            feedbackBoxPresent = binding.edtAppReview.isVisible,
            feedbackFilled = binding.edtAppReview.text.toString().trim().isNotEmpty()
        ).track()
    }

    private fun sendNpsPopupShownAnalyticEvent() {
        PopupShownEvent(
            id = "",
            type = PopupType.NPS_BOTTOM_DRAWER_POPUP.type,
            deeplink = "",
            cta = "",
            navigatedFromKey = "bottom drawer",
            source = "Journal",
            count = RemoteConfigManager.npsJsCount,
        ).track()
    }

    /**
     * Runs only from onCancel, that is, on a back press or outside tap when the dialog is
     * cancellable.
     */
    private fun sendPopupDismissedAnalyticEvent() {
        PopupDismissEvent(
            PopupType.NPS_BOTTOM_DRAWER_POPUP.type,
            "bottom drawer",
            "Journal",
            RemoteConfigManager.npsJsCount,
        ).track()
    }

    private fun redirectToRatingDialog() {
        // Hands the current rating to whatever listens for code 1109.
        EventBus.postSticky(1109, rating)
    }

    private fun submitRating() {
        // Runs in the fragment's lifecycle scope, so if the fragment is destroyed mid-request, the
        // coroutine is cancelled and neither the logging nor dismiss() runs.
        lifecycleScope.launch {
            val response =
                userRepo.giveAppRating(
                    AppRatingRequest(
                        ratingScore = rating,
                        feedback = binding.edtAppReview.text.toString().trim()
                    )
                )

            // Only errors are logged; the dialog is dismissed whatever the result, so a failed
            // submit looks the same to the user as a successful one.
            when (response) {
                is NetworkResult.Error -> DebugLog.logCaller(
                    response.error
                )

                else -> Unit
            }
            dismiss()
        }
    }
}
