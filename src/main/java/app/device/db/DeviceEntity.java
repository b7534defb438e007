/*
 * Room entity mapped to the table device_table; it declares no columns.
 */
package app.device.db;

import androidx.room.Entity;

@Entity(tableName = "device_table")
public class DeviceEntity {
}
