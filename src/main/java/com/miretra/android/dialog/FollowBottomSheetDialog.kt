package com.miretra.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding3.DmIconBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.data.model.user.getUserDetail.DmIconInfo

/**
 * The bottom drawer shown when another user's inactive DM icon is tapped: the icon info's popup
 * (image, title, subtitle and its one or two buttons); either button closes it.
 */
class FollowBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DmIconBinding>(inflater, R.layout.follow_bottom_dialog, container, false)
        binding.setIconInfo(Gson().fromJson(arguments?.getString(ARG_ICON_INFO), DmIconInfo::class.java))
        binding.timeText.setOnClickListener { dismiss() }
        binding.nameText.setOnClickListener { dismiss() }
        binding.executePendingBindings()
        return binding.root
    }

    companion object {
        private const val ARG_ICON_INFO = "arg_dm_icon_info"

        fun newInstance(iconInfo: DmIconInfo?) = FollowBottomSheetDialog().apply {
            arguments = Bundle().apply { putString(ARG_ICON_INFO, Gson().toJson(iconInfo)) }
        }
    }
}
