package com.xiaomi.mis.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.xiaomi.mis.P2pChannelShadow;
import com.xiaomi.mis.Phone;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventIDMBCR;
import com.xiaomi.mis.core.model.EventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The IDM connect service wakes the app through IdmBindService's static-config binder. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2pChannelShadow.class)
public class IdmBindServiceTest {
    private final Phone phone = new Phone();
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final EventListener background = event -> {
        if (event instanceof EventIDMBCR) {
            heard.add(((EventIDMBCR) event).action);
        }
    };

    @After
    public void tearDown() throws Exception {
        Core.instance().removeListener("lg://background", background);
        phone.tearDown();
    }

    @Test
    public void endpointFoundWakeUpPushesTheWakeEventAndStartsDiscovery() throws Exception {
        phone.setUp().withHosts();
        Core.instance().addListener("lg://background", background);

        // The connect service binds the static-config service and notifies the wake-up.
        IBinder binder = Robolectric.buildService(IdmBindService.class).create().get()
                .onBind(new Intent("com.xiaomi.mi_connect_service.action.STATIC_CONFIG_ACTION"));
        // The parcel is built by hand the way an AIDL proxy writes it: the interface token, then 1
        // to mark a non-null Intent argument, then the Intent itself.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("com.xiaomi.mi_connect_service.IIDMStaticConfigService");
        data.writeInt(1);
        new Intent().putExtra("wakeUpEvent", "endpoint_found").writeToParcel(data, 0);
        // Code 1 is IBinder.FIRST_CALL_TRANSACTION, the interface's first method.
        binder.transact(1, data, reply, 0);
        // readException rethrows any exception the binder stub wrote into the reply, so a failed
        // call fails the test here.
        reply.readException();
        // Idling the main looper runs any work the call posted there before the heard list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("com.xiaomi.mi_connect_service.mis_endpoint_found"), heard);
        phone.startRequestedService("action_soft_bus");
        // The message is shown only if the wait ends with no discovery recorded.
        assertTrue("no discovery reached the connect service", Phone.await(() -> !phone.discoveries.isEmpty()));
    }
}
