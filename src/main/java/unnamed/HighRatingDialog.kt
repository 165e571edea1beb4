/*
 * Shows a bottom sheet for a rating passed in as an argument, offering three choices: open the
 * Play in-app review flow, dismiss for later, or hand the rating on through a sticky EventBus
 * post. showDialog stores the rating in the arguments, and onViewCreated reads it, binds the
 * feedback model and wires the three click handlers. On the review path, once the review request
 * finishes, submitRating sends the score to UserRepo and then dismisses the sheet. Analytics
 * events are tracked when the sheet is shown, when a CTA is clicked and when it is cancelled.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.cometchat.pro.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.RuntimeExecutionException
import com.miretra.android.R as MiretraR
import com.miretra.android.appdata.dto.GoodFeedbackDialog
import com.miretra.android.appdata.dto.request.AppRatingRequest
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.UserRepo

import app.binding.PopupType
import app.binding.getNpsDialogModel
import app.databinding3.PlayStoreDialogBinding
import app.analytics5.PopupActionEvent
import app.analytics.events3.PopupDismissEvent
import app.analytics.events3.PopupShownEvent
import app.remoteconfig2.RemoteConfigManager
import app.dispatch.DebugLog
import app.dispatch.EventBus

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class HighRatingDialog : LWBaseBottomSheetDialog() {
    private lateinit var binding: PlayStoreDialogBinding
    private val userRepo: UserRepo by inject()
    /**
     * Stays 0 until onViewCreated reads the "rating" argument; submitRating and
     * redirectToRatingDialog both send this value.
     */
    private var rating: Float = 0F
    /**
     * Both outcomes end in submitRating, which performs the dismiss: on success only after the
     * launched review flow completes, and on failure after logging the task's error code.
     */
    private fun goToPS() {
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener {
                    submitRating()
                }

            } else {
                DebugLog.logCaller((task.exception as RuntimeExecutionException).errorCode)
                submitRating()
            }
        }
    }

    /**
     * Runs only when the dialog is cancelled (back press or outside touch while cancelable), not
     * on the explicit dismiss() calls elsewhere, so the dismiss event covers cancellation only.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendPopupDismissedAnalyticEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, MiretraR.style.ConversationJoinBottomSheet)


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The design_bottom_sheet view is looked up inside the show listener, once the dialog is
        // showing; expanded state with skipCollapsed makes a downward drag hide the sheet instead
        // of collapsing it.
        dialog.setOnShowListener {

            val parentLayout =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            behaviour.setSkipCollapsed(true)
            behaviour.setHideable(true)

        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayStoreDialogBinding.inflate(inflater)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to 0.
        rating = arguments?.getFloat("rating") ?: 0.0F
        // getNpsDialogModel chooses the model from the rating; the click handlers below read cta1
        // and cta2 from this bound GoodFeedbackDialog.
        binding.feedback = getNpsDialogModel(rating) as GoodFeedbackDialog
        binding.ratingBar.let {
            it.rating = rating
        }
        // No dismiss here; the sheet closes later in submitRating, after the review request
        // finishes.
        binding.messageText.setOnClickListener {
            goToPS()
            sendCtaClickedAnalyticEvent((binding.feedback as GoodFeedbackDialog).cta1!!)
        }
        binding.laterText.setOnClickListener {
            sendCtaClickedAnalyticEvent((binding.feedback as GoodFeedbackDialog).cta2!!)
            dismiss()
        }
        // The rating is posted sticky, so a subscriber that registers after this sheet closes
        // still receives it.
        binding.positiveText.setOnClickListener {
            redirectToRatingDialog()
            dismiss()

        }
        sendNpsPopupShownAnalyticEvent()
    }

    private fun redirectToRatingDialog() {
        EventBus.postSticky(1109, rating)
    }

    /**
     * Runs in lifecycleScope, so if the fragment is destroyed before the call returns, the
     * coroutine is cancelled. A NetworkResult.Error is only logged, and dismiss follows either
     * way.
     */
    private fun submitRating() {
        lifecycleScope.launch {
            val result = userRepo.giveAppRating(AppRatingRequest(ratingScore = rating, ""))
            if (result is NetworkResult.Error) {
                DebugLog.logCaller(result.error)
            }
            dismiss()
        }
    }

    companion object {


        fun getTag(): String {
            return TAG
        }

        /**
         * The tag comes from RatingBottomDialog's simple name, not from this class.
         */
        private val TAG = RatingBottomDialog::class.java.simpleName
        /**
         * cancelable defaults to false, so by default back press and outside touches neither close
         * the sheet nor reach onCancel.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            rating: Float,
            cancelable: Boolean = false
        ) {


            val dialog = HighRatingDialog()
            dialog.arguments = Bundle().apply {

                putFloat("rating", rating)
            }
            dialog.isCancelable = cancelable
            dialog.show(fragmentManager, getTag())


        }
    }
    /**
     * The rating sent is the rating bar's value at click time.
     */
    private fun sendCtaClickedAnalyticEvent(cta: Cta) {
        PopupActionEvent(
            cta.label,
            PopupType.NPS_BOTTOM_DRAWER_POPUP.type,
            null,
            "bottom drawer",
            "Journal",
            RemoteConfigManager.npsJsCount,
            cta.type,
            binding.ratingBar.rating,
            false,
            false
        ).track()
    }
    /**
     * Called at the end of onViewCreated, so a shown event is tracked each time the view is
     * created.
     */
    private fun sendNpsPopupShownAnalyticEvent() {
        PopupShownEvent(
            "",
            PopupType.NPS_BOTTOM_DRAWER_POPUP.type,
            "",
            "",
            "bottom drawer",
            "Journal",
            RemoteConfigManager.npsJsCount,
        )
            .track()
    }

    private fun sendPopupDismissedAnalyticEvent() {

        PopupDismissEvent(

            PopupType.NPS_BOTTOM_DRAWER_POPUP.type,
            "bottom drawer",
            "Journal",
            RemoteConfigManager.npsJsCount,


            ).track()
    }
}
