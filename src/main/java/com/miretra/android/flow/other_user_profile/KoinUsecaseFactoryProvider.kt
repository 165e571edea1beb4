package com.miretra.android.flow.other_user_profile

import app.usecase.factory.UsecaseFactory
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersHolder
import app.values.Qualifier

class KoinUsecaseFactoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> UsecaseFactory {
    override fun invoke(): UsecaseFactory {
        // Resolved from the root scope on every call. A null qualifier selects the unqualified
        // binding, and Koin throws if none exists.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = UsecaseFactory::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
