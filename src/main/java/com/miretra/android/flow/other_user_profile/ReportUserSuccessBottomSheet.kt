package com.miretra.android.flow.other_user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding3.ReportUserSuccessBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.appdata.dto.response.clubs.report.ReportUserResponseData

/**
 * The sheet shown after another user's profile was reported (the report response's image, title,
 * text and button). A tap on its content calls callback, which decides what follows; its button
 * dismisses it.
 */
class ReportUserSuccessBottomSheet : BottomSheetDialogFragment() {
    companion object {
        fun openDialog(
            reportUserData: ReportUserResponseData,
            callback: (ReportUserSuccessBottomSheet) -> Unit
        ): BottomSheetDialogFragment = ReportUserSuccessBottomSheet().apply {
            this.reportUserData = reportUserData
            this.callback = callback
        }
    }

    private lateinit var reportUserData: ReportUserResponseData
    private var callback: ((ReportUserSuccessBottomSheet) -> Unit)? = null
    private lateinit var binding: ReportUserSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ReportUserSuccessBinding.inflate(inflater)
        binding.setReportUserResponse(reportUserData)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentLayout.setOnClickListener { callback?.invoke(this) }
        binding.confirmButton.setOnClickListener { dismiss() }
    }
}
