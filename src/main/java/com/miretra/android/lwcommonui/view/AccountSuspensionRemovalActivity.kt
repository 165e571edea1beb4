/*
 * Shows an account-restriction screen built from a CommonErrorDetailModel and a restriction type
 * passed as intent extras. onCreate inflates the layout, reads the extras and then binds the
 * title, the button label and the subtitle. The subtitle can turn a placeholder pattern into a
 * tappable, accent-coloured span. The span and the CTA button route the same way: an "email" type
 * sends an email using the string pair chosen by restriction type, and a "web" type opens a
 * WebViewFragment. Pressing back also resets NetworkManager's auth flag.
 */
package com.miretra.android.lwcommonui.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwcommonui.ColorResources
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.lw.longwalkslibrary.model.CommonErrorDetailModel
import app.common.contestRemovalEmail
import app.common.contestSuspensionEmail
import app.dialog.binding.SimpleDialogBinding
import app.image.sendEmail
import network.NetworkManager
import java.util.Locale

class AccountSuspensionRemovalActivity : LWBaseActivity() {

    private lateinit var binding: SimpleDialogBinding
    private lateinit var errorData: CommonErrorDetailModel
    /**
     * Stays null unless the intent carries it; only getRestrictionContact reads it.
     */
    private var restrictionType: String? = null

    private fun openWebFragment(data: String) {
        val fragment = WebViewFragment.newInstance(data, true)
        LWBaseActivity.addNoUIFragment(this, fragment)
    }

    /**
     * Falls back to the plain subtitle when there is no pattern, the subtitle lacks it, or there
     * is no replacement text. Example: subtitle "Write to {e}", pattern "{e}" and patternText
     * "help" give "Write to help\n\n", with the span covering indexes 9 to 13.
     */
    private fun bindSubTitle() {
        val currentError = errorData
        val pattern = currentError.placeHolder?.pattern
        val patternText: String? = currentError.placeHolder?.patternText

        if (pattern.isNullOrEmpty()) {
            binding.titleView.text = currentError.subTitle
            return
        }

        // contains is case-sensitive, while the replace below ignores case.
        if (currentError.subTitle?.contains(pattern) != true || patternText.isNullOrEmpty()) {
            binding.titleView.text = currentError.subTitle
            return
        }

        // subTitle is non-null here because the contains check above returned true.
        val updatedMessage: String =
            currentError.subTitle!!.replace(pattern, patternText, ignoreCase = true)

        val messageBuilder = StringBuilder(updatedMessage)
        messageBuilder.append("\n\n")
        // indexOf finds only the first occurrence, so only that copy of patternText becomes
        // clickable.
        val start = messageBuilder.indexOf(patternText)

        if (start == -1) {
            binding.titleView.text = messageBuilder
            return
        }

        val end = start + patternText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                handlePlaceHolderClick()
            }

            // Drops the default link underline and paints the span in the accent colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color =
                    ContextCompat.getColor(
                        this@AccountSuspensionRemovalActivity,
                        ColorResources.colorAccent
                    )
            }
        }

        val spannableStringBuilder = SpannableStringBuilder(messageBuilder)
        spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        binding.titleView.text = spannableStringBuilder
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * errorData is set only when the intent has the extra; otherwise the views keep their layout
     * defaults.
     */
    private fun bindErrorDetail() {
        if (::errorData.isInitialized) {
            binding.setMessageText(errorData.title)
            binding.setButtonText(errorData.cta?.label)
            bindSubTitle()
        }
    }

    /**
     * The two strings are passed unchanged to sendEmail. An unknown or null
     * restrictionType gives two empty strings.
     */
    private fun getRestrictionContact(): Pair<String, String> {
        return when (restrictionType) {
            "suspended" -> {
                contestSuspensionEmail(this)
            }
            "permanently_suspended" -> {
                contestRemovalEmail()
            }
            else -> {
                Pair("", "")
            }
        }
    }

    /**
     * Must run before bindErrorDetail. The !! throws if the key exists but holds no parcelable
     * value.
     */
    private fun readIntentExtras() {
        val safeIntent = intent
        if (safeIntent != null) {
            if (safeIntent.hasExtra("errorData")) {
                errorData = safeIntent.getParcelableExtra("errorData")!!
            }
            if (safeIntent.hasExtra("restrictionType")) {
                restrictionType = safeIntent.getStringExtra("restrictionType")
            }
        }
    }

    /**
     * "Email".lowercase gives "email", so the type must match in lower case exactly. A missing
     * email address falls back to the default one. A web type with null or empty info does
     * nothing, and so does any other type.
     */
    private fun handlePlaceHolderClick() {
        val currentError = errorData
        val placeHolder = currentError.placeHolder
        val placeHolderType = placeHolder?.type

        if (placeHolderType == "Email".lowercase(Locale.ROOT)) {
            val emailPair = getRestrictionContact()
            val info = placeHolder?.action?.info ?: "support@mail.example"
            sendEmail(this, info, emailPair.first, emailPair.second)
        } else if (placeHolderType == "web") {
            val info = placeHolder?.action?.info
            if (!info.isNullOrEmpty()) {
                openWebFragment(currentError.placeHolder!!.action!!.info!!)
            }
        }
    }

    /**
     * Takes a View so it can serve as a click handler. It routes the cta the same way
     * handlePlaceHolderClick routes the placeholder.
     */
    fun handleCTAClick(view: View) {
        val currentError = errorData
        val ctaInfo = currentError.cta
        val ctaType = ctaInfo?.type

        if (ctaType == "Email".lowercase(Locale.ROOT)) {
            val emailPair = getRestrictionContact()
            val info = ctaInfo?.action?.info ?: "support@mail.example"
            sendEmail(this, info, emailPair.first, emailPair.second)
        } else if (ctaType == "web") {
            val info = ctaInfo?.action?.info
            if (!info.isNullOrEmpty()) {
                openWebFragment(currentError.cta!!.action!!.info!!)
            }
        }
    }

    /**
     * The auth flag is reset after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        NetworkManager.resetAuthFlag()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before readIntentExtras and bindErrorDetail touch the views.
        binding =
            DataBindingUtil.setContentView(this, CommonIds.activityAccountSuspensionOrRemoval)
        readIntentExtras()
        bindErrorDetail()
    }
}
