/*
 * Turns the boolean from RemoteConfigManager.INSTANCE.isClubOverhaul into an int flag, 1 when true
 * and 0 otherwise, reading it again on every call.
 */
package app.binding;

import app.remoteconfig2.RemoteConfigManager;

public final class FeatureToggleUtils {
    public static final int getEnabledFlag() {
        return RemoteConfigManager.INSTANCE.isClubOverhaul() ? 1 : 0;
    }
}
