/*
 * Base for dialog fragments that collect a first and last name, which subclasses supply through
 * fullName. One mode applies when the PREF_IS_FIRST_TIME_SIGNUP_USER preference is true and a
 * target fragment exists: the back button is hidden, back presses are consumed, and submitting
 * hands the names to the target and dismisses. Otherwise back sends a BackEvent, and submitting
 * opens LoginFragment with the names as arguments.
 */
package com.miretra.android.flow.onboarding.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.login.ui.LoginFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.common.hideKeyboard
import app.common.setSafeClickListener
import app.analytics4.BackEvent

abstract class BaseEnterNameFragment<VM: LWBaseViewModel, DB: ViewDataBinding> : LWBaseDialogFragment<VM, DB>() {
    /**
     * The first element is sent as fName and the second as lName.
     */
    abstract val fullName: Pair<String, String>
    abstract var isUserDetailTypeForm: Boolean

    override fun setUpObservers() {
    }

    override fun init() {
    }

    private fun onBackClicked() {
        BackEvent().send()
        activity?.onBackPressed()
    }

    /**
     * Requires a created view whose layout contains next_button; requireView throws otherwise.
     */
    protected fun toggleNextButton(visible: Boolean) {
        requireView().findViewById<TextView>(R.id.next_button).isEnabled = visible
    }

    /**
     * The keyboard is hidden before super.onDestroyView, while the view and cl_root can still be
     * looked up.
     */
    override fun onDestroyView() {
        val view = requireView()
        view.findViewById<ConstraintLayout>(R.id.cl_root).run {
            hideKeyboard(this, this.context)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same two-part check appears in submitUserDetail and popBackStack; both parts must
        // hold. INVISIBLE keeps the button's space in the layout.
        if (AppPrefs.getBoolean(
                "PREF_IS_FIRST_TIME_SIGNUP_USER", false
            ) && targetFragment != null
        ) {
            requireView().findViewById<ImageButton>(R.id.back_button).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<ImageButton>(R.id.back_button).setSafeClickListener {
                onBackClicked()
            }
        }
    }

    fun submitUserDetail() {
        val fullName = this.fullName
        val fName = fullName.first
        val lName = fullName.second

        // Disable the next button
        requireView().findViewById<TextView>(R.id.next_button).isEnabled = false
        if (AppPrefs.getBoolean(
                "PREF_IS_FIRST_TIME_SIGNUP_USER", false
            ) && targetFragment != null
        ) {
            val intent = Intent()
            intent.putExtra("fName", fName)
            intent.putExtra("lName", lName)
            // The names go straight to the target's onActivityResult with result code 1 and the
            // extras fName and lName, using the stored request code.
            targetFragment?.onActivityResult(targetRequestCode, 1, intent)
            dismiss()
        } else {
            val loginFragment = LoginFragment()
            val bundle = Bundle()
            bundle.putString("fName", fName)
            bundle.putString("lName", lName)
            loginFragment.arguments = bundle
            // The bundle keys fName and lName match the Intent extras used in the other branch;
            // the login screen replaces the content of homeViewPager under the tag "login".
            LWMasterDialogFragment.replaceFragment(
                requireActivity(),
                R.id.homeViewPager,
                loginFragment,
                "login"
            )
        }
    }

    override fun popBackStack(): Boolean {
        // In first-time signup mode true is returned without sending an event; otherwise a
        // BackEvent is sent and false is returned.
        return if (AppPrefs.getBoolean(
                "PREF_IS_FIRST_TIME_SIGNUP_USER", false
            ) && targetFragment != null
        ) {
            true
        } else {
            BackEvent().send()
            false
        }
    }
}
