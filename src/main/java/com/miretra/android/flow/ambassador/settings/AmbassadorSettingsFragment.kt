/*
 * Lets the user switch ambassador or super-ambassador status on and off. Turning the switch on
 * calls the view model's makeAmbassador at once, while turning it off first shows
 * AmbassadorDeactivationDialog and calls removeAmbassador only on confirmation. Observers of the
 * two result LiveData values refresh the header and subtitle, update the stored eligibility flag
 * and send profile analytics, or move the switch back and show a toast on failure. Every switch
 * change made by code detaches the listener first, so it sends no event and starts no request.
 * Back navigation is held while a request is in progress.
 */
package com.miretra.android.flow.ambassador.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.analytics.profile.UserProfileProperties
import app.common.hide
import app.databinding3.SettingsRowBinding
import events.AmbassadorScreenEvent
import events.AmbassadorToggleEvent
import app.remoteconfig2.RemoteConfigManager
import app.resources2.ResourceIds
import app.binding.AppUtils
import app.binding.setVisible
import app.binding.showGlobalToast
import app.binding.showSnackbar
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcore.model.AmbassadorModel

class AmbassadorSettingsFragment :
    LWBaseDialogFragment<AmbassadorSettingsVM, SettingsRowBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The profile header gets the user id as bio, the stored profile model and TAG as its
        // title.
        val binding = DataBindingUtil.inflate<SettingsRowBinding>(
            inflater, R.layout.fragment_ambassador_settings, container, false
        ).apply {
            profileHeader.apply {
                bio = AppUtils.getUserId()
                user = AppUtils.getUserProfileModel()
                title = TAG
            }
        }
        setup(this, AmbassadorSettingsVM::class.java, binding)
        return binding.root
    }

    override fun onToolbarIconClicked() {
        super.onToolbarIconClicked()
        finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUiForUser()
        setToolBar(binding.loadingState.root, getString(R.string.ambassador), iconRes = R.drawable.ic_back_arrow)
        addObservers()
        setClickListeners()
        setScreenOpenedEvent()
    }

    private fun addObservers() {
        // A null value counts as failure, the same as false.
        viewModel.makeAmbassadorSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                setUiForUser()
                // The eligibility flag is cleared once the user has become an ambassador.
                AppUtils.setAmbassadorEligible(false)
                showAmbassadorSuccessSnackbar()
                UserProfileProperties.AmbassadorProperties(
                    ambassador = true, eligible = true
                ).send()
                UserProfileProperties.AmbassadorStateProperties().send()
            } else {
                // The request to turn on failed, so the switch goes back to off without
                // re-triggering the listener.
                resetSwitch()
                showGlobalToast(getString(R.string.something_went_wrong))
            }
        }

        viewModel.removeAmbassadorSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true) {
                // After a successful removal the user is marked eligible again, and the UI is
                // rebuilt from the updated state.
                AppUtils.setAmbassadorEligible(true)
                setUiForUser()
                UserProfileProperties.AmbassadorProperties(
                    ambassador = false, eligible = true
                ).send()
                UserProfileProperties.AmbassadorStateProperties().send()
                // Keeps the switch off through the listener-free path, so no new request starts.
                resetSwitch()
            } else {
                // Removal failed, so the switch is put back on to match the unchanged status.
                setSwitch()
                showGlobalToast(getString(R.string.something_went_wrong))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun popBackStack(): Boolean {
        return handleBackPress()
    }

    private fun handleBackPress(): Boolean {
        // Returns apiInProgress: true while a request runs, with a snackbar explaining why, and
        // false otherwise.
        if (viewModel.apiInProgress) {
            showSnackbar(message = "Updating state...", view = binding.root)
        }
        return viewModel.apiInProgress
    }

    /**
     * Users eligible for super ambassador are judged only by the super flag. For example, an
     * eligible user who is a regular ambassador but not yet super gets false here.
     */
    private fun isAmbassadorOfAnyType() =
        if (AppPrefs.isUserEligibleToBeSuperAmbassador) {
            AppPrefs.isUserSuperAmbassador
        } else {
            AppUtils.isAmbassador()
        }

    private fun resetSwitch() {
        disableSwitchListener()
        binding.toggleSwitch.isChecked = false
        enableSwitchListener()
    }

    private fun setClickListeners() {
        binding.loadingState.firstImage.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.toggleSwitch.apply {
            // The initial state is set before the listener is attached, so opening the screen
            // sends no toggle event and starts no request.
            isChecked = isAmbassadorOfAnyType()
            setOnCheckedChangeListener(checkChangedListener)
        }
    }

    private val checkChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        AmbassadorToggleEvent(isAmbassador = isChecked).send()
        if (!isChecked) {
            // Switching off waits for the dialog; the loader and removeAmbassador run only when
            // the user confirms.
            AmbassadorDeactivationDialog.show(childFragmentManager) { callbackAnswer ->
                if (callbackAnswer) {
                    setLoader()
                    viewModel.removeAmbassador()
                } else {
                    // Revert the switch without triggering this listener again
                    disableSwitchListener()
                    binding.toggleSwitch.isChecked = true
                    enableSwitchListener()
                }
            }
        } else {
            // Switching on needs no confirmation and starts the request straight away.
            setLoader()
            viewModel.makeAmbassador()
        }
    }

    /**
     * Used in pairs with enableSwitchListener around each isChecked change made by code.
     */
    private fun disableSwitchListener() {
        binding.toggleSwitch.setOnCheckedChangeListener(null)
    }

    private fun enableSwitchListener() {
        binding.toggleSwitch.setOnCheckedChangeListener(checkChangedListener)
    }

    private fun setUiForUser() {
        // Eligibility for super ambassador, not current status, decides which of the two UI
        // variants is shown.
        if (AppPrefs.isUserEligibleToBeSuperAmbassador) {
            updateUiForSuperAmbassador()
        } else updateUiForAmbassador()
    }

    private fun setSwitch() {
        disableSwitchListener()
        binding.toggleSwitch.isChecked = true
        enableSwitchListener()
    }

    private fun showAmbassadorSuccessSnackbar() {
        // Super ambassadors see the remote config note, falling back to the string resource when
        // the constants or the note are null.
        val successMsg = if (AppPrefs.isUserSuperAmbassador)
            RemoteConfigManager.superAmbassadorConstants?.superAmbassadorSuccessNote
                ?: getString(R.string.ambassador_success_note)
        else getString(R.string.ambassador_success_note)
        binding.toggleRow.rootLayout.findViewById<TextView>(ResourceIds.txtAmbassadorSuccessNote).text = successMsg
        binding.toggleRow.rootLayout.setVisible()
        // The success note is hidden again after 3000 ms on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.toggleRow.rootLayout.hide()
        }, 3000)
    }

    private fun updateUiForAmbassador() {
        // The header shows the stored ambassador object and the subtitle follows
        // AppUtils.isAmbassador.
        binding.profileHeader.ambassador = AppPrefs.getAmbassadorObject()
        binding.subtitleView.text =
            if (AppUtils.isAmbassador()) getString(R.string.active_ambassador_note)
            else getString(R.string.deActive_ambassador_note)
    }

    private fun updateUiForSuperAmbassador() {
        // With no remote super-ambassador constants, the method returns and leaves the header and
        // subtitle as they were.
        val superAmbassadorConstants =
            RemoteConfigManager.superAmbassadorConstants ?: return
        binding.profileHeader.ambassador = AmbassadorModel(
            label = superAmbassadorConstants.superAmbassadorLabel,
            imageURL = superAmbassadorConstants.superAmbassadorImagePath
        )
        binding.subtitleView.text =
            if (AppPrefs.isUserSuperAmbassador) superAmbassadorConstants.activeSuperAmbassadorNote
            else superAmbassadorConstants.deActiveSuperAmbassadorNote

    }

    private fun setScreenOpenedEvent() {
        // Reports the screen opening with the same combined status that sets the switch's initial
        // state.
        AmbassadorScreenEvent(isAmbassador = isAmbassadorOfAnyType()).send()
    }
}
