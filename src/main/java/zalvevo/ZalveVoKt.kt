package zalvevo

import android.content.ComponentCallbacks
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * After the smart cast, getKoin() resolves to KoinComponent's own member, because members win over
 * extensions, so it does not recurse.
 */
fun ComponentCallbacks.getKoin() = if (this is KoinComponent) getKoin() else GlobalContext.get()
