/*
 * Shows a bottom sheet with an animation, a title, a subtitle and one action button, all taken
 * from the fragment arguments that newInstance packs. onViewCreated reads those arguments into
 * fields, binds them to the views, wires the button and tracks a shown event. The button posts an
 * event-bus event, tracks the action and dismisses the sheet. Backing out or tapping outside
 * tracks a dismiss event instead. Whenever the view is torn down, CheckListManager is told to post
 * empty navigation and no popup.
 */
package unnamed

import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.analytics4.ObChecklistEventData
import com.cometchat.pro.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.base.LWBaseBottomSheetDialog
import app.databinding3.AchievementChecklistBinding
import app.dispatch.EventBus
import app.analytics.events3.PopupDismissEvent
import app.analytics.events3.PopupShownEvent
import app.binding.JourneyTaskType
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.getKoin
import app.analytics5.PopupActionEvent

class CheckListAchievementBottomDialog : LWBaseBottomSheetDialog() {

    companion object {

        val TAG = CheckListAchievementBottomDialog::class.java.simpleName

        fun newInstance(
            animFile: Int,
            title: String,
            subTitle: String,
            cta: Cta,
            type: JourneyTaskType
        ): CheckListAchievementBottomDialog =
            CheckListAchievementBottomDialog().apply {
                // These keys must match the ones initData reads back; cta is stored as a
                // Serializable, and type as its itemType string rather than the enum itself.
                this.arguments = Bundle().apply {
                    putInt("anim_file", animFile)
                    putString("title", title)
                    putString("subTitle", subTitle)
                    putSerializable("cta", cta)
                    putString("type", type.itemType)
                }
            }

        fun getTag() = TAG
    }

    /**
     * Source label sent with each of the three analytics events below.
     */
    private val SOURCE = "Onboarding Checklist"

    /**
     * Resolved from Koin on first access, which in this class happens in onDestroyView; NONE skips
     * the lock that the default lazy mode uses.
     */
    private val checkListManager: CheckListManager by lazy(NONE) {
        getKoin().get(CheckListManager::class, null, null)
    }

    private lateinit var binding: AchievementChecklistBinding
    private var animationFile: Int? = null
    private var title: String? = null
    private var subTitle: String? = null
    private var cta: Cta? = null
    private var type: String? = null

    /**
     * Must run before setData. A missing argument leaves its field null, except anim_file, for
     * which getInt returns 0 when the key is absent but arguments exist.
     */
    private fun initData() {
        type = arguments?.getString("type")
        animationFile = arguments?.getInt("anim_file")
        title = arguments?.getString("title")
        subTitle = arguments?.getString("subTitle")
        cta = arguments?.getSerializable("cta") as Cta?
    }

    /**
     * A null cta or type is reported as "na" rather than skipped.
     */
    private fun sendPopupActionClickedAnalyticEvent() {
        PopupActionEvent(
            cta = cta?.label ?: "na",
            type = type ?: "na",
            element = "bottom drawer",
            source = SOURCE,
            count = 9999,
            ctaType = "NEXT_CHECKLIST_STEP",
        ).track()
    }

    /**
     * Called only from onCancel, so only a back press or outside tap sends it; the action button's
     * dismiss() does not cancel the dialog, so that path sends the action event instead.
     */
    private fun sendPopupDismissAnalyticEvent() {
        PopupDismissEvent(
            type ?: "na",
            "bottom drawer",
            SOURCE,
            9999,
        ).track()
    }

    private fun sendPopupShownAnalyticEvent() {
        PopupShownEvent(
            "na",
            type ?: "na",
            "na",
            "na",
            "bottom drawer",
            SOURCE,
            9999,
        ).track()
    }

    private fun setData() {
        // animationFile is non-null whenever arguments were set, because getInt never returns
        // null.
        binding.animationView.setAnimation(animationFile!!)
        binding.description.text = title ?: ""
        binding.subtitle.text = subTitle ?: ""
        binding.actionButton.text = cta?.label ?: ""
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        sendPopupDismissAnalyticEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            com.miretra.android.R.style.ConversationJoinBottomSheet
        )
    }

    /**
     * Forcing the expanded state with skipCollapsed makes the sheet open fully and, when dragged
     * down, hide instead of resting at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up only once the dialog is shown, hence the show listener.
        dialog.setOnShowListener {
            val sheetInternal = dialog.findViewById<View>(
                R.id.design_bottom_sheet
            ) as FrameLayout
            BottomSheetBehavior.from(sheetInternal).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isCancelable = true
                skipCollapsed = true
                isHideable = true
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = AchievementChecklistBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Runs on every close path, cancel or button, so the manager is reset however the sheet went
     * away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        checkListManager.postEmptyNavigation()
        checkListManager.postNonePopUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        setData()
        // The order is event-bus post, then analytics, then dismiss(), which later leads to
        // onDestroyView.
        binding.actionButton.setOnClickListener {
            EventBus.post(1110, ObChecklistEventData(navigatedFrom = Screen.OB_SUCCESS_POPUP))
            sendPopupActionClickedAnalyticEvent()
            dismiss()
        }
        sendPopupShownAnalyticEvent()
    }
}
