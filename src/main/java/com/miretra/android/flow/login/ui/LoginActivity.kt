/*
 * Acts as the launch entry point that decides where a user starts: it closes duplicate launcher
 * instances, then on a fresh start sends a logged-in user with completed onboarding to the home
 * activity, a logged-in user without it to the next onboarding screen, and anyone else to the
 * get-started fragment. Routing runs only when there is no saved state, so recreation keeps the
 * fragments already shown. Deferred app links are fetched on every creation that passes the
 * launcher check and handed to the deep-link use case. Back presses are ignored while the
 * try-first prompt is on top of the back stack.
 */
package com.miretra.android.flow.login.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.onboarding.ui.GetStartedFragment
import com.miretra.android.flow.onboarding.ui.newFlow.TryFirstPromptFragment
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.facebook.applinks.AppLinkData

class LoginActivity : LWBaseActivity() {
    var fName: String = ""
    var lName: String = ""
    private val mWaitHandler = Handler()

    /**
     * finish() removes this activity so pressing back from the home screen does not return here.
     */
    private fun openHomeView(intent: Intent) {
        startActivity(intent)
        finish()
    }

    /**
     * Uses the first element of the onboarding manager's next-screen pair; null there means no
     * onboarding screen is left, so the user goes straight to home.
     */
    private fun redirectToAddDobScreen() {
        val currentFragment: LWMasterDialogFragment? = onBoardingManager.getNextOnBoardingScreen2().first
        if (currentFragment != null)
            LWBaseActivity.replaceFragment(
                this,
                R.id.homeViewPager,
                currentFragment,
                ""
            )
        else
            redirectToHome()
    }

    private fun redirectToHome() {
        val intent = Intent(this, HomeNewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        openHomeView(intent)
    }

    override fun onBackPressed() {
        try{
            val fragmentManager: FragmentManager = supportFragmentManager
            val backStackEntryCount: Int = fragmentManager.getBackStackEntryCount()
            // With an empty back stack nothing is called, so back is swallowed instead of closing
            // the activity.
            if (backStackEntryCount - 1 >= 0) {
                val name: String? = fragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getName()
                if (name == TryFirstPromptFragment.getTAG()) {
                    Log.d(LoginActivity::class.java.simpleName, "User tried to go back but disabled")
                } else {
                    super.onBackPressed()
                }
            }
        }catch (e: Exception){
            Log.e(LoginActivity::class.java.simpleName, e.localizedMessage ?: "")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If this task is not the root of the stack, but the Activity was opened with category LAUNCHER,
        // close the activity and just show the existing one
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null
            && intent.action.equals(Intent.ACTION_MAIN)
        ) {
            finish()
            return
        }
        setContentView(R.layout.activity_splash)
        // Skipped on recreation so the fragments restored by the fragment manager are not
        // replaced.
        if (savedInstanceState == null) {
            if (AppPrefs.getBoolean("IS_LOGINED", false)) {
                if (AppPrefs.getBoolean("IS_OB_COMPLETED", false)) {
                    val intent = Intent(this, HomeNewActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    openHomeView(intent)
                } else {
                    redirectToAddDobScreen()
                }
            } else {
                // A missing or empty extra shows no toast; the get-started fragment is shown
                // either way.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("account_deletion_toast"))) {
                    Toast.makeText(this, getIntent().getStringExtra(
                        "account_deletion_toast"
                    ), Toast.LENGTH_LONG)
                        .apply { setGravity(Gravity.BOTTOM, 0, 0) }
                        .show()
                }
                replaceFragment(this, R.id.homeViewPager,
                    GetStartedFragment(), "")
            }
        }
        // The callback's result is ignored when it is null or has no target URI, and any exception
        // thrown while handling the link is only logged.
        AppLinkData.fetchDeferredAppLinkData(this) { appLinkData ->
            try {
                val uri = appLinkData?.targetUri
                if (uri != null) {
                    Log.i("tag", "facebook Applink uri: $uri")
                    deepLinkHandlingUsecase.handleLink(uri)
                }
            } catch (e: Exception) {
                Log.e("tag", ": ", e)
            }
        }
    }
}
