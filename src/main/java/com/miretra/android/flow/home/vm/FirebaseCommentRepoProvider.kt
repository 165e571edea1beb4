/*
 * Provides FirebaseCommentRepoNew through Koin when invoked, using the component, qualifier and
 * parameters captured at construction.
 */
package com.miretra.android.flow.home.vm

import com.miretra.android.data.firebase.FirebaseCommentRepoNew
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.KoinComponent

class FirebaseCommentRepoProvider(
    koinComponent: KoinComponent,
    qualifier: Qualifier?,
    parameters: org.koin.core.parameter.ParametersDefinition?
) : () -> Any? {

    val koinComponent = koinComponent
    val qualifier: Qualifier? = qualifier
    val parameters: org.koin.core.parameter.ParametersDefinition? = parameters
    /**
     * HomeActivityViewModel calls this once inside its lazy property, passing itself and nulls,
     * then casts the Any? result to FirebaseCommentRepoNew.
     */
    override fun invoke(): Any? {
        val koin = koinComponent.getKoin()
        // Looks up the FirebaseCommentRepoNew instance from Koin
        return koin.get<FirebaseCommentRepoNew>(FirebaseCommentRepoNew::class, qualifier, parameters)
    }
}
