/*
 * Room database implementation over one table, network_mock, which holds one mock entry per
 * request URL with a timestamp, method and mock data. createOpenHelper builds the SQLite helper
 * whose delegate creates, drops, opens and validates the schema at version 1.
 * createInvalidationTracker tells Room which table to watch for changes. clearAllTables empties
 * the table and compacts the file, and must run off the main thread. No auto-migrations or
 * auto-migration specs are declared, and the only type converter entry is keyed on
 * MockSettingsDao.
 */
package com.ralvovio.plugins.network.internal.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.mock.settings.EmptyMockSettingsDao;
import app.mock.settings.MockSettingsDao;

public final class PlutoNetworkDatabase_Impl extends PlutoNetworkDatabase {

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread, and the check throws before any row is
        // deleted.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().b0();
        try {
            // The delete runs inside a Room transaction, so it is marked successful only if it
            // completes; if it throws, endTransaction in finally still closes the transaction.
            super.beginTransaction();
            _db.r("DELETE FROM `network_mock`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM come after endTransaction because SQLite cannot VACUUM
            // inside a transaction. The checkpoint's result cursor is closed at once, and VACUUM
            // is skipped when F0 returns true.
            _db.f0("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.F0()) {
                _db.r("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views and only network_mock is
        // tracked for invalidation.
        final HashMap<String, String> _shadowTables = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTables, _viewTables, "network_mock");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 1 is the schema version. The first hash string passed after the
        // delegate is the same value that createAllTables writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id autoincrements, and the other four columns are NOT NULL, so every insert must
                // supply a timestamp, URL, method and mock data.
                _db.r("CREATE TABLE IF NOT EXISTS `network_mock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `request_url` TEXT NOT NULL, `request_method` TEXT NOT NULL, `mock_data` TEXT NOT NULL)");
                // The unique index allows at most one row per request_url, so a second row with
                // the same URL violates the constraint.
                _db.r("CREATE UNIQUE INDEX IF NOT EXISTS `index_network_mock_request_url` ON `network_mock` (`request_url`)");
                _db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the schema identity hash, and INSERT OR REPLACE keeps a single row
                // even if this runs again.
                _db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e0745d033457ecc3b89c25691830990f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table, then calls b on each registered callback in list order; a null
                // mCallbacks skips the loop.
                _db.r("DROP TABLE IF EXISTS `network_mock`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Calls a on each registered callback in list order, and does nothing when
                        // mCallbacks is null.
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase and the invalidation tracker are set before the callbacks run, so
                // callbacks that go through Room see an initialized database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.b(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // In Column, the third argument is the not-null flag and the fourth is the
                // primary-key position. So id is nullable and the key at position 1, and the other
                // four columns are not-null and not part of the key.
                final HashMap<String, TableInfo.Column> _columnsNetworkMock = new HashMap<String, TableInfo.Column>(5);
                _columnsNetworkMock.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsNetworkMock.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                _columnsNetworkMock.put("request_url", new TableInfo.Column("request_url", "TEXT", true, 0, null, 1));
                _columnsNetworkMock.put("request_method", new TableInfo.Column("request_method", "TEXT", true, 0, null, 1));
                _columnsNetworkMock.put("mock_data", new TableInfo.Column("mock_data", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNetworkMock = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNetworkMock = new HashSet<TableInfo.Index>(1);
                // The expected index matches the one created in createAllTables: unique, on
                // request_url, ascending.
                _indicesNetworkMock.add(new TableInfo.Index("index_network_mock_request_url", true, Arrays.asList("request_url"), Arrays.asList("ASC")));
                final TableInfo _infoNetworkMock = new TableInfo("network_mock", _columnsNetworkMock, _foreignKeysNetworkMock, _indicesNetworkMock);
                final TableInfo _existingNetworkMock = TableInfo.a(_db, "network_mock");
                // Any difference between the expected and found table info yields an invalid
                // result whose message prints both for comparison.
                if (!_infoNetworkMock.equals(_existingNetworkMock)) {
                    return new RoomOpenHelper.ValidationResult(false, "network_mock(com.ralvovio.plugins.network.internal.mock.logic.dao.MockSettingsEntity).\n"
                            + " Expected:\n" + _infoNetworkMock + "\n"
                            + " Found:\n" + _existingNetworkMock);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "e0745d033457ecc3b89c25691830990f", "9a2aee97b448a897e28dad2d4fbc5d40");
        // Builds the helper configuration from config fields with _openCallback as the callback,
        // then has config.a.a create the helper that is returned to Room.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(config.b).c(config.c).b(_openCallback).a();
        final SupportSQLiteOpenHelper _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list and ignores the map argument.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The set is empty, so no AutoMigrationSpec classes are required.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The single entry maps MockSettingsDao to whatever list
        // EmptyMockSettingsDao.getEmptyClassList returns.
        _typeConvertersMap.put(MockSettingsDao.class, EmptyMockSettingsDao.getEmptyClassList());
        return _typeConvertersMap;
    }
}
