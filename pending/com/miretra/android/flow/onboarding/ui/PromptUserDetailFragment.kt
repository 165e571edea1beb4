/*
 * Collects the user's first and last name through a fill-in-the-blank text widget embedded in a
 * prompt sentence. onCreateView inflates the data-bound layout, sets the sentence with two blanks,
 * and sets isUserDetailTypeForm to false. init connects the widget's callbacks to this fragment
 * and the Next button to onNextClicked. Next submits through submitUserDetail once every blank is
 * filled, and otherwise moves focus to the next blank. getFullName reads both answers by slicing
 * the widget text at each answer's index range.
 */
package com.miretra.android.flow.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.miretra.android.base.LWBaseViewModel as BaseViewModel
import com.miretra.android.R
import com.miretra.android.databinding.EnterNamePromptFragmentBinding
import com.miretra.android.utils.clickWithDebounce
import com.miretra.android.view.widgets.UserNameFillPathEditText
import com.miretra.android.view.widgets.fillPath.NextClickListener
import com.miretra.android.view.widgets.fillPath.PathCompleteListener

class PromptUserDetailFragment : BaseEnterNameFragment<BaseViewModel, ViewDataBinding>(),
    NextClickListener, PathCompleteListener {

    /**
     * Starts as true but is set to false in onCreateView, before the view is returned.
     */
    override var isUserDetailTypeForm: Boolean = true

    /**
     * Expects at least two answers, with index 0 as the first name and index 1 as the last name.
     * endIndex is exclusive; for example, in "My first name is Ana , ..." a range of 17 to 20
     * yields "Ana".
     */
    override fun getFullName(): Pair<String, String> {
        val view = requireView().findViewById<UserNameFillPathEditText>(R.id.fill_path)
        val list = view.answersList

        val firstValue = view.text.toString()
            .substring(list[0].startIndex, list[0].endIndex)
        val lastValue = view.text.toString()
            .substring(list[1].startIndex, list[1].endIndex)

        return Pair(firstValue, lastValue)
    }


    override fun init() {

        requireView().findViewById<UserNameFillPathEditText>(R.id.fill_path)
            .setOnPathCompleteListener(this)

        requireView().findViewById<UserNameFillPathEditText>(R.id.fill_path)
            .setOnNextClickListener(this)

        // Debounced, so rapid repeated taps do not submit more than once.
        requireView().findViewById<Button>(R.id.btn_next_screen)
            .clickWithDebounce { onNextClicked() }

        toggleNextButton(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<EnterNamePromptFragmentBinding>(
                inflater,
                R.layout.enter_name_prompt_fragment,
                container,
                false
            ).also {
                // setup viewModel and bind it to binding
                setup(activity!!, BaseViewModel::class.java, it)
            }

        binding.setPromptText("My first name is ____  , and my last name is ____ .")
        isUserDetailTypeForm = false
        return binding.root
    }

    private var mLastClickTime: Long = 0
    private fun onNextClicked() {
        val view = requireView().findViewById<UserNameFillPathEditText>(R.id.fill_path)
        // Keeps only the unfilled blanks; an empty result, including an empty answersList, means
        // the form is ready to submit.
        if (view.answersList.filter {
                !it.isFilled

            }.isNullOrEmpty()) {
            submitUserDetail()
        } else {
            view.focusNextFill()
        }
    }

    /**
     * The flag and index are ignored, and keyboard Next always jumps to the following blank.
     */
    override fun onNext(flag: Boolean, index: Int) {
        requireView().findViewById<UserNameFillPathEditText>(R.id.fill_path).focusNextFill()
    }

    /**
     * Completing every blank triggers nothing here, so submission waits for the Next button.
     */
    override fun onPathComplete(flag: Boolean) {

    }
}
