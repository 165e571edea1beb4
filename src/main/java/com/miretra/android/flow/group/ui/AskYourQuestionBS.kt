/*
 * Bottom sheet where the user types a custom question and shares it with the group. onCreate
 * applies the sheet style and reads the required group id and optional analytics data. The dialog
 * opens fully expanded. init focuses the input and adds touch handling so long text scrolls inside
 * the sheet. Tapping share ignores blank input. Otherwise it posts the text as a template without
 * a question id, posts the sticky event 280, tracks a CUSTOM share and closes the sheet.
 */
package com.miretra.android.flow.group.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.common.setSafeClickListener
import app.databinding3.SearchInputBinding
import app.dispatch.EventBus as EventDispatcher
import app.groups.analytics.GroupData
import app.groups.analytics.QuestionShareClicked
import app.groups.analytics.QuestionType
import com.miretra.android.R.id as ResourceIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.model.PostQuestionRequest
import com.miretra.android.flow.group.model.RandomQuestionResponse
import com.miretra.android.flow.group.model.RandomQuestionTemplate
import com.miretra.android.flow.group.vm.GroupFeedVM

class AskYourQuestionBS : LWBaseDialogFragment<GroupFeedVM, SearchInputBinding>() {
    /**
     * Assigned in onCreate, which throws if the argument is missing, so later reads never see it
     * unset.
     */
    private lateinit var groupId: String
    private var groupData: GroupData? = null

    override fun init() {
        // requireView throws without a view, so this must run after onCreateView.
        requireView().findViewById<EditText>(ResourceIds.ask_question_et).requestFocus()
        makeEditTextScrollable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created to take effect.
        setStyle(STYLE_NORMAL, R.style.GroupFeedBottomSheet)
        groupId = (arguments?.getString("arg_group_id") ?: throw RuntimeException(
            "Group id is required"
        ))

        arguments?.getString("group_event_data")?.let {
            groupData = GroupData.parse(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.GroupFeedBottomSheet)
        // Expands on show, so the input appears at full height instead of the sheet's collapsed
        // peek height.
        dialog.setOnShowListener { di: DialogInterface? ->
            val behavior = dialog.behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: SearchInputBinding =
            DataBindingUtil.inflate(inflater, R.layout.ask_your_question_sheet, container, false)

        // Uses the hosting activity for the view model.
        setup(requireActivity(), GroupFeedVM::class.java, binding)

        return binding.root
    }

    private val randomQuestionResponseObserver = Observer<RandomQuestionResponse> {

    }

    // Lets the question input scroll inside the bottom sheet until the finger is lifted
    private fun makeEditTextScrollable() {
        binding.input.setOnTouchListener { view, motionEvent ->
            if (view.id == R.id.ask_question_et) {
                // This request propagates up the parents, so drags scroll the text instead of
                // being taken as a drag of the sheet.
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Masking drops the pointer-index bits, so the comparison matches only the bare
                // action code.
                when (motionEvent.action and MotionEvent.ACTION_MASK) {
                    // Lifting the finger hands touch interception back to the parents.
                    MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false lets the EditText still handle the touch itself, for cursor
            // placement and scrolling.
            return@setOnTouchListener false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setUpObservers() {
        val questionTextView = requireView().findViewById<TextView>(ResourceIds.share_question)
        questionTextView.setSafeClickListener {
            // isBlank also rejects whitespace-only input. Text that passes is sent untrimmed.
            if (requireView().findViewById<EditText>(ResourceIds.ask_question_et).text.isBlank()) return@setSafeClickListener

            val textQuestion =
                requireView().findViewById<EditText>(ResourceIds.ask_question_et).text.toString()
            val question = PostQuestionRequest.Question(
                questionId = null,
                template = RandomQuestionTemplate(textQuestion)
            )
            val request = PostQuestionRequest(question, groupId)
            viewModel.postQuestion(request)
            // Same sticky event code and FID as sharing a random question.
            EventDispatcher.postSticky(280, FID)
            QuestionShareClicked(
                groupId = groupId,
                contentId = null,
                type = QuestionType.CUSTOM,
                totalCount = groupData?.totalCount ?: 0,
            ).track()
            // Dismissed only on the non-blank path, so blank input leaves the sheet open.
            dismiss()
        }
    }
}
