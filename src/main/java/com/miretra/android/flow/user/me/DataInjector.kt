/*
 * Fetches a CheckListManager from the component's Koin container whenever invoked, with the given
 * optional qualifier and parameter factory passed into the lookup.
 */
package com.miretra.android.flow.user.me

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.CheckListManager

class DataInjector(private val container:KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()->CheckListManager{
    override fun invoke(): CheckListManager =
        container.getKoin().get(CheckListManager::class, qualifier, parameters)
}
