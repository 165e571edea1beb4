/*
 * Looks up LocationPermissionHelper from the held component's Koin instance whenever it is
 * invoked, passing the stored qualifier and parameters.
 */
package com.miretra.android.flow.home.ui

import app.binding.LocationPermissionHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves LocationPermissionHelper from the Koin root scope. */
class LocationPermissionHelperResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LocationPermissionHelper {
    /**
     * Each call queries Koin again; this class keeps no resolved instance.
     */
    override fun invoke(): LocationPermissionHelper =
        component.getKoin()
            .get(LocationPermissionHelper::class, qualifier, parameters)
}
