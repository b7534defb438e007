/*
 * Subscribes a car to the battery property (iid 2.2.1) and checks that a later battery broadcast
 * is pushed to it unasked. The push is a properties_changed_v3 message naming the phone's device
 * id. The car sends nothing after subscribing, so the next packet it hears must be that change
 * notice.
 */
package app.mobilephone;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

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
 * Uses its own sandbox package, since the proxy fixture keeps the first application it sees.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.phone.report")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MobilePhoneReportTest {

    @Test
    public void batteryChangeReachesTheSubscribedCar() throws Exception {
        ShadowSystemProperties.override("ro.miui.ui.version.code", "14");
        Application app = RuntimeEnvironment.getApplication();
        PhoneProxyFixture.start(app);
        String phone = DeviceUtils2.getDeviceId(app);
        PhoneProxyFixture.Car car = new PhoneProxyFixture.Car("com.mi.car.report");

        JsonObject subscribe = new JsonObject();
        subscribe.put("did", phone);
        ConfigList iids = new ConfigList();
        iids.add("2.2.1");
        subscribe.put("iid", iids);
        car.send("subscribe_properties_v3", subscribe);
        // The subscribe reply holds one sub_result entry per requested iid, and here there is only
        // one.
        JsonObject subscribed = car.await().getObject("result");
        assertEquals(200, subscribed.getJsonArray("sub_result").getJsonObject(0).getInt("code"));

        // Level 45 on a scale of 50 is reported to the car as 90 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        JsonObject changed = car.await();
        assertEquals("properties_changed_v3", changed.getString("method"));
        JsonObject change = changed.getJsonArray("params").getJsonObject(0);
        assertEquals(phone, change.getString("did"));
        assertEquals("2.2.1", change.getString("iid"));
        assertEquals(90, (int) change.get("value"));
    }
}
