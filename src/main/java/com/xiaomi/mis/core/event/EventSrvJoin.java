/*
 * Event with no fields, named after its class and addressed to the sGROUPUI group.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventSrvJoin extends Event {
    private static final String TAG = "EventSrvJoin";

    public EventSrvJoin() {
        super(EventSrvJoin.class.getSimpleName());
        setTo(sGROUPUI);
    }
}
