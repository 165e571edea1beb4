/*
 * Shows a non-cancelable popup congratulating the user on ambassador status, filled from a
 * UserPopupDetailsResponse. The companion show() stores the response, the super-ambassador flag
 * and a callback on a fresh instance before showing it. onCreateView then binds the flag and the
 * avatar defaults, and onViewCreated fills the texts through setData, sizes the window and wires
 * the two clicks. Both the close icon and the call-to-action text track a click event, invoke the
 * callback and dismiss. The call-to-action also opens the ambassador details container on the tab
 * that matches the flag.
 */
package com.miretra.android.dialog.ambassador

import app.events.ambassador.AmbassadorPopupShown as AmbassadorPopupShownEvent
import app.events.ambassador.PopupActionClickedEvent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.UserPopupDetailsResponse
import com.miretra.android.flow.ambassador.AmbassadorContainerFragment
import app.databinding3.AmbassadorGreetingDialogBinding
import app.binding.AppUtils
import app.binding.getAnalyticsScreen
import app.binding.openContainer
import app.binding.setDialogWidthPercent

class AmbassadorGreetingDialog : DialogFragment() {
    private var response: UserPopupDetailsResponse? = null
    private var callback: (() -> Unit)? = null
    private lateinit var binding: AmbassadorGreetingDialogBinding
    private var superAmbassador = false
    private fun setData() {
        // Every read goes through a null-safe chain, so a missing response or profile passes null
        // to the avatar view instead of throwing.
        binding.avatarView.setUser(response?.data?.profile)
        binding.avatarView.setAmbassador(response?.data?.profile?.ambassador)
        binding.actionText.text = response?.data?.discription
        // The button text falls back to an empty string when the response has no call-to-action
        // label.
        binding.titleText.text = response?.data?.cta?.label?:""
        val spannableText = SpannableString(response?.data?.title ?: "")

        // Highlight the word "Super" in the title
        if(spannableText.indexOf("Super")!=-1)
            // Only the first, case-sensitive match is coloured, and 5 is the length of "Super";
            // for the title "You are a Super Ambassador" indexOf gives 10, so the span covers 10
            // to 15.
            spannableText.setSpan(ForegroundColorSpan(requireContext().getColor(R.color.primary_orange)), spannableText.indexOf("Super"), spannableText.indexOf("Super") + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.messageText.text = spannableText

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AmbassadorGreetingDialogBinding.inflate(inflater)

        // The title feature has to be requested before the dialog shows its content, which is why
        // it happens here and not in onViewCreated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The layout uses this flag to switch between the super and plain ambassador variants.
        binding.greetingShown = superAmbassador
        binding.avatarView.bio = ""
        // These avatar values are set before setData runs in onViewCreated, which then applies the
        // profile from the response.
        binding.avatarView.user = AppUtils.getCurrentUserProfile()
        binding.avatarView.title = TAG
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot close the popup, so only the two click handlers
        // below dismiss it, and each runs the callback first.
        dialog!!.setCancelable(false)
        setData()
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)
        setDialogWidthPercent(90)

        binding.closeIcon.setOnClickListener {
            PopupActionClickedEvent(
                ctaLabel = "Cross Clicked",
                ctaType = "cross_clicked",
                type = "ambassador_success",
                interventionType = "central drawer"
            ).track()
            callback?.invoke()
            dismiss()
        }

        binding.titleText.setOnClickListener {
            // When the response is null, no click event is tracked, but the navigation below still
            // runs.
            response?.let {
                PopupActionClickedEvent(
                    ctaLabel = binding.titleText.text.toString(),
                    ctaType = it.data.cta.type,
                    type = "ambassador_success",
                    interventionType = "central drawer"
                ).track()
            }
            // The super-ambassador flag picks the tab that the details screen opens on.
            val bundle = AmbassadorContainerFragment.createBundle(getAnalyticsScreen().screenName,
                if(superAmbassador)
                    AmbassadorContainerFragment.Companion.SelectedTab.SELECTED_SUPER_AMBASSADOR
                else AmbassadorContainerFragment.Companion.SelectedTab.SELECTED_AMBASSADOR)
            requireActivity().openContainer("AmbassadorDetails", bundle, true)
            callback?.invoke()
            dismiss()
        }

        trackScreenView()
    }

    private fun trackScreenView() {
        AmbassadorPopupShownEvent(
            type = "ambassador_success",
            interventionType = "central drawer",
            source = "Ambassador"
        ).track()
    }

    companion object {
        private val TAG = AmbassadorGreetingDialog::class.java.simpleName

        /**
         * The fields are set on the new instance before show(), so they are in place when
         * onCreateView and onViewCreated read them.
         */
        fun show(fragmentManager: FragmentManager, model: UserPopupDetailsResponse,superAmbassador : Boolean, callback: () -> Unit) {
            val dialog = AmbassadorGreetingDialog()
            dialog.callback = callback
            dialog.response = model
            dialog.superAmbassador = superAmbassador

            dialog.show(fragmentManager, getTag())
        }

        /**
         * Returns the same tag that show() uses, so callers can look up the dialog in the
         * FragmentManager.
         */
        fun getTag(): String = TAG
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
