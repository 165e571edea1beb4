package com.miretra.android.flow.onboarding.ui

import analytics.Screen
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.common.setSafeClickListener
import app.databinding3.SearchBarBinding
import app.onboarding2.FirstNameAddedEvent
import app.onboarding2.LastNameAddedEvent
import app.onboarding2.NameNextClickedEvent
import com.miretra.android.R
import com.miretra.android.base.LWBaseViewModel

/**
 * Name entry with first and last name fields. The names go back to the opener as the
 * "enter_name_request" fragment result ("fName", "lName"). Opened with "from" = "login_done" after a
 * new number or Google account is verified, and with "from" = "edit_profile" (plus the current names)
 * from the profile editor, which then returns to the editor.
 */
class EnterNameFragment : BaseEnterNameFragment<LWBaseViewModel, SearchBarBinding>() {

    override var isUserDetailTypeForm: Boolean = true

    override val fullName: Pair<String, String>
        get() = Pair(firstNameField.text.toString().trim(), lastNameField.text.toString().trim())

    private val firstNameField: EditText get() = requireView().findViewById(R.id.fName)
    private val lastNameField: EditText get() = requireView().findViewById(R.id.lName)
    private val isEditProfile: Boolean get() = arguments?.getString("from") == "edit_profile"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SearchBarBinding>(inflater, R.layout.fragment_enter_name, container, false)
        setup(this, LWBaseViewModel::class.java, binding)
        return binding.root
    }

    override fun init() {
        firstNameField.setText(arguments?.getString("fName") ?: "")
        lastNameField.setText(arguments?.getString("lName") ?: "")
        // The profile editor saves; sign-up goes on with next.
        requireView().findViewById<View>(R.id.btn_save).visibility = if (isEditProfile) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.btn_next_screen).visibility = if (isEditProfile) View.GONE else View.VISIBLE
        watch(firstNameField, R.id.iv_cross_fName) { FirstNameAddedEvent(it).track() }
        watch(lastNameField, R.id.iv_cross_lName) { LastNameAddedEvent(it).track() }
        updateSubmitButtons()
        requireView().findViewById<TextView>(R.id.btn_next_screen).setSafeClickListener { submitName() }
        requireView().findViewById<TextView>(R.id.btn_save).setSafeClickListener { submitName() }
    }

    /**
     * The cross clears its field; leaving a filled field tracks it once per edit.
     */
    private fun watch(field: EditText, crossId: Int, added: (String) -> Unit) {
        requireView().findViewById<ImageView>(crossId).setOnClickListener { field.setText("") }
        field.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && field.text.isNotBlank()) added(field.text.toString().trim())
        }
        field.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateSubmitButtons()
        })
    }

    /**
     * A first name is required; the last name may stay empty.
     */
    private fun updateSubmitButtons() {
        val enabled = firstNameField.text.isNotBlank()
        requireView().findViewById<TextView>(R.id.btn_next_screen).isEnabled = enabled
        requireView().findViewById<TextView>(R.id.btn_save).isEnabled = enabled
    }

    private fun submitName() {
        val (fName, lName) = fullName
        if (fName.isEmpty()) return
        NameNextClickedEvent(fName, lName).track()
        parentFragmentManager.setFragmentResult("enter_name_request", bundleOf("fName" to fName, "lName" to lName))
        if (isEditProfile) parentFragmentManager.popBackStack()
    }

    override fun getScreenName(): Screen = Screen.ONBOARDING_USER_DETAIL
}
