// Wrapper over the served androidx.multidex: installs the secondary dex files on platforms without
// native multidex (below API 21); on newer ones, as under Robolectric, MultiDex itself does nothing.
package dexsupport

import android.content.Context
import androidx.multidex.MultiDex

object MultiDexInstaller {
    @JvmStatic
    fun install(context: Context) {
        MultiDex.install(context)
    }
}
