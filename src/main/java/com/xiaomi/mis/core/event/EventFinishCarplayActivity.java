/*
 * Event with no payload, named after its class, which the constructor addresses to the sGROUPUI
 * group.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventFinishCarplayActivity extends Event {
    private static final String TAG = "EventFinishCarplayActivity";

    public EventFinishCarplayActivity() {
        super(EventFinishCarplayActivity.class.getSimpleName());
        setTo(sGROUPUI);
    }
}
