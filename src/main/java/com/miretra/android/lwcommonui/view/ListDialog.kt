/*
 * Shows a titled list of text rows in a dialog and reports which row was tapped. The model travels
 * in the fragment arguments set by create, is read back in onCreate, and is applied to the
 * inflated layout in onViewCreated. A tap sets itemSelected, calls the item listener and
 * dismisses, and onDismiss then tells the dismiss listener whether the dialog closed without a
 * choice. Both listeners are plain fields set after creation, not part of the arguments.
 */
package com.miretra.android.lwcommonui.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.dialog.binding.TextRowsBinding
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.Dimens
import com.miretra.android.lwcommonui.IdRes
import com.miretra.android.lwcommonui.model.ListDialogModel

class ListDialog: LWMasterDialogFragment(), View.OnClickListener {

    private var model: ListDialogModel? = null
    private var dismissListener: DismissListener? = null
    private var itemClickListener: ItemClickListener? = null
    /**
     * Set only by a row tap, and before dismiss, so onDismiss can tell a choice from a cancel.
     */
    private var itemSelected: Boolean = false

    private fun initUI() {
        val textBinding = requireView().findViewById<TextView>(IdRes.title)
        textBinding.text = model?.title
        dialog?.setCancelable(true)
        // Entry i fills the row tagged i + 1; an entry with no matching tagged row is skipped
        // because findViewWithTag returns null, and rows with no entry keep the layout's own
        // visibility.
        model?.list?.let { list ->
            // Rows are tagged "1", "2", ... in the layout
            for (i in list.indices) {
                view
                    ?.findViewWithTag<TextView>((i + 1).toString())
                    ?.apply {
                        this.visibility = View.VISIBLE
                        this.text = list[i]
                        this.setOnClickListener(this@ListDialog)
                    }
            }
        }
    }

    override fun onClick(view: View?) {
        (view as? TextView)
            ?.let {
                itemSelected = true
                // The tag is the 1-based row number, so tapping the third row reports index 3, not
                // 2.
                itemClickListener?.onItemClick((it.tag as String).toInt(), it.text.toString())
                dismiss()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            model = it.getParcelable<ListDialogModel>("c_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil
            .inflate<TextRowsBinding>(
                inflater,
                CommonIds.listDialog,
                container,
                false
                )
            .root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports cancelled as true for a back press, an outside touch or any other close without
        // a row tap.
        dismissListener?.onDialogDismissed(!itemSelected)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        val width = resources.getDimensionPixelSize(Dimens.dialogWidth)
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Expects the fragment to be showing as a dialog with a window, since both !! throw
        // otherwise; the width is a fixed dimension and the height follows the content.
        val window = dialog!!.window!!
        window.setLayout(width, height)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    interface DismissListener {
        fun onDialogDismissed(cancelled: Boolean)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(index: Int, str: String)
    }

    companion object Factory {
        fun create(model: ListDialogModel): ListDialog {
            return ListDialog().apply {
                arguments = Bundle().apply {
                    // Same key that onCreate reads back.
                    putParcelable("c_dialog", model)
                }
            }
        }
    }
}
