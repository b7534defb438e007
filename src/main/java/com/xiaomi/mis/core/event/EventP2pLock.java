/*
 * Event with no payload, named after its class and addressed to sGROUPBACKGROUND.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventP2pLock extends Event {
    private static final String TAG = "EventP2pLock";

    public EventP2pLock() {
        super(EventP2pLock.class.getSimpleName());
        setTo(sGROUPBACKGROUND);
    }
}
