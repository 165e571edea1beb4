/*
 * Shows the splash screen, then after a 300 ms delay routes to either the home screen or the login
 * screen. onCreateView inflates the layout and passes the binding to the base class setup. init
 * posts openNextView on mWaitHandler. openNextView requires both a stored login flag and a
 * non-empty token before it connects the socket and forwards any deep link to the home screen.
 */
package com.miretra.android.flow.splash.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.miretra.android.base.LWBaseDialogFragment as LWBaseFragment
import com.miretra.android.R
import com.miretra.android.appdata.socket.LWSocketManager
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.databinding.SplashFragmentBinding
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.flow.splash.viewmodel.SplashViewModel

class SplashFragment : LWBaseFragment<SplashViewModel, SplashFragmentBinding>() {

    private val mWaitHandler = Handler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SplashFragmentBinding>(inflater, R.layout.splash_fragment, container, false)
        setup(activity!!, SplashViewModel::class.java, binding)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity!!.window.statusBarColor = ContextCompat.getColor(activity!!, R.color.app_background)
    }

    override fun init() {
        // The delay comes from posting a Runnable rather than blocking, so the splash layout can
        // draw first.
        mWaitHandler.postDelayed(object : Runnable {
            override fun run() {
                openNextView()
            }
        }, 300)
    }

    private fun openNextView() {
        // If the fragment is detached when the runnable fires, activity is null and no navigation
        // happens.
        activity?.let { activity ->
            if (AppPrefs.getBoolean("IS_LOGINED", false) && AppPrefs.getString("TOKEN").isNotEmpty()) {
                // The socket connects only on the logged-in path, before the home activity starts.
                LWSocketManager.connect()
                val intent = Intent(activity, HomeNewActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                if (arguments?.containsKey("arg_deep_link") == true) {
                    val deepLink = arguments?.getString("arg_deep_link")
                    // A null, empty or whitespace-only deep link leaves the intent's data unset.
                    if (!deepLink.isNullOrBlank()) {
                        intent.data = Uri.parse(deepLink)
                    }
                }
                startActivity(intent)
                finish()
            } else {
                // Login opens without the clear-top and new-task flags used for home.
                startActivity(Intent(activity, LoginActivity::class.java))
                finish()
            }
        }
    }

    override fun setUpListeners() {
    }
}
