/*
 * Lets the fragment's custom message callback be passed around as a plain two-string function
 * value.
 */
package com.miretra.android.flow.other_user_profile

/**
 * Forwards (String, String) callbacks to [OtherUserDetailsFragment.mCometChatCustomMessageCallback].
 */
internal class CometChatCallbackAdapter(private val fragment: OtherUserDetailsFragment) : (String, String) -> Unit {
    fun invokeCallback(p1: String, p2: String) {
        fragment.mCometChatCustomMessageCallback(p1, p2)
    }

    /**
     * Both arguments reach the fragment unchanged and in order.
     */
    override fun invoke(p1: String, p2: String) {
        invokeCallback(p1, p2)
    }
}
