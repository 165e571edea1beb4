/*
 * Looks up FirebaseCommentRepoNew from the held component's Koin instance each time it is invoked,
 * passing along the qualifier and parameters it was built with.
 */
package com.miretra.android.flow.home.ui

import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves FirebaseCommentRepoNew from the Koin root scope. */
class FirebaseCommentRepoResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FirebaseCommentRepoNew {
    /**
     * Nothing is cached, so every call goes back to Koin.
     */
    override fun invoke(): FirebaseCommentRepoNew =
        component.getKoin()
            .get(FirebaseCommentRepoNew::class, qualifier, parameters)
}
