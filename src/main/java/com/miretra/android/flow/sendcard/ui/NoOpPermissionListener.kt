/*
 * A shared permission callback that ignores the permission list. It is used where a denial needs
 * no action.
 */
package com.miretra.android.flow.sendcard.ui

import com.yanzhenjie.permission.Action

internal class NoOpPermissionListener : Action<List<String>> {
    override fun onAction(permissions: List<String>) {}

    companion object {
        val INSTANCE: NoOpPermissionListener =
            NoOpPermissionListener()
    }
}
