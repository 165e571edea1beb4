/*
 * Shows a bottom-sheet dialog fragment configured by a parcelable CommonDialogModel passed in its
 * arguments. onCreate reads the model, onCreateView picks a layout from the model's viewType and
 * binds the model into it, and onViewCreated runs initUI. initUI styles text, shows or hides the
 * cancel button, loads an icon from a resource id or URL, and attaches the click listeners. The
 * listeners are read only once in initUI, so they must be set before the view is created.
 * onCreateDialog forces the sheet fully expanded when shown, and a cancel tracks a dismiss event.
 */
package com.miretra.android.dialog

import analytics.Screen
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.events3.PopupDismissEvent2
import app.databinding3.CommonDialogBinding15
import app.databinding3.CommonDialogBinding5
import app.databinding3.CommonDialogBinding6
import app.resources2.ResourceIds
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcommonui.model.CommonDialogModel
import androidx.core.content.res.ResourcesCompat

class CommonBottomDialog : LWBaseBottomSheetDialog() {
    /**
     * Holds whichever generated binding class matches the chosen layout, so initUI type-checks it
     * before use; it is assigned in onCreateView and reading it earlier throws.
     */
    private lateinit var binding: ViewDataBinding
    /**
     * Stored only; initUI attaches both listeners once, so calling a setter after the view exists
     * does not reach the shown buttons.
     */
    private var dialogHandlerListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    /**
     * Null when no "c_dialog" argument exists; every use then falls back: layout dialog_common,
     * cancelable true, cancel button hidden, image view hidden.
     */
    private var model: CommonDialogModel? = null

    private fun initUI() {
        // Only the journal layout variant used for details gets these font, size (dip) and spacing
        // overrides; other journal types keep the layout's styling.
        if (model?.viewType == "journal_detail") {
            dialog?.findViewById<TextView>(R.id.tv_title)?.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.quicksand_medium)
            dialog?.findViewById<TextView>(R.id.tv_title)?.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                24f
            )
            dialog?.findViewById<TextView>(R.id.tv_msg)?.let {
                it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                it.alpha = .87f
                it.typeface = ResourcesCompat.getFont(requireContext(), R.font.quicksand_regular)
                it.letterSpacing = .01f
            }
            dialog?.findViewById<TextView>(R.id.tv_handler)?.typeface =
                ResourcesCompat.getFont(requireContext(), R.font.quicksand_medium)
            dialog?.findViewById<TextView>(R.id.tv_handler)
                ?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }

        // A null model or null isCancelable both leave the dialog cancelable.
        dialog?.setCancelable(model?.isCancelable ?: true)
        // The cancel button is hidden when its label is null or empty, e.g. a model with no
        // mCancel.
        if (model?.mCancel?.value.isNullOrEmpty())
            dialog?.findViewById<TextView>(R.id.tv_cancel)?.visibility = View.GONE
        when (model?.viewType) {
            "custom_bottom_dialog" -> {
                // view is non-null here because initUI runs from onViewCreated; a missing image id
                // is passed as 0.
                view!!.findViewById<ImageView>(ResourceIds.customDialogImage).setImageResource(model?.mImageId?.value ?: 0)
            }
            "jalnoRaIntermediatePopUp",
            "journal_share_bottom_dialog",
            "public_private_comment" -> {
                // These three view types use different layouts, so the binding may be any of three
                // classes; they are tested in order 15, 6, then 5.
                if (binding is CommonDialogBinding15) {
                    val binding: CommonDialogBinding15 = binding as CommonDialogBinding15
                    // let is called without ?. so the block runs even for a null URL;
                    // isNullOrEmpty handles that, and a URL takes priority over an image id.
                    binding.dialogModel?.mImageUrl?.value.let {
                        if (it.isNullOrEmpty()) {
                            if (binding.dialogModel?.mImageId?.value != null)
                                binding.iconView.setImageResource(binding.dialogModel?.mImageId?.value ?: 0)
                            else
                                binding.iconView.visibility = View.GONE
                        } else {
                            Glide.with(binding.iconView.context).load(binding.dialogModel?.mImageUrl?.value)
                                .apply(RequestOptions().centerCrop().dontAnimate()).into(binding.iconView)
                        }
                    }
                } else if (binding is CommonDialogBinding6) {
                    val binding: CommonDialogBinding6 = binding as CommonDialogBinding6
                    // This binding exposes its model under the name dialog, and the target image
                    // is found by id on the root view rather than through the binding.
                    binding.dialog?.mImageUrl?.value.let {
                        if (it.isNullOrEmpty()) {
                            if (binding.dialog?.mImageId?.value != null)
                                view!!.findViewById<ImageView>(ResourceIds.sheetDialogImage).setImageResource(binding.dialog?.mImageId?.value ?: 0)
                            else
                                view!!.findViewById<ImageView>(ResourceIds.sheetDialogImage).visibility = View.GONE
                        } else {
                            Glide.with(binding.coordinator.context)
                                .load(binding.dialog?.mImageUrl?.value)
                                .apply(RequestOptions().centerCrop().dontAnimate())
                                .into(view!!.findViewById<ImageView>(ResourceIds.sheetDialogImage))
                        }
                    }
                } else if (binding is CommonDialogBinding5) {
                    val binding: CommonDialogBinding5 = binding as CommonDialogBinding5
                    // For this binding only a non-empty URL does anything, loading into closeIcon;
                    // otherwise the layout's own image stays.
                    binding.dialogModel?.mImageUrl?.value.let {
                        if (!it.isNullOrEmpty()) {
                            Glide.with(binding.container.context)
                                .load(binding.dialogModel?.mImageUrl?.value)
                                .apply(RequestOptions().centerCrop().dontAnimate())
                                .into(binding.closeIcon)
                        }
                    }
                }
            }
            // No image setup is done for these view types
            "bottom_dialog",
            "ambassador_bottom_dialog" -> {
            }
            else -> {
                // Covers dialog_common and the journal layouts; the resource type decides how the
                // id is shown: "raw" as a Lottie animation, "drawable" as a static image, any
                // other type is ignored. An id that does not exist, such as 0, makes
                // getResourceTypeName throw Resources.NotFoundException.
                model?.mImageId?.value?.let {
                    val viewStub: LottieAnimationView? =
                        dialog?.findViewById(R.id.imageview_dialog)
                    if (getResources().getResourceTypeName((model?.mImageId?.value) ?: 0) == "raw") {
                        if (viewStub != null) {
                            viewStub.setAnimation((model?.mImageId?.value) ?: 0)
                        }
                    } else if (getResources().getResourceTypeName((model?.mImageId?.value) ?: 0) == "drawable") {
                        if (viewStub != null) {
                            viewStub.setImageResource((model?.mImageId?.value) ?: 0)
                        }
                    }
                } ?: run {
                    val viewStub: LottieAnimationView? =
                        dialog?.findViewById(R.id.imageview_dialog)
                    val imageUrl: String? = (model?.mImageUrl?.value)
                    imageUrl?.let {
                        viewStub?.let { viewdata->
                            Glide.with(viewdata.context).load(imageUrl)
                                .apply(RequestOptions().centerCrop().dontAnimate()).into(viewdata)
                        }
                    } ?: run { viewStub?.visibility = View.GONE }
                }
            }
        }
        dialog?.findViewById<TextView>(R.id.tv_handler)
            ?.setOnClickListener(dialogHandlerListener)
        dialog?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(cancelListener)
    }

    /**
     * Runs for back press or outside tap, not for a programmatic dismiss(); the screen and label
     * are fixed, and the count comes from the model.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        PopupDismissEvent2(
            Screen.SET_REMINDER,
            ("bottom drawer"),
            model?.count
        ).track()
    }

    fun setCancelListener(listener: View.OnClickListener) {
        this.cancelListener = listener
    }

    fun setHandlerListener(listener: View.OnClickListener) {
        this.dialogHandlerListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.ConversationJoinBottomSheet)
        model = arguments?.getParcelable("c_dialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // The sheet container exists only once shown; expanding and skipping the collapsed state
        // keeps the sheet from stopping at half height, while hideable still allows swipe-down
        // dismissal.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as View)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setSkipCollapsed(true)
            bottomSheetBehavior.setHideable(true)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container without attaching it, since the dialog fragment adds the
        // returned root itself.
        binding = DataBindingUtil.inflate(inflater, getCommonLayout(), container, false)
        // 98 is the data binding variable id of the dialog model
        binding.setVariable(98, model)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Three journal view types share one layout and differ only in initUI styling; a null or
     * unknown viewType falls back to dialog_common.
     */
    private fun getCommonLayout():Int{
        return when(model?.viewType){
            "bottom_dialog" -> R.layout.dialog_common_bottom_sheet
            "custom_bottom_dialog" -> R.layout.dialog_custom_common_bottom_sheet
            "journal_share_bottom_dialog" -> R.layout.jounal_share_bottom_sheet
            "journal_edit" -> R.layout.common_journal_dialog
            "journal_delete" -> R.layout.common_journal_dialog
            "journal_detail" -> R.layout.common_journal_dialog
            "ambassador_bottom_dialog" -> R.layout.ambassador_dialog_bottom_sheet
            "public_private_comment" -> R.layout.comment_info_bottom_sheet
            "jalnoRaIntermediatePopUp" -> R.layout.club_jounal_share_bottom_sheet
            else -> R.layout.dialog_common
        }
    }
    companion object {
        @JvmStatic
        fun newInstance(model: CommonDialogModel): CommonBottomDialog {
            val args = Bundle()
            args.putParcelable("c_dialog", model)
            val fragment = CommonBottomDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
