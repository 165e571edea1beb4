/*
 * Creates a new ScreenLoadTracer each time Koin invokes it, with no constructor arguments and no
 * scope lookups.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.perf.trace.ScreenLoadTracer

internal object ScreenLoadTracerFactoryDefinition : Function2<Scope, DefinitionParameters, ScreenLoadTracer> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ScreenLoadTracer = ScreenLoadTracer()
}
