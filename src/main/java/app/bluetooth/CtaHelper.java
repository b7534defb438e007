/*
 * Opens an external consent screen by intent action, remembers the address that triggered it, and
 * on the returned result continues the QR launch for that address. pendingAddress links launchCta
 * to handleCtaResult, so launchCta must come first. isCtaPassed reads the stored consent state
 * from secure settings.
 */
package app.bluetooth;

import logging.PhoneLog;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.xiaomi.mis.service.MisService;

import app.core.CoreApplication;

public class CtaHelper {

    public static String pendingAddress = null;

    public static void handleCtaResult(Intent data) {
        int code = data.getIntExtra("message_result_code", 0);
        PhoneLog.i("cta", "handle_ACTION_MIS_CTA code : " + code);
        // Only result code 1 with a remembered address continues the launch; any other code
        // forgets the address, while a success leaves it set.
        if (code == 1 && !TextUtils.isEmpty(pendingAddress)) {
            MisService.launchByQr(pendingAddress);
        } else {
            pendingAddress = null;
        }
    }

    public static void launchCta(String address, Activity activity) {
        pendingAddress = address;
        try {
            PhoneLog.i("cta", "launchCta");
            Intent intent = new Intent();
            intent.setAction("com.drariro.service.newCta");
            intent.putExtra("app_name", "mis");
            activity.startActivity(intent);
        } catch (Exception e) {
            pendingAddress = null;
            e.printStackTrace();
        }
    }

    public static boolean isCtaPassed() {
        boolean pass = false;
        try {
            int state = Settings.Secure.getInt(CoreApplication.getContext().getContentResolver(), "settings_key_interconnection_privacy_state", 0);
            PhoneLog.i("cta", "passCta state : " + state);
            pass = state == 1;
        } catch (Exception e) {
        }
        return pass;
    }
}
