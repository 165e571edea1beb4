/*
 * Small popup that shows a short list of text items from a ListDialogModel passed in the
 * arguments. onCreate reads the model, onViewCreated fills the item views already present in the
 * layout and hides the dividers that are not needed, and onResume sizes the window and places it
 * either beside an anchor view or at fixed offsets near the top. A tap on an item reports its
 * 1-based position and text to the listener and dismisses the dialog. The anchor and listener live
 * only in fields, not in the arguments, so a recreated fragment has neither.
 */
package com.miretra.android.longwalksdm.view.dm_conversations_list

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.miretra.android.lwcommonui.model.ListDialogModel
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.dialog.binding.DetailsBinding
import app.common.dpToPx
import app.common.hide

class DMListDialog : LWMasterDialogFragment(), View.OnClickListener {
    private var model: ListDialogModel? = null
    private lateinit var binding: DetailsBinding

    interface Listener {
        fun onItemSelected(position: Int, text: String)
    }

    private var listener: Listener? = null
    private var anchorView: View? = null
    private var itemSelected = false

    private fun initUI() {
        dialog?.setCancelable(true)
        // With a null model or list, no item is filled in and no divider is hidden.
        model?.list?.let { list ->
            // Hide the dividers that follow the last shown item
            when (list.size) {
                // A list of four or more items matches no branch, so all three dividers stay
                // visible.
                1 -> {
                    binding.bottomDivider.hide()
                    binding.middleDivider.hide()
                    binding.topDivider.hide()
                }

                2 -> {
                    binding.middleDivider.hide()
                    binding.topDivider.hide()
                }

                3 -> {
                    binding.topDivider.hide()
                }
            }
            // Item views are tagged with their 1-based position
            for (i in list.indices) {
                // If no view carries this tag, for example when there are more items than tagged
                // views, that item is skipped.
                val item: TextView? = view?.findViewWithTag("${i + 1}")
                item?.visibility = View.VISIBLE
                item?.text = list[i]
                item?.setOnClickListener(this)
            }
        }
    }

    private fun positionNearAnchor() {
        // Returns at once without an anchor; onResume only calls this when one is set.
        val anchor: View = anchorView ?: return

        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()

        val location = IntArray(2)
        anchor.getLocationInWindow(location)

        // Starting from the window's current attributes keeps the width from setLayout and changes
        // only position and gravity.
        layoutParams.copyFrom(dialog!!.window!!.attributes)


        // Places the popup at the anchor's window coordinates, shifted left by 6 dp and down by 4
        // dp.
        layoutParams.x = location[0] - dpToPx(dialog?.context!!, 6)
        layoutParams.y = location[1] + dpToPx(dialog?.context!!, 4)

        layoutParams.gravity = Gravity.TOP
        dialog!!.window!!.attributes = layoutParams

        // Remove the dimming behind the dialog
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun positionAtTop() {
        val dialog = this.dialog!!
        val window = dialog.window!!
        window.setGravity(Gravity.TOP)

        val params = window.attributes
        // Fixed pixel offsets from the top gravity, the same on every screen size.
        params.x = 300
        params.y = 100

        window.attributes = params

        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onClick(v: View?) {
        if (v is TextView) {
            itemSelected = true
            // The tag is the 1-based position string set in initUI, so the view tagged "2" reports
            // position 2.
            listener?.onItemSelected((v.tag as String).toInt(), v.text.toString())
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before onCreateView, so initUI finds the model when onViewCreated runs.
        model = arguments?.getParcelable("c_dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, com.miretra.android.lwcommonui.R.layout.dm_list_dialog, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        val width = resources.getDimensionPixelSize(com.miretra.android.lwcommonui.R.dimen.dialog_width)
        dialog?.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setBackgroundDrawable(requireContext().getDrawable(com.miretra.android.lwcommonui.R.drawable.dialog_background))
        // Placement runs after setLayout, so the attributes it writes already carry the new width.
        if (anchorView != null) positionNearAnchor()
        else positionAtTop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Takes effect at the next onResume, so call it before the dialog is shown.
     */
    fun setAnchorView(view: View) {
        this.anchorView = view
    }

    companion object {
        fun newInstance(model: ListDialogModel) = DMListDialog().apply {
            val args = Bundle().apply {
                putParcelable("c_dialog", model)
            }
            arguments = args
        }
    }

    /**
     * Only one listener is kept; this replaces any earlier one, including the one
     * setItemClickListener installs.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Position-only form: the item views carry 1-based tags, the listener gets the 0-based index.
     */
    fun setItemClickListener(itemClickListener: DMListDialogItemClickListener) {
        setListener(object : Listener {
            override fun onItemSelected(position: Int, text: String) {
                // Example: tapping the view tagged "3" calls onItemClick(2).
                itemClickListener.onItemClick(position - 1)
            }
        })
    }
}
