package com.miretra.android.flow.clubs.ui

import android.content.ComponentCallbacks
import app.binding.ContactsPermissionHandler

/**
 * Looks up ContactsPermissionHandler on each call, not at construction; qualifier and parameters
 * pass through.
 */
internal class ThirdServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: (() -> Any)?) : () -> ContactsPermissionHandler {
    override fun invoke(): ContactsPermissionHandler = pn.a_2.a(callbacks).i().j().g(ContactsPermissionHandler::class, qualifier, parameters)
}
