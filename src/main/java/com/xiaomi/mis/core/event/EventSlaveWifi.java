/*
 * Event for the sGROUPBACKGROUND group carrying one enabled flag and named after its class's
 * simple name.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventSlaveWifi extends Event {
    private static final String TAG = "EventSlaveWifi";
    public boolean enabled;

    public EventSlaveWifi(boolean enabled) {
        super(EventSlaveWifi.class.getSimpleName());
        this.enabled = enabled;
        setTo(sGROUPBACKGROUND);
    }
}
