/*
 * Creates a GradientPalette from the weekly summary UI package each time Koin invokes it, naming
 * the type in full because it is not imported.
 */
package app.di4

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WeeklySummaryFactoryDefinition : Function2<Scope, DefinitionParameters, com.miretra.android.flow.user.ui.weekly_summary.GradientPalette> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): com.miretra.android.flow.user.ui.weekly_summary.GradientPalette = com.miretra.android.flow.user.ui.weekly_summary.GradientPalette()
}
