package com.miretra.android.flow.user.me

import com.miretra.android.flow.common.AmbassadorUsecase
import app.di5.KoinComponent
import org.koin.core.parameter.ParametersHolder
import app.values.Qualifier

/**
 * Koin throws at invoke time if no AmbassadorUsecase is defined in the root scope.
 */
class ClubInjector(private val container:KoinComponent,private val qualifier: Qualifier?,private val parameters: (() -> ParametersHolder)? ) : ()->AmbassadorUsecase{
    override fun invoke(): AmbassadorUsecase =
        container.getKoin().scopeRegistry.rootScope.get(AmbassadorUsecase::class, qualifier, parameters)
}
