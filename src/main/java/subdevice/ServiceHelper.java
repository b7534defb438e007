package subdevice;

import android.os.IBinder;

/**
 * Looks up a system service binder by name through the platform's hidden ServiceManager.
 */
public class ServiceHelper {

    /**
     * Null when the platform serves no binder under the name or refuses the lookup.
     */
    public static IBinder getService(String name) {
        try {
            return (IBinder) Class.forName("android.os.ServiceManager")
                    .getMethod("getService", String.class).invoke(null, name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
