package app.di4

import app.binding.LocationPermissionHelper
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.repository.UserRepo
import app.image.PermissionHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserPrefsFactoryDefinition : Function2<Scope, DefinitionParameters, LocationPermissionHelper> {
    /**
     * Wired like ContactPermissionHandler without the scheduler and remote config: two lookups,
     * p1.androidContext(), and a fresh PermissionHelper.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters): LocationPermissionHelper = LocationPermissionHelper(p1.get(UserRepo::class, null, null), p1.get(AppPrefs::class, null, null), p1.androidContext(), PermissionHelper())
}
