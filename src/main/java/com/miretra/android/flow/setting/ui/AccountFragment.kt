/*
 * A dialog screen that shows the signed-in account's phone number and the stored email, and starts
 * account deletion. The phone number goes in as the binding's value and the email pref as its
 * label. Tapping the title text logs an analytics event and opens a delete-question bottom sheet
 * as a child of this fragment. deleteAndLogout turns a deletion feedback string into an immediate
 * logout.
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
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.dialog.AccountDeleteQuestionBottomDialog
import com.miretra.android.flow.setting.vm.AccountViewModel
import app.databinding3.LabeledValueBinding2 as LabeledValueBinding
import app.analytics.events4.DeleteAccountClickedEvent
import app.binding.AppUtils

class AccountFragment: LWBaseDialogFragment<AccountViewModel, LabeledValueBinding>(){

    override fun setUpObservers() {

    }

    /**
     * Runs from onCreateView, so setup is bound to the freshly inflated binding before any field
     * is set. If the sign-in result has no phone, the value is set to null.
     */
    private fun initView(mBinding: LabeledValueBinding){
        setup(this, AccountViewModel::class.java,mBinding)
       mBinding.setValue(AppUtils.getDefaultSignInResult().phone?.numberString)

        mBinding.setLabel(AppPrefs.getString("PREF_KEY_EMAIL_ID"))

        mBinding.headerInclude.setBackgroundIcon(requireContext().getDrawable(R.drawable.toolbar_back_arrow_icon))
        mBinding.headerInclude.backgroundView.setOnClickListener({ activity?.onBackPressed() })
        mBinding.titleText.setOnClickListener({
            DeleteAccountClickedEvent().track()
            showDeleteQuestionDialog()
        })


    }

    private fun showDeleteQuestionDialog() {
        AccountDeleteQuestionBottomDialog().show(childFragmentManager, "AccountDeleteQuestionBottomDialog")
    }

    /**
     * Public so other code can trigger the logout. A null feedback is sent on as an empty string,
     * because doLogoutImmediate is given a non-null value.
     */
    fun deleteAndLogout(deletionFeedback: String?){
        doLogoutImmediate(deletionFeedback ?: "")
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mBinding = DataBindingUtil.inflate<LabeledValueBinding>(
            inflater,
            R.layout.fragment_account,
            container,
            false
        )

        initView(mBinding)

        return mBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName() = Screen.ACCOUNT_INFO

}
