/*
 * Keeps an in-memory set of mock settings that mirrors the DAO, reloading it after each delete and
 * insert. Lookups and searches read only this set, so they do not suspend and see data from the
 * last reload. With no DAO, writes do nothing and the set is left as it was.
 */
package app.mock

import app.mock.settings.MockSettingsDao
import com.ralvovio.plugins.network.internal.mock.logic.dao.MockData
import com.ralvovio.plugins.network.internal.mock.logic.dao.MockSettingsEntity

object MockSettingsRepo {
    private var dao: MockSettingsDao? = null
    private val entities = mutableSetOf<MockSettingsEntity>()

    private suspend fun populateMap() {
        // Returning before the clear keeps the old set when there is no DAO or no list.
        val list = dao?.fetchList() ?: return
        entities.clear()
        entities.addAll(list)
    }

    suspend fun delete(key: String) {
        dao?.deleteByKey(key)
        populateMap()
    }

    fun findByUrlAndMethod(url: String, method: String): MockSettingsEntity? {
        // Only a unique match counts; several matches yield null
        return entities.singleOrNull { settingsEntity ->
            settingsEntity.requestUrl == url && settingsEntity.requestMethod.lowercase() == method.lowercase()
        }
    }

    fun search(search: String): List<MockSettingsEntity> {
        // A blank query such as "  " returns all entities; otherwise the trimmed text is matched
        // case-sensitively inside the URL.
        return if (search.trim().isEmpty()) {
            entities.toList()
        } else {
            entities.filter { settingsEntity -> settingsEntity.requestUrl.contains(search.trim()) }
        }
    }

    suspend fun update(url: String, method: String, data: MockData) {
        // The current time is stored as the entity's timestamp.
        val mockSettingsEntity = MockSettingsEntity(
            timestamp = System.currentTimeMillis(),
            requestUrl = url,
            requestMethod = method,
            mockData = data
        )
        dao?.insert(mockSettingsEntity)
        populateMap()
    }
}
