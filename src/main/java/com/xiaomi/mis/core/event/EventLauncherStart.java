/*
 * Event with no fields, named after its class and addressed to the sGROUPUI group.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventLauncherStart extends Event {
    private static final String TAG = "EventLauncherStart";

    public EventLauncherStart() {
        super(EventLauncherStart.class.getSimpleName());
        setTo(sGROUPUI);
    }
}
