/*
 * Shows a bottom sheet for a PostJournalResponse and routes its call-to-action when tapped.
 * newInstance stores the response as a JSON string in the arguments. onCreate parses it back with
 * Gson and PostJournalResponseTypeToken, and onCreateView binds it to the layout. Tapping
 * tv_handler dismisses the sheet, then picks a target: an https URL opens in a WebViewFragment
 * dialog, a url query parameter opens that value the same way, and anything else goes to the host
 * activity's deep-link handling. Every tap then logs a PopupActionEvent. A cancel logs
 * PopupDismissEvent2 instead.
 */
package com.miretra.android.dialog.model

import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.analytics.events3.PopupDismissEvent2
import app.analytics5.PopupActionEvent
import app.binding.PopupType
import app.binding.toJsonString
import app.common.setSafeClickListener
import app.databinding3.PostJournalBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.lwcore.model.PostJournalResponse

class AppDrawerBottomSheetDialog : LWBaseBottomSheetDialog() {
    private lateinit var binding: PostJournalBinding
    /**
     * Null when the argument is absent or parses to null. Every read below uses safe calls.
     */
    private var postJournalResponse: PostJournalResponse? = null

    companion object {
        const val ARG_JOURNAL_RESPONSE_MODEL = "argJournalResponseModel"
        /**
         * Sent as the type field of every PopupActionEvent from this sheet.
         */
        private val DIALOG_TYPE = PopupType.DEEPLINK.type

        fun newInstance(journalResponse: PostJournalResponse?): AppDrawerBottomSheetDialog {

            val fragment = AppDrawerBottomSheetDialog()

            val args = Bundle()
            // Kept as a string in the Bundle. onCreate reverses this with Gson.
            args.putString(ARG_JOURNAL_RESPONSE_MODEL, journalResponse.toJsonString())
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs on cancel, such as a back press or an outside tap, not on the dismiss() call in the CTA
     * handler. A CTA tap therefore logs only the action event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        PopupDismissEvent2(Screen.DEEPLINK, "bottom drawer", postJournalResponse?.popupData?.triggerCount).track()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SummaryPopupDialogBottomSheet)
        val journalResponse = arguments?.getString(ARG_JOURNAL_RESPONSE_MODEL)?.let {
            // The TypeToken subclass gives Gson the full target type for parsing.
            Gson().fromJson<PostJournalResponse>(it, PostJournalResponseTypeToken().type)
        }
        this.postJournalResponse = journalResponse
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs when the sheet is shown, because the design_bottom_sheet container exists only
        // then. It opens fully expanded, and a downward drag hides it instead of collapsing it.
        dialog.setOnShowListener {
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
            behaviour.setSkipCollapsed(true)
            behaviour.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.app_drawer_bottom_sheet_fragment,
            container,
            false,
        )
        // The journal is set before the root is returned, so the layout is bound with the parsed
        // response.
        binding.setJournal(postJournalResponse)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeButton = requireView().findViewById<TextView>(R.id.tv_handler)

        closeButton.setSafeClickListener {
            this.dismiss()
            // The URL inside popupData's cta1 takes priority. The top-level cta1 URL is used only
            // when the first is null.
            var url: String? = postJournalResponse?.popupData?.cta1?.url ?: postJournalResponse?.cta1?.url
            if (url?.startsWith("https") == true) {
                val urlNonNull = url ?: ""
                val fragment = WebViewFragment.newInstance(
                    url = urlNonNull,
                )

                LWMasterDialogFragment.showFragmentAsDialog(parentFragmentManager, fragment)

            } else {
                // A null URL becomes an empty Uri with no query. The url parameter is then empty,
                // so control falls through to deep-link handling.
                val uri = Uri.parse(url ?: "")

                // Lets a non-https link carry a nested url parameter. When that parameter is
                // non-empty, its value opens in the web view instead of being treated as a deep
                // link.
                val urlString = uri.getQueryParameter("url") ?: ""

                if (urlString.length > 0) {
                    val fragment = WebViewFragment.newInstance(
                        url = urlString,
                    )

                    LWMasterDialogFragment.showFragmentAsDialog(parentFragmentManager, fragment)
                } else {
                    // Deep links are processed only when the host is an LWBaseActivity; otherwise
                    // the tap just closes the sheet. Any exception is logged under this class's
                    // simple name, with "s" when the message is null.
                    if (activity is LWBaseActivity) {
                        try {
                            // The link is resolved against the activity's current intent. The
                            // callback then has the activity's own use case handle the resolved
                            // deep link.
                            deepLinkHandlingUsecase
                                .resolveIncomingLink(uri,
                                    requireActivity().intent
                                ) {
                                    (activity as LWBaseActivity).deepLinkHandlingUsecase
                                        .handleDeepLink(requireActivity() as LWBaseActivity)
                                }
                        } catch (e: Exception) {
                            Log.e(this@AppDrawerBottomSheetDialog.javaClass.simpleName, e.localizedMessage ?: "s")
                        }
                    }
                }
            }
            // Runs after routing on every tap, whichever branch was taken. Missing fields become
            // empty strings, and the trigger count stays nullable. Label and CTA type always come
            // from the top-level cta1, even when the URL came from popupData.
            val label = (postJournalResponse?.cta1?.label ?: "")
            val type = DIALOG_TYPE
            val journeyId = (postJournalResponse?.meta?.answerId ?: "")
            val triggerCount = postJournalResponse?.popupData?.triggerCount
            val merchant = postJournalResponse?.cta1?.type ?: ""
            PopupActionEvent(
                cta = label,
                type = type,
                id = journeyId,
                screen = "bottom drawer",
                count = triggerCount,
                ctaType = merchant,
            ).track()

        }


    }

}
