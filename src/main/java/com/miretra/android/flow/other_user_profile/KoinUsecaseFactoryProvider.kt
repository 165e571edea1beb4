/*
 * Resolves a UsecaseFactory from the component's Koin container on every call; whether each call
 * returns a shared or a fresh instance depends on its Koin definition.
 */
package com.miretra.android.flow.other_user_profile

import app.usecase.factory.UsecaseFactory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinUsecaseFactoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UsecaseFactory {
    override fun invoke(): UsecaseFactory {
        return component.getKoin().get(
            clazz = UsecaseFactory::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
