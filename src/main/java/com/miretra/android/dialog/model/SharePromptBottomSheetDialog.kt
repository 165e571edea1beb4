/*
 * Shows a fully expanded bottom sheet built from a PostJournalResponse that newInstance stores as
 * JSON in the arguments. onCreate parses that JSON with Gson, and onCreateView binds the response
 * and sets a Glide-loaded image as the content text background. onViewCreated wires two buttons.
 * One tracks a popup action and dismisses. The other tracks an invite and a popup action, launches
 * ShareableContainer with the external share provider, then dismisses. Cancelling the sheet tracks
 * a dismiss event instead.
 */
package com.miretra.android.dialog.model

import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.analytics.events3.PopupDismissEvent2
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.analytics5.PopupActionEvent
import app.binding.PopupType
import app.binding.toJsonString
import app.common.setSafeClickListener
import app.databinding3.JournalPostBinding2
import app.resources2.ResourceIds
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.data.model.shareable.shareableProvider.ExternalShareShareableProvider
import com.miretra.android.flow.shareable.ui.ShareableContainer
import com.miretra.android.lwcore.model.PostJournalResponse
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class SharePromptBottomSheetDialog : LWBaseBottomSheetDialog() {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs on cancel, not on the dismiss() calls below, so the button paths do not send this
        // event. triggerCount is null when the response or its popupData is missing.
        PopupDismissEvent2(
            screen = Screen.EXTERNAL_SHARE,
            navigatedFrom = "bottom drawer",
            count = postJournalResponse?.popupData?.triggerCount
        ).track()
    }

    /**
     * Stays null until onCreate parses the argument, and stays null if no argument was set, so
     * every read below goes through safe calls.
     */
    private var postJournalResponse: PostJournalResponse? = null
    private lateinit var binding: JournalPostBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.SummaryPopupDialogBottomSheet)
        // Reverses newInstance's toJsonString. The type token decides the target type, so both
        // sides must agree on the JSON shape.
        postJournalResponse = arguments?.getString(ARG_JOURNAL_RESPONSE_MODEL)?.let {
            Gson().fromJson<PostJournalResponse>(it, PostJournalResponseTypeToken().type)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // open the sheet fully expanded once it is shown
        dialog.setOnShowListener {
            // Runs only once the dialog is shown, when the Material sheet container exists.
            // skipCollapsed with isHideable lets a swipe down hide the sheet instead of stopping
            // at the peek height.
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.share_prompt_bottom_sheet_fragment,
            container, false
        )
        // The binding receives the possibly null response before the view is returned.
        binding.setJournal(postJournalResponse)

        // Uses popupData.imageURL first and falls back to the response's own imageURL. If neither
        // is set, onResourceReady never runs and no background is applied.
        val requestBuilder =
            Glide.with(this)
                .load(postJournalResponse?.popupData?.imageURL ?: postJournalResponse?.imageURL)

        // The loaded drawable becomes the background of contentText, not the content of an image
        // view. Glide.with(this) ties the load to this fragment's lifecycle.
        requestBuilder.into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                binding.contentText.background = resource
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is looked up through ResourceIds rather than the binding. this.view is set here
        // because onCreateView returned the root.
        val skipButton = this.view!!.findViewById<TextView>(ResourceIds.tv_cancel)
        skipButton.setSafeClickListener {
            // The skip path reports cta2's label and type, with empty strings when absent, and the
            // answer id from meta.
            PopupActionEvent(
                cta = postJournalResponse?.popupData?.cta2?.label ?: "",
                type = DIALOG_TYPE,
                id = postJournalResponse?.meta?.answerId ?: "",
                screen = "bottom drawer",
                count = postJournalResponse?.popupData?.triggerCount,
                ctaType = postJournalResponse?.popupData?.cta2?.type ?: "",
            ).track()
            dismiss()
        }
        val quitButton = this.view!!.findViewById<TextView>(ResourceIds.tv_handler)
        quitButton.setSafeClickListener {
            // The confirm path tracks the invite first, then the cta1 popup action.
            FriendInvited(
                fromScreen = NavigationSource.JOURNAL_POPUP,
                via = FriendInvited.ShareVia.MESSAGES,
                type = FriendInvited.InviteType.link
            ).track()

            PopupActionEvent(
                cta = postJournalResponse?.popupData?.cta1?.label ?: "",
                type = DIALOG_TYPE,
                id = postJournalResponse?.meta?.answerId ?: "",
                screen = "bottom drawer",
                count = postJournalResponse?.popupData?.triggerCount,
                ctaType = postJournalResponse?.popupData?.cta1?.type ?: "",
            ).track()

            // The context is taken before dismiss() so that requireContext does not fail on a
            // detached fragment.
            val context = requireContext()
            ShareableContainer.launch(
                context,
                item = postJournalResponse,
                shareableProviderId = ExternalShareShareableProvider.id,
                screen = Screen.JOURNAL_POPUP
            )

            dismiss()
        }
    }

    companion object {

        /**
         * Serializes the response into the arguments Bundle as a JSON string, so onCreate can
         * rebuild it after the fragment is recreated.
         */
        fun newInstance(response: PostJournalResponse): SharePromptBottomSheetDialog {
            val dialog = SharePromptBottomSheetDialog()
            val args = Bundle()
            args.putString(ARG_JOURNAL_RESPONSE_MODEL, response.toJsonString())
            dialog.arguments = args
            return dialog
        }

        /**
         * Shared by both buttons' PopupActionEvent calls as their type.
         */
        private val DIALOG_TYPE = PopupType.EXTERNAL_SHARE.type
        const val ARG_JOURNAL_RESPONSE_MODEL = "argJournalResponseModel"
    }
}
