package app.auth

import android.content.Intent

/**
 * A social sign-in the get-started screen offers: initialize() prepares it, and the intent it gives
 * opens the provider's own sign-in screen.
 */
interface SignInProvider {
    fun initialize()

    fun getSignInIntent(): Intent?
}
