package device;

import android.os.Build;

import java.lang.reflect.Method;

public class VirtualMachineUtil {

    /**
     * An emulator: the qemu system properties are set, or the hardware is the emulator's board.
     */
    public static boolean isVirtualMachine() throws ReflectException {
        if ("goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)) {
            return true;
        }
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return "1".equals(get.invoke(null, "ro.kernel.qemu")) || "1".equals(get.invoke(null, "ro.boot.qemu"));
        } catch (ReflectiveOperationException e) {
            throw new ReflectException(e);
        }
    }
}
