/*
 * Provides Google sign-in through the Play services sign-in API. initialize() builds options
 * requesting an ID token, email and profile and creates the client from them; getSignInIntent()
 * logs a Google sign-in metric and returns the client's intent. Before initialize() runs, the
 * client is null, so the intent is null.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import analytics5.Logger

class GoogleSignInProvider(private val context: Context) : SignInProvider {

    private var signInClient: GoogleSignInClient? = null
    private var signInOptions: GoogleSignInOptions? = null

    override fun initialize() {
        signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .build()
            ?.also {
                signInClient = GoogleSignIn.getClient(context, it)
            }
    }

    override fun getSignInIntent(): Intent? {
        return try {
            Logger(Logger.SignInMethod.GOOGLE).track()
            signInClient?.signInIntent
        } catch (e: Exception) {
            Log.e(GoogleSignInProvider::class.java.simpleName, "Google email hint exp: ", e)
            null
        }
    }

}
