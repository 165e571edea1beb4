/*
 * Builds a ProcessContactsUsecase for Koin from two scope lookups, UserRepo first and ContactsRepo
 * second, in the constructor's parameter order; if either definition is missing, resolution fails.
 */
package app.di4

import com.miretra.android.repository.ContactsRepo
import com.miretra.android.repository.UserRepo
import app.contactsync2.ProcessContactsUsecase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProcessContactsUsecaseFactoryDefinition : Function2<Scope, DefinitionParameters, ProcessContactsUsecase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProcessContactsUsecase = ProcessContactsUsecase(p1.get(UserRepo::class, null, null), p1.get(ContactsRepo::class, null, null))
}
