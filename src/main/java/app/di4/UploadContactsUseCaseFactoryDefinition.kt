/*
 * Builds an UploadContactsUseCase for Koin from a ContactsRepo and a ContactsUsecase resolved from
 * the scope; ContactsUsecaseFactoryDefinition builds that use case from a ContactsRepo as well.
 */
package app.di4

import com.miretra.android.repository.ContactsRepo
import app.contactsync2.ContactsUsecase
import app.contactsync2.UploadContactsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UploadContactsUseCaseFactoryDefinition : Function2<Scope, DefinitionParameters, UploadContactsUseCase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UploadContactsUseCase = UploadContactsUseCase(p1.get(ContactsRepo::class, null, null), p1.get(ContactsUsecase::class, null, null))
}
