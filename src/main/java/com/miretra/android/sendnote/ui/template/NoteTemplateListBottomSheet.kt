/*
 * Shows a bottom sheet that lists the templates of one follow-note template set and passes the
 * user's choice back to the caller. newInstance puts the user id, the template data and a callback
 * into fields. onCreate applies the sheet style. onCreateDialog opens the sheet fully expanded
 * once it is shown. onViewCreated sets the title and fills a vertical list. Tapping an item hands
 * its template to the callback and then closes the sheet. The close button dismisses without
 * calling the callback.
 */
package com.miretra.android.sendnote.ui.template

import app.sendnote.FollowNoteAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateData
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateModel
import app.common.setSafeClickListener
import ui.binding.NotesListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import resources.StyleResIds
import app.sendnote.ui.SendNoteViewModel

class NoteTemplateListBottomSheet : BottomSheetDialogFragment(), KoinComponent {

    private lateinit var binding: NotesListBinding
    private val viewModel: SendNoteViewModel by viewModel()
    private var otherUserId: String? = null
    private lateinit var followNoteTemplateData: FollowWithNoteTemplateData
    /**
     * Nullable: if it was never set, picking a template only closes the sheet.
     */
    private var callback: ((FollowWithNoteTemplateModel) -> Unit)? = null

    companion object {
        fun newInstance(
            otherUserId: String,
            followNoteTemplateData: FollowWithNoteTemplateData,
            callback: (FollowWithNoteTemplateModel) -> Unit
        ): BottomSheetDialogFragment {
            val fragment = NoteTemplateListBottomSheet()
            // These values live in fields, not in the arguments Bundle, so only an instance built
            // here has them. A fragment recreated by the system closes in onCreate.
            fragment.otherUserId = otherUserId
            fragment.followNoteTemplateData = followNoteTemplateData
            fragment.setTemplateCallback(callback)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleResIds.BOTTOM_SHEET_DIALOG)
        // Recreated by the system (rotation, restored process) without newInstance: nothing to show.
        if (!::followNoteTemplateData.isInitialized) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container can only be looked up once the dialog is showing, which is why this
        // runs in the show listener.
        dialog.setOnShowListener {
            // design_bottom_sheet is the Material container that holds the sheet content. The cast
            // assumes it is a FrameLayout.
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Expanded, with collapsing skipped, so a downward drag hides the sheet instead of
            // stopping at the peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.setSkipCollapsed(true)
            behavior.setHideable(true)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, because the dialog provides the container.
        binding = NotesListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setSafeClickListener {
            dismiss()
        }
        binding.titleText.text = followNoteTemplateData.title
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Passed to the adapter as given. An empty list simply shows an empty sheet with its
        // title.
        val templates = followNoteTemplateData.templates
        val adapter = FollowNoteAdapter(templates) { selectedTemplate ->
            templateSelectionCallback(selectedTemplate)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The callback runs before dismiss, so the caller receives the template while the sheet is
     * still attached.
     */
    private fun templateSelectionCallback(template: FollowWithNoteTemplateModel) {
        callback?.invoke(template)
        dismiss()
    }

    /**
     * Replaces any earlier callback, so only the most recently set one is called.
     */
    fun setTemplateCallback(callback: (FollowWithNoteTemplateModel) -> Unit) {
        this.callback = callback
    }
}
