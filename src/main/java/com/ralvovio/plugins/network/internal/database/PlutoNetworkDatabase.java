/*
 * Abstract Room database type; PlutoNetworkDatabase_Impl supplies its schema and open helper.
 */
package com.ralvovio.plugins.network.internal.database;

import androidx.room.RoomDatabase;

public abstract class PlutoNetworkDatabase extends RoomDatabase {
}
