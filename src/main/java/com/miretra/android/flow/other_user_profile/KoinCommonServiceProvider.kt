package com.miretra.android.flow.other_user_profile

import com.miretra.android.flow.common.LocationFlowNavigator
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersHolder
import app.values.Qualifier

class KoinCommonServiceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LocationFlowNavigator {
    override fun invoke(): LocationFlowNavigator {
        // Looked up from the root scope on each invoke, not cached. The parameters lambda runs
        // only when Koin builds the instance.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = LocationFlowNavigator::class,
            qualifier = qualifier,
            parameters = parameters,
        )
    }
}
