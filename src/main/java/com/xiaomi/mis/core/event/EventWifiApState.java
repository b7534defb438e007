/*
 * Event for the sGROUPBACKGROUND group carrying two flags, enabled and isLocal, in that
 * constructor order and named after its class.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventWifiApState extends Event {
    private static final String TAG = "EventWifiApState";
    public boolean enabled;
    public boolean isLocal;

    public EventWifiApState(boolean enabled, boolean isLocal) {
        super(EventWifiApState.class.getSimpleName());
        this.enabled = enabled;
        this.isLocal = isLocal;
        setTo(sGROUPBACKGROUND);
    }
}
