/*
 * Click handler that runs the fragment's add-friend action and then hides its page title view.
 */
package com.miretra.android.flow.friendship

import android.view.View

internal class AddButtonClick(
private val observer: OtherUserDataObserver
) : (View) -> Unit {
    override fun invoke(view: View) {
        observer.fragment.onAddFriendClick()
        observer.fragment.binding.tvPageTitle.visibility = View.GONE
    }
}
