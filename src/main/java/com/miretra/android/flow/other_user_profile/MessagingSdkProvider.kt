/*
 * Provides the MessagingSdk on demand by calling the component's Koin container. The stored
 * qualifier and parameters are used for that call.
 */
package com.miretra.android.flow.other_user_profile

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.dispatch.MessagingSdk

private class MessagingSdkProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> MessagingSdk {
    override fun invoke(): MessagingSdk {
        return component.getKoin().get<MessagingSdk>(qualifier, parameters)
    }
}
