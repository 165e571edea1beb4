/*
 * Tears down the signed-in user's session and sends the app back to the login screen. logoutUser
 * drives the sequence: it wipes the local database on the IO dispatcher, then releases SDKs,
 * caches, sockets, notifications and tagged work, and asks Firebase Messaging for the device
 * token. When the token arrives it signs out of Firebase and hands the token to doLogout, which
 * reports the sign-out to the server in its own IO coroutine. LoginActivity is started on a
 * cleared task in every path, including when a step before the token request throws.
 */
package session

import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.miretra.android.R
import com.miretra.android.appdata.NewNetworkManager
import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.appdata.dto.request.SignOutRequest
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.flow.common.OnBoardingManager
import com.miretra.android.flow.login.ui.LoginActivity
import com.miretra.android.repository.UserRepo
import app.config2.RemoteConfigAccessor
import app.di4.getSessionScopeOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.amplitude.api.Amplitude
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.remoteconfig2.RemoteConfigManager
import app.socket.SocketManager
import app.dispatch.MessagingSdk
import app.binding.AppUtils
import androidx.work.WorkManager

class UserSessionManager : KoinComponent {

    private val database by inject<MireTraDB>()
    private val sessionHelper by inject<MessagingSdk>()
    private val flowCommon by inject<OnBoardingManager>()

    private fun cancelNotifications(requireActivity: FragmentActivity) {
        NotificationManagerCompat.from(requireActivity.applicationContext).cancelAll()
    }

    /**
     * Builds a SignOutRequest from the current user id and the messaging token and sends it
     * through UserRepo in a fresh IO scope that is not tied to any lifecycle; cancel() then ends
     * that scope once the repo call returns.
     */
    private fun doLogout(token: String, onError: (Throwable) -> Unit) {
        val userRepo: UserRepo by inject()
        CoroutineScope(Dispatchers.IO).launch {
            userRepo.logoutUser(
                SignOutRequest(
                    AppUtils.getUserId(),
                    token
                ),
                onError,
            )
            cancel()
        }
    }

    /**
     * Must be called from a coroutine, and only the database clear switches dispatcher, so the
     * other steps run on the caller's dispatcher. accountDeletionMessage defaults to empty and
     * reaches LoginActivity unchanged as the account_deletion_toast extra.
     */
    suspend fun logoutUser(
        accountDeletionMessage: String = "",
        requireActivity: FragmentActivity, onError: (Throwable) -> Unit,
    ) {
        try {
            withContext(Dispatchers.IO) {
                database.clearAllTables()
            }
            sessionHelper.releaseChatSdk()
            getSessionScopeOrNull()?.close()
            AppPrefs.clearAll()
            Amplitude.getInstance().setUserId(null)
            signOutOfGoogle(requireActivity)
            cancelNotifications(requireActivity)
            NewNetworkManager.cancelAllCalls()
            // Only work tagged contactSync is cancelled; other WorkManager jobs keep running.
            WorkManager.getInstance(requireActivity).cancelAllWorkByTag("contactSync");
            flowCommon.reset()
            RemoteConfigAccessor.INSTANCE.resetShareState()
            saveOnboardingLottie()
            SocketManager.SocketConnection.closeSocket()
            RemoteConfigManager.resetCache()
            // The listener runs asynchronously, so exceptions thrown inside it are not caught by
            // the catch below.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
                if (task.isSuccessful) {
                    val token = task.result!!
                    FirebaseSourcesNew.signOutFromFirebase()
                    // Firebase sign-out and the server call happen only when a token was obtained;
                    // if the token request fails, the error is only logged.
                    doLogout(token, onError)
                } else {
                    Log.w("tag", "getInstanceId failed", task.exception)
                }
                // Runs for both token outcomes; CLEAR_TASK together with NEW_TASK removes the
                // existing back stack, so back navigation cannot return to the signed-out screens.
                requireActivity.runOnUiThread {
                    val intent = Intent(requireActivity, LoginActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("account_deletion_toast", accountDeletionMessage)

                    requireActivity.startActivity(intent)
                }
            }
        } catch (ex: Exception) {
            AppPrefs.clearAll()
            Log.e("tag", ": ", ex)
            val intent = Intent(requireActivity, LoginActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("account_deletion_toast", accountDeletionMessage)

            requireActivity.startActivity(intent)
        }

    }

    /**
     * Builds the options with the server client id from resources; the sign-out result is only
     * logged and does not change the logout flow.
     */
    fun signOutOfGoogle(requireActivity: FragmentActivity) {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(requireActivity.resources.getString(R.string.GOOGLE_SERVER_ID))
            .requestEmail().requestProfile()
            .build()

        GoogleSignIn.getClient(requireActivity, gso).signOut()
            .addOnCompleteListener { task: Task<*> ->
                if (!task.isSuccessful) {
                    Log.w("LwBaseFrag", "gmail logout failed", task.exception)
                } else {
                    Log.i("LwBaseFrag", "gmail logout status " + task.isComplete)
                }
            }
    }

    /**
     * logoutUser calls this after AppPrefs.clearAll, so the value is written back into the
     * just-cleared preferences and survives logout.
     */
    private fun saveOnboardingLottie() {
        AppPrefs.put(
            RemoteConfigManager.getOnboardingLottie(),
            "OnBoardingLottieJson"
        )
    }
}
