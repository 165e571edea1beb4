/*
 * Shows a modal consent dialog built from a GDPRPopUpModel passed as a parcelable argument.
 * onCreate reads the model, and onCreateView binds it to the layout. onActivityCreated loads the
 * two link labels, wires the checkbox, back key and action button, and then turns each label found
 * in the consent text into a clickable span. A click on a span comes back through
 * onClickSpannText, which tracks an analytics event and opens the matching link in a
 * WebViewFragment shown as a dialog. The action button's handler arrives through
 * setHandlerListener.
 */
package com.miretra.android.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import app.analytics4.PrivacyPolicyClickedEvent
import app.analytics4.TermsClickedEvent
import com.miretra.android.appdata.dto.request.remoteConfig.GDPRPopUpModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.databinding.GdprDialogBinding
import com.miretra.android.utils.ClickableLinkSpan
import com.miretra.android.utils.OnSpanClickListener
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment

class GDPRDialog : DialogFragment(), OnSpanClickListener {
    private var popupModel: GDPRPopUpModel? = null
    /**
     * Read once in initUI. A listener set after the view is built does not reach the button.
     */
    private var clickListener: View.OnClickListener? = null
    private lateinit var privacyPolicyString: String
    private lateinit var termsOfUseString: String
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        privacyPolicyString = getString(R.string.privacy_policy)
        termsOfUseString = getString(R.string.terms_of_use)
        initUI()
        // The "##" markers are removed before searching, so every index refers to the cleaned
        // text. For example, with cleaned text "See Policy" and label "Policy", the index is 4 and
        // the span covers 4 to 10. If there is no model or no consent_text, the method returns
        // here, and the text view keeps its bound content with no spans.
        val textContent: String = popupModel?.consent_text?.replace("##", "") ?: return
        // indexOf finds only the first occurrence and returns -1 when the label is absent. A label
        // that is not found gets no span.
        val privacyPolicyIndex = textContent.indexOf(privacyPolicyString)
        val termsOfUseIndex = textContent.indexOf(termsOfUseString)
        val ssb = SpannableStringBuilder()
        ssb.append(textContent)

        if (privacyPolicyIndex >= 0) ssb.setSpan(ClickableLinkSpan(privacyPolicyString, this, privacyPolicyIndex, privacyPolicyString.length, true), privacyPolicyIndex, privacyPolicyIndex + privacyPolicyString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        if (termsOfUseIndex >= 0) ssb.setSpan(ClickableLinkSpan(termsOfUseString, this, termsOfUseIndex, termsOfUseString.length, true), termsOfUseIndex, termsOfUseIndex + termsOfUseString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(ViewIds.consent_text_gdpr).text = ssb
        // Without LinkMovementMethod, taps on the spans would not reach ClickableLinkSpan.
        requireView().findViewById<TextView>(ViewIds.consent_text_gdpr).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Without arguments, popupModel stays null. The binding then gets null, and the span
            // step returns early.
            popupModel = arguments!!.getParcelable<Parcelable>("info_dialog") as GDPRPopUpModel
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: GdprDialogBinding = DataBindingUtil.inflate(inflater, R.layout.gdpr_dialog, container, false) as GdprDialogBinding
        binding.setGdprPopUpModel(popupModel)
        return binding.root
    }

    fun initUI() {
        // Touches outside the dialog do not close it.
        if (dialog != null) dialog!!.setCanceledOnTouchOutside(false)
        // The checkbox gates the action button. Checked enables it with the marine color, and
        // unchecked disables it with the disabled color.
        requireView().findViewById<CheckBox>(ViewIds.btn_action).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                requireView().findViewById<TextView>(ViewIds.tv_cta_gdpr).setTextColor(context!!.resources.getColor(R.color.marine))
                requireView().findViewById<TextView>(ViewIds.tv_cta_gdpr).isEnabled = true
            } else {
                requireView().findViewById<TextView>(ViewIds.tv_cta_gdpr).setTextColor(context!!.resources.getColor(R.color.space_color_disabled))
                requireView().findViewById<TextView>(ViewIds.tv_cta_gdpr).isEnabled = false
            }
        }
        // The back key finishes the host activity. Returning true stops the dialog from handling
        // back itself, while other keys pass through.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(arg0: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                return if (keyCode == KeyEvent.KEYCODE_BACK) {
                    activity?.finish()
                    true
                } else false
            }
        })
        requireView().findViewById<TextView>(ViewIds.tv_cta_gdpr).setOnClickListener(clickListener)
    }

    override fun onResume() {
        super.onResume()
        // Width comes from a fixed dimension and height wraps the content. This is applied on
        // every resume, when the dialog's window exists.
        val width = resources.getDimensionPixelSize(R.dimen.width_relativelayout_parent_gdpr)
        dialog!!.window!!.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The span is matched by comparing its text with the two label strings. Any other text leaves
     * mUrl null, and a null link in the model also means nothing opens.
     */
    override fun onClickSpannText(text: String, startPoint: Int, endPoint: Int) {
        var mUrl: String? = null
        if (text == privacyPolicyString) {
            PrivacyPolicyClickedEvent("popup").track()
            mUrl = popupModel?.privacy_link
        } else if (text == termsOfUseString) {
            TermsClickedEvent("popup").track()
            mUrl = popupModel?.terms_link
        }

        if (mUrl != null) {
            val f = WebViewFragment.newInstance(mUrl)
            // Requires the fragment to still be attached. Otherwise fragmentManager is null and
            // the call throws.
            LWMasterFragment.showFragmentAsDialog3(fragmentManager!!, f)
        }
    }

    fun setHandlerListener(listener: View.OnClickListener) {
        clickListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
