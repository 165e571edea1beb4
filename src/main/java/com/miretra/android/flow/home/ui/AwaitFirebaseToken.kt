package com.miretra.android.flow.home.ui

import kotlinx.coroutines.CoroutineScope

// Coroutine block that waits for the activity's Firebase token.
internal class AwaitFirebaseToken(private val activity: HomeNewActivity) : suspend (CoroutineScope) -> String {
    /**
     * The scope argument is unused; the activity's suspend call does all the waiting.
     */
    override suspend operator fun invoke(scope: CoroutineScope): String = activity.getFirebaseToken()
}
