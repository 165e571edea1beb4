package zalvevo

import android.content.ComponentCallbacks
import org.koin.core.component.KoinComponent as c_2
import org.koin.core.context.GlobalContext as d_2

/**
 * After the smart cast, getKoin() resolves to c_2's own member, because members win over
 * extensions, so it does not recurse.
 */
fun ComponentCallbacks.getKoin() = if (this is c_2) getKoin() else d_2.get()
