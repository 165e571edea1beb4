/*
 * Shows a non-cancelable centered popup asking the user to allow notifications, with analytics for
 * the impression and for each button. Callers go through show(), which sets the argument bundle
 * and the result callback; the setArguments override parses the bundle at once, and the rest of
 * the dialog reads those fields. onCreateView builds the binding, and onViewCreated fills the
 * texts, attaches the handlers and sends the impression. Each button reports true or false to the
 * callback, tracks a CTA event and dismisses.
 */
package com.miretra.android.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.events3.PopupShownEvent
import app.analytics5.PopupActionEvent
import app.binding.AppUtils
import app.binding.setDialogWidthPercent
import app.databinding3.NotificationPermissionDialogBinding
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.deeplinks.DeepLinkRouter.NotificationInterventionData
import java.util.Locale

class NotificationPermissionDialog : DialogFragment() {

    private lateinit var notificationData: NotificationInterventionData
    private lateinit var notificationText: String
    private var onResultCallback: ((Boolean) -> Unit)? = null
    private lateinit var binding: NotificationPermissionDialogBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close it, so only the two buttons end the
        // dialog.
        dialog!!.setCancelable(false)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        setDialogWidthPercent(90)
        binding.message = AppUtils.getUserName() + ", you are missing out"
        binding.title = notificationText
        binding.allowButton.setOnClickListener { onAcceptClick(this, it) }
        binding.laterText.setOnClickListener { onDeclineClick(this, it) }
        sendImpressionEvent()
    }

    /**
     * Parsing happens as soon as arguments are assigned, so a bundle without either key throws at
     * that moment: the cast fails on null data and the non-null assertion fails on missing text.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        notificationData = args?.getSerializable("notification_permission_data") as NotificationInterventionData
        notificationText = args?.getString("notification_permission_text")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested before the view is inflated; the transparent window background lets the
        // layout's own shape show.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = NotificationPermissionDialogBinding.inflate(inflater)
        return binding.root
    }


    companion object {
        private val TAG = NotificationPermissionDialog::class.java.simpleName

        fun show(
            fragmentManager: FragmentManager, onResultCallback: (Boolean) -> Unit,
            bundle: Bundle?
        ) {
            val dialog = NotificationPermissionDialog()
            dialog.arguments = bundle
            dialog.onResultCallback = onResultCallback
            // The same tag returned by getTag is used, so callers can look the dialog up in the
            // FragmentManager.
            dialog.show(fragmentManager, NotificationPermissionDialog.getTag())
        }

        fun getTag(): String {
            return TAG
        }

        /**
         * The callback fires before the event and dismissal. The CTA type comes from the button
         * label, e.g. "Allow now" becomes "ALLOW_NOW"; Locale.ROOT keeps the uppercasing
         * independent of the device locale.
         */
        private fun onAcceptClick(dialog: NotificationPermissionDialog, view: View) {
            dialog.onResultCallback?.invoke(true)
            dialog.sendCtaEvent(
                Cta(dialog.binding.allowButton.text.toString(),
                    dialog.binding.allowButton.text.toString().uppercase(Locale.ROOT).replace(" ", "_"), "")
            )
            dialog.dismiss()
        }

        private fun onDeclineClick(dialog: NotificationPermissionDialog, view: View) {
            // Same flow as accept, with false and the label of the later text.
            dialog.onResultCallback?.invoke(false)
            dialog.sendCtaEvent(
                Cta(dialog.binding.laterText.text.toString(),
                    dialog.binding.laterText.text.toString().uppercase(Locale.ROOT).replace(" ", "_"), ""))
            dialog.dismiss()
        }
    }

    /**
     * Reads notificationData, so it depends on setArguments having run first.
     */
    private fun sendCtaEvent(cta: Cta) {
        PopupActionEvent(
            cta = cta.label,
            type = "notification_permission",
            ctaType = cta.type,
            domain = "central drawer",
            source = notificationData.source,
            externalSource = notificationData.externalSrc
        ).track()
    }

    private fun sendImpressionEvent() {
        // Fields with no value for this popup are sent as "na"; source and external source come
        // from the argument data.
        PopupShownEvent(
            "na",
            "notification_permission",
            "na",
            "na",
            "central drawer",
            notificationData.source,
            externalSource = notificationData.externalSrc
        ).track()
    }

}
