/*
 * Event for the sGROUPBACKGROUND group carrying one action string, stored exactly as the caller
 * passes it.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventIDMBCR extends Event {
    private static final String TAG = "EventIDMBCR";
    public String action;

    public EventIDMBCR(String action) {
        super(EventIDMBCR.class.getSimpleName());
        this.action = action;
        setTo(sGROUPBACKGROUND);
    }
}
