/*
 * Resolves a ViewModel of the given class from Koin, bound to this owner's ViewModelStore, with an
 * optional qualifier and parameters.
 */
package viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.DefinitionParameters
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelStoreOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: org.koin.core.qualifier.Qualifier? = null,
    parameters: (() -> DefinitionParameters)? = null
): T = koinOf(this).getViewModel(
    qualifier, null, { ViewModelOwner.from(this) },
    clazz, parameters
)

/**
 * The owner must also be a ComponentCallbacks, such as an Activity or Fragment; otherwise this
 * cast throws ClassCastException.
 */
private fun koinOf(owner: ViewModelStoreOwner): org.koin.core.Koin =
    (owner as ComponentCallbacks).getKoin()
