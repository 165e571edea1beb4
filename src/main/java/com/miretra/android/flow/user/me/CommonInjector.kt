package com.miretra.android.flow.user.me

import com.miretra.android.flow.common.LocationFlowNavigator
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersHolder
import app.values.Qualifier

/**
 * Each invoke asks the root scope again; whether the instance is shared depends on its Koin
 * definition.
 */
class CommonInjector(private val container: KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()->LocationFlowNavigator{
    override fun invoke(): LocationFlowNavigator =
        container.getKoin().scopeRegistry.rootScope.get(LocationFlowNavigator::class, qualifier, parameters)
}
