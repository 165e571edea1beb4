/*
 * A callable with no arguments that switches the given progress view back to its follow text.
 */
package com.miretra.android.view.widgets.follow

internal class FollowButtonViewManagerWarmup(
    private val progress: FollowButtonViewProgress
) : () -> Unit {
    override fun invoke() {
        progress.showFollowText()
    }
}
