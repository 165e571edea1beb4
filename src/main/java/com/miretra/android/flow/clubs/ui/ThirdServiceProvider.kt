/*
 * Supplies a ContactsPermissionHandler, the imported ContactPermissionHandler under an alias, by
 * querying the Koin container of the given ComponentCallbacks with the stored qualifier and
 * parameters on every call.
 */
package com.miretra.android.flow.clubs.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.binding.ContactPermissionHandler as ContactsPermissionHandler

internal class ThirdServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : () -> ContactsPermissionHandler {
    override fun invoke(): ContactsPermissionHandler = callbacks.getKoin().get(ContactsPermissionHandler::class, qualifier, parameters)
}
