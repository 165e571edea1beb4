/*
 * Shows a non-cancelable, fully expanded bottom sheet of gender options and hands the pick back
 * through a callback when titleView is tapped. The chosen option and its position are held in
 * companion-object fields. They are therefore shared by every instance and outlive dismissal, so a
 * later sheet opens with the same row highlighted and titleView enabled. onViewCreated builds the
 * list only when options were supplied, and the adapter's click lambda updates the shared
 * selection.
 */
package com.miretra.android.flow.onboarding.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setSafeClickListener
import app.databinding3.CoordinatorListBinding3
import app.adapters.GenderSelectionAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.R
import com.miretra.android.base.LWBaseBottomSheetDialog
import com.miretra.android.lwcommonui.model.userPreference.GenderSelectionOptionModel

class GenderBottomSheetDialog : LWBaseBottomSheetDialog() {

    companion object {
        private val TAG: String = GenderBottomSheetDialog::class.java.simpleName

        fun getTag(): String = TAG

        private var selectedGender: GenderSelectionOptionModel? = null

        fun getSelectedGender(): GenderSelectionOptionModel? = selectedGender

        fun setSelectedGender(gender: GenderSelectionOptionModel?) {selectedGender = gender}

        /**
         * A value of -1 means nothing is picked; it is handed to the adapter as the highlighted
         * position and decides whether titleView starts enabled.
         */
        private var preSelectedPos: Int = -1

        fun getPreSelectedPos(): Int = preSelectedPos

        fun setPreSelectedPos(pos: Int) {preSelectedPos = pos}

        fun newInstance(genders: List<GenderSelectionOptionModel>, callback: (GenderSelectionOptionModel?, GenderBottomSheetDialog) -> Unit): BottomSheetDialogFragment =
            GenderBottomSheetDialog().also {
                it.callback = callback
                it.genderOptions = genders
            }
    }

    /**
     * Called with the current shared selection, which may be null, together with this dialog
     * instance.
     */
    var  callback: ((GenderSelectionOptionModel?, GenderBottomSheetDialog) -> Unit)? = null
    private lateinit var genderOptions: List<GenderSelectionOptionModel>

    private lateinit var  dialogAdapter: GenderSelectionAdapter
    private lateinit var binding: CoordinatorListBinding3


    /** LifeCycle Methods
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.ConversationJoinBottomSheet
        );
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On show, the sheet's FrameLayout is looked up and its behavior is set to expanded, sized
        // to its content, and skipping the collapsed state.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehaviour.isFitToContents = true;
            bottomSheetBehaviour.skipCollapsed = true;
        }
        return dialog
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.gender_bottomsheet, container, false)
        return binding.root
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        /** Init View
         */

        if (getPreSelectedPos() != -1) {
            binding.titleView.isEnabled = true
            binding.titleView.alpha = 1.0f
        }

        // Without options, the list gets no adapter and shows nothing.
        if (this::genderOptions.isInitialized) setAdapter()


        /** Bind Listeners
         */

        binding.iconView.setSafeClickListener {
            dismiss()
        }

        // Does not dismiss; the callback receives this dialog along with the selection.
        binding.titleView.setSafeClickListener {
            callback?.invoke(getSelectedGender(), this)
        }

    }


    /** Local Methods
     */

    @SuppressLint("NotifyDataSetChanged")
    private fun setAdapter() {
        val mLayoutManager = LinearLayoutManager(binding.list.context, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = mLayoutManager
        // Each row tap leaves titleView enabled and fully opaque. A position different from the
        // stored one updates the shared selection and redraws every row so the highlight moves.
        // For example, with 1 stored, tapping row 3 stores item 3 and position 3, while tapping
        // row 1 again changes nothing else.
        dialogAdapter = GenderSelectionAdapter(genderOptions, getPreSelectedPos()) { pos, item ->
            if (getPreSelectedPos() == -1) {
                this.binding.titleView.isEnabled = true
            }
            this.binding.titleView.alpha = 1.0f

            if (getPreSelectedPos() != pos) {
                setSelectedGender(item)
                setPreSelectedPos(pos)
                dialogAdapter.notifyDataSetChanged()
            }
        }

        binding.list.adapter = dialogAdapter
    }


}
