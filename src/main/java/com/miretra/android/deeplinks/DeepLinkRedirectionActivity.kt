package com.miretra.android.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.home.ui.HomeNewActivity
import com.miretra.android.flow.login.ui.LoginActivity

class DeepLinkRedirectionActivity: LWBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var routed = false
        deepLinkHandlingUsecase.resolveIncomingLink(
            incomingLink = null,
            appLinkIntent = intent,
        ) {
            // Launch only on a fresh start: after recreation the saved state is non-null, so
            // neither the home screen nor the login screen is started again. Only the handler's
            // first report launches (a plain link is first reported false, then true; a failed
            // lookup only false), once the link has been routed.
            if (!routed && savedInstanceState == null) {
                routed = true
                val launchIntent = Intent(this@DeepLinkRedirectionActivity, HomeNewActivity::class.java).apply {
                    // CLEAR_TOP reuses an existing HomeNewActivity in the task and drops the
                    // activities above it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // The flag defaults to false, so a missing value routes to login.
                if (AppPrefs.getBoolean("IS_LOGINED",false)) {
                    val dataString = intent.dataString
                    if (!dataString.isNullOrBlank()) {
                        launchIntent.data = Uri.parse(dataString)
                    }

                    startActivity(launchIntent)
                    finish()
                } else {
                    val intent = Intent(this@DeepLinkRedirectionActivity, LoginActivity::class.java)
                    // CLEAR_TASK, used with NEW_TASK, empties the task so Back cannot return to
                    // earlier screens.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)

                }
            }
        }
    }

    /**
     * Handle new intents delivered to this activity.
     * Updates the current intent and processes deep link data.
     */

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() on the newest deep link; the callback is empty, so nothing
        // is launched from here.
        setIntent(intent)
        // Process the new intent through the deep link handling with a no-op callback
        deepLinkHandlingUsecase.resolveIncomingLink(null, intent) { }
    }

}
