/*
 * Resolves an AmbassadorUsecase from the component's Koin container each time it is invoked,
 * passing the optional qualifier and parameter factory straight to the lookup.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.flow.common.AmbassadorUsecase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier

class ClubInjector(private val container:KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()->AmbassadorUsecase{
    override fun invoke(): AmbassadorUsecase =
        container.getKoin().get(AmbassadorUsecase::class, qualifier, parameters)
}
