/*
 * Retrieves a PopupManager from the component's Koin container on each invoke, passing the
 * optional qualifier and parameter factory through to the lookup.
 */
package com.miretra.android.flow.user.me

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.PopupManager

class UserInjector(private val container:KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()->PopupManager{
    override fun invoke(): PopupManager =
        container.getKoin().get(PopupManager::class, qualifier, parameters)
}
