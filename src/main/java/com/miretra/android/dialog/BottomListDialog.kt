/*
 * A bottom sheet that fills rows already present in its layout from a parcelable list of
 * BottomListDialogModel passed through createWithItems. initUI pairs item i with the view tagged
 * i+1, makes it visible, and sets its title, colour and an optional start icon tinted in that
 * colour. Tapping a row reports its tag number and text to the listener, if one is set, and closes
 * the sheet.
 */
package com.miretra.android.dialog

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding3.StatsRowBinding
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.dialog.model.BottomListDialogModel

class BottomListDialog : LWBaseBottomSheetDialog(), View.OnClickListener {
    /**
     * Null when no arguments were given, in which case initUI leaves every row untouched.
     */
    private var itemList: List<BottomListDialogModel>? = null
    private var selectionListener: ItemSelectionListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written by createWithItems.
            itemList = it.getParcelableArrayList("c_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<StatsRowBinding>(
            inflater, R.layout.bottom_list_dialog, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    private fun initUI() {
        dialog?.setCancelable(true)
        if (itemList != null) {
            val size = itemList!!.size
            // For example, three items fill the views tagged "1", "2" and "3". An item with no
            // view for its tag is skipped.
            for (i in 0 until size) {
                // Item views are tagged with their 1-based position
                val textView =
                    view?.findViewWithTag<TextView>((i + 1).toString())
                textView?.visibility = View.VISIBLE
                if (textView != null) {
                    // The item's color is a resource id, resolved here through the application's
                    // resources.
                    val color = MireTraApplication.getInstance().resources
                        .getColor(itemList!![i].color)
                    textView.text = itemList!![i].title
                    textView.setTextColor(color)
                    // Only a non-null drawableRes replaces the start drawable. Otherwise any
                    // existing start drawable is kept and still gets tinted below.
                    itemList!![i].drawableRes?.let {
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            it, 0, 0, 0
                        )
                    }
                    // mutate stops the tint from spreading to other views that share the same
                    // drawable state.
                    val drawables = textView.compoundDrawables
                    if (drawables[0] != null)
                        drawables[0].mutate()
                            ?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }

                // Only rows matched to an item get the click listener.
                textView?.setOnClickListener(this)
            }
        }
    }

    /**
     * The listener is held only in a field and not in the arguments.
     */
    fun setItemSelectionListener(listener: ItemSelectionListener) {
        selectionListener = listener
    }

    /**
     * The position reported is the 1-based tag; tapping the second row, for example, reports 2 and
     * that row's text. The sheet is dismissed whether or not a listener is set.
     */
    override fun onClick(v: View?) {
        if (v is TextView) {
            if (selectionListener != null) {
                selectionListener!!.onItemSelected(
                    (v.tag as String)
                        .toInt(), v.getText().toString()
                )
            }
            dismiss()
        }
    }

    interface ItemSelectionListener {
        fun onItemSelected(position: Int, title: String?)
    }

    companion object {
        fun createWithItems(items: ArrayList<BottomListDialogModel>): BottomListDialog {
            val fragment = BottomListDialog()
            val args = Bundle()
            args.putParcelableArrayList("c_dialog", items)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance(items: ArrayList<BottomListDialogModel>): BottomListDialog {
            return createWithItems(items)
        }
    }
}
