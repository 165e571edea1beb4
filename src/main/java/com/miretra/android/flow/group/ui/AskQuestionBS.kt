/*
 * Bottom sheet that shows a random question from GroupFeedVM and lets the user fetch another,
 * switch to a free-text sheet, or share the shown question with the group. onCreate reads the
 * group id and optional analytics data from the arguments. init subscribes to the view model's
 * random-question LiveData, and the observer stores the latest response so the three click
 * handlers can read it. Each click tracks an analytics event, but only once a question has
 * arrived.
 */
package com.miretra.android.flow.group.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.common.setSafeClickListener
import app.databinding3.StatsPanelBinding
import app.dispatch.EventBus as EventDispatcher
import app.groups.analytics.GroupData
import app.groups.analytics.NewQuestionClicked
import app.groups.analytics.QuestionShareClicked
import app.groups.analytics.QuestionType
import app.groups.analytics.TypeQuestionClicked
import com.miretra.android.R.id as ResourceIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.group.model.PostQuestionRequest
import com.miretra.android.flow.group.model.RandomQuestionResponse
import com.miretra.android.flow.group.vm.GroupFeedVM
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment

class AskQuestionBS : LWBaseDialogFragment<GroupFeedVM, StatsPanelBinding>() {

    /**
     * Set in onCreate and never null afterwards, because a missing argument throws there.
     */
    private lateinit var groupId: String
    /**
     * Optional analytics payload, passed on to AskYourQuestionBS and used for the share event's
     * total count.
     */
    private var groupData: GroupData? = null
    /**
     * Null until the first emission, so every handler that reads it checks for null first.
     */
    private var randomQuestionResponse: RandomQuestionResponse? = null

    override fun init() {
        // The fragment is the lifecycle owner here, so the observer stays active for the
        // fragment's whole lifecycle rather than each view instance.
        viewModel.randomQuestionLiveData.observe(this@AskQuestionBS, randomQuestionResponseObserver)

        // Reuses a question the LiveData already holds, so reopening the sheet does not replace it
        // with a fresh one.
        if (viewModel.randomQuestionLiveData.value == null)
            viewModel.getRandomQuestion()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fails fast with a RuntimeException when the arguments are null or lack the id.
        groupId = (arguments?.getString("arg_group_id") ?: throw RuntimeException("Group id is required"))
        arguments?.getString("group_event_data")?.let {
            groupData = GroupData.parse(it)
        }
    }

    private val randomQuestionResponseObserver = Observer<RandomQuestionResponse> {
        randomQuestionResponse = it

        // requireView throws if an emission arrives while there is no view, so this relies on the
        // view existing while the observer is active.
        val questionTextView = requireView().findViewById<TextView>(ResourceIds.question_tv)
        questionTextView.text = it.template.content
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: StatsPanelBinding =
            DataBindingUtil.inflate(inflater, R.layout.ask_question_bottom_sheet, container, false)

        // Set up against the hosting activity instead of this fragment.
        setup(requireActivity(), GroupFeedVM::class.java, binding)


        return binding.root
    }

    override fun setUpObservers() {

        val newQuestionTextView = requireView().findViewById<TextView>(ResourceIds.refresh_question)
        newQuestionTextView.setSafeClickListener {
            // The new question is requested before the null check, so a tap before any question
            // loads still fetches one. The tracked id belongs to the question being replaced, not
            // the new one.
            viewModel.getRandomQuestion()
            if (randomQuestionResponse == null) return@setSafeClickListener
            NewQuestionClicked(
                groupId = groupId,
                questionId = randomQuestionResponse!!.questionId,
            ).track()
        }

        val typeQuestionTextView = requireView().findViewById<TextView>(ResourceIds.type_your_question)
        typeQuestionTextView.setSafeClickListener {
            val askYourQuestionBS = AskYourQuestionBS()
            val bundle = Bundle()
            bundle.putString("arg_group_id", groupId)
            groupData?.let {
                bundle.putString("group_event_data", it.toJsonString())
            }
            askYourQuestionBS.arguments = bundle
            // The free-text sheet receives the same group id and analytics JSON under the same
            // keys this sheet reads.
            LWMasterDialogFragment.showFragmentAsDialog(requireActivity(), askYourQuestionBS)

            if (randomQuestionResponse == null) return@setSafeClickListener
            TypeQuestionClicked(
                groupId = groupId,
                questionId = randomQuestionResponse!!.questionId,
            ).track()
        }

        val questionTextView = requireView().findViewById<TextView>(ResourceIds.share_question)
        questionTextView.setSafeClickListener {
            if (randomQuestionResponse == null) return@setSafeClickListener
            // Sharing is keyed by the response's _id, while analytics uses questionId. template
            // stays null because an existing question is referenced.
            val question = PostQuestionRequest.Question(questionId = randomQuestionResponse!!._id, template = null)
            val request = PostQuestionRequest(question, groupId)
            viewModel.postQuestion(request)
            // Posts a sticky event with code 280 and FID, the same call the free-text sheet makes
            // after sharing.
            EventDispatcher.postSticky(280, FID)
            // totalCount falls back to 0 when no analytics data was passed.
            QuestionShareClicked(
                groupId = groupId,
                contentId = randomQuestionResponse!!.questionId,
                type = QuestionType.TEMPLATE,
                totalCount = groupData?.totalCount ?: 0,
            ).track()
        }
    }

    // App-compat dialogs request the no-title feature; no-input dialogs also ignore focus and touches
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        // BottomSheetDialog from onCreateDialog is an AppCompatDialog, so this branch is the one
        // taken. STYLE_NORMAL matches no case and changes nothing.
        if (dialog is AppCompatDialog) {
            when (style) {
                STYLE_NO_TITLE,
                STYLE_NO_FRAME -> dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
                STYLE_NO_INPUT -> {
                    dialog.window?.addFlags((WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE))
                    dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
                }
            }
        } else {
            super.setupDialog(dialog, style)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Replaces the default dialog with a Material bottom sheet using the group feed style.
        return BottomSheetDialog(requireContext(), R.style.GroupFeedBottomSheet)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
