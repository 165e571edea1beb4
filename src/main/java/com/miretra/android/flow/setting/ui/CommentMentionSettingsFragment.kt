/*
 * A dialog screen for one privacy setting, either comments or mentions, chosen by the integer
 * "setting_type" argument. The fragment passes that type to the view model and binds the view
 * model to the layout. It shows the base loader when the view model emits its show-loader event.
 * The same type also picks the analytics screen name.
 */
package com.miretra.android.flow.setting.ui

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.setting.vm.CommentMentionSettingViewModel
import app.databinding3.CommentMentionSettingBinding
class CommentMentionSettingsFragment : LWBaseDialogFragment<CommentMentionSettingViewModel, CommentMentionSettingBinding>() {
    /**
     * Holds 0 until a "setting_type" argument is read; 0 or any other unknown value maps to
     * Screen.NA.
     */
    private var type = 0
    override fun init() {}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CommentMentionSettingBinding>(
            inflater,
            R.layout.fragment_comment_mentions,
            container,
            false
        )
        setup(this, CommentMentionSettingViewModel::class.java, binding)
        // Without the argument, viewModel.setup is never called and type stays 0.
        if (arguments?.containsKey("setting_type") == true) {

            type = requireArguments().getInt("setting_type")

            viewModel.setup(type)

        }
        // Needed so that LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)


        binding.headerInclude.setBackgroundIcon(requireContext().getDrawable(R.drawable.toolbar_back_arrow_icon))
        binding.headerInclude.backgroundView.setOnClickListener { activity?.onBackPressed() }
        return binding.root
    }

    override fun getScreenName() = when (type) {
        1 -> Screen.COMMENTS_PRIVACY_SETTING
        2 -> Screen.MENTIONS_PRIVACY_SETTING
        else -> Screen.NA
    }

    override fun setUpObservers() {
        // Only a non-null value equal to EVENT_SHOW_LOADER has an effect; every other event value
        // is ignored here.
        viewModel.event.observe(viewLifecycleOwner, { integer ->
            if (integer != null && integer == CommentMentionSettingViewModel.EVENT_SHOW_LOADER) {
                setLoader()
            }
        })
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


}
