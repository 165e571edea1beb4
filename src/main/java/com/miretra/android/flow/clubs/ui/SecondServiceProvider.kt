/*
 * Looks up a UsecaseFactory in the Koin container of the given ComponentCallbacks, with the stored
 * qualifier and parameters, each time it is invoked.
 */
package com.miretra.android.flow.clubs.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.usecase.factory.UsecaseFactory

internal class SecondServiceProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: org.koin.core.parameter.ParametersDefinition?) : () -> UsecaseFactory {
    override fun invoke(): UsecaseFactory = callbacks.getKoin().get(UsecaseFactory::class, qualifier, parameters)
}
