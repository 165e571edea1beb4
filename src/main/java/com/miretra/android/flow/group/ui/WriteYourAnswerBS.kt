/*
 * Shows the question text from the arguments and focuses the answer field. On share it sends the
 * trimmed answer for the feed id to the group through GroupFeedVM, tracks the click with counts
 * from the optional group data, and closes. The close icon dismisses without sending. feedId and
 * groupId are required in onCreate, before the view exists.
 */
package com.miretra.android.flow.group.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.common.setSafeClickListener
import app.databinding3.FormScrollBinding
import app.groups.analytics.GroupData
import app.groups.analytics.PostAnswerClicked
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.model.PostAnswerRequest
import com.miretra.android.flow.group.model.RandomQuestionTemplate
import com.miretra.android.flow.group.vm.GroupFeedVM

/**
 * Bottom sheet where the user writes an answer to a group question (arguments: the question's feed
 * id and text, the group id) and posts it to the group.
 */
class WriteYourAnswerBS : LWBaseDialogFragment<GroupFeedVM, FormScrollBinding>() {
    private lateinit var feedId: String
    private lateinit var groupId: String
    private var groupData: GroupData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here and passed again to the BottomSheetDialog built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.GroupFeedBottomSheet)
        feedId = arguments?.getString("arg_feed_id") ?: throw RuntimeException("Feed id is required")
        groupId = arguments?.getString("arg_group_id") ?: throw RuntimeException("Group id is required")
        arguments?.getString("group_event_data")?.let {
            groupData = GroupData.parse(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.GroupFeedBottomSheet)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FormScrollBinding = DataBindingUtil.inflate(inflater, R.layout.write_your_answer, container, false)
        setup(requireActivity(), GroupFeedVM::class.java, binding)
        return binding.root
    }

    override fun init() {
        // A missing question leaves the text empty rather than failing.
        requireView().findViewById<TextView>(R.id.question_tv).text = arguments?.getString("arg_question_asked")
        requireView().findViewById<EditText>(R.id.answer_et).requestFocus()
    }

    override fun setUpObservers() {
        // Listeners are attached here, after the view exists, since both look views up through
        // requireView.
        requireView().findViewById<View>(R.id.iv_close).setSafeClickListener { dismiss() }
        requireView().findViewById<View>(R.id.answer_share).setSafeClickListener {
            val answer = requireView().findViewById<EditText>(R.id.answer_et).text.toString()
            // An empty or whitespace-only answer is ignored and the sheet stays open.
            if (answer.isBlank()) return@setSafeClickListener
            // Leading and trailing spaces are cut before sending; for example, "  yes " goes as
            // "yes".
            viewModel.postAnswer(PostAnswerRequest(RandomQuestionTemplate(answer.trim()), feedId), groupId)
            // Counts default to 0 when no group data came with the arguments.
            PostAnswerClicked(groupId, feedId, groupData?.answerCount ?: 0, groupData?.memberCount ?: 0).track()
            // Closes right after the request is made, without waiting for its result.
            dismiss()
        }
    }
}
