/*
 * A bottom-sheet dialog presents an invitation prompt with a message, subtitle and two
 * call-to-action labels, and records analytics for each outcome. newInstance packs the inputs into
 * a Bundle. Assigning that bundle runs the overridden setArguments, which unpacks it into fields
 * before the view is built. onCreateView binds those fields to the layout, and onViewCreated wires
 * the two CTAs. The primary CTA can share an invite link and the secondary one dismisses. The
 * companion-level isShowing flag is shared by every instance: it is set true once the view is
 * wired and reset when the view is destroyed.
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
import androidx.lifecycle.ViewModelProviders
import app.analytics.events3.PopupDismissEvent2
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.analytics5.PopupActionEvent
import app.binding.AppUtils
import app.binding.PopupType
import app.binding.ShareDialogOption
import app.databinding3.JsInterventionDialogBinding
import app.remoteconfig2.RemoteConfigManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.flow.setting.ui.InfoViewmodel
import com.miretra.android.lwcommonui.model.Cta1
import com.miretra.android.lwcore.model.PostJournalResponse

class JsInterventionBottomDialog : LWBaseBottomSheetDialog() {

    private lateinit var title : String
    private lateinit var subTitle : String
    private lateinit var imgUrl : String
    private lateinit var interventionSource : String
    private var cta1: Cta1? = null
    private var cta2: PostJournalResponse.Cta2? = null

    private var journalCount: Int? = null
    private lateinit var navigatedFromScreen: String
    private lateinit var binding: JsInterventionDialogBinding
    private lateinit var infoViewModel: InfoViewmodel


    companion object {

        /**
         * Popup type reported in every PopupActionEvent fired from either CTA.
         */
        private val DIALOG_TYPE = PopupType.INVITE_INTERVENTIONS_BOTTOM_DRAWER.type
        val TAG = JsInterventionBottomDialog::class.java.simpleName
        /**
         * Process-wide flag, not per instance. It is true from onViewCreated until onDestroyView.
         */
        var isShowing = false

        const val DIALOG_TITLE = "dialog_title"
        const val DIALOG_SUBTITLE = "dialog_subtitle"
        const val DIALOG_CTA1 = "dialog_cta1"
        const val DIALOG_CTA2 = "dialog_cta2"
        const val NAV_FROM = "nav_from"
        const val JOURNAL_COUNT = "journal_count"
        const val IMAGE_URL = "img_url"
        const val INTERVENTION_SOURCE = "intervention_source"

        fun newInstance(
            title: String,
            subTitle: String,
            navFrom: String,
            imgUrl : String,
            dialogCta1: Cta1?,
            dialogCta2: PostJournalResponse.Cta2?,
            journalCount: Int?,
            interventionSource : String

        ): BottomSheetDialogFragment {
            val args = Bundle()
            args.putString(DIALOG_TITLE, title)
            args.putString(DIALOG_SUBTITLE, subTitle)
            args.putString(NAV_FROM, navFrom)
            args.putString(IMAGE_URL, imgUrl)
            // A null CTA or null journalCount is stored as null and read back as null in
            // setArguments.
            args.putSerializable(DIALOG_CTA1, dialogCta1)
            args.putSerializable(DIALOG_CTA2, dialogCta2)
            args.putSerializable(JOURNAL_COUNT, journalCount)
            args.putString(INTERVENTION_SOURCE, interventionSource)
            // Assigning arguments goes through the overridden setArguments, so the fields are
            // filled as soon as the instance is built.
            val jsInterventionBottomDialog = JsInterventionBottomDialog()
            jsInterventionBottomDialog.arguments = args
            return jsInterventionBottomDialog
        }
    }

    /**
     * Computed on first use. A source of exactly "Follow" selects the follow config, and anything
     * else, including missing arguments, selects the JS config. A missing config object or missing
     * type gives "bottom drawer".
     */
    val interventionType : String by lazy {
        if(arguments?.getString(INTERVENTION_SOURCE).equals("Follow")){
            RemoteConfigManager.followInvitationIntervention?.interventionType ?: "bottom drawer"
        }else{
            RemoteConfigManager.jsInvitationIntervention?.interventionType ?: "bottom drawer"
        }
    }

    /**
     * Runs only when the user cancels, by back press or an outside tap. The dismiss() calls from
     * the CTAs do not reach this, so no dismiss event is tracked for them.
     */
    override fun onCancel(dialog: DialogInterface) {
        PopupDismissEvent2(Screen.DAILY,interventionType,journalCount,interventionSource).track()
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        infoViewModel = ViewModelProviders.of(this).get(InfoViewmodel::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        // The sheet view only exists once the dialog is shown. The listener then forces it fully
        // expanded so the content shows without dragging, while still allowing drag-to-hide.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.cometchat.pro.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
            behavior.isHideable = true
            isCancelable = true
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The bound variables are filled as follows: title goes to message, imgUrl to dismissText,
        // the cta1 label to title, and the cta2 label to ctaText. An absent CTA shows empty text.
        binding = JsInterventionDialogBinding.inflate(inflater)
        binding.setMessage(title)
        binding.setSubTitle(subTitle)
        binding.setDismissText(imgUrl)
        binding.setTitle(cta1?.label ?: "")
        binding.setCtaText(cta2?.label ?: "")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Acts only when cta1's type equals the INVITE_FRIENDS title, and otherwise the tap does
        // nothing. Both analytics events fire at tap time, before the link arrives. If the view
        // model returns no LiveData, nothing is shared, but the events are still tracked.
        binding.primaryText.setOnClickListener {
            if(cta1?.type == ShareDialogOption.INVITE_FRIENDS.title){
                val navigationSource = NavigationSource.INVITE_INTERVENTIONS_BOTTOM_DRAWER
                FriendInvited(navigationSource, type = FriendInvited.InviteType.link).track()
                val shareTextLink = infoViewModel.shareAppFirebaseLinkNewInviteFlow(navigationSource,"","","")
                shareTextLink?.let { liveData ->
                    liveData.observe(viewLifecycleOwner) {
                        // For example, default message "Join" and link "L" give "Join L ".
                        val textToShare= RemoteConfigManager.getInviteMessageDefault() + " "+ it + " "
                        AppUtils.shareTextChooser(requireActivity(), textToShare)
                        dismiss()
                    }
                }
                PopupActionEvent(
                    cta1?.label ?: "",
                    DIALOG_TYPE,
                    screen = interventionType,
                    source = interventionSource,
                    count = journalCount,
                    ctaType = cta1?.type?:""
                ).track()
            }
        }

        binding.secondaryText.setOnClickListener {
            // Acts only for the LATER type. The event is tracked before dismiss(), which closes
            // the sheet without triggering onCancel.
            if(cta2?.type == ShareDialogOption.LATER.title){
                PopupActionEvent(
                    cta2?.label ?: "",
                    DIALOG_TYPE,
                    screen = interventionType,
                    source = interventionSource,
                    count = journalCount,
                    ctaType = cta2?.type?:""
                ).track()
                dismiss()
            }
        }
        isShowing = true
    }

    /**
     * Overridden so the lateinit fields are assigned whenever arguments are set, before
     * onCreateView or onCancel read them. A null bundle or missing keys gives empty strings and
     * null CTAs and count.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        title = args?.getString(DIALOG_TITLE) ?: ""
        subTitle = args?.getString(DIALOG_SUBTITLE) ?: ""
        imgUrl = args?.getString(IMAGE_URL) ?: ""
        navigatedFromScreen = args?.getString(NAV_FROM) ?: ""
        cta1 = args?.getSerializable(DIALOG_CTA1) as Cta1?
        cta2 = args?.getSerializable(DIALOG_CTA2) as PostJournalResponse.Cta2?
        journalCount = args?.getSerializable(JOURNAL_COUNT) as Int?
        interventionSource = args?.getString(INTERVENTION_SOURCE) ?: ""
    }

}
