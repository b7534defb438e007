/*
 * Room data access interface that declares no queries, so it exposes no database operations.
 */
package app.device.db;

import androidx.room.Dao;

@Dao
public interface DeviceDao {
}
