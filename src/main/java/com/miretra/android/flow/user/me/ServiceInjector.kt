/*
 * Obtains a LocationPermissionHelper from the component's Koin container each time it is invoked,
 * handing the nullable qualifier and the optional parameter factory to the lookup as given.
 */
package com.miretra.android.flow.user.me

import app.binding.LocationPermissionHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class ServiceInjector(private val container:KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()-> LocationPermissionHelper{
    override fun invoke(): LocationPermissionHelper =
        container.getKoin().get(LocationPermissionHelper::class, qualifier, parameters)
}
