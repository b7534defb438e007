/*
 * Checks two rear-screen paths through the phone proxy. The first is an action_v3 call on iid
 * 4.5.2 that names a get-child-lock action type and is answered with code 0 and an output value of
 * "0". The second is a subscription to iid 0.1.4 that forwards a pogo connected-state broadcast to
 * the car as a properties_changed_v3 with value 1. The product device property is overridden along
 * with the version property before the proxy starts.
 */
package app.mobilephone;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.xiaomi.mis.device.DeviceUtils2;

import org.json.JSONObject;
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

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "sandbox.phone.rearscreen")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RearScreenServiceTest {
    private static final String GET_LOCK = "urn:aiot-spec-v3:com.mi.phones:action:[com.xiaomi.aicr/car/get_child_lock]:0:1.0";

    @Test
    public void carRunsAnAicrActionAndHearsThePogoChargeState() throws Exception {
        ShadowSystemProperties.override("ro.miui.ui.version.code", "14");
        ShadowSystemProperties.override("ro.product.device", "konghou");
        Application app = RuntimeEnvironment.getApplication();
        PhoneProxyFixture.start(app);
        String phone = DeviceUtils2.getDeviceId(app);
        PhoneProxyFixture.Car car = new PhoneProxyFixture.Car("com.mi.car.rear");

        JsonObject action = new JsonObject();
        action.put("did", phone);
        action.put("iid", "4.5.2");
        ConfigList in = new ConfigList();
        JsonObject arg = new JsonObject();
        // The input value is a JSON text string rather than a nested object, so the type field is
        // serialized with org.json first.
        arg.put("value", new JSONObject().put("type", GET_LOCK).toString());
        in.add(arg);
        action.put("in", in);
        car.send("action_v3", action);
        JsonObject result = car.await().getObject("result");
        assertEquals(0, result.getInt("code"));
        assertEquals("0", result.getJsonArray("out").getJsonObject(0).getString("value"));

        JsonObject subscribe = new JsonObject();
        subscribe.put("did", phone);
        ConfigList iids = new ConfigList();
        iids.add("0.1.4");
        subscribe.put("iid", iids);
        car.send("subscribe_properties_v3", subscribe);
        // The subscribe reply is awaited and dropped, so the next await returns the change notice.
        car.await();

        // A plain, non-sticky broadcast with state 1. The subscribed property reports that same
        // number to the car.
        app.sendBroadcast(new Intent("miui.intent.action.ACTION_POGO_CONNECTED_STATE")
                .putExtra("miui.intent.extra.EXTRA_POGO_CONNECTED_STATE", 1));
        JsonObject changed = car.await();
        assertEquals("properties_changed_v3", changed.getString("method"));
        JsonObject change = changed.getJsonArray("params").getJsonObject(0);
        assertEquals("0.1.4", change.getString("iid"));
        assertEquals(1, (int) change.get("value"));
    }
}
