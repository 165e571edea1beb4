/*
 * Shows a consent bottom sheet that cannot be swiped or tapped away and whose accept button works
 * only while the checkbox is ticked. The privacy-policy and terms phrases inside the consent text
 * become tappable spans. onCreate reads the model from the arguments, onCreateView binds it, and
 * the dialog's show listener pins the sheet open. onViewCreated loads the two phrase strings,
 * wires the checkbox, back key and accept button, then builds the spans. Span taps come back
 * through onClickSpannText, which matches the tapped text against the same phrases to pick the
 * analytics event and the link.
 */
package com.miretra.android.flow.onboarding.ui

import app.analytics4.PrivacyPolicyClickedEvent
import app.analytics4.TermsClickedEvent
import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import app.databinding3.GdprPopupBinding
import app.binding.CallbackClickSpan
import app.binding.SpanClickListener

class GDPRBottomDialog : LWBaseBottomSheetDialog(), SpanClickListener {
    /**
     * Read only once, when initUI assigns it to the accept button, so it must be set before the
     * view is created.
     */
    private var dialogHandlerListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    /**
     * Stays null when there are no arguments; then no consent text is built and span taps open
     * nothing.
     */
    private var model: GDPRPopUpModel? = null
    /**
     * Set in onViewCreated and compared in onClickSpannText, so span taps depend on onViewCreated
     * having run first.
     */
    private lateinit var privacy_policy_string: String
    private lateinit var terms_of_use_string: String

    /**
     * Enabled state, clickable state, alpha and tint change together, so a disabled button is both
     * inert and greyed at 0.4 alpha.
     */
    private fun updateButton(isActive: Boolean) {
        (requireView().findViewById<Button>(R.id.btn_accept))?.let {
            if (isActive) {
                it.isEnabled = true
                it.isClickable = true
                it.alpha = 1f
                it.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.colorPrimaryCta))
            } else {
                it.isClickable = false
                it.isEnabled = false
                it.alpha = 0.4f
                it.backgroundTintList =
                    ColorStateList.valueOf(resources.getColor(R.color.grey_button))
            }
        }
    }

    fun initUI() {

        dialog?.setCanceledOnTouchOutside(false)

        // The button starts disabled; the checkbox listener then mirrors the checked state onto
        // it.
        updateButton(false)
        requireView().findViewById<CheckBox>(R.id.btn_action).setOnCheckedChangeListener { _, isChecked ->
            updateButton(isChecked)
        }

        // Returning true consumes back, so the sheet stays up and the host activity is finished
        // instead.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // finish activity
                activity?.finish()
                true
            } else false
        }

        requireView().findViewById<Button>(R.id.btn_accept).setOnClickListener(dialogHandlerListener)
    }

    override fun onClickSpannText(text: String, index: Int, size: Int) {
        // Matching is by exact string equality; any other text leaves link null and opens nothing.
        var link: String? = null
        if (text == privacy_policy_string) {
            PrivacyPolicyClickedEvent("popup").track()
            link = model?.privacy_link
        } else if (text == terms_of_use_string) {
            TermsClickedEvent("popup").track()
            link = model?.terms_link
        }
        link?.let {
            val webviewFragment = WebViewFragment.newInstance(it)
            // The web page opens as a separate dialog above this sheet.
            LWMasterDialogFragment.showFragmentAsDialog(
                requireFragmentManager(),
                webviewFragment
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)

        val args = arguments
        if (args != null) {
            // Callers must store a GDPRPopUpModel under "info_dialog"; the non-null assertion and
            // the cast throw otherwise.
            model = args.getParcelable<Parcelable>("info_dialog")!! as GDPRPopUpModel
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet view exists only once the dialog is shown, so its behavior is adjusted here.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val sheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Together with no outside-touch cancel and the back-key handling, this leaves accept
            // as the only way forward.
            sheetBehavior.isHideable = false
            sheetBehavior.isDraggable = false
        }

        return dialog

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = DataBindingUtil.inflate<GdprPopupBinding>(
            inflater,
            R.layout.dialog_gdpr_bottom,
            container,
            false
        )

        // The model is already set because onCreate runs before onCreateView.
        binding.setGdprModel(model)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        privacy_policy_string = getString(R.string.privacy_policy)
        terms_of_use_string = getString(R.string.terms_of_use)

        // initUI calls requireView, so it can run only after the view exists.
        initUI()

        model?.consent_text?.let {
            // Markers are stripped before the indexes are taken, so the spans line up with the
            // shown text; "Read ##X##" becomes "Read X", and X is found at index 5.
            var text = it.replace("##","")

            // indexOf returns the first match only, or -1 when the phrase is absent.
            val privacyStartIndex = text.indexOf(privacy_policy_string)
            val termsStartIndex = text.indexOf(terms_of_use_string)

            val spannableText = SpannableStringBuilder()
            spannableText.append(text)
            // A link text missing from the consent text gets no span
            if (privacyStartIndex >= 0) {
                // The span covers start to start plus length, exclusive; a phrase of length 14 at
                // index 5 covers indexes 5 to 18.
                spannableText.setSpan(
                    CallbackClickSpan(
                        privacy_policy_string,
                        this,
                        privacyStartIndex,
                        privacy_policy_string.length,
                        requireContext().getColor(R.color.black)
                    ), privacyStartIndex, privacyStartIndex + privacy_policy_string.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (termsStartIndex >= 0) {
                spannableText.setSpan(
                    CallbackClickSpan(
                        terms_of_use_string,
                        this,
                        termsStartIndex,
                        terms_of_use_string.length,
                        requireContext().getColor(R.color.black)
                    ), termsStartIndex, termsStartIndex + terms_of_use_string.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            requireView().findViewById<TextView>(R.id.consent_text_gdpr).text = spannableText
            // Without a LinkMovementMethod the click spans would not receive taps.
            requireView().findViewById<TextView>(R.id.consent_text_gdpr).movementMethod =
                LinkMovementMethod.getInstance()
        }
    }

    fun setHandlerListener(listener: View.OnClickListener) {
        dialogHandlerListener = listener
    }
}
