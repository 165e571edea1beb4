/*
 * Shows a centred dialog with a title and text rows, filled from a ListDialogModel that
 * newInstance stores as a parcelable argument. Tapping a row reports the row's tag number and text
 * to SelectionListener, then dismisses. Every dismissal tells DismissListener whether it ended
 * without a selection. The listeners are plain fields, so callers set them on the instance after
 * newInstance.
 */
package com.miretra.android.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.miretra.android.R
import com.miretra.android.ViewIds
import app.dialog.binding.TextRowsBinding
import com.miretra.android.lwcommonui.model.ListDialogModel

class ListDialog : DialogFragment(), View.OnClickListener {

    private var model: ListDialogModel? = null
    private var selectionListener: SelectionListener? = null
    private var dismissListener: DismissListener? = null
    /**
     * Set in onClick before dismiss so that onDismiss can tell a row tap apart from a cancel.
     */
    private var selected: Boolean = false

    companion object Factory {
        fun newInstance(model: ListDialogModel): ListDialog {
            val dialog = ListDialog()
            val bundle = Bundle()
            // The key must match the one onCreate reads back.
            bundle.putParcelable("c_dialog", model)
            dialog.arguments = bundle
            return dialog
        }
    }

    fun setDismissListener(listener: DismissListener) {
        this.dismissListener = listener
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.selectionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If there are no arguments, model stays null and the dialog shows an empty title and
            // no rows.
            this.model = it.getParcelable("c_dialog")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val BINDING = DataBindingUtil.inflate<TextRowsBinding>(inflater, R.layout.list_dialog, container, false)
        return BINDING.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reports true when the dialog closes without a tap, for example by cancel. It reports
        // false after a row was chosen.
        dismissListener?.onDismissed(!selected)
        super.onDismiss(dialog)
    }

    private fun initUI() {
        requireView().findViewById<TextView>(ViewIds.title).text = model?.title
        dialog?.setCancelable(true)
        // Item views are tagged "1", "2", ... in the layout
        model?.list?.forEachIndexed { index, title ->
            val TV_ITEM = view?.findViewWithTag<TextView>((index + 1).toString())
            TV_ITEM?.visibility = View.VISIBLE
            TV_ITEM?.text = title
            TV_ITEM?.setOnClickListener(this@ListDialog)
        }
    }

    override fun onResume() {
        super.onResume()
        // The window exists by onResume, so the width is fixed from a dimension and the height
        // wraps its content.
        val width = resources.getDimensionPixelSize(R.dimen.width_error_relativelayout_parent)
        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onClick(v: View) {
        // Only the row TextViews register this listener, so the check just guards the cast on the
        // tag.
        if (v is TextView) {
            selected = true
            // The index comes from the tag, so it is 1-based. Tapping the first row gives 1, not
            // 0.
            selectionListener?.onSelectionListener((v.tag as String).toInt(), v.text.toString())
            this.dismiss()
        }
    }

    interface SelectionListener {
        fun onSelectionListener(index: Int, value: String)
    }

    interface DismissListener {
        fun onDismissed(value: Boolean)
    }
}
