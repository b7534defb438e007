/*
 * Event for the sGROUPBACKGROUND group carrying one enabled flag and named after its class's
 * simple name.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventWifiState extends Event {
    private static final String TAG = "EventWifiState";
    public boolean enabled;

    public EventWifiState(boolean enabled) {
        super(EventWifiState.class.getSimpleName());
        this.enabled = enabled;
        setTo(sGROUPBACKGROUND);
    }
}
