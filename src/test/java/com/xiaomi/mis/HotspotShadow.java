package com.xiaomi.mis;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/** The phone's Wi-Fi with a hotspot that can be switched on (WifiManager's hidden AP state). */
@Implements(WifiManager.class)
public class HotspotShadow extends ShadowWifiManager {
    /** WIFI_AP_STATE_ENABLED and WIFI_AP_STATE_DISABLED. */
    public static final int ENABLED = 13;
    public static final int DISABLED = 11;
    public static int apState = DISABLED;

    @Implementation
    protected int getWifiApState() {
        return apState;
    }
}
