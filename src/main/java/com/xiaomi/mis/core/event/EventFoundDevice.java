/*
 * Event for the sGROUPUI group whose only payload is isAdd, a flag set by the sender at
 * construction.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventFoundDevice extends Event {
    private static final String TAG = "EventFoundDevice";
    public boolean isAdd;

    public EventFoundDevice(boolean isAdd) {
        super(EventFoundDevice.class.getSimpleName());
        this.isAdd = isAdd;
        setTo(sGROUPUI);
    }
}
