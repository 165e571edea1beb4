/*
 * A function object that asks the held component's Koin instance for MessagingSdk on each call,
 * with the qualifier and parameters fixed at construction.
 */
package com.miretra.android.flow.home.ui

import app.dispatch.MessagingSdk
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves MessagingSdk from the Koin root scope. */
class MessagingSdkResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MessagingSdk {
    override fun invoke(): MessagingSdk =
        component.getKoin().get(MessagingSdk::class, qualifier, parameters)
}
