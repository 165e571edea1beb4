/*
 * Click handler that calls the fragment's decline-friend action.
 */
package com.miretra.android.flow.friendship

import android.view.View

internal class DeclineFriendClick(
private val observer: OtherUserDataObserver
) : (View) -> Unit {
    override fun invoke(view: View) {
        observer.fragment.onDeclineFriendClick()
    }
}
