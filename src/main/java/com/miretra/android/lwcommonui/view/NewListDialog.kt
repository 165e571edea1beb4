/*
 * Shows a dialog whose rows each pair a drawable with a text, and reports the tapped row to a
 * listener. create puts the model into the arguments, onCreate reads it back, and onViewCreated
 * fills the inflated layout: the title is shown or hidden, then each list entry fills its icon and
 * text row. A tap on a text row calls the listener with that row's 1-based number and dismisses
 * the dialog. onResume sizes the window to the screen width less a margin, with the height
 * following the content.
 */
package com.miretra.android.lwcommonui.view

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.dialog.binding.BaseImageTextBinding
import com.miretra.android.lwcommonui.CommonIds
import com.miretra.android.lwcommonui.Dimens
import com.miretra.android.lwcommonui.IdRes
import com.miretra.android.lwcommonui.model.NewListDialogModel

class NewListDialog: LWMasterDialogFragment(), View.OnClickListener {

    private var model: NewListDialogModel? = null
    private var itemClickListener: ItemClickListener? = null
    private var itemSelected: Boolean = false

    private fun initUI() {
        updateTitle()
        populateItems()
        dialog?.setCancelable(true)
    }

    private fun updateTitle() {
        // A null title and an empty title both hide the title view, so the layout gives it no
        // space.
        model?.title.let { title ->
            if (!title.isNullOrEmpty()) {
                val textBinding = requireView().findViewById<TextView>(IdRes.title)
                textBinding.text = title
                textBinding.isVisible = true
            } else {
                val textBinding = requireView().findViewById<TextView>(IdRes.title)
                textBinding.isGone = true
            }
        }
    }

    private fun populateItems() {
        // Each Pair holds a drawable resource id in first and the row text in second. Entry i
        // fills the views tagged "ic" plus (i + 1) and (i + 1); for two entries these are ic1 with
        // 1 and ic2 with 2. A missing tagged view is skipped, and rows past the list keep the
        // layout's state.
        model?.list?.let { list ->
            // Icons are tagged "ic1", "ic2", ... and texts "1", "2", ... in the layout
            for (i in list.indices) {
                view
                    ?.findViewWithTag<ImageView>("ic${i + 1}")
                    ?.apply {
                    this.visibility = View.VISIBLE
                    // The id is resolved with the fragment's resources and the theme of its
                    // context.
                    this.setImageDrawable(ResourcesCompat.getDrawable(this@NewListDialog.resources, list[i].first, this@NewListDialog.context?.theme))
                    }

                view
                    ?.findViewWithTag<TextView>((i + 1).toString())
                    ?.apply {
                        this.visibility = View.VISIBLE
                        this.text = list[i].second
                        // Only the text view takes clicks; the icon gets no listener, so tapping
                        // it does nothing here.
                        this.setOnClickListener(this@NewListDialog)
                    }
            }
        }
    }

    override fun onClick(view: View?) {
        (view as? TextView)
            ?.let {
                itemSelected = true
                // A tag of "2" gives index 2; the listener is called before dismiss, and with no
                // listener set the dialog still closes.
                itemClickListener?.onItemClick((it.tag as String).toInt(), it.text.toString())
                dismiss()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            model = it.getParcelable<NewListDialogModel>("c_dialog")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil
            .inflate<BaseImageTextBinding>(
                inflater,
                CommonIds.newListDialog,
                container,
                false
                )
            .root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Full display width minus the margin, which getDimension already returns in pixels. For
        // example, widthPixels 1080 and a 16dp margin at density 3 give 1080 - 48 = 1032 px.
        val width =  Resources.getSystem().displayMetrics.widthPixels - resources.getDimension(Dimens.dialogHorizontalMargin).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With no dialog or no window, sizing and background are skipped instead of throwing.
        val window = dialog?.window
        window?.setLayout(width, height)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(index: Int, str: String)
    }

    companion object Factory {
        fun create(model: NewListDialogModel): NewListDialog {
            return NewListDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one onCreate reads.
                    putParcelable("c_dialog", model)
                }
            }
        }
    }
}
