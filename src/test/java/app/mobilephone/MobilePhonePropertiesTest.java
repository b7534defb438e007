/*
 * Drives the phone business proxy as a car would. A set_properties_v3 request turns on
 * do-not-disturb (iid 2.1.1), which shows as the priority interruption filter. A get_properties_v3
 * request then reads that value back along with the battery level (iid 2.2.1). PhoneProxyFixture
 * starts the proxy and carries the car's requests and replies. Notification policy access is
 * granted and the battery state is posted before the car sends anything.
 */
package app.mobilephone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.xiaomi.mis.device.DeviceUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowSystemProperties;

import bridge.base.PhoneProxyFixture;
import json.ConfigList;
import json.JsonObject;

/**
 * Uses a sandbox package of its own, because the proxy fixture keeps the first application it sees
 * in the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.phone.properties")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MobilePhonePropertiesTest {

    /**
     * Builds one property entry. A null value leaves the value key out, which is the shape a get
     * request uses.
     */
    private static JsonObject prop(String did, String iid, Object value) {
        JsonObject p = new JsonObject();
        p.put("did", did);
        p.put("iid", iid);
        if (value != null) {
            p.put("value", value);
        }
        return p;
    }

    @Test
    public void carReadsDndAndBatteryAndSetsDnd() throws Exception {
        ShadowSystemProperties.override("ro.miui.ui.version.code", "14");
        Application app = RuntimeEnvironment.getApplication();
        PhoneProxyFixture.start(app);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        // A sticky broadcast stays readable after it is sent. Level 45 on scale 50 is later
        // reported as 90, that is 45 * 100 / 50 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        shadowOf(Looper.getMainLooper()).idle();
        String phone = DeviceUtils2.getDeviceId(app);
        PhoneProxyFixture.Car car = new PhoneProxyFixture.Car("com.mi.car.properties");

        ConfigList set = new ConfigList();
        set.add(prop(phone, "2.1.1", true));
        car.send("set_properties_v3", set);
        // The set reply is a list with one entry per property sent, and code 200 is the expected
        // status.
        JsonObject setReply = ((ConfigList) car.await().get("result")).getJsonObject(0);
        assertEquals(200, (int) setReply.getInt("code"));
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, notifications.getCurrentInterruptionFilter());

        ConfigList get = new ConfigList();
        get.add(prop(phone, "2.1.1", null));
        get.add(prop(phone, "2.2.1", null));
        car.send("get_properties_v3", get);
        // Replies keep the request order, so index 0 is the DND entry and index 1 the battery
        // level.
        ConfigList values = car.await().getJsonArray("result");
        assertEquals(2, values.size());
        assertEquals("2.1.1", values.getJsonObject(0).getString("iid"));
        assertEquals(200, values.getJsonObject(0).getInt("code"));
        assertEquals(true, values.getJsonObject(0).get("value"));
        assertEquals("2.2.1", values.getJsonObject(1).getString("iid"));
        assertEquals(90, (int) values.getJsonObject(1).get("value"));
    }
}
