/*
 * Supplies Koin with a new AmbassadorUsecase on each call; it resolves no dependencies, so its
 * registration order does not matter.
 */
package app.di4

import com.miretra.android.flow.common.AmbassadorUsecase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FlowCommonSingleDefinition : Function2<Scope, DefinitionParameters, AmbassadorUsecase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AmbassadorUsecase = AmbassadorUsecase()
}
