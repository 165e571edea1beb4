/*
 * Handles clicks on the add-button text view by calling the fragment's add-friend action and then
 * hiding the page title.
 */
package com.miretra.android.flow.friendship

import android.view.View

internal class AddButtonTextClick(
private val observer: OtherUserDataObserver
) : (View) -> Unit {
    override fun invoke(view: View) {
        observer.fragment.onAddFriendClick()
        observer.fragment.binding.tvPageTitle.visibility = View.GONE
    }
}
