package com.miretra.android.flow.onboarding.ui.newFlow

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.common.setSafeClickListener
import app.databinding3.ObEducativeScreenBinding
import com.miretra.android.R
import com.miretra.android.data.configs.DevicePref
import com.miretra.android.flow.onboarding.ui.vm.OBFlowViewModel

/**
 * The "ob_educative" onboarding step: the title, text and button that the onboarding constants
 * stored (DevicePref.getObEducativeScreenModel); the button moves on to the next step.
 */
class OBEducativeFragment : BaseOBFlowFragment<OBFlowViewModel, ObEducativeScreenBinding>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ObEducativeScreenBinding>(inflater, R.layout.fragment_educative_ob, container, false)
        setup(this, OBFlowViewModel::class.java, binding)
        // 98 is the binding's screen variable.
        binding.setVariable(98, DevicePref.getObEducativeScreenModel())
        return binding.root
    }

    override fun init() {
        onBoardingManager.currentScreenName = getScreenName().screenName
        // The binding shows the screen's CTA label in its title text view.
        binding.titleText.setSafeClickListener { moveToNextScreen() }
    }

    override fun getScreenName(): Screen = Screen.ONBOARDING_EDUCATIVE_SCREEN
}
