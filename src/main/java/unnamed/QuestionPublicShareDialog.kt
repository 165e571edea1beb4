/*
 * Shows a bottom sheet with a daily-question template and a share action. newInstance stores the
 * template as JSON together with the shared flag and theme, and onViewCreated parses them back and
 * shows the template content. A tap on the handler text fills in sharing fields on the template,
 * opens ShareableContainer with the question provider, tracks the action and dismisses. Cancelling
 * the sheet instead sends a dismiss event with the same shared flag and theme.
 */
package unnamed

import app.analytics5.PopupActionEvent
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.data.model.shareable.shareableProvider.QuestionShareableProvider
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.lwcore.model.BlankGeneralModel
import analytics.Screen as JsParent
import app.databinding3.QuestionPublicShareDialogBinding
import app.image.DateUtils
import app.analytics.events3.PopupDismissEvent2
import app.binding.isSameDayAsToday
import app.binding.toJsonString
import app.common.setSafeClickListener

class QuestionPublicShareDialog:LWBaseBottomSheetDialog() {
    companion object {
        const val ARG_TEMPLATE_MODEL = "template"
        const val ARG_IS_POST_SHARED = "is_post_shared"
        const val ARG_THEME = "arg_theme"
        val TAG = QuestionPublicShareDialog::class.java.simpleName

        /**
         * Only builds the dialog; the caller has to show it, for example under getTag().
         */
        fun newInstance(
            model: BlankGeneralModel,
            isPostShared: Boolean,
            theme: String,
        ): QuestionPublicShareDialog {
            val dialog = QuestionPublicShareDialog()

            val bundle = Bundle()
            // The model goes in as a JSON string so that the arguments hold only plain values.
            bundle.putString(
                ARG_TEMPLATE_MODEL,
                model.toJsonString()
            )
            bundle.putBoolean(ARG_IS_POST_SHARED, isPostShared)
            bundle.putString(ARG_THEME, theme)
            dialog.arguments = bundle

            return dialog
        }

        fun getTag(): String = TAG
    }

    private lateinit var binding: QuestionPublicShareDialogBinding
    private lateinit var template: BlankGeneralModel
    /**
     * Becomes null only when there are no arguments; a missing key reads as false.
     */
    private var isPostShared: Boolean? = false
    private lateinit var theme: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.SummaryPopupDialogBottomSheet
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            val bottomSheet: View? =
                dialog.findViewById(com.cometchat.pro.R.id.design_bottom_sheet)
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
        binding = QuestionPublicShareDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val json = arguments?.getString(ARG_TEMPLATE_MODEL)
        // Without the template argument the !! throws, so the dialog has to be created through
        // newInstance.
        template = with(json) {
            if (this != null) {
                val gson = Gson()
                // The TypeToken keeps the full target type for Gson.
                val type = object : TypeToken<BlankGeneralModel>() {}.type
                gson.fromJson<BlankGeneralModel>(this, type)
            } else {
                null
            }
        }!!
        isPostShared = arguments?.getBoolean(ARG_IS_POST_SHARED)
        theme = arguments?.getString(ARG_THEME)?:"na"

        binding.bodyText.text = template.content

        binding.tvHandler.setSafeClickListener() {
            // This edits the fragment's own copy parsed from JSON, not the caller's model.
            template.apply {
                isJournalShared = isPostShared
                // Both the weekday and the same-day flag come from the template id.
                day = DateUtils.getDayOfWeekShort(id)
                // The qualifier is needed because inside apply a bare theme would mean the model's
                // own property.
                theme = this@QuestionPublicShareDialog.theme
                isSameDayFeed = isSameDayAsToday(id)
            }

            ShareableContainer.launch(
                requireContext(),
                template,
                shareableProviderId = QuestionShareableProvider.id,
                screen = JsParent.DAILY_QUESTION
            )
            // Tracking runs after the launch and before dismiss(); it reads only fields, not
            // views.
            sendPopupActionClickedAE()
            dismiss()
        }
    }

    /**
     * Type, id, count and CTA type are fixed values, not taken from the template.
     */
    private fun sendPopupActionClickedAE() {
        PopupActionEvent(
            cta =  getString(R.string.ask_ur_friends),
            type = "DAILY_QUESTION",
            id = "na",
            screen = "bottom drawer",
            source = "Daily Question",
            count = 9999,
            ctaType = "ASK_YOUR_FRIENDS",
            journalShared = isPostShared,
            theme = theme
        ).track()
    }

    /**
     * Runs only on a back press or outside tap; the dismiss() after a share tap does not reach
     * here, so one tap never sends both an action and a dismiss event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        PopupDismissEvent2(
            screen = JsParent.DAILY_QUESTION_CAP,
            navigatedFrom = "bottom drawer",
            count = 9999,
            source = "Daily Question",
            extra = "DAILY_QUESTION",
            journalShared = isPostShared,
            theme = theme
        ).track()
    }
}
