/*
 * Singleton facade that forwards each remote configuration read to RemoteConfigReader.INSTANCE and
 * returns the reader's result unchanged. It also resets two stored preference values through the
 * service locator's app preferences.
 */
package app.config2;

import app.remoteconfig.RemoteConfigReader;

import app.setup.AppInitializer;

import com.miretra.android.lwcore.model.remoteconfig.OBCheckList;
import com.miretra.android.lwcore.model.remoteconfig.SharePostJsFlow;
import com.miretra.android.lwcore.model.remoteconfig.ShareQuestionModel;
import com.miretra.android.lwcore.model.remoteconfig.WeeklySummaryModel;

public final class RemoteConfigAccessor {

    /**
     * The only instance, because the private constructor blocks creation elsewhere.
     */
    public static final RemoteConfigAccessor INSTANCE = new RemoteConfigAccessor();

    private RemoteConfigAccessor() {
    }

    public final SharePostJsFlow getSharePostJsFlow() {
        return RemoteConfigReader.INSTANCE.getSharePostJsFlow();
    }

    public final SharePostJsFlow getSharePostJsFlowBackup() {
        // Reads through the same getSharePostJsFlow call as getSharePostJsFlow above, so the two
        // methods return the same source.
        return RemoteConfigReader.INSTANCE.getSharePostJsFlow();
    }

    public final OBCheckList getOBCheckList() {
        return RemoteConfigReader.INSTANCE.getObCheckList();
    }

    public final ShareQuestionModel getShareQuestion() {
        return RemoteConfigReader.INSTANCE.getShareQuestionFlow();
    }

    public final WeeklySummaryModel getWeeklySummary() {
        return RemoteConfigReader.INSTANCE.getWeeklySummaryDailyTab();
    }


    /**
     * Writes 0 to card_share_count and then to fillpath_ob_state, fetching the preferences object
     * from the service locator separately for each write.
     */
    public final void resetShareState() {
        AppInitializer.ServiceLocator.INSTANCE.getAppPreferences().putInt("card_share_count", 0);
        AppInitializer.ServiceLocator.INSTANCE.getAppPreferences().putInt("fillpath_ob_state", 0);
    }
}
