/*
 * Bottom sheet that rebuilds its two models from JSON arguments, sets them on the data binding and
 * closes when the action view is tapped.
 */
package com.miretra.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding3.DailyRelationshipsBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel
import com.miretra.android.lwcore.model.UserProfileModel

/**
 * Shown after starting to listen to someone: the relationship card the server sent back
 * ("arg_save_relationships_response") for that user ("arg_user_profile_model").
 */
class ListenBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<DailyRelationshipsBinding>(inflater, R.layout.listening_bottom_sheet, container, false)
        // requireArguments throws if the sheet was created without a Bundle. A missing key makes
        // Gson return null for that model.
        val args = requireArguments()
        // setVariable returns false for an id the layout does not declare, so a wrong id leaves
        // that part of the card unbound without any error.
        binding.setVariable(98, Gson().fromJson(args.getString("arg_save_relationships_response"), SaveRelationshipsModel::class.java))
        binding.setVariable(145, Gson().fromJson(args.getString("arg_user_profile_model"), UserProfileModel::class.java))
        binding.actionView.setOnClickListener { dismiss() }
        // Applies both variables now, so the first frame already shows the card.
        binding.executePendingBindings()
        return binding.root
    }
}
