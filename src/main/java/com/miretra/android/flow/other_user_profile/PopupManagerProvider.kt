/*
 * Gets a PopupManager from the component's Koin container whenever invoked. The qualifier and
 * parameters kept at construction are passed along.
 */
package com.miretra.android.flow.other_user_profile

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.PopupManager

private class PopupManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> PopupManager {
    override fun invoke(): PopupManager {
        return component.getKoin().get<PopupManager>(qualifier, parameters)
    }
}
