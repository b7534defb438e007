/*
 * Implements DeviceDao, which has no methods, and offers an immutable empty list of entity
 * classes.
 */
package app.device.db;

import java.util.Collections;
import java.util.List;

public final class EmptyDeviceDao implements DeviceDao {

    public static List<Class<?>> getEntities() {
        return Collections.emptyList();
    }
}
