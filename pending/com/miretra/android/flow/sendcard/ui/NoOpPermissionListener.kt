package com.miretra.android.flow.sendcard.ui

import com.yanzhenjie.permission.a

/**
 * Shared stateless listener. onAction ignores the permissions it receives.
 */
internal class NoOpPermissionListener : a {
    override fun onAction(permissions: List<String>) {}

    companion object {
        val INSTANCE: NoOpPermissionListener =
            NoOpPermissionListener()
    }
}
