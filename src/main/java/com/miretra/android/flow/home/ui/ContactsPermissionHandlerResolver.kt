/*
 * A function object that fetches app.binding.ContactPermissionHandler from the held component's
 * Koin instance on each call. The class refers to it by the local alias ContactsPermissionHandler.
 */
package com.miretra.android.flow.home.ui

import app.binding.ContactPermissionHandler as ContactsPermissionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves ContactsPermissionHandler from the Koin root scope. */
class ContactsPermissionHandlerResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ContactsPermissionHandler {
    /**
     * Qualifier and parameters come from the constructor and may be null.
     */
    override fun invoke(): ContactsPermissionHandler =
        component.getKoin().get(ContactsPermissionHandler::class, qualifier, parameters)
}
