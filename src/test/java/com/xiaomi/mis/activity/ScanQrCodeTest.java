package com.xiaomi.mis.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.xiaomi.mis.P2pChannelShadow;
import com.xiaomi.mis.Phone;
import com.xiaomi.mis.QrCodes;
import com.xiaomi.mis.R;
import com.xiaomi.mis.core.Core;
import com.xiaomi.mis.core.event.EventQRCode;
import com.xiaomi.mis.core.event.EventQRConnect;
import com.xiaomi.mis.core.model.EventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A car's QR code scanned with the phone: the deep link, the connect dialog and the hand-over. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = P2pChannelShadow.class)
public class ScanQrCodeTest {
    private final Phone phone = new Phone();
    /**
     * Filled by the listener below and read by the assertions; a copy-on-write list lets the test
     * iterate it while entries are still being added.
     */
    private final List<EventQRCode.QRCodeInfo> connects = new CopyOnWriteArrayList<>();
    private final EventListener background = event -> {
        if (event instanceof EventQRConnect) {
            connects.add(((EventQRConnect) event).getQRCodeInfo());
        }
    };

    @After
    public void tearDown() throws Exception {
        // Core.instance() is shared across tests, so the listener is removed here to keep it from
        // recording events pushed by later tests.
        Core.instance().removeListener("lg://background", background);
        phone.tearDown();
    }

    /** The deep link is opened, the service shows the QR dialog, and the dialog activity comes up. */
    private ActivityController<QrDialogActivity> scan(String code) {
        // Uri.encode escapes the code so that reserved characters in it reach the activity intact
        // as the data query parameter.
        Robolectric.buildActivity(ScanQRCodeActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("mis://qrcode?data=" + Uri.encode(code)))).setup();
        // Running the service's "action_qr" request is what leads to the dialog activity checked
        // next.
        phone.startRequestedService("action_qr");
        Intent dialog = shadowOf(phone.app).getNextStartedActivity();
        assertEquals(QrDialogActivity.class.getName(), dialog.getComponent().getClassName());
        // The activity is built from the very intent the app started, so it gets that intent's
        // extras.
        return Robolectric.buildActivity(QrDialogActivity.class, dialog).setup();
    }

    @Test
    public void connectingFromTheDialogHandsTheCodeOverAndAnotherAccountsCodeIsRefused() throws Exception {
        phone.setUp().withHosts();
        Core.instance().addListener("lg://background", background);

        // QrCodes.of puts the first ten hex characters of the account name's SHA-512 into rI, so
        // "someone-else" gives an rI that differs from the phone account's.
        ActivityController<QrDialogActivity> refused = scan(QrCodes.of("someone-else"));
        assertTrue(refused.get().isFinishing());
        assertEquals(phone.app.getString(R.string.connect_account_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(connects.isEmpty());

        // Built from the phone's own account name, so its rI matches and the dialog stays open.
        ActivityController<QrDialogActivity> accepted = scan(QrCodes.of(phone.account.name));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(QrDialogActivity.isDialogShowing());
        assertTrue(Phone.readable(dialog.findViewById(R.id.tv_migi_dialog), dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The connect event may arrive after the click returns, so the test waits for it instead
        // of checking at once.
        assertTrue(Phone.await(() -> !connects.isEmpty()));
        assertEquals(QrCodes.CAR_BT, connects.get(0).getBTAddr());
        assertEquals("car-qr", connects.get(0).getId());
        assertTrue(accepted.get().isFinishing());
        // The static showing flag is checked only after the activity has gone through pause, stop
        // and destroy.
        accepted.pause().stop().destroy();
        assertTrue(!QrDialogActivity.isDialogShowing());
    }
}
