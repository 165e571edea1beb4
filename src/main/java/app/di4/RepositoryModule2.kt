/*
 * Registers five repository and source singletons in a Koin module. RepositoryModule2 is the
 * module-building function and hands the Module to defineRepositories, which binds each type to a
 * private definition object. None of these definitions resolves other dependencies, so they can be
 * registered in any order and need nothing else in the graph.
 */
package app.di4

import com.miretra.android.data.firebase.FirebaseCommentRepo
import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import com.miretra.android.data.firebase.FirebaseSources
import com.miretra.android.data.firebase.FirebaseSourcesNew
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.di4.RecycledViewPoolHolder as AnswerReactionAdapter

internal object RepositoryModule2 : Function1<Module, Unit> {
    override fun invoke(p1: Module) {
        defineRepositories(p1)
    }
}

// Each definition is saved in the module's root scope as a singleton with default options.
private fun defineRepositories(registry: Module) {
    // Each type is bound once, and resolving it later returns the instance its definition object
    // created on first use.
    registry.single<FirebaseCommentRepoNew>(definition = FirebaseCommentRepoNewDefinition)
    registry.single<FirebaseCommentRepo>(definition = FirebaseCommentRepoDefinition)
    registry.single<FirebaseSourcesNew.Companion>(definition = FirebaseSourcesCompanionDefinition)
    registry.single<FirebaseSources>(definition = FirebaseSourcesDefinition)
    // Bound under the AnswerReactionAdapter alias of RecycledViewPoolHolder, so lookups by either
    // name reach this definition.
    registry.single<AnswerReactionAdapter>(definition = SourceRepoDefinition)
}

private object FirebaseCommentRepoNewDefinition : Function2<Scope, DefinitionParameters, FirebaseCommentRepoNew> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FirebaseCommentRepoNew = FirebaseCommentRepoNew()
}

private object FirebaseCommentRepoDefinition : Function2<Scope, DefinitionParameters, FirebaseCommentRepo> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FirebaseCommentRepo = FirebaseCommentRepo()
}

private object FirebaseSourcesCompanionDefinition : Function2<Scope, DefinitionParameters, FirebaseSourcesNew.Companion> {
    /**
     * Returns the companion object itself rather than constructing anything, so the singleton is
     * that shared object.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): FirebaseSourcesNew.Companion = FirebaseSourcesNew.Companion
}

private object FirebaseSourcesDefinition : Function2<Scope, DefinitionParameters, FirebaseSources> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FirebaseSources = FirebaseSources()
}

private object SourceRepoDefinition : Function2<Scope, DefinitionParameters, AnswerReactionAdapter> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AnswerReactionAdapter = AnswerReactionAdapter()
}
