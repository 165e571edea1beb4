/*
 * Builds a ContactsUsecase for Koin around the default ContactsRepo looked up in the given scope,
 * and resolution fails if none is registered.
 */
package app.di4

import com.miretra.android.repository.ContactsRepo
import app.contactsync2.ContactsUsecase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContactsUsecaseFactoryDefinition : Function2<Scope, DefinitionParameters, ContactsUsecase> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ContactsUsecase = ContactsUsecase(p1.get(ContactsRepo::class, null, null))
}
