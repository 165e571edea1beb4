/*
 * Shows an email entry screen whose title, error text, label text and image come from a
 * remote-config value. An email passed in the arguments is filled in when it is valid, and every
 * later edit re-checks the field to enable or dim the label, which acts as the submit control.
 * Tapping the label hides the keyboard, waits 300 ms, then checks the email again before it tracks
 * an event with the country and the typed email and shows a success snackbar. The icon and the
 * back-stack override both finish the host activity.
 */
package com.miretra.android.flow.onboarding.ui

import analytics.Screen
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.miretra.android.R
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.base.LWBaseViewModel
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import app.common.AlertType
import app.common.hideKeyboard
import app.common.setSafeClickListener
import app.model.CountryUtils
import app.databinding3.SearchFieldBinding
import app.analytics4.BackEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.binding.showCustomSnackBarWithDefaults
import app.binding.showToastIfContextAvailable
import app.onboarding2.NotifyMeClickedEvent
import app.remoteconfig2.RemoteConfigManager

/**
 * Screen that collects an email address. The submit label is enabled only while the email field holds text
 * matching Patterns.EMAIL_ADDRESS.
 */
class AppComingSoonFragment : LWBaseFragment<LWBaseViewModel, SearchFieldBinding>() {
    var emailAdded = false
    /**
     * Read once, on first access; it is null when the fragment has no arguments or the key is
     * absent.
     */
    val userEmailId: String? by lazy {
        arguments?.getString(ARG_USER_EMAIL_ID)
    }
    companion object {
        const val ARG_USER_EMAIL_ID = "argUserEmailId"
        /**
         * Builds the Bundle to set as this fragment's arguments; a null emailId is stored as null
         * and leaves the field empty.
         */
        fun createArguments(
            emailId: String?
        ): Bundle {
            return Bundle().apply {
                putString(ARG_USER_EMAIL_ID, emailId)
            }
        }
    }

    /**
     * The event carries two nulls, the country derived from the context, and the field's current
     * text; it is only reached after the email has passed validation.
     */
    private fun fireKeepMePostedClickedEvent() {
        val context = requireContext()
        NotifyMeClickedEvent(
            null,
            null,
            CountryUtils.getCountry(context),
            binding.input.text.toString()
        ).track()
    }

    /**
     * Adjusts the host window's soft-input mode as soon as the fragment is created; onViewCreated
     * sets the same mode again through requireActivity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is handed to setup together with the activity; the code after this
        // reads the `binding` property, not this local.
        val binding = DataBindingUtil.inflate<SearchFieldBinding>(
            inflater, R.layout.app_coming_soon_view, container, false
        )
        setup(requireActivity(), LWBaseViewModel::class.java, binding)
        return binding.root
    }

    override fun getScreenName(): Screen = Screen.MIRETRA_COMING_SOON

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)

        setUIData()

        // Check if user email is set.
        val userEmail = userEmailId

        if (userEmail.isNullOrEmpty().not()) {
            if (isValidEmail(userEmail ?: "")) {
                binding.input.setText(userEmail ?: "")
                updateButton(true)
            }
        }

        // The keyboard is hidden first, and the 300 ms delay runs in lifecycleScope, so a
        // destroyed fragment cancels the pending submit.
        binding.label.setOnClickListener {
            hideKeyboard(binding.input, requireContext())
            lifecycleScope.launch {
                delay(300L)
                onSubmitButtonClicked()
            }
        }

        binding.icon.setSafeClickListener {
            activity?.finish()
        }

        // Each edit re-evaluates the whole text; null or empty text disables the label.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && isValidEmail(s)) {
                    updateButton(true)
                } else {
                    updateButton(false)
                }
            }
        })
    }

    /**
     * TextUtils.isEmpty makes an empty sequence return false before the pattern is tried.
     */
    private fun isValidEmail(target: CharSequence): Boolean {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    private fun updateButton(isOn: Boolean) {
        // Enabled and clickable are switched together, and the alpha of 0.4 dims the label while
        // it is off.
        binding.label?.let { label ->
            if (isOn) {
                label.isEnabled = true
                label.isClickable = true
                label.alpha = 1.0f
            } else {
                label.isClickable = false
                label.isEnabled = false
                label.alpha = 0.4f
            }
        }
    }

    private fun onBackClicked(view: View) {
        BackEvent().send()
        activity?.onBackPressed()
    }

    private fun setUIData() {
        // Destructuring follows the component order of the config value (label, image URL, error,
        // title), so reordering its fields would swap the texts shown.
        val (labelText, imageUrl, errorText, titleText) = RemoteConfigManager.appComingSoon
        binding.counterView?.setText(titleText)
        binding.errorView.setText(errorText)
        binding.label.setText(labelText)
        // With an empty URL no load happens and the close button keeps whatever image the layout
        // gives it.
        if (imageUrl.isNotEmpty()) {
            binding.closeButton?.let { Glide.with(requireContext()).load(imageUrl).into(it) }
        }
    }

    private fun showErrorMessage() {
        "Please enter a valid email id".showToastIfContextAvailable(requireContext())
    }

    /**
     * Returning true after finishing the activity means back closes the whole activity, not just
     * this fragment.
     */
    override fun popBackStack(): Boolean {
        activity?.finish()
        return true
    }

    private fun onSubmitButtonClicked() {
        // The text is checked again because it can change during the 300 ms delay; invalid text
        // does nothing here.
        if (isValidEmail(binding.input.text)) {
            fireKeepMePostedClickedEvent()

            val msg = getString(R.string.keep_me_posted_success)
            val dto = CustomSnackBarDto(
                msg, AlertType.SUCCESS.type
            )
            showCustomSnackBarWithDefaults(
                dto, requireActivity()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
