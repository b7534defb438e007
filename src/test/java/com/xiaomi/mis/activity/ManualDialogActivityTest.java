package com.xiaomi.mis.activity;

import static com.xiaomi.continuity.ContinuityHostFixture.device;
import static com.xiaomi.continuity.ContinuityHostFixture.misauto;
import static com.xiaomi.continuity.ContinuityHostFixture.nextIdlingMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import app.mirror.CarConnectUiManager;
import app.netty.ConnectStatus;

import com.xiaomi.continuity.ServiceName;
import com.xiaomi.mi_connect_service.ContinuityHost;
import com.xiaomi.mis.P2pChannelShadow;
import com.xiaomi.mis.Phone;
import com.xiaomi.mis.PhoneCarServiceProto$UserData;
import com.xiaomi.mis.R;
import com.xiaomi.mis.device.DeviceListManager;
import com.xiaomi.mis.device.TerminalImpl;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** A car asks to connect and the phone's user answers in the manual dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2pChannelShadow.class)
public class ManualDialogActivityTest {
    private final Phone phone = new Phone();

    @After
    public void tearDown() throws Exception {
        phone.tearDown();
    }

    /** A car comes online (publishes its misauto service) and sends a channel request that asks the phone's user (initiator 4). */
    private ContinuityHost.HostChannel carAsks(String id) throws Exception {
        String userData = new String(PhoneCarServiceProto$UserData.newBuilder().setInitiator(4).build().toByteArray(),
                StandardCharsets.ISO_8859_1);
        ServiceName misauto = new ServiceName.Builder().setName("misauto").setPackageName(phone.app.getPackageName()).build();
        ContinuityHost.Peer car = phone.continuity.addPeer(device(id, 8, "Car"));
        car.publish(misauto(null));
        assertTrue(Phone.await(() -> DeviceListManager.hasLyraFoundTerminal(TerminalImpl.getOrCreate(id))));
        return car.requestChannel(misauto, userData);
    }

    /** The dialog the app opens for the request, once its activity is up. */
    private AlertDialog dialogFor(String id) throws Exception {
        assertTrue(Phone.await(() -> shadowOf(phone.app).peekNextStartedActivity() != null));
        Intent started = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(ManualDialogActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(ManualDialogActivity.class, started).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(ManualDialogActivity.isDialogShowing());
        assertEquals(id, CarConnectUiManager.getInstance().getTerminal().getId());
        // The car's name from the soft bus is the title.
        assertEquals("Car", shadowOf(dialog).getTitle());
        return dialog;
    }

    @Test
    public void cancelRefusesTheCarAndConnectAcceptsIt() throws Exception {
        phone.setUp().withHosts();
        phone.startRequestedService("action_application");

        ContinuityHost.HostChannel dismissed = carAsks("car-dismissed");
        AlertDialog asked = dialogFor("car-dismissed");
        assertTrue(Phone.readable(asked.findViewById(R.id.tv_migi_dialog), asked));
        assertTrue(Phone.readable(asked.findViewById(R.id.checkbox), asked));
        asked.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(ConnectStatus.REFUSE_MANUAL_DISMISS.getCode(), (int) nextIdlingMain(dismissed.answer));

        // This car was linked before from its QR code, which gave the phone its Bluetooth address
        // and protocol version; the soft bus itself carries neither.
        TerminalImpl known = TerminalImpl.getOrCreate("car-accepted");
        known.setBtAddress2("AA:BB:CC:DD:EE:04");
        known.setVersionFromCode(20500);
        ContinuityHost.HostChannel accepted = carAsks("car-accepted");
        dialogFor("car-accepted").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.settle();
        assertEquals(0, (int) nextIdlingMain(accepted.answer));
    }
}
