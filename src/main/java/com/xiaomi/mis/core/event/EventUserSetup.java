/*
 * Event with no payload, named after its class and addressed to sGROUPUI.
 */
package com.xiaomi.mis.core.event;

import com.xiaomi.mis.core.model.Event;

public class EventUserSetup extends Event {
    private static final String TAG = "EventUserSetup";

    public EventUserSetup() {
        super(EventUserSetup.class.getSimpleName());
        setTo(sGROUPUI);
    }
}
