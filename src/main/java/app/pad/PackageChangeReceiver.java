package app.pad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.connection.TeamUpgradeUtils;
import logging.PhoneLog;

/**
 * Registered by MisService for ACTION_PACKAGE_ADDED with the "package" scheme. An added package
 * that was waiting for a team upgrade is no longer pending.
 */
public class PackageChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The "package" scheme filter means the data is always package:<name>.
        String packageName = intent.getData().getSchemeSpecificPart();
        PhoneLog.info("PackageChangeReceiver", "package added: " + packageName);
        if (TeamUpgradeUtils.upgradePackages.remove(packageName)) {
            PhoneLog.info("PackageChangeReceiver", packageName + " no longer waits for upgrade");
        }
    }
}
