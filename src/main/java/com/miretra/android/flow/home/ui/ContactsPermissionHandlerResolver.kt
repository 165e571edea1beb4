package com.miretra.android.flow.home.ui

import app.binding.ContactsPermissionHandler
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import app.values.Qualifier

/** Resolves ContactsPermissionHandler from the Koin root scope. */
class ContactsPermissionHandlerResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ContactsPermissionHandler {
    /**
     * Resolved from the root scope each time it is invoked. Qualifier and parameters are forwarded
     * unchanged, with null meaning none.
     */
    override fun invoke(): ContactsPermissionHandler =
        component.koin.scopeRegistry.rootScope.get(ContactsPermissionHandler::class, qualifier, parameters)
}
