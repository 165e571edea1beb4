/*
 * Creates a TraceRegistry with its no-argument constructor whenever Koin calls this definition,
 * without any scope lookups.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.perf.trace.TraceRegistry

internal object TraceRegistrySingleDefinition : Function2<Scope, DefinitionParameters, TraceRegistry> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TraceRegistry = TraceRegistry()
}
