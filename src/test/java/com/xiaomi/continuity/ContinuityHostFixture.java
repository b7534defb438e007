package com.xiaomi.continuity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.os.Looper;

import com.xiaomi.continuity.channel.ContinuityChannelManager;
import com.xiaomi.continuity.netbus.DeviceManager;
import com.xiaomi.continuity.networking.BusinessServiceInfo;
import com.xiaomi.continuity.networking.TrustedDeviceInfo;
import com.xiaomi.mi_connect_service.ContinuityHost;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.continuity.ContinuityServiceManager;
import app.networking.TrustedDeviceManager;

/**
 * Puts a fresh continuity host behind the SDK's bind intents, installs the vendor packages, and
 * drops the SDK singletons a previous test bound to its own host.
 */
public final class ContinuityHostFixture {
    private ContinuityHostFixture() {
    }

    public static ContinuityHost install(Application app, TrustedDeviceInfo localDevice) throws Exception {
        ContinuityHost host = new ContinuityHost(localDevice);
        for (Map.Entry<Intent, IBinder> binding : host.bindings().entrySet()) {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                binding.getKey(), binding.getKey().getComponent(), binding.getValue());
        }
        for (PackageInfo info : host.packages()) {
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ContinuityServiceManager.instance = null;
        ContinuityChannelManager.instance = null;
        TrustedDeviceManager.mInstance = null;
        DeviceManager.instance = null;
        Field connection = Class.forName("com.xiaomi.continuity.channel.ContinuityConnectionManager")
            .getDeclaredField("sInstance");
        connection.setAccessible(true);
        connection.set(null, null);
        return host;
    }

    public static TrustedDeviceInfo device(String id, int type, String name) {
        TrustedDeviceInfo device = new TrustedDeviceInfo();
        device.deviceId = id;
        device.deviceType = type;
        device.deviceName = name;
        device.mediumTypes = 2 | 32;
        device.trustedTypes = 1;
        return device;
    }

    /** The app's misauto business service (as the phone and a car publish it) with this service data. */
    public static BusinessServiceInfo misauto(byte[] data) {
        BusinessServiceInfo info = new BusinessServiceInfo();
        info.setServiceName("misauto");
        info.setPackageName("com.xiaomi.mis");
        info.setServiceData(data);
        return info;
    }

    /** The next element, waiting at most five seconds for it. */
    public static <T> T next(BlockingQueue<T> queue) throws InterruptedException {
        T value = queue.poll(5, TimeUnit.SECONDS);
        assertNotNull("nothing arrived", value);
        return value;
    }

    /** The next element, idling the main looper while waiting at most five seconds. */
    public static <T> T nextIdlingMain(BlockingQueue<T> queue) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(5);
        T value = null;
        while (value == null && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            value = queue.poll(10, TimeUnit.MILLISECONDS);
        }
        assertNotNull("nothing arrived", value);
        return value;
    }
}
