/*
 * Declares the storage operations for mock settings entities: insert one, fetch the list for a
 * project name, and delete by name. Each operation takes a trailing d_2 argument and returns
 * Object. The nested helper class adds a fetchList variant that fills in an omitted project name
 * from a bit mask.
 */
package app.mock.settings;

import com.ralvovio.plugins.network.internal.mock.logic.dao.MockSettingsEntity;

import dm.z_2;

import gm.d_2;

import java.util.List;

public interface MockSettingsDao {

    Object insert(MockSettingsEntity mockSettingsEntity, d_2<? super z_2> continuation);

    Object fetchList(String projectName, d_2<? super List<MockSettingsEntity>> continuation);

    Object deleteByKey(String name, d_2<? super z_2> continuation);

    public static final class MockSettingsDaoDefaults {

        // Applies the default project name when bit 0 of the mask is set
        public static Object fetchList(MockSettingsDao mockSettingsDao, String projectName, d_2 continuation, int mask, Object handler) {
            // A non-null handler is rejected with UnsupportedOperationException before any default
            // is applied.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchList");
            }
            // When bit 0 is set, for example mask 1 or 3, the passed projectName is discarded and
            // replaced. Mask 0 or 2 keeps the caller's value.
            if ((mask & 1) != 0) {
                projectName = "";
            }
            return mockSettingsDao.fetchList(projectName, continuation);
        }
    }
}
