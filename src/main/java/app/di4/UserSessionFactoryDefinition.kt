/*
 * Builds a ContactPermissionHandler for Koin from two scope lookups, UserRepo and AppPrefs, plus
 * the Android context and a new PermissionHelper.
 */
package app.di4

import app.binding.ContactPermissionHandler
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.repository.UserRepo
import app.contactsync.ContactSyncScheduler
import app.image.PermissionHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.remoteconfig2.RemoteConfigManager

internal object UserSessionFactoryDefinition : Function2<Scope, DefinitionParameters, ContactPermissionHandler> {
    /**
     * ContactSyncScheduler and RemoteConfigManager are passed as shared objects instead of being
     * resolved, and androidContext fails if Koin was started without a context.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): ContactPermissionHandler = ContactPermissionHandler(p1.get(UserRepo::class, null, null), p1.get(AppPrefs::class, null, null), ContactSyncScheduler, p1.androidContext(), PermissionHelper(), RemoteConfigManager)
}
