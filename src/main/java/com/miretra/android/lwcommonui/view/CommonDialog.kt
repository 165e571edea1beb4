/*
 * Shows a dialog whose layout and look come from a parcelled CommonDialogModel. newInstance stores
 * the model in the arguments, and onCreate reads it back. onCreateView picks a layout by the
 * model's viewType and binds the model to it. onViewCreated then runs initUI, which styles text,
 * loads the image and attaches the stored listeners. onStart sizes the window. A cancel by the
 * user is reported to dialogCallback with true before the normal cancel handling.
 */
package com.miretra.android.lwcommonui.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.lwcommonui.BindingIds
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.Dimens
import com.miretra.android.lwcommonui.IdRes
import com.miretra.android.lwcommonui.ViewIds
import com.miretra.android.lwcommonui.model.CommonDialogModel
import app.common.getScreenWidth
import fonts.FontLoader

class CommonDialog : LWMasterDialogFragment() {

    companion object {
        /**
         * The model is stored under "c_dialog", the same key onCreate reads, so both must change
         * together.
         */
        fun newInstance(model: CommonDialogModel): CommonDialog {
            return CommonDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("c_dialog", model)
                }
            }
        }
    }

    /**
     * The listener fields are read only once, in initUI, so a setter called after onViewCreated
     * does not reach the buttons already shown.
     */
    private var confirmListener: View.OnClickListener? = null
    private var handlerListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    private var closeListener: View.OnClickListener? = null
    /**
     * This stays null until onCreate. With a null model, viewType is null, so the dialog uses
     * commonDialog, the fixed width and cancelable true.
     */
    private var model: CommonDialogModel? = null
    private var dialogCallback: ListDialog.DismissListener? = null

    @LayoutRes
    private fun getCommonLayout(): Int {
        // The three journal types share one layout, and any other or null viewType falls back to
        // commonDialog. The strings must match the model's viewType exactly, including the
        // spelling also used in onStart.
        return when (model?.viewType) {
            "journal_detail" -> CommonIds.journalDialog
            "journal_edit" -> CommonIds.journalDialog
            "journal_delete" -> CommonIds.journalDialog
            "comment_profanity_dialog" -> CommonIds.commentProfanityDialog
            "force_update_dialog" -> CommonIds.forceUpdateDialog
            "contact_permission_dialog" -> CommonIds.contactPermissionDialog
            "crash_dialog" -> CommonIds.crashDialog
            "custom_dialog_with_image" -> CommonIds.customDialogWithImage
            "custom_dialog_with_image_rughtaligned_cta" -> CommonIds.customDialogWithImageRightAlignedCta
            "letter_fill_confirmation" -> CommonIds.letterFillConfirmationDialog
            else -> CommonIds.commonDialog
        }
    }

    private fun initUI() {
        // For journal_detail, the title is set to 24dp, the message to 16dp with 0.87 alpha and
        // 0.01 letter spacing, and the handler button to 18dp. These calls have no null check, so
        // that layout must contain all three views.
        if (model?.viewType == "journal_detail") {
            requireView().findViewById<TextView>(IdRes.dialogTitle)
                .setTypeface(FontLoader.getFont(requireContext(), ViewIds.idFirst))
            requireView().findViewById<TextView>(IdRes.dialogTitle).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24F)
            requireView().findViewById<TextView>(IdRes.dialogMessage).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
            requireView().findViewById<TextView>(IdRes.dialogMessage).setAlpha(.87F)
            requireView().findViewById<TextView>(IdRes.dialogMessage)
                .setTypeface(FontLoader.getFont(requireContext(), ViewIds.idSecond))
            requireView().findViewById<TextView>(IdRes.dialogMessage).setLetterSpacing(.01F)
            requireView().findViewById<TextView>(IdRes.handlerButton)
                .setTypeface(FontLoader.getFont(requireContext(), ViewIds.idFirst))
            requireView().findViewById<TextView>(IdRes.handlerButton).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
        }
        if (model?.viewType == "letter_fill_confirmation") {
            // The confirm listener is attached only for letter_fill_confirmation, so
            // setConfirmListener does nothing for other types.
            requireView().findViewById<TextView>(IdRes.confirmButton)
                .setOnClickListener(confirmListener)
        }
        if (dialog != null)
            dialog!!.setCancelable(model?.isCancelable ?: true)
        // The cancel button is hidden when the label is null or empty, and the safe call lets
        // layouts without that button skip it.
        if (model?.mCancel?.value.isNullOrEmpty())
            requireView().findViewById<TextView>(IdRes.cancelButton)?.visibility = View.GONE
        // An image id wins over a URL, but only when the layout has dialogImage. An id whose
        // resource type is neither raw nor drawable leaves the view unchanged. With an id set and
        // no view, control falls to the URL check instead.
        if (model?.mImageId?.value != null &&
            requireView().findViewById<LottieAnimationView>(IdRes.dialogImage) != null
        ) {
            // The image id may point at a Lottie animation or a plain drawable
            if (resources.getResourceTypeName(model?.mImageId?.value!!) == "raw") {
                requireView().findViewById<LottieAnimationView>(IdRes.dialogImage).setAnimation(model?.mImageId?.value!!)
            } else if (resources.getResourceTypeName(model?.mImageId?.value!!) == "drawable") {
                requireView().findViewById<LottieAnimationView>(IdRes.dialogImage).setImageResource(model?.mImageId?.value!!)
            }
        } else if (model?.mImageUrl?.value != null) {
            requireView().findViewById<LottieAnimationView>(IdRes.dialogImage)?.let {
                // The remote image is circle-cropped without a fade, and the let skips layouts
                // that have no image view.
                Glide.with(it.context)
                    .load(model?.mImageUrl?.value)
                    .apply(RequestOptions().circleCrop().dontAnimate())
                    .into(it)
            }
        } else
            requireView().findViewById<LottieAnimationView>(IdRes.dialogImage)?.visibility = View.GONE
        // These safe calls let layouts omit the buttons. A listener that was never set is passed
        // as null.
        requireView().findViewById<AppCompatImageView>(IdRes.closeButton)?.setOnClickListener(closeListener)
        requireView().findViewById<TextView>(IdRes.handlerButton)?.setOnClickListener(handlerListener)
        requireView().findViewById<TextView>(IdRes.cancelButton)?.setOnClickListener(cancelListener)
        // This makes links in the message clickable, and the transparent highlight hides the tap
        // highlight. The message view has no null check, so every layout must contain it.
        requireView().findViewById<TextView>(IdRes.dialogMessage).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(IdRes.dialogMessage).highlightColor = Color.TRANSPARENT
    }

    fun setConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    fun setHandlerListener(listener: View.OnClickListener) {
        handlerListener = listener
    }

    fun setCancelListener(listener: View.OnClickListener) {
        cancelListener = listener
    }

    fun setCloseListener(listener: View.OnClickListener) {
        closeListener = listener
    }

    fun setDialogCallback(dialogCallback: ListDialog.DismissListener) {
        this.dialogCallback = dialogCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Only a user cancel, such as back or an outside touch when cancelable, reaches this
        // callback. A plain dismiss does not.
        dialogCallback?.onDialogDismissed(true)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = arguments?.getParcelable("c_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The chosen layout must be a data-binding layout with a model variable, or setVariable
        // has nothing to bind.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, getCommonLayout(), container, false)
        binding.setVariable(BindingIds.model, model)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    override fun onStart() {
        super.onStart()
        // These dialog types take 90% of the screen width, the rest a fixed width
        val deviceWidth: Int = when (model?.viewType) {
            "comment_profanity_dialog",
            "force_update_dialog",
            "contact_permission_dialog",
            "custom_dialog_with_image",
            "custom_dialog_with_image_rughtaligned_cta" -> (getScreenWidth() * 0.9).toInt()
            else -> resources.getDimensionPixelSize(Dimens.dialogWidth)
        }
        // The height wraps the content. For example, a 1080px-wide screen gives the 90% types
        // 972px.
        dialog?.window!!.setLayout(deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets the layout's own shape and corners show.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
