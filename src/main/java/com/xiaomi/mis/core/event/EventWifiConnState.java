/*
 * Event for the sGROUPBACKGROUND group pairing a connected flag with an SSID string that is stored
 * as passed, possibly null.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventWifiConnState extends Event {
    private static final String TAG = "EventWifiConnState";
    public boolean connected;
    public String ssid;

    public EventWifiConnState(boolean connected, String ssid) {
        super(EventWifiConnState.class.getSimpleName());
        this.connected = connected;
        this.ssid = ssid;
        setTo(sGROUPBACKGROUND);
    }
}
