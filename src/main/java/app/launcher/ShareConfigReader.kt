/*
 * Serves ResourceLookup queries from remote config: ids come from getLongValue and names from
 * getRemoteString, using the same key.
 */
package app.launcher

import app.dispatch.ResourceLookup
import app.remoteconfig2.RemoteConfigManager

// Matches ResourceLookup: RemoteConfigManager as implementation
object ShareConfigReader : ResourceLookup {
    override fun resolveId(key: String): Int =
        RemoteConfigManager.getLongValue(key)
    override fun resolveName(key: String): String =
        RemoteConfigManager.getRemoteString(key)
}
