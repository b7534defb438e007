/*
 * Event for sGROUPBACKGROUND carrying a client count; its event name is the TAG string passed to
 * the base constructor.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventWifiApConnState extends Event {
    private static final String TAG = "EventWifiConnState";
    public int clientNum;

    public EventWifiApConnState(int clientNum) {
        super(TAG);
        this.clientNum = clientNum;
        setTo(sGROUPBACKGROUND);
    }
}
