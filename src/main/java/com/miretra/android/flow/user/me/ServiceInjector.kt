package com.miretra.android.flow.user.me

import app.binding.LocationPermissionHelper
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersHolder
import app.values.Qualifier

/**
 * Looks up LocationPermissionHelper in Koin's root scope on every invoke; the parameters lambda is
 * passed through.
 */
class ServiceInjector(private val container:KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()-> LocationPermissionHelper{
    override fun invoke(): LocationPermissionHelper =
        container.getKoin().scopeRegistry.rootScope.get(LocationPermissionHelper::class, qualifier, parameters)
}
