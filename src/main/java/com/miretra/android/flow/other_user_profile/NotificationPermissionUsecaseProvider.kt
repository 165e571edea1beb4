/*
 * Wraps a Koin lookup of NotificationPermissionUsecase in a function value. When invoked, it
 * queries the component's container with the qualifier and parameters given at construction.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.flow.common.NotificationPermissionUsecase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class NotificationPermissionUsecaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NotificationPermissionUsecase {
    override fun invoke(): NotificationPermissionUsecase {
        return component.getKoin().get<NotificationPermissionUsecase>(qualifier, parameters)
    }
}
