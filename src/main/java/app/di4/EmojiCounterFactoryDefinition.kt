/*
 * Returns a newly constructed EmojiCounter on every call and needs nothing from the Koin scope.
 */
package app.di4

import answers.EmojiCounter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EmojiCounterFactoryDefinition : Function2<Scope, DefinitionParameters, EmojiCounter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EmojiCounter = EmojiCounter()
}
